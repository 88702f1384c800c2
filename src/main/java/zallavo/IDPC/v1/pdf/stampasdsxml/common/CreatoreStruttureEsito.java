/*
 * Builds the "Esito del calcolo" part of a PDF print with iText-style (com.lowagie) PdfPTable
 * objects and adds it to the Document as one table. stampaEsito first sets the Ricavi/Compensi
 * wording from the declaration model. creaEsito then builds every sub-table: discriminant-analysis
 * groups, coherence indicators, normality indicators and congruity results, plus, for year "2015",
 * the economic-normality statement and the optional territoriality table. It stacks them in a
 * one-column wrapper. The two wording fields are instance state read while labels are built, so
 * they must be set before any sub-table is created. CreatoreCelle writes rows cell by cell, so
 * each row must supply exactly as many cells as its table has columns, or later cells shift into
 * the wrong columns.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.common;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.datamodel.FakeIndiceGerico;
import zallavo.IDPC.v1.pdf.datamodel.InfoCrisiBean;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.calcoli.CalcolatriceProspettoAnalisiNormalita;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.InformazioniDaEsito;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl.PdfTabellaTerritorialita;

import java.awt.Color;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.List;
import java.util.Map;

/**
 * Holds per-print state in its fields, so a fresh or re-initialised instance is needed for each
 * declaration model. Colours, widths and style names used unqualified here come through the
 * CreatoreStrutture hierarchy.
 */
public class CreatoreStruttureEsito extends CreatoreStrutture {
	
	/**
	 * Instance Utility kept as a field because initDicituraRicavoCompensi needs an outer instance
	 * to create the inner DicituraRicavoCompensi. creaGruppiOmogenei also formats probabilities
	 * through it, while the other builders create their own local Utility.
	 */
	Utility u = new Utility();
	
	/**
	 * Plural form spliced into labels such as the declared-amounts row and the final-inventory
	 * rows. It stays "Ricavi" until initDicituraRicavoCompensi overwrites it, and the overwritten
	 * value persists for later calls on the same instance.
	 */
	String ricaviOrCompensi = "Ricavi";
	/**
	 * Singular form used for point and minimum values and the "Maggior ..." column header. It
	 * follows the same defaulting and overwrite rule as ricaviOrCompensi.
	 */
	String ricavoOrCompenso = "Ricavo";

	protected BaseFont helv;

	/**
	 * Public entry point: fixes the wording, builds the whole result block and writes it to the
	 * document in a single add call.
	 */
	public void stampaEsito(Document document, DatiStampa datiStampa, PdfWriter writer)
			throws DocumentException, MalformedURLException, IOException {
		// The model code arrives as text and is parsed with Integer.parseInt, so a blank or
		// non-numeric value throws NumberFormatException before anything is added to the document.
		int iModelloDichiarazione = Integer.parseInt(datiStampa.getCampiChiave().getModelloDichiarazione_valore());
		// Must run before creaEsito, because every label that mentions ricavi or compensi is
		// concatenated while the tables are built and is not revisited afterwards.
		initDicituraRicavoCompensi(iModelloDichiarazione);
		PdfPTable esito = creaEsito(datiStampa, writer, document);
		// Adding the finished table is the only write to the document here; if any builder throws,
		// nothing from this section reaches the PDF.
		document.add(esito);
	}

	/**
	 * Protected, so a subclass can call it directly. In that case the wording fields keep whatever
	 * values they already hold, which is "Ricavi"/"Ricavo" on a fresh instance.
	 */
	protected PdfPTable creaEsito(DatiStampa datiStampa, PdfWriter writer, Document document) throws MalformedURLException, DocumentException, IOException {
		CreatoreCelle cc=new CreatoreCelle();
		// All four always-present sub-tables are built before the wrapper exists. Their order here
		// has no effect on layout, since placement is decided by the addCell sequence below.
		PdfPTable tabGruppiOmogenei = creaGruppiOmogenei(datiStampa);
		PdfPTable tabIndiciCoerenza = creaIndicatoriCoerenza(datiStampa);
		PdfPTable tabIndiciNormalita = creaIndicatoriNormalita(datiStampa);
		PdfPTable tabRisultatiCongruitaNormalita = creaRisultatiCongrNorm(datiStampa);
		// A single column of relative width 100, so each nested sub-table occupies the full
		// wrapper width; the wrapper percentage width and default border come from
		// GestioneStyleClass.
		PdfPTable esitoCompleto= new PdfPTable(new float[]{100});
		esitoCompleto.setWidthPercentage(GestioneStyleClass.getTablesWidthPercentage());
		esitoCompleto.getDefaultCell().setBorder(GestioneStyleClass.getDefaultCellBorder());
		// Spacing rows of height 2 separate the heading, the rule and every sub-table, keeping the
		// vertical rhythm uniform between sections.
		cc.inserisciInterlinea(2,esitoCompleto);
		// The heading cell spans "2" although the wrapper has a single column; CreatoreCelle
		// receives the span as a string.
		cc.aggiungiCella(esitoCompleto, CLASSI_STILE.CLASSE_DESCRIZIONE_QUADRO,"Esito del calcolo","2");
		cc.inserisciRighetta(esitoCompleto, NERO, 0.5f);
		cc.inserisciInterlinea(2,esitoCompleto);
		esitoCompleto.addCell(tabGruppiOmogenei);
		cc.inserisciInterlinea(2,esitoCompleto);
		esitoCompleto.addCell(tabIndiciCoerenza);
		cc.inserisciInterlinea(2,esitoCompleto);
		// An exact string comparison on the year: for "2015" the economic-normality statement is
		// placed between the coherence and normality sections. For any other year, such as "2014",
		// that section and its spacer are skipped.
		if(datiStampa.getCampiChiave().getAnno().equals("2015")){
			PdfPTable tabAnalisiNormalitaEconomica=creaTabellaAnalisiNormalitaEconomica(datiStampa);
			esitoCompleto.addCell(tabAnalisiNormalitaEconomica);
			cc.inserisciInterlinea(2,esitoCompleto);
		}
		// The normality indicators and the congruity results always follow, in this order,
		// whatever the year.
		esitoCompleto.addCell(tabIndiciNormalita);
		cc.inserisciInterlinea(2,esitoCompleto);
		esitoCompleto.addCell(tabRisultatiCongruitaNormalita);
		cc.inserisciInterlinea(2,esitoCompleto);

        // Territoriality needs both conditions: year "2015" and the territorialitaPreviste flag.
        // No spacer follows it, so it is always the last row when present.
        if(datiStampa.getCampiChiave().getAnno().equals("2015") && datiStampa.isTerritorialitaPreviste()) {
            PdfTabellaTerritorialita pdfTabellaTerritorialita = new PdfTabellaTerritorialita(datiStampa);
            // Unlike the other sections, this table is built by a separate class and receives the
            // Document as well as DatiStampa.
            PdfPTable tabTerritorialita = pdfTabellaTerritorialita.getTabellaTerritorialita(document);
            esitoCompleto.addCell(tabTerritorialita);
        }

		return esitoCompleto;
	}
	
	
	// tipo reddito "1": impresa, altrimenti lavoro autonomo
	private  PdfPTable creaTabellaAnalisiNormalitaEconomica(DatiStampa datiStampa) {
		// Chooses the statement layout by tax-income type using an exact match on "1". Any other
		// value, including null-safe variants such as "01" or "", gets the self-employment layout.
		String tipoReddito = datiStampa.getCampiChiave().getTipoReddito();
		PdfPTable tabellaGen=null;
		if(tipoReddito.equals("1")){
			tabellaGen = creaTabellaAnalisiNormalitaEconomicaImpresa(datiStampa);
		}else{
			tabellaGen = creaTabellaAnalisiNormalitaEconomicaAutonomo(datiStampa);
		}
		return tabellaGen;
	}

