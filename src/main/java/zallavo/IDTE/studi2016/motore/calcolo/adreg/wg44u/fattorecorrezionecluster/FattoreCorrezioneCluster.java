package zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.CalcoloWG44U;

/**
 * Fattore correzione legato al Cluster di appartenenza.
 */
public abstract class FattoreCorrezioneCluster implements IFattoreCorrezioneCluster {
	Calcolo calcolo;
	double value;
	public double getValue() {
		return value;
	}
	/**
	 * costruttore del calcolo del fattore: imposta il calcolo e, se applicabile, calcola il valore del fattore
	 * @param calcolo
	 * @throws Exception
	 */
	public FattoreCorrezioneCluster(Calcolo calcolo) throws Exception {
		// chiamata a inizializzazione dei membri della classe
		this.setCalcolo(calcolo);
		// inizializzazione del membro questa classe specifica
		init();
	}

	/**
	 * Subclass overrides of getDividendoTariffe and isApplicabile run here, inside the superclass
	 * constructor and before the subclass's own field initializers, so they can rely only on
	 * calcolo.
	 */
	private void init() throws Exception {
		// When the factor is not applicable, getDividendoTariffe is never called and the value
		// stays 0.0.
		if(isApplicabile()) {
			value=calcola(getDividendoTariffe());
		} else {
			value = 0.0;
		}
	}

	/**
	 * @param calcolo the calcolo to set
	 */
	public void setCalcolo(Calcolo calcolo) {
		this.calcolo = calcolo;
	}
	
	@Override
	/**
	 * Verifica per ogni quadro multiplo filtrato secondo la Regola di Qualita',
	 * se e' applicabile il calcolo del Fattore di Correzione per Cluster.
	 *
	 */
	public boolean isApplicabile() throws Exception {
		// The result is an OR over all quadri multipli. The loop does not stop early, so one
		// qualifying quadro is enough to make the calculation applicable.
		boolean applicabile = false;
		
		int numeroQM = calcolo.getNumeroQuadriMultipli();
		
		for (int multiplo = 0; multiplo < numeroQM; multiplo++) {
			double B01501 = getB01501Netto(multiplo);
			double B01601 = calcolo.getDoubleValueQuadroMultiplo("B01601",multiplo);
			double B01602 = calcolo.getDoubleValueQuadroMultiplo("B01602",multiplo);
			double B01701 = calcolo.getDoubleValueQuadroMultiplo("B01701",multiplo);
			double B01702 = calcolo.getDoubleValueQuadroMultiplo("B01702",multiplo);
			double B01801 = calcolo.getDoubleValueQuadroMultiplo("B01801",multiplo);
			double B01802 = calcolo.getDoubleValueQuadroMultiplo("B01802",multiplo);
			double B01901 = calcolo.getDoubleValueQuadroMultiplo("B01901",multiplo);
			double B01902 = calcolo.getDoubleValueQuadroMultiplo("B01902",multiplo);
			double B03101 = calcolo.getDoubleValueQuadroMultiplo("B03101",multiplo);
			double B03201 = calcolo.getDoubleValueQuadroMultiplo("B03201",multiplo);
			double B03301 = calcolo.getDoubleValueQuadroMultiplo("B03301",multiplo);
			double B03401 = calcolo.getDoubleValueQuadroMultiplo("B03401",multiplo);
			
			double primaSommatoriaCampiB = B01601+B01701+B01801+B01901;
			double secondaSommatoriaCampiB = B01602+B01702+B01802+B01902+B03101+B03201+B03301+B03401;
			
			// All three quantities must be strictly positive. This is the same test
			// calcolaAlgoritmoConSomma applies to each quadro, so only quadri that pass it
			// contribute to the sum.
			if(primaSommatoriaCampiB > 0 && (secondaSommatoriaCampiB) > 0 && (B01501) > 0) {
				applicabile = true;
			}
		}
		
		return applicabile;
	}

