/*
 * Chooses the minimum and maximum threshold range for a coherence-check indicator. individuaSoglie
 * takes the distribution code from trovaIndiceDiDistribuzioneMinimo and sends it to one
 * impostaRange method. Some of those methods pick a single threshold key from one category of the
 * return, such as territorial cluster, labour costs, turnover band, region, declaration model or
 * paid days, and call impostaRange. The others build a Hashtable from threshold keys to weights
 * written as strings and hand it to impostaRangeConPonderazioneTerritoriale; each weight is the
 * share of local units, or of an amount summed over units, that falls in a group of territorial
 * clusters, read through the inherited calcolo for the inherited codiceStudio. Nothing is kept
 * between calls, and getPrecisione separately turns a precision from PrecisioneCoerenza into a
 * power of ten.
 */
package zallavo.IDTE.studi2016.motore.calcolo.ventili;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.common.NumeroAddetti;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA10;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA11;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA15;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA16;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA17;
import zallavo.IDTE.studi2016.motore.calcolo.precisione.PrecisioneCoerenza;

import java.util.Hashtable;

/**
 * This class allows to format the index' result for histypes of the 'coherence
 * analyses' category. The difference between each histype is in the range
 * (minimum & maximum) which is variable depending on the study, territorial
 * distribution of the interviewed, etc.
 * Ventilatore che applica valori di default ai range di soglie per i
 * controlli di coerenza
 * 
 * @see BinVentilatore
 * @see EquidistantiVentilatore
 * @see ParteInteraVentilatore
 * @see ParteDecimaleVentilatore
 * @see OrdineGrandezzaVentilatore
 * 
 */
@Deprecated
public class VentilatoreCoerenza extends Ventilatore {

	/**
	 * Each constant equals a case label of the switch in individuaSoglie, which is also the first
	 * threshold key of the method that case calls. The switch itself is written with literal
	 * numbers, so a new code has to appear in that switch to be dispatched at all.
	 */
	private final static int SOGLIA_7 = 7;
	private final static int SOGLIA_9 = 9;
	private final static int SOGLIA_15 = 15;
	private final static int SOGLIA_35 = 35;
	private final static int SOGLIA_25 = 25;
	private final static int SOGLIA_44 = 44;
	private final static int SOGLIA_48 = 48;
	private final static int SOGLIA_55 = 55;
	private final static int SOGLIA_58 = 58;
	private final static int SOGLIA_61 = 61;
	private final static int SOGLIA_63 = 63;
	private final static int SOGLIA_66 = 66;
	private final static int SOGLIA_70 = 70;
	private final static int SOGLIA_73 = 73;
	private final static int SOGLIA_80 = 80;
	private final static int SOGLIA_82 = 82;
	private final static int SOGLIA_84 = 84;
	private final static int SOGLIA_86 = 86;
	private final static int SOGLIA_90 = 90;
	private final static int SOGLIA_93 = 93;
	private final static int SOGLIA_99 = 99;
	private final static int SOGLIA_103 = 103;
	private final static int SOGLIA_107 = 107;
	private final static int SOGLIA_109 = 109;
	private final static int SOGLIA_112 = 112;
	private final static int SOGLIA_115 = 115;
	private final static int SOGLIA_117 = 117;
	private final static int SOGLIA_123 = 123;
	private final static int SOGLIA_125 = 125;
	private final static int SOGLIA_134 = 134;
	private final static int SOGLIA_154 = 154;
	private final static int SOGLIA_999 = 999;

