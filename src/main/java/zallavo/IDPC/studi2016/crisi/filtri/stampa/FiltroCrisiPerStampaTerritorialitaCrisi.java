/*
 * Adds a crisis-correction territoriality section to a PDF table, but only when the calculation's
 * position holds a KACOR3 key and the study is not excluded for its income type. The territorial
 * key is read from the study's "_corr3_terr_comune" corrective file and turned into descriptions
 * by Esito. Then a header cell, a thin rule and the first description/value pair are written. The
 * table, the Calcolo and an Integer arrive positionally in the varargs.
 */
package zallavo.IDPC.studi2016.crisi.filtri.stampa;

import com.lowagie.text.pdf.PdfPTable;

import zallavo.IDPC.studi2016.modelSession.Esito;
import zallavo.IDPC.studi2016.viewReport.RptTesto;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CLASSI_STILE;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreCelle;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.MyColor;
import zallavo.IDTE.studi2016.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2016.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.crisi.common.EsclusioneStudiModelloPrestazioni;
import zallavo.IDTE.studi2016.motore.crisi.io.LettoreCorrettivi;

import java.awt.Font;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/** 
 *  CRISI
 */
public class FiltroCrisiPerStampaTerritorialitaCrisi implements Filtro
	{
		/**
		 * objsDaFiltrare must hold, in this order, the target PdfPTable, the Calcolo and an
		 * Integer; a wrong type throws ClassCastException and a shorter array throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public void filtra(Object... objsDaFiltrare) throws Exception
			{
				PdfPTable tabTerritorialitaCrisi=(PdfPTable)objsDaFiltrare[0];
				Calcolo calcolo=(Calcolo)objsDaFiltrare[1];
				Hashtable campi=calcolo.getPosizione();
				int numeroQuadroRR=((Integer)objsDaFiltrare[2]).intValue(); //non usato
				
				// Only the presence of the KACOR3 key counts, not its value; without it the table
				// is left untouched.
				boolean isCorr3=campi.get("KACOR3")!=null;
				if(isCorr3)
					{
					 String codStudio=calcolo.getCodiceStudio();
					 // ModelloDichiarazione is read as a double and truncated to int before being
					 // mapped, and the resulting income type drives both the exclusion check and
					 // the file name below.
					 int tipoReddito1o2=UtilityGerico.modelloDichiarazioneToTipologiaReddito((int)calcolo.getDoubleValue("ModelloDichiarazione"));
					 
					 EsclusioneStudiModelloPrestazioni esclusioneStudi=new EsclusioneStudiModelloPrestazioni();
					 boolean studioEscluso=esclusioneStudi.isStudioEscluso(codStudio, tipoReddito1o2); 				 
				 	 if(!studioEscluso)
				 	 	{
						  //leggo dal file delle territorialità del correttivo KACOR3
					 	  boolean isTerrCorr3=false;
						  List<String> listaFileTerr=new ArrayList<String>();
						  // The corrective file name combines the study code, the
						  // "_corr3_terr_comune" suffix and the income type, so each study and
						  // income type reads its own territoriality file.
						  String nomefile=LettoreCorrettivi.getNomeFile(codStudio,"_corr3"+"_terr_comune",false,tipoReddito1o2);
						  LettoreCorrettivi lettoreCorrettivi=new LettoreCorrettivi();
						  Map<String,String> mappaTerrComune=lettoreCorrettivi.loadTerritorialitaComune(nomefile);
						  String terrCorrettivo3=mappaTerrComune.get("KEY_TERRITORIALITA");
						  // A null or empty KEY_TERRITORIALITA leaves isTerrCorr3 false, so the
						  // method returns below without adding any cell.
						  if(terrCorrettivo3!=null && !terrCorrettivo3.equals(""))
							  {
							   listaFileTerr.add(terrCorrettivo3);
							   isTerrCorr3=true;
							  }
						  
						  if(!isTerrCorr3) return;
						  
	                	  Esito.myDescrzioniDue[] arrayTerrCorrCrisi=null;
	                	  
	                	  Esito es=new Esito(calcolo,campi);
						  // The list passed here holds exactly one key, and only element 0 of the
						  // returned array is printed.
						  arrayTerrCorrCrisi=es.setTerrSoloDescr(listaFileTerr);
							       
						  //dettagli territorialità
						  Font font8 = new Font("dialog", Font.PLAIN, 8);
						  Font font8bold = new Font("dialog", Font.BOLD, 8);
						  Font font12bold = new Font("dialog", Font.BOLD, 12);
						  Font font14bold = new Font("dialog", Font.BOLD, 14);

						  NumberFormat nf = NumberFormat.getInstance();
						  nf.setMinimumFractionDigits(2);
						  RptTesto.getAltezza(font8);
						  // With an empty array no header, rule or detail cells are added.
						  if(arrayTerrCorrCrisi.length>=1)
							  {
								CreatoreCelle cc=new CreatoreCelle();
								cc.aggiungiCella(tabTerritorialitaCrisi, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD,"TERRITORIALITA' CORRETTIVI CRISI","2");
						 	 	cc.inserisciRighetta(tabTerritorialitaCrisi, MyColor.AZZURRO_SCURO,0.5f);
						 	 	// The description cell and then the value cell follow the header
						 	 	// and the rule.
						 	 	cc.aggiungiCella(tabTerritorialitaCrisi, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, arrayTerrCorrCrisi[0].miaDescrizione);
						 	 	cc.aggiungiCella(tabTerritorialitaCrisi, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, arrayTerrCorrCrisi[0].mioDescValore);
							  }		 
					 	 	}
		  			} 		
				}
	}
