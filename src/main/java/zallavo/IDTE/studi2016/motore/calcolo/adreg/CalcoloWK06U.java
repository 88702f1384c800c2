/*
 * Builds the two input vectors of the WK06U study on top of the Calcolo base, reading every figure
 * by field code through getDoubleValue. getAD returns six values: four groups of Dnnn rows, the
 * raw D05301, and a staff measure (ADD_N) from NumeroAddettiA05 plus weighted hours and weeks.
 * getRegressione first loads provincial minimums for the B00101 code. It then turns each Dnnn
 * row's count, percentage and the G00101 total into a per-unit workload, sums those into eleven
 * ALTRO values, and appends PESO-weighted cost, age-band, time and territorial variables. Both
 * vectors are positional, so the order of the add calls fixes each value's index. The remaining
 * overrides pick the discriminant, matrix and ventili modules, declare SCORPORO_ASSENTE with null
 * scorporo modules, and name D06201 and D06301 as the old hours and weeks fields.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2016.motore.calcolo.minimi.provinciali.MinimiProvinciali;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA05;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * classe di calcolo dell'AD e delle variabili per la regressione dello
 * studio WK06U
 */
public class CalcoloWK06U extends Calcolo implements IStudioConOreSettimane
{

	/**
	 * Hands posizione to the Calcolo constructor. Both vector methods later pass that same
	 * posizione to NumeroAddettiA05. No field of its own is declared, so this class keeps nothing
	 * between calls to getAD and getRegressione.
	 */
	public CalcoloWK06U(Hashtable posizione) throws Exception
	{
		super(posizione);
	}

	/**
	 * Returns six values in a fixed order: FORFAIT, CONSULENZA, REVIS_COLLEGI, D05301,
	 * CONTAB_DICHIAR and ADD_N. Four of them sum a group of Dnnn rows, each row counted as NEW02
	 * plus NEW03/100. ADD_N adds the NumeroAddettiA05 count, an hours-and-weeks term and A00301,
	 * weighted by the month ponderation.
	 */
	@Override
  public Vector<Double> getAD() throws Exception
	{
		// Indexes are set purely by the order of the add calls below, so inserting or moving one
		// add shifts every later index.
		Vector<Double> variabiliAD = new Vector<Double>();
		
		// Every row is read as a pair that the sums below combine as NEW02 plus NEW03/100. For
		// example, NEW02 = 12 and NEW03 = 50 become 12.5.
		double D001NEW02 = getDoubleValue("D001NEW02");
		double D001NEW03 = getDoubleValue("D001NEW03"); 
		double D002NEW02 = getDoubleValue("D002NEW02");
		double D002NEW03 = getDoubleValue("D002NEW03"); 
		double D003NEW02 = getDoubleValue("D003NEW02");
		double D003NEW03 = getDoubleValue("D003NEW03"); 
		double D004NEW02 = getDoubleValue("D004NEW02");
		double D004NEW03 = getDoubleValue("D004NEW03"); 
		double D005NEW02 = getDoubleValue("D005NEW02");
		double D005NEW03 = getDoubleValue("D005NEW03"); 
		double D006NEW02 = getDoubleValue("D006NEW02");
		double D006NEW03 = getDoubleValue("D006NEW03"); 
		double D007NEW02 = getDoubleValue("D007NEW02");
		double D007NEW03 = getDoubleValue("D007NEW03"); 
		double D008NEW02 = getDoubleValue("D008NEW02");
		double D008NEW03 = getDoubleValue("D008NEW03"); 
		double D009NEW02 = getDoubleValue("D009NEW02");
		double D009NEW03 = getDoubleValue("D009NEW03"); 
		double D010NEW02 = getDoubleValue("D010NEW02");
		double D010NEW03 = getDoubleValue("D010NEW03"); 
		double D014NEW02 = getDoubleValue("D014NEW02");
		double D014NEW03 = getDoubleValue("D014NEW03"); 
		double D015NEW02 = getDoubleValue("D015NEW02");
		double D015NEW03 = getDoubleValue("D015NEW03"); 
		double D016NEW02 = getDoubleValue("D016NEW02");
		double D016NEW03 = getDoubleValue("D016NEW03"); 
		double D017NEW02 = getDoubleValue("D017NEW02");
		double D017NEW03 = getDoubleValue("D017NEW03"); 
		double D018NEW02 = getDoubleValue("D018NEW02");
		double D018NEW03 = getDoubleValue("D018NEW03"); 
		double D019NEW02 = getDoubleValue("D019NEW02");
		double D019NEW03 = getDoubleValue("D019NEW03"); 
		double D020NEW02 = getDoubleValue("D020NEW02");
		double D020NEW03 = getDoubleValue("D020NEW03"); 
		double D021NEW02 = getDoubleValue("D021NEW02");
		double D021NEW03 = getDoubleValue("D021NEW03"); 
		double D022NEW02 = getDoubleValue("D022NEW02");
		double D022NEW03 = getDoubleValue("D022NEW03"); 
		double D023NEW02 = getDoubleValue("D023NEW02");
		double D023NEW03 = getDoubleValue("D023NEW03"); 
		double D024NEW02 = getDoubleValue("D024NEW02");
		double D024NEW03 = getDoubleValue("D024NEW03"); 
		double D025NEW02 = getDoubleValue("D025NEW02");
		double D025NEW03 = getDoubleValue("D025NEW03"); 
		double D036NEW02 = getDoubleValue("D036NEW02");
		double D036NEW03 = getDoubleValue("D036NEW03"); 
		double D037NEW02 = getDoubleValue("D037NEW02");
		double D037NEW03 = getDoubleValue("D037NEW03"); 
		double D038NEW02 = getDoubleValue("D038NEW02");
		double D038NEW03 = getDoubleValue("D038NEW03"); 
		double D039NEW02 = getDoubleValue("D039NEW02");
		double D039NEW03 = getDoubleValue("D039NEW03"); 
		double D040NEW02 = getDoubleValue("D040NEW02");
		double D040NEW03 = getDoubleValue("D040NEW03"); 
		double D041NEW02 = getDoubleValue("D041NEW02");
		double D041NEW03 = getDoubleValue("D041NEW03"); 
		double D042NEW02 = getDoubleValue("D042NEW02");
		double D042NEW03 = getDoubleValue("D042NEW03"); 
		double D043NEW02 = getDoubleValue("D043NEW02");
		double D043NEW03 = getDoubleValue("D043NEW03");
		// These fields enter without the pair combination. D05301 goes straight into the vector,
		// while A00301, A00501, D06201 and D06301 only feed ADD_N.
		double D05301 = getDoubleValue("D05301");
		double A00301 = getDoubleValue("A00301");
		double A00501 = getDoubleValue("A00501");
		double D06201 = getDoubleValue("D06201");
		double D06301 = getDoubleValue("D06301");
		
		// FORFAIT sums rows D036 to D043. Example: D036NEW02 = 20, D036NEW03 = 25 and D037NEW02 =
		// 10, with every other field zero, give 20 + 0.25 + 10 = 30.25.
		double FORFAIT = D036NEW02 + D036NEW03/100 + D037NEW02 + D037NEW03/100 + D038NEW02 + D038NEW03/100 + D039NEW02 + D039NEW03/100 + D040NEW02 + D040NEW03/100 + D041NEW02 + D041NEW03/100 + D042NEW02 + D042NEW03/100 + D043NEW02 + D043NEW03/100;
		variabiliAD.add(FORFAIT);
		// CONSULENZA covers rows D021 to D025 and REVIS_COLLEGI below covers D017 to D020. The
		// four row groups in getAD do not overlap, so no row is counted in two of them.
		double CONSULENZA = D021NEW02 + D021NEW03/100 + D022NEW02 + D022NEW03/100 + D023NEW02 + D023NEW03/100 + D024NEW02 + D024NEW03/100 + D025NEW02 + D025NEW03/100;
		variabiliAD.add(CONSULENZA);
		double REVIS_COLLEGI = D017NEW02 + D017NEW03/100 + D018NEW02 + D018NEW03/100 + D019NEW02 + D019NEW03/100 + D020NEW02 + D020NEW03/100;
		variabiliAD.add(REVIS_COLLEGI);
		// D05301 sits at index 3 as read, with no percentage pairing.
		variabiliAD.add(D05301);
		// CONTAB_DICHIAR covers D001 to D010 and D014 to D016. Rows D011 to D013 and D026 to D035
		// are read nowhere in getAD, although getRegressione uses them.
		double CONTAB_DICHIAR = D001NEW02 + D001NEW03/100 + D002NEW02 + D002NEW03/100 + D003NEW02 + D003NEW03/100 + D004NEW02 + D004NEW03/100 + D005NEW02 + D005NEW03/100 + D006NEW02 + D006NEW03/100 + D007NEW02 + D007NEW03/100 + D008NEW02 + D008NEW03/100 + D009NEW02 + D009NEW03/100 + D010NEW02 + D010NEW03/100 + D014NEW02 + D014NEW03/100 + D015NEW02 + D015NEW03/100 + D016NEW02 + D016NEW03/100;
		variabiliAD.add(CONTAB_DICHIAR);
		
		// A new NumeroAddettiA05 is built from posizione on each call. Its getNumAddetti result is
		// the DIP_N base to which the A00301 and hours terms are added.
		NumeroAddettiA05 numAddA05 = new NumeroAddettiA05(posizione);
		double DIP_N = numAddA05.getNumAddetti(); 
		// POND scales the A00301 term and the 48-week cap inside min. It is also the fallback
		// value when ADD_N comes out as exactly zero.
		double POND = getPonderazioneMesi();
		
		double ADD_N;
		// With a codice fiscale, the hours term is min(50, D06201)/50 times min(48*POND,
		// D06301)/48. Otherwise D06201 and D06301 are first divided by A00501 and the resulting
		// term is multiplied back by A00501. Example for a codice fiscale with DIP_N = 0, A00301 =
		// 0, POND = 1, D06201 = 40 and D06301 = 44: if min yields 40 and 44, ADD_N is 0.8 times
		// about 0.917, about 0.733.
		if (isCodFisc())
			ADD_N = (DIP_N + (min(50, D06201) / 50) * (min(48 * POND, D06301) / 48) + A00301 * POND);
		else 
			ADD_N = (DIP_N + 
					 A00301 * POND +
					 A00501 * (min(50, D06201 / A00501) / 50 ) * ( min (48 * POND, D06301/A00501) / 48));
		// An exact zero (no staff, no A00301 and no hours) is replaced by POND. With POND = 0.5,
		// ADD_N becomes 0.5 instead of 0.
		if(ADD_N	== 0.0)
				ADD_N=POND;
		
		// ADD_N is the last entry, at index 5.
		variabiliAD.add(ADD_N);
		
		return variabiliAD;
	}