	/**
	 * Adds no state of its own: calcolo and codiceStudio, read by every range method below, belong
	 * to Ventilatore, and the body does nothing besides the super call, so both declared
	 * exceptions can only come from that call.
	 */
	public VentilatoreCoerenza(Calcolo calcolo, String codiceStudio, boolean isImpresa) throws CaricatoreRisorsaException, Exception {
		super(calcolo, codiceStudio, isImpresa);
	}
	
	
	/**
	 * Weighs key "25" (clusters 1 or 4) against key "26" (every other cluster). WM09A and WM09B
	 * use per-cluster unit totals directly; WM27A, WM27B and WM01U weigh an amount per local unit,
	 * and fall back to unit totals when only one unit is filled or the amounts sum to zero.
	 */
	private SogliaMinimaMassima impostaRange25(String nomeIndicatore) throws Exception {

		Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
		// Running sums for the amount-weighted path: one for units in clusters 1 or 4, one for all
		// other units, and the overall total in sommaB31.
		double sommaB31_1o4 = 0;
		double sommaB31_no1no4 = 0;
		double ct1o4 = 0;
		double ctno1no4 = 0;
		int territorialita = 0;
		// Starting unit count is the QuadriMultipli entry of the posizione map, cast to String and
		// parsed, so a missing or non-numeric entry throws before any weighting is done.
		double nUnitaCompilate = Integer.parseInt(((String) calcolo
				.getPosizione().get("QuadriMultipli")));
		double sommaB31 = 0;
		double valoreB03101xx = 0;
		String fileTerr ="";
		String campoComune ="";
		// Default requested field; only the study branches below replace it, together with the
		// file, municipality field and amount field.
		String[] campiRichiesti = {"B00101"};
		String campoSommaB31 = "";

		// Case-insensitive match on the study code; these two studies read totals from comtr.txt
		// keyed on B00101 with both flags false.
		if(this.codiceStudio.equalsIgnoreCase("WM09A") ||
				this.codiceStudio.equalsIgnoreCase("WM09B")){
			campiRichiesti = new String[]{"B00101"};
			double[] probTerritoriale = calcolo.getClustersTerritoriali(
					"comtr.txt", "B00101", campiRichiesti, false, false);
			
			// Guards the divisor: with no units the shares are divided by 1 and so equal the raw
			// totals instead of dividing by zero.
			if (nUnitaCompilate == 0) {
				nUnitaCompilate = 1;
			}
			// Indices 0 and 3 feed the first share, indices 1, 2, 4, 5 and 6 the second; for
			// example totals {1,0,0,1,0,0,0} with two units give ct1o4 = 2/2 = 1.0 and ctno1no4 =
			// 0.
			ct1o4 = (probTerritoriale[0] + probTerritoriale[3])/ nUnitaCompilate;
			ctno1no4 = (probTerritoriale[1] + probTerritoriale[2]+ probTerritoriale[4] + probTerritoriale[5] + probTerritoriale[6])/ nUnitaCompilate;
		}
		else{
				// Only WM27B, WM01U and WM27A set the territorial file, the municipality field,
				// the amount field and a fresh unit count here; each count comes from
				// getUnitaLocaliCompilate on the field also passed as campiRichiesti.
				if(this.codiceStudio.equalsIgnoreCase("WM27B")){
					campoComune = "B00101";
					campiRichiesti = new String[] {"B00301"};
					fileTerr = SystemPath.FILE_COMTR;
					campoSommaB31 = "B00301";
					nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301"});
				}
				
				if(this.codiceStudio.equalsIgnoreCase("WM01U")){
					campoComune = "B00101";
					campiRichiesti = new String[] {"B00401"};
					fileTerr = SystemPath.FILE_COMTR;
					// WM01U is the one study whose weighing field (B01301) differs from the field
					// it counts units on and asks clusters for (B00401).
					campoSommaB31 = "B01301";
					nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401"});
				}
				if(this.codiceStudio.equalsIgnoreCase("WM27A")){
					campoComune = "B00101";
					campiRichiesti = new String[] {"B00301"};
					fileTerr = SystemPath.FILE_COMTR;
					campoSommaB31 = "B00301";
					nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301"});
				}

				// The loop bound is the double unit count, so unit indices run 0, 1, 2 and so on
				// while they stay below it; a count of 0 skips the loop entirely.
				for(int i=0; i<nUnitaCompilate; i++){
					// Asks calcolo for the cluster of unit i alone, then reads that same unit's
					// amount from the multiple-table field named by campoSommaB31.
					territorialita = calcolo.getClusterSingolaUnitaLocalePerVentili(
							fileTerr, campoComune, campiRichiesti, i, false, false);
					valoreB03101xx = calcolo.getDoubleValueQM_ventili(campoSommaB31, i);
					sommaB31 = sommaB31 + valoreB03101xx;
					// Clusters 1 and 4 go to the first sum; any other value, including one outside
					// 1 to 7, goes to the second, so the two sums always add up to sommaB31.
					if(territorialita == 1 || territorialita == 4)
						sommaB31_1o4 = sommaB31_1o4 + valoreB03101xx;
					else
						sommaB31_no1no4 = sommaB31_no1no4 + valoreB03101xx;
				}
				
				// Amount shares need more than one unit and a non-zero total. Example: three units
				// with amounts 100, 50 and 50 in clusters 1, 2 and 4 give sommaB31 = 200 and a
				// first sum of 150, so ct1o4 = 0.75 and ctno1no4 = 0.25.
				if(nUnitaCompilate != 1 && sommaB31 != 0){
					ct1o4 = sommaB31_1o4 / sommaB31;
					ctno1no4 = sommaB31_no1no4 / sommaB31;
				}
				else{
					
					// Reached with a single unit or a zero total amount: the weights fall back to
					// per-cluster unit totals from the same file and fields, grouped by index as
					// in the WM09 branch.
					double[] TERPOND =
							calcolo.getClustersTerritoriali(fileTerr,campoComune, campiRichiesti, false, false);
					// Same divide-by-zero guard as above, needed here because the loop path may
					// have left the count at 0.
					if (nUnitaCompilate == 0) nUnitaCompilate = 1;

					ct1o4 = (TERPOND[0]+TERPOND[3])/nUnitaCompilate;
					ctno1no4 = (TERPOND[1]+TERPOND[2]+TERPOND[4]+TERPOND[5]+TERPOND[6])/
							nUnitaCompilate;
				}
			}
		// Both weights are stored as decimal strings from Double.toString under the threshold keys
		// they weigh.
		htSoglieCoeff.put("25", Double.toString(ct1o4));
		htSoglieCoeff.put("26", Double.toString(ctno1no4));
		
		// The hashtable carries only the two coefficients; which thresholds they scale is decided
		// by the inherited method from those keys.
		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore,
				htSoglieCoeff); 
	}


	/**
	 * Weighs key "55" by index group 0+3, "56" by index 2 and "57" by index group 1+4 of the
	 * gentr.txt totals; with no units at all it picks one key from the registry cluster and
	 * returns its plain range.
	 */
	private SogliaMinimaMassima impostaRange55(String nomeIndicatore) throws Exception {
		
		// Fourth argument true here, unlike most comtr.txt calls in this class; the totals are
		// then summed to obtain the unit count instead of reading QuadriMultipli.
		double[] probTerritoriale = calcolo.getClustersTerritoriali("gentr.txt",
				"B00101", new String[] { "B00101" }, true, false);
		
		double nUnitaCompilate = 0;
		
		// Sums every entry, so any entry past index 4 counts in the total while feeding none of
		// the three shares.
		for(int i=0; i<probTerritoriale.length;i++) {
			nUnitaCompilate = nUnitaCompilate + probTerritoriale[i];
		}
		
		double ct1o4 = 0;
		double ct3 = 0;
		double ct2o5 = 0;

		// A zero total leaves nothing to weigh, so one threshold is chosen from the cluster that
		// getClusterAnagrafico returns for the "comunale" level.
		if (nUnitaCompilate == 0) {
			double probabilita = calcolo.getClusterAnagrafico("gentr.txt",
					"comunale");
			// Registry cluster 1 or 4 gives key "55", 2 or 5 gives "56", and anything else,
			// including a value outside 1 to 5, gives "57".
			if (probabilita == 1 || probabilita == 4)
				return impostaRange(nomeIndicatore, "55");
			if (probabilita == 2 || probabilita == 5)
				return impostaRange(nomeIndicatore, "56");
			else
				return impostaRange(nomeIndicatore, "57");
		}

		// Example: totals {2,1,1,0,0} give 4 units, so ct1o4 = 0.5, ct3 = 0.25 and ct2o5 = 0.25.
		ct1o4 = (probTerritoriale[0] + probTerritoriale[3]) / nUnitaCompilate;
		ct3 = probTerritoriale[2] / nUnitaCompilate;
		ct2o5 = (probTerritoriale[1] + probTerritoriale[4]) / nUnitaCompilate;

		Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
		
		htSoglieCoeff.put("55", Double.toString(ct1o4));
		htSoglieCoeff.put("56", Double.toString(ct3));
		htSoglieCoeff.put("57", Double.toString(ct2o5));
		
		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore, htSoglieCoeff); 
	}

	
	/**
	 * Weighs keys "58", "59" and "60" by the cluster groups 1 or 4, 2 or 7, and 3, 5 or 6. UM02U
	 * weighs the per-unit amount B01001, VM27A, UM27B and UM28U the per-unit amount B00401, and
	 * every other study the per-cluster unit totals from comtr.txt.
	 */
	private SogliaMinimaMassima impostaRange58(String nomeIndicatore) throws Exception {
		
		Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
		double sommaB10_1o4 = 0;
		double sommaB10_2o7 = 0;
		double sommaB10_3o5o6 = 0;
		double sommaB15_1o4 = 0;
		double sommaB15_2o7 = 0;
		double sommaB15_3o5o6 = 0;
		double sommaB04_1o4 = 0;
		double sommaB04_2o7 = 0;
		double sommaB04_3o5o6 = 0;
		
		double ct1o4 = 0;
		double ct2o7 = 0;
		double ct3o5o6 = 0;
		int territorialita = 0;
		// Parsed QuadriMultipli count; the two amount branches iterate over this many units and
		// the last branch divides by it.
		double nUnitaCompilate = Integer.parseInt(((String) calcolo
				.getPosizione().get("QuadriMultipli")));
		double sommaB10 = 0;
		double sommaB15 = 0;
		double sommaB04 = 0;
		double valoreB01001xx = 0;
		double valoreB01501xx = 0;
		double valoreB00401xx = 0;
		
		if(this.codiceStudio.equalsIgnoreCase("UM02U")){
			// For each unit the cluster comes from comtr.txt with B00401 as requested field, while
			// the amount added is B01001 of the same unit.
			for(int i=0; i<nUnitaCompilate; i++){
				territorialita = calcolo.getClusterSingolaUnitaLocalePerVentili(
						"comtr.txt", "B00101", new String[] {"B00401"}, i, false, false);
				valoreB01001xx = calcolo.getDoubleValueQM_ventili("B01001", i);
				sommaB10 = sommaB10 + valoreB01001xx;
				if(territorialita == 1 || territorialita == 4)
					sommaB10_1o4 = sommaB10_1o4 + valoreB01001xx;
				else{
					if(territorialita == 2 || territorialita == 7)
						sommaB10_2o7 = sommaB10_2o7 + valoreB01001xx;
					else{
					// A cluster outside 1 to 7 adds to sommaB10 but to no group sum, so the three
					// shares can then total less than 1.
					if(territorialita == 3 || territorialita == 5 || territorialita == 6)
							sommaB10_3o5o6 = sommaB10_3o5o6	+ valoreB01001xx;
					}
				}
			}
			// Amount shares are used only for more than one unit and a non-zero total. Example:
			// amounts 60, 30 and 10 in clusters 4, 7 and 5 give 0.6, 0.3 and 0.1.
			if(nUnitaCompilate != 1 && sommaB10 != 0){
				ct1o4 = sommaB10_1o4 / sommaB10;
				ct2o7 = sommaB10_2o7 / sommaB10;
				ct3o5o6 = sommaB10_3o5o6 / sommaB10;
			}
			else{
				// Fallback to unit totals keyed on B00101 for a single unit or a zero amount;
				// index groups 0+3, 1+6 and 2+4+5 mirror the three cluster groups.
				double[] TERPOND =
						calcolo.getClustersTerritoriali("comtr.txt","B00101", new String[] {"B00101"}, false, false);
				
			ct1o4 = (TERPOND[0]+TERPOND[3])/nUnitaCompilate;
			ct2o7 = (TERPOND[1]+TERPOND[6])/nUnitaCompilate;
			ct3o5o6 = (TERPOND[2]+TERPOND[4]+TERPOND[5])/nUnitaCompilate;
			}
		}
		else if(this.codiceStudio.equalsIgnoreCase("VM27A") || this.codiceStudio.equalsIgnoreCase("UM27B") || this.codiceStudio.equalsIgnoreCase("UM28U")){
			// Same three-way split as UM02U, but the amount summed is B00401, the same field
			// passed when reading the unit's cluster.
			for(int i=0; i<nUnitaCompilate; i++){
				territorialita = calcolo.getClusterSingolaUnitaLocalePerVentili(
						"comtr.txt", "B00101", new String[] {"B00401"}, i, false, false);
				valoreB00401xx = calcolo.getDoubleValueQM_ventili("B00401", i);
				sommaB04 = sommaB04 + valoreB00401xx;
				if(territorialita == 1 || territorialita == 4)
					sommaB04_1o4 = sommaB04_1o4 + valoreB00401xx;
				else{
					if(territorialita == 2 || territorialita == 7)
						sommaB04_2o7 = sommaB04_2o7 + valoreB00401xx;
					else{
					if(territorialita == 3 || territorialita == 5 || territorialita == 6)
							sommaB04_3o5o6 = sommaB04_3o5o6	+ valoreB00401xx;
					}
				}
			}
				// No unit-total fallback here: a zero total amount sets all three weights to 0
				// instead.
				ct1o4 = sommaB04 == 0 ? 0 : sommaB04_1o4 / sommaB04;
				ct2o7 = sommaB04 == 0 ? 0 : sommaB04_2o7 / sommaB04;
				ct3o5o6 = sommaB04 == 0 ? 0 : sommaB04_3o5o6 / sommaB04;
		}
		else{
		
			// Studies matched by neither branch weigh unit totals; campiRichiesti is B00401 for
			// UM07U and UM06A, B00501 for UM20U, and B00101 for every other study.
			String[] campiRichiesti = { "B00101" };
			
			if(this.codiceStudio.equalsIgnoreCase("UM07U") || this.codiceStudio.equalsIgnoreCase("UM06A")){
				campiRichiesti = new String[]{"B00401"};
			}
			else if(this.codiceStudio.equalsIgnoreCase("UM20U")){
				campiRichiesti = new String[]{"B00501"};
			}else if(this.codiceStudio.equalsIgnoreCase("VM09A")){
				campiRichiesti = new String[]{"B00101"};
			}
			
			double[] probTerritoriale = calcolo.getClustersTerritoriali(
					"comtr.txt", "B00101", campiRichiesti, false, false);
			// Divisor guard so a model with no units divides by 1.
			if (nUnitaCompilate == 0) {
				nUnitaCompilate = 1;
			}
			// Example: totals {1,1,0,0,0,0,0} with two units give 0.5, 0.5 and 0.
			ct1o4 = (probTerritoriale[0] + probTerritoriale[3])/ nUnitaCompilate;
			ct2o7 = (probTerritoriale[1] + probTerritoriale[6])/ nUnitaCompilate;
			ct3o5o6 = (probTerritoriale[2] + probTerritoriale[4]+ probTerritoriale[5])/ nUnitaCompilate;
		}
		// Keys follow the group order 1 or 4, 2 or 7, then 3, 5 or 6.
		htSoglieCoeff.put("58", Double.toString(ct1o4));
		htSoglieCoeff.put("59", Double.toString(ct2o7));
		htSoglieCoeff.put("60", Double.toString(ct3o5o6));
		
		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore,
				htSoglieCoeff); 
	}



	/*
	 * Computes the territorial weights for the range check: "61" holds the share
	 * of the local units in clusters 2 or 5, "62" the share in clusters 1, 3 or 4.
	 */
	private SogliaMinimaMassima impostaRange61(String nomeIndicatore) throws Exception {
		// Maps threshold keys to weights written as strings, as in the other weighting methods.
		Hashtable<String, String> htSoglieCoeff = new Hashtable<>();
		// QuadriMultipli count, the divisor for every branch below that does not recount units.
		double nUnitaCompilate = Integer.parseInt((String) calcolo.getPosizione().get("QuadriMultipli"));
		// Default totals from the gentr file keyed on B00101 with both flags false; branches that
		// reload replace them, while VG31U, VG38U and the two outermost else branches use them as
		// they are.
		double[] TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101", new String[]{"B00101"},
				false, false);
		double ct2o5 = 0.0;
		double ct1o3o4 = 0.0;
		double ctno2no5 = 0.0;
		// Guard applied before any study branch, so the default divisor is at least 1.
		if (nUnitaCompilate == 0.0) {
			nUnitaCompilate = 1.0;
		}
		// WG72A splits on D00101: when it equals 1 the weights are all-or-nothing from a single
		// municipality code; otherwise they are unit shares from a reload with the fourth flag
		// true.
		if (codiceStudio.equalsIgnoreCase("WG72A")) {
			String codCatastale = "";
			if (calcolo.getDoubleValue("D00101") == 1.0) {
				// D01801 is used when it holds any non-blank text; a blank D01801 falls back to
				// the CodiceCatastale value.
				codCatastale = !calcolo.getStringValue("D01801").trim().isEmpty() ? calcolo.getStringValue("D01801")
						: calcolo.getStringValue("CodiceCatastale");
				// Cluster lookup with last argument 0; cluster 2 or 5 gives ct2o5 = 1, any other
				// result leaves it at 0.
				if (calcolo.getClusterTerritoriale(SystemPath.FILE_GENTR, codCatastale, 0) == 2
						|| calcolo.getClusterTerritoriale(SystemPath.FILE_GENTR, codCatastale, 0) == 5) {
					ct2o5 = 1.0;
				}
				// Complement, so exactly one of the two keys gets the full weight.
				ct1o3o4 = 1.0 - ct2o5;
			} else {
				// Recounted units replace QuadriMultipli here and get their own zero guard.
				nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00101"});
				if (nUnitaCompilate == 0.0) {
					nUnitaCompilate = 1.0;
				}
				TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101", new String[]{"B00101"}, true,
						false);
				// Example: reloaded totals {1,2,0,0,1} over 4 units give ct2o5 = 3/4 and ct1o3o4 =
				// 0.25.
				ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
				ct1o3o4 = 1.0 - ct2o5;
			}
		} else if (!codiceStudio.equalsIgnoreCase("UD24U") && !codiceStudio.equalsIgnoreCase("UD26U")
				&& !codiceStudio.equalsIgnoreCase("UD27U") && !codiceStudio.equalsIgnoreCase("UD28U")
				&& !codiceStudio.equalsIgnoreCase("UD33U") && !codiceStudio.equalsIgnoreCase("UD47U")
				&& !codiceStudio.equalsIgnoreCase("VD05U") && !codiceStudio.equalsIgnoreCase("VD15U")
				&& !codiceStudio.equalsIgnoreCase("VG77U") && !codiceStudio.equalsIgnoreCase("VG81U")
				&& !codiceStudio.equalsIgnoreCase("UD15U") && !codiceStudio.equalsIgnoreCase("UD17U")
				&& !codiceStudio.equalsIgnoreCase("UD22U") && !codiceStudio.equalsIgnoreCase("UD23U")
				&& !codiceStudio.equalsIgnoreCase("UD25U") && !codiceStudio.equalsIgnoreCase("UD29U")
				&& !codiceStudio.equalsIgnoreCase("UD30U") && !codiceStudio.equalsIgnoreCase("UD31U")
				&& !codiceStudio.equalsIgnoreCase("UG52U") && !codiceStudio.equalsIgnoreCase("UG81U")
				&& !codiceStudio.equalsIgnoreCase("VG44U") && !codiceStudio.equalsIgnoreCase("VD33U")
				&& !codiceStudio.equalsIgnoreCase("VD35U") && !codiceStudio.equalsIgnoreCase("VD38U")
				&& !codiceStudio.equalsIgnoreCase("VD47U") && !codiceStudio.equalsIgnoreCase("VD04A")
				&& !codiceStudio.equalsIgnoreCase("VD04B") && !codiceStudio.equalsIgnoreCase("VD03U")
				&& !codiceStudio.equalsIgnoreCase("WD04A") && !codiceStudio.equalsIgnoreCase("WD16U")) {
			// Reached only by studies outside the first exclusion list; studies named in this
			// second list skip all nested branches and take the default totals with a complement
			// weight.
			if (!codiceStudio.equalsIgnoreCase("UG44U") && !codiceStudio.equalsIgnoreCase("UG67U")
					&& !codiceStudio.equalsIgnoreCase("UG74U") && !codiceStudio.equalsIgnoreCase("VD09B")
					&& !codiceStudio.equalsIgnoreCase("VD19U") && !codiceStudio.equalsIgnoreCase("VD21U")
					&& !codiceStudio.equalsIgnoreCase("VD24U") && !codiceStudio.equalsIgnoreCase("WD26U")
					&& !codiceStudio.equalsIgnoreCase("VD27U") && !codiceStudio.equalsIgnoreCase("UG83U")
					&& !codiceStudio.equalsIgnoreCase("UD37U") && !codiceStudio.equalsIgnoreCase("VG83U")
					&& !codiceStudio.equalsIgnoreCase("WG31U") && !codiceStudio.equalsIgnoreCase("WG33U")
					&& !codiceStudio.equalsIgnoreCase("WG34U")) {
				// VG31U keeps the default totals; (n - (T[1]+T[4])) / n equals 1 - ct2o5, so 3
				// units with T[1]+T[4] = 1 give 1/3 and 2/3.
				if (codiceStudio.equalsIgnoreCase("VG31U")) {
					ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
					ct1o3o4 = (nUnitaCompilate - (TERPOND[1] + TERPOND[4])) / nUnitaCompilate;
				} else if (!codiceStudio.equalsIgnoreCase("UD41U") && !codiceStudio.equalsIgnoreCase("VG70U")
						&& !codiceStudio.equalsIgnoreCase("VG75U") && !codiceStudio.equalsIgnoreCase("WK16U")
						&& !codiceStudio.equalsIgnoreCase("VG40U") && !codiceStudio.equalsIgnoreCase("WG70U")
						&& !codiceStudio.equalsIgnoreCase("WG75U") && !codiceStudio.equalsIgnoreCase("WG72B")) {
					// Branches from here run only for studies outside the UD41U to WG72B list,
					// which instead reload B00101 with the fourth flag true. VD16U reloads on four
					// B fields and sums indices 1+4 and 0+2+3, so weight at any other index counts
					// in neither share.
					if (codiceStudio.equalsIgnoreCase("VD16U")) {
						TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101",
								new String[]{"B00301", "B00401", "B00501", "B00601"}, false, false);
						ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
						ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
					} else if (codiceStudio.equalsIgnoreCase("VD20U")) {
						// VD20U and WD20U reload the same three fields with the fourth flag true
						// and differ only in how the second weight is formed.
						TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101",
								new String[]{"B00401", "B00501", "B00601"}, true, false);
						ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
						ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
					} else if (codiceStudio.equalsIgnoreCase("WD20U")) {
						TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101",
								new String[]{"B00401", "B00501", "B00601"}, true, false);
						ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
						// Complement instead of a sum of indices 0, 2 and 3, so the two weights
						// always total 1.
						ct1o3o4 = 1.0 - ct2o5;
					} else if (!codiceStudio.equalsIgnoreCase("VD09A") && !codiceStudio.equalsIgnoreCase("WD09A")
							&& !codiceStudio.equalsIgnoreCase("WD09B") && !codiceStudio.equalsIgnoreCase("WD32U")) {
						// The VD09A, WD09A, WD09B, WD32U list has gone to an else reloading B00401
						// to B00801 with the fourth flag true; this test sends the WD04B list to a
						// reload of the same fields with the flag false.
						if (!codiceStudio.equalsIgnoreCase("WD04B") && !codiceStudio.equalsIgnoreCase("WD27U")
								&& !codiceStudio.equalsIgnoreCase("WD21U") && !codiceStudio.equalsIgnoreCase("WD24U")
								&& !codiceStudio.equalsIgnoreCase("WD19U") && !codiceStudio.equalsIgnoreCase("WD26U")
								&& !codiceStudio.equalsIgnoreCase("WD28U")) {
							// WD33U, WD35U and WD38U take the same false-flag reload of B00401 to
							// B00801 as the WD04B list, with the complement as second weight.
							if (!codiceStudio.equalsIgnoreCase("WD33U") && !codiceStudio.equalsIgnoreCase("WD35U")
									&& !codiceStudio.equalsIgnoreCase("WD38U")) {
								// UD20U reloads with B00401, B00501 and B00801 and the fourth flag
								// true; the divisor stays the QuadriMultipli count.
								if (codiceStudio.equalsIgnoreCase("UD20U")) {
									TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101",
											new String[]{"B00401", "B00501", "B00801"}, true, false);
									ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
									ct1o3o4 = 1.0 - ct2o5;
								} else if (codiceStudio.equalsIgnoreCase("UG34U")) {
									// UG34U weighs each unit by B00301 instead of counting units:
									// the amount in clusters 2 and 5 against the total, over as
									// many units as QuadriMultipli reports.
									double totKwh = 0.0;
									double sommaB03_2o5 = 0.0;
									for (int i = 0; i < nUnitaCompilate; i++) {
										// Passes an empty array of requested fields when asking
										// for the cluster of unit i.
										int territorialita = calcolo.getClusterSingolaUnitaLocalePerVentili(SystemPath.FILE_GENTR,
												"B00101", new String[0], i, false, false);
										double valoreB00301i = calcolo.getDoubleValueQM_ventili("B00301", i);
										totKwh += valoreB00301i;
										if (territorialita == 2 || territorialita == 5) {
											sommaB03_2o5 += valoreB00301i;
										}
									}
									// A zero total gives ct2o5 = 0 and so the full weight to "62".
									// Example: amounts 30 and 70 in clusters 5 and 1 give 0.3 and
									// 0.7.
									ct2o5 = totKwh == 0.0 ? 0.0 : sommaB03_2o5 / totKwh;
									ctno2no5 = 1.0 - ct2o5;
									ct1o3o4 = ctno2no5;
								} else if (codiceStudio.equalsIgnoreCase("UG36U")) {
									// UG36U does the same amount weighting with B03701, asking
									// unit clusters with B00101 as requested field.
									double sommaB37 = 0.0;
									double sommaB37_2o5 = 0.0;
									for (int i = 0; i < nUnitaCompilate; i++) {
										int terr = calcolo.getClusterSingolaUnitaLocalePerVentili(SystemPath.FILE_GENTR,
												"B00101", new String[]{"B00101"}, i, false, false);
										double B37i = calcolo.getDoubleValueQM_ventili("B03701", i);
										sommaB37 += B37i;
										if (terr == 2 || terr == 5) {
											sommaB37_2o5 += B37i;
										}
									}
									// Same zero-total rule as UG34U; ct1o3o4 is set through
									// ctno2no5, which holds the complement.
									ct2o5 = sommaB37 == 0.0 ? 0.0 : sommaB37_2o5 / sommaB37;
									ctno2no5 = 1.0 - ct2o5;
									ct1o3o4 = ctno2no5;
								} else if (codiceStudio.equalsIgnoreCase("UG60U")) {
									// UG60U reloads with B01801 and B01901 and both flags false,
									// dividing by the QuadriMultipli count.
									TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101",
											new String[]{"B01801", "B01901"}, false, false);
									ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
									ctno2no5 = 1.0 - ct2o5;
									ct1o3o4 = ctno2no5;
								} else if (!codiceStudio.equalsIgnoreCase("UG98U")
										&& !codiceStudio.equalsIgnoreCase("WG70U")) {
									// The UG98U/WG70U list has gone to an else further down, and
									// this test sends the UG75U list to another; both reload
									// B00101 with the fourth flag true and take the complement.
									if (!codiceStudio.equalsIgnoreCase("UG75U")
											&& !codiceStudio.equalsIgnoreCase("UG72B")
											&& !codiceStudio.equalsIgnoreCase("TG98U")
											&& !codiceStudio.equalsIgnoreCase("VG89U")) {
										// UG37U repeats the UG36U amount weighting with B03901 per
										// unit.
										if (codiceStudio.equalsIgnoreCase("UG37U")) {
											double sommaB39 = 0.0;
											double sommaB39_2o5 = 0.0;
											for (int i = 0; i < nUnitaCompilate; i++) {
												int terr = calcolo.getClusterSingolaUnitaLocalePerVentili(SystemPath.FILE_GENTR,
														"B00101", new String[]{"B00101"}, i, false, false);
												double B39i = calcolo.getDoubleValueQM_ventili("B03901", i);
												sommaB39 += B39i;
												if (terr == 2 || terr == 5) {
													sommaB39_2o5 += B39i;
												}
											}
											ct2o5 = sommaB39 == 0.0 ? 0.0 : sommaB39_2o5 / sommaB39;
											ctno2no5 = 1.0 - ct2o5;
											ct1o3o4 = ctno2no5;
										} else if (codiceStudio.equalsIgnoreCase("UG72A")) {
											// UG72A treats any non-zero D02001 as a licence.
											boolean licenza = calcolo.getDoubleValue("D02001") != 0.0;
											int TERGEN = -1;
											// Cluster of the D02201 code; -1 means no match, so
											// the CodiceCatastale value is tried next.
											TERGEN = calcolo.getClusterTerritoriale(SystemPath.FILE_GENTR,
													calcolo.getStringValue("D02201"), 0);
											if (TERGEN == -1) {
												TERGEN = calcolo.getClusterTerritoriale(SystemPath.FILE_GENTR,
														calcolo.getStringValue("CodiceCatastale"), 0);
											}
											if (licenza) {
												// With a licence the totals become a five-slot array
												// holding 1.0 at the matched cluster, so cluster 5
												// sets slot 4 and ct2o5 = 1/n.
												TERPOND = new double[5];
												TERPOND[TERGEN - 1] = 1.0;
											} else {
												// Without a licence, the usual reload of B00101 with
												// the fourth flag true.
												TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
														"B00101", new String[]{"B00101"}, true, false);
											}
											ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
											ct1o3o4 = 1.0 - ct2o5;
										} else if (codiceStudio.equalsIgnoreCase("UD03U")) {
											// UD03U and WD19U reload the same five fields and
											// differ only in the fourth flag, true for UD03U and
											// false for WD19U.
											TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101",
													new String[]{"B00401", "B00501", "B00601", "B00701", "B00901"},
													true, false);
											ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
											ct1o3o4 = 1.0 - ct2o5;
										} else if (codiceStudio.equalsIgnoreCase("WD19U")) {
											TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101",
													new String[]{"B00401", "B00501", "B00601", "B00701", "B00901"},
													false, false);
											ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
											ct1o3o4 = 1.0 - ct2o5;
										} else if (codiceStudio.equalsIgnoreCase("UD36U")) {
											// UD36U reloads four fields with the fourth flag true
											// and takes the complement.
											TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101",
													new String[]{"B00401", "B00501", "B00601", "B00701"}, true, false);
											ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
											ct1o3o4 = 1.0 - ct2o5;
										} else if (!codiceStudio.equalsIgnoreCase("UG42U")
												&& !codiceStudio.equalsIgnoreCase("UG48U")
												&& !codiceStudio.equalsIgnoreCase("UG77U")) {
											// VG33U weighs by B00501: the sums that
											// getSommaUnitaLocaliTerritoriale gives for clusters 2
											// and 5 against the B00501 total over all units.
											if (codiceStudio.equalsIgnoreCase("VG33U")) {
												double tot2 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_GENTR,
														"B00501", 2, 2);
												double tot5 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_GENTR,
														"B00501", 5, 5);
												double cum_estetica_mq = calcolo.getSommaUnitaLocali("B00501");
												// Example: 40 and 20 out of a total of 200 give
												// ct2o5 = 0.3 and ct1o3o4 = 140/200 = 0.7.
												ct2o5 = (tot2 + tot5) / cum_estetica_mq;
												ct1o3o4 = (cum_estetica_mq - (tot2 + tot5)) / cum_estetica_mq;
											} else if (codiceStudio.equalsIgnoreCase("VG34U")) {
												// VG34U with exactly one unit: all-or-nothing on the
												// cluster of the first unit's B00101 code, read
												// through CalcoliUtili.
												if (nUnitaCompilate == 1.0) {
													boolean cl2 = calcolo.getClusterTerritoriale(SystemPath.FILE_GENTR,
															CalcoliUtili.getStringValueQuadroMultiplo("B00101", 0,
															calcolo.getPosizione()), 0) == 2
															|| calcolo.getClusterTerritoriale(SystemPath.FILE_GENTR,
															CalcoliUtili.getStringValueQuadroMultiplo("B00101", 0,
															calcolo.getPosizione()), 0) == 5;
													// cl5 is the negation of cl2, so exactly one of the
													// two weights is 1.
													boolean cl5 = calcolo.getClusterTerritoriale(SystemPath.FILE_GENTR,
															CalcoliUtili.getStringValueQuadroMultiplo("B00101", 0,
															calcolo.getPosizione()), 0) != 2
															&& calcolo.getClusterTerritoriale(SystemPath.FILE_GENTR,
															CalcoliUtili.getStringValueQuadroMultiplo("B00101", 0,
															calcolo.getPosizione()), 0) != 5;
													ct2o5 = cl2 ? 1.0 : 0.0;
													ct1o3o4 = cl5 ? 1.0 : 0.0;
												} else {
													// With any count other than 1, the weights come from
													// B00301 amounts in clusters 2 and 5 against the
													// B00301 total.
													double kwh2 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_GENTR,
															"B00301", 2, 2);
													double kwh5 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_GENTR,
															"B00301", 5, 5);
													double totKwh = calcolo.getSommaUnitaLocali("B00301");
													ct2o5 = (kwh2 + kwh5) / totKwh;
													ct1o3o4 = (totKwh - (kwh2 + kwh5)) / totKwh;
												}
											} else if (!codiceStudio.equalsIgnoreCase("WG36U")
													&& !codiceStudio.equalsIgnoreCase("VG37U")) {
												// WG36U and VG37U have gone to the else that reads
												// B03701 as percentages; WG58U weighs by B00401
												// amounts in clusters 2 and 5 against the B00401
												// total.
												if (codiceStudio.equalsIgnoreCase("WG58U")) {
													double tot2 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_GENTR,
															"B00401", 2, 2);
													double tot5 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_GENTR,
															"B00401", 5, 5);
													double tot_pres = calcolo.getSommaUnitaLocali("B00401");
													ct2o5 = (tot2 + tot5) / tot_pres;
													ct1o3o4 = (tot_pres - (tot2 + tot5)) / tot_pres;
												} else if (codiceStudio.equalsIgnoreCase("WG60U")) {
													// WG60U adds two fields, B02101 and B02201, both in
													// each cluster sum and in the total.
													double tot2 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_GENTR,
															"B02101", 2, 2)
															+ calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_GENTR,
															"B02201", 2, 2);
													double tot5 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_GENTR,
															"B02101", 5, 5)
															+ calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_GENTR,
															"B02201", 5, 5);
													double TOT_LETT_SDR = calcolo.getSommaUnitaLocali("B02101")
															+ calcolo.getSommaUnitaLocali("B02201");
													ct2o5 = (tot2 + tot5) / TOT_LETT_SDR;
													ct1o3o4 = (TOT_LETT_SDR - (tot2 + tot5)) / TOT_LETT_SDR;
												} else if (codiceStudio.equalsIgnoreCase("VG72A")) {
													// VG72A treats any non-zero D00101 as a licence.
													boolean licenza = calcolo.getDoubleValue("D00101") != 0.0;
													if (licenza) {
														String comune = calcolo.getStringValue("D01501");
														// With a licence and a non-empty D01501 code the
														// weights are all-or-nothing on its cluster; a null
														// or empty code falls back to the "comunale"
														// registry cluster under the same rule.
														if (comune != null && !comune.equals("")) {
															ct2o5 = calcolo.getClusterTerritoriale(SystemPath.FILE_GENTR,
																	comune, 0) != 2
																	&& calcolo.getClusterTerritoriale(SystemPath.FILE_GENTR,
																	comune, 0) != 5 ? 0 : 1;
															ct1o3o4 = calcolo.getClusterTerritoriale(SystemPath.FILE_GENTR,
																	comune, 0) != 2
																	&& calcolo.getClusterTerritoriale(SystemPath.FILE_GENTR,
																	comune, 0) != 5 ? 1 : 0;
														} else {
															// Registry cluster 2 or 5 gives ct2o5 = 1 and
															// ct1o3o4 = 0; any other value gives the reverse.
															ct2o5 = calcolo.getClusterAnagrafico(SystemPath.FILE_GENTR,
																	"comunale") != 2
																	&& calcolo.getClusterAnagrafico(SystemPath.FILE_GENTR,
																	"comunale") != 5 ? 0 : 1;
															ct1o3o4 = calcolo.getClusterAnagrafico(SystemPath.FILE_GENTR,
																	"comunale") != 2
																	&& calcolo.getClusterAnagrafico(SystemPath.FILE_GENTR,
																	"comunale") != 5 ? 1 : 0;
														}
													} else {
														// No licence: unit shares from a reload with the
														// fourth flag true, and the complement for the
														// second weight.
														TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																"B00101", new String[]{"B00101"}, true, false);
														ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
														ct1o3o4 = 1.0 - ct2o5;
													}
												} else if (codiceStudio.equalsIgnoreCase("VG38U")) {
													// VG38U recounts units on B00101 but divides the
													// default totals loaded at the start of the method.
													nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00101"});
													ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
													ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
												} else if (codiceStudio.equalsIgnoreCase("VG48U")) {
													// VG48U reloads with the fourth flag true and
													// recounts on B00101, guarding a zero count.
													TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
															"B00101", new String[]{"B00101"}, true, false);
													nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00101"});
													if (nUnitaCompilate == 0.0) {
														nUnitaCompilate = 1.0;
													}
													ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
													ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
												} else if (!codiceStudio.equalsIgnoreCase("VD11U")
														&& !codiceStudio.equalsIgnoreCase("VD22U")
														&& !codiceStudio.equalsIgnoreCase("WD03U")) {
													// VD11U, VD22U and WD03U have gone to an else
													// reloading B00401 to B00801; this test sends VD17U,
													// VD23U, VD30U and VD31U to a reload of B00401 to
													// B00901.
													if (!codiceStudio.equalsIgnoreCase("VD17U")
															&& !codiceStudio.equalsIgnoreCase("VD23U")
															&& !codiceStudio.equalsIgnoreCase("VD30U")
															&& !codiceStudio.equalsIgnoreCase("VD31U")) {
														// From here each VD or WD study reloads the fields
														// of its own model, flags false unless noted; VD29U
														// keeps the QuadriMultipli divisor.
														if (codiceStudio.equalsIgnoreCase("VD29U")) {
															TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																	"B00101",
																	new String[]{"B00401", "B00501", "B00601", "B00701",
																	"B00901"}, false, false);
															ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
															ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																	/ nUnitaCompilate;
														} else if (codiceStudio.equalsIgnoreCase("VD36U")) {
															TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																	"B00101",
																	new String[]{"B00401", "B00501", "B00601", "B00701"},
																	false, false);
															ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
															ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																	/ nUnitaCompilate;
														} else if (codiceStudio.equalsIgnoreCase("VD25U")) {
															TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																	"B00101",
																	new String[]{"B00401", "B00501", "B00601", "B00701"},
																	false, false);
															ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
															ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																	/ nUnitaCompilate;
														} else if (codiceStudio.equalsIgnoreCase("VD37U")) {
															TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																	"B00101",
																	new String[]{"B00401", "B00501", "B00601", "B00701",
																	"B00801", "B00901", "B01001"}, false, false);
															ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
															ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																	/ nUnitaCompilate;
														} else if (codiceStudio.equalsIgnoreCase("VG52U")) {
															TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																	"B00101",
																	new String[]{"B00401", "B00601", "B00701", "B00801"},
																	false, false);
															ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
															ct1o3o4 = 1.0 - ct2o5;
														} else if (codiceStudio.equalsIgnoreCase("VD39U")) {
															// VD39U recounts units on the same seven fields it
															// reloads, so the divisor counts the same units as
															// the totals.
															nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401",
																	"B00501", "B00601", "B00701", "B00801", "B00901",
																	"B01001"});
															TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																	"B00101",
																	new String[]{"B00401", "B00501", "B00601", "B00701",
																	"B00801", "B00901", "B01001"}, false, false);
															ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
															ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																	/ nUnitaCompilate;
														} else if (codiceStudio.equalsIgnoreCase("VD40U")) {
															// VD40U and VD41U recount on their field lists with
															// a zero guard and reload with the fourth flag true.
															nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401",
																	"B00501", "B00601", "B00701", "B00801"});
															if (nUnitaCompilate == 0.0) {
																nUnitaCompilate = 1.0;
															}
															TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																	"B00101",
																	new String[]{"B00401", "B00501", "B00601", "B00701",
																	"B00801"}, true, false);
															ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
															ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																	/ nUnitaCompilate;
														} else if (codiceStudio.equalsIgnoreCase("VD41U")) {
															nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401",
																	"B00501", "B00601", "B00701", "B00801", "B00901"});
															if (nUnitaCompilate == 0.0) {
																nUnitaCompilate = 1.0;
															}
															TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																	"B00101",
																	new String[]{"B00401", "B00501", "B00601", "B00701",
																	"B00801", "B00901"}, true, false);
															ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
															ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																	/ nUnitaCompilate;
														} else if (!codiceStudio.equalsIgnoreCase("VD42U")
																&& !codiceStudio.equalsIgnoreCase("VD46U")) {
															// VD42U and VD46U have gone to an else reloading
															// B00401 to B00901; VD43U recounts with a zero guard
															// and reloads four fields with the fourth flag true.
															if (codiceStudio.equalsIgnoreCase("VD43U")) {
																nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401",
																		"B00501", "B00601", "B00701"});
																if (nUnitaCompilate == 0.0) {
																	nUnitaCompilate = 1.0;
																}
																TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																		"B00101",
																		new String[]{"B00401", "B00501", "B00601",
																		"B00701"}, true, false);
																ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
																ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																		/ nUnitaCompilate;
															} else if (!codiceStudio.equalsIgnoreCase("VD44U")
																	&& !codiceStudio.equalsIgnoreCase("VD49U")) {
																// VD44U and VD49U have gone to an else reloading
																// B00401 to B00801; VD45U recounts and reloads on
																// ten fields.
																if (codiceStudio.equalsIgnoreCase("VD45U")) {
																	nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401",
																			"B00501", "B00601", "B00701", "B00801",
																			"B00901", "B01201", "B01301", "B01401",
																			"B01501"});
																	TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																			"B00101",
																			new String[]{"B00401", "B00501", "B00601",
																			"B00701", "B00801", "B00901", "B01201",
																			"B01301", "B01401", "B01501"}, false, false);
																	ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
																	ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																			/ nUnitaCompilate;
																} else if (codiceStudio.equalsIgnoreCase("WD04A")) {
																	// WD04A recounts and reloads on nine fields and
																	// takes the complement.
																	nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401",
																			"B00501", "B00601", "B00801", "B00901",
																			"B01001", "B01101", "B01201", "B01301"});
																	TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																			"B00101",
																			new String[]{"B00401", "B00501", "B00601",
																			"B00801", "B00901", "B01001", "B01101",
																			"B01201", "B01301"}, false, false);
																	ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
																	ct1o3o4 = 1.0 - ct2o5;
																} else if (!codiceStudio.equalsIgnoreCase("WD01U")
																		&& !codiceStudio.equalsIgnoreCase("WD02U")
																		&& !codiceStudio.equalsIgnoreCase("WD07A")
																		&& !codiceStudio.equalsIgnoreCase("WD07B")
																		&& !codiceStudio.equalsIgnoreCase("WD10U")
																		&& !codiceStudio.equalsIgnoreCase("WD47U")) {
																	// WD06U recounts and reloads B00401 to B00801 with
																	// both flags false.
																	if (codiceStudio.equalsIgnoreCase("WD06U")) {
																		nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401",
																				"B00501", "B00601", "B00701", "B00801"});
																		TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																				"B00101",
																				new String[]{"B00401", "B00501",
																				"B00601", "B00701", "B00801"}, false,
																				false);
																		ct2o5 = (TERPOND[1] + TERPOND[4])
																				/ nUnitaCompilate;
																		ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																				/ nUnitaCompilate;
																	} else if (!codiceStudio.equalsIgnoreCase("WD08U")
																			&& !codiceStudio.equalsIgnoreCase("WD18U")) {
																		// WD12U, WD16U and WD34U recount and reload on field
																		// lists starting at B00301; among them only WD16U
																		// takes the complement.
																		if (codiceStudio.equalsIgnoreCase("WD12U")) {
																			nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301",
																					"B00401", "B00501", "B00601"});
																			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																					"B00101",
																					new String[]{"B00301", "B00401",
																					"B00501", "B00601"}, false, false);
																			ct2o5 = (TERPOND[1] + TERPOND[4])
																					/ nUnitaCompilate;
																			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																					/ nUnitaCompilate;
																		} else if (codiceStudio.equalsIgnoreCase("WD16U")) {
																			nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301",
																					"B00401", "B00501", "B00601"});
																			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																					"B00101",
																					new String[]{"B00301", "B00401",
																					"B00501", "B00601"}, false, false);
																			ct2o5 = (TERPOND[1] + TERPOND[4])
																					/ nUnitaCompilate;
																			ct1o3o4 = 1.0 - ct2o5;
																		} else if (codiceStudio.equalsIgnoreCase("WD34U")) {
																			nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301",
																					"B00401"});
																			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																					"B00101",
																					new String[]{"B00301", "B00401"}, false,
																					false);
																			ct2o5 = (TERPOND[1] + TERPOND[4])
																					/ nUnitaCompilate;
																			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																					/ nUnitaCompilate;
																		} else if (codiceStudio.equalsIgnoreCase("VM80U")) {
																			// VM80U counts and reloads on B00301 alone.
																			nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301"});
																			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																					"B00101", new String[]{"B00301"}, false,
																					false);
																			ct2o5 = (TERPOND[1] + TERPOND[4])
																					/ nUnitaCompilate;
																			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																					/ nUnitaCompilate;
																		} else if (!codiceStudio.equalsIgnoreCase("WG74U")
																				&& !codiceStudio.equalsIgnoreCase("WG39U")) {
																			// WG44U recounts on B00101 and, like VG31U, writes
																			// the second weight as (n - (T[1]+T[4])) / n. A
																			// study reaching this test that is none of WG44U,
																			// VG96U, WG67U or WG37U leaves both weights at 0.0.
																			if (codiceStudio.equalsIgnoreCase("WG44U")) {
																				nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00101"});
																				TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																						"B00101", new String[]{"B00101"}, false,
																						false);
																				ct2o5 = (TERPOND[1] + TERPOND[4])
																						/ nUnitaCompilate;
																				ct1o3o4 = (nUnitaCompilate
																						- (TERPOND[1] + TERPOND[4]))
																						/ nUnitaCompilate;
																			} else if (codiceStudio.equalsIgnoreCase("VG96U")) {
																				// VG96U does the same recount and reload as WG44U,
																				// with 1 - ct2o5 as second weight.
																				nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00101"});
																				TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																						"B00101", new String[]{"B00101"}, false,
																						false);
																				ct2o5 = (TERPOND[1] + TERPOND[4])
																						/ nUnitaCompilate;
																				ct1o3o4 = 1.0 - ct2o5;
																			} else if (codiceStudio.equalsIgnoreCase("WG67U")
																					|| codiceStudio.equalsIgnoreCase("WG37U")) {
																				// WG67U and WG37U weigh an amount per local unit;
																				// the strings set below choose the file, the
																				// municipality field, the requested fields and the
																				// field summed.
																				String campoComune = "";
																				String fileTerr = "";
																				String campoSommaB = "";
																				String[] campiRichiesti = null;
																				int territorialita = 0;
																				if (codiceStudio.equalsIgnoreCase("WG67U")) {
																					campoComune = "B00101";
																					// WG67U asks for and sums the same field, B00801,
																					// while WG37U asks for B00101 and sums B03101.
																					campiRichiesti = new String[]{"B00801"};
																					fileTerr = SystemPath.FILE_GENTR;
																					campoSommaB = "B00801";
																					nUnitaCompilate = calcolo.getUnitaLocaliCompilate(campiRichiesti);
																				} else if (codiceStudio.equalsIgnoreCase("WG37U")) {
																					campoComune = "B00101";
																					campiRichiesti = new String[]{"B00101"};
																					fileTerr = SystemPath.FILE_GENTR;
																					campoSommaB = "B03101";
																					nUnitaCompilate = calcolo.getUnitaLocaliCompilate(campiRichiesti);
																				}
																				double sommaB = 0.0;
																				double sommaB_2o5 = 0.0;
																				double sommaB_no2no5 = 0.0;
																				double valoreB = 0.0;
																				// Loop bound is the recounted unit count, so only
																				// units counted on the requested fields are summed.
																				for (int i = 0; i < nUnitaCompilate; i++) {
																					// Only WG37U asks for unit clusters with the fifth
																					// argument true.
																					if (codiceStudio.equalsIgnoreCase("WG37U")) {
																						territorialita = calcolo.getClusterSingolaUnitaLocalePerVentili(fileTerr,
																								campoComune, campiRichiesti, i, true,
																								false);
																					} else {
																						territorialita = calcolo.getClusterSingolaUnitaLocalePerVentili(fileTerr,
																								campoComune, campiRichiesti, i, false,
																								false);
																					}
																					valoreB = calcolo.getDoubleValueQM_ventili(campoSommaB,
																							i);
																					sommaB += valoreB;
																					// Any cluster other than 2 or 5 goes to the second
																					// sum, so the two sums add up to sommaB.
																					if (territorialita != 2 && territorialita != 5) {
																						sommaB_no2no5 += valoreB;
																					} else {
																						sommaB_2o5 += valoreB;
																					}
																				}
																				// Amount shares need more than one unit and a
																				// non-zero total; otherwise unit totals from the
																				// same file and fields are used. Example: amounts 10
																				// and 30 in clusters 2 and 3 give 0.25 and 0.75.
																				if (nUnitaCompilate != 1.0 && sommaB != 0.0) {
																					ct2o5 = sommaB_2o5 / sommaB;
																					ct1o3o4 = sommaB_no2no5 / sommaB;
																				} else {
																					TERPOND = calcolo.getClustersTerritoriali(fileTerr,
																							campoComune, campiRichiesti, false,
																							false);
																					ct2o5 = (TERPOND[1] + TERPOND[4])
																							/ nUnitaCompilate;
																					ct1o3o4 = (nUnitaCompilate
																							- (TERPOND[1] + TERPOND[4]))
																							/ nUnitaCompilate;
																				}
																			}
																		} else {
																			// WG74U and WG39U: recount on B00101 with a zero
																			// guard, reload with the fourth flag true, second
																			// weight as units outside clusters 2 and 5 over n.
																			nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00101"});
																			if (nUnitaCompilate == 0.0) {
																				nUnitaCompilate = 1.0;
																			}
																			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																					"B00101", new String[]{"B00101"}, true,
																					false);
																			ct2o5 = (TERPOND[1] + TERPOND[4])
																					/ nUnitaCompilate;
																			ct1o3o4 = (nUnitaCompilate
																					- (TERPOND[1] + TERPOND[4]))
																					/ nUnitaCompilate;
																		}
																	} else {
																		// WD08U and WD18U: recount and reload on B00401 to
																		// B00801 with both flags false.
																		nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401",
																				"B00501", "B00601", "B00701", "B00801"});
																		TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																				"B00101",
																				new String[]{"B00401", "B00501",
																				"B00601", "B00701", "B00801"}, false,
																				false);
																		ct2o5 = (TERPOND[1] + TERPOND[4])
																				/ nUnitaCompilate;
																		ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																				/ nUnitaCompilate;
																	}
																} else {
																	// The WD01U to WD47U list: recount and reload on
																	// B00401 to B00701.
																	nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401",
																			"B00501", "B00601", "B00701"});
																	TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																			"B00101",
																			new String[]{"B00401", "B00501", "B00601",
																			"B00701"}, false, false);
																	ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
																	ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																			/ nUnitaCompilate;
																}
															} else {
																// VD44U and VD49U: recount and reload on B00401 to
																// B00801.
																nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401",
																		"B00501", "B00601", "B00701", "B00801"});
																TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																		"B00101",
																		new String[]{"B00401", "B00501", "B00601",
																		"B00701", "B00801"}, false, false);
																ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
																ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																		/ nUnitaCompilate;
															}
														} else {
															// VD42U and VD46U: recount and reload on B00401 to
															// B00901.
															nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401",
																	"B00501", "B00601", "B00701", "B00801", "B00901"});
															TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																	"B00101",
																	new String[]{"B00401", "B00501", "B00601", "B00701",
																	"B00801", "B00901"}, false, false);
															ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
															ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																	/ nUnitaCompilate;
														}
													} else {
														// VD17U, VD23U, VD30U and VD31U: reload on B00401 to
														// B00901 without recounting, so the divisor is the
														// QuadriMultipli count.
														TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																"B00101",
																new String[]{"B00401", "B00501", "B00601", "B00701",
																"B00801", "B00901"}, false, false);
														ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
														ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																/ nUnitaCompilate;
													}
												} else {
													// VD11U, VD22U and WD03U: reload on B00401 to
													// B00801, divided by the QuadriMultipli count.
													TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
															"B00101",
															new String[]{"B00401", "B00501", "B00601", "B00701",
															"B00801"}, false, false);
													ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
													ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
												}
											} else {
												// WG36U and VG37U read the B03701 sums for clusters
												// 2 and 5 as percentages. Example: 30 and 20 give
												// ct2o5 = 0.5 and ct1o3o4 = 0.5.
												double p_clc2 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_GENTR,
														"B03701", 2, 2);
												double p_clc5 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_GENTR,
														"B03701", 5, 5);
												ct2o5 = (p_clc2 + p_clc5) / 100.0;
												ct1o3o4 = (100.0 - (p_clc2 + p_clc5)) / 100.0;
											}
										} else {
											// UG42U, UG48U and UG77U reload on B00101 and B00201
											// with the fourth flag true.
											TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101",
													new String[]{"B00101", "B00201"}, true, false);
											ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
											ct1o3o4 = 1.0 - ct2o5;
										}
									} else {
										// UG75U, UG72B, TG98U and VG89U reload on B00101 with the
										// fourth flag true.
										TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101",
												new String[]{"B00101"}, true, false);
										ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
										ct1o3o4 = 1.0 - ct2o5;
									}
								} else {
									// UG98U and WG70U: same reload as the previous else, with the
									// complement passed through ctno2no5.
									TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101",
											new String[]{"B00101"}, true, false);
									ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
									ctno2no5 = 1.0 - ct2o5;
									ct1o3o4 = ctno2no5;
								}
							} else {
								// WD33U, WD35U and WD38U: false-flag reload on B00401 to B00801
								// and the complement.
								TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101",
										new String[]{"B00401", "B00501", "B00601", "B00701", "B00801"}, false, false);
								ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
								ct1o3o4 = 1.0 - ct2o5;
							}
						} else {
							// The WD04B list: same reload and complement as the WD33U list.
							TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101",
									new String[]{"B00401", "B00501", "B00601", "B00701", "B00801"}, false, false);
							ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
							ct1o3o4 = 1.0 - ct2o5;
						}
					} else {
						// VD09A, WD09A, WD09B and WD32U: the same five fields reloaded with the
						// fourth flag true.
						TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101",
								new String[]{"B00401", "B00501", "B00601", "B00701", "B00801"}, true, false);
						ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
						ct1o3o4 = 1.0 - ct2o5;
					}
				} else {
					// The UD41U to WG72B list: reload on B00101 with the fourth flag true and the
					// complement.
					TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101", new String[]{"B00101"},
							true, false);
					ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
					ct1o3o4 = 1.0 - ct2o5;
				}
			} else {
				// Second exclusion list: default totals loaded at the start, complement for the
				// second weight.
				ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
				ctno2no5 = 1.0 - ct2o5;
				ct1o3o4 = ctno2no5;
			}
		} else {
			// First exclusion list: both weights come from the default totals, indices 1+4 for
			// "61" and 0+2+3 for "62".
			ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		// Keys "61" and "62" always receive a value, 0.0 for any weight no branch set.
		htSoglieCoeff.put("61", Double.toString(ct2o5));
		htSoglieCoeff.put("62", Double.toString(ct1o3o4));
		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore, htSoglieCoeff);
	}



	/**
	 * Sets the range of 3 thresholds: province of cluster 1, 2, 4; provinces
	 * of cluster 3 and 6; provinces of type 5. Each threshold is
	 * weighted with the corresponding share of provinces (if no province is
	 * filled in, only the threshold of the registry cluster is used).
	 * 
	 * @param nomeIndicatore
	 * @return SogliaMinimaMassima
	 * @throws Exception
	 */
	private SogliaMinimaMassima impostaRange63(String nomeIndicatore)
			throws Exception {
		// Reads provincial clusters from sm21ter.txt with the fifth flag true; the sum of the
		// returned entries, not QuadriMultipli, serves as the unit count.
		double[] probTerritoriale = calcolo.getClustersTerritoriali(
				"sm21ter.txt", "B00101",
				new String[] { "B00101" }, false, true);
		// Starts at 0 and is filled by the loop below.
		double nUnitaCompilate = 0;
		Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
		double ct1o2o4 = 0;
		double ct3o6 = 0;
		double ct5 = 0;
		// Only indices 0 to 5 feed a share, so any entry past index 5 counts in the total alone.
		for (int i = 0; i < probTerritoriale.length; i++) {
			nUnitaCompilate += probTerritoriale[i];
		}
		//unspecified regional criterion
		if (nUnitaCompilate == 0) {
			// Registry cluster at the "provinciale" level picks a single threshold key when there
			// is nothing to weigh.
			double territorialita = calcolo.getClusterAnagrafico("sm21ter.txt",
					"provinciale");
			//province of cluster 1, 2, 4
			if (territorialita == 1 || territorialita == 2 || territorialita == 4){
				// Returns straight away with the unweighted range; the hashtable is not built on
				// this path.
				return impostaRange(nomeIndicatore, "63");
				//province of cluster 3 or 6
			}else if (territorialita == 3 || territorialita == 6){
				return impostaRange(nomeIndicatore, "64");
				//others
			}else{
				return impostaRange(nomeIndicatore, "65");
			}
		}
		
		// Example: totals {1,1,0,0,1,1} give 4 units, so ct1o2o4 = 0.5, ct3o6 = 0.25 and ct5 =
		// 0.25.
		ct1o2o4 = (probTerritoriale[0] + probTerritoriale[1] + probTerritoriale[3]) / nUnitaCompilate;
		ct3o6 = (probTerritoriale[2] + probTerritoriale[5]) / nUnitaCompilate;
		ct5 = probTerritoriale[4] / nUnitaCompilate;
		// Key order "63", "64", "65" matches the groups 1, 2 or 4; 3 or 6; and 5.
		htSoglieCoeff.put("63", Double.toString(ct1o2o4));
		htSoglieCoeff.put("64", Double.toString(ct3o6));
		htSoglieCoeff.put("65", Double.toString(ct5));
		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore,
				htSoglieCoeff);
	}
	
	/**
	 * Sets the thresholds of the following territorial types: 1 o 4; 2 o 7; 3 o 6; 5.
	 * Relative thresholds are weighted with the corresponding percentage of the territorial cluster.
	 * Each # corresponds to 1 of the 7 considered clusters of comtr.txt.
	 * 
	 * @param nomeIndicatore
	 * @return SogliaMinimaMassima
	 * @throws Exception
	 */	
	private SogliaMinimaMassima impostaRange66(String nomeIndicatore)
			throws Exception {
		// comtr.txt keyed on B00101 with both flags false; the unit count is again the sum of the
		// returned totals rather than QuadriMultipli.
		double[] probTerritoriale = calcolo.getClustersTerritoriali(
				"comtr.txt", "B00101",
				new String[] { "B00101" }, false, false);
		double nUnitaCompilate = 0;
		for (int i = 0; i < probTerritoriale.length; i++) {
			nUnitaCompilate += probTerritoriale[i];
		}

		//formally null answers: per cluster, if unspecified, 1 (no effects on output)
		if (nUnitaCompilate == 0) nUnitaCompilate = 1;
		// Four group weights, each a share of the summed totals.
		double ct1o4 = 0;
		double ct2o7 = 0;
		double ct3o6 = 0;
		double ct5 = 0;		
		
		// Example: totals {1,0,0,1,2,0,0} give 4 units, so ct1o4 = 0.5, ct2o7 = 0, ct3o6 = 0 and
		// ct5 = 0.5.
		ct1o4 = (probTerritoriale[0] + probTerritoriale[3]) / nUnitaCompilate;
		ct2o7 = (probTerritoriale[1] + probTerritoriale[6]) / nUnitaCompilate;
		ct3o6 = (probTerritoriale[2] + probTerritoriale[5]) / nUnitaCompilate;
		// Index 4 alone feeds ct5; across the four weights each of indices 0 to 6 is used exactly
		// once.
		ct5 = probTerritoriale[4] / nUnitaCompilate;
		Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
		// Keys "66" to "69" in group order.
		htSoglieCoeff.put("66", Double.toString(ct1o4));
		htSoglieCoeff.put("67", Double.toString(ct2o7));
		htSoglieCoeff.put("68", Double.toString(ct3o6));
		htSoglieCoeff.put("69", Double.toString(ct5));
		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore,
				htSoglieCoeff);
	}

	/**
	 * Sets the thresholds of the following territorial types: 1 o 7; 4; 2 o 3 o 5 o 6.
	 * Relative thresholds are weighted with the corresponding percentage of the territorial cluster.
	 * Each # corresponds to 1 of the 7 considered clusters of comtr.txt.
	 * @param nomeIndicatore
	 * @return SogliaMinimaMassima
	 * @throws Exception
	 */
	private SogliaMinimaMassima impostaRange70(String nomeIndicatore)
			throws Exception {
		// Reads clusters for B00201, used both as municipality field and as requested field,
		// rather than B00101.
		double[] probTerritoriale = calcolo.getClustersTerritoriali(
				"comtr.txt", "B00201", new String[] { "B00201" }, false, false);
		double nUnitaCompilate = 0;
		for (int i = 0; i < probTerritoriale.length; i++) {
			nUnitaCompilate += probTerritoriale[i];
		}

		//formally null answers: per cluster, if unspecified, 1 (no effects on output)
		if (nUnitaCompilate == 0) nUnitaCompilate = 1;

		// Groups differ from the previous method: 1 or 7, 4 alone, and 2, 3, 5 or 6.
		double ct1o7 = 0;
		double ct4 = 0;
		double ct2o3o5o6 = 0;
		// Example: totals {0,2,1,1,0,0,0} give 4 units, so ct1o7 = 0, ct4 = 0.25 and ct2o3o5o6 =
		// 0.75.
		ct1o7 = (probTerritoriale[0] + probTerritoriale[6]) / nUnitaCompilate;
		ct4 = probTerritoriale[3] / nUnitaCompilate;
		ct2o3o5o6 = (probTerritoriale[1] + probTerritoriale[2]
				+ probTerritoriale[4] + probTerritoriale[5])/nUnitaCompilate;
		Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
		// Keys "70", "71" and "72" in the same group order.
		htSoglieCoeff.put("70", Double.toString(ct1o7));
		htSoglieCoeff.put("71", Double.toString(ct4));
		htSoglieCoeff.put("72", Double.toString(ct2o3o5o6));
		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore,
				htSoglieCoeff);
	}

	/**
	 * Sets the thresholds for 7 territorial types: proportion of provinces for each cluster.
	 * Relative thresholds are weighted with the corresponding percentage of the territorial cluster.
	 * Each # corresponds to 1 of the 7 considered clusters of comtr.txt.
	 * @param nomeIndicatore
	 * @return SogliaMinimaMassima
	 * @throws Exception
	 */
	private SogliaMinimaMassima impostaRange73(String nomeIndicatore)
			throws Exception {
		// Same B00201 lookup as the previous method.
		double[] probTerritoriale = calcolo.getClustersTerritoriali(
				"comtr.txt", "B00201", new String[] { "B00201" }, false, false);
		double nUnitaCompilate = 0;
		for (int i = 0; i < probTerritoriale.length; i++) {
			nUnitaCompilate += probTerritoriale[i];
		}

		//formally null answers: per cluster, if unspecified, 1 (no effects on output)
		if (nUnitaCompilate == 0) nUnitaCompilate = 1;

		double ct1 = 0;
		double ct2 = 0;
		double ct3 = 0;
		double ct4 = 0;
		double ct5 = 0;
		double ct6 = 0;
		double ct7 = 0;
		// One weight per index, from ct1 for index 0 to ct7 for index 6. Example: totals
		// {3,1,0,0,0,0,0} give 0.75 and 0.25 with the rest 0.
		ct1 = probTerritoriale[0] / nUnitaCompilate;
		ct2 = probTerritoriale[1] / nUnitaCompilate;
		ct3 = probTerritoriale[2] / nUnitaCompilate;
		ct4 = probTerritoriale[3] / nUnitaCompilate;
		ct5 = probTerritoriale[4] / nUnitaCompilate;
		ct6 = probTerritoriale[5] / nUnitaCompilate;
		ct7 = probTerritoriale[6] / nUnitaCompilate;
		Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
		// Keys "73" to "79" follow index order, so the key is 73 plus the index.
		htSoglieCoeff.put("73", Double.toString(ct1));
		htSoglieCoeff.put("74", Double.toString(ct2));
		htSoglieCoeff.put("75", Double.toString(ct3));
		htSoglieCoeff.put("76", Double.toString(ct4));
		htSoglieCoeff.put("77", Double.toString(ct5));
		htSoglieCoeff.put("78", Double.toString(ct6));
		htSoglieCoeff.put("79", Double.toString(ct7));
		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore,
				htSoglieCoeff);
	}

	/**
	 * Sets the ranges of the thresholds: (cluster 1, 2, 4)/(cluster 3, 5, 6).
	 * Relative thresholds are weighted with the corresponding percentage of the territorial cluster.
	 * According to the study, the number of valid units changes.
	 * If both percentages are 0, the second threshold gets weight 1.
	 * 
	 * @param nomeIndicatore
	 * @return SogliaMinimaMassima
	 * @throws Exception
	 */
	private SogliaMinimaMassima impostaRange80(String nomeIndicatore)
			throws Exception {
		// Weights start at 0 and TERPOND at null; the study branches below set the unit count and
		// the totals.
		Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
		double ct1o2o4 = 0;
		double ct3o5o6 = 0;
		double[] TERPOND = null;
		double nUnitaCompilate = 0;

		// First pass picks the unit count: several studies count units on their own multi-field
		// list, all others parse QuadriMultipli.
		if (codiceStudio.equalsIgnoreCase("VM19U"))
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] {
					"B00301", "B00401", "B00501", "B00601" });
		else if (codiceStudio.equalsIgnoreCase("UM88U"))
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] {
					"B00401", "B00501", "B00601" });
		else if (codiceStudio.equalsIgnoreCase("VM34U")
				|| codiceStudio.equalsIgnoreCase("WM25B")
				|| codiceStudio.equalsIgnoreCase("WM25A"))
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] {
					"B00301", "B00401", "B00501" });
		else if (codiceStudio.equalsIgnoreCase("VM23U"))
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] {
					"B00301", "B00401", "B00501", "B00601", "B00701" });
		else if (codiceStudio.equalsIgnoreCase("VM37U"))
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] {
					"B00301", "B00401", "B00501", "B00601", "B01101" });
		else if (codiceStudio.equalsIgnoreCase("WM21A")
				|| codiceStudio.equalsIgnoreCase("WM21B")
				|| codiceStudio.equalsIgnoreCase("WM21C")
				|| codiceStudio.equalsIgnoreCase("WM21E"))
			// WM21A, WM21B, WM21C e WM21E
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] {
					"B00301", "B00401", "B00601", "B00701" });
		else if (codiceStudio.equalsIgnoreCase("WM21D"))
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] {
					"B00301", "B00401", "B00601", "B00701", "B00801", "B00901" });
		else
			nUnitaCompilate = Integer.parseInt((String) calcolo.getPosizione()
					.get("QuadriMultipli"));

		// Second pass picks the totals from FILE_SM21TER with each study's municipality and
		// requested fields; some branches also recount units, overriding the first pass.
		if (codiceStudio.equalsIgnoreCase("VM21A")
				|| codiceStudio.equalsIgnoreCase("VM21B")
				|| codiceStudio.equalsIgnoreCase("VM21C")
				|| codiceStudio.equalsIgnoreCase("VM21E")
				|| codiceStudio.equalsIgnoreCase("VM22A")
				|| codiceStudio.equalsIgnoreCase("VM22B")
				|| codiceStudio.equalsIgnoreCase("WM18B")
				|| codiceStudio.equalsIgnoreCase("WM10U")
				|| codiceStudio.equalsIgnoreCase("UM36U")
				|| codiceStudio.equalsIgnoreCase("UM37U"))
			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_SM21TER,
					"B00101", new String[] { "B00101" }, false, true);
		else if (codiceStudio.equalsIgnoreCase("VM19U"))
			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_SM21TER,
					"B00101", new String[] { "B00301", "B00401", "B00501",
							"B00601" }, true, true);
		else if (codiceStudio.equalsIgnoreCase("UM81U"))
			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_SM21TER,
					"B00201", new String[] { "B00401", "B00601", "B00701" },
					false, true);
		else if (codiceStudio.equalsIgnoreCase("VM25A")
				|| codiceStudio.equalsIgnoreCase("VM25B")
				|| codiceStudio.equalsIgnoreCase("UM46U")
				|| codiceStudio.equalsIgnoreCase("VM24U")
				|| codiceStudio.equalsIgnoreCase("VM34U")
				|| codiceStudio.equalsIgnoreCase("VM46U")
				|| codiceStudio.equalsIgnoreCase("WM25A"))
			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_SM21TER,
					"B00101", new String[] { "B00301", "B00401", "B00501" },
					false, true);
		else if (codiceStudio.equalsIgnoreCase("UM17U")
				|| codiceStudio.equalsIgnoreCase("VM17U"))
			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_SM21TER,
					"B00101", new String[] { "B00301", "B00401", "B00501",
							"B00601", "B00701", "B00801" }, false, true);
		else if (codiceStudio.equalsIgnoreCase("UM23U"))
			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_SM21TER,
					"B00101", new String[] { "B00401", "B00501", "B00601",
							"B00701", "B00801" }, false, true);
		else if (codiceStudio.equalsIgnoreCase("VM36U")
				|| codiceStudio.equalsIgnoreCase("WM25B")) {
			// VM36U and WM25B compute both weights here, but the shared formula below recomputes
			// them from the same totals after the zero guard.
			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_SM21TER,
					"B00101", new String[] { "B00301", "B00401", "B00501" },
					false, true);
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] {
					"B00301", "B00401", "B00501" });
			ct1o2o4 = (TERPOND[0] + TERPOND[1] + TERPOND[3] == 0) ? 0
					: (TERPOND[0] + TERPOND[1] + TERPOND[3]) / nUnitaCompilate;
			ct3o5o6 = (TERPOND[2] + TERPOND[4] + TERPOND[5] == 0) ? 0
					: (TERPOND[2] + TERPOND[4] + TERPOND[5]) / nUnitaCompilate;
		} else if (codiceStudio.equalsIgnoreCase("VM23U"))
			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_SM21TER,
					"B00101", new String[] { "B00301", "B00401", "B00501",
							"B00601", "B00701" }, false, true);
		else if (codiceStudio.equalsIgnoreCase("UM24U")
				|| codiceStudio.equalsIgnoreCase("TM88U")
				|| codiceStudio.equalsIgnoreCase("UM34U")
				|| codiceStudio.equalsIgnoreCase("UM88U"))
			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_SM21TER,
					"B00101", new String[] { "B00401", "B00501", "B00601" },
					false, true);
		else if (codiceStudio.equalsIgnoreCase("UM33U"))
			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_SM21TER,
					"B00101", new String[] { "B00401", "B00501", "B00601",
							"B00701", "B01101" }, false, true);
		else if (codiceStudio.equalsIgnoreCase("UM37U")
				|| codiceStudio.equalsIgnoreCase("VM37U"))
			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_SM21TER,
					"B00101", new String[] { "B00301", "B00401", "B00501",
							"B00601", "B01101" }, false, true);
		else if (codiceStudio.equalsIgnoreCase("VM33U"))
			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_SM21TER,
					"B00101", new String[] { "B00301", "B00401", "B00501",
							"B00601", "B01001" }, false, true);
		else if (codiceStudio.equalsIgnoreCase("VM41U")) {
			// VM41U recounts units on the same eight fields it reloads, so the divisor counts the
			// same units as the totals.
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] {
					"B00301", "B00401", "B00501", "B00601", "B00701", "B00801",
					"B01101", "B01401" });
			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_SM21TER,
					"B00101", new String[] { "B00301", "B00401", "B00501",
							"B00601", "B00701", "B00801", "B01101", "B01401" },
					false, true);
		} else if (codiceStudio.equalsIgnoreCase("VM82U")) {
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] {
					"B00401", "B00501", "B00601", "B00701" });
			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_SM21TER,
					"B00101", new String[] { "B00401", "B00501", "B00601",
							"B00701" }, false, true);
		} else if (codiceStudio.equalsIgnoreCase("VM83U")) {
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] {
					"B00401", "B00501", "B00601", "B00801" });
			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_SM21TER,
					"B00101", new String[] { "B00401", "B00501", "B00601",
							"B00801" }, false, true);
		} else if (codiceStudio.equalsIgnoreCase("VM84U")) {
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] {
					"B00401", "B00501", "B00601", "B00701", "B00801", "B00901",
					"B01001" });
			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_SM21TER,
					"B00101", new String[] { "B00401", "B00501", "B00601",
							"B00701", "B00801", "B00901", "B01001" }, false,
					true);
		} else if (codiceStudio.equalsIgnoreCase("VM86U")) {
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] { "B00101" });
			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_SM21TER,
					"B00101", new String[] { "B00101" }, false, true);
		}else if (codiceStudio.equalsIgnoreCase("WM18A")) {
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] {
					"B00401", "B00501", "B00601", "B00701" });
			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_SM21TER,
					"B00101", new String[] { "B00401", "B00501", "B00601", "B00701" }, false,
					true);			
		}else if (codiceStudio.equalsIgnoreCase("WM21A")
				|| codiceStudio.equalsIgnoreCase("WM21B")
				|| codiceStudio.equalsIgnoreCase("WM21C")
				|| codiceStudio.equalsIgnoreCase("WM21E")) {
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] {
					"B00301", "B00401", "B00601", "B00701" });
			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_SM21TER,
					"B00101", new String[] { "B00301", "B00401", "B00601",
							"B00701" }, false, true);
		} else if (codiceStudio.equalsIgnoreCase("VM81U")) {
			// VM81U and VM19U are the two studies here that reload with the fourth flag true.
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] {
					"B00401", "B00601", "B00701" });
			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_SM21TER,
					"B00101", new String[] { "B00401", "B00601", "B00701" },
					true, true);
		} else if (codiceStudio.equalsIgnoreCase("WM21D")) {
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] {
					"B00301", "B00401", "B00601", "B00701", "B00801", "B00901" });
			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_SM21TER,
					"B00101", new String[] { "B00301", "B00401", "B00601", "B00701", "B00801", "B00901" },
					false, true);
		} else if (codiceStudio.equalsIgnoreCase("WM19U")) {
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] {
					"B00301", "B00401", "B00601" });
			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_SM21TER,
					"B00101", new String[] { "B00301", "B00401", "B00601" },
					false, true);
		}else if(codiceStudio.equalsIgnoreCase("WM22B")||codiceStudio.equalsIgnoreCase("WM22A")) {
			nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] {
					"B00301", "B00401", "B00501" });
			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_SM21TER,
					"B00101", new String[] { "B00301", "B00401", "B00501" },
					false, true);
		}
		
		// Guard so the divisions below divide by at least 1.
		if(nUnitaCompilate==0) nUnitaCompilate = 1;

		// Each weight is 0 when its group total is 0, otherwise the group total over the unit
		// count; the groups are indices 0+1+3 and 2+4+5.
		ct1o2o4 = nUnitaCompilate==0?0:(nUnitaCompilate == 0 || (TERPOND[0] + TERPOND[1] + TERPOND[3] == 0))? 0
						: ((TERPOND[0] + TERPOND[1] + TERPOND[3]) / nUnitaCompilate);
		ct3o5o6 = nUnitaCompilate==0?0:(nUnitaCompilate == 0 || (TERPOND[2] + TERPOND[4] + TERPOND[5] == 0))? 0
				: (TERPOND[2] + TERPOND[4] + TERPOND[5])/nUnitaCompilate;
		// Example: totals {1,1,0,1,0,0} over 3 units give 1.0 and 0; all-zero totals give 0 and 0,
		// which this test turns into 0 and 1.
		if (ct1o2o4+ct3o5o6 == 0) ct3o5o6 = 1;
		htSoglieCoeff.put("80", Double.toString(ct1o2o4));
		htSoglieCoeff.put("81", Double.toString(ct3o5o6));
		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore,
				htSoglieCoeff);
	}



	/**
	 * Inizializza il range per le voci 107 e 108 con ponderazione territoriale,
	 * sulla base delle unita' locali compilate o, per WM30U, delle superfici di
	 * vendita per classe territoriale
	 * 
	 * @param codiceIndicatore
	 * @return Valore di default corrispondente
	 * @throws Exception
	 */
	private SogliaMinimaMassima impostaRange107(String codiceIndicatore) throws Exception {
		Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();

		// Both coefficients start at 0.0 and every path below overwrites them.
		double coeff107 = 0.0;
		double coeff108 = 0.0;

		double TERPOND[];
		// VM11U reads totals for five B fields; every other study starts from comtr.txt keyed on
		// B00101.
		if (this.codiceStudio.equalsIgnoreCase("VM11U")) {

			TERPOND = this.calcolo.getClustersTerritoriali(SystemPath.FILE_COMTR, "B00101",
					new String[] { "B00401", "B00501", "B00601", "B00701", "B00801" }, false, false);
		} else {
			TERPOND = this.calcolo.getClustersTerritoriali("comtr.txt", "B00101", new String[] { "B00101" }, false,
					false);
		}
		// QuadriMultipli count, replaced below for the WM03 studies and WM04U.
		double nUnitaCompilate = Integer.parseInt((String) calcolo.getPosizione().get("QuadriMultipli"));
		if (this.codiceStudio.equalsIgnoreCase("WM03A") || this.codiceStudio.equalsIgnoreCase("WM03B")
				|| this.codiceStudio.equalsIgnoreCase("WM03C") || this.codiceStudio.equalsIgnoreCase("WM03D")) {

			// WM03A to WM03D recount on three fields and reload them with the fourth flag true.
			nUnitaCompilate = this.calcolo.getUnitaLocaliCompilate(new String[] { "B00101", "B00301", "B00401" });
			TERPOND = this.calcolo.getClustersTerritoriali(SystemPath.FILE_COMTR, "B00101",
					new String[] { "B00101", "B00301", "B00401" }, true, false);
		} else if (this.codiceStudio.equalsIgnoreCase("WM04U")) {

			// WM04U counts and reloads on B00601 alone.
			nUnitaCompilate = this.calcolo.getUnitaLocaliCompilate(new String[] { "B00601" });
			TERPOND = this.calcolo.getClustersTerritoriali(SystemPath.FILE_COMTR, "B00101", new String[] { "B00601" },
					false, false);
		}

		// WM30U ignores the unit totals and weighs by the B00301 amounts of clusters 1 to 7
		// against the B00301 total.
		if (this.codiceStudio.equalsIgnoreCase("WM30U")) {

			double totven1 = this.calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B00301", 1, 1);
			double totven2 = this.calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B00301", 2, 2);
			double totven3 = this.calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B00301", 3, 3);
			double totven4 = this.calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B00301", 4, 4);
			double totven5 = this.calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B00301", 5, 5);
			double totven6 = this.calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B00301", 6, 6);
			double totven7 = this.calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B00301", 7, 7);
			double cum_ven_mq = this.calcolo.getSommaUnitaLocali("B00301");

			// Example: amounts 100, 50, 0 and 50 in clusters 1 to 4 and 0 elsewhere, total 200,
			// give coeff107 = 200/200 = 1.0 and coeff108 = 0.
			coeff107 = (totven1 + totven2 + totven4) / cum_ven_mq;
			coeff108 = (totven3 + totven5 + totven6 + totven7) / cum_ven_mq;
		} else {
			// Guard for the unit-share path only; the WM30U path divides by the amount total
			// instead.
			if (nUnitaCompilate == 0.0) {
				nUnitaCompilate = 1;
			}
			// Indices 0, 1, 3 against 2, 4, 5, 6. Example: totals {1,0,1,0,0,0,0} over 2 units
			// give 0.5 and 0.5.
			coeff107 = TERPOND[0] + TERPOND[1] + TERPOND[3] == 0.0 ? 0.0 : (TERPOND[0] + TERPOND[1] + TERPOND[3])
					/ nUnitaCompilate;
			coeff108 = TERPOND[2] + TERPOND[4] + TERPOND[5] + TERPOND[6] == 0.0 ? 0.0 : (TERPOND[2] + TERPOND[4]
					+ TERPOND[5] + TERPOND[6])
					/ nUnitaCompilate;

			if (coeff107 + coeff108 == 0d) {
				// nessun peso territoriale: tutto il peso va sul secondo gruppo
				coeff108 = 1;
			}
		}

		// Keys "107" and "108".
		htSoglieCoeff.put("107", Double.toString(coeff107));
		htSoglieCoeff.put("108", Double.toString(coeff108));
		return this.impostaRangeConPonderazioneTerritoriale(codiceIndicatore, htSoglieCoeff);
	}

	/**
	 * Inizializza il range per le voci 109, 110 e 111 con ponderazione
	 * territoriale, sulla base delle unita' locali compilate
	 * 
	 * @param codiceIndicatore
	 * @return Valore di default corrispondente
	 * @throws Exception
	 */
	private SogliaMinimaMassima impostaRange109(String codiceIndicatore) throws Exception {
		Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();

		double coeff109 = 0.0;
		double coeff110 = 0.0;
		double coeff111 = 0.0;

		double TERPOND[];

		// Provincial totals from FILE_SM21TER keyed on B00101, fifth flag true.
		TERPOND = this.calcolo.getClustersTerritoriali(SystemPath.FILE_SM21TER, "B00101", new String[] { "B00101" },
				false, true);

		// QuadriMultipli count with a zero guard, the divisor for all three weights.
		double nUnitaCompilate = Integer.parseInt((String) calcolo.getPosizione().get("QuadriMultipli"));
		if (nUnitaCompilate == 0.0) {
			nUnitaCompilate = 1;
		}
		// Groups are indices 0+1+3, 2, and 4+5. Example: totals {1,0,1,0,1,1} over 4 units give
		// 0.25, 0.25 and 0.5.
		coeff109 = TERPOND[0] + TERPOND[1] + TERPOND[3] == 0.0 ? 0.0 : (TERPOND[0] + TERPOND[1] + TERPOND[3])
				/ nUnitaCompilate;
		// No zero test on this one; with the guarded divisor a zero total still yields 0.
		coeff110 = TERPOND[2] / nUnitaCompilate;
		coeff111 = TERPOND[4] + TERPOND[5] == 0.0 ? 0.0 : (TERPOND[4] + TERPOND[5]) / nUnitaCompilate;

		// Keys "109" to "111".
		htSoglieCoeff.put("109", Double.toString(coeff109));
		htSoglieCoeff.put("110", Double.toString(coeff110));
		htSoglieCoeff.put("111", Double.toString(coeff111));
		return this.impostaRangeConPonderazioneTerritoriale(codiceIndicatore, htSoglieCoeff);
	}



  /**Questa routine computa le soglie relative al parametro Territoriale, crea
     * le soglie e chiama il metodo che calcola il range utilizzando la metrica
     * definita per l' indicatore.
     * La routine crea la hashtable da passare al metodo
     * che imposta il range e non fa altro. Deve
     * aggiungere l' informazione relativa ai coefficienti (coeff)
     * da applicare per perturbare la metrica del range
     * @param nomeIndicatore
     * @return SogliaMinimaMassima
     * @throws Exception
     */

    private SogliaMinimaMassima impostaRange82(String nomeIndicatore) throws Exception {
      // Weights key "82" by clusters 1, 2, 4 and 7 and key "83" by clusters 3, 5 and 6, from unit
      // totals or from per-cluster amounts depending on the study.
      Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
      double[] TERPOND = null;
      double sommaB04_1o2o4o7 = 0.0;
      double sommaB04_3o5o6 = 0.0;
      int territorialita = 0;
      double valoreTotalePosteggi = 0.0;
      double valoreB00401xx = 0.0;
      double ct1o2o4o7 = 0.0;
      double ct3o5o6 = 0.0;
      String[] campiRichiesti = null;
      String comune = null;

      // First chain picks the requested fields and municipality field per study; a study in no
      // list leaves both null.
      if (codiceStudio.equalsIgnoreCase("TM47U")) {
       campiRichiesti = new String[] {
         "B00201"};
       comune  = "B00201";
      }
      else if (codiceStudio.equalsIgnoreCase("UM15A")) {
       campiRichiesti = new String[] {
         "B00301",
         "B00601"};
       comune  = "B00101";
      }
      else if (codiceStudio.equalsIgnoreCase("VM12U") || codiceStudio.equalsIgnoreCase("WM29U")) {
       campiRichiesti = new String[] {
         "B00301"};
       comune  = "B00101";
      }
      else if (codiceStudio.equalsIgnoreCase("UM40A") ||
               codiceStudio.equalsIgnoreCase("UM15B") ||
               codiceStudio.equalsIgnoreCase("VM06A") ||
               codiceStudio.equalsIgnoreCase("WM06B") ||
               codiceStudio.equalsIgnoreCase("VM35U") ||
               codiceStudio.equalsIgnoreCase("WM32U") ||
               codiceStudio.equalsIgnoreCase("VM16U") ||
               codiceStudio.equalsIgnoreCase("UM39U") ||
               codiceStudio.equalsIgnoreCase("UM12U") ||
               codiceStudio.equalsIgnoreCase("UM13U") ||
               codiceStudio.equalsIgnoreCase("UM40B") ||
               codiceStudio.equalsIgnoreCase("UM42U") ||
               codiceStudio.equalsIgnoreCase("UM43U") ||
               codiceStudio.equalsIgnoreCase("UM44U") ||
               codiceStudio.equalsIgnoreCase("UM48U") ||
               codiceStudio.equalsIgnoreCase("TM87U") ||
               codiceStudio.equalsIgnoreCase("WM29U") ||
               codiceStudio.equalsIgnoreCase("VM42U")) {
       // WM32U, named again further down, stops at this list and takes B00101.
       campiRichiesti = new String[] {
         "B00101"};
       comune  = "B00101";
      }
      else if (codiceStudio.equalsIgnoreCase("UM45U") ||
               codiceStudio.equalsIgnoreCase("VM45U") ||
               codiceStudio.equalsIgnoreCase("WM29U")) {
       campiRichiesti = new String[] {
         "B00301"};
       comune  = "B00101";
      }
      else if (codiceStudio.equalsIgnoreCase("UM87U") ||
               codiceStudio.equalsIgnoreCase("VM85U") ||
               codiceStudio.equalsIgnoreCase("WM40A") ||
               codiceStudio.equalsIgnoreCase("WM28U") ||
               codiceStudio.equalsIgnoreCase("WM15B") ||
               codiceStudio.equalsIgnoreCase("WM06A") ||
               codiceStudio.equalsIgnoreCase("WM08U") ||
               codiceStudio.equalsIgnoreCase("WM32U") ||
               codiceStudio.equalsIgnoreCase("WM35U") ||
               codiceStudio.equalsIgnoreCase("WM16U")) {
       // Studies in this list ask clusters for B00301 with B00101 as municipality field.
       comune  = "B00101";
       campiRichiesti = new String[] {"B00301"};
      }
      else if (codiceStudio.equalsIgnoreCase("VM44U")) {
       campiRichiesti = new String[] {
         "B00401"};
       comune  = "B00101";
      }
      else if (codiceStudio.equalsIgnoreCase("VM40B")) {
       campiRichiesti = new String[] {
         "B00101","B00301","B00401","B00501"};
       comune  = "B00101";
      }
      else if (codiceStudio.equalsIgnoreCase("WM15A")) {
       campiRichiesti = new String[] {
         "B00301",
         "B00601"};
        comune  = "B00101";
      }
      else if (codiceStudio.equalsIgnoreCase("WM07U")) {
       campiRichiesti = new String[] {
         "B00401"};
       comune  = "B00101";
      }

      // Filled by one of the two paths just below.
      double nUnitaCompilate = 0;
      if (codiceStudio.equalsIgnoreCase("WM29U") ||
          codiceStudio.equalsIgnoreCase("VM19U") ||
          codiceStudio.equalsIgnoreCase("VM44U") ||
          codiceStudio.equalsIgnoreCase("VM40B") ||
          codiceStudio.equalsIgnoreCase("VM85U") ||
          codiceStudio.equalsIgnoreCase("WM15A") ||
          codiceStudio.equalsIgnoreCase("WM06A") ||
          codiceStudio.equalsIgnoreCase("WM40A") ||
          codiceStudio.equalsIgnoreCase("WM07U") ||
          codiceStudio.equalsIgnoreCase("WM08U") ||
          codiceStudio.equalsIgnoreCase("WM28U") ||
          codiceStudio.equalsIgnoreCase("WM16U") ||
          codiceStudio.equalsIgnoreCase("WM32U") ||
          codiceStudio.equalsIgnoreCase("WM35U") ) {
        // The listed studies count units on their own requested fields; every other study parses
        // QuadriMultipli.
        nUnitaCompilate = calcolo.getUnitaLocaliCompilate(campiRichiesti);
       }
       else {
        nUnitaCompilate = Integer.parseInt((String)calcolo.getPosizione().get("QuadriMultipli"));
       }

   // The long list uses unit shares from comtr.txt with both flags false, after a zero guard and a
   // few field overrides.
   if (codiceStudio.equalsIgnoreCase("UM15B") ||
       codiceStudio.equalsIgnoreCase("UM40A") ||
       codiceStudio.equalsIgnoreCase("WM06A") ||
       codiceStudio.equalsIgnoreCase("WM06B") ||
       codiceStudio.equalsIgnoreCase("TM47U") ||
       codiceStudio.equalsIgnoreCase("UM16U") ||
       codiceStudio.equalsIgnoreCase("VM35U") ||
       codiceStudio.equalsIgnoreCase("VM16U") ||
       codiceStudio.equalsIgnoreCase("UM39U") ||
       codiceStudio.equalsIgnoreCase("TM87U") ||
       codiceStudio.equalsIgnoreCase("UM12U") ||
       codiceStudio.equalsIgnoreCase("UM13U") ||
       codiceStudio.equalsIgnoreCase("UM42U") ||
       codiceStudio.equalsIgnoreCase("UM43U") ||
       codiceStudio.equalsIgnoreCase("UM44U") ||
       codiceStudio.equalsIgnoreCase("UM45U") ||
       codiceStudio.equalsIgnoreCase("UM48U") ||
       codiceStudio.equalsIgnoreCase("WM29U") ||
       codiceStudio.equalsIgnoreCase("WM20U") ||
       codiceStudio.equalsIgnoreCase("WM08U") ||
       codiceStudio.equalsIgnoreCase("VM12U") ||
       codiceStudio.equalsIgnoreCase("UM87U") ||
       codiceStudio.equalsIgnoreCase("VM13U") ||
       codiceStudio.equalsIgnoreCase("VM45U") ||
       codiceStudio.equalsIgnoreCase("VM48U") ||
       codiceStudio.equalsIgnoreCase("VM43U") ||
       codiceStudio.equalsIgnoreCase("VM44U") ||
       codiceStudio.equalsIgnoreCase("VM42U") ||
       codiceStudio.equalsIgnoreCase("VM85U") ||
       codiceStudio.equalsIgnoreCase("WM40A") ||
       codiceStudio.equalsIgnoreCase("WM15A") ||
       codiceStudio.equalsIgnoreCase("WM07U") ||
      codiceStudio.equalsIgnoreCase("WM28U") ||
      codiceStudio.equalsIgnoreCase("WM16U")) {
      // Divisor guard for this list.
      if (nUnitaCompilate == 0) {
        nUnitaCompilate = 1;
      }
      // The overrides below replace the fields chosen in the first chain for the named studies,
      // just before the totals are read.
      if (codiceStudio.equalsIgnoreCase("VM13U")) {
       campiRichiesti = new String[] {
         "B00401",
         "B00501"
       };
       comune = "B00101";
      }
      if (codiceStudio.equalsIgnoreCase("VM48U") ||
          codiceStudio.equalsIgnoreCase("WM15B") ||
          codiceStudio.equalsIgnoreCase("WM16U") ||
          codiceStudio.equalsIgnoreCase("WM20U"))   {
        campiRichiesti = new String[] {
         "B00301"    };
        comune = "B00101";
      }
      if (codiceStudio.equalsIgnoreCase("VM43U")) {
       campiRichiesti = new String[] {
         "B00401",
         "B00501",
         "B00701",
         "B00801"
       };
       comune = "B00101";
      }

      if (codiceStudio.equalsIgnoreCase("VM39U")) {
        campiRichiesti = new String[] {
          "B00301","B00401"  }  ;
       comune = "B00101";
      }

      if (codiceStudio.equalsIgnoreCase("VM25B")) {
        campiRichiesti = new String[] {"B00301","B00401","B00501"  }  ;
       comune = "B00101";
      }

     // Example: totals {1,0,1,0,1,0,1} over 4 units give ct1o2o4o7 = (1+0+0+1)/4 = 0.5 and ct3o5o6
     // = (1+1+0)/4 = 0.5.
     TERPOND  = calcolo.getClustersTerritoriali(SystemPath.FILE_COMTR, comune, campiRichiesti, false, false);
     ct1o2o4o7 = (TERPOND[0]+TERPOND[1]+TERPOND[3]+TERPOND[6])== 0 ? 0 :  (TERPOND[0]+TERPOND[1]+TERPOND[3]+
         TERPOND[6])/nUnitaCompilate;
     ct3o5o6 = (TERPOND[2]+TERPOND[4]+TERPOND[5])== 0 ? 0 : (TERPOND[2]+TERPOND[4]+TERPOND[5])/nUnitaCompilate;
   }
   else if (codiceStudio.equalsIgnoreCase("UM40B")) {
     // UM40B reloads with the fourth flag true and a zero guard.
     TERPOND  = calcolo.getClustersTerritoriali(SystemPath.FILE_COMTR, comune, campiRichiesti, true, false);
     if (nUnitaCompilate == 0){
       nUnitaCompilate = 1;
     }
     ct1o2o4o7 = (TERPOND[0]+TERPOND[1]+TERPOND[3]+TERPOND[6])== 0 ? 0:    (TERPOND[0]+TERPOND[1]+TERPOND[3]+
         TERPOND[6])/nUnitaCompilate;
     ct3o5o6 = (TERPOND[2]+TERPOND[4]+TERPOND[5])== 0 ? 0 : (TERPOND[2]+TERPOND[4]+TERPOND[5])/nUnitaCompilate;
   }
   else if (codiceStudio.equalsIgnoreCase("WM32U") ||
            codiceStudio.equalsIgnoreCase("WM35U")) {
    // WM32U and WM35U use the same formula with both flags false.
    TERPOND  = calcolo.getClustersTerritoriali(SystemPath.FILE_COMTR, comune, campiRichiesti, false, false);
    if (nUnitaCompilate == 0){
      nUnitaCompilate = 1;
    }
    ct1o2o4o7 = (TERPOND[0]+TERPOND[1]+TERPOND[3]+TERPOND[6])== 0 ? 0:    (TERPOND[0]+TERPOND[1]+TERPOND[3]+
        TERPOND[6])/nUnitaCompilate;
    ct3o5o6 = (TERPOND[2]+TERPOND[4]+TERPOND[5])== 0 ? 0 : (TERPOND[2]+TERPOND[4]+TERPOND[5])/nUnitaCompilate;
  }
  else if (codiceStudio.equalsIgnoreCase("VM39U")) {
    // VM39U fixes its fields here and divides by the QuadriMultipli count.
    campiRichiesti =
    new String[] {
      "B00301",
      "B00401"};
    comune = "B00101";
    TERPOND  = calcolo.getClustersTerritoriali(SystemPath.FILE_COMTR, comune,
        new String[] {
        "B00301","B00401"}, false, false);

    ct1o2o4o7 = (TERPOND[0]+TERPOND[1]+TERPOND[3]+TERPOND[6])== 0 ? 0:    (TERPOND[0]+TERPOND[1]+TERPOND[3]+
        TERPOND[6])/nUnitaCompilate;
    ct3o5o6 = (TERPOND[2]+TERPOND[4]+TERPOND[5])== 0 ? 0 : (TERPOND[2]+TERPOND[4]+TERPOND[5])/nUnitaCompilate;
 }
 else if (codiceStudio.equalsIgnoreCase("VM40B")) {
 // VM40B reloads with the fourth flag true.
 TERPOND  = calcolo.getClustersTerritoriali(SystemPath.FILE_COMTR, comune, campiRichiesti, true, false);
 if (nUnitaCompilate == 0){
   nUnitaCompilate = 1;
 }
 ct1o2o4o7 = (TERPOND[0]+TERPOND[1]+TERPOND[3]+TERPOND[6])== 0 ? 0:    (TERPOND[0]+TERPOND[1]+TERPOND[3]+
     TERPOND[6])/nUnitaCompilate;
 ct3o5o6 = (TERPOND[2]+TERPOND[4]+TERPOND[5])== 0 ? 0 : (TERPOND[2]+TERPOND[4]+TERPOND[5])/nUnitaCompilate;
   }
 else if (codiceStudio.equalsIgnoreCase("UM40B")) {
 TERPOND  = calcolo.getClustersTerritoriali(SystemPath.FILE_COMTR, comune, campiRichiesti, true, false);
 if (nUnitaCompilate == 0){
   nUnitaCompilate = 1;
 }
 // This grouping puts index 6 with 2, 4 and 5 rather than with 0, 1 and 3.
 ct1o2o4o7 = (TERPOND[0]+TERPOND[1]+TERPOND[3])== 0 ? 0:    (TERPOND[0]+TERPOND[1]+TERPOND[3])/nUnitaCompilate;
 ct3o5o6 = (TERPOND[2]+TERPOND[4]+TERPOND[5]+TERPOND[6])== 0 ? 0 : (TERPOND[2]+TERPOND[4]+TERPOND[5]+
     TERPOND[6])/nUnitaCompilate;
   }
  else if (codiceStudio.equalsIgnoreCase("VM15B")) {
        // VM15B weighs by B00401 amounts per cluster 1 to 7 over the B00401 total. Example: 30 in
        // cluster 1 and 70 in cluster 5 give 0.3 and 0.7.
        double clc1 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00401",1,1);
        double clc2 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00401",2,2);
        double clc3 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00401",3,3);
        double clc4 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00401",4,4);
        double clc5 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00401",5,5);
        double clc6 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00401",6,6);
        double clc7 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00401",7,7);
        double tot_ven = calcolo.getSommaUnitaLocali("B00401");
        ct1o2o4o7 = (clc1+clc2+clc4+clc7)/tot_ven;
        ct3o5o6 = (clc3+clc5+clc6)/tot_ven;
  }
  else if (codiceStudio.equalsIgnoreCase("WM15B")) {
          // WM15B applies the same weighting to B00301.
          double clc1 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00301",1,1);
          double clc2 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00301",2,2);
          double clc3 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00301",3,3);
          double clc4 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00301",4,4);
          double clc5 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00301",5,5);
          double clc6 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00301",6,6);
          double clc7 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR,"B00301",7,7);
          double tot_ven = calcolo.getSommaUnitaLocali("B00301");
          ct1o2o4o7 = (clc1+clc2+clc4+clc7)/tot_ven;
          ct3o5o6 = (clc3+clc5+clc6)/tot_ven;
    }
    else if (codiceStudio.equalsIgnoreCase("WM05U") || codiceStudio.equalsIgnoreCase("WM02U")) {
        // WM05U and WM02U weigh an amount per unit, B01201 and B00901 respectively, with clusters
        // read for B00301 and units counted on it.
        String campoComune = "";
        String fileTerr = "";
        String campoSommaB = "";
        if (codiceStudio.equalsIgnoreCase("WM05U")) {
          campoComune = "B00101";
          campiRichiesti = new String[] {"B00301"};
          fileTerr = SystemPath.FILE_COMTR;
          campoSommaB = "B01201";
          nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] {"B00301"});
        }
        else if (codiceStudio.equalsIgnoreCase("WM02U")) {
          campoComune = "B00101";
          campiRichiesti = new String[] {"B00301"};
          fileTerr = SystemPath.FILE_COMTR;
          campoSommaB = "B00901";
          nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] {"B00301"});
        }
        // Running sums split the amount by cluster group as the loop goes.
        double sommaB = 0;
        double sommaB_1o2o4o7 = 0;
        double sommaB_3o5o6 = 0;
        double valoreB = 0;

        // somma il campo B per unita' locale, separando i cluster territoriali 1/2/4/7 dai 3/5/6
        for (int i = 0; i < nUnitaCompilate; i++) {
          // Cluster of unit i, then its amount; clusters 1, 2, 4 and 7 go to the first sum, every
          // other value to the second.
          territorialita = calcolo.getClusterSingolaUnitaLocalePerVentili(fileTerr, campoComune, campiRichiesti, i, false, false);
          valoreB = calcolo.getDoubleValueQM_ventili(campoSommaB, i);
          sommaB += valoreB;
          if (territorialita == 1 || territorialita == 2 || territorialita == 4 || territorialita == 7) {
            sommaB_1o2o4o7 += valoreB;
          }
          else {
            sommaB_3o5o6 += valoreB;
          }
        }
        // A single unit or a zero total uses the unit totals instead. Otherwise, for example,
        // amounts 40 and 60 in clusters 7 and 3 give 0.4 and 0.6.
        if (nUnitaCompilate == 1 || sommaB == 0) {
          TERPOND  = calcolo.getClustersTerritoriali(fileTerr, campoComune, campiRichiesti, false, false);
          ct1o2o4o7 = (TERPOND[0]+TERPOND[1]+TERPOND[3]+TERPOND[6])/nUnitaCompilate;
          ct3o5o6 = (TERPOND[2]+TERPOND[4]+TERPOND[5])/nUnitaCompilate;
        }
        else {
          ct1o2o4o7 = sommaB_1o2o4o7/sommaB;
          ct3o5o6 = sommaB_3o5o6/sommaB;
        }
     }
    // Studies in none of the branches reach here with both weights still at 0.0.
    htSoglieCoeff.put("82", Double.toString(ct1o2o4o7));
    htSoglieCoeff.put("83", Double.toString(ct3o5o6));

      return impostaRangeConPonderazioneTerritoriale(nomeIndicatore,htSoglieCoeff);
    }


	// 84
	private SogliaMinimaMassima impostaRange84(String nomeIndicatore) throws Exception
	{
		// Weights key "84" by clusters 1 or 4 and key "85" by clusters 2, 3, 5 or 6, from
		// provincial totals.
		Hashtable<String, String> htSoglieCoeff = new Hashtable<>();

		double c1o4 = 0d;
		double c2o3o5o6 = 0d;
		
		// QuadriMultipli count, the divisor for both weights.
		double nUnitaCompilate = Integer.parseInt( ( String ) calcolo.getPosizione().get( "QuadriMultipli" ) );;
		// Default totals keyed on B00101; the studies below replace them with their own field
		// lists.
		double[] TERPOND = calcolo.getClustersTerritoriali( "sm21ter.txt", "B00101", new String[]{"B00101"}, false, true );
		// VM22C is matched as a case-sensitive prefix, and its reload passes the fifth flag false,
		// unlike the default and the other branches.
		if( codiceStudio.startsWith( "VM22C" ))
		{
			TERPOND = calcolo.getClustersTerritoriali( "sm21ter.txt", "B00101", new String[]{"B00301", "B00401", "B00501"}, false, false );
		}
		else if( codiceStudio.equalsIgnoreCase( "UM31U" ) || codiceStudio.equalsIgnoreCase( "VM31U" ))
		{
			TERPOND = calcolo.getClustersTerritoriali( SystemPath.FILE_SM21TER, "B00101", new String[]{"B00501", "B00601", "B00701", "B00801"}, false, true );
		}
		else if( codiceStudio.equalsIgnoreCase( "VM21D" ))
		{
			TERPOND = calcolo.getClustersTerritoriali( "sm21ter.txt", "B00101", new String[]{"B00301", "B00401", "B00601", "B00701", "B00801", "B00901"}, false, true );
		}
		else if( codiceStudio.equalsIgnoreCase( "VM47U" ))
		{
			TERPOND = ( calcolo.getClustersTerritoriali( SystemPath.FILE_SM21TER, "B00101", new String[]{"B00301", "B00401"}, false , true ));
		}
		
		
		// soglia coefficiente cluster 1 e 4
		c1o4 = TERPOND[0] + TERPOND[3] == 0d ? 0d : ( TERPOND[0] + TERPOND[3]) / nUnitaCompilate;
		// soglia coefficiente cluster 2, 3, 5 e 6
		c2o3o5o6 = TERPOND[1] + TERPOND[2] + TERPOND[4] +TERPOND[5] == 0d ? 0d : ( TERPOND[1] + TERPOND[2] + TERPOND[4] +TERPOND[5]) / nUnitaCompilate;

		// A group with total 0 gets weight 0 without dividing. Example: totals {1,0,1,1,0,0} over
		// 3 units give c1o4 = 2/3 and c2o3o5o6 = 1/3.
		htSoglieCoeff.put( "84", Double.toString( c1o4 ));
		htSoglieCoeff.put( "85", Double.toString( c2o3o5o6 ));

		double F01901 = CalcoliUtili.getDoubleValue( "SPESE_LAV_DIP", calcolo.getPosizione() );
		double F01905 = CalcoliUtili.getDoubleValue( "QF_SPS_AMM_EURO", calcolo.getPosizione() );
		
        boolean presenzaForzaLavoro = ( F01901 - F01905 ) > 0d ;
        
        return impostaRangeConPonderazioneTerritoriale( nomeIndicatore, htSoglieCoeff );
	}
	
	// 86
	private SogliaMinimaMassima impostaRange86( String nomeIndicatore ) throws Exception
	{
		// Turnover starts at 0, so a study other than ug61c, ug61g or ug61f ends with null.
		double volVen = 0d;
		
		if( codiceStudio.equalsIgnoreCase( "ug61c" ) || codiceStudio.equalsIgnoreCase( "ug61g" ))
		{
			// Sum of six C fields; ug61f swaps C01601 for C20NEWcolonna1.
			volVen = calcolo.getDoubleValue( "C01301" ) +
					 calcolo.getDoubleValue( "C01401" ) +
					 calcolo.getDoubleValue( "C01501" ) +
					 calcolo.getDoubleValue( "C01601" ) +
					 calcolo.getDoubleValue( "C18NEWcolonna1" ) +
					 calcolo.getDoubleValue( "C19NEWcolonna1" );
		}
		else if( codiceStudio.equalsIgnoreCase( "ug61f" ))
		{
			volVen = calcolo.getDoubleValue( "C01301" ) +
					 calcolo.getDoubleValue( "C01401" ) +
					 calcolo.getDoubleValue( "C01501" ) +
					 calcolo.getDoubleValue( "C18NEWcolonna1" ) +
					 calcolo.getDoubleValue( "C19NEWcolonna1" ) +
					 calcolo.getDoubleValue( "C20NEWcolonna1" );
		}
		
		// Bands are open below and closed above: (0, 400000] gives "86", up to 1000000 "87", up to
		// 1500000 "88", above that "89"; exactly 400000 picks "86", and zero or negative turnover
		// returns null.
		if( volVen > 0d && volVen <= 400000 )
			return impostaRange( nomeIndicatore, "86" );
		else if( volVen > 400000 && volVen <= 1000000 )
			return impostaRange( nomeIndicatore, "87" );
		else if( volVen > 1000000 && volVen <= 1500000 )
			return impostaRange( nomeIndicatore, "88" );
		else if( volVen > 1500000 )
			return impostaRange( nomeIndicatore, "89" );
		
		return null;
	}
	
	// 90
	private SogliaMinimaMassima impostaRange90( String nomeIndicatore ) throws Exception
	{
		// Same pattern for ug61h and ug61e; any other study and a non-positive turnover get null.
		double volVen = 0d;
		
		if( codiceStudio.equalsIgnoreCase( "ug61h" ))
		{
			volVen = calcolo.getDoubleValue( "C01301" ) +
					 calcolo.getDoubleValue( "C01401" ) +
					 calcolo.getDoubleValue( "C01501" ) +
					 calcolo.getDoubleValue( "C01601" ) +
					 calcolo.getDoubleValue( "C18NEWcolonna1" ) +
					 calcolo.getDoubleValue( "C19NEWcolonna1" );
		}
		else if( codiceStudio.equalsIgnoreCase( "ug61e" ))
		{
			// ug61e uses C01701 where ug61h uses C01601.
			volVen = calcolo.getDoubleValue( "C01301" ) +
					 calcolo.getDoubleValue( "C01401" ) +
					 calcolo.getDoubleValue( "C01501" ) +
					 calcolo.getDoubleValue( "C01701" ) +
					 calcolo.getDoubleValue( "C18NEWcolonna1" ) +
					 calcolo.getDoubleValue( "C19NEWcolonna1" ); // volume d'affari
		}
		
		// Three bands: (0, 400000] gives "90", (400000, 1500000] gives "91", above gives "92"; for
		// example 1500000 gives "91".
		if( volVen > 0d && volVen <= 400000 )
			return impostaRange( nomeIndicatore, "90" );
		else if( volVen > 400000 && volVen <= 1500000 )
			return impostaRange( nomeIndicatore, "91" );
		else if( volVen > 1500000 )
			return impostaRange( nomeIndicatore, "92" );
		
		return null;
	}
	
	// 93
	private SogliaMinimaMassima impostaRange93( String nomeIndicatore ) throws Exception
	{
		double volVen = 0d;
		
		// ug61b and ug61d only; every other study returns null.
		if( codiceStudio.equalsIgnoreCase( "ug61b" ))
		{
			volVen = calcolo.getDoubleValue( "C01301" ) +
					 calcolo.getDoubleValue( "C01401" ) +
					 calcolo.getDoubleValue( "C01501" ) +
					 calcolo.getDoubleValue( "C01601" ) +
					 calcolo.getDoubleValue( "C18NEWcolonna1" ) +
					 calcolo.getDoubleValue( "C19NEWcolonna1" ); // volume d'affari
		}
		else if( codiceStudio.equalsIgnoreCase( "ug61d" ))
		{
			volVen = calcolo.getDoubleValue( "C01301" ) +
					 calcolo.getDoubleValue( "C01401" ) +
					 calcolo.getDoubleValue( "C01501" ) +
					 calcolo.getDoubleValue( "C01701" ) +
					 calcolo.getDoubleValue( "C18NEWcolonna1" ) +
					 calcolo.getDoubleValue( "C19NEWcolonna1" ); // volume d'affari
		}
		
		// Five bands split at 200000, 600000, 1000000 and 1500000 with upper bounds inclusive:
		// 600000 gives "94", 600001 gives "95".
		if( volVen > 0d && volVen <= 200000 )
			return impostaRange( nomeIndicatore, "93" );
		else if( volVen > 200000 && volVen <= 600000 )
			return impostaRange( nomeIndicatore, "94" );
		else if( volVen > 600000 && volVen <= 1000000 )
			return impostaRange( nomeIndicatore, "95" );
		else if( volVen > 1000000 && volVen <= 1500000 )
			return impostaRange( nomeIndicatore, "96" );
		else if( volVen > 1500000 )
			return impostaRange( nomeIndicatore, "97" );
		
		return null;
	}

	// 99
	private SogliaMinimaMassima impostaRange99( String nomeIndicatore )
	{
		// Fixed key with no territorial weighting.
		return impostaRange( nomeIndicatore, "99" );
	}

	// 999
	private SogliaMinimaMassima impostaRange999( String nomeIndicatore )
	{
		// Fixed key "999", with no weighting.
		return impostaRange( nomeIndicatore, "999" );
	}

	/**
	 * Entry point of the lookup; a distribution code without a case, or a range method that
	 * returns null, makes the caller receive null.
	 */
	@Override
	public SogliaMinimaMassima individuaSoglie( String nomeIndice ) throws Exception
	{
		// The code, found by the superclass, names the first threshold key of a group; for example
		// 58 leads to keys 58, 59 and 60.
		int codificaVentili = trovaIndiceDiDistribuzioneMinimo( nomeIndice );

		// Every case returns, so there is no fall-through; codes without a case reach the null at
		// the end.
		switch( codificaVentili )
		{
			case 7 :		// 7
				return impostaRange7( nomeIndice );
			case 9: 		// 9
				return impostaRange9( nomeIndice );
			case 15: 		// 15
				return impostaRange15( nomeIndice );
			case 25: 		// 25
				return impostaRange25( nomeIndice );
			case 35: 		// 35
				return impostaRange35( nomeIndice );
			case 44: 		// 44
				return impostaRange44( nomeIndice );
			case 48: 		// 48
				return impostaRange48( nomeIndice );
			case 55: 		// 55
				return impostaRange55( nomeIndice );
			case 58: 		// 58
				return impostaRange58( nomeIndice );
			case 61: 		// 61
				return impostaRange61( nomeIndice );
			case 63: 		// 63
				return impostaRange63( nomeIndice );
			case 66: 		// 66
				return impostaRange66( nomeIndice );
			case 70: 		// 70
				return impostaRange70( nomeIndice );
			case 73: 		// 73
				return impostaRange73( nomeIndice );
			case 80: 		// 80
				return impostaRange80( nomeIndice );
			case 82:        // 82
				return impostaRange82( nomeIndice );
			case 84: 		// 84
				return impostaRange84( nomeIndice );
			case 86: 		// 86
				return impostaRange86( nomeIndice );
			case 90: 		// 90
				return impostaRange90( nomeIndice );
			case 93: 		// 93
				return impostaRange93( nomeIndice );
			case 99: 		// 99
				return impostaRange99( nomeIndice );
			case 103: 		// 103
				return impostaRange103( nomeIndice );
			case 107: 		// 107
				return impostaRange107( nomeIndice );
			case 109: 		// 109
				return impostaRange109( nomeIndice );
			case 112: 		// 112
				return impostaRange112( nomeIndice );
			case 115: 		// 115
				return impostaRange115( nomeIndice );
			case 117: 		// 117
				return impostaRange117( nomeIndice );
			case 123: 		// 123
				return impostaRange123( nomeIndice );
			case 125: 		// 125
				return impostaRange125( nomeIndice );
			case 134: 		// 134
				return impostaRange134( nomeIndice );
			case 154: 		// 154
				return impostaRange154( nomeIndice );
			case 999: 		// 999
				return impostaRange999( nomeIndice );
		}
		return null;
	}
	
	// 35
	private SogliaMinimaMassima impostaRange35( String nomeIndicatore ) throws Exception
	{
		// Weights key "35" (clusters 2 or 5) and key "36" (the rest) from declared percentage
		// fields rather than cluster totals.
		Hashtable<String, String> htSoglieCoeff = new Hashtable<>();

		// Both weights start at 0 and each branch sets both.
		double c2o5 = 0d;
		double cno2no5 = 0d;
		
		// The WG61 studies other than WG61F sum eight Z fields for the first weight and fourteen
		// for the second, each divided by 100.
		if( codiceStudio.equalsIgnoreCase( "WG61A" ) || 
		    codiceStudio.equalsIgnoreCase( "WG61B" ) ||
		    codiceStudio.equalsIgnoreCase( "WG61C" ) ||
		    codiceStudio.equalsIgnoreCase( "WG61D" ) ||
		    codiceStudio.equalsIgnoreCase( "WG61E" ) ||
		    codiceStudio.equalsIgnoreCase( "WG61G" ) ||
		    codiceStudio.equalsIgnoreCase( "WG61H" ))
		{
			// Example: eight Z fields summing to 40 give c2o5 = 0.4.
			c2o5 = ( calcolo.getDoubleValue( "Z02301" ) + 
				calcolo.getDoubleValue( "Z02401" ) + 
				calcolo.getDoubleValue( "Z02501" ) + 
				calcolo.getDoubleValue( "Z02601" ) + 
				calcolo.getDoubleValue( "Z02701" ) + 
				calcolo.getDoubleValue( "Z02801" ) + 
				calcolo.getDoubleValue( "Z02901" ) + 
				calcolo.getDoubleValue( "Z03001" )) / 100d;
			
			// Summed independently of c2o5, so the two weights total 1 only when the declared
			// percentages add up to 100.
			cno2no5 = ( calcolo.getDoubleValue( "Z01101" ) + 
				calcolo.getDoubleValue( "Z01201" ) + 
				calcolo.getDoubleValue( "Z01301" ) + 
				calcolo.getDoubleValue( "Z01401" ) + 
				calcolo.getDoubleValue( "Z01501" ) + 
				calcolo.getDoubleValue( "Z01601" ) + 
				calcolo.getDoubleValue( "Z01701" ) + 
				calcolo.getDoubleValue( "Z01801" ) + 
				calcolo.getDoubleValue( "Z01901" ) + 
				calcolo.getDoubleValue( "Z02001" ) + 
				calcolo.getDoubleValue( "Z02101" ) + 
				calcolo.getDoubleValue( "Z02201" ) + 
				calcolo.getDoubleValue( "Z03101" ) + 
				calcolo.getDoubleValue( "Z03201" )) / 100d;
		}
		else if( codiceStudio.equalsIgnoreCase( "WG61F" ))
		{
			// WG61F uses a different set of Z fields for each weight.
			c2o5 = ( calcolo.getDoubleValue( "Z01301" ) + 
			   calcolo.getDoubleValue( "Z01401" ) + 
			   calcolo.getDoubleValue( "Z01501" ) + 
			   calcolo.getDoubleValue( "Z01601" ) + 
			   calcolo.getDoubleValue( "Z01701" ) + 
			   calcolo.getDoubleValue( "Z01801" ) + 
			   calcolo.getDoubleValue( "Z01901" ) + 
			   calcolo.getDoubleValue( "Z02001" )) / 100d;
			
			cno2no5 = ( calcolo.getDoubleValue( "Z00101" ) + 
			   calcolo.getDoubleValue( "Z00201" ) + 
			   calcolo.getDoubleValue( "Z00301" ) + 
			   calcolo.getDoubleValue( "Z00401" ) + 
			   calcolo.getDoubleValue( "Z00501" ) + 
			   calcolo.getDoubleValue( "Z00601" ) + 
			   calcolo.getDoubleValue( "Z00701" ) + 
			   calcolo.getDoubleValue( "Z00801" ) +
			   calcolo.getDoubleValue( "Z00901" ) +
			   calcolo.getDoubleValue( "Z01001" ) + 
			   calcolo.getDoubleValue( "Z01101" ) + 
			   calcolo.getDoubleValue( "Z01201" ) +
			   calcolo.getDoubleValue( "Z02101" ) + 
			   calcolo.getDoubleValue( "Z02201" )) / 100d;
		}
		else
		{
			// Other studies sum eight C fields as a percentage and take the complement. Example:
			// 25 gives 0.25 and 0.75.
			c2o5 = ( calcolo.getDoubleValue( "C04001" ) + 
					 calcolo.getDoubleValue( "C04101" ) + 
					 calcolo.getDoubleValue( "C04201" ) + 
					 calcolo.getDoubleValue( "C04301" ) + 
					 calcolo.getDoubleValue( "C04401" ) + 
					 calcolo.getDoubleValue( "C04501" ) + 
					 calcolo.getDoubleValue( "C04601" ) + 
					 calcolo.getDoubleValue( "C04701" )) / 100d;
			
			cno2no5 = 1d -  c2o5;
		}
		
		// Keys "35" and "36".
		htSoglieCoeff.put( "35", Double.toString( c2o5 ));
		htSoglieCoeff.put( "36", Double.toString( cno2no5 ));
		
		return impostaRangeConPonderazioneTerritoriale( nomeIndicatore, htSoglieCoeff );
	}
	
	// 44
	private SogliaMinimaMassima impostaRange44( String nomeIndicatore ) throws Exception
	{
		// Three labour cost items read from the posizione by name; a positive sum counts as labour
		// presence.
		double G00501 = CalcoliUtili.getDoubleValue( "G_SPESE_PREST_LAV_DIP_COCOCO", calcolo.getPosizione() );
		double G00601 = CalcoliUtili.getDoubleValue( "G_SPESE_PREST_COCOCO", calcolo.getPosizione() );
		double G00701 = CalcoliUtili.getDoubleValue( "G_COMPENSI_TERZI", calcolo.getPosizione() );
		
        boolean presenzaForzaLavoro = ( G00501 + G00601 + G00701 )> 0d ;

        // Coherence territory 2 or 5, as calcolo reports it.
        boolean cluster2o5 = ( calcolo.getTerrCoerenza() == 2 ||  calcolo.getTerrCoerenza() == 5 );
        
		// Four combinations: no labour in 2 or 5 gives "44", labour in 2 or 5 gives "45", no
		// labour elsewhere gives "46", labour elsewhere gives "47".
		if( !presenzaForzaLavoro && cluster2o5 )
			return impostaRange( nomeIndicatore, "44" );
		if( presenzaForzaLavoro && cluster2o5 )
			return impostaRange( nomeIndicatore, "45" );
		if( !presenzaForzaLavoro && !cluster2o5 )
			return impostaRange( nomeIndicatore, "46" );
		if( presenzaForzaLavoro && !cluster2o5 )
			return impostaRange( nomeIndicatore, "47" );
		
		return null;
	}
	
	// 9
	private SogliaMinimaMassima impostaRange9( String nomeIndicatore ) throws Exception
	{
		// Case-sensitive match on the literal study code "XXX".
		if( codiceStudio.equals( "XXX" ))
		{
			double F01901 = CalcoliUtili.getDoubleValue( "SPESE_LAV_DIP", calcolo.getPosizione() );
			double F01905 = CalcoliUtili.getDoubleValue( "QF_SPS_AMM_EURO", calcolo.getPosizione() );
			
	        // Presence means employee costs exceed the QF_SPS_AMM_EURO item. Example: 10000 and
	        // 2500 leave 7500 > 0, so key "9".
	        boolean presenzaForzaLavoro = ( F01901 - F01905 ) > 0d ;
	        
	        boolean cluster2o5 = ( calcolo.getTerrCoerenza() == 2 ||  calcolo.getTerrCoerenza() == 5 );
	        
			// Outside territory 2 or 5 this branch picks no key and falls through to the null
			// below.
			if( presenzaForzaLavoro && cluster2o5 )
				return impostaRange( nomeIndicatore, "9" );
			if( !presenzaForzaLavoro && cluster2o5 )
				return impostaRange( nomeIndicatore, "10" );
		}
		else if( codiceStudio.equalsIgnoreCase( "WD38U" ) || 
				codiceStudio.equalsIgnoreCase( "WD47U" ) ||
				codiceStudio.equalsIgnoreCase( "WD04A" ) ||
				codiceStudio.equalsIgnoreCase( "WD04B" ) ||
				codiceStudio.equalsIgnoreCase( "WD33U" ) ||
				codiceStudio.equalsIgnoreCase( "WD35U" ) ||
				codiceStudio.equalsIgnoreCase( "WD09A" ) ||
				codiceStudio.equals( "WD09B" ) ||
				codiceStudio.equals( "WD03U" ) ||
				codiceStudio.equalsIgnoreCase( "WD33U" ) ||
				codiceStudio.equalsIgnoreCase( "WD35U" ) ||
				codiceStudio.equals( "WD20U" ) ||
				codiceStudio.equals( "WD19U" ) ||
				codiceStudio.equals( "WD16U" ) ||
				codiceStudio.equals( "WD21U" ) ||
				codiceStudio.equals( "WD24U" ) ||
				codiceStudio.equalsIgnoreCase( "WD26U" ) ||
				codiceStudio.equals( "WD27U" ) ||
				codiceStudio.equalsIgnoreCase( "WD28U" ) ||
				codiceStudio.equalsIgnoreCase( "WD32U" ))
		{
			// For the WD studies listed, presence alone decides: a positive difference gives "9",
			// otherwise "10". Some names in the list are compared case-sensitively, the others
			// ignoring case.
			double F01901 = CalcoliUtili.getDoubleValue( "SPESE_LAV_DIP", calcolo.getPosizione() );
			double F01905 = CalcoliUtili.getDoubleValue( "QF_SPS_AMM_EURO", calcolo.getPosizione() );
			
	        boolean presenzaForzaLavoro = ( F01901 - F01905 ) > 0d ;
	        
			if( presenzaForzaLavoro )
				return impostaRange( nomeIndicatore, "9" );
			if( !presenzaForzaLavoro )
				return impostaRange( nomeIndicatore, "10" );
		}
		
		// Studies in neither branch get null.
		return null;
	}
	
	// 48
	private SogliaMinimaMassima impostaRange48( String nomeIndicatore ) throws Exception
	{
		// Presence decides between key "49" (labour) and key "48" (none); the study decides which
		// costs count.
		boolean presenzaForzaLavoro = false;
		
		// Case-sensitive study codes: presence when the three G items sum above 0.
		if( codiceStudio.equals( "VG41U" ) || codiceStudio.equals( "WG74U" ) || 
			codiceStudio.equals( "VG91U" ) || codiceStudio.equals( "VK27U" ) || 
			codiceStudio.equals( "VK28U" ) || codiceStudio.equals( "WK02U" ) ||
			codiceStudio.equals( "VK26U" ) || codiceStudio.equals( "WK06U" ) ||
			codiceStudio.equals( "WK17U" ) || codiceStudio.equals( "VG93U" ) ||
			codiceStudio.equals( "VG94U" ) || codiceStudio.equals( "WK56U" ) || 
			codiceStudio.equals( "WK20U" ) || codiceStudio.equals( "WK08U" ) || 
			codiceStudio.equals( "VK29U" ) || codiceStudio.equals( "WK01U" ) ||
			codiceStudio.equals( "WK16U" ))
		{
			double G00501 = CalcoliUtili.getDoubleValue( "G_SPESE_PREST_LAV_DIP", calcolo.getPosizione() );
			double G00601 = CalcoliUtili.getDoubleValue( "G_SPESE_PREST_COCOCO", calcolo.getPosizione() );
			double G00701 = CalcoliUtili.getDoubleValue( "G_COMPENSI_TERZI", calcolo.getPosizione() );
			presenzaForzaLavoro = ( G00501 + G00601 + G00701 ) > 0d ;
		}
		else if( codiceStudio.equalsIgnoreCase( "wk03u" ) || 
				codiceStudio.equalsIgnoreCase( "wk04u" ) || 
				codiceStudio.equalsIgnoreCase( "wk05u" ) || 
				codiceStudio.equalsIgnoreCase( "wk18u" ) || 
				codiceStudio.equalsIgnoreCase( "vk10u" ) || 
				codiceStudio.equalsIgnoreCase( "vk22u" ) || 
				codiceStudio.equalsIgnoreCase( "vk24u" ) || 
				codiceStudio.equalsIgnoreCase( "vk19u" ) || 
				codiceStudio.equalsIgnoreCase( "vk23u" ) || 
				codiceStudio.equalsIgnoreCase( "wk21u" ) || 
				codiceStudio.equalsIgnoreCase( "vk25u" ))
		{
			// Codes matched ignoring case: presence when any one of the three amounts from
			// CalcoliUtili is positive, which with a negative amount can differ from a positive
			// sum.
			presenzaForzaLavoro = CalcoliUtili.getSpeseLavDipG( calcolo.getPosizione() ) > 0d  || 
							  	  CalcoliUtili.getSpeseCoCoCoG( calcolo.getPosizione() ) > 0d || 
								  CalcoliUtili.getCompensiTerziG( calcolo.getPosizione() ) > 0d;
		}
		else if( codiceStudio.equals( "WK01U" ))
		{
			// Same three-item sum as the first branch.
			double G00701 = CalcoliUtili.getDoubleValue( "G_COMPENSI_TERZI", calcolo.getPosizione() );
			double G00601 = CalcoliUtili.getDoubleValue( "G_SPESE_PREST_COCOCO", calcolo.getPosizione() );
			double G00501 = CalcoliUtili.getDoubleValue( "G_SPESE_PREST_LAV_DIP", calcolo.getPosizione() );
			presenzaForzaLavoro = ( G00501 + G00601 + G00701 ) > 0d ;
		}
		else
		{
			// Every other study ignores employee costs and checks only the CoCoCo and third-party
			// amounts.
			presenzaForzaLavoro = CalcoliUtili.getSpeseCoCoCoG( calcolo.getPosizione() ) > 0d || CalcoliUtili.getCompensiTerziG( calcolo.getPosizione() ) > 0d;
		}
		
		// Always returns a range; this method has no null path.
		if( presenzaForzaLavoro )
			return impostaRange( nomeIndicatore, "49" );
		else 
			return impostaRange( nomeIndicatore, "48" );
		
	}



	private SogliaMinimaMassima impostaRange15(String nomeIndicatore) throws Exception{
		// Weights key "15" (clusters 2 or 5) and key "16" (1, 3 or 4) from FILE_SGPROVTR totals; a
		// few studies pick one of the two keys directly.
		Hashtable<String,String> htSoglieCoeff=new Hashtable<String,String>();
		
		double cto2o5 =0;
		double ct1o3o4= 0;
		
		double TERPOND[]=null;
		// QuadriMultipli count; some branches replace it with a count on B00101.
		double nUnitaCompilate = Integer.parseInt((String)calcolo.getPosizione().get("QuadriMultipli"));
		if (codiceStudio.equalsIgnoreCase("TG92U") ||
				codiceStudio.equalsIgnoreCase("TG94U")){
			// TG92U and TG94U ask clusters for B00201 with both flags true.
			TERPOND = calcolo.getClustersTerritoriali(
					SystemPath.FILE_SGPROVTR, "B00201",
					new String[] { "B00201" }, true, true);
		} else if (codiceStudio.equalsIgnoreCase("UK27U") ||
					codiceStudio.equalsIgnoreCase("WK56U") ||
					codiceStudio.equalsIgnoreCase("WG68U") ||
					codiceStudio.equalsIgnoreCase("UK29U") ||
					codiceStudio.equalsIgnoreCase("TK28U") ||
					codiceStudio.equalsIgnoreCase("UG66U") ||
					codiceStudio.equalsIgnoreCase("UK56U") ||
					codiceStudio.equalsIgnoreCase("UK16U") ||
					codiceStudio.equalsIgnoreCase("UK20U") ||
					codiceStudio.equalsIgnoreCase("UG50U") ||
					codiceStudio.equalsIgnoreCase("UG51U") ||
					codiceStudio.equalsIgnoreCase("UK30U") ||
					codiceStudio.equalsIgnoreCase("VG46U") ||
					codiceStudio.equalsIgnoreCase("UG54U") ||
					codiceStudio.equalsIgnoreCase("UG76U") ||
					codiceStudio.equalsIgnoreCase("UG73A") ||
					codiceStudio.equalsIgnoreCase("UK10U") ||
					codiceStudio.equalsIgnoreCase("WK21U") ||
					codiceStudio.equalsIgnoreCase("UG88U") ||
					codiceStudio.equalsIgnoreCase("TG99U") ||
					codiceStudio.equalsIgnoreCase("UG85U") ||
					codiceStudio.equalsIgnoreCase("UG87U") ||
					codiceStudio.equalsIgnoreCase("VK19U") ||
					codiceStudio.equalsIgnoreCase("VK23U") ||
					codiceStudio.equalsIgnoreCase("vk04u") ||
					codiceStudio.equalsIgnoreCase("vk05u") ||
					codiceStudio.equalsIgnoreCase("uk22u") ||
					codiceStudio.equalsIgnoreCase("uk24u") ||
					codiceStudio.equalsIgnoreCase("VG39U") ||
					codiceStudio.equalsIgnoreCase("UK27U") ||
					codiceStudio.equalsIgnoreCase("VG51U") ||
					codiceStudio.equalsIgnoreCase("VG55U") ||
					codiceStudio.equalsIgnoreCase("WK01U") ||
					codiceStudio.equalsIgnoreCase("VK56U") ||
					codiceStudio.equalsIgnoreCase("VG73A") ||
					codiceStudio.equalsIgnoreCase("VG76A") ||
					codiceStudio.equalsIgnoreCase("WK08U") ||
					codiceStudio.equalsIgnoreCase("VG73B") ||
					codiceStudio.equalsIgnoreCase("VG82U") ||
					codiceStudio.equalsIgnoreCase("VG76U") ||
					codiceStudio.equalsIgnoreCase("vk22u") ||
					codiceStudio.equalsIgnoreCase("VG87U") ||
					codiceStudio.equalsIgnoreCase("UG99U") ||
					codiceStudio.equalsIgnoreCase("VG54U")
					){
			// The long list reads B00101 with both flags true.
			TERPOND = calcolo.getClustersTerritoriali(
					SystemPath.FILE_SGPROVTR, "B00101",
					new String[] { "B00101" }, true, true);
			
		} else if (codiceStudio.equals("UG55U") ||
					codiceStudio.equalsIgnoreCase("UG53U") ||
					codiceStudio.equalsIgnoreCase("UG78U") ||
					codiceStudio.equalsIgnoreCase("UG79U") ||
					codiceStudio.equalsIgnoreCase("VG79U") ||
					codiceStudio.equalsIgnoreCase("VG53U") 	){
			
			// This group uses the fourth flag false; UG55U is the one code in it compared
			// case-sensitively.
			TERPOND = calcolo.getClustersTerritoriali(
					SystemPath.FILE_SGPROVTR, "B00101",
					new String[] { "B00101" }, false, true);
			
		}else if (codiceStudio.equalsIgnoreCase("WG50U")){
			// WG50U takes the cluster of the D01001 code with last argument 1, retrying with
			// CodiceCatastale when the first lookup gives -1.
			double cluster = calcolo.getClusterTerritoriale(
					SystemPath.FILE_SGPROVTR,calcolo.getStringValue(
							"D01001"), 1);
			// cluster non trovato: si riprova con il codice catastale
			if (cluster == -1)
					cluster = calcolo.getClusterTerritoriale(
							SystemPath.FILE_SGPROVTR, calcolo.getStringValue(
									"CodiceCatastale"), 1);
			// Cluster 2 or 5 gives "15"; anything else, including a second -1, gives "16".
			if (cluster == 2 || cluster == 5) 
				return impostaRange(nomeIndicatore,"15");
			 else 
				return impostaRange(nomeIndicatore,"16");
		}else if(codiceStudio.equalsIgnoreCase("UK01U") ||
				codiceStudio.equalsIgnoreCase("vk03u") ||
				codiceStudio.equalsIgnoreCase("vk18u")){
			TERPOND = calcolo.getClustersTerritoriali(
					SystemPath.FILE_SGPROVTR, "B00101",
					new String[] { "B00101" }, true, true);
			// UK01U, vk03u and vk18u give "15" only when T[1]+T[4] equals the unit count. Example:
			// 2 units with T[1] = 1 and T[4] = 1 give "15", while one unit in cluster 1 gives
			// "16".
			if (nUnitaCompilate == 0) nUnitaCompilate = 1;
			if (((TERPOND[1] + TERPOND[4]) == nUnitaCompilate)) 
				return impostaRange(nomeIndicatore,"15");
			else 
				return impostaRange(nomeIndicatore,"16");
		} else if(codiceStudio.equals("VG88U") ||
				codiceStudio.equals("VG85U") ){
			TERPOND = calcolo.getClustersTerritoriali(
					SystemPath.FILE_SGPROVTR, "B00101",
					new String[] { "B00101" }, true, true);
			
		} else if(codiceStudio.equalsIgnoreCase("vg68u")){
			// vg68u reads the B00101_NEW field both as municipality field and as request.
			TERPOND = calcolo.getClustersTerritoriali(
					SystemPath.FILE_SGPROVTR, "B00101_NEW",
					new String[] { "B00101_NEW" }, true, true);	
		} else if(codiceStudio.equals("VG78U")){
			TERPOND = calcolo.getClustersTerritoriali(
					SystemPath.FILE_SGPROVTR, "B00101",
					new String[] { "B00101" }, true, true);	
		} else if(codiceStudio.equalsIgnoreCase("WG66U") ||
				codiceStudio.equalsIgnoreCase("VK27U")||
				codiceStudio.equalsIgnoreCase("WK06U")||
				codiceStudio.equalsIgnoreCase("WK17U")||
				codiceStudio.equalsIgnoreCase("VG41U")||				
				codiceStudio.equalsIgnoreCase("VG91U")||
				codiceStudio.equalsIgnoreCase("VG92U")||
				codiceStudio.equalsIgnoreCase("VG94U")||
				codiceStudio.equalsIgnoreCase("VG95U")){
			// This list recounts units on B00101 before reading totals.
			nUnitaCompilate=calcolo.getUnitaLocaliCompilate(
					new String[]{
							"B00101"});
			TERPOND = calcolo.getClustersTerritoriali(
					SystemPath.FILE_SGPROVTR, "B00101",
					new String[] { "B00101" }, true, true);
			
		} else if(codiceStudio.equalsIgnoreCase("WG51U")){
			nUnitaCompilate=calcolo.getUnitaLocaliCompilate(
					new String[]{"B00101"});
			TERPOND = calcolo.getClustersTerritoriali(
					SystemPath.FILE_SGPROVTR, "B00101",
					new String[] { "B00101" }, true, true);
			
		}else if( codiceStudio.equalsIgnoreCase("WG55U")){
			nUnitaCompilate=calcolo.getUnitaLocaliCompilate(
					new String[]{"B00101"});
			TERPOND = calcolo.getClustersTerritoriali(
					SystemPath.FILE_SGPROVTR, "B00101",
					new String[] { "B00101" }, false, true);
			
		}
		
		// Guard so the shares below divide by at least 1.
		if (nUnitaCompilate == 0) nUnitaCompilate = 1;
		// Example: totals {1,1,0,0,1} over 3 units give cto2o5 = 2/3 and ct1o3o4 = 1/3.
		cto2o5 =( (TERPOND[1] + TERPOND[4]) == 0) ? 0 : ((TERPOND[1] + TERPOND[4] )/ nUnitaCompilate) ;
		ct1o3o4 = ((TERPOND[0] + TERPOND[2] + TERPOND[3]) == 0) ? 0 :((TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate) ;
		
		// WG55U reloads the same totals and takes 1 - cto2o5 for the second weight.
		if(codiceStudio.equalsIgnoreCase("WG55U")){
			TERPOND = calcolo.getClustersTerritoriali(
					SystemPath.FILE_SGPROVTR, "B00101",
					new String[] { "B00101" }, false, true);
			cto2o5 = ((TERPOND[1] + TERPOND[4]) == 0) ? 0 : ((TERPOND[1] + TERPOND[4] )/ nUnitaCompilate) ;
			ct1o3o4 = 1-cto2o5;
		}else if(codiceStudio.equalsIgnoreCase("WG68U")
				|| codiceStudio.equalsIgnoreCase("WK08U") ){
			// WG68U and WK08U also switch to the complement after reloading with both flags true.
			TERPOND = calcolo.getClustersTerritoriali(
					SystemPath.FILE_SGPROVTR, "B00101",
					new String[] { "B00101" }, true, true);
			cto2o5 = ((TERPOND[1] + TERPOND[4]) == 0) ? 0 : ((TERPOND[1] + TERPOND[4] )/ nUnitaCompilate) ;
			ct1o3o4 = 1-cto2o5;
		}
		
		// Weights written through string concatenation, which gives the same text as
		// Double.toString.
		htSoglieCoeff.put("15",""+cto2o5);
		htSoglieCoeff.put("16",""+ct1o3o4);
		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore, htSoglieCoeff);			
		
	}
	
	
	
	private SogliaMinimaMassima impostaRange7(String nomeIndicatore)throws Exception{
        // Chooses key "7" when the computed paid days are zero and key "8" otherwise.
        double giornateRetribuite = 0d;
        // Instance from NumeroAddetti.getInstance(1.0); mattone is the block that individuaMattone
        // finds for this posizione, used when no study branch matches.
        NumeroAddetti numAdd = NumeroAddetti.getInstance(1.0);
		int mattone = numAdd.individuaMattone(calcolo.getPosizione());
		if (codiceStudio.equalsIgnoreCase("TG53U") ||
				codiceStudio.equalsIgnoreCase("TG91U")){
			// Studies with a fixed block pass calcola the getDipendenti text of that block; others
			// pass that text, a hyphen and the getGiornateSospensione text of a block.
			giornateRetribuite = numAdd.calcola(numAdd.getDipendenti(12),
					calcolo.getPosizione());
		}else if (codiceStudio.equalsIgnoreCase("ug89u") ||
				codiceStudio.equalsIgnoreCase("ug81u")){
			giornateRetribuite = numAdd.calcola(numAdd.getDipendenti(1),
					calcolo.getPosizione());
		}else if (codiceStudio.equalsIgnoreCase("tg98u")){
			giornateRetribuite = numAdd.calcola(numAdd.getDipendenti(16),
					calcolo.getPosizione());
		} else if (codiceStudio.equalsIgnoreCase("ud17u") ||
				codiceStudio.equalsIgnoreCase("ud25u") ||
				codiceStudio.equalsIgnoreCase("ud39u") ||
				codiceStudio.equalsIgnoreCase("ud40u") ||
				codiceStudio.equalsIgnoreCase("ud41u") ||
				codiceStudio.equalsIgnoreCase("ud42u") ||
				codiceStudio.equalsIgnoreCase("ud43u") ||
				codiceStudio.equalsIgnoreCase("ud44u") ||
				codiceStudio.equalsIgnoreCase("ud45u") ||
				codiceStudio.equalsIgnoreCase("ud45u") ||
				codiceStudio.equalsIgnoreCase("ud49u") ||
				codiceStudio.equalsIgnoreCase("vd28u") ||
				codiceStudio.equalsIgnoreCase("vd32u") ||
				codiceStudio.equalsIgnoreCase("vd33u") ||
				codiceStudio.equalsIgnoreCase("vd35u") ||
				codiceStudio.equalsIgnoreCase("vd38u") ||
				codiceStudio.equalsIgnoreCase("vd19u") ||
				codiceStudio.equalsIgnoreCase("vd20u") ||
				codiceStudio.equalsIgnoreCase("vd21u") ||
				codiceStudio.equalsIgnoreCase("vd24u") ||				
				codiceStudio.equalsIgnoreCase("vd26u") ||
				codiceStudio.equalsIgnoreCase("vd27u") ||
				codiceStudio.equalsIgnoreCase("vd47u")){
			// The listed ud and vd studies use block 22 for both parts.
			giornateRetribuite = numAdd.calcola(numAdd.getDipendenti(22) + "-"
					+ numAdd.getGiornateSospensione(22), calcolo.getPosizione());
		}else if (codiceStudio.equalsIgnoreCase("ug52u") ||
				codiceStudio.equalsIgnoreCase("vd16u")){
			giornateRetribuite = numAdd.calcola(numAdd.getDipendenti(24),
					calcolo.getPosizione());
		} else if ( codiceStudio.equalsIgnoreCase("vd03u")||
				codiceStudio.equalsIgnoreCase("vd04a")||
 				codiceStudio.equalsIgnoreCase("vd04b")||
				codiceStudio.equalsIgnoreCase("vd09a")||
				codiceStudio.equalsIgnoreCase("vd09b")				
				){
			// These vd studies combine block 1 for getDipendenti with block 17 for
			// getGiornateSospensione.
			giornateRetribuite = numAdd.calcola(numAdd.getDipendenti(1) + "-"
					+ numAdd.getGiornateSospensione(17), calcolo.getPosizione());
		}else if (codiceStudio.equalsIgnoreCase("vg89u")){
			/**
			 * A10
			 */
			NumeroAddettiA10 numeroAddettiA10 = new NumeroAddettiA10(calcolo.getPosizione());
			// Some studies build a dedicated NumeroAddetti class on the posizione and read its net
			// total of paid days; vg89u and vg81u both use NumeroAddettiA10.
			giornateRetribuite = numeroAddettiA10.getTotaleGiornateRetribuiteNette();
		}else if(codiceStudio.equalsIgnoreCase("vg52u")){
			NumeroAddettiA11 numeroAddettiA11 =	new NumeroAddettiA11(calcolo.getPosizione());
			giornateRetribuite = numeroAddettiA11.getTotaleGiornateRetribuiteNette();
		} else if(codiceStudio.equalsIgnoreCase("vg38u") ||
				codiceStudio.equalsIgnoreCase("ug98u")){
			NumeroAddettiA12 numeroAddettiA12 =	new NumeroAddettiA12(calcolo.getPosizione());
			giornateRetribuite = numeroAddettiA12.getTotaleGiornateRetribuiteNette();
		} else if (codiceStudio.equalsIgnoreCase("vd05u") ||
				codiceStudio.equalsIgnoreCase("vd11u") ||
				codiceStudio.equalsIgnoreCase("vd15u") ||
				codiceStudio.equalsIgnoreCase("vd17u") ||
				codiceStudio.equalsIgnoreCase("vd22u") ||
				codiceStudio.equalsIgnoreCase("vd23u") ||
				codiceStudio.equalsIgnoreCase("vd29u") ||
				codiceStudio.equalsIgnoreCase("vd31u") ||
				codiceStudio.equalsIgnoreCase("vd36u") ||
				codiceStudio.equalsIgnoreCase("vd25u") ||
				codiceStudio.equalsIgnoreCase("vd37u") || 
				codiceStudio.equalsIgnoreCase("wd13u") ||
				codiceStudio.equalsIgnoreCase("wd14u") ||
				codiceStudio.equalsIgnoreCase("wd18u") ||
				codiceStudio.equalsIgnoreCase("wd34u") ||
				codiceStudio.equalsIgnoreCase("vd39u")||				
				codiceStudio.equalsIgnoreCase("vd40u")||
				codiceStudio.equalsIgnoreCase("vd41u")||
				codiceStudio.equalsIgnoreCase("vd42u")||
				codiceStudio.equalsIgnoreCase("vd43u")||
				codiceStudio.equalsIgnoreCase("vd44u")||
				codiceStudio.equalsIgnoreCase("vd45u")||
				codiceStudio.equalsIgnoreCase("vd46u")||
				codiceStudio.equalsIgnoreCase("vd49u")){
			// The long vd and wd list uses NumeroAddettiA16.
			NumeroAddettiA16 numeroAddettiA16 =	new NumeroAddettiA16(calcolo.getPosizione());
			giornateRetribuite = numeroAddettiA16.getTotaleGiornateRetribuiteNette();
		} else if (codiceStudio.equalsIgnoreCase("vd30u") ||
				codiceStudio.equalsIgnoreCase("wd01u") ||
				codiceStudio.equalsIgnoreCase("wd12u") ){
			NumeroAddettiA17 numeroAddettiA17 =	new NumeroAddettiA17(calcolo.getPosizione());
			giornateRetribuite = numeroAddettiA17.getTotaleGiornateRetribuiteNette();
		}else if (codiceStudio.equalsIgnoreCase("vg81u")){
			NumeroAddettiA10 numeroAddettiA10 = new NumeroAddettiA10(calcolo.getPosizione());
			giornateRetribuite = numeroAddettiA10.getTotaleGiornateRetribuiteNette();
		}else if (codiceStudio.equalsIgnoreCase("wd06u") ||
				codiceStudio.equalsIgnoreCase("wd07a") ||
				codiceStudio.equalsIgnoreCase("wd07b") ||
				codiceStudio.equalsIgnoreCase("wd08u") ||
				codiceStudio.equalsIgnoreCase("wd10u")
				){
			// wd06u, wd07a, wd07b, wd08u and wd10u use NumeroAddettiA15.
			NumeroAddettiA15 numeroAddettiA15 = new NumeroAddettiA15(calcolo.getPosizione());
			giornateRetribuite = numeroAddettiA15.getTotaleGiornateRetribuiteNette();
		}else{
			// Default: both parts from the block found by individuaMattone.
			giornateRetribuite = numAdd.calcola(numAdd.getDipendenti(mattone) + "-"
					+ numAdd.getGiornateSospensione(mattone), calcolo.getPosizione());
		}
		// Exact zero test on the double result; any non-zero value, even a negative one, gives
		// "8".
		if (giornateRetribuite == 0)
			return impostaRange(nomeIndicatore,"7");
		else
			return impostaRange(nomeIndicatore,"8");		
	}

	/**
	 * Il metodo si occupa di definire per l'indicatore passato per parametro 
	 * i rispettivi indici di soglia minima e massima a seconda del modello
	 * di dichiarazione e delle giornate retribuite dei dipendenti.
	 * @param str Nome dell'indicatore. 
	 * @return il range, oppure null se il modello non e' gestito
	 * @throws Exception	 
	 */
	private SogliaMinimaMassima impostaRange103(String str)throws Exception{
			// Paid days computed exactly as in the default branch of impostaRange7.
			NumeroAddetti numAdd = NumeroAddetti.getInstance(1.0);
			double result = 0d;		
			int mattone = numAdd.individuaMattone(calcolo.getPosizione());
			result = numAdd.calcola(numAdd.getDipendenti(mattone) + "-"
					+ numAdd.getGiornateSospensione(mattone), calcolo.getPosizione());
			// Declaration model parsed from the posizione map; a missing or non-numeric value
			// throws.
			int modello = Integer.parseInt((String)calcolo.getPosizione().
					get("ModelloDichiarazione"));
			// The first else pairs with the inner result test and the second with the model test:
			// models 3, 6 and 10 give "103" or "104", models 2, 5, 7 and 9 give "105" or "106",
			// for zero or non-zero days.
			if (modello==3 || modello==6 || modello==10)
				if (result == 0)
					return impostaRange(str,"103");
				else
					return impostaRange(str,"104");
			else if (modello==2 || modello==5 || modello==7 || modello==9){
				if (result == 0)
					return impostaRange(str,"105");
				else
					return impostaRange(str,"106");												
			}
			// Any other model returns null.
			return null;
	}



  private SogliaMinimaMassima impostaRange112(String nomeIndicatore) throws Exception {
    // Weights key "112" (clusters 1, 4 and 7), "113" (2, 3 and 6) and "114" (5).
    Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
    double ct1o4o7 = 0.0d;
    double ct2o3o6 = 0.0d;
    double ct5 = 0.0d;
    double[] TERPOND = null;
    // Calcolo il numero di unità compilate sull'intero modello
    double nUnitaCompilate = Integer.parseInt((String)calcolo.getPosizione().get("QuadriMultipli"));

    // Totals are read only for UM08U, from comtr.txt keyed on B00101 with B00401 requested.
    if (codiceStudio.equalsIgnoreCase("UM08U")) TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_COMTR, "B00101", new String[] {"B00401"}, false, false);

    if (nUnitaCompilate == 0) {
      nUnitaCompilate = 1.0d;
    }

    // Example: totals {1,0,0,0,1,0,1} over 3 units give ct1o4o7 = 2/3, ct2o3o6 = 0 and ct5 = 1/3.
    ct1o4o7 = (TERPOND[0] + TERPOND[3] + TERPOND[6]) == 0.0d ? 0.0d : (TERPOND[0] + TERPOND[3] + TERPOND[6]) / nUnitaCompilate;
    ct2o3o6 = (TERPOND[1] + TERPOND[2] + TERPOND[5]) == 0.0d ? 0.0d : (TERPOND[1] + TERPOND[2] + TERPOND[5]) / nUnitaCompilate;
    ct5 = TERPOND[4] == 0.0d ? 0.0d : TERPOND[4] / nUnitaCompilate;

    // Per evitare che, nel caso di modello completamente vuoto di territoriale, ct1o4o7, ct2o3o6 e ct5 siano tutti uguali a 0
    // e quindi che tutte le soglie abbiano coefficiente 0
    // per garantire un minimo di ponderazione, in questo caso ct2o3o6 forzo a 1
    if ((ct1o4o7 + ct2o3o6 + ct5) == 0.0d) ct2o3o6 = 1.0d;

    // Keys in group order.
    htSoglieCoeff.put("112", Double.toString(ct1o4o7));
    htSoglieCoeff.put("113", Double.toString(ct2o3o6));
    htSoglieCoeff.put("114", Double.toString(ct5));

    return this.impostaRangeConPonderazioneTerritoriale(nomeIndicatore, htSoglieCoeff);
  }

  private SogliaMinimaMassima impostaRange115(String nomeIndicatore) throws Exception {
    // Declaration model from the posizione; 3, 6 or 10 give "115", any other number gives "116".
    int modello = Integer.parseInt((String)calcolo.getPosizione().get("ModelloDichiarazione"));

    if ((modello == 3) || (modello == 6) || (modello == 10)) {
      return this.impostaRange(nomeIndicatore, "115");
    }
    else {
      return this.impostaRange(nomeIndicatore, "116");
    }
  }

  private SogliaMinimaMassima impostaRange123(String nomeIndicatore) throws Exception {
    // Weights key "123" (cluster 3) against key "124" (all other clusters).
    Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
    double ct3, Noct3;

    // gentr totals keyed on B00101 with the fourth flag true.
    double[] TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101", new String[] {"B00101"}, true, false);

    // Calcolo il numero di unità compilate sull'intero modello
    double nUnitaCompilate = Integer.parseInt((String)calcolo.getPosizione().get("QuadriMultipli"));
    // Divisor guard, as in the other weighting methods.
    if (nUnitaCompilate == 0) nUnitaCompilate = 1;

    // Example: T[2] = 1 with 4 units gives ct3 = 0.25 and Noct3 = 0.75.
    ct3 = TERPOND[2] / nUnitaCompilate;

    Noct3 = (1.0d - ct3);

    htSoglieCoeff.put("123", Double.toString(ct3));
    htSoglieCoeff.put("124", Double.toString(Noct3));

      return this.impostaRangeConPonderazioneTerritoriale(nomeIndicatore, htSoglieCoeff);
  }

  private SogliaMinimaMassima impostaRange125(String nomeIndicatore) throws Exception {
    // Combines seniority with territory: the seniority band decides which pair of the six keys
    // receives the two territorial weights, and the other four get 0.
    Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
    // calcolo l'indicatore di anzianità professionale
    double anzProf = 2015.0 - calcolo.getDoubleValue("AnnoInizioAtt");

    // WK02U: 2015 minus the later of the start and registration years, minus AnnoInter, floored at
    // 0. Example: 2008 and 2010 with 1 give 2015 - 2010 - 1 = 4.
    if (calcolo.getCodiceStudio().equals("WK02U")) {
      anzProf = (2015.0 - Math.max(calcolo.getDoubleValue("AnnoInizioAtt"), calcolo.getDoubleValue("AnnoIscriz"))) - calcolo.getDoubleValue("AnnoInter");
      if (anzProf < 0) anzProf = 0.0d;
    }
    else if (calcolo.getCodiceStudio().equals("VK20U") || calcolo.getCodiceStudio().equals("WK03U") || calcolo.getCodiceStudio().equals("WK04U") || calcolo.getCodiceStudio().equals("WK05U") || calcolo.getCodiceStudio().equals("WK18U") || calcolo.getCodiceStudio().equals("WK20U") || calcolo.getCodiceStudio().equals("VK29U")) {
      // These studies use the later of the two years without subtracting AnnoInter.
      anzProf = 2015.0 - Math.max(calcolo.getDoubleValue("AnnoInizioAtt"), calcolo.getDoubleValue("AnnoIscriz"));
      if (anzProf < 0) anzProf = 0.0d;
    }
    else if (calcolo.getCodiceStudio().equals("VK24U") || calcolo.getCodiceStudio().equals("VK25U")) {
      // VK24U and VK25U keep the start-year formula with no floor.
      anzProf = 2015.0 - calcolo.getDoubleValue("AnnoInizioAtt");
    }
    else if (calcolo.getCodiceStudio().equals("VK10U")) {
      // VK10U applies the WK02U formula only when either year is positive; otherwise it keeps 2015
      // minus the start year.
      if ((calcolo.getDoubleValue("AnnoIscriz") > 0) || (calcolo.getDoubleValue("AnnoInizioAtt") > 0)) {
        anzProf = (2015.0 - Math.max(calcolo.getDoubleValue("AnnoInizioAtt"), calcolo.getDoubleValue("AnnoIscriz"))) - calcolo.getDoubleValue("AnnoInter");
      }
      // anzianità fuori intervallo azzerata
      if (anzProf < 0 || anzProf > 100) anzProf = 0.0d;
    }

    // Provincial totals from FILE_SGPROVTR with both flags true.
    double[] TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_SGPROVTR, "B00101", new String[] {"B00101"}, true, true);

    // Calcolo il numero di unità compilate sull'intero modello
    double nUnitaCompilate = Integer.parseInt((String)calcolo.getPosizione().get("QuadriMultipli"));

    // WK02U counts units on B00101 instead of using QuadriMultipli.
    if (calcolo.getCodiceStudio().equals("WK02U")) {
      nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[] {"B00101"});
    }

    double gt2o5 = 0.0d, gt1o3o4 = 0.0d;

    // With a zero count the weights are the raw group totals, not divided.
    if (nUnitaCompilate == 0) {
      gt2o5 = (TERPOND[1] + TERPOND[4]) == 0.0d ? 0.0d : (TERPOND[1] + TERPOND[4]);
      gt1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) == 0.0d ? 0.0d : (TERPOND[0] + TERPOND[2] + TERPOND[3]);
    }
    else {
      // Example: totals {1,1,0,0,1} over 3 units give gt2o5 = 2/3 and gt1o3o4 = 1/3.
      gt2o5 = (TERPOND[1] + TERPOND[4]) == 0.0d ? 0.0d : (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
      gt1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) == 0.0d ? 0.0d : (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
    }

    // Seniority up to 3 fills keys "125" and "128", over 3 up to 8 fills "126" and "129", over 8
    // fills "127" and "130"; 5 years therefore picks the middle pair.
    if (anzProf <= 3.0d) {
      htSoglieCoeff.put("125", Double.toString(gt2o5));
      htSoglieCoeff.put("126", Double.toString(0.0d));
      htSoglieCoeff.put("127", Double.toString(0.0d));
      htSoglieCoeff.put("128", Double.toString(gt1o3o4));
      htSoglieCoeff.put("129", Double.toString(0.0d));
      htSoglieCoeff.put("130", Double.toString(0.0d));
    }
    else if ((anzProf > 3.0d) && (anzProf <= 8.0d)) {
      htSoglieCoeff.put("125", Double.toString(0.0d));
      htSoglieCoeff.put("126", Double.toString(gt2o5));
      htSoglieCoeff.put("127", Double.toString(0.0d));
      htSoglieCoeff.put("128", Double.toString(0.0d));
      htSoglieCoeff.put("129", Double.toString(gt1o3o4));
      htSoglieCoeff.put("130", Double.toString(0.0d));
    }
    else if (anzProf > 8.0d) {
      htSoglieCoeff.put("125", Double.toString(0.0d));
      htSoglieCoeff.put("126", Double.toString(0.0d));
      htSoglieCoeff.put("127", Double.toString(gt2o5));
      htSoglieCoeff.put("128", Double.toString(0.0d));
      htSoglieCoeff.put("129", Double.toString(0.0d));
      htSoglieCoeff.put("130", Double.toString(gt1o3o4));
    }

    return this.impostaRangeConPonderazioneTerritoriale(nomeIndicatore, htSoglieCoeff);
  }

  private SogliaMinimaMassima impostaRange117(String nomeIndicatore) throws Exception {
    // Weights key "117" (cluster 1), "118" (2 or 5) and "119" (3 or 4).
    Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
    double ct1 = 0.0d, ct2o5 = 0.0d, ct304 = 0.0d;

    double[] TERPOND = null;

    // Calcolo il numero di unità compilate sull'intero modello
    double nUnitaCompilate = Integer.parseInt((String)calcolo.getPosizione().get("QuadriMultipli"));

    // Only UD19U reads totals, from the gentr file keyed on B00101 with both flags false.
    if (codiceStudio.equalsIgnoreCase("UD19U")) TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101", new String[] {"B00101"}, false, false);

    if (nUnitaCompilate == 0) {
      nUnitaCompilate = 1.0d;
    }

    // Example: totals {1,1,1,0,1} over 4 units give 0.25, 0.5 and 0.25.
    ct1 = TERPOND[0] == 0.0d ? 0.0d : TERPOND[0] / nUnitaCompilate;
    ct2o5 = (TERPOND[1] + TERPOND[4]) == 0.0d ? 0.0d : (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
    ct304 = (TERPOND[2] + TERPOND[3]) == 0.0d ? 0.0d : (TERPOND[2] + TERPOND[3]) / nUnitaCompilate;

    // Per evitare che, nel caso di modello completamente vuoto di territoriale, ct1, ct2o5 e ct304 siano tutti uguali a 0
    // e quindi che tutte le soglie abbiano coefficiente 0
    // per garantire un minimo di ponderazione, in questo caso ct304 forzo a 1
    if ((ct1 + ct2o5 + ct304) == 0.0d) ct304 = 1.0d;

    // Keys in group order.
    htSoglieCoeff.put("117", Double.toString(ct1));
    htSoglieCoeff.put("118", Double.toString(ct2o5));
    htSoglieCoeff.put("119", Double.toString(ct304));

    return this.impostaRangeConPonderazioneTerritoriale(nomeIndicatore, htSoglieCoeff);
  }

  private SogliaMinimaMassima impostaRange134(String nomeIndicatore) throws Exception {
    // Region code from CodiciRegionali for this study and posizione.
    int codiceRegione = zallavo.IDTE.studi2016.libreria.gerico.CodiciRegionali.getValoreCodiceRegione1Byte(codiceStudio, calcolo.getPosizione());

    // Codes 1 to 20 map to keys "134" to "153", key = 133 + code; for example 5 gives "138".
    switch (codiceRegione) {
    case 1 :
      return this.impostaRange(nomeIndicatore, "134");
    case 2 :
      return this.impostaRange(nomeIndicatore, "135");
    case 3 :
      return this.impostaRange(nomeIndicatore, "136");
    case 4 :
      return this.impostaRange(nomeIndicatore, "137");
    case 5 :
      return this.impostaRange(nomeIndicatore, "138");
    case 6 :
      return this.impostaRange(nomeIndicatore, "139");
    case 7 :
      return this.impostaRange(nomeIndicatore, "140");
    case 8 :
      return this.impostaRange(nomeIndicatore, "141");
    case 9 :
      return this.impostaRange(nomeIndicatore, "142");
    case 10 :
      return this.impostaRange(nomeIndicatore, "143");
    case 11 :
      return this.impostaRange(nomeIndicatore, "144");
    case 12 :
      return this.impostaRange(nomeIndicatore, "145");
    case 13 :
      return this.impostaRange(nomeIndicatore, "146");
    case 14 :
      return this.impostaRange(nomeIndicatore, "147");
    case 15 :
      return this.impostaRange(nomeIndicatore, "148");
    case 16 :
      return this.impostaRange(nomeIndicatore, "149");
    case 17 :
      return this.impostaRange(nomeIndicatore, "150");
    case 18 :
      return this.impostaRange(nomeIndicatore, "151");
    case 19 :
      return this.impostaRange(nomeIndicatore, "152");
    case 20 :
      return this.impostaRange(nomeIndicatore, "153");
    default :
      // Any other code throws, with the code in the message.
      throw new Exception("Valore non valido per il codice regione: " + codiceRegione);
    }
  }

  private SogliaMinimaMassima impostaRange154(String nomeIndicatore) throws Exception {
    // Only the WG61 studies sum six C fields; others keep 0 and get null.
    double volVen = 0.0d;

    if (codiceStudio.equalsIgnoreCase("WG61A") || codiceStudio.equalsIgnoreCase("WG61B") || codiceStudio.equalsIgnoreCase("WG61C") || codiceStudio.equalsIgnoreCase("WG61D") || codiceStudio.equalsIgnoreCase("WG61E") || codiceStudio.equalsIgnoreCase("WG61F") || codiceStudio.equalsIgnoreCase("WG61G") || codiceStudio.equalsIgnoreCase("WG61H")) {
      volVen = calcolo.getDoubleValue("C01801") + calcolo.getDoubleValue("C01901") + calcolo.getDoubleValue("C02001") + calcolo.getDoubleValue("C02101") + calcolo.getDoubleValue("C02201") + calcolo.getDoubleValue("C02301");
    }

    // Bands (0, 500000] give "154", (500000, 1000000] give "155", above that "156"; for example
    // 750000 gives "155".
    if ((volVen > 0.0d) && (volVen <= 500000.0d)) return this.impostaRange(nomeIndicatore, "154");
    else if ((volVen > 500000.0d) && (volVen <= 1000000.0d)) return this.impostaRange(nomeIndicatore, "155");
    else if (volVen > 1000000.0d) return this.impostaRange(nomeIndicatore, "156");
    else return null;
  }

  /**
   * Returns the decimal exponent of the sector precision rather than the precision itself.
   */
  @Override
  public int getPrecisione(String codiceStudioSettore, String codiceIndicatore) {
    double dPrecisione = PrecisioneCoerenza.getPrecisione(codiceStudioSettore, codiceIndicatore);
    // The int cast truncates toward zero: 100 gives 2, 0.01 gives -2, 50 gives 1 from 1.7, and
    // 0.05 gives -1 from -1.3; a precision of 0 gives -Infinity, which the cast turns into
    // Integer.MIN_VALUE, and a negative one gives NaN, which becomes 0.
    return (int)Math.log10(dPrecisione);
  }
}
