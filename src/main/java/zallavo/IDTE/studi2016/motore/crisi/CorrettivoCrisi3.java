/*
 * Computes the territorial crisis corrective. An applicability check runs first, combining the
 * study exclusion list with the base revenue test. The code then reads, from a per-study file, the
 * territoriality name, the municipality field and an anagraphic flag. From these it builds a
 * vector of territorial cluster weights by one of three routes: compiled municipality fields,
 * regional percentage fields for type 3, or a single cluster looked up from the cadastral code.
 * The weights are combined with the "_corr3" coefficients, and the result is returned as -KGRIST
 * times the weighted coefficient, clamped at zero. The inner classes turn WG61 percentage fields
 * into five regional cluster probabilities.
 */
package zallavo.IDTE.studi2016.motore.crisi;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.crisi.common.EsclusioneStudiModelloPrestazioni;
import zallavo.IDTE.studi2016.motore.crisi.io.LettoreCorrettivi;

import java.util.Hashtable;
import java.util.Map;

public class CorrettivoCrisi3 extends CorrettivoCrisi {
		
	public CorrettivoCrisi3(Calcolo calcolo, Hashtable hashCampi) throws Exception
	{
	    super(calcolo, hashCampi, "CORR3");
	}

	public double getCorrettivoCrisi3() throws Exception {
		
		double[] ponderazioneTerritoriale = null;
		// When not applicable, the method returns 0 without tracing RIC_TEO or the coefficient.
		boolean applicabile = isCrisiApplicabile(); //prima di leggere i file (gli studi esclusi non li hanno)
		if (!applicabile)
			return 0d;
		//recupero la mappa: "territorialita" e "comune" (campo elementare) per codice studio
		String codStudio = mCalcolo.getCodiceStudio();
		String nomefile = LettoreCorrettivi.getNomeFile(codStudio, "_corr3_terr_comune", false, mTipoReddito);
		LettoreCorrettivi lettoreCorrettivi = new LettoreCorrettivi();
		Map<String, String> mappaTerrComune = lettoreCorrettivi.loadTerritorialitaComune(nomefile);
		
		//attribuisco l'id alla territorialita' richiesta (per richiamare i metodi corrispondenti)
		String nomeSimbolicoTerritorialita = mappaTerrComune.get(KEY_TERRITORIALITA);
		// An unrecognised name throws here, which aborts the whole calculation.
		int tipoTerritorialita = determinaTipoTerritorialita(nomeSimbolicoTerritorialita);
		
		//territorialita' derivanti da campo
		String codiceCampoComune = mappaTerrComune.get(KEY_CAMPO_COMUNE);
		// A null field code would throw NullPointerException. An empty code sends the calculation
		// to the branch that derives territoriality from anagraphic or regional data.
		if(!codiceCampoComune.equals("")) {
			
			String presenzaComuneAnagrafico = mappaTerrComune.get(KEY_PRESENZA_COMUNE_ANAGRAFICO);
			boolean anagrafica = false;
			// Any non-blank value counts as presence of the anagraphic municipality.
			if (presenzaComuneAnagrafico != null && presenzaComuneAnagrafico.trim().length() > 0) {
				anagrafica = true;
			}			
			// The province flag is true only for type 1 territorialities.
			boolean provincia = tipoTerritorialita == 1;
			
			String[] campiPerCompilata = { codiceCampoComune };
			
			ponderazioneTerritoriale = mCalcolo.getClustersTerritoriali(nomeSimbolicoTerritorialita, codiceCampoComune, campiPerCompilata, anagrafica, provincia);
			//determinazione probabilita'
			double nUnitaCompilate = mCalcolo.getUnitaLocaliCompilate(campiPerCompilata);
			// Zero compiled units is replaced by 1, so the weights are kept as returned. Otherwise
			// each weight is divided by the count: weights [2, 1, 0] with 3 units become [0.667,
			// 0.333, 0].
			if(nUnitaCompilate == 0)
				nUnitaCompilate = 1;
			double clusterTerr = 0;
			for (int i = 0; i < ponderazioneTerritoriale.length; i++) {
				if(nUnitaCompilate == 0)
					clusterTerr = 0;
				else
					clusterTerr = ponderazioneTerritoriale[i] / nUnitaCompilate;
				
				ponderazioneTerritoriale[i] = clusterTerr;
			}
			
		} else {
			//territorialita' non derivanti da campo (quindi anagrafiche) probabilita' solo sulla ripartizione in cluster della territorialita'
			if(tipoTerritorialita == 3) {
				// Type 3 uses regional percentage fields instead of a municipality lookup.
				ponderazioneTerritoriale = getClustersTerrGenRegWG61X();
			} else {
				String codiceCatastale = mCalcolo.getStringValue("CodiceCatastale");
				// Builds a seven-slot one-hot vector where cluster n sets slot n-1; cluster 3
				// gives [0,0,1,0,0,0,0]. A result of -1 leaves every slot zero, so the territorial
				// coefficient ends up 0.
				ponderazioneTerritoriale = new double [] {0, 0, 0, 0, 0, 0, 0};
				int clusterAnagrafico = mCalcolo.getClusterTerritoriale(nomeSimbolicoTerritorialita, codiceCatastale, tipoTerritorialita);
				if(clusterAnagrafico != -1)
					ponderazioneTerritoriale[Math.max(clusterAnagrafico - 1, 0)] = 1;				
			}
		}		
		
		//ricavo teorico ----
		double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", mHashCampi);		
			
		//effettuo la stima solo se i ricavi dichiarati sono minori dei ricavi stimati con il modello IDTE
		double Coeff_ter = 0;
		double ABB_CORR3 = 0;
		if(applicabile) {
			Coeff_ter = getCoeffPondClusterTerritoriali(ponderazioneTerritoriale, "_corr3");			
			// Same sign rule as the sector corrective: only a negative weighted coefficient
			// produces a positive reduction.
			ABB_CORR3 = -(RIC_TEO * Coeff_ter);	
		}
        
		trace(concatena("RIC_TEO: ", String.valueOf(RIC_TEO)));
		trace(concatena("Coeff_ter: ", String.valueOf(Coeff_ter)));
		trace(concatena("ABB_CORR3 (se negativo allora 0): ", String.valueOf(ABB_CORR3)));
		
		double corr = Math.max(ABB_CORR3, 0d); 
		
		return corr;
	}

