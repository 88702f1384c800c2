package zallavo.IDPC.v1.pdf.svc;

import zallavo.IDPC.v1.pdf.datamodel.InfoCrisiBean;
import zallavo.IDPC.v1.pdf.datamodel.crisi.MappaturaCrisi;
import zallavo.IDPC.v1.pdf.datamodel.crisi.MappaturaCrisiAi2010;
import zallavo.IDPC.v1.pdf.datamodel.crisi.MappaturaCrisiAi2011;
import zallavo.IDPC.v1.pdf.datamodel.crisi.MappaturaCrisiAi2012;
import zallavo.IDPC.v1.pdf.datamodel.crisi.MappaturaCrisiAi2013;
import zallavo.IDPC.v1.pdf.datamodel.crisi.MappaturaCrisiAi2014;
import zallavo.IDPC.v1.pdf.datamodel.crisi.SpecificaCrisiAI2014;

import java.util.HashMap;
import java.util.Map;

/**
 * Classe CrisiSvc per la gestione dei correttivi di crisi.
 *
 */
public class CrisiSvc {

    /** Per annualita, studi con correttivo 1 e relativa descrizione. */
    Map<Integer,Map<String,String>> mStudiCorr1;
    /** Per annualita, studi esclusi dal correttivo congiunturale di settore. */
    Map<Integer,Map<String,String>> mStudiNoCorr2;
    /** Per annualita, studi esclusi dal correttivo congiunturale individuale. */
    Map<Integer,Map<String,String>> mStudiNoCorr3;
    /** Per annualita, studi con correttivo 4 e relativa descrizione. */
    Map<Integer,Map<String,String>> mStudiCorr4;
    /** Dal 2014, studi con correttivo 2 e relativa descrizione. */
    Map<Integer,Map<String,String>> mapsStudiCorr2;
    /** Dal 2014, studi con correttivo 3 e relativa descrizione. */
    Map<Integer,Map<String,String>> mapsStudiCorr3;
    /** Dal 2014, studi con correttivo 4 e relativa descrizione. */
    Map<Integer,Map<String,String>> mapsStudiCorr4;
    /** Dal 2014, studi con correttivo 5 e relativa descrizione. */
    Map<Integer,Map<String,String>> mapsStudiCorr5;

    public CrisiSvc(){
        this.initMap();
    }
    /**
     * Restituisce un oggetto InfoCrisiBean con i correttivi di crisi applicati allo studio nell'annualita.
     *
     * @param codiceStudio codice dello studio richiesto
     * @param anno annualita dello studio richiesto
     * @return InfoCrisiBean
     */
    public InfoCrisiBean getListaCorrettiviApplicati(final String codiceStudio, final int anno){
        InfoCrisiBean infoCrisiBean = new InfoCrisiBean();
        if(anno >= 2014)
            infoCrisiBean = this.getListCorrettiviAI2014(codiceStudio, "2014"); //unica mappatura caricata dal 2014
        else if(anno >= 2010 && anno < 2014)
                infoCrisiBean = this.getListCorrettivi(codiceStudio, anno);
        return infoCrisiBean;
    }

    /**
     * Correttivi 2, 3, 4 e 5 previsti dal 2014 per lo studio.
     *
     * @param codiceStudio codice dello studio richiesto
     * @param anno annualita dello studio richiesto
     * @return InfoCrisiBean info sul codice studio e correttivi applicabili
     */
    private InfoCrisiBean getListCorrettiviAI2014(final String codiceStudio, final String anno){
        Integer iAnno = Integer.parseInt(anno);

        Map<String, String> studiCorr2 = this.mapsStudiCorr2.get(iAnno);
        Map<String, String> studiCorr3 = this.mapsStudiCorr3.get(iAnno);
        Map<String, String> studiCorr4 = this.mapsStudiCorr4.get(iAnno);
        Map<String, String> studiCorr5 = this.mapsStudiCorr5.get(iAnno);

        InfoCrisiBean crisiBean = new InfoCrisiBean();
        if (studiCorr2.containsKey(codiceStudio)) {
            crisiBean.setCorr2Presente(true);
            crisiBean.setCorr2Descr(studiCorr2.get(codiceStudio));
        }
        if (studiCorr3.containsKey(codiceStudio)) {
            crisiBean.setCorr3Presente(true);
            crisiBean.setCorr3Descr(studiCorr3.get(codiceStudio));
        }
        if (studiCorr4.containsKey(codiceStudio)) {
            crisiBean.setCorr4Presente(true);
            crisiBean.setCorr4Descr(studiCorr4.get(codiceStudio));
        }
        if (studiCorr5.containsKey(codiceStudio)) {
            crisiBean.setCorr5Presente(true);
            crisiBean.setCorr5Descr(studiCorr5.get(codiceStudio));
        }
        crisiBean.setStudioConCrisi();

        return crisiBean;
    }