	/**
	 * Verifica per ogni quadro multiplo filtrato secondo la Regola di Qualita',
	 * se e' applicabile e quindi eseguibile l'algoritmo di calcolo del Fattore di Correzione Cluster
	 * con l'implementazione della Tariffa Media. Caso dell'imprenditore INDIVIDUALE
	 * @return applicabile ovvero se abbiamo almeno un quadro multiplo su cui abbiamo le condizioni per eseguire il calcolo
	 * @throws Exception 
	 */
	public boolean isApplicabileCalcoloTariffaMedia() throws Exception {
		boolean applicabile = false;
		int numeroQM = calcolo.getNumeroQuadriMultipli();
		for(int multiplo = 0; multiplo < numeroQM; multiplo++){
			
			double B01501 = 	getB01501Netto(multiplo);
			double B03501 = 	calcolo.getDoubleValueQuadroMultiplo("B03501",multiplo);
			double B03601 = 	calcolo.getDoubleValueQuadroMultiplo("B03601",multiplo);
			double B03701 = 	calcolo.getDoubleValueQuadroMultiplo("B03701",multiplo);
			double B03801 =     calcolo.getDoubleValueQuadroMultiplo("B03801",multiplo);
			double B03503 = 	calcolo.getDoubleValueQuadroMultiplo("B03503",multiplo);
			double B03603 =     calcolo.getDoubleValueQuadroMultiplo("B03603",multiplo);
			double B03703=      calcolo.getDoubleValueQuadroMultiplo("B03703",multiplo);
			double B03803 = 	calcolo.getDoubleValueQuadroMultiplo("B03803",multiplo);
			
			double sommatoriaCampiB = B03501 + B03601 + B03701 + B03801 + B03503 + B03603 + B03703 + B03803;
			
			double bloccoA = B03501+B03601+B03701+B03801;
			double bloccoB = B03503+B03603+B03703+B03803;
			
			// Unlike isApplicabile, one positive tariff block is enough here, either the first or
			// the third column group.
			if(((bloccoA>0) || (bloccoB>0)) && (B01501>0)) // if condizionato perche anche una sola variabile su una delle due tariffe
					applicabile=true;
		
			
		}
		
		return applicabile;
	}

	/**
	 * Calcola il fattore di correzione cluster:
	 * per ogni variabile il peso e' min(1; tariffa dichiarata/tariffa di riferimento di dividendoTariffe),
	 * e il peso struttura risultante viene moltiplicato per il peso_presenze.
	 */
	@Override
	public double calcola(DividendoTariffe dividendoTariffe) throws Exception {
		double fcc=0;
		
		// Any other DividendoTariffe subtype, or null, falls through both branches and gives 0.
		if(dividendoTariffe instanceof DividendoTariffePresenza) {
			fcc=calcolaAlgoritmoConSomma((DividendoTariffePresenza)dividendoTariffe);
		} else if(dividendoTariffe instanceof DividendoTariffeIndividuale) {
			fcc=calcolaAlgoritmoConMedia((DividendoTariffeIndividuale)dividendoTariffe);
		}
		
		return fcc;
	}
	
