package zallavo.IDPC.v1.pdf.stampasdsxml.common;

import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Rectangle;

import zallavo.IDPC.v1.pdf.stampasdsxml.StampaSdsSvc;

import java.awt.Color;

/**
 * These are stateless lookups from a CLASSI_STILE value to the font, wrapping, alignment, padding,
 * colours and borders of a PDF cell. Every lookup returns its default for null, and for classes it
 * does not list.
 */
public class GestioneStyleClass {
	/**
	 * This is the shared background of all the esito title and data cells in getCellColor.
	 */
	public static final Color AZZURRO_CHIARO = new Color(0xD8EFF5);

	/**
	 * Restituisce il font associato alla classe di stile della cella relativa al
	 * testo specificato.
	 * 
	 * @param classeCella
	 * @return
	 */
	public static Font getLabelFont(CLASSI_STILE classeCella) {
		// The family, size and style each come from their own lookup, and each lookup handles null
		// with its own default.
		Font font = new Font(getLabelFontName(classeCella), getLabelFontSize(classeCella),
				getLabelFontStyle(classeCella));
		return font;
	}

	/**
	 * Restituisce il nome del font associato alla classe di stile della cella
	 * relativa al testo specificato
	 * 
	 * @param classeCella
	 * @return
	 */
	public static int getLabelFontName(CLASSI_STILE classeCella) {
		// The value is passed as the font family in getLabelFont. Every class, and null, gets the
		// same one, so only size and style set the classes apart.
		int ret = Font.BOLD;

		// se l'oggetto passato è nullo, restituisce il valore di default
		if (classeCella == null) {
			return ret;
		}

		switch (classeCella) {
		case CLASSE_NOME_MODELLO_PRINCIPALE:
			// font
			ret = Font.BOLD;
			break;

			// TITOLO PRINCIPALE
		case CLASSE_NOME_STUDIO_PRINCIPALE:
			// font
			ret = Font.BOLD;
			break;

		default:
			ret = Font.BOLD;
			break;
		}

		return ret;
	}

	/**
	 * Restituisce l'altezza del font associato alla classe di stile della cella
	 * relativa al testo specificato
	 * 
	 * @param classeCella
	 * @return
	 */
	public static int getLabelFontSize(CLASSI_STILE classeCella) {
		int ret = 10;

		// se l'oggetto passato è nullo, restituisce il valore di default
		if (classeCella == null) {
			return ret;
		}

		switch (classeCella) {
		case CLASSE_NOME_MODELLO_PRINCIPALE:
			// font
			ret = 20;
			break;

			// TITOLO PRINCIPALE
		case CLASSE_NOME_STUDIO_PRINCIPALE:
			// font
			ret = 20;
			break;

		case CLASSE_NOME_QUADRO:
			// font
			ret = 11;
			break;

		case CLASSE_DESCRIZIONE_QUADRO:
			// font
			ret = 6;
			break;

		case CLASSE_TITOLO_SEZIONE:
			// font
			ret = 8;
			break;

		case CLASSE_TITOLO_COLONNA:
			// font
			ret = 6;
			break;

		case CLASSE_CODICE_RIGO:
			// font
			ret = 8;
			break;

		case CLASSE_DICITURA_RIGO:
			// font
			ret = 8;
			break;

		case CLASSE_CHECKBOX:
			// font
			ret = 8;
			break;

		case CLASSE_COMBOBOX:
			// font
			ret = 8;
			break;

		case CLASSE_TEXTFIELD_3:
			// font
			ret = 8;
			break;

		case CLASSE_TEXTFIELD_5:
			// font
			ret = 8;
			break;

		case CLASSE_TEXTFIELD_6:
			// font
			ret = 8;
			break;

		case CLASSE_TEXTFIELD_11_VALUTA:
			// font
			ret = 8;
			break;

		case CLASSE_TEXTFIELD_30:
			// font
			ret = 8;
			break;

		case CLASSE_TEXTFIELD_60:
			// font
			ret = 8;
			break;

		case CLASSE_TEXTFIELD_DECIMALE:
			// font
			ret = 8;
			break;

		// This is the smallest size in the table. Null and unlisted classes fall back to 10.
		case CLASSE_UNITA:
			// font
			ret = 4;
			break;

		case CLASSE_UNITA_PERCENTO:
			// font
			ret = 6;
			break;

		case CLASSE_UNITA_IMPORTO:
			// font
			ret = 8;
			break;

			// stili creati per la stampa del contenuto pdf sds
		case CLASSE_CELLA_COPERTINA:
			// font
			ret = 10;
			break;

		case CLASSE_TITOLO_SEZIONE_ESITO:
		case CLASSE_TITOLO_SEZIONE_ESITO_W:
		case CLASSE_CELLA_DATO_ESITO:
		case CLASSE_CELLA_TITOLO_ESITO_ALL_DX:
		case CLASSE_CELLA_TITOLO_ESITO_ALL_SX:
		case CLASSE_CELLA_TITOLO_ESITO_BOLD_ALL_CENTRO:
		case CLASSE_CELLA_DATO_ESITO_ALL_DX:
		case CLASSE_CELLA_DATO_ESITO_ALL_SX:
		case CLASSE_CELLA_DATO_ESITO_CENTRATO_H:
		case CLASSE_CELLA_DATO_ESITO_BOLD:
		case CLASSE_CELLA_DATO_ESITO_BOLD_CENTRATO_V:
		case CLASSE_CELLA_DATO_ESITO_BOLD_CENTRATO_H:
			// font
			ret = 8;
			break;

		default:
			ret = 10;
			break;
		}

		return ret;
	}

