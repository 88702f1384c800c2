/*
 * Builds the "Esito del calcolo" part of a PDF report as nested iText tables, from one Calcolo
 * result and the field map of a Posizione. The constructor caches what the builders read: indices,
 * study code, income type, territoriality flags and the two field maps. It also decides once
 * whether any normality indicator was not applied or recalculated, and that flag switches several
 * tables between two-column and three-column layouts. getEsito asks creaTabellaEsito for one outer
 * table, which builds each section with a creaTab method and wraps it in a titled frame through
 * creaTabellaGeneraleSezione. At several points a table, bean or one-element array goes to
 * ManagerFiltri.filtra under a TipologieFiltri key, and the code then reads back whatever the
 * filter wrote into it.
 */
package zallavo.IDPC.studi2016.viewReport;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import zallavo.IDPC.studi2016.libreria.xml.io.territorialita.TerritorialitaXmlSet;
import zallavo.IDPC.studi2016.modelSession.Esito;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CLASSI_STILE;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreCelle;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.GestioneStyleClass;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.MyColor;
import zallavo.IDTE.studi2016.beansModel.GericoModel;
import zallavo.IDTE.studi2016.beansModel.ToggleButtonModelGerico;
import zallavo.IDTE.studi2016.filtri.ManagerFiltri;
import zallavo.IDTE.studi2016.libreria.beans.BeanRicavi;
import zallavo.IDTE.studi2016.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2016.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2016.libreria.gerico.filtri.TipologieFiltri;
import zallavo.IDTE.studi2016.libreria.io.SettaggiSviluppo;
import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.modelSession.Posizione;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.coerenza.DuScorte;
import zallavo.IDTE.studi2016.motore.calcolo.coerenza.Indice;
import zallavo.IDTE.studi2016.motore.calcolo.coerenza.IndiceNice;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2016.motore.calcolo.normalita.ConsumiGiorNE;
import zallavo.IDTE.studi2016.motore.calcolo.normalita.CostoCarbNE;
import zallavo.IDTE.studi2016.motore.calcolo.normalita.DuScorteNE;
import zallavo.IDTE.studi2016.motore.calcolo.normalita.IncCosCarNE;
import zallavo.IDTE.studi2016.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2016.motore.calcolo.normalita.PercGiorNE;
import zallavo.IDTE.studi2016.motore.calcolo.normalita.ResaConsumiNE;
import zallavo.IDTE.studi2016.motore.calcolo.normalita.VbsNE;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CalcoliQuadroF;
import zallavo.IDTE.studi2016.motore.crisi.CorrettivoCrisi3;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

public class StampaEsitoCompleto {

	/**
	 * Each width array below holds relative column weights for the PdfPTable constructor. Its
	 * length fixes the number of columns, so every row added to a table built from it must fill
	 * that many cells, counting spans, before the next row starts or completeRow pads it.
	 */
	private static final float[] TABELLA_1C_BASE_PAGINA_ESITO = { 100 };
	
	private static final float[] TABELLA_1C_ESITO_CALCOLO = { 100 };
	
	/**
	 * Several constants below alias this same array object rather than copying it: TABELLA_2C,
	 * TABELLA_2C_INTERNA_AD, TABELLA_2C_ESITO_CALCOLO and TABELLA_2C_ESITO_CALCOLO_CRISI. Editing
	 * its values at run time would change the widths of every table that uses any of those names.
	 */
	private static final float[] TABELLA_2C_INTERNA_GENERICA = { 88, 12 };

	/**
	 * Three-column layout for the adeguamento block when indicators were not applied or
	 * recalculated: label, value as applied, and recalculated value.
	 */
	private static final float[] TABELLA_3C = {80, 10, 10 };

	private static final float[] TABELLA_2C = TABELLA_2C_INTERNA_GENERICA;

	/**
	 * Frame for every section: the narrow first column holds empty indent cells and the wide
	 * second column holds the section's detail table, so detail sits indented under the title.
	 */
	private static final float[] TABELLA_2C_GENERALE_SEZIONE = { 12, 88 };

	private static final float[] TABELLA_2C_INTERNA_AD = TABELLA_2C_INTERNA_GENERICA;
	
	private static final float[] TABELLA_2C_ESITO_CALCOLO = TABELLA_2C_INTERNA_GENERICA;
	
	private static final float[] TABELLA_2C_ESITO_CALCOLO_CRISI = TABELLA_2C_INTERNA_GENERICA;
	
	/**
	 * A separate array with the same weights as the generic two-column one, so changes to the
	 * shared generic array do not reach the normality-analysis tables.
	 */
	private static final float[] TABELLA_2C_INTERNA_ANALISI_NE = { 88, 12 };

	private static final float[] TABELLA_3C_INTERNA_ANALISI_NE = { 78, 10, 12 };
	
	private static final float[] TABELLA_3C_ESITO_CALCOLO_RICAVI = { 78, 10, 12 };
	
	private static final float[] TABELLA_4C_DETTAGLIO_RF =  { 40, 20, 20, 20 };
	
	/**
	 * Four columns used by the congruità and normalità results table: description, value,
	 * application state and recalculated value. Heading cells span all four.
	 */
	private static final float[] TABELLA_4C_ESITO_CALCOLO_AN = { 48, 20, 20, 12 };

	/**
	 * Five columns for the coerenza indices table. stampaRimanenzeFinaliDuScorte reuses the same
	 * array so its sub-row lines up with the parent columns.
	 */
	private static final float[] TABELLA_5C_INTERNA_INDICI_CO = { 52, 12, 12, 12, 12 };

	/**
	 * Five columns for the normalità indices table, also reused for its DuScorte sub-row.
	 */
	private static final float[] TABELLA_5C_INTERNA_INDICI_NE = { 53, 10, 10, 15, 12 };
	
	private static final float[] TABELLA_3C_INTERNA_ESITO_CALCOLO = { 82, 15, 3};
	
	/**
	 * Section titles handed to creaTabellaGeneraleSezione, which prints them across both frame
	 * columns.
	 */
	private final String TITOLO_SEZIONE_ANALISIDISCRIMINANTE = "ANALISI DISCRIMINANTE";
	
	private final String TITOLO_SEZIONE_INDICICO = "COERENZA";
	
	private final String TITOLO_SEZIONE_ANALISINORMALITAECONOMICA = "ANALISI NORMALITA' ECONOMICA";
	
	private final String TITOLO_SEZIONE_INDICINE = "NORMALITA' ECONOMICA";

	private final String TITOLO_SEZIONE_ESITOCALCOLO = "RISULTATI CONGRUITA' E NORMALITA'";
	
	private final String TITOLO_SEZIONE_TERRITORIALITA = "TERRITORIALITA'";
	
	/**
	 * Labels for the normalità column of creaTabIndiciNE. A compound label is used when the
	 * indicator is not calculable or indeterminate but still carries an outcome.
	 */
	String INE_NORMALE = "Normale";
	String INE_NON_NORMALE = "Non normale";
	String INE_NORMALE_NON_CALCOLABILE = "Normale / non calcolabile";
	String INE_NON_NORMALE_NON_CALCOLABILE = "Non normale / non calcolabile";
	String INE_NORMALE_INDETERMINATO = "Normale / indeterminato";
	String INE_NON_NORMALE_INDETERMINATO = "Non normale / indeterminato";

	/**
	 * Labels for the result column of creaTabIndiciCO, with the same compound forms for
	 * non-calculable and indeterminate indices.
	 */
	String CO_COERENTE = "Coerente";
	String CO_NON_COERENTE = "Non coerente";
	String CO_NON_APPLICABILE = "Non applicabile";
	String CO_COERENTE_NON_CALCOLABILE = "Coerente / non calcolabile";
	String CO_NON_COERENTE_NON_CALCOLABILE = "Non coerente / non calcolabile";
	String CO_COERENTE_INDETERMINATO = "Coerente / indeterminato";
	String CO_NON_COERENTE_INDETERMINATO = "Non coerente / indeterminato";

	// Indici di IndiciNE
	int indiceNON_CALCOLABILE = 1;
	/**
	 * Codes compared with the calcolabile value of both index kinds: 1 marks non-calculable, 2
	 * indeterminate. In creaTabIndiciCO, 0 means calculable.
	 */
	int indiceINDETERMINATO = 2;

	/**
	 * Held for setNonApplicoOrRicalcolo, which calls verificaNonApplicoOrRicalcoloNE on it through
	 * getPosizione.
	 */
	private Posizione posizione = null;
	/**
	 * Source of every printed number. Most values are read as fields by code through
	 * getDoubleValue, plus index arrays and territoriality counts.
	 */
	private Calcolo calcolo = null;
	/**
	 * Shared cell factory. All cells, rules and blank lines of every table go through it, with a
	 * style class and an optional column span passed as a string.
	 */
	private CreatoreCelle cc = null;
	/**
	 * Set once in the constructor. When true, the adeguamento and results tables add a column for
	 * the recalculated value proposed by the taxpayer.
	 */
	private boolean isNonApplicoOrRicalcolo = false;
	/**
	 * String-valued field table taken from calcolo.getPosizione(). CalcoliUtili helpers and
	 * CorrettivoCrisi3 read it.
	 */
	private Hashtable<String, String> hashcampi = null;
	/**
	 * Field models keyed by code, taken from posizione.getCampi(). They are read for the
	 * abbattimento fields (KNMACV, KNNUCV, KNCARB and their KR counterparts) and the KFCORR
	 * toggle.
	 */
	private Map<String, GericoModel> hashcampiPosizione = null;
	/**
	 * Singular and plural wording inserted into labels, set by initDicituraRicavoCompensi from
	 * calcolo.quadroG.
	 */
	private String ricavoCompenso = "";
	private String ricaviCompensi = "";
	/**
	 * Arrays cached from calcolo at construction. isNormale, getCostoCarb and the results table
	 * read the arrays again from calcolo instead of using these fields.
	 */
	IndiceNE[] indiciNormalitaNE = null;
	Indice[] indiciCoerenza = null;
	String codiceStudio = "";
	/**
	 * Income type passed with codiceStudio to isNoNormalita. It starts at 1 and is overwritten
	 * from calcolo in the constructor.
	 */
	int tipoReddito = 1;
	String messaggioRicavi = "";
	/**
	 * Territoriality kinds reported by calcolo. creaTabTerritorialita prints the weighted kind
	 * when both flags are true.
	 */
	boolean hasTerritorialitaPonderata = false;
	boolean hasTerritorialitaSemplice  = false;
	

	/**
	 * Metodo costruttore della classe StampaEsito
	 * 
	 * @param posizione
	 * @param calcolo
	 */
	public StampaEsitoCompleto(Posizione posizione, Calcolo calcolo) {
		this.posizione = posizione;
		this.calcolo = calcolo;
		cc = new CreatoreCelle();
		// Must run after posizione and calcolo are assigned, because it reaches both through their
		// getters. Any exception inside it is swallowed and the flag is left false.
		setNonApplicoOrRicalcolo();
		// The model map comes from the Posizione argument, while the string map on the next line
		// comes from calcolo.getPosizione(). The two sources are not the same accessor.
		setHashcampiPosizione(posizione.getCampi());
		setHashcampi(calcolo.getPosizione());
		// Reads calcolo.quadroG, so calcolo must already be set.
		initDicituraRicavoCompensi();
		indiciNormalitaNE = calcolo.getIndiciNormalitaNE();
		indiciCoerenza = calcolo.getIndici();
		codiceStudio = calcolo.getCodiceStudio();
		hasTerritorialitaPonderata = calcolo.hasTerritorialitaPonderata();
		hasTerritorialitaSemplice  = calcolo.hasTerritorialitaSemplice();
		// getCalcolo returns the calcolo field just assigned, so this is the same object as the
		// constructor argument.
		tipoReddito = getCalcolo().tipoReddito;
		messaggioRicavi = getCalcolo().getMessaggioRicavi();
	}

	/**
	 * Aggiunge al documento la tabella dell'esito del calcolo
	 * 
	 * @param document
	 */
	public void getEsito(Document document) throws Exception {
		// Builds the complete section stack and appends it to the document. Exceptions from any
		// builder or filter propagate to the caller, and in that case nothing is added.
		PdfPTable esito = creaTabellaEsito();
		document.add(esito);
	}

	/**
	 * Metodo per la creazione della PdfPTable della stampa dell'esito dal
	 * calcolo
	 * 
	 * @return PdfPTable
	 */
	private PdfPTable creaTabellaEsito() throws Exception {

		// Outer single-column table. Each section frame becomes one full-width cell, with blank
		// spacing cells between frames.
		PdfPTable esitoCompleto = new PdfPTable(TABELLA_1C_BASE_PAGINA_ESITO);
		esitoCompleto.setWidthPercentage(GestioneStyleClass
				.getTablesWidthPercentage());
		esitoCompleto.getDefaultCell().setBorder(
				GestioneStyleClass.getDefaultCellBorder());

		// Spacing before the heading. The heading is followed by a black rule and more spacing
		// before the first section.
		cc.inserisciInterlinea(2, esitoCompleto);

		// Esito del calcolo
		cc.aggiungiCella(esitoCompleto, CLASSI_STILE.CLASSE_DESCRIZIONE_QUADRO,
				"Esito del calcolo");
		cc.inserisciRighetta(esitoCompleto, MyColor.NERO, 0.5f);

		cc.inserisciInterlinea(2, esitoCompleto);

		// Computed once and used twice: to skip building the normality indices table and to skip
		// adding it, so a null table is never passed to addCell.
		boolean isStudioNoNormalita = CodiciStudio.CodiciStudioService.isNoNormalita(codiceStudio, tipoReddito);
		
		// Every section table is built before any of them is added. A builder that throws
		// therefore leaves the outer table unreturned rather than half filled.
		PdfPTable tabAnalisiDiscriminante = creaTabellaGeneraleSezione(
				TITOLO_SEZIONE_ANALISIDISCRIMINANTE,
				creaTabAnalisiDiscriminante());
		
		PdfPTable tabIndiciCO = creaTabellaGeneraleSezione(
				TITOLO_SEZIONE_INDICICO, creaTabIndiciCO());
		
		PdfPTable tabAnalisiNormalitaEconomica =  creaTabellaGeneraleSezione(
				TITOLO_SEZIONE_ANALISINORMALITAECONOMICA,
				creaTabAnalisiNormalitaEconomica());
		
		PdfPTable tabIndiciNE = null;
		// For studies without normality, tabIndiciNE stays null. The matching test further down
		// keeps it out of the output.
		if (isStudioNoNormalita == false){
			tabIndiciNE = creaTabellaGeneraleSezione(
					TITOLO_SEZIONE_INDICINE, creaTabIndiciNE());			
		}

		PdfPTable tabEsitoCalcolo = creaTabellaGeneraleSezione(
				TITOLO_SEZIONE_ESITOCALCOLO, creaTabEsitoCalcolo());
		
		PdfPTable tabTerritorialita = null;
		
		// The check reads the study's territoriality file list and may build a CorrettivoCrisi3,
		// so it can throw like the builders.
		if (isQualcheTerritorialitaPresente()) {
			
			tabTerritorialita = creaTabellaGeneraleSezione(
					TITOLO_SEZIONE_TERRITORIALITA, creaTabTerritorialita());
		} 

		// The order of these addCell calls fixes the order of sections on the page: discriminante,
		// coerenza, analisi normalità, indici normalità, risultati, territorialità.
		esitoCompleto.addCell(tabAnalisiDiscriminante);
		cc.inserisciInterlinea(2, esitoCompleto);

		esitoCompleto.addCell(tabIndiciCO);
		cc.inserisciInterlinea(2, esitoCompleto);

		esitoCompleto.addCell(tabAnalisiNormalitaEconomica);
		cc.inserisciInterlinea(2, esitoCompleto);

		if (isStudioNoNormalita == false){
			esitoCompleto.addCell(tabIndiciNE);
			cc.inserisciInterlinea(2, esitoCompleto);
		}

		esitoCompleto.addCell(tabEsitoCalcolo);
		cc.inserisciInterlinea(2, esitoCompleto);

		if (tabTerritorialita!=null) {
			esitoCompleto.addCell(tabTerritorialita);
			cc.inserisciInterlinea(2, esitoCompleto);
		}

		return esitoCompleto;
	}
	
