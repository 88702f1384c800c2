package it.zallavo.entrate.sds.math.parser.simple;

import it.zallavo.entrate.sds.math.parser.simple.funzioni.FunzioneFactory;
import it.zallavo.entrate.sds.math.parser.simple.funzioni.IFunzione;
import it.zallavo.entrate.sds.math.parser.simple.util.CoppiaParentesi;
import it.zallavo.entrate.sds.math.parser.simple.util.Sequence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Componente parser per espressioni numeriche e operazioni booleane.
 * E' possibile chiamare il componente tramite l'interfaccia <code>IParserMatematico</code>
 * L'espressione puo' contenere:<BR>
 * operatori: operatori lineari (+-/*)<BR>
 * operatori booleani: =, &lt;, &lt;=, &gt;, &gt;= <BR>
 * funzioni <BR>
 * alias risolti tramite la mappa dei valori <BR>
 * 
 * <p>
 * L'implementazione delle funzioni e' gestita dalla fabbrica <code>FunzioneFactory</code>
 * L'interfaccia funzioni e' <code>IFunzione</code> e il metodo e' <code>calcola</code><BR>
 * <p>
 * L'implementazione del parser utilizza il simbolo apertura parentesi "("
 * per identificare l'inizio di una sotto espressione matematica.
 * L'implementazione e' effettuata attraverso tre passi succesivi:<BR>
 * 1) individuazione delle sotto espressioni (analisi sintattica delle parentesi)<BR>
 * 2) calcolo delle sotto espressioni (doppio ciclo per le precedenze algebriche dei valori)<BR>
 *      (iterazione di riduzione di moltiplicazioni e divisioni e iterazione di somma algebrica (+-))<BR>
 * 3) se la parentesi e' preceduta dal nome di una funzione viene invocato il metodo calcola della funzione<BR>
 * 
 */
public class SempliceParserMatematico implements IParserMatematico {

	/**
	 * Parentesi tonda aperta. E' il carattere che identifica l'inizio della sotto espressione.
	 */
	public static final char PARENTESI_APERTA = '(';
	
	/**
	 * Parentesi tonda chiusa. E' il carattere che identifica la fine della sotto espressione.
	 */
	public static final char PARENTESI_CHIUSA = ')';
	
	/**
	 * Separatore dei argomenti funzioni
	 */
	public static final char SEPARATORE_ARGOMENTI = ',';
	
	/**
	 * Prefisso per i sotto espressioni utilizzati dal algoritmo del parser
	 */
	public static String SUB_EXP_MASTER_KEY_PREFIX = "_SOSTITUTO_";
	
	/**
	 * Prefisso per i sotto espressioni relativi alle funzioni
	 */
	public static String SUB_EXP_MASTER_KEY_FUNZIONI_PREFIX = "_FUNZ_";
	
	/**
	 * Suffisso per i sotto espressioni relativi alle funzioni
	 */
	public static String SUB_EXP_MASTER_KEY_SUFFIX = "_";
	
	/**
	 * Operatori booleani.
	 */
	public static String OPERATORE_BOOLEAN_MAGGIORE_UGUALE = ">=";
	public static String OPERATORE_BOOLEAN_MINORE_UGUALE = "<=";
	public static String OPERATORE_BOOLEAN_MAGGIORE = ">";
	public static String OPERATORE_BOOLEAN_MINORE = "<";
	public static String OPERATORE_BOOLEAN_DIVERSO = "!=";
	public static String OPERATORE_BOOLEAN_UGUALE = "=";
	
	/**
	 * Fabbrica per la realizzazione degli oggetti funzione
	 */
	private FunzioneFactory mFunzioneFactory;
	

	public SempliceParserMatematico() {	
		mFunzioneFactory  = new FunzioneFactory();
	}
	

	//*****************************************************************
	//**   Metodi di calcolo
	//*****************************************************************
	
	
	/**
	 * Calcola l'espressione numerica espressa in forma di stringa con operatori, funzioni e alias.<BR>
	 * Effettua il calcolo delle sotto espressioni racchiuse tra parentesi tonde e le sostituisce
	 * con un nome simbolico il cui valore e' aggiunto alla mappa <code>p_aliasMap</code>.<BR>
	 * In caso di parentesi incongrue viene generata un'eccezione.
	 * 
	 * @param p_aliasMap		mappa degli alias e relativi valori.
	 * @param p_espressione		espressione numerica da elaborare.
	 * @return	il risultato dell'espressione.
	 * @throws Exception	eccezione sollevata in caso di errore di sintassi.
	 */	
	public double calcola(Map<String, Object> p_aliasMap, String p_espressione) throws Exception {
		
		//Costruisci la collezione delle sotto espressioni ciascuna delle quali contiene il riferimento d'indice della parentesi.
		List<CoppiaParentesi> listaCoppiaParentesi = new ArrayList<CoppiaParentesi>();
		//Elimina gli spazi della stringa originale e valorizza la lista di coppie di parentesi
		StringBuilder sbEspressione = cercaParentesiEPreparaEspressione(listaCoppiaParentesi, p_espressione);
		
		//Istanziamento della classe che gestisce i progressivi tra le sotto espressioni 
		Sequence sequence = new Sequence();
		
		//Istanziamento dei riferimenti relativi alla coppia di parentesi.
		CoppiaParentesi coppiaParentesi = null;
		
		//Istanziamento del riferimento iniziale di parentesi sinistra.
		int indiceParentesiQuadraSx = 0;
		
		//Variabile necessaria per effettuare lo shift degli indici parentesi una volta che e' stata effettuata la sostituzione della
		//sotto espressione con il valore.
		int diffStringaEspressioneMinusStringaSostitutoSottoEspressione;
		
		//Realizza tanti cicli del for esterno quante sono le coppie di parentesi di cui e' composta l'espressione
		//ad ogni ciclo di for esterno viene calcolato il valore della sottoespressione.
		//Nota: I cicli sono iterati a partire dalla parentesi interna fino a quella piu' esterna.
		for (int i = 0; i < listaCoppiaParentesi.size(); i++) {
			
            //Determinare se la parentesi si riferisce a una funzione.
            //Se la parentesi e' di una funzione allora invoca la funzione.
            //Se la parentesi non e' riferita a una funzione calcola l'espressione.
            coppiaParentesi = listaCoppiaParentesi.get(i);
            // Pairs were stored as they close, so inner ones come first. By the time an outer pair
            // is reached, its content is already free of brackets and its value is stored in
            // p_aliasMap.
            diffStringaEspressioneMinusStringaSostitutoSottoEspressione = determinaSeFunzione(p_aliasMap, sequence, coppiaParentesi, sbEspressione);
            
            //assegna il valore di parentesi sx all'i-esima ripetizione
            indiceParentesiQuadraSx = coppiaParentesi.getIndiceSx();

            //****************************************************************************************
            //Shifta gli indici delle parentesi successive alla i-esima che subiscono la sostituzione della sottostringa,
            //solo per le parentesi di indice superiore a quella sinistra appena risolta.
            //****************************************************************************************
            for (int j = i + 1; j < listaCoppiaParentesi.size(); j++) {
                coppiaParentesi= listaCoppiaParentesi.get(j);
                
                //Se la j-esima parentesi sx ha l'indice maggiore del riferimento di parentesi sx della coppia appena risolta
                if (coppiaParentesi.getIndiceSx() > indiceParentesiQuadraSx) {
                    // Only indices to the right of the resolved "(" move. Pairs arrive in closing
                    // order, so a pair that encloses the resolved one has its "(" to the left:
                    // only its ")" shifts. A pair wholly to the right shifts at both ends. A
                    // function replacement starts left of indiceSx, but it only covers the
                    // function name, which never contains "(", so no later pair can start inside
                    // it.
                    coppiaParentesi.incrementaIndiceSx(diffStringaEspressioneMinusStringaSostitutoSottoEspressione);
                }
                
                //Se la j-esima parentesi dx ha l'indice maggiore del riferimento di parentesi sx della coppia appena risolta
                if (coppiaParentesi.getIndiceDx() > indiceParentesiQuadraSx) {
                    // Every ")" lying inside the replaced span belongs to a pair closed earlier in
                    // the list, so any ")" still pending beyond the resolved "(" is past the span
                    // and takes the full shift.
                    coppiaParentesi.incrementaIndiceDx(diffStringaEspressioneMinusStringaSostitutoSottoEspressione);
                }
            }
        }
		
		//calcolo dell'espressione ormai priva di parentesi
		double valore = calcolaEspressioneNormalizzata(p_aliasMap, sbEspressione.toString());
	    return valore;
	}
	
	/**
	 * Effettua il calcolo di un'espressione senza valorizzare preventivamente la collezione di parametri keys/value.
	 * 
	 * @param p_espressione espressione matematica.
	 * @return	il risultato del calcolo.
	 * @throws Exception	eccezione nella compilazione dell'espressione di calcolo.
	 */
	public double calcola(String p_espressione) throws Exception {
		// A fresh map, so the "_SOSTITUTO_" entries created during evaluation are not visible to
		// the caller.
		Map<String, Object> aliasMap = new HashMap<String, Object>();
		return calcola(aliasMap, p_espressione);
	}
	
	
	
	/**
	 * Splits on the extracted operator and evaluates both sides with the same map, so aliases
	 * created for the left side remain in the map while the right side is evaluated.
	 */
	public boolean verificaDisequazione(Map<String, Object> p_aliasMap, String p_disequazione) throws Exception {
		//estrai operatore
		String operatore = estraiOperatore(p_disequazione);
		//suddividi la stringa tra parte sinistra e destra
		String[] espressioni = p_disequazione.split(operatore);
		//calcola la parte di sinistra
		double valoreSx = calcola(p_aliasMap, espressioni[0]);
		//calcola la parte di destra
		double valoreDx = calcola(p_aliasMap, espressioni[1]);
		//esegui l'operazione
		if (operatore.equals(OPERATORE_BOOLEAN_MAGGIORE_UGUALE)) {
			if (valoreSx >= valoreDx) {
				return true;
			}
			else {
				return false;
			}
		}
		else if (operatore.equals(OPERATORE_BOOLEAN_MINORE_UGUALE)) {
			if (valoreSx <= valoreDx) {
				return true;
			}
			else {
				return false;
			}
		}
		else if (operatore.equals(OPERATORE_BOOLEAN_MAGGIORE)) {
			if (valoreSx > valoreDx) {
				return true;
			}
			else {
				return false;
			}
		}
		else if (operatore.equals(OPERATORE_BOOLEAN_MINORE)) {
			if (valoreSx < valoreDx) {
				return true;
			}
			else {
				return false;
			}
		}
		else if (operatore.equals(OPERATORE_BOOLEAN_UGUALE)) {
			// Exact double comparison: "0.1+0.2=0.3" is false, because the left side sums to
			// 0.30000000000000004.
			if (valoreSx == valoreDx) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			throw new Exception("Operatore booleano non gestito: " + operatore );
		}
	}
	
	
	
	/**
	 * Determina se la parentesi aperta e' preceduta dal nome di una funzione
	 * e invoca l'elaborazione di conseguenza
	 * 
	 * @param p_aliasKeysMap
	 * @param p_sequence
	 * @param p_coppiaParentesi
	 * @param p_sbEspressione
	 * @return lo shift da applicare agli indici delle parentesi successive
	 * @throws Exception
	 */
	private int determinaSeFunzione(Map<String, Object> p_aliasKeysMap, Sequence p_sequence,
    			CoppiaParentesi p_coppiaParentesi, StringBuilder p_sbEspressione) throws Exception {
		int diffStringaEspressioneMinusStringaSostitutoSottoEspressione = 0;
		int indiceSx = p_coppiaParentesi.getIndiceSx();
		//Recupera il carattere prima della parentesi aperta.
		//Se tale carattere e' diverso da un operatore lineare, dal separatore di argomenti (,)
		//e da una parentesi aperta allora considera che il carattere alla sinistra della parentesi
		//sia il nome di una funzione.
		char charBeforeLQ;
		
		// When "(" is the first character, there is no previous character. Index 0 is read
		// instead, which is the "(" itself, so the pair is evaluated as a plain sub-expression
		// rather than as a function.
		int indiceCaratterePrecedente = indiceSx -1;
		if (indiceSx == 0) {
			indiceCaratterePrecedente = 0;
		}
		charBeforeLQ = p_sbEspressione.charAt(indiceCaratterePrecedente);
		
        // An operator, a comma or another "(" before the bracket means a plain sub-expression.
        // Anything else means a function name.
        if (isOperatore(charBeforeLQ)) {
        	//Valuta la sotto espressione contenuta dalla parentesi e calcola il valore.
       	 	//Sostituisce nell'espressione la sotto espressione calcolata con il relativo alias valore.
       	 	diffStringaEspressioneMinusStringaSostitutoSottoEspressione = valutaSubEspressione(p_aliasKeysMap, p_sequence, p_coppiaParentesi, p_sbEspressione);
        } else if (isSeparatoreArgomenti(charBeforeLQ)) {
        	//Valuta la sotto espressione contenuta dalla parentesi e calcola il valore.
       	 	//Sostituisce nell'espressione la sotto espressione calcolata con il relativo alias valore.
       	 	diffStringaEspressioneMinusStringaSostitutoSottoEspressione =valutaSubEspressione(p_aliasKeysMap, p_sequence, p_coppiaParentesi, p_sbEspressione);
        } else if (charBeforeLQ == PARENTESI_APERTA) {
        	//Valuta la sotto espressione contenuta dalla parentesi e calcola il valore.
       	 	//Sostituisce nell'espressione la sotto espressione calcolata con il relativo alias valore.
       	 	diffStringaEspressioneMinusStringaSostitutoSottoEspressione = valutaSubEspressione(p_aliasKeysMap, p_sequence, p_coppiaParentesi, p_sbEspressione);
        } else {
        	//Costruisce l'oggetto funzione e invoca la funzione.
       	 	//Nota: la funzione deve restituire un double da sostituire nella parte della stringa compresa tra parentesi.
       	 	diffStringaEspressioneMinusStringaSostitutoSottoEspressione = valutaFunzione(p_aliasKeysMap, p_sequence, p_coppiaParentesi, p_sbEspressione);
        }
		return diffStringaEspressioneMinusStringaSostitutoSottoEspressione;
	}
	
	
	
	/**
	 * Replaces "(" through ")" with "_SOSTITUTO_" plus the progressive, and returns the change in
	 * length. For example, "(3+4)" is 5 characters; with a one-digit progressive the name is 12
	 * characters, so the shift is 12 - 5 = +7.
	 */
	private int valutaSubEspressione(Map<String, Object> p_aliasKeysMap, Sequence p_sequence,
			CoppiaParentesi p_coppiaParentesi, StringBuilder p_sbEspressione) throws Exception {
		//Calcola la sotto espressione.
        int indiceSx = p_coppiaParentesi.getIndiceSx();
        int indiceDx = p_coppiaParentesi.getIndiceDx();
        // The bounds exclude both brackets, so only the inner text is evaluated.
        String subEspressione = p_sbEspressione.substring(indiceSx + 1, indiceDx);
        double risultatoSubEspressione = calcolaEspressioneNormalizzata(p_aliasKeysMap, subEspressione);
		
        //Ricerca l'incremento da utilizzare per la creazione unica del sotto espressione.
        int progressivoSubEspressione = p_sequence.getSequence();
		
		//Costruisci la chiave da utilizzare per definire il nome della sotto espressione
		String nomeSimbolicoSubEspressione = 
				SUB_EXP_MASTER_KEY_PREFIX + progressivoSubEspressione;
		
		//aggiunge key-value di una sotto espressione alla mappa.
		//Nota: la mappa e' utilizzata per richiamare le sotto espressioni nei calcoli successivi.
		p_aliasKeysMap.put(nomeSimbolicoSubEspressione, risultatoSubEspressione);
		
		//sostituisce la stringa da indiceSx a indiceDx con il nome simbolico creato.
		//Nota:
		//L'ultimo parametro della replace esclude l'elemento di indice indiceDx+1.
		p_sbEspressione.replace(indiceSx, indiceDx + 1, nomeSimbolicoSubEspressione);
		
		//Calcola lo shift degli indici delle parentesi come differenza tra la lunghezza del nome simbolico
		//e quella della sottostringa sostituita.
		int diffStringaEspressioneMinusStringaSostitutoSottoEspressione = nomeSimbolicoSubEspressione.length() - (indiceDx + 1 - indiceSx);
		
		//ritorna lo shift per l'aggiornamento degli indici della parentesi
		//delle sotto espressioni successive.
		return diffStringaEspressioneMinusStringaSostitutoSottoEspressione;
	}
	
	/**
	 * Like valutaSubEspressione, but the replaced span also covers the function name to the left
	 * of "(". Example: a 3-letter name with a 5-character bracket span replaces 8 characters. The
	 * name "_SOSTITUTO__FUNZ_" + one digit + "_" is 19 characters, so the shift is 19 - 5 - 3 =
	 * +11.
	 */
	private int valutaFunzione(Map<String, Object> p_aliasKeysMap, Sequence p_sequence,
			CoppiaParentesi p_coppiaParentesi, StringBuilder p_sbEspressione) throws Exception {
		//Risale la stringa a partire dal carattere prima della parentesi aperta per determinare il nome della funzione.
        int indiceSx = p_coppiaParentesi.getIndiceSx();
        int indiceDx = p_coppiaParentesi.getIndiceDx();
        char tempChar;
        StringBuilder sbNomeFunzione = new StringBuilder();
        for (int i = indiceSx - 1; i >= 0; i--) {
            tempChar = p_sbEspressione.charAt(i);
            if (isOperatore(tempChar) || isSeparatoreArgomenti(tempChar) || tempChar == PARENTESI_APERTA) {
            	//Esce dal ciclo alla prima occorrenza di operatore, separatore o parentesi aperta
            	//che precede il nome della funzione
                break;
            }
            sbNomeFunzione.insert(0, tempChar);
        }
        
        
        //Costruisce la funzione tramite la fabbrica a partire dal nome.
        String nomeFunzione = sbNomeFunzione.toString();
        // The name is whatever lies between the previous operator, comma or "(" (or the start) and
        // this "(". Any other character, digits included, becomes part of it.
        IFunzione funzione = mFunzioneFactory.createFunzione(nomeFunzione);
        
        if (funzione == null) {
        	throw new Exception("Funzione non gestita: " + nomeFunzione);
        }
        
		//Valorizza i parametri con l'espressione contenuta tra parentesi.
		String subEspressione = p_sbEspressione.substring(indiceSx + 1, indiceDx);
		
		//Esegue la funzione passando questo parser e la stessa mappa degli alias.
		double risultatoSubEspressione = funzione.calcola(this, p_aliasKeysMap, subEspressione);
		
		//Ricerca l'incremento da utilizzare per la creazione unica del sotto espressione.
        int progressivoSubEspressione = p_sequence.getSequence();
		
		//Costruisci la chiave da utilizzare per definire il nome della sotto espressione
		String nomeSimbolicoSubEspressione = 
				SUB_EXP_MASTER_KEY_PREFIX + SUB_EXP_MASTER_KEY_FUNZIONI_PREFIX + progressivoSubEspressione + SUB_EXP_MASTER_KEY_SUFFIX;
		
		//aggiunge key-value di una sotto espressione alla mappa.
		//Nota: la mappa e' utilizzata per richiamare le sotto espressioni nei calcoli successivi.
		p_aliasKeysMap.put(nomeSimbolicoSubEspressione, risultatoSubEspressione);
		
		//sostituisce nome funzione e parentesi con il nome simbolico creato.
		//Nota:
		//L'ultimo parametro della replace esclude l'elemento di indice indiceDx+1.
        int lunghezzaNomeFunzione = nomeFunzione.length();
		// The replace starts at the first character of the name, not at "(", so the name does not
		// survive in the expression.
		p_sbEspressione.replace(indiceSx - lunghezzaNomeFunzione, indiceDx + 1,nomeSimbolicoSubEspressione);
		
		//Calcola lo shift degli indici delle parentesi tenendo conto anche della lunghezza del nome della funzione.
		int diffStringaEspressioneMinusStringaSostitutoSottoEspressione = 
				nomeSimbolicoSubEspressione.length() - (indiceDx + 1 - indiceSx) - lunghezzaNomeFunzione;
		
		//ritorna lo shift per l'aggiornamento degli indici della parentesi
		//delle sotto espressioni successive.
		return diffStringaEspressioneMinusStringaSostitutoSottoEspressione;
	}
	
	
	
	//*****************************************************************
	//**   Parser primo livello
	//****************************************************************
	/**
	 * Calcola un'espressione matematica composta da valori numerici, operatori lineari e eventuali alias.
	 * L'espressione non deve contenere parentesi: le sotto espressioni tra parentesi devono essere
	 * risolte in precedenza tramite il metodo <code>calcola</code>.
	 * 
	 * @param p_aliasMap	mappa che contiene le chiavi e relativi valori utilizzati
	 * @param p_espressione espressione numerica in forma di stringa
	 * @return	il risultato dell'espressione.
	 * @throws Exception	eccezione sollevata in caso di mancato rispetto della sintassi.
	 */
	public double calcolaEspressioneNormalizzata(Map<String, Object> p_aliasMap, String p_espressione) throws Exception {
		
		//suddividi il valore in componenti
		List<String> componenti = suddividi(p_espressione);
		
		//riduzione algebrica
		riduzioneAlgebrica(p_aliasMap, componenti);
		
		//computa il valore
		double valore = sommaAlgebrica(p_aliasMap, componenti);
		
	    //restituisci il valore
		return valore;
	}

	
	
	
	
	
	
	/***************************************************************************************
	 * Metodi per il pre calcolo algebrico della stringa                                   *
	 ***************************************************************************************/
	
	/**
	 * Utilizza un ciclo per determinare i componenti (valori alfanumerici) e i relativi operatori dell'espressione.
	 * Ogni componente e' restituito preceduto dal proprio operatore; al primo componente senza operatore viene assegnato '+'.
	 * 
	 * @param p_espressione
	 * @return la lista dei componenti
	 */
	private List<String> suddividi(String p_espressione) {
		
		List<String> componenti = new ArrayList<String>();
		
        char[] array = p_espressione.toCharArray();

        char segno =  ' ';

        StringBuilder numero = new StringBuilder();
        
        // An empty expression fails here with ArrayIndexOutOfBoundsException.
        char c = array[0];
        
        // When the first character is not an operator, the first component gets an implicit "+".
        if (!isOperatore(c)) {
            segno = '+';
        }

        for (int i = 0; i < array.length; i++)
        {
            c = array[i];
            if (! isOperatore(c)) {
            	numero.append(c);
            } else {
            	// The first operator met with no sign yet (a leading "-" or "+") becomes the sign
            	// of the first component rather than splitting.
            	if (segno ==  ' ') {
                    segno = c;
                } else if (numero.length() == 0 && c == '-') {
                    numero.append(c);
                } else {
                    numero.insert(0, segno);
                    
                    componenti.add(numero.toString());
                    
                    numero.setLength(0);
                    
                    segno = c;
                }
            }
        }

        // The last component has no trailing operator, so it is flushed after the loop.
        numero.insert(0, segno);
        
        componenti.add(numero.toString());
        
        return componenti;
    }


	private boolean isOperatore(char c) {
		if (c == '+'  || 
			c == '-'  ||
			c == '/'  ||
			c == '*') {
			return true;
		}
		else {
			return false;
		}
	}
	
	private boolean isSeparatoreArgomenti(char c) {
		if (c == SEPARATORE_ARGOMENTI) {
			return true;
		}
		else {
			return false;
		}
	}
	

	//risolve moltiplicazioni e divisioni sostituendo i componenti coinvolti con il risultato
	private void riduzioneAlgebrica(Map<String, Object> p_aliasKeysMap, List<String> componenti) throws ParserMatematicoException {
		
		//Caso invalido in cui l'espressione inizia con la divisione o la moltiplicazione
		String primoComponente = componenti.get(0);
        // A leading "*" or "/" has no left operand. Without this check, the loop starting at 1
        // would never catch it, and sommaAlgebrica would reject it with a less specific message.
        if (primoComponente.startsWith( "/" )||
        	primoComponente.startsWith( "*" )){
			throw new ParserMatematicoException("L'espressione non puo' iniziare con una moltiplicazione o una divisione");
		}
        
		for (int i = 1; i < componenti.size(); i++) {
			String componente = componenti.get(i);
			if (componente.startsWith( "/" ) ||
					componente.startsWith( "*" )) {
				double valoreRisultante = 0D;
				
				//Recupera i due componenti: "numeratore" e "denominatore" o "moltiplicando" e "moltiplicatore"
				String componenteCorrente = componente.substring(1);
				String componentePrecedente = componenti.get(i-1);
				String operatoreComponentePrecedente = componentePrecedente.substring(0,1);
				componentePrecedente = componentePrecedente.substring(1);
				
				//Calcola i due valori
				Double valoreCorrente = null;
				Double valorePrecedente = null;
				// Map keys are checked before numeric parsing, so an alias is only found when its
				// name contains no operator, comma, bracket or space.
				if (p_aliasKeysMap.containsKey(componenteCorrente)) {
					valoreCorrente = convertiValoreInDouble(p_aliasKeysMap.get(componenteCorrente));
				}
				else {
					valoreCorrente = Double.valueOf(componenteCorrente);
				}
				if (p_aliasKeysMap.containsKey(componentePrecedente)) {
					valorePrecedente = convertiValoreInDouble(p_aliasKeysMap.get(componentePrecedente));
				}
				else {
					valorePrecedente = Double.valueOf(componentePrecedente);
				}
				// The sign of the left component is folded into its value, because "+0" will
				// overwrite that sign.
				if (operatoreComponentePrecedente.equals("-")) {
					valorePrecedente *= -1;
				}
				//Calcola il valore in funzione del segno
				if (componente.startsWith( "/" )) {
					// Double arithmetic: dividing by zero gives Infinity or NaN, not an exception.
					// String.valueOf keeps these readable by Double.valueOf later.
					valoreRisultante = valorePrecedente/valoreCorrente; 
				}
				else {
					valoreRisultante = valorePrecedente*valoreCorrente; 
				}
				//Modifica i rispettivi componenti della lista
				componenti.set(i-1, "+0");
				// Zero and NaN take the "-" branch. Subtracting 0.0 or NaN gives the same sum as
				// adding it.
				if (valoreRisultante > 0) {
					componenti.set(i, "+" + String.valueOf(Math.abs(valoreRisultante)));
				}
				else {
					componenti.set(i, "-" + String.valueOf(Math.abs(valoreRisultante)));
				}
			}
		}
	}
	
	private double sommaAlgebrica(Map<String, Object> p_keyMap, List<String> componenti) throws Exception {
		double valore = 0;
		
		Iterator<String> iterator = componenti.iterator();
		while (iterator.hasNext()) {
			String componente = iterator.next();
			// Every component carries its sign as the first character, guaranteed by suddividi and
			// riduzioneAlgebrica.
			char segno = componente.charAt(0);//Recupera il segno del componente
			String componenteAssoluto = componente.substring(1);
			double valoreTemp = 0D;
			//verifica la presenza del componente nella mappa come chiave di ricerca
			if (p_keyMap.containsKey(componenteAssoluto)) {
				//recupera il valore del componente dalla mappa
				valoreTemp = convertiValoreInDouble(p_keyMap.get(componenteAssoluto));
			}
			else {
				// A component that is neither a map key nor a number throws NumberFormatException.
				valoreTemp = Double.valueOf(componenteAssoluto);
			}
			// After riduzioneAlgebrica, every component starts with "+" or "-". A "*" or "/"
			// reaching here would mean the reduction was skipped.
			switch (segno) {
			case '+':
				valore +=valoreTemp;
				break;
				
			case '-':
				valore -=valoreTemp;
				break;

			default:
				// genera eccezione con simbolo sconosciuto
				throw new Exception("Simbolo segno non gestito: " + segno);
			}
		}
		return valore;
	}
	
	
	

	/**
	 * Scorre l'espressione eliminando gli spazi e individua le coppie di parentesi,
	 * inserendole nella lista delle coppie nell'ordine in cui vengono chiuse.
	 * Qualora il numero delle parentesi di apertura non e' congruo con le parentesi di chiusura viene lanciata un'eccezione.
	 * 
	 * @param p_listaCoppiaParentesi lista valorizzata con le coppie di parentesi individuate.
	 * @param p_espressione espressione da elaborare.
	 * @return	riferimento alla stringa valorizzata con l'espressione priva di spazi.
	 * @throws ParserMatematicoException in caso di parentesi incongrue
	 */
	private StringBuilder cercaParentesiEPreparaEspressione
			(List<CoppiaParentesi> p_listaCoppiaParentesi, String p_espressione)
				throws ParserMatematicoException {
		//inizializza le liste temporanee di parentesi
        List<Integer> listaParentesiAperte = new ArrayList<Integer>();
		List<Integer> listaParentesiChiuse = new ArrayList<Integer>();
		
		//converte in array di caratteri
		char[] arrayCaratteri = p_espressione.toCharArray();
		
		//Inizializza la cella temporanea
		char tempChar;
		
		//Inizializza la stringbuilder per l'espressione senza spazi per la successiva costruzione di sotto stringhe.
		StringBuilder sbEspressione = new StringBuilder();
		
		//Inizializza il contatore degli spazi
		int counterSpazi = 0;		
		
		//inizio del loop sui caratteri
		for (int i = 0; i < arrayCaratteri.length; i++ ) {
			tempChar=arrayCaratteri[i];
			// se il carattere e' uno spazio non viene aggiunto
			if (tempChar != ' ') {	
				// Only ' ' is dropped. Tabs and other whitespace stay in the expression and end up
				// in the components.
				sbEspressione.append(tempChar);
				// se carattere e' parentesi aperta ne memorizza l'indice
				if (tempChar == PARENTESI_APERTA) {
					//NOTA: l'indice e' riferito alla stringa senza spazi del StringBuilder.
					listaParentesiAperte.add(Integer.valueOf(i - counterSpazi));
				} 
				// se carattere e' parentesi chiusa ne memorizza l'indice e chiude la coppia
				else if (tempChar == PARENTESI_CHIUSA) {
					//NOTA: l'indice e' riferito alla stringa senza spazi del StringBuilder.
					listaParentesiChiuse.add(Integer.valueOf(i - counterSpazi));
					
					//Recupera (Pop) l'ultima parentesi aperta e l'ultima chiusa
					//e valorizza la lista delle coppie di parentesi
					int indexAperta = pop(listaParentesiAperte);
					// A ")" with no pending "(" is rejected at once. The log still shows its
					// index, because it was pushed but not yet popped.
					if (indexAperta == -1) {
						// parentesi chiusa senza corrispondente parentesi aperta
						throw new ParserMatematicoException(creaLog(sbEspressione.toString(), listaParentesiAperte, listaParentesiChiuse));
					}
					int indexChiuse = pop(listaParentesiChiuse);
					// Indices refer to the space-free builder (i minus the spaces skipped so far),
					// which is the string that calcola edits.
					CoppiaParentesi coppia = new CoppiaParentesi(indexAperta, indexChiuse);
					p_listaCoppiaParentesi.add(coppia);
				}
			} else {
				//incremento contatore degli spazi
				counterSpazi++;
			}
			
		}
		
		//alla fine del loop della stringa le parentesi devono essere equilibrate
		if ((listaParentesiAperte.size()!=0) || (listaParentesiChiuse.size() !=0)) {
			// Any "(" left unmatched at the end makes the brackets unbalanced.
			throw new ParserMatematicoException(creaLog(sbEspressione.toString(), listaParentesiAperte, listaParentesiChiuse));
		}
		return sbEspressione;
	}	
	
	
	
	
	//*****************************************************************
	//**   Utility varie
	//*****************************************************************
	
	/**
	 * Returns the last element (rightmost) and removes it from the list if the list is not empty. If the list is empty
     * -1 is returned.
     * 
	 * @param p_lista
	 * @return
	 */
	private int pop(List<Integer> p_lista) {
		int ultimoElemento;
		int index;
		ultimoElemento = p_lista.size() - 1;
		// -1 cannot be a real index, so it signals an empty list unambiguously.
		if (ultimoElemento == -1) {
			return -1;
		}
		index = p_lista.get(ultimoElemento).intValue();
		//rimuovi l'ultima posizione a dx 
		p_lista.remove(ultimoElemento);
		return index;
	}
	
	/**
	 * Estrae dalla disequazione l'operatore booleano di controllo.
	 * 
	 * @param p_stringa		stringa contenente la disequazione.
	 * @return l'operatore trovato, oppure null se assente
	 */
	private String estraiOperatore(String p_stringa) {
		// Two-character operators are tested before their one-character prefixes, and "=" is
		// tested last. Otherwise "<=" would be read as "<", and ">=" as ">" or "=".
		if (p_stringa.indexOf(OPERATORE_BOOLEAN_MINORE_UGUALE) !=-1) {
			return OPERATORE_BOOLEAN_MINORE_UGUALE;
		}
		else if (p_stringa.indexOf(OPERATORE_BOOLEAN_MINORE) !=-1) {
			return OPERATORE_BOOLEAN_MINORE;
		}
		else if (p_stringa.indexOf(OPERATORE_BOOLEAN_MAGGIORE_UGUALE) !=-1) {
			return OPERATORE_BOOLEAN_MAGGIORE_UGUALE;
		}
		else if (p_stringa.indexOf(OPERATORE_BOOLEAN_MAGGIORE) !=-1) {
			return OPERATORE_BOOLEAN_MAGGIORE;
		}
		else if (p_stringa.indexOf(OPERATORE_BOOLEAN_DIVERSO) !=-1) {
			// "!=" is extracted, but verificaDisequazione has no branch for it, so it ends in the
			// "Operatore booleano non gestito" exception.
			return OPERATORE_BOOLEAN_DIVERSO;
		}
		else if (p_stringa.indexOf(OPERATORE_BOOLEAN_UGUALE) !=-1) {
			return OPERATORE_BOOLEAN_UGUALE;
		}
		else {
			return null;
		}
	}
	
	private Double convertiValoreInDouble(Object p_object) throws ParserMatematicoException {
		// Alias values must be Double or numeric String. Integer, Long and other types are
		// rejected here, even though they are numeric.
		if (p_object instanceof Double) {
			return (Double)p_object;
		}
		else if(p_object instanceof String) {
			return Double.parseDouble((String) p_object);
		}
		else {
			throw new ParserMatematicoException("Conversione non gestita per " + p_object);
		}
	}

	/**
	 * Crea un messaggio di errore nel caso di incongruenza di parentesi.
	 *  
	 * @param espressione
	 * @param listaParentesiAperte
	 * @param listaParentesiChiuse
	 * @return
	 */
	private String creaLog(String espressione, List<Integer> listaParentesiAperte, List<Integer> listaParentesiChiuse) {
		//identifica le parentesi
		StringBuilder sbMsg = new StringBuilder();
		sbMsg.append("Incongruenza tra le parentesi aperte e chiuse.\r\n");
		sbMsg.append("Espressione=");
		sbMsg.append(espressione);
		sbMsg.append("\r\n");
		sbMsg.append("Indici parentesi aperte:");
		for (Integer indexAperte : listaParentesiAperte) {
			sbMsg.append(" ");
			sbMsg.append(indexAperte);
		}
		sbMsg.append("\r\n");
		sbMsg.append("Indici parentesi chiuse:");
		for (Integer indexChiuse : listaParentesiChiuse) {
			sbMsg.append(" ");
			sbMsg.append(indexChiuse);
		}
		
		return sbMsg.toString();
	}
	

}
