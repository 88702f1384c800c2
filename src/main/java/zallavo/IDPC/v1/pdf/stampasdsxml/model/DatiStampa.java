/*
 * Gathers everything needed to print one study's PDF: the model XML, the field values, the
 * position key and the calling context. The main constructor fills the object in a fixed order. It
 * resolves the activity description into the key, then indexes the header models, then works out
 * the territorialities from the field values, then builds the value manager, and for web callers
 * it also derives outcome data. The result is read through getters; only the value manager,
 * context, territorialities and template can be replaced later.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.model;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.datamodel.TIPO_DATO_ANALIZZATO;
import zallavo.IDPC.v1.pdf.risorse.xml.ReaderXML;
import zallavo.IDPC.v1.pdf.svc.PreparazioneDatiStampaSvc;
import zallavo.IDPC.v2.pdf.risorse.territorialita.TerritorialitaSvc;
import zallavo.IDPC.v2.pdf.risorse.territorialita.TipologiaTerritorialita;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.IPdfDaStampare;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ChiaveType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.FormsType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.IncludeType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.Vector;

import javax.xml.bind.JAXBException;

public class DatiStampa {

    String codiceStudio = null;
    String cf = null;

    FormsType forms = null;
    ModelloType xmlCompleto = null;
    ChiavePosizione chiaveStudio = null;
    /**
     * Holds the caller's map itself, assigned directly without copying.
     */
    Map<String, String> valoriCampi = null;
    /**
     * Filled only in the web environment; it stays null for any other caller.
     */
    Map<String, String> valoriCampiEsitoUtente = null;
    InformazioniDaEsito infoEsito = null;
    /**
     * Maps model id to model; stays null when the XML has no key section.
     */
    Map<String, ModelType> modelBeansTesta = null;
    Contesto contesto = null;
    GestoreValoriStampa gestoreValoriStampa = null;
    /**
     * Null when the study has no territoriality or when loading it failed.
     */
    Vector<TipologiaTerritorialita> territorialitaApplicate = null;
    IPdfDaStampare templateInStampa = null;

    /** indica se il modello definitivo prevede al suo interno l'uso o meno delle territorialita */
    boolean territorialitaPreviste;

    /**
     * @param modelloXml xml su cui cercare i presupposti per la stampa
     * @param valori da utilizzare per la stampa
     */
    public DatiStampa(ModelloType modelloXml, Map<String, String> valori, ChiavePosizione chiaveStudio, Contesto contesto) {

        xmlCompleto = modelloXml;
        codiceStudio = chiaveStudio.getCodiceStudio();
        forms = modelloXml.getForms();

        cf = chiaveStudio.getCodiceFiscale();
        valoriCampi = valori;
        this.chiaveStudio = chiaveStudio;
        this.contesto = contesto;
        // Looks up the description of the key's activity code among the model's activities. It
        // then writes the result back into the caller's ChiavePosizione, so the caller sees the
        // change.
        String codiceAttivitaDescrizione = new PreparazioneDatiStampaSvc().getDescrCodiceAttivita(
                chiaveStudio.getCodiceAttivita(), xmlCompleto.getAttivita());
        chiaveStudio.setCodiceAttivitaDescrizione(codiceAttivitaDescrizione);

        // Must run after chiaveStudio is assigned, because included models are loaded using the
        // year from getCampiChiave().
        this.impostaModelBeansTesta();
        // Must run after valoriCampi is assigned, since the applied territorialities are computed
        // from those values.
        this.setTerritorialitaApplicateAlloStudio(chiaveStudio);

        gestoreValoriStampa = new PreparazioneDatiStampaSvc().inizializzaGestoreValoriDaContesto(this.contesto, valori);

        // Only the web environment builds outcome info and the declared-values subset; other
        // environments leave both null.
        if (this.contesto.getAmbiente().equals(TipoApplicazioneChiamante.WEB.getTipoApplicazione())) {
            infoEsito = new InformazioniDaEsito(xmlCompleto, valori, chiaveStudio);
            initValoriCampiEsitoUtente();
        }
        // per gerico non servono dati aggiuntivi
        else if (this.contesto.getAmbiente().equals(TipoApplicazioneChiamante.GERICO.getTipoApplicazione())) {

        }

    }

    /**
     * imposta il template del pdf che verrà stampato
     */
    public void setTemplateInStampaProperty(IPdfDaStampare template) {
        this.templateInStampa = template;
    }

    protected void impostaModelBeansTesta() {
        // Without a key section the map is never created, so getModelBeansTesta returns null
        // rather than an empty map.
        if (xmlCompleto.getChiave() == null) { return; }

        this.modelBeansTesta = new HashMap<String, ModelType>();
        ChiaveType chiaveType = xmlCompleto.getChiave();
        List<Object> list = chiaveType.getIncludeOrModels();
        // Entries are either inline models or includes; anything that is not a ModelType is
        // treated as an IncludeType. Models are keyed by id, so a later entry with the same id
        // overwrites an earlier one.
        for (Object object : list) {
            if (object instanceof ModelType) {
                ModelType modelDiretto = (ModelType) object;
                this.modelBeansTesta.put(modelDiretto.getId(), modelDiretto);
                continue;
            }
            String url = ((IncludeType) object).getUrl();
            // Each include URL is read for the key's year, and every model it yields is added.
            List<ModelType> listModelTypes = new ReaderXML().getListModelTypeFromInclude(url, getCampiChiave().getAnno());

            for (ModelType modelType : listModelTypes) {
                String chiave = modelType.getId();
                this.modelBeansTesta.put(chiave, modelType);

            }
        }
    }

    /**
     * @return the valoriCampi
     */
    public Map<String, String> getValoriCampi() {
        return valoriCampi;
    }

    /**
     * @return the codiceStudio
     */
    public String getCodiceStudio() {
        return codiceStudio;
    }

    /**
     * @return the cf
     */
    public String getCf() {
        return cf;
    }

    /**
     * @return the campiChiave
     */
    public ChiavePosizione getCampiChiave() {
        // Returns the same key passed to the constructor, now carrying the activity description
        // set there.
        return chiaveStudio;
    }

    /**
     * @return the forms
     */
    public FormsType getForms() {
        return forms;
    }

    /**
     * @return the infoEsito
     */
    public InformazioniDaEsito getInfoEsito() {
        return infoEsito;
    }

    /**
     * @return the modelBeansTesta
     */
    public Map<String, ModelType> getModelBeansTesta() {
        return modelBeansTesta;
    }

    /**
     * @return the gestoreValoriStampa
     */
    public GestoreValoriStampa getGestoreValoriStampa() {
        return gestoreValoriStampa;
    }

    /**
     * @param gestoreValoriStampa the gestoreValoriStampa to set
     */
    public void setGestoreValoriStampa(GestoreValoriStampa gestoreValoriStampa) {
        this.gestoreValoriStampa = gestoreValoriStampa;
    }

    /**
     * @return the contesto
     */
    public Contesto getContesto() {
        return contesto;
    }

    /**
     * @param contesto the contesto to set
     */
    public void setContesto(Contesto contesto) {
        this.contesto = contesto;
    }

    /**
     * @return the valoriCampiEsitoUtente
     */
    public Map<String, String> getValoriCampiEsitoUtente() {
        return valoriCampiEsitoUtente;
    }

    private void initValoriCampiEsitoUtente() {
        // Copies only the entries whose code starts with the declared-type prefix. For example,
        // with codes P1 and Q2 where only P1 begins with that prefix, the result holds just P1 and
        // its value.
        valoriCampiEsitoUtente = new HashMap<String, String>();
        Set<Entry<String, String>> setValoriCampi = valoriCampi.entrySet();
        for (Entry<String, String> entry : setValoriCampi) {
            String codice = entry.getKey();
            if (codice.startsWith(TIPO_DATO_ANALIZZATO.dichiarato.getCarattereInizialeCodiceCampo())) {
                valoriCampiEsitoUtente.put(codice, valoriCampi.get(codice));
            }
        }
    }

    /**
     * @return the territorialitaApplicate
     */
    public Vector<TipologiaTerritorialita> getTerritorialitaApplicate() {
        return territorialitaApplicate;
    }

    /**
     * @param territorialitaApplicate the territorialitaApplicate to set
     */
    public void setTerritorialitaApplicate(Vector<TipologiaTerritorialita> territorialitaApplicate) {
        this.territorialitaApplicate = territorialitaApplicate;
    }

    /**
     * @param terrApplicate territorialita applicate
     */
    public DatiStampa(Vector<TipologiaTerritorialita> terrApplicate) {
        // Sets only the territorialities; every other field stays null and territorialitaPreviste
        // stays false.
        this.setTerritorialitaApplicate(terrApplicate);
    }

    private void setTerritorialitaApplicateAlloStudio(ChiavePosizione chiaveStudio) {
        try {
            TerritorialitaSvc tSvc = new TerritorialitaSvc();
            // Asks whether the study has territoriality for its code, year and income type before
            // loading anything.
            boolean territorialitaPrevista = (tSvc.loStudioHaTerritorialita(chiaveStudio.getCodiceStudio(), chiaveStudio.getAnno(), chiaveStudio.getTipoReddito()));
            if (territorialitaPrevista) {
                // Derives the applied territoriality types from the field values, for this year,
                // study and income type.
                this.territorialitaApplicate = tSvc.getVTipologiaTerritorialitaApplicataStudio(this.getValoriCampi(), chiaveStudio.getAnno(), codiceStudio,
                        chiaveStudio.getTipoReddito());
                // The flag is set only after the load succeeds. If the load throws, the flag stays
                // false and the list stays null.
                territorialitaPreviste = true;
            } else {
                this.territorialitaApplicate = null;
                territorialitaPreviste = false;
            }
        } catch (JAXBException e) {
            // Errors are only printed and construction carries on. The object then looks like a
            // study without territoriality.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also false for objects built with the territoriality-only constructor, or when the service
     * call failed.
     */
    public boolean isTerritorialitaPreviste() {
        return this.territorialitaPreviste;
    }

}
