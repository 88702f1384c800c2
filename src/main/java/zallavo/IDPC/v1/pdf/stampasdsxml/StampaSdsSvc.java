/*
 * Creates PDFs with iText, either a list of positions or a full study book. For the book, the
 * model XML is loaded by study code and year, adjusted by year-specific handlers, and rendered by
 * a caller-supplied IPdfDaStampare template. Each print attaches the end-of-page handler to its
 * writer, opens the document, writes to it and closes it. For the study book the close happens
 * here only in a web context; otherwise the open document and its writer are returned inside a
 * ScatolaCinese.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.datamodel.ElementoElencoPosizioni;
import zallavo.IDPC.v1.pdf.datamodel.ScatolaCinese;
import zallavo.IDPC.v1.pdf.risorse.xml.GestoreCampiCrisi2012;
import zallavo.IDPC.v1.pdf.risorse.xml.GestoreRuntimeColspanCombox;
import zallavo.IDPC.v1.pdf.risorse.xml.ReaderXML;
import zallavo.IDPC.v1.pdf.stampasdsxml.event.OnEndPageEventHandler;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.Contesto;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.SdsElencoPosizioni;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.SdsLibro;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.IPdfDaStampare;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl.PdfFunzionalitaElenco;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;

import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public class StampaSdsSvc{
    
    //opzioni di stampa
    public static boolean stampaBordo=false;
    /**
     * Static print options shared by every instance. When timestamp is true, each print logs the
     * elapsed milliseconds divided by 1000.0, so 1530 ms prints as 1.53 seconds.
     */
    public static boolean timestamp =false;
    
    //proprieta
    private Contesto contesto;
    
    public StampaSdsSvc(Contesto contesto){
        super();
        this.contesto = contesto;
    }
    
    public void close(Document document){
        document.close();
    }
    
    public void stampaElenco(OutputStream os, List<ElementoElencoPosizioni> listPosizioni)throws Exception {
        long millis = System.currentTimeMillis();
        
        SdsElencoPosizioni elenco= new SdsElencoPosizioni();
        // The writer is bound to the document and given its page event before open, so the handler
        // is in place from the first page.
        PdfWriter writer = PdfWriter.getInstance(elenco, os);
        writer.setPageEvent(new OnEndPageEventHandler(elenco)); 
        
        elenco.open();

        PdfFunzionalitaElenco elencoPdf= new PdfFunzionalitaElenco();
        elencoPdf.stampaElenco(elenco,listPosizioni);    
        elenco.close();

        if(timestamp){
            System.out.println(new StringBuilder("Stampa elenco eseguita in ").append((System.currentTimeMillis()-millis)/1000.0).append(" secondi").toString());
        }
    }
    
    public ScatolaCinese getPdf(OutputStream os,ChiavePosizione chiaveStudio_P, Map<String,String> hashcampi_P, IPdfDaStampare pdfSdsTemplate) throws Exception{
        return creaPdfDelTipoRichiesto(os,chiaveStudio_P,hashcampi_P,pdfSdsTemplate);
    }
    private ScatolaCinese creaPdfDelTipoRichiesto(OutputStream os, ChiavePosizione chiaveStudio_P,Map<String, String> hashcampi_P, IPdfDaStampare pdfSdsTemplate)throws Exception{
        long millis = System.currentTimeMillis();
        
        String codiceStudio = chiaveStudio_P.getCodiceStudio();
        String anno = chiaveStudio_P.getAnno();
        // The year must be numeric; otherwise parseInt throws NumberFormatException before any
        // document or writer is created.
        int annoInt = Integer.parseInt(anno);
        
        
        SdsLibro libro = new SdsLibro();
        PdfWriter writer = PdfWriter.getInstance(libro, os);
        writer.setPageEvent(new OnEndPageEventHandler(libro));

        
        /*Tagged To produce PDF that are more accessible*/
        writer.setTagged();
        writer.setLinearPageMode();
        writer.createXmpMetadata();
        writer.setUserProperties(true);

        writer.getInfo();
        // The writer settings above are all made before open, because iText rejects enabling
        // tagging once the document is open.
        libro.open();
        
        ModelloType modelloXml = new ReaderXML().getModelloType(codiceStudio, anno);
        
        // For 2012, the model just read is replaced by the one GestoreCampiCrisi2012 builds from
        // the study code alone.
        if(anno.equalsIgnoreCase("2012")){
            GestoreCampiCrisi2012 gestoreCampiCrisi2012 = new GestoreCampiCrisi2012(codiceStudio);
            modelloXml=gestoreCampiCrisi2012.getModelloTypeModificato();
        }
        
        // From 2014 on, the model is passed through GestoreRuntimeColspanCombox. The 2012 and
        // 2014-plus branches never overlap, so a 2013 study gets neither adjustment.
        if(annoInt>=2014){

            GestoreRuntimeColspanCombox grtc = new GestoreRuntimeColspanCombox(modelloXml);
            modelloXml = grtc.getModelloXmlModificato();
        }
        
        DatiStampa datiDaStampare = new DatiStampa(modelloXml, hashcampi_P,chiaveStudio_P,getContesto());
        datiDaStampare.setTemplateInStampaProperty(pdfSdsTemplate);
        // Wraps the still-open document and its writer so they can be returned to the caller.
        ScatolaCinese scatolaCinese = new ScatolaCinese(libro,writer);
        
        IPdfDaStampare pdf = pdfSdsTemplate;
        
        // The template writes the content into libro through writer, using the model, field values
        // and context gathered in datiDaStampare.
        pdf.stampa(libro, datiDaStampare, writer);

        
        if(timestamp){
            System.out.println(new StringBuilder("Stampa con lettura da xml eseguita in ").append((System.currentTimeMillis()-millis)/1000.0).append(" secondi").toString());
        }
        
        // Only a web context closes the document here; elsewhere it is returned still open inside
        // scatolaCinese.
        if(getContesto().isAmbienteWeb()){
            close(libro);
        }
        
        return scatolaCinese;
    }

    private Contesto getContesto() {
        return contesto;
    }

    /**
     * Kept as an alias that forwards its arguments unchanged to getPdf.
     */
    @Deprecated
    public ScatolaCinese stampaStudioCompleto(OutputStream os, ChiavePosizione chiaveStudio_P, Map<String,String> hashcampi_P, IPdfDaStampare tipologiaStampaRichiesta)throws Exception {
        return getPdf(os, chiaveStudio_P,hashcampi_P, tipologiaStampaRichiesta);
    }
}
