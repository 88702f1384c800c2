/*
 * Builds the alert shown when an economic-normality indicator on negative components (IndiceNE) is
 * flagged as not coherent. The alert has two parts: an HTML table stored in the dettagli map under
 * "CompNegative", and a one-line summary set on the form's error label, with the matching error
 * button made visible. impostaAlert reads the study code from the Esito's Calcolo. The code picks
 * the wording, decides whether rows (C), (D) and (E) come from the position Hashtable or from the
 * Calcolo's spese, and decides which coefficient and weight rows follow. The inner PESO class
 * turns per-study position fields into the expense percentage shown as row (G).
 */
package zallavo.IDPC.studi2016.esito.alerts;

import zallavo.IDPC.studi2016.modelSession.Esito;
import zallavo.IDPC.studi2016.viewWin.FrmEsito;
import zallavo.IDTE.studi2016.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2016.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IPesoSSN;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IPesoTotaleIncarichi;
import zallavo.IDTE.studi2016.motore.calcolo.normalita.IncCnCompNE;
import zallavo.IDTE.studi2016.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabiliprof.CalcoliQuadroG;

import java.text.NumberFormat;
import java.util.Hashtable;

import javax.swing.JButton;

/**
 * Has no fields, so each call to impostaAlert depends only on its arguments and one instance can
 * be reused.
 */
public class AlertIncCnCompNE {
	
