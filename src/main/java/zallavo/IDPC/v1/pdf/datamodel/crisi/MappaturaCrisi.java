package zallavo.IDPC.v1.pdf.datamodel.crisi;

import java.util.HashMap;
import java.util.Map;

/**
 * Studi interessati dai correttivi crisi di un'annualita' (codice studio -&gt; descrizione); le sottoclassi le caricano in initMap().
 */
public abstract class MappaturaCrisi {

	public Map<String, String> studiCorr1;
	public Map<String, String> studiNoCorr2;
	public Map<String, String> studiNoCorr3;
	public Map<String, String> studiCorr4;

	protected MappaturaCrisi() {
		initMap();
	}

	/** elenchi vuoti: per le annualita' 2010-2013 gli elenchi degli studi non sono nei dati del 2016 */
	void initMap() {
		studiCorr1 = new HashMap<>();
		studiNoCorr2 = new HashMap<>();
		studiNoCorr3 = new HashMap<>();
		studiCorr4 = new HashMap<>();
	}

	public Map<String, String> getStudiCorr1() {
		return studiCorr1;
	}

	public Map<String, String> getStudiNoCorr2() {
		return studiNoCorr2;
	}

	public Map<String, String> getStudiNoCorr3() {
		return studiNoCorr3;
	}

	public Map<String, String> getStudiCorr4() {
		return studiCorr4;
	}
}
