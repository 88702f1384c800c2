/*
 * Computes the shared inputs of the crisis correctives. The constructor picks the accounting
 * return type from the study code and works out the current-year declared revenue. For type 2 that
 * revenue comes from the Quadro G calculations, and otherwise from a revenue service. Subclasses
 * test that revenue against field KNRIST to decide whether a corrective applies. They also get
 * weighted coefficients by loading an index-to-coefficient map from a file named by study code,
 * suffix and return type, then summing each weight times its coefficient. Every step can append
 * messages to a per-instance trace vector, which the constructor creates last.
 */
package zallavo.IDTE.studi2016.motore.crisi;

import zallavo.IDTE.studi2016.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.common.calcolo.discriminante.ProbabilitaAppartenenzaCluster;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.IRicaviService;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.RICAVIService;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabiliprof.CalcoliQuadroG;
import zallavo.IDTE.studi2016.motore.crisi.io.LettoreCorrettivi;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public abstract class CorrettivoCrisi {

	public static final String KEY_TERRITORIALITA = "KEY_TERRITORIALITA";
	public static final String KEY_CAMPO_COMUNE = "KEY_CAMPO_COMUNE";
	public static final String KEY_PRESENZA_COMUNE_ANAGRAFICO = "KEY_PRESENZA_COMUNE_ANAGRAFICO";
	
	public static final String KEY_COEFF_INTERCETTA = "KEY_COEFF_INTERCETTA";
	public static final String KEY_COEFF_VBS = "KEY_COEFF_VBS";
	public static final String KEY_COEFF_ADDETTI = "KEY_COEFF_ADDETTI";
	public static final String KEY_SIGMA_V = "KEY_SIGMA_V";
	public static final String KEY_SIGMA_U = "KEY_SIGMA_U";
	
	public static final String KEY_PRESENZA_CASSA_INTEGRAZIONE = "KEY_PRESENZA_CASSA_INTEGRAZIONE";
	
	protected String mId;
    protected Calcolo mCalcolo;
    protected Hashtable mHashCampi;
    /**
     * Declared revenue, computed once in the constructor and compared against KNRIST by
     * isRicDichMinoreRicStim.
     */
    protected double RIC_CONG_ANNO_CORRENTE = 0d;
    protected boolean mLogCorrettivoAnticrisi = false;
    protected Vector<String> mTraceCorrettivo;
    /**
     * Is 2 for the Quadro G path and 1 otherwise; studies with two accounting returns take it from
     * field TipRedd instead, and it also selects the coefficient file.
     */
    protected int mTipoReddito; //su quale quadro contabile
    
    protected CorrettivoCrisi(Calcolo calcolo, Hashtable hashCampi, String idCorr) throws Exception
    {
        super();
        mCalcolo = calcolo;
        mHashCampi = hashCampi;
        mId = idCorr;
        
        // CodiceStudio must be present: a missing key makes get return null and toString throw
        // NullPointerException.
        String codiceStudio = hashCampi.get("CodiceStudio").toString();
        if(CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(codiceStudio)) {
        	// A non-integer TipRedd throws NumberFormatException; any parsed value other than 2
        	// leads to the revenue-service branch below.
        	mTipoReddito = Integer.parseInt(hashCampi.get("TipRedd").toString());
        } else if(CodiciStudio.CodiciStudioService.isLavoroAutonomo(codiceStudio)) {
        	mTipoReddito = 2;
        } else {
        	mTipoReddito = 1;
        }
        
        //calcolo RIC_CONG_ANNO_CORRENTE ----
        if (mTipoReddito == 2)
        {
        	//Lavoro Autonomo (Quadro G)
			CalcoliQuadroG calcoliG= new CalcoliQuadroG(hashCampi);

			// Quadro G revenue is read from the G00101 calculation.
			RIC_CONG_ANNO_CORRENTE = calcoliG.getG00101(hashCampi);
        }
        else
        {
			IRicaviService ricaviSvc =
				new RICAVIService(codiceStudio).getRICAVIClass(mHashCampi);

			// The service class is chosen from the study code and the field table, and its result
			// is the declared revenue for non-Quadro G returns.
			RIC_CONG_ANNO_CORRENTE = ricaviSvc.getRICAVI();
        }
        //-----------------------------------------------------------------------------------------------------------
        
        initTrace();
    }
    
    private void initTrace()
    {
        mTraceCorrettivo = new Vector<String>();
    }
    
    protected void trace(String tr)
    {
        // Each message is prefixed with the corrective id, so id CORR2 and text "x" give "@CORR2,
        // x".
        String traceMsg = concatena("@", mId, ", ", tr);
        
        mTraceCorrettivo.addElement(traceMsg);
    }
    
    protected void trace(Vector<String> tr)
    {
        // Unlike the String overload, these entries are added without the id prefix.
        mTraceCorrettivo.addAll(tr);
    }
   
    protected boolean isRicDichMinoreRicStim() throws Exception  {
    	
    	double ricavoStimatoNorm = CalcoliUtili.getDoubleValue("KNRIST", mHashCampi);
    	// The comparison is strict, so revenue equal to KNRIST counts as not applicable.
    	boolean esitoTest = RIC_CONG_ANNO_CORRENTE < ricavoStimatoNorm;
    	return esitoTest;
    }
    
    public Vector<String> getTraceCorrettivo()
    {
        // The internal vector itself is returned, so changes made by the caller show up in this
        // object's trace.
        return mTraceCorrettivo;
    }
        
    /**
     * Sums, over the cluster membership probabilities from the discriminant calculation, each
     * probability times the coefficient read for that cluster.
     */
    protected double getCoeffPondProbabilitaCluster(String suffissoCorr) throws Exception {

    	double coeff = 0;
		
		String codStudio = mCalcolo.getCodiceStudio();
		String nomefile = LettoreCorrettivi.getNomeFile(codStudio, suffissoCorr, true, mTipoReddito);
		LettoreCorrettivi lettoreCorrettivi = new LettoreCorrettivi();
		Map<Integer, Double> mappaCoeff = lettoreCorrettivi.loadCoeffPerIndicizzazione(nomefile);
		
		ProbabilitaAppartenenzaCluster probabilitaAppartenenzaCluster = new ProbabilitaAppartenenzaCluster();
		List<Double> probabilita = probabilitaAppartenenzaCluster.calcolaProbabilitaAppartenenzaCluster(mCalcolo);
		
		//sommo i contributi dei coeff utilizzati
		for (int index = 0; index < probabilita.size(); index++) {
			// Map keys are 1-based: probability at index 0 pairs with key 1. A cluster with no
			// coefficient adds nothing, so probabilities [0.7, 0.3] with {1: 0.1, 2: 0.2} give
			// 0.07 + 0.06 = 0.13.
			Double coeffImo = mappaCoeff.get(index + 1); //chiave univoca
			if (coeffImo != null) {
				coeff+= probabilita.get(index) * coeffImo;
			}
		}
    	
		return coeff;
    }

    /**
     * Same weighting as getCoeffPondProbabilitaCluster, but the weights are supplied by the caller
     * instead of being computed here.
     */
    protected double getCoeffPondClusterTerritoriali(double[] clustersTerritoriali, String suffissoCorr) throws Exception {

    	double coeff = 0;
		
		String codStudio = mCalcolo.getCodiceStudio();
		String nomefile = LettoreCorrettivi.getNomeFile(codStudio, suffissoCorr, true, mTipoReddito);
		LettoreCorrettivi lettoreCorrettivi = new LettoreCorrettivi();
		Map<Integer, Double> mappaCoeff = lettoreCorrettivi.loadCoeffPerIndicizzazione(nomefile);
		
		//sommo i contributi dei cluster (probability) territoriali secondo i coeff utilizzati
		for (int index = 0; index < clustersTerritoriali.length; index++) {
			Double coeffImo = mappaCoeff.get(index + 1); //chiave univoca
			if (coeffImo != null) {
				// Coefficients whose keys go past the array length are never read, and array slots
				// without a key contribute zero.
				coeff += clustersTerritoriali[index] * coeffImo;
			}
		}
		
		return coeff;
    }
    
    protected String concatena(String... arrayTesti)
    {
        // StringBuilder appends a null token as the text "null".
        if (arrayTesti.length == 0) {
        	return "";
        }

        StringBuilder sb = new StringBuilder();

        for (String token : arrayTesti)
        {
            sb.append(token);
        }
        return sb.toString();
    }
}
