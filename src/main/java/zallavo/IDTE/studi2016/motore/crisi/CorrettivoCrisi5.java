/*
 * Computes a non-negative individual correction from the efficiency variation VAR_EFF.
 * getCorrettivoCrisi requires that the study is not excluded for the income type, that the
 * inherited declared-below-estimated test passes, that the caller's flag is true and that VAR_EFF
 * is negative, and then multiplies KGRIST by a coefficient. calcolaCoeffInd maps VAR_EFF to one of
 * five levels and reads that level's coefficient from a resource chosen by study code, the
 * "_corr5" suffix and income type.
 */
package zallavo.IDTE.studi2016.motore.crisi;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.crisi.common.EsclusioneStudiModelloPrestazioni;
import zallavo.IDTE.studi2016.motore.crisi.io.LettoreCorrettivi;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;

public class CorrettivoCrisi5 extends CorrettivoCrisi {
	
	private static final Integer LIVELLO_FLESSIONE_1 = new Integer(1);
	private static final Integer LIVELLO_FLESSIONE_2 = new Integer(2);
	private static final Integer LIVELLO_FLESSIONE_3 = new Integer(3);
	private static final Integer LIVELLO_FLESSIONE_4 = new Integer(4);
	private static final Integer LIVELLO_FLESSIONE_5 = new Integer(5);
	
	public CorrettivoCrisi5 (Calcolo calcolo, Hashtable hashCampi) throws Exception {
		super(calcolo, hashCampi, "CORR5");
	}
	
	public double getCorrettivoCrisi(boolean isNormaleRispettoValBenStrum, double VAR_EFF) throws Exception 
	{
		double ABB_CORR5 = 0.0;
		
		String codStudio = mCalcolo.getCodiceStudio();		
		
		EsclusioneStudiModelloPrestazioni esclusioneStudi = new EsclusioneStudiModelloPrestazioni();
		
		// Requiring VAR_EFF < 0.0 here ensures calcolaCoeffInd always assigns a level; a NaN
		// VAR_EFF also fails this test.
		if ((!esclusioneStudi.isStudioEscluso(codStudio, mTipoReddito) && isRicDichMinoreRicStim() && isNormaleRispettoValBenStrum && VAR_EFF < 0.0))
		{
			// estraggo RIC_TEO
			double RIC_TEO =  CalcoliUtili.getDoubleValue("KGRIST", mHashCampi);
			
			// calcolo coefficiente per individuo
			double Coeff_ind = calcolaCoeffInd(codStudio, VAR_EFF);
				
			ABB_CORR5 = -RIC_TEO * Coeff_ind;
		}
		
		// Both the default 0 and any negative product end up as 0.
		double corr = Math.max(ABB_CORR5, 0.0);
				
		return corr;
	}
	
	private double calcolaCoeffInd(String codStudio, double VAR_EFF) throws IOException
	{
		// calcolo livello di flessione
		Integer livelloDiFlessione = null;
		
		// The thresholds are strict, so a boundary value falls to the milder level: -0.12 gives
		// level 3, exactly -0.30 gives 4, and exactly -0.05 gives 1.
		if (VAR_EFF < -0.30)
		{
			livelloDiFlessione = LIVELLO_FLESSIONE_5;
		}
		else if (VAR_EFF < -0.15)
		{
			livelloDiFlessione = LIVELLO_FLESSIONE_4;
		}
		else if (VAR_EFF < -0.10)
		{
			livelloDiFlessione = LIVELLO_FLESSIONE_3;
		}
		else if (VAR_EFF < -0.05)
		{
			livelloDiFlessione = LIVELLO_FLESSIONE_2;
		}
		else if (VAR_EFF < 0.0)
		{
			livelloDiFlessione = LIVELLO_FLESSIONE_1;
		}
	
		// ricavo il nome della risorsa
		String nomefile = LettoreCorrettivi.getNomeFile(codStudio, "_corr5", true, mTipoReddito);
		
		// creo il lettore
		LettoreCorrettivi lettoreCorrettivi = new LettoreCorrettivi();
		
		// calcolo i coefficienti di indicizzazione
		Map<Integer, Double> mappaCoeff = lettoreCorrettivi.loadCoeffPerIndicizzazione(nomefile);
		
		// The map loaded from the resource is keyed by the level values 1 to 5 defined above.
		double coeff_ind = mappaCoeff.get(livelloDiFlessione).doubleValue();
		
		return coeff_ind;
	}
	
	public static String getDescrizione() {
		return "Correttivo congiunturale individuale";
	}
}