	/**
	 * Returns 44 regression inputs. The first eleven are the ALTRO sums, then come 24 per-row
	 * MODATT_*_W workloads, then PESO-weighted costs and times, and TEMPO_SC06 last. It loads the
	 * provincial minimums, computes one _W1 value per row and combines subsets of them per
	 * cluster. Along the way it calls getClustersTerritoriali and impostaTerrPonderata; two of the
	 * territorial weights feed P_TEMPO25.
	 */
	@Override
  public Vector<Double> getRegressione() throws Exception
	{
			// Every value is computed before anything is added; only the add sequence at the end
			// sets the indexes.
			Vector<Double> variabiliReg = new Vector<Double>();
		
		//VALORI MINIMI PROVINCIALI
			String[] campiObbligatori = new String[]{"B00101"}; //provincia
			// The minimums come from this named file, with B00101 passed below as the key field.
			String nomeFile = "WK06U_MINIMI_PROV_V1.txt";

			MinimiProvinciali minimiProvinciali = new MinimiProvinciali();
			// The returned map is read by MODATT_*_PR keys. Each CU_*_MIN local holds one entry
			// and is later the second argument to MAX in the matching row's formula.
			Map<String,Double> mappaMinimiProvinciali = minimiProvinciali.getMinimiProvinciali(this,nomeFile, "B00101",new String[]{"B00101"},true,true);
		
			// Each get result is unboxed into a double. A key missing from the map therefore
			// throws NullPointerException and the whole method fails, so the file has to supply
			// every MODATT_*_PR key read here.
			double CU_AMM_PER_F10_NF_MIN = mappaMinimiProvinciali.get("MODATT_AMM_PER_F10_NF_PR");
			double CU_AMM_PER_F1_NF_MIN = mappaMinimiProvinciali.get("MODATT_AMM_PER_F1_NF_PR");
			double CU_AMM_PER_O10_NF_MIN = mappaMinimiProvinciali.get("MODATT_AMM_PER_O10_NF_PR");
			double CU_COLLEGIO_NF_MIN = mappaMinimiProvinciali.get("MODATT_COLLEGIO_NF_PR");
			double CU_CONCILIAZIONE_NF_MIN = mappaMinimiProvinciali.get("MODATT_CONCILIAZIONE_NF_PR");
			double CU_CONSIGLIO_NF_MIN = mappaMinimiProvinciali.get("MODATT_CONSIGLIO_NF_PR");
			double CU_CONTENZIOSO_NF_MIN = mappaMinimiProvinciali.get("MODATT_CONTENZIOSO_NF_PR");
			double CU_CON_AOF_NF_MIN = mappaMinimiProvinciali.get("MODATT_CON_AOF_NF_PR");
			double CU_CON_CFS_NF_MIN = mappaMinimiProvinciali.get("MODATT_CON_CFS_NF_PR");
			double CU_CON_CNT_BIL_F_MIN = mappaMinimiProvinciali.get("MODATT_CON_CNT_BIL_F_PR");
			double CU_CON_CON_NF_MIN = mappaMinimiProvinciali.get("MODATT_CON_CON_NF_PR");
			double CU_CON_LAV_F_MIN = mappaMinimiProvinciali.get("MODATT_CON_LAV_F_PR");
			double CU_CON_STR_NF_MIN = mappaMinimiProvinciali.get("MODATT_CON_STR_NF_PR");
			double CU_CORD_BIL_F_MIN = mappaMinimiProvinciali.get("MODATT_CORD_BIL_F_PR");
			double CU_CORD_CON_FIS_F_MIN = mappaMinimiProvinciali.get("MODATT_CORD_CON_FIS_F_PR");
			double CU_CORD_CON_LAV_F_MIN = mappaMinimiProvinciali.get("MODATT_CORD_CON_LAV_F_PR");
			double CU_CORD_F1_NF_MIN = mappaMinimiProvinciali.get("MODATT_CORD_F1_NF_PR");
			double CU_CORD_F6_NF_MIN = mappaMinimiProvinciali.get("MODATT_CORD_F6_NF_PR");
			double CU_CORD_O6_NF_MIN = mappaMinimiProvinciali.get("MODATT_CORD_O6_NF_PR");
			double CU_CSEM_BIL_F_MIN = mappaMinimiProvinciali.get("MODATT_CSEM_BIL_F_PR");
			double CU_CSEM_CON_FIS_F_MIN = mappaMinimiProvinciali.get("MODATT_CSEM_CON_FIS_F_PR");
			double CU_CSEM_CON_LAV_F_MIN = mappaMinimiProvinciali.get("MODATT_CSEM_CON_LAV_F_PR");
			double CU_CSEM_NF_MIN = mappaMinimiProvinciali.get("MODATT_CSEM_NF_PR");
			double CU_FORMAZ_NF_MIN = mappaMinimiProvinciali.get("MODATT_FORMAZ_NF_PR");
			double CU_GIUDIZIALE_NF_MIN = mappaMinimiProvinciali.get("MODATT_GIUDIZIALE_NF_PR");
			double CU_MOD730_CONV_NF_MIN = mappaMinimiProvinciali.get("MODATT_MOD730_CONV_NF_PR");
			double CU_MOD730_NF_MIN = mappaMinimiProvinciali.get("MODATT_MOD730_NF_PR");
			double CU_MOD770_F10_NF_MIN = mappaMinimiProvinciali.get("MODATT_MOD770_F10_NF_PR");
			double CU_MOD770_F1_NF_MIN = mappaMinimiProvinciali.get("MODATT_MOD770_F1_NF_PR");
			double CU_MOD770_O10_NF_MIN = mappaMinimiProvinciali.get("MODATT_MOD770_O10_NF_PR");
			double CU_MOD_IVA_NF_MIN = mappaMinimiProvinciali.get("MODATT_MOD_IVA_NF_PR");
			double CU_PERIZ_PARTE_NF_MIN = mappaMinimiProvinciali.get("MODATT_PERIZ_PARTE_NF_PR");
			double CU_PERIZ_UFF_NF_MIN = mappaMinimiProvinciali.get("MODATT_PERIZ_UFF_NF_PR");
			double CU_PROC_CONCOR_NF_MIN = mappaMinimiProvinciali.get("MODATT_PROC_CONCOR_NF_PR");
			double CU_REDAZ_BIL_NF_MIN = mappaMinimiProvinciali.get("MODATT_REDAZ_BIL_NF_PR");
			double CU_REVISIONE_ENTI_NF_MIN = mappaMinimiProvinciali.get("MODATT_REVISIONE_ENTI_NF_PR");
			double CU_REVISIONE_NF_MIN = mappaMinimiProvinciali.get("MODATT_REVISIONE_NF_PR");
			double CU_REVISORE_NF_MIN = mappaMinimiProvinciali.get("MODATT_REVISORE_NF_PR");
			double CU_UNICO_IVA_NF_MIN = mappaMinimiProvinciali.get("MODATT_UNICO_IVA_NF_PR");
			double CU_UNICO_NOIVA_NF_MIN = mappaMinimiProvinciali.get("MODATT_UNICO_NOIVA_NF_PR");
			double CU_UNICO_SC_NF_MIN = mappaMinimiProvinciali.get("MODATT_UNICO_SC_NF_PR");
			double CU_UNICO_SP_NF_MIN = mappaMinimiProvinciali.get("MODATT_UNICO_SP_NF_PR");
			
			//CALCOLO VARIABILI REG
			double G00101 = getDoubleValue("G00101");
			
			//ASSEGNAZIONE DEI CAMPI
			double D034NEW01 = getDoubleValue("D034NEW01");
			double D034NEW02 = getDoubleValue("D034NEW02");
			double D034NEW03 = getDoubleValue("D034NEW03");
			// G00101 times the row percentage (D034NEW02 + D034NEW03/100), divided by 100, gives
			// the row's share of G00101. Dividing by the count D034NEW01 gives a per-unit amount,
			// which goes through MAX with the provincial minimum, is divided by 30 and is
			// multiplied back by the count. The guard returns 0 unless both G00101 and the count
			// are positive, which also keeps a zero count out of the division. Example: G00101 =
			// 100000, 12.5% and a count of 25 give 12500/25 = 500 per unit; if MAX yields 500, the
			// result is 500/30 times 25, about 416.7.
			double MODATT_CONCILIAZIONE_NF_W1 = G00101 > 0 && D034NEW01 > 0 ? 
					D034NEW01 * (MAX(G00101 * (D034NEW02 + D034NEW03/100) /100 / D034NEW01, CU_CONCILIAZIONE_NF_MIN) / 30) : 0;
			
			// Each later _W1 block repeats this shape for its own row and minimum, so a change to
			// the formula has to be made in every block.
			double D033NEW01 = getDoubleValue("D033NEW01");
			double D033NEW02 = getDoubleValue("D033NEW02");
			double D033NEW03 = getDoubleValue("D033NEW03");
			double MODATT_CONSIGLIO_NF_W1 = G00101 > 0 && D033NEW01 > 0 ?
					D033NEW01 * (MAX(G00101 * (D033NEW02 + D033NEW03/100) /100 / D033NEW01, CU_CONSIGLIO_NF_MIN) / 30) : 0;
			
			double D042NEW01 = getDoubleValue("D042NEW01");
			double D042NEW02 = getDoubleValue("D042NEW02");
			double D042NEW03 = getDoubleValue("D042NEW03");
			// Row numbers do not follow the order of the minimum names: D042 pairs with
			// CON_CNT_BIL_F and D021 below with CON_CFS. Check the row-to-minimum pairing whenever
			// a block is added or edited.
			double MODATT_CON_CNT_BIL_F_W1 = G00101 > 0 && D042NEW01 > 0 ?
					D042NEW01 * (MAX(G00101 * (D042NEW02 + D042NEW03/100) /100 / D042NEW01, CU_CON_CNT_BIL_F_MIN) / 30) : 0;
			
			double D021NEW01 = getDoubleValue("D021NEW01");
			double D021NEW02 = getDoubleValue("D021NEW02");
			double D021NEW03 = getDoubleValue("D021NEW03");
			double MODATT_CON_CFS_NF_W1 = G00101 > 0 && D021NEW01 > 0 ?
					D021NEW01 * (MAX(G00101 * (D021NEW02 + D021NEW03/100) /100 / D021NEW01, CU_CON_CFS_NF_MIN) / 30) : 0;
			
			double D043NEW01 = getDoubleValue("D043NEW01");
			double D043NEW02 = getDoubleValue("D043NEW02");
			double D043NEW03 = getDoubleValue("D043NEW03"); 
			double MODATT_CON_LAV_F_W1 = G00101 > 0 && D043NEW01 > 0 ? 
					D043NEW01 * (MAX(G00101 * (D043NEW02 + D043NEW03/100) /100 / D043NEW01, CU_CON_LAV_F_MIN) / 30) : 0;
			
			double D040NEW01 = getDoubleValue("D040NEW01");
			double D040NEW02 = getDoubleValue("D040NEW02");
			double D040NEW03 = getDoubleValue("D040NEW03"); 
			double MODATT_CORD_BIL_F_W1 = G00101 > 0 && D040NEW01 > 0 ?
					D040NEW01 * (MAX(G00101 * (D040NEW02 + D040NEW03/100) /100 / D040NEW01, CU_CORD_BIL_F_MIN) / 30) : 0;
			
			double D041NEW01 = getDoubleValue("D041NEW01");
			double D041NEW02 = getDoubleValue("D041NEW02");
			double D041NEW03 = getDoubleValue("D041NEW03");
			double MODATT_CSEM_BIL_F_W1 = G00101 > 0 && D041NEW01 > 0 ?
					D041NEW01 * (MAX(G00101 * (D041NEW02 + D041NEW03/100) /100 / D041NEW01, CU_CSEM_BIL_F_MIN) / 30) : 0;
			// The D015 row feeds the contenzioso term. The blocks from here on keep the same
			// divisor of 30.
			double D015NEW01 = getDoubleValue("D015NEW01");
			double D015NEW02 = getDoubleValue("D015NEW02");
			double D015NEW03 = getDoubleValue("D015NEW03"); 
			double MODATT_CONTENZIOSO_NF_W1 = G00101 > 0 && D015NEW01 > 0 ?
					D015NEW01 * (MAX(G00101 * (D015NEW02 + D015NEW03/100) /100 / D015NEW01, CU_CONTENZIOSO_NF_MIN) / 30) : 0;
			
			double D037NEW01 = getDoubleValue("D037NEW01");
			double D037NEW02 = getDoubleValue("D037NEW02");
			double D037NEW03 = getDoubleValue("D037NEW03"); 
			double MODATT_CORD_CON_FIS_F_W1 =  G00101 > 0 && D037NEW01 > 0 ?
					D037NEW01 * (MAX(G00101 * (D037NEW02 + D037NEW03/100) /100 / D037NEW01, CU_CORD_CON_FIS_F_MIN) / 30) : 0;
			
			double D039NEW01 = getDoubleValue("D039NEW01");
			double D039NEW02 = getDoubleValue("D039NEW02");
			double D039NEW03 = getDoubleValue("D039NEW03"); 
			double MODATT_CORD_CON_LAV_F_W1 = G00101 > 0  && D039NEW01 > 0 ? 
					D039NEW01 * (MAX(G00101 * (D039NEW02 + D039NEW03/100) /100 / D039NEW01, CU_CORD_CON_LAV_F_MIN) / 30) : 0;
			
			double D036NEW01 = getDoubleValue("D036NEW01");
			double D036NEW02 = getDoubleValue("D036NEW02");
			double D036NEW03 = getDoubleValue("D036NEW03"); 
			
			double MODATT_CSEM_CON_FIS_F_W1 = G00101 > 0 && D036NEW01 > 0 ? 
					D036NEW01 * (MAX(G00101 * (D036NEW02 + D036NEW03/100) /100 / D036NEW01, CU_CSEM_CON_FIS_F_MIN) / 30) : 0;
		
			double D038NEW01 = getDoubleValue("D038NEW01");
			double D038NEW02 = getDoubleValue("D038NEW02");
			double D038NEW03 = getDoubleValue("D038NEW03"); 
			
			double MODATT_CSEM_CON_LAV_F_W1 = G00101 > 0 && D038NEW01 > 0 ?
					D038NEW01 * (MAX(G00101 * (D038NEW02 + D038NEW03/100) /100 / D038NEW01, CU_CSEM_CON_LAV_F_MIN) / 30) : 0;
			
			double D004NEW01 = getDoubleValue("D004NEW01");
			double D004NEW02 = getDoubleValue("D004NEW02");
			double D004NEW03 = getDoubleValue("D004NEW03");
			double MODATT_CSEM_NF_W1 = G00101 > 0 && D004NEW01 > 0 ?
					D004NEW01 * (MAX(G00101 * (D004NEW02 + D004NEW03/100) /100 / D004NEW01, CU_CSEM_NF_MIN) / 30) : 0;
			
			double D029NEW01 = getDoubleValue("D029NEW01");
			double D029NEW02 = getDoubleValue("D029NEW02");
			double D029NEW03 = getDoubleValue("D029NEW03"); 
			double MODATT_FORMAZ_NF_W1 = G00101 > 0 && D029NEW01 > 0 ?
					D029NEW01 * (MAX(G00101 * (D029NEW02 + D029NEW03/100) /100 / D029NEW01, CU_FORMAZ_NF_MIN) / 30) : 0;
			
			double D014NEW01 = getDoubleValue("D014NEW01");
			double D014NEW02 = getDoubleValue("D014NEW02");
			double D014NEW03 = getDoubleValue("D014NEW03"); 
			double MODATT_MOD_IVA_NF_W1 = G00101 > 0 && D014NEW01 > 0 ?
					D014NEW01 * (MAX(G00101 * (D014NEW02 + D014NEW03/100) /100 / D014NEW01, CU_MOD_IVA_NF_MIN) / 30) : 0;
		
			double D016NEW01 = getDoubleValue("D016NEW01");
			double D016NEW02 = getDoubleValue("D016NEW02");
			double D016NEW03 = getDoubleValue("D016NEW03");
			// REDAZ_BIL uses row D016, which getAD also counts inside CONTAB_DICHIAR.
			double MODATT_REDAZ_BIL_NF_W1 = G00101 > 0 && D016NEW01 > 0 ? 
					D016NEW01 * (MAX(G00101* (D016NEW02 + D016NEW03/100) / 100 / D016NEW01, CU_REDAZ_BIL_NF_MIN) / 30) : 0; 
			
			double D019NEW01 = getDoubleValue("D019NEW01");
			double D019NEW02 = getDoubleValue("D019NEW02");
			double D019NEW03 = getDoubleValue("D019NEW03"); 
			double MODATT_REVISIONE_ENTI_NF_W1 = G00101 > 0 && D019NEW01 > 0 ?
					D019NEW01 * (MAX(G00101 * (D019NEW02 + D019NEW03/100) /100 / D019NEW01, CU_REVISIONE_ENTI_NF_MIN) / 30) : 0;
			
			double D020NEW01 = getDoubleValue("D020NEW01");
			double D020NEW02 = getDoubleValue("D020NEW02");
			double D020NEW03 = getDoubleValue("D020NEW03"); 
			double MODATT_REVISIONE_NF_W1 = G00101 > 0 && D020NEW01 > 0 ?
					D020NEW01 * (MAX(G00101 * (D020NEW02 + D020NEW03/100) /100 / D020NEW01, CU_REVISIONE_NF_MIN) / 30) : 0;
			
			double D010NEW01 = getDoubleValue("D010NEW01");
			double D010NEW02 = getDoubleValue("D010NEW02");
			double D010NEW03 = getDoubleValue("D010NEW03"); 
			
			double MODATT_UNICO_SC_NF_W1 = G00101 > 0 && D010NEW01 > 0 ? 
					D010NEW01 * (MAX(G00101 * (D010NEW02 + D010NEW03/100) /100 / D010NEW01, CU_UNICO_SC_NF_MIN) / 30) : 0;
			
			double D009NEW01 = getDoubleValue("D009NEW01");
			double D009NEW02 = getDoubleValue("D009NEW02");
			double D009NEW03 = getDoubleValue("D009NEW03"); 
			
			double MODATT_UNICO_SP_NF_W1 = G00101 > 0 && D009NEW01 > 0 ? 
			D009NEW01 * (MAX(G00101 * (D009NEW02 + D009NEW03/100) /100 / D009NEW01, CU_UNICO_SP_NF_MIN) / 30) : 0;
			
			double D001NEW01 = getDoubleValue("D001NEW01");
			double D001NEW02 = getDoubleValue("D001NEW02");
			double D001NEW03 = getDoubleValue("D001NEW03");
			double MODATT_CORD_F1_NF_W1 = G00101 > 0 && D001NEW01 > 0 ?
					D001NEW01 * (MAX(G00101 * (D001NEW02 + D001NEW03/100) /100 / D001NEW01, CU_CORD_F1_NF_MIN) / 30) : 0;
			
			double D002NEW01 = getDoubleValue("D002NEW01");
			double D002NEW02 = getDoubleValue("D002NEW02");
			double D002NEW03 = getDoubleValue("D002NEW03"); 
			double MODATT_CORD_F6_NF_W1 = G00101 > 0 && D002NEW01 > 0 ?
					D002NEW01 * (MAX(G00101 * (D002NEW02 + D002NEW03/100) /100 / D002NEW01, CU_CORD_F6_NF_MIN) / 30) : 0;
			
			double D003NEW01 = getDoubleValue("D003NEW01");
			double D003NEW02 = getDoubleValue("D003NEW02");
			double D003NEW03 = getDoubleValue("D003NEW03");
			double MODATT_CORD_O6_NF_W1 = G00101 > 0 && D003NEW01 > 0 ?
					D003NEW01 * (MAX(G00101 * (D003NEW02 + D003NEW03/100) /100 / D003NEW01, CU_CORD_O6_NF_MIN) / 30) : 0;
			
			double D005NEW01 = getDoubleValue("D005NEW01");
			double D005NEW02 = getDoubleValue("D005NEW02");
			double D005NEW03 = getDoubleValue("D005NEW03"); 
			double MODATT_MOD730_CONV_NF_W1 = G00101 > 0 && D005NEW01 > 0 ?
					D005NEW01 * (MAX(G00101 * (D005NEW02 + D005NEW03/100) /100 / D005NEW01, CU_MOD730_CONV_NF_MIN) / 30) : 0;
			
			double D006NEW01 = getDoubleValue("D006NEW01");
			double D006NEW02 = getDoubleValue("D006NEW02");
			double D006NEW03 = getDoubleValue("D006NEW03"); 
			
			double MODATT_MOD730_NF_W1 = G00101 > 0 && D006NEW01 > 0 ?
					D006NEW01 * (MAX(G00101 * (D006NEW02 + D006NEW03/100) /100 / D006NEW01, CU_MOD730_NF_MIN) / 30) : 0;
			
			double D007NEW01 = getDoubleValue("D007NEW01");
			double D007NEW02 = getDoubleValue("D007NEW02");
			double D007NEW03 = getDoubleValue("D007NEW03"); 
			
			double MODATT_UNICO_NOIVA_NF_W1 = G00101 > 0 && D007NEW01 > 0 ? 
					D007NEW01 * (MAX(G00101 * (D007NEW02 + D007NEW03/100) /100 / D007NEW01, CU_UNICO_NOIVA_NF_MIN) / 30) : 0;
			
			double D008NEW01 = getDoubleValue("D008NEW01");
			double D008NEW02 = getDoubleValue("D008NEW02");
			double D008NEW03 = getDoubleValue("D008NEW03"); 
			
			double MODATT_UNICO_IVA_NF_W1 = G00101 > 0 && D008NEW01 > 0 ? 
					D008NEW01 * (MAX(G00101* (D008NEW02 + D008NEW03/100) /100 / D008NEW01, CU_UNICO_IVA_NF_MIN) / 30) : 0; 
			// Rows D011, D012 and D013 are read only in getRegressione, for the three MOD770
			// terms.
			double D011NEW01 = getDoubleValue("D011NEW01");
			double D011NEW02 = getDoubleValue("D011NEW02");
			double D011NEW03 = getDoubleValue("D011NEW03"); 
			
			double MODATT_MOD770_F1_NF_W1 = G00101 > 0 && D011NEW01 > 0 ?
					D011NEW01	* (MAX(G00101 * (D011NEW02 + D011NEW03/100) /100 / D011NEW01, CU_MOD770_F1_NF_MIN) / 30  ): 0;	
			
			 double D012NEW01 = getDoubleValue("D012NEW01");
			 double D012NEW02 = getDoubleValue("D012NEW02");
			 double D012NEW03 = getDoubleValue("D012NEW03");
			 
			 double MODATT_MOD770_F10_NF_W1 = G00101 > 0 && D012NEW01 > 0 ? 
					 D012NEW01 * (MAX(G00101 * (D012NEW02 + D012NEW03/100) /100 / D012NEW01, CU_MOD770_F10_NF_MIN) / 30) : 0;
			 
			 double D013NEW01 = getDoubleValue("D013NEW01");
			 double D013NEW02 = getDoubleValue("D013NEW02");
			 double D013NEW03 = getDoubleValue("D013NEW03");
			 double MODATT_MOD770_O10_NF_W1 = G00101 > 0 && D013NEW01 > 0 ?
					 D013NEW01 * (MAX(G00101 * (D013NEW02 + D013NEW03/100) /100 / D013NEW01, CU_MOD770_O10_NF_MIN) / 30) : 0;
			 
			 double D017NEW01 = getDoubleValue("D017NEW01");
			 double D017NEW02 = getDoubleValue("D017NEW02");
			 double D017NEW03 = getDoubleValue("D017NEW03");
			 double MODATT_REVISORE_NF_W1 = G00101 > 0 && D017NEW01 > 0 ?
					 D017NEW01 * (MAX(G00101 * (D017NEW02 + D017NEW03/100) /100 / D017NEW01, CU_REVISORE_NF_MIN) / 30) : 0;
			
			 double D018NEW01 = getDoubleValue("D018NEW01");
			 double D018NEW02 = getDoubleValue("D018NEW02");
			 double D018NEW03 = getDoubleValue("D018NEW03");
			 double MODATT_COLLEGIO_NF_W1 = G00101 > 0 && D018NEW01 > 0 ?
					 D018NEW01 * (MAX(G00101 * (D018NEW02 + D018NEW03/100) /100 / D018NEW01, CU_COLLEGIO_NF_MIN) / 30) : 0;
			 
			 double D022NEW01 = getDoubleValue("D022NEW01");
			 double D022NEW02 = getDoubleValue("D022NEW02");
			 double D022NEW03 = getDoubleValue("D022NEW03");
			 double MODATT_CON_AOF_NF_W1 = G00101 > 0 && D022NEW01 > 0 ?
					 D022NEW01 * (MAX(G00101 * (D022NEW02 + D022NEW03/100) /100 / D022NEW01, CU_CON_AOF_NF_MIN) / 30) : 0; 
			 
			 double D023NEW01 = getDoubleValue("D023NEW01");
			 double D023NEW02 = getDoubleValue("D023NEW02");
			 double D023NEW03 = getDoubleValue("D023NEW03");
			 double MODATT_CON_STR_NF_W1 = G00101 > 0 && D023NEW01 > 0 ?
					 D023NEW01 * (MAX(G00101 * (D023NEW02 + D023NEW03/100) /100 / D023NEW01, CU_CON_STR_NF_MIN) / 30) : 0;
	
			double D024NEW01 = getDoubleValue("D024NEW01");
			double D024NEW02 = getDoubleValue("D024NEW02");
			double D024NEW03 = getDoubleValue("D024NEW03");
			double MODATT_PERIZ_PARTE_NF_W1 = G00101 > 0 && D024NEW01>0 ?
					D024NEW01 * (MAX(G00101 * (D024NEW02 + D024NEW03/100) /100 / D024NEW01, CU_PERIZ_PARTE_NF_MIN) / 30) : 0;
					
			double D025NEW01 = getDoubleValue("D025NEW01");
			double D025NEW02 = getDoubleValue("D025NEW02");
			double D025NEW03 = getDoubleValue("D025NEW03");
			double MODATT_CON_CON_NF_W1 = G00101 > 0 && D025NEW01 > 0 ?
					D025NEW01 * (MAX(G00101 * (D025NEW02 + D025NEW03/100) /100 / D025NEW01, CU_CON_CON_NF_MIN) / 30) : 0;
			
			// Rows D026 to D034 also appear only here, as the perizia, giudiziale, procedure,
			// formazione, amministrazione and consiglio terms.
			double D026NEW01 = getDoubleValue("D026NEW01");
			double D026NEW02 = getDoubleValue("D026NEW02");
			double D026NEW03 = getDoubleValue("D026NEW03");
			double MODATT_PERIZ_UFF_NF_W1 = G00101 > 0 && D026NEW01 > 0 ?
					D026NEW01 * (MAX(G00101 * (D026NEW02 + D026NEW03/100) /100 / D026NEW01, CU_PERIZ_UFF_NF_MIN) / 30) : 0;
					
			double D027NEW01 = getDoubleValue("D027NEW01");
			double D027NEW02 = getDoubleValue("D027NEW02");
			double D027NEW03 = getDoubleValue("D027NEW03");		
			double MODATT_GIUDIZIALE_NF_W1= G00101 > 0 && D027NEW01 > 0 ?
					D027NEW01 * (MAX(G00101 * (D027NEW02 + D027NEW03/100) /100 / D027NEW01, CU_GIUDIZIALE_NF_MIN) / 30): 0;
			
			double D028NEW01 = getDoubleValue("D028NEW01");
			double D028NEW02 = getDoubleValue("D028NEW02");
			double D028NEW03 = getDoubleValue("D028NEW03");
			double MODATT_PROC_CONCOR_NF_W1 = G00101 > 0 && D028NEW01>0 ?
					D028NEW01 * (MAX(G00101 * (D028NEW02 + D028NEW03/100) /100 / D028NEW01, CU_PROC_CONCOR_NF_MIN) / 30) : 0;
					
			double D030NEW01 = getDoubleValue("D030NEW01");
			double D030NEW02 = getDoubleValue("D030NEW02");
			double D030NEW03 = getDoubleValue("D030NEW03");
			
			double MODATT_AMM_PER_F1_NF_W1 = G00101 > 0 && D030NEW01 > 0 ?
					D030NEW01 * (MAX(G00101 * (D030NEW02 + D030NEW03/100) /100 / D030NEW01, CU_AMM_PER_F1_NF_MIN) / 30) : 0; 
					
			double D031NEW01 = getDoubleValue("D031NEW01");
			double D031NEW02 = getDoubleValue("D031NEW02");
			double D031NEW03 = getDoubleValue("D031NEW03");
			double MODATT_AMM_PER_F10_NF_W1 = G00101 > 0 && D031NEW01 > 0 ?
					D031NEW01 * (MAX(G00101 * (D031NEW02 + D031NEW03/100) /100 / D031NEW01, CU_AMM_PER_F10_NF_MIN) / 30) : 0; 
					
			double D032NEW01 = getDoubleValue("D032NEW01");
			double D032NEW02 = getDoubleValue("D032NEW02");
			double D032NEW03 = getDoubleValue("D032NEW03");
			// This is the last _W1 term. The ALTRO sums that follow reuse these values, so each
			// _W1 is computed once and may appear in several clusters. ALTRO_1 and ALTRO_3 leave
			// out MODATT_CSEM_NF_W1. ALTRO_8 and ALTRO_10 contain none of the terms ending in
			// _F_W1, while ALTRO_11 adds only the two _CON_LAV_F_W1 terms.
			double MODATT_AMM_PER_O10_NF_W1= G00101 > 0 && D032NEW01 > 0 ?
					D032NEW01 * (MAX(G00101 * (D032NEW02 + D032NEW03/100) /100 / D032NEW01, CU_AMM_PER_O10_NF_MIN) / 30) : 0;
      
			// CALCOLO ALTRO CON FORMULA
			// CLUSTER 1
		double ALTRO_1 = MODATT_CONCILIAZIONE_NF_W1 +
		                 MODATT_CONSIGLIO_NF_W1 +
		                 MODATT_CON_CNT_BIL_F_W1 +
		                 MODATT_CON_CFS_NF_W1 +
		                 MODATT_CON_LAV_F_W1 +
		                 MODATT_CORD_BIL_F_W1 +
		                 MODATT_CSEM_BIL_F_W1 +
		                 MODATT_CONTENZIOSO_NF_W1 +
		                 MODATT_CORD_CON_FIS_F_W1 +
		                 MODATT_CORD_CON_LAV_F_W1 +
		                 MODATT_CSEM_CON_FIS_F_W1 +
		                 MODATT_CSEM_CON_LAV_F_W1 +
		                 MODATT_FORMAZ_NF_W1 +
		                 MODATT_MOD_IVA_NF_W1 +
		                 MODATT_REVISIONE_ENTI_NF_W1 +
		                 MODATT_REVISIONE_NF_W1 +
		                 MODATT_UNICO_SC_NF_W1 +
		                 MODATT_UNICO_SP_NF_W1 +
      		           MODATT_MOD730_CONV_NF_W1 +
		                 MODATT_MOD730_NF_W1 +
		                 MODATT_MOD770_O10_NF_W1 +
		                 MODATT_REVISORE_NF_W1 +
		                 MODATT_COLLEGIO_NF_W1 +
		                 MODATT_CON_AOF_NF_W1 +
  			             MODATT_CON_STR_NF_W1 +
		                 MODATT_PERIZ_PARTE_NF_W1 +
		                 MODATT_CON_CON_NF_W1 +
		                 MODATT_PERIZ_UFF_NF_W1 +
		                 MODATT_GIUDIZIALE_NF_W1 +
		                 MODATT_PROC_CONCOR_NF_W1 +
		                 MODATT_AMM_PER_F1_NF_W1 +
		                 MODATT_AMM_PER_F10_NF_W1 +
		                 MODATT_AMM_PER_O10_NF_W1; 
		                 
		// CLUSTER 10
		 double ALTRO_10 = MODATT_CONCILIAZIONE_NF_W1 +
                       MODATT_CONSIGLIO_NF_W1 +
                       MODATT_CON_CFS_NF_W1 +
					   MODATT_CONTENZIOSO_NF_W1 +
					   MODATT_CSEM_NF_W1 +
					   MODATT_FORMAZ_NF_W1 +
					   MODATT_MOD_IVA_NF_W1 +
					   MODATT_REDAZ_BIL_NF_W1 +
					   MODATT_REVISIONE_ENTI_NF_W1 +
					   MODATT_REVISIONE_NF_W1 +
					   MODATT_UNICO_SC_NF_W1 +
					   MODATT_UNICO_SP_NF_W1 +
					   MODATT_CORD_F1_NF_W1 +
					   MODATT_CORD_F6_NF_W1 +
					   MODATT_CORD_O6_NF_W1 +
					   MODATT_MOD730_CONV_NF_W1 +
					   MODATT_MOD730_NF_W1 +
					   MODATT_UNICO_IVA_NF_W1 +
					   MODATT_MOD770_F1_NF_W1 +
					   MODATT_MOD770_F10_NF_W1 +
					   MODATT_MOD770_O10_NF_W1 +
					   MODATT_REVISORE_NF_W1 +
					   MODATT_COLLEGIO_NF_W1 +
					   MODATT_CON_AOF_NF_W1 +
					   MODATT_CON_STR_NF_W1 +
					   MODATT_PERIZ_PARTE_NF_W1 +
					   MODATT_CON_CON_NF_W1 +
					   MODATT_PERIZ_UFF_NF_W1 +
					   MODATT_GIUDIZIALE_NF_W1 +
					   MODATT_PROC_CONCOR_NF_W1 +
					   MODATT_AMM_PER_F1_NF_W1 +
					   MODATT_AMM_PER_F10_NF_W1 +
					   MODATT_AMM_PER_O10_NF_W1;
		                 
			// CLUSTER 11
		 double ALTRO_11 = MODATT_CONCILIAZIONE_NF_W1 +
		                   MODATT_CONSIGLIO_NF_W1 +
 						   MODATT_CON_CFS_NF_W1 +
						   MODATT_CONTENZIOSO_NF_W1 +
						   MODATT_CORD_CON_LAV_F_W1 +
						   MODATT_CSEM_CON_LAV_F_W1 +
						   MODATT_CSEM_NF_W1 +
						   MODATT_FORMAZ_NF_W1 +
						   MODATT_MOD_IVA_NF_W1 +
						   MODATT_REDAZ_BIL_NF_W1 +
						   MODATT_REVISIONE_ENTI_NF_W1 +
						   MODATT_REVISIONE_NF_W1 +
						   MODATT_UNICO_SC_NF_W1 +
						   MODATT_UNICO_SP_NF_W1 +
						   MODATT_CORD_F1_NF_W1 +
						   MODATT_CORD_F6_NF_W1 +
						   MODATT_CORD_O6_NF_W1 + 
						   MODATT_MOD730_CONV_NF_W1 +
						   MODATT_MOD730_NF_W1 +
						   MODATT_UNICO_NOIVA_NF_W1 +
						   MODATT_UNICO_IVA_NF_W1 +
						   MODATT_MOD770_F1_NF_W1 +
						   MODATT_MOD770_F10_NF_W1 +
						   MODATT_MOD770_O10_NF_W1 +
						   MODATT_REVISORE_NF_W1 +
						   MODATT_COLLEGIO_NF_W1 +
						   MODATT_CON_AOF_NF_W1 +
						   MODATT_CON_STR_NF_W1 +
						   MODATT_PERIZ_PARTE_NF_W1 +
						   MODATT_CON_CON_NF_W1 +
						   MODATT_PERIZ_UFF_NF_W1 +
						   MODATT_GIUDIZIALE_NF_W1 + 
						   MODATT_PROC_CONCOR_NF_W1 +
						   MODATT_AMM_PER_F1_NF_W1 +
						   MODATT_AMM_PER_F10_NF_W1 +
						   MODATT_AMM_PER_O10_NF_W1;
			 // CLUSTER 2
		 double ALTRO_2 = MODATT_CONCILIAZIONE_NF_W1 +
                          MODATT_CONSIGLIO_NF_W1 +
						  MODATT_CON_CNT_BIL_F_W1 +
					      MODATT_CON_CFS_NF_W1 +
					      MODATT_CON_LAV_F_W1 +
					      MODATT_CORD_BIL_F_W1 +
					      MODATT_CSEM_BIL_F_W1 +
					      MODATT_CONTENZIOSO_NF_W1 +
					      MODATT_CORD_CON_FIS_F_W1 +
				   	      MODATT_CORD_CON_LAV_F_W1 +
					      MODATT_CSEM_CON_FIS_F_W1 +
					      MODATT_CSEM_CON_LAV_F_W1 +
					      MODATT_CSEM_NF_W1 +
					      MODATT_FORMAZ_NF_W1 +
					      MODATT_MOD_IVA_NF_W1 +
					      MODATT_REDAZ_BIL_NF_W1 +
					      MODATT_REVISIONE_ENTI_NF_W1 +
					      MODATT_UNICO_SC_NF_W1 +
					      MODATT_UNICO_SP_NF_W1 +
					      MODATT_CORD_F1_NF_W1 +
					      MODATT_CORD_F6_NF_W1 +
					      MODATT_CORD_O6_NF_W1 +
					      MODATT_MOD730_CONV_NF_W1 +
					      MODATT_MOD730_NF_W1 +
					      MODATT_UNICO_NOIVA_NF_W1 +
					      MODATT_UNICO_IVA_NF_W1 +
					      MODATT_MOD770_F1_NF_W1 +
					      MODATT_MOD770_F10_NF_W1 +
					      MODATT_MOD770_O10_NF_W1 +
					      MODATT_REVISORE_NF_W1 +
					      MODATT_CON_AOF_NF_W1 +
					      MODATT_CON_STR_NF_W1 +
					      MODATT_PERIZ_PARTE_NF_W1 +
					      MODATT_CON_CON_NF_W1 +
					      MODATT_PERIZ_UFF_NF_W1 +
					      MODATT_GIUDIZIALE_NF_W1 +
					      MODATT_PROC_CONCOR_NF_W1 +
					      MODATT_AMM_PER_F1_NF_W1 +
					      MODATT_AMM_PER_F10_NF_W1 +
					      MODATT_AMM_PER_O10_NF_W1;
			
		// CLUSTER 3
		double ALTRO_3 = MODATT_CONCILIAZIONE_NF_W1 +
                         MODATT_CONSIGLIO_NF_W1 +
                         MODATT_CON_CNT_BIL_F_W1 +
                         MODATT_CON_CFS_NF_W1 +
                         MODATT_CON_LAV_F_W1 +
                         MODATT_CORD_BIL_F_W1 +
                         MODATT_CSEM_BIL_F_W1 +
                         MODATT_CONTENZIOSO_NF_W1 +
                         MODATT_CORD_CON_FIS_F_W1 +
                         MODATT_CORD_CON_LAV_F_W1 +
                         MODATT_CSEM_CON_FIS_F_W1 +
                         MODATT_CSEM_CON_LAV_F_W1 +
                         MODATT_FORMAZ_NF_W1 +
                         MODATT_MOD_IVA_NF_W1 +
                         MODATT_REDAZ_BIL_NF_W1 +
                         MODATT_REVISIONE_ENTI_NF_W1 +
                         MODATT_REVISIONE_NF_W1 +
                         MODATT_UNICO_SC_NF_W1 +
                         MODATT_UNICO_SP_NF_W1 +
                         MODATT_MOD730_CONV_NF_W1 +
  				         MODATT_MOD730_NF_W1 +
                         MODATT_UNICO_NOIVA_NF_W1 +
						 MODATT_UNICO_IVA_NF_W1 +
						 MODATT_MOD770_F1_NF_W1 +
						 MODATT_MOD770_F10_NF_W1 +
						 MODATT_MOD770_O10_NF_W1 +
						 MODATT_REVISORE_NF_W1 +
						 MODATT_COLLEGIO_NF_W1 +
						 MODATT_CON_AOF_NF_W1 +
						 MODATT_CON_STR_NF_W1 +
						 MODATT_PERIZ_PARTE_NF_W1 +
						 MODATT_CON_CON_NF_W1 +
						 MODATT_PERIZ_UFF_NF_W1 +
						 MODATT_GIUDIZIALE_NF_W1 +
						 MODATT_PROC_CONCOR_NF_W1 + 
						 MODATT_AMM_PER_F1_NF_W1 +
						 MODATT_AMM_PER_F10_NF_W1 +
						 MODATT_AMM_PER_O10_NF_W1;
						 
		// CLUSTER 4
		double ALTRO_4 = MODATT_CONCILIAZIONE_NF_W1 +
                         MODATT_CONSIGLIO_NF_W1 +
                         MODATT_CON_CNT_BIL_F_W1 +
                         MODATT_CON_LAV_F_W1 +
                         MODATT_CORD_BIL_F_W1 +
                         MODATT_CSEM_BIL_F_W1 +
                         MODATT_CONTENZIOSO_NF_W1 +
                         MODATT_CORD_CON_FIS_F_W1 +
                         MODATT_CORD_CON_LAV_F_W1 +
                         MODATT_CSEM_CON_FIS_F_W1 +
					     MODATT_CSEM_CON_LAV_F_W1 +
					     MODATT_CSEM_NF_W1 +
					     MODATT_FORMAZ_NF_W1 +
					     MODATT_MOD_IVA_NF_W1 +
					     MODATT_REDAZ_BIL_NF_W1 +
					     MODATT_REVISIONE_ENTI_NF_W1 +
					     MODATT_REVISIONE_NF_W1 +
					     MODATT_UNICO_SC_NF_W1 +
					     MODATT_UNICO_SP_NF_W1 +
					     MODATT_CORD_F1_NF_W1 +
					     MODATT_CORD_F6_NF_W1 +
					     MODATT_CORD_O6_NF_W1 +
					     MODATT_MOD730_CONV_NF_W1 +
					     MODATT_MOD730_NF_W1 +
					     MODATT_UNICO_NOIVA_NF_W1 +
					     MODATT_UNICO_IVA_NF_W1 +
					     MODATT_MOD770_F1_NF_W1 +
					     MODATT_MOD770_F10_NF_W1 +
					     MODATT_MOD770_O10_NF_W1 +
					     MODATT_REVISORE_NF_W1 +
					     MODATT_COLLEGIO_NF_W1 +
  						 MODATT_CON_STR_NF_W1 +
					     MODATT_PERIZ_PARTE_NF_W1 +
					     MODATT_CON_CON_NF_W1 +
					     MODATT_PERIZ_UFF_NF_W1 +
					     MODATT_GIUDIZIALE_NF_W1 + 
					     MODATT_PROC_CONCOR_NF_W1 +
					     MODATT_AMM_PER_F1_NF_W1 +
					     MODATT_AMM_PER_F10_NF_W1 +
					     MODATT_AMM_PER_O10_NF_W1;
					     
		// CLUSTER 5
		double ALTRO_5 = MODATT_CONCILIAZIONE_NF_W1 +
                         MODATT_CONSIGLIO_NF_W1 +
                         MODATT_CON_CNT_BIL_F_W1 +
                         MODATT_CON_LAV_F_W1 +
                         MODATT_CORD_BIL_F_W1 +
                         MODATT_CSEM_BIL_F_W1 +
                         MODATT_CONTENZIOSO_NF_W1 +
                         MODATT_CORD_CON_FIS_F_W1 +
                         MODATT_CORD_CON_LAV_F_W1 +
                         MODATT_CSEM_CON_FIS_F_W1 +
					     MODATT_CSEM_CON_LAV_F_W1 +
					     MODATT_CSEM_NF_W1 +
					     MODATT_FORMAZ_NF_W1 +
					     MODATT_MOD_IVA_NF_W1 +
					     MODATT_REDAZ_BIL_NF_W1 +
					     MODATT_REVISIONE_ENTI_NF_W1 +
					     MODATT_REVISIONE_NF_W1 +
					     MODATT_UNICO_SC_NF_W1 +
					     MODATT_UNICO_SP_NF_W1 +
					     MODATT_CORD_F1_NF_W1 +
					     MODATT_CORD_F6_NF_W1 +
					     MODATT_CORD_O6_NF_W1 +
					     MODATT_MOD730_CONV_NF_W1 +
					     MODATT_MOD730_NF_W1 +
					     MODATT_UNICO_NOIVA_NF_W1 +
					     MODATT_UNICO_IVA_NF_W1 +
					     MODATT_MOD770_F1_NF_W1 +
					     MODATT_MOD770_F10_NF_W1 +
					     MODATT_MOD770_O10_NF_W1 +
					     MODATT_REVISORE_NF_W1 +
					     MODATT_COLLEGIO_NF_W1 +
  						 MODATT_CON_STR_NF_W1 +
					     MODATT_PERIZ_PARTE_NF_W1 +
					     MODATT_CON_CON_NF_W1 +
					     MODATT_PERIZ_UFF_NF_W1 +
					     MODATT_GIUDIZIALE_NF_W1 + 
					     MODATT_PROC_CONCOR_NF_W1 +
					     MODATT_AMM_PER_F1_NF_W1 +
					     MODATT_AMM_PER_F10_NF_W1 +
					     MODATT_AMM_PER_O10_NF_W1;	 
      
		// CLUSTER 6
		double ALTRO_6 = MODATT_CONCILIAZIONE_NF_W1 +
                         MODATT_CON_CNT_BIL_F_W1 +
                         MODATT_CON_CFS_NF_W1 +
                         MODATT_CON_LAV_F_W1 +
                         MODATT_CORD_BIL_F_W1 +
                         MODATT_CSEM_BIL_F_W1 +
                         MODATT_CONTENZIOSO_NF_W1 +
                         MODATT_CORD_CON_FIS_F_W1 +
                         MODATT_CORD_CON_LAV_F_W1 +
                         MODATT_CSEM_CON_FIS_F_W1 +
					     MODATT_CSEM_CON_LAV_F_W1 +
					     MODATT_CSEM_NF_W1 +
					     MODATT_FORMAZ_NF_W1 +
					     MODATT_MOD_IVA_NF_W1 +
					     MODATT_REDAZ_BIL_NF_W1 +
					     MODATT_REVISIONE_ENTI_NF_W1 +
					     MODATT_REVISIONE_NF_W1 +
					     MODATT_UNICO_SC_NF_W1 +
					     MODATT_UNICO_SP_NF_W1 +
					     MODATT_CORD_F1_NF_W1 +
					     MODATT_CORD_F6_NF_W1 +
					     MODATT_CORD_O6_NF_W1 +
					     MODATT_MOD730_CONV_NF_W1 +
					     MODATT_MOD730_NF_W1 +
					     MODATT_UNICO_NOIVA_NF_W1 +
					     MODATT_UNICO_IVA_NF_W1 +
					     MODATT_MOD770_F1_NF_W1 +
					     MODATT_MOD770_F10_NF_W1 +
					     MODATT_MOD770_O10_NF_W1 +
					     MODATT_REVISORE_NF_W1 +
					     MODATT_COLLEGIO_NF_W1 +
  						 MODATT_CON_AOF_NF_W1 +
					     MODATT_CON_STR_NF_W1 +
					     MODATT_PERIZ_PARTE_NF_W1 +
					     MODATT_CON_CON_NF_W1 +
					     MODATT_PERIZ_UFF_NF_W1 +
					     MODATT_GIUDIZIALE_NF_W1 + 
					     MODATT_PROC_CONCOR_NF_W1 +
					     MODATT_AMM_PER_F1_NF_W1 +
					     MODATT_AMM_PER_F10_NF_W1 +
					     MODATT_AMM_PER_O10_NF_W1;
						    
		// CLUSTER 7
		double ALTRO_7 = MODATT_CONCILIAZIONE_NF_W1 +
                             MODATT_CONSIGLIO_NF_W1 +
                             MODATT_CON_LAV_F_W1 +
                             MODATT_CORD_BIL_F_W1 +
                             MODATT_CSEM_BIL_F_W1 +
                             MODATT_CONTENZIOSO_NF_W1 +
                             MODATT_CORD_CON_FIS_F_W1 +
                             MODATT_CORD_CON_LAV_F_W1 +
                             MODATT_CSEM_CON_FIS_F_W1 +
					         MODATT_CSEM_CON_LAV_F_W1 +
					         MODATT_CSEM_NF_W1 +
					         MODATT_FORMAZ_NF_W1 +
					         MODATT_MOD_IVA_NF_W1 +
					         MODATT_REDAZ_BIL_NF_W1 +
					         MODATT_REVISIONE_ENTI_NF_W1 +
					         MODATT_REVISIONE_NF_W1 +
					         MODATT_UNICO_SC_NF_W1 +
					         MODATT_UNICO_SP_NF_W1 +
					         MODATT_CORD_F1_NF_W1 +
					         MODATT_CORD_F6_NF_W1 +
					         MODATT_CORD_O6_NF_W1 +
					         MODATT_MOD730_CONV_NF_W1 +
					         MODATT_MOD730_NF_W1 +
					         MODATT_UNICO_NOIVA_NF_W1 +
					         MODATT_UNICO_IVA_NF_W1 +
					         MODATT_MOD770_F1_NF_W1 +
					         MODATT_MOD770_F10_NF_W1 +
					         MODATT_MOD770_O10_NF_W1 +
					         MODATT_REVISORE_NF_W1 +
  						     MODATT_CON_AOF_NF_W1 +
					         MODATT_CON_STR_NF_W1 +
					         MODATT_PERIZ_PARTE_NF_W1 +
					         MODATT_CON_CON_NF_W1 +
					         MODATT_PERIZ_UFF_NF_W1 +
					         MODATT_GIUDIZIALE_NF_W1 + 
					         MODATT_PROC_CONCOR_NF_W1 +
					         MODATT_AMM_PER_F1_NF_W1 +
					         MODATT_AMM_PER_F10_NF_W1 +
					         MODATT_AMM_PER_O10_NF_W1;
		// CLUSTER 8
		 double ALTRO_8 = MODATT_CONCILIAZIONE_NF_W1 +
                          MODATT_CONSIGLIO_NF_W1 +
                          MODATT_CON_CFS_NF_W1 +
                          MODATT_CONTENZIOSO_NF_W1 +
                          MODATT_CSEM_NF_W1 +
						  MODATT_FORMAZ_NF_W1 +
						  MODATT_MOD_IVA_NF_W1 +
						  MODATT_REDAZ_BIL_NF_W1 +
						  MODATT_REVISIONE_ENTI_NF_W1 +
						  MODATT_REVISIONE_NF_W1 +
						  MODATT_UNICO_SC_NF_W1 +
						  MODATT_UNICO_SP_NF_W1 +
						  MODATT_CORD_F1_NF_W1 +
						  MODATT_CORD_F6_NF_W1 +
						  MODATT_CORD_O6_NF_W1 +
						  MODATT_MOD730_CONV_NF_W1 +
						  MODATT_MOD730_NF_W1 + 
						  MODATT_UNICO_IVA_NF_W1 +
						  MODATT_MOD770_F1_NF_W1 +
						  MODATT_MOD770_F10_NF_W1 +
						  MODATT_MOD770_O10_NF_W1 +
						  MODATT_REVISORE_NF_W1 +
						  MODATT_COLLEGIO_NF_W1 +					  
						  MODATT_CON_AOF_NF_W1 +
						  MODATT_CON_STR_NF_W1 +
						  MODATT_PERIZ_PARTE_NF_W1 +
						  MODATT_CON_CON_NF_W1 +
						  MODATT_PERIZ_UFF_NF_W1 +
						  MODATT_GIUDIZIALE_NF_W1 + 
						  MODATT_PROC_CONCOR_NF_W1 +
						  MODATT_AMM_PER_F1_NF_W1 +
						  MODATT_AMM_PER_F10_NF_W1 +
						  MODATT_AMM_PER_O10_NF_W1 ;
		// CLUSTER 9
		 double ALTRO_9 = MODATT_CONCILIAZIONE_NF_W1 +
                          MODATT_CONSIGLIO_NF_W1 +
                          MODATT_CON_CNT_BIL_F_W1 +
                          MODATT_CON_CFS_NF_W1 +
                          MODATT_CON_LAV_F_W1 +
                          MODATT_CORD_BIL_F_W1 +
						  MODATT_CSEM_BIL_F_W1 +
						  MODATT_CONTENZIOSO_NF_W1 + 
						  MODATT_CORD_CON_FIS_F_W1 +
						  MODATT_CORD_CON_LAV_F_W1 +
						  MODATT_CSEM_CON_FIS_F_W1 +
						  MODATT_CSEM_CON_LAV_F_W1 + 
						  MODATT_CSEM_NF_W1 +
						  MODATT_FORMAZ_NF_W1 +
						  MODATT_MOD_IVA_NF_W1 +
						  MODATT_REDAZ_BIL_NF_W1 +
					  	  MODATT_UNICO_SC_NF_W1 +
						  MODATT_UNICO_SP_NF_W1 +
						  MODATT_CORD_F1_NF_W1 +
						  MODATT_CORD_F6_NF_W1 +
						  MODATT_CORD_O6_NF_W1 +
						  MODATT_MOD730_CONV_NF_W1 +
						  MODATT_MOD730_NF_W1 + 
						  MODATT_UNICO_NOIVA_NF_W1 +
						  MODATT_UNICO_IVA_NF_W1 +
						  MODATT_MOD770_F1_NF_W1 +
						  MODATT_MOD770_F10_NF_W1 +
						  MODATT_MOD770_O10_NF_W1 +					  
						  MODATT_CON_AOF_NF_W1 +
						  MODATT_CON_STR_NF_W1 +
						  MODATT_PERIZ_PARTE_NF_W1 +
						  MODATT_CON_CON_NF_W1 +
						  MODATT_PERIZ_UFF_NF_W1 +
						  MODATT_GIUDIZIALE_NF_W1 + 
						  MODATT_PROC_CONCOR_NF_W1 +
						  MODATT_AMM_PER_F1_NF_W1 +
						  MODATT_AMM_PER_F10_NF_W1 +
						  MODATT_AMM_PER_O10_NF_W1;
      
      //CALCOLO MODATT REGRESSIONE
      double MODATT_COLLEGIO_NF_W = G00101 > 0 && D018NEW01 > 0 ? 
    		  			D018NEW01 * (MAX( G00101 * (D018NEW02 + D018NEW03/100) /100 / D018NEW01, CU_COLLEGIO_NF_MIN) / 1850) : 0;
      // Like MODATT_COLLEGIO_NF_W just above, each _W variable repeats its row's _W1 formula but
      // divides by its own constant instead of 30. These are separate regression inputs and are
      // not part of any ALTRO sum. Example: 500 per unit over 10 units gives 500/1350 times 10,
      // about 3.70.
      double MODATT_CONSIGLIO_NF_W =  G00101 > 0 && D033NEW01 > 0 ?
  					 D033NEW01 * (MAX( G00101 * (D033NEW02 + D033NEW03/100) /100 / D033NEW01, CU_CONSIGLIO_NF_MIN) / 1350) : 0;
  // Not every row gets a _W variable. Conciliazione, contenzioso, MOD730, the perizie and the
  // AMM_PER rows reach the regression only through the ALTRO sums.
  double MODATT_CON_AOF_NF_W =  G00101 > 0 && D022NEW01 > 0 ?
  					 D022NEW01 * (MAX( G00101 * (D022NEW02 + D022NEW03/100) /100 / D022NEW01, CU_CON_AOF_NF_MIN) / 1546) : 0;
  double MODATT_CON_CFS_NF_W  = G00101 > 0 && D021NEW01 > 0 ? 
      					 D021NEW01 * (MAX( G00101 * (D021NEW02 + D021NEW03/100) /100 / D021NEW01, CU_CON_CFS_NF_MIN) / 705) : 0;
  double MODATT_CON_CNT_BIL_F_W  = G00101 > 0 && D042NEW01 > 0 ? 
      					 D042NEW01 * (MAX( G00101 * (D042NEW02 + D042NEW03/100) /100 / D042NEW01, CU_CON_CNT_BIL_F_MIN) / 1052) : 0;
  double MODATT_CON_LAV_F_W = G00101 > 0 && D043NEW01 > 0 ? 
      					 D043NEW01 * (MAX( G00101 * (D043NEW02 + D043NEW03/100) /100 / D043NEW01, CU_CON_LAV_F_MIN) / 471) : 0;
  double MODATT_CORD_BIL_F_W = G00101 > 0 && D040NEW01 > 0 ? 
      					 D040NEW01 * (MAX( G00101 * (D040NEW02 + D040NEW03/100) /100 / D040NEW01, CU_CORD_BIL_F_MIN) / 1045) : 0;
  double MODATT_CORD_CON_FIS_F_W = G00101 > 0 && D037NEW01 > 0 ? 
      					 D037NEW01 * (MAX( G00101 * (D037NEW02 + D037NEW03/100) /100 / D037NEW01, CU_CORD_CON_FIS_F_MIN) / 1120) : 0;
  double MODATT_CORD_CON_LAV_F_W = G00101 > 0 && D039NEW01 > 0 ? 
      					 D039NEW01 * (MAX( G00101 * (D039NEW02 + D039NEW03/100) /100 / D039NEW01, CU_CORD_CON_LAV_F_MIN) / 1200) : 0;
  double MODATT_CORD_F1_NF_W = G00101 > 0 && D001NEW01 > 0 ? 
      					 D001NEW01 * (MAX( G00101 * (D001NEW02 + D001NEW03/100) /100 / D001NEW01, CU_CORD_F1_NF_MIN) / 975) : 0;
  double MODATT_CORD_F6_NF_W = G00101 > 0 && D002NEW01 > 0 ? 
      					 D002NEW01 * (MAX( G00101 * (D002NEW02 + D002NEW03/100) /100 / D002NEW01, CU_CORD_F6_NF_MIN) / 1500) : 0;
  double MODATT_CORD_O6_NF_W = G00101 > 0 && D003NEW01 > 0 ? 
      					 D003NEW01 * (MAX( G00101 * (D003NEW02 + D003NEW03/100) /100 / D003NEW01, CU_CORD_O6_NF_MIN) / 6000) : 0;
  double MODATT_CSEM_BIL_F_W = G00101 > 0 && D041NEW01 > 0 ? 
      					 D041NEW01 * (MAX( G00101 * (D041NEW02 + D041NEW03/100) /100 / D041NEW01, CU_CSEM_BIL_F_MIN) / 459) : 0;
  double MODATT_CSEM_CON_FIS_F_W = G00101 > 0 && D036NEW01 > 0 ? 
      					 D036NEW01 * (MAX( G00101 * (D036NEW02 + D036NEW03/100) /100 / D036NEW01, CU_CSEM_CON_FIS_F_MIN) / 535) : 0;
  double MODATT_CSEM_CON_LAV_F_W = G00101 > 0 && D038NEW01 > 0 ? 
      					 D038NEW01 * (MAX( G00101 * (D038NEW02 + D038NEW03/100) /100 / D038NEW01, CU_CSEM_CON_LAV_F_MIN) / 591) : 0;
  double MODATT_CSEM_NF_W = G00101 > 0 && D004NEW01 > 0 ? 
      					 D004NEW01 * (MAX( G00101 * (D004NEW02 + D004NEW03/100) /100 / D004NEW01, CU_CSEM_NF_MIN) / 457) : 0;
  // The divisors from here on are much smaller, so the same per-unit amount weighs far more. For
  // example, 500 per unit over 10 units with 65 gives about 76.9.
  double MODATT_MOD770_F10_NF_W = G00101 > 0 && D012NEW01 > 0 ? 
								  D012NEW01 * (MAX( G00101 * (D012NEW02 + D012NEW03/100) /100 / D012NEW01, CU_MOD770_F10_NF_MIN) / 65) : 0;
  double MODATT_MOD770_F1_NF_W = G00101 > 0 && D011NEW01 > 0 ? 
		  						 D011NEW01 * (MAX( G00101 * (D011NEW02 + D011NEW03/100) /100 / D011NEW01, CU_MOD770_F1_NF_MIN) / 54) : 0;
  double MODATT_REDAZ_BIL_NF_W = G00101 > 0 && D016NEW01 > 0 ? 
									 D016NEW01 * (MAX( G00101 * (D016NEW02 + D016NEW03/100) /100 / D016NEW01, CU_REDAZ_BIL_NF_MIN) / 436) : 0;
  double MODATT_REVISIONE_ENTI_NF_W = G00101 > 0 && D019NEW01 > 0 ? 
		  							  D019NEW01 * (MAX( G00101 * (D019NEW02 + D019NEW03/100) /100 / D019NEW01, CU_REVISIONE_ENTI_NF_MIN) / 1748) : 0;
  double MODATT_REVISIONE_NF_W = G00101 > 0 && D020NEW01 > 0 ? 
		  									D020NEW01 * (MAX( G00101 * (D020NEW02 + D020NEW03/100) /100 / D020NEW01, CU_REVISIONE_NF_MIN) / 1033) : 0;
  double MODATT_REVISORE_NF_W = G00101 > 0 && D017NEW01 > 0 ? 
		  							 D017NEW01 * (MAX( G00101 * (D017NEW02 + D017NEW03/100) /100 / D017NEW01, CU_REVISORE_NF_MIN) / 1644) : 0;
  double MODATT_UNICO_IVA_NF_W = G00101 > 0 && D008NEW01 > 0 ? 
										D008NEW01 * (MAX( G00101 * (D008NEW02 + D008NEW03/100) /100 / D008NEW01, CU_UNICO_IVA_NF_MIN) / 108) : 0;
		  
  // UNICO_NOIVA is the last _W variable and, like the others, is 0 when G00101 or its count
  // D007NEW01 is not positive.
  double MODATT_UNICO_NOIVA_NF_W = G00101 > 0 && D007NEW01 > 0 ?
											D007NEW01 * (MAX( G00101 * (D007NEW02 + D007NEW03/100) /100 / D007NEW01, CU_UNICO_NOIVA_NF_MIN) / 50) : 0;
	// Peso delle quote D035 e D044
  double D035NEW02 = getDoubleValue("D035NEW02");
  // PESO combines the D035 and D044 percentages. Neither row has a _W1 or _W term, so they act
  // only as weights here.
  double D035NEW03 = getDoubleValue("D035NEW03");
  double D044NEW02 = getDoubleValue("D044NEW02");
  double D044NEW03 = getDoubleValue("D044NEW03");
  // Example: D035 at 30.00 and D044 at 20.50 give (30 + 20.5)/100 = 0.505. Every P_ variable below
  // is multiplied by this value, but TEMPO_SC06 uses the D044 share alone.
  double PESO = (D035NEW02 + D035NEW03/100 + D044NEW02 + D044NEW03/100)/100;
  
  // Variabili costi propri SG
  double G00801 = getDoubleValue("G00801");
  double G00901 = getDoubleValue("G00901");
  // With PESO = 0.505 and G00801 = G00901 = 1000, P_CONS_ALTRO_EURO is 2000 times 0.505 = 1010.
  double P_CONS_ALTRO_EURO = (G00801 + G00901)*PESO;
	
  // Variabili costi propri Addetti
  double G00501 = getDoubleValue("G00501");
  double G00601 = getDoubleValue("G00601");
  double G00701 = getDoubleValue("G00701");
  // The same three G fields, unweighted, must sum to exactly zero for fc below to be 1.
  double P_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701)*PESO;
    
