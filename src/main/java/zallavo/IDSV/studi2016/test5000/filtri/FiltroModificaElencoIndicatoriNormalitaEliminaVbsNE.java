package zallavo.IDSV.studi2016.test5000.filtri;

import zallavo.IDTE.studi2016.libreria.gerico.filtri.Filtro;

import java.util.List;

/**
 * Toglie l'indicatore di normalita' VbsNE (valore dei beni strumentali) dall'elenco dei nomi degli indicatori
 * di normalita' passato come primo oggetto (tipologia FILTRO_CALCOLO_ELENCO_INE_ELIMINA_VBS_NE).
 */
public class FiltroModificaElencoIndicatoriNormalitaEliminaVbsNE implements Filtro {

	@Override
	public void filtra(Object... objsDaFiltrare) throws Exception {
		List<?> elencoIndicatori = (List<?>) objsDaFiltrare[0];
		elencoIndicatori.removeIf(nome -> "VbsNE".equalsIgnoreCase(String.valueOf(nome)));
	}
}