	/**
	 * Restituisce lo stile del font associato alla classe di stile della cella
	 * relativa al testo specificato
	 * 
	 * @param classeCella
	 * @return
	 */
	public static int getLabelFontStyle(CLASSI_STILE classeCella) {
		int ret = Font.NORMAL;

		// se l'oggetto passato è nullo, restituisce il valore di default
		if (classeCella == null) {
			return ret;
		}

		switch (classeCella) {
		// The main model name is normal at size 20, while the main study title at the same size is
		// bold.
		case CLASSE_NOME_MODELLO_PRINCIPALE:
			// font
			ret = Font.NORMAL;
			break;

			// TITOLO PRINCIPALE
		case CLASSE_NOME_STUDIO_PRINCIPALE:
			// font
			ret = Font.BOLD;
			break;

		case CLASSE_NOME_QUADRO:
			// font
			ret = Font.BOLD;
			break;

		case CLASSE_TITOLO_SEZIONE:
			// font
			ret = Font.BOLD;
			break;

		case CLASSE_CODICE_RIGO:
			// font
			ret = Font.BOLD;
			break;

		case CLASSE_TITOLO_SEZIONE_ESITO:
		case CLASSE_TITOLO_SEZIONE_ESITO_W:
		case CLASSE_CELLA_TITOLO_ESITO_BOLD_ALL_CENTRO:
		case CLASSE_CELLA_DATO_ESITO_BOLD:
		case CLASSE_CELLA_DATO_ESITO_BOLD_CENTRATO_V:
		case CLASSE_CELLA_DATO_ESITO_BOLD_CENTRATO_H:
			// font
			ret = Font.BOLD;
			break;

		default:
			ret = Font.NORMAL;
			break;
		}

		return ret;
	}

	/**
	 * Restituisce true se il testo interno alle celle con questa classe di stile,
	 * deve andare a capo. Nelle celle di input la formattazione così di default
	 * 
	 * @param classeCella
	 * @return
	 */
	public static boolean getWrapping(CLASSI_STILE classeCella) {
		boolean wrapping = false;

		// se l'oggetto passato è nullo, restituisce il valore di default
		if (classeCella == null) {
			return wrapping;
		}

		// CLASSE_TEXTAREA is not listed, so it does not wrap.
		switch (classeCella) {

		case CLASSE_CODICE_RIGO:
			wrapping = true;
			break;

		case CLASSE_TEXTFIELD_3:
			wrapping = true;
			break;

		case CLASSE_TEXTFIELD_5:
			wrapping = true;
			break;

		case CLASSE_TEXTFIELD_6:
			wrapping = true;
			break;

		case CLASSE_TEXTFIELD_11_VALUTA:
			wrapping = true;

			break;

		case CLASSE_TEXTFIELD_30:
			wrapping = true;

			break;

		case CLASSE_TEXTFIELD_60:
			wrapping = true;

			break;

		case CLASSE_TEXTFIELD_DECIMALE:
			wrapping = true;

			break;

		default:
			break;
		}

		return wrapping;
	}

