package zallavo.IDTE.studi2016.invisibile.controller;

import zallavo.IDTE.studi2016.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2016.libreria.io.MyFile;
import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.libreria.lang.MyString;
import zallavo.IDTE.studi2016.modelEntity.MacchinaSet;
import zallavo.IDTE.studi2016.modelSession.Fornitura;
import zallavo.IDTE.studi2016.modelSession.StatoElaborazione;

import java.io.File;
import java.io.PrintStream;
import java.util.Observable;
import java.util.Observer;

public class InvisibileCtrl implements Observer, GericoConstants{

	private boolean elabora;
	private String fileFornitura;
	private boolean inizioElab = false;
	private MacchinaSet macchinaSet;
	private boolean memorizza;
	private static long percentualeAvanzamento = 0;
	private volatile StatoElaborazione statoElab;
	private boolean multitasking = false;
	/**
	 * Classe Barrette è stata inserita per visualizzare le barrette di progeressione dell'avanzamento
	 */
	class Barrette extends Thread{
		@Override
		public synchronized void run() {
			// Visualizzazione barrette di progressione
			while(inizio){
				try{
					p.print(new char[]{perc[j], '\b'});
					j++;
					Thread.sleep(300);
					p.print(new char[]{perc[j], '\b'});
					j++;
					Thread.sleep(300);
					p.print(new char[]{perc[j], '\b'});
					j++;
					Thread.sleep(300);
					p.print(new char[]{perc[j], '\b'});
					j++;
					Thread.sleep(300);
					p.print(new char[]{perc[j], '\b'});
					j=0;
					Thread.sleep(300);
				}
				catch(InterruptedException e){
					e.printStackTrace();
				}
			}
		}
		
		public void percentuale(int i){
			char[] appoggio;
			String appoggio2 = ""+i;
			appoggio = appoggio2.toCharArray();
			appoggio = new char[]{};
			System.out.print(appoggio);
			String appogl = ""+i;
			char[]app = appogl.toCharArray();
			if(app.length>2){
				appoggio=null;
				appoggio=new char[]{};
			}else if(app.length>1){
				appoggio=null;
				appoggio=new char[]{};
			}else{
				appoggio=new char[]{'\b', ' '};
				appoggio[1]=app[0];
			}

			System.out.print(appoggio);
		}
	}
	boolean inizio=true;
	PrintStream p = System.out;
	private char[] perc = 	new char[]{'|', '/', '-', '\\', '|'};
	int j=0;
	Barrette barrette = null;

	public InvisibileCtrl(String Fornitura, boolean aggiornamento,	boolean memorizza2, boolean multitasking) {
		init(Fornitura,aggiornamento,memorizza2,multitasking);
		System.exit(0);
	}

	public InvisibileCtrl() {

	}

	private void init(String Fornitura,boolean aggiornamento,
			boolean memorizza2, boolean multitasking){

		fileFornitura=Fornitura;
		elabora=aggiornamento;
		memorizza=memorizza2;
		this.multitasking = multitasking;
		
		acquisizione();
		
	}
	
