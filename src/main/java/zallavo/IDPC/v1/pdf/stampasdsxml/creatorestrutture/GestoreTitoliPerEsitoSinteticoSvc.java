/*
 * Chooses, once per instance, the set of paragraph titles for a printout according to the analysed
 * data type. The constructor builds one of two private Titoli subclasses whose constructors fill
 * the public title fields with fixed strings. getTitoli hands that object back, so callers read
 * the titles through the Titoli getters.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.creatorestrutture;

import zallavo.IDPC.v1.pdf.datamodel.TIPO_DATO_ANALIZZATO;

/**
 * Questa classe deve : <br>
 * - restituire una volta per tutte le stringhe da utilizzare come titoli dei paragrafi della stampa, in base al tipo di dato analizzato.
 */
public class GestoreTitoliPerEsitoSinteticoSvc {

    TIPO_DATO_ANALIZZATO tipoDatoAnalizzato = null;
    TitoliEsitoDichiarato dichiarato = null;
    Titoli titoliEsito = null;

    /**
     * Only dichiarato and ricalcolatoW select a title set; with ricalcolatoW, for example, every
     * getter returns the liquidation wording set in TitoliEsitoW.
     */
    public GestoreTitoliPerEsitoSinteticoSvc(TIPO_DATO_ANALIZZATO tipoDato) {
        tipoDatoAnalizzato = tipoDato;
        if (tipoDato.equals(TIPO_DATO_ANALIZZATO.dichiarato)) {
            titoliEsito = new TitoliEsitoDichiarato();
        }
        else if (tipoDato.equals(TIPO_DATO_ANALIZZATO.ricalcolatoW)) {
            titoliEsito = new TitoliEsitoW();
        }
        titoliEsito.getTitoloEsito();
    }

    /**
     * Returns the same object on every call, so a title changed through its public fields is seen
     * by every caller of this instance.
     */
    public Titoli getTitoli() {
        return titoliEsito;
    }

    /**
     * Inner non-static class, so each instance belongs to an enclosing
     * GestoreTitoliPerEsitoSinteticoSvc; its fields stay null until a subclass constructor assigns
     * them.
     */
    public class Titoli {

        public String titoloGenerale;
        public String titoloIndicatoriNormalita;
        public String titoloIndicatoriCoerenza;
        public String titoloRisultatiCongrNorm;
        public String titoloGruppiOmogenei;

        public Titoli() {
        };

        /**
         * Returns titoloGenerale, the overall heading, despite the getter's name.
         */
        public String getTitoloEsito() {
            return titoloGenerale;
        }

        public String getTitoloGruppiOmogenei() {
            return titoloGruppiOmogenei;
        }

        public String getTitoloIndicatoriCoerenza() {
            return titoloIndicatoriCoerenza;
        }

        public String getTitoloIndicatoriNormalita() {
            return titoloIndicatoriNormalita;
        }

        public String getTitoloRisultatiCongrNorm() {
            return titoloRisultatiCongrNorm;
        }

    }

    private class TitoliEsitoDichiarato extends Titoli {

        TitoliEsitoDichiarato() {
            titoloGenerale = "Esito sintetico del calcolo";
            titoloGruppiOmogenei = "Analisi Discriminante";
            titoloIndicatoriCoerenza = "Coerenza";
            titoloIndicatoriNormalita = "Normalità economica";
            titoloRisultatiCongrNorm = "Risultati da congruità e normalità";
        }

    }

    private class TitoliEsitoW extends Titoli {

        public TitoliEsitoW() {
            titoloGenerale = "Esito della dichiarazione con allegati gli studi di" +
            " settore liquidato (ricalcolato) in Anagrafe";
            titoloGruppiOmogenei = "Collocazione gruppo omogeneo esito di liquidazione " +
                    "della dichiarazione";
            titoloIndicatoriCoerenza = "Coerenza esito di liquidazione della dichiarazione";
            titoloIndicatoriNormalita = "Normalità economica esito di liquidazione della" +
                    " dichiarazione";
            titoloRisultatiCongrNorm = "Risultati da congruità e normalità  esito di liquidazione" +
                    " della dichiarazione";
        }

    }
}
