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
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.TOTSER_CAN_OMAG_LIB;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA16;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Implementazione specifica per il calcolo del discriminante e delle equazioni di regressione.
 * Qui avverranno tutte le modifiche e modulazioni con i parametri necessarie ad ogni diverso calcolo.
 *
 */
public class CalcoloWD18U extends Calcolo {
	
	/** Costruisce l'oggetto per il calcolo effettivo di discriminante e regressione.
	 * @param posizione La posizione dati da cui far partire il calcolo
	 * @throws Lancia un'eccezione alla minima imprevisione.
	 */
	public CalcoloWD18U(final Hashtable<String,Object> posizione) throws Exception {
		super(posizione);
	}

	/** Carica il vettore delle variabili per l'analisi discriminante.
	 * @return Le variabili del discriminante nell'ordine giusto
	 * @throws Lancia un'eccezione in caso di problemi.
	 */
	@Override
	public Vector<Double> getAD() throws Exception {
		final Vector<Double> variabiliAD = new Vector<Double>();
		final double D00301 = getDoubleValue("D00301");
		final double D01401 = getDoubleValue("D01401");
		final double D01701 = getDoubleValue("D01701");
		final double D01801 = getDoubleValue("D01801");
		final double D02401 = getDoubleValue("D02401");
		final double D02701 = getDoubleValue("D02701");
		final double D02801 = getDoubleValue("D02801");
		final double D02901 = getDoubleValue("D02901");
		final double D03902 = getDoubleValue("D03902");
		final double D04302 = getDoubleValue("D04302");
		final double D04801 = getDoubleValue("D04801");
		final double D05201 = getDoubleValue("D05201");
		final double D05502 = getDoubleValue("D05502");
		final double D05601 = getDoubleValue("D05601");
		final double D05602 = getDoubleValue("D05602");
		final double D05701 = getDoubleValue("D05701");
		final double D05801 = getDoubleValue("D05801");
		final double D05802 = getDoubleValue("D05802");
		final double D05901 = getDoubleValue("D05901");
		final double D06001 = getDoubleValue("D06001");
		final double D06002 = getDoubleValue("D06002");
		final double D06102 = getDoubleValue("D06102");
		final double D06201 = getDoubleValue("D06201");
		final double E02301 = getDoubleValue("E02301");
		final double D03101 = getDoubleValue("D03101");
		final double D03701 = getDoubleValue("D03701");
		final double D03301 = getDoubleValue("D03301");
		final double D03401 = getDoubleValue("D03401");
		final double D03601 = getDoubleValue("D03601");
		final double D03501 = getDoubleValue("D03501");
		final double D03801 = getDoubleValue("D03801");
		final double MERCE_EDILIZIA_P = D03101 + D03701 + D03301 + D03401 + D03601 + D03501 + D03801;
		final double D04202 = getDoubleValue("D04202");
		final double D04402 = getDoubleValue("D04402");
		final double D04102 = getDoubleValue("D04102");
		final double MERCE_ORNAM_SEMIL_P = D04202 + D04402 + D04102;
		final double D02001 = getDoubleValue("D02001");
		final double D02201 = getDoubleValue("D02201");
		final double MERCE_PORCELLANE_P = D02001 + D02201;
		
		variabiliAD.add(Double.valueOf(D00301));
		variabiliAD.add(Double.valueOf(D01401));
		variabiliAD.add(Double.valueOf(D01701));
		variabiliAD.add(Double.valueOf(D01801));
		variabiliAD.add(Double.valueOf(D02401));
		variabiliAD.add(Double.valueOf(D02701));
		variabiliAD.add(Double.valueOf(D02801));
		variabiliAD.add(Double.valueOf(D02901));
		variabiliAD.add(Double.valueOf(D03902));
		variabiliAD.add(Double.valueOf(D04302));
		variabiliAD.add(Double.valueOf(D04801));
		variabiliAD.add(Double.valueOf(D05201));
		variabiliAD.add(Double.valueOf(D05502));
		variabiliAD.add(Double.valueOf(D05601));
		variabiliAD.add(Double.valueOf(D05602));
		variabiliAD.add(Double.valueOf(D05701));
		variabiliAD.add(Double.valueOf(D05801));
		variabiliAD.add(Double.valueOf(D05802));
		variabiliAD.add(Double.valueOf(D05901));
		variabiliAD.add(Double.valueOf(D06001));
		variabiliAD.add(Double.valueOf(D06002));
		variabiliAD.add(Double.valueOf(D06102));
		variabiliAD.add(Double.valueOf(D06201));
		variabiliAD.add(Double.valueOf(E02301));
		variabiliAD.add(Double.valueOf(MERCE_EDILIZIA_P));
		variabiliAD.add(Double.valueOf(MERCE_ORNAM_SEMIL_P));
		variabiliAD.add(Double.valueOf(MERCE_PORCELLANE_P));
		
		return variabiliAD;
	}