	private void acquisizione(){

		//Creo il gestore dello stato della macchina
		macchinaSet=new MacchinaSet();

		//Creo l'oggetto in cui memorizzare lo stato dell'elaborazione
		statoElab=new StatoElaborazione(1);
		//Creo l'oggetto fornitura
		Fornitura fornitura = new Fornitura(statoElab, fileFornitura, elabora, memorizza, multitasking);
		//Aggiungo questa classe all'oggetto Fornitura come observer
		fornitura.addObserver(this);

		if(!controllaFileFornitura()){
			macchinaSet.chiudiOperazione();
			return;
		}
		System.out.println("Verifica della fornitura in corso");

		//Lancio le barrette di avanzamento
		barrette=new Barrette();
		barrette.start();
		
		//Finchè non ho finito
		boolean isRunning = true;
		while(isRunning){
			//if stato 2 = fine ok oppure stato 4 = fine ko
			if(statoElab.getStato()==2 || statoElab.getStato()==4){
				isRunning = false;
			//else lancio l'oggetto foritura
			}else{
				//se l'oggetto non è vivo, lo lancio
				if(!fornitura.isAlive())
					fornitura.start();
				Thread.yield();	
			}
		}
		
		//In caso di fine con errori segnalo l'interruzione
		if(statoElab.getStato()==4){
			//lo impongo a false e fermo le barrette di avanzamento
			inizio=false;
			
			if(!fornitura.getMessaggiErrore().isEmpty()){
				System.out.println("");
				System.out.println("Attenzione! L'elaborazione e' stata interrotta. Controllare il file esito " +
						SystemPath.FILE_ESITO);
				macchinaSet.chiudiOperazione();
				return;
			}
		}

		
		//visualizzo i posizioni presenti in archivio e posizioni elaborate/memorizzate
		if(statoElab.getStato()==2){
			
			//lo impongo a false e fermo le barrette di avanzamento
			inizio=false;
			
			
			if(!fornitura.getElaboraRecord().getConsuntivoStudi().isEmpty()){

				//prima informo sul numero degli studi presenti in archivio
				System.out.println();
				System.out.println("Posizioni presenti in archivio: " + 
						fornitura.getElaboraRecord().
						contaStudi());
				//se mi trovo in fase di elaborazione informo su quanti studi sono stati elaborati e quanti di questi
				//sono risultati congrui
				if(elabora){

							//conteggio dei record presenti nella fornitura meno
							//i record non elaborati:
							//questo conteggio restituisce i record effettivamente elaborati
					int studiElab = fornitura.getElaboraRecord().contaStudi()
							- fornitura.getElaboraRecord().contaStudiNonElaborati();
					int studiCongrui = fornitura.getElaboraRecord().contaStudiCongrui();

							//informo a video sulla quantità di record elaborati e su quanti di questi
							//sono classificati come congrui dal programma
					System.out.println("Posizioni elaborate: " + studiElab);
					System.out.println("          congrue: " + studiCongrui);
					System.out.println("          non congrue: " + (studiElab - studiCongrui));
				}

						//se mi trovo in fase di memorizzazione informo su quanti studi sono stati memorizzati
				if(memorizza){
							//conteggio dei record presenti nella fornitura meno i record non memorizzati:
							//ottengo i record memorizzati
					int studiMemo = fornitura.getElaboraRecord().contaStudi() 
							- fornitura.getElaboraRecord().contaStudiNonMemorizzati();
							//informo a video sulla quantità di record memorizzati
					System.out.println("Posizioni memorizzate: " + studiMemo);
					System.out.println();
				}
				macchinaSet.chiudiOperazione();
			}else{
				System.out.println();
				System.out.println("Attenzione! Non e' stata individuata nessuna posizione da elaborare. Controllare il file "  +
						SystemPath.FILE_ESITO);
				/*
				 * Fine della fornitura
				 */
				macchinaSet.chiudiOperazione();

			}
		}else macchinaSet.chiudiOperazione();
	}

	

	

	private void aggiornaAvanzamento(int nuovaPerc, int stato){
		if(percentualeAvanzamento!=nuovaPerc){

			//al primo passaggio in fase di elaborazione (stato 5) azzero la percentuale di avanzamento
			//e segnalo a video l'inizio dell'elaborazione
			if(stato==5 && !inizioElab){
				percentualeAvanzamento=0;
				System.out.println();
				System.out.println("Elaborazione della fornitura in corso");
				inizioElab = true;
			}
			/*
			 * Valuto la percentuale nuova per sapere di quanto mi sono mosso e quindi generare un output opportuno
			 */
			for(int i=0;i<nuovaPerc - percentualeAvanzamento;i++){
				barrette.percentuale(nuovaPerc);
			}
			percentualeAvanzamento = nuovaPerc;

		}
	}

	private boolean controllaFileFornitura(){
		File fileTemp = new File(fileFornitura);
		if(!fileTemp.exists()){
			System.out.println("Il file digitato e' inesistente");
			return false;
		}
		if(fileTemp.isDirectory()){
			System.out.println("Il file digitato e' inesistente");
			return false;
		}
		return true;
	}

	public static void main(String[] args) {

		final String elabora    = "-elabora";
		final String memorizza  = "-memorizza";
		boolean isElabora = false;
		boolean isMemorizza = false;
		boolean isMultiTasking = false;

		for(int i=1, j=args.length - 1; i<j; i++){
			String parametro = args[i];
			if(parametro.equalsIgnoreCase(elabora))
				isElabora = true;
			else if(parametro.equalsIgnoreCase(memorizza))
				isMemorizza = true;
		}
		String archivio = args [args.length-1];


		String nomeArchiv = MyFile.getNameLessExtension(new File(archivio));
		boolean isFineNumerica = nomeArchiv.length() > 1 && MyString.isDigit(
				nomeArchiv.substring(nomeArchiv.length() - 2));

		if((isElabora && !isMemorizza) && isFineNumerica){
			isMultiTasking = true;
		}else{
			MacchinaSet macchinaSet1 = new MacchinaSet();
			if(!macchinaSet1.operazioneFileMacchine(3, null)){
					System.out.println("Sono in corso operazioni bloccanti" +
							" presso un'altra postazione. Impossibile eseguire" +
							" l'operazione");
					return;
			}
			macchinaSet1.registraUtente(3, null);
		}

		new InvisibileCtrl(archivio, isElabora , isMemorizza, isMultiTasking);


	}

	/**questo metodo valuta lo stato dell'elaborazione attraverso l'oggetto StatoElaborazione
	 * Nel momento in cui lo stato cambia, queste variabili vengono aggiornate in automatico
	 * 
	 */
	@Override
	public void update(Observable o, Object arg) {
		int nuovaPercentuale = (int) statoElab.getPercAvanzamento();
		int stato = statoElab.getStato();
		aggiornaAvanzamento(nuovaPercentuale, stato);
	}

}
