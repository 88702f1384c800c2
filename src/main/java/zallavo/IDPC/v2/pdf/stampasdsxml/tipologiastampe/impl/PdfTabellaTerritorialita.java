/*
 * Builds a "Territorialità" section table from the territorialities applied in the print data and
 * adds it to the document. The constructor creates four sub-tables; each except the weighted one
 * gets a title. creaTabellaTerritorialita sends each territoriality to the sub-table for its type
 * and flags that section as used. It then nests the flagged sub-tables into a two-column outer
 * table in a fixed order: weighted, specific, simple, crisis. Sub-tables and flags are fields, so
 * repeated builds keep appending rows to the same sub-tables. Field values come from the print
 * data's getValoriCampi map.
 */
package zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CLASSI_STILE;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreCelle;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;
import zallavo.IDPC.v2.pdf.risorse.territorialita.TipologiaTerritorialita;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.PdfSdsTemplateAbstract;

import java.util.Map;
import java.util.Vector;

public class PdfTabellaTerritorialita extends PdfSdsTemplateAbstract {

	/**
	 * Gates the extra dark-blue separator rules; nothing in this class changes it from false.
	 */
	private boolean stampaRighette = false;
	DatiStampa myDatiStampa = null;
	Map<String, String> dati = null;
	/**
	 * Created once in the constructor; each add method appends rows to one of them.
	 */
	PdfPTable tabPonderata, tabSpecifica, tabSemplice, tabCrisi;
	
	private final String titoloSpecifica = "Territorialità specifica prevista per lo studio";
	private final String titoloSemplice= "Territorialità semplice prevista per lo studio";
	private final String titoloCrisi= "Territorialità correttivi crisi";
	
	/**
	 * Each flag is set by its add method, so only sub-tables that received a territoriality are
	 * nested into the outer table.
	 */
	boolean isSezioneTabPonderata = false;
	boolean isSezioneTabSpecifica = false;
	boolean isSezioneTabSemplice = false;
	boolean isSezioneTabCrisi = false;


	CreatoreCelle cc = null;

	/**
	 * Keeps the data for getTabellaTerritorialita; stampa replaces it with the data it receives.
	 */
	public PdfTabellaTerritorialita(DatiStampa datiStampa) {
		myDatiStampa = datiStampa;
		cc =  new CreatoreCelle();
		initTables();

	}

	@Override
	public void stampa(Document document, DatiStampa datiStampa, PdfWriter writer) throws Exception {

		myDatiStampa = datiStampa;
		dati = myDatiStampa.getValoriCampi();
		document.add(creaTabellaTerritorialita(document));

	}

	private void initTables() {
	
		// The weighted table has four columns (relative widths 2/84/12/2) and no title, because
		// each weighted territoriality writes its own heading row.
		tabPonderata = new PdfPTable(new float[] { 2, 84, 12, 2 });
	
		tabSpecifica = new PdfPTable(new float[] { 2,96, 2 });
		// The title spans all three columns of the 2/96/2 layout and is followed by a black rule.
		cc.aggiungiCella(tabSpecifica, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,titoloSpecifica,"3");
		cc.inserisciRighetta(tabSpecifica, NERO, 0.5f);
		
		tabSemplice= new PdfPTable(new float[] { 2,96, 2 });
		cc.aggiungiCella(tabSemplice, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,titoloSemplice,"3");
		cc.inserisciRighetta(tabSemplice, NERO, 0.5f);
		
		tabCrisi= new PdfPTable(new float[] { 2,96, 2 });
		cc.aggiungiCella(tabCrisi, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,titoloCrisi,"3");
		cc.inserisciRighetta(tabCrisi, NERO, 0.5f);
}

	private void addTerrTabSemplice(TipologiaTerritorialita tt) {
		
		isSezioneTabSemplice = true;
		// Adds one lower-cased description row, spanning the three columns, for each simple
		// territoriality.
		cc.aggiungiCella(tabSemplice, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,tt.getDescrizione().toLowerCase(),"3");
		
		if(stampaRighette)
			cc.inserisciRighetta(tabSemplice, AZZURRO_SCURO, 0.5f);
	}