	/**
	 * Starts from true and turns false only when the study has no territoriality files. isCorr3 is
	 * then checked in every case and forces true when the crisi correction applies. Example: an
	 * empty list with crisi applicable returns true, and an empty list without it returns false.
	 */
	private boolean isQualcheTerritorialitaPresente() throws Exception {
		boolean esito = true;

		TerritorialitaXmlSet terrXmlSet = new TerritorialitaXmlSet();
		// elenco territorialita' dello studio
		List<String> listaFileTerr = terrXmlSet.ottieniListaTerritorialita(calcolo.getCodiceStudio(), String.valueOf(calcolo.tipoReddito), SystemPath.FILE_EXT);

		// lista vuota: nessuna territorialita' presente
		if (listaFileTerr.isEmpty()) {
			esito = false;
		}		
		
		if (isCorr3()){
			esito=true; // la territorialita' di crisi, se applicabile, viene comunque stampata
		} 

		return esito;
	}

	private boolean isCorr3Applicato() {
		
		boolean isTerrCorr3 = false;

		Properties listTerrCorrettivo3 = new Properties();		
		List<String> listaFileTerr = new ArrayList<>();		
		String terrCorrettivo3 = listTerrCorrettivo3.getProperty(codiceStudio); 
		if (terrCorrettivo3 == null) return false;	
		StringTokenizer st = new StringTokenizer(terrCorrettivo3,"*");
		terrCorrettivo3 = st.nextToken();
		if (terrCorrettivo3 == null || terrCorrettivo3.equals("")) return false;
		listaFileTerr.add(terrCorrettivo3.concat(".txt"));
		isTerrCorr3 = true;		
		return isTerrCorr3;
	}
	
	/**
	 * Builds a CorrettivoCrisi3 over calcolo and the string field map and returns its
	 * isCrisiApplicabile answer. Each call creates a new instance.
	 */
	private boolean isCorr3() throws Exception {
		boolean isTerrCorr3 = false;
		
		CorrettivoCrisi3 cc3 = new CorrettivoCrisi3 (getCalcolo(),hashcampi);		
		isTerrCorr3 = cc3.isCrisiApplicabile();	
		
		return isTerrCorr3;
	}
	