  // Variabili Tempo SG
  double INIZIO_ANNO_N = getDoubleValue("AnnoInizioAtt");
  double INTERR_ANNO_N = getDoubleValue("AnnoInter");
  // PERIODO_IMPOSTA_COD is fixed here rather than read from a field. ETA_PROF is this value minus
  // AnnoInizioAtt minus AnnoInter.
  double PERIODO_IMPOSTA_COD = 2015.0;
  double ETA_PROF = 0.0;
  
  // ETA_PROF stays 0 when AnnoInizioAtt is zero or negative, which puts such records into every
  // age band below. Example: if PERIODO_IMPOSTA_COD minus the start is 9 and AnnoInter is 2,
  // ETA_PROF is 7.
  if(INIZIO_ANNO_N > 0) 
 	 ETA_PROF = PERIODO_IMPOSTA_COD - INIZIO_ANNO_N - INTERR_ANNO_N;
  
  // After this clamp ETA_PROF is never negative, so the >= 0 tests below always pass and only the
  // upper bound decides each band.
  if(ETA_PROF < 0) 
 	 ETA_PROF = 0.0;
  
  // POND
  double pond = getPonderazioneMesi();
  // A second NumeroAddettiA05 is built from the same posizione. getFattCorr receives this
  // calculator, the month ponderation and the codice fiscale flag, and its FAT_CORR drives every
  // time variable below.
  NumeroAddettiA05 numeroAddettiA05 = new NumeroAddettiA05(posizione);
  double FAT_CORR = numeroAddettiA05.getFattCorr(this, pond, isCodFisc());
  
