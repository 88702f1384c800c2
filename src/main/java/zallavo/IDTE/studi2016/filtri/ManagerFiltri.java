/*
 * Loads filter classes by name through reflection and runs, for a given filter type, every filter
 * registered in ApplicationContext. Each caricaFiltri method builds a fresh list of FiltroInfo
 * entries, pairing a TipologieFiltri value with a fully qualified class name. Such a name can be
 * passed to creaIstanzaFiltro, which needs a public no-argument constructor and a class
 * implementing Filtro. filtra works only on what ApplicationContext returns for a type, so a
 * filter runs only once it is in that list; ManagerFiltri itself holds no state.
 */
package zallavo.IDTE.studi2016.filtri;

import zallavo.IDTE.studi2016.libreria.common.ApplicationContext;
import zallavo.IDTE.studi2016.libreria.gerico.filtri.CaricamentoFiltriException;
import zallavo.IDTE.studi2016.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2016.libreria.gerico.filtri.TipologieFiltri;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class ManagerFiltri {

	/**
	 * Pairs a filter type with the class name to instantiate for it. The constructor checks
	 * neither value, and neither can be changed after construction.
	 */
	public static class FiltroInfo {

		private TipologieFiltri tipologiaFiltro;
		private String className;

		public FiltroInfo(TipologieFiltri parTipologiaFiltro, String parClassName) {
			tipologiaFiltro = parTipologiaFiltro;
			className = parClassName;
		}

		public TipologieFiltri getTipologia() {
			return tipologiaFiltro;
		}

		public String getClassName() {
			return className;
		}
	}

	/**
	 * Loads the class with Class.forName, which also runs its static initialisation, then calls
	 * its public no-argument constructor. Every reflective failure is wrapped in
	 * CaricamentoFiltriException with the cause kept, including an exception thrown inside the
	 * filter's own constructor, which arrives as InvocationTargetException.
	 */
	public Filtro creaIstanzaFiltro(String className) throws CaricamentoFiltriException {
		
		Class<?> classForName = null;
		Object newInstance = null;
		Constructor<?> constructor = null;
		
		try {
			 classForName = Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new CaricamentoFiltriException(e);
		}

		try {
			// getConstructor finds only a public constructor with no parameters. A class whose
			// constructors all take arguments, or are not public, fails here with
			// NoSuchMethodException.
			constructor = classForName.getConstructor();
		} catch (SecurityException e) {
			throw new CaricamentoFiltriException(e);
		} catch (NoSuchMethodException e) {
			throw new CaricamentoFiltriException(e);
		}
		
		try {
			// The object is fully built before its type is checked below, so any side effects of
			// constructing a non-Filtro class have already happened.
			newInstance = constructor.newInstance();
		} catch (IllegalArgumentException e) {
			throw new CaricamentoFiltriException(e);
		} catch (InstantiationException e) {
			throw new CaricamentoFiltriException(e);
		} catch (IllegalAccessException e) {
			throw new CaricamentoFiltriException(e);
		} catch (InvocationTargetException e) {
			throw new CaricamentoFiltriException(e);
		}

		// A class that loads and builds but does not implement Filtro is reported with an
		// unchecked IllegalArgumentException, not CaricamentoFiltriException. Callers that catch
		// only the latter will not handle it.
		if (!(newInstance instanceof Filtro)) {
			throw new IllegalArgumentException("La classe indicata non e' di tipo Filtro: "+className);
		}
		
		return (Filtro) newInstance;
		
	}
	
   /**
    * Runs each filter registered for tipologiaFiltro in list order and passes every one the same
    * params array. A null list means nothing is registered, and the call does nothing. The first
    * filter that throws ends the loop, its exception propagates, and later filters are skipped.
    */
   public void filtra( TipologieFiltri tipologiaFiltro, Object ... params) throws Exception {		
        List<Filtro> listaFiltri = ApplicationContext.getListaFiltri(tipologiaFiltro);
        if (listaFiltri != null) {
            for (Filtro filtro: listaFiltri) {
                filtro.filtra(params);
            }
        }
    }	
	
	/**
	 * Crisis filters for the calculation side. List order follows the order of the add calls, and
	 * each call returns a new ArrayList the caller can change without affecting later calls.
	 */
	public List<FiltroInfo> caricaFiltriCrisiCalcolo() {

		List<FiltroInfo> listaFiltriInfo = new ArrayList<FiltroInfo>();
		// One variable is reused for every entry; each add stores the current object, so
		// reassigning it afterwards does not alter earlier entries.
		FiltroInfo filtroInfo;

		filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_CALCOLO_ATTIVAZIONE_CORRETTIVI_CRISI,
				"zallavo.IDTE.studi2016.motore.crisi.filtri.calcolo.FiltroCalcoloAttivazioneCorrettiviCrisi");
		listaFiltriInfo.add(filtroInfo);

		filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_CALCOLO_IMPOSTA_RICAVI_ANTICRISI_RICALCOLO,
				"zallavo.IDTE.studi2016.motore.crisi.filtri.calcolo.FiltroCalcoloImpostaRicaviAntiCrisiRicalcolo");
		listaFiltriInfo.add(filtroInfo);

		filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_CALCOLO_REIMPOSTA_RICAVI_DICHIARATI_IN_RICALCOLO,
				"zallavo.IDTE.studi2016.motore.crisi.filtri.calcolo.FiltroCalcoloReimpostaRicaviDichiaratiInRicalcolo");
		listaFiltriInfo.add(filtroInfo);

		// The last three entries come from three different packages (codicicampo, codicicampo and
		// indicine), unlike the first three from calcolo.
		filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_CRISI_AGGIUNGI_COPPIE_CODICI_RICAVO_DICHIARATO_RICALCOLATO,
				"zallavo.IDTE.studi2016.motore.crisi.filtri.codicicampo.FiltroCrisiAggiungiCoppieCodiciRicavoDichiaratoRicalcolato");
		listaFiltriInfo.add(filtroInfo);
		
		filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_CRISI_PER_CODICI_CAMPO_RICAVI,
				"zallavo.IDTE.studi2016.motore.crisi.filtri.codicicampo.FiltroCrisiPerCodiciCampoRicavi");
		listaFiltriInfo.add(filtroInfo);
		
		filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_CALCOLO_CRISI_DU_SCORTE_NE_VALORIZZA_PROPRIETA,
				"zallavo.IDTE.studi2016.motore.crisi.filtri.indicine.FiltroDuScorteNEAggiungiCrisiValorizzaProprieta");
		listaFiltriInfo.add(filtroInfo);

		return listaFiltriInfo;
	}
	
	/**
	 * Nine entries: three classes from the esitovisuale package followed by six from the stampa
	 * package. Every class name here is under the IDPC package tree, not IDTE.
	 */
	public List<FiltroInfo> caricaFiltriCrisiInterattivo() {

		List<FiltroInfo> listaFiltriInfo = new ArrayList<FiltroInfo>();
		FiltroInfo filtroInfo;

		filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_ESITO_VISUALE,
				"zallavo.IDPC.studi2016.crisi.filtri.esitovisuale.FiltroEsitoCtrlAggiungiCrisi");
		listaFiltriInfo.add(filtroInfo);

		filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_CRISI_RICALCOLO,
				"zallavo.IDPC.studi2016.crisi.filtri.esitovisuale.FiltroEsitoCtrlAggiungiCrisiRicalcolo");
		listaFiltriInfo.add(filtroInfo);

		filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_CRISI_PANNELLO_ATTESTAZIONE_NON_ADEGUAMENTO,
				"zallavo.IDPC.studi2016.crisi.filtri.esitovisuale.FiltroEsitoCtrlAggiungiCrisiPannelloAttestazioneNonAdeguamento");
		listaFiltriInfo.add(filtroInfo);
		
		filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_STAMPA_APPLICAZIONE_CRISI,
				"zallavo.IDPC.studi2016.crisi.filtri.stampa.FiltroCrisiPerStampaApplicazioneCrisi");
		listaFiltriInfo.add(filtroInfo);
		
		filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_STAMPA_RISULTATI_CRISI,
				"zallavo.IDPC.studi2016.crisi.filtri.stampa.FiltroCrisiPerStampaRisultatiCrisi");
		listaFiltriInfo.add(filtroInfo);
		
		filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_STAMPA_TERRITORIALITA_CRISI,
				"zallavo.IDPC.studi2016.crisi.filtri.stampa.FiltroCrisiPerStampaTerritorialitaCrisi");
		listaFiltriInfo.add(filtroInfo);
		
		filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_STAMPA_CONGRUO_PER_EFFETTO_CRISI,
				"zallavo.IDPC.studi2016.crisi.filtri.stampa.FiltroCrisiPerStampaCongruoEffettoCrisi");
		listaFiltriInfo.add(filtroInfo);
		
		filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_STAMPA_DESCRIZIONE_DU_SCORTE_PER_EFFETTO_CRISI,
				"zallavo.IDPC.studi2016.crisi.filtri.stampa.FiltroCrisiPerStampaDescrizioneDuScorteNE");
		listaFiltriInfo.add(filtroInfo);
		
		filtroInfo = new FiltroInfo(
				TipologieFiltri.FILTRO_CRISI_STAMPA_VALORI_SENZA_CRISI_DUSCORTE_NE,
				"zallavo.IDPC.studi2016.crisi.filtri.stampa.FiltroCrisiPerStampaValoriSenzaCrisiDuScorteNE");
		listaFiltriInfo.add(filtroInfo);

		return listaFiltriInfo;
	}

	/**
	 * Always returns a one-element list, so a caller iterating it gets exactly one FiltroInfo.
	 */
	public List<FiltroInfo> caricaFiltriTelematico() {

		List<FiltroInfo> listaFiltriInfo = new ArrayList<FiltroInfo>();
		FiltroInfo filtroInfo;

		filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_CONTROLLI_ELIMINA_WCV_UG40U_UG69U_UK23U,
				"zallavo.IDTE.studi2016.telematico.filtri.FiltroEliminaWCV");
		listaFiltriInfo.add(filtroInfo);

		return listaFiltriInfo;
	}
	
	/**
	 * Also a one-element list; its class name is the only one here under the IDSV package tree.
	 */
	public List<FiltroInfo> caricaFiltriModificaElencoNormalitaEliminaVbsNE() {

		List<FiltroInfo> listaFiltriInfo = new ArrayList<FiltroInfo>();
		FiltroInfo filtroInfo;

		filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_CALCOLO_ELENCO_INE_ELIMINA_VBS_NE,
				"zallavo.IDSV.studi2016.test5000.filtri.FiltroModificaElencoIndicatoriNormalitaEliminaVbsNE");
		listaFiltriInfo.add(filtroInfo);

		return listaFiltriInfo;
	}
	
	/**
	 * Five entries: FILTRO_AZZERA_CAMPI_CRISI first, then four types sharing one long prefix and
	 * differing only in their last part: COERENZA, NORMALITA, PANNELLO_RICALCOLO and
	 * REFRESH_RICALCOLO. Each of those four maps to its own class in the esitovisuale package.
	 */
	public List<FiltroInfo> caricaFiltriInterattivo() {

		List<FiltroInfo> listaFiltriInfo = new ArrayList<FiltroInfo>();
		FiltroInfo filtroInfo;

		filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_AZZERA_CAMPI_CRISI,
				"zallavo.IDPC.studi2016.filtri.campicrisi.FiltroAzzeraCampiCrisi");
		listaFiltriInfo.add(filtroInfo);
		
		filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_RIMANENZE_FINALI_DURATA_DELLE_SCORTE_COERENZA,
				"zallavo.IDPC.studi2016.filtri.esitovisuale.FiltroEsitoCtrlCorreggiPannelloCoerenza");
		listaFiltriInfo.add(filtroInfo);
		
		filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_RIMANENZE_FINALI_DURATA_DELLE_SCORTE_NORMALITA,
				"zallavo.IDPC.studi2016.filtri.esitovisuale.FiltroEsitoCtrlCorreggiPannelloNormalita");
		listaFiltriInfo.add(filtroInfo);
		
		filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_RIMANENZE_FINALI_DURATA_DELLE_SCORTE_PANNELLO_RICALCOLO,
				"zallavo.IDPC.studi2016.filtri.esitovisuale.FiltroEsitoCtrlCorreggiPannelloRicalcolo");
		listaFiltriInfo.add(filtroInfo);
		
		filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_RIMANENZE_FINALI_DURATA_DELLE_SCORTE_REFRESH_RICALCOLO,
				"zallavo.IDPC.studi2016.filtri.esitovisuale.FiltroEsitoCtrlCorreggiRefreshRicalcolo");
		listaFiltriInfo.add(filtroInfo);

		return listaFiltriInfo;
	}

}
