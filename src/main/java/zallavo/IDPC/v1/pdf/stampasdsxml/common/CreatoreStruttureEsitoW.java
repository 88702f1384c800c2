/*
 * Builds the PDF block that reports the recalculated W outcome of a sector study, using
 * OpenPDF/iText tables filled from a DatiStampa record. The entry point creaEsito asks private
 * builders for five section tables and stacks them in one single-column table. Those sections
 * cover the congruity and normality summary, coherence indices, normality indices, homogeneous
 * groups and the reward scheme. Each builder follows the same pattern: an outer table holds a
 * title, a black rule, spacing and an empty first cell, and a nested inner table holding the data
 * rows goes into the remaining column. Values are read either from the field map returned by
 * getValoriCampi or from the InformazioniDaEsito beans, always taking the ricalcolatoW variant.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.common;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.datamodel.FakeIndiceGerico;
import zallavo.IDPC.v1.pdf.datamodel.InfoCrisiBean;
import zallavo.IDPC.v1.pdf.datamodel.TIPO_DATO_ANALIZZATO;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.InformazioniDaEsito;

import java.awt.Color;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Crea esito W,
 * questa classe puo' decidere di delegare parte del lavoro
 * alla classe padre {@link CreatoreStruttureEsito} per
 * appoggiare alcuni metodi comuni.
 */
public class CreatoreStruttureEsitoW extends CreatoreStruttureEsito {



	protected BaseFont helv;
	
	@Override
	protected PdfPTable creaEsito(final DatiStampa datiStampa,final PdfWriter writer,final Document doc) throws MalformedURLException, DocumentException, IOException {
		final CreatoreCelle cc = new CreatoreCelle();
		final PdfPTable tabGruppiOmogenei= creaGruppiOmogenei(datiStampa);
 		final PdfPTable tabIndiciCoerenza = creaIndicatoriCoerenza(datiStampa);
		final PdfPTable tabIndiciNormalita = creaIndicatoriNormalita(datiStampa);
		final PdfPTable tabRisultatiCongruitaNormalita = creaRisultatiCongrNorm(datiStampa);
		final PdfPTable tabRegimePremiale = creaSezioneRegimePremiale(datiStampa);
		
		// A single column at 100 makes each section a full-width row, and the default border from
		// GestioneStyleClass keeps the wrapper consistent with the other tables.
		final PdfPTable esitoCompleto = new PdfPTable(new float[] { 100 });
		esitoCompleto.setWidthPercentage(GestioneStyleClass.getTablesWidthPercentage());
		esitoCompleto.getDefaultCell().setBorder(GestioneStyleClass.getDefaultCellBorder());
		
		cc.inserisciInterlinea(2, esitoCompleto);
		cc.aggiungiCella(esitoCompleto, CLASSI_STILE.CLASSE_DESCRIZIONE_QUADRO, "Esito del calcolo effettuato alla ricezione dello studio","2");
		cc.inserisciRighetta(esitoCompleto, NERO, 0.5F);
		cc.inserisciInterlinea(2, esitoCompleto);
		esitoCompleto.addCell(tabRisultatiCongruitaNormalita);
		cc.inserisciInterlinea(2, esitoCompleto);
		esitoCompleto.addCell(tabIndiciCoerenza);
		cc.inserisciInterlinea(2, esitoCompleto);
		esitoCompleto.addCell(tabIndiciNormalita);
		cc.inserisciInterlinea(2, esitoCompleto);
		esitoCompleto.addCell(tabGruppiOmogenei);
		cc.inserisciInterlinea(2, esitoCompleto);
		esitoCompleto.addCell(tabRegimePremiale);
		return esitoCompleto;
	}