  // Tempo
  double A00501 = getDoubleValue("A00501");
  // Example: FAT_CORR = 0.5 gives a TEMPO_A of 1200 with a codice fiscale, or 3600 without one
  // when A00501 = 3.
  double TEMPO_A = isCodFisc() ? FAT_CORR * 2400 : FAT_CORR * 2400 * A00501;
  // The age bands are inclusive. With ETA_PROF = 7 and TEMPO_A*PESO = 600, P_TEFINOA10 and
  // P_TEFINOA8 are 600 and P_TEFINOA5 is 0; an ETA_PROF of exactly 5 falls in all three bands.
  double P_TEFINOA10 = ((ETA_PROF >= 0) && (ETA_PROF <= 10)) ? TEMPO_A*PESO : 0.0;
  double P_TEFINOA5 = ((ETA_PROF >= 0) && (ETA_PROF <= 5)) ? TEMPO_A*PESO : 0.0;
  double P_TEFINOA8 = ((ETA_PROF >= 0) && (ETA_PROF <= 8)) ? TEMPO_A*PESO : 0.0;
  // P_TEMPO has no age band, so it equals each P_TEFINOA* value that is not zero.
  double P_TEMPO = TEMPO_A*PESO;
  
  // Calcolo clust
  double[] TERPOND = getClustersTerritoriali(SystemPath.FILE_SGPROVTR, new String[]{ "B00101" }, true, true);
  // TERPOND comes from FILE_SGPROVTR keyed by B00101. Only indexes 1 and 4 enter P_TEMPO25, and an
  // array shorter than five entries makes the index 4 read throw ArrayIndexOutOfBoundsException.
  double n2 = TERPOND[1];
  double n5 = TERPOND[4];
  