	/**
	 * Stacks up to three blocks in one column: the weighted or simple territoriality, then the
	 * study-specific entries not yet shown, then a crisi block when a filter fills one.
	 */
	private PdfPTable creaTabTerritorialita() throws Exception {
		PdfPTable tabellaDettaglio = new PdfPTable(TABELLA_1C_BASE_PAGINA_ESITO);
		
		int numeroTerritorialitaFinOraPresenti = 0;
		if (hasTerritorialitaPonderata) {
			PdfPTable tabTerrPond = creaTabTerritorialitaPonderata();
			tabellaDettaglio.addCell(tabTerrPond);
		    // The count of entries already printed doubles as the start index for the
		    // study-specific part. Example: two weighted territorialities and a list of three
		    // files leave only the third file for creaTabTerritorialitaParticolare.
		    numeroTerritorialitaFinOraPresenti = calcolo.getNumeroTerrPond();
		}
		else if (hasTerritorialitaSemplice) {
			PdfPTable tabTerrSemplice = creaTabTerritorialitaSemplice();	
			numeroTerritorialitaFinOraPresenti = calcolo.getNumeroTerrSempl();
			tabellaDettaglio.addCell(tabTerrSemplice);		
		} 
		
		boolean stampaTitoloRichiesta = (numeroTerritorialitaFinOraPresenti == 0);
		
		// Receives the offset so it skips the list entries the general block has already covered.
		PdfPTable tabTerrParticolare = creaTabTerritorialitaParticolare(numeroTerritorialitaFinOraPresenti);

		tabellaDettaglio.addCell(tabTerrParticolare);

		// Empty two-column table that the crisi territoriality filter may fill, given calcolo and
		// the number of entries already shown.
		PdfPTable tabTerritorialitaCrisi = new PdfPTable(TABELLA_2C);
		
		ManagerFiltri managerFiltri = new ManagerFiltri();
		
		managerFiltri.filtra(TipologieFiltri.FILTRO_STAMPA_TERRITORIALITA_CRISI, new Object[] {tabTerritorialitaCrisi, calcolo, numeroTerritorialitaFinOraPresenti});

		List righe = tabTerritorialitaCrisi.getRows();
		
		// The crisi table is added only when the filter wrote at least one row, so no empty block
		// appears.
		if ( righe.size()>0) {
			tabellaDettaglio.addCell(tabTerritorialitaCrisi);
		}
		
		// Closes any partial row so the outer layout stays aligned.
		tabellaDettaglio.completeRow();

		return tabellaDettaglio;			
	}
		
	
	/**
	 * Prints one block per weighted territoriality: a bold title spanning both columns, a header
	 * row, then one row per cluster with its description and probability. The parameters are
	 * loaded first by caricaParametriTerrPond, and setTerrPond supplies each block's values.
	 */
	private PdfPTable creaTabTerritorialitaPonderata() throws Exception {
		String t_descr = "Territorialita' generale";
		String t_cluster = "Cluster Territoriali";
		String t_prob = "Probabilita'" ;
		
		Map campi = getHashcampiPosizione();
		NumberFormat nf = NumberFormat.getInstance();
		// At least three decimals for probabilities, in the default locale's style. With the
		// default maximum of three, 0.5 prints as 0.500 in an English locale.
		nf.setMinimumFractionDigits(3);
		String stringApp = "";
		PdfPTable tabellaDettaglio = new PdfPTable(TABELLA_2C);		

		// Count taken from calcolo. The loop below expects myTerrPondParamS to hold at least this
		// many entries after loading.
		int numTerrPond = calcolo.getNumeroTerrPond();
		
		TerritorialitaXmlSet terrXmlSet = new TerritorialitaXmlSet();
		// elenco territorialita' dello studio
		List<String> listaFileTerr = terrXmlSet.ottieniListaTerritorialita(calcolo.getCodiceStudio(), String.valueOf(calcolo.tipoReddito), SystemPath.FILE_EXT);
		
		Esito es = new Esito(calcolo,campi);
		
		// Must run before myTerrPondParamS is read in the loop. It is given the last index (count
		// minus one) together with the study's file list.
		es.caricaParametriTerrPond(numTerrPond-1,listaFileTerr);
		
		Esito.myDescrzioniValore[] arrayTerrPond = null;
		
		for (int i=0;i<numTerrPond;i++)
		{
			// Cluster count is stored as text and parsed here. A non-numeric value throws
			// NumberFormatException out of the whole report.
			int numClusterTerritoriali = Integer.parseInt(es.myTerrPondParamS[i].numCluster);
			String tipoTerrit = es.myTerrPondParamS[i].tipoTerr;
			// Span "2" makes the title fill both columns of the row.
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, t_descr, "2");
            cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
            
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, t_cluster);
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, t_prob);
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);   

			// Values for territoriality i. The inner loop reads as many entries as the parsed
			// cluster count, so the returned array must be at least that long.
			arrayTerrPond = es.setTerrPond(i,listaFileTerr);
			
			for (int j=0;j<numClusterTerritoriali;j++){
				stringApp = arrayTerrPond[j].miaDescrizione;
				cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);   
				
				// String.valueOf around the already formatted text returns it unchanged.
				stringApp = String.valueOf(nf.format(arrayTerrPond[j].mioValore));				
				cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);   

				cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);   

			}

		} 
		
		tabellaDettaglio.completeRow();
		
		return tabellaDettaglio;		
	}

	/**
	 * Passes the first getNumeroTerrSempl files to setTerrSempl and prints a single description
	 * and value row. Of the first three returned entries the last present one wins: with two
	 * entries, entry 1 is printed. With none, both cells are empty strings.
	 */
	private PdfPTable creaTabTerritorialitaSemplice() throws Exception {
		PdfPTable tabellaDettaglio = new PdfPTable(TABELLA_2C);
		Map campi = getHashcampiPosizione();
		String miaDescrizione = "";
		String mioDescrizioneValore = "";

		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		
		TerritorialitaXmlSet terrXmlSet = new TerritorialitaXmlSet();
		// elenco territorialita' dello studio
		List<String> listaFileTerr = terrXmlSet.ottieniListaTerritorialita(calcolo.getCodiceStudio(), String.valueOf(calcolo.tipoReddito), SystemPath.FILE_EXT);
		
		Esito.myDescrzioniDue[] arrayTerrSempl = null;
		
		Esito es = new Esito(calcolo,campi);
		
		// The count must not exceed the file list length, or get(k) below throws
		// IndexOutOfBoundsException.
		int numTerr = calcolo.getNumeroTerrSempl();

		List<String> listaTerrSempl = new ArrayList<>();
		for (int k=0;k<numTerr;k++) {
			listaTerrSempl.add(listaFileTerr.get(k));
			
		}
		arrayTerrSempl = es.setTerrSempl(listaTerrSempl);

		// Each test overwrites the previous one, so the highest index among 0, 1 and 2 that exists
		// decides the printed row. Entries beyond index 2 are ignored.
		if (arrayTerrSempl.length >= 1){
			miaDescrizione = arrayTerrSempl[0].miaDescrizione;
			mioDescrizioneValore = arrayTerrSempl[0].mioDescValore;
		}
		if (arrayTerrSempl.length >= 2){
			miaDescrizione = arrayTerrSempl[1].miaDescrizione;
			mioDescrizioneValore = arrayTerrSempl[1].mioDescValore;
		}
		if (arrayTerrSempl.length >= 3){
			miaDescrizione = arrayTerrSempl[2].miaDescrizione;
			mioDescrizioneValore = arrayTerrSempl[2].mioDescValore;
		}
		
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,
				miaDescrizione);  
		
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,
				mioDescrizioneValore);  

		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
		
		tabellaDettaglio.completeRow();
		
		return tabellaDettaglio;

	}
	
	/**
	 * Prints list entries from the offset to the end of the study's file list. Example: five files
	 * with offset two prints entries 2, 3 and 4. When the offset reaches or passes the list size,
	 * it returns null instead of a table.
	 */
	private PdfPTable creaTabTerritorialitaParticolare(int numeroTerritorialitaPresenti) throws Exception {
		PdfPTable tabellaDettaglio = new PdfPTable(TABELLA_2C);
		Map campi = getHashcampiPosizione();
		String stringApp = "";

		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		
		TerritorialitaXmlSet terrXmlSet = new TerritorialitaXmlSet();
		// elenco territorialita' dello studio
		List<String> listaFileTerr = terrXmlSet.ottieniListaTerritorialita(calcolo.getCodiceStudio(), String.valueOf(calcolo.tipoReddito), SystemPath.FILE_EXT);
		List<String> listaSoloDescr = new ArrayList<>();
		int numTerrDiff = 0;
		
		// A non-positive difference means no entries remain after those already printed.
		if ((listaFileTerr.size() - numeroTerritorialitaPresenti) > 0) {
			numTerrDiff = listaFileTerr.size() - numeroTerritorialitaPresenti;	
		}
		else {
			// nessuna territorialita' particolare
			return null;
		}
		
		// The upper bound works out to the list size, so the loop copies the tail of the list.
		for (int k=numeroTerritorialitaPresenti;k<(numeroTerritorialitaPresenti + numTerrDiff);k++) {
			listaSoloDescr.add(listaFileTerr.get(k));			
		}
		
		Esito.myDescrzioniDue[] arrayTerrPart = null;
		
		Esito es = new Esito(calcolo,campi);
		// arrayTerr e' il solo array dei due campi (nomi) da usare
		arrayTerrPart = es.setTerrSoloDescr(listaSoloDescr);
	
		for (int w=0;w<arrayTerrPart.length;w++) {

			// The heading spanning both columns is written only before the first row, so it
			// appears once per block.
			if (w == 0) {
				stringApp = "TERRITORIALITA' SPECIFICA PREVISTA PER LO STUDIO";
				cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "2");  
				
			}
			
			stringApp = arrayTerrPart[w].miaDescrizione;
			
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			
			stringApp = arrayTerrPart[w].mioDescValore;		
			
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
	
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);		
		}

		tabellaDettaglio.completeRow();
		
		return tabellaDettaglio;
	}	
	
	/**
	 * Metodo per la creazione della PdfPTable relativa alle tabelle di esito
	 * calcolo
	 * 
	 * @return PdfPTable
	 */
	private PdfPTable creaTabEsitoCalcolo() throws Exception {
		// One column stacking the ricavi summary, the congruità values, then a branch on the study
		// code that picks between the congruità-plus-normalità results and the congruità-only
		// adeguamento block, each with its crisi tables.
		PdfPTable tabellaDettaglio = new PdfPTable(TABELLA_1C_ESITO_CALCOLO);
	
		
		tabellaDettaglio.addCell(creaTabEsitoCalcoloRicavi());
		
		tabellaDettaglio.addCell(creaTabEsitoCalcoloAc());
		
		ManagerFiltri managerFiltri = new ManagerFiltri();
		
		String codiceStudio = calcolo.getCodiceStudio();
		
		// The listed codes, and UK23U only when tipoReddito is 2, take the congruità-only branch.
		// Every other study gets the four-column results table. Comparisons ignore case.
		if (
				!codiceStudio.equalsIgnoreCase("TK29U") &&
				!codiceStudio.equalsIgnoreCase("UK24U") &&
				!codiceStudio.equalsIgnoreCase("UK25U") &&
				!codiceStudio.equalsIgnoreCase("VK03U") &&
				!codiceStudio.equalsIgnoreCase("VK04U") &&
				!codiceStudio.equalsIgnoreCase("VK05U") &&
				!codiceStudio.equalsIgnoreCase("VK18U") &&
				!(codiceStudio.equalsIgnoreCase("UK23U") && (calcolo.getTipoReddito()==2))
		) {
			PdfPTable tabellaDettaglioEsitoCalcoloCongruitaNormalita = creaTabEsitoCalcoloCongruitaNormalitaAN();
			tabellaDettaglio.addCell(tabellaDettaglioEsitoCalcoloCongruitaNormalita);
			
			// CRISI - al di sotto del quadro di congruita' e normalita'
			PdfPTable tabDettaglioEsitoCalcoloCrisi = new PdfPTable(TABELLA_2C_ESITO_CALCOLO_CRISI);
			
			// The application filter receives the model field map here. The other branch passes
			// only the table and calcolo.
			managerFiltri.filtra(TipologieFiltri.FILTRO_STAMPA_APPLICAZIONE_CRISI, new Object[] {tabDettaglioEsitoCalcoloCrisi, calcolo, getHashcampiPosizione()});
			tabellaDettaglio.addCell(tabDettaglioEsitoCalcoloCrisi);

			// CRISI
			PdfPTable tabDettaglioEsitoCalcoloRisultatiCrisi = new PdfPTable(TABELLA_1C_ESITO_CALCOLO);
			
			// The flag is passed so the filter can follow the same layout choice as the rest of
			// the report.
			managerFiltri.filtra(TipologieFiltri.FILTRO_STAMPA_RISULTATI_CRISI, new Object[] {tabDettaglioEsitoCalcoloRisultatiCrisi, calcolo, getHashcampiPosizione(), isNonApplicoOrRicalcolo});
			tabellaDettaglio.addCell(tabDettaglioEsitoCalcoloRisultatiCrisi);			
						
			String codiceRicavoMin = "KNRIMI";
			String codiceRicavoStim = "KNRIST";
			String codiceRicavoMinRical="KRRIMI";
			String codiceRicavoStimRical="KRRIST";
			
			// The bean starts from the default field codes. The filter on the next line may swap
			// them for crisi codes, so it must run before the bean is read by the adeguamento
			// builder.
			BeanRicavi beanRicavi = new BeanRicavi(codiceRicavoMin, codiceRicavoStim, codiceRicavoMinRical, codiceRicavoStimRical);

			managerFiltri.filtra(TipologieFiltri.FILTRO_CRISI_PER_CODICI_CAMPO_RICAVI, new Object[] {beanRicavi});
			// crisi
			PdfPTable tabDettaglioEsitoCalcoloCongruitaNormalitaAdeguamentoIva = creaTabEsitoCalcoloCongruitaNormalitaAdeguamentoIVA(beanRicavi);
			tabellaDettaglio.addCell(tabDettaglioEsitoCalcoloCongruitaNormalitaAdeguamentoIva);
			
		} else {
			
			// gestione congruita'
			PdfPTable tabDettaglioEsitoCalcoloCrisi = new PdfPTable(TABELLA_2C_ESITO_CALCOLO_CRISI);
			// Same filter keys as the first branch, but with shorter argument arrays: no model map
			// here, and no map before the flag in the results call.
			managerFiltri.filtra(TipologieFiltri.FILTRO_STAMPA_APPLICAZIONE_CRISI, new Object[] {tabDettaglioEsitoCalcoloCrisi, calcolo });
			tabellaDettaglio.addCell(tabDettaglioEsitoCalcoloCrisi);
			
			// Crisi
			PdfPTable tabDettaglioEsitoCalcoloRisultatiCrisi = new PdfPTable(TABELLA_2C_ESITO_CALCOLO);
			managerFiltri.filtra(TipologieFiltri.FILTRO_STAMPA_RISULTATI_CRISI, new Object[] {tabDettaglioEsitoCalcoloRisultatiCrisi, calcolo, isNonApplicoOrRicalcolo});
			tabellaDettaglio.addCell(tabDettaglioEsitoCalcoloRisultatiCrisi);
			
			// CRISI
			String codiceRicavoMin = "KNRIMI";
			String codiceRicavoStim = "KNRIST";
			String codiceRicavoMinRical="KRRIMI";
			String codiceRicavoStimRical="KRRIST";
			
			BeanRicavi beanRicavi = new BeanRicavi(codiceRicavoMin, codiceRicavoStim, codiceRicavoMinRical, codiceRicavoStimRical);
			// As in the first branch, the filter may rewrite the bean's field codes before they
			// are used.
			managerFiltri.filtra(TipologieFiltri.FILTRO_CRISI_PER_CODICI_CAMPO_RICAVI, new Object[] {beanRicavi});
			// crisi
			PdfPTable tabDettaglioEsitoCalcoloCongruitaAdeguamentoIva = creaTabEsitoCalcoloCongruitaAdeguamentoIVA(beanRicavi);
			
			tabellaDettaglio.addCell(tabDettaglioEsitoCalcoloCongruitaAdeguamentoIva);
			
		}
		
		tabellaDettaglio.completeRow();
		return tabellaDettaglio;
	}

	/**
	 * Metodo per la creazione della PdfPTable relativa a una parte della tabella
	 * di esito calcolo
	 * 
	 * @return PdfPTable
	 */
	private PdfPTable creaTabEsitoCalcoloCongruitaNormalitaAdeguamentoIVA(BeanRicavi beanRicavi) throws Exception {
		
		// Builds the adeguamento and IVA block. The extra income is max(estimated minus declared,
		// 0). It is shown once, or split into IVA and IRAP rows when abbattimento amounts exist.
		// The IVA rows are skipped when the position is IVA exempt, and the result is wrapped in a
		// one-column table.
		String valoriDiAdeguamento = "VALORI DI ADEGUAMENTO";
		
		PdfPTable tabellaSezione = null;
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		String stringApp = "";
		
		Map hashCampi = getHashcampiPosizione();
		String ricavoCompenso = getRicavoCompenso();
		
		// Field codes come from the bean, so crisi filters can redirect which estimate is read
		// without changing this method.
		String codiceCampoRicavoMin = beanRicavi.getCodiceCampoRicavoMinimo();
		String codiceCampoRicavoStim = beanRicavi.getCodiceCampoRicavoStimato();
		
		String codiceCampoRicavoMinRical = beanRicavi.getCodiceCampoRicavoMinimoRicalc();
		String codiceCampoRicavoStimRical = beanRicavi.getCodiceCampoRicavoStimatoRicalc();
		
		// Separate totals for applied and recalculated values. Each adds KNMACV, KNNUCV and KNCARB
		// (or the KR codes) when present.
		double abbattimentoMaggRedd=0;
		double abbattimentoMaggReddRicalc=0;
		
		// containsKey tells a missing field apart from one that is present. Present values are
		// parsed with Double.parseDouble, so non-numeric text throws.
		GericoModel beanMaggiorCV=hashCampi.containsKey("KNMACV")?(GericoModel)hashCampi.get("KNMACV"):null;
		GericoModel beanMaggiorCVRicalc=hashCampi.containsKey("KRMACV")?(GericoModel)hashCampi.get("KRMACV"):null;
		GericoModel beanNuovoCV=hashCampi.containsKey("KNNUCV")?(GericoModel)hashCampi.get("KNNUCV"):null;
		GericoModel beanNuovoCVRicalc=hashCampi.containsKey("KRNUCV")?(GericoModel)hashCampi.get("KRNUCV"):null;
		GericoModel beanMaggiorCarb=hashCampi.containsKey("KNCARB")?(GericoModel)hashCampi.get("KNCARB"):null;
		GericoModel beanMaggiorCarbRicalc=hashCampi.containsKey("KRCARB")?(GericoModel)hashCampi.get("KRCARB"):null; 

		if(beanMaggiorCV!=null){
			abbattimentoMaggRedd=abbattimentoMaggRedd+ Double.parseDouble(((GericoModel)hashCampi.get("KNMACV")).getValue());
		}
		if(beanMaggiorCVRicalc!=null){
			abbattimentoMaggReddRicalc=abbattimentoMaggReddRicalc+ Double.parseDouble(((GericoModel)hashCampi.get("KRMACV")).getValue());
		}
		
		if(beanNuovoCV!=null){
			abbattimentoMaggRedd=abbattimentoMaggRedd+ Double.parseDouble(((GericoModel)hashCampi.get("KNNUCV")).getValue());
		}
		if(beanNuovoCVRicalc!=null){
			abbattimentoMaggReddRicalc=abbattimentoMaggReddRicalc+ Double.parseDouble(((GericoModel)hashCampi.get("KRNUCV")).getValue());
		}
		
		// Fuel cost from the first ConsumiGiorNE indicator, or 0 when there is none.
		double costoCarb=getCostoCarb(calcolo);
		if(beanMaggiorCarb!=null){
			// For WG72A, the fuel contribution is max(0, costoCarb + KNCARB − F01401_NEW) rather
			// than KNCARB alone. Example: 1000 + 200 − 1500 gives 0, while 1000 + 800 − 1500 gives
			// 300.
			if (calcolo.getCodiceStudio().equalsIgnoreCase("WG72A")){
				
					abbattimentoMaggRedd=abbattimentoMaggRedd+ Math.max(0, costoCarb + Double.parseDouble(((GericoModel)hashCampi.get("KNCARB")).getValue()) - calcolo.getDoubleValue(CalcoliQuadroF.Campo.F01401_NEW.name()));

			} else {				
				abbattimentoMaggRedd=abbattimentoMaggRedd+ Double.parseDouble(((GericoModel)hashCampi.get("KNCARB")).getValue());
				
			}
		}
		if(beanMaggiorCarbRicalc!=null){
			if (calcolo.getCodiceStudio().equalsIgnoreCase("WG72A")){
				abbattimentoMaggReddRicalc=abbattimentoMaggReddRicalc+ Math.max(0, costoCarb + Double.parseDouble(((GericoModel)hashCampi.get("KRCARB")).getValue()) - calcolo.getDoubleValue(CalcoliQuadroF.Campo.F01401_NEW.name()));
		
			} else {				
				abbattimentoMaggReddRicalc=abbattimentoMaggReddRicalc+ Double.parseDouble(((GericoModel)hashCampi.get("KRCARB")).getValue());
				
			}
		}
		
		// Three-column layout: label, value as applied and recalculated value. The heading adds
		// calcolo's ricavi message and spans all three columns.
		if (isNonApplicoOrRicalcolo()) {
			tabellaSezione = new PdfPTable(TABELLA_3C);
			// colonne = 3 VALORE APPLICAZIONE RICALCOLO
			
			stringApp = valoriDiAdeguamento + calcolo.getMessaggioRicavi();
			// 1 riga nuova di VALORE APPLICAZIONE RICALCOLO
			cc.aggiungiCella(tabellaSezione,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "3");  
			cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5f); 
			
			// 2 riga nuova Maggior ricavo/compenso
			double ricavoPuntuale = calcolo.getDoubleValue(codiceCampoRicavoStim);
			double ricavoPuntualeRicalc = calcolo.getDoubleValue(codiceCampoRicavoStimRical);
			double ricavoDichiarato = calcolo.getRicavoDichiarato();
			// Both extra amounts are clamped at zero, then reduced by the matching abbattimento.
			// Example: estimate 120000, declared 100000, abbattimento 5000 gives 20000 for IVA and
			// 15000 for IRAP. An estimate below the declared amount gives 0 for both.
			double maggiorRicavoPuntualeIVA = Math.max(ricavoPuntuale - ricavoDichiarato, 0.0d);
			double maggiorRicavoPuntualeIVARicalc = Math.max(ricavoPuntualeRicalc - ricavoDichiarato, 0.0d);
			double maggiorRicavoPuntualeIRAP = Math.max(0.0d, maggiorRicavoPuntualeIVA -abbattimentoMaggRedd);
			double maggiorRicavoPuntualeIRAPRicalc = Math.max(0.0d, maggiorRicavoPuntualeIVARicalc -abbattimentoMaggReddRicalc);
			
			// Only when neither total is non-zero is a single combined row printed. The wording
			// depends on whether KNMACV exists, even if its value is 0.
			if(abbattimentoMaggRedd==0&&abbattimentoMaggReddRicalc==0){
				if(beanMaggiorCV!=null){
					stringApp = 
							"Maggior " 
							+ ricavoCompenso
							+ " / volume di affari ai fini delle Imposte Dirette e dell'IRAP / dell'IVA";

				
				} else {
					
					
					stringApp = 
							"Maggior " 
							+ ricavoCompenso
							+ " ai fini dell'adeguamento";
		
				}
				
				cc.aggiungiCella(tabellaSezione,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
				stringApp = nf.format(maggiorRicavoPuntualeIVA);		
				cc.aggiungiCella(tabellaSezione,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
				stringApp = nf.format(maggiorRicavoPuntualeIVARicalc);	
				cc.aggiungiCella(tabellaSezione,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);   
				cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5f);   

			}else{
				// 3 riga Maggior volume di affari IVA
				stringApp = 
						"Maggior volume di affari ai fini dell'IVA";
			
				cc.aggiungiCella(tabellaSezione,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
				stringApp = nf.format(maggiorRicavoPuntualeIVA);		
				cc.aggiungiCella(tabellaSezione,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
				stringApp = nf.format(maggiorRicavoPuntualeIVARicalc);	
				cc.aggiungiCella(tabellaSezione,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
				cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5f);   	
				
				// 4 riga Maggior ricavo/compenso IRAP
				stringApp = 
						"Maggior " +
						ricavoCompenso + " ai fini delle Imposte Dirette e dell'IRAP";
								
				cc.aggiungiCella(tabellaSezione,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
				stringApp = nf.format(maggiorRicavoPuntualeIRAP);		
				cc.aggiungiCella(tabellaSezione,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
				stringApp = nf.format(maggiorRicavoPuntualeIRAPRicalc);	
				cc.aggiungiCella(tabellaSezione,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);   
				cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5f);   
			}
		} else {
			// Two-column layout with no recalculated column. Only the applied abbattimento total
			// decides which rows appear.
			tabellaSezione = new PdfPTable(TABELLA_2C_ESITO_CALCOLO);
			// colonne = 2
			double ricavoPuntuale = calcolo.getDoubleValue(codiceCampoRicavoStim);
			
			// 1 riga nuova di VALORE APPLICAZIONE
			stringApp = valoriDiAdeguamento + calcolo.getMessaggioRicavi(); 
			
			cc.aggiungiCella(tabellaSezione,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "2");  
			cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5f); 
			
			// 2 riga nuova Maggior ricavo/compenso
			double ricavoDichiarato = calcolo.getRicavoDichiarato();
			double maggiorRicavoPuntualeIVA = 0.0;
			double maggiorRicavoPuntualeIRAP = 0.0;
			
			// A non-zero applied abbattimento splits IVA and IRAP rows. Example: extra 20000 with
			// abbattimento 25000 prints 20000 and 0.
			if(abbattimentoMaggRedd!=0){
				// 3 riga Maggior volume di affari IVA 
				stringApp = 
						"Maggior volume di affari ai fini dell'IVA";
			
				cc.aggiungiCella(tabellaSezione,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
				maggiorRicavoPuntualeIVA=Math.max(ricavoPuntuale - ricavoDichiarato, 0.0d);
				stringApp = nf.format(maggiorRicavoPuntualeIVA);		
				cc.aggiungiCella(tabellaSezione,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);   
				cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5f);   
				
				// 4 riga Maggior ricavo/compenso IRAP 
				stringApp = 
						"Maggior " + 
						ricavoCompenso + " ai fini delle Imposte Dirette e dell'IRAP"; 
								
				cc.aggiungiCella(tabellaSezione,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
				maggiorRicavoPuntualeIRAP=Math.max(0.0d, maggiorRicavoPuntualeIVA -abbattimentoMaggRedd);
				stringApp = nf.format(maggiorRicavoPuntualeIRAP);		
				cc.aggiungiCella(tabellaSezione,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);   
				cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5f);   

			}else{
				//  riga Maggior ricavo/compenso IRAP 
	

				if(beanMaggiorCV!=null){
					stringApp = 
							"Maggior "  
							+ ricavoCompenso + " / volume di affari ai fini delle Imposte Dirette e dell'IRAP / dell'IVA"; 
				
				} else {	

					stringApp = 
							"Maggior " 
							+ ricavoCompenso
							+ " ai fini dell'adeguamento";
	
				}
		
				cc.aggiungiCella(tabellaSezione,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
				maggiorRicavoPuntualeIVA=Math.max(ricavoPuntuale - ricavoDichiarato, 0.0d);
				stringApp = nf.format(maggiorRicavoPuntualeIVA);		
				cc.aggiungiCella(tabellaSezione,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);   
				cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5f); 
			}
		}

		// Only one exemption helper runs, picked by quadroG. The other value stays 0, so the test
		// below depends on that one result being exactly 1.
		double esenzioneIvaF = 0.0;
		double esenzioneIvaG = 0.0;
		boolean esenzioneIva = false;
		if (calcolo.quadroG) {
			esenzioneIvaG = CalcoliUtili.getEsenzioneIvaG(calcolo.getPosizione());
		} else {
			esenzioneIvaF = CalcoliUtili.getEsenzioneIva(calcolo.getPosizione());
		}
		
		if ( esenzioneIvaG == 1 || esenzioneIvaF == 1 ) {
			esenzioneIva = true;
		}

		// Without exemption, an IVA heading, the average rate and the IVA on the extra turnover
		// are added with the same column count as above.
		if (esenzioneIva == false) {
		// se l'esenzione IVA e' attiva non dovro' stampare questi dati
				
				stringApp = "IVA";

				if (isNonApplicoOrRicalcolo()) {
					
					cc.aggiungiCella(tabellaSezione,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "3");  
					cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5f);   
					
					// 2 riga nuova Maggior ricavo/compenso
					stringApp = 
							"Aliquota media (%)"; 
								
					// The label spans two columns, so the rate lands in the third, recalculated
					// column.
					cc.aggiungiCella(tabellaSezione,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp, "2");  
					// The stored rate is divided by 100 before printing: a stored 2200 prints as
					// 22.00.
					double aliquota = calcolo.getDoubleValue("KIALME") / 100;
					stringApp = nf.format(aliquota);		
					cc.aggiungiCella(tabellaSezione,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);   
					cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5f);
					// 3 riga Maggior volume di affari IVA
					stringApp = 
							"IVA relativa al maggior volume d'affari stimato";
				
					cc.aggiungiCella(tabellaSezione,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
					double ivaDovutaStimato = calcolo.getDoubleValue("KIRIST");
					stringApp = nf.format(ivaDovutaStimato);	
					cc.aggiungiCella(tabellaSezione,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
					
					double ricavoSogliaRicalc=calcolo.getDoubleValue(codiceCampoRicavoStimRical);
					double maggiorRicavoPuntualeIVARicalc = Math.max(ricavoSogliaRicalc - calcolo.getRicavoDichiarato(), 0.0d);
					// Recalculated IVA is the recalculated extra times the printed rate over 100,
					// rounded to a whole number. Example: 10000 at rate 22 gives 2200.
					double ivaDovutaRicalc= Math.round(maggiorRicavoPuntualeIVARicalc*(aliquota)/100);
					stringApp = nf.format(ivaDovutaRicalc);	
					cc.aggiungiCella(tabellaSezione,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
					cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5f);
				} else {
					
					cc.aggiungiCella(tabellaSezione,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "2");  
					cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5f);   
					
					// 2 riga nuova Maggior ricavo/compenso
					stringApp = 
							"Aliquota media (%)"; 
								
					cc.aggiungiCella(tabellaSezione,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
					double aliquota = calcolo.getDoubleValue("KIALME") / 100;
					stringApp = nf.format(aliquota);		
					cc.aggiungiCella(tabellaSezione,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
					cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5f);
					// 3 riga Maggior volume di affari IVA
					stringApp = 
							"IVA relativa al maggior volume d'affari stimato";
				
					cc.aggiungiCella(tabellaSezione,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
					double ivaDovutaStimato = calcolo.getDoubleValue("KIRIST");
					stringApp = nf.format(ivaDovutaStimato);	
					cc.aggiungiCella(tabellaSezione,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
					cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5f);
				}
			} 
		
		// Wrapped in a one-column table so the caller adds a single cell, whatever the inner
		// column count.
		PdfPTable tabellaDettaglio = new PdfPTable(TABELLA_1C_ESITO_CALCOLO);
		tabellaDettaglio.addCell(tabellaSezione);
		return tabellaDettaglio;
	}	
	
	/**
	 * Builds the four-column results table. A heading is followed by one row per normality
	 * indicator with its extra ricavo, then the estimated and minimum ricavi from congruità and
	 * normalità. An extra "ricalcolato" column, with application state, appears when
	 * isNonApplicoOrRicalcolo holds.
	 */
	private PdfPTable creaTabEsitoCalcoloCongruitaNormalitaAN() throws Exception {		

		String valorePuntuale = " puntuale";
		String valoreMinimo = " minimo";
		String daCongruitaNormalita = " da congruita' e normalita'";
		String daCongruitaNormalitaDettaglioCongiunturale = " da congruita' e normalita' (a seguito dell'applicazione del coefficiente congiunturale strutturale)";
		
		String applicato = "Applicato";
		String nonApplicato = "Non Applicato";
		String ricalcolato = "Ricalcolato";

		String risultatiDellApplicazioneDellAnalisiDelleCongruitaEDellaNormalitaEconomica = "RISULTATI DELL'APPLICAZIONE DELL'ANALISI DELLA CONGRUITA' E DELLA NORMALITA' ECONOMICA";
	
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		String stringApp = "";
		Map<String, GericoModel> hashCampi = getHashcampiPosizione();
		String ricavoCompenso = getRicavoCompenso();
		String ricaviCompensi = getRicaviCompensi();

		PdfPTable tabellaDettaglio = new PdfPTable(
				TABELLA_4C_ESITO_CALCOLO_AN);

		// Studies without normality print only the last indicator of the array, in both layouts.
		boolean isUK = CodiciStudio.CodiciStudioService.isNoNormalita(codiceStudio, tipoReddito);

		// se a true calcola con la formula a 3 componenti relativa al coefficiente congiunturale
		boolean congiunturale = false;
		
		// KFCORR must hold a ToggleButtonModelGerico, or the cast throws. The toggle is on only
		// when its value equals "1", and a missing field leaves it off.
		ToggleButtonModelGerico beanCongiunturale=(ToggleButtonModelGerico)hashCampi.get("KFCORR");
		
		if (beanCongiunturale != null) {
			if( !(beanCongiunturale.getValue().equals("1"))) {
				congiunturale = false;
			} else {
				congiunturale = true;
			}
		}

		int numIndNorm = 0;
		
		// Intestazione
		
		if (SettaggiSviluppo.getEsito("vc")) {
			stringApp = 
				"ANALISI NORMALITA' ECONOMICA (INTEGRATA CON LE MODIFICHE RIFERITE ALLA CRISI)";
		}
		else {
			stringApp = 
				"ANALISI NORMALITA' ECONOMICA";
		}

		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,
				stringApp, "4");  
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);	
		
		stringApp= "MAGGIORI " + ricaviCompensi.toUpperCase() +" DA INDICATORI DI NORMALITA' ECONOMICA";

		cc.aggiungiCella(tabellaDettaglio,
				CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "4");  			
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

		double abbattimentoMaggRedd = 0;
		double abbattimentoMaggReddRicalc = 0;

		GericoModel beanMaggiorCV = hashCampi.containsKey("KNMACV") ? (GericoModel)hashCampi.get("KNMACV") : null;
		GericoModel beanMaggiorCVRicalc = hashCampi.containsKey("KRMACV") ? (GericoModel)hashCampi.get("KRMACV") : null;
		GericoModel beanNuovoCV = hashCampi.containsKey("KNNUCV") ? (GericoModel)hashCampi.get("KNNUCV") : null;
		GericoModel beanNuovoCVRicalc = hashCampi.containsKey("KRNUCV") ? (GericoModel)hashCampi.get("KRNUCV") : null;
		GericoModel beanMaggiorCarb = hashCampi.containsKey("KNCARB") ? (GericoModel)hashCampi.get("KNCARB"):null;
		GericoModel beanMaggiorCarbRicalc = hashCampi.containsKey("KRCARB") ? (GericoModel)hashCampi.get("KRCARB"):null; 
		
		if(beanMaggiorCV!=null){
			abbattimentoMaggRedd= abbattimentoMaggRedd + Double.parseDouble(((GericoModel)hashCampi.get("KNMACV")).getValue());  
		}
		if(beanMaggiorCVRicalc!=null){
			abbattimentoMaggReddRicalc=abbattimentoMaggReddRicalc+ Double.parseDouble(((GericoModel)hashCampi.get("KRMACV")).getValue());  
		}
		
		if(beanNuovoCV!=null){
			abbattimentoMaggRedd=abbattimentoMaggRedd+ Double.parseDouble(((GericoModel)hashCampi.get("KNNUCV")).getValue());  
		}
		if(beanNuovoCVRicalc!=null){
			abbattimentoMaggReddRicalc=abbattimentoMaggReddRicalc+ Double.parseDouble(((GericoModel)hashCampi.get("KRNUCV")).getValue());  
		}
		
		double costoCarb=getCostoCarb(calcolo);
		if(beanMaggiorCarb!=null){
			if (calcolo.getCodiceStudio().equalsIgnoreCase("WG72A")){
				abbattimentoMaggRedd=abbattimentoMaggRedd+ Math.max(0, costoCarb + Double.parseDouble(((GericoModel)hashCampi.get("KNCARB")).getValue()) - calcolo.getDoubleValue(CalcoliQuadroF.Campo.F01401_NEW.name()));
			} else{
				abbattimentoMaggRedd=abbattimentoMaggRedd+ Double.parseDouble(((GericoModel)hashCampi.get("KNCARB")).getValue());  
			}
		}
		if(beanMaggiorCarbRicalc!=null){
			if (calcolo.getCodiceStudio().equalsIgnoreCase("WG72A")){
				abbattimentoMaggRedd=abbattimentoMaggRedd+ Math.max(0, costoCarb + Double.parseDouble(((GericoModel)hashCampi.get("KRCARB")).getValue()) - calcolo.getDoubleValue(CalcoliQuadroF.Campo.F01401_NEW.name()));
			} else{
				abbattimentoMaggRedd=abbattimentoMaggRedd+ Double.parseDouble(((GericoModel)hashCampi.get("KRCARB")).getValue());  
			}
		}

		// 1 riga nuova di VALORE APPLICAZIONE RICALCOLO
		numIndNorm = calcolo.getIndiciNormalitaNE().length;

		// Header row: an empty tinted cell, then Valore, Applicazione and the recalculated-value
		// heading fill the four columns.
		if (isNonApplicoOrRicalcolo()) {
			// colonne PUNTUALE MINIMO VALORE APPLICAZIONE RICALCOLO
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			
			stringApp = "Valore";
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			stringApp = "Applicazione";
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);   
			stringApp = "Valore ricalcolato proposto dal contribuente";
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);   
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
			
			double maggiorRicavo = 0.;
			// loop di indicatori (formula + ricalcoli x crisi)

			for (int i = 0; i < numIndNorm; i++) {
				
				// Reads description and value from the last indicator, then the step at the end of
				// this branch pushes i to the last index so the loop ends after one row. Example:
				// with four indicators, index 3 is printed once.
				if (isUK) {
					String nomeIndicatore = "- " + calcolo.getIndiciNormalitaNE()[numIndNorm-1].getDescrizione();
					
					cc.aggiungiCella(tabellaDettaglio,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, nomeIndicatore);  
					
					double maggRic = 0;
					maggRic = calcolo.getIndiciNormalitaNE()[numIndNorm-1].getMaggiorRicavo();
											
					stringApp = nf.format(maggRic);
					cc.aggiungiCella(tabellaDettaglio,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
					
					// non applicato
					double flagApplicazione = calcolo.getDoubleValue(
						UtilityGerico.getCodiceIndicatoreNormalita(calcolo.getIndiciNormalitaNE()[i].getCodiceIndice(), true) + "M");
					
					// A flag of 0 prints Applicato and repeats the value. Any other value prints
					// Non applicato with 0.
					if (flagApplicazione == 0) {
						stringApp = applicato;
						cc.aggiungiCella(tabellaDettaglio,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
						
						stringApp =nf.format(maggRic);
						cc.aggiungiCella(tabellaDettaglio,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
						
						maggiorRicavo +=maggRic;
					} else 	{
						
						stringApp = nonApplicato;
						cc.aggiungiCella(tabellaDettaglio,
								CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
						
						double maggRicRicalc = 0;
						maggRicRicalc =0;
								
						stringApp =nf.format(maggRicRicalc);
						cc.aggiungiCella(tabellaDettaglio,
								CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
							
						maggiorRicavo += maggRicRicalc;
					}
					
					cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
					
					i+=numIndNorm-1;
					
				} else {
					
					String nomeIndicatore = calcolo.getIndiciNormalitaNE()[i].getDescrizione();
					String codiceIndice = calcolo.getIndiciNormalitaNE()[i].getCodiceIndice(); 
					double soglia_max = calcolo.getIndiciNormalitaNE()[i].getMassimoSogliaVentile();
					// The crisi filter may replace the description, for example for the DuScorte
					// indicator.
					nomeIndicatore = aggiornaDescrizioneIndicePerCrisi(nomeIndicatore,  codiceIndice, soglia_max);
					
					cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, nomeIndicatore);  
					
					double maggRic = 0;
					maggRic = calcolo.getIndiciNormalitaNE()[i].getMaggiorRicavo();
											
					stringApp = nf.format(maggRic);
					cc.aggiungiCella(tabellaDettaglio,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
					
					double flagApplicazione = calcolo.getDoubleValue(
								UtilityGerico.getCodiceIndicatoreNormalita(calcolo.getIndiciNormalitaNE()[i].getCodiceIndice(), true) + "M");
						
					// 0 means Applicato, 1 Non applicato, and any other value Ricalcolato.
					if (flagApplicazione == 0) 
						stringApp = applicato;
					else if (flagApplicazione == 1) 
						stringApp = nonApplicato;
					else
						stringApp = ricalcolato;
						
					cc.aggiungiCella(tabellaDettaglio,
								CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
						
					// The recalculated amount comes from the same code with the suffix "L" instead
					// of "M".
					double maggRicRicalc = calcolo.getDoubleValue(UtilityGerico.getCodiceIndicatoreNormalita(calcolo.getIndiciNormalitaNE()[i].getCodiceIndice(), true) + "L");

					stringApp =nf.format(maggRicRicalc);
					cc.aggiungiCella(tabellaDettaglio,
								CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
					
					cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
					
					maggiorRicavo += maggRicRicalc;
				}
			}

			// totale NE con 1 riga nuova di
			// VALORE APPLICAZIONE RICALCOLO
			// riga maggiori ricavi-compensi da normalita'
			
			stringApp = risultatiDellApplicazioneDellAnalisiDelleCongruitaEDellaNormalitaEconomica;
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,
					stringApp, "4");  
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
			
			// Two empty cells put the Valore and recalculated headings in the last two columns,
			// above the amounts that follow.
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);

			stringApp = "Valore";
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp); 
			stringApp = "Valore Ricalcolato proposto dal contribuente";
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);    

			// riga puntuale RICAVI-COMPENSI CONGRUITA'
			double ricavoPuntualeCongruitaNormalita= 0;
			double ricavoPuntualeCongruitaNormalitaRicalc = 0;

			// riga minimo RICAVI-COMPENSI CONGRUITA'
						
			double ricavoMinimoCongruitaNormalita= 0;
			double ricavoMinimoCongruitaNormalitaRicalc = 0;
			
			// The congiunturale toggle only picks the longer label wording. The amount comes from
			// KNRIST either way.
			if (congiunturale==false) {				
				stringApp = ricavoCompenso + valorePuntuale + daCongruitaNormalita;
			} else {
				stringApp = ricavoCompenso + valorePuntuale + daCongruitaNormalitaDettaglioCongiunturale;
			}
				
			// The label spans two columns, so the applied and recalculated amounts fall in columns
			// three and four.
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp, "2");  
			ricavoPuntualeCongruitaNormalita = calcolo.getDoubleValue("KNRIST");
								
			// Studies without normality show KGRIST in the recalculated column. The others show
			// KRRIST.
			if(isUK) {
				ricavoPuntualeCongruitaNormalitaRicalc = calcolo.getDoubleValue("KGRIST");
			} else {
				ricavoPuntualeCongruitaNormalitaRicalc = calcolo.getDoubleValue("KRRIST");
			}
			
			stringApp = nf.format(ricavoPuntualeCongruitaNormalita);		
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);   
			
			stringApp = nf.format(ricavoPuntualeCongruitaNormalitaRicalc);		
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

			if (congiunturale==false) {				
				stringApp = ricavoCompenso + valoreMinimo + daCongruitaNormalita;
			} else {
				stringApp = ricavoCompenso + valoreMinimo + daCongruitaNormalitaDettaglioCongiunturale;
			}
			
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp, "2");  
			ricavoMinimoCongruitaNormalita = calcolo.getDoubleValue("KNRIMI");

			// Same choice for the minimum: KGRIMI without normality, KRRIMI otherwise.
			if (isUK){
				ricavoMinimoCongruitaNormalitaRicalc = calcolo.getDoubleValue("KGRIMI");
			} else {
				ricavoMinimoCongruitaNormalitaRicalc = calcolo.getDoubleValue("KRRIMI");
			}
		
			stringApp = nf.format(ricavoMinimoCongruitaNormalita);		
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);   
			
			stringApp = nf.format(ricavoMinimoCongruitaNormalitaRicalc);		
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);

		
		} else {

			// 1 riga nuova di VALORE APPLICAZIONE
			// La struttura della sezione e' INDICATORE - MAGGIORI RICAVI DA NORMALITA' ECONOMICA - X - Y   

			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
		
			stringApp = "Valore";
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);   

			double maggiorRicavo = 0.;
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
			
			for (int i = 0; i < numIndNorm; i++) {
				// For studies without normality, i jumps to the last index, so only that indicator
				// prints. Example: with three indicators, only index 2 prints. With an empty array
				// the loop body never runs.
				if (isUK ){i += numIndNorm-1;} 

				
				String nomeIndicatore = calcolo.getIndiciNormalitaNE()[i].getDescrizione();
				String codiceIndice = calcolo.getIndiciNormalitaNE()[i].getCodiceIndice();
				double soglia_max = calcolo.getIndiciNormalitaNE()[i].getMassimoSogliaVentile();
				
				// CRISI
				nomeIndicatore = aggiornaDescrizioneIndicePerCrisi(nomeIndicatore,  codiceIndice, soglia_max);
				
				stringApp = nomeIndicatore;
				// The description spans three columns so the amount sits under Valore in the
				// fourth.
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp, "3");  
								
				double maggRic = 0;
				maggRic = calcolo.getIndiciNormalitaNE()[i].getMaggiorRicavo();
											
				stringApp = nf.format(maggRic);
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
				cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);   
				
				maggiorRicavo += maggRic;
			}

			stringApp = risultatiDellApplicazioneDellAnalisiDelleCongruitaEDellaNormalitaEconomica;
						
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,
					stringApp, "4");	
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
			
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);

			stringApp = "Valore";
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  	
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

			// riga tot RICAVI-COMPENSI CONGRUITA'
			double ricavoPuntualeCongruitaNormalita= 0;
			double ricavoMinimoCongruitaNormalita= 0;
			
			if (congiunturale==false) {				
				stringApp = ricavoCompenso + valorePuntuale + daCongruitaNormalita;
			} else {
				stringApp = ricavoCompenso + valorePuntuale + daCongruitaNormalitaDettaglioCongiunturale;
			}		

			// Totals follow the same layout: label across three columns, amount in the fourth.
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp, "3");  

			ricavoPuntualeCongruitaNormalita = calcolo.getDoubleValue("KNRIST");
			stringApp = nf.format(ricavoPuntualeCongruitaNormalita);		
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);   
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
		
			// riga totale minimo
			if (congiunturale==false) {				
				stringApp = ricavoCompenso + valoreMinimo + daCongruitaNormalita;
			} else {
				stringApp = ricavoCompenso + valoreMinimo + daCongruitaNormalitaDettaglioCongiunturale;
			}
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp, "3");  
			ricavoMinimoCongruitaNormalita = calcolo.getDoubleValue("KNRIMI");
			stringApp = nf.format(ricavoMinimoCongruitaNormalita);		
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);   

			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);   
		}	
		
		tabellaDettaglio.completeRow();

		return tabellaDettaglio;
	}

	/**
	 * Two-column congruità-only adeguamento block: heading, ricavi message, the extra ricavo as
	 * max(estimate − declared, 0), then the IVA rows unless the position is exempt.
	 */
	private PdfPTable creaTabEsitoCalcoloCongruitaAdeguamentoIVA(BeanRicavi beanRicavi) throws Exception{
		
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		String stringApp = "";
		
		PdfPTable tabellaDettaglio = new PdfPTable(
				TABELLA_2C_INTERNA_GENERICA);
		
		String ricavoCompenso = getRicavoCompenso();
		
		String codiceCampoRicavoStim = beanRicavi.getCodiceCampoRicavoStimato();
		
		double ricavoDichiarato = calcolo.getRicavoDichiarato();
		// The estimate code comes from the bean, which the crisi filter may have redirected.
		double ricavoPuntualeCongruitaNormalita= calcolo.getDoubleValue(codiceCampoRicavoStim);
		double maggiorRicavoPuntualeIVA = Math.max(
				ricavoPuntualeCongruitaNormalita - ricavoDichiarato, 0.0d);

		stringApp = "VALORI DI ADEGUAMENTO";
		
		cc.aggiungiCella(tabellaDettaglio,
				CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "2");  
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);		

		stringApp = 
			"Valore " +
			messaggioRicavi;
		cc.aggiungiCella(tabellaDettaglio,
				CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp, "");  
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
		
		// 2 riga nuova Maggior ricavo/compenso
		stringApp = 
				"Maggior " + 
				ricavoCompenso + " ai fini dell'adeguamento";
			
		cc.aggiungiCella(tabellaDettaglio,
				CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
		stringApp = nf.format(maggiorRicavoPuntualeIVA);		

		cc.aggiungiCella(tabellaDettaglio,
				CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
		
		// riga valori applicazione-IVA
		
		double esenzioneIvaF = 0.0;
		double esenzioneIvaG = 0.0;
		
		if (calcolo.quadroG) {
			esenzioneIvaG = CalcoliUtili.getEsenzioneIvaG(calcolo.getPosizione());
		} else {
			esenzioneIvaF = CalcoliUtili.getEsenzioneIva(calcolo.getPosizione());
		}
		
		// Exemption is read from whichever helper matches quadroG. IVA rows print only when that
		// value is 0, unlike the other adeguamento method, which tests for exactly 1.
		if ( esenzioneIvaG + esenzioneIvaF == 0 ) {
			// Esenzione IVA disabilitata: stampare
			stringApp = "IVA";
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,
					stringApp);  
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

			stringApp="Aliquota media (%)"; 
			cc.aggiungiCella(tabellaDettaglio,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			// Same scaling as in the other adeguamento block: the stored rate over 100.
			double aliquota = calcolo.getDoubleValue("KIALME") / 100;
			stringApp = nf.format(aliquota);		
			cc.aggiungiCella(tabellaDettaglio,
								CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp); 
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
			
			// riga Maggior volume di affari IVA
			stringApp = 
					"IVA relativa al maggior volume d'affari stimato";
				
			cc.aggiungiCella(tabellaDettaglio,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			double ivaDovutaStimato = calcolo.getDoubleValue("KIRIST");
			stringApp = nf.format(ivaDovutaStimato);	
			cc.aggiungiCella(tabellaDettaglio,
								CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp); 
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
		}
		
		tabellaDettaglio.completeRow();

		return tabellaDettaglio;
	}
	
	/**
	 * Two columns: a congruità heading whose wording depends on UG68U and the "vc" setting, then
	 * the estimated (KGRIST) and minimum (KGRIMI) values.
	 */
	private PdfPTable creaTabEsitoCalcoloAc() throws Exception {
		PdfPTable tabellaDettaglio = new PdfPTable(TABELLA_2C_ESITO_CALCOLO);
		
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		String stringApp = "";

		if (codiceStudio.equalsIgnoreCase("UG68U")){
			if (SettaggiSviluppo.getEsito("vc")) {
				stringApp = "ANALISI CONGRUITA' SENZA APPLICAZIONE DEI CORRETTIVI CRISI (AD ECCEZIONE DEI CORRETTIVI RELATIVI AL CREDITO D'IMPOSTA PER CARO PETROLIO E AL FAMILIARE CHE SVOLGE ESCLUSIVAMENTE ATTIVITA' DI SEGRETERIA)";
			} else {
				stringApp = "ANALISI CONGRUITA'";
			}
		} else {
			if (SettaggiSviluppo.getEsito("vc")) {
				stringApp = "ANALISI CONGRUITA' (SENZA APPLICAZIONE DEI CORRETTIVI RIFERITI ALLA CRISI)";
			} else {
				stringApp = "ANALISI CONGRUITA'";
			}
		}

		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,
				stringApp, "2");  
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);	

		// riga puntuale RICAVI-COMPENSI CONGRUITA'
		stringApp = "Valore puntuale";
		
		cc.aggiungiCella(tabellaDettaglio,
				CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
		
		double ricavoPuntualeCongruita = calcolo.getDoubleValue("KGRIST");
		stringApp = nf.format(ricavoPuntualeCongruita);		
		cc.aggiungiCella(tabellaDettaglio,
				CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
		
		stringApp = "Valore minimo";
		cc.aggiungiCella(tabellaDettaglio,
				CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
				
		double ricavoMinimo = calcolo.getDoubleValue("KGRIMI");
		stringApp = nf.format(ricavoMinimo);	
		cc.aggiungiCella(tabellaDettaglio,
				CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
		
		return tabellaDettaglio;	
	}
	
	/**
	 * Metodo per la creazione della PdfPTable relativa a una parte della tabella
	 * di esito calcolo
	 * 
	 * @return PdfPTable
	 */
	private PdfPTable creaTabEsitoCalcoloRicavi() throws Exception {		
		
		String ESITO_CONGRUO = "CONGRUO";
		String ESITO_NON_CONGRUO = "NON CONGRUO";
		String ESITO_NORMALE = "NORMALE";
		String ESITO_NON_NORMALE = "NON NORMALE";
		String ESITO_COERENTE = "COERENTE";
		String ESITO_NON_COERENTE = "NON COERENTE";
				
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		NumberFormat nf0 = NumberFormat.getInstance();
		nf0.setMinimumFractionDigits(0);
		
		PdfPTable tabellaDettaglio = new PdfPTable(TABELLA_3C_ESITO_CALCOLO_RICAVI);
				
		String stringApp = "";		
		String ricaviCompensi = getRicaviCompensi();
		
		// ESITO FINALE (CONGRUO / NON CONGRUO)
		
		cc.aggiungiCella(tabellaDettaglio,
				CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "Esito", "2");  
		
		// KFCONG equal to 0 means CONGRUO. The text goes into a one-element list so the crisi
		// filter can replace it, and element 0 is read back afterwards. Any other value prints NON
		// CONGRUO with no filter call.
		if (calcolo.getDoubleValue("KFCONG")==0) {
			List<String> listStringaApp = new ArrayList<>();
			listStringaApp.add(ESITO_CONGRUO);
			List<Integer> listX = new ArrayList<>();
			listX.add(420);
			
			ManagerFiltri managerFiltri = new ManagerFiltri();	
			managerFiltri.filtra(TipologieFiltri.FILTRO_STAMPA_CONGRUO_PER_EFFETTO_CRISI, new Object[] {calcolo, listStringaApp, listX});
			stringApp = listStringaApp.get(0);
		} else {
			stringApp = ESITO_NON_CONGRUO;
		}
		cc.aggiungiCella(tabellaDettaglio,
				CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

		// riga NORMALITA' solo per gli studi con normalita'
		if (	CodiciStudio.CodiciStudioService.isNoNormalita(codiceStudio, tipoReddito)	== false) {		
			
			// True only when every normality indicator is coerente. An empty array counts as
			// NORMALE.
			boolean isNormale = isNormale(calcolo);
			if ( isNormale ) {
				stringApp = ESITO_NORMALE;
			} else {
				stringApp = ESITO_NON_NORMALE;
			}		
			
			// Two empty cells put the outcome in the third column, under the Esito line above.
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
	
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  

			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
		}		
		
		// riga COERENZA
		
		boolean isCoerente = isCoerente( calcolo );
		if ( isCoerente ) {
			stringApp = ESITO_COERENTE;
		} else {
			stringApp = ESITO_NON_COERENTE;
		}		
		
		cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
		cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
		cc.aggiungiCella(tabellaDettaglio,
				CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
		
		// RICAVI DICHIARATI AI FINI DELLA CONGRUITA'
				// colonne = 3

		stringApp = "DICHIARATI AI FINI DELLA CONGRUITA'";
		cc.aggiungiCella(
				tabellaDettaglio,
				CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,
				stringApp, "3");  
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
		
		// 1 riga nuova Ricavi dichiarati ai fini della congruita'		
		stringApp = ricaviCompensi + " dichiarati ai fini della congruita'"; 				
		// The label spans two columns so the declared amount sits in the third.
		cc.aggiungiCella(tabellaDettaglio,
				CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp, "2");  
		
		double ricavoDichiarato = calcolo.getRicavoDichiarato();
		stringApp = nf.format(ricavoDichiarato);
	
		cc.aggiungiCella(tabellaDettaglio,
				CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);   
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

		return tabellaDettaglio;
	}

	/**
	 * Metodo per la creazione della PdfPTable relativa a una parte della tabella
	 * di esito calcolo
	 * 
	 * @return PdfPTable
	 */
	private PdfPTable creaTabIndiciNE() throws Exception {
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		NumberFormat nf0 = NumberFormat.getInstance();
		nf0.setMinimumFractionDigits(0);

		PdfPTable tabellaDettaglio = new PdfPTable(TABELLA_5C_INTERNA_INDICI_NE);
				
		// strutturo tabella generale
		String strRicavoCompenso = getRicavoCompenso();
		String stringApp= "Maggior " + strRicavoCompenso;

		// linea intestazione NOME VALORE VALORE NORMAL MAGGRIC
		// colonne = 5
		cc.aggiungiCella(tabellaDettaglio,
                CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Nome indice");
		cc.aggiungiCella(tabellaDettaglio,
								CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Valore calcolato");     
		cc.aggiungiCella(tabellaDettaglio,
									   CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Valore riferimento");     
		cc.aggiungiCella(tabellaDettaglio,
				 CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Normalita");     
		cc.aggiungiCella(tabellaDettaglio,
				 CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp);     
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

		// riga singolo indiceNE ( eventuale riga di RF)
		IndiceNE indiceNE = null;

		double maggiorRicavoTotaleNE = 0;
		int iIndiceNorm = 0;
		String codiceIndice = null;
		String codiceStudio = this.getCalcolo().getCodiceStudio();
		
		String nomeIndice = "";
		String valoreCalcolato = "";
		String valoreRiferimento = "";
		String normalita = "";
		String maggRicavo = "";
	
		// loop sugli indici studio
		for (iIndiceNorm = 0; iIndiceNorm < indiciNormalitaNE.length; iIndiceNorm++) {
					
			indiceNE = indiciNormalitaNE[iIndiceNorm];			
			nomeIndice = indiceNE.getDescrizione();
			// A dash replaces the value when the indicator is not calculable.
			valoreCalcolato = 	indiceNE.isCalcolabile()?
								nf.format(indiceNE.getValoreCalcolato()): "-";

			codiceIndice = indiceNE.getCodiceIndice();
			
			// The reference threshold is shown only when the position has the field named by the
			// indicator code, built with false, plus "G". Otherwise a dash is shown.
			if (this.getCalcolo().getPosizione().containsKey(UtilityGerico.getCodiceIndicatoreNormalita(indiceNE.getCodiceIndice(), false) + "G") ){
				valoreRiferimento = nf.format(indiceNE.getSogliaRiferimento());
			} else {
				valoreRiferimento = " - ";
			}

			// Gestione Crisi	 
			double soglia_max = indiceNE.getMassimoSogliaVentile();
			nomeIndice = aggiornaDescrizioneIndicePerCrisi(nomeIndice,  codiceIndice, soglia_max);
			// Calculable indicators get a plain label. Otherwise code 1 or 2 picks a compound
			// label, and any other code leaves normalita holding the previous row's text.
			if (indiceNE.isCalcolabile()) {
				if (indiceNE.isCoerente()) {					
					normalita = INE_NORMALE;
				} else {
					normalita = INE_NON_NORMALE;
				}
			} else {
				if(indiceNE.getCalcolabile() == indiceNON_CALCOLABILE) {
					if(indiceNE.isCoerente()) {
						normalita = INE_NORMALE_NON_CALCOLABILE;
					} else {
						normalita = INE_NON_NORMALE_NON_CALCOLABILE;
					}
				}
				if(indiceNE.getCalcolabile() == indiceINDETERMINATO) {
					if(indiceNE.isCoerente()) {
						normalita = INE_NORMALE_INDETERMINATO;
					} else {
						normalita = INE_NON_NORMALE_INDETERMINATO;
					}
				}
			}
			maggRicavo = nf.format(indiceNE.getMaggiorRicavo());
			maggiorRicavoTotaleNE = maggiorRicavoTotaleNE + indiceNE.getMaggiorRicavo();
				
			// Gestione crisi : stampa dei valori senza crisi dell'indice du scorte
			ManagerFiltri managerFiltri = new ManagerFiltri();
			// The filter gets the table before this indicator's cells are added, so any row it
			// writes appears above the indicator row.
			managerFiltri.filtra(TipologieFiltri.FILTRO_CRISI_STAMPA_VALORI_SENZA_CRISI_DUSCORTE_NE, new Object[] {tabellaDettaglio, indiceNE, calcolo});
						
			// riga
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,
						nomeIndice);  
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,
							valoreCalcolato);     
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,
											valoreRiferimento);  
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,
							normalita);     
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,
			 maggRicavo);     
			// Se si tratta di indice duScorte + allora devo stampare le componenti di rilevazioneFinale 
			if (indiceNE instanceof DuScorteNE && CodiciStudio.CodiciStudioService.ricercaCodStudio(codiceStudio, CodiciStudio.CODICI_STUDIO_DUSCORTE_COERENZA_CONDIZIONE_RF)) {				
				DuScorteNE indiceDuScorte = (DuScorteNE) indiceNE;
				int minimumFractionDigits = 0;
				int maximumFractionDigits = 2; 				
				boolean isRFCalcolabile =  indiceNE.isRFCalcolabile();
				double valoreRF=indiceDuScorte.getValoreRF();
				double sogliaRF= indiceDuScorte.getSogliaRF();
				// Values are rounded to at most two decimals with no forced decimals. A
				// non-calculable RF prints "--".
				PdfPTable dettaglioRF = stampaRimanenzeFinaliDuScorte(TABELLA_5C_INTERNA_INDICI_NE, valoreRF, sogliaRF, minimumFractionDigits, maximumFractionDigits, isRFCalcolabile, "--");
										
				PdfPCell cell = new PdfPCell(dettaglioRF);
				cell.setColspan(5);
				cell.setBorder(PdfPCell.NO_BORDER);
				tabellaDettaglio.addCell(cell);
			}
			
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

		}
		return tabellaDettaglio;
	}

	/**
	 * Metodo per la creazione della PdfPTable relativa a una parte della tabella
	 * di esito analisi normalita' economica
	 * 
	 * @return PdfPTable
	 */
	private PdfPTable creaTabAnalisiNormalitaEconomica() {
		PdfPTable tabDettaglioReddito = null;
		// quadroG picks the professional-style G layout. Otherwise the business-style F accounting
		// summary is used.
		if (getCalcolo().quadroG) {
			tabDettaglioReddito = creaTabAnalisiNormalitaEconomicaQuadroG();
		} else {			
			tabDettaglioReddito = creaTabAnalisiNormalitaEconomicaQuadroF();
		}
		return tabDettaglioReddito;
	}

	/**
	 * Metodo per la creazione della PdfPTable relativa a una parte della tabella
	 * di esito analisi normalita' economica visto il quadro F
	 * 
	 * @return PdfPTable
	 */
	private PdfPTable creaTabAnalisiNormalitaEconomicaQuadroF() {
		// Builds the F accounting summary down to reddito d'impresa, then the extra elements,
		// including per-indicator rows. Any exception is printed and swallowed, and the rows
		// written so far are returned after completeRow.
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		NumberFormat nf0 = NumberFormat.getInstance();
		nf0.setMinimumFractionDigits(0);
		
		Hashtable campiCalcolo = getHashcampi();
		String stringApp = "";
		PdfPTable tabellaDettaglio = new PdfPTable(TABELLA_2C_INTERNA_ANALISI_NE);

		try {
			String descrF02202 = " costi per abbonamenti a riviste e giornali, acquisto di libri, spese per cancelleria, ";
			String descrF02203 ="spese per omaggio a clienti ed articoli promozionali ";
			String descrF02203eUtili = " utili spettanti agli associati in partecipazione con apporti di solo lavoro)";
			String perditeSuCrediti = ", PERDITE SU CREDITI,";
			
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,
					"Prospetto riepilogativo dei dati contabili", "2");  

			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

			// Ricavi dichiarati ai fini della congruita'
			// colonne = 2
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,
					"Ricavi dichiarati ai fini della congruita'");  
			// Base ricavi come from CalcoliUtili.getRicaviEdilizia over the string field map.
			double ricavi = CalcoliUtili.getRicaviEdilizia(campiCalcolo);
			
			// Salvo il codice studio
			String codiceStudio = (String) campiCalcolo.get("CodiceStudio");
			
			// per VM81U e WG72B si aggiungono ai ricavi i campi del quadro D
			if (codiceStudio.equalsIgnoreCase("VM81U")) {
				// VM81U adds D06701 and WG72B adds D01401 to the base ricavi.
				ricavi += getCalcolo().getDoubleValue("D06701");				
			} else if (codiceStudio.equalsIgnoreCase("WG72B")) {
				ricavi += getCalcolo().getDoubleValue("D01401");	
			}
			
			stringApp = nf.format(ricavi);
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

			// Adeguamento Studi di Settore
			// colonne = 2
			stringApp = "Adeguamento agli Studi di Settore";
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			double adeguamento = CalcoliUtili.getAdeguamento(campiCalcolo);
			stringApp = nf.format(adeguamento);		
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

			// Aggi derivanti dalla vendita di generi soggetti ad aggio o ricavo
			// fisso
			// colonne = 2
			stringApp = 
				"Aggi derivanti dalla vendita di generi soggetti ad aggio o ricavo fisso";
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			// Aggi are shown net: ricavi from aggi minus the matching cost of goods.
			double aggi = CalcoliUtili.getRicaviAggi(campiCalcolo)
					- CalcoliUtili.getCvAggi(campiCalcolo);
			stringApp = nf.format(aggi);		
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

			// TOTALE RICAVI DA GESTIONE CARATTERISTICA
			// colonne = 2
			stringApp = "TOTALE RICAVI DA GESTIONE CARATTERISTICA";
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp);  
			// Example: ricavi 100000, adeguamento 5000 and aggi 2000 give a total of 107000.
			double totRicavi = ricavi + adeguamento + aggi;
			stringApp = nf.format(totRicavi);		
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

			// COSTO DEL VENDUTO E COSTO PER LA PRODUZIONE DEI SERVIZI
			// colonne = 2
			stringApp = "COSTO DEL VENDUTO E COSTO PER LA PRODUZIONE DEI SERVIZI";
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp);  			
			double costoVenduto = 0.;
			
			// getCvProd may refuse with UnsupportedOperationException. In that case CVPRODService
			// computes the cost from the position instead. Other exceptions fall to the outer
			// catch.
			try {
			    ICvProd formuleCvProd = this.getCalcolo().getCvProd();
			    costoVenduto = formuleCvProd.getCvProdSerEsito();
			} catch (UnsupportedOperationException e) {
				CVPRODService cvProdServiceStudiAnte2016 = new CVPRODService(this.getCalcolo());
				costoVenduto = cvProdServiceStudiAnte2016.getCvProdSerEsito(this.getCalcolo().getPosizione());
			}
			
			stringApp = nf.format(costoVenduto);		
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

			// Spese per acquisti di servizi
			// colonne = 2
			stringApp = "Spese per acquisti di servizi";
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			double spese = CalcoliUtili.getSpeseAcquistiServizi(campiCalcolo);
			stringApp = nf.format(spese);		
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

			// Altri costi per servizi
			// colonne = 2
			stringApp = "Altri costi servizi (comprensivi di" + descrF02202
					+ descrF02203 + ")";
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			double altriCosti = CalcoliUtili.getAltriCostiServizi(campiCalcolo);
			// Newspaper and gift costs are added here and subtracted from oneri below, so they
			// change rows without changing the valore aggiunto total.
			altriCosti += CalcoliUtili.getOneriGiornaliOmaggio(campiCalcolo);
			stringApp = nf.format(altriCosti);		
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

			// COSTI PER IL GODIMENTO DI BENI DI TERZI
			// colonne = 2
			stringApp = "Costi per il godimento di beni di terzi";
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			double costiTerzi = CalcoliUtili.getCostoGodBeniTer(campiCalcolo);
			stringApp = nf.format(costiTerzi);		
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

			// Oneri diversi di gestione ed altre componenti negative
			// colonne = 2
			stringApp = "ONERI DIVERSI DI GESTIONE ED ALTRE COMPONENTI NEGATIVE"
				+ " (ESCLUSI"
					+ descrF02202.toUpperCase()
					+ descrF02203.toUpperCase()
					+ perditeSuCrediti
					+ descrF02203eUtili.toUpperCase() 
					;

			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp);  
			double oneri = 0.0;
			oneri = CalcoliUtili.getOneriDiversi(campiCalcolo)
					+ CalcoliUtili.getComponentiNegativeNettoUtili(campiCalcolo);
			
			oneri -= CalcoliUtili.getOneriGiornaliOmaggio(campiCalcolo);
			
			// se non e' evoluto al 2014 devo sottrarre anche le perdite su
			// crediti
			if (CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2014) == false) {
				oneri -= this.getCalcolo().getDoubleValue("F02204");
			}
		
			stringApp = nf.format(oneri);		
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

			// Perdite su crediti
			// colonne = 2
			double perdite = 0.0;
			// se non studi evoluti al 2014, esegui ancora la somma delle
			// perdite, altrimenti no
			if (CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2014) == false) {
				stringApp = "Perdite su crediti";
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
				perdite = calcolo.getDoubleValue(CalcoliQuadroF.Campo.F02204.name());
				stringApp = nf.format(perdite);						
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
				cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
			}

			// VALORE AGGIUNTO
			// colonne = 2
			
			stringApp = "VALORE AGGIUNTO"; 
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp);  
			// Example: total ricavi 107000 and costs 40000, 10000, 5000, 3000, 2000 and 1000 give
			// 46000.
			double valAgg = totRicavi
					- (costoVenduto + spese + altriCosti + costiTerzi + oneri + perdite);
			stringApp = nf.format(valAgg);		
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

			// Spese per lavoro dipendente
			// colonne = 2
			stringApp = "Spese per lavoro dipendente";
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			double speseLavDip = CalcoliUtili.getSpeseLavDip(campiCalcolo);
			stringApp = nf.format(speseLavDip);			
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

			// MARGINE OPERATIVO LORDO
			// colonne = 2
			stringApp = "MARGINE OPERATIVO LORDO";
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp);  
			// Margine operativo lordo is valore aggiunto minus employee costs: 46000 − 20000 gives
			// 26000.
			double mol = valAgg - speseLavDip;
			stringApp = nf.format(mol);		
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

			// Ammortamenti e accantonamenti
			// colonne = 2
			stringApp = "Ammortamenti e accantonamenti";
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			double ammorEaccant = CalcoliUtili.getAmmortamenti(campiCalcolo)
					+ CalcoliUtili.getAccantonamenti(campiCalcolo);
			stringApp = nf.format(ammorEaccant);		
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

			// Risultato della gestione finanziaria e straordinaria
			String descr1 = "Risultato della gestione finanziaria e straordinaria";
			String descr2 = "Risultato della gestione finanziaria, straordinaria ed extra-caratteristica";			
			
			// colonne = 2
			stringApp = (CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2016)==true? descr2: descr1);
			
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			double risGest = CalcoliUtili.getRisultGestFinanzStraord(campiCalcolo);
			stringApp = nf.format(risGest);			
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

			// Utili spettanti agli associati in partecipazione con apporti di
			// solo lavoro
			// colonne = 2
			stringApp = 
				"Utili spettanti agli associati in partecipazione con apporti di solo lavoro";
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			double utili = CalcoliUtili.getUtili(campiCalcolo);
			stringApp = nf.format(utili);	
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

			// REDDITO D'IMPRESA
			// colonne = 2
			stringApp = "REDDITO D'IMPRESA";
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp);  
			double F01806 = this.getCalcolo().getDoubleValue("F01806");
			double F02003 = this.getCalcolo().getDoubleValue("F02003");

			// Example: mol 26000, ammortamenti 4000, gestione 500, utili 1000, F01806 200 and
			// F02003 300 give 21000.
			double redditoImpresa = mol - ammorEaccant + risGest - utili - F01806 - F02003;
			stringApp = nf.format(redditoImpresa);						
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

			// Altri elementi utili per la congruita'
			// colonne = 2
			stringApp = "Altri elementi utili per la congruita'";
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "2");  
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

			// VALORE DEI BENI STRUMENTALI MOBILI IN PROPRIETA'
			// colonne = 2
			stringApp = "VALORE DEI BENI STRUMENTALI MOBILI IN PROPRIETA'";
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			double valBenStrumProp = CalcoliUtili.getBeniStrumentaliMobiliProp(campiCalcolo);
			stringApp = nf.format(valBenStrumProp);	
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

			// VALORE DEI BENI STRUMENTALI MOBILI RELATIVO A BENI ACQUISITI IN
			// DIPENDENZA DI CONTRATTI DI LOCAZIONE FINANZIARIA
			// colonne = 2
			stringApp = 
				"VALORE DEI BENI STRUMENTALI MOBILI RELATIVO A BENI ACQUISITI IN DIPENDENZA DI CONTRATTI DI LOCAZIONE FINANZIARIA";
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  			
			double valBenStrumFin = CalcoliUtili.getBeniStrumentaliMobLocFin(campiCalcolo);
			stringApp = nf.format(valBenStrumFin);		
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

			// CANONI PER BENI MOBILI ACQUISITI IN DIPENDENZA DI CONTRATTI DI
			// LOCAZIONE NON FINANZIARIA
			// colonne = 2
			stringApp = "CANONI PER BENI MOBILI ACQUISITI IN DIPENDENZA DI CONTRATTI DI LOCAZIONE NON FINANZIARIA";
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			double valCostiBenNFin = CalcoliUtili.getCostoGodBeniTerLocazione(campiCalcolo);
			stringApp = nf.format(valCostiBenNFin);		
			cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
			
			IndiceNE indiceInEsame = null;
			String codiceIndice = null;
			
			// Adds rows for specific indicators found by code, ignoring case. Each code is tested
			// on its own, so one indicator can match at most one block.
			for (int k = 0; k < indiciNormalitaNE.length; k++) {
				indiceInEsame = this.indiciNormalitaNE[k];
				codiceIndice = indiceInEsame.getCodiceIndice();						
				if (codiceIndice.equalsIgnoreCase("ResaConsumiNE")) {
					// CONSUMI DI ENERGIA ELETTRICA
					// colonne = 2
					stringApp = "Consumi di energia elettrica";
					cc.aggiungiCella(tabellaDettaglio,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  		
					// Rounded to a whole number, then printed with no forced decimals and a kwh
					// suffix.
					double consumi = Math.round(((ResaConsumiNE) indiceInEsame).getConsumi());
					stringApp = nf0.format(consumi);
					stringApp = stringApp + " kwh";
					cc.aggiungiCella(tabellaDettaglio,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, " " + stringApp);  		
					cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
				}
				if (codiceIndice.equalsIgnoreCase("RendOraNE")) {
					// NUMERO DELLE ORE LAVORATE DAGLI ADDETTI NON DIPENDENTI
					// colonne = 2
					stringApp = "Numero delle ore lavorate dagli addetti non dipendenti";
					cc.aggiungiCella(tabellaDettaglio,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  		
					// Math.round of the double returns a long, printed as a plain integer.
					long numero_ore = Math.round(indiceInEsame.getNumOreNonAzzerate());
					stringApp = String.valueOf(numero_ore);
					cc.aggiungiCella(tabellaDettaglio,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, " " + stringApp);  		
					cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
					
				}
				if (codiceIndice.equalsIgnoreCase("IncCosCarNE")) {
					// COSTI PER CARBURANTI E LUBRIFICANTI
					// colonne = 2					
					stringApp = "Costi per carburanti e lubrificanti";
					cc.aggiungiCella(tabellaDettaglio,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  		
					double costoCarb = Math.round(((IncCosCarNE) indiceInEsame).getCostoCarb());	
					// String.valueOf on the rounded double keeps a trailing ".0", so 1234 prints
					// as "1234.0", unlike the formatted rows above.
					stringApp = String.valueOf(costoCarb);
					cc.aggiungiCella(tabellaDettaglio,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, " " + stringApp);  		
					cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
				}
				if (codiceIndice.equalsIgnoreCase("CostoCarbNE")) {
					// Two rows come from this one indicator: fuel spending and fuel quantity.
					CostoCarbNE costoCarbNE = (CostoCarbNE) indiciNormalitaNE[k];
					// SPESE PER CARBURANTE, AL NETTO DELLE SPESE PER BENZINA
					// colonne = 2
					stringApp = "SPESE PER CARBURANTE, AL NETTO DELLE SPESE PER BENZINA";
					cc.aggiungiCella(tabellaDettaglio,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);			
					double speseCarb = Math.round(costoCarbNE.getSpesePerCarburante());
					stringApp = String.valueOf(speseCarb);
					cc.aggiungiCella(tabellaDettaglio,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, " " + stringApp);			
					cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
					
					// QUANTITA' DI CARBURANTE, AL NETTO DELLA QUANTITA' DI BENZINA,
					// CONSUMATO NEL CORSO DEL PERIODO DI IMPOSTA
					// colonne = 2
					stringApp = "QUANTITA' DI CARBURANTE, AL NETTO DELLA QUANTITA' DI BENZINA, CONSUMATO NEL CORSO DEL PERIODO DI IMPOSTA";
					cc.aggiungiCella(tabellaDettaglio,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);		
					double quantitaCarb = Math.round(costoCarbNE.getQuantitaCarburante());
					stringApp = String.valueOf(quantitaCarb);
					cc.aggiungiCella(tabellaDettaglio,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, " " + stringApp);		
					cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

				}
				if (codiceIndice.equalsIgnoreCase("VbsNE")) {	
					VbsNE vbsNE = ((VbsNE) indiceInEsame);
					// VALORE BENI STRUMENTALI
					// colonne = 2
					stringApp = "VALORE BENI STRUMENTALI";
					cc.aggiungiCella(tabellaDettaglio,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);			
					// Rounded to whole units, then formatted with two decimals, so the decimals
					// always show as zeros.
					double valoreVBS = Math.round(vbsNE.getValoreBeniStrumentali());
					stringApp = nf.format(valoreVBS);
					cc.aggiungiCella(tabellaDettaglio,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, " " + stringApp);			
					cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
				}
				if (codiceIndice.equalsIgnoreCase("ConsumiGiorNE")) {
					ConsumiGiorNE incCosCarNE = (ConsumiGiorNE) indiceInEsame;
					stringApp = "COSTO DEL CARBURANTE";
					cc.aggiungiCella(tabellaDettaglio,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp.toUpperCase());
					double value = incCosCarNE.getCostoCarb();
					stringApp = nf.format(value);
					cc.aggiungiCella(tabellaDettaglio,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, " " + stringApp);
					cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
				}
				if (codiceIndice.equalsIgnoreCase("PercGiorNE")) {	
					PercGiorNE percGiorNE = (PercGiorNE) indiceInEsame;
					stringApp = "PERCORRENZA CHILOMETRICA ANNUA";
					cc.aggiungiCella(tabellaDettaglio,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  		
										
					// nf0 prints the distance with grouping and no forced decimals, followed by "
					// Km".
					double percorrenza = percGiorNE.getPercAnnua();
					stringApp = nf0.format(percorrenza);
					cc.aggiungiCella(tabellaDettaglio,
							CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, " " + stringApp.toUpperCase() + " Km");
					cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		tabellaDettaglio.completeRow();
		return tabellaDettaglio;
	}

	/**
	 * Metodo per la creazione della PdfPTable relativa a una parte della tabella
	 * di esito analisi normalita' economica visto il quadro G
	 * 
	 * @return PdfPTable
	 */
	private PdfPTable creaTabAnalisiNormalitaEconomicaQuadroG() {
		// Builds the G summary. Studies without normality get a list of prestazioni from the
		// indicators. The others get compensi, costs and reddito, then extra rows for some
		// indicators. Exceptions are printed and swallowed.
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		NumberFormat nf0 = NumberFormat.getInstance();
		nf0.setMinimumFractionDigits(0);
		
		Hashtable campiCalcolo = getHashcampi();
		String stringApp = "";
		
		boolean isUK = CodiciStudio.CodiciStudioService.isNoNormalita(codiceStudio, this.getCalcolo().tipoReddito);

		PdfPTable tabellaDettaglio = new PdfPTable(TABELLA_2C_INTERNA_ANALISI_NE);

		try {
			if (isUK) { 
				if (indiciNormalitaNE != null) {
					// Stops one short of the end, so the last indicator, which the results table
					// prints for these studies, is not listed here.
					for (int i = 0; i < indiciNormalitaNE.length-1; i++) {
						// The first indicator also writes the section headings and is shown as the
						// hours row. The later ones print their own description.
						if (i == 0) {
							stringApp = "Riepilogo delle prestazioni";
							cc.aggiungiCella(tabellaDettaglio,
									CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp, "2");  
							cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
							
							stringApp = "ELEMENTI UTILI PER LA CONGRUITA'"; 
							cc.aggiungiCella(tabellaDettaglio,
									CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp, "2"); 
							cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
							
							stringApp = "Numero delle ore lavorate dal professionista";
							cc.aggiungiCella(tabellaDettaglio,
									CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
							stringApp = Double.toString(indiciNormalitaNE[i].getValoreDich());
							// Removing the last two characters drops the ".0" that Double.toString
							// gives whole numbers: 1500.0 becomes "1500".
							stringApp = stringApp.substring(0, stringApp.length() -2);
							cc.aggiungiCella(tabellaDettaglio,
									CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
							cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
							
							stringApp = "NUMERO DELLE PRESTAZIONI";
							cc.aggiungiCella(tabellaDettaglio,
									CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp, "2");
							cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
						} else {
							stringApp = indiciNormalitaNE[i].getDescrizione(); 
							cc.aggiungiCella(tabellaDettaglio,
									CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
							stringApp = Double.toString(indiciNormalitaNE[i].getValoreDich());
							stringApp = stringApp.substring(0, stringApp.length() -2);
							cc.aggiungiCella(tabellaDettaglio,
									CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
							cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
						}
					}
				}
			} else {		
				cc.aggiungiCella(tabellaDettaglio,
					CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Prospetto economico", "2"); 
			
				cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
	
				// compensi dichiarati
				// colonne = 2
				stringApp = "Compensi dichiarati";
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);		
				double compensi = CalcoliUtili.getCompensiDichiaratiG(campiCalcolo);
				stringApp = nf.format(compensi);		
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
				cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
	
				// Adeguamento agli Studi di Settore
				// colonne = 2
				stringApp = "Adeguamento agli Studi di Settore";
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);		
				double adeguamento = CalcoliUtili.getAdeguamentoStudiSettore(campiCalcolo);
				stringApp = nf.format(adeguamento);		
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
				cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
	
				// Altri proventi lordi
				// colonne = 2
				stringApp = "Altri proventi lordi";
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
				double altri_prov = CalcoliUtili.getAltriProventiLordi(campiCalcolo);
				stringApp = nf.format(altri_prov);		
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
				cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
	
				// COMPENSI TOTALI
				// colonne = 2
				stringApp = "COMPENSI TOTALI";
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);			
				// Example: compensi 80000, adeguamento 2000 and altri proventi 1000 give 83000.
				double compensi_tot = compensi + adeguamento + altri_prov;
				stringApp = nf.format(compensi_tot);					
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
				cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
	
				// Spese per prestazioni di lavoro dipendente
				// colonne = 2
				stringApp = "Spese per prestazioni di lavoro dipendente";
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);					
				double spese_lav_dip = CalcoliUtili.getSpeseLavDipG(campiCalcolo);
				stringApp = nf.format(spese_lav_dip);					
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
				cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
	
				// Spese per prestazioni di collaborazione coordinata e
				// continuativa
				// colonne = 2
				stringApp = "Spese per prestazioni di collaborazione coordinata e continuativa";
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);					
				double spese_lav_cococo = CalcoliUtili.getSpeseCoCoCoG(campiCalcolo);
				stringApp = nf.format(spese_lav_cococo);					
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
				cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
	
				// Compensi corrisposti a terzi per prestazioni direttamente
				// afferenti l'attivita' professionale e artistica
				// colonne = 2
				stringApp = "Compensi corrisposti a terzi per prestazioni direttamente afferenti l'attivita' professionale e artistica";
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);					
				double spese_compensi_terzi = CalcoliUtili.getCompensiTerziG(campiCalcolo);
				stringApp = nf.format(spese_compensi_terzi);					
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
				cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
	
				// Consumi
				// colonne = 2
				stringApp = "Consumi";
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);					
				double consumi = CalcoliUtili.getConsumiG(campiCalcolo);
				stringApp = nf.format(consumi);					
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
				cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
	
				// Altre spese
				// colonne = 2
				stringApp = "Altre spese";
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);					
				double altre_spese = CalcoliUtili.getAltreSpeseG(campiCalcolo);
				stringApp = nf.format(altre_spese);					
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,stringApp);
				cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
	
				// Ammortamenti
				// colonne = 2
				stringApp = "Ammortamenti";
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);					
				double ammortamenti = CalcoliUtili.getAmmortamentiG(campiCalcolo);
				stringApp = nf.format(ammortamenti);					
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
				cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
	
				// Altre componenti negative
				// colonne = 2
				stringApp = "Altre componenti negative";
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);					
				double altre_comp_neg = CalcoliUtili.getAltreComponentiNegativeG(campiCalcolo);
				stringApp = nf.format(altre_comp_neg);					
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
				cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
	
				// COSTI TOTALI
				// colonne = 2
				stringApp = "COSTI TOTALI";
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);					
				// Total of the seven cost rows printed just above, in the same order.
				double costi_tot = spese_lav_dip + spese_lav_cococo
						+ spese_compensi_terzi + consumi + altre_spese
						+ ammortamenti + altre_comp_neg;
				stringApp = nf.format(costi_tot);					
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
				cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
	
				// Gestione straordinaria (Plusvalenze - Minusvalenze
				// patrimoniali)
				// colonne = 2
				stringApp = "Gestione straordinaria (Plusvalenze - Minusvalenze patrimoniali)";
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);					
				double gest_straord = CalcoliUtili.getGestioneStraordinariaG(campiCalcolo);
				stringApp = nf.format(gest_straord);					
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
				cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
	
				// Reddito (o perdita) delle attivita' professionali e artistiche
				// colonne = 2
				stringApp = "Reddito (o perdita) delle attivita\' professionali e artistiche";
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
				double G01103 = this.getCalcolo().getDoubleValue("G01103");
				double G01202 = this.getCalcolo().getDoubleValue("G01202");
	
				// Example: compensi 83000, costi 30000, gestione 500, G01103 200 and G01202 300
				// give 53000.
				double redd_perd = compensi_tot - costi_tot + gest_straord - G01103 - G01202;
				stringApp = nf.format(redd_perd);					
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
				cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
	
				// Altri elementi utili per la congruita'
				// colonne = 2	
				stringApp = "Altri elementi utili per la congruita'";
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "2");  
	
				// VALORE DEI BENI STRUMENTALI
				stringApp = "VALORE DEI BENI STRUMENTALI";
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);					
				// Instrument value net of leased-goods value, as the continuation row below
				// explains.
				double val_ben_strum = CalcoliUtili.getValBeniStrumMobG(campiCalcolo)
						- CalcoliUtili.getValBeniStrumMobLocazioneG(campiCalcolo);
				stringApp = nf.format(val_ben_strum);					
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
				cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
				
				// VALORE DEI BENI STRUMENTALI (cont')
				stringApp = 
					"(al netto del valore relativo a beni acquisiti in dipendenza di contratti di locazione non finanziaria)";
				cc.aggiungiCella(tabellaDettaglio,
						CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp, "2"); 
				cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
	
				IndiceNE indiceInEsame = null;
				String codiceIndice = "";		
				
				// As in the F layout, each matching code adds its own row. The codes are tested
				// independently.
				for (int k = 0; k < indiciNormalitaNE.length; k++) {
					indiceInEsame = this.indiciNormalitaNE[k];
					codiceIndice = indiceInEsame.getCodiceIndice();	
					
					if (codiceIndice.equalsIgnoreCase("RendOraNE")) {
						// NUMERO DELLE ORE LAVORATE DAL PROFESSIONISTA
						// colonne = 2
						stringApp = "Numero delle ore lavorate dal professionista";
						cc.aggiungiCella(tabellaDettaglio,
								CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  		
						long numero_ore = Math.round(this.indiciNormalitaNE[k].getNumOreNonAzzerate());
						stringApp = String.valueOf(numero_ore);
						cc.aggiungiCella(tabellaDettaglio,
								CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  		
						cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
					}
					if (codiceIndice.equalsIgnoreCase("RendGiorNE")) {
						// NUMERO DELLE GIORNATE LAVORATE DAL PROFESSIONISTA
						// colonne = 2
						stringApp = "Numero delle giornate lavorate dal professionista";
						cc.aggiungiCella(tabellaDettaglio,
								CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  		
						long numero_giorni = Math.round(this.indiciNormalitaNE[k].getNumGiorni());
						stringApp = String.valueOf(numero_giorni);
						cc.aggiungiCella(tabellaDettaglio,
								CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);  		
						cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
					}
					if (codiceIndice.equalsIgnoreCase("VbsNE")) {
						// VALORE BENI STRUMENTALI
						VbsNE vbsNE = ((VbsNE) indiceInEsame);
						//	colonne = 2
						stringApp = "VALORE BENI STRUMENTALI";
						cc.aggiungiCella(tabellaDettaglio,
								CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);			
						double valoreVBS = Math.round(vbsNE.getValoreBeniStrumentali());
						stringApp = nf.format(valoreVBS);
						cc.aggiungiCella(tabellaDettaglio,
								CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);			
						cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tabellaDettaglio;
	}

	/**
	 * Metodo per la creazione della PdfPTable relativa a una parte della tabella
	 * di esito analisi coerenza
	 * 
	 * @return PdfPTable
	 */
	private PdfPTable creaTabIndiciCO() {
		// Five-column coerenza table: a header row, then for each index its name, value, minimum,
		// maximum and result, with an optional DuScorte sub-row.
		PdfPTable tabellaDettaglio = new PdfPTable(TABELLA_5C_INTERNA_INDICI_CO);
				
		// linea intestazione NOME CALCOLATO MINIMO MASSIMO RISULTATO
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,
						"Nome indice");  
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,
								"Calcolato");     
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,
										"Minimo");     
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,
											"Massimo");     
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,
														"Risultato");     
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

		// riga singolo indice (eventuale riga di RF)
		Indice indiceDaStampare = null;
		String codiceStudio = this.getCalcolo().getCodiceStudio();
		
		double d = 0.0;
		String valoreCalcolatoIndice = "";
		String risultato = "";
	
		
		// loop sugli indici studio
		for (int i = 0; i < indiciCoerenza.length; i++) {
			String minimo = "";
			String massimo = "";
			indiceDaStampare = indiciCoerenza[i];
			
			// indice non applicabile
			if ( indiceDaStampare instanceof IIndiceConApplicabilita
					&& ((IIndiceConApplicabilita) indiceDaStampare).getFlagApplicabilita() == 1) {
				String trattini = "---";
				valoreCalcolatoIndice = trattini;
				minimo = trattini;
				massimo = trattini;
				risultato = CO_NON_APPLICABILE;				
			} else {
				// For calculable indices (code 0), stored integers are divided by the index
				// precision. Example: 1234 with precision 100 shows 12.34, or -12.34 when segno is
				// non-zero, and a zero value gets no minus sign.
				if ( indiceDaStampare.calcolabile() == 0) {
					
					if (indiceDaStampare.segno() == 0) {
						d = (double) Double.valueOf(indiceDaStampare.getValoreCalcolato()) / (double) indiceDaStampare.getPrecisione();
						valoreCalcolatoIndice = formattaDouble(d);
					} else {
						d = (double) Double.valueOf(indiceDaStampare.getValoreCalcolato()) / (double) indiceDaStampare.getPrecisione(); 
						valoreCalcolatoIndice = d == 0 ? formattaDouble(d) : "-" + formattaDouble(d);
					}
					// coerente() equal to 0 means coerent.
					if ( indiceDaStampare.coerente() == 0) {
						risultato = CO_COERENTE;
					} else {
						risultato = CO_NON_COERENTE;					
					}
				} else {
					// Nei casi Non Calcolabile e Indeterminato i risultati possono essere relativi agli altri parametri
					valoreCalcolatoIndice = "--";
					
					if ( indiceDaStampare.calcolabile() == indiceNON_CALCOLABILE) {		
						risultato = (indiceDaStampare.coerente() == 0)? CO_COERENTE_NON_CALCOLABILE : CO_NON_COERENTE_NON_CALCOLABILE;
					}
					
					if ( indiceDaStampare.calcolabile() == indiceINDETERMINATO) {
						risultato = (indiceDaStampare.coerente() == 0) ? CO_COERENTE_INDETERMINATO : CO_NON_COERENTE_INDETERMINATO;
					}
				}
				
				// Minimum and maximum are scaled for every applicable index, calculable or not. A
				// minimum sign flag of 1 negates the minimum.
				d = (double) Double.valueOf(indiceDaStampare.getValoreMinimo()) / (double) indiceDaStampare.getPrecisione();
				minimo = formattaDouble(d);
				if (indiceDaStampare.getSegnoValoreMinimo() == 1 ) {
					minimo = formattaDouble(d * -1);
				}
				
				d = (double) Double.valueOf(indiceDaStampare.getValoreMassimo()) / (double) indiceDaStampare.getPrecisione();
				massimo = formattaDouble(d);
				
				// IndiceNice rows hide value, minimum and maximum behind " - " but keep the
				// computed result.
				if (indiceDaStampare instanceof IndiceNice) {
					valoreCalcolatoIndice = " - ";
					minimo = " - ";
					massimo = " - ";
				}
			}
								
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,
					indiceDaStampare.getDescrizione());  
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,
									valoreCalcolatoIndice);     
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,
											minimo);     
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,
												massimo);     
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,
															risultato);     
			
			// Se si tratta di indice duScorte + allora devo stampare le componenti di rilevazioneFinale
				
			if (indiceDaStampare instanceof DuScorte && CodiciStudio.CodiciStudioService.ricercaCodStudio(codiceStudio, CodiciStudio.CODICI_STUDIO_DUSCORTE_COERENZA_CONDIZIONE_RF)) {				
				DuScorte indiceDuScorte = (DuScorte)indiceDaStampare;
				int minimumFractionDigits = 0;
				int maximumFractionDigits = 2; 
				// RF counts as calculable when its code is 0. Both RF strings are parsed and
				// divided by 100 before printing.
				boolean isRFCalcolabile = indiceDuScorte.isRFCalcolabile() == 0 ? true:false;
				double valoreRF=Double.parseDouble(indiceDuScorte.getValoreRF()) / 100.0d;
				double sogliaRF=Double.parseDouble(indiceDuScorte.getSogliaRF()) / 100.0d;	
				PdfPTable dettaglioRF = stampaRimanenzeFinaliDuScorte(TABELLA_5C_INTERNA_INDICI_CO, valoreRF, sogliaRF, minimumFractionDigits, maximumFractionDigits, isRFCalcolabile, "--");

				PdfPCell cell = new PdfPCell(dettaglioRF);
				cell.setColspan(5);
				cell.setBorder(PdfPCell.NO_BORDER);
				tabellaDettaglio.addCell(cell);
			}			
			
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
		}
		return tabellaDettaglio;
	}

	
	/**
	 * One five-cell row for rimanenze finali: label, RF value or placeholder, threshold, and two
	 * empty cells. Both numbers are first rounded to maximumFractionDigits; with 2, 0.12345
	 * becomes 0.12.
	 */
	private PdfPTable stampaRimanenzeFinaliDuScorte(float[] dimensioniTabella, double valoreRF, double sogliaRF, int minimumFractionDigits, int maximumFractionDigits, boolean isRFCalcolabile, String valoreRFNonCalc) {

		PdfPTable dettaglioRF = new PdfPTable(dimensioniTabella);
		
		valoreRF = Math.round(valoreRF * Math.pow(10.0, maximumFractionDigits)) / Math.pow(10.0, maximumFractionDigits);
		sogliaRF = Math.round(sogliaRF * Math.pow(10.0, maximumFractionDigits)) / Math.pow(10.0, maximumFractionDigits);
	
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(minimumFractionDigits);
		nf.setMaximumFractionDigits(maximumFractionDigits);
		
		// The placeholder text replaces the value when RF is not calculable. The threshold is
		// printed either way.
		String valoreStampabileRF = isRFCalcolabile ? nf.format(valoreRF) : valoreRFNonCalc;		
	
		cc.aggiungiCella(dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "     Rimanenze finali sui ricavi ");  
		cc.aggiungiCella(dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, valoreStampabileRF);      
		cc.aggiungiCella(dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, nf.format(sogliaRF));     
		cc.aggiungiCella(dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "");     
		cc.aggiungiCella(dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "");     

		dettaglioRF.completeRow();
	
		return dettaglioRF;
	}


	private PdfPTable stampaDuscorteCorrettoCrisi(float[] dimensioniTabella, String valoreCalcolato, String valoreRif, String maggiorRicavo, int minimumFractionDigits, int maximumFractionDigits) {
		
		PdfPTable dettaglioRF = new PdfPTable(dimensioniTabella);
	
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(minimumFractionDigits);
		nf.setMaximumFractionDigits(maximumFractionDigits);
		
		//Riga stampa rimanenze crisi	
		String dicitura = "Indicatore corretto per effetto crisi 2015";
		cc.aggiungiCella(dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, dicitura);
		cc.aggiungiCella(dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, valoreCalcolato);      
		cc.aggiungiCella(dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, valoreRif);     
		cc.aggiungiCella(dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "");     
		cc.aggiungiCella(dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, maggiorRicavo);     
		
		dettaglioRF.completeRow();
			
		return dettaglioRF;
	}


	/**
	 * Metodo per la creazione della PdfPTable relativa a una parte della tabella
	 * di esito analisi discriminante
	 * 
	 * @return PdfPTable
	 */
	private PdfPTable creaTabAnalisiDiscriminante() {
		// Two columns listing each homogeneous group, numbered from 1, beside its probability.
		PdfPTable tabellaDettaglio = new PdfPTable(
				TABELLA_2C_INTERNA_AD);
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(5);
		nf.setMaximumIntegerDigits(1);
		// CREO RIGA DEI SOTTOTITOLI IN GRASSETTO
		cc.aggiungiCella(tabellaDettaglio,
				CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Gruppi omogenei");  
		cc.aggiungiCella(tabellaDettaglio,
								CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Probabilita'");  
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

		String[] descrizioniGruppiOmogenei = this.getCalcolo().getDescrizioniGruppiOmogenei();
		String[] valoriProbabilitaCluster = this.getCalcolo().getValoriProbabilitaCluster();
		StringBuilder sb = null;
		String descrizioneCella = "";
		
		// Probabilities are matched by index, so the probability array must be at least as long as
		// the description array.
		for (int i = 0; i < descrizioniGruppiOmogenei.length; i++) {
			sb = new StringBuilder();
			sb.append(i + 1);
			sb.append(" - ");
			sb.append(descrizioniGruppiOmogenei[i]);
			descrizioneCella = sb.toString();
			
			String valore = valoriProbabilitaCluster[i];		
			// riga
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,
					descrizioneCella); 
			// The raw probability string gets a decimal point after its first digit before
			// printing.
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,
								formattaValoreProbabilita(valore));  
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
		}
		
		return tabellaDettaglio;
	}


	/**
	 * Metodo per la creazione della PdfPTable generale relativa alla sezione che
	 * conterra' la tabella di dettaglio passata in input
	 * 
	 * @return PdfPTable
	 */
	private PdfPTable creaTabellaGeneraleSezione(String titoloSezione,
			PdfPTable tabellaDettaglio) {
		// Frame layout: the title across both columns, a black rule, then an empty indent cell and
		// a blank line, then another indent cell followed by the detail table in the wide column.
		PdfPTable tabellaGeneraleSezione = new PdfPTable(
				TABELLA_2C_GENERALE_SEZIONE);
		cc.aggiungiCella(tabellaGeneraleSezione,
				CLASSI_STILE.CLASSE_TITOLO_SEZIONE_ESITO, titoloSezione, "2");  
		cc.inserisciRighetta(tabellaGeneraleSezione, MyColor.NERO, 0.5f);
		cc.inserisciCellaVuota(tabellaGeneraleSezione);
		cc.inserisciInterlinea(1, tabellaGeneraleSezione);
		cc.inserisciCellaVuota(tabellaGeneraleSezione);
		tabellaGeneraleSezione.addCell(tabellaDettaglio);
		tabellaGeneraleSezione.completeRow();
		return tabellaGeneraleSezione;
	}

	/**
	 * Metodo per Formattare un double
	 * 
	 * @param d
	 *            la variabile di tipo double da formattare
	 * @return String, il double formattato sotto forma di stringa
	 */
	private String formattaDouble(double d) {
		// Values whose String.valueOf form uses a negative exponent, roughly below 0.001 in
		// magnitude, print as "0". Others use the default NumberFormat with up to three decimals.
		// Example: 0.0005 gives "0" and 12.3456 gives 12.346.
		String valore;
		String s = String.valueOf(d);
		NumberFormat nf = NumberFormat.getInstance();
		
		if (s.lastIndexOf("E-") == -1) {
			valore = nf.format(d);
			return valore;		
		}
		
		return "0";
	}

	private String formattaStringhe(String s, int i) {
		if (i >= s.length()) {
			return s;
		}
		String s1 = s.substring(0, i);
		String s2 = s.substring(i, s.length());
		return s1 + "," + s2;
	}

	/**
	 * Reads the indicators from the calcolo argument, not the cached field, and returns false at
	 * the first one that is not coerente.
	 */
	private boolean isNormale(Calcolo calcolo) {
		IndiceNE[] indiciNormalitaNE = calcolo.getIndiciNormalitaNE();
		for (IndiceNE indiceNE : indiciNormalitaNE) {
			if (indiceNE.isCoerente() == false) {
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Same rule for coerenza indices: false at the first index that is not coerente, true
	 * otherwise, including for an empty array.
	 */
	private boolean isCoerente(Calcolo calcolo) {
		Indice[] indiciCoerenza = calcolo.getIndici();
		for (Indice indice : indiciCoerenza) {
			if (indice.isCoerente() == false) {
				return false;
			}
		}
		
		return true;
	}

	// ####### Getter e Setter della classe #######

	public Posizione getPosizione() {
		return posizione;
	}

	public Calcolo getCalcolo() {
		return calcolo;
	}

	private boolean isNonApplicoOrRicalcolo() {
		return isNonApplicoOrRicalcolo;
	}

	/**
	 * Asks the Posizione whether any listed normality indicator is marked not applied or
	 * recalculated. Any exception leaves the flag false, so layouts fall back to two columns.
	 */
	private void setNonApplicoOrRicalcolo() {
		try {
			String[] elencoNomiIndiciNE = this.getCalcolo().creaElencoNomiIndiciNE();
			isNonApplicoOrRicalcolo = this.getPosizione().verificaNonApplicoOrRicalcoloNE(elencoNomiIndiciNE);	
		} catch (Exception e) {
			// In caso di errore sulla verifica del non applicato
			// si considera il caso senza non applicato o ricalcolo
			isNonApplicoOrRicalcolo = false;
		}
	}

	/**
	 * Returns the fuel cost of the first ConsumiGiorNE indicator found, ignoring case, or 0.0 when
	 * none exists.
	 */
	private double getCostoCarb(Calcolo calcolo) {
		IndiceNE[] indiciNormalitaNE = calcolo.getIndiciNormalitaNE();
		double costoCarb = 0.0;
		String codiceIndicatore = null;
		
		for (int i = 0; i < indiciNormalitaNE.length; i++) {
			codiceIndicatore = indiciNormalitaNE[i].getCodiceIndice();
			if (codiceIndicatore.equalsIgnoreCase("ConsumiGiorNE")) {
				ConsumiGiorNE consumiGiorNE = ((ConsumiGiorNE) indiciNormalitaNE[i]);
				costoCarb = consumiGiorNE.getCostoCarb();
				break;
			}
		}
		
		return costoCarb;
	}
	
	/**
	 * Professional-style G returns use Compenso and Compensi. Everything else uses Ricavo and
	 * Ricavi.
	 */
	private void initDicituraRicavoCompensi() {
		if (calcolo.quadroG) {
			this.setRicavoCompenso("Compenso");
			this.setRicaviCompensi("Compensi");
		} else {
			this.setRicavoCompenso("Ricavo");
			this.setRicaviCompensi("Ricavi");
		}
	}

	public Hashtable<String, String> getHashcampi() {
		return hashcampi;
	}

	public void setHashcampi(Hashtable<String, String> hashcampi) {
		this.hashcampi = hashcampi;
	}

	public Map<String,GericoModel> getHashcampiPosizione() {
		return hashcampiPosizione;
	}

	public void setHashcampiPosizione(Map<String,GericoModel> hashcampiPosizione) {
		this.hashcampiPosizione = hashcampiPosizione;
	}
	
	/**
	 * Inserts a decimal point after the first character, so "12345" becomes "1.2345". Null gives
	 * an empty string. A non-null value must have at least one character, because substring(0, 1)
	 * requires it.
	 */
	private String formattaValoreProbabilita(String valore) {
		// Dato un valore string originale
		// aggiungo il punto dopo il primo carattere
		String valoreMod = "";
		
		if (valore != null) {
			StringBuilder sb = new StringBuilder();
			sb.append(valore.substring(0, 1)); 
			sb.append(".");
			sb.append(valore.substring(1)); 
			valoreMod = sb.toString();
		}
		
		return valoreMod;
	}

	// Metodi per la gestione del termine (REDDITO/Ricavo/COMPENSO/Ricavi/Compenso)
	// privati e setter getter			

	public String getRicavoCompenso() {
		return ricavoCompenso;
	}

	public void setRicavoCompenso(String ricavoCompenso) {
		this.ricavoCompenso = ricavoCompenso;
	}

	public String getRicaviCompensi() {
		return ricaviCompensi;
	}

	public void setRicaviCompensi(String ricaviCompensi) {
		this.ricaviCompensi = ricaviCompensi;
	}

	/**
	 * Wraps the description in a one-element array so the crisi filter can replace it in place,
	 * then returns element 0. It is unchanged when the filter writes nothing.
	 */
	public String aggiornaDescrizioneIndicePerCrisi(String nomeIndice, String codiceIndice, double soglia_max) throws Exception {

		String[] arrayTemporaneoPerFiltro = new String[] {nomeIndice};
		
		ManagerFiltri managerFiltri = new ManagerFiltri();
		
		managerFiltri.filtra(TipologieFiltri.FILTRO_STAMPA_DESCRIZIONE_DU_SCORTE_PER_EFFETTO_CRISI, new Object[] { this.calcolo.getPosizione(), codiceIndice, arrayTemporaneoPerFiltro, calcolo,  soglia_max});
		
		nomeIndice = arrayTemporaneoPerFiltro[0];	
		
		return nomeIndice;
	}

}
