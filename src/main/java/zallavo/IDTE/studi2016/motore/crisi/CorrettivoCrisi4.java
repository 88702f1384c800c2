/*
 * Computes a non-negative correction for a fixed list of study codes. The constructor matches the
 * upper-cased study code, picks a coefficient and a formula for the share of fees paid on account,
 * and stores them in a private holder object. getCorrettivoCrisi4 first asks isCrisiApplicabile,
 * which needs that holder, an income type of 2 and the inherited declared-below-estimated check.
 * Only then does calcolaCorrettivo read KGRIST, evaluate the formula against the field map and
 * multiply the three figures. A study code outside the list leaves the holder null, so the result
 * is 0.
 */
package zallavo.IDTE.studi2016.motore.crisi;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import it.zallavo.entrate.sds.math.parser.simple.IParserMatematico;

import java.util.Hashtable;
import java.util.Map;

public class CorrettivoCrisi4 extends CorrettivoCrisi {
	public static final String COMP_INC_ANNO_P = "COMP_INC_ANNO_P";
    public static final String COMP_INC_ALTRO_P = "COMP_INC_ALTRO_P";
    /**
     * Each formula is evaluated by the injected parser against the field map; this one is a plain
     * sum of the listed fields divided by 100, so fields totalling 30 give a share of 0.3.
     */
    private static final String FORMULA_QUOTE_ACCONTI_K29U = "(Z00105+Z00205+Z00305+Z00405+Z00505+Z00605+Z00705+Z00805+Z00905+D00504+D00604+D00704+D00804+D00904+D01004+D01104+D01204+D01304+D014NEW04+D015NEW04+D016NEW04+D017NEW04+D018NEW04+D019NEW04+D020NEW04+D021NEW04+D022NEW04+D023NEW04)/100";
            /**
             * The K01U, K06U and K05U formulas read only COMP_INC_ALTRO_P, the field also named by
             * the public constant above, divided by 100, so a value of 40 gives 0.4.
             */
            private static final String FORMULA_QUOTE_ACCONTI_K01U = "COMP_INC_ALTRO_P/100";
            /**
             * Each pair adds a field ending in 05 to its matching 06 field divided by 100
             * (division binds first), so 12 and 50 count as 12.5, and the whole sum is then
             * divided by 100 again.
             */
            private static final String FORMULA_QUOTE_ACCONTI_K02U = "(Z00105+Z00106/100+Z00705+Z00706/100+Z01005+Z01006/100+Z01105+Z01106/100+Z01205+Z01206/100+Z01305+Z01306/100+Z01405+Z01406/100+Z01505+Z01506/100+Z01605+Z01606/100+Z01705+Z01706/100+Z01805+Z01806/100+Z01905+Z01906/100+Z02005+Z02006/100+Z02205+Z02206/100+Z02305+Z02306/100+Z02405+Z02406/100+Z02505+Z02506/100+Z02605+Z02606/100+Z02705+Z02706/100+Z02805+Z02806/100+Z02905+Z02906/100+Z03005+Z03006/100+Z03105+Z03106/100+Z03205+Z03206/100+Z03305+Z03306/100+Z03405+Z03406/100)/100";
            private static final String FORMULA_QUOTE_ACCONTI_K06U = "COMP_INC_ALTRO_P/100";
            private static final String FORMULA_QUOTE_ACCONTI_K17U = "(Z00105+Z00106/100+Z00205+Z00206/100+Z00305+Z00306/100+Z00405+Z00406/100+Z00505+Z00506/100+Z00605+Z00606/100+Z00705+Z00706/100+Z00805+Z00806/100+Z00905+Z00906/100+Z01005+Z01006/100+Z01105+Z01106/100+Z01205+Z01206/100+Z01305+Z01306/100+Z01505+Z01506/100+Z01605+Z01606/100+Z01705+Z01706/100+Z01805+Z01806/100+Z01905+Z01906/100+Z02005+Z02006/100+Z02105+Z02106/100+Z02205+Z02206/100+Z02305+Z02306/100+Z02405+Z02406/100+Z02505+Z02506/100)/100";
            private static final String FORMULA_QUOTE_ACCONTI_K23U = "(D00105+D00106/100+D00205+D00206/100+D00305+D00306/100+D00405+D00406/100+D00505+D00506/100+D00605+D00606/100+D00705+D00706/100+D00805+D00806/100+D00905+D00906/100+D01005+D01006/100+D01105+D01106/100+D01205+D01206/100+D01305+D01306/100+D01405+D01406/100+D01505+D01506/100+D01605+D01606/100+D01705+D01706/100+D01805+D01806/100+D01905+D01906/100+D02005+D02006/100+D02105+D02106/100+D02205+D02206/100+D02305+D02306/100+D02405+D02406/100+D02505+D02506/100+D02605+D02606/100+D02705+D02706/100+D02805+D02806/100)/100";
            private static final String FORMULA_QUOTE_ACCONTI_K24U = "(D00805+D00806/100+D00905+D00906/100+D01005+D01006/100+D01105+D01106/100+D01205+D01206/100+D01305+D01306/100+D01405+D01406/100+D01505+D01506/100+D01605+D01606/100+D01605NEW+D01606NEW/100+D01605NEW_1+D01606NEW_1/100+D02605+D02606/100+D02705+D02706/100+D02805+D02806/100+D02805NEW+D02806NEW/100+D03205+D03206/100+Z02105+Z02106/100+D03505+D03506/100+D03505NEW+D03506NEW/100+D03605+D03606/100+D03705+D03706/100+D03805+D03806/100+D03905+D03906/100)/100";
            private static final String FORMULA_QUOTE_ACCONTI_K25U = "(D00905+D00906/100+D01005+D01006/100+Z02005+Z02006/100+Z02105+Z02106/100+D01305+D01306/100+D01305_NEW+D01306_NEW/100+D01505+D01506/100+D01605+D01606/100+D01705+D01706/100+D01705_NEW+D01706_NEW/100+D02005+D02006/100+D02105+D02106/100+D02205+D02206/100+D02305+D02306/100+D02405+D02406/100+D02405_NEW4+D02406_NEW4/100+D03405+D03406/100+D03405_NEW+D03406_NEW/100+D03605+D03606/100+D03605_NEW+D03606_NEW/100+D03805+D03806/100+D03905+D03906/100+D04005+D04006/100+D04105+D04106/100+D04205+D04206/100+D04305+D04306/100+D04405+D04406/100+D04505+D04506/100+D04605+D04606/100)/100";
            private static final String FORMULA_QUOTE_ACCONTI_K03U = "(D00105+D00106/100+D00905+D00906/100+D01505+D01506/100+D01805+D01806/100+D01905+D01906/100+D02005+D02006/100+D02105+D02106/100+D02205+D02206/100+D02305+D02306/100+D02405+D02406/100+D02505+D02506/100+D02605+D02606/100)/100";
            private static final String FORMULA_QUOTE_ACCONTI_K04U = "(D01305+D01306/100+D01605+D01606/100+D01705+D01706/100+D01805+D01806/100+D01905+D01906/100+D02005+D02006/100+D02105+D02106/100+D02205+D02206/100)/100";
            private static final String FORMULA_QUOTE_ACCONTI_K05U = "COMP_INC_ALTRO_P/100";
            private static final String FORMULA_QUOTE_ACCONTI_K18U = "(D00105+D00106/100+D01005+D01006/100+D01405+D01406/100+D01505+D01506/100+D01705+D01706/100+D01705_NEW+D01706_NEW/100+D02005+D02006/100+D02105+D02106/100+D02205+D02206/100+D02305+D02306/100+D02405+D02406/100+D02505+D02506/100+D02605+D02606/100)/100";

