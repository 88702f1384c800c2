/*
 * Builds the two numeric input vectors that a model reads for one position held in a Hashtable.
 * getAD assembles 24 values from position fields, a day-share factor and merchandise-code sums.
 * getRegressione assembles 11 cost, labour and revenue values, several of them split by
 * territorial cluster and by each share of the day total TotGiorni. TotGiorni is the B00401 sum
 * over local units plus B10101 and B10201, and every division by it is guarded by TotGiorni > 0.
 * The remaining overrides return fixed strategy objects and the progressives of the regression
 * variables to scorporate.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.AggiCalcolabiliSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.MetodologiaScorporaValoriNoApprox;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.SalvaCampiAggiSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.CoefficienteScorporoSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.ALTS_CAN_OMAG_LIB_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.TOTSER_CAN_OMAG_LIB;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM03C extends Calcolo
{
	
	/**
	 * Assigned anew on each getAD call from sommaVarCode("WM03C") and read only there by the
	 * sommaSetMerc calls, so it is null until getAD has run once.
	 */
	Hashtable settMercHT;
	
	public CalcoloWM03C(Hashtable posizione) throws Exception 
	{
		super(posizione);
	}

	/**
	 * Reads every input through getDoubleValue or sommaSetMerc, derives three extra values, and
	 * returns a new Vector on each call.
	 */
	@Override
	public Vector<Double> getAD() throws Exception 
	{
		Vector<Double> variabiliAD = new Vector<Double>();
		
		double D00601 = getDoubleValue("D00601"); 
		double D00701 = getDoubleValue("D00701");
		// colonna 'D0000801' non utilizzata nei modelli
		double D00901 = getDoubleValue("D00901"); 
		double D01101 = getDoubleValue("D01101"); 
		double D01201 = getDoubleValue("D01201");
		double D01301 = getDoubleValue("D01301"); 
		double D01401 = getDoubleValue("D01401"); 
		double D01501 = getDoubleValue("D01501");
		double D01601 = getDoubleValue("D01601");
		double D01701 = getDoubleValue("D01701");
		double D01801 = getDoubleValue("D01801");
		
		
		double B10101 = getDoubleValue("B10101");  
		double B10201 = getDoubleValue("B10201");  

		// The share of itinerant days over all days. Example: B10101 = 20, B10201 = 10 and a
		// B00401 sum of 170 give 30 / 200 = 0.15. When there are no itinerant days, the guard
		// returns 0 without dividing, so a zero total never produces NaN.
		double FATTORE_GIORNI_ITINERANTE = (B10101 + B10201) > 0 ? (B10101 + B10201) / (getSommaUnitaLocali("B00401") + B10101 + B10201) : 0;
		
		settMercHT = sommaVarCode("WM03C");
		
		// Each group value is one sommaSetMerc call over settMercHT with a lower and an upper code
		// bound, here 201 and 205.
		double GRUPPO11 = sommaSetMerc(settMercHT, 201, 205);
		double GRUPPO12 = sommaSetMerc(settMercHT, 221, 228);
		double GRUPPO13 = sommaSetMerc(settMercHT, 241, 243);
		double GRUPPO14 = sommaSetMerc(settMercHT, 261, 265);
		double GRUPPO15 = sommaSetMerc(settMercHT, 281, 285);
		double GRUPPO16 = sommaSetMerc(settMercHT, 301, 307);
		double GRUPPO17 = sommaSetMerc(settMercHT, 321, 324);
		double GRUPPO6 = sommaSetMerc(settMercHT, 101, 111);
		double GRUPPO7 = sommaSetMerc(settMercHT, 124, 126);
		// GRUPPO9 adds two calls, the second with equal bounds 170 and 170, so it covers one more
		// code on top of 161 to 168.
		double GRUPPO9 = sommaSetMerc(settMercHT,161, 168) + sommaSetMerc(settMercHT, 170, 170);
		// Takes D01801 as a percentage of the 344 sum. For example, a sum of 40 with D01801 = 25
		// gives 40 * 25 / 100 = 10.
		double MERCE_W_SOUVENIR_P = sommaSetMerc(settMercHT, 344, 344) * D01801 / 100d;
		double D04501 = getDoubleValue("D04501");
		double D04601 = getDoubleValue("D04601");
		// A 0/1 flag that is 1 when either D04501 or D04601 equals exactly 1.
		double QCD_W_UBICA_SN = (D04501 == 1 || D04601 == 1) ? 1 : 0;
		
		
		// The vector carries no names, so each value is known only by its position, and the order
		// of these add calls must stay as it is.
		variabiliAD.add(D00601);
		variabiliAD.add(D00701);
		variabiliAD.add(D00901);
		variabiliAD.add(D01101);
		variabiliAD.add(D01201);
		variabiliAD.add(D01301);
		variabiliAD.add(D01401);
		variabiliAD.add(D01501);
		variabiliAD.add(D01601);
		variabiliAD.add(D01701);
		variabiliAD.add(D01801);
		variabiliAD.add(FATTORE_GIORNI_ITINERANTE);
		variabiliAD.add(GRUPPO11);
		variabiliAD.add(GRUPPO12);
		variabiliAD.add(GRUPPO13);
		variabiliAD.add(GRUPPO14);
		variabiliAD.add(GRUPPO15);
		variabiliAD.add(GRUPPO16);
		variabiliAD.add(GRUPPO17);
		variabiliAD.add(GRUPPO6);
		variabiliAD.add(GRUPPO7);
		variabiliAD.add(GRUPPO9);
		variabiliAD.add(MERCE_W_SOUVENIR_P);
		variabiliAD.add(QCD_W_UBICA_SN);
		
		return variabiliAD;
	}

	/**
	 * Derives the 11 regression values and, as a side effect, writes the three territorial cluster
	 * values into the model through setValueInGericoModel and addTerr.
	 */
	@Override
	public Vector<Double> getRegressione() throws Exception 
	{
		Vector<Double> variabiliReg = new Vector<Double>();
		// colonna 'D0000802' non utilizzata nei modelli 
		double B10101 = getDoubleValue("B10101");
		double B10201 = getDoubleValue("B10201");
		double D04801 = getDoubleValue("D04801");
		
		
		// Costi di produzione
		
		// prelevo le colonne di costo già valorizzate e le sommo
		ALTS_CAN_OMAG_LIB_DIP altsCanOmagLib = new ALTS_CAN_OMAG_LIB_DIP(posizione);
		double ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLib.getALTS_CAN_OMAG_LIB_DIP_EURO();
		CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
		double CE_SERVIZI_EURO =  ceServizi.getCE_SERVIZI_EURO_2();
		CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
		double CE_SPS_DIP_EURO = ce_SPS_DIP.getCE_SPS_DIP_EURO(true);
		
		// The sum of the three cost components, each taken from its own elementicontabili object
		// built on the same posizione.
		double AL_COSTI_SPS_EURO = ALTS_CAN_OMAG_LIB_EURO + CE_SERVIZI_EURO + CE_SPS_DIP_EURO;
		
		CVPROD cvProd = new CVPROD(posizione);
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();	
		
		//Modifica per il caso in cui I dati su CVPROD siano da omogeneizzare
	 //Se il codice provenienza di KNNUCV è '-1'(Omogeneizza in maniera forzata), i dati su KNMACV sono validi
	 //Altrimenti i dati da confrontare sono quelli su KNNUCV
		
		if(posizione.get("KNNUCV") != null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")) 
		{
			// KNNUCV equals "-1", so the KNMACV value is added on top of the CVPROD figure.
			CVPROD_POS_EURO += getDoubleValue("KNMACV");
		}
		else {
			// In every other case, including a null KNNUCV, the CVPROD figure is discarded and
			// replaced by the KNNUCV value.
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		}
		
		// Uses CVPROD_POS_EURO after the KNNUCV adjustment above, so that adjustment must come
		// first.
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO; 
		
		TOTSER_CAN_OMAG_LIB totser_CAN_OMAG_LIB = new TOTSER_CAN_OMAG_LIB(posizione);
		double TOTSER_CAN_OMAG_LIB_EURO = totser_CAN_OMAG_LIB.getTOTSER_CAN_OMAG_LIB();
		
		// The common denominator for every day share below. It uses the same terms as the
		// denominator of FATTORE_GIORNI_ITINERANTE in getAD.
		double TotGiorni = getSommaUnitaLocali("B00401") + B10101 + B10201;
		
		
		// Each cluster value is read, stored in the model under its key and registered with
		// addTerr. TERSPEC and TERSPEC2 then select the provincial and regional shares below.
		double TERGEN = getClusterAnagrafico(SystemPath.FILE_COMTR, "comunale"); 
		setValueInGericoModel("KTGENE", TERGEN);
		addTerr(getModel("KTGENE"));
		double TERSPEC = getClusterAnagrafico(SystemPath.FILE_SM21TER, "provinciale");
		setValueInGericoModel("KTS001", TERSPEC);
		addTerr(getModel("KTS001"));
		double TERSPEC2 = getClusterAnagrafico(SystemPath.FILE_COMREG, "regionale");
		setValueInGericoModel("KTS002", TERSPEC2);
		addTerr(getModel("KTS002"));
		
		// Accumulators for the cluster-split amount. They stay 0 when TotGiorni is 0.
		double cvComunale = 0;
		double cvProvinciale = 0;
		double cvRegionale = 0;
		double cvAnagrafica = 0;
		
		
		// calcolo di CVP_CC14
		if (TotGiorni > 0)
		{
			// campo riga 1 del foglio piano sovrapposizioni 13/14
			if (D04801 == 0 || D04801 == 1) 
			{
				cvAnagrafica = getClusterAnagrafico(SystemPath.FILE_COMTR, "comunale");
				// Only for D04801 of 0 or 1 in a comunale cluster equal to 1 or 4 do the itinerant
				// days count toward the comunale share.
				if (cvAnagrafica == 1 || cvAnagrafica == 4) 
				{
					cvComunale = (B10101 + B10201)/TotGiorni;
				} 
			}
			
			// Adds the B00401 days of the units matched by getSommaUnitaLocaliTerritoriale with
			// arguments 1 and 4, as a fraction of TotGiorni. The combined fraction is then scaled
			// to euros.
			cvComunale += getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B00401", 1, 4)/TotGiorni;
			cvComunale *= CVPROD_POS_EURO;
			
			// Example: D04801 = 2, TERSPEC = 4, 30 itinerant days, TotGiorni = 200 and
			// CVPROD_POS_EURO = 10000 give 10000 * 0.15 = 1500. The D04801 tests make the
			// comunale, provincial and regional itinerant shares exclusive.
			if ((TERSPEC == 1 || TERSPEC == 4) && D04801 == 2)
			{
				cvProvinciale = CVPROD_POS_EURO * ((B10101 + B10201)/TotGiorni);
			}
			
			if ((TERSPEC2 == 1 || TERSPEC2 == 4) && D04801 >= 3)
			{
				cvRegionale = CVPROD_POS_EURO * ((B10101 + B10201)/TotGiorni);
			}
		}
		
		
		// When TotGiorni is 0, all three parts are 0, so CVP_CC14 is 0.
		double CVP_CC14 = cvComunale + cvProvinciale + cvRegionale;
		
		
		double coeffMedioReddito = 0;
		
		double prodottoComunale = 0;
		double differenzialeComunale = 0;
		double differenzialeProvinciale = 0;
		double differenzialeRegionale = 0;
		
		if (TotGiorni > 0)
		{
			// Sums the comunale differential products over the B00401 fields, then divides by
			// TotGiorni to get a day-weighted average.
			prodottoComunale +=  getProdottoDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_COMUNALE_REDDITO, 
					"B00101", new String[] {"B00101"}, "B00401"); 
			prodottoComunale /= TotGiorni;
			
			// One itinerant differential is added according to D04801: comunale for 0 or 1,
			// provincial for 2, and regional for 3 or 4. Any other value adds none.
			if (D04801 == 0 || D04801 == 1)
			{
				differenzialeComunale += getDifferenziale(SystemPath.FILE_DIFFERENZIALI_COMUNALE_REDDITO,"CodiceCatastale") * (B10101 + B10201) 
						/ TotGiorni;
			}
			
			if (D04801 == 2)
			{
				differenzialeProvinciale += getDifferenzialeProvinciale(
						SystemPath.FILE_DIFFERENZIALI_PROVINCIALE_REDDITO, "CodiceCatastale", false) * (B10101 + B10201) 
						/ TotGiorni;
			}
			
			if (D04801 == 3 || D04801 == 4)
			{

				differenzialeRegionale += getDifferenzialeRegionale(SystemPath.FILE_DIFFERENZIALI_REGIONALE_REDDITO, "CodiceCatastale") * (B10101 + B10201) 
						/ TotGiorni;
			}
		}
		
		// Rounded by CalcoliUtili.roundSas8 with precision argument 4, after all four parts are
		// summed.
		coeffMedioReddito = CalcoliUtili.roundSas8(prodottoComunale + differenzialeComunale 
				+ differenzialeProvinciale + differenzialeRegionale, 4);
		
		// pond weights SOCI_COL_N here and both VBS transforms below.
		double pond = getPonderazioneMesi();
		
	
		// SOCI_COL_N ponderato con il coefficiente dei mesi di attività
		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
		double SOCI_COL_N = numeroAddettiA12.getSOCI_COL_N(pond);
		
		// Example: SOCI_COL_N = 2 and coeffMedioReddito = 1.05 give 2.1.
		double SOCI_COL_REDD = SOCI_COL_N * coeffMedioReddito;
		
		// calcolo di TOT_COSTI_CC14
		cvComunale = 0;
		// The accumulators are reset because cvComunale is built with += below. Otherwise the
		// CVP_CC14 amounts would carry into TOT_COSTI_CC14.
		cvProvinciale = 0;
		cvRegionale = 0;
		cvAnagrafica = 0;
		
		if (TotGiorni > 0)
		{
			if (D04801 == 0 || D04801 == 1) 
			{
				// campo riga 1 del foglio piano sovrapposizioni 13/14
				cvAnagrafica = getClusterAnagrafico(SystemPath.FILE_COMTR, "comunale");
				if (cvAnagrafica == 1 || cvAnagrafica == 4) 
				{
					cvComunale = (B10101 + B10201)/TotGiorni;
				} 
			}
				
			cvComunale += getSommaUnitaLocaliTerritoriale(SystemPath.FILE_COMTR, "B00401", 1, 4)/TotGiorni;
			// The same day-share split as CVP_CC14, applied to TOT_COSTI instead of
			// CVPROD_POS_EURO.
			cvComunale *= TOT_COSTI;
				
			if ((TERSPEC == 1 || TERSPEC == 4) && D04801 == 2)
			{
				cvProvinciale = TOT_COSTI * ((B10101 + B10201)/TotGiorni);
			}
				
			if ((TERSPEC2 == 1 || TERSPEC2 == 4) && D04801 >= 3)
			{
				cvRegionale = TOT_COSTI * ((B10101 + B10201)/TotGiorni);
			}
		}
			
			
		double TOT_COSTI_CC14 = cvComunale + cvProvinciale + cvRegionale;
		
		VBS vbs = new VBS(posizione);
		double VBS_EURO = vbs.getVBS_EURO();
		// Example: VBS_EURO = 100000 and pond = 1 give 100000^0.2 = 10.
		double VBS_02_POND_EURO = Math.pow(VBS_EURO, 0.2) * pond;
		// Adding 10 gives log10(10) = 1 when VBS_EURO is 0. VBS_EURO = 100000 gives about 5.00004.
		double VBS_LOG = Math.log10(VBS_EURO + 10) * pond;
		
		// As in getAD, the output is positional, so this add order defines which value each index
		// holds.
		variabiliReg.add(AL_COSTI_SPS_EURO);
		variabiliReg.add(CE_SPS_DIP_EURO);
		variabiliReg.add(CVPROD_POS_EURO);
		variabiliReg.add(CVP_CC14);
		variabiliReg.add(SOCI_COL_N);
		variabiliReg.add(SOCI_COL_REDD);
		variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
		variabiliReg.add(TOT_COSTI);
		variabiliReg.add(TOT_COSTI_CC14);
		variabiliReg.add(VBS_02_POND_EURO);
		variabiliReg.add(VBS_LOG);
		
		return variabiliReg;
	}

	@Override
	public String[] getDescrizioniGruppiOmogenei() 
	{
		// Returns a new array of 17 labels on each call, so a caller that edits it does not affect
		// later calls.
		return new String[] {
				"Ambulanti con offerta prevalente di prodotti di igiene per la casa e per la persona e di erboristeria, che operano perlopiù a posteggio fisso",
				"Ambulanti che operano perlopiù a posteggio fisso",
				"Ambulanti con offerta prevalente di animali vivi, articoli ed accessori per animali",
				"Ambulanti con attività perlopiù itinerante",
				"Ambulanti con offerta prevalente di ferramenta, utensili e bricolage",
				"Ambulanti con offerta prevalente di bigiotteria, cosmesi di trattamento, orologeria, argenteria, che operano perlopiù a posteggio fisso",
				"Ambulanti con offerta prevalente di prodotti di igiene per la casa e per la persona e di erboristeria, con attività perlopiù itinerante",
				"Ambulanti con offerta prevalente di mobili e accessori d'arredo, che operano perlopiù a posteggio fisso",
				"Ambulanti con offerta prevalente di ricambi ed accessori auto/moto",
				"Ambulanti con offerta prevalente di elettrodomestici e casalinghi, con attività perlopiù itinerante",
				"Ambulanti con offerta prevalente di bigiotteria, cosmesi di trattamento, orologeria, argenteria, con attività perlopiù itinerante",
				"Ambulanti con offerta prevalente di libri, dischi e strumenti musicali",
				"Ambulanti con offerta prevalente di articoli di cartoleria e per ufficio",
				"Ambulanti con offerta prevalente di souvenir ed articoli turistici, ubicati perlopiù in prossimità di siti archeologici, monumenti o altri luoghi di interesse nazionale e/o di edifici religiosi meta di pellegrinaggio",
				"Ambulanti con offerta prevalente di elettrodomestici e casalinghi, che operano perlopiù a posteggio fisso",
				"Ambulanti con offerta prevalente di mobili e accessori d'arredo, con attività perlopiù itinerante",
				"Ambulanti con offerta prevalente di giochi, giocattoli e articoli per bambini"
				
		};
	}

	/**
	 * Questo oggetto concretizza la specifica del modulo che si occupa del calcolo 
	 * del discriminante, tramite la funzione discriminante di Fisher.
	 */
	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() 
	{	
		// Passes this instance so the module can read the data of this Calcolo.
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	/**
	 * Questo oggetto concretizza la specifica del modulo che si occupa del caricamento delle 
	 * matrici di regressione diretta per cluster.
	 */
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() 
	{
		// Passes this instance to the loader, tying the loaded matrices to this Calcolo.
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	/**
	 * Questo oggetto concretizza la specifica del modulo che si occupa del caricamento
	 * dei ventili per gli ambulanti.
	 */
	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() 
	{
		// The loader also receives this instance.
		return new CaricatoreVentiliDirettoConCrisi(this);
	}

	/**
	 * Il modulo che si occupa di salvare i campi aggi, secondo la specifica tecnica aggi 2013.
	 */
	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() 
	{
		// A new saver is created on each call, with no argument from this instance.
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	/**
	 * Questo oggetto concretizza la specifica per determinare quali aggi calcolare. In questo caso 
	 * ci si riferisce all'oggetto che concretizza la specifica tecnica aggi 2013.
	 */
	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili()
	{
		// A new object on each call, built without reference to this instance.
		return new AggiCalcolabiliSpecificaTecnicaAggi2013();
	}

	/**
	 * Questo oggetto concretizza il calcolo del coefficiente di scorporo secondo la specifica
	 * tecnica aggi 2013.
	 */
	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() 
	{
		// Unlike the saver and the aggi object, the coefficient object is given this instance.
		return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
	}

	/**
	 * Questo oggetto concretizza la metodologia di scorporo dei valori.
	 * In questo caso si usa un oggetto che non applica l'approssimazione all'unita.
	 */
	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() 
	{
		// A new instance on each call.
		return new MetodologiaScorporaValoriNoApprox();
	}

	/**
	 * Restituisce la tipologia dello scorporo effettuato: in questo caso lo scorporo
	 * riguarda solo la regressione.
	 */
	@Override
	protected TipologiaScorporo getTipologiaScorporo()
	{
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	/**
	 * Restituisce i progressivi delle variabili di regressione diretta che
	 * necessitano di scorporo.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() 
	{
		// Returns a fresh array holding the two progressives 5 and 6, so callers cannot alter the
		// values seen by later calls.
		return new int[] { 5, 6 };
	}
}
