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
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Calcolo per lavanderie (lavasecco)
 */

public class CalcoloWG67U extends Calcolo {
	
	/**
	 * Costruttore.
	 */
	public CalcoloWG67U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * calcola gli elementi per l'analisi discriminante
	 * @return le variabili utilizzate per l'analisi discriminante
	 * @throws Exception
	 */
	@Override
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
		
		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
		double ADD_N = numeroAddettiA12.getADD_N(this.getPonderazioneMesi(), this.isCodFisc());
		
		// ADD_LAVANOLO_P
		// Numero di addetti dedicati al servizio di noleggio/lavanolo di biancheria nella parte di periodo di osservazione.
		// Z00701 = Percentuale attivita' di noleggio e lavanolo di biancheria
		double Z00701 = this.getDoubleValue("Z00701");
		// Math.round returns a long and rounds halves up, so the result is a whole number stored
		// as a double. Example: ADD_N 3.5 with Z00701 40 gives 1.4, rounded to 1.
		double ADD_LAVANOLO_P = Math.round(ADD_N *Z00701/100);
		
		// ATTIVITA_LAVAGGIO_P
		// Consistenza della superficie dedicata al servizio di lavaggio a domicilio e di lavaggio a  mano e a secco - Parte di periodo
		// B00801 = Superficie coperta riservata all'attivita'
		double CUM_ATTIVITA_MQ = this.getSommaUnitaLocali("B00801");
		// Z00601 = Percentuale attivita' di lavaggio a domicilio e di lavaggio a mano e a secco
		double Z00601 = this.getDoubleValue("Z00601");
		double ATTIVITA_LAVAGGIO_P = Math.round(CUM_ATTIVITA_MQ*Z00601/100);
		
		// ATTIVITA_LAVANOLO_P
		// Consistenza della superficie dedicata al servizio di lavanolo di biancheria - Parte di periodo
		double ATTIVITA_LAVANOLO_P = Math.round(CUM_ATTIVITA_MQ*Z00701/100);
		
		// FL_SECC_SN
		// Flag lavanderia specializzata nel lavaggio a secco
		// D02801 = Volume d'affari ai prezzi di listino per singolo capo - Parte di periodo
		double D02801 = this.getDoubleValue("D02801");
		// E00101 = Numero di macchine per servizi di autolavaggio
		double E00101 = this.getDoubleValue("E00101");
		// E00301 = N. di lavatrici solvente
		double E00301 = this.getDoubleValue("E00301");
		// E00401 = N. di lavatrici acqua
		double E00401 = this.getDoubleValue("E00401");
		// All five conditions must hold for 1; any single failure gives 0.
		double FL_SECC_SN = ((getSommaCondizionataUnitaLocali("B01801","B00801") == 0) && (getSommaCondizionataUnitaLocali("B01901","B00801") > 0) && (D02801 > 0) && (E00101 == 0) && ((E00301+E00401) > 0))? 1 : 0;
		
		// FL_SELF_SN
		// Flag lavanderia self-service
		// E00201 = Macchine self-service
		double E00201 = this.getDoubleValue("E00201");
		// Z00101 = Altri servizi - Percentuale di lavaggio auto eseguiti con pulitura manuale, aspirazione e lavaggio di interni
		double Z00101 = this.getDoubleValue("Z00101");
		// Holds only if every unit compiled in B00801 is also compiled in B02001, so the two
		// counts match, with E00201 and Z00101 both positive. When no unit is compiled both counts
		// are zero and match.
		double FL_SELF_SN = ((this.getUnitaLocaliCompilateAnd(new String[] {"B02001","B00801"}) == this.getUnitaLocaliCompilate(new String[] {"B00801"})) && (E00201 > 0) && (Z00101 > 0)) ? 1 : 0;
		
