/*
 * Builds the inputs for another Calcolo subclass: getAD sums and copies field values into an
 * eight-element vector, and getRegressione returns nineteen values. The regression path first
 * derives TEMPO from weekly hours, worked weeks and a month weighting, also using A00501 when
 * isCodFisc is false. It then derives years of activity and three territorial clusters, which it
 * also writes to the model under KTGENE, KTS001 and KTS002. TEMPO is afterwards spread into age
 * bands, territorial shares and activity shares. Scorporo is declared absent, its four modules are
 * null, and the hour and week field codes match the ones TEMPO reads.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloVK27U extends Calcolo implements IStudioConOreSettimane {

	public CalcoloVK27U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector<Double> getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();

		// otteniamo i valori dei campi variabili
		double D00301 = getDoubleValue("D00301");
		double D00401 = getDoubleValue("D00401");

		double D00501 = getDoubleValue("D00501");
		double D00601 = getDoubleValue("D00601");
		double D00701 = getDoubleValue("D00701");
		double D00801 = getDoubleValue("D00801");

		double D01002 = getDoubleValue("D01002");

		double D01201 = getDoubleValue("D01201");
		double D01301 = getDoubleValue("D01301");
		double D01401 = getDoubleValue("D01401");
		double D01501 = getDoubleValue("D01501");
		double D01601 = getDoubleValue("D01601");

		double D01801 = getDoubleValue("D01801");
		double D01901 = getDoubleValue("D01901");

		double D02002 = getDoubleValue("D02002");
		double D02102 = getDoubleValue("D02102");
		double D02202 = getDoubleValue("D02202");
		double D02402 = getDoubleValue("D02402");

		// PROGRAMMAZIONE sums six D fields, CONSULENZA five and IMPLEMENTAZIONE two; D01002
		// through D02402 then enter unchanged, giving eight values in add order.
		double PROGRAMMAZIONE = D00301 + D00401 + D00501 + D00601 + D00701 + D00801;
		// 4a variabile: PROGRAMMAZIONE
		variabiliAD.add(PROGRAMMAZIONE);

		double CONSULENZA = D01201 + D01301 + D01401 + D01501 + D01601;
		// 5a variabile: CONSULENZA
		variabiliAD.add(CONSULENZA);

		double IMPLEMENTAZIONE = D01801 + D01901;
		// 6a variabile: IMPLEMENTAZIONE
		variabiliAD.add(IMPLEMENTAZIONE);

		// 7a variabile: D_GIORNATE
		variabiliAD.add(D01002);

		// 8a variabile: D_FORMAZ
		variabiliAD.add(D02002);

		// 9a variabile: SUB_ON_DED
		variabiliAD.add(D02102);

		// 10a variabile: D_AGRIC_FO
		variabiliAD.add(D02202);

		// 11a variabile: REND_LOC
		variabiliAD.add(D02402);

		return variabiliAD;
	}

	@Override
	public Vector<Double> getRegressione() throws Exception {

		Vector<Double> variabiliReg = new Vector<Double>();

		// otteniamo i valori dei campi variabili
		double G00501 = getDoubleValue("G00501");
		double G00601 = getDoubleValue("G00601");
		double G00701 = getDoubleValue("G00701");
		double G00801 = getDoubleValue("G00801");
		double G00901 = getDoubleValue("G00901");

		double D05601 = getDoubleValue("D05601");
		double D05701 = getDoubleValue("D05701");
		double D05801 = getDoubleValue("D05801");
		double D05901 = getDoubleValue("D05901");
		double D06001 = getDoubleValue("D06001");
		double D06101 = getDoubleValue("D06101");

		double D03101 = getDoubleValue("D03101");
		double D03201 = getDoubleValue("D03201");
		double D03301 = getDoubleValue("D03301");
		double D03401 = getDoubleValue("D03401");
		double D03501 = getDoubleValue("D03501");

		double A00501 = getDoubleValue("A00501");

		// INIZIO CALCOLO PARTICOLARE DEL CAMPO TEMPO
		double POND = this.getPonderazioneMesi();

		// Years of activity relative to 2015, floored at 0 so a start year after 2015 counts as
		// zero; e.g. AnnoInizioAtt 2011 gives 4.
		double ETA_PROF = 2015 - getDoubleValue("AnnoInizioAtt");
		if (ETA_PROF < 0.0) {
			ETA_PROF = 0.0;
		}

		double FAT_CORR = 0.0;
		double TEMPO = 0.0;
		// Hours are capped at 50 and weeks at 48 * POND, each is divided by its full value, and
		// the product scales 2400; with 40 hours, 44 weeks and POND 1 this gives 0.8 * 0.9167 =
		// 0.7333 and TEMPO 1760.
		if (isCodFisc()) {
			FAT_CORR = min(50.0, getDoubleValue("OreLavSett")) / 50.0
					* (min(48.0 * POND, getDoubleValue("SettLav")) / 48.0);
			TEMPO = FAT_CORR * 2400.0;
		} else {
			// Hours and weeks are divided by A00501 before capping and TEMPO is multiplied back by
			// it, so the caps apply per unit: A00501 2, 100 hours, 96 weeks and POND 1 give factor
			// 1 and TEMPO 4800.
			FAT_CORR = min(50.0, getDoubleValue("OreLavSett") / A00501) / 50.0
					* (min(48.0 * POND, getDoubleValue("SettLav") / A00501) / 48.0);
			TEMPO = FAT_CORR * 2400.0 * A00501;
		}
		// FINE CALCOLO PARTICOLARE DEL CAMPO TEMPO

		// inizio variabili cluster

		double TOT_PROF = D05601 + D05701 + D05801 + D05901 + D06001 + D06101;

		int clusterGen = 0;
		int clusterProv = 0;
		int clusterReg = 0;

		// Each cluster is looked up from its own file with the same CodiceCatastale and index 0, 1
		// or 3, stored in the model, then that model entry is passed to addTerr; the int values
		// are kept for the TEM_TER25 test.
		clusterGen = getClusterTerritoriale(SystemPath.FILE_GENTR, getStringValue("CodiceCatastale"), 0);
		setValueInGericoModel("KTGENE", clusterGen);
		addTerr(getModel("KTGENE"));

		clusterProv = getClusterTerritoriale(SystemPath.FILE_SGPROVTR, getStringValue("CodiceCatastale"), 1);
		setValueInGericoModel("KTS001", clusterProv);
		addTerr(getModel("KTS001"));

		clusterReg = getClusterTerritoriale(SystemPath.FILE_SG50TREG, getStringValue("CodiceCatastale"), 3);
		setValueInGericoModel("KTS002", clusterReg);
		addTerr(getModel("KTS002"));

		// inizio regressione

		// 4a variabile: CONS_ALSPE
		double CONS_ALSPE = G00801 + G00901;
		variabiliReg.add(CONS_ALSPE);

		// 5a variabile: CONSORTILE
		variabiliReg.add(G00901);

		// 6a variabile: ALTRESP
		variabiliReg.add(G00801);

		// 7a variabile: SPSLAVTERZ
		double SPSLAVTERZ = G00501 + G00601 + G00701;
		variabiliReg.add(SPSLAVTERZ);

		// Each band value is either TEMPO or 0. TEDA3A7 covers 3 to 7 years and each TEFINOAn
		// covers 0 to n, so the bands nest: ETA_PROF 4 sets TEDA3A7 and TEFINOA4 through TEFINOA8
		// to TEMPO, while TEFINOA2 and TEFINOA3 stay zero.
		double TEDA3A7 = 0.0;
		if (ETA_PROF >= 3.0 && ETA_PROF <= 7.0) {
			TEDA3A7 = TEMPO;
		}
		// 8a variabile: TEDA3A7
		variabiliReg.add(TEDA3A7);

		double TEFINOA2 = 0.0;
		if (ETA_PROF >= 0.0 && ETA_PROF <= 2.0) {
			TEFINOA2 = TEMPO;
		}
		// 9a variabile: TEFINOA2
		variabiliReg.add(TEFINOA2);

		double TEFINOA3 = 0.0;
		if (ETA_PROF >= 0.0 && ETA_PROF <= 3.0) {
			TEFINOA3 = TEMPO;
		}
		// 10a variabile: TEFINOA3
		variabiliReg.add(TEFINOA3);

		double TEFINOA4 = 0.0;
		if (ETA_PROF >= 0.0 && ETA_PROF <= 4.0) {
			TEFINOA4 = TEMPO;
		}
		// 11a variabile: TEFINOA4
		variabiliReg.add(TEFINOA4);

		double TEFINOA5 = 0.0;
		if (ETA_PROF >= 0.0 && ETA_PROF <= 5.0) {
			TEFINOA5 = TEMPO;
		}
		// 12a variabile: TEFINOA5
		variabiliReg.add(TEFINOA5);

		double TEFINOA6 = 0.0;
		if (ETA_PROF >= 0.0 && ETA_PROF <= 6.0) {
			TEFINOA6 = TEMPO;
		}
		// 13a variabile: TEFINOA6
		variabiliReg.add(TEFINOA6);

		double TEFINOA7 = 0.0;
		if (ETA_PROF >= 0.0 && ETA_PROF <= 7.0) {
			TEFINOA7 = TEMPO;
		}
		// 14a variabile: TEFINOA7
		variabiliReg.add(TEFINOA7);

		double TEFINOA8 = 0.0;
		if (ETA_PROF >= 0.0 && ETA_PROF <= 8.0) {
			TEFINOA8 = TEMPO;
		}
		// 15a variabile: TEFINOA8
		variabiliReg.add(TEFINOA8);

		// 16a variabile: TEMPO
		variabiliReg.add(TEMPO);

		double appoCom = 0.0;
		double appoProv = 0.0;
		double appoReg = 0.0;

		// Each territorial level adds its own D field as a percentage of TEMPO only when its
		// cluster is 2 or 5: clusterGen 2, D03101 30 and TEMPO 1760 give appoCom 528.
		if (clusterGen == 2 || clusterGen == 5) {
			appoCom = D03101 * TEMPO / 100.0;
		}

		if (clusterProv == 2 || clusterProv == 5) {
			appoProv = D03201 * TEMPO / 100.0;
		}

		if (clusterReg == 2 || clusterReg == 5) {
			appoReg = D03301 * TEMPO / 100.0;
		}

		double TEM_TER25 = appoCom + appoProv + appoReg;
		// 17a variabile: TEM_TER25
		variabiliReg.add(TEM_TER25);

		// Each share gives TEMPO in proportion to that activity's part of TOT_PROF and stays 0
		// when the numerator is not positive: D05701 30 out of a TOT_PROF of 100, with TEMPO 1760,
		// gives 528.
		double TE_ANALI = 0.0;
		if (D05701 > 0.0) {
			TE_ANALI = TEMPO * D05701 / TOT_PROF;
		}
		// 18a variabile: TE_ANALI
		variabiliReg.add(TE_ANALI);

		double TE_CONSU = 0.0;
		if (D06001 > 0.0) {
			TE_CONSU = TEMPO * D06001 / TOT_PROF;
		}
		// 19a variabile: TE_CONSU
		variabiliReg.add(TE_CONSU);

		double TE_INSTA = 0.0;
		if (D05901 > 0.0) {
			TE_INSTA = TEMPO * D05901 / TOT_PROF;
		}
		// 20a variabile: TE_INSTA
		variabiliReg.add(TE_INSTA);

		double TE_INS_PROG = 0.0;
		// Combines D05601 and D05901 into a single share of TEMPO.
		if ((D05601 + D05901) > 0.0) {
			TE_INS_PROG = TEMPO * (D05601 + D05901) / TOT_PROF;
		}
		// 21a variabile: TE_INS_PROG
		variabiliReg.add(TE_INS_PROG);

		// 22a variabile: TOT_SPE
		double TOT_SPE = G00501 + G00601 + G00701 + G00801 + G00901;
		// TOT_SPE adds all five G fields, so it equals SPSLAVTERZ plus CONS_ALSPE.
		variabiliReg.add(TOT_SPE);
		return variabiliReg;
	}

	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		// Nine labels, numbered 1 to 9 by their trailing comments, built as a new array on each
		// call.
		return new String[] { "Professionisti che si occupano prevalentemente dello sviluppo di siti", // 1
				"Professionisti che si occupano prevalentemente di sicurezza informatica", // 2
				"Professionisti che si occupano prevalentemente di sviluppo e manutenzione software", // 3
				"Professionisti specializzati in acquisizione ed elaborazione dati", // 4
				"Professionisti che si occupano prevalentemente di elaborazioni grafiche", // 5
				"Professionisti che si occupano prevalentemente di implementazione di sistemi", // 6
				"Professionisti che non risultano specializzati in una specifica tipologia di attività", // 7
				"Professionisti che svolgono prevalentemente attività di consulenza", // 8
				"Professionisti che erogano servizi di formazione" // 9
		};
	}

	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		// Builds a new Fisher discriminant module bound to this instance on each call; the matrix
		// and ventili loaders below follow the same pattern.
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDirettoConCrisi(this);
	}

	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		// The four scorporo modules here return null, consistent with SCORPORO_ASSENTE returned
		// below.
		return null;
	}

	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		return null;
	}

	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		return null;
	}

	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		return null;
	}

	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		return TipologiaScorporo.SCORPORO_ASSENTE;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// No regression positions are listed for scorporo.
		return null;
	}

	@Override
	public String getCodiceOldCampoOreSettimanali() {
		// These are the same OreLavSett and SettLav field codes read when computing TEMPO in
		// getRegressione.
		return "OreLavSett";
	}

	@Override
	public String getCodiceOldCampoSettimaneNellAnno() {
		return "SettLav";
	}
}