	private double calcolaAlgoritmoConSomma(DividendoTariffePresenza dividendoTariffePresenza) throws Exception {
		double sommatoriaFattoreCorrezioneCluster=0; // var di somma dell'n esima istanza di Fcc(n)
		double primaSommatoriaCampiB = 0;
		double secondaSommatoriaCampiB = 0;
		int numeroQM=calcolo.getNumeroQuadriMultipli();
		for(int multiplo = 0; multiplo<numeroQM;multiplo++){

			// estraggo dal quadro multiplo i valori per effettuare il calcolo
			double B01501 = 	getB01501Netto(multiplo);
			double B01601= calcolo.getDoubleValueQuadroMultiplo("B01601", multiplo);
			double B01602= calcolo.getDoubleValueQuadroMultiplo("B01602", multiplo);
			double B01701= calcolo.getDoubleValueQuadroMultiplo("B01701", multiplo);
			double B01702= calcolo.getDoubleValueQuadroMultiplo("B01702", multiplo);
			double B01801= calcolo.getDoubleValueQuadroMultiplo("B01801", multiplo);
			double B01802= calcolo.getDoubleValueQuadroMultiplo("B01802", multiplo);
			double B01901= calcolo.getDoubleValueQuadroMultiplo("B01901", multiplo);
			double B01902= calcolo.getDoubleValueQuadroMultiplo("B01902", multiplo);
			double B03101= calcolo.getDoubleValueQuadroMultiplo("B03101", multiplo);
			double B03201= calcolo.getDoubleValueQuadroMultiplo("B03201", multiplo);
			double B03301= calcolo.getDoubleValueQuadroMultiplo("B03301", multiplo);
			double B03401= calcolo.getDoubleValueQuadroMultiplo("B03401", multiplo);
			
			primaSommatoriaCampiB = B01601+B01701+B01801+B01901;
			secondaSommatoriaCampiB = B01602+B01702+B01802+B01902+B03101+B03201+B03301+B03401;
			
			// verifico su ogni quadro multiplo se e' applicabile il calcolo del fattore di correzione cluster
			if(primaSommatoriaCampiB>0 && (secondaSommatoriaCampiB) > 0 && (B01501)>0){
				
				// Pesi Strutture
				double pond_per = (B01602>0 || B03101>0)? B01601 * B01501 : 0.0;
				// A structure weighs B0xx01 times B01501, but only when at least one of its tariff
				// fields is positive. Otherwise it drops out of both the numerator and tot_pond.
				double pond_col = (B01702>0 || B03201>0)? B01701 * B01501 : 0.0;
				double pond_mp =  (B01802>0 || B03301>0)? B01801 * B01501 : 0.0;
				double pond_pc =  (B01902>0 || B03401>0)? B01901 * B01501 : 0.0;
				
				// Pesi Tariffe
				double TAR_DIC_PER = Math.max(B03101/2, B01602);
				// Example: B03201=80 and B01702=30 give max(40, 30) = 40. Only the first two
				// variables halve their B03x01 field; MP and PC take it whole.
				double TAR_DIC_COL = Math.max(B03201/2, B01702);
				double TAR_DIC_MP = Math.max(B03301, B01802);
				double TAR_DIC_PC = Math.max(B03401, B01902);
				// The ratio is capped at 1, so declaring more than the reference tariff never
				// raises the weight. With a reference of 50, a declared 40 gives 0.8 and a
				// declared 60 gives 1.
				double peso_per = Math.min(1, TAR_DIC_PER/dividendoTariffePresenza.getTAR_DIC_PER());
				double peso_col = Math.min(1, TAR_DIC_COL/dividendoTariffePresenza.getTAR_DIC_COL());
				double peso_mp = Math.min(1, TAR_DIC_MP/dividendoTariffePresenza.getTAR_DIC_MP());
				double peso_pc = Math.min(1, TAR_DIC_PC/dividendoTariffePresenza.getTAR_DIC_PC());
				
				// Peso Struttura per variabile
				double peso_struttura_col = peso_col*pond_col;
				double peso_struttura_mp = peso_mp*pond_mp;
				double peso_struttura_pc = peso_pc*pond_pc;
				double peso_struttura_per = peso_per*pond_per;
				
				// Somma tutti i pesi
				double tot_pond = pond_per+pond_col+pond_mp+pond_pc;
				
				// Totale Peso Struttura
				double peso_struttura = (tot_pond > 0) ? (peso_struttura_per+peso_struttura_col+peso_struttura_mp+peso_struttura_pc)/tot_pond : 0.0;
				
				// Peso Presenze		
				String[] primoBloccoCampiB={"B01601","B01701","B01801","B01901"};
				String[] secondoBloccoCampiB={"B01602","B01702","B01802","B01902","B03101","B03201","B03301","B03401"};
				// peso_presenze is this quadro's share of B01501 among the quadri that report the
				// fields. Summing peso_struttura*peso_presenze over the quadri therefore gives a
				// presence-weighted average.
				double peso_presenze = calcolaPeso_Presenze(B01501,primoBloccoCampiB,secondoBloccoCampiB);
				sommatoriaFattoreCorrezioneCluster+=peso_struttura * peso_presenze;
	
			}
		}
		
		return sommatoriaFattoreCorrezioneCluster;
	}

