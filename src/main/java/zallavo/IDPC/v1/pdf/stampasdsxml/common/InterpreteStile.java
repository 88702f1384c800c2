package zallavo.IDPC.v1.pdf.stampasdsxml.common;

import zallavo.IDTE.studi.libreria.xml.modello.v1.CheckboxType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ComboboxType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.TagType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.TextareaType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.TextfieldType;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Oggetto utilizzato per interpretare le style_class  indicate nel modello. Serve
 * per stabilire quale stile associare alle celle contenute nelle tabelle di ogni quadro.
 */
public class InterpreteStile {

	// tipi delle celle
	enum TIPI {

		textfield, combobox, checkbox ;

	}

	/**
	 * Restituisce da una style class il relativo costante definito come stile..
	 * Tutte le possibili style_class dovrebbero appartenere a questa lista. Se non avviene, viene
	 * impostato unos style di default ma viene poi stampato a video una anomalia
	 * 
	 * @param styleClass
	 * @return
	 */
	protected static CLASSI_STILE getClasseStileDaStyleClass(String styleClass) {
		CLASSI_STILE classeStile = null ;
		
		// costanti per definire le styleClass:
		String style_titolopannello = "titolopannello" ;
		String style_titolo = "titolo" ;
		String style_titolosezione = "titolosezione" ;
		String style_titolocolonna = "titolocolonna" ;
		String style_titolo2colonna = "titolo2Colonne" ;
		String style_titolo2_5colonna = "titolo2_5Colonne" ;
		String style_titolo3colonna = "titolo3Colonne" ;
		String style_titolo4colonna = "titolo4Colonne" ;
		String style_titolo5colonna = "titolo5Colonne" ;
		String style_titolo6colonna = "titolo6Colonne" ;
		String style_titolo7colonna = "titolo7Colonne" ;
		String style_titolo8colonna = "titolo8Colonne" ;
		String style_titolo9colonna = "titolo9Colonne" ;
		String style_titolo10colonna = "titolo10Colonne" ;
		String style_codice = "codice" ;
		String style_dicitura = "dicitura" ;

		String style_posizionecentro = "posizionecentro" ;
		String style_percentuale = "percentuale" ;
		String style_sottotitolo = "sottotitolo" ;
		String style_a_destra = "a_destra" ;
		String style_a_sinistra = "a_sinistra" ;
		String style_centrato_oriz = "centrato_oriz" ;
		String style_unitaDiMisura = "unitaDiMisura" ;
		String style_dicituraEsito = "dicituraEsito" ;

		// faccio il parse (solo se sono definite le stylesClass)
		if (styleClass==null || styleClass.trim().equals("")) {
			return CLASSI_STILE.CLASSE_UNITA ;
		}else {

			if (styleClass.equalsIgnoreCase(style_titolopannello)) {
				classeStile = CLASSI_STILE.CLASSE_NOME_QUADRO ;
			}else if (styleClass.equalsIgnoreCase(style_titolo) ||
					styleClass.equalsIgnoreCase(style_titolosezione)){
				classeStile = CLASSI_STILE.CLASSE_TITOLO_SEZIONE ;
			}else if (styleClass.equalsIgnoreCase(style_titolocolonna) ||
					styleClass.equalsIgnoreCase(style_titolo2colonna) ||
					styleClass.equalsIgnoreCase(style_titolo2_5colonna) ||
					styleClass.equalsIgnoreCase(style_titolo3colonna) ||
					styleClass.equalsIgnoreCase(style_titolo4colonna) ||
					styleClass.equalsIgnoreCase(style_titolo5colonna) ||
					styleClass.equalsIgnoreCase(style_titolo6colonna) ||
					styleClass.equalsIgnoreCase(style_titolo7colonna) ||
					styleClass.equalsIgnoreCase(style_titolo8colonna) ||
					styleClass.equalsIgnoreCase(style_titolo9colonna) ||
					styleClass.equalsIgnoreCase(style_titolo10colonna) ){
				classeStile = CLASSI_STILE.CLASSE_TITOLO_COLONNA ;
			}else if (styleClass.equalsIgnoreCase(style_codice)){
				classeStile = CLASSI_STILE.CLASSE_CODICE_RIGO ;
			}else if (styleClass.equalsIgnoreCase(style_dicitura)){
				classeStile = CLASSI_STILE.CLASSE_DICITURA_RIGO ;
			}else if (styleClass.equalsIgnoreCase(style_posizionecentro)){
				classeStile = CLASSI_STILE.CLASSE_TITOLO_COLONNA ;
			}else if (styleClass.equalsIgnoreCase(style_percentuale)){
				classeStile = CLASSI_STILE.CLASSE_UNITA_PERCENTO ;
			}else if (styleClass.equalsIgnoreCase(style_sottotitolo)){
				classeStile = CLASSI_STILE.CLASSE_TITOLO_SEZIONE ;
			}else if (styleClass.equalsIgnoreCase(style_a_destra)){
				classeStile = CLASSI_STILE.CLASSE_ALLINEAMENTO_DESTRA ;
			}else if (styleClass.equalsIgnoreCase(style_a_sinistra)){
				classeStile = CLASSI_STILE.CLASSE_ALLINEAMENTO_SINISTRA ;
			}else if (styleClass.equalsIgnoreCase(style_centrato_oriz)){
				classeStile = CLASSI_STILE.CLASSE_TITOLO_COLONNA ;
			}else if (styleClass.equals(style_unitaDiMisura)) {
				classeStile = CLASSI_STILE.CLASSE_UNITA ;
			}else if (styleClass.equals(style_dicituraEsito)) {
				classeStile = CLASSI_STILE.CLASSE_CELLA_DATO_ESITO ;
			}else{
				// la style class indicata non ha una costante predefinita
				StringBuilder sb=new StringBuilder() ;
				sb.append("CreatoreCelle.InterpreteStile.getClasseStileDaStyleClass: non \ufffd stato gestito lo style") ;
				sb.append(" (") ;
				sb.append(styleClass) ;
				sb.append(")") ;
				sb.append(" . verrà impostato uno style di default") ;
				System.out.println(sb.toString()); 
				classeStile = CLASSI_STILE.CLASSE_DICITURA_RIGO ;
			}

		}

		return classeStile ;
	}

