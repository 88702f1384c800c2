package zallavo.IDTE.studi2016.motore.calcolo.ventili;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;

import java.util.Hashtable;

/**
 * This class allows to format the index' result for histypes of the 'coherence
 * analyses' category. The difference between each histype is in the range
 * (minimum & maximum) which is variable depending on the study, territorial
 * distribution of the interviewed, etc.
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
		double[] probTerritoriale = calcolo.getClustersTerritoriali(
				"sm21ter.txt", "B00101",
				new String[] { "B00101" }, false, true);
		double nUnitaCompilate = 0;
		Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
		double ct1o2o4 = 0;
		double ct3o6 = 0;
		double ct5 = 0;
		for (int i = 0; i < probTerritoriale.length; i++) {
			nUnitaCompilate += probTerritoriale[i];
		}
		//unspecified regional criterion
		if (nUnitaCompilate == 0) {
			double territorialita = calcolo.getClusterAnagrafico("sm21ter.txt",
					"provinciale");
			//province of cluster 1, 2, 4
			if (territorialita == 1 || territorialita == 2 || territorialita == 4){
				return impostaRange(nomeIndicatore, "63");
				//province of cluster 3 or 6
			}else if (territorialita == 3 || territorialita == 6){
				return impostaRange(nomeIndicatore, "64");
				//others
			}else{
				return impostaRange(nomeIndicatore, "65");
			}
		}
		
		ct1o2o4 = (probTerritoriale[0] + probTerritoriale[1] + probTerritoriale[3]) / nUnitaCompilate;
		ct3o6 = (probTerritoriale[2] + probTerritoriale[5]) / nUnitaCompilate;
		ct5 = probTerritoriale[4] / nUnitaCompilate;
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
		double[] probTerritoriale = calcolo.getClustersTerritoriali(
				"comtr.txt", "B00101",
				new String[] { "B00101" }, false, false);
		double nUnitaCompilate = 0;
		for (int i = 0; i < probTerritoriale.length; i++) {
			nUnitaCompilate += probTerritoriale[i];
		}

		//formally null answers: per cluster, if unspecified, 1 (no effects on output)
		if (nUnitaCompilate == 0) nUnitaCompilate = 1;
		double ct1o4 = 0;
		double ct2o7 = 0;
		double ct3o6 = 0;
		double ct5 = 0;		
		
		ct1o4 = (probTerritoriale[0] + probTerritoriale[3]) / nUnitaCompilate;
		ct2o7 = (probTerritoriale[1] + probTerritoriale[6]) / nUnitaCompilate;
		ct3o6 = (probTerritoriale[2] + probTerritoriale[5]) / nUnitaCompilate;
		ct5 = probTerritoriale[4] / nUnitaCompilate;
		Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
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
		double[] probTerritoriale = calcolo.getClustersTerritoriali(
				"comtr.txt", "B00201", new String[] { "B00201" }, false, false);
		double nUnitaCompilate = 0;
		for (int i = 0; i < probTerritoriale.length; i++) {
			nUnitaCompilate += probTerritoriale[i];
		}

		//formally null answers: per cluster, if unspecified, 1 (no effects on output)
		if (nUnitaCompilate == 0) nUnitaCompilate = 1;

		double ct1o7 = 0;
		double ct4 = 0;
		double ct2o3o5o6 = 0;
		ct1o7 = (probTerritoriale[0] + probTerritoriale[6]) / nUnitaCompilate;
		ct4 = probTerritoriale[3] / nUnitaCompilate;
		ct2o3o5o6 = (probTerritoriale[1] + probTerritoriale[2]
				+ probTerritoriale[4] + probTerritoriale[5])/nUnitaCompilate;
		Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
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
		ct1 = probTerritoriale[0] / nUnitaCompilate;
		ct2 = probTerritoriale[1] / nUnitaCompilate;
		ct3 = probTerritoriale[2] / nUnitaCompilate;
		ct4 = probTerritoriale[3] / nUnitaCompilate;
		ct5 = probTerritoriale[4] / nUnitaCompilate;
		ct6 = probTerritoriale[5] / nUnitaCompilate;
		ct7 = probTerritoriale[6] / nUnitaCompilate;
		Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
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
		Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
		double ct1o2o4 = 0;
		double ct3o5o6 = 0;
		double[] TERPOND = null;
		double nUnitaCompilate = 0;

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
		
		if(nUnitaCompilate==0) nUnitaCompilate = 1;

		ct1o2o4 = nUnitaCompilate==0?0:(nUnitaCompilate == 0 || (TERPOND[0] + TERPOND[1] + TERPOND[3] == 0))? 0
						: ((TERPOND[0] + TERPOND[1] + TERPOND[3]) / nUnitaCompilate);
		ct3o5o6 = nUnitaCompilate==0?0:(nUnitaCompilate == 0 || (TERPOND[2] + TERPOND[4] + TERPOND[5] == 0))? 0
				: (TERPOND[2] + TERPOND[4] + TERPOND[5])/nUnitaCompilate;
		if (ct1o2o4+ct3o5o6 == 0) ct3o5o6 = 1;
		htSoglieCoeff.put("80", Double.toString(ct1o2o4));
		htSoglieCoeff.put("81", Double.toString(ct3o5o6));
		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore,
				htSoglieCoeff);
	}
}
