/*
 * Computes the sector-level crisis corrective. It first checks the study against an exclusion
 * list, which is built empty, and then applies the base revenue test. If the corrective applies,
 * the result is the theoretical revenue KGRIST times the cluster-probability-weighted coefficient
 * from the "_corr2" file, negated and clamped at zero. The inputs and the intermediate result are
 * written to the trace on every call.
 */
package zallavo.IDTE.studi2016.motore.crisi;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class CorrettivoCrisi2 extends CorrettivoCrisi {

    private List<String> studiNoCorrettivo;
	
	public CorrettivoCrisi2(Calcolo calcolo, Hashtable hashCampi) throws Exception
	{
	    super(calcolo, hashCampi, "CORR2");
	    
	    caricaStudiNoCorrettivo();
	}

	private void caricaStudiNoCorrettivo() {
		//nessuno studio escluso dal correttivo
		this.studiNoCorrettivo = new Vector<String>();
	}
	
	public double getCorrettivoCrisi2() throws Exception {		
		//ricavo teorico ----
		double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", mHashCampi);
				
		//effettuo la stima solo se i ricavi dichiarati sono minori dei ricavi stimati con il modello IDTE
		double coeff_pond = 0;
		double ABB_CORR2 = 0;
		if(isCrisiApplicabile()) {		
			coeff_pond = getCoeffPondProbabilitaCluster("_corr2");					
			// The product is negated, so a positive coefficient gives a negative value that the
			// clamp below turns into 0. For example, RIC_TEO 100000 with coefficient -0.05 gives
			// 5000.
			ABB_CORR2 = -(RIC_TEO * coeff_pond);
		}

		// These lines are traced even when the corrective is not applicable, and then they log a
		// zero coefficient and a zero reduction.
		trace(concatena("RIC_TEO: ", String.valueOf(RIC_TEO)));
		trace(concatena("Coeff_pond: ", String.valueOf(coeff_pond)));
		trace(concatena("ABB_CORR2 (se negativo allora 0): ", String.valueOf(ABB_CORR2)));
		
		double corr = Math.max(ABB_CORR2, 0d); 
		
		return corr;
	}

	public boolean isCrisiApplicabile() throws Exception {

		// The cast throws ClassCastException if CodiceStudio holds anything other than a String.
		String codStudio = (String) mHashCampi.get("CodiceStudio");
		if(studiNoCorrettivo.contains(codStudio)) {
			trace("Correttivo 2 non applicabile (non previsto per il codice studio)");				
			return false;
		}
		
		boolean applicabile = isRicDichMinoreRicStim();
		trace(applicabile? "Correttivo 2 applicabile (compensiDichiarati < knrist)" : "Correttivo 2 non applicabile (compensiDichiarati > knrist)");
		return applicabile;
	}

	public static String getDescrizione(String studio) {
        return "Correttivo congiunturale di settore";
	}
}
