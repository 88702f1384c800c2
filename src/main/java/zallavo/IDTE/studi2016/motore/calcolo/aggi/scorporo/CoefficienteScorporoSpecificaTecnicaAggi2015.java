/*
 * Computes the same separation coefficient as the 2013 variant, with three differences. The study
 * code comes from the Calcolo's sector study rather than from the position. The IMMC resource name
 * is resolved in a single call. The accounting figures come from the v2016 Aggi, CvProd and Costi
 * formula objects built on the position. The IMMC is a probability-weighted sum of per-cluster
 * coefficients, and the result is the commission margin's share of the total margin, capped by its
 * ratio to total costs.
 */
package zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo;

import zallavo.IDTE.studi2016.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.IAggi;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.v2016.Aggi;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.v2016.Costi;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.v2016.CvProd;
import zallavo.IDTE.studi2016.motore.common.calcolo.discriminante.ProbabilitaAppartenenzaCluster;
import zallavo.IDTE.studi2016.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2016.resources.codecs.aggi.immc.diretto.CoeffIMMCCodecV2;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class CoefficienteScorporoSpecificaTecnicaAggi2015 
implements ICoefficienteScorporo {
	private zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo mCalcolo;

	public CoefficienteScorporoSpecificaTecnicaAggi2015(zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo calcolo) {
		mCalcolo = calcolo;
	}

	public double calcola(Hashtable posizione) throws Exception {
		double coeff_sc=0D;
		
		// The study code is taken from the context, so the position needs no "CodiceStudio" entry
		// here.
		String codiceStudio = mCalcolo.getStudioDiSettore().getCodiceStudio();
		String codiceStudioLowerCase = codiceStudio.toLowerCase();
		// calcolo probabilita'
		ProbabilitaAppartenenzaCluster probabilitaAppartenenzaCluster = new ProbabilitaAppartenenzaCluster();
		List<Double> listaProbabilitaCluster = probabilitaAppartenenzaCluster.calcolaProbabilitaAppartenenzaCluster(mCalcolo);
		// carico coeffImmmediato
		CorrispondenzaRisorseStudio corrispondenzaRisorseStudio = mCalcolo.getCorrispondenzaRisorseStudio();
		// The full resource path is built by the correspondence object from the lowercased study
		// code, the region code and the "IMMC" key.
		String name = corrispondenzaRisorseStudio.getNomeCompletoRisorsaSpecifica(codiceStudioLowerCase, mCalcolo.getCodiceRegione(), "IMMC");
		InputStreamResourcesService<Map<Integer, Double>> coeffImmcSvc = new InputStreamResourcesService<Map<Integer,Double>>();
		CoeffIMMCCodecV2 coeffImmcCodec = new CoeffIMMCCodecV2();
		Map<Integer, Double> mappaCoeffImmc = coeffImmcSvc.getResource(name, coeffImmcCodec);
		// calcolo l'IMMC
		double IMMC = 0D;
		// List index i is matched to cluster i+1, and clusters absent from the map contribute zero
		// to IMMC.
		for (int index = 0 ; index < listaProbabilitaCluster.size(); index++) {
			double probabilita = listaProbabilitaCluster.get(index);
			double coeffImmc = 0D;
			Integer cluster = new Integer(index+1);
			if (mappaCoeffImmc.containsKey(cluster))
				coeffImmc = mappaCoeffImmc.get(cluster);
			IMMC += probabilita*coeffImmc;
		}
		IAggi formuleAggi = new Aggi(posizione);
		ICvProd formuleCvProd = new CvProd(posizione);
		ICosti formuleCosti = new Costi(posizione);
		double RICAVI_AGGI = formuleAggi.getRICAVI_AGGI();
		double MAX_CV_AGGI = formuleAggi.getMAX_CV_AGGI();
		// The commission margin is revenue minus the MAX_CV_AGGI figure from Aggi, with no extra
		// clamping applied in this method.
		double ML_AGGI = RICAVI_AGGI - MAX_CV_AGGI;
		double CVCPS_NOAGGI = formuleCvProd.getCVPROD_EURO();
		double ML_CALC_NOAGGI = IMMC*CVCPS_NOAGGI;
		double AC_TOTALE = formuleCosti.getAL_COSTI_SPS_EURO();
		
		// With AC_TOTALE at zero the cap stays at 1.
		double minimo = 1D;
		if (AC_TOTALE != 0D)
			minimo = ML_AGGI / AC_TOTALE;
		
		// For example, ML_AGGI 40 and ML_CALC_NOAGGI 60 give 0.4, while AC_TOTALE 200 gives a cap
		// of 0.2, so the result is 0.2.
		coeff_sc = Math.min(ML_AGGI/(ML_AGGI+ML_CALC_NOAGGI),minimo);
		
		return coeff_sc;
	}

}