	/**
	 * Calcolo del fattore nel caso di IMPRENDITORE INDIVIDUALE:
	 * per ogni quadro multiplo il peso struttura e' la media dei valori positivi
	 * min[1,B035xx/TAR_DIC_MONO], min[1,B036xx/TAR_DIC_BILO], min[1,B037xx/TAR_DIC_TRILO], min[1,B038xx/TAR_DIC_QUADRO],
	 * moltiplicata per il peso presenze e sommata su tutti i quadri multipli.
	 */
	private double calcolaAlgoritmoConMedia(DividendoTariffeIndividuale dividendoTariffe) throws Exception {
		double sommatoriaFattoreCorrezioneCluster = 0; // var di somma dell'n esima istanza di Fcc(n)
		double sommatoria1CampiB = 0;
		double sommatoria2CampiB = 0;
		int numeroQM = calcolo.getNumeroQuadriMultipli();
		for(int multiplo = 0; multiplo < numeroQM; multiplo++){
			// estraggo dal quadro multiplo i valori per effettuare il calcolo
			double B01501 = 	getB01501Netto(multiplo);
			double B03501 = calcolo.getDoubleValueQuadroMultiplo("B03501", multiplo);
			double B03601 = calcolo.getDoubleValueQuadroMultiplo("B03601", multiplo);
			double B03701 = calcolo.getDoubleValueQuadroMultiplo("B03701", multiplo);
			double B03801 = calcolo.getDoubleValueQuadroMultiplo("B03801", multiplo);
			double B03503 = calcolo.getDoubleValueQuadroMultiplo("B03503", multiplo);
			double B03603 = calcolo.getDoubleValueQuadroMultiplo("B03603", multiplo);
			double B03703 = calcolo.getDoubleValueQuadroMultiplo("B03703", multiplo);
			double B03803 = calcolo.getDoubleValueQuadroMultiplo("B03803", multiplo);
			
			sommatoria1CampiB = B03501 + B03601 + B03701 + B03801; // variabili per la condizione di entrata nel calcolo => sommatoria1CampiB>0 || sommatoria2CampiB
			sommatoria2CampiB =  B03503 + B03603 + B03703 + B03803;
			
			// condizione che garantisce la validita' dei calcoli
			if((sommatoria1CampiB>0 || sommatoria2CampiB>0) && (B01501)>0){ 
				
				// Pesi Tariffe
				double TAR_DIC_MONO = Math.max(B03501, B03503);
				double TAR_DIC_BILO = Math.max(B03601, B03603);
				double TAR_DIC_TRILO = Math.max(B03701, B03703);
				double TAR_DIC_QUADRI = Math.max(B03801, B03803);
				
				double peso_struttura_mono = Math.min(1, TAR_DIC_MONO/dividendoTariffe.getTAR_DIC_MONO());
				double peso_struttura_bilo = Math.min(1, TAR_DIC_BILO/dividendoTariffe.getTAR_DIC_BILO());
				double peso_struttura_trilo = Math.min(1, TAR_DIC_TRILO/dividendoTariffe.getTAR_DIC_TRILO());
				double peso_struttura_quadri = Math.min(1, TAR_DIC_QUADRI/dividendoTariffe.getTAR_DIC_QUADRO());
				
				// calcolo della media
				double mediaVariabili = calcolaMediaPesoStruttura(peso_struttura_mono,peso_struttura_bilo,peso_struttura_trilo,peso_struttura_quadri);
				// Somma Pesi della Struttura tributi in base al numero del quadro multiplo (per l'indice unita locale (UL))
				double peso_struttura_QM=mediaVariabili;	
				
				// calcolo del peso Presenze
				String[] primoBloccoCampiB={"B03501","B03601","B03701","B03801"};
				String[] secondoBloccoCampiB={"B03503","B03603","B03703","B03803"};
				double peso_presenze = calcolaPeso_Presenze(B01501,primoBloccoCampiB,secondoBloccoCampiB);
				// somma di Fcc(n)
				sommatoriaFattoreCorrezioneCluster+=peso_struttura_QM * peso_presenze;
			}
		}
		
		return sommatoriaFattoreCorrezioneCluster;
	}
	/**
	 * Calcola la media dei soli pesi positivi,
	 * considerando il caso di IMPRENDITORE INDIVIDUALE
	 * @param peso_struttura_mono
	 * @param peso_struttura_bilo
	 * @param peso_struttura_trilo
	 * @param peso_struttura_quadri
	 * @return la media dei pesi positivi
	 */
	private double calcolaMediaPesoStruttura(double peso_struttura_mono, double peso_struttura_bilo,
			double peso_struttura_trilo, double peso_struttura_quadri) {
		double numeratore=0;
		double denominatore=0;
		
		if(peso_struttura_mono > 0) {
			numeratore += peso_struttura_mono;
			denominatore++;
		}
		
		if(peso_struttura_bilo > 0) {
			numeratore += peso_struttura_bilo;
			denominatore++;
		}
		
		if(peso_struttura_trilo > 0) {
			numeratore += peso_struttura_trilo;
			denominatore++;
		}
		
		if(peso_struttura_quadri > 0) {
			numeratore += peso_struttura_quadri;
			denominatore++;
		}
		
		// Example: weights 0.8, 0, 1, 0 give 1.8/2 = 0.9.
		double mediaVariabili=numeratore/denominatore; 
		
		return mediaVariabili;
	}
	
