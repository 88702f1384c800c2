/*
 * Turns one stored position's field values into two ordered lists of derived numbers and names the
 * strategy objects the inherited Calcolo workflow uses for this model. getAD reads flag and
 * percentage fields, merchandise quotas and local-unit sums into 27 values, and getRegressione
 * builds 68 cost, volume, area and partner-income values. Both read through inherited helpers such
 * as getDoubleValue and the posizione table, which is also handed to the element classes that
 * compute costs and staff counts. The codMerc field is written and read only inside getAD, so the
 * two methods can be called in either order.
 */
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
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.ALTS_CAN_OMAG_LIB_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWG61D extends Calcolo
{  
	
	/**
	 * Only forwards the position table to Calcolo; every later read, here and in the helper
	 * objects built from posizione, depends on that table.
	 */
	public CalcoloWG61D(Hashtable posizione) throws Exception{
		super(posizione);
		}
	
	/**
	 * Holds the merchandise quotas from the latest getAD call; the empty table is replaced at the
	 * start of each call, so no value carries over between positions.
	 */
	private Hashtable codMerc =new Hashtable<>();
	
	@Override
	public Vector getAD() throws Exception
	{
		// The order of the adds below fixes each value's index in the returned vector, so adding
		// or moving a variable changes what every later index holds.
		Vector<Double> variabiliAD =new Vector<>();
		
		// Must run before any sommaSetMerc call below, which all read the table loaded here.
		codMerc =sommaVarCode("WG61D");
	
	
		double C00801 = getDoubleValue("C00801");
		double D01901 = getDoubleValue("D01901");

		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
		// The staff count depends on the month weighting and the tax-code flag, so two positions
		// with equal staff fields can still get different ADD_N values.
		double ADD_N = numeroAddettiA12.getADD_N(getPonderazioneMesi(), isCodFisc());
		
		double C00401 = getDoubleValue("C00401");
		double C00501 = getDoubleValue("C00501");
		
		// Set only when C00401 or C00501 is exactly 1.0; a value of 2 in either field leaves the
		// flag at 0. W_MAG below repeats the same test.
		double MODORG_AGENTE_DISTRIB_DEPOS_SN = (C00401 == 1.0 || C00501 == 1.0) ? 1 : 0;

		double C01001 = getDoubleValue("C01001");
		double C00901 = getDoubleValue("C00901");
		double C01501 = getDoubleValue("C01501");
		double C00301 = getDoubleValue("C00301");
		double C00601 = getDoubleValue("C00601");
		double C00701 = getDoubleValue("C00701");
		double C01101 = getDoubleValue("C01101");
		double C01201 = getDoubleValue("C01201");
		double C01301 = getDoubleValue("C01301");
		
		
		// Istruzioni SPSS (IF):
		
		// COMPUTE MONO_PLURI_SN=(0).
		
		//  IF ((C01501 >0) AND ((C00301 +C00401 +C00501 +C00601 +C00701 +C00801 +C00901 +C01001 +C01101 +C01201 +C01301)=0)) MONO_PLURI_SN=1.

		double MONO_PLURI_SN=(C01501 >0 && ((C00301 +C00401 +C00501 +C00601 +C00701 +C00801 +C00901 +C01001 +C01101 +C01201 +C01301)==0) ) ? 1 : 0;
				
		//	IF (((C00301=1) OR (MONO_PLURI_SN=1)) AND ((C01501>0) AND (C01501=1))) AGENTE_MONOMANDATARIO_SN=1.
		//	IF (((C00301=1) OR (MONO_PLURI_SN=1)) AND ((C01501>0) AND (C01501=2))) AGENTE_PLURIMANDATARIO_SN=1.

		double AGENTE_MONOMANDATARIO_SN=( (C00301==1 || MONO_PLURI_SN==1) && C01501==1) ? 1 : 0;
		// MONO_PLURI_SN is 1 only when C01501 is positive and all eleven other mode fields sum to
		// zero; with C01501=2 and those fields at 0 it becomes 1, and then the plurimandatario
		// flag is 1 while the monomandatario flag stays 0. C01501 has to be exactly 1 or 2 for
		// either flag to be set.
		double AGENTE_PLURIMANDATARIO_SN=( (C00301==1 || MONO_PLURI_SN==1) && C01501==2) ? 1 : 0;

		// Summed over the local units with the inherited helper, using field B00101.
		double CUM_UFF_MQ = getSommaUnitaLocali("B00101");

		// quote merceologiche per comparto
		double MM_AMBIENTALE = sommaSetMerc(codMerc, 339, 342);
		// Each sommaSetMerc call takes a low and a high merchandise code; the same number passed
		// twice, as in the calls below, selects a single code.
		double MM_CARTA_CANC = sommaSetMerc(codMerc, 80, 94);
		// Three separate single-code calls are added, because the codes are not contiguous.
		double MM_EDITORIA = sommaSetMerc(codMerc, 95, 95) + sommaSetMerc(codMerc, 142, 142)
				+ sommaSetMerc(codMerc, 356, 356);
		// Eleven code ranges are summed; keep each range aligned with its group, because the
		// groups feed separate AD variables.
		double MM_ELETTRO_CONS = sommaSetMerc(codMerc, 123, 123) + sommaSetMerc(codMerc, 131, 131)
				+ sommaSetMerc(codMerc, 133, 133) + sommaSetMerc(codMerc, 136, 138) + sommaSetMerc(codMerc, 140, 140)
				+ sommaSetMerc(codMerc, 144, 145) + sommaSetMerc(codMerc, 147, 147) + sommaSetMerc(codMerc, 245, 245)
				+ sommaSetMerc(codMerc, 337, 337) + sommaSetMerc(codMerc, 343, 344) + sommaSetMerc(codMerc, 347, 347);
		double MM_FARMA_ERBOR = sommaSetMerc(codMerc, 273, 277) + sommaSetMerc(codMerc, 279, 281);
		double MM_FINANZIARI = sommaSetMerc(codMerc, 156, 158);
		double MM_GIOCATTOLI = sommaSetMerc(codMerc, 166, 170);
		double MM_LAB_MEDICO = sommaSetMerc(codMerc, 256, 257) + sommaSetMerc(codMerc, 278, 278)
				+ sommaSetMerc(codMerc, 326, 326) + sommaSetMerc(codMerc, 338, 338);
		double MM_OREFICERIA = sommaSetMerc(codMerc, 246, 252);
		double MM_OTTICAFOTO = sommaSetMerc(codMerc, 159, 165);
		double MM_PROFUMERIA = sommaSetMerc(codMerc, 290, 295);
		double MM_PUBBLICITA = sommaSetMerc(codMerc, 296, 301);
		double MM_SERVIZI = sommaSetMerc(codMerc, 332, 335) + sommaSetMerc(codMerc, 345, 346);
		double MM_TELECOMUNI = sommaSetMerc(codMerc, 348, 350);
		// The leftover group collects many scattered ranges, among them the single codes 400 and
		// 999.
		double MM_ALTRO = sommaSetMerc(codMerc, 57, 60) + sommaSetMerc(codMerc, 64, 64)
				+ sommaSetMerc(codMerc, 118, 118) + sommaSetMerc(codMerc, 176, 176) + sommaSetMerc(codMerc, 210, 222)
				+ sommaSetMerc(codMerc, 233, 233) + sommaSetMerc(codMerc, 235, 235) + sommaSetMerc(codMerc, 240, 244)
				+ sommaSetMerc(codMerc, 303, 308) + sommaSetMerc(codMerc, 320, 320) + sommaSetMerc(codMerc, 322, 322)
				+ sommaSetMerc(codMerc, 327, 327) + sommaSetMerc(codMerc, 329, 330) + sommaSetMerc(codMerc, 336, 336)
				+ sommaSetMerc(codMerc, 353, 355) + sommaSetMerc(codMerc, 400, 400) + sommaSetMerc(codMerc, 999, 999);

		// totale delle quote merceologiche
		double SET_STUD = MM_AMBIENTALE + MM_CARTA_CANC + MM_EDITORIA + MM_ELETTRO_CONS + MM_FARMA_ERBOR + MM_FINANZIARI
				+ MM_GIOCATTOLI + MM_LAB_MEDICO + MM_OREFICERIA + MM_OTTICAFOTO + MM_PROFUMERIA + MM_PUBBLICITA
				+ MM_SERVIZI + MM_TELECOMUNI + MM_ALTRO;

		// SET_STUD sums all fifteen group quotas, and this value is SET_STUD only when the flag
		// from above is 1 and 0 otherwise; with a flag of 1 and quotas of 60 and 40 it is 100.
		double AGENTE_DISTRIB_DEPOS = MODORG_AGENTE_DISTRIB_DEPOS_SN*SET_STUD;
		// C00901 and C01001 are used directly as multipliers, not tested against 1, so a field
		// value of 2 would double SET_STUD.
		double COMMISSIONARI = C00901*SET_STUD;
		double MEDIATORI = C01001*SET_STUD;

		// procacciatori puri: C01301 valorizzato e nessun'altra modalita' organizzativa
		double procc_puri = (C01301 >0 && (C00301 +C00401 +C00501 +C00601 +C00701 +C00801 +C00901 +C01001 +C01101 +C01201)==0) ? 1 : 0;
		// procc_puri needs C01301 positive and the other mode fields at zero; unlike
		// MONO_PLURI_SN, this sum leaves out C01301 and C01501, so C01501 may be set.
		double PROCACCIATORI = procc_puri*SET_STUD;
		// As with commissionari, C00601 scales SET_STUD directly.
		double VENDITA = C00601*SET_STUD;

		// estrazione componenti WPERCAGE

		double C01801 = getDoubleValue("C01801");

		// These six fields, with C01801 above, form the denominator of WPERCAGE and are read again
		// in getRegressione.
		double C01901 = getDoubleValue("C01901");
		double C02001 = getDoubleValue("C02001");
		double C02101 = getDoubleValue("C02101");
		double C02201 = getDoubleValue("C02201");
		double C02301 = getDoubleValue("C02301");	

		//	COMPUTE WPERCAGE=C00801*C02001/(C01801+C01901+C02001+C02101+C02201+C02301).
		//	REPLACE NA WITH 0.

		double WPERCAGE=((C01801+C01901+C02001+C02101+C02201+C02301)>0) ? C00801*C02001/(C01801+C01901+C02001+C02101+C02201+C02301) : 0.0;
		// WPERCAGE is C00801 times C02001's share of the six-field total; with C00801=1, C02001=30
		// and a total of 100 it is 0.3, and a zero total gives 0 instead of dividing. W_MAG takes
		// the B00201 local-unit sum only under the same 1.0 test as the distributor flag.
		double W_MAG=(C00401 ==1 || C00501 ==1) ? getSommaUnitaLocali("B00201") : 0.0;

		// Values are appended in the order the rest of the workflow reads them; 27 in all.
		variabiliAD.add(Double.valueOf(C00801));
		variabiliAD.add(Double.valueOf(D01901));
		variabiliAD.add(Double.valueOf(ADD_N));
		variabiliAD.add(Double.valueOf(AGENTE_DISTRIB_DEPOS));
		variabiliAD.add(Double.valueOf(AGENTE_MONOMANDATARIO_SN));
		variabiliAD.add(Double.valueOf(AGENTE_PLURIMANDATARIO_SN));
		variabiliAD.add(Double.valueOf(COMMISSIONARI));
		variabiliAD.add(Double.valueOf(CUM_UFF_MQ));
		variabiliAD.add(Double.valueOf(MEDIATORI));
		variabiliAD.add(Double.valueOf(MM_AMBIENTALE));
		variabiliAD.add(Double.valueOf(MM_CARTA_CANC));
		variabiliAD.add(Double.valueOf(MM_EDITORIA));
		variabiliAD.add(Double.valueOf(MM_ELETTRO_CONS));
		variabiliAD.add(Double.valueOf(MM_FARMA_ERBOR));
		variabiliAD.add(Double.valueOf(MM_FINANZIARI));
		variabiliAD.add(Double.valueOf(MM_GIOCATTOLI));
		variabiliAD.add(Double.valueOf(MM_LAB_MEDICO));
		variabiliAD.add(Double.valueOf(MM_OREFICERIA));
		variabiliAD.add(Double.valueOf(MM_OTTICAFOTO));
		variabiliAD.add(Double.valueOf(MM_PROFUMERIA));
		variabiliAD.add(Double.valueOf(MM_PUBBLICITA));
		variabiliAD.add(Double.valueOf(MM_SERVIZI));
		variabiliAD.add(Double.valueOf(MM_TELECOMUNI));
		variabiliAD.add(Double.valueOf(PROCACCIATORI));
		variabiliAD.add(Double.valueOf(VENDITA));
		variabiliAD.add(Double.valueOf(WPERCAGE));
		variabiliAD.add(Double.valueOf(W_MAG));

		// A new vector is returned on each call; nothing is cached between calls.
		return variabiliAD;
	}

	@Override
	public Vector getRegressione() throws Exception
	{
		// The adds at the end define each value's position in this vector, which holds 68 entries.
		Vector<Double> variabiliReg =new Vector<>();

//		COSTRUZIONI VARIABILI BASE PER ELABORAZIONI

		ALTS_CAN_OMAG_LIB_DIP altsCanOmagLib = new ALTS_CAN_OMAG_LIB_DIP(posizione);
		// Each cost element is computed by its own class from the position table.
		double ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLib.getALTS_CAN_OMAG_LIB_DIP_EURO();

		CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
		// The true flags passed to the constructor and getter choose behaviour inside CE_SPS_DIP;
		// the sum on the next line adds the result to the fees value.
		double CE_SPS_DIP_EURO = ce_SPS_DIP.getMAX_CE_SPS_DIP_EURO(true);

		// compute ALTS_CAN_OMAG_LIB_SPS_EURO=ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO.
		double ALTS_CAN_OMAG_LIB_SPS_EURO=ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
 

//		potenza calcolata senza uso del risultato
		Math.pow(ALTS_CAN_OMAG_LIB_SPS_EURO, 0.95);

		// CE_SERVIZI_EURO is used again in CVPROSE_POS_EURO, SERVIZI_SPS_DIP_EURO and TOT_COSTI,
		// so changing it affects all of them.
		CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
		double CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();

//		compute AL_COSTI_SPS_EURO=CE_SERVIZI_EURO + ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO.
		double AL_COSTI_SPS_EURO=CE_SERVIZI_EURO + ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
		
//		compute AL_COSTI_SPS_EURO_096=AL_COSTI_SPS_EURO**0.96.
		double AL_COSTI_SPS_EURO_096=Math.pow(AL_COSTI_SPS_EURO, 0.96);
		

		// These fields are read again here, not shared with getAD, since each method builds its
		// values on its own.
		double C01801 = getDoubleValue("C01801");
		double C01901 = getDoubleValue("C01901");
		double C02001 = getDoubleValue("C02001");
		double C02101 = getDoubleValue("C02101");
		double C02201 = getDoubleValue("C02201");
		double C02301 = getDoubleValue("C02301");	
		// D01801 is subtracted from the six-field volume sum below, floored at 0 as in the SPSS
		// line; a sum of 500,000 with D01801=600,000 gives 0, which then zeroes every capped
		// volume and every product built from them.
		double D01801 = getDoubleValue("D01801");
				
//		compute TOTALE_VOLUM_NO_SUB=max((C01801 + C01901 + C02001 + C02101 + C02201 + C02301)-D01801,0).

		double TOTALE_VOLUM_NO_SUB=MAX((C01801 + C01901 + C02001 + C02101 + C02201 + C02301)-D01801, 0);

//		compute TVOLMIN_NO_SUB1000=MIN(TOTALE_VOLUM_NO_SUB,	 1000000).
//		compute TVOLMIN_NO_SUB10000=MIN(TOTALE_VOLUM_NO_SUB, 10000000).
//		compute TVOLMIN_NO_SUB1100=MIN(TOTALE_VOLUM_NO_SUB,	 1100000).
//		compute TVOLMIN_NO_SUB1200=MIN(TOTALE_VOLUM_NO_SUB,	 1200000).
//		compute TVOLMIN_NO_SUB1300=MIN(TOTALE_VOLUM_NO_SUB,	 1300000).
//		compute TVOLMIN_NO_SUB1400=MIN(TOTALE_VOLUM_NO_SUB,	 1400000).
//		compute TVOLMIN_NO_SUB1500=MIN(TOTALE_VOLUM_NO_SUB,	 1500000).
//		compute TVOLMIN_NO_SUB1600=MIN(TOTALE_VOLUM_NO_SUB,	 1600000).
//		compute TVOLMIN_NO_SUB1800=MIN(TOTALE_VOLUM_NO_SUB,	 1800000).
//		compute TVOLMIN_NO_SUB200=MIN(TOTALE_VOLUM_NO_SUB,	  200000).
//		compute TVOLMIN_NO_SUB2000=MIN(TOTALE_VOLUM_NO_SUB,	 2000000).
//		compute TVOLMIN_NO_SUB2200=MIN(TOTALE_VOLUM_NO_SUB,	 2200000).
//		compute TVOLMIN_NO_SUB250=MIN(TOTALE_VOLUM_NO_SUB,	 250000).
//		compute TVOLMIN_NO_SUB2500=MIN(TOTALE_VOLUM_NO_SUB,	 2500000).
//		compute TVOLMIN_NO_SUB2800=MIN(TOTALE_VOLUM_NO_SUB,	 2800000).
//		compute TVOLMIN_NO_SUB300=MIN(TOTALE_VOLUM_NO_SUB,	 300000).
//		compute TVOLMIN_NO_SUB3000=MIN(TOTALE_VOLUM_NO_SUB,	 3000000).
//		compute TVOLMIN_NO_SUB3400=MIN(TOTALE_VOLUM_NO_SUB,	 3400000).
//		compute TVOLMIN_NO_SUB350=MIN(TOTALE_VOLUM_NO_SUB,	 350000).
//		compute TVOLMIN_NO_SUB400=MIN(TOTALE_VOLUM_NO_SUB,     400000).
//		compute TVOLMIN_NO_SUB4000=MIN(TOTALE_VOLUM_NO_SUB,	 4000000).
//		compute TVOLMIN_NO_SUB450=MIN(TOTALE_VOLUM_NO_SUB,	 450000).
//		compute TVOLMIN_NO_SUB500=MIN(TOTALE_VOLUM_NO_SUB,	 500000).
//		compute TVOLMIN_NO_SUB600=MIN(TOTALE_VOLUM_NO_SUB,	 600000).
//		compute TVOLMIN_NO_SUB700=MIN(TOTALE_VOLUM_NO_SUB,	 700000).
//		compute TVOLMIN_NO_SUB800=MIN(TOTALE_VOLUM_NO_SUB,	 800000).
//		compute TVOLMIN_NO_SUB820=MIN(TOTALE_VOLUM_NO_SUB,	 820000).
//		compute TVOLMIN_NO_SUB900=MIN(TOTALE_VOLUM_NO_SUB,	 900000).
		
		double TVOLMIN_NO_SUB1000=MIN(TOTALE_VOLUM_NO_SUB, 	1000000);
		// Each capped volume keeps the value up to its ceiling, as in the SPSS lines; a net volume
		// of 1,500,000 stays at 1,500,000 under the 10,000,000 cap but becomes 1,000,000 under the
		// 1,000,000 cap.
		double TVOLMIN_NO_SUB10000=MIN(TOTALE_VOLUM_NO_SUB, 10000000);
		double TVOLMIN_NO_SUB1100=MIN(TOTALE_VOLUM_NO_SUB, 1100000);
		double TVOLMIN_NO_SUB1200=MIN(TOTALE_VOLUM_NO_SUB, 1200000);
		double TVOLMIN_NO_SUB1300=MIN(TOTALE_VOLUM_NO_SUB, 1300000);
		double TVOLMIN_NO_SUB1400=MIN(TOTALE_VOLUM_NO_SUB, 1400000);
		double TVOLMIN_NO_SUB1500=MIN(TOTALE_VOLUM_NO_SUB, 1500000);
		double TVOLMIN_NO_SUB1600=MIN(TOTALE_VOLUM_NO_SUB, 1600000);
		double TVOLMIN_NO_SUB1800=MIN(TOTALE_VOLUM_NO_SUB, 1800000);
		double TVOLMIN_NO_SUB200=MIN(TOTALE_VOLUM_NO_SUB, 200000);
		double TVOLMIN_NO_SUB2000=MIN(TOTALE_VOLUM_NO_SUB, 2000000);
		double TVOLMIN_NO_SUB2200=MIN(TOTALE_VOLUM_NO_SUB, 2200000);
		double TVOLMIN_NO_SUB250=MIN(TOTALE_VOLUM_NO_SUB, 250000);
		double TVOLMIN_NO_SUB2500=MIN(TOTALE_VOLUM_NO_SUB, 2500000);
		double TVOLMIN_NO_SUB2800=MIN(TOTALE_VOLUM_NO_SUB, 2800000);
		double TVOLMIN_NO_SUB300=MIN(TOTALE_VOLUM_NO_SUB, 300000);
		double TVOLMIN_NO_SUB3000=MIN(TOTALE_VOLUM_NO_SUB, 3000000);
		double TVOLMIN_NO_SUB3400=MIN(TOTALE_VOLUM_NO_SUB, 3400000);
		double TVOLMIN_NO_SUB350=MIN(TOTALE_VOLUM_NO_SUB, 350000);
		double TVOLMIN_NO_SUB400=MIN(TOTALE_VOLUM_NO_SUB, 400000);
		double TVOLMIN_NO_SUB4000=MIN(TOTALE_VOLUM_NO_SUB, 4000000);
		double TVOLMIN_NO_SUB450=MIN(TOTALE_VOLUM_NO_SUB, 450000);
		double TVOLMIN_NO_SUB500=MIN(TOTALE_VOLUM_NO_SUB, 500000);
		double TVOLMIN_NO_SUB600=MIN(TOTALE_VOLUM_NO_SUB, 600000);
		double TVOLMIN_NO_SUB700=MIN(TOTALE_VOLUM_NO_SUB, 700000);
		double TVOLMIN_NO_SUB800=MIN(TOTALE_VOLUM_NO_SUB, 800000); 
		double TVOLMIN_NO_SUB820=MIN(TOTALE_VOLUM_NO_SUB, 820000);
		double TVOLMIN_NO_SUB900=MIN(TOTALE_VOLUM_NO_SUB, 900000);


		// Z01101 to Z01801 are the percentage fields summed into QZ_AREA_NORD_P; they are later
		// divided by 100, so they are on a 0 to 100 scale.
		double Z01101 = getDoubleValue("Z01101");
		double Z01201 = getDoubleValue("Z01201");
		double Z01301 = getDoubleValue("Z01301");
		double Z01401 = getDoubleValue("Z01401");
		double Z01501 = getDoubleValue("Z01501");
		double Z01601 = getDoubleValue("Z01601");
		double Z01701 = getDoubleValue("Z01701");
		double Z01801 = getDoubleValue("Z01801");

//		compute QZ_AREA_NORD_P = Z01101+Z01201+Z01301+Z01401+Z01501+Z01601+Z01701+Z01801.
		double QZ_AREA_NORD_P = Z01101+Z01201+Z01301+Z01401+Z01501+Z01601+Z01701+Z01801;


		// Four fields make up the centre share.
		double Z01901 = getDoubleValue("Z01901");
		double Z02001 = getDoubleValue("Z02001");
		double Z02101 = getDoubleValue("Z02101");
		double Z02201 = getDoubleValue("Z02201");

//		compute QZ_AREA_CENTRO_P = Z01901+Z02001+Z02101+Z02201.
		double QZ_AREA_CENTRO_P = Z01901+Z02001+Z02101+Z02201;


		// Eight fields make up the south-and-islands share.
		double Z02301 = getDoubleValue("Z02301");
		double Z02401 = getDoubleValue("Z02401");
		double Z02501 = getDoubleValue("Z02501");
		double Z02601 = getDoubleValue("Z02601");
		double Z02701 = getDoubleValue("Z02701");
		double Z02801 = getDoubleValue("Z02801");
		double Z02901 = getDoubleValue("Z02901");
		double Z03001 = getDoubleValue("Z03001");

//		compute QZ_AREA_SUDISOLE_P = Z02301+Z02401+Z02501+Z02601+Z02701+Z02801+Z02901+Z03001.
		double QZ_AREA_SUDISOLE_P = Z02301+Z02401+Z02501+Z02601+Z02701+Z02801+Z02901+Z03001;
	
		// The centre and south shares are added for the mixed-area products below.
		double QZ_AREA_CENTRO_SUDISOLE_P=QZ_AREA_CENTRO_P+QZ_AREA_SUDISOLE_P;	

//compute AREA_VOL_NO_SUB1000N = TVOLMIN_NO_SUB1000*(QZ_AREA_NORD_P)/100.
//compute AREA_VOL_NO_SUB1100C_SUDIS = TVOLMIN_NO_SUB1100*(QZ_AREA_CENTRO_SUDISOLE_P)/100.
//compute AREA_VOL_NO_SUB1300SUDISOLE = TVOLMIN_NO_SUB1300*(QZ_AREA_SUDISOLE_P)/100.
//compute AREA_VOL_NO_SUB1400C_SUDIS = TVOLMIN_NO_SUB1400*(QZ_AREA_CENTRO_SUDISOLE_P)/100.
//compute AREA_VOL_NO_SUB1400N = TVOLMIN_NO_SUB1400*(QZ_AREA_NORD_P)/100.
//compute AREA_VOL_NO_SUB1500N = TVOLMIN_NO_SUB1500*(QZ_AREA_NORD_P)/100.
//compute AREA_VOL_NO_SUB1500SUDISOLE = TVOLMIN_NO_SUB1500*(QZ_AREA_SUDISOLE_P)/100.
//compute AREA_VOL_NO_SUB1600C_SUDIS = TVOLMIN_NO_SUB1600*(QZ_AREA_CENTRO_SUDISOLE_P)/100.
//compute AREA_VOL_NO_SUB1800C_SUDIS = TVOLMIN_NO_SUB1800*(QZ_AREA_CENTRO_SUDISOLE_P)/100.
//compute AREA_VOL_NO_SUB2000C = TVOLMIN_NO_SUB2000*(QZ_AREA_CENTRO_P)/100.
//compute AREA_VOL_NO_SUB2000C_SUDIS = TVOLMIN_NO_SUB2000*(QZ_AREA_CENTRO_SUDISOLE_P)/100.
//compute AREA_VOL_NO_SUB2000SUDISOLE = TVOLMIN_NO_SUB2000*(QZ_AREA_SUDISOLE_P)/100.
//compute AREA_VOL_NO_SUB2500C_SUDIS = TVOLMIN_NO_SUB2500*(QZ_AREA_CENTRO_SUDISOLE_P)/100.
//compute AREA_VOL_NO_SUB2800N = TVOLMIN_NO_SUB2800*(QZ_AREA_NORD_P)/100.
//compute AREA_VOL_NO_SUB3400C_SUDIS = TVOLMIN_NO_SUB3400*(QZ_AREA_CENTRO_SUDISOLE_P)/100.
//compute AREA_VOL_NO_SUB820N = TVOLMIN_NO_SUB820*(QZ_AREA_NORD_P)/100.

		double AREA_VOL_NO_SUB1000N = TVOLMIN_NO_SUB1000*(QZ_AREA_NORD_P)/100.0;
		// Each area variable is a capped volume times an area percentage over 100; a capped volume
		// of 1,000,000 with a north share of 40 gives 400,000.
		double AREA_VOL_NO_SUB1100C_SUDIS = TVOLMIN_NO_SUB1100*(QZ_AREA_CENTRO_SUDISOLE_P)/100.0;
		double AREA_VOL_NO_SUB1300SUDISOLE = TVOLMIN_NO_SUB1300*(QZ_AREA_SUDISOLE_P)/100.0;
		double AREA_VOL_NO_SUB1400C_SUDIS = TVOLMIN_NO_SUB1400*(QZ_AREA_CENTRO_SUDISOLE_P)/100.0;
		double AREA_VOL_NO_SUB1400N = TVOLMIN_NO_SUB1400*(QZ_AREA_NORD_P)/100.0;
		double AREA_VOL_NO_SUB1500N = TVOLMIN_NO_SUB1500*(QZ_AREA_NORD_P)/100.0;
		double AREA_VOL_NO_SUB1500SUDISOLE = TVOLMIN_NO_SUB1500*(QZ_AREA_SUDISOLE_P)/100.0;
		double AREA_VOL_NO_SUB1600C_SUDIS = TVOLMIN_NO_SUB1600*(QZ_AREA_CENTRO_SUDISOLE_P)/100.0;
		double AREA_VOL_NO_SUB1800C_SUDIS = TVOLMIN_NO_SUB1800*(QZ_AREA_CENTRO_SUDISOLE_P)/100.0;
		double AREA_VOL_NO_SUB2000C = TVOLMIN_NO_SUB2000*(QZ_AREA_CENTRO_P)/100.0;
		double AREA_VOL_NO_SUB2000C_SUDIS = TVOLMIN_NO_SUB2000*(QZ_AREA_CENTRO_SUDISOLE_P)/100.0;
		double AREA_VOL_NO_SUB2000SUDISOLE = TVOLMIN_NO_SUB2000*(QZ_AREA_SUDISOLE_P)/100.0;
		double AREA_VOL_NO_SUB2500C_SUDIS = TVOLMIN_NO_SUB2500*(QZ_AREA_CENTRO_SUDISOLE_P)/100.0;
		double AREA_VOL_NO_SUB2800N = TVOLMIN_NO_SUB2800*(QZ_AREA_NORD_P)/100.0;
		double AREA_VOL_NO_SUB3400C_SUDIS = TVOLMIN_NO_SUB3400*(QZ_AREA_CENTRO_SUDISOLE_P)/100.0;
		double AREA_VOL_NO_SUB820N = TVOLMIN_NO_SUB820*(QZ_AREA_NORD_P)/100.0;


		// CVPROD_POS_EURO feeds the 0.96 power, CVPROSE_POS_EURO and TOT_COSTI below.
		CVPROD cvProd = new CVPROD(posizione);
		// QCD_VEN_INDUS_P below is C01801's share of the six-field total, with 0 for a zero total;
		// C01801=20 out of 100 gives 0.2.
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
 
//		compute QCD_VEN_INDUS_P = C01801/(C01801+C01901+C02001+C02101+C02201+C02301).
		double QCD_VEN_INDUS_P=(C01801+C01901+C02001+C02101+C02201+C02301)>0 ? (C01801)/(C01801+C01901+C02001+C02101+C02201+C02301) : 0.0;
		
//		compute CVPROD_POS_EURO_096	=CVPROD_POS_EURO**0.96.
		double CVPROD_POS_EURO_096=Math.pow(CVPROD_POS_EURO , 0.96);
//		compute CVPROSE_POS_EURO	= CVPROD_POS_EURO + CE_SERVIZI_EURO.
		double CVPROSE_POS_EURO= CVPROD_POS_EURO + CE_SERVIZI_EURO;

		// D01101 is subtracted from product plus services costs, floored at 0; 80,000 + 20,000 −
		// 30,000 gives CVPROSE_C = 70,000. The same field becomes QCD_SPS_CARBURANTE_EURO further
		// down.
		double D01101 = getDoubleValue("D01101");
//		compute CVPROSE_C	= max(CVPROSE_POS_EURO-D01101,0).
		double CVPROSE_C	= max(CVPROSE_POS_EURO-D01101, 0.0);

//		compute MAND_VOL_NO_SUB1000IND = TVOLMIN_NO_SUB1000*QCD_VEN_INDUS_P	.
//		compute MAND_VOL_NO_SUB1100IND = TVOLMIN_NO_SUB1100*QCD_VEN_INDUS_P	.
//		compute MAND_VOL_NO_SUB1300IND = TVOLMIN_NO_SUB1300*QCD_VEN_INDUS_P.
//		compute MAND_VOL_NO_SUB1500IND = TVOLMIN_NO_SUB1500*QCD_VEN_INDUS_P.
//		compute MAND_VOL_NO_SUB1800IND = TVOLMIN_NO_SUB1800*QCD_VEN_INDUS_P.
//		compute MAND_VOL_NO_SUB2000IND = TVOLMIN_NO_SUB2000*QCD_VEN_INDUS_P.
//		compute MAND_VOL_NO_SUB2800IND = TVOLMIN_NO_SUB2800*QCD_VEN_INDUS_P.
//		compute MAND_VOL_NO_SUB3400IND = TVOLMIN_NO_SUB3400*QCD_VEN_INDUS_P.
//		compute MAND_VOL_NO_SUB820IND = TVOLMIN_NO_SUB820*QCD_VEN_INDUS_P.

		double MAND_VOL_NO_SUB1000IND = TVOLMIN_NO_SUB1000*QCD_VEN_INDUS_P;
		// Each mandate volume is a capped volume times the industrial share; 1,000,000 × 0.2 gives
		// 200,000. A zero volume total zeroes the share and so all nine values.
		double MAND_VOL_NO_SUB1100IND = TVOLMIN_NO_SUB1100*QCD_VEN_INDUS_P;
		double MAND_VOL_NO_SUB1300IND = TVOLMIN_NO_SUB1300*QCD_VEN_INDUS_P;
		double MAND_VOL_NO_SUB1500IND = TVOLMIN_NO_SUB1500*QCD_VEN_INDUS_P;
		double MAND_VOL_NO_SUB1800IND = TVOLMIN_NO_SUB1800*QCD_VEN_INDUS_P;
		double MAND_VOL_NO_SUB2000IND = TVOLMIN_NO_SUB2000*QCD_VEN_INDUS_P;
		double MAND_VOL_NO_SUB2800IND = TVOLMIN_NO_SUB2800*QCD_VEN_INDUS_P;
		double MAND_VOL_NO_SUB3400IND = TVOLMIN_NO_SUB3400*QCD_VEN_INDUS_P;
		double MAND_VOL_NO_SUB820IND = TVOLMIN_NO_SUB820*QCD_VEN_INDUS_P;

//	compute QCD_SPS_CARBURANTE_EURO	 = D01101.
//	compute QCD_SPS_CARBURANTE_EURO_096	=QCD_SPS_CARBURANTE_EURO**0.96.
//	compute SERVIZI_SPS_DIP_EURO = CE_SPS_DIP_EURO + CE_SERVIZI_EURO.


		double QCD_SPS_CARBURANTE_EURO = D01101;
		// Math.pow with the fractional exponent 0.96 returns NaN for a negative base, so this and
		// the other 0.96 powers depend on their inputs not being negative.
		double QCD_SPS_CARBURANTE_EURO_096=Math.pow(QCD_SPS_CARBURANTE_EURO, 0.96);
		double SERVIZI_SPS_DIP_EURO = CE_SPS_DIP_EURO + CE_SERVIZI_EURO;


//		calcolo codici finanziari aggiuntivi per le differenziali col dettaglio REGIONALE


		String[] percentualiSuiRicavi = {
		         "Z01101", 	"Z01201", 	"Z01301", 	"Z01401", 
		         "Z01501", 	"Z01601", 	"Z01701", 	"Z01801",
		         "Z01901", 	"Z02001", 	"Z02101", 	"Z02201", 	
		         "Z02301", 	"Z02401", 	"Z02501", 	"Z02601",
		         "Z02701", 	"Z02801", 	"Z02901", 	"Z03001"
		  };
		

		// The twenty percentage codes above and these twenty codes have the same length and line
		// up entry by entry as listed; keep them in step when editing either one.
		String[] codici = {
				"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "15", "13", "14", "16", "17", "18", "19", "20"
				};


		// The regional differential is read from the income file named by SystemPath, using the
		// two arrays, two further Z fields and the integer 4, and is then used only as the
		// multiplier of SOCI_COL_REDD.
		double df2red = getSommaDifferenzialiRegionali(SystemPath.FILE_DIFFERENZIALI_REGIONALE_REDDITO, percentualiSuiRicavi, codici, new String[]{ "Z03101", "Z03201" }, 4);


		
		// These partner and collaborator fields, with X00301 and the month weighting, feed
		// SOCI_COL_REDD.
		double A01002 = getDoubleValue("A01002");
		double A00701 = getDoubleValue("A00701");
		double A01102 = getDoubleValue("A01102");
		double A00902 = getDoubleValue("A00902");
		double X00301 = getDoubleValue("X00301");
		double A00702 = getDoubleValue("A00702");
		double A00802 = getDoubleValue("A00802");

		// pond is the same month weighting used for ADD_N in getAD, and here it is subtracted from
		// the partner percentages.
		double pond=getPonderazioneMesi();
		

//	COMPUTE SOCI_COL_REDD=
//	(max((A01002+A01102)/100-1*pond ,0) + A00902/100 + 
//	max(((A00702*(1-(X00301/A00701))) /100),0) + A00802*(1/100))*df2red.

		double SOCI_COL_REDD=(A00701>0)
				?	(MAX((A01002+A01102)/100.0-1.0*pond ,0) + A00902/100.0 + 
						MAX(( (A00702- (X00301*A00702)/A00701 )/100),0) + A00802/100.0)*df2red
		: (MAX((A01002+A01102)/100.0-1.0*pond ,0) + A00902/100.0 + 
				(A00702+A00802)/100.0 )*df2red
		;


//	COMPUTE TOT_COSTI =      CVPROD_POS_EURO + CE_SERVIZI_EURO + ALTS_CAN_OMAG_LIB_SPS_EURO.
		double TOT_COSTI =      CVPROD_POS_EURO + CE_SERVIZI_EURO + ALTS_CAN_OMAG_LIB_SPS_EURO;
//	COMPUTE TOT_COSTI_096=TOT_COSTI**0.96.
		double TOT_COSTI_096=Math.pow(TOT_COSTI, 0.96);
//	COMPUTE TOT_COSTI_POS_D  =      CVPROSE_C + ALTS_CAN_OMAG_LIB_SPS_EURO.
		double TOT_COSTI_POS_D  =      CVPROSE_C + ALTS_CAN_OMAG_LIB_SPS_EURO;
//	COMPUTE TOT_COSTI_POS_D_096=TOT_COSTI_POS_D**0.96.
		double TOT_COSTI_POS_D_096=Math.pow(TOT_COSTI_POS_D, 0.96);



		// TOT_COSTI uses product plus services costs, while TOT_COSTI_POS_D uses CVPROSE_C, which
		// is net of D01101 and floored at 0. In SOCI_COL_REDD the A00701>0 test avoids dividing by
		// zero: with A00702=100, X00301=50 and A00701=100 that term is 0.5, and with A00701=0 the
		// X00301 factor is dropped and (A00702+A00802)/100 is used. For example, A01002=150,
		// A01102=0 and pond=1 give 0.5 from the first term. In this vector index 35 holds
		// SOCI_COL_REDD and index 36 holds TOT_COSTI.
		variabiliReg.add(Double.valueOf(ALTS_CAN_OMAG_LIB_EURO));
		variabiliReg.add(Double.valueOf(ALTS_CAN_OMAG_LIB_SPS_EURO));
		variabiliReg.add(Double.valueOf(AL_COSTI_SPS_EURO));
		variabiliReg.add(Double.valueOf(AL_COSTI_SPS_EURO_096));
		variabiliReg.add(Double.valueOf(AREA_VOL_NO_SUB1000N));
		variabiliReg.add(Double.valueOf(AREA_VOL_NO_SUB1100C_SUDIS));
		variabiliReg.add(Double.valueOf(AREA_VOL_NO_SUB1300SUDISOLE));
		variabiliReg.add(Double.valueOf(AREA_VOL_NO_SUB1400C_SUDIS));
		variabiliReg.add(Double.valueOf(AREA_VOL_NO_SUB1400N));
		variabiliReg.add(Double.valueOf(AREA_VOL_NO_SUB1500N));
		variabiliReg.add(Double.valueOf(AREA_VOL_NO_SUB1500SUDISOLE));
		variabiliReg.add(Double.valueOf(AREA_VOL_NO_SUB1600C_SUDIS));
		variabiliReg.add(Double.valueOf(AREA_VOL_NO_SUB1800C_SUDIS));
		variabiliReg.add(Double.valueOf(AREA_VOL_NO_SUB2000C));
		variabiliReg.add(Double.valueOf(AREA_VOL_NO_SUB2000C_SUDIS));
		variabiliReg.add(Double.valueOf(AREA_VOL_NO_SUB2000SUDISOLE));
		variabiliReg.add(Double.valueOf(AREA_VOL_NO_SUB2500C_SUDIS));
		variabiliReg.add(Double.valueOf(AREA_VOL_NO_SUB2800N));
		variabiliReg.add(Double.valueOf(AREA_VOL_NO_SUB3400C_SUDIS));
		variabiliReg.add(Double.valueOf(AREA_VOL_NO_SUB820N));
		variabiliReg.add(Double.valueOf(CVPROD_POS_EURO));
		variabiliReg.add(Double.valueOf(CVPROD_POS_EURO_096));
		variabiliReg.add(Double.valueOf(CVPROSE_C));
		variabiliReg.add(Double.valueOf(MAND_VOL_NO_SUB1000IND));
		variabiliReg.add(Double.valueOf(MAND_VOL_NO_SUB1100IND));
		variabiliReg.add(Double.valueOf(MAND_VOL_NO_SUB1300IND));
		variabiliReg.add(Double.valueOf(MAND_VOL_NO_SUB1500IND));
		variabiliReg.add(Double.valueOf(MAND_VOL_NO_SUB1800IND));
		variabiliReg.add(Double.valueOf(MAND_VOL_NO_SUB2000IND));
		variabiliReg.add(Double.valueOf(MAND_VOL_NO_SUB2800IND));
		variabiliReg.add(Double.valueOf(MAND_VOL_NO_SUB3400IND));
		variabiliReg.add(Double.valueOf(MAND_VOL_NO_SUB820IND));
		variabiliReg.add(Double.valueOf(QCD_SPS_CARBURANTE_EURO));
		variabiliReg.add(Double.valueOf(QCD_SPS_CARBURANTE_EURO_096));
		variabiliReg.add(Double.valueOf(SERVIZI_SPS_DIP_EURO));
		variabiliReg.add(Double.valueOf(SOCI_COL_REDD));
		variabiliReg.add(Double.valueOf(TOT_COSTI));
		variabiliReg.add(Double.valueOf(TOT_COSTI_096));
		variabiliReg.add(Double.valueOf(TOT_COSTI_POS_D));
		variabiliReg.add(Double.valueOf(TOT_COSTI_POS_D_096));
		variabiliReg.add(Double.valueOf(TVOLMIN_NO_SUB1000));
		variabiliReg.add(Double.valueOf(TVOLMIN_NO_SUB10000));
		variabiliReg.add(Double.valueOf(TVOLMIN_NO_SUB1100));
		variabiliReg.add(Double.valueOf(TVOLMIN_NO_SUB1200));
		variabiliReg.add(Double.valueOf(TVOLMIN_NO_SUB1300));
		variabiliReg.add(Double.valueOf(TVOLMIN_NO_SUB1400));
		variabiliReg.add(Double.valueOf(TVOLMIN_NO_SUB1500));
		variabiliReg.add(Double.valueOf(TVOLMIN_NO_SUB1600));
		variabiliReg.add(Double.valueOf(TVOLMIN_NO_SUB1800));
		variabiliReg.add(Double.valueOf(TVOLMIN_NO_SUB200));
		variabiliReg.add(Double.valueOf(TVOLMIN_NO_SUB2000));
		variabiliReg.add(Double.valueOf(TVOLMIN_NO_SUB2200));
		variabiliReg.add(Double.valueOf(TVOLMIN_NO_SUB250));
		variabiliReg.add(Double.valueOf(TVOLMIN_NO_SUB2500));
		variabiliReg.add(Double.valueOf(TVOLMIN_NO_SUB2800));
		variabiliReg.add(Double.valueOf(TVOLMIN_NO_SUB300));
		variabiliReg.add(Double.valueOf(TVOLMIN_NO_SUB3000));
		variabiliReg.add(Double.valueOf(TVOLMIN_NO_SUB3400));
		variabiliReg.add(Double.valueOf(TVOLMIN_NO_SUB350));
		variabiliReg.add(Double.valueOf(TVOLMIN_NO_SUB400));
		variabiliReg.add(Double.valueOf(TVOLMIN_NO_SUB4000));
		variabiliReg.add(Double.valueOf(TVOLMIN_NO_SUB450));
		variabiliReg.add(Double.valueOf(TVOLMIN_NO_SUB500));
		variabiliReg.add(Double.valueOf(TVOLMIN_NO_SUB600));
		variabiliReg.add(Double.valueOf(TVOLMIN_NO_SUB700));
		variabiliReg.add(Double.valueOf(TVOLMIN_NO_SUB800));
		variabiliReg.add(Double.valueOf(TVOLMIN_NO_SUB820));
		variabiliReg.add(Double.valueOf(TVOLMIN_NO_SUB900));
	
		
		
		// Returns all 68 values, and a new vector on each call.
		return variabiliReg;
	}

	@Override
	public String[] getDescrizioniGruppiOmogenei()
	{
		// Returns a new array of 34 labels on each call; they are not in alphabetical order, so
		// any code that matches them by position depends on this exact sequence.
		return new String[]{
				"Procacciatori d'affari",
				"Intermediari del commercio del comparto servizi alle imprese e consulenza",
				"Agenti monomandatari del comparto profumeria",
				"Agenti monomandatari del comparto foto ottica",
				"Agenti distributori e/o con deposito",
				"Agenti monomandatari del comparto editoria",
				"Agenti monomandatari",
				"Subagenti",
				"Agenti plurimandatari del comparto oreficeria, argenteria e orologeria",
				"Agenti monomandatari del comparto oreficeria, argenteria e orologeria",
				"Agenti in tentata vendita",
				"Agenti monomandatari del comparto farmaceutico, erboristico e articoli sanitari",
				"Agenti plurimandatari del comparto carta, cartotecnica e cancelleria",
				"Procacciatori d'affari del comparto telecomunicazioni",
				"Agenti monomandatari del comparto elettrodomestici ed elettronica di consumo",
				"Agenzie plurimandatari del comparto pubblicitario",
				"Intermediari del commercio del comparto ambientale",
				"Intermediari del commercio del comparto giocattoli e articoli per bambini",
				"Agenti monomandatari del comparto pubblicitario",
				"Agenti plurimandatari del comparto elettrodomestici ed elettronica di consumo",
				"Agenti monomandatari del comparto apparecchi fisioelettromedicali, strumenti di laboratorio e medico diagnostici",
				"Agenti monomandatari del comparto carta, cartotecnica e cancelleria",
				"Intermediari di servizi finanziari e assicurativi",
				"Agenti plurimandatari del comparto profumeria",
				"Commissionari",
				"Agenti plurimandatari del comparto farmaceutico, erboristico e articoli sanitari",
				"Agenti plurimandatari",
				"Mediatori",
				"Agenti plurimandatari del comparto apparecchi fisioelettromedicali, strumenti di laboratorio e medico diagnostici",
				"Agenzie di rappresentanza",
				"Agenti plurimandatari del comparto foto ottica",
				"Agenti plurimandatari del comparto telecomunicazioni",
				"Agenti plurimandatari del comparto editoria",
				"Agenti monomandatari del comparto telecomunicazioni"
		};
	}


	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante()
	{
		// The discriminant strategy gets this instance, so it can call back into getAD and the
		// other inherited accessors.
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}


	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione()
	{
		// The regression matrix loader also gets this instance.
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}


	@Override
	public CaricatoreVentili getModuloCaricatoreVentili()
	{
		// The ventili loader is built the same way, around this calculation.
		return new CaricatoreVentiliDirettoConCrisi(this);
	}

	
	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi()
	{
		// The aggi saving and calculability strategies take no constructor arguments.
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}


	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili()
	{
		// Paired with the saving module above; both come from the same 2013 specification package.
		return new AggiCalcolabiliSpecificaTecnicaAggi2013();
	}


	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo()
	{
		// Only the coefficient module among the aggi strategies receives this instance.
		return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
	}


	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori()
	{
		// The value-splitting method is stateless here and is created new on each call.
		return new MetodologiaScorporaValoriNoApprox();
	}


	@Override
	protected TipologiaScorporo getTipologiaScorporo()
	{
		// The fixed split type returned here goes with the progressive list below.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}


	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare()
	{
		// Returns the single progressive 36; with 0-based counting it falls on TOT_COSTI in the
		// getRegressione vector, and with 1-based counting on SOCI_COL_REDD, so inserting or
		// removing adds there changes what it points to.
		return new int[] {36};
	}
}