		// MONOPREZZO_SN
		// Flag lavanderia monoprezzo
		boolean test = true;
		// The flag starts at 1 and the loop stops at the first unit with positive B00801 that
		// fails; with no such unit MONOPREZZO_SN stays 1. Units whose B00801 is not positive are
		// skipped.
		for (int i = 0; test && i < this.getNumeroQuadriMultipli(); i++) {
			if (this.getDoubleValueQuadroMultiplo("B00801",i) > 0) {
				// B02502 = Lunedi' Sottofascia 2 - In euro
				double B02502 = this.getDoubleValueQuadroMultiplo("B02502",i);
				// B02602 = Martedi' Sottofascia 2 - In euro
				double B02602 = this.getDoubleValueQuadroMultiplo("B02602",i);
				// B02702 = Mercoledi' Sottofascia 2 - In euro
				double B02702 = this.getDoubleValueQuadroMultiplo("B02702",i);
				// B02802 = Giovedi' Sottofascia 2 - In euro
				double B02802 = this.getDoubleValueQuadroMultiplo("B02802",i);
				// B02902 = Venerdi' Sottofascia 2 - In euro
				double B02902 = this.getDoubleValueQuadroMultiplo("B02902",i);
				// A unit passes when its five weekday sottofascia 2 amounts sum above zero and,
				// for each weekday, sottofascia 1 is either exactly equal to sottofascia 2 or
				// zero. Example: Monday 10 and 10 with Tuesday 0 and 12 passes; Monday 8 and 10
				// fails.
				if (// Almeno un valore su Sottofascia 2 deve essere valorizzato
					!((B02502 + B02602 + B02702 + B02802 + B02902 > 0) &&
					// B02501 = Lunedi' Sottofascia 1 - In euro
					(this.getDoubleValueQuadroMultiplo("B02501",i) == B02502 ||	this.getDoubleValueQuadroMultiplo("B02501",i) == 0) &&
					// B02601 = Martedi' Sottofascia 1 - In euro
					(this.getDoubleValueQuadroMultiplo("B02601",i) == B02602 ||	this.getDoubleValueQuadroMultiplo("B02601",i) == 0) &&
					// B02701 = Mercoledi Sottofascia 1 - In euro
					(this.getDoubleValueQuadroMultiplo("B02701",i) == B02702 ||	this.getDoubleValueQuadroMultiplo("B02701",i) == 0) &&
					// B02801 = Giovedi' Sottofascia 1 - In euro
					(this.getDoubleValueQuadroMultiplo("B02801",i) == B02802 ||	this.getDoubleValueQuadroMultiplo("B02801",i) == 0) &&
					// B02901 = Venerdi' Sottofascia 1 - In euro
					(this.getDoubleValueQuadroMultiplo("B02901",i) == B02902 ||	this.getDoubleValueQuadroMultiplo("B02901",i) == 0))) { 
					test = false;
				}
			}
		}
		double MONOPREZZO_SN  = (test)? 1 : 0;
		
		// SEROFF_PEL_TAP_P e QUAD_SEROFF_PEL_TAP_P
		// Somma delle percentuali Z00301 e Z00501 e suo quadrato diviso 100.
		// Z00301 = Percentuale di pulitura manuale e aspirazione del veicolo (esterna ed interna)
		double Z00301 = this.getDoubleValue("Z00301");
		// Z00501 = Percentuale di trattamento esterno del veicolo e lavaggio del motore
		double Z00501 = this.getDoubleValue("Z00501");
		double SEROFF_PEL_TAP_P = Z00301+Z00501;
		// Example: Z00301 30 and Z00501 20 give 50, and 50*50/100 = 25.
		double QUAD_SEROFF_PEL_TAP_P = SEROFF_PEL_TAP_P*SEROFF_PEL_TAP_P / 100;
		
		// CUM_CONS_ELETTR_KWH
		// B00401 = KWH consumati nell'unita' locale
		double CUM_CONS_ELETTR_KWH = 0;
		for (int i = 0; i < this.getNumeroQuadriMultipli(); i++) {
			if (this.getDoubleValueQuadroMultiplo("B00801",i) > 0) {
				CUM_CONS_ELETTR_KWH = CUM_CONS_ELETTR_KWH + this.getDoubleValueQuadroMultiplo("B00401",i);
			}
		}
		
		// COMMERCIALE_PONDERATO
		// Peso in termini di KWH consumati dell'attivita' commerciale
		// B01501 = Clientela dell'attivita'
		// Clientela dell'attivita' = ristoro/pausa
		double COMMERCIALE_PONDERATO = 0;
		double ristoroPausa = 0;
		for (int i = 0; i < this.getNumeroQuadriMultipli(); i++) {
			if (this.getDoubleValueQuadroMultiplo("B01501",i) == 2) {
				ristoroPausa = ristoroPausa + this.getDoubleValueQuadroMultiplo("B00401",i);
			}
		}
		// Share of electricity used by units whose B01501 equals 2, over the total from units with
		// positive B00801; 0 when that total is 0, which avoids a division by zero. Example: 2000
		// of 8000 KWH gives 0.25.
		ristoroPausa = (CUM_CONS_ELETTR_KWH != 0) ? ristoroPausa / CUM_CONS_ELETTR_KWH : 0;
		COMMERCIALE_PONDERATO = ristoroPausa;
		
