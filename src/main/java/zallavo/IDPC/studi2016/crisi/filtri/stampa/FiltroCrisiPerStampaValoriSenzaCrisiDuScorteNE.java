/*
 * Adds to an indicators table one nested five-column row for the DuScorteNE normality index when
 * the position's KACODS equals "1", ignoring case. The row holds the index description, the
 * calculated value or "-", the reference from KA002G divided by 100, a blank cell and the greater
 * revenue from KA002L. A missing key defaults to "0.0". The nested table is wrapped in a
 * borderless cell spanning five columns.
 */
package zallavo.IDPC.studi2016.crisi.filtri.stampa;

import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import zallavo.IDPC.v1.pdf.stampasdsxml.common.CLASSI_STILE;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreCelle;
import zallavo.IDTE.studi2016.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.normalita.DuScorteNE;
import zallavo.IDTE.studi2016.motore.calcolo.normalita.IndiceNormalitaNE;

import java.text.NumberFormat;
import java.util.Hashtable;

/** 
 *  DU SCORTE NE SENZA CRISI 
 */
public class FiltroCrisiPerStampaValoriSenzaCrisiDuScorteNE implements Filtro
	{
	    /**
	     * These are relative widths for the description, calculated, reference, blank and
	     * greater-revenue columns; they sum to 100.
	     */
	    float [] TABELLA_5C_INTERNA_INDICI_NE ={53f, 10f, 10f, 15f, 12f};
		/**
		 * The arguments are expected in the order PdfPTable, IndiceNormalitaNE, Calcolo.
		 */
		public void filtra(Object... objsDaFiltrare) throws Exception
			{
				PdfPTable tabIndicatori=(PdfPTable)objsDaFiltrare[0];
				IndiceNormalitaNE duScorteNE=(IndiceNormalitaNE)objsDaFiltrare[1];
				Calcolo calcolo=(Calcolo)objsDaFiltrare[2];
				Hashtable <String,String> hashcampi=calcolo.getPosizione();
				// Any other IndiceNormalitaNE implementation adds nothing.
				if(!(duScorteNE instanceof DuScorteNE))return;
				
				NumberFormat nf = NumberFormat.getInstance();
				nf.setMinimumFractionDigits(2);

				// When KACODS is missing the value stays "", so the check below fails and nothing
				// is printed.
				String KACODS="";
				if(hashcampi.containsKey("KACODS"))
				{
					KACODS=(String)hashcampi.get("KACODS");
				}
				
				if(KACODS.equalsIgnoreCase("1"))
				{
					// With at least two fraction digits, 1.5 is shown as "1.50" in the default
					// locale's format. An index that is not calculable shows "-".
					String valoreCalcolatoCr=(duScorteNE.isCalcolabile())?nf.format(duScorteNE.getValoreCalcolato()):"-";
					String valoreRifCr=(hashcampi.containsKey("KA002G"))?(String)hashcampi.get("KA002G"):"0.0";
					// For example, a KA002G of "12.5" becomes 0.125 and is printed as "0.125". A
					// non-numeric value throws NumberFormatException out of filtra.
					String valoreRifCrD=nf.format(Double.parseDouble(valoreRifCr)/100); //KA002G è in percentuale, nella tabella non lo è
					String maggiorRicavoCr=(hashcampi.containsKey("KA002L"))?(String)hashcampi.get("KA002L"):"0.0";
					String maggiorRicavoD=nf.format(Double.parseDouble(maggiorRicavoCr));
						
				    PdfPTable tab=stampaDuscorteNeSenzaCrisi(duScorteNE, TABELLA_5C_INTERNA_INDICI_NE,valoreCalcolatoCr,valoreRifCrD,maggiorRicavoD,0,2);
					PdfPCell cell=new PdfPCell(tab);
					// The colspan of 5 makes the nested table occupy five columns of
					// tabIndicatori.
					cell.setColspan(5);
					cell.setBorder(PdfPCell.NO_BORDER);

				    tabIndicatori.addCell(cell);
				}
			}
		
	    private PdfPTable stampaDuscorteNeSenzaCrisi(IndiceNormalitaNE indice,float [] TABELLA_5C_INTERNA_INDICI_NE,String valoreCalcolato,String valoreRiferimento,String maggioreRicavo,int minumerOgniNumeroDecimale,int massimoeOgniNumeroDecimale)
		 {
		    
		    PdfPTable dettaglioRF = new PdfPTable(TABELLA_5C_INTERNA_INDICI_NE);
		    NumberFormat nf = NumberFormat.getInstance();
			nf.setMinimumFractionDigits(minumerOgniNumeroDecimale);
		    nf.setMaximumFractionDigits(massimoeOgniNumeroDecimale);
		   
		    CreatoreCelle cc=new CreatoreCelle();
		 	cc.aggiungiCella(dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, indice.getDescrizione());
		 	cc.aggiungiCella(dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, valoreCalcolato);
		 	cc.aggiungiCella(dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, valoreRiferimento);
		 	// The fourth column is intentionally left blank.
		 	cc.aggiungiCella(dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "");
		 	cc.aggiungiCella(dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, maggioreRicavo);
			
			// completeRow pads any missing cells; here the five cells already fill the row.
			dettaglioRF.completeRow();
		   
			return dettaglioRF;
			
		 }
	}