	/**
	 * Builds the business-income statement. It is a two-level table: an outer table with the
	 * section title and a nested three-column detail table, with one row per accounting item and a
	 * blue rule after each row.
	 */
	private PdfPTable creaTabellaAnalisiNormalitaEconomicaImpresa(DatiStampa datiStampa) {

		float[] TABELLA_GEN = LARGHEZZA_COLONNE_BASE;
		float[] TABELLA_INTERNA = new float[]{62, 17, 10, 10, 1};

		CreatoreCelle cc=new CreatoreCelle();
		// The outer table uses the inherited LARGHEZZA_COLONNE_BASE widths. The title spans "2",
		// and the empty cells placed around the spacing row position the nested detail table,
		// which is added as the next cell at the end.
		PdfPTable tableGen= new PdfPTable(TABELLA_GEN);
		cc.aggiungiCella(tableGen, CLASSI_STILE.CLASSE_TITOLO_SEZIONE_ESITO,"Analisi normalità economica","2");
		cc.inserisciRighetta(tableGen, NERO,  0.5f);
		cc.inserisciCellaVuota(tableGen);
		cc.inserisciInterlinea(1,tableGen);
		cc.inserisciCellaVuota(tableGen);

		Utility u = new Utility();
		// The effective start year drives two separate choices below: the wording of the
		// other-charges label and whether the bad-debt row appears.
		int annoDecorrenza = datiStampa.getInfoEsito().getAnnoDecorrenza();

		String stringApp="";
		// Supplies every amount as a string. Most rows print its values unchanged through
		// aggiungiSeparatori; only the total below is recomputed here.
		CalcolatriceProspettoAnalisiNormalita calcolatrice = new CalcolatriceProspettoAnalisiNormalita(datiStampa);
		float[] TABELLA_3C_INTERNA_ANALISI_NE = new float[]{87, 12, 1};
		// Detail columns are label (87), right-aligned amount (12) and a narrow light-blue filler
		// (1). Each row must therefore add exactly three cells before the rule.
		PdfPTable tabellaDettaglio=new PdfPTable(TABELLA_3C_INTERNA_ANALISI_NE);

		String descrF02202 = " costi per abbonamenti a riviste e giornali, acquisto di libri, spese per cancelleria, ";
		String descrF02203 = "spese per omaggio a clienti ed articoli promozionali ";
		String descrF02203eUtili = " utili spettanti agli associati in partecipazione con apporti di solo lavoro)";
		// The phrase is added to the other-charges label only when the start year equals 2015; for
		// every other year it contributes an empty string.
		String perditeSuCrediti = (annoDecorrenza == 2015) ? ", PERDITE SU CREDITI," : "";

		//stampa riepilogo dei dati contabili
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,"Prospetto riepilogativo dei dati contabili","3");
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);

		//RICAVI (dichiarati ai fini della congruità)
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, ricaviOrCompensi + " dichiarati ai fini della congruita'");
		stringApp = u.aggiungiSeparatori(calcolatrice.getRicavi());
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);

		//ADEGUAMENTO
		stringApp = "Adeguamento agli Studi di Settore";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		stringApp = u.aggiungiSeparatori(calcolatrice.getAdeguamento());
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);

		//AGGI RICAVI (ricavo fisso)
		stringApp = "Aggi derivanti dalla vendita di generi soggetti ad aggio o " + ricavoOrCompenso.toLowerCase() + " fisso";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		stringApp = u.aggiungiSeparatori(calcolatrice.getRicaviAggi());
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);

		//TOTALE RICAVI DA GESTIONE CARATTERISTICA
		stringApp = "TOTALE " + ricaviOrCompensi.toUpperCase() + " DA GESTIONE CARATTERISTICA";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp);
		// The total is summed here rather than taken from the calculator: ricavi + adeguamento +
		// aggi. For example, 1000 + 200 + 50 gives 1250, which is printed through the double
		// overload of aggiungiSeparatori. Each operand goes through Double.parseDouble, so a
		// non-numeric calculator value throws NumberFormatException.
		double a = Double.parseDouble(calcolatrice.getRicavi());
		double b = Double.parseDouble(calcolatrice.getAdeguamento());
		double c = Double.parseDouble(calcolatrice.getRicaviAggi());
		double totRicavi = a+b+c;
		stringApp = u.aggiungiSeparatori(totRicavi);
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);

		//COSTO VENDUTO
		stringApp = "COSTO DEL VENDUTO E COSTO PER LA PRODUZIONE DEI SERVIZI";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp);
		// From here on, bold labels mark subtotal lines and plain labels mark their components;
		// this is a matter of style only, since no arithmetic is done in this method.
		stringApp = u.aggiungiSeparatori(calcolatrice.getCvProd());
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);

		//acquisti di servizi
		stringApp = "Spese per acquisti di servizi";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		// The row reads the raw field through the calculator's generic get by its field code,
		// rather than through a dedicated getter.
		stringApp = u.aggiungiSeparatori(calcolatrice.get("F01601"));
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);

		//altri costi per servizi
		stringApp = "Altri costi servizi (comprensivi di" + descrF02202 + descrF02203 + ")";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		stringApp = u.aggiungiSeparatori(calcolatrice.getAltriCostiPerServizi());
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);

		//costi per godimento di beni di terzi
		stringApp = "Costi per il godimento di beni di terzi";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		stringApp = u.aggiungiSeparatori(calcolatrice.get("F01801"));
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);


		//ONERI DIVERSI DI GESTIONE
		stringApp = "ONERI DIVERSI DI GESTIONE ED ALTRE COMPONENTI NEGATIVE (ESCLUSI" +
				descrF02202.toUpperCase() + descrF02203.toUpperCase() + perditeSuCrediti + descrF02203eUtili.toUpperCase();
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp);
		stringApp = u.aggiungiSeparatori(calcolatrice.getOneri());
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);

		//PERDITE SU CREDITI (non per anno decorrenza 2013 e 2014)
		if(annoDecorrenza!=2013&&annoDecorrenza!=2014){

			// Runs for every start year except 2013 and 2014. Traced: 2014 shows neither this row
			// nor the phrase in the other-charges label; 2015 shows both; 2016 shows this row but
			// not the phrase, because that phrase is tied to 2015 alone.
			stringApp = "Perdite su crediti";
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			stringApp = u.aggiungiSeparatori(calcolatrice.get("F02204"));
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);

		}



		//valore aggiunto
		stringApp = "VALORE AGGIUNTO";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp);
		// Value added, the gross operating margin and the business income are taken ready-made
		// from the calculator and are not cross-checked against the rows printed above them.
		stringApp = u.aggiungiSeparatori(calcolatrice.getValoreAggiunto());
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);


		//Spese per lavoro...
		stringApp = "Spese per lavoro dipendente";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		stringApp = u.aggiungiSeparatori(calcolatrice.get("F01901"));
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);

		//MOL
		stringApp = "MARGINE OPERATIVO LORDO";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp);
		stringApp = u.aggiungiSeparatori(calcolatrice.getMOL());
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);

		//Ammortamenti...
		stringApp = "Ammortamenti e accantonamenti";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		stringApp = u.aggiungiSeparatori(calcolatrice.getAmmortamentiAccantonamenti());
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);

		//Risultato...
		stringApp = "Risultato della gestione finanziaria e straordinaria";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		stringApp = u.aggiungiSeparatori(calcolatrice.getRisultatoGestione());
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);


		//Utili ecc.
		stringApp = "Utili spettanti agli associati in partecipazione con apporti di solo lavoro";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		stringApp = u.aggiungiSeparatori(calcolatrice.get("F02302"));
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);


		//Reddito...
		stringApp = "REDDITO D'IMPRESA";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp);
		stringApp = u.aggiungiSeparatori(calcolatrice.getRedditoImpresa());
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);


		//Altri elementi utili per la congruità
		stringApp = "Altri elementi utili per la congruita'";
		// Sub-heading spanning all three columns, which separates the statement from the
		// additional congruity data that follow.
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp,"3");
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);


		//Valore dei beni
		stringApp = "VALORE DEI BENI STRUMENTALI";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		stringApp = u.aggiungiSeparatori(calcolatrice.get("F02901"));
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);


		//infine, aggiungo la tabella 'dati aggregati' alla tabella generale
		tabellaDettaglio.completeRow();
		// The nested detail table becomes the next cell of the outer table, after the empty
		// positioning cell added at the top.
		tableGen.addCell(tabellaDettaglio);

		return tableGen;
	}


	/**
	 * Builds the self-employment statement with the same two-level layout as the business version.
	 * Its labels are fixed to "Compensi" instead of using the wording fields, and it adds no rows
	 * that depend on the year.
	 */
	private  PdfPTable creaTabellaAnalisiNormalitaEconomicaAutonomo(DatiStampa datiStampa) {
		// The start year is read here, but no row in this layout depends on it.
		int annoDecorrenza = datiStampa.getInfoEsito().getAnnoDecorrenza();
		String stringApp="";

		Utility u = new Utility();
		CreatoreCelle cc = new CreatoreCelle();
		// The outer table has an explicit 12/88 split: the empty cell after the spacing row fills
		// the 12 column, so the nested detail table lands in the 88 column.
		PdfPTable table = new PdfPTable(new float[]{12, 88});

		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_TITOLO_SEZIONE_ESITO,"Analisi normalita' economica","2");
		// The title rule here is dark blue, while the business version uses black.
		cc.inserisciRighetta(table, MyColor.AZZURRO_SCURO,  0.5f);
		cc.inserisciInterlinea(1,table);
		cc.inserisciCellaVuota(table);


		CalcolatriceProspettoAnalisiNormalita calcolatrice = new CalcolatriceProspettoAnalisiNormalita(datiStampa);
		float[] TABELLA_3C_INTERNA_ANALISI_NE = new float[]{87, 12, 1};
		PdfPTable tabellaDettaglio=new PdfPTable(TABELLA_3C_INTERNA_ANALISI_NE);


		stringApp = "Prospetto economico";
		// The heading spans "3" so that it fills the whole first row of the three-column detail
		// table.
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp,"3");
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);

		//COMPENSI lordi dichiarati
		stringApp = "Compensi dichiarati";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		// Each component row prints one field code straight from the calculator's generic get. The
		// two totals below come from dedicated calculator getters instead.
		stringApp = u.aggiungiSeparatori(calcolatrice.get("G00101"));
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);

		//ADEGUAMENTO
		stringApp = "Adeguamento agli Studi di Settore";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		stringApp = u.aggiungiSeparatori(calcolatrice.get("G00201"));
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);

		//altri proventi lordi
		stringApp = "Altri proventi lordi";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		stringApp = u.aggiungiSeparatori(calcolatrice.get("G00301"));
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);

		//COMPENSI TOTALI
		stringApp = "COMPENSI TOTALI";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp);
		// The total fees come from the calculator and are not recomputed from the three rows
		// above, unlike the business total.
		stringApp = u.aggiungiSeparatori(calcolatrice.getCompensiTotali());
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);

		//Spese prestazioni lavoro dipendente
		stringApp = "Spese per prestazioni di lavoro dipendente";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		stringApp = u.aggiungiSeparatori(calcolatrice.get("G00501"));
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);

		//Spese prestazioni di collaborazione
		stringApp = "Spese per prestazioni di collaborazione coordinata e continuativa";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		stringApp = u.aggiungiSeparatori(calcolatrice.get("G00601"));
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);

		//Compensi a terzi
		stringApp = "Compensi corrisposti a terzi per prestazioni direttamente afferenti l'attivita' professionale e artistica";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		stringApp = u.aggiungiSeparatori(calcolatrice.get("G00701"));
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);

		//consumi
		stringApp = "Consumi";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		stringApp = u.aggiungiSeparatori(calcolatrice.get("G00801"));
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);

		//Altre spese
		stringApp = "Altre spese";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		stringApp = u.aggiungiSeparatori(calcolatrice.get("G00901"));
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);

		//ammortamenti
		stringApp = "Ammortamenti";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		stringApp = u.aggiungiSeparatori(calcolatrice.get("G01101"));
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);

		//altre componenti negative
		stringApp = "Altre componenti negative";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		stringApp = u.aggiungiSeparatori(calcolatrice.get("G01201"));
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);

		//COSTI TOTALI
		stringApp = "COSTI TOTALI";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp);
		// The total costs are likewise taken as computed by the calculator rather than summed from
		// the component rows.
		stringApp = u.aggiungiSeparatori(calcolatrice.getCostiTotali());
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);

		//Gestione straordinaria
		stringApp = "Gestione straordinaria (Plusvalenze - Minusvalenze patrimoniali)";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		// A signed value that may be negative (gains minus losses); it is printed as the
		// calculator formats it.
		stringApp = u.aggiungiSeparatori(calcolatrice.getGestioneStraordinaria());
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);

		//Reddito...
		stringApp = "Reddito (o perdita) delle attivita' professionali e artistiche";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		stringApp = u.aggiungiSeparatori(calcolatrice.getRedditoPerdita());
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);
		
		//Altri elementi utili per la congruità
		stringApp = "Altri elementi utili per la congruita'";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp,"3");
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);

		//Valore dei beni
		stringApp = "VALORE DEI BENI STRUMENTALI";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		stringApp = u.aggiungiSeparatori(calcolatrice.get("G01401"));
		cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO,  0.5f);


		//infine, aggiungo la tabella 'dati aggregati' alla tabella generale
		tabellaDettaglio.completeRow();
		table.addCell(tabellaDettaglio);

		// The outer table is also padded, since the title and spacing cells may leave its last row
		// incomplete.
		table.completeRow();
		return table;
	}

	/**
	 * Builds the congruity and normality results section. It sets three outcome lines from flags
	 * and InfoEsito, then writes fixed rows of amounts from the field map. Optional blocks follow
	 * for crisis correctives and storno, and the section ends with the VAT rows.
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

		// The outer table is split 12/88; the nested results table fills the second column after
		// the empty cell.
		float[] TABELLA_GEN = new float[]{12, 88};
		// The inner columns are description (85), value (14) and filler (1). Every row adds three
		// cells, or one cell spanning "3".
		float[] TABELLA_INTERNA = new float[]{85, 14, 1};

		Utility u = new Utility();
		// The model year is parsed as an integer, and the tax year is taken as one less. For
		// example, "2016" gives "2015", which appears in the crisis heading.
		int anno = Integer.parseInt(datiStampa.getCampiChiave().getAnnoModello());
		String annoImposta =Integer.toString(anno-1) ;
		// A raw style string is passed to CreatoreCelle in place of a CLASSI_STILE constant for
		// every value cell in this section.
		String styleValore = "dicituraEsito;a_destra";
		String dicitura = "";
		String congruita = "";
		String coerenza = "";
		String normalita = "";

		// The field map is passed to the get helper, which substitutes "0.0" for missing codes and
		// normalises the number text.
		Map<String,String> h = datiStampa.getValoriCampi();
		// A single flag controls three things: the suffixes on the two analysis headings and the
		// whole crisis-correctives block.
		boolean isCrisiPresente = datiStampa.getInfoEsito().getInfoCrisiBean().isStudioConCrisi();

		CreatoreCelle cc = new CreatoreCelle();
		PdfPTable tableGen = new PdfPTable(TABELLA_GEN);

		cc.aggiungiCella(tableGen, CLASSI_STILE.CLASSE_TITOLO_SEZIONE_ESITO, "Risultati congruità e normalità","3");
		cc.inserisciRighetta(tableGen, NERO,  0.5f);
		cc.inserisciInterlinea(1,tableGen);
		cc.inserisciCellaVuota(tableGen);

		PdfPTable table = new PdfPTable(TABELLA_INTERNA);

		//KFCONG: Flag congruità singola
		String KFCONG = datiStampa.getValoriCampi().containsKey("KFCONG")
				? datiStampa.getValoriCampi().get("KFCONG").trim() : "0" ;
		// A missing key defaults to "0", and the value is trimmed before Integer.parseInt. So 0
		// gives CONGRUO, 1 gives NON CONGRUO, any other integer such as 2 falls back to CONGRUO,
		// and non-numeric text throws NumberFormatException.
		int iKFCONG = Integer.parseInt(KFCONG);
		switch(iKFCONG){
		case 0: congruita = CONGRUO; break;
		case 1: congruita = NON_CONGRUO; break;
		default: congruita = CONGRUO; break;
		}

		//KFCOCR: CONGRUO PER EFFETTO DEI CORRETTIVI CRISI
		String KFCOCR = datiStampa.getValoriCampi().containsKey("KFCOCR")
				? datiStampa.getValoriCampi().get("KFCOCR").trim() : "0" ;
		int iKFCOCR = Integer.parseInt(KFCOCR);
		// Checked after the switch, so a value of 1 overrides both outcomes. KFCONG=1 together
		// with KFCOCR=1 prints the crisis-congruous wording.
		congruita = (iKFCOCR==1) ? CONGRUO_CRISI : congruita;

		// Coherence and normality come from InfoEsito booleans rather than from the field map.
		coerenza = (datiStampa.getInfoEsito().isCoerente()) ? COERENTE : NON_COERENTE;
		normalita = (datiStampa.getInfoEsito().isNormale()) ? NORMALE : NON_NORMALE;

		// These three rows put the outcome text in the value column. Only the middle row carries
		// the label "ESITO", so the word appears once beside the three stacked outcomes.
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, congruita);
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.inserisciRighetta(table, AZZURRO_SCURO,  0.5f);

		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "ESITO");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, coerenza);
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.inserisciRighetta(table, AZZURRO_SCURO,  0.5f);

		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, normalita);
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.inserisciRighetta(table, AZZURRO_SCURO,  0.5f);

		// Six empty cells form two blank three-column rows, with no rule between them, before the
		// amounts start.
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);


		// The first amount row uses the plural wording, for example "Compensi dichiarati ai fini
		// della congruità" for a self-employment model.
		dicitura = ricaviOrCompensi.concat(" dichiarati ai fini della congruità");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, dicitura);
		// A missing field prints as zero. Through get, "1500" becomes "1500.0" before
		// aggiungiSeparatori formats it.
		cc.aggiungiCella(table, styleValore, u.aggiungiSeparatori(get("W02401",h)));
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.inserisciRighetta(table, AZZURRO_SCURO,  0.5f);

		StringBuilder sb = new StringBuilder("Analisi congruita'");
		// With a crisis study, the heading notes that these values exclude the crisis correctives,
		// which are listed separately further down.
		if(isCrisiPresente) { sb.append(" (senza applicazione dei correttivi riferiti alla crisi)");}
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,
				sb.toString(), "3");
		cc.inserisciRighetta(table, AZZURRO_SCURO,  0.5f);
		///Valore puntuale
		String KGRIST = "KGRIST";
		// The point value and the minimum value are read from the map by field code. A missing
		// code prints zero rather than leaving the row out.
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "Valore puntuale");
		cc.aggiungiCella(table, styleValore, u.aggiungiSeparatori(get(KGRIST,h)));
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.inserisciRighetta(table, AZZURRO_SCURO,  0.5f);
		///Valore minimo
		String KGRIMI = "KGRIMI";
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "Valore minimo");
		cc.aggiungiCella(table, styleValore, u.aggiungiSeparatori(get(KGRIMI,h)));
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.inserisciRighetta(table, AZZURRO_SCURO,  0.5f);

		
		//ANALISI
		sb = new StringBuilder("ANALISI NORMALITA' ECONOMICA");
		// The matching upper-case suffix marks the normality analysis as already including the
		// crisis changes.
		if(isCrisiPresente) { sb.append(" (INTEGRATA CON LE MODIFICHE RIFERITE ALLA CRISI)");}
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,
				sb.toString(), "3");
		cc.inserisciRighetta(table, AZZURRO_SCURO,  0.5f);

		//Intestazione maggiori ricavi
		dicitura = "Maggiori " + ricaviOrCompensi.toLowerCase() + " da indicatori di normalità economica";
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, dicitura, "3");
		cc.inserisciRighetta(table, AZZURRO_SCURO,  0.5f);

		///Stampo singoli indici
		List<FakeIndiceGerico> indiciNe = datiStampa.getInfoEsito().getIndicatoriNormalitaList();
		// Writes one row per normality indicator with its additional revenue. An empty list leaves
		// only the sub-heading above.
		for (FakeIndiceGerico indiceNE : indiciNe) {
			// A code-plus-"L" string is built here for each indicator, but the row that follows
			// prints the description and the additional revenue.
			sb = new StringBuilder(indiceNE.getCodiceIndice());
			sb.append("L");
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,"- " + indiceNE.getDescrizione());
			cc.aggiungiCella(table, styleValore, u.aggiungiSeparatori(indiceNE.getMaggioriRicavi()));
			cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
			cc.inserisciRighetta(table, AZZURRO_SCURO,  0.5f);
		}


		//VALORI RICAVO
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,
				"RISULTATI DELL'APPLICAZIONE DELL'ANALISI DELLA CONGRUITA' E DELLA NORMALITA' ECONOMICA","3");
		cc.inserisciRighetta(table, AZZURRO_SCURO,  0.5f);

		///Ricavo puntuale da congr e norm
		dicitura =ricavoOrCompenso.concat(" puntuale da congruità e normalità");
		// The combined point and minimum values use the singular wording, for example "Ricavo
		// puntuale da congruità e normalità".
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, dicitura);
		cc.aggiungiCella(table, styleValore, u.aggiungiSeparatori(get("KNRIST",h)));
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.inserisciRighetta(table, AZZURRO_SCURO,  0.5f);

		///Ricavo minimo da congr e norm
		dicitura =ricavoOrCompenso.concat(" minimo da congruità e normalità");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,dicitura);
		cc.aggiungiCella(table, styleValore, u.aggiungiSeparatori(get("KNRIMI",h)));
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.inserisciRighetta(table, AZZURRO_SCURO,  0.5f);


		///PARTE RICAVO CON CRISI
		if(isCrisiPresente) {
			// The heading carries the tax year derived above. Example: model year "2016" gives
			// "... CRISI ECONOMICA 2015".
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,
					"APPLICAZIONE DEI CORRETTIVI RIFERITI ALLA CRISI ECONOMICA "+ annoImposta, "3");
			cc.inserisciRighetta(table, AZZURRO_SCURO,  0.5f);

			//correttivi crisi presenti
			InfoCrisiBean crisiBean = datiStampa.getInfoEsito().getInfoCrisiBean() ;

			String descr = "";
			// The five correctives are independent. Each one prints only if its presence flag is
			// set, using its own KACOR field, so anything from zero to five rows can appear.
			if(crisiBean.isCorr1Presente()) {
				descr = crisiBean.getCorr1Descr();
				cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, descr);
				cc.aggiungiCella(table, styleValore, u.aggiungiSeparatori(get("KACOR1",h)));
				cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
				cc.inserisciRighetta(table, AZZURRO_SCURO,  0.5f);
			}
			if(crisiBean.isCorr2Presente()) {
				descr = crisiBean.getCorr2Descr();
				cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, descr);
				cc.aggiungiCella(table, styleValore, u.aggiungiSeparatori(get("KACOR2",h)));
				cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
				cc.inserisciRighetta(table, AZZURRO_SCURO,  0.5f);
			}
			if(crisiBean.isCorr3Presente()) {
				String KFCORR = "KFCORR";
				descr = crisiBean.getCorr3Descr();
				// When the crisis bean's own description exists but KFCORR is exactly "1"
				// (untrimmed and compared as a string), a fixed individual-corrective description
				// replaces it.
				if(h.containsKey(KFCORR) && h.get(KFCORR).equals("1")) {
					descr = "Correttivo congiunturale individuale (applicazione coefficiente congiunturale territoriale)";
				}
				
				cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, descr);
				cc.aggiungiCella(table, styleValore, u.aggiungiSeparatori(get("KACOR3",h)));
				cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
				cc.inserisciRighetta(table, AZZURRO_SCURO,  0.5f);
			}
			if(crisiBean.isCorr4Presente()) {
				descr = crisiBean.getCorr4Descr();
				cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, descr);
				cc.aggiungiCella(table, styleValore, u.aggiungiSeparatori(get("KACOR4",h)));
				cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
				cc.inserisciRighetta(table, AZZURRO_SCURO,  0.5f);
			}
			if(crisiBean.isCorr5Presente()) {
				descr = crisiBean.getCorr5Descr();
				cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, descr);
				cc.aggiungiCella(table, styleValore, u.aggiungiSeparatori(get("KACOR5",h)));
				cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
				cc.inserisciRighetta(table, AZZURRO_SCURO,  0.5f);
			}

			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,
					"RISULTATI DELL'APPLICAZIONE DELL'ANALISI DELLA CONGRUITA', DELLA NORMALITA' E DEI CORRETTIVI PER LA CRISI","3");
			cc.inserisciRighetta(table, AZZURRO_SCURO,  0.5f);


			//VALORI RICAVO PUNTUALE
			//Ricavo puntuale da corr
			dicitura = ricavoOrCompenso + " puntuale";
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, dicitura);
			// An inline version of get with "0" as the default; "0" also normalises to "0.0", so a
			// missing key prints the same as with the helper.
			String KARIST = h.containsKey("KARIST")? h.get("KARIST") : "0";
			KARIST = Double.toString(Double.parseDouble(KARIST));
			cc.aggiungiCella(table, styleValore, u.aggiungiSeparatori(KARIST));
			cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
			cc.inserisciRighetta(table, AZZURRO_SCURO,  0.5f);
			//Ricavo minimo da corr
			dicitura = ricavoOrCompenso + " minimo";
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, dicitura);
			String KARIMI = h.containsKey("KARIMI")? h.get("KARIMI") : "0";
			KARIMI = Double.toString(Double.parseDouble(KARIMI));
			cc.aggiungiCella(table, styleValore, u.aggiungiSeparatori(KARIMI));
			cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
			cc.inserisciRighetta(table, AZZURRO_SCURO,  0.5f);
		}



		//adeguamento
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "VALORI DI ADEGUAMENTO", "3");
		cc.inserisciRighetta(table, AZZURRO_SCURO,  0.5f);

		// The adjustment row always appears. Its description and value come from the bean that
		// InfoEsito prepared, not from the field map.
		InformazioniDaEsito.ValoriAdeguamentoBean valoriAdeguamentoBean = datiStampa.getInfoEsito().getValoriAdeguamentoBean();

		String dicituraAdeguamento = valoriAdeguamentoBean.getDescrizione();
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,  dicituraAdeguamento);
		cc.aggiungiCella(table, styleValore, u.aggiungiSeparatori(valoriAdeguamentoBean.getValore()));
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.inserisciRighetta(table, AZZURRO_SCURO,  0.5f);


		//agg ricavi (storno)
		if(!valoriAdeguamentoBean.getValoreStorno().equalsIgnoreCase("0.0")){
			// The storno row is skipped only when the value text is exactly "0.0"
			// (case-insensitive). Other spellings of zero, such as "0" or "0.00", still print a
			// row.
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,valoriAdeguamentoBean.getDescrizioneStorno());
			cc.aggiungiCella(table, styleValore, u.aggiungiSeparatori(valoriAdeguamentoBean.getValoreStorno()));
			cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
			cc.inserisciRighetta(table, AZZURRO_SCURO,  0.5f);
		}


		///Stampo parte IVA
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "IVA", "3");
		cc.inserisciRighetta(table, AZZURRO_SCURO,  0.5f);

		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "Aliquota media (%)");
		// The stored rate is divided by 100 before printing. For example, a stored "2200" is
		// printed as 22.0. A missing key defaults to "0.0" and prints 0.0.
		String KIALME = h.containsKey("KIALME")? h.get("KIALME") : importoDefault ;
		double KIALMEv = Double.parseDouble(KIALME)/100;
		KIALME =  Double.toString(KIALMEv);
		cc.aggiungiCella(table, styleValore, u.aggiungiSeparatori(KIALME));
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.inserisciRighetta(table, AZZURRO_SCURO,  0.5f);

		//IVA maggior volume
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "IVA relativa al maggior volume di affari stimato");
		// VAT on the higher estimated turnover goes through the same normalisation as get, with
		// "0.0" when the key is absent.
		String KIRIST = h.containsKey("KIRIST")? h.get("KIRIST") : importoDefault ;
		KIRIST = Double.toString(Double.parseDouble(KIRIST));
		cc.aggiungiCella(table, styleValore, u.aggiungiSeparatori(KIRIST));
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.inserisciRighetta(table, AZZURRO_SCURO,  0.5f);





		// The results table goes into the 88 column after the empty cell added below the title,
		// and completeRow pads the outer table's last row.
		tableGen.addCell(table);
		tableGen.completeRow();
		return tableGen;
	}

	/**
	 * The default text used whenever a field code is missing from the map.
	 */
	private static final String importoDefault = "0.0";
	/**
	 * Returns the field as normalised double text: a missing code gives "0.0", "1500" gives
	 * "1500.0", and surrounding spaces are tolerated because Double.parseDouble trims them.
	 * Non-numeric text throws NumberFormatException.
	 */
	private String get(String codiceCampo, Map<String, String> h) {
		String s  = h.containsKey(codiceCampo) ?  h.get(codiceCampo) : importoDefault;
		s = Double.toString(Double.parseDouble(s));
		return s;
	}

	/**
	 * Builds the coherence table with one row per coherence indicator, showing its result,
	 * calculated value and minimum and maximum thresholds. It adds two extra final-inventory rows
	 * when one specific indicator applies.
	 */
	private PdfPTable creaIndicatoriCoerenza(DatiStampa datiStampa) {
		float[] TABELLA_GEN = LARGHEZZA_COLONNE_BASE;
		// Five data columns, each followed by a width-1 light-blue spacer, give ten columns. The
		// header, every indicator row and each extra final-inventory row must therefore add
		// exactly ten cells.
		float[] TABELLA_INTERNA = new float[]{52, 1, 17, 1, 10, 1, 10, 1, 10, 1};

		CreatoreCelle cc = new CreatoreCelle();
		PdfPTable tableGen = new PdfPTable(TABELLA_GEN);
		
		cc.aggiungiCella(tableGen, CLASSI_STILE.CLASSE_TITOLO_SEZIONE_ESITO, "Coerenza","2");
		cc.inserisciRighetta(tableGen, NERO, 0.5f);
		cc.inserisciCellaVuota(tableGen);
		cc.inserisciInterlinea(1,tableGen);
		cc.inserisciCellaVuota(tableGen);

		PdfPTable table = new PdfPTable(TABELLA_INTERNA);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Nome indice");
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Risultato");
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Valore calcolato");
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Valore minimo");
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Valore massimo");
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);

		Utility u = new Utility();
		// An empty list leaves only the header row.
		List<FakeIndiceGerico> indiciCorenza = datiStampa.getInfoEsito().getIndicatoriCorenzaList();
		for (FakeIndiceGerico fakeIndiceGerico : indiciCorenza) {
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, fakeIndiceGerico.getDescrizione());
			cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, fakeIndiceGerico.getEsitoCalcoloIndice());
			cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, u.aggiungiSeparatori(fakeIndiceGerico.getValoreCalcolato()));
			cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, u.aggiungiSeparatori(fakeIndiceGerico.getSogliaMinima()));
			cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, u.aggiungiSeparatori(fakeIndiceGerico.getSogliaMassima()));
			cc.inserisciCellaVuota(table, AZZURRO_CHIARO);

			///Se l'indice si chiama "KC004", allora devo stampare anche le RF
			if(   fakeIndiceGerico.getCodiceIndice().equalsIgnoreCase("KC004")
					&& !fakeIndiceGerico.getCalcolabilitaRF().equals("-")
			){
				// The extra rows are printed only for code KC004, compared case-insensitively, and
				// only when its calculability text is not "-". The text "0" (or "0.0") means
				// calculable, so the computed value is printed; any other number, such as "1",
				// prints "---" instead.
				boolean calcolabile = Double.parseDouble(fakeIndiceGerico.getCalcolabilitaRF()) == 0 ;
				stampaRimanenzeFinaliDuScorte(
						fakeIndiceGerico.getValoreCalcolatoRF(),fakeIndiceGerico.getValoreRiferimentoRF(),0,2,calcolabile,
						"---", table
						);


			}

			// The rule is drawn after any extra inventory rows, so they form one group with their
			// indicator.
			cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
		}

		// The ten-column table becomes the cell that follows the empty positioning cell in the
		// outer table.
		tableGen.addCell(table);
		tableGen.completeRow();
		return tableGen;
	}

	/**
	 * Builds the normality table with the same ten-column layout as coherence. It shows the
	 * outcome, calculated value, reference value and additional revenue per indicator, with
	 * final-inventory rows for a single indicator code.
	 */
	private PdfPTable creaIndicatoriNormalita(DatiStampa datiStampa){

		float[] TABELLA_GEN = LARGHEZZA_COLONNE_BASE;
		float[] TABELLA_INTERNA = new float[]{52, 1, 17, 1, 10, 1, 10, 1, 10, 1};

		CreatoreCelle cc = new CreatoreCelle();
		PdfPTable tableGen = new PdfPTable(TABELLA_GEN);
		cc.aggiungiCella(tableGen, CLASSI_STILE.CLASSE_TITOLO_SEZIONE_ESITO, "Normalità economica","2");
		cc.inserisciRighetta(tableGen, NERO,  0.5f);
		cc.inserisciCellaVuota(tableGen);
		cc.inserisciInterlinea(1,tableGen);
		cc.inserisciCellaVuota(tableGen);

		// Ten columns: five data columns, each followed by a narrow spacer. Every row written into
		// this table must supply exactly ten cells.
		PdfPTable table = new PdfPTable(TABELLA_INTERNA);

		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Nome indice");
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Normalità");
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Valore calcolato");
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Valore di riferimento");
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		// The last header uses the singular wording in lower case, for example "Maggior ricavo".
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Maggior "+ricavoOrCompenso.toLowerCase());
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);

		Utility u = new Utility();
		List<FakeIndiceGerico> indiciNormalita = datiStampa.getInfoEsito().getIndicatoriNormalitaList();
		// Uses the same indicator list as the "Maggiori ricavi" rows in the results section, so
		// both places show the same additional-revenue figures.
		for (FakeIndiceGerico fakeIndiceGerico : indiciNormalita) {

			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, fakeIndiceGerico.getDescrizione());
			cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, fakeIndiceGerico.getEsitoCalcoloIndice());
			cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, u.aggiungiSeparatori(fakeIndiceGerico.getValoreCalcolato()));
			cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, u.aggiungiSeparatori(fakeIndiceGerico.getValoreRiferimento()));
			cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
			cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, u.aggiungiSeparatori(fakeIndiceGerico.getMaggioriRicavi()));
			cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
			
			///Se l'indice si chiama "KN002", allora devo stampare anche le RF
			if(   fakeIndiceGerico.getCodiceIndice().equalsIgnoreCase("KN002")
					&& !fakeIndiceGerico.getCalcolabilitaRF().equals("-")
			){
				// The same calculability rule as for coherence, applied to code KN002. The value
				// passed as the threshold is this indicator's reference value for the final
				// inventories.
				boolean calcolabile = Double.parseDouble(fakeIndiceGerico.getCalcolabilitaRF()) == 0 ;
				stampaRimanenzeFinaliDuScorte(
						fakeIndiceGerico.getValoreCalcolatoRF(),fakeIndiceGerico.getValoreRiferimentoRF(),
						0,2,calcolabile,
                        "---", table
						);
			}
			
			// The rule is drawn after the optional inventory rows, closing the indicator group.
			cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);

		}

		tableGen.addCell(table);
		tableGen.completeRow();
		return tableGen;
	}


	/**
	 * Builds the discriminant-analysis table, listing homogeneous groups with their membership
	 * probabilities. Group rows are printed only for year "2015".
	 */
	private PdfPTable creaGruppiOmogenei(DatiStampa datiStampa) {
		float[] TABELLA_GEN = LARGHEZZA_COLONNE_BASE;
		// The columns are group label (89), probability (10) and filler (1).
		float[] TABELLA_AD = new float[]{89, 10, 1};

		CreatoreCelle cc = new CreatoreCelle();
		PdfPTable tableGen = new PdfPTable(TABELLA_GEN);

		cc.aggiungiCella(tableGen, CLASSI_STILE.CLASSE_TITOLO_SEZIONE_ESITO, "Analisi Discriminante","2");
		cc.inserisciRighetta(tableGen, NERO, 0.5f);
		cc.inserisciCellaVuota(tableGen);
		cc.inserisciInterlinea(1,tableGen);
		cc.inserisciCellaVuota(tableGen);

		PdfPTable table = new PdfPTable(TABELLA_AD);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Gruppo omogeneo");
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Probabilità");
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);

		InformazioniDaEsito infoEsito = datiStampa.getInfoEsito();  
		boolean stampareClusterAzero = false; // i cluster si stampano solo se l'anno e' 2015
		if(datiStampa.getCampiChiave().getAnno().equals("2015")){
			stampareClusterAzero = true;
		}

		// For any year other than "2015" the loop still runs but adds nothing, so only the header
		// row is shown.
		for(InformazioniDaEsito.ClusterBean cluster: infoEsito.getElencoProbabilitaAppartenenzaCluster()){

			if(stampareClusterAzero){
				StringBuilder sb = new StringBuilder();
				// Drops the first two characters of the group code and parses the rest as an
				// integer, which removes leading zeros. For example, a code "AB07" yields "7 -
				// description". A code shorter than two characters, or with a non-numeric
				// remainder, throws.
				String s = cluster.getCodice().substring(2);
				sb.append(Integer.parseInt(s));
				sb.append(" - ")
				.append(cluster.getDescrizione());
				cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, sb.toString());
				// Probabilities are formatted with the five-decimal formatter through the instance
				// field u, since this method has no local Utility.
				cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX,u.aggiungiSeparatori5decimali(cluster.getValore()));
				cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
				cc.inserisciRighetta(table, AZZURRO_SCURO, 0.5f);
			}
		}

		tableGen.addCell(table);
		tableGen.completeRow();
		return tableGen;
	}

	/**
	 * Appends two rows to the ten-column indicator table: the final-inventory value and its
	 * maximum threshold. Each row has ten cells, with " - " placeholders in the result, minimum
	 * and maximum columns.
	 */
	private void stampaRimanenzeFinaliDuScorte(String valoreRF, String sogliaRF, int minimumFractionDigits, int maximumFractionDigits,boolean isRFCalcolabile, String valoreRFNonCalc, PdfPTable table) {
		new Color(0x20c0db);

		CreatoreCelle cc =new CreatoreCelle();
		Utility u = new Utility();

		///RF (VALORE CALCOLATO)
		String valoreStampabileRF = (isRFCalcolabile) ? valoreRF : valoreRFNonCalc;


		/////RF (VALORE CALCOLATO)
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, " - Rimanenze finali sui "+ricaviOrCompensi+" (valore calcolato)");
		// The first label reads " - Rimanenze finali sui Ricavi (valore calcolato)" or the
		// Compensi form; the value cell shows the computed figure or the placeholder text passed
		// in by the caller.
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, " - ");
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, u.aggiungiSeparatori(valoreStampabileRF));
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, " - ");
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, " - ");
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);

		/////RF (SOGLIA MASSIMA)
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, " - Rimanenze finali sui "+ricaviOrCompensi+" (soglia massima)");
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, " - ");
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		// The threshold is always printed, even when the computed value is replaced by the
		// placeholder.
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, u.aggiungiSeparatori(sogliaRF));
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, " - ");
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);
		cc.aggiungiCella(table, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, " - ");
		cc.inserisciCellaVuota(table, AZZURRO_CHIARO);

	}


	/**
	 * Replaces both wording fields at once from the declaration model, so every label built
	 * afterwards matches that model.
	 */
	private void initDicituraRicavoCompensi(int modelloDichiarazione) {
		// Inner-class creation needs an outer Utility, which is why the shared field u is used
		// here rather than a local instance.
		Utility.DicituraRicavoCompensi diciture = u.new DicituraRicavoCompensi(modelloDichiarazione);
		ricaviOrCompensi = diciture.getRicaviOrCompensi();
		ricavoOrCompenso = diciture.getRicavoOrCompenso();
	}


}
