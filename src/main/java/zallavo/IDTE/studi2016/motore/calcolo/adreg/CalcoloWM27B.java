/*
 * Computes one tax position's inputs for the discriminant analysis and the regressions, reading
 * declared fields from the inherited posizione table. It also supplies the descriptions of the
 * five homogeneous groups and chooses the modules the Calcolo base class uses: a Fisher
 * discriminant, a per-cluster direct regression-matrix loader, a direct ventili loader, the 2013
 * aggi modules, and a no-approximation scorporo that applies to the regression only.
 * getRegressione also changes object state through impostaTerrPonderata, so calling it has a side
 * effect beyond the list it returns.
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
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDiretto;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.ALTS_CAN_OMAG_LIB_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM27B extends Calcolo {

	/**
	 * Only hands the position table to the superclass; any exception comes from that constructor.
	 */
	public CalcoloWM27B(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Restituisce un elenco di variabili per l'analisi discriminante.
	 * @return	elenco di variabili
	 * @throws Exception
	 */
	@Override
	public Vector<Double> getAD() throws Exception {
		// Six values are added in a fixed order, so their positions in the returned vector are set
		// by the add sequence below.
		Vector<Double> variabiliAD=new Vector<Double>();
		final boolean isCodFisc=isCodFisc();
		final double pond = getPonderazioneMesi();
		final NumeroAddettiA12 numeroAddettiA12=new NumeroAddettiA12(posizione);
		final double ADD_N=numeroAddettiA12.getADD_N(pond, isCodFisc);
		// Warehouse area adds B00401, summed over all local units, to the single field B11101.
		final double CUM_MAG_MQ = getSommaUnitaLocali("B00401") + getDoubleValue("B11101");
		final double CUM_VEN_MQ = getSommaUnitaLocali("B00301");
		// The first field is scaled by the second read as a percentage, so 20000 with 60 gives
		// 12000.
		final double PESCE_FRESCO_CONGELATO = getDoubleValue("Z00101") * getDoubleValue("Z00401") / 100d;
		// Index 0 reads the first occurrence of each field in its multiple panel.
		final double B00701 = getDoubleValueQuadroMultiplo("B00701", 0);
		final double B00801 = getDoubleValueQuadroMultiplo("B00801", 0);
		final double B00901 = getDoubleValueQuadroMultiplo("B00901", 0);
		final double CTR_VEN = getUnitaLocaliCompilate(new String[]{"B00301"});
		// The flag is 1 only when exactly one unit has B00301 filled in and B00901 equals 2.
		final double ULV_LOCA_CC_SN = (CTR_VEN == 1 && B00901 == 2) ? 1 : 0;
		// With CTR_VEN 1, B00801 2 and B00701 150 the flag is 1; the same inputs with B00701 200
		// give 0.
		final double ULV_STAGIO_SN = (CTR_VEN == 1 && (B00801 == 1 || B00801 == 2) && B00701 <= 186) ? 1 : 0;
		variabiliAD.add(Double.valueOf(ADD_N));
		variabiliAD.add(Double.valueOf(CUM_MAG_MQ));
		variabiliAD.add(Double.valueOf(CUM_VEN_MQ));
		variabiliAD.add(Double.valueOf(PESCE_FRESCO_CONGELATO));
		variabiliAD.add(Double.valueOf(ULV_LOCA_CC_SN));
		variabiliAD.add(Double.valueOf(ULV_STAGIO_SN));
		return variabiliAD;
	}

	/**
	 * Restituisce un elenco di variabili per il calcolo delle Regressioni.
	 * @return	elenco di variabili
	 * @throws Exception
	 */
	@Override
	public Vector<Double> getRegressione() throws Exception {
		Vector<Double> variabiliReg=new Vector<Double>();
		final ALTS_CAN_OMAG_LIB_DIP altsCanOmagLib =new ALTS_CAN_OMAG_LIB_DIP(posizione);
		final double ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLib.getALTS_CAN_OMAG_LIB_DIP_EURO(); 
		final CE_SERVIZI ceServizi=new CE_SERVIZI(posizione);
		final double CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();
		final CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione,true);
		final double CE_SPS_DIP_EURO= ce_SPS_DIP.getMAX_CE_SPS_DIP_EURO(true);
		final CVPROD cvProd=new CVPROD(posizione);
		double CVPROD_POS_EURO= cvProd.getCVPROD_POS_EURO();
		// If KNNUCV holds "-1" (compared ignoring case), KNMACV is added to the computed value; in
		// any other case, including a missing key, the computed value is replaced by the value
		// read from KNNUCV.
		if (posizione.get("KNNUCV")!=null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
			CVPROD_POS_EURO+=getDoubleValue("KNMACV");
		else
			CVPROD_POS_EURO=getDoubleValue("KNNUCV");
		// The code uses elements 0 and 3 of the returned array, so it needs at least four
		// elements.
		final double[] TERPOND = getClustersTerritoriali(SystemPath.FILE_COMTR, new String[]{"B00101"}, false, false);
		final double n1 = TERPOND[0];
		final double n4 = TERPOND[3];
		final double n = getUnitaLocaliCompilate(new String[]{"B00101"});
		// Stores the weighted territorial array on the object before the remaining values are
		// computed.
		impostaTerrPonderata(TERPOND);
		// Gives the share of CVPROD that falls to units in territorial clusters 1 and 4: 10000
		// with n1 1, n4 1 and n 4 gives 5000; with n equal to 0 the result is 0 and no division
		// happens.
		final double CVP_CC14= (n != 0) ? CVPROD_POS_EURO*( (n1+n4) / n) : 0;
		final double TOTSER_CAN_OMAG_LIB_EURO=CE_SERVIZI_EURO+ALTS_CAN_OMAG_LIB_EURO;
		final double TOT_COSTI=CVPROD_POS_EURO+TOTSER_CAN_OMAG_LIB_EURO+CE_SPS_DIP_EURO;
		final double TOT_COSTI_NOSPSDIP=TOT_COSTI-CE_SPS_DIP_EURO;
		// Adding 10 keeps the argument of log10 positive when costs are zero, which gives 1; costs
		// of 90 give log10(100) = 2.
		final double TOT_COSTI_LOG=Math.log10(TOT_COSTI+10.0);
		double prodottoDifferenzialiComunali = getProdottoDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_COMUNALE_REDDITO, "B00101", new String[]{"B00301"}, "B00301");
		final double denominatore=getSommaUnitaLocali("B00301");
		// The municipal product is divided by the total B00301 sum and rounded to 4 decimals with
		// roundSas8.
		final double df2red=CalcoliUtili.roundSas8((prodottoDifferenzialiComunali/denominatore),4);
		final VBS vbs=new VBS(posizione);
		final double VBS_EURO=vbs.getVBS_EURO();
		final double pond = getPonderazioneMesi();
		// With VBS 10000 and pond 1, the three powers are about 15.85, 39.81 and 100.
		final double VBS_03_POND_EURO=Math.pow(VBS_EURO, 0.3)*pond;
		final double VBS_04_POND_EURO=Math.pow(VBS_EURO, 0.4)*pond;
		final double VBS_05_POND_EURO=Math.pow(VBS_EURO, 0.5)*pond;
		// The two REDD values scale their base by the same rounded df2red ratio.
		final double VBS_03_REDD=VBS_03_POND_EURO*df2red;
		final double LOG_TOTCOSTI_REDD=TOT_COSTI_LOG*df2red;
		// Thirteen values are added in the order below, and their positions in the returned vector
		// follow that order.
		variabiliReg.add(Double.valueOf(ALTS_CAN_OMAG_LIB_EURO));
		variabiliReg.add(Double.valueOf(CE_SERVIZI_EURO));
		variabiliReg.add(Double.valueOf(CE_SPS_DIP_EURO));
		variabiliReg.add(Double.valueOf(CVPROD_POS_EURO));
		variabiliReg.add(Double.valueOf(CVP_CC14));
		variabiliReg.add(Double.valueOf(LOG_TOTCOSTI_REDD));
		variabiliReg.add(Double.valueOf(TOTSER_CAN_OMAG_LIB_EURO));
		variabiliReg.add(Double.valueOf(TOT_COSTI));
		variabiliReg.add(Double.valueOf(TOT_COSTI_NOSPSDIP));
		variabiliReg.add(Double.valueOf(VBS_03_POND_EURO));
		variabiliReg.add(Double.valueOf(VBS_03_REDD));
		variabiliReg.add(Double.valueOf(VBS_04_POND_EURO));
		variabiliReg.add(Double.valueOf(VBS_05_POND_EURO));
		return variabiliReg;
	}

	/**
	 * Restituisce le descrizioni dei gruppi omogenei
	 * @return	elenco delle descrizioni dei gruppi omogenei
	 */
	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		// Five descriptions are returned, and their index in the array follows the literal order.
		return new String[] { "Punti vendita con offerta costituita per lo più da pesce fresco e surgelato e/o congelato",
				              "Punti vendita di più grandi dimensioni",
				              "Punti vendita generalmente localizzati in centri commerciali al dettaglio",
				              "Punti vendita tradizionali",
				              "Punti vendita stagionali"};
	}

	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		// The Fisher discriminant receives this object and runs over the values from getAD.
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		// The regression-matrix loader works per cluster and also receives this object.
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
		// Values are split without approximation.
		return new MetodologiaScorporaValoriNoApprox();
	}

	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		// Scorporo applies only to the regression step.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return null;
	}
}