	/**
	 * Calcola il peso presenze come rapporto tra il B01501 del quadro multiplo
	 * e la somma dei B01501 dei quadri con almeno un campo dei due blocchi compilato;
	 * se tale somma e' zero il peso e' zero.
	 * 
	 * @param B01501
	 * @param campiRichiestiBlocco1
	 * @param campiRichiestiBlocco2
	 * @return il peso presenze
	 * @throws Exception 
	 */
	public double calcolaPeso_Presenze(double B01501, String[] campiRichiestiBlocco1, String[] campiRichiestiBlocco2) throws Exception{
		double pesoPresenze = 0.0;
		// calcolo del denominatore
		
		double sommatoriaB01501conAlmenoUnaVarCompilata = getB01501NettoSommaCondizionataPresenzaCampo(campiRichiestiBlocco1,campiRichiestiBlocco2);
		
		// This is an exact comparison with 0. Any non-zero sum, however small, is used as a
		// divisor.
		if(sommatoriaB01501conAlmenoUnaVarCompilata==0){
			pesoPresenze=0;
		}else{
			// Example: quadri with B01501 of 100 and 300 get weights 0.25 and 0.75.
			pesoPresenze = B01501 / sommatoriaB01501conAlmenoUnaVarCompilata;
		}
		return pesoPresenze;
	}
	
	@Override
	public abstract DividendoTariffe getDividendoTariffe() throws Exception;

	/**
	 * Restituisce per un determinato quadro multiplo il valore del campo B01501 al netto degli errori di significato
	 * @param indiceMultiplo
	 * @return
	 */
	public double getB01501Netto(int indiceMultiplo){
		// calcolo must be a CalcoloWG44U. Any other Calcolo makes this cast throw
		// ClassCastException, and the same holds for the two helpers below.
		return ((CalcoloWG44U) calcolo).getB01501NettoSuUnQuadroMultiplo(calcolo,indiceMultiplo);
	}
	
	/**
	 * Restitusce per tutte le Unita locali il valore del campo B01501 netto da errori di significato
	 * @return
	 */
	public double getB01501NettoSuTutteLeUnitaLocali(){
		return ((CalcoloWG44U) calcolo).getPRESE_REG_N();
	}
	
	/**
	 * Dati due blocchi di campi da controllare, restituisce la somma di B01501 dei quadri con quei campi valorizzati
	 * @return
	 */
	public double getB01501NettoSommaCondizionataPresenzaCampo(String[] bloccoCampi1, String[] bloccoCampi2){
		return ((CalcoloWG44U) calcolo).getB01501NettoSommaCondizionataPresenzaCampo(bloccoCampi1, bloccoCampi2);
	}

}