	/**
	 * posizione holds the declared values read through CalcoliUtili. dettagli receives the HTML
	 * under "CompNegative". myMP must expose the negative-components label and a button map that
	 * has a JButton under that same key. Exceptions from the value reads propagate unchanged.
	 */
	public void impostaAlert (Hashtable posizione, IndiceNE indiceNE,
			FrmEsito myMP, Esito es, Hashtable dettagli, boolean isQuadroG) throws Exception {
		
		// When the indicator is coherent nothing is touched, so the label and button keep whatever
		// state they already had.
		if(!indiceNE.isCoerente()){

			// Setting a minimum of 4 fraction digits also raises the maximum to 4, so coefficients
			// always print with exactly four decimals. nf2 and numberFormat print two or three.
			NumberFormat nf4 = NumberFormat.getInstance();
			nf4.setMinimumFractionDigits(4);
			NumberFormat nf2 = NumberFormat.getInstance();
			nf2.setMinimumFractionDigits(2);
			Calcolo calcolo = es.getIstanzaCalcolo();
			String codiceStudio = calcolo.getCodiceStudio();
			// The wording switches from "costi" to "spese" when the data comes from quadro G.
			String speseOcosti = "detti costi ";
			if(isQuadroG)
				speseOcosti = "dette spese ";
			String dettaglio;
			String descrizioneDetteSpese = null;
			// WK23U gets the long description only when isQuadroG is true; otherwise it falls
			// through to the year checks.
			if(codiceStudio.equalsIgnoreCase("VK29U") ||
					codiceStudio.equalsIgnoreCase("WK01U") ||
					(codiceStudio.equalsIgnoreCase("WK23U") && isQuadroG) ||
					codiceStudio.equalsIgnoreCase("WK24U") ||
					codiceStudio.equalsIgnoreCase("WK25U") ||
					codiceStudio.equalsIgnoreCase("YK03U") ||
					codiceStudio.equalsIgnoreCase("YK04U") ||
					codiceStudio.equalsIgnoreCase("YK05U") ||
					codiceStudio.equalsIgnoreCase("WK06U") || 
					codiceStudio.equalsIgnoreCase("YK18U")){
				descrizioneDetteSpese = "(altre componenti negative" +
					"<br>al netto dei canoni di locazione finanziaria e non finanziaria)";
			} else if (CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2014)) {
				descrizioneDetteSpese = "(altre componenti negative)";			
			} else if (CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2015) ||
					   CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2016)) {
				descrizioneDetteSpese = "(altre componenti negative al netto dei canoni di locazione)";	
			} else {
				descrizioneDetteSpese = "(altre componenti negative al netto dei canoni di locazione)";			
			}
			
			NumberFormat numberFormat = NumberFormat.getInstance(); 
			numberFormat.setMinimumFractionDigits(2);
			// Overwritten before first use.
			double altreComponentiNegative = 0;
			
			String nomeIndicatore = indiceNE.getDescrizione();

			// Rows (A) and (B) compare the calculated indicator with its maximum threshold, both
			// printed as percentages. The table is left open so later branches can append rows.
			dettaglio = 
				"<html><body><p>È stato calcolato l'indicatore \"" + nomeIndicatore + "\", " +
					"che si è rilevato essere <br>" +
					"superiore ai valori normali riscontrabili per il modello organizzativo (cluster) " +
					"di appartenenza. La parte di " + speseOcosti+ descrizioneDetteSpese +
					"<br>eccedente rispetto al valore considerato normale viene " +
					"utilizzata ai fini dei compensi teorici di riferimento.</p><table style=\"width:900px;\">" +
					"<tr><td>- " + nomeIndicatore + " (valore calcolato)\t\t" +
					"</td><td>(A)\t\t</td><td> " + 
					numberFormat.format(indiceNE.getValoreCalcolato()) + 
					" %</td></tr>" +
					"<tr><td>- " + nomeIndicatore + " (soglia massima)\t\t\t" +
					"</td><td>(B)\t\t</td><td> " + 
					numberFormat.format(indiceNE.getSogliaRiferimento()) + 
					" %</td></tr>";
				

			altreComponentiNegative = CalcoliUtili.getAltreComponentiNegativeG(posizione);
			/** Codici Studio in cui nel calcolo delle spese eccedenti si sono dedotti i canoni leasing */
			if(CodiciStudio.CodiciStudioService.ricercaCodStudio(codiceStudio, CodiciStudio.CODICI_STUDIO_ALERT_2013_INCCNCOMPNE_AL_NETTO_DI)){
				double altreComponentiNegativeNette = altreComponentiNegative - 
					CalcoliUtili.getDoubleValue("G_CANONI_BENI_IMM", posizione) -
					CalcoliUtili.getDoubleValue("G_BENI_STRUM_MOB", posizione);
				dettaglio += 	
					"<tr><td>- Altre componenti negative al netto dei canoni di locazione (valore dichiarato)" +
					"\t\t\t\t\t\t\t\t\t</td><td>(C)\t\t</td><td>€ " +
					numberFormat.format(altreComponentiNegativeNette)+
					"</td></tr>" +
					"<tr><td>- Altre componenti negative al netto dei canoni di locazione (valore normale)" +
					"\t\t\t                    \t\t</td><td>(D)\t\t</td><td>€ " +
					numberFormat.format(indiceNE.getValoreNormale()) + 
					"</td></tr>" +
					"<tr><td>- Altre componenti negative al netto dei canoni di locazione (valore eccedente)" +
					"\t\t\t                \t\t\t</td><td>(E)=(C-D)\t</td><td>€ " +
					numberFormat.format(altreComponentiNegativeNette - indiceNE.getValoreNormale()) + 
					"</td></tr>";
			} else if(CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2014)){
				// 2014-evolved studies show the gross quadro G figure, with no leasing or rental
				// deduction.
				dettaglio += 	
					"<tr><td>- Altre componenti negative (valore dichiarato)" +
					"\t\t\t\t\t\t\t\t\t</td><td>(C)\t\t</td><td>€ " +
					numberFormat.format(altreComponentiNegative) + 
					"</td></tr>" +
					"<tr><td>- Altre componenti negative (valore normale)\t\t\t                    \t\t" +
					"</td><td>(D)\t\t</td><td>€ " +
					numberFormat.format(indiceNE.getValoreNormale()) + 
					"</td></tr>" +
					"<tr><td>- Altre componenti negative (valore eccedente)\t\t\t                \t\t\t" +
					"</td><td>(E)=(C-D)\t</td><td>€ " +
					numberFormat.format(altreComponentiNegative - indiceNE.getValoreNormale()) + 
					"</td></tr>";
			} else if(CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2015)){
				double altreComponentiNegativeNette = altreComponentiNegative - 
					CalcoliUtili.getDoubleValue("G_CANONI_BENI_IMM", posizione) -
					CalcoliUtili.getDoubleValue("G_BENI_STRUM_MOB", posizione);
				dettaglio += 	
					"<tr><td>- Altre componenti negative al netto dei canoni di locazione (valore dichiarato)" +
					"\t\t\t\t\t\t\t\t\t</td><td>(C)\t\t</td><td>€ " +
					numberFormat.format(altreComponentiNegativeNette)+
					"</td></tr>" +
					"<tr><td>- Altre componenti negative al netto dei canoni di locazione (valore normale)" +
					"\t\t\t                    \t\t</td><td>(D)\t\t</td><td>€ " +
					numberFormat.format(indiceNE.getValoreNormale()) + 
					"</td></tr>" +
					"<tr><td>- Altre componenti negative al netto dei canoni di locazione (valore eccedente)" +
					"\t\t\t                \t\t\t</td><td>(E)=(C-D)\t</td><td>€ " +
					numberFormat.format(altreComponentiNegativeNette - indiceNE.getValoreNormale()) + 
					"</td></tr>";
			}else if(CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2016)){
				// For 2016 the net figure comes from the Calcolo's spese, not from the position
				// table.
				double altreComponentiNegativeNette = calcolo.getSpese().
												getAltreComponentiNegativeNette();
				dettaglio += 	
					"<tr><td>- Altre componenti negative al netto dei canoni di locazione (valore dichiarato)" +
					"\t\t\t\t\t\t\t\t\t</td><td>(C)\t\t</td><td>€ " +
					numberFormat.format(altreComponentiNegativeNette)+
					"</td></tr>" +
					"<tr><td>- Altre componenti negative al netto dei canoni di locazione (valore normale)" +
					"\t\t\t                    \t\t</td><td>(D)\t\t</td><td>€ " +
					numberFormat.format(indiceNE.getValoreNormale()) + 
					"</td></tr>" +
					"<tr><td>- Altre componenti negative al netto dei canoni di locazione (valore eccedente)" +
					"\t\t\t                \t\t\t</td><td>(E)=(C-D)\t</td><td>€ " +
					numberFormat.format(altreComponentiNegativeNette - indiceNE.getValoreNormale()) + 
					"</td></tr>";
			}
			
			
			// Applies to codes in the COEFF_PRIV_A list or any Calcolo implementing IPesoSSN. Rows
			// F, G and H are written here and the closing table, body and html tags are appended.
			if(CodiciStudio.CodiciStudioService.ricercaCodStudio(codiceStudio, CodiciStudio.CODICI_STUDIO_ALERT_2013_INCCNCOMPNE_COEFF_PRIV_A) || 
					calcolo instanceof IPesoSSN){
				dettaglio +=
					"<tr><td> - Coefficiente di determinazione dell'incidenza delle prestazioni effettuate non in regime di accreditamento/convenzione con il Servizio Sanitario Nazionale </td><td>(F)\t\t</td><td>" +
					numberFormat.format(((IncCnCompNE)indiceNE).getCoeffPRIV()) +
					"</td></tr>";
				dettaglio +=
					"<tr><td>- Coefficiente di determinazione del maggior compenso           \t\t\t\t\t \t" +
					"</td><td>(G)\t\t</td><td>  " +
					nf4.format(indiceNE.getCoeff()) + 
					"</td></tr>";
				dettaglio += 
					"<tr><td>- Maggiori compensi da normalità economica</td><td>(H)=(E*F*G)\t</td><td>€ " +
					numberFormat.format(indiceNE.getMaggiorRicavo()) + 
					"</td></tr></table></body></html>";
			} else {
				// Without the SSN coefficient, the maggior-compenso coefficient becomes row (F)
				// and the table stays open for the weight rows.
				dettaglio +=
					"<tr><td>- Coefficiente di determinazione del maggior compenso           \t\t\t\t\t \t" +
					"</td><td>(F)\t\t</td><td>  " +
					nf4.format(indiceNE.getCoeff()) + 
					"</td></tr>";
			}
			
			// The code-list check takes precedence over the IPesoTotaleIncarichi check, and the
			// final else closes the table for everything else.
			if(CodiciStudio.CodiciStudioService.ricercaCodStudio(codiceStudio, CodiciStudio.CODICI_STUDIO_ALERT_2013_INCCNCOMPNE_PESO)){
				// PESO is a stateless inner class, so a fresh instance per call is enough.
				PESO myPESO = new PESO();
				double PESO1 = myPESO.getPESO(codiceStudio, posizione);
				dettaglio +=
					"<tr><td>- Percentuale delle spese utilizzate per la stima dei compensi" +
					"\t\t\t\t\t\t\t\t\t</td><td>(G)\t</td><td>  " +
					nf2.format(PESO1) + " %"+	
				"</td></tr>" +
				"<tr><td>- Maggiori compensi da normalità economica\t\t\t            " +
					"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t</td><td>(H)=(E*F*G)\t</td><td>€ " +
					numberFormat.format(indiceNE.getMaggiorRicavo()) + 
					"</td></tr></table></body></html>";
			} else if(calcolo instanceof IPesoTotaleIncarichi){
				// Here the weight comes straight from the Calcolo instead of from position fields.
				double PESO1 = ((IPesoTotaleIncarichi)calcolo).getPesoTotaleIncarichi();
				dettaglio +=
					"<tr><td>- Percentuale delle spese utilizzate per la stima dei compensi" +
					"\t\t\t\t\t\t\t\t\t</td><td>(G)\t</td><td>  " +
					nf2.format(PESO1) + " %"+	
				"</td></tr>" +
				"<tr><td>- Maggiori compensi da normalità economica\t\t\t            " +
					"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t</td><td>(H)=(E*F*G)\t</td><td>€ " +
					numberFormat.format(indiceNE.getMaggiorRicavo()) + 
					"</td></tr></table></body></html>";
			} else {
				// With no weight row, the final amount is labelled (G)=(E*F).
				dettaglio += 
					"<tr><td>- Maggiori compensi da normalità economica\t\t\t            " +
					"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t</td><td>(G)=(E*F)\t</td><td>€ " +
					numberFormat.format(indiceNE.getMaggiorRicavo()) + 
					"</td></tr></table></body></html>";	
			}
			

			// Hashtable.put replaces any earlier detail stored under the same key.
			dettagli.put("CompNegative", dettaglio);
			
			
			myMP.getJLabelCompNegativeError().setVisible(true);
			
			// Stays 0 for studies that match none of the year checks, including codes found only
			// in the net-value list.
			double componentiNegativeAlNetto = 0;
			if(CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2014)){ 
				componentiNegativeAlNetto = CalcoliUtili.getAltreComponentiNegativeG(
							posizione) - indiceNE.getValoreNormale();
			} else if(CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2015)){
				CalcoliQuadroG formuleG = new CalcoliQuadroG(posizione);
				// A negative net figure is clamped to 0 before the normal value is subtracted.
				// Example: net -500 with normal 1,000 gives -1,000 rather than -1,500.
				componentiNegativeAlNetto = Math.max(formuleG.getAltreComponentiNegativeNette(posizione), 0.0) - indiceNE.getValoreNormale();
			} else if(CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2016)){ 
				componentiNegativeAlNetto = calcolo.getSpese().
					getAltreComponentiNegativeNette() - indiceNE.getValoreNormale();
			}
			
			// The summary reuses the dettaglio variable. The HTML version is already stored in
			// dettagli, so overwriting it here is harmless.
			dettaglio = "Le altre componenti negative sono al di sopra del valore di normalità per € " + 
				numberFormat.format(
						componentiNegativeAlNetto) + ".";
			String errTmp=MetodiUtili.spezzaStringaPerJLabel(dettaglio, 60);
			// After the text is set, the button stored under "CompNegative" is cast to JButton and
			// shown. A missing entry throws NullPointerException and a non-button entry throws
			// ClassCastException.
			myMP.getJLabelCompNegativeError().setText(errTmp);
			((JButton)myMP.getErrorButtonHash().get("CompNegative")).setVisible(true);
			
		}	
		
		
		
	}
	
	
	private class PESO {

		/**
		 * Dispatches on the study code, ignoring case. Any code not matched returns 0.
		 */
		public double getPESO(String codiceStudio, Hashtable posizione) throws Exception {
			double PESO1 = 0;
				if (codiceStudio.equalsIgnoreCase("WK02U")) {
					PESO1 = calcolaPesoWK02U(posizione);
				} else if (codiceStudio.equalsIgnoreCase("WK06U")) {
					PESO1 = calcolaPesoWK06U(posizione);
				}  else if (codiceStudio.equalsIgnoreCase("WK17U")) {
					PESO1 = calcolaPesoWK17U(posizione);
				} else if (codiceStudio.equalsIgnoreCase("WK01U")) {
					PESO1 = calcolaPesoWK01U(posizione);
				} else if (codiceStudio.equalsIgnoreCase("VK29U")) {
					PESO1 = calcolaPesoVK29U(posizione);
				} 
			return PESO1;
		}
		

	/**
	 * Each pair adds a whole value and a second value scaled down by 100, then the total is
	 * divided by 100. Example: 10, 50, 20, 0, 5, 0 gives (10 + 0.5 + 20 + 0 + 5 + 0) / 100 =
	 * 0.355.
	 */
	private double calcolaPesoWK01U(Hashtable posizione) throws Exception {
		
		/* calcolo il peso totale delle diverse voci di spesa, dividendo per 100
		 * ogni voce in cui vengono indicate le percentuali
		 */
		double D00402_NEW = CalcoliUtili.getDoubleValue("D00402_NEW", posizione);
		double D00403_NEW = CalcoliUtili.getDoubleValue("D00403_NEW", posizione);
		double D00802_NEW = CalcoliUtili.getDoubleValue("D00802_NEW", posizione);
		double D00803_NEW = CalcoliUtili.getDoubleValue("D00803_NEW", posizione);
		double D00902_NEW = CalcoliUtili.getDoubleValue("D00902_NEW", posizione);
		double D00903_NEW = CalcoliUtili.getDoubleValue("D00903_NEW", posizione);
		
		double PESO1 = (D00402_NEW + D00403_NEW/100 +  
				D00802_NEW + D00803_NEW/100 + 				
				D00902_NEW + D00903_NEW/100 )/100;
		return PESO1;
		
	}

	/**
	 * Sum of two fields divided by 100. Example: 30 and 20 gives 0.5.
	 */
	private double calcolaPesoVK29U(Hashtable posizione) throws Exception {		
		double PESO1 = (CalcoliUtili.getDoubleValue("D02202", posizione)+
				CalcoliUtili.getDoubleValue("D02302", posizione))/100;
		return PESO1;
	}
	
	/**
	 * Unlike the other studies there is no outer division by 100, so the result stays on the scale
	 * of the inputs. Example: 30, 50, 10, 0 gives 30 + 0.5 + 10 + 0 = 40.5.
	 */
	private double calcolaPesoWK02U(Hashtable posizione) throws Exception {		
		double PESO1 = CalcoliUtili.getDoubleValue("Z03302", posizione) + 
						CalcoliUtili.getDoubleValue("Z03303", posizione)/100 +
						CalcoliUtili.getDoubleValue("Z03402", posizione) +
						CalcoliUtili.getDoubleValue("Z03403", posizione)/100;
		return PESO1;
	}
	
	/**
	 * Same pattern as WK01U with two pairs. Example: 40, 0, 10, 50 gives (40 + 0 + 10 + 0.5) / 100
	 * = 0.505.
	 */
	private double calcolaPesoWK06U(Hashtable posizione) throws Exception {	
		double PESO1 = (CalcoliUtili.getDoubleValue("D035NEW02", posizione)+
				CalcoliUtili.getDoubleValue("D035NEW03", posizione)/100 + 
				CalcoliUtili.getDoubleValue("D044NEW02", posizione)+
				CalcoliUtili.getDoubleValue("D044NEW03", posizione)/100) / 100;
		return PESO1;
	}

	/**
	 * Same two-pair pattern as WK06U, using the Z024 and Z025 fields.
	 */
	private double calcolaPesoWK17U(Hashtable posizione) throws Exception {
		double PESO1 = (CalcoliUtili.getDoubleValue("Z02402", posizione) +
				CalcoliUtili.getDoubleValue("Z02403", posizione)/100 + 
				CalcoliUtili.getDoubleValue("Z02502", posizione) + 
				CalcoliUtili.getDoubleValue("Z02503", posizione)/100)/100;
		return PESO1;
	}
	
	}

}
