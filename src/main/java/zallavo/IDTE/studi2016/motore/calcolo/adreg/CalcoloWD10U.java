/*
 * Computes the two input vectors of a model from the position table passed to the Calcolo base,
 * and names the modules that process them. getAD reads 39 fields directly and appends a flag
 * derived from C00501. getRegressione combines cost, production-value, contributor and VBS
 * helpers, all built over the same table, into 11 derived measures. The remaining methods return
 * six group descriptions, a new strategy object per call for discriminant, matrix, ventile loading
 * and aggi handling, and a regression-only scorporo on progressive 4.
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
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.TOTSER_CAN_OMAG_LIB;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA15;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWD10U extends Calcolo {
	
	public CalcoloWD10U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Builds a fresh Vector on each call from 39 position fields, read with getDoubleValue in a
	 * fixed order, then one derived flag, for 40 entries in all. The order of the add calls fixes
	 * each entry's index, so inserting or reordering a line shifts every later index.
	 */
	public Vector getAD() throws Exception {
		Vector variabiliAD = new Vector();
		
		double C00201 = this.getDoubleValue("C00201"); 
		double C00601 = this.getDoubleValue("C00601"); 
		double C00801 = this.getDoubleValue("C00801"); 
		double D00401 = this.getDoubleValue("D00401"); 
		double D00801 = this.getDoubleValue("D00801"); 
		double D01101 = this.getDoubleValue("D01101"); 
		double D01102 = this.getDoubleValue("D01102"); 
		double D01201 = this.getDoubleValue("D01201"); 
		double D01301 = this.getDoubleValue("D01301"); 
		double D01302 = this.getDoubleValue("D01302"); 
		double D01303 = this.getDoubleValue("D01303"); 
		double D01401 = this.getDoubleValue("D01401"); 
		double D01502 = this.getDoubleValue("D01502"); 
		double D01503 = this.getDoubleValue("D01503"); 
		double D01602 = this.getDoubleValue("D01602"); 
		double D01603 = this.getDoubleValue("D01603"); 
		double D01702 = this.getDoubleValue("D01702"); 
		double D01703 = this.getDoubleValue("D01703"); 
		double D01901 = this.getDoubleValue("D01901"); 
		double D02001 = this.getDoubleValue("D02001"); 
		double D02003 = this.getDoubleValue("D02003"); 
		double D02101 = this.getDoubleValue("D02101"); 
		double D02102 = this.getDoubleValue("D02102"); 
		double D02103 = this.getDoubleValue("D02103"); 
		double D02301 = this.getDoubleValue("D02301"); 
		double D02302 = this.getDoubleValue("D02302"); 
		double D02303 = this.getDoubleValue("D02303"); 
		double D02401 = this.getDoubleValue("D02401"); 
		double D02402 = this.getDoubleValue("D02402"); 
		double D02501 = this.getDoubleValue("D02501"); 
		double D02502 = this.getDoubleValue("D02502"); 
		double D02503 = this.getDoubleValue("D02503"); 
		double D02601 = this.getDoubleValue("D02601"); 
		double D02602 = this.getDoubleValue("D02602"); 
		double D02603 = this.getDoubleValue("D02603"); 
		double D03201 = this.getDoubleValue("D03201"); 
		double D03301 = this.getDoubleValue("D03301"); 
		double D03401 = this.getDoubleValue("D03401"); 
		double D03701 = this.getDoubleValue("D03701"); 
		double C00501 = this.getDoubleValue("C00501"); 
		
		// The flag is 1 only when C00501 is exactly 1.0 and 0 for any other value, including 0, 2
		// or 1.5. Because the comparison is on a double, a value read as 0.9999 also gives 0.
		double NUM_COM1_SN = C00501 == 1 ? 1 : 0;
		
		variabiliAD.add(new Double(C00201)); 
		variabiliAD.add(new Double(C00601)); 
		variabiliAD.add(new Double(C00801)); 
		variabiliAD.add(new Double(D00401)); 
		variabiliAD.add(new Double(D00801)); 
		variabiliAD.add(new Double(D01101)); 
		variabiliAD.add(new Double(D01102)); 
		variabiliAD.add(new Double(D01201)); 
		variabiliAD.add(new Double(D01301)); 
		variabiliAD.add(new Double(D01302)); 
		variabiliAD.add(new Double(D01303)); 
		variabiliAD.add(new Double(D01401)); 
		variabiliAD.add(new Double(D01502)); 
		variabiliAD.add(new Double(D01503)); 
		variabiliAD.add(new Double(D01602)); 
		variabiliAD.add(new Double(D01603)); 
		variabiliAD.add(new Double(D01702)); 
		variabiliAD.add(new Double(D01703)); 
		variabiliAD.add(new Double(D01901)); 
		variabiliAD.add(new Double(D02001)); 
		variabiliAD.add(new Double(D02003)); 
		variabiliAD.add(new Double(D02101)); 
		variabiliAD.add(new Double(D02102)); 
		variabiliAD.add(new Double(D02103)); 
		variabiliAD.add(new Double(D02301)); 
		variabiliAD.add(new Double(D02302)); 
		variabiliAD.add(new Double(D02303)); 
		variabiliAD.add(new Double(D02401)); 
		variabiliAD.add(new Double(D02402)); 
		variabiliAD.add(new Double(D02501)); 
		variabiliAD.add(new Double(D02502)); 
		variabiliAD.add(new Double(D02503)); 
		variabiliAD.add(new Double(D02601)); 
		variabiliAD.add(new Double(D02602)); 
		variabiliAD.add(new Double(D02603)); 
		variabiliAD.add(new Double(D03201)); 
		variabiliAD.add(new Double(D03301)); 
		variabiliAD.add(new Double(D03401)); 
		variabiliAD.add(new Double(D03701)); 
		// The flag is appended last, at index 39, after all the raw fields.
		variabiliAD.add(new Double(NUM_COM1_SN)); 
		
		return variabiliAD;
	}

	/**
	 * Returns 11 values in a fixed order: four cost and contributor measures, four power
	 * transforms of total costs, and three weighted VBS transforms. Each helper
	 * (TOTSER_CAN_OMAG_LIB, CE_SPS_DIP, CVPROD, NumeroAddettiA15, VBS) is built from the same
	 * posizione table, so all of them read one record.
	 */
	public Vector getRegressione() throws Exception {
		Vector variabiliReg = new Vector();
		 
		TOTSER_CAN_OMAG_LIB totser_CAN_OMAG_LIB = new TOTSER_CAN_OMAG_LIB(this.posizione); 
		double TOTSER_CAN_OMAG_LIB_EURO = totser_CAN_OMAG_LIB.getTOTSER_CAN_OMAG_LIB_2();
	
		CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(this.posizione, true);                   
		double CE_SPS_DIP_EURO = ce_SPS_DIP.getMAX_CE_SPS_DIP_EURO(true);

		// AL_COSTI_SPS_EURO is later added into TOT_COSTI, so CE_SPS_DIP_EURO is counted once
		// inside it. For example, 20000 + 30000 gives 50000.
		double AL_COSTI_SPS_EURO = TOTSER_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;

		CVPROD cvProd = new CVPROD(this.posizione);
		
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
		CVPROD_POS_EURO += this.getDoubleValue("KNMACV"); // sommo le manovre contabili alla variabile cvprod
		
		NumeroAddettiA15 numeroAddettiA15 = new NumeroAddettiA15(this.posizione);
		// The municipal differential is summed from the SDCOMP3 file keyed on B00101 and then
		// rounded with precision 4, so SOCI_COL_RETR multiplies the rounded factor. For example,
		// SOCI_COL_N 2 times 1.0375 gives 2.075.
		double df2ret = this.getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SDCOMP3, "B00101", new String[] {"B00101"}, false);
		df2ret = CalcoliUtili.roundSas8(df2ret, 4);

		double SOCI_COL_N = numeroAddettiA15.getSOCI_COL_N(this.getPonderazioneMesi());
		double SOCI_COL_RETR = SOCI_COL_N * df2ret;
		
	    // formule per i Total Costs
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		// Math.pow with a fractional exponent returns NaN for a negative base, and TOT_COSTI is
		// not clamped at zero. With TOT_COSTI at 100000, the 0.98 power is about 79433 and the
		// 0.99 power about 89125.
		double TOT_COSTI_098 = Math.pow(TOT_COSTI, 0.98);
		double TOT_COSTI_099 = Math.pow(TOT_COSTI, 0.99);
		// Removing CE_SPS_DIP_EURO leaves CVPROD_POS_EURO plus TOTSER_CAN_OMAG_LIB_EURO. For
		// example, 100000 + 20000 + 30000 minus 30000 gives 120000.
		double TOT_COSTI_NOSPSDIP = TOT_COSTI - CE_SPS_DIP_EURO;
		double TOT_COSTI_NOSPSDIP_099 = Math.pow(TOT_COSTI_NOSPSDIP, 0.99);
		
		// Here the month weighting multiplies the three VBS terms, while the total-cost terms stay
		// unweighted.
		double pond = this.getPonderazioneMesi();
		// formule per VBS
		VBS vbs = new VBS(this.posizione);
		double VBS_EURO = vbs.getVBS_EURO();
		
		// VBS_EURO is floored at 700 before each power, so any VBS below 700, zero or negative
		// included, behaves as 700. With pond 1, the 0.4 power of 700 is about 13.7.
		double VBS_04_POND_EURO = Math.pow(MAX(VBS_EURO,700.),0.4) * pond;
		double VBS_05_POND_EURO = Math.pow(MAX(VBS_EURO,700.),0.5) * pond;
		// The value is clamped to the range 700 to 105000: 50 gives 700, 5000 stays 5000, and
		// 200000 gives 105000, whose square root is about 324.
		double VBS_EURO_MIN_105000 = MIN(MAX(VBS_EURO,700.), 105000.);
		double VBS_05_POND_EURO_105000 = Math.pow(VBS_EURO_MIN_105000,0.5) * pond;
		
		// The index of each entry, 0 to 10, is fixed by the order of these add calls.
		variabiliReg.add(new Double(AL_COSTI_SPS_EURO));
		variabiliReg.add(new Double(CE_SPS_DIP_EURO));
		variabiliReg.add(new Double(CVPROD_POS_EURO));
		variabiliReg.add(new Double(SOCI_COL_RETR));
		
		variabiliReg.add(new Double(TOT_COSTI_098));
		variabiliReg.add(new Double(TOT_COSTI_099));
		variabiliReg.add(new Double(TOT_COSTI_NOSPSDIP));
		variabiliReg.add(new Double(TOT_COSTI_NOSPSDIP_099));
		
		variabiliReg.add(new Double(VBS_04_POND_EURO));
		variabiliReg.add(new Double(VBS_05_POND_EURO));
		variabiliReg.add(new Double(VBS_05_POND_EURO_105000));
		
		return variabiliReg;
	}	
	
	/**
	 * Builds a new six-element array on each call, and each description is identified only by its
	 * position in the array.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		return new String[] {
				"Imprese operanti in conto proprio specializzate nella produzione di tendaggi e tessile per arredamento",
				"Imprese operanti in conto terzi specializzate nella produzione di biancheria e tessile per arredamento",
				"Imprese operanti in conto proprio specializzate nella produzione di biancheria",
				"Imprese operanti in conto proprio specializzate nella produzione di tessile per arredamento e biancheria di pregio",
				"Imprese operanti in conto terzi specializzate nella cucitura di biancheria con forte dipendenza dal committente principale",
				"Imprese operanti in conto proprio specializzate nella produzione di biancheria con ciclo produttivo parzialmente esternalizzato"
		};
	}

	/**
	 * Each of these factories hands this instance to a newly built module, so the module reads its
	 * inputs back from this calculation. Nothing is cached between calls.
	 */
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDirettoConCrisi(this);
	}

	/**
	 * Recupera il modulo di calcolo dei campi di aggi necessari alla specifica tecnica.
	 * @return Modulo di calcolo campi aggi necessari alla specifica tecnica.
	 */
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}
	
	/**
	 * Recupera il modulo che definisce quali sono gli aggi calcolabili e in che modo.
	 * @return Modulo che definisce quali sono gli aggi calcolabili.
	 */
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		return new AggiCalcolabiliSpecificaTecnicaAggi2013();
	}

	/**
	 * Recupera il modulo per il calcolo del coefficiente di scorporo per il modello WD10U.
	 * @return Modulo per il calcolo del coefficiente di scorporo.
	 */
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
	}

	/**
	 * Recupera il modulo per scorporare i valori dal ventile.
	 * @return Modulo per scorporare i valori dal ventile.
	 */
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		return new MetodologiaScorporaValoriNoApprox();
	}

	/**
	 * Recupera la tipologia di scorporo da applicare al termine del calcolo.
	 * @return Tipologia di scorporo da applicare al termine del calcolo.
	 */
	protected TipologiaScorporo getTipologiaScorporo() {
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	/**
	 * Recupera l'elenco dei progressivi di regressione che occorre scorporare al termine del calcolo
	 * del ventile.
	 * @return Vettore con elenco dei progressivi di regressione da scorporare.
	 */
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Lists the single regression progressive 4 as the one to split out at the end, consistent
		// with the regression-only scorporo type returned above.
		return new int[] {4};
	}
	
}
