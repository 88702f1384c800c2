/*
 * Builds the summary-outcome section of a PDF report with the com.lowagie (iText) table API, for
 * one data kind chosen at construction: the declared data or the other kind. The constructor fixes
 * the section titles, the title style and whether the premium-regime block is shown. stampaEsito
 * calls creaEsito, which asks each private builder for its own table and then stacks them as cells
 * of a one-column outer table. Each builder follows the same pattern: a titled outer table with a
 * nested inner table for the data rows. Numeric fields come from the DatiStampa string map, using
 * keys made of a K or W prefix, picked by the data kind, plus a field code.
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
import zallavo.IDPC.v1.pdf.stampasdsxml.creatorestrutture.GestoreTitoliPerEsitoSinteticoSvc;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.InformazioniDaEsito;

import java.awt.Color;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.List;
import java.util.Map;

public class CreatoreStruttureEsitoSinteticoGenerale extends CreatoreStruttureEsito {
	
	protected BaseFont helv;
	 
	GestoreTitoliPerEsitoSinteticoSvc gestoreTitoli;
	
	/**
	 * Fetched once in the constructor and shared by every section builder, so all sections of one
	 * instance carry titles for the same data kind.
	 */
	GestoreTitoliPerEsitoSinteticoSvc.Titoli titoli;

	/**
	 * Drives three choices across the class: the K/W key prefix, whether each indicator is swapped
	 * for its recalculated counterpart, and which cluster list is read. The constructor calls
	 * equals on it, so a null value fails at construction.
	 */
	TIPO_DATO_ANALIZZATO tipoDatoRichiesto;
	
	CLASSI_STILE classe_titolo_sezione_esito;
	
	/**
	 * Stays false for declared data; the constructor sets it to true for any other kind.
	 */
	boolean visualizzazioneSezionePremiale = false;
	
	/**
	 * The declared kind gets the plain section-title style and no premium block. Every other kind
	 * gets the _W title style and the premium block.
	 */
	public CreatoreStruttureEsitoSinteticoGenerale(TIPO_DATO_ANALIZZATO tipoDato) {
		this.tipoDatoRichiesto = tipoDato;
		this.gestoreTitoli = new GestoreTitoliPerEsitoSinteticoSvc(tipoDato);
		this.titoli = this.gestoreTitoli.getTitoli();
		if (this.tipoDatoRichiesto.equals(TIPO_DATO_ANALIZZATO.dichiarato)){
			this.classe_titolo_sezione_esito = CLASSI_STILE.CLASSE_TITOLO_SEZIONE_ESITO;
		} else {
			this.classe_titolo_sezione_esito = CLASSI_STILE.CLASSE_TITOLO_SEZIONE_ESITO_W;
			this.visualizzazioneSezionePremiale = true;
		}
	}
	
	/**
	 * Only creaEsito decides the content; the returned table is added to the document in a single
	 * add call.
	 */
	public void stampaEsito(Document document, DatiStampa datiStampa, PdfWriter writer, TIPO_DATO_ANALIZZATO tipoEsito) throws DocumentException, MalformedURLException, IOException {
		PdfPTable esito = this.creaEsito(datiStampa, writer, document);
		document.add(esito);
	}	


	/**
	 * All four data sections are built before the outer table is assembled, so a parsing failure
	 * in any of them throws before anything is added. The premium table, when enabled, is the one
	 * section built later, at the point where it is placed.
	 */
	@Override
	protected PdfPTable creaEsito(DatiStampa datiStampa, PdfWriter writer, Document document)
			throws MalformedURLException, DocumentException, IOException {
		CreatoreCelle cc = new CreatoreCelle();

		PdfPTable tabGruppiOmogenei = this.creaGruppiOmogenei(datiStampa);
		PdfPTable tabIndiciCoerenza = this.creaIndicatoriCoerenza(datiStampa);
		PdfPTable tabIndiciNormalita = this.creaIndicatoriNormalita(datiStampa);
		PdfPTable tabRisultatiCongruitaNormalita = this.creaRisultatiCongrNorm(datiStampa);

		// A single column at relative width 100: each section table becomes one full-width nested
		// cell, with interline spacing cells between sections.
		PdfPTable esitoCompleto =  new PdfPTable(new float[] { 100 });
		esitoCompleto.setWidthPercentage(GestioneStyleClass.getTablesWidthPercentage());
		esitoCompleto.getDefaultCell().setBorder( GestioneStyleClass.getDefaultCellBorder());

        cc.inserisciInterlinea(2, esitoCompleto);
		
		String titoloDocumento = this.titoli.getTitoloEsito();
		
		cc.aggiungiCella(esitoCompleto, CLASSI_STILE.CLASSE_DESCRIZIONE_QUADRO, titoloDocumento, "2");
		
		cc.inserisciRighetta(esitoCompleto, NERO, 0.5f);
        cc.inserisciInterlinea(2, esitoCompleto);
        
        // Placed before the homogeneous groups, so for non-declared data it is the first section
        // under the document title.
        if (this.visualizzazioneSezionePremiale){
        	PdfPTable tabPremiale = this.creaTabPremiale(datiStampa);
        	esitoCompleto.addCell(tabPremiale);
        }

		esitoCompleto.addCell(tabGruppiOmogenei);
        cc.inserisciInterlinea(2, esitoCompleto);
        
		esitoCompleto.addCell(tabIndiciCoerenza);
        cc.inserisciInterlinea(2, esitoCompleto);

		esitoCompleto.addCell(tabIndiciNormalita);
        cc.inserisciInterlinea(2, esitoCompleto);

        esitoCompleto.addCell(tabRisultatiCongruitaNormalita);

		return esitoCompleto;
	}

	/**
	 * Two-column outer table with widths 12/88 and a three-column inner table with widths 83/14/3.
	 * The same widths are used by creaRisultatiCongrNorm, so the two sections line up.
	 */
	private PdfPTable creaTabPremiale(DatiStampa datiStampa) {
		float[] TABELLA_GEN = new float[] { 12f, 88f };
		float[] TABELLA_INTERNA = new float[] { 83f, 14f, 3f };

		PdfPTable tableGen = new PdfPTable(TABELLA_GEN);
        String titoloSezione = this.titoli.getTitoloRisultatiCongrNorm();
		CreatoreCelle cc = new CreatoreCelle();
		
		// The section heading is a fixed text rather than one of the titles fetched in the
		// constructor.
		cc.aggiungiCella(tableGen, this.classe_titolo_sezione_esito, "Accesso regime premiale", "3" );
		cc.inserisciInterlinea(1, tableGen);
		cc.inserisciCellaVuota(tableGen);

		PdfPTable table = new PdfPTable(TABELLA_INTERNA);

		// Reads the premium text from the estimate that matches the constructor's data kind; it
		// fills one row of the inner table.
		String testoPremiale = datiStampa.getInfoEsito().getStimaStudio(this.tipoDatoRichiesto).getTestoPremiale();
		String esito = "Regime premiale";
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, testoPremiale, "3" );
		
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Accesso al regime premiale");
		// The outcome cell prints the literal "Concesso / Negato". No field value is read for it.
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Concesso / Negato");
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);				
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);

		tableGen.addCell(table);

		// iText does not render a table row until it is full, so completeRow pads the last row
		// with default cells. Without it, a partly filled final row would vanish from the output.
		tableGen.completeRow();

		return tableGen;

	}

	/**
	 * Builds the results block in a fixed order: the three-line outcome, declared revenues,
	 * congruity analysis, normality analysis with one row per normality indicator, combined
	 * results, the crisis block when present, adjustment values, and VAT. Every data row is label,
	 * value, light-blue filler, then a separator line, matching the three inner columns.
	 */
	private PdfPTable creaRisultatiCongrNorm(DatiStampa datiStampa) {
		String CONGRUO = "CONGRUO";
		String COERENTE = "COERENTE";
		String NORMALE = "NORMALE";
		String CONGRUO_CRISI = "CONGRUO PER EFFETTO DEI CORRETTIVI CRISI";
		String NON_CONGRUO = "NON CONGRUO";
		String NON_COERENTE = "NON COERENTE";
		String NON_NORMALE = "NON NORMALE";
		
		String SEPARATORE = " / ";
		
		float[] TABELLA_GEN = new float[] { 12f, 88f };
		float[] TABELLA_INTERNA = new float[] { 83f, 14f, 3f };

		// The tax year printed in the crisis heading is one less than the model year. A
		// non-numeric model year throws NumberFormatException here, before any cell is created.
		int anno = Integer.parseInt(datiStampa.getCampiChiave().getAnnoModello());
    	String annoImposta = Integer.toString(anno - 1);
		
		String styleValore = "dicituraEsito;a_destra";
		
		Map<String, String> h = datiStampa.getValoriCampi();
		
		// Controls three things at once: the suffix of the congruity heading, the suffix of the
		// normality heading, and whether the whole crisis-correctives block is printed.
		boolean isCrisiPresente = datiStampa.getInfoEsito().getInfoCrisiBean().isStudioConCrisi();
		
		CreatoreCelle cc = new CreatoreCelle();

		
		PdfPTable tableGen = new PdfPTable(TABELLA_GEN);
        String titoloSezione = this.titoli.getTitoloRisultatiCongrNorm();
        
        cc.aggiungiCella(tableGen, this.classe_titolo_sezione_esito, titoloSezione, "3" );
        cc.inserisciRighetta(tableGen, NERO, 0.5f);
        cc.inserisciInterlinea(1, tableGen);
		cc.inserisciCellaVuota(tableGen);

		PdfPTable table = new PdfPTable(TABELLA_INTERNA);

		// VALORI riferiti all'esito di congruità
		String codCampo = this.buildCodiceCampo("FCONG");
		String KFCONG = "0";
		// A missing FCONG field counts as "0". The value is trimmed because Integer.parseInt
		// rejects surrounding spaces, but any other non-integer text still throws.
		KFCONG = datiStampa.getValoriCampi().containsKey(codCampo)
				? datiStampa.getValoriCampi().get(codCampo).trim()
				: "0";
				
		int iKFCONG = Integer.parseInt(KFCONG);

		String congruita = "";
		// Only 1 gives NON CONGRUO. Both 0 and any other integer, such as 2, fall back to CONGRUO.
		switch (iKFCONG) {
		case 0:
			congruita = CONGRUO;
			break;
		case 1:
			congruita = NON_CONGRUO;
			break;
		default:
			congruita = CONGRUO;
		}

		codCampo = this.buildCodiceCampo("FCOCR");

		String KFCOCR = "0";
		KFCOCR = datiStampa.getValoriCampi().containsKey(codCampo)
				 ? datiStampa.getValoriCampi().get(codCampo).trim()
				 : "0";

		int iKFCOCR = Integer.parseInt(KFCOCR);
		
		// A crisis flag of 1 overrides the result above. For example, FCONG=1 with FCOCR=1 prints
		// the crisis-congruity wording instead of NON CONGRUO.
		congruita = (iKFCOCR == 1) ? CONGRUO_CRISI : congruita;

		String coerenza = datiStampa.getInfoEsito().isCoerente() ? COERENTE : NON_COERENTE;
		String normalita = datiStampa.getInfoEsito().isNormale() ? NORMALE : NON_NORMALE;

		// The three outcome lines form three rows of the inner table, with each outcome in the
		// middle cell. "ESITO" fills the first cell of the middle row only, so it reads as a label
		// beside the coherence line.
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);	
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, congruita);
		
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);	
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "ESITO");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, coerenza);
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);	
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);		
		
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);	
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, normalita);
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);	
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		
		// Six filler cells make two complete blank rows of the three-column table, separating the
		// outcome block from the revenue figures.
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);	
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);	
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);	
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);	
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);	
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);	
		// The revenue value below is read with the fixed key W02401 whatever the data kind, and it
		// is printed exactly as stored. A missing key shows "0.0".
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "Ricavi dichiarati ai fini della congruità");
		// ricavi dichiarati 
		String ricavi = h.containsKey("W02401")? h.get("W02401") : "0.0";
		cc.aggiungiCella(table, styleValore, ricavi);
		
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);	
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);


		// The congruity values come from get, so GRIST resolves to KGRIST or WGRIST depending on
		// the data kind.
		StringBuilder sb = new StringBuilder("Analisi congruita'");
		if (isCrisiPresente)
			sb.append(" (senza applicazione dei correttivi riferiti alla crisi)");

		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, sb.toString(), "3");
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "Valore puntuale");
		cc.aggiungiCella(table, styleValore, this.get("GRIST",h));
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);	
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "Valore minimo");
		cc.aggiungiCella(table, styleValore, this.get("GRIMI",h));
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);	
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);

		sb = new StringBuilder("ANALISI NORMALITA' ECONOMICA");
		if (isCrisiPresente)
			sb.append(" (INTEGRATA CON LE MODIFICHE RELATIVE ALLA CRISI)");

		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, sb.toString(), "3");
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "Maggiori ricavi da indicatori di normalità economica", "3");
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);

		// For each normality indicator, the recalculated counterpart replaces it for non-declared
		// data. Its description, prefixed by "- ", and its extra revenue become one row. An empty
		// list leaves just the two heading rows.
		List<FakeIndiceGerico> indiciNe = datiStampa.getInfoEsito().getIndicatoriNormalitaList();
		for ( FakeIndiceGerico indiceNE : indiciNe)
		{
			indiceNE = this.tipoDatoRichiesto.equals(TIPO_DATO_ANALIZZATO.dichiarato) ? indiceNE : indiceNE.getStessoIndiceRicalcolato();

			sb = new StringBuilder(indiceNE.getCodiceIndice());
			sb.append("L");
			
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "- ".concat(indiceNE.getDescrizione()));
			cc.aggiungiCella(table, styleValore, indiceNE.getMaggioriRicavi());
			cc.inserisciCellaVuota(table, AZZURRO_CHIARO);	
			cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		}
		
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "RISULTATI DELL'APPLICAZIONE DELL'ANALISI DELLA CONGRUITA' E DELLA NORMALITA' ECONOMICA", "3");
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "Ricavo puntuale da congruità e normalità");
		cc.aggiungiCella(table, styleValore, this.get("NRIST",h));
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);	
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);		
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "Ricavo minimo da congruità e normalità");
		cc.aggiungiCella(table, styleValore, this.get("NRIMI",h));
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);	
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);		

		// Each of the four correctives is printed only when the crisis bean flags it present. Its
		// label is the bean's description and its amount is ACOR1..ACOR4 read through get.
		if (isCrisiPresente) {
			sb = new StringBuilder("APPLICAZIONE DEI CORRETTIVI RIFERITI ALLA CRISI ECONOMICA ");
			sb.append(annoImposta);
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, sb.toString(), "3");
			cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
			InfoCrisiBean crisiBean = datiStampa.getInfoEsito().getInfoCrisiBean();
			if (crisiBean.isCorr1Presente()) {
			    String descr = crisiBean.getCorr1Descr();
			    cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, descr);
			    cc.aggiungiCella(table, styleValore, this.get("ACOR1",h));
			    cc.inserisciCellaVuota(table, AZZURRO_CHIARO);	
				cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);		
			}
			if (crisiBean.isCorr2Presente()) { 
			    String descr = crisiBean.getCorr2Descr(); 
			    cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, descr);
			    cc.aggiungiCella(table, styleValore, this.get("ACOR2",h));
			    cc.inserisciCellaVuota(table, AZZURRO_CHIARO);	
				cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);		
			}
			if (crisiBean.isCorr3Presente()) {  
			    String descr = crisiBean.getCorr3Descr();
			    cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, descr);
			    cc.aggiungiCella(table, styleValore, this.get("ACOR3",h));
			    cc.inserisciCellaVuota(table, AZZURRO_CHIARO);	
				cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);		
			}
			if (crisiBean.isCorr4Presente()) {
			    String descr = crisiBean.getCorr4Descr();
			    cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, descr);
			    cc.aggiungiCella(table, styleValore, this.get("ACOR4",h));
			    cc.inserisciCellaVuota(table, AZZURRO_CHIARO);	
				cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);		
			}
			
			// VALORI PUNTUALI DOPO LA CRISI 
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "RISULTATI DELL'APPLICAZIONE DELL'ANALISI DELLA CONGRUITA', DELLA NORMALITA' ECONOMICA E DEI CORRETTIVI PER LA CRISI", "3");
			cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);

			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "Ricavo puntuale ");
			
			// Same lookup as get, but with a "0" default. Double.parseDouble followed by
			// Double.toString normalizes the text, so "1500" is printed as "1500.0".
			codCampo = this.buildCodiceCampo("ARIST");
			String KARIST = h.containsKey(codCampo) ? h.get(codCampo) : "0";
			KARIST = Double.toString(Double.parseDouble(KARIST)); 
			cc.aggiungiCella(table, styleValore, KARIST);
		    cc.inserisciCellaVuota(table, AZZURRO_CHIARO);	
			cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);		
			
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "Ricavo minimo ");			
			codCampo = this.buildCodiceCampo("ARIMI");
			String KARIMI = h.containsKey(codCampo) ? h.get(codCampo) : "0";
			KARIMI = Double.toString(Double.parseDouble(KARIMI)); 
			cc.aggiungiCella(table, styleValore, KARIMI);
		    cc.inserisciCellaVuota(table, AZZURRO_CHIARO);	
			cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);		

		}
		
		// VALORI DI ADEGUAMENTO
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "VALORI DI ADEGUAMENTO", "3");
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		// The adjustment label and value come ready-made from the outcome bean rather than from
		// the field map.
		InformazioniDaEsito.ValoriAdeguamentoBean valoriAdeguamentoBean = datiStampa.getInfoEsito().getValoriAdeguamentoBean();
		String dicituraAdeguamento = valoriAdeguamentoBean.getDescrizione();
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, dicituraAdeguamento);
		cc.aggiungiCella(table, styleValore, valoriAdeguamentoBean.getValore());
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);	
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		
		// The reversal row is skipped only when the value text equals "0.0" ignoring case. Other
		// spellings of zero, such as "0" or "0.00", still print the row.
		if (!valoriAdeguamentoBean.getValoreStorno().equalsIgnoreCase("0.0")) {
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, valoriAdeguamentoBean.getDescrizioneStorno());
			cc.aggiungiCella(table, styleValore, valoriAdeguamentoBean.getValoreStorno());
			cc.inserisciCellaVuota(table, AZZURRO_CHIARO);	
			cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		}
		
		// IVA
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "IVA", "3");
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);		
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "Aliquota media (%)");

		codCampo = this.buildCodiceCampo("IALME");		

		String KIALME = h.containsKey(codCampo) ? h.get(codCampo) : "0";
				
		// The stored VAT rate is divided by 100 before printing; a stored "2200" becomes 22.0, and
		// a missing field gives 0.0.
		double KIALMEv = Double.parseDouble(KIALME) / 100d;
		KIALME = Double.toString(KIALMEv);
		
		cc.aggiungiCella(table, styleValore, KIALME);
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);	
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);

		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "IVA relativa al maggior volume di affari stimato");
		
		// Same pattern as the other numeric fields: prefixed code, "0" default, and the text
		// re-printed as a double.
		codCampo = this.buildCodiceCampo("IRIST");
		String KIRIST = h.containsKey(codCampo) ? h.get(codCampo) : "0";
		KIRIST = Double.toString(Double.parseDouble(KIRIST)); 
		
		cc.aggiungiCella(table, styleValore, KIRIST);
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);	
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);

		// The inner table is added as one cell of the outer table, and completeRow then pads that
		// row.
		tableGen.addCell(table);

		tableGen.completeRow();

		return tableGen;
	}

	// legge il campo con prefisso K (dichiarato) o W (ricalcolato), default 0.0
	private String get(String codiceCampo, Map<String, String> h) {
		// The prefix rule is the same as in buildCodiceCampo. Here it is followed by parsing, so a
		// non-numeric stored value throws NumberFormatException, while a missing key returns
		// "0.0".
		StringBuilder key = new StringBuilder();
		key.append ((this.tipoDatoRichiesto.equals(TIPO_DATO_ANALIZZATO.dichiarato))? "K" : "W" );
		key.append(codiceCampo);
		
		String codiceCampoCompleto = key.toString();
		
		String importoDefault = "0.0";
		
		String s = h.containsKey(codiceCampoCompleto) ? h.get(codiceCampoCompleto) : "0.0";
		s = Double.toString(Double.parseDouble(s)); 
		
		return s;
	}


	/**
	 * Five-column inner table with a header row followed by one row per coherence indicator. For
	 * non-declared data, each indicator is replaced by its recalculated counterpart before its
	 * cells are read.
	 */
	private PdfPTable creaIndicatoriCoerenza(DatiStampa datiStampa) {
		float[] TABELLA_GEN = LARGHEZZA_COLONNE_BASE ;
		float[] TABELLA_INTERNA = new float[] { 53f, 17f, 10f, 10f, 10f };

		CreatoreCelle cc = new CreatoreCelle();

		PdfPTable tableGen = new PdfPTable(TABELLA_GEN);
        String titoloSezione = this.titoli.getTitoloIndicatoriCoerenza();
        cc.aggiungiCella(tableGen, this.classe_titolo_sezione_esito, titoloSezione, "2" );
        cc.inserisciRighetta(tableGen, NERO, 0.5f);
        cc.inserisciCellaVuota(tableGen);
        cc.inserisciInterlinea(1, tableGen);
        cc.inserisciCellaVuota(tableGen);

		PdfPTable table = new PdfPTable(TABELLA_INTERNA);

		// ci mette i nomi delle colonne
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Nome indice");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Esito del calcolo");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Valore calcolato");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Valore minimo");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Valore massimo");
		
		//inserisce la riga separatore
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);

		List<FakeIndiceGerico> indiciCoerenza = datiStampa.getInfoEsito().getIndicatoriCorenzaList();
		for (FakeIndiceGerico fakeIndiceGerico : indiciCoerenza) {
			fakeIndiceGerico = this.tipoDatoRichiesto.equals(TIPO_DATO_ANALIZZATO.dichiarato) ? fakeIndiceGerico : fakeIndiceGerico.getStessoIndiceRicalcolato();

			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, fakeIndiceGerico.getDescrizione());
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, fakeIndiceGerico.getEsitoCalcoloIndice());
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, fakeIndiceGerico.getValoreCalcolato());
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, fakeIndiceGerico.getSogliaMinima());
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, fakeIndiceGerico.getSogliaMassima());
			cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
			
			// le righe delle rimanenze finali si stampano solo per l'indice C004 calcolabile
			if ((!fakeIndiceGerico.getCodiceIndice().equalsIgnoreCase("KC004") &&
					!fakeIndiceGerico.getCodiceIndice().equalsIgnoreCase("WC004")) ||
					 fakeIndiceGerico.getCalcolabilitaRF().equals("-"))
				continue;
			
			// The computability field reads as "0" when the value can be computed. Any other
			// number shows "---" in place of the calculated value, and a non-numeric value other
			// than "-" throws NumberFormatException.
			boolean calcolabile = ((Double.parseDouble(fakeIndiceGerico.getCalcolabilitaRF())==0)? true : false);
			this.stampaRimanenzeFinaliDuScorte(fakeIndiceGerico.getValoreCalcolatoRF(), 
					fakeIndiceGerico.getValoreRiferimentoRF(), 0, 2, calcolabile, "---", table);

		}

		tableGen.addCell(table);

		tableGen.completeRow();

		return tableGen;		

	}

	
	/**
	 * Mirrors creaIndicatoriCoerenza with different headers: the last two columns show the
	 * reference value and the extra revenue instead of the minimum and maximum thresholds. Extra
	 * rows are keyed on the N002 index instead of C004.
	 */
	private PdfPTable creaIndicatoriNormalita(DatiStampa datiStampa) {
		float[] TABELLA_GEN = LARGHEZZA_COLONNE_BASE;
		float[] TABELLA_INTERNA = new float[] { 53f, 17f, 10f, 10f, 10f };

		CreatoreCelle cc = new CreatoreCelle();

		PdfPTable tableGen = new PdfPTable(TABELLA_GEN);
        String titoloSezione = this.titoli.getTitoloIndicatoriNormalita();
        cc.aggiungiCella(tableGen, this.classe_titolo_sezione_esito, titoloSezione, "2" );
        cc.inserisciRighetta(tableGen, NERO, 0.5f);
        cc.inserisciCellaVuota(tableGen);
        cc.inserisciInterlinea(1, tableGen);
        cc.inserisciCellaVuota(tableGen);
        
		PdfPTable table = new PdfPTable(TABELLA_INTERNA);

		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Nome indice");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Esito del calcolo");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Valore calcolato");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Valore di riferimento");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Maggior ricavo");
		
		//inserisce la riga separatore
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		
		List<FakeIndiceGerico> indiciCoerenza = datiStampa.getInfoEsito().getIndicatoriNormalitaList();
		for (FakeIndiceGerico fakeIndiceGerico : indiciCoerenza) {
			fakeIndiceGerico = this.tipoDatoRichiesto.equals(TIPO_DATO_ANALIZZATO.dichiarato) ? fakeIndiceGerico : fakeIndiceGerico.getStessoIndiceRicalcolato();

			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, fakeIndiceGerico.getDescrizione());
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, fakeIndiceGerico.getEsitoCalcoloIndice());
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, fakeIndiceGerico.getValoreCalcolato());
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, fakeIndiceGerico.getValoreRiferimento());
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, fakeIndiceGerico.getMaggioriRicavi());
			cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
			
			// le righe delle rimanenze finali si stampano solo per l'indice N002 calcolabile
			if ((!fakeIndiceGerico.getCodiceIndice().equalsIgnoreCase("KN002") &&
					!fakeIndiceGerico.getCodiceIndice().equalsIgnoreCase("WN002")) ||
					 fakeIndiceGerico.getCalcolabilitaRF().equals("-"))
				continue;
			
			// As with C004, the closing-inventory rows appear only for KN002 or WN002 when the
			// computability field is not "-". A value of 0 means the calculated figure is shown.
			boolean calcolabile = ((Double.parseDouble(fakeIndiceGerico.getCalcolabilitaRF())==0)? true : false);
			this.stampaRimanenzeFinaliDuScorte(fakeIndiceGerico.getValoreCalcolatoRF(), 
					fakeIndiceGerico.getValoreRiferimentoRF(), 0, 2, calcolabile, "---", table);
		}

		tableGen.addCell(table);

		tableGen.completeRow();

		return tableGen;		
	}	
	
 	
	/**
	 * Two-column inner table with widths 90/10: one row per homogeneous group, holding the label
	 * and the probability value. The list comes from the outcome for the constructor's data kind.
	 */
	private PdfPTable creaGruppiOmogenei(DatiStampa datiStampa) {

		float[] TABELLA_GEN = LARGHEZZA_COLONNE_BASE;
		float[] TABELLA_AD = new float[] { 90f, 10f };

		CreatoreCelle cc = new CreatoreCelle();

		PdfPTable tableGen = new PdfPTable(TABELLA_GEN);

        String titoloSezione = this.titoli.getTitoloGruppiOmogenei();
        
        cc.aggiungiCella(tableGen, this.classe_titolo_sezione_esito, titoloSezione, "2" );
        cc.inserisciRighetta(tableGen, NERO, 0.5f);
        cc.inserisciCellaVuota(tableGen);
        cc.inserisciInterlinea(1, tableGen);
        cc.inserisciCellaVuota(tableGen);
        
		PdfPTable table = new PdfPTable(TABELLA_AD);

		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Gruppo omogeneo");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Probabilità");
		//inserisce la riga separatore
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);

		// ci mette i cluster
		InformazioniDaEsito infoEsito = datiStampa.getInfoEsito();
		
		List<InformazioniDaEsito.ClusterBean> listCluster = infoEsito.getAppartenenzaCluster(this.tipoDatoRichiesto);
		for (InformazioniDaEsito.ClusterBean cluster : listCluster) {
			// codice Cluster: si tolgono i primi due caratteri e gli zeri iniziali

			StringBuilder sb = new StringBuilder();
			// Drops the first two characters and parses the rest as an integer to strip leading
			// zeros: "XY007" becomes "7 - description". A code shorter than two characters, or a
			// non-digit remainder, throws.
			String s = cluster.getCodice().substring(2);
			sb.append(Integer.parseInt(s));
			sb.append(" - ");
			sb.append(cluster.getDescrizione());
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, sb.toString());
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, cluster.getValore());
			cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		}

		tableGen.addCell(table);

		tableGen.completeRow();

		return tableGen;
	}
	

	
	/**
	 * Appends exactly two rows of five cells, so the target table must have five columns: the
	 * calculated closing-inventory ratio, then its maximum threshold. The threshold row always
	 * prints sogliaRF, whatever the computability.
	 */
	private void stampaRimanenzeFinaliDuScorte(String valoreRF, String sogliaRF, int minimumFractionDigits, 
			int maximumFractionDigits, boolean isRFCalcolabile, String valoreRFNonCalc , PdfPTable table) {
		// This local colour hides the inherited AZZURRO_SCURO, so the separator lines of these two
		// rows use this colour rather than the shared one.
		Color AZZURRO_SCURO = new Color(0x20c0db);
		CreatoreCelle cc = new CreatoreCelle();

		// When not computable, the caller's placeholder, "---" in both callers, takes the place of
		// the value in the calculated row.
		String valoreStampabileRF = (isRFCalcolabile) ? valoreRF : valoreRFNonCalc;
			
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, " - Rimanenze finali sui ricavi (valore calcolato)");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, " - ");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, valoreStampabileRF );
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

	/**
	 * Prepends K for declared data and W otherwise, so "IRIST" becomes "KIRIST" or "WIRIST". Every
	 * field lookup that varies with the data kind goes through this rule or the identical one in
	 * get.
	 */
	private String buildCodiceCampo(String codice) {
		String prefisso = ((this.tipoDatoRichiesto.equals(TIPO_DATO_ANALIZZATO.dichiarato))? "K" : "W");
		StringBuilder sb = new StringBuilder();
		sb.append(prefisso);
		sb.append(codice);
		return sb.toString();
	}
	
}
