/*
 * Shows the declared fuel cost on the result form for the taxi daily fuel-consumption indicator.
 * When the indicator is not coherent, it also builds the HTML explanation, stores it in dettagli
 * under "ConsumiEnerg" and reveals the fuel error label and the button looked up by that same key.
 * Row values come from the ConsumiGiorNE getters, from the calculation instance held by Esito
 * (KNCARB) and from the position table (KGRIST).
 */
package zallavo.IDPC.studi2016.esito.alerts;

import zallavo.IDPC.studi2016.modelSession.Esito;
import zallavo.IDPC.studi2016.viewWin.FrmEsito;
import zallavo.IDTE.studi2016.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2016.motore.calcolo.normalita.ConsumiGiorNE;
import zallavo.IDTE.studi2016.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.text.NumberFormat;
import java.util.Hashtable;

import javax.swing.JButton;

/**
 * L'alert per l'indicatore di normalità economica consumo giornaliero di carburanti per l'attività di taxi
 *
 */
public class AlertConsumiGiorNE {
	/**
	 * Impostazione dell'alert relativo all'indice di normalità economica passato come parametro
	 * @param posizione le informazioni sulla posizione
	 * @param indiceNE l'indice di normalità economica
	 * @param myMP la maschera dell'esito
	 */
	public void impostaAlert(Hashtable posizione, IndiceNE indiceNE, FrmEsito myMP, Esito es, Hashtable dettagli) throws Exception{
		NumberFormat numberFormat = NumberFormat.getInstance();
		numberFormat.setMinimumFractionDigits(2);
		// indiceNE must be a ConsumiGiorNE; otherwise the cast throws before any label is changed.
		ConsumiGiorNE consumiGiorNE = (ConsumiGiorNE)indiceNE;
		// The fuel-cost heading and value are set whether or not the indicator is coherent.
		myMP.getJLabelConsumiEnerg().setText("COSTI PER CARBURANTI");
		myMP.getJLabelConsumiEnergVal().setText("€ " + numberFormat.format(consumiGiorNE.getCostoCarb()));
		// Only a non-coherent indicator produces the detail text and the error widgets; unlike the
		// depreciation alert, the size of the extra revenue is not checked.
		if (!indiceNE.isCoerente()){
			// Working days get no minimum fraction digits, while amounts get at least two.
			NumberFormat nf0 = NumberFormat.getInstance();
			nf0.setMinimumFractionDigits(0);
			// The rows follow the normalisation: the extra fuel cost is labelled E=(B-A)*D, e.g.
			// threshold 30, calculated 25 and 200 days give 1000, and the extra revenue is H=G-F.
			// The amounts shown are read from the indicator, the calculation and the position
			// rather than computed here.
			String dettaglio="<html><body><p>È stato calcolato l'indicatore \"Consumo giornaliero di carburanti per l'attività di taxi\", "+
			"che si è rilevato essere inferiore ai valori minimi di coerenza<br>"+
			"riscontrabili per il modello organizzativo (cluster) di appartenenza. In presenza di tale anomalia, il costo per carburanti viene stimato sulla base dei valori<br>"+ "normali riscontrabili per il modello organizzativo (cluster) di appartenenza e tale valore viene utilizzato ai fini della stima<br>"+
			"dei ricavi teorici di riferimento.</p>" +
			"<table style=\"width:900px;\">"+
			"<tr><td>- " + "Consumo giornaliero di carburanti per l'attività di taxi (valore calcolato)				</td><td>(A)				</td><td>€ " +numberFormat.format(consumiGiorNE.getValoreCalcolato())+"</td></tr>"+
			"<tr><td>- " + "Consumo giornaliero di carburanti per l'attività di taxi (soglia minima)					</td><td>(B)				</td><td>€ " +numberFormat.format(consumiGiorNE.getSogliaRiferimento())+"</td></tr>"+
			"<tr><td>- " + "Costo per carburanti (valore dichiarato)															</td><td>(C)				</td><td>€ "	+numberFormat.format(consumiGiorNE.getCostoCarb())+	"</td></tr>"+
			"<tr><td>- " + "Numero di giorni lavorativi (valore dichiarato) " +
			                 "			                    							</td><td>(D)				</td><td>  "+		nf0.format(consumiGiorNE.getNumeroTurni())+ "</td></tr>" +
			"<tr><td>- " + "Maggiore costo per carburanti" +
			                 "			                    									</td><td>(E=(B-A)*D)		</td><td>€ "+numberFormat.format(es.getIstanzaCalcolo().getDoubleValue("KNCARB"))+		"</td></tr>"+
			"<tr><td>- " + "Ricavo teorico con costo per carburanti dichiarato" +
			"			                					</td><td>(F)				</td><td>€ "+numberFormat.format(CalcoliUtili.getDoubleValue("KGRIST",posizione))+"</td></tr>"+
			"<tr><td>- " + "Ricavo teorico con costo per carburanti normalizzato            "+
			"									</td><td>(G)				</td><td>€ "+numberFormat.format(consumiGiorNE.getRicavoNormalizzato())+					"</td></tr>"+
			"<tr><td>- " + "Maggiori ricavi da normalità economica" +
			 "			            									</td><td>(H=G-F)			</td><td>€ "+numberFormat.format(consumiGiorNE.getMaggiorRicavo())+				             	"</td></tr>"+
			"</table>"+
			"</body>"+
			"</html>";

			dettagli.put("ConsumiEnerg", dettaglio);
			myMP.getJLabelConsumiEnergError().setVisible(true);
			// The warning is built in two parts and passed, together with 60, through
			// MetodiUtili.spezzaStringaPerJLabel before it is set on the label.
			String errTmp = "Il costo per carburanti non rispetta le condizioni di";
			errTmp+= " normalità.";
			errTmp = MetodiUtili.spezzaStringaPerJLabel(errTmp,60);
			myMP.getJLabelConsumiEnergError().setText(errTmp);
			((JButton)myMP.getErrorButtonHash().get("ConsumiEnerg")).setVisible(true);
		}
	}
}