	public boolean isCrisiApplicabile() throws Exception {
								
		String codiceStudio = mHashCampi.get("CodiceStudio").toString();
		EsclusioneStudiModelloPrestazioni esclusioneStudi = new EsclusioneStudiModelloPrestazioni();
		if (esclusioneStudi.isStudioEscluso(codiceStudio, mTipoReddito)) {
			trace("Correttivo 3 non applicabile (non previsto per il codice studio)");		
			return false;
		}
		
		boolean applicabile = isRicDichMinoreRicStim();
		trace(applicabile? "Correttivo 3 applicabile (compensiDichiarati < knrist)" : "Correttivo 3 non applicabile (compensiDichiarati > knrist)");
		return applicabile;
	}

	/**
	 * COMTR and GENTR map to 0, SM21TER and SGPROVTR to 1, and SG50TREG to 3; no name maps to 2.
	 */
	private int determinaTipoTerritorialita(String nomeSimbolico) throws Exception {
		if (SystemPath.FILE_COMTR.equals(nomeSimbolico) || 
				SystemPath.FILE_GENTR.equals(nomeSimbolico)) {
			return 0;
		} else if (SystemPath.FILE_SM21TER.equals(nomeSimbolico) || 
				SystemPath.FILE_SGPROVTR.equals(nomeSimbolico)) {
			return 1;
		} else if (SystemPath.FILE_SG50TREG.equals(nomeSimbolico)) {
			return 3;
		} else {
			throw new Exception("Impossibile determinare il tipo della territorialita' per il nome simbolico " + nomeSimbolico);
		}
	}
	
	public static String getDescrizione(String codiceStudio) {
        return "Correttivo congiunturale territoriale";
	}
	
	/**
	 * Returns five cluster weights, where slot i pairs with coefficient key i+1. WG61F reads
	 * different fields from the other WG61 studies.
	 */
	public double[] getClustersTerrGenRegWG61X() throws Exception {
		
		double TERPOND[] = new double [5];
		
		String codiceStudio = mHashCampi.get("CodiceStudio").toString();
		ClusterRegionaliWG61ABCDEGH clusterRegionali = null;
		if(codiceStudio.equalsIgnoreCase("WG61F")) {
			//WG61F
			clusterRegionali = new ClusterRegionaliWG61F(mHashCampi);
		} else {
			//WG61A, WG61B, WG61C, WG61D, WG61E, WG61G o WG61H
			clusterRegionali = new ClusterRegionaliWG61ABCDEGH(mHashCampi);
		}

		TERPOND[0] = clusterRegionali.getProbClusterUno();
		TERPOND[1] = clusterRegionali.getProbClusterDue();
		TERPOND[2] = clusterRegionali.getProbClusterTre();
		TERPOND[3] = clusterRegionali.getProbClusterQuattro();
		TERPOND[4] = clusterRegionali.getProbClusterCinque();
		
		return TERPOND;		
	}
	
