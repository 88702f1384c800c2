/*
 * Computes a separation coefficient for one tax position by blending the position's per-cluster
 * membership probabilities with per-cluster IMMC coefficients read from a study-specific data
 * resource. It then compares the declared margin on commissions with a margin estimated for the
 * other activity. The class holds only the shared Calcolo, which supplies the probabilities, the
 * resource-name mapping and the region code. The position Hashtable supplies the study code and
 * the accounting figures read by RICAVI, CV, CVPROD and AL_COSTI_SPS.
 */
package zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CV;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.RICAVI;
import zallavo.IDTE.studi2016.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2016.resources.codecs.aggi.immc.diretto.CoeffIMMCCodecV2;
import zallavo.IDTE.studi2016.motore.common.calcolo.discriminante.ProbabilitaAppartenenzaCluster;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class CoefficienteScorporoSpecificaTecnicaAggi2013 implements ICoefficienteScorporo {
	/**
	 * Shared calculation context, set once in the constructor and read on every calcola call for
	 * cluster probabilities, resource names and the region code.
	 */
	private zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo mCalcolo;

	public CoefficienteScorporoSpecificaTecnicaAggi2013(zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo calcolo) {
		mCalcolo = calcolo;
	}

	public double calcola(Hashtable posizione) throws Exception {
		double coeff_sc=0D;
		
		String codiceStudio = (String)posizione.get("CodiceStudio");
		// The lowercased code is used twice in the resource path, as the study folder and as the
		// suffix of the regional folder.
		String codiceStudioLowerCase = codiceStudio.toLowerCase();
		// calcolo probabilita'
		List<Double> listaProbabilitaCluster = calcolaProbabilitaAppartenenzaCluster(codiceStudio, posizione);
		// carico coeffImmmediato
		CorrispondenzaRisorseStudio corrispondenzaRisorseStudio = mCalcolo.getCorrispondenzaRisorseStudio();
		String coeffImmcFilename = corrispondenzaRisorseStudio.getNomeRisorsa("IMMC");
		StringBuffer sbCoeffImmcPath = new StringBuffer(SystemPath.GERICO_DATI);
		sbCoeffImmcPath.append(codiceStudioLowerCase);
		String codiceRegione = mCalcolo.getCodiceRegione();
		// With an empty region code the path is GERICO_DATI + code + separator + file name. With
		// region "05" and code "abc" it becomes GERICO_DATI + "abc" + separator + "05_abc" +
		// separator + file name.
		if (!codiceRegione.equals("")) {
			sbCoeffImmcPath.append(SystemPath.FILE_SEPARATOR_JAR);
			sbCoeffImmcPath.append(codiceRegione);
			sbCoeffImmcPath.append("_");
			sbCoeffImmcPath.append(codiceStudioLowerCase);
		}
		sbCoeffImmcPath.append(SystemPath.FILE_SEPARATOR_JAR);
		sbCoeffImmcPath.append(coeffImmcFilename);
		String name = sbCoeffImmcPath.toString();
		InputStreamResourcesService<Map<Integer, Double>> coeffImmcSvc = new InputStreamResourcesService<Map<Integer,Double>>();
		CoeffIMMCCodecV2 coeffImmcCodec = new CoeffIMMCCodecV2();
		// The decoded map is keyed by cluster number starting at 1, so list index 0 is looked up
		// as cluster 1.
		Map<Integer, Double> mappaCoeffImmc = coeffImmcSvc.getResource(name, coeffImmcCodec);
		int numeroCluster = listaProbabilitaCluster.size();
		// calcolo l'IMMC
		double IMMC = 0D;
		// IMMC is the probability-weighted sum of the cluster coefficients, and a cluster missing
		// from the map adds zero. For example, probabilities 0.7 and 0.3 with coefficients 2.0 and
		// none give IMMC = 1.4.
		for (int index = 0 ; index < numeroCluster; index++) {
			double probabilita = listaProbabilitaCluster.get(index);
			double coeffImmc = 0D;
			Integer cluster = index+1;
			if (mappaCoeffImmc.containsKey(cluster))
				coeffImmc = mappaCoeffImmc.get(cluster);
			IMMC += probabilita*coeffImmc;
		}
		RICAVI ricavi = new RICAVI(posizione);
		double RICAVI_AGGI = ricavi.getRICAVI_AGGI();
		CV cv = new CV(posizione);
		// A negative CV_AGGI is floored at zero, so it can never make ML_AGGI larger than
		// RICAVI_AGGI.
		double CV_AGGI = Math.max(cv.getCV_AGGI(),0D);
		double ML_AGGI = RICAVI_AGGI - CV_AGGI;
		CVPROD cvProd = new CVPROD(posizione);
		double CVCPS_NOAGGI = cvProd.getCVPROD_EURO();
		double ML_CALC_NOAGGI = IMMC*CVCPS_NOAGGI;
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione,false);
		double AC_TOTALE = alCostiSps.getAL_COSTI_SPS_EURO(false);
		
		// The cap stays at 1 when AC_TOTALE is zero, which avoids dividing by zero.
		double minimo = 1D;
		if (AC_TOTALE != 0D)
			minimo = ML_AGGI / AC_TOTALE;
		
		// The result is the share of the commission margin within the total margin, capped by
		// ML_AGGI/AC_TOTALE. For example, ML_AGGI 30 and ML_CALC_NOAGGI 70 give 0.3, AC_TOTALE 50
		// gives a cap of 0.6, and the result is 0.3.
		coeff_sc = Math.min(ML_AGGI/(ML_AGGI+ML_CALC_NOAGGI),minimo);
		
		return coeff_sc;
	}
	
	/**
	 * Delegates to ProbabilitaAppartenenzaCluster using only mCalcolo, and returns one probability
	 * per cluster in cluster order.
	 */
	private List<Double> calcolaProbabilitaAppartenenzaCluster(String codiceStudio, Hashtable posizione) throws Exception {
		return new ProbabilitaAppartenenzaCluster().calcolaProbabilitaAppartenenzaCluster(mCalcolo);
	}
}
