package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.AggiCalcolabiliSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.MetodologiaScorporaValoriNoApprox;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.SalvaCampiAggiSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.CoefficienteScorporoSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDiretto;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.ALTS_CAN_OMAG_LIB_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA15;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWD07B extends Calcolo {

	public CalcoloWD07B(Hashtable posizione) throws Exception
	{
		super(posizione);
	}

	@Override
	public Vector<Double> getAD() throws Exception
	{
		Vector <Double>variabiliAD = new Vector <Double>();

		double C00101=getDoubleValue("C00101");
		double C00201=getDoubleValue("C00201");
		double C00401=getDoubleValue("C00401");
		double C00701=getDoubleValue("C00701");
		double C00901=getDoubleValue("C00901");
		double C01801=getDoubleValue("C01801");
		double D00201=getDoubleValue("D00201");
		double D00301=getDoubleValue("D00301");
		double D00901=getDoubleValue("D00901");
		double D01001=getDoubleValue("D01001");
		double D02601=getDoubleValue("D02601");
		double D02701=getDoubleValue("D02701");
		double D02801=getDoubleValue("D02801");
		double D03001=getDoubleValue("D03001");
		double D03101=getDoubleValue("D03101");
		double D03201=getDoubleValue("D03201");
		double D03301=getDoubleValue("D03301");
		double D03601=getDoubleValue("D03601");
		double D03602=getDoubleValue("D03602");
		double D03901=getDoubleValue("D03901");
		double D04701=getDoubleValue("D04701");
		double D06001=getDoubleValue("D06001");
		double D06002=getDoubleValue("D06002");
		double D06003=getDoubleValue("D06003");
		double D06101=getDoubleValue("D06101");
		double D06102=getDoubleValue("D06102");
		double D06103=getDoubleValue("D06103");
		double D06201=getDoubleValue("D06201");
		double D06202=getDoubleValue("D06202");
		double D06203=getDoubleValue("D06203");
		double D06301=getDoubleValue("D06301");
		double D06302=getDoubleValue("D06302");
		double D06303=getDoubleValue("D06303");
		double D06401=getDoubleValue("D06401");
		double D06402=getDoubleValue("D06402");
		double D06403=getDoubleValue("D06403");
		double D06501=getDoubleValue("D06501");
		double D06502=getDoubleValue("D06502");
		double D06503=getDoubleValue("D06503");
		double D06601=getDoubleValue("D06601");
		double D06602=getDoubleValue("D06602");
		double D06603=getDoubleValue("D06603");
		double D06604=getDoubleValue("D06604");
		double D06701=getDoubleValue("D06701");
		double D06702=getDoubleValue("D06702");
		double D06703=getDoubleValue("D06703");
		double D06704=getDoubleValue("D06704");
		double D06801=getDoubleValue("D06801");
		double D06803=getDoubleValue("D06803");
		double D06901=getDoubleValue("D06901");
		double D07001=getDoubleValue("D07001");
		double D07003=getDoubleValue("D07003");
		double D07004=getDoubleValue("D07004");
		double D07103=getDoubleValue("D07103");
		double D07203=getDoubleValue("D07203");
		double D07303=getDoubleValue("D07303");
		double D07401=getDoubleValue("D07401");
		double D07403=getDoubleValue("D07403");
		double D07404=getDoubleValue("D07404");
		double D07501=getDoubleValue("D07501");
		double D07503=getDoubleValue("D07503");
		double D07504=getDoubleValue("D07504");
		double D07601=getDoubleValue("D07601");
		double D07701=getDoubleValue("D07701");
		double D07703=getDoubleValue("D07703");
		double D07704=getDoubleValue("D07704");
		double D07801=getDoubleValue("D07801");
		double D07803=getDoubleValue("D07803");
		double D07804=getDoubleValue("D07804");
		double D08001=getDoubleValue("D08001");
		double D08101=getDoubleValue("D08101");
		double E00101=getDoubleValue("E00101");
		double E00201=getDoubleValue("E00201");
		double E00401=getDoubleValue("E00401");
		double E00501=getDoubleValue("E00501");
		double E00901=getDoubleValue("E00901");
		double E01001=getDoubleValue("E01001");
		double E01201=getDoubleValue("E01201");
		double E01301=getDoubleValue("E01301");
		double E01401=getDoubleValue("E01401");
		double E01501=getDoubleValue("E01501");
		double E01601=getDoubleValue("E01601");
		double E01701=getDoubleValue("E01701");
		double E01801=getDoubleValue("E01801");
		double E01901=getDoubleValue("E01901");
		double E02201=getDoubleValue("E02201");
		double E02301=getDoubleValue("E02301");
		double E03001=getDoubleValue("E03001");
		double E03101=getDoubleValue("E03101");
		double E03201=getDoubleValue("E03201");
		double E03301=getDoubleValue("E03301");
		double E03401=getDoubleValue("E03401");

		double D01301=getDoubleValue("D01301");
		double D01401=getDoubleValue("D01401");
		double D00101=getDoubleValue("D00101");
		double ABBEST_BIMBO=(D01301+D01401)*D00101/100d;

		double D01101=getDoubleValue("D01101");
		double ABBEST_DONNA=D01101*D00101/100d;
		double D01601=getDoubleValue("D01601");
		double ABBEST_UNISEX=D01601*D00101/100d;
		double D01201=getDoubleValue("D01201");
		double ABBEST_UOMO=D01201*D00101/100d;
		//B3 – B3 ACCESS_DONNA (Importaz. Access. Donna)
		double D00601=getDoubleValue("D00601");
		double ACCESS_DONNA=D01101*D00601/100d;
		//B4 – B4 ACCESS_UNISEX (Importaz. Access. Unisex)
		double ACCESS_UNISEX=D01601*D00601/100d;
		//B5 – B5 ACCESS_UOMO (Importaz. Access. Uomo)
		double ACCESS_UOMO=D01201*D00601/100d;
		//c6  add.ripartiti come numero
		boolean isCodFisc=isCodFisc();
		double pond=getPonderazioneMesi();
		NumeroAddettiA15 numeroAddettiA15 = new NumeroAddettiA15(posizione);
		double ADD_N=numeroAddettiA15.getADD_N(pond, isCodFisc);
		
		//AREA__ESTERO_sn
		double C02101=getDoubleValue("C02101");
		double C02201=getDoubleValue("C02201");
		double AREA_ESTERO_SN=(((C02101>0)||(C02201>0))?1:0);
		
		//CUM_ESP_MQ
		double CUM_ESP_MQ=getSommaUnitaLocali("B00701");
		//CUM_MAG_MQ
		double CUM_MAG_MQ=getSommaUnitaLocali("B00501");
		//CUM_PROD_MQ
		double CUM_PROD_MQ=getSommaUnitaLocali("B00401");
		//CUM_UFF_MQ
		double CUM_UFF_MQ=getSommaUnitaLocali("B00601");

		double D00401=getDoubleValue("D00401");
		double INTIMO_DONNA=D01101*D00401/100d;
		//B11 – B11 INTIMO_UOMO (Importaz. Intimo Uomo)
		double INTIMO_UOMO=D01201*D00401/100d;
		//B12 – B12 MERCE_CANOTTIERA (+/- Merce Canottiere)
		double D04601=getDoubleValue("D04601");
		double D04602=getDoubleValue("D04602");
		double MERCE_CANOTTIERA=D04601+D04602;
		//B13 – B13 MERCE_CAPPELLI (+/- Merce Cappelli)
		double D05701=getDoubleValue("D05701");
		double D05702=getDoubleValue("D05702");
		double D05801=getDoubleValue("D05801");
		double D05802=getDoubleValue("D05802");	
		double MERCE_CAPPELLI=D05701+D05702+D05801+D05802;
		//B14 – B14 MERCE_CINTURE (+/- Merce Cinture)
		double D05301=getDoubleValue("D05301");
		double D05302=getDoubleValue("D05302");
		double MERCE_CINTURE=D05301+D05302;
		//B15 – B15 MERCE_CORSETTERIA (+/- Merce Corsetteria)
		double D04501=getDoubleValue("D04501");
		double D04502=getDoubleValue("D04502");
		double MERCE_CORSETTERIA=D04501+D04502;
		//B16 – B16 MERCE_CRAVATTE (+/- Merce Cravatte)
		double D05201=getDoubleValue("D05201");
		double D05202=getDoubleValue("D05202");
		double MERCE_CRAVATTE=D05201+D05202;
		//B17 – B17 MERCE_DIVISA (+/- Merce Divisa)
		double D04301=getDoubleValue("D04301");
		double D04302=getDoubleValue("D04302");
		double MERCE_DIVISA=D04301+D04302;
		//B18 – B18 MERCE_FELPE (+/- Merce Felpe)
		double D03501=getDoubleValue("D03501");
		double D03502=getDoubleValue("D03502");
		double MERCE_FELPE=D03501+D03502;
		//B19 – B19 MERCE_FOULARD (+/- Merce Foulard)
		double D05501=getDoubleValue("D05501");
		double D05502=getDoubleValue("D05502");
		double MERCE_FOULARD=D05501+D05502;
		//B20 – B20 MERCE_GIUBBOTTO (+/- Merce Giubbotto)
		double D03801=getDoubleValue("D03801");
		double D03802=getDoubleValue("D03802");
		double 	MERCE_GIUBBOTTO=D03801+D03802;
		//B21 – B21 MERCE_GUANTI (+/- Merce Guanti)
		double 	D05401=getDoubleValue("D05401");
		double 	D05402=getDoubleValue("D05402");
		double 	MERCE_GUANTI=D05401+D05402;
		//B22 – B22 MERCE_JEANS (+/- Merce Jeans)
		double 	D03401=getDoubleValue("D03401");
		double 	D03402=getDoubleValue("D03402");
		double 	MERCE_JEANS=D03401+D03402;
		//B23 – B23 MERCE_MARE (+/- Merce Mare)
		double 	D04801=getDoubleValue("D04801");
		double 	D04802=getDoubleValue("D04802");
		double 	MERCE_MARE=D04801+D04802;
		//B24 – B24 MERCE_SCIARPE (+/- Merce Sciarpe)
		double 	D05601=getDoubleValue("D05601");
		double 	D05602=getDoubleValue("D05602");
		double 	MERCE_SCIARPE=D05601+D05602;
		//B25 – B25 MERCE_SLIP (+/- Merce Slip)
		double 	D04401=getDoubleValue("D04401");
		double 	D04402=getDoubleValue("D04402");
		double 	MERCE_SLIP=D04401+D04402;
		//B26 – B26 MERCE_SPALLA_TRAP (+/- Merce Spalla Trapunta)
		double 	D02901=getDoubleValue("D02901");
		double 	D02902=getDoubleValue("D02902");
		double 	MERCE_SPALLA_TRAP=D02901+D02902;
		//B27 – B27 MERCE_SPOSA (+/- Merce Sposa)
		double 	D04101=getDoubleValue("D04101");
		double 	D04102=getDoubleValue("D04102");
		double 	MERCE_SPOSA=D04101+D04102;
		//B28 – B28 MERCE_TUTA (+/- Merce Tuta)
		double 	D03701=getDoubleValue("D03701");
		double 	D03702=getDoubleValue("D03702");
		double 	MERCE_TUTA=D03701+D03702;
		//B29 – B29 MERCE_TUTINE (+/- Merce Tutine)
		double 	D04001=getDoubleValue("D04001");
		double 	D04002=getDoubleValue("D04002");
		double 	MERCE_TUTINE=D04001+D04002;
		//B30 – B30 NUM_COM1_sn (Nessun comune al 60% dei ricavi vendite)
		double	C00601=getDoubleValue("C00601");
		double	NUM_COM1_SN=(C00601==1?1:0);
		
		//B31 – B31 QCD_LAV_EUROPA_p (Quantità Lavorazione Europa (perc.))
		double C01301=getDoubleValue("C01301");
		double C01401=getDoubleValue("C01401");
		double QCD_LAV_EUROPA_P=C01301+C01401;
		//B32 – B32 QE_JACQUARD_n (Disegni Sviluppati Jacquard)
		double E00701=getDoubleValue("E00701");
		double E00801=getDoubleValue("E00801");
		double QE_JACQUARD_N=E00701+E00801;
		
		variabiliAD.add(C00101);
		variabiliAD.add(C00201);
		variabiliAD.add(C00401);
		variabiliAD.add(C00701);
		variabiliAD.add(C00901);
		variabiliAD.add(C01801);
		variabiliAD.add(D00201);
		variabiliAD.add(D00301);
		variabiliAD.add(D00901);
		variabiliAD.add(D01001);
		variabiliAD.add(D02601);
		variabiliAD.add(D02701);
		variabiliAD.add(D02801);
		variabiliAD.add(D03001);
		variabiliAD.add(D03101);
		variabiliAD.add(D03201);
		variabiliAD.add(D03301);
		variabiliAD.add(D03601);
		variabiliAD.add(D03602);
		variabiliAD.add(D03901);
		variabiliAD.add(D04701);
		variabiliAD.add(D06001);
		variabiliAD.add(D06002);
		variabiliAD.add(D06003);
		variabiliAD.add(D06101);
		variabiliAD.add(D06102);
		variabiliAD.add(D06103);
		variabiliAD.add(D06201);
		variabiliAD.add(D06202);
		variabiliAD.add(D06203);
		variabiliAD.add(D06301);
		variabiliAD.add(D06302);
		variabiliAD.add(D06303);
		variabiliAD.add(D06401);
		variabiliAD.add(D06402);
		variabiliAD.add(D06403);
		variabiliAD.add(D06501);
		variabiliAD.add(D06502);
		variabiliAD.add(D06503);
		variabiliAD.add(D06601);
		variabiliAD.add(D06602);
		variabiliAD.add(D06603);
		variabiliAD.add(D06604);
		variabiliAD.add(D06701);
		variabiliAD.add(D06702);
		variabiliAD.add(D06703);
		variabiliAD.add(D06704);
		variabiliAD.add(D06801);
		variabiliAD.add(D06803);
		variabiliAD.add(D06901);
		variabiliAD.add(D07001);
		variabiliAD.add(D07003);
		variabiliAD.add(D07004);
		variabiliAD.add(D07103);
		variabiliAD.add(D07203);
		variabiliAD.add(D07303);
		variabiliAD.add(D07401);
		variabiliAD.add(D07403);
		variabiliAD.add(D07404);
		variabiliAD.add(D07501);
		variabiliAD.add(D07503);
		variabiliAD.add(D07504);
		variabiliAD.add(D07601);
		variabiliAD.add(D07701);
		variabiliAD.add(D07703);
		variabiliAD.add(D07704);
		variabiliAD.add(D07801);
		variabiliAD.add(D07803);
		variabiliAD.add(D07804);
		variabiliAD.add(D08001);
		variabiliAD.add(D08101);
		variabiliAD.add(E00101);
		variabiliAD.add(E00201);
		variabiliAD.add(E00401);
		variabiliAD.add(E00501);
		variabiliAD.add(E00901);
		variabiliAD.add(E01001);
		variabiliAD.add(E01201);
		variabiliAD.add(E01301);
		variabiliAD.add(E01401);
		variabiliAD.add(E01501);
		variabiliAD.add(E01601);
		variabiliAD.add(E01701);
		variabiliAD.add(E01801);
		variabiliAD.add(E01901);
		variabiliAD.add(E02201);
		variabiliAD.add(E02301);
		variabiliAD.add(E03001);
		variabiliAD.add(E03101);
		variabiliAD.add(E03201);
		variabiliAD.add(E03301);
		variabiliAD.add(E03401);
		variabiliAD.add(ABBEST_BIMBO);
		variabiliAD.add(ABBEST_DONNA);
		variabiliAD.add(ABBEST_UNISEX);
		variabiliAD.add(ABBEST_UOMO);
		variabiliAD.add(ACCESS_DONNA);
		variabiliAD.add(ACCESS_UNISEX);
		variabiliAD.add(ACCESS_UOMO);
		variabiliAD.add(ADD_N);
		variabiliAD.add(AREA_ESTERO_SN);
		variabiliAD.add(CUM_ESP_MQ);
		variabiliAD.add(CUM_MAG_MQ);
		variabiliAD.add(CUM_PROD_MQ);
		variabiliAD.add(CUM_UFF_MQ);
		variabiliAD.add(INTIMO_DONNA);
		variabiliAD.add(INTIMO_UOMO);
		variabiliAD.add(MERCE_CANOTTIERA);
		variabiliAD.add(MERCE_CAPPELLI);
		variabiliAD.add(MERCE_CINTURE);
		variabiliAD.add(MERCE_CORSETTERIA);
		variabiliAD.add(MERCE_CRAVATTE);
		variabiliAD.add(MERCE_DIVISA);
		variabiliAD.add(MERCE_FELPE);
		variabiliAD.add(MERCE_FOULARD);
		variabiliAD.add(MERCE_GIUBBOTTO);
		variabiliAD.add(MERCE_GUANTI);
		variabiliAD.add(MERCE_JEANS);
		variabiliAD.add(MERCE_MARE);
		variabiliAD.add(MERCE_SCIARPE);
		variabiliAD.add(MERCE_SLIP);
		variabiliAD.add(MERCE_SPALLA_TRAP);
		variabiliAD.add(MERCE_SPOSA);
		variabiliAD.add(MERCE_TUTA);
		variabiliAD.add(MERCE_TUTINE);
		variabiliAD.add(NUM_COM1_SN);
		variabiliAD.add(QCD_LAV_EUROPA_P);
		variabiliAD.add(QE_JACQUARD_N);
		
		
		return variabiliAD; 
	}

	@Override
	public Vector getRegressione() throws Exception
	{
		Vector <Double>variabiliReg = new Vector <Double>();

		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, true);
		double AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO_2(true);
		double ALCOSTI_090_EURO=Math.pow(AL_COSTI_SPS_EURO,0.9);

		CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
		double CE_SPS_DIP_EURO = ce_SPS_DIP.getCE_SPS_DIP_EURO(true);
		
		CVPROD cvProd = new CVPROD(posizione);
		double CVPROD_POS_EURO=cvProd.getCVPROD_POS_EURO();
		CVPROD_POS_EURO+=getDoubleValue("KNMACV");

		double C00901 = getDoubleValue("C00901");
		double C01001 = getDoubleValue("C01001");
		double C01101 = getDoubleValue("C01101");
		double QCD_LAV_AT_EURO=C00901+C01001+C01101;

		double sommaDifferenzialiComunali = getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SDCOMP3, "B00101", new String[]{"B00101"}, false);
		double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);

		
		NumeroAddettiA15 numeroAddettiA15 = new NumeroAddettiA15(posizione);
		double SOCI_COL_N=numeroAddettiA15.getSOCI_COL_N(getPonderazioneMesi());
		double SOCI_COL_RETR=SOCI_COL_N*df2ret;
		
		VBS vbs = new VBS(posizione);
		double VBS_EURO = vbs.getVBS_EURO();

		double pond=getPonderazioneMesi();
		double Z00402 = getDoubleValue("Z00402");
		double VETUSTA_5_9=MIN(Z00402,VBS_EURO);
		double STOCK_5_9_07_300000 = Math.pow(MIN(VETUSTA_5_9, 300000),0.7)*pond;

		double Z00302 = getDoubleValue("Z00302");
		double VETUSTA_O5=MIN(Z00402+Z00302,VBS_EURO);
		double STOCK_O5_POND_05 = Math.pow(VETUSTA_O5,0.5)*pond;

		sommaDifferenzialiComunali = getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_COMUNALE_REDDITO, "B00101", new String[]{"B00101"}, false);
		double df2red = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
		
		double STOCK_O5_POND_05_REDD = STOCK_O5_POND_05 * df2red;
		double VETUSTA_O9=MIN(Z00302,VBS_EURO);
		double STOCK_O9_07_300000=Math.pow(MIN(VETUSTA_O9,300000),0.7) *pond;
		double STOCK_O9_07_918000 = Math.pow(MIN(VETUSTA_O9, 918000),0.7)*pond;
		double STOCK_O9_POND_03_REDD = Math.pow(VETUSTA_O9,0.3)*pond*df2red;
		double STOCK_O9_POND_04_REDD = Math.pow(VETUSTA_O9,0.4)*pond*df2red;

		double[]TERPOND = getClustersTerritoriali(SystemPath.FILE_SGPROVTR, new String[]{"B00101"}, false, true);

		double n2 = TERPOND [1];
		double n5 = TERPOND [4];
		double n =  getUnitaLocaliCompilate(new String[]{"B00101"});
		impostaTerrPonderata(TERPOND);

		double TOT_COSTI=CVPROD_POS_EURO+AL_COSTI_SPS_EURO;
		// quota dei costi riferita ai cluster territoriali 2 e 5
		double TOTCOSTI_CC25=TOT_COSTI*((n2+n5)/n);

		ALTS_CAN_OMAG_LIB_DIP altsCanOmagLib = new ALTS_CAN_OMAG_LIB_DIP(posizione);
		double ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLib.getALTS_CAN_OMAG_LIB_DIP_EURO();

		CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
		double CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();

		//TOTSER_CAN_OMAG_LIB (Totale Servizi Canone Omaggio Libero) 
		double TOTSER_CAN_OMAG_LIB_EURO=CE_SERVIZI_EURO+ALTS_CAN_OMAG_LIB_EURO;
		double TOTSER_099_EURO=Math.pow(TOTSER_CAN_OMAG_LIB_EURO,0.99);
		
		double TOT_COSTI_095=Math.pow(TOT_COSTI,0.95);
		double TOT_COSTI_098=Math.pow(TOT_COSTI,0.98);
		double TOT_COSTI_099=Math.pow(TOT_COSTI,0.99);
		double TOT_COSTI_QUADRO=(TOT_COSTI*TOT_COSTI)/1000000d;

		//REDD_3_VBS (Vendite Beni e Servizi resa eu) 
		double VBS_03_POND_EURO=Math.pow(max(VBS_EURO,1000) ,0.3)*pond;
		double VBS_03_REDD = VBS_03_POND_EURO*df2red;

		//VBS_04_POND_EURO (Vendite Beni e Servizi ponderate eu)
		double VBS_04_POND_EURO=Math.pow(max(VBS_EURO,1000) ,0.4)*pond;

		//REDD_4_VBS (Vendite Beni e Servizi resa eu)
		double VBS_04_REDD =VBS_04_POND_EURO*df2red;

		//VBS_040_80000 (Vendite Beni e Servizi ponderate eu)
		double VBS_040_80000_POND=Math.pow(MIN ( max(VBS_EURO,1000), 80000),0.4)*pond;
		double VBS_04_REDD_80000 =VBS_040_80000_POND*df2red;
		
		//VBS_05_POND_EURO (Vendite Beni e Servizi ponderate eu)
		double VBS_05_POND_EURO=Math.pow(max(VBS_EURO,1000) ,0.5)*pond;
		
		//REDD_5_VBS (Vendite Beni e Servizi resa eu)
		double VBS_05_REDD=VBS_05_POND_EURO*df2red;

		//REDD_5_VBS_228000 (Vendite Beni e Servizi 228000 resa eu)
		double VBS_05_REDD_228000=Math.pow(MIN ( max(VBS_EURO,1000), 228000),0.5)*pond*df2red;

		//REDD_5_VBS_370000 (Vendite Beni e Servizi 370000 resa eu)
		double VBS_05_REDD_370000=Math.pow(MIN ( max(VBS_EURO,1000), 370000),0.5)*pond*df2red;

		//REDD_5_VBS_413000 (Vendite Beni e Servizi 413000 resa eu)
		double VBS_05_REDD_413000=Math.pow(MIN ( max(VBS_EURO,1000), 413000),0.5)*pond*df2red;

		//REDD_5_VBS_460000 (Vendite Beni e Servizi 460000 resa eu)
		double VBS_05_REDD_460000=Math.pow(MIN ( max(VBS_EURO,1000), 460000),0.5)*pond*df2red;

		//REDD_6_VBS_226000 (Vendite Beni e Servizi 226000 resa eu)
		double REDD_6_VBS_226000=Math.pow(MIN ( max(VBS_EURO,1000), 226000),0.6)*pond*df2red;

		//REDD_6_VBS_248000 (Vendite Beni e Servizi 248000 resa eu)
		double REDD_6_VBS_248000=Math.pow(MIN ( max(VBS_EURO,1000), 248000),0.6)*pond*df2red;

		//VBS_07_POND_EURO_300000 (Vendite Beni e Servizi ponderate eu)
		double VBS_07_POND_EURO_300000=Math.pow(MIN ( max(VBS_EURO,1000), 300000),0.7)*pond;

		//VBS_07_POND_EURO_918000 (Vendite Beni e Servizi ponderate eu)
		double VBS_07_POND_EURO_918000=Math.pow(MIN ( max(VBS_EURO,1000), 918000),0.7)*pond;

		//REDD_7_VBS (Vendite Beni e Servizi resa eu)
		double VBS_07_POND_EURO=Math.pow(max(VBS_EURO,1000) ,0.7)*pond;
		double VBS_07_REDD = VBS_07_POND_EURO*df2red;

		//REDD_7_VBS_513000 (Vendite Beni e Servizi 513000 resa eu)
		double REDD_7_VBS_513000=Math.pow(MIN ( max(VBS_EURO,1000), 513000),0.7)*pond*df2red;

		//REDD_7_VBS_970000 (Vendite Beni e Servizi 970000 resa eu)
		double REDD_7_VBS_970000=Math.pow(MIN ( max(VBS_EURO,1000), 970000),0.7)*pond*df2red;

		//VBS_POND_EURO (Vendite Beni e Servizi ponderate eu)
		double VBS_POND_EURO=max(VBS_EURO,1000)*pond;

		//VBS_POND_EURO_320000 (Vendite Beni e Servizi ponderate eu)
		double VBS_POND_EURO_320000=MIN ( max(VBS_EURO,1000),320000)*pond;

		//VBS_POND_EURO_75000 (Vendite Beni e Servizi ponderate eu)
		double VBS_POND_EURO_75000=MIN ( max(VBS_EURO,1000),75000)*pond;
		
		variabiliReg.add(ALCOSTI_090_EURO);//	ALCOSTI_090_EURO (Altri Costi 0,90 eu)
		variabiliReg.add(CE_SPS_DIP_EURO);//	CE_SPS_DIP_EURO (Spesa servizi del personale dipendente eu)
		variabiliReg.add(CVPROD_POS_EURO);//	CVPROD_POS_EURO (Beni materiali ponderati con segno eu)
		variabiliReg.add(QCD_LAV_AT_EURO);//	QCD_LAV_AT_EURO (Quantità Lavorazione Asia+Aria+Afrika (eu))
		variabiliReg.add(SOCI_COL_N);//	SOCI_COL_N (Numero Soci Collaboratori)
		variabiliReg.add(SOCI_COL_RETR);//	SOCI_COL_RETR (Numero Soci Collaboratori resa eu)
		variabiliReg.add(STOCK_5_9_07_300000);//	STOCK_5_9_07_300000  (Grado di vetustà dei macchinari ponderato)
		variabiliReg.add(STOCK_O5_POND_05);//	STOCK_O5_POND_05 (Stock costo macchine con più di 5 anni ponderato eu)
		variabiliReg.add(STOCK_O5_POND_05_REDD);//	STOCK_O5_POND_05_REDD (Stock costo macchine con più di 5 anni ponderato resa eu)
		variabiliReg.add(STOCK_O9_07_300000);//	STOCK_O9_07_300000 (Stock macchine con più di 9 anni a 0.7 fino a 300000 eu)
		variabiliReg.add(STOCK_O9_07_918000);//	STOCK_O9_07_918000 (Stock macchine con più di 9 anni a 0.7 fino a 918000 eu)
		variabiliReg.add(STOCK_O9_POND_03_REDD);//	STOCK_O9_POND_03_REDD (Stock costo macchine con più di 9 anni ponderato resa 0.3)
		variabiliReg.add(STOCK_O9_POND_04_REDD);//	STOCK_O9_POND_04_REDD (Stock costo macchine con più di 9 anni ponderato resa 0.4)
		variabiliReg.add(TOTCOSTI_CC25);//	TOTCOSTI_CC25 (Totale Costi per quota cluster territoriali 2 e 5 eu)
		variabiliReg.add(TOTSER_099_EURO);//	TOTSER_099_EURO (Totale Servizi 0,99 eu)
		variabiliReg.add(TOT_COSTI);//	TOT_COSTI (Totale Costi eu)
		variabiliReg.add(TOT_COSTI_095);//	TOT_COSTI_095 (Totale Costi 0,95 eu)
		variabiliReg.add(TOT_COSTI_098);//	TOT_COSTI_098 (Totale Costi 0,98 eu)
		variabiliReg.add(TOT_COSTI_099);//	TOT_COSTI_099 (Totale Costi 0,99 eu)
		variabiliReg.add(TOT_COSTI_QUADRO);//	TOT_COSTI_QUADRO (Totale Costi al quadrato / 1000000)
		variabiliReg.add(VBS_03_REDD);//	VBS_03_REDD (Vendite Beni e Servizi ponderate eu)
		variabiliReg.add(VBS_04_REDD);//	VBS_04_REDD (Vendite Beni e Servizi resa eu)
		variabiliReg.add(VBS_04_REDD_80000);//	VBS_04_REDD_80000 (Vendite Beni e Servizi ponderate eu)
		variabiliReg.add(VBS_05_POND_EURO);//	VBS_05_POND_EURO (Vendite Beni e Servizi ponderate eu)
		variabiliReg.add(VBS_05_REDD);//	VBS_05_REDD (Vendite Beni e Servizi resa eu)
		variabiliReg.add(VBS_05_REDD_228000);//	VBS_05_REDD_228000 (Vendite Beni e Servizi ponderate eu)
		variabiliReg.add(VBS_05_REDD_370000);//	VBS_05_REDD_370000 (Vendite Beni e Servizi ponderate eu)
		variabiliReg.add(VBS_05_REDD_413000);//	VBS_05_REDD_413000 (Vendite Beni e Servizi ponderate eu)
		variabiliReg.add(VBS_05_REDD_460000);//	VBS_05_REDD_460000 (Vendite Beni e Servizi ponderate eu)
		variabiliReg.add(REDD_6_VBS_226000);//	REDD_6_VBS_226000 (Vendite Beni e Servizi ponderate eu)
		variabiliReg.add(REDD_6_VBS_248000);//	REDD_6_VBS_248000 (Vendite Beni e Servizi resa eu)
		variabiliReg.add(VBS_07_POND_EURO_300000);//	VBS_07_POND_EURO_300000 (Vendite Beni e Servizi ponderate eu)
		variabiliReg.add(VBS_07_POND_EURO_918000);//	VBS_07_POND_EURO_918000 (Vendite Beni e Servizi ponderate eu)
		variabiliReg.add(VBS_07_REDD);//	VBS_07_REDD (Vendite Beni e Servizi resa eu)
		variabiliReg.add(REDD_7_VBS_513000);//	REDD_7_VBS_513000 (Vendite Beni e Servizi ponderate eu)
		variabiliReg.add(REDD_7_VBS_970000);//	REDD_7_VBS_970000 (Vendite Beni e Servizi ponderate eu)
		variabiliReg.add(VBS_POND_EURO);//	VBS_POND_EURO (Vendite Beni e Servizi ponderate eu)
		variabiliReg.add(VBS_POND_EURO_320000);//	VBS_POND_EURO_320000 (Vendite Beni e Servizi ponderate eu)
		variabiliReg.add(VBS_POND_EURO_75000);//	VBS_POND_EURO_75000 (Vendite Beni e Servizi ponderate eu)
		
		return variabiliReg;
	}

	@Override
	public String[] getDescrizioniGruppiOmogenei(){
		String[] descrizioniGruppiOmogenei={
				"Imprese operanti in conto terzi specializzate nella confezione di abbigliamento esterno donna",
				"Imprese operanti in conto terzi specializzate nella confezione di abbigliamento in maglia",
				"Converter con forte delocalizzazione della produzione all'estero",
				"Imprese operanti in conto terzi specializzate nella confezione di pantaloni soprattutto in jeans",
				"Imprese operanti in conto terzi specializzate nella tessitura",
				"Imprese operanti in conto terzi specializzate nella confezione di capispalla",
				"Imprese operanti in conto terzi specializzate nella confezione di abbigliamento esterno donna con forte dipendenza dal committente principale",
				"Imprese operanti in conto terzi specializzate nella produzione e/o lavorazione di sciarpe e foulard",
				"Converter nazionali",
				"Imprese specializzate nella produzione e/o lavorazione di camicie",
				"Imprese specializzate nella confezione di abbigliamento per bambino e neonato",
				"Imprese specializzate nella produzione e/o lavorazione di guanti e cappelli",
				"Imprese specializzate nella confezione di abbigliamento professionale",
				"Imprese operanti in conto proprio specializzate nella produzione e/o lavorazione di abbigliamento esterno donna",
				"Imprese operanti in conto terzi specializzate nel taglio",
				"Imprese operanti in conto proprio specializzate nella produzione e/o lavorazione di pigiameria",
				"Imprese operanti in conto proprio specializzate nel comparto abbigliamento esterno donna con frequente esternalizzazione della produzione",
				"Imprese operanti in conto terzi specializzate nella confezione di biancheria intima femminile",
				"Imprese operanti in conto terzi con produzione fast fashion",
				"Imprese operanti in conto terzi specializzate nella produzione e/o lavorazione di abbigliamento esterno con marcata esternalizzazione della produzione",
				"Imprese operanti in conto proprio specializzate nella produzione e/o lavorazione di corsetteria e abbigliamento mare donna",
				"Imprese operanti in conto terzi specializzate nella confezione di abbigliamento esterno informale",
				"Imprese operanti in conto terzi specializzate nella confezione di giubbotteria e capispalla imbottiti",
				"Imprese operanti in conto terzi specializzate nella confezione di corsetteria e abbigliamento mare donna",
				"Imprese operanti in conto terzi specializzate nella produzione e/o lavorazione di abbigliamento esterno femminile a ciclo completo",
				"Imprese operanti in conto terzi specializzate nella confezione di capi di abbigliamento tecnico sportivo",
				"Imprese specializzate nella produzione e/o lavorazione di cinture",
				"Imprese operanti in conto proprio specializzate nella produzione e/o lavorazione di abbigliamento in maglia con marcata esternalizzazione della produzione",
				"Imprese operanti in conto proprio specializzate nella produzione e/o lavorazione di abbigliamento tecnico sportivo",
				"Imprese operanti in conto proprio specializzate nella produzione e/o lavorazione di abbigliamento sposa",
				"Imprese specializzate nella produzione e/o lavorazione di biancheria intima maschile",
				"Imprese operanti in conto terzi specializzate nella produzione e/o lavorazione di cravatte",
				"Imprese operanti in conto proprio specializzate nella produzione e/o lavorazione di abbigliamento professionale"};

		return descrizioniGruppiOmogenei;
	}

	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDiretto(this);
	}

	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		return new AggiCalcolabiliSpecificaTecnicaAggi2013();
	}
	
	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
	}

	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		return new MetodologiaScorporaValoriNoApprox();
	}

	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}
	
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[]{5,6};
	}

}