	/**
	 * Crea sezione regime premiale, ovvero il flag che indica se ricade nella lista di applicazione del regime premiale
	 */
	private PdfPTable creaSezioneRegimePremiale(DatiStampa datiStampa) {
		// The map key for the reward-scheme flag is taken from the CodiciW enum rather than
		// written literally, so a change of code there is picked up here.
		final String W35 = CodiciW.W03501.getCodiceCampo();
		// The outer layout gives 12% to an empty indent cell and 88% to the nested table, matching
		// the summary section.
		final float[] TABELLA_GEN = { 12f, 88f};						// DATI (CONGRUITA, COERENZA ECC)
		final float[] TABELLA_INTERNA = { 100f };
		
		Map<String, String> h = datiStampa.getValoriCampi();
		
		final CreatoreCelle cc = new CreatoreCelle();
		final PdfPTable tableGen = new PdfPTable(TABELLA_GEN);
		cc.aggiungiCella(tableGen, CLASSI_STILE.CLASSE_TITOLO_SEZIONE_ESITO_W, "Regime premiale","3");
		cc.inserisciRighetta(tableGen,NERO,0.5f);
		cc.inserisciInterlinea(1,tableGen);
		// This empty cell fills the 12% column, so the inner table added at the end lands in the
		// 88% column of the same row.
		cc.inserisciCellaVuota(tableGen);
		
		final PdfPTable table = new PdfPTable(TABELLA_INTERNA);

		String dicituraAccessoRegimePremialePerListaStudi="Lo studio di settore, limitatamente ai contribuenti che conseguono redditi di impresa, rientra in quelli indicati nell'allegato n. 1 del Provvedimento del Direttore dell'Agenzia delle Entrate del 9 giugno 2015, cui risulta applicabile il regime premiale previsto dall'articolo 10 del decreto legge n. 201 del 2011."; 	//Riquadro in caso di studio appartenente al regime premiale
		String dicituraNonAccessoRegimePremialePerListaStudi="Lo studio di settore, limitatamente ai contribuenti che conseguono redditi di impresa, non rientra in quelli indicati nell'allegato n. 1 del Provvedimento del Direttore dell'Agenzia delle Entrate del 9 giugno 2015, cui risulta applicabile il regime premiale previsto dall'articolo 10 del decreto legge n. 201 del 2011."; 		//Riquadro in caso di studio non appartenente al regime premiale
	 
		// These assignments replace the texts set just above, so the wordings assigned here are
		// the ones printed.
		dicituraAccessoRegimePremialePerListaStudi="Lo studio di settore rientra tra quelli previsti nell'allegato n. 1 del Provvedimento del Direttore dell'Agenzia delle Entrate del 9 giugno 2015. " +
																	 "Per le condizioni di accesso al regime premiale di cui all'articolo 10 del decreto legge n. 201 del 2011 si rinvia a quanto dallo stesso disposto e al citato Provvedimento del Direttore dell'Agenzia delle Entrate del 9 giugno 2015."; 	//Riquadro in caso di studio appartenente al regime premiale
		dicituraNonAccessoRegimePremialePerListaStudi="Lo studio di settore non rientra tra quelli previsti nell'allegato n. 1 del Provvedimento del Direttore dell'Agenzia delle Entrate del 9 giugno 2015."; 		//Riquadro in caso di studio non appartenente al regime premiale

		// Only the exact string 00000000001 under the W035 key selects the inclusion text. A
		// missing key or any other value, for example 1 or 00000000000, prints the exclusion text.
		boolean appartenenzaAllaLista = h.containsKey(W35);
		String valueW035 = appartenenzaAllaLista ? (h.get(W35).equals("00000000001") ? dicituraAccessoRegimePremialePerListaStudi : dicituraNonAccessoRegimePremialePerListaStudi) : dicituraNonAccessoRegimePremialePerListaStudi;
		
		// The reward text comes from the estimate of the recalculated W data, so it always matches
		// the other W sections.
		final InformazioniDaEsito.StimaStudio stimaStudio = datiStampa.getInfoEsito().getStimaStudio(TIPO_DATO_ANALIZZATO.ricalcolatoW);
		
		// The inner table has one column, so each call here fills a full row: a blank light-blue
		// spacer, the reward text, a dark rule, the list-membership text and a closing spacer.
		cc.inserisciCellaVuota(table,AZZURRO_CHIARO);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stimaStudio.getTestoPremiale());
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, valueW035);
		cc.inserisciCellaVuota(table,AZZURRO_CHIARO);

		tableGen.addCell(table);
		// completeRow pads any unfilled cells of the last row, so the outer table is rendered even
		// if the row is short.
		tableGen.completeRow();
		return tableGen;
	}
	
	/**
	 * Crea sezione riepilogativa di congruita e normalita, e va a costruire un riepilogo dei dati di
	 * congruita
	 */
	private PdfPTable creaRisultatiCongrNorm(DatiStampa datiStampa) {
		// The outer table uses a 12/88 split, and the inner table has three columns: an 83% label,
		// a 14% value and a 3% light-blue spacer that closes every data row.
		final float[] TABELLA_GEN = { 12f, 88f};					// DATI (CONGRUITA, COERENZA ECC) 
		final float[] TABELLA_INTERNA = { 83f, 14f, 3f};
		// The model year must be a numeric string, otherwise parseInt throws. The tax year is one
		// less, so a model year of 2016 gives a tax year of 2015, printed in the crisis heading.
		int anno = Integer.parseInt(datiStampa.getCampiChiave().getAnnoModello());   
		String annoImposta = Integer.toString(anno - 1);
		
		// The style string pairs the outcome style with right alignment, and it is used for every
		// numeric value cell in this table.
		String styleValore = "dicituraEsito;a_destra";
		Map<String, String> h = datiStampa.getValoriCampi();
	
		// The crisis flag changes two headings and adds the whole block of crisis correctives and
		// post-crisis results further down.
		boolean isCrisiPresente = datiStampa.getInfoEsito().getInfoCrisiBean().isStudioConCrisi();
		
		final CreatoreCelle cc = new CreatoreCelle();
		final PdfPTable tableGen = new PdfPTable(TABELLA_GEN);
		cc.aggiungiCella(tableGen, CLASSI_STILE.CLASSE_TITOLO_SEZIONE_ESITO_W, "Risultati congruità e normalità","3");
		cc.inserisciRighetta(tableGen,NERO,0.5f);
		cc.inserisciInterlinea(1,tableGen);
		cc.inserisciCellaVuota(tableGen);
		
		final PdfPTable table = new PdfPTable(TABELLA_INTERNA);
		String dicitura = "";
		
		final InformazioniDaEsito.StimaStudio stimaStudio = datiStampa.getInfoEsito().getStimaStudio(TIPO_DATO_ANALIZZATO.ricalcolatoW);
		String congruita = stimaStudio.getCongruita();
		String coerenza = stimaStudio.getCoerenza();
		String normalita = stimaStudio.getNormalita();

		// The first three rows put the congruity, coherence and normality outcomes in the middle
		// column. Only the coherence row carries the ESITO label in the first column.
		cc.inserisciCellaVuota(table,AZZURRO_CHIARO);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, congruita);
		cc.inserisciCellaVuota(table,AZZURRO_CHIARO);
		
		cc.inserisciRighetta(table, AZZURRO_CHIARO, 0.5f);

		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "ESITO");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, coerenza);
		cc.inserisciCellaVuota(table,AZZURRO_CHIARO);

		cc.inserisciRighetta(table, AZZURRO_CHIARO, 0.5f);

		cc.inserisciCellaVuota(table,AZZURRO_CHIARO);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, normalita);
		cc.inserisciCellaVuota(table,AZZURRO_CHIARO);
		// These seven extra light-blue empty cells pad the space after the normality row before
		// the dark rule that opens the detailed part.
		cc.inserisciCellaVuota(table,AZZURRO_CHIARO);
		cc.inserisciCellaVuota(table,AZZURRO_CHIARO);
		cc.inserisciCellaVuota(table,AZZURRO_CHIARO);
		cc.inserisciCellaVuota(table,AZZURRO_CHIARO);
		cc.inserisciCellaVuota(table,AZZURRO_CHIARO);
		cc.inserisciCellaVuota(table,AZZURRO_CHIARO);

		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		// The label prefix comes from the inherited ricaviOrCompensi field, so the same table
		// prints revenues or fees wording depending on the parent's setting.
		dicitura = ricaviOrCompensi.concat(" dichiarati ai fini della congruità");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, dicitura);
		// Each amount goes through get(), which turns a missing field into 0.0 and normalizes the
		// text. For example, 1500 is printed as 1500.0.
		cc.aggiungiCella(table,styleValore, get("W02401",h));
		cc.inserisciCellaVuota(table,AZZURRO_CHIARO);
		
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		
		StringBuilder sb = new StringBuilder("Analisi congruita'");
		if (isCrisiPresente) sb.append(" (senza applicazione dei correttivi riferiti alla crisi)");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, sb.toString(), "3");
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "Valore puntuale");
		cc.aggiungiCella(table, styleValore, get("WGRIST",h));
		cc.inserisciCellaVuota(table,AZZURRO_CHIARO);
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "Valore minimo");
		cc.aggiungiCella(table, styleValore, get("WGRIMI",h));
		cc.inserisciCellaVuota(table,AZZURRO_CHIARO);
		
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		sb = new StringBuilder("ANALISI NORMALITA' ECONOMICA");
		if (isCrisiPresente) sb.append(" (INTEGRATA CON LE MODIFICHE RIFERITE ALLA CRISI)");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, sb.toString(), "3");
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		
		dicitura = new StringBuilder("Maggiori ").append(ricaviOrCompensi.toLowerCase()).append(" da indicatori di normalità economica").toString();
		cc.aggiungiCella(table,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,dicitura,"3");
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);

		// The normality list is the same one used by creaIndicatoriNormalita, but here each entry
		// is swapped for its recalculated counterpart and only its extra revenue amount is shown,
		// as an indented row.
		List<FakeIndiceGerico> indiciNe = datiStampa.getInfoEsito().getIndicatoriNormalitaList();
		
		for (FakeIndiceGerico indiceNE : indiciNe) {
			FakeIndiceGerico indiceW = indiceNE.getStessoIndiceRicalcolato();
			sb = new StringBuilder(indiceW.getCodiceIndice());
			sb.append("L");
			cc.aggiungiCella(table,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,"- ".concat(indiceW.getDescrizione()));
			cc.aggiungiCella(table,styleValore,indiceW.getMaggioriRicavi());
			cc.inserisciCellaVuota(table,AZZURRO_CHIARO);
			cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		}
		
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "RISULTATI DELL'APPLICAZIONE DELL'ANALISI DELLA CONGRUITA' E DELLA NORMALITA' ECONOMICA", "3");
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		
		// The singular inherited ricavoOrCompenso label is used for point and minimum values,
		// while the plural ricaviOrCompensi is used for declared amounts.
		dicitura = ricavoOrCompenso.concat(" puntuale da congruità e normalità");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, dicitura);
		cc.aggiungiCella(table, styleValore, get("WNRIST",h));
		cc.inserisciCellaVuota(table,AZZURRO_CHIARO);
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		
		dicitura = ricavoOrCompenso.concat(" minimo da congruità e normalità");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, dicitura);
		cc.aggiungiCella(table, styleValore, get("WNRIMI",h));
		cc.inserisciCellaVuota(table,AZZURRO_CHIARO);
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);

		// Within this block, each corrective row is printed only if the crisis bean reports that
		// corrective as present, so between zero and five rows can appear.
		if (isCrisiPresente) {
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, new StringBuilder("APPLICAZIONE DEI CORRETTIVI RIFERITI ALLA CRISI ECONOMICA ").append(annoImposta).toString(), "3");
			cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
			
			InfoCrisiBean crisiBean = datiStampa.getInfoEsito().getInfoCrisiBean();
			if (crisiBean.isCorr1Presente()) {
				String descr = crisiBean.getCorr1Descr();
				cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, descr);
				cc.aggiungiCella(table, styleValore, get("WACOR1",h));
				cc.inserisciCellaVuota(table,AZZURRO_CHIARO);
				cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
			}
			if (crisiBean.isCorr2Presente()) {
				String descr = crisiBean.getCorr2Descr();
				cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, descr);
				cc.aggiungiCella(table, styleValore, get("WACOR2",h));
				cc.inserisciCellaVuota(table,AZZURRO_CHIARO);
				cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
			}
			if (crisiBean.isCorr3Presente()) {
				final String KFCORR = "WFCORR";
				String descr = crisiBean.getCorr3Descr();
				// When WFCORR is exactly 1, the description from the crisis bean is replaced by
				// the fixed text for the individual conjunctural corrective. Any other value, or a
				// missing key, keeps the bean's description.
				if (h.containsKey(KFCORR)) {
					if (h.get(KFCORR).equals("1")) {
						descr="Correttivo congiunturale individuale (applicazione coefficiente congiunturale territoriale)";
					}
				}
				cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, descr);
				cc.aggiungiCella(table, styleValore, get("WACOR3",h));
				cc.inserisciCellaVuota(table,AZZURRO_CHIARO);
				cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
			}
			if (crisiBean.isCorr4Presente()) {
				String descr = crisiBean.getCorr4Descr();
				cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, descr);
				cc.aggiungiCella(table, styleValore, get("WACOR4",h));
				cc.inserisciCellaVuota(table,AZZURRO_CHIARO);
				cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
			}
			if (crisiBean.isCorr5Presente()) {
				String descr = crisiBean.getCorr5Descr();
				cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, descr);
				cc.aggiungiCella(table, styleValore, get("WACOR5",h));
				cc.inserisciCellaVuota(table,AZZURRO_CHIARO);
				cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
			}
			
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "RISULTATI DELL'APPLICAZIONE DELL'ANALISI DELLA CONGRUITA', DELLA NORMALITA' E DEI CORRETTIVI PER LA CRISI", "3");
			cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);

			dicitura = new StringBuilder(String.valueOf(ricavoOrCompenso)).append(" puntuale").toString();
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, dicitura);
			// This follows the same default-and-normalize step as get(), but the default is 0,
			// which still prints as 0.0 after the round trip through Double.
			String KARIST = h.containsKey("WARIST") ? h.get("WARIST") : "0";
			KARIST = Double.toString(Double.parseDouble(KARIST));
			cc.aggiungiCella(table, styleValore, KARIST);
			cc.inserisciCellaVuota(table,AZZURRO_CHIARO);
			cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
			
			dicitura = new StringBuilder(String.valueOf(ricavoOrCompenso)).append(" minimo").toString();
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, dicitura);
			String KARIMI = h.containsKey("WARIMI") ? h.get("WARIMI") : "0";
			KARIMI = Double.toString(Double.parseDouble(KARIMI));
			cc.aggiungiCella(table, styleValore, KARIMI);
			cc.inserisciCellaVuota(table,AZZURRO_CHIARO);
			cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		}
		
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "VALORI DI ADEGUAMENTO", "3");
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		
		// The adjustment row always prints, with its description and value taken from the
		// recalculated W bean.
		InformazioniDaEsito.ValoriAdeguamentoBean valoriAdeguamentoBean = datiStampa.getInfoEsito().getValoriAdeguamentoBeanRicalcoloW();
		String dicituraAdeguamento = valoriAdeguamentoBean.getDescrizione();
		
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,dicituraAdeguamento);
		cc.aggiungiCella(table, styleValore, valoriAdeguamentoBean.getValore());
		cc.inserisciCellaVuota(table,AZZURRO_CHIARO);
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		
		// The reversal row is shown unless the value is the text 0.0. The comparison is on the
		// string, not on the number, so a value written as 0 or 0.00 still produces the row.
		if ( ! valoriAdeguamentoBean.getValoreStorno().equalsIgnoreCase("0.0")) {
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,valoriAdeguamentoBean.getDescrizioneStorno());
			cc.aggiungiCella(table, styleValore, valoriAdeguamentoBean.getValoreStorno());
			cc.inserisciCellaVuota(table,AZZURRO_CHIARO);
			cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		}
		
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "IVA", "3");
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "Aliquota media (%)");
		// The stored rate is divided by 100 before printing. For example, 2150 becomes 21.5 under
		// the Aliquota media (%) label, and a missing field gives 0.0.
		String KIALME = h.containsKey("WIALME") ? h.get("WIALME") : "0";
		double KIALMEv = Double.parseDouble(KIALME) / 100;
		KIALME = Double.toString(KIALMEv);
		cc.aggiungiCella(table, styleValore, KIALME);
		cc.inserisciCellaVuota(table,AZZURRO_CHIARO);
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "IVA relativa al maggior volume di affari stimato");
		String KIRIST = h.containsKey("WIRIST") ? h.get("WIRIST") : "0";
		KIRIST = Double.toString(Double.parseDouble(KIRIST));
		cc.aggiungiCella(table, styleValore, KIRIST);
		cc.inserisciCellaVuota(table,AZZURRO_CHIARO);
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		
		tableGen.addCell(table);
		tableGen.completeRow();
		return tableGen;
	}
	
	/**
	 * Returns the field value normalized through Double, with 0.0 for a missing key. A value that
	 * is not numeric makes parseDouble throw. Double.toString may print large amounts in exponent
	 * form, for example 12345678 becomes 1.2345678E7.
	 */
	private String get(String codiceCampo, Map<String, String> h) {
		String importoDefault = "0.0";
		String s = h.containsKey(codiceCampo) ? h.get(codiceCampo) : importoDefault;
		s = Double.toString(Double.parseDouble(s));
		return s;
	}

	private PdfPTable creaIndicatoriCoerenza(DatiStampa datiStampa) {
		// The outer column widths come from the inherited LARGHEZZA_COLONNE_BASE. The five-column
		// inner layout must stay in step with the five cells written per row here and in
		// stampaRimanenzeFinaliDuScorte.
		final float[] TABELLA_GEN = LARGHEZZA_COLONNE_BASE;					// DATI (CONGRUITA, COERENZA ECC)
		final float[] TABELLA_INTERNA = { 53f, 17f, 10f, 10f, 10f };		// COERENZA
		final CreatoreCelle cc = new CreatoreCelle();
		final PdfPTable tableGen = new PdfPTable(TABELLA_GEN);
		// The title spans both outer columns. The empty cell fills the second column after the
		// rule, and the spacer is followed by another empty cell, so the inner table again sits in
		// the second column.
		cc.aggiungiCella(tableGen, CLASSI_STILE.CLASSE_TITOLO_SEZIONE_ESITO_W, "Coerenza","2");
		cc.inserisciRighetta(tableGen,NERO,0.5f);
		cc.inserisciCellaVuota(tableGen);
		cc.inserisciInterlinea(1,tableGen);
		cc.inserisciCellaVuota(tableGen);
		final PdfPTable table = new PdfPTable(TABELLA_INTERNA);

		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Nome indice");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Risultato");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Valore calcolato");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Valore minimo");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Valore massimo");
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		
		List<FakeIndiceGerico> indiciCoerenza = datiStampa.getInfoEsito().getIndicatoriCorenzaList();
		for (FakeIndiceGerico fakeIndiceGerico : indiciCoerenza) {
			// Each listed index is replaced by its recalculated version, and all five printed
			// columns come from that version.
			FakeIndiceGerico fakeIndiceW = fakeIndiceGerico.getStessoIndiceRicalcolato();
			// The minimum threshold is read into a local variable and printed in the fourth
			// column. Its value is the text returned by the bean, unchanged.
			String segnoSogliaMinima = fakeIndiceW.getSogliaMinima();

			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, fakeIndiceW.getDescrizione());
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, fakeIndiceW.getEsitoCalcoloIndice());
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, fakeIndiceW.getValoreCalcolato());
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, segnoSogliaMinima);
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, fakeIndiceW.getSogliaMassima());
			cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
			
			//Stampa riga per Valore Rimanenze Finali
			if (fakeIndiceW.getCodiceIndice().equalsIgnoreCase("WC004") && (!fakeIndiceW.getCalcolabilitaRF().equals("-"))) {
				// A calculability code of 0 means the closing-stock value can be shown. Any other
				// number makes the helper print the --- placeholder instead. The value - skips the
				// extra rows entirely, and any other non-numeric text makes parseDouble throw.
				boolean isRFCalcolabile = (Double.parseDouble(fakeIndiceW.getCalcolabilitaRF()) == 0);
				// The two fraction-digit arguments are passed as 0 and 2 in both callers.
				stampaRimanenzeFinaliDuScorte(fakeIndiceW.getValoreCalcolatoRF(), fakeIndiceW.getValoreRiferimentoRF(), 0, 2, isRFCalcolabile, "---", table);
			}
		}
		tableGen.addCell(table);
		tableGen.completeRow();
		return tableGen;
	}
	
	private PdfPTable creaIndicatoriNormalita(DatiStampa datiStampa) {
		final float[] TABELLA_GEN = LARGHEZZA_COLONNE_BASE;					// DATI (CONGRUITA, COERENZA ECC)
		// The five inner columns here are name, normality outcome, computed value, reference value
		// and extra revenue, so the helper rows must also have five cells.
		final float[] TABELLA_INTERNA = { 53f, 17f, 10f, 10f, 10f };		// NORMALITA
		final CreatoreCelle cc = new CreatoreCelle();
		final PdfPTable tableGen = new PdfPTable(TABELLA_GEN);
		cc.aggiungiCella(tableGen, CLASSI_STILE.CLASSE_TITOLO_SEZIONE_ESITO_W, "Normalità economica","2");
		cc.inserisciRighetta(tableGen,NERO,0.5f);
		cc.inserisciCellaVuota(tableGen);
		cc.inserisciInterlinea(1,tableGen);
		cc.inserisciCellaVuota(tableGen);
		final PdfPTable table = new PdfPTable(TABELLA_INTERNA);

		// The last header uses the singular inherited label in lower case, for example Maggior
		// ricavo.
		String dicitura = new StringBuilder("Maggior ").append(ricavoOrCompenso.toLowerCase()).toString();

		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Nome indice");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Normalita'");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Valore calcolato");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Valore di riferimento");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, dicitura);
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		
		List<FakeIndiceGerico> indiciNormalita = datiStampa.getInfoEsito().getIndicatoriNormalitaList();
		for (FakeIndiceGerico indiceGerico : indiciNormalita) {
			FakeIndiceGerico fakeIndiceW = indiceGerico.getStessoIndiceRicalcolato();
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, fakeIndiceW.getDescrizione());
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, fakeIndiceW.getEsitoCalcoloIndice());
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, fakeIndiceW.getValoreCalcolato());
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, fakeIndiceW.getValoreRiferimento());
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, fakeIndiceW.getMaggioriRicavi());
			cc.inserisciRighetta(table,AZZURRO_SCURO,0.5f);
			
			//Stampa riga Rimanenze Finali per DU Scorte
			if (fakeIndiceW.getCodiceIndice().equalsIgnoreCase("WN002") && (!fakeIndiceW.getCalcolabilitaRF().equals("-"))) {
				boolean isRFCalcolabile = (Double.parseDouble(fakeIndiceW.getCalcolabilitaRF()) == 0);
				stampaRimanenzeFinaliDuScorte(fakeIndiceW.getValoreCalcolatoRF(), fakeIndiceW.getValoreRiferimentoRF(), 0, 2, isRFCalcolabile, "---", table);
			}
		}
		tableGen.addCell(table);
		tableGen.completeRow();
		return tableGen;
	}


	

	
	/**
	 * Crea una tabella di prova con i campi W presenti nel record e i relativi valori,
	 * ordinati per codice campo.
	 */
	private PdfPTable creaTabellaDatiWxTest(DatiStampa datiStampa) {
		
		// Lists every field whose code starts with W, for inspection, in a two-column table placed
		// in the second outer column.
		final PdfPTable tableGen = new PdfPTable(LARGHEZZA_COLONNE_BASE);
		final PdfPTable tableDati = new PdfPTable(new float[] { 30f,70f });
		final CreatoreCelle cc = new CreatoreCelle();
		// The heading is given a span of 3 in a two-column table.
		cc.aggiungiCella(tableDati, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Dati Ricalcolati presenti nel record","3");
		
		// aggiungi valori
		final Map<String, String> m = new TreeMap<String, String>(datiStampa.getValoriCampi());
		for (final String codice : m.keySet()) {
			// The prefix test is case-sensitive, so only codes beginning with an upper-case W are
			// printed.
			if (codice.startsWith("W")) {
				cc.aggiungiCella(tableDati, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, codice);
				cc.aggiungiCella(tableDati, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, m.get(codice));
				cc.inserisciRighetta(tableDati,AZZURRO_SCURO,0.5f);
			}
		}
		cc.inserisciCellaVuota(tableGen);
		tableGen.addCell(tableDati);
		tableGen.completeRow();
		return tableGen;
	}

	private PdfPTable creaGruppiOmogenei(DatiStampa datiStampa) {
		final float[] TABELLA_GEN = LARGHEZZA_COLONNE_BASE;
		// The homogeneous-group table has a 90% description column and a 10% probability column.
		final float[] TABELLA_AD = {90f,10f};
		final CreatoreCelle cc = new CreatoreCelle();
		final PdfPTable tableGen = new PdfPTable(TABELLA_GEN);
		//DESCRIZIONE
		cc.aggiungiCella(tableGen,CLASSI_STILE.CLASSE_TITOLO_SEZIONE_ESITO_W,"Analisi Discriminante","2");
		cc.inserisciRighetta(tableGen,NERO,0.5f);
		cc.inserisciCellaVuota(tableGen);
		cc.inserisciInterlinea(1,tableGen);
		cc.inserisciCellaVuota(tableGen);

		final PdfPTable table = new PdfPTable(TABELLA_AD);

		cc.aggiungiCella(table,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,"Gruppo omogeneo");
		cc.aggiungiCella(table,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,"Probabilità");
		cc.inserisciRighetta(table,AZZURRO_SCURO,0.5f);
		
		InformazioniDaEsito infoEsito = datiStampa.getInfoEsito();
		
		// Only clusters not flagged as default values are printed, so an entry left at its default
		// never produces a row.
		for (final InformazioniDaEsito.ClusterBean cluster : infoEsito.getElencoProbabilitaAppartenenzaClusterW()) {
			if (!cluster.isDefaultValue()) {
				StringBuilder sb = new StringBuilder();
				// The first two characters of the cluster code are dropped, and the rest is parsed
				// as an integer, which removes leading zeros. For example, a code AB07 gives 7 -
				// description. A code shorter than two characters, or one with non-digits after
				// them, makes substring or parseInt throw.
				String s = cluster.getCodice().substring(2);
				sb.append(Integer.parseInt(s));
				sb.append(" - ");
				sb.append(cluster.getDescrizione());
				cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, sb.toString());
				cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, cluster.getValore());
				cc.inserisciRighetta(table,AZZURRO_SCURO,0.5f);
			}
		}
		
		tableGen.addCell(table);
		tableGen.completeRow();
		return tableGen;
	}
	
	/**
	 * Appends two five-cell rows to a five-column inner table. The first row holds the computed
	 * closing-stock ratio, or the given placeholder when it cannot be calculated. The second row
	 * holds the threshold, which is printed as given either way.
	 */
	private void stampaRimanenzeFinaliDuScorte(String valoreRF, String sogliaRF, int minimumFractionDigits, int maximumFractionDigits, boolean isRFCalcolabile,
			String valoreRFNonCalc, final PdfPTable table) {
		// This local colour hides any inherited AZZURRO_SCURO constant, so the rules drawn by this
		// helper always use the color 0x20C0DB.
		final Color AZZURRO_SCURO = new Color(0x20C0DB);
		CreatoreCelle cc = new CreatoreCelle();
		String valoreStampabileRF = isRFCalcolabile ? valoreRF : valoreRFNonCalc;
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, " - Rimanenze finali sui ricavi (valore calcolato)");
		// The dash cells keep the five-column grid aligned, so the value lands under the Valore
		// calcolato header in both calling sections.
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, " - ");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, valoreStampabileRF);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, " - ");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, " - ");
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, " - Rimanenze finali sui ricavi (soglia massima)");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, " - ");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, sogliaRF);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, " - ");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, " - ");
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		
	}

}