    /**
     * Correttivi 1, 2, 3 e 4 previsti dal 2010 al 2013 per lo studio.
     * @param codiceStudio codice dello studio richiesto
     * @param anno annualita dello studio richiesto
     * @return InfoCrisiBean info sul codice studio e correttivi applicabili
     */
    private InfoCrisiBean getListCorrettivi(final String codiceStudio, final int anno){
        Map<String, String> studiCorr1 = this.mStudiCorr1.get(anno);
        Map<String, String> studiNoCorr2 = this.mStudiNoCorr2.get(anno);
        Map<String, String> studiNoCorr3 = this.mStudiNoCorr3.get(anno);
        Map<String, String> studiCorr4 = this.mStudiCorr4.get(anno);

        InfoCrisiBean crisiBean = new InfoCrisiBean();
        if (studiCorr1.containsKey(codiceStudio)) {
            crisiBean.setCorr1Presente(true);
            crisiBean.setCorr1Descr(studiCorr1.get(codiceStudio));
        }
        if (!studiNoCorr2.containsKey(codiceStudio)) {
            crisiBean.setCorr2Presente(true);
            crisiBean.setCorr2Descr("Correttivo congiunturale di settore");
        }
        if (!studiNoCorr3.containsKey(codiceStudio)) {
            crisiBean.setCorr3Presente(true);
            String d=new String();
            if(codiceStudio.equalsIgnoreCase("UD07A")||
            		codiceStudio.equalsIgnoreCase("UD07B")||
            		codiceStudio.equalsIgnoreCase("UD08U")||
            		codiceStudio.equalsIgnoreCase("UD13U")||
            		codiceStudio.equalsIgnoreCase("UD14U")||
            		codiceStudio.equalsIgnoreCase("UD18U")||
            		codiceStudio.equalsIgnoreCase("UM05U")
            		)
            		d="Correttivo congiunturale individuale (applicazione del coefficiente congiunturale territoriale)";
            else 
            	d="Correttivo congiunturale individuale";
            crisiBean.setCorr3Descr(d);
        }
        if (studiCorr4.containsKey(codiceStudio)) {
            crisiBean.setCorr4Presente(true);
            crisiBean.setCorr4Descr(studiCorr4.get(codiceStudio));
        }
        crisiBean.setStudioConCrisi();
        return crisiBean;
    }

    /**
     * Si memorizza per ciascuna annualità la lista degli studi interessati con le descrizioni dei correttivi.<br>
     * Per ciascun anno compreso tra il 2010/2014, la lista e' costituita da: <br>
     * Correttivo applicato 1.<br>
     * Correttivo applicato 2.<br>
     * Correttivo applicato 3.<br>
     * Correttivo applicato 4.<br>
     * Correttivo applicato 5, solo per l'annualita 2014 e successive.<br>
     */
    private void initMap(){
        this.mStudiCorr1 = new HashMap<Integer,Map<String, String>>();
        this.mStudiNoCorr2 = new HashMap<Integer,Map<String, String>>();
        this.mStudiNoCorr3 = new HashMap<Integer,Map<String, String>>();
        this.mStudiCorr4 = new HashMap<Integer,Map<String, String>>();
        this.mapsStudiCorr2 = new HashMap<Integer,Map<String, String>>();
        this.mapsStudiCorr3 = new HashMap<Integer,Map<String, String>>();
        this.mapsStudiCorr4 = new HashMap<Integer,Map<String, String>>();
        this.mapsStudiCorr5 = new HashMap<Integer,Map<String, String>>();

        /*Inizializzazione map descrittori codici studi applicabili.
        Per ciascun anno compreso tra il 2010/2014 viene registrata la
        corrispettiva lista degli studi interessati dai correttivi,
        con le rispettive descrizioni.*/
        this.caricaMapsRiepilogoConAnnualitaDaGestire(2010, new MappaturaCrisiAi2010());
        this.caricaMapsRiepilogoConAnnualitaDaGestire(2011, new MappaturaCrisiAi2011());
        this.caricaMapsRiepilogoConAnnualitaDaGestire(2012, new MappaturaCrisiAi2012());
        this.caricaMapsRiepilogoConAnnualitaDaGestire(2013, new MappaturaCrisiAi2013());

        this.caricaMapsRiepilogoConAnnualitaDaGestire(2014, new MappaturaCrisiAi2014());
    }

    /**
     *
     * @param annualita annualita di riferimento
     * @param mappatura mappatura dei correttivi applicabili per la gestione crisi per l'annualita
     */
    private void caricaMapsRiepilogoConAnnualitaDaGestire(final int annualita,
            final MappaturaCrisi mappatura){
        if (mappatura instanceof SpecificaCrisiAI2014)
        {
            this.mapsStudiCorr2.put(annualita,((SpecificaCrisiAI2014)mappatura).getStudiCorr2());
            this.mapsStudiCorr3.put(annualita,((SpecificaCrisiAI2014)mappatura).getStudiCorr3());
            this.mapsStudiCorr4.put(annualita,((SpecificaCrisiAI2014)mappatura).getStudiCor4());
            this.mapsStudiCorr5.put(annualita,((SpecificaCrisiAI2014)mappatura).getStudiCorr5());
        }
        else{
            this.mStudiCorr1.put(annualita, mappatura.getStudiCorr1());
            this.mStudiNoCorr2.put(annualita, mappatura.getStudiNoCorr2());
            this.mStudiNoCorr3.put(annualita, mappatura.getStudiNoCorr3());
            this.mStudiCorr4.put(annualita, mappatura.getStudiCorr4());
        }
    }

}
