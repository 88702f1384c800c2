package zallavo.IDTE.studi2016.motore.calcolo.common.indicatori;

import zallavo.IDTE.studi2016.libreria.gerico.studio.StudioDiSettore;
import zallavo.IDTE.studi2016.libreria.gerico.studio.indicatori.FormulaIndicatore;
import zallavo.IDTE.studi2016.libreria.gerico.studio.indicatori.Indicatore;

import java.util.List;

/**
 * Base delle mappature delle formule degli indicatori di uno studio.
 */
public class MappaturaFormule {

	protected List<Indicatore> mListaIndici;

	public MappaturaFormule() {
	}

	public MappaturaFormule(StudioDiSettore studioDiSettore) {
	}

	/** l'indicatore con il nome dato; eccezione se non c'e' */
	public Indicatore individuaIndicatore(String nome) {
		for (Indicatore indicatore : mListaIndici)
			if (indicatore.getNome().equals(nome))
				return indicatore;
		throw new IllegalArgumentException("Indicatore non presente nella mappatura: " + nome);
	}

	/** la formula del modello 740 (persona fisica) o 750/760; null se manca */
	public FormulaIndicatore individuaFormula(List<FormulaIndicatore> listaFormule, boolean isPersonaFisica) {
		for (FormulaIndicatore formula : listaFormule) {
			String modello = formula.getModello();
			if (isPersonaFisica ? modello.equals("740") : (modello.equals("750") || modello.equals("760")))
				return formula;
		}
		return null;
	}

	/** prefisso + nome della formula; eccezione se manca */
	public String individuaFormula(List<FormulaIndicatore> listaFormule, boolean isPersonaFisica, String prefisso, String nomeIndicatore) {
		FormulaIndicatore formula = individuaFormula(listaFormule, isPersonaFisica);
		if (formula == null)
			throw new IllegalArgumentException("Impossibile trovare la formula per l'indicatore: " + nomeIndicatore + " e persona fisica: " + isPersonaFisica);
		return prefisso + formula.getNome();
	}
}