	/**
	 * Restituisce il tipo di cella da associare al tag indicato.
	 * 
	 * @param tag
	 * @return
	 */
	protected static CLASSI_STILE getClasseStileDaType(TagType tag) {
		// si cercano i diversi tipi. Ogni tipo sotto a un sottotipo identificato dalla lunghezza
		String modelType_Decimale = "Decimale" ;
		String modelType_importo = "importo" ;
		String modelType_CodiceFiscale = "CodiceFiscale" ;
		String modelType_Provincia = "Provincia" ;

		String modelType_ = "" ;

		if (((TagType)tag) instanceof TextfieldType) {

			ModelType model = ((TextfieldType)tag).getModel() ;

			// un model nullo solleva una NullPointerException
			model.equals(null) ;

			if (((ModelType)model).getFormato().equalsIgnoreCase(modelType_Decimale)) {
				return CLASSI_STILE.CLASSE_TEXTFIELD_DECIMALE ;
			}else {
				// dalla lunghezza risale allo stile da applicare
				int lunghezza = -1 ;
				
				// casi particolari. Alcuni modelli sono una stringa ma non hanno lunghezza associata
				Integer lunghezzaModel = ((ModelType)model).getLunghezza();
				if (lunghezzaModel == null) {
				 
					String formato = ((ModelType)model).getFormato() ;
 
					if (formato.equalsIgnoreCase(modelType_importo)) {
						return CLASSI_STILE.CLASSE_TEXTFIELD_11_VALUTA ;
					}else if (formato.equalsIgnoreCase(modelType_CodiceFiscale)) {
						return CLASSI_STILE.CLASSE_TEXTFIELD_30 ;
					}else if (formato.equalsIgnoreCase(modelType_Provincia)) {
						return CLASSI_STILE.CLASSE_TEXTFIELD_3 ;
					}else{
						return CLASSI_STILE.CLASSE_TEXTFIELD_11_VALUTA ;
					}

				}else{	

					lunghezza = lunghezzaModel ;

					// a seconda della lunghezza, verra' restituito lo stile:						
					switch (lunghezza) {
					case 1:
					case 2:
					case 3:
						return CLASSI_STILE.CLASSE_TEXTFIELD_3 ;

					case 4:
					case 5:
					case 6:
						return CLASSI_STILE.CLASSE_TEXTFIELD_6 ;

					case 0:
					case 11:
					case 16:
						return CLASSI_STILE.CLASSE_TEXTFIELD_11_VALUTA ;

					case 30:
						return CLASSI_STILE.CLASSE_TEXTFIELD_30 ;

					case 60:
						return CLASSI_STILE.CLASSE_TEXTFIELD_60;

					default:
						// lunghezza non gestita: si ricade nello style di default
						break;
					}

				}

			}

			
		}else if (((TagType)tag) instanceof ComboboxType) {
			return CLASSI_STILE.CLASSE_COMBOBOX ;
		}else if (((TagType)tag) instanceof CheckboxType) {
			return CLASSI_STILE.CLASSE_CHECKBOX ;
		}else if (((TagType)tag) instanceof TextareaType) {
			return CLASSI_STILE.CLASSE_TEXTAREA ;
		}

		StringBuilder sb=new StringBuilder() ;
		sb.append("InterpreteStile.getClasseStileDaType: non \ufffd stato gestito il tipo") ;
		sb.append(" (") ;
		sb.append((tag)) ;
		sb.append(")") ;
		sb.append(" . verrà impostato uno style di default") ;
		System.out.println(sb.toString());
		return CLASSI_STILE.CLASSE_TEXTFIELD_6 ;
	}
	
	/**
	 * Restituisce un vector con le parole come elemento. Usato principalmente per le style class multiple. Le classi di stili 
	 *  sono inserite in una unica stringa separate da ";"
	 * 
	 * @param styleClass
	 * @return
	 */
	protected Vector<String> parserStyleClassMultiplo(String styleClass){
		Vector<String> v=new Vector<String>() ;

		if (styleClass != null) {
			StringTokenizer st = new StringTokenizer(styleClass, ";");
			while(st.hasMoreTokens()) {
				v.addElement(st.nextToken()) ;
			}
			
			return v ;
		}

		return v ;
	}
	
}