	/**
	 * Restituisce l'allineamento orizzontale del testo interno alle celle con
	 * questa classe di stile. Nelle celle di input la formattazione così di default
	 * 
	 * @param classeCella
	 * @return
	 */
	public static int getHAlign(CLASSI_STILE classeCella) {
		int align = Element.ALIGN_LEFT;

		// se l'oggetto passato è nullo, restituisce il valore di default
		if (classeCella == null) {
			return align;
		}

		switch (classeCella) {

		case CLASSE_TITOLO_COLONNA:
			align = Element.ALIGN_CENTER;
			break;

		case CLASSE_CELLA_TITOLO_ESITO_BOLD_ALL_CENTRO:
		case CLASSE_CELLA_DATO_ESITO_CENTRATO_H:
			align = Element.ALIGN_CENTER;
			break;

		case CLASSE_CELLA_TITOLO_ESITO_ALL_DX:
		case CLASSE_CELLA_DATO_ESITO_ALL_DX:
		case CLASSE_CHECKBOX:
		case CLASSE_COMBOBOX:
		case CLASSE_TEXTFIELD_3:
		case CLASSE_TEXTFIELD_5:
		case CLASSE_TEXTFIELD_6:
		case CLASSE_TEXTFIELD_11_VALUTA:
		case CLASSE_TEXTFIELD_DECIMALE:
			align = Element.ALIGN_RIGHT;
			break;

		case CLASSE_TEXTFIELD_30:
		case CLASSE_TEXTFIELD_60:
			align = Element.ALIGN_RIGHT;

			break;

		case CLASSE_ALLINEAMENTO_DESTRA:
			// formattazione specificatamente utilizzabile attraverso lo style_class
			align = Element.ALIGN_RIGHT;
			break;

		// These give the same result as the default and are listed only to make the choice
		// explicit.
		case CLASSE_ALLINEAMENTO_SINISTRA:
		case CLASSE_CELLA_TITOLO_ESITO_ALL_SX:
		case CLASSE_CELLA_DATO_ESITO_ALL_SX:
			// formattazione specificatamente utilizzabile attraverso lo style_class
			align = Element.ALIGN_LEFT;
			break;

		default:
			break;
		}

		return align;
	}

	/**
	 * Restituisce l'allineamento verticale del testo interno alle celle con
	 * questa classe di stile. Nelle celle di input la formattazione così di default
	 * 
	 * @param classeCella
	 * @return
	 */
	public static int getVAlign(CLASSI_STILE classeCella) {
		// Null and every class not listed below return 0, not one of the Element vertical
		// constants.
		int align = 0;

		// se l'oggetto passato è nullo, restituisce il valore di default
		if (classeCella == null) {
			return align;
		}

		switch (classeCella) {

		case CLASSE_CELLA_DATO_ESITO_BOLD_CENTRATO_V:
		case CLASSE_CELLA_DATO_ESITO_BOLD_CENTRATO_H:
			align = Element.ALIGN_MIDDLE;
			break;

		case CLASSE_CHECKBOX:
		case CLASSE_COMBOBOX:
		case CLASSE_TEXTFIELD_3:
		case CLASSE_TEXTFIELD_11_VALUTA:
		case CLASSE_TEXTAREA:
		case CLASSE_TEXTFIELD_DECIMALE:
		case CLASSE_UNITA:
		case CLASSE_UNITA_PERCENTO:
		case CLASSE_UNITA_IMPORTO:
			align = Element.ALIGN_BOTTOM;
			break;

		default:
			break;
		}

		return align;
	}

	/**
	 * Elabora il testo perchè sia rappresentabile correttamente da PDF
	 * 
	 * @param classeCella
	 * @return
	 */
	public static String formattaTesto(CLASSI_STILE classeCella, String testo) {
		// Only the classes given a lenght below are padded. A null class or any other class
		// returns testo as it is, null included.
		int lenght = -1;

		// se l'oggetto passato è nullo, restituisce il valore di default
		if (classeCella == null) {
			return testo;
		}

		switch (classeCella) {

		case CLASSE_CHECKBOX:
		case CLASSE_COMBOBOX:
			lenght = 1;
			break;

		case CLASSE_TEXTFIELD_3:
		case CLASSE_TEXTFIELD_5:
		case CLASSE_TEXTFIELD_6:
			lenght = 6;
			break;

		case CLASSE_TEXTFIELD_11_VALUTA:
			// The target is one more than the number in the class name, so CLASSE_TEXTFIELD_60
			// pads up to 61.
			lenght = 11 + 1;

			break;

		case CLASSE_TEXTFIELD_30:
			lenght = 30 + 1;

			break;

		case CLASSE_TEXTFIELD_60:
			lenght = 60 + 1;

			break;

		case CLASSE_TEXTFIELD_DECIMALE:
			lenght = 3;

			break;

		default:
			return testo;
		}

		// For the padded classes testo must not be null, because testo.length() is read in the
		// loop condition.
		StringBuilder sbTesto = new StringBuilder();
		sbTesto.append(testo);
		// Two spaces are prepended for each character testo is short of lenght, so the result
		// grows by twice the gap. For CLASSE_TEXTFIELD_3 and "12", lenght is 6, the loop runs 4
		// times and 8 spaces are added, giving 10 characters. Text already at or over lenght is
		// returned unchanged and never cut.
		for (int i = 0; i < (lenght - testo.length()); i++) {
			sbTesto.insert(0, "  ");
		}

		return sbTesto.toString();
	}

