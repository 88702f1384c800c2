package zallavo.IDPC.v1.pdf.datamodel.crisi;

import java.util.Map;

//classe astratta per ogni specifica xxxxxcrisiaixxxxxx2014
public abstract class SpecificaCrisiAI2014 extends MappaturaCrisi{

    /**
     * Mappa studi correttivi 2
     */
    public Map<String,String> studiCorr2;

    /**
     * Mappa studi correttivi 3
     */
    public Map<String,String> studiCorr3;

    /**
     * Mappa studi correttivi 4
     */
    public Map<String,String> studiCor4;

    /**
     * Mappa studi correttivi 5
     */
    public Map<String,String> studiCorr5;

    public Map<String, String> getStudiCorr2() {
        return studiCorr2;
    }

    public Map<String, String> getStudiCorr3() {
        return studiCorr3;
    }

    public Map<String, String> getStudiCor4() {
        return studiCor4;
    }

    public Map<String, String> getStudiCorr5() {
        return studiCorr5;
    }

}
