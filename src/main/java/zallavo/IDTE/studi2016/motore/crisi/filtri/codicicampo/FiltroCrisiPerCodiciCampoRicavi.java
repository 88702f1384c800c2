package zallavo.IDTE.studi2016.motore.crisi.filtri.codicicampo;

import zallavo.IDTE.studi2016.libreria.beans.BeanRicavi;
import zallavo.IDTE.studi2016.libreria.gerico.filtri.Filtro;

/**
 * Con i correttivi crisi l'esito mostra i ricavi puntuale e minimo con i correttivi (KARIST, KARIMI) al posto di quelli
 * della normalita'. Parametri: {BeanRicavi}.
 */
public class FiltroCrisiPerCodiciCampoRicavi implements Filtro {

	@Override
	public void filtra(Object... objsDaFiltrare) throws Exception {
		BeanRicavi beanRicavi = (BeanRicavi) objsDaFiltrare[0];
		beanRicavi.setCodiceCampoRicavoStimato("KARIST");
		beanRicavi.setCodiceCampoRicavoMinimo("KARIMI");
	}
}