		// ENERGIA_LAVANOLO_P
		// Stima del consumo di KWH per lavoro di lavanolo di biancheria - Parte di periodo
		double ENERGIA_LAVANOLO_P = Math.round(CUM_CONS_ELETTR_KWH * Z00701/100);
		
		// MISTO
		// Flag lavanderia mista
		// B01801 = Superficie coperta dedicata ad attivita' a secco
		// B01901 = Superficie coperta destinata ad attivita' ad acqua
		// B02001 = Superficie coperta destinata ad autolavaggio
		double MISTO = 0;
		test = true;
		// MISTO stays 1 only if every unit with positive B00801 has positive B01801 and B01901 and
		// zero B02001; it also stays 1 when no unit has positive B00801. The test = true branch
		// leaves the flag unchanged.
		for (int i = 0; test && i < this.getNumeroQuadriMultipli(); i++) {
			if (this.getDoubleValueQuadroMultiplo("B00801",i) > 0) {
				if ((this.getDoubleValueQuadroMultiplo("B01801",i) > 0) && (this.getDoubleValueQuadroMultiplo("B01901",i) > 0) && (this.getDoubleValueQuadroMultiplo("B02001",i) == 0)) {
					test = true;
				}
				else {
					test = false;
				}
			}
		}
		MISTO = (test)? 1 : 0;
		
		// STAGIONALE_PONDERATO
		// Peso in termini di KWH consumati dell'attivita' stagionale
		double STAGIONALE_PONDERATO = 0;
		double stagionale = 0;
		for (int i = 0; i < this.getNumeroQuadriMultipli(); i++) {
			// Only units with B01301 between 1 and 180 inclusive count as seasonal; the ratio
			// below uses the same zero guard as ristoroPausa.
			if ((this.getDoubleValueQuadroMultiplo("B01301",i) > 0) && (this.getDoubleValueQuadroMultiplo("B01301",i) <= 180)) {
				stagionale = stagionale + this.getDoubleValueQuadroMultiplo("B00401",i);
			}
		}
		stagionale = (CUM_CONS_ELETTR_KWH != 0) ? stagionale / CUM_CONS_ELETTR_KWH : 0;
		STAGIONALE_PONDERATO = stagionale;
		
		
		// The vector is positional, so the order of these calls fixes where each variable sits;
		// adding or moving one shifts every value after it.
		variabiliAD.add(ADD_LAVANOLO_P);
		variabiliAD.add(ATTIVITA_LAVAGGIO_P);
		variabiliAD.add(ATTIVITA_LAVANOLO_P);
		variabiliAD.add(FL_SECC_SN);
		variabiliAD.add(FL_SELF_SN);
		variabiliAD.add(MONOPREZZO_SN);
		variabiliAD.add(QUAD_SEROFF_PEL_TAP_P);
		variabiliAD.add(SEROFF_PEL_TAP_P);
		variabiliAD.add(COMMERCIALE_PONDERATO);
		variabiliAD.add(ENERGIA_LAVANOLO_P);
		variabiliAD.add(MISTO);
		variabiliAD.add(STAGIONALE_PONDERATO);
		variabiliAD.add(Z00101);
		variabiliAD.add(Z00601);
		variabiliAD.add(Z00701);
		