	/** Get delle varibili per l'analisi di regressione. Calcola e costruisce il vettore.
	 * @return Il vettore delle variabili per la regressione.
	 * @throws Lancia un'eccezione in caso di problemi.
	 */
	@Override
	public Vector<Double> getRegressione() throws Exception {
		final Vector<Double> variabiliReg = new Vector<Double>();
		
		final TOTSER_CAN_OMAG_LIB totser_CAN_OMAG_LIB = new TOTSER_CAN_OMAG_LIB(posizione);
		final double TOTSER_CAN_OMAG_LIB_EURO = totser_CAN_OMAG_LIB.getTOTSER_CAN_OMAG_LIB_2();
		final CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
		final double CE_SPS_DIP_EURO = ce_SPS_DIP.getMAX_CE_SPS_DIP_EURO(true);
		final double AL_COSTI_SPS_EURO = TOTSER_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
		final CVPROD cvProd = new CVPROD(posizione);
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
		CVPROD_POS_EURO += getDoubleValue("KNMACV");
		
		final double TOT_COSTI  = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		final double COSTIMIN_30000 = MIN(TOT_COSTI, 30000);
		final double sommaDifferenzialiComunali = getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SDCOMP1, "B00101", new String[] {"B00101"}, false);
		final double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
		
		final double pond = getPonderazioneMesi();
		
		/* SOCI_COL_RETR */
		final NumeroAddettiA16 numeroAddettiA16 = new NumeroAddettiA16(posizione);
		final double SOCI_COL_N = numeroAddettiA16.getSOCI_COL_N(pond);
		final double SOCI_COL_RETR = SOCI_COL_N * df2ret;
		
		final VBS vbs = new VBS(posizione);
		final double VBS_EURO = vbs.getVBS_EURO();
		
		/* VETUSTA */
		final double Z00302 = getDoubleValue("Z00302");
		final double VETUSTA_O9 = MIN(Z00302, VBS_EURO);
		
		final double STOCK_O9_POND_03 = Math.pow(VETUSTA_O9, 0.3) * pond;
		final double STOCK_O9_POND_04 = Math.pow(VETUSTA_O9, 0.4) * pond;
		
		final double TOT_COSTI_NOSPSDIP = TOT_COSTI - CE_SPS_DIP_EURO;
		
		final double VBS_03_POND_EURO = Math.pow(MAX(VBS_EURO, 500.0), 0.3) * pond;
        final double VBS_04_POND_EURO = Math.pow(MAX(VBS_EURO, 500.0), 0.4) * pond;
        final double VBS_05_POND_EURO = Math.pow(MAX(VBS_EURO, 500.0), 0.5) * pond;
        final double VBS_06_POND_EURO = Math.pow(MAX(VBS_EURO, 500.0), 0.6) * pond;
        final double VBS_05_POND_EURO_150000 = Math.pow(MIN(MAX(VBS_EURO, 500.0), 150000.0), 0.5) * pond;
		
		variabiliReg.add(Double.valueOf(CE_SPS_DIP_EURO));
		variabiliReg.add(Double.valueOf(COSTIMIN_30000));
		variabiliReg.add(Double.valueOf(SOCI_COL_RETR));
		variabiliReg.add(Double.valueOf(STOCK_O9_POND_03));
		variabiliReg.add(Double.valueOf(STOCK_O9_POND_04));
		variabiliReg.add(Double.valueOf(TOT_COSTI));
		variabiliReg.add(Double.valueOf(TOT_COSTI_NOSPSDIP));
		variabiliReg.add(Double.valueOf(VBS_03_POND_EURO));		
		variabiliReg.add(Double.valueOf(VBS_04_POND_EURO));
		variabiliReg.add(Double.valueOf(VBS_05_POND_EURO));
		variabiliReg.add(Double.valueOf(VBS_05_POND_EURO_150000));
		variabiliReg.add(Double.valueOf(VBS_06_POND_EURO));
		
		return variabiliReg;		
	}

	/** Descrizioni dei gruppi omogenei.
	 * @return La descrizione di tutti i gruppi omogenei.
	 */
	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		return new String[] {
				"Imprese che producono articoli ornamentali e artistici e di uso domestico smaltati e decorati a mano",
				"Imprese specializzate nella realizzazione di articoli in ceramica a terzo fuoco",
				"Imprese che producono laterizi",
				"Imprese che producono prevalentemente maioliche smaltate e decorate a mano",
				"Imprese che realizzano prevalentemente articoli in porcellana decorati a mano",
				"Imprese che producono semilavorati",
				"Imprese che realizzano prevalentemente articoli in terracotta",
				"Imprese che producono prevalentemente in conto terzi articoli ornamentali ed artistici e di uso domestico",
				"Imprese terziste specializzate nel taglio e nella smussatura delle piastrelle"
		};
	}

	/** Quale modulo di gestione del calcolo del discriminante usare.
	 * @return Il modulo di calcolo con funzione di Fisher.
	 */
	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	/** Quale modulo utilizzare per caricare le matrici di regressione.
	 * @return Un modulo specifico.
	 */
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	
	/** Ritorna il modulo caricatore dei ventili.
	 * @return Il modulo da cui caricarli.
	 */
	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDirettoConCrisi(this);
	}
	
	/** Ritorna il modo di gestire il blocco degli aggi, decisi a seguito del calcolo del discriminante.
	 * @return L'implementazione per il posizionamento dei blocchi degli aggi.
	 */
	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	/** Quali aggi sono calcolabili con la specifica tecnica prevista.
	 * @return Il tipo di aggi calcolabili/treatabili previsti nel caso di specie.
	 */
	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		return new AggiCalcolabiliSpecificaTecnicaAggi2013();
	}
	
	/** Implementazione del calcolo del coefficiente scorpora.
	 * @return Un'implementazione concreta per il calcolo.
	 */
	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
	}

	/** Quale modulo di scorporatura va utilizzato.
	 * @return Un modulo di scorporatura.
	 */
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
		return new int[] {3};
	}
	
}