	private void addTerrTabSpecifica(TipologiaTerritorialita tt) {
		
		isSezioneTabSpecifica = true;
		 Map<String,String>  h = myDatiStampa.getValoriCampi();
			
		 Vector<String> descrizioniClusterPond = tt.getDescrizioniClusterTerritorialePonderato();
		 String posizioneInElencoMappatura = tt.getPosizioneInElencoMappatura();
		
		 String codiceCampo = ""; 
		 // The position in the mapping list picks the field holding the chosen cluster: 1 reads
		 // KTGENE, 2 KTS001, 3 KTS002.
		 if (posizioneInElencoMappatura.equals("1")) {
			 codiceCampo = "KTGENE";
		 } else if (posizioneInElencoMappatura.equals("2")) {
			 codiceCampo = "KTS001";
		 } else if (posizioneInElencoMappatura.equals("3")) {
			codiceCampo = "KTS002";
		} 

		 String clusterDaStampare = h.containsKey(codiceCampo) ? h.get(codiceCampo) : null;
	
		 // Without a cluster value no rows are written, but the section is still flagged, so its
		 // title still prints.
		 if (clusterDaStampare != null) {
			 // il cluster nei dati parte da 1, le descrizioni da 0
			 int valore = (Integer.parseInt(clusterDaStampare)) - 1;
			  cc.aggiungiCella(tabSpecifica, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,tt.getDescrizione()+":","3");
			  // Example: a stored cluster "2" gives index 1, so the second description is printed,
			  // lower-cased.
			  cc.aggiungiCella(tabSpecifica, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,(descrizioniClusterPond.get(valore)).toLowerCase(),"3");
			  cc.inserisciRighetta(tabSpecifica, NERO, 0.5f);
			  if(stampaRighette)
					cc.inserisciRighetta(tabSpecifica, AZZURRO_SCURO, 0.5f);
		 }
		 
		 // Fills out any unfinished row, so later cells start on a new row.
		 tabSpecifica.completeRow();
}

	private void addTerrTabPonderata(TipologiaTerritorialita tt) {
		
		isSezioneTabPonderata = true;
		 Map<String,String>  h = myDatiStampa.getValoriCampi();
		 String cluster  = "";
		 String percentuale = "";
		 // The heading spans all four columns. A column-header row framed by light-blue empty
		 // cells follows.
		 cc.aggiungiCella(tabPonderata, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,"Territorialità "+tt.getLivelloTerritorialita(),"4");
		 cc.inserisciRighetta(tabPonderata, NERO, 0.5f);
		 cc.inserisciCellaVuota(tabPonderata, AZZURRO_CHIARO);
		 cc.aggiungiCella(tabPonderata, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD_CENTRATO_V,"Cluster territoriale");
		 cc.aggiungiCella(tabPonderata, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,"Percentuale di appartenenza");
		 cc.inserisciCellaVuota(tabPonderata, AZZURRO_CHIARO);
		 cc.inserisciRighetta(tabPonderata, NERO, 0.5f);
		 Vector<String> descrizioniClusterPond = tt.getDescrizioniClusterTerritorialePonderato();
		 int numeroCluster = descrizioniClusterPond.size(); 
		 // Every cluster starts at "0", so a cluster with no KTP field prints 0.
		 Vector<String> percentualeClusterPond = inizializzaVettore(numeroCluster);
		 
		 String value = "";
		 String posizioneInElencoMappatura = tt.getPosizioneInElencoMappatura();
		 for (int i=0; i<numeroCluster; i++) {
			 // Example: position "2" with i = 0 gives field KTP201; i = 9 gives KTP210.
			 String codiceCampo = costruisciCodiceCampoTerritorialitaPonderata(i, posizioneInElencoMappatura);
			 if (h.containsKey(codiceCampo)) {
				 value = h.get(codiceCampo);
				 percentualeClusterPond.setElementAt(value,i);
			 }
		 }
		 String valore = "";
		 String descrizioneCluster = "";
		 int b = 1;
		 for (int i=0; i<numeroCluster; i++) {
			 // Parsing and reformatting drops leading zeros, so "05" prints as 5; a value that is
			 // not a number throws NumberFormatException.
			 valore = Integer.toString((Integer.parseInt(percentualeClusterPond.elementAt(i))));
			 cc.inserisciCellaVuota(tabPonderata, AZZURRO_CHIARO);
			 // Printed labels count from 1, so the first description is shown as "1 - " followed
			 // by its text.
			 descrizioneCluster =  b+" - "+descrizioniClusterPond.elementAt(i);
			 cc.aggiungiCella(tabPonderata, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,descrizioneCluster);
			 cc.aggiungiCella(tabPonderata, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, valore);
			 cc.inserisciCellaVuota(tabPonderata, AZZURRO_CHIARO);
			 if(stampaRighette)
					cc.inserisciRighetta(tabPonderata, AZZURRO_SCURO, 0.5f);
			 b++;
		 }
		 tabPonderata.completeRow();
	}
	