	/**
	 * Each field holds a percentage, so summed fields are divided by 100: Z01601 = 30 and Z01201 =
	 * 20 give 0.5 for cluster one.
	 */
	class ClusterRegionaliWG61ABCDEGH {
		Hashtable hc = null;

		ClusterRegionaliWG61ABCDEGH(Hashtable hashCampi) {
			hc = hashCampi;
		}

		public double getProbClusterUno() throws Exception {
			double prob = CalcoliUtili.getDoubleValue("Z01601", hc) + 
				CalcoliUtili.getDoubleValue("Z01201", hc);		
			return prob / 100;
		}

		public double getProbClusterDue() throws Exception {
			double prob = CalcoliUtili.getDoubleValue("Z02401", hc) + 
				CalcoliUtili.getDoubleValue("Z02301", hc) + 
				CalcoliUtili.getDoubleValue("Z02501", hc) + 
				CalcoliUtili.getDoubleValue("Z02601", hc) + 
				CalcoliUtili.getDoubleValue("Z03001", hc) + 
				CalcoliUtili.getDoubleValue("Z02901", hc);		
				return prob/100;
		}

		public double getProbClusterTre() throws Exception {
			double prob = CalcoliUtili.getDoubleValue("Z01801", hc) + 
				CalcoliUtili.getDoubleValue("Z02201", hc) + 
				CalcoliUtili.getDoubleValue("Z01701", hc) + 
				CalcoliUtili.getDoubleValue("Z01301", hc) + 
				CalcoliUtili.getDoubleValue("Z02101", hc) + 
				CalcoliUtili.getDoubleValue("Z01101", hc) + 
				CalcoliUtili.getDoubleValue("Z01901", hc) + 
				CalcoliUtili.getDoubleValue("Z01401", hc) + 
				CalcoliUtili.getDoubleValue("Z02001", hc) + 
				CalcoliUtili.getDoubleValue("Z01501", hc);		
			return prob/100;
		}

		public double getProbClusterQuattro() throws Exception {
			// Cluster four is always 0, including for WG61F, which does not override it.
			return 0;
		}

		public double getProbClusterCinque() throws Exception {
			double prob = CalcoliUtili.getDoubleValue("Z02701", hc) + 
				CalcoliUtili.getDoubleValue("Z02801", hc);
			return prob / 100;
		}


	}
	
	/**
	 * Overrides clusters one, two, three and five, reading a different set of fields with the same
	 * percentage-to-fraction rule.
	 */
	class ClusterRegionaliWG61F extends ClusterRegionaliWG61ABCDEGH {
		
		ClusterRegionaliWG61F(Hashtable hashCampi) {
			super(hashCampi);
		}

		@Override
		public double getProbClusterUno() throws Exception {
			double prob = CalcoliUtili.getDoubleValue("Z00601", hc) + 
				CalcoliUtili.getDoubleValue("Z00201", hc);
			return prob / 100;		
		}

		@Override
		public double getProbClusterDue() throws Exception {
			double prob = CalcoliUtili.getDoubleValue("Z01401", hc) + 
				CalcoliUtili.getDoubleValue("Z01301", hc) + 
				CalcoliUtili.getDoubleValue("Z01501", hc) + 
				CalcoliUtili.getDoubleValue("Z01601", hc) + 
				CalcoliUtili.getDoubleValue("Z02001", hc) + 
				CalcoliUtili.getDoubleValue("Z01901", hc);		
				return prob/100;
		}

		@Override
		public double getProbClusterTre() throws Exception {
			double prob = CalcoliUtili.getDoubleValue("Z00801", hc) + 
				CalcoliUtili.getDoubleValue("Z01201", hc) + 
				CalcoliUtili.getDoubleValue("Z00701", hc) + 
				CalcoliUtili.getDoubleValue("Z00301", hc) + 
				CalcoliUtili.getDoubleValue("Z01101", hc) + 
				CalcoliUtili.getDoubleValue("Z00101", hc) + 
				CalcoliUtili.getDoubleValue("Z00901", hc) + 
				CalcoliUtili.getDoubleValue("Z00401", hc) + 
				CalcoliUtili.getDoubleValue("Z01001", hc) + 
				CalcoliUtili.getDoubleValue("Z00501", hc);		
			return prob/100;
		}

		@Override
		public double getProbClusterCinque() throws Exception {
			double prob = CalcoliUtili.getDoubleValue("Z01701", hc) + 
				CalcoliUtili.getDoubleValue("Z01801", hc);
			return prob / 100;
		}


	}	
}