	/**
	 * Assigned only by the constructor and only for the listed study codes; it stays null
	 * otherwise, which isCrisiApplicabile tests before any use.
	 */
	CorrettivoCrisi4RequisitiStudio mCorrettivoCrisi4RequisitiStudio;

	
	/**
	 * Binds one study's coefficient to its on-account formula and to the parser that evaluates it;
	 * calcolaCorrettivo reads both values from here.
	 */
	private class CorrettivoCrisi4RequisitiStudio
	{
		IParserMatematico parserMath;
		double Coeff;
		String formulaQuoteAcconti;
		
			CorrettivoCrisi4RequisitiStudio(IParserMatematico parParserMath, double parCoeff, String parFormulaQuoteAcconti)
			{
				parserMath 			= parParserMath;
				Coeff				= parCoeff;
				formulaQuoteAcconti = parFormulaQuoteAcconti;
			}
			
			double getCoeff()
			{
				return Coeff;
			}
			
			/**
			 * Evaluates the formula on a fresh map rather than on the caller's, so whatever the
			 * parser adds while resolving parentheses never reaches mHashCampi.
			 */
			double getQuotaAcconti(Map<String,Object> mappaSimboliValori) throws Exception
			{
				//copia con i soli campi della formula (assenti = 0): il parser vi aggiunge i _SOSTITUTO_n delle parentesi
			Map<String,Object> campi = new java.util.HashMap<String,Object>();
			// Splitting on runs of characters other than letters, digits and underscore yields
			// field names plus numeric literals such as 100; only tokens starting with a letter
			// are looked up, and a name repeated in the formula is just stored again with the same
			// value.
			for (String alias : formulaQuoteAcconti.split("[^A-Za-z0-9_]+"))
				if (alias.length() > 0 && Character.isLetter(alias.charAt(0)))
					campi.put(alias, CalcoliUtili.getDoubleValue(alias, mappaSimboliValori));
			return parserMath.calcola(campi, formulaQuoteAcconti);
			}
	}
	