	private void addTerrTabCrisi(TipologiaTerritorialita tt) {
		
		isSezioneTabCrisi = true;
		// Adds one lower-cased description row per crisis territoriality and closes the row.
		cc.aggiungiCella(tabCrisi, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,tt.getDescrizione().toLowerCase(),"3");
		tabCrisi.completeRow();
				
	}


	/**
	 * Builds from the data given to the constructor or to the last stampa; the new rows add to
	 * sub-tables already filled by earlier calls.
	 */
	public PdfPTable getTabellaTerritorialita(Document document) {

		return creaTabellaTerritorialita(document);

	}

	private PdfPTable creaTabellaTerritorialita(Document document) {

		PdfPTable tableChiave =  new PdfPTable(new float[]{100});
		// Outer layout: a 12-wide empty indent cell beside an 88-wide nested sub-table for each
		// used section.
		PdfPTable tableGen =  new PdfPTable(new float[]{12,88});
		Vector<TipologiaTerritorialita> territorialitaDaStampare = myDatiStampa.getTerritorialitaApplicate();
		TipologiaTerritorialita.TipoTerritorialita tipoTerrDaControllare = null;
		for (TipologiaTerritorialita tt : territorialitaDaStampare) {
			tipoTerrDaControllare = tt.getTipo();
			// A clustered type goes to the weighted or specific table by its clustering kind; any
			// other kind adds nothing.
			if (tipoTerrDaControllare.equals(TipologiaTerritorialita.TipoTerritorialita.clusterizzata)) {
				TipologiaTerritorialita.TipoTerritorialita_Clusterizzata tipoClusterizzazione = tt.getTipoClusterizzazione();
				if (tipoClusterizzazione.equals(TipologiaTerritorialita.TipoTerritorialita_Clusterizzata.ponderata)) {
					addTerrTabPonderata(tt);
				} else if (tipoClusterizzazione.equals(TipologiaTerritorialita.TipoTerritorialita_Clusterizzata.specifica)) {
					addTerrTabSpecifica(tt);
				}
				}
			if (tipoTerrDaControllare.equals(TipologiaTerritorialita.TipoTerritorialita.semplice)) {
				 addTerrTabSemplice(tt);
			}
			
			if (tipoTerrDaControllare.equals(TipologiaTerritorialita.TipoTerritorialita.crisi)) {
				addTerrTabCrisi(tt);
		}
		}
		cc.aggiungiCella(tableGen, CLASSI_STILE.CLASSE_TITOLO_SEZIONE_ESITO,"Territorialità","3");
		cc.inserisciRighetta(tableGen, NERO, 0.5f);
		cc.inserisciInterlinea(1, tableGen);
		// Sections follow this fixed order whatever the order of the input territorialities.
		if (isSezioneTabPonderata) {
			cc.inserisciCellaVuota(tableGen);
			tableGen.addCell(tabPonderata);
		}
		if (isSezioneTabSpecifica) {
			cc.inserisciCellaVuota(tableGen);
			tableGen.addCell(tabSpecifica);
		}

		if (isSezioneTabSemplice) {
			cc.inserisciCellaVuota(tableGen);
			tableGen.addCell(tabSemplice);
		}
		
		if (isSezioneTabCrisi) {
			cc.inserisciCellaVuota(tableGen);
			tableGen.addCell(tabCrisi);
		}
		
		tableGen.completeRow();
		return tableGen;	
	}


	private void test(Vector<String> v, String indice) {	}

	@Override
	public String getFileName(ChiavePosizione chiave) {
		// Example: study code S and year Y give tabellaTerritorialitaStudioS_Y.pdf.
		return new StringBuilder().append(
				"tabellaTerritorialitaStudio")
				.append(chiave.getCodiceStudio()).append("_")
				.append(chiave.getAnno()).append(".pdf").toString();

	}
	
	private Vector<String> inizializzaVettore (int lung) {
		// Capacity alone leaves the Vector empty; the loop adds the elements, so setElementAt has
		// indices to replace.
		Vector<String> v = new Vector<String>(lung);
		for (int i=0; i<lung; i++) {
			v.add("0");
		}
		return v;
	}
	
	// codice campo: "KTP" + posizione + indice (da 1) su due cifre
	public String costruisciCodiceCampoTerritorialitaPonderata(int index, String posizioneInElenco) {
		index++; 
		StringBuilder sb = new StringBuilder("KTP");
		sb.append(posizioneInElenco);
		
		// Index 0 with position "1" gives KTP101. Indices from 10 up are appended as they are,
		// e.g. index 11 gives KTP112.
		if (index <= 9) {
			sb.append("0");
			sb.append(Integer.toString(index));
		} else {
			sb.append(Integer.toString(index));
		}
		String codiceCampo = sb.toString();
		return codiceCampo;
	}
}