  // Calcolo unità locali compilate
  double n = getUnitaLocaliCompilate(new String[]{ "B00101" });
  // n counts the compiled local units. Zero is replaced by 1 so the division in P_TEMPO25 stays
  // finite and a record with no units is treated as one.
  if (n == 0) n = 1;
  // The full TERPOND array goes to the inherited impostaTerrPonderata; nothing in this method
  // reads a result back from that call.
  impostaTerrPonderata(TERPOND);
  
  // Example: TEMPO_A = 2400, PESO = 0.5, n2 = 0.3, n5 = 0.2 and n = 2 give 1200 times 0.5 / 2 =
  // 300.
  double P_TEMPO25 = ((TEMPO_A*PESO)*(n2 + n5))/n;
 	
 	// Costi totali
  double P_TOTCOSTI_EURO = (G00501 + G00601 + G00701 + G00801 + G00901)*PESO;
  // fc vale 1 solo per codice fiscale senza costi per addetti, quota D044 almeno al 50% e D066 = 1
                            
  double D06401 = getDoubleValue("D06401");
  // P_TOTCOSTI_EURO, computed just above, equals P_CONS_ALTRO_EURO plus P_SPS_DIP_COCO_TERZI_EURO,
  // since both share PESO. The D064 to D067 fields read here only serve the fc test.
  double D06501 = getDoubleValue("D06501");
  double D06701 = getDoubleValue("D06701");
  double D06601 = getDoubleValue("D06601");
    
