/*
 * Builds the HTML explanation shown when the normality indicator for movable capital-goods
 * depreciation is not coherent and yields a positive extra revenue, then reveals the matching
 * error label and button on the result form. The calculation instance held by Esito supplies the
 * study code and income type. These choose between the business layout (revenue wording,
 * AMMORTAMENTI_MOB_STRUM) and the self-employed layout (fee wording, G_ prefixed keys). Row values
 * come from the position table and the IndiceNE getters, and each table row is lettered so the
 * final formula row refers back to the earlier rows.
 */
package zallavo.IDPC.studi2016.esito.alerts;

import zallavo.IDPC.studi2016.modelSession.Esito;
import zallavo.IDPC.studi2016.viewWin.FrmEsito;
import zallavo.IDTE.studi2016.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2016.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2016.libreria.gerico.CodiciStudio.CodiciStudioService;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IPesoSSN;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConFCCostruzioni;
import zallavo.IDTE.studi2016.motore.calcolo.normalita.AmmBeniNE;
import zallavo.IDTE.studi2016.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.text.NumberFormat;
import java.util.Hashtable;

import javax.swing.JButton;

/**
 * L'alert per l'indicatore di normalità economica ammortamenti beni strumentali mobili
 *
 */
public class AlertAmmBeniNE {
	/**
	 * Impostazione dell'alert relativo all'indice di normalità economica passato come parametro
	 * @param posizione le informazioni sulla posizione
	 * @param indiceNE l'indice di normalità economica
	 * @param myMP la maschera dell'esito
	 */
	public void impostaAlert(Hashtable posizione, IndiceNE indiceNE, FrmEsito myMP, Esito es, Hashtable dettagli) throws Exception{

		Calcolo calcolo = es.getIstanzaCalcolo();
		String codiceStudio = calcolo.getCodiceStudio();
		int tipoReddito = calcolo.tipoReddito;
		
		// A study counts as a business unless it is self-employment, or it has a double accounting
		// schedule and tipoReddito is 2; e.g. a double-schedule study with tipoReddito 1 still
		// uses the business layout.
		boolean isImpresa = true;
		if (CodiciStudioService.isLavoroAutonomo(codiceStudio)
				|| (CodiciStudioService.hasDoppioQuadroContabile(codiceStudio) && (tipoReddito == 2))) {
			isImpresa = false;
		}
		
		// Each branch sets this to record whether its coefficient block already appended the final
		// row and the closing table, body and html tags, so that the fallback block runs only when
		// it did not.
		boolean dettaglioChiusoPrecedentemente;
		String dettaglio= null;
		// When the indicator is coherent, or the extra revenue is zero or negative, nothing is
		// built or shown, and dettagli and the form are left as they were.
		if (!indiceNE.isCoerente() && indiceNE.getMaggiorRicavo()>0) {
			// Amounts and percentages get at least two fraction digits, the revenue coefficient
			// four and the abatement factors five.
			NumberFormat numberFormat = NumberFormat.getInstance();
			numberFormat.setMinimumFractionDigits(2);
			NumberFormat nf5 = NumberFormat.getInstance();
			nf5.setMinimumFractionDigits(5);
			NumberFormat nf4 = NumberFormat.getInstance();
			nf4.setMinimumFractionDigits(4);
			NumberFormat nf2 = NumberFormat.getInstance();
			nf2.setMinimumFractionDigits(2);
			String nomeIndicatore = indiceNE.getDescrizione();

			if (isImpresa) {
				double ammortamenti = CalcoliUtili.getDoubleValue("AMMORTAMENTI_MOB_STRUM", posizione);

				dettaglio="<html><body><p>";

				// Studies evolved in 2014 are compared with their activity sector and the others
				// with their organisational cluster; only the sentence wording differs.
				if (CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2014)){
					dettaglio+="È stato calcolato l'indicatore \"" + nomeIndicatore + "\", "+
					"che si è rilevato essere superiore ai valori normali riscontrabili<BR>" +
					"per il settore di attività di appartenenza.";
				} else {
					dettaglio+="È stato calcolato l'indicatore \"" + nomeIndicatore + "\", "+
					"che si è rilevato essere superiore ai valori normali riscontrabili<BR>" +
					"per il modello organizzativo (cluster) di appartenenza.";

				}
				dettaglio+=" La parte di ammortamento eccedente rispetto al valore considerato normale "+
				"viene utilizzata ai fini della stima dei ricavi teorici di riferimento.</p>" +

				//valore calcolato dal software
				"<table style=\"width:900px;\">" +
				"<tr><td>- " + nomeIndicatore+
				" (valore calcolato)                					</td><td>(A)		</td><td>  " + numberFormat.format(indiceNE.getValoreCalcolato()) + " %" + "</td></tr>"+

				//soglia di riferimento
				"<tr><td>- " + nomeIndicatore+
				" (soglia massima)                 		 				</td><td>(B)		</td><td>  " + numberFormat.format(indiceNE.getSogliaRiferimento()) + " %" + "</td></tr>";

				//ammortamenti mobili al netto di spese inf. 516
				ammortamenti=ammortamenti- CalcoliUtili.getDoubleValue("SPESE_BENI_STRUM", posizione);

				// The declared value C is the movable depreciation minus SPESE_BENI_STRUM,
				// subtracted just above, and the excess E is C minus the normal value D; e.g. C
				// 12000 and D 9000 give E 3000.
				dettaglio += "<tr><td>- Ammortamenti per beni strumentali mobili al netto dei beni di costo unitario non superiore a 516,46 euro (valore dichiarato)				</td><td>(C)		</td><td>€ " +
				numberFormat.format(ammortamenti) +"</td></tr>";

				//ammortamenti mobili - valori normali
				dettaglio += "<tr><td>- Ammortamenti per beni strumentali mobili al netto dei beni di costo unitario non superiore a 516,46 euro (valore normale)				</td><td>(D)		</td><td>€ " +
				numberFormat.format(indiceNE.getValoreNormale())+"</td></tr>";

				//ammortamenti mobili - differenza
				dettaglio += "<tr><td>- Ammortamenti per beni strumentali mobili al netto dei beni di costo unitario non superiore a 516,46 euro (valore eccedente)				</td><td>(E)=(C-D)	</td><td>€ " +
				numberFormat.format(ammortamenti-indiceNE.getValoreNormale())+"</td></tr>";

				dettaglioChiusoPrecedentemente = false;
				// Studies in the private-coefficient list, or calculations implementing IPesoSSN,
				// get the extra coefficient row F, which moves the revenue coefficient to G and
				// makes the result H=E*F*G; indiceNE must then be an AmmBeniNE, or the cast throws
				// ClassCastException.
				if (CodiciStudioService.ricercaCodStudio(codiceStudio, CodiciStudio.CODICI_STUDIO_ALERT_2013_COEFF_PRIV_I) || calcolo instanceof IPesoSSN){

					dettaglio+=	"<tr><td>- Coefficiente di determinazione dell'incidenza delle prestazioni effettuate non in regime di accreditamento/convenzione con il Servizio Sanitario Nazionale "+
					"</td><td>(F)</td><td>"+numberFormat.format(((AmmBeniNE)indiceNE).getCoeffPRIV());

					dettaglio+="<tr><td>- Coefficiente di determinazione del maggior ricavo"+
					"</td><td>(G)		</td><td>  "+nf4.format(indiceNE.getCoeff())+" </td></tr>";

					dettaglio+="<tr><td>- "+
							"Maggiori ricavi da normalità economica            		"+
					"</td><td>(H)=(E*F*G)</td><td>€ "+
					numberFormat.format(indiceNE.getMaggiorRicavo())+"</td></tr>"+
					"</table>"+
					"</body>"+
					"</html>";
					// The table and the document are already closed at this point, so the fallback
					// block below must not append anything.
					dettaglioChiusoPrecedentemente = true;
				}
				if (!dettaglioChiusoPrecedentemente) {
					// Without the private coefficient, the revenue coefficient takes the letter F.
					dettaglio+="<tr><td>- Coefficiente di determinazione del maggior ricavo"+
					"						</td><td>(F)		</td><td>  "+nf4.format(indiceNE.getCoeff())+" </td></tr>";


					// Calculations with the construction abatement factor add two factor rows, and
					// the result row uses the normalised factor H as I=E*F*H.
					if ((calcolo instanceof IStudioConFCCostruzioni)) {


						// If reading the key throws, the factor stays -1 and is printed as -1
						// instead of aborting the whole alert.
						double FC_DICH = -1;
						try {
							// The stored figure is divided by 100000 before it is shown with five
							// decimals.
							FC_DICH = CalcoliUtili.getDoubleValue("KNFCDI", posizione)/100000;
						} catch (Exception e) {
						} // valore non disponibile: resta -1
						double FC_NEW = -1;
						try {
							FC_NEW = CalcoliUtili.getDoubleValue("KNFCNO", posizione)/100000;
						} catch (Exception e) {
						} // valore non disponibile: resta -1


						dettaglio+="<tr><td>- Fattore di abbattimento (calcolato sui dati dichiarati)       "+
						"				</td><td>(G)			</td><td>  "+nf5.format(FC_DICH)+"</td></tr>";

						dettaglio+="<tr><td>- Fattore di abbattimento (calcolato sui dati normalizzati)     "+
						"				</td><td>(H)			</td><td>  "+nf5.format(FC_NEW)+"</td></tr>";

						dettaglio+="<tr><td>- "+
								"Maggiori ricavi da normalità economica"+
								"             "+
						"						</td><td>(I)=(E*F*H)	</td><td>€ "+
						numberFormat.format(indiceNE.getMaggiorRicavo())+"</td></tr>"+
						"</table>"+
						"</body>"+
						"</html>";

					} else {
						// In the plain case the result is G=E*F, and this row closes the table and
						// the document.
						dettaglio+="<tr><td>- "+
								"Maggiori ricavi da normalità economica"+
								"             "+
						"						</td><td>(G)=(E*F)	</td><td>€ "+
						numberFormat.format(indiceNE.getMaggiorRicavo())+"</td></tr>"+
						"</table>"+
						"</body>"+
						"</html>";
					}
				}
			} else {
				/* lavoro autonomo o doppio quadro contabile con tipo reddito 2 */

				double ammortamenti = CalcoliUtili.getDoubleValue("G_AMMORTAMENTI_MOB_STRUM", posizione);

				// For self-employment the same structure is built with fee wording, and the
				// depreciation and low-cost goods figures come from the G_ prefixed keys.
				dettaglio = "<html><body><p>È stato calcolato l'indicatore \"" + nomeIndicatore
						+ "\", " + "che si è rilevato essere superiore ai valori normali riscontrabili";

				if (CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2014)) {
					dettaglio += "<BR>per il settore di attività di appartenenza. La parte delle quote di "
				   			+ "ammortamento eccedente rispetto al valore considerato"
                    		+ " normale viene utilizzata ai fini della stima dei compensi teorici di riferimento.</p>";
				} else {
					dettaglio += "<BR>per il modello organizzativo (cluster) di appartenenza. La parte di "
							+ "ammortamento eccedente rispetto al valore considerato"
                    		+ " normale viene utilizzata ai fini della stima dei compensi teorici di riferimento.</p>";
				}

				// valore calcolato dal software
				dettaglio += "<table style=\"width:900px;\">" +
						"<tr><td>- " + nomeIndicatore +
						" (valore calcolato)                </td><td>(A)		</td><td>  "
						+ numberFormat.format(indiceNE.getValoreCalcolato())
						+ " %" + "</td></tr>" +
						// soglia di riferimento
						"<tr><td>- " + nomeIndicatore +
						" (soglia massima)                   </td><td>(B)		</td><td>  " +
						numberFormat.format(indiceNE.getSogliaRiferimento()) + " %" + "</td></tr>";

				// ammortamenti mobili
				if (CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2014)) {
					// Studies evolved in 2014 show the declared depreciation as it is, while
					// studies evolved in 2015 or 2016 first subtract G_SPESE_BENI_STRUM; a study
					// evolved in none of these years gets no C, D or E rows.
					dettaglio += "<tr><td>- Quote di ammortamento (valore dichiarato)</td><td>(C)		</td><td>€ " +
							numberFormat.format(ammortamenti) + "</td></tr>" +
							"<tr><td>- Quote di ammortamento (valore normale)	</td><td>(D)		</td><td>€ " +
							numberFormat.format(indiceNE.getValoreNormale())+"</td></tr>"+
							"<tr><td>- Quote di ammortamento (valore eccedente)</td><td>(E)=(C-D)	</td><td>€ " +
							numberFormat.format(ammortamenti- indiceNE.getValoreNormale()) +"</td></tr>";
				} else if ((CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2015))
						|| (CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2016))) {
					// ammortamenti mobili (al netto di spese inf. 516)
					ammortamenti=ammortamenti- CalcoliUtili.getDoubleValue("G_SPESE_BENI_STRUM", posizione);
					dettaglio += "<tr><td>- Ammortamenti per beni strumentali mobili al netto dei beni di costo unitario non superiore a 516,46 euro (valore dichiarato)</td><td>(C)		</td><td>€ " +
							numberFormat.format(ammortamenti) + "</td></tr>";
					// ammortamenti mobili - valori normali
					dettaglio+="<tr><td>- Ammortamenti per beni strumentali mobili al netto dei beni di costo unitario non superiore a 516,46 euro (valore normale)		</td><td>(D)		</td><td>€ " +
							numberFormat.format(indiceNE.getValoreNormale())+"</td></tr>";
					// ammortamenti mobili - differenza
					dettaglio+="<tr><td>- Ammortamenti per beni strumentali mobili al netto dei beni di costo unitario non superiore a 516,46 euro (valore eccedente)	</td><td>(E)=(C-D)	</td><td>€ " + numberFormat.format(ammortamenti-indiceNE.getValoreNormale()) +"</td></tr>";
				}

				/* determinazione eventuale ulteriori quadri per eventuali coefficienti privati */

				dettaglioChiusoPrecedentemente = false;
				// This follows the same private-coefficient rule as the business branch but uses
				// the self-employed code list, and the cast to AmmBeniNE has the same requirement.
				if (CodiciStudioService.ricercaCodStudio(codiceStudio, CodiciStudio.CODICI_STUDIO_ALERT_2013_AMMBENINE_COEFF_PRIV_A)
						|| calcolo instanceof IPesoSSN ) {

					dettaglio += "<tr><td>- Coefficiente di determinazione dell'incidenza delle prestazioni effettuate non in regime di accreditamento/convenzione con il Servizio Sanitario Nazionale "
							+ "</td><td>(F)</td><td>" + numberFormat.format(((AmmBeniNE) indiceNE).getCoeffPRIV());

					dettaglio += "<tr><td>- Coefficiente di determinazione del maggior compenso" +
					"</td><td>(G)		</td><td>  " + nf4.format(indiceNE.getCoeff()) + " </td></tr>";

					dettaglio += "<tr><td>- " +
							"Maggiori compensi da normalità economica"		+
					"            		" + "</td><td>(H)=(E*F*G)</td><td>€ " +
					numberFormat.format(indiceNE.getMaggiorRicavo()) + "</td></tr>" +
					"</table>" +
					"</body>" +
					"</html>";

					// Marks the document as closed so that the fallback below is skipped.
					dettaglioChiusoPrecedentemente = true;
				}

				// The fallback adds the coefficient as F and closes the table with the result
				// G=E*F.
				if (!dettaglioChiusoPrecedentemente ) {
					dettaglio += "<tr><td>- Coefficiente di determinazione del maggior compenso" +
							"</td><td>(F)		</td><td>  " + nf4.format(indiceNE.getCoeff()) + " </td></tr>";

			

					dettaglio += "<tr><td>- " +
							"Maggiori compensi da normalità economica" +
							"            		" +
							"</td><td>(G)=(E*F)	</td><td>€ " +
					numberFormat.format(indiceNE.getMaggiorRicavo()) + "</td></tr>" +
					"</table>" +
					"</body>" +
					"</html>";

				}

			}




			// The text is stored under the same key that is then used to fetch the error button
			// from the form's button table.
			dettagli.put("ValBeniStrum", dettaglio);
			myMP.getJLabelValBeniStrumError1().setVisible(true);
			// The warning is passed, together with 50, through MetodiUtili.spezzaStringaPerJLabel
			// before it is set on the label.
			myMP.getJLabelValBeniStrumError1().setText(MetodiUtili.spezzaStringaPerJLabel("Il valore dei beni strumentali non rispetta le condizioni di normalità.",50));
			((JButton) myMP.getErrorButtonHash().get("ValBeniStrum")).setVisible(true);

		}
	}
}