	/**
	 * The chain of checks gives each known study its own coefficient and formula; three studies
	 * share the COMP_INC_ALTRO_P formula but keep different coefficients.
	 */
	public CorrettivoCrisi4(Calcolo calcolo, Hashtable hashCampi) throws Exception 
	{
		super(calcolo, hashCampi, "CORR4");
		
		IParserMatematico parserMatematico = calcolo.getParserMatematico();
		// Upper-casing makes the match case-insensitive, so a code given as wk01u still selects
		// the WK01U settings.
		String codiceStudio = calcolo.getCodiceStudio().toUpperCase();
		
		if (codiceStudio.equals("VK29U"))
		{
			mCorrettivoCrisi4RequisitiStudio = new CorrettivoCrisi4RequisitiStudio(parserMatematico, -0.0873, FORMULA_QUOTE_ACCONTI_K29U);
		}
		else if (codiceStudio.equals("WK01U"))
		{
			mCorrettivoCrisi4RequisitiStudio = new CorrettivoCrisi4RequisitiStudio(parserMatematico, -0.0699, FORMULA_QUOTE_ACCONTI_K01U);
		}
		else if (codiceStudio.equals("WK02U"))
		{
			mCorrettivoCrisi4RequisitiStudio = new CorrettivoCrisi4RequisitiStudio(parserMatematico, -0.1269, FORMULA_QUOTE_ACCONTI_K02U);
		}
		else if (codiceStudio.equals("WK06U"))
		{
			mCorrettivoCrisi4RequisitiStudio = new CorrettivoCrisi4RequisitiStudio(parserMatematico, -0.047, FORMULA_QUOTE_ACCONTI_K06U);
		}
		else if (codiceStudio.equals("WK17U"))
		{
			mCorrettivoCrisi4RequisitiStudio = new CorrettivoCrisi4RequisitiStudio(parserMatematico, -0.0641, FORMULA_QUOTE_ACCONTI_K17U);
		}
		else if (codiceStudio.equals("WK23U"))
		{
			mCorrettivoCrisi4RequisitiStudio = new CorrettivoCrisi4RequisitiStudio(parserMatematico, -0.0895, FORMULA_QUOTE_ACCONTI_K23U);
		}
		else if (codiceStudio.equals("WK24U"))
		{
			mCorrettivoCrisi4RequisitiStudio = new CorrettivoCrisi4RequisitiStudio(parserMatematico, -0.0777, FORMULA_QUOTE_ACCONTI_K24U);
		}
		else if (codiceStudio.equals("WK25U"))
		{
			mCorrettivoCrisi4RequisitiStudio = new CorrettivoCrisi4RequisitiStudio(parserMatematico, -0.0743, FORMULA_QUOTE_ACCONTI_K25U);
		}
		else if (codiceStudio.equals("YK03U"))
		{
			mCorrettivoCrisi4RequisitiStudio = new CorrettivoCrisi4RequisitiStudio(parserMatematico, -0.1405, FORMULA_QUOTE_ACCONTI_K03U);
		}
		else if (codiceStudio.equals("YK04U"))
		{
			mCorrettivoCrisi4RequisitiStudio = new CorrettivoCrisi4RequisitiStudio(parserMatematico, -0.0779, FORMULA_QUOTE_ACCONTI_K04U);
		}
		else if (codiceStudio.equals("YK05U"))
		{
			mCorrettivoCrisi4RequisitiStudio = new CorrettivoCrisi4RequisitiStudio(parserMatematico, -0.0417, FORMULA_QUOTE_ACCONTI_K05U);
		}
		else if (codiceStudio.equals("YK18U"))
		{
			mCorrettivoCrisi4RequisitiStudio = new CorrettivoCrisi4RequisitiStudio(parserMatematico, -0.1447, FORMULA_QUOTE_ACCONTI_K18U);
		}
	}
	