  // All comparisons are exact, so D06601 must equal 1.0 and the other three fields 0.0. The D044
  // test uses the percentage before dividing by 100: 50.00 passes and 49.99 fails. Any non-zero
  // staff cost makes fc 0.
  double fc = (isCodFisc() && 
		  		((G00501 + G00601 + G00701) == 0) && 
		  		((D044NEW02 + D044NEW03/100) >= 50) &&
		  		(D06401 == 0) &&
		  		(D06501 == 0) &&
		  		(D06701 == 0) && 
		  		(D06601 == 1)) ? 1 : 0;
    
  // Only records with ETA_PROF up to 6 and fc = 1 get a non-zero value. Example: TEMPO_A = 2400,
  // D044 at 60.00 and ETA_PROF = 4 give 2400 times 0.6 = 1440.
  double TEMPO_SC06 = ((ETA_PROF >= 0) && (ETA_PROF <= 6)) ? 
                       TEMPO_A*((D044NEW02 + D044NEW03/100)/100) * fc : 0.0;
  
   
		// The ALTRO values enter in the order 1, 10, 11, 2 to 9, which is text order rather than
		// numeric order. So index 1 holds ALTRO_10 and index 3 holds ALTRO_2.
		variabiliReg.add(ALTRO_1);
		variabiliReg.add(ALTRO_10);
		variabiliReg.add(ALTRO_11);
		variabiliReg.add(ALTRO_2);
		variabiliReg.add(ALTRO_3);
		variabiliReg.add(ALTRO_4);
		variabiliReg.add(ALTRO_5);
		variabiliReg.add(ALTRO_6);
		variabiliReg.add(ALTRO_7);
		variabiliReg.add(ALTRO_8);
		variabiliReg.add(ALTRO_9);
		// The _W variables fill indexes 11 to 34, in the same alphabetical order in which they are
		// declared above.
		variabiliReg.add(MODATT_COLLEGIO_NF_W);
		variabiliReg.add(MODATT_CONSIGLIO_NF_W);
		variabiliReg.add(MODATT_CON_AOF_NF_W);
		variabiliReg.add(MODATT_CON_CFS_NF_W);
		variabiliReg.add(MODATT_CON_CNT_BIL_F_W);
		variabiliReg.add(MODATT_CON_LAV_F_W);
		variabiliReg.add(MODATT_CORD_BIL_F_W);
		variabiliReg.add(MODATT_CORD_CON_FIS_F_W);
		variabiliReg.add(MODATT_CORD_CON_LAV_F_W);
		variabiliReg.add(MODATT_CORD_F1_NF_W);
		variabiliReg.add(MODATT_CORD_F6_NF_W);
		variabiliReg.add(MODATT_CORD_O6_NF_W);
		variabiliReg.add(MODATT_CSEM_BIL_F_W);
		variabiliReg.add(MODATT_CSEM_CON_FIS_F_W);
		variabiliReg.add(MODATT_CSEM_CON_LAV_F_W);
		variabiliReg.add(MODATT_CSEM_NF_W);
		variabiliReg.add(MODATT_MOD770_F10_NF_W);
		variabiliReg.add(MODATT_MOD770_F1_NF_W);
		variabiliReg.add(MODATT_REDAZ_BIL_NF_W);
		variabiliReg.add(MODATT_REVISIONE_ENTI_NF_W);
		variabiliReg.add(MODATT_REVISIONE_NF_W);
		variabiliReg.add(MODATT_REVISORE_NF_W);
		variabiliReg.add(MODATT_UNICO_IVA_NF_W);
		variabiliReg.add(MODATT_UNICO_NOIVA_NF_W);
		// The P_ variables fill indexes 35 to 42, and TEMPO_SC06 closes the vector at index 43.
		variabiliReg.add(P_CONS_ALTRO_EURO);
		variabiliReg.add(P_SPS_DIP_COCO_TERZI_EURO);
		variabiliReg.add(P_TEFINOA10);
		variabiliReg.add(P_TEFINOA5);
		variabiliReg.add(P_TEFINOA8);
		variabiliReg.add(P_TEMPO);
		variabiliReg.add(P_TEMPO25);
		variabiliReg.add(P_TOTCOSTI_EURO);
		variabiliReg.add(TEMPO_SC06);
		