		return variabiliAD;
	}
	
	/**
	 * Calcola gli elementi per l'analisi di regressione
	 * @return le variabili utilizzate per l'analisi di regressione
	 * @throws Exception
	 */
	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();
		double ponderazioneMesiAnno = this.getPonderazioneMesi();
		
		// ALTS_CAN_OMAG_LIB_EURO
		ALTS_CAN_OMAG_LIB_DIP altsCanOmagLib = new ALTS_CAN_OMAG_LIB_DIP(posizione);
		double ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLib.getALTS_CAN_OMAG_LIB_DIP_EURO();
		
		// AL_COSTI_SPS_EURO
		CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
		double CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();
		double TOTSER_CAN_OMAG_LIB_EURO = CE_SERVIZI_EURO + ALTS_CAN_OMAG_LIB_EURO;
		CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);
		double CE_SPS_DIP_EURO = ce_SPS_DIP.getMAX_CE_SPS_DIP_EURO(true);
		double AL_COSTI_SPS_EURO = TOTSER_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
		
		// CUM_CONS_ELETTR_KWH
		// B00401 = KWH consumati nell'unita' locale
		
		double CUM_CONS_ELETTR_KWH = 0;
		if (this.getSommaCondizionataUnitaLocali("B00401","B00801")!=0) {
			CUM_CONS_ELETTR_KWH = this.getSommaCondizionataUnitaLocali("B00401","B00801");
		}
		// MaggiorKWH is added only when the key exists and is not the "-1" marker; the cast throws
		// ClassCastException for any stored value that is not a String.
		if ((posizione.get("MaggiorKWH")!=null) && (!((String)posizione.get("MaggiorKWH")).equalsIgnoreCase("-1"))) { 
			CUM_CONS_ELETTR_KWH += this.getDoubleValue("MaggiorKWH");
		}
		
		// CUM_CONS_GAS_MC
		// B00601 = Consumo di gas metano in mc
		double CUM_CONS_GAS_MC = 0;
		if (this.getSommaCondizionataUnitaLocali("B00601","B00801")!=0) {
			CUM_CONS_GAS_MC = this.getSommaCondizionataUnitaLocali("B00601","B00801");
		}
		
		// CVMIN_800000
		double CVMIN_800000 = this.MIN(AL_COSTI_SPS_EURO, 800000);
		
		// CVPROD_POS_EURO
		CVPROD cvProd = new CVPROD(posizione);
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
		// KNNUCV, when present and not "-1", replaces the computed value outright rather than
		// adding to it. This must stay ahead of CVPROSE, CVP_TAR_EURO and TOT_COSTI, which all
		// read the replaced figure. The cast throws ClassCastException if the stored value is not
		// a String.
		if ((posizione.get("KNNUCV")!=null) && (!((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1"))) { 
			CVPROD_POS_EURO = this.getDoubleValue("KNNUCV");
		}
		
		// CVPROSE 
		double CVPROSE = CVPROD_POS_EURO + CE_SERVIZI_EURO;
		
		// CVP_TAR_EURO
		/* Costi variabili totali ponderati per una componente legata alla tariffazione pesata per la clientela */
		// B02501 = Lunedi' Sottofascia 1 - Quantita'
		// B02502 = Lunedi' Sottofascia 2 - Quantita'
		// B02601 = Martedi' Sottofascia 1 - Quantita'
		// B02602 = Martedi' Sottofascia 2 - Quantita'
		// B02701 = Mercoledi' Sottofascia 1 - Quantita'
		// B02702 = Mercoledi' Sottofascia 2 - Quantita'
		// B02801 = Giovedi' Sottofascia 1 - Quantita'
		// B02802 = Giovedi' Sottofascia 2 - Quantita'
		// B02901 = Venerdi' Sottofascia 1 - Quantita'
		// B02902 = Venerdi' Sottofascia 2 - Quantita'
		// B03001 = Sabato - Quantita'
		// B00401 = KWH consumati nell'unita' locale
		
		double nB8 = this.getUnitaLocaliCompilate(new String[] {"B00801"});
		double peso_tariffe = 0;
		for (int ind=0; ind < nB8; ind++) {
			double Peso_unita = 0;
			double Peso_KWH   = 0;
			int ctr_media; //Contatore delle componenti valorizzate
			ctr_media = 0;
			int n = 0;
			if ((this.getDoubleValueQuadroMultiplo("B02501",ind) != 0) || (this.getDoubleValueQuadroMultiplo("B02601",ind) != 0) || (this.getDoubleValueQuadroMultiplo("B02701",ind) != 0) || (this.getDoubleValueQuadroMultiplo("B02801",ind) != 0) || (this.getDoubleValueQuadroMultiplo("B02901",ind) != 0) || (this.getDoubleValueQuadroMultiplo("B03001",ind) != 0) || (this.getDoubleValueQuadroMultiplo("B02502",ind) != 0) || (this.getDoubleValueQuadroMultiplo("B02602",ind) != 0) || (this.getDoubleValueQuadroMultiplo("B02702",ind) != 0) || (this.getDoubleValueQuadroMultiplo("B02802",ind) != 0) || (this.getDoubleValueQuadroMultiplo("B02902",ind) != 0)) 
			{ 
				n = 1;
			}
			if (n > 0)
			{
				// Each day's score is the larger of its two sottofasce divided by a day-specific
				// divisor (7, 8, 13, 8, 8, and 20 for Saturday with its single field), capped at
				// 1; ctr_media counts the days whose score is positive.
				if (this.min(1,this.max(this.getDoubleValueQuadroMultiplo("B02501",ind),this.getDoubleValueQuadroMultiplo("B02502",ind))/7) > 0) {
					ctr_media ++;
				}
				if (this.min(1,this.max(this.getDoubleValueQuadroMultiplo("B02601",ind),this.getDoubleValueQuadroMultiplo("B02602",ind))/8) > 0) {
					ctr_media ++;
				}
				if (this.min(1,this.max(this.getDoubleValueQuadroMultiplo("B02701",ind),this.getDoubleValueQuadroMultiplo("B02702",ind))/13) > 0) {
					ctr_media ++;
				}
				if (this.min(1,this.max(this.getDoubleValueQuadroMultiplo("B02801",ind),this.getDoubleValueQuadroMultiplo("B02802",ind))/8) > 0) {
					ctr_media ++;
				}
				if (this.min(1,this.max(this.getDoubleValueQuadroMultiplo("B02901",ind),this.getDoubleValueQuadroMultiplo("B02902",ind))/8) > 0) {
					ctr_media ++;
				}
				if (this.min(1,this.getDoubleValueQuadroMultiplo("B03001",ind)/20) > 0) {
					ctr_media ++;
				}
				if (ctr_media > 0)
				{
					// Peso_unita is the average score over the counted days. Example: Monday max
					// 14 gives 14/7 = 2, capped to 1; Tuesday 4 gives 0.5; no other days, so
					// ctr_media = 2 and Peso_unita = 0.75.
					Peso_unita = (this.min(1,this.max(this.getDoubleValueQuadroMultiplo("B02501",ind),this.getDoubleValueQuadroMultiplo("B02502",ind))/7) + this.min(1,this.max(this.getDoubleValueQuadroMultiplo("B02601",ind),this.getDoubleValueQuadroMultiplo("B02602",ind))/8) + this.min(1,this.max(this.getDoubleValueQuadroMultiplo("B02701",ind),this.getDoubleValueQuadroMultiplo("B02702",ind))/13) + this.min(1,this.max(this.getDoubleValueQuadroMultiplo("B02801",ind),this.getDoubleValueQuadroMultiplo("B02802",ind))/8) + this.min(1,this.max(this.getDoubleValueQuadroMultiplo("B02901",ind),this.getDoubleValueQuadroMultiplo("B02902",ind))/8) + this.min(1,this.getDoubleValueQuadroMultiplo("B03001",ind)/20)) / ctr_media;
				} 
				else
				{
					Peso_unita = 0;
				}
			}
			else
			{
				Peso_unita = 0;
			}
			
			// Peso_KWH is this unit's share of electricity over the conditioned B00401 total; it
			// stays 0 when the unit's B00801 is not positive, so that unit contributes nothing.
			if (this.getDoubleValueQuadroMultiplo("B00801",ind) > 0)
			{
				if (this.getDoubleValueQuadroMultiplo("B00401",ind) == 0)
				{
					Peso_KWH = 0;
				} 
				else
				{
					Peso_KWH = this.getDoubleValueQuadroMultiplo("B00401",ind)/getSommaCondizionataUnitaLocali("B00401","B00801");
				} 	
			} 
			// Example: Peso_unita 0.75 with Peso_KWH 0.4 adds 0.3; CVP_TAR_EURO then scales
			// CVPROD_POS_EURO by the summed weights.
			peso_tariffe += Peso_unita*Peso_KWH;
		}	
		double CVP_TAR_EURO = CVPROD_POS_EURO * peso_tariffe;
		
		// LAVATRICI_SELF_N
		double E00201 = this.getDoubleValue("E00201");
		// Example: 6 self-service machines with ponderazioneMesiAnno 0.5 give 3.
		double LAVATRICI_SELF_N = E00201 * ponderazioneMesiAnno;
		
		// SOCI_COL_N
		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
		double SOCI_COL_N = numeroAddettiA12.getSOCI_COL_N(this.getPonderazioneMesi());
		
		// SOCI_COL_RETR
		double prodottoDifferenzialiComunali_ret = this.getProdottoDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SGCOMP5,"B00101",new String[]{"B00801"},"B00801");
		double sommaUnitaLocaliCompilate_ret = this.getSommaUnitaLocali("B00801");
		// Rounded to 4 decimals before it is used as a multiplier for SOCI_COL_RETR and
		// VBS_LOG2_RETR.
		double df2ret = CalcoliUtili.roundSas8(prodottoDifferenzialiComunali_ret/sommaUnitaLocaliCompilate_ret,4);
		double SOCI_COL_RETR = SOCI_COL_N * df2ret;
		
		// TOTCOSTI_NOSPSDIP
		double TOT_COSTI = CVPROD_POS_EURO + TOTSER_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
		// Equals CVPROD_POS_EURO plus TOTSER_CAN_OMAG_LIB_EURO, since CE_SPS_DIP_EURO is added
		// into TOT_COSTI and subtracted again.
		double TOTCOSTI_NOSPSDIP = TOT_COSTI - CE_SPS_DIP_EURO;
		
		// TOT_COSTI_LOG_REDD
		double prodottoDifferenzialiComunali_red = this.getProdottoDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_COMUNALE_REDDITO,"B00101",new String[]{"B00801"},"B00801");
		double sommaUnitaLocaliCompilate_red = this.getSommaUnitaLocali("B00801");
		double df2red = CalcoliUtili.roundSas8(prodottoDifferenzialiComunali_red/sommaUnitaLocaliCompilate_red,4);
		// The floor at 1 keeps log10 defined and non-negative for zero or negative totals.
		// Example: TOT_COSTI 10000 gives 4.
		double TOT_COSTI_LOG = Math.log10(super.MAX(TOT_COSTI,1));
		double TOT_COSTI_LOG_REDD = TOT_COSTI_LOG*df2red;
		
		// VBS_03_POND_EURO
		VBS vbs = new VBS(posizione);
		double VBS_EURO = vbs.getVBS_EURO();
		// Math.pow returns NaN for a negative VBS_EURO with these fractional exponents. Example:
		// VBS_EURO 10000 gives 100 for 0.5, about 15.85 for 0.3 and about 1585 for 0.8, each then
		// weighted by ponderazioneMesiAnno.
		double VBS_03_POND_EURO = Math.pow(VBS_EURO, 0.3) * ponderazioneMesiAnno;
		
		// VBS_05_POND_EURO
		double VBS_05_POND_EURO = Math.pow(VBS_EURO, 0.5) * ponderazioneMesiAnno;
		
		// VBS_08_POND_EURO
		double VBS_08_POND_EURO = Math.pow(VBS_EURO, 0.8) * ponderazioneMesiAnno;
		
		// VBS_Z28_EURO
		double VBS_Z28_EURO = 0; 
		double VBS_Z29_EURO = 0;
		double F02901 = this.getDoubleValue("F02901");
		double Z02601 = this.getDoubleValue("Z02601");
		double Z02701 = this.getDoubleValue("Z02701");
		double Z02801 = this.getDoubleValue("Z02801");
		double Z02901 = this.getDoubleValue("Z02901");
		double F02902 = this.getDoubleValue("F02902");
		// Computed only when F02901 is positive and Z02601 to Z02901 together do not exceed it;
		// otherwise both stay 0. Example: Z02801 4000, F02902 1000, F02901 10000 gives 4000 - 400
		// = 3600.
		if (F02901 > 0) {
			if ((Z02601+Z02701+Z02801+Z02901) <= F02901) {
				VBS_Z28_EURO = this.MAX(0, Z02801 - (Z02801 * F02902 / F02901));
				VBS_Z29_EURO = this.MAX(0, Z02901 - (Z02901 * F02902 / F02901));
			}
		}
		
		// VBS05_Z2829_P
		// VBS05_Z28_P
		// VBS05_Z29_P
		double VBS05_Z2829_P = 0;
		double VBS05_Z28_P = 0;
		double VBS05_Z29_P = 0;
		// Each part is its share of VBS_EURO times VBS_05_POND_EURO; the VBS_EURO > 0 check avoids
		// dividing by zero.
		if (VBS_EURO > 0) {
			if ((Z02601+Z02701+Z02801+Z02901) <= F02901) {
				VBS05_Z28_P = (VBS_Z28_EURO / VBS_EURO) * VBS_05_POND_EURO; 
				VBS05_Z29_P = (VBS_Z29_EURO / VBS_EURO) * VBS_05_POND_EURO;
			}
		}
		VBS05_Z2829_P = VBS05_Z28_P + VBS05_Z29_P;
		
		// VBS08_Z2829_P
		// VBS08_Z28_P
		// VBS08_Z29_P
		double VBS08_Z28_P = 0;
		double VBS08_Z29_P = 0;
		double VBS08_Z2829_P = 0;
		if (VBS_EURO > 0) {
			if ((Z02601+Z02701+Z02801+Z02901) <= F02901) {
				VBS08_Z28_P = (VBS_Z28_EURO / VBS_EURO) * VBS_08_POND_EURO;
				VBS08_Z29_P = (VBS_Z29_EURO / VBS_EURO) * VBS_08_POND_EURO; 
			}
		}
		VBS08_Z2829_P = VBS08_Z28_P + VBS08_Z29_P;
		
		// VBS_05_MQ25
		// totven2
		double totven2 = this.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_GENTR,"B00801",2,2);
		
		// totven5
		double totven5 = this.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_GENTR,"B00801",5,5);
		
		// cum_tot_mq
		double cum_tot_mq = this.getSommaUnitaLocali("B00801");
		
		// VBS_05_MQ25
		double VBS_05_MQ25 = 0;
		// Fraction of the total surface counted in totven2 and totven5, times VBS_05_POND_EURO; 0
		// when there is no surface. Example: 30 + 20 out of 100 mq gives half of VBS_05_POND_EURO.
		if(cum_tot_mq > 0) {
			VBS_05_MQ25 = VBS_05_POND_EURO*((totven2+totven5)/cum_tot_mq);
		}
		
		// VBS_EURO_Z3
		double E01801 = this.getDoubleValue("E01801");
		// VBS_EURO_Z3 and Z3_VBS_EURO_Z3 split VBS_EURO at E01801. Example: VBS_EURO 50000 with
		// E01801 20000 gives 30000 and 20000; with E01801 60000 it gives 0 and 50000. Both are
		// weighted by ponderazioneMesiAnno.
		double VBS_EURO_Z3 = MAX(VBS_EURO - E01801, 0) * ponderazioneMesiAnno;
		
		// VBS_LOG2_RETR
		double VBS_LOG2 = (Math.log10(MAX(VBS_EURO, 1))) * ponderazioneMesiAnno;
		double VBS_LOG2_RETR = VBS_LOG2 * df2ret;
		
		// VBS_Z28_EURO_NETTO
		double VBS_Z28_EURO_NETTO = 0;
		double VBS_Z29_EURO_NETTO = 0;
		
		// Same reduction as VBS_Z28_EURO, but against F02901 net of E01801 and already weighted by
		// ponderazioneMesiAnno. Example: F02901 10000, E01801 2000, F02902 800, Z02801 4000 gives
		// 4000 - 400 = 3600 before weighting.
		if (F02901-E01801 > 0) {
			if ((Z02601+Z02701+Z02801+Z02901) <= F02901-E01801) {
				VBS_Z28_EURO_NETTO = max(0, Z02801 - (Z02801 * F02902 / (F02901-E01801)))* ponderazioneMesiAnno;
				VBS_Z29_EURO_NETTO = max(0, Z02901 - (Z02901 * F02902 / (F02901-E01801)))* ponderazioneMesiAnno;
			}
		}
		
		// VBS_Z28_P_NETTO
		// VBS_Z29_P_NETTO
		// VBS_Z2829_P_NETTO
		double VBS_Z28_P_NETTO = 0;
		double VBS_Z29_P_NETTO = 0;
		// The net values are copied unchanged, with no further share or weighting, and only when
		// VBS_EURO_Z3 is positive.
		if (VBS_EURO_Z3 > 0) {
			if ((Z02601+Z02701+Z02801+Z02901) <= F02901-E01801) {
				VBS_Z28_P_NETTO = VBS_Z28_EURO_NETTO;
				VBS_Z29_P_NETTO = VBS_Z29_EURO_NETTO;
			}
		}
		double VBS_Z2829_P_NETTO = VBS_Z28_P_NETTO + VBS_Z29_P_NETTO;
		
		// Z3_VBS_EURO_Z3
		double Z3_VBS_EURO_Z3 = MIN(VBS_EURO, E01801) * ponderazioneMesiAnno;	
		
		// The vector is positional: the order of these calls fixes each variable's index,
		// including the indices listed in getElencoProgressiviVariabiliRegressioneDaScorporare.
		variabiliReg.add(ALTS_CAN_OMAG_LIB_EURO);
		variabiliReg.add(AL_COSTI_SPS_EURO);
		variabiliReg.add(CE_SERVIZI_EURO);
		variabiliReg.add(CE_SPS_DIP_EURO);
		variabiliReg.add(CUM_CONS_ELETTR_KWH);
		variabiliReg.add(CUM_CONS_GAS_MC);
		variabiliReg.add(CVMIN_800000);
		variabiliReg.add(CVPROD_POS_EURO);
		variabiliReg.add(CVPROSE);
		variabiliReg.add(CVP_TAR_EURO);
		variabiliReg.add(LAVATRICI_SELF_N);
		variabiliReg.add(SOCI_COL_N);
		variabiliReg.add(SOCI_COL_RETR);
		variabiliReg.add(TOTCOSTI_NOSPSDIP);
		variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
		variabiliReg.add(TOT_COSTI);
		variabiliReg.add(TOT_COSTI_LOG_REDD);
		variabiliReg.add(VBS05_Z2829_P);
		variabiliReg.add(VBS05_Z29_P);
		variabiliReg.add(VBS08_Z2829_P);
		variabiliReg.add(VBS_03_POND_EURO);
		variabiliReg.add(VBS_05_MQ25);
		variabiliReg.add(VBS_05_POND_EURO);
		variabiliReg.add(VBS_08_POND_EURO);
		variabiliReg.add(VBS_EURO_Z3);
		variabiliReg.add(VBS_LOG2_RETR);
		variabiliReg.add(VBS_Z2829_P_NETTO);
		variabiliReg.add(Z3_VBS_EURO_Z3);
		
		return variabiliReg;
	}

	/**
	 * Ritorna le descrizioni dei gruppi omogenei.
	 */
	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		// A new array is built on every call, so changes made by a caller do not carry over.
		String[] descrizioni = {
				"Lavanderie tradizionali",
				"Lavanderie monoprezzo",
				"Lavanderie stagionali",
				"Lavanderie specializzate nel lavanolo di biancheria",
				"Lavanderie specializzate nel lavaggio a secco",
				"Lavanderie specializzate nel lavaggio di biancheria",
				"Lavanderie localizzate nei centri commerciali",
				"Lavanderie di grandi dimensioni specializzate nel lavanolo di biancheria",
				"Lavanderie self-service",
				"Lavanderie specializzate nel lavaggio di capi in pelle e pellicce e di tappeti"
			};	
		return descrizioni;		
	}
	
	/**
	 * Ritorna il modulo che svolge il calcolo per il discriminante.
	 * @return oggetto che svolge elaborazioni per il discriminante.
	 */
	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}	
	
	/**
	 * Ritorna il modulo che gestisce il caricamento della matrice relativa
	 * alla regressione.
	 * @return oggetto che carica la matrice di regressione.
	 */
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	/**
	 * Ritorna il modulo che gestisce il caricamento della matrice dei ventili.
	 * @return oggetto che carica la matrice dei ventili.
	 */
	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDirettoConCrisi(this);
	}
	
	/**
	 * Restituice il modulo che salva i campi calcolati relativi agli Aggi.
	 * @return oggetto per il salvataggio dei campi Aggi.
	 */
	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	/**
	 * Restituisce il modulo che svolge il calcolo degli Aggi.
	 * @return oggetto per il calcolo degli Aggi.
	 */
	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		return new AggiCalcolabiliSpecificaTecnicaAggi2013();
	}
	
	/**
	 * Restituice il modulo che effettua il calcolo del coefficiente dello scorporo degli Aggi.
	 * @return oggetto che calcola il coefficiente di scorporo.
	 */
	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
	}
	
	/**
	 * Restituice il modulo che effettua lo scorporo degli Aggi dalle variabili da
	 * dare in pasto alla regressione.
	 * @return oggetto che svolge lo scorporo degli Aggi.
	 */
	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		return new MetodologiaScorporaValoriNoApprox();
	}

	/**
	 * Ritorna la tipologia di scorporazione degli Aggi da utilizzare.
	 * @return la tipologia di scorporo.
	 */
	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
	    return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	/**
	 * Ritorna l'elenco dei progressivi delle variabili di regressione che
	 * devono essere scorporate. 
	 * @return progressivi delle variabili di regressione.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// These are positions in the vector returned by getRegressione, so adding, removing or
		// reordering any variabiliReg.add call there changes which variables get the Aggi
		// separation.
		return new int[] {12, 13};
	}	
	
}
