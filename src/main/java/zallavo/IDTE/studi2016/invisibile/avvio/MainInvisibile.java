/*
 * Starts the Invisibile command-line program: main creates an instance and hands the arguments to
 * the inherited avvia, and this class supplies the overridden startup hooks. Those hooks validate
 * the arguments, set the application name and general properties, check the required directories
 * and files, load resource properties, and register calculation filters in ApplicationContext. The
 * last hook passes the same arguments to InvisibileCtrl.main, which does the actual processing. A
 * failed check either throws an IllegalArgomentiAvvioException carrying a KO outcome and the usage
 * text, or ends the JVM.
 */
package zallavo.IDTE.studi2016.invisibile.avvio;

import zallavo.IDTE.studi2016.avvio.EsitiControlliAvvio;
import zallavo.IDTE.studi2016.avvio.EsitoControlliAvvioBean;
import zallavo.IDTE.studi2016.avvio.IllegalArgomentiAvvioException;
import zallavo.IDTE.studi2016.avvio.MainTemplate;
import zallavo.IDTE.studi2016.filtri.ManagerFiltri;
import zallavo.IDTE.studi2016.invisibile.controller.InvisibileCtrl;
import zallavo.IDTE.studi2016.libreria.common.ApplicationContext;
import zallavo.IDTE.studi2016.libreria.gerico.Applicazioni;
import zallavo.IDTE.studi2016.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2016.libreria.gerico.filtri.CaricamentoFiltriException;
import zallavo.IDTE.studi2016.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2016.libreria.io.SettaggiSviluppo;
import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.libreria.risorse.CaricaRisorseException;
import zallavo.IDTE.studi2016.libreria.risorse.CaricatoreRisorseProperty;
import zallavo.IDTE.studi2016.libreria.risorse.controlli.CaricaRisorseControlli;
import zallavo.IDTE.studi2016.modelEntity.PosizioneSet;
import zallavo.IDTE.studi2016.modelEntity.SistemaSet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Classe di avvio dell'applicativo Invisibile
 */
public class MainInvisibile extends MainTemplate {

	public static void main(String[] args) {
		new MainInvisibile().avvia(args);
	}

	/*
	 * (non-Javadoc)
	 * @see zallavo.IDTE.studi2016.avvio.MainTemplate#controllaArgs(java.lang.String[])
	 */
	@Override
	public void controllaArgs(String[] args) throws IllegalArgomentiAvvioException {
		// Options are compared with equalsIgnoreCase, so "-ELABORA" is accepted as well.
		final String elabora    = "-elabora";
		final String memorizza  = "-memorizza";
		String istruzioni = "Uso: gerinv -opzioni archivio\n\n" +
       	 "dove le opzioni possibili sono:\n" +
       	 "    -elabora      elabora le posizioni dell'archivio indicato\n" +
       	 "    -memorizza    memorizza le posizioni su base informativa locale\n\n" +
       	 "per archivio si intende il percorso completo del file da processare";  
		 
		boolean isElabora = false;
		boolean isMemorizza = false;
		EsitoControlliAvvioBean esitoControlliAvvio;
		
		// At least two tokens are required, an option and the archive, so a lone path such as
		// "/dati/arch.dat" is rejected here.
		if(args.length<2){
       	 esitoControlliAvvio = new EsitoControlliAvvioBean(EsitiControlliAvvio.KO, 
       			 "Sintassi non valida." + GericoConstants.LINE_SEPARATOR + istruzioni);
       	 throw new IllegalArgomentiAvvioException(esitoControlliAvvio);
		}
		 // L'archivio e' l'ultimo argomento
		String archivio = args[args.length - 1];
		 //...controllo che il nome dell'archivio non inizi con "-" perché se ho scritto
		//"gerinv -elabora" l'archivio cercato si chiamerebbe "-elabora"
		 
		 if(archivio.charAt(0) =='-'){
			 // A last token that starts with '-' means the archive was left out, e.g. "gerinv
			 // -elabora -memorizza".
			 esitoControlliAvvio = new EsitoControlliAvvioBean(EsitiControlliAvvio.KO, 
	       			 "Archivio mancante." + GericoConstants.LINE_SEPARATOR + istruzioni);
			 throw new IllegalArgomentiAvvioException(esitoControlliAvvio);
		 } 
		 //...controllo che il nome dell'archivio contenga il percorso
		 if( archivio.lastIndexOf(File.separator) == -1){
			 // The path must contain the platform File.separator, so a bare name like "arch.dat"
			 // is rejected even if it exists in the working directory.
			 esitoControlliAvvio = new EsitoControlliAvvioBean(EsitiControlliAvvio.KO, 
	       			 "Inserire il percorso completo del file." + GericoConstants.LINE_SEPARATOR + istruzioni);
			 throw new IllegalArgomentiAvvioException(esitoControlliAvvio);
		 } 
		 //...controllo che l'archivio esista
		 if( !(new File(archivio).exists() ) ){
			 // Only existence is checked here, so a directory path also passes this step.
			 esitoControlliAvvio = new EsitoControlliAvvioBean(EsitiControlliAvvio.KO, 
	       			 "Il file di archivio e' inesistente." + GericoConstants.LINE_SEPARATOR + istruzioni);
			 throw new IllegalArgomentiAvvioException(esitoControlliAvvio);
		 }
		 
		 // Elenco gli altri parametri
		 for(int i=1, j=args.length - 1; i<j; i++){
			 // Every token between the first and the last must be one of the two options;
			 // repeating an option just sets its flag again.
			 String parametro = args[i];
			 if(parametro.equalsIgnoreCase(elabora))
			 	isElabora = true;
			 else if(parametro.equalsIgnoreCase(memorizza))
			 	isMemorizza = true;
		 	else{
				 // The message names the offending token before the usage text.
				 esitoControlliAvvio = new EsitoControlliAvvioBean(EsitiControlliAvvio.KO, 
		       			 parametro + ": opzione non valida."  + GericoConstants.LINE_SEPARATOR + istruzioni);
				 throw new IllegalArgomentiAvvioException(esitoControlliAvvio);
			 }
				 
		 }
		 
		 // At least one of the two flags must be set; this error carries only the usage text after
		 // a line separator.
		 if (!isElabora && !isMemorizza) {
			 esitoControlliAvvio = new EsitoControlliAvvioBean(EsitiControlliAvvio.KO, 
		       			 "" + GericoConstants.LINE_SEPARATOR + istruzioni);
			 throw new IllegalArgomentiAvvioException(esitoControlliAvvio);
		 }
	}