		// Each call builds and returns a new vector, so the caller owns the result.
		return variabiliReg;
	}

	/**
	 * Returns eleven descriptions, the same count as the ALTRO sums. A new array is built on every
	 * call, so a caller that changes it does not affect later calls.
	 */
	@Override
  public String[] getDescrizioniGruppiOmogenei()
	{
		return new String[]
		{
				"Professionisti che si occupano principalmente di contabilità, bilancio e dichiarazioni fiscali",
				"Professionisti che svolgono principalmente l'attività di revisore contabile e/o di sindaco ed operano prevalentemente per il committente principale",
				"Professionisti che si occupano principalmente di contabilità, bilancio e dichiarazioni fiscali e svolgono l'attività prevalentemente per il committente principale",
				"Professionisti che erogano principalmente servizi vari di consulenza e svolgono l'attività prevalentemente per il committente principale",
				"Professionisti che offrono prevalentemente servizi vari di consulenza",
				"Professionisti che svolgono l'attività prevalentemente per il committente principale e in genere non risultano specializzati in una specifica tipologia di prestazione",
				"Professionisti che in genere non risultano specializzati in una specifica tipologia di prestazione",
				"Professionisti che offrono prevalentemente pacchetti integrati di servizi remunerati a forfait",
				"Professionisti che svolgono in prevalenza l'attività di sindaco e/o di revisore contabile",
				"Studi di più grandi dimensioni che offrono prevalentemente pacchetti integrati di servizi remunerati a forfait",
				"Professionisti che offrono principalmente pacchetti integrati di servizi remunerati a forfait e svolgono l'attività prevalentemente per il committente principale"
		};
	}

	/**
	 * Supplies a CalcoloDiscriminanteFunzioneFisher bound to this calculator; a new instance is
	 * made on every call.
	 */
	@Override
  public CalcoloDiscriminante getModuloCalcoloDiscriminante()
	{
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	/**
	 * Supplies a per-cluster direct regression matrix loader bound to this calculator.
	 */
	@Override
  public CaricatoreMatrici getModuloCaricatoreMatriciRegressione()
	{
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	/**
	 * Supplies the direct ventili loader of the crisi variant, again bound to this calculator.
	 */
	@Override
  public CaricatoreVentili getModuloCaricatoreVentili()
	{
		return new CaricatoreVentiliDirettoConCrisi(this);
	}

	/**
	 * Returns null instead of a module, as do the next three getters; none of them creates an
	 * object.
	 */
	@Override
  protected ISalvaCampiAggi getModuloSalvaCampiAggi()
	{
		return null;
	}
	
	@Override
  protected IAggiCalcolabili getModuloAggiCalcolabili()
  {
	  return null;
  }

	@Override
  protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo()
  {
	  return null;
  }

	@Override
  protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori()
  {
	  return null;
  }
	
	/**
	 * Declares SCORPORO_ASSENTE, in line with the null scorporo modules above and the null list
	 * below.
	 */
	@Override
  protected TipologiaScorporo getTipologiaScorporo()
	{
		return TipologiaScorporo.SCORPORO_ASSENTE;
	}
	
	/**
	 * No regression variable index is listed for scorporo; null is returned.
	 */
	@Override
  protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare()
	{
		return null;
	}

	/**
	 * D06201 is the same field getAD passes to min with 50 in ADD_N, so this code and that read
	 * have to name the same field.
	 */
	@Override
  public String getCodiceOldCampoOreSettimanali()
  {
	  return "D06201";
  }

	/**
	 * D06301 is the same field getAD passes to min with 48*POND, so this code and that read have
	 * to stay in step.
	 */
	@Override
  public String getCodiceOldCampoSettimaneNellAnno()
  {
	  return "D06301";
  }
}
