package zallavo.IDTE.studi2016.motore.calcolo.ventili;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.resources.caricamento.CaricatoreRisorsaException;

import java.util.Hashtable;

@Deprecated
public class VentilatoreCoerenza extends Ventilatore {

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

	public VentilatoreCoerenza(Calcolo calcolo, String codiceStudio, boolean isImpresa) throws CaricatoreRisorsaException, Exception {
		super(calcolo, codiceStudio, isImpresa);
	}
	
	
	private SogliaMinimaMassima impostaRange25(String nomeIndicatore) throws Exception {

		Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
		double sommaB31_1o4 = 0;
		double sommaB31_no1no4 = 0;
		double ct1o4 = 0;
		double ctno1no4 = 0;
		int territorialita = 0;
		double nUnitaCompilate = Integer.parseInt(((String) calcolo
				.getPosizione().get("QuadriMultipli")));
		double sommaB31 = 0;
		double valoreB03101xx = 0;
		String fileTerr ="";
		String campoComune ="";
		String[] campiRichiesti = {"B00101"};
		String campoSommaB31 = "";

		if(this.codiceStudio.equalsIgnoreCase("WM09A") ||
				this.codiceStudio.equalsIgnoreCase("WM09B")){
			campiRichiesti = new String[]{"B00101"};
			double[] probTerritoriale = calcolo.getClustersTerritoriali(
					"comtr.txt", "B00101", campiRichiesti, false, false);
			
			if (nUnitaCompilate == 0) {
				nUnitaCompilate = 1;
			}
			ct1o4 = (probTerritoriale[0] + probTerritoriale[3])/ nUnitaCompilate;
			ctno1no4 = (probTerritoriale[1] + probTerritoriale[2]+ probTerritoriale[4] + probTerritoriale[5] + probTerritoriale[6])/ nUnitaCompilate;
		}
		else{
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

				for(int i=0; i<nUnitaCompilate; i++){
					territorialita = calcolo.getClusterSingolaUnitaLocalePerVentili(
							fileTerr, campoComune, campiRichiesti, i, false, false);
					valoreB03101xx = calcolo.getDoubleValueQM_ventili(campoSommaB31, i);
					sommaB31 = sommaB31 + valoreB03101xx;
					if(territorialita == 1 || territorialita == 4)
						sommaB31_1o4 = sommaB31_1o4 + valoreB03101xx;
					else
						sommaB31_no1no4 = sommaB31_no1no4 + valoreB03101xx;
				}
				
				if(nUnitaCompilate != 1 && sommaB31 != 0){
					ct1o4 = sommaB31_1o4 / sommaB31;
					ctno1no4 = sommaB31_no1no4 / sommaB31;
				}
				else{
					
					double[] TERPOND =
							calcolo.getClustersTerritoriali(fileTerr,campoComune, campiRichiesti, false, false);

					ct1o4 = (TERPOND[0]+TERPOND[3])/nUnitaCompilate;
					ctno1no4 = (TERPOND[1]+TERPOND[2]+TERPOND[4]+TERPOND[5]+TERPOND[6])/
							nUnitaCompilate;
				}
			}
		htSoglieCoeff.put("25", Double.toString(ct1o4));
		htSoglieCoeff.put("26", Double.toString(ctno1no4));
		
		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore,
				htSoglieCoeff); 
	}


	private SogliaMinimaMassima impostaRange55(String nomeIndicatore) throws Exception {
		
		double[] probTerritoriale = calcolo.getClustersTerritoriali("gentr.txt",
				"B00101", new String[] { "B00101" }, true, false);
		
		double nUnitaCompilate = 0;
		
		for(int i=0; i<probTerritoriale.length;i++) {
			nUnitaCompilate = nUnitaCompilate + probTerritoriale[i];
		}
		
		double ct1o4 = 0;
		double ct3 = 0;
		double ct2o5 = 0;

		if (nUnitaCompilate == 0) {
			double probabilita = calcolo.getClusterAnagrafico("gentr.txt",
					"comunale");
			if (probabilita == 1 || probabilita == 4)
				return impostaRange(nomeIndicatore, "55");
			if (probabilita == 2 || probabilita == 5)
				return impostaRange(nomeIndicatore, "56");
			else
				return impostaRange(nomeIndicatore, "57");
		}

		ct1o4 = (probTerritoriale[0] + probTerritoriale[3]) / nUnitaCompilate;
		ct3 = probTerritoriale[2] / nUnitaCompilate;
		ct2o5 = (probTerritoriale[1] + probTerritoriale[4]) / nUnitaCompilate;

		Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
		
		htSoglieCoeff.put("55", Double.toString(ct1o4));
		htSoglieCoeff.put("56", Double.toString(ct3));
		htSoglieCoeff.put("57", Double.toString(ct2o5));
		
		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore, htSoglieCoeff); 
	}

	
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
		double nUnitaCompilate = Integer.parseInt(((String) calcolo
				.getPosizione().get("QuadriMultipli")));
		double sommaB10 = 0;
		double sommaB15 = 0;
		double sommaB04 = 0;
		double valoreB01001xx = 0;
		double valoreB01501xx = 0;
		double valoreB00401xx = 0;
		
		if(this.codiceStudio.equalsIgnoreCase("UM02U")){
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
					if(territorialita == 3 || territorialita == 5 || territorialita == 6)
							sommaB10_3o5o6 = sommaB10_3o5o6	+ valoreB01001xx;
					}
				}
			}
			if(nUnitaCompilate != 1 && sommaB10 != 0){
				ct1o4 = sommaB10_1o4 / sommaB10;
				ct2o7 = sommaB10_2o7 / sommaB10;
				ct3o5o6 = sommaB10_3o5o6 / sommaB10;
			}
			else{
				double[] TERPOND =
						calcolo.getClustersTerritoriali("comtr.txt","B00101", new String[] {"B00101"}, false, false);
				
			ct1o4 = (TERPOND[0]+TERPOND[3])/nUnitaCompilate;
			ct2o7 = (TERPOND[1]+TERPOND[6])/nUnitaCompilate;
			ct3o5o6 = (TERPOND[2]+TERPOND[4]+TERPOND[5])/nUnitaCompilate;
			}
		}
		else if(this.codiceStudio.equalsIgnoreCase("VM27A") || this.codiceStudio.equalsIgnoreCase("UM27B") || this.codiceStudio.equalsIgnoreCase("UM28U")){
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
				ct1o4 = sommaB04_1o4 / sommaB04;
				ct2o7 = sommaB04_2o7 / sommaB04;
				ct3o5o6 = sommaB04_3o5o6 / sommaB04;
		}
		else{
		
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
			if (nUnitaCompilate == 0) {
				nUnitaCompilate = 1;
			}
			ct1o4 = (probTerritoriale[0] + probTerritoriale[3])/ nUnitaCompilate;
			ct2o7 = (probTerritoriale[1] + probTerritoriale[6])/ nUnitaCompilate;
			ct3o5o6 = (probTerritoriale[2] + probTerritoriale[4]+ probTerritoriale[5])/ nUnitaCompilate;
		}
		htSoglieCoeff.put("58", Double.toString(ct1o4));
		htSoglieCoeff.put("59", Double.toString(ct2o7));
		htSoglieCoeff.put("60", Double.toString(ct3o5o6));
		
		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore,
				htSoglieCoeff); 
	}
}