	/**
	 * Returns 0 unless isCrisiApplicabile holds; otherwise returns the clamped value from
	 * calcolaCorrettivo, together with the study code read from the field map under CodiceStudio.
	 */
	public double getCorrettivoCrisi4() throws Exception
	{
		double corr = 0.0;
		
		String codiceStudio = mHashCampi.get("CodiceStudio").toString();
		
		if (isCrisiApplicabile())
		{
			corr = calcolaCorrettivo(codiceStudio);
		}
		
		return corr;
	}
	
	/**
	 * Relies on isCrisiApplicabile having returned true, since it reads the holder without a null
	 * check.
	 */
	private double calcolaCorrettivo(String codiceStudio) throws Exception
	{
		
		double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", mHashCampi);

		double Coeff = mCorrettivoCrisi4RequisitiStudio.getCoeff();
		
		double Quota_acconti = mCorrettivoCrisi4RequisitiStudio.getQuotaAcconti(mHashCampi);
		
		// Every coefficient set in the constructor is negative, so positive inputs give a positive
		// product: RIC_TEO 100000, Coeff -0.0873 and a share of 0.5 give -100000 × -0.0873 × 0.5 =
		// 4365.
		double ABB_CORR_P =  -RIC_TEO * Coeff * Quota_acconti;
		
		trace(concatena("RIC_TEO: ", String.valueOf(RIC_TEO) ));
		trace(concatena("Coeff: ", String.valueOf(Coeff) ));
		trace(concatena("Quota_acconti: ", String.valueOf(Quota_acconti) ));
		trace(concatena("ABB_CORR_P (se negativo allora 0) :", String.valueOf(ABB_CORR_P) ));
		
		// Clamps at zero: with the same figures and a share of -0.2 the product is -1746, which is
		// returned as 0.
		double corr = Math.max(ABB_CORR_P, 0.0);
		
		return corr;
	}
	
	/**
	 * The null check comes first, so an unrecognised study code returns false before anything else
	 * is evaluated.
	 */
	public boolean isCrisiApplicabile() throws Exception
	{
		if (mCorrettivoCrisi4RequisitiStudio == null)
		{
			return false;
		}
		
		// Only income type 2 qualifies; any other value returns false before the inherited check
		// runs.
		boolean isTipoRedditoAutonomo = (mTipoReddito == 2);
		if (!isTipoRedditoAutonomo)
		{
			return false;
		}
						
		// The inherited isRicDichMinoreRicStim must also be true; both conditions together give
		// true, any other combination false.
		boolean isCheckCompensi = isRicDichMinoreRicStim();
		
		if (isTipoRedditoAutonomo && isCheckCompensi)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public static String getDescrizione()
	{
		return "Correttivo prestazioni in acconto dei professionisti";
	}
}