	/* (non-Javadoc)
	 * @see zallavo.IDTE.studi2016.avvio.MainTemplate#initNomeApplicazione(java.lang.String[])
	 */
	@Override
	public void initNomeApplicazione(String[] args) {
		// The name is always GERICO, whatever the arguments are.
		ApplicationContext.setNomeApplicazione(Applicazioni.GERICO);		
	}

	/* (non-Javadoc)
	 * @see zallavo.IDTE.studi2016.avvio.MainTemplate#initApplicazione(java.lang.String[])
	 */
	@Override
	public void initApplicazione(String[] args) {
		// Imposto le proprieta' generali
		ApplicationContext.impostaProprietaGenerali();
		// The instance is not kept, so only the constructor's effects matter.
		new SystemPath();		
	}

	/* (non-Javadoc)
	 * @see zallavo.IDTE.studi2016.avvio.MainTemplate#verificaRisorseBase(java.lang.String[])
	 */
	@Override
	public void verificaRisorseBase(String[] args) {
		// The SystemPath constants for these four directories and one file are passed to
		// controlloDatiSistema as the minimum system data.
		String[] dirsNecessarie = {
				SystemPath.GERICO_ARCHIVI,
				SystemPath.GERICO_STAMPE,
				SystemPath.GERICO_ARCHIVI_PER_UNICO,
				SystemPath.GERICO_SISTEMA};
		String[] filesNecessari = {
				SystemPath.FILE_STUDI
		};
		
		// Controllo la presenza dei dati di sistema necessari
		SistemaSet sistemaSet = new SistemaSet();

		if(!sistemaSet.controlloDatiSistema(dirsNecessarie, filesNecessari)){
			System.out.println("Errore nella gestione del file system.");
			// Exits with status 0 even though this is an error, so the later startup hooks never
			// run.
			System.exit(0);
		}
	}

	/* (non-Javadoc)
	 * @see zallavo.IDTE.studi2016.avvio.MainTemplate#loadRisorseBase(java.lang.String[])
	 */
	@Override
	public void loadRisorseBase(String[] args) throws CaricaRisorseException {
		// Created for its constructor's effects only, because the instance is discarded.
		new PosizioneSet();
		
		// The list holds a single loader. Loaders run in insertion order, and a
		// CaricaRisorseException from one stops the rest and propagates to the caller.
		List<CaricatoreRisorseProperty> listaCaricatori = new ArrayList<>();
		listaCaricatori.add(new CaricaRisorseControlli());
		
		for(CaricatoreRisorseProperty caricatoreRisorseProperty : listaCaricatori){
			caricatoreRisorseProperty.caricaRisorse();
		}
		
	}

	/* (non-Javadoc)
	 * @see zallavo.IDTE.studi2016.avvio.MainTemplate#caricaFiltri(java.lang.String[])
	 */
	@Override
	public void caricaFiltri(String[] args) throws CaricamentoFiltriException {
		
		ManagerFiltri managerFiltri = new ManagerFiltri();
		
		List<ManagerFiltri.FiltroInfo> listaFiltriInfo = new ArrayList<>();
		
		// Se gestisco le crisi di calcolo, aggiungo alla lista i filtri relativi
		if(SettaggiSviluppo.getEsito(GericoConstants.VERIFICA_CRISI)){
			// The second test below is the negation of this one, so only one of the two filter
			// groups is collected for a given setting.
			List<ManagerFiltri.FiltroInfo> listaFiltriInfoCalcolo = managerFiltri.caricaFiltriCrisiCalcolo();
			listaFiltriInfo.addAll(listaFiltriInfoCalcolo);
		}
		
		// Se NON gestisco le crisi di calcolo, aggiungo alla lista i filtri relativi
		if(!SettaggiSviluppo.getEsito(GericoConstants.VERIFICA_CRISI)){
			List<ManagerFiltri.FiltroInfo> listaAltriFiltriCalcolo = managerFiltri.caricaFiltriModificaElencoNormalitaEliminaVbsNE();
			listaFiltriInfo.addAll(listaAltriFiltriCalcolo);
		}
		
		// Each filter is instantiated from its class name and registered in ApplicationContext
		// under its own tipologia, in list order.
		for(ManagerFiltri.FiltroInfo filtroInfo : listaFiltriInfo){
			// Creo l'istanza del filtro
	        Filtro filtro = managerFiltri.creaIstanzaFiltro(filtroInfo.getClassName());
	        
	        // Aggiungo il filtro all'application context corrispondente alla relativa tipologia
	        ApplicationContext.addFiltro(filtroInfo.getTipologia(), filtro);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see zallavo.IDTE.studi2016.avvio.MainTemplate#avviaApplicazione(java.lang.String[])
	 */
	@Override
	public void avviaApplicazione(String[] args) {

		// Receives the full original argument array, so the archive must still be the last
		// element.
		InvisibileCtrl.main(args);
	}

}