	/**
	 * Restituisce il colore di background dei chunk interni alle celle con questa
	 * classe di stile.
	 * 
	 * @param classeCella
	 * @return
	 */
	public static Color getChunkBGColor(CLASSI_STILE classeCella) {
		// This is the background of the text chunk inside the cell, which is separate from
		// getCellColor. Null means no chunk background.
		Color bgColor = null;

		// se l'oggetto passato è nullo, restituisce il valore di default
		if (classeCella == null) {
			return bgColor;
		}

		switch (classeCella) {

		case CLASSE_CHECKBOX:
		case CLASSE_COMBOBOX:
		case CLASSE_TEXTFIELD_3:
		case CLASSE_TEXTFIELD_5:
		case CLASSE_TEXTFIELD_6:
		case CLASSE_TEXTFIELD_11_VALUTA:
		case CLASSE_TEXTFIELD_30:
		case CLASSE_TEXTFIELD_60:
		case CLASSE_TEXTFIELD_DECIMALE:
			bgColor = Color.white;
			break;

		default:
			break;
		}

		return bgColor;
	}

	/**
	 * Restituisce lo sfondo delle celle con questa classe di stile.
	 * 
	 * @param classeCella
	 * @return
	 */
	public static Color getCellColor(CLASSI_STILE classeCella) {
		// Null means the cell keeps no background of its own.
		Color bgColor = null;

		// se l'oggetto passato è nullo, restituisce il valore di default
		if (classeCella == null) {
			return bgColor;
		}

		switch (classeCella) {

		case CLASSE_TEXTAREA:
			bgColor = Color.white;
			break;

		case CLASSE_TITOLO_SEZIONE_ESITO:
			bgColor = Color.orange;
			break;

		case CLASSE_TITOLO_SEZIONE_ESITO_W:
			bgColor = Color.green;
			break;

		case CLASSE_CELLA_DATO_ESITO:
		case CLASSE_CELLA_TITOLO_ESITO_ALL_DX:
		case CLASSE_CELLA_TITOLO_ESITO_ALL_SX:
		case CLASSE_CELLA_TITOLO_ESITO_BOLD_ALL_CENTRO:
		case CLASSE_CELLA_DATO_ESITO_ALL_DX:
		case CLASSE_CELLA_DATO_ESITO_ALL_SX:
		case CLASSE_CELLA_DATO_ESITO_CENTRATO_H:
		case CLASSE_CELLA_DATO_ESITO_BOLD:
		case CLASSE_CELLA_DATO_ESITO_BOLD_CENTRATO_V:
		case CLASSE_CELLA_DATO_ESITO_BOLD_CENTRATO_H:
			bgColor = AZZURRO_CHIARO;
			break;

		default:
			break;
		}

		return bgColor;
	}

	/**
	 * Restituisce la larghezza in % delle tabelle contenute nelle celle con questa
	 * classe di stile.
	 * 
	 * @return
	 */
	public static float getTablesWidthPercentage() {
		// This is the same for every style class and takes no argument.
		return 100;
	}

	/**
	 * Restituisce lo spessore di default dei bordi delle celle nella tabella
	 * contenitore.
	 * 
	 * @return
	 */
	public static int getDefaultCellBorder() {
		// The static flag is read on each call, so changing it affects only cells built
		// afterwards. Borders are 1 when it is set and Rectangle.NO_BORDER otherwise.
		if (StampaSdsSvc.stampaBordo) {
			return 1;
		} else {
			return Rectangle.NO_BORDER;
		}
	}

	/**
	 * Restituisce lo spessore dei bordi delle celle nella tabella contenitore.
	 * 
	 * @param classeCella
	 * @return
	 */
	public static int getCellBorder(CLASSI_STILE classeCella) {
		// This ignores StampaSdsSvc.stampaBordo. Only the two esito section titles get a border of
		// 1.
		int border = Rectangle.NO_BORDER;

		// se l'oggetto passato è nullo, restituisce il valore di default
		if (classeCella == null) {
			return border;
		}

		switch (classeCella) {

		case CLASSE_TITOLO_SEZIONE_ESITO:
		case CLASSE_TITOLO_SEZIONE_ESITO_W:
			border = 1;
			break;

		default:
			break;
		}

		return border;
	}

}
