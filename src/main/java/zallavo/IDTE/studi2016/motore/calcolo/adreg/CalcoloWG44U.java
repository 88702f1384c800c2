/*
 * Builds, for the position held in the inherited posizione table, the two ordered input vectors of
 * a statistical model: getAD returns the variables for the discriminant step and getRegressione
 * those for the regression step. Values come from single fields read with getDoubleValue and from
 * the repeated B frames read with getDoubleValueQuadroMultiplo, which private helpers filter by
 * field codes and fold into percentages, averages, sums and flags. getRegressione first stores the
 * net B01501 total in PRESE_REG_N, and getTASSO_LORDO, and through it every VBS term, reads that
 * field, so those terms depend on that assignment having run. The remaining overrides tell the
 * base Calcolo which discriminant, matrix, ventili, aggi and scorporo components to use.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.AnalizzatoreVariabileRegressione;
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
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDiretto;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.mixed.CaricatoreMatriciRegrDirettoClusterizzataMixed;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Relies on Calcolo for posizione, the field readers, getNumeroQuadriMultipli, getSommaUnitaLocali
 * and MAX; what is added here is this model's variable lists and component choices, and in each
 * returned Vector the position is what identifies a variable, not its local name.
 */
public class CalcoloWG44U extends Calcolo{

	/**
	 * Net B01501 total across the B frames, as computed by getB01501NettoSuTutteLeUnitaLocali. It
	 * stays 0.0 until getRegressione runs and is read by getTASSO_LORDO, getPRESE_REG_N and the
	 * PRESE_INTER_N term, so it is per-instance state shared between those methods.
	 */
	double PRESE_REG_N = 0.0;
	
	/**
	 * Returns the value stored by the most recent getRegressione call on this instance, or 0.0 if
	 * getRegressione has not been called yet.
	 */
	public double getPRESE_REG_N() {
		return PRESE_REG_N;
	}

	/**
	 * Hands the position table to Calcolo unchanged; no derived value is computed here, so
	 * PRESE_REG_N stays 0.0 until getRegressione is called.
	 */
	public CalcoloWG44U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Assembles the discriminant-analysis variables in a fixed order; the order of the add calls,
	 * not the local names, decides each value's index in the returned Vector. Some values are
	 * computed early because later ones depend on them (PRESE_AFFI_P gates PERN_PRIM_AFF) and are
	 * only appended further down, so moving an add call moves the variable. The B-frame variables
	 * come from calcolaVariabile, calcolaVariabilePRESE or the inline FL_BEB loop, and none of
	 * them touches PRESE_REG_N.
	 */
	@Override
	public Vector<Double> getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
		// The five D fields are read once here and reused below: D00301 and D00401 feed PENSIONE,
		// D00101 and D00201 the PERN_PRIM_ALMOVA value, D00201 the FL_BEB test, and D00501 the
		// squared SEROFF term.
		double D00101 = getDoubleValue("D00101");
		double D00201 = getDoubleValue("D00201");
		double D00301 = getDoubleValue("D00301");
		double D00401 = getDoubleValue("D00401");
		double D00501 = getDoubleValue("D00501");
		// Both shares are computed with no B00401 filter (null second argument), so every frame
		// whose B00301 is 3, respectively 8, contributes its B01501 to the numerator. They are
		// appended much later, after PRESE_3ST_RTA_P, which is what fixes their positions in the
		// vector.
		double PRESE_AFFI_P   = calcolaVariabilePRESE(new Double[]{3.0}, null);
		double PRESE_BEB_P    = calcolaVariabilePRESE(new Double[]{8.0}, null);
		// The first three variables are plain field values copied straight into the vector without
		// scaling.
		double SEROFF_CURA_TERM_P = getDoubleValue("D00901");
		variabiliAD.add(SEROFF_CURA_TERM_P);
		double SEROFF_TELE_SAT_P = getDoubleValue("D01401");
		variabiliAD.add(SEROFF_TELE_SAT_P);
		double SEROFF_PISCINA_TERM_SN = getDoubleValue("D02301");
		variabiliAD.add(SEROFF_PISCINA_TERM_SN);
		
		// ADD_N comes from NumeroAddettiA12 built on this position, called with
		// getPonderazioneMesi() and isCodFisc() from the base class; its rules live in that class.
		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);
		double ADD_N = numeroAddettiA12.getADD_N(getPonderazioneMesi(), isCodFisc());
		variabiliAD.add(ADD_N);		
		// Average of B01001+B01101 over frames with B00301 equal to 4. With testD00201 true the
		// helper returns 0.0 whenever D00201 is not zero, because the D00201 check then keeps
		// nBcondizioneOk at 0. Example: D00201 = 2 gives MONO_BILO_CAVA = 0.0 whatever the frames
		// hold.
		double MONO_BILO_CAVA = calcolaVariabile("B01001", "B01101", 4.0, null, true);
		variabiliAD.add(MONO_BILO_CAVA);
		// The three calls below differ only in the B00401 set ({3}, {1,2}, {4,5,6}); the sets do
		// not overlap, so a frame with B00301 = 5 feeds at most one of the three averages, and one
		// whose B00401 lies outside all three sets feeds none. testD00201 is false, so D00201
		// plays no part here.
		double MONO_BI_3ST_RTA = calcolaVariabile("B01001", "B01101", 5.0, new Double[]{3.0}, false);
		variabiliAD.add(MONO_BI_3ST_RTA);		
		double MONO_BI_M2ST_RTA = calcolaVariabile("B01001", "B01101", 5.0, new Double[]{1.0,2.0}, false);
		variabiliAD.add(MONO_BI_M2ST_RTA);				
		double MONO_BI_P4ST_RTA = calcolaVariabile("B01001", "B01101", 5.0, new Double[]{4.0,5.0,6.0}, false);
		variabiliAD.add(MONO_BI_P4ST_RTA);		
		// Plain sum of D00301 and D00401, with no cap or rounding.
		double PENSIONE = D00301 + D00401;
		variabiliAD.add(PENSIONE);		
		// Dummy-like value that is 0.0 unless the share of frames with B00301 = 3 is positive, in
		// which case it is D00101+D00201 rather than 1. Example: PRESE_AFFI_P = 25, D00101 = 40,
		// D00201 = 10 gives 50; PRESE_AFFI_P = 0 gives 0 regardless of the D fields.
		double PERN_PRIM_AFF = 0.0;
		if (PRESE_AFFI_P > 0.0)
			PERN_PRIM_AFF = getDoubleValue("D00101") + getDoubleValue("D00201");
		variabiliAD.add(PERN_PRIM_AFF);
				
		// Variabile PERN_PRIM_ALMOVA -- DUMMY PERNOTTAMENTO PRIMARIO ALTRI MODELLI/VILLAGGI VACANZA
		double PERN_PRIM_ALMOVA = 0.0;
		// This share is used only as a switch and is never appended; it uses the same B00301 set
		// {1,2,6} as the _ALB_ shares below, but without any B00401 filter.
		double PRESE_ALMOVA_P = calcolaVariabilePRESE(new Double[]{1.0,2.0,6.0}, null);
		if (PRESE_ALMOVA_P > 0)
			PERN_PRIM_ALMOVA = D00101+D00201;
		variabiliAD.add(PERN_PRIM_ALMOVA);		
		
		// Each _P share pairs a B00301 set with a B00401 set; with both arguments non-null a frame
		// counts only if it matches a value in each set. Example: a frame with B00301 = 6 and
		// B00401 = 3 feeds PRESE_3ST_ALB_P but not PRESE_3ST_RTA_P, which needs B00301 = 5.
		double PRESE_3ST_ALB_P = calcolaVariabilePRESE(new Double[]{1.0,2.0,6.0}, new Double[]{3.0});
		variabiliAD.add(PRESE_3ST_ALB_P);
		double PRESE_3ST_RTA_P = calcolaVariabilePRESE(new Double[]{5.0}, new Double[]{3.0});
		variabiliAD.add(PRESE_3ST_RTA_P);		
		// Appended here, not where they were computed, so their indices sit between the 3ST shares
		// and the squared M2ST share.
		variabiliAD.add(PRESE_AFFI_P);
		variabiliAD.add(PRESE_BEB_P);
		double PRESE_M2ST_ALB_P = calcolaVariabilePRESE(new Double[]{1.0,2.0,6.0}, new Double[]{1.0,2.0});
		// Only the square divided by 100 enters the vector, not the share itself. Since the share
		// is per hundred, a share of 40 gives 40*40/100 = 16 and a share of 100 gives 100, so the
		// term stays on the same 0 to 100 scale.
		double PRESE_M2ST_ALB_QUADR = (PRESE_M2ST_ALB_P*PRESE_M2ST_ALB_P)/100.0;
		variabiliAD.add(PRESE_M2ST_ALB_QUADR);
		double PRESE_P4ST_ALB_P = calcolaVariabilePRESE(new Double[]{1.0,2.0,6.0}, new Double[]{4.0,5.0,6.0});
		variabiliAD.add(PRESE_P4ST_ALB_P);
		double PRESE_P4ST_RTA_P = calcolaVariabilePRESE(new Double[]{5.0}, new Double[]{4.0,5.0,6.0});
		variabiliAD.add(PRESE_P4ST_RTA_P);		
		
		//Variabile SEROFF_RISTOR_NOALL_QUADR
		double SEROFF_RISTOR_NOALL_QUADR = (D00501*D00501)/100;
		variabiliAD.add(SEROFF_RISTOR_NOALL_QUADR);
		
		//Variabile TRI_QUA_3ST_RTA
		double TRI_QUA_3ST_RTA = calcolaVariabile("B01201", "B01301", 5.0, new Double[]{3.0}, false);
		variabiliAD.add(TRI_QUA_3ST_RTA);
		
		//Variabile TRI_QUA_CAVA
		double TRI_QUA_CAVA = calcolaVariabile("B01201", "B01301", 4.0, null, true);
		variabiliAD.add(TRI_QUA_CAVA);
		
		//Variabile TRI_QUA_M2ST_RTA
		double TRI_QUA_M2ST_RTA = calcolaVariabile("B01201", "B01301", 5.0, new Double[]{1.0,2.0}, false);
		variabiliAD.add(TRI_QUA_M2ST_RTA);
		
		//Variabile TRI_QUA_P4ST_RTA
		double TRI_QUA_P4ST_RTA = calcolaVariabile("B01201", "B01301", 5.0, new Double[]{4.0,5.0,6.0}, false);
		variabiliAD.add(TRI_QUA_P4ST_RTA);
						
		//Variabile FL_BEB
		//si considerano tutti i quadri B multipli
		double FL_BEB = 0.0;
		// Counts frames with B00301 = 8 and B02401 = 1; only whether the count is above zero
		// matters afterwards, so several matching frames give the same result as one.
		int contatoreBvalidi = 0;
			for (int multiplo = 0; multiplo < getNumeroQuadriMultipli(); multiplo++) {				
				double B00301   = getDoubleValueQuadroMultiplo("B00301", multiplo);
				double B02401  = getDoubleValueQuadroMultiplo("B02401",multiplo);
				if ((B00301 == 8) && (B02401 == 1.0))				 				
					contatoreBvalidi++;				
			}		
		// FL_BEB is a true 0/1 flag: 1.0 only when D00201 is positive and at least one frame
		// passed the loop above. Example: two matching frames but D00201 = 0 still give 0.0.
		if ((D00201>0.0) && (contatoreBvalidi>0)) FL_BEB = 1.0;
		variabiliAD.add(FL_BEB);
		//Fine della variabile FL_BEB
		
		return variabiliAD;
	}
	
	/**
	 * Returns the average of the two named fields over the matching B frames, or 0.0. check5 only
	 * decides whether the division happens; it never changes the numerator or the denominator, and
	 * since D00201 is a single field it is the same for every frame, so with testD00201 true a
	 * non-zero D00201 forces 0.0. Example: frames with sums 10, 20 and 0 that all pass check2 to
	 * check4 give numerator 30 and denominator 2, so 15.0; the zero-sum frame adds nothing and is
	 * not counted.
	 */
	private double calcolaVariabile(String codiceCampoB01001, String codiceCampoB01101,
			double valoreTestB00301, Double []valoreTestB00401, boolean testD00201) throws Exception {
		
		//Condizioni verificate su ogni quadro B:
		//check1: B01001+B01101>0 (campi passati come parametro)
		//check2: B00301 uguale a valoreTestB00301
		//check3: B00401 uguale ad almeno uno dei valori in valoreTestB00401 (vero se l'array è nullo)
		//check4: B01501>0
		//check5: D00201 uguale a 0, verificato solo se testD00201 è vero
		//numeratore: somma di B01001+B01101 dei quadri B che soddisfano check2, check3 e check4
		//denominatore: numero di quadri B che soddisfano check1, check2, check3 e check4
		//se nessun quadro B soddisfa tutte le condizioni richieste il risultato è 0
		double variabile = 0.0; //inizializzo a 0 -> risultato da restituire
		// nBcondizioneOk ends either equal to the denominator or at 0, the latter only when
		// testD00201 is true and D00201 is not zero; it is used just to choose between dividing
		// and returning 0.0.
		int nBcondizioneOk = 0; //inizializzo a 0, serve per poi controllare se esistono quadri B con la condizione
		double numeratoreValoreBsommato = 0.0; //inizializzo a 0, serve per calcolare numeratore ("sommaB01001")
		double denominatoreNumeroQuadriBConCondizione = 0.0; //inizializzo a 0, serve per calcolare denominatore ("Nb")
		
		//cicla su tutti i quadri B1
		for (int multiplo = 0; multiplo < getNumeroQuadriMultipli(); multiplo++) {
			//prendo i campi utili del quadro corrente
			double B01001 = getDoubleValueQuadroMultiplo(codiceCampoB01001, multiplo);
			double B01101 = getDoubleValueQuadroMultiplo(codiceCampoB01101, multiplo);
			double B00301 = getDoubleValueQuadroMultiplo("B00301", multiplo);
			double B00401 = getDoubleValueQuadroMultiplo("B00401", multiplo);
			double B01501 = getDoubleValueQuadroMultiplo("B01501", multiplo);
			// D00201 is a non-repeated field, so this read gives the same value on every
			// iteration; only its comparison with 0.0 is used, and only when testD00201 is true.
			double D00201 = getDoubleValue("D00201");
			
			// Starts false for each frame and is switched on by the first matching test value;
			// duplicates in valoreTestB00401 do no harm, and an empty non-null array leaves it
			// false, so no frame can pass and the result is 0.0.
			boolean ctrlB00401SuperatoOppureNonRichiesto = false;
			if (valoreTestB00401==null) //se non testo nessun B00401, metto condizione "vera"
				ctrlB00401SuperatoOppureNonRichiesto = true;
			
			if (valoreTestB00401!=null) //se testo qualche b00401, testo che contenga almeno uno dei testati
				for (double testValue : valoreTestB00401) //confronto tutti i valori testati con B00401 attuale
					if (B00401==testValue) //se uno dei valori testati di B00401 matcha quello attuale,
						ctrlB00401SuperatoOppureNonRichiesto=true; //check3 superato
			
			//se il test su D00201=0 e' attivo, ci sono controlli ulteriori; altrimenti, e' escluso
			if (testD00201) { 
				if ((B01001+B01101>0.0)&&
					(B00301==valoreTestB00301)&&
					(ctrlB00401SuperatoOppureNonRichiesto)&&
					(B01501>0.0)&&
					(D00201==0.0)) 
					//se soddisfa condizioni, conto quel quadro B1
					nBcondizioneOk++; 
			} else { //se nessun test su D00201, le condizioni sono meno, va bene qualsiasi valore
				// This branch and the one above differ only in the D00201 == 0.0 term, which is
				// why nBcondizioneOk and the denominator agree whenever that term holds.
				if ((B01001+B01101>0.0)&&
					(B00301==valoreTestB00301)&&
					(ctrlB00401SuperatoOppureNonRichiesto)&&
					(B01501>0.0)) 
					//se soddisfa condizioni, conto quel quadro B1
					nBcondizioneOk++;
			}
			
			// The numerator omits check1, so frames whose two fields sum to zero still pass here;
			// they add 0, so for non-negative field values the average is the same as if check1
			// were applied here too.
			if ((B00301==valoreTestB00301)&& //se soddisfa il check2,
					(ctrlB00401SuperatoOppureNonRichiesto)&& //il check3 (vero se non richiesto)
					 (B01501>0.0)) { //e il check4
				//aumenta la somma del numeratore
					   numeratoreValoreBsommato+=B01001+B01101;
			}
			// This test is the nBcondizioneOk test without the D00201 term, so the denominator is
			// never smaller than nBcondizioneOk, and whenever the division below runs it divides
			// by at least 1.
			if ((B01001+B01101>0.0)&& //IMPORTANTE STO CONTANDO I QUADRI B1 FISICI, NON UNITA' LOCALI !
					(B00301==valoreTestB00301)&& //se soddisfa il check2,
					(ctrlB00401SuperatoOppureNonRichiesto)&& //il check3 (vero se non richiesto)
					 (B01501>0.0)) { //e il check4
				denominatoreNumeroQuadriBConCondizione++; //incrementa il numero di quadri B che rispettano condizioni
			}
		} //chiudo ciclo su quadri B1

		//se nessun quadro B1 ha rispettato le condizioni, il risultato è 0
		if (nBcondizioneOk>0)
			variabile = (numeratoreValoreBsommato/denominatoreNumeroQuadriBConCondizione);
		else
			variabile = 0.0;
			
		return variabile;
	}

	/**
	 * Returns the percentage of B01501 held by frames matching both filters, relative to the
	 * B01501 total returned by getSommaUnitaLocali; a null array disables its filter, so null for
	 * both puts every frame in the numerator. Example: frames (B00301 = 3, B01501 = 30) and
	 * (B00301 = 1, B01501 = 70), a total of 100 and arguments {3.0} and null give 30/100 = 0.3,
	 * scaled to 30 before CalcoliUtili.roundSas8 is applied.
	 */
	private double calcolaVariabilePRESE(Double []valoriTestB00301, Double []valoriTestB00401) throws Exception {
		
		//Condizioni verificate su ogni quadro B:
		//check_b03: B00301 uguale ad almeno uno dei valori in valoriTestB00301 (vero se l'array è nullo)
		//check_b04: B00401 uguale ad almeno uno dei valori in valoriTestB00401 (vero se l'array è nullo)
		//numeratore: somma di B01501 dei quadri B che soddisfano check_b03 e check_b04
		//denominatore: somma di B01501 su tutte le unità locali
		double variabile = 0.0; //inizializzo a 0 -> risultato finale da restituire
		double numeratoreSommatoriaBCondizionata = 0.0; //inizializzo a 0, serve per calcolare numeratore sommaB
		double denominatoreSommatoriaB = 0.0; //inizializzo a 0, serve per calcolare denominatore (B)
		// These three locals live outside the loop but are overwritten for each frame before they
		// are read, so no value from one frame's test carries into the next.
		double B01501 = 0.0; //valore di B01501 del quadro corrente
		double B00301 = 0.0;
		double B00401 = 0.0;
		//cicla su tutti i quadri B1
		for (int multiplo = 0; multiplo < getNumeroQuadriMultipli(); multiplo++) {
			// Both flags are reset per frame from the null test, so a match in one frame cannot
			// carry over to the next; an empty non-null array leaves its flag false for every
			// frame and the numerator stays 0.
			boolean ctrlB03SoddisfattoOppureNonPrevisto = (valoriTestB00301==null);
			  //se non testo nessun valore di B00301, metto condizione "vera"
			boolean ctrlB04SoddisfattoOppureNonPrevisto = (valoriTestB00401==null);
			  //se non testo nessun valore di B00401, metto condizione "vera"
			B00301 = getDoubleValueQuadroMultiplo("B00301", multiplo);
			B00401 = getDoubleValueQuadroMultiplo("B00401", multiplo);
			
			if (valoriTestB00301!=null) //se testo qualche valore di B00301, testo che sia uno dei testati
				for (double testValueB03 : valoriTestB00301) {//confronto elementi valori testati con B00301 attuale
					if (B00301==testValueB03) //se uno dei valori testati matcha quello attuale
						ctrlB03SoddisfattoOppureNonPrevisto=true;
				}
			if (valoriTestB00401!=null) //se testo qualche valore di B00401, testo che sia uno dei testati
				for (double testValueB04 : valoriTestB00401) {//confronto elementi valori testati con B00401 attuale
					if (B00401==testValueB04) //se uno dei valori testati matcha quello attuale
						ctrlB04SoddisfattoOppureNonPrevisto=true;
				}
			if ((ctrlB03SoddisfattoOppureNonPrevisto)&&
				(ctrlB04SoddisfattoOppureNonPrevisto)) {
				// B01501 is read only for frames that pass both checks, since the numerator is the
				// only place it is needed inside the loop.
				B01501 = getDoubleValueQuadroMultiplo("B01501", multiplo);
				//se soddisfa il doppio check, aggiunge al numeratore
				numeratoreSommatoriaBCondizionata+=B01501; 
			}	
		} //CHIUDO CICLO QUADRI B1
		//il denominatore e' la sommatoria del campo su tutti i quadri delle unità locali
		denominatoreSommatoriaB = getSommaUnitaLocali("B01501");
		// The denominator does not depend on the filters, so every share from this method has the
		// same base for the same data; the numerator uses raw B01501, not the net value that
		// getRegressione stores in PRESE_REG_N.
		variabile = (numeratoreSommatoriaBCondizionata/denominatoreSommatoriaB);
		// Multiplying by 100 puts the ratio on the per-hundred scale that the squared and gated
		// variables in getAD expect: a ratio of 0.4 becomes 40 before CalcoliUtili.roundSas8 is
		// applied with 0 as its second argument.
		variabile = CalcoliUtili.roundSas8(variabile*100, 0); // nella specifica tecnica PRESE è presente in %
		return variabile;
	}

	/**
	 * Builds the regression variables in a fixed order and returns them; as in getAD, the add
	 * order decides each index. It has a side effect: PRESE_REG_N is overwritten first, so calling
	 * it again after the frames change refreshes the value seen by getTASSO_LORDO and
	 * getPRESE_REG_N.
	 */
	@Override
	public Vector<Double> getRegressione() throws Exception {
		
		// Must stay the first statement: getTASSO_LORDO reads PRESE_REG_N, and VBS07T, VBS03T,
		// VBS04T, VBST and VBS09T all go through it, as does PRESE_INTER_N; computed before this
		// line they would use the 0.0 initial value or a stale one.
		PRESE_REG_N = getB01501NettoSuTutteLeUnitaLocali(this);
		
		// One analyzer instance serves every named variable below; each calcola call receives this
		// instance and the variable's name as a string, and the string alone selects what is
		// computed, so the local variable name and the string have to be kept in step by hand.
		AnalizzatoreVariabileRegressione analizzatore = new AnalizzatoreVariabileRegressione(this);
		Vector<Double> vReg = new Vector<Double>();
		
		// CVPROD_POS_EURO starts from the CVPROD element and is then either raised by KNMACV when
		// KNNUCV is the string -1, or replaced outright by getDoubleValue("KNNUCV") in every other
		// case. Example: CVPROD 1000, KNNUCV -1 and KNMACV 200 give 1200; KNNUCV 500 gives 500. A
		// present KNNUCV entry has to be a String, since it is cast before the comparison.
		double CVPROD_POS_EURO = new CVPROD(posizione).getCVPROD_POS_EURO();
		//Se KNNUCV=-1 allora aggiungo KNMACV, altrimenti utilizzo KNNUCV
		if ((posizione.get("KNNUCV")!=null)&&(((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1")))
			CVPROD_POS_EURO += getDoubleValue("KNMACV");		
		else
			CVPROD_POS_EURO = getDoubleValue("KNNUCV");		
		vReg.add(CVPROD_POS_EURO);
		
		// Cost element taken as computed by CE_SERVIZI; it is appended on its own and reused in
		// CVPROSE and ABB_TOT_COSTI.
		double CE_SERVIZI_EURO = new CE_SERVIZI(posizione).getCE_SERVIZI_EURO();
		vReg.add(CE_SERVIZI_EURO);
		
		// Uses getMAX_CE_SPS_DIP_EURO with both boolean flags true; the value is part of
		// ABB_TOT_COSTI and is subtracted back out for ABB_TOT_COSTI_NOSPSDIP.
		double CE_SPS_DIP_EURO = new CE_SPS_DIP(posizione, true).getMAX_CE_SPS_DIP_EURO(true);
		vReg.add(CE_SPS_DIP_EURO);
		
		double F01701 = getDoubleValue("F01701");
		double D05101 = getDoubleValue("D05101");
		double F01803 = getDoubleValue("F01803");
		double F02203 = getDoubleValue("F02203");
		double F02202 = getDoubleValue("F02202");
		// Only the F01701-D05101 difference goes through MAX with 0.0; F01803, F02203 and F02202
		// are added exactly as read.
		double ABB_ALTS_CAN_OMAG_LIB_EURO = MAX(F01701-D05101, 0.0)
				+F01803
				+F02203
				+F02202;
		vReg.add(ABB_ALTS_CAN_OMAG_LIB_EURO);
		// Depends on getGG_PRESE, which scans the B frames, so it reflects the frame data present
		// at call time.
		double SOCI_COL_G = getSOCI_COL_G();
		vReg.add(SOCI_COL_G);
		// VBS raised to 0.7 and multiplied by getTASSO_LORDO; the exponent is the only difference
		// between VBS03T, VBS04T, VBS07T and VBS09T.
		double VBS07T = getVBSxxT(0.7);
		vReg.add(VBS07T);
		// The net B01501 total stored a few lines up enters the vector directly, unscaled.
		vReg.add(PRESE_REG_N);
		
		double PR_C1_TAR_TOT = analizzatore.calcola(this, "PR_C1_TAR_TOT");
		vReg.add(PR_C1_TAR_TOT);
		// Sum of the two cost elements just computed; it uses CVPROD_POS_EURO after the KNNUCV
		// adjustment.
		double CVPROSE =CVPROD_POS_EURO+CE_SERVIZI_EURO;
		vReg.add(CVPROSE);
		double VBS03T = getVBSxxT(0.3);
		vReg.add(VBS03T);
		double PR_C2_TAR_TOT = analizzatore.calcola(this, "PR_C2_TAR_TOT");
		vReg.add(PR_C2_TAR_TOT);
		// PRESE_REG_N scaled by D02802 per hundred: PRESE_REG_N = 5000 and D02802 = 20 give 1000.
		double PRESE_INTER_N = PRESE_REG_N*getDoubleValue("D02802")/100.0;
		vReg.add(PRESE_INTER_N);
		// Analyzer terms with other prefixes are interleaved with the plain terms in this first
		// part of the list (RC_2 here, RC_4 further down), so the list cannot be regrouped by
		// prefix without changing indices.
		double RC_2_ISOLEEOLIE = analizzatore.calcola(this, "RC_2_ISOLEEOLIE");
		vReg.add(RC_2_ISOLEEOLIE);
		double RC_2_L736 = analizzatore.calcola(this, "RC_2_L736");
		vReg.add(RC_2_L736);
		
		// ABB_TOT_COSTI is computed here but appended only after RC_4_H501, while its variant
		// without CE_SPS_DIP_EURO is appended first. Example: 1000 + 500 + 300 + 200 gives 2000,
		// and 1700 once the 300 of CE_SPS_DIP_EURO is taken out.
		double ABB_TOT_COSTI = CVPROD_POS_EURO+CE_SERVIZI_EURO+CE_SPS_DIP_EURO+ABB_ALTS_CAN_OMAG_LIB_EURO;
		double ABB_TOT_COSTI_NOSPSDIP = ABB_TOT_COSTI-CE_SPS_DIP_EURO;
		vReg.add(ABB_TOT_COSTI_NOSPSDIP);
		double PR_C3_TAR_TOT = analizzatore.calcola(this, "PR_C3_TAR_TOT");
		vReg.add(PR_C3_TAR_TOT);
		double PR_C4_TAR_UNAB = analizzatore.calcola(this, "PR_C4_TAR_UNAB");
		vReg.add(PR_C4_TAR_UNAB);
		double RC_4_H501 = analizzatore.calcola(this, "RC_4_H501");
		vReg.add(RC_4_H501);
		vReg.add(ABB_TOT_COSTI);
		double PR_C5_TAR_TOT = analizzatore.calcola(this, "PR_C5_TAR_TOT");
		vReg.add(PR_C5_TAR_TOT);
		double VBS04T = getVBSxxT(0.4);
		vReg.add(VBS04T);
		double PR_C6_TAR_UNAB = analizzatore.calcola(this, "PR_C6_TAR_UNAB");
		vReg.add(PR_C6_TAR_UNAB);
		double PR_C7_TAR_TOT = analizzatore.calcola(this, "PR_C7_TAR_TOT");
		vReg.add(PR_C7_TAR_TOT);
		// Same as getVBSxxT with exponent 1, but written out, so it builds a separate VBS object
		// and calls getTASSO_LORDO again; the result is VBS_EURO times the capped rate.
		double VBST = new VBS(posizione).getVBS_EURO()*getTASSO_LORDO();
		vReg.add(VBST);
		double PR_C8_TAR_TOT = analizzatore.calcola(this, "PR_C8_TAR_TOT");
		vReg.add(PR_C8_TAR_TOT);
		double PR_C9_TAR_UNAB = analizzatore.calcola(this, "PR_C9_TAR_UNAB");
		vReg.add(PR_C9_TAR_UNAB);
		// Math.pow with exponent 0.98 returns NaN for a negative ABB_TOT_COSTI and 0.0 for zero;
		// for example 10000 gives about 8318, that is 10 to the power 3.92.
		double ABB_TOT_COSTI_098 = Math.pow(ABB_TOT_COSTI, 0.98);
		vReg.add(ABB_TOT_COSTI_098);
		double PR_C10_TAR_TOT = analizzatore.calcola(this, "PR_C10_TAR_TOT");
		vReg.add(PR_C10_TAR_TOT);
		double VBS09T = getVBSxxT(0.9);
		vReg.add(VBS09T);
		double PR_C11_TAR_TOT = analizzatore.calcola(this, "PR_C11_TAR_TOT");
		vReg.add(PR_C11_TAR_TOT);
		double PR_C12_TAR_UNAB = analizzatore.calcola(this, "PR_C12_TAR_UNAB");
		vReg.add(PR_C12_TAR_UNAB);
		double PR_C13_TAR_TOT = analizzatore.calcola(this, "PR_C13_TAR_TOT");
		vReg.add(PR_C13_TAR_TOT);
		double PR_C14_TAR_TOT = analizzatore.calcola(this, "PR_C14_TAR_TOT");
		vReg.add(PR_C14_TAR_TOT);
		double PR_C15_TAR_TOT = analizzatore.calcola(this, "PR_C15_TAR_TOT");
		vReg.add(PR_C15_TAR_TOT);
		double PR_C16_TAR_TOT = analizzatore.calcola(this, "PR_C16_TAR_TOT");
		vReg.add(PR_C16_TAR_TOT);
		// From here to the end every term comes from the analyzer. The names are grouped into
		// blocks by the number after RC_ (1, 7, 8, 9, 11, 13, 14, 15), and each block ends with
		// the RT_ name carrying the same number; within a block the order is kept exactly as
		// written because it fixes indices.
		double RC_1_A089 = analizzatore.calcola(this, "RC_1_A089");
		vReg.add(RC_1_A089);
		double RC_1_A192 = analizzatore.calcola(this, "RC_1_A192");
		vReg.add(RC_1_A192);
		double RC_1_A251 = analizzatore.calcola(this, "RC_1_A251");
		vReg.add(RC_1_A251);
		double RC_1_A475 = analizzatore.calcola(this, "RC_1_A475");
		vReg.add(RC_1_A475);
		double RC_1_A794 = analizzatore.calcola(this, "RC_1_A794");
		vReg.add(RC_1_A794);
		double RC_1_B354 = analizzatore.calcola(this, "RC_1_B354");
		vReg.add(RC_1_B354);
		double RC_1_C254 = analizzatore.calcola(this, "RC_1_C254");
		vReg.add(RC_1_C254);
		double RC_1_C309 = analizzatore.calcola(this, "RC_1_C309");
		vReg.add(RC_1_C309);
		double RC_1_C351 = analizzatore.calcola(this, "RC_1_C351");
		vReg.add(RC_1_C351);
		double RC_1_C388 = analizzatore.calcola(this, "RC_1_C388");
		vReg.add(RC_1_C388);
		double RC_1_C421 = analizzatore.calcola(this, "RC_1_C421");
		vReg.add(RC_1_C421);
		double RC_1_C638 = analizzatore.calcola(this, "RC_1_C638");
		vReg.add(RC_1_C638);
		double RC_1_C745 = analizzatore.calcola(this, "RC_1_C745");
		vReg.add(RC_1_C745);
		double RC_1_CAPRI = analizzatore.calcola(this, "RC_1_CAPRI");
		vReg.add(RC_1_CAPRI);
		double RC_1_D079 = analizzatore.calcola(this, "RC_1_D079");
		vReg.add(RC_1_D079);
		double RC_1_D311 = analizzatore.calcola(this, "RC_1_D311");
		vReg.add(RC_1_D311);
		double RC_1_D518 = analizzatore.calcola(this, "RC_1_D518");
		vReg.add(RC_1_D518);
		double RC_1_D548 = analizzatore.calcola(this, "RC_1_D548");
		vReg.add(RC_1_D548);
		double RC_1_D612 = analizzatore.calcola(this, "RC_1_D612");
		vReg.add(RC_1_D612);
		double RC_1_D969 = analizzatore.calcola(this, "RC_1_D969");
		vReg.add(RC_1_D969);
		double RC_1_E169 = analizzatore.calcola(this, "RC_1_E169");
		vReg.add(RC_1_E169);
		double RC_1_E431 = analizzatore.calcola(this, "RC_1_E431");
		vReg.add(RC_1_E431);
		double RC_1_E463 = analizzatore.calcola(this, "RC_1_E463");
		vReg.add(RC_1_E463);
		double RC_1_E506 = analizzatore.calcola(this, "RC_1_E506");
		vReg.add(RC_1_E506);
		double RC_1_E560 = analizzatore.calcola(this, "RC_1_E560");
		vReg.add(RC_1_E560);
		double RC_1_E621 = analizzatore.calcola(this, "RC_1_E621");
		vReg.add(RC_1_E621);
		double RC_1_E715 = analizzatore.calcola(this, "RC_1_E715");
		vReg.add(RC_1_E715);
		double RC_1_E875 = analizzatore.calcola(this, "RC_1_E875");
		vReg.add(RC_1_E875);
		double RC_1_E959 = analizzatore.calcola(this, "RC_1_E959");
		vReg.add(RC_1_E959);
		double RC_1_F052 = analizzatore.calcola(this, "RC_1_F052");
		vReg.add(RC_1_F052);
		double RC_1_F205 = analizzatore.calcola(this, "RC_1_F205");
		vReg.add(RC_1_F205);
		double RC_1_F402 = analizzatore.calcola(this, "RC_1_F402");
		vReg.add(RC_1_F402);
		double RC_1_F592 = analizzatore.calcola(this, "RC_1_F592");
		vReg.add(RC_1_F592);
		double RC_1_F839 = analizzatore.calcola(this, "RC_1_F839");
		vReg.add(RC_1_F839);
		double RC_1_G015 = analizzatore.calcola(this, "RC_1_G015");
		vReg.add(RC_1_G015);
		double RC_1_G140 = analizzatore.calcola(this, "RC_1_G140");
		vReg.add(RC_1_G140);
		double RC_1_G188 = analizzatore.calcola(this, "RC_1_G188");
		vReg.add(RC_1_G188);
		double RC_1_G273 = analizzatore.calcola(this, "RC_1_G273");
		vReg.add(RC_1_G273);
		double RC_1_G478 = analizzatore.calcola(this, "RC_1_G478");
		vReg.add(RC_1_G478);
		double RC_1_G489 = analizzatore.calcola(this, "RC_1_G489");
		vReg.add(RC_1_G489);
		double RC_1_G702 = analizzatore.calcola(this, "RC_1_G702");
		vReg.add(RC_1_G702);
		double RC_1_G787 = analizzatore.calcola(this, "RC_1_G787");
		vReg.add(RC_1_G787);
		double RC_1_G932 = analizzatore.calcola(this, "RC_1_G932");
		vReg.add(RC_1_G932);
		double RC_1_H163 = analizzatore.calcola(this, "RC_1_H163");
		vReg.add(RC_1_H163);
		double RC_1_H224 = analizzatore.calcola(this, "RC_1_H224");
		vReg.add(RC_1_H224);
		double RC_1_H501 = analizzatore.calcola(this, "RC_1_H501");
		vReg.add(RC_1_H501);
		double RC_1_H703 = analizzatore.calcola(this, "RC_1_H703");
		vReg.add(RC_1_H703);
		double RC_1_H786 = analizzatore.calcola(this, "RC_1_H786");
		vReg.add(RC_1_H786);
		double RC_1_H875 = analizzatore.calcola(this, "RC_1_H875");
		vReg.add(RC_1_H875);
		double RC_1_I138 = analizzatore.calcola(this, "RC_1_I138");
		vReg.add(RC_1_I138);
		double RC_1_I173 = analizzatore.calcola(this, "RC_1_I173");
		vReg.add(RC_1_I173);
		double RC_1_I407 = analizzatore.calcola(this, "RC_1_I407");
		vReg.add(RC_1_I407);
		double RC_1_I519 = analizzatore.calcola(this, "RC_1_I519");
		vReg.add(RC_1_I519);
		double RC_1_I591 = analizzatore.calcola(this, "RC_1_I591");
		vReg.add(RC_1_I591);
		double RC_1_I687 = analizzatore.calcola(this, "RC_1_I687");
		vReg.add(RC_1_I687);
		double RC_1_I726 = analizzatore.calcola(this, "RC_1_I726");
		vReg.add(RC_1_I726);
		double RC_1_I862 = analizzatore.calcola(this, "RC_1_I862");
		vReg.add(RC_1_I862);
		double RC_1_ISOLEEOLIE = analizzatore.calcola(this, "RC_1_ISOLEEOLIE");
		vReg.add(RC_1_ISOLEEOLIE);
		double RC_1_L424 = analizzatore.calcola(this, "RC_1_L424");
		vReg.add(RC_1_L424);
		double RC_1_L736 = analizzatore.calcola(this, "RC_1_L736");
		vReg.add(RC_1_L736);
		double RC_1_L858 = analizzatore.calcola(this, "RC_1_L858");
		vReg.add(RC_1_L858);
		double RC_1_M308 = analizzatore.calcola(this, "RC_1_M308");
		vReg.add(RC_1_M308);
		double RC_1_PONZIANE = analizzatore.calcola(this, "RC_1_PONZIANE");
		vReg.add(RC_1_PONZIANE);
		double RC_1_P_5TERRE = analizzatore.calcola(this, "RC_1_P_5TERRE");
		vReg.add(RC_1_P_5TERRE);
		double RC_1_P_AMALFI = analizzatore.calcola(this, "RC_1_P_AMALFI");
		vReg.add(RC_1_P_AMALFI);
		double RC_1_P_APPIANO = analizzatore.calcola(this, "RC_1_P_APPIANO");
		vReg.add(RC_1_P_APPIANO);
		double RC_1_P_AREZZO = analizzatore.calcola(this, "RC_1_P_AREZZO");
		vReg.add(RC_1_P_AREZZO);
		double RC_1_P_BRUNICO = analizzatore.calcola(this, "RC_1_P_BRUNICO");
		vReg.add(RC_1_P_BRUNICO);
		double RC_1_P_CANAZEI = analizzatore.calcola(this, "RC_1_P_CANAZEI");
		vReg.add(RC_1_P_CANAZEI);
		double RC_1_P_CASTELLABATE = analizzatore.calcola(this, "RC_1_P_CASTELLABATE");
		vReg.add(RC_1_P_CASTELLABATE);
		double RC_1_P_CASTELROTTO = analizzatore.calcola(this, "RC_1_P_CASTELROTTO");
		vReg.add(RC_1_P_CASTELROTTO);
		double RC_1_P_CASTIGLIONE = analizzatore.calcola(this, "RC_1_P_CASTIGLIONE");
		vReg.add(RC_1_P_CASTIGLIONE);
		double RC_1_P_CENTOLA = analizzatore.calcola(this, "RC_1_P_CENTOLA");
		vReg.add(RC_1_P_CENTOLA);
		double RC_1_P_CORVARA = analizzatore.calcola(this, "RC_1_P_CORVARA");
		vReg.add(RC_1_P_CORVARA);
		double RC_1_P_GREVE = analizzatore.calcola(this, "RC_1_P_GREVE");
		vReg.add(RC_1_P_GREVE);
		double RC_1_P_LAZISE = analizzatore.calcola(this, "RC_1_P_LAZISE");
		vReg.add(RC_1_P_LAZISE);
		double RC_1_P_MARLENGO = analizzatore.calcola(this, "RC_1_P_MARLENGO");
		vReg.add(RC_1_P_MARLENGO);
		double RC_1_P_OSTUNI = analizzatore.calcola(this, "RC_1_P_OSTUNI");
		vReg.add(RC_1_P_OSTUNI);
		double RC_1_P_OTRANTO = analizzatore.calcola(this, "RC_1_P_OTRANTO");
		vReg.add(RC_1_P_OTRANTO);
		double RC_1_P_PESCHIERA = analizzatore.calcola(this, "RC_1_P_PESCHIERA");
		vReg.add(RC_1_P_PESCHIERA);
		double RC_1_P_PIETRELCINA = analizzatore.calcola(this, "RC_1_P_PIETRELCINA");
		vReg.add(RC_1_P_PIETRELCINA);
		double RC_1_P_POLIGNANO = analizzatore.calcola(this, "RC_1_P_POLIGNANO");
		vReg.add(RC_1_P_POLIGNANO);
		double RC_1_P_RICADI = analizzatore.calcola(this, "RC_1_P_RICADI");
		vReg.add(RC_1_P_RICADI);
		double RC_1_P_TAORMINA = analizzatore.calcola(this, "RC_1_P_TAORMINA");
		vReg.add(RC_1_P_TAORMINA);
		double RC_1_P_VERSILIA = analizzatore.calcola(this, "RC_1_P_VERSILIA");
		vReg.add(RC_1_P_VERSILIA);
		double RC_1_SULCIS = analizzatore.calcola(this, "RC_1_SULCIS");
		vReg.add(RC_1_SULCIS);
		// Closes the RC_1 block; the same pattern of RC_n names followed by RT_n_TERR_12345
		// repeats for each number that follows.
		double RT_1_TERR_12345 = analizzatore.calcola(this, "RT_1_TERR_12345");
		vReg.add(RT_1_TERR_12345);
		// Start of the RC_7 block; a name such as RC_7_C254 repeats a suffix used in another block
		// (RC_1_C254), but the full string is what the analyzer receives, so the two are separate
		// variables at separate indices.
		double RC_7_A122 = analizzatore.calcola(this, "RC_7_A122");
		vReg.add(RC_7_A122);
		double RC_7_A274 = analizzatore.calcola(this, "RC_7_A274");
		vReg.add(RC_7_A274);
		double RC_7_A453 = analizzatore.calcola(this, "RC_7_A453");
		vReg.add(RC_7_A453);
		double RC_7_A747 = analizzatore.calcola(this, "RC_7_A747");
		vReg.add(RC_7_A747);
		double RC_7_B579 = analizzatore.calcola(this, "RC_7_B579");
		vReg.add(RC_7_B579);
		double RC_7_C125 = analizzatore.calcola(this, "RC_7_C125");
		vReg.add(RC_7_C125);
		double RC_7_C254 = analizzatore.calcola(this, "RC_7_C254");
		vReg.add(RC_7_C254);
		double RC_7_C357 = analizzatore.calcola(this, "RC_7_C357");
		vReg.add(RC_7_C357);
		double RC_7_C388 = analizzatore.calcola(this, "RC_7_C388");
		vReg.add(RC_7_C388);
		double RC_7_C553 = analizzatore.calcola(this, "RC_7_C553");
		vReg.add(RC_7_C553);
		double RC_7_D297 = analizzatore.calcola(this, "RC_7_D297");
		vReg.add(RC_7_D297);
		double RC_7_D345 = analizzatore.calcola(this, "RC_7_D345");
		vReg.add(RC_7_D345);
		double RC_7_D836 = analizzatore.calcola(this, "RC_7_D836");
		vReg.add(RC_7_D836);
		double RC_7_D883 = analizzatore.calcola(this, "RC_7_D883");
		vReg.add(RC_7_D883);
		double RC_7_E058 = analizzatore.calcola(this, "RC_7_E058");
		vReg.add(RC_7_E058);
		double RC_7_E584 = analizzatore.calcola(this, "RC_7_E584");
		vReg.add(RC_7_E584);
		double RC_7_E621 = analizzatore.calcola(this, "RC_7_E621");
		vReg.add(RC_7_E621);
		double RC_7_F132 = analizzatore.calcola(this, "RC_7_F132");
		vReg.add(RC_7_F132);
		double RC_7_G681 = analizzatore.calcola(this, "RC_7_G681");
		vReg.add(RC_7_G681);
		double RC_7_H088 = analizzatore.calcola(this, "RC_7_H088");
		vReg.add(RC_7_H088);
		double RC_7_H299 = analizzatore.calcola(this, "RC_7_H299");
		vReg.add(RC_7_H299);
		double RC_7_H769 = analizzatore.calcola(this, "RC_7_H769");
		vReg.add(RC_7_H769);
		double RC_7_I040 = analizzatore.calcola(this, "RC_7_I040");
		vReg.add(RC_7_I040);
		double RC_7_I519 = analizzatore.calcola(this, "RC_7_I519");
		vReg.add(RC_7_I519);
		double RC_7_ISOLAELBA = analizzatore.calcola(this, "RC_7_ISOLAELBA");
		vReg.add(RC_7_ISOLAELBA);
		double RC_7_P_ANDALO = analizzatore.calcola(this, "RC_7_P_ANDALO");
		vReg.add(RC_7_P_ANDALO);
		double RC_7_P_APPIANO = analizzatore.calcola(this, "RC_7_P_APPIANO");
		vReg.add(RC_7_P_APPIANO);
		double RC_7_P_ARZACHENA = analizzatore.calcola(this, "RC_7_P_ARZACHENA");
		vReg.add(RC_7_P_ARZACHENA);
		double RC_7_P_CANAZEI = analizzatore.calcola(this, "RC_7_P_CANAZEI");
		vReg.add(RC_7_P_CANAZEI);
		double RC_7_P_CANDIDO = analizzatore.calcola(this, "RC_7_P_CANDIDO");
		vReg.add(RC_7_P_CANDIDO);
		double RC_7_P_LIMONE = analizzatore.calcola(this, "RC_7_P_LIMONE");
		vReg.add(RC_7_P_LIMONE);
		double RC_7_P_RIMRIC = analizzatore.calcola(this, "RC_7_P_RIMRIC");
		vReg.add(RC_7_P_RIMRIC);
		double RC_7_P_RIVA = analizzatore.calcola(this, "RC_7_P_RIVA");
		vReg.add(RC_7_P_RIVA);
		double RC_7_P_SELVA = analizzatore.calcola(this, "RC_7_P_SELVA");
		vReg.add(RC_7_P_SELVA);
		double RC_7_P_VALDAORA = analizzatore.calcola(this, "RC_7_P_VALDAORA");
		vReg.add(RC_7_P_VALDAORA);
		double RC_7_P_VERSILIA = analizzatore.calcola(this, "RC_7_P_VERSILIA");
		vReg.add(RC_7_P_VERSILIA);
		double RT_7_TERR_12345 = analizzatore.calcola(this, "RT_7_TERR_12345");
		vReg.add(RT_7_TERR_12345);
		// RC_8 block; adding a name anywhere inside a block shifts the index of every later term,
		// including all following blocks, so the vector length and every later position change
		// together.
		double RC_8_A089 = analizzatore.calcola(this, "RC_8_A089");
		vReg.add(RC_8_A089);
		double RC_8_A149 = analizzatore.calcola(this, "RC_8_A149");
		vReg.add(RC_8_A149);
		double RC_8_A266 = analizzatore.calcola(this, "RC_8_A266");
		vReg.add(RC_8_A266);
		double RC_8_A271 = analizzatore.calcola(this, "RC_8_A271");
		vReg.add(RC_8_A271);
		double RC_8_A944 = analizzatore.calcola(this, "RC_8_A944");
		vReg.add(RC_8_A944);
		double RC_8_B157 = analizzatore.calcola(this, "RC_8_B157");
		vReg.add(RC_8_B157);
		double RC_8_B963 = analizzatore.calcola(this, "RC_8_B963");
		vReg.add(RC_8_B963);
		double RC_8_C933 = analizzatore.calcola(this, "RC_8_C933");
		vReg.add(RC_8_C933);
		double RC_8_CAPRI = analizzatore.calcola(this, "RC_8_CAPRI");
		vReg.add(RC_8_CAPRI);
		double RC_8_D284 = analizzatore.calcola(this, "RC_8_D284");
		vReg.add(RC_8_D284);
		double RC_8_D612 = analizzatore.calcola(this, "RC_8_D612");
		vReg.add(RC_8_D612);
		double RC_8_D730 = analizzatore.calcola(this, "RC_8_D730");
		vReg.add(RC_8_D730);
		double RC_8_D917 = analizzatore.calcola(this, "RC_8_D917");
		vReg.add(RC_8_D917);
		double RC_8_D969 = analizzatore.calcola(this, "RC_8_D969");
		vReg.add(RC_8_D969);
		double RC_8_E715 = analizzatore.calcola(this, "RC_8_E715");
		vReg.add(RC_8_E715);
		double RC_8_F205 = analizzatore.calcola(this, "RC_8_F205");
		vReg.add(RC_8_F205);
		double RC_8_F839 = analizzatore.calcola(this, "RC_8_F839");
		vReg.add(RC_8_F839);
		double RC_8_G015 = analizzatore.calcola(this, "RC_8_G015");
		vReg.add(RC_8_G015);
		double RC_8_G188 = analizzatore.calcola(this, "RC_8_G188");
		vReg.add(RC_8_G188);
		double RC_8_G337 = analizzatore.calcola(this, "RC_8_G337");
		vReg.add(RC_8_G337);
		double RC_8_G478 = analizzatore.calcola(this, "RC_8_G478");
		vReg.add(RC_8_G478);
		double RC_8_G932 = analizzatore.calcola(this, "RC_8_G932");
		vReg.add(RC_8_G932);
		double RC_8_H501 = analizzatore.calcola(this, "RC_8_H501");
		vReg.add(RC_8_H501);
		double RC_8_I862 = analizzatore.calcola(this, "RC_8_I862");
		vReg.add(RC_8_I862);
		double RC_8_ISOLEEOLIE = analizzatore.calcola(this, "RC_8_ISOLEEOLIE");
		vReg.add(RC_8_ISOLEEOLIE);
		double RC_8_L042 = analizzatore.calcola(this, "RC_8_L042");
		vReg.add(RC_8_L042);
		double RC_8_L219 = analizzatore.calcola(this, "RC_8_L219");
		vReg.add(RC_8_L219);
		double RC_8_L736 = analizzatore.calcola(this, "RC_8_L736");
		vReg.add(RC_8_L736);
		double RC_8_L781 = analizzatore.calcola(this, "RC_8_L781");
		vReg.add(RC_8_L781);
		double RC_8_M263 = analizzatore.calcola(this, "RC_8_M263");
		vReg.add(RC_8_M263);
		double RC_8_P_AMALFI = analizzatore.calcola(this, "RC_8_P_AMALFI");
		vReg.add(RC_8_P_AMALFI);
		double RC_8_P_CESAREO = analizzatore.calcola(this, "RC_8_P_CESAREO");
		vReg.add(RC_8_P_CESAREO);
		double RC_8_P_DESENZANO = analizzatore.calcola(this, "RC_8_P_DESENZANO");
		vReg.add(RC_8_P_DESENZANO);
		double RC_8_P_FORTE = analizzatore.calcola(this, "RC_8_P_FORTE");
		vReg.add(RC_8_P_FORTE);
		double RC_8_P_PALAU = analizzatore.calcola(this, "RC_8_P_PALAU");
		vReg.add(RC_8_P_PALAU);
		double RC_8_P_RAGUSA = analizzatore.calcola(this, "RC_8_P_RAGUSA");
		vReg.add(RC_8_P_RAGUSA);
		double RC_8_P_TAORMINA = analizzatore.calcola(this, "RC_8_P_TAORMINA");
		vReg.add(RC_8_P_TAORMINA);
		double RT_8_TERR_12345 = analizzatore.calcola(this, "RT_8_TERR_12345");
		vReg.add(RT_8_TERR_12345);
		// RC_9 block, built the same way: one calcola call and one add per name, with no condition
		// that could skip an entry.
		double RC_9_A475 = analizzatore.calcola(this, "RC_9_A475");
		vReg.add(RC_9_A475);
		double RC_9_C125 = analizzatore.calcola(this, "RC_9_C125");
		vReg.add(RC_9_C125);
		double RC_9_C130 = analizzatore.calcola(this, "RC_9_C130");
		vReg.add(RC_9_C130);
		double RC_9_C388 = analizzatore.calcola(this, "RC_9_C388");
		vReg.add(RC_9_C388);
		double RC_9_D297 = analizzatore.calcola(this, "RC_9_D297");
		vReg.add(RC_9_D297);
		double RC_9_D518 = analizzatore.calcola(this, "RC_9_D518");
		vReg.add(RC_9_D518);
		double RC_9_D600 = analizzatore.calcola(this, "RC_9_D600");
		vReg.add(RC_9_D600);
		double RC_9_D612 = analizzatore.calcola(this, "RC_9_D612");
		vReg.add(RC_9_D612);
		double RC_9_E431 = analizzatore.calcola(this, "RC_9_E431");
		vReg.add(RC_9_E431);
		double RC_9_E584 = analizzatore.calcola(this, "RC_9_E584");
		vReg.add(RC_9_E584);
		double RC_9_E621 = analizzatore.calcola(this, "RC_9_E621");
		vReg.add(RC_9_E621);
		double RC_9_E715 = analizzatore.calcola(this, "RC_9_E715");
		vReg.add(RC_9_E715);
		double RC_9_F592 = analizzatore.calcola(this, "RC_9_F592");
		vReg.add(RC_9_F592);
		double RC_9_G140 = analizzatore.calcola(this, "RC_9_G140");
		vReg.add(RC_9_G140);
		double RC_9_H199 = analizzatore.calcola(this, "RC_9_H199");
		vReg.add(RC_9_H199);
		double RC_9_H501 = analizzatore.calcola(this, "RC_9_H501");
		vReg.add(RC_9_H501);
		double RC_9_H769 = analizzatore.calcola(this, "RC_9_H769");
		vReg.add(RC_9_H769);
		double RC_9_H875 = analizzatore.calcola(this, "RC_9_H875");
		vReg.add(RC_9_H875);
		double RC_9_I329 = analizzatore.calcola(this, "RC_9_I329");
		vReg.add(RC_9_I329);
		double RC_9_I591 = analizzatore.calcola(this, "RC_9_I591");
		vReg.add(RC_9_I591);
		double RC_9_ISOLAELBA = analizzatore.calcola(this, "RC_9_ISOLAELBA");
		vReg.add(RC_9_ISOLAELBA);
		double RC_9_ISOLEEOLIE = analizzatore.calcola(this, "RC_9_ISOLEEOLIE");
		vReg.add(RC_9_ISOLEEOLIE);
		double RC_9_L557 = analizzatore.calcola(this, "RC_9_L557");
		vReg.add(RC_9_L557);
		double RC_9_P_BADIA = analizzatore.calcola(this, "RC_9_P_BADIA");
		vReg.add(RC_9_P_BADIA);
		double RC_9_P_CAMPITELLO = analizzatore.calcola(this, "RC_9_P_CAMPITELLO");
		vReg.add(RC_9_P_CAMPITELLO);
		double RC_9_P_CECINA = analizzatore.calcola(this, "RC_9_P_CECINA");
		vReg.add(RC_9_P_CECINA);
		double RC_9_P_GARDA = analizzatore.calcola(this, "RC_9_P_GARDA");
		vReg.add(RC_9_P_GARDA);
		double RC_9_P_GIMIGNANO = analizzatore.calcola(this, "RC_9_P_GIMIGNANO");
		vReg.add(RC_9_P_GIMIGNANO);
		double RC_9_P_GREVE = analizzatore.calcola(this, "RC_9_P_GREVE");
		vReg.add(RC_9_P_GREVE);
		double RC_9_P_MALCESINE = analizzatore.calcola(this, "RC_9_P_MALCESINE");
		vReg.add(RC_9_P_MALCESINE);
		double RC_9_P_OTRANTO = analizzatore.calcola(this, "RC_9_P_OTRANTO");
		vReg.add(RC_9_P_OTRANTO);
		double RC_9_P_PESCHICI = analizzatore.calcola(this, "RC_9_P_PESCHICI");
		vReg.add(RC_9_P_PESCHICI);
		double RC_9_P_PIETRA = analizzatore.calcola(this, "RC_9_P_PIETRA");
		vReg.add(RC_9_P_PIETRA);
		double RC_9_P_REGGELLO = analizzatore.calcola(this, "RC_9_P_REGGELLO");
		vReg.add(RC_9_P_REGGELLO);
		double RC_9_P_RICADI = analizzatore.calcola(this, "RC_9_P_RICADI");
		vReg.add(RC_9_P_RICADI);
		double RC_9_P_RIVA = analizzatore.calcola(this, "RC_9_P_RIVA");
		vReg.add(RC_9_P_RIVA);
		double RC_9_P_SELVA = analizzatore.calcola(this, "RC_9_P_SELVA");
		vReg.add(RC_9_P_SELVA);
		double RC_9_P_TEODORO = analizzatore.calcola(this, "RC_9_P_TEODORO");
		vReg.add(RC_9_P_TEODORO);
		double RC_9_P_TIGNALE = analizzatore.calcola(this, "RC_9_P_TIGNALE");
		vReg.add(RC_9_P_TIGNALE);
		double RT_9_TERR_12345 = analizzatore.calcola(this, "RT_9_TERR_12345");
		vReg.add(RT_9_TERR_12345);
		// RC_11 block, closed at RT_11_TERR_12345; its local variables exist only to be appended
		// and are not read again.
		double RC_11_A650 = analizzatore.calcola(this, "RC_11_A650");
		vReg.add(RC_11_A650);
		double RC_11_A944 = analizzatore.calcola(this, "RC_11_A944");
		vReg.add(RC_11_A944);
		double RC_11_B579 = analizzatore.calcola(this, "RC_11_B579");
		vReg.add(RC_11_B579);
		double RC_11_D012 = analizzatore.calcola(this, "RC_11_D012");
		vReg.add(RC_11_D012);
		double RC_11_D079 = analizzatore.calcola(this, "RC_11_D079");
		vReg.add(RC_11_D079);
		double RC_11_D612 = analizzatore.calcola(this, "RC_11_D612");
		vReg.add(RC_11_D612);
		double RC_11_D969 = analizzatore.calcola(this, "RC_11_D969");
		vReg.add(RC_11_D969);
		double RC_11_E054 = analizzatore.calcola(this, "RC_11_E054");
		vReg.add(RC_11_E054);
		double RC_11_E125 = analizzatore.calcola(this, "RC_11_E125");
		vReg.add(RC_11_E125);
		double RC_11_E412 = analizzatore.calcola(this, "RC_11_E412");
		vReg.add(RC_11_E412);
		double RC_11_E434 = analizzatore.calcola(this, "RC_11_E434");
		vReg.add(RC_11_E434);
		double RC_11_E502 = analizzatore.calcola(this, "RC_11_E502");
		vReg.add(RC_11_E502);
		double RC_11_E584 = analizzatore.calcola(this, "RC_11_E584");
		vReg.add(RC_11_E584);
		double RC_11_E848 = analizzatore.calcola(this, "RC_11_E848");
		vReg.add(RC_11_E848);
		double RC_11_E959 = analizzatore.calcola(this, "RC_11_E959");
		vReg.add(RC_11_E959);
		double RC_11_F132 = analizzatore.calcola(this, "RC_11_F132");
		vReg.add(RC_11_F132);
		double RC_11_F205 = analizzatore.calcola(this, "RC_11_F205");
		vReg.add(RC_11_F205);
		double RC_11_F835 = analizzatore.calcola(this, "RC_11_F835");
		vReg.add(RC_11_F835);
		double RC_11_F839 = analizzatore.calcola(this, "RC_11_F839");
		vReg.add(RC_11_F839);
		double RC_11_F849 = analizzatore.calcola(this, "RC_11_F849");
		vReg.add(RC_11_F849);
		double RC_11_G224 = analizzatore.calcola(this, "RC_11_G224");
		vReg.add(RC_11_G224);
		double RC_11_G273 = analizzatore.calcola(this, "RC_11_G273");
		vReg.add(RC_11_G273);
		double RC_11_G702 = analizzatore.calcola(this, "RC_11_G702");
		vReg.add(RC_11_G702);
		double RC_11_G813 = analizzatore.calcola(this, "RC_11_G813");
		vReg.add(RC_11_G813);
		double RC_11_H183 = analizzatore.calcola(this, "RC_11_H183");
		vReg.add(RC_11_H183);
		double RC_11_H223 = analizzatore.calcola(this, "RC_11_H223");
		vReg.add(RC_11_H223);
		double RC_11_H330 = analizzatore.calcola(this, "RC_11_H330");
		vReg.add(RC_11_H330);
		double RC_11_H501 = analizzatore.calcola(this, "RC_11_H501");
		vReg.add(RC_11_H501);
		double RC_11_I040 = analizzatore.calcola(this, "RC_11_I040");
		vReg.add(RC_11_I040);
		double RC_11_I138 = analizzatore.calcola(this, "RC_11_I138");
		vReg.add(RC_11_I138);
		double RC_11_I407 = analizzatore.calcola(this, "RC_11_I407");
		vReg.add(RC_11_I407);
		double RC_11_I519 = analizzatore.calcola(this, "RC_11_I519");
		vReg.add(RC_11_I519);
		double RC_11_I591 = analizzatore.calcola(this, "RC_11_I591");
		vReg.add(RC_11_I591);
		double RC_11_I633 = analizzatore.calcola(this, "RC_11_I633");
		vReg.add(RC_11_I633);
		double RC_11_ISCHIA = analizzatore.calcola(this, "RC_11_ISCHIA");
		vReg.add(RC_11_ISCHIA);
		double RC_11_ISOLAELBA = analizzatore.calcola(this, "RC_11_ISOLAELBA");
		vReg.add(RC_11_ISOLAELBA);
		double RC_11_L042 = analizzatore.calcola(this, "RC_11_L042");
		vReg.add(RC_11_L042);
		double RC_11_L219 = analizzatore.calcola(this, "RC_11_L219");
		vReg.add(RC_11_L219);
		double RC_11_L654 = analizzatore.calcola(this, "RC_11_L654");
		vReg.add(RC_11_L654);
		double RC_11_L736 = analizzatore.calcola(this, "RC_11_L736");
		vReg.add(RC_11_L736);
		double RC_11_L833 = analizzatore.calcola(this, "RC_11_L833");
		vReg.add(RC_11_L833);
		double RC_11_P_COMO = analizzatore.calcola(this, "RC_11_P_COMO");
		vReg.add(RC_11_P_COMO);
		double RC_11_P_DOBBIACO = analizzatore.calcola(this, "RC_11_P_DOBBIACO");
		vReg.add(RC_11_P_DOBBIACO);
		double RC_11_P_FINALE = analizzatore.calcola(this, "RC_11_P_FINALE");
		vReg.add(RC_11_P_FINALE);
		double RC_11_P_GARDA = analizzatore.calcola(this, "RC_11_P_GARDA");
		vReg.add(RC_11_P_GARDA);
		double RC_11_P_LIMONE = analizzatore.calcola(this, "RC_11_P_LIMONE");
		vReg.add(RC_11_P_LIMONE);
		double RC_11_P_TIROLO = analizzatore.calcola(this, "RC_11_P_TIROLO");
		vReg.add(RC_11_P_TIROLO);
		double RC_11_P_VIAREGGIO = analizzatore.calcola(this, "RC_11_P_VIAREGGIO");
		vReg.add(RC_11_P_VIAREGGIO);
		double RT_11_TERR_12345 = analizzatore.calcola(this, "RT_11_TERR_12345");
		vReg.add(RT_11_TERR_12345);
		// RC_13 block; the block numbers skip values (there is no RC_10 or RC_12 block), so the
		// number after RC_ is not a position in the vector.
		double RC_13_A501 = analizzatore.calcola(this, "RC_13_A501");
		vReg.add(RC_13_A501);
		double RC_13_A537 = analizzatore.calcola(this, "RC_13_A537");
		vReg.add(RC_13_A537);
		double RC_13_B642 = analizzatore.calcola(this, "RC_13_B642");
		vReg.add(RC_13_B642);
		double RC_13_C357 = analizzatore.calcola(this, "RC_13_C357");
		vReg.add(RC_13_C357);
		double RC_13_C388 = analizzatore.calcola(this, "RC_13_C388");
		vReg.add(RC_13_C388);
		double RC_13_C553 = analizzatore.calcola(this, "RC_13_C553");
		vReg.add(RC_13_C553);
		double RC_13_C574 = analizzatore.calcola(this, "RC_13_C574");
		vReg.add(RC_13_C574);
		double RC_13_C638 = analizzatore.calcola(this, "RC_13_C638");
		vReg.add(RC_13_C638);
		double RC_13_D600 = analizzatore.calcola(this, "RC_13_D600");
		vReg.add(RC_13_D600);
		double RC_13_D836 = analizzatore.calcola(this, "RC_13_D836");
		vReg.add(RC_13_D836);
		double RC_13_E414 = analizzatore.calcola(this, "RC_13_E414");
		vReg.add(RC_13_E414);
		double RC_13_E584 = analizzatore.calcola(this, "RC_13_E584");
		vReg.add(RC_13_E584);
		double RC_13_H152 = analizzatore.calcola(this, "RC_13_H152");
		vReg.add(RC_13_H152);
		double RC_13_H720 = analizzatore.calcola(this, "RC_13_H720");
		vReg.add(RC_13_H720);
		double RC_13_ISOLAELBA = analizzatore.calcola(this, "RC_13_ISOLAELBA");
		vReg.add(RC_13_ISOLAELBA);
		double RC_13_L675 = analizzatore.calcola(this, "RC_13_L675");
		vReg.add(RC_13_L675);
		double RC_13_P_BADIA = analizzatore.calcola(this, "RC_13_P_BADIA");
		vReg.add(RC_13_P_BADIA);
		double RC_13_P_CAMPITELLO = analizzatore.calcola(this, "RC_13_P_CAMPITELLO");
		vReg.add(RC_13_P_CAMPITELLO);
		double RC_13_P_FINALE = analizzatore.calcola(this, "RC_13_P_FINALE");
		vReg.add(RC_13_P_FINALE);
		double RC_13_P_PINETO = analizzatore.calcola(this, "RC_13_P_PINETO");
		vReg.add(RC_13_P_PINETO);
		double RC_13_P_RASUN = analizzatore.calcola(this, "RC_13_P_RASUN");
		vReg.add(RC_13_P_RASUN);
		double RC_13_P_RIMRIC = analizzatore.calcola(this, "RC_13_P_RIMRIC");
		vReg.add(RC_13_P_RIMRIC);
		double RC_13_P_RIO = analizzatore.calcola(this, "RC_13_P_RIO");
		vReg.add(RC_13_P_RIO);
		double RC_13_P_SANZENO = analizzatore.calcola(this, "RC_13_P_SANZENO");
		vReg.add(RC_13_P_SANZENO);
		double RC_13_P_SENIGALLIA = analizzatore.calcola(this, "RC_13_P_SENIGALLIA");
		vReg.add(RC_13_P_SENIGALLIA);
		double RC_13_P_VERSILIA = analizzatore.calcola(this, "RC_13_P_VERSILIA");
		vReg.add(RC_13_P_VERSILIA);
		double RC_13_P_VRIMRIC = analizzatore.calcola(this, "RC_13_P_VRIMRIC");
		vReg.add(RC_13_P_VRIMRIC);
		double RT_13_TERR_12345 = analizzatore.calcola(this, "RT_13_TERR_12345");
		vReg.add(RT_13_TERR_12345);
		// RC_14 block, the longest in the list; its entries all run through the same single
		// analyzer instance created at the top of the method.
		double RC_14_A006 = analizzatore.calcola(this, "RC_14_A006");
		vReg.add(RC_14_A006);
		double RC_14_A094 = analizzatore.calcola(this, "RC_14_A094");
		vReg.add(RC_14_A094);
		double RC_14_A122 = analizzatore.calcola(this, "RC_14_A122");
		vReg.add(RC_14_A122);
		double RC_14_A125 = analizzatore.calcola(this, "RC_14_A125");
		vReg.add(RC_14_A125);
		double RC_14_A274 = analizzatore.calcola(this, "RC_14_A274");
		vReg.add(RC_14_A274);
		double RC_14_A278 = analizzatore.calcola(this, "RC_14_A278");
		vReg.add(RC_14_A278);
		double RC_14_A310 = analizzatore.calcola(this, "RC_14_A310");
		vReg.add(RC_14_A310);
		double RC_14_A332 = analizzatore.calcola(this, "RC_14_A332");
		vReg.add(RC_14_A332);
		double RC_14_A337 = analizzatore.calcola(this, "RC_14_A337");
		vReg.add(RC_14_A337);
		double RC_14_A465 = analizzatore.calcola(this, "RC_14_A465");
		vReg.add(RC_14_A465);
		double RC_14_A501 = analizzatore.calcola(this, "RC_14_A501");
		vReg.add(RC_14_A501);
		double RC_14_A537 = analizzatore.calcola(this, "RC_14_A537");
		vReg.add(RC_14_A537);
		double RC_14_A561 = analizzatore.calcola(this, "RC_14_A561");
		vReg.add(RC_14_A561);
		double RC_14_A747 = analizzatore.calcola(this, "RC_14_A747");
		vReg.add(RC_14_A747);
		double RC_14_A771 = analizzatore.calcola(this, "RC_14_A771");
		vReg.add(RC_14_A771);
		double RC_14_B160 = analizzatore.calcola(this, "RC_14_B160");
		vReg.add(RC_14_B160);
		double RC_14_B220 = analizzatore.calcola(this, "RC_14_B220");
		vReg.add(RC_14_B220);
		double RC_14_B514 = analizzatore.calcola(this, "RC_14_B514");
		vReg.add(RC_14_B514);
		double RC_14_B579 = analizzatore.calcola(this, "RC_14_B579");
		vReg.add(RC_14_B579);
		double RC_14_B642 = analizzatore.calcola(this, "RC_14_B642");
		vReg.add(RC_14_B642);
		double RC_14_C254 = analizzatore.calcola(this, "RC_14_C254");
		vReg.add(RC_14_C254);
		double RC_14_C324 = analizzatore.calcola(this, "RC_14_C324");
		vReg.add(RC_14_C324);
		double RC_14_C357 = analizzatore.calcola(this, "RC_14_C357");
		vReg.add(RC_14_C357);
		double RC_14_C388 = analizzatore.calcola(this, "RC_14_C388");
		vReg.add(RC_14_C388);
		double RC_14_C443 = analizzatore.calcola(this, "RC_14_C443");
		vReg.add(RC_14_C443);
		double RC_14_C553 = analizzatore.calcola(this, "RC_14_C553");
		vReg.add(RC_14_C553);
		double RC_14_C574 = analizzatore.calcola(this, "RC_14_C574");
		vReg.add(RC_14_C574);
		double RC_14_C608 = analizzatore.calcola(this, "RC_14_C608");
		vReg.add(RC_14_C608);
		double RC_14_C638 = analizzatore.calcola(this, "RC_14_C638");
		vReg.add(RC_14_C638);
		double RC_14_D012 = analizzatore.calcola(this, "RC_14_D012");
		vReg.add(RC_14_D012);
		double RC_14_D079 = analizzatore.calcola(this, "RC_14_D079");
		vReg.add(RC_14_D079);
		double RC_14_D222 = analizzatore.calcola(this, "RC_14_D222");
		vReg.add(RC_14_D222);
		double RC_14_D600 = analizzatore.calcola(this, "RC_14_D600");
		vReg.add(RC_14_D600);
		double RC_14_D836 = analizzatore.calcola(this, "RC_14_D836");
		vReg.add(RC_14_D836);
		double RC_14_D935 = analizzatore.calcola(this, "RC_14_D935");
		vReg.add(RC_14_D935);
		double RC_14_E125 = analizzatore.calcola(this, "RC_14_E125");
		vReg.add(RC_14_E125);
		double RC_14_E207 = analizzatore.calcola(this, "RC_14_E207");
		vReg.add(RC_14_E207);
		double RC_14_E372 = analizzatore.calcola(this, "RC_14_E372");
		vReg.add(RC_14_E372);
		double RC_14_E412 = analizzatore.calcola(this, "RC_14_E412");
		vReg.add(RC_14_E412);
		double RC_14_E414 = analizzatore.calcola(this, "RC_14_E414");
		vReg.add(RC_14_E414);
		double RC_14_E565 = analizzatore.calcola(this, "RC_14_E565");
		vReg.add(RC_14_E565);
		double RC_14_E584 = analizzatore.calcola(this, "RC_14_E584");
		vReg.add(RC_14_E584);
		double RC_14_E621 = analizzatore.calcola(this, "RC_14_E621");
		vReg.add(RC_14_E621);
		double RC_14_E632 = analizzatore.calcola(this, "RC_14_E632");
		vReg.add(RC_14_E632);
		double RC_14_E938 = analizzatore.calcola(this, "RC_14_E938");
		vReg.add(RC_14_E938);
		double RC_14_E989 = analizzatore.calcola(this, "RC_14_E989");
		vReg.add(RC_14_E989);
		double RC_14_F030 = analizzatore.calcola(this, "RC_14_F030");
		vReg.add(RC_14_F030);
		double RC_14_F244 = analizzatore.calcola(this, "RC_14_F244");
		vReg.add(RC_14_F244);
		double RC_14_F263 = analizzatore.calcola(this, "RC_14_F263");
		vReg.add(RC_14_F263);
		double RC_14_F307 = analizzatore.calcola(this, "RC_14_F307");
		vReg.add(RC_14_F307);
		double RC_14_F354 = analizzatore.calcola(this, "RC_14_F354");
		vReg.add(RC_14_F354);
		double RC_14_F585 = analizzatore.calcola(this, "RC_14_F585");
		vReg.add(RC_14_F585);
		double RC_14_F831 = analizzatore.calcola(this, "RC_14_F831");
		vReg.add(RC_14_F831);
		double RC_14_F949 = analizzatore.calcola(this, "RC_14_F949");
		vReg.add(RC_14_F949);
		double RC_14_F950 = analizzatore.calcola(this, "RC_14_F950");
		vReg.add(RC_14_F950);
		double RC_14_F978 = analizzatore.calcola(this, "RC_14_F978");
		vReg.add(RC_14_F978);
		double RC_14_G140 = analizzatore.calcola(this, "RC_14_G140");
		vReg.add(RC_14_G140);
		double RC_14_G419 = analizzatore.calcola(this, "RC_14_G419");
		vReg.add(RC_14_G419);
		double RC_14_G479 = analizzatore.calcola(this, "RC_14_G479");
		vReg.add(RC_14_G479);
		double RC_14_G605 = analizzatore.calcola(this, "RC_14_G605");
		vReg.add(RC_14_G605);
		double RC_14_G681 = analizzatore.calcola(this, "RC_14_G681");
		vReg.add(RC_14_G681);
		double RC_14_G950 = analizzatore.calcola(this, "RC_14_G950");
		vReg.add(RC_14_G950);
		double RC_14_H152 = analizzatore.calcola(this, "RC_14_H152");
		vReg.add(RC_14_H152);
		double RC_14_H199 = analizzatore.calcola(this, "RC_14_H199");
		vReg.add(RC_14_H199);
		double RC_14_H236 = analizzatore.calcola(this, "RC_14_H236");
		vReg.add(RC_14_H236);
		double RC_14_H274 = analizzatore.calcola(this, "RC_14_H274");
		vReg.add(RC_14_H274);
		double RC_14_H294 = analizzatore.calcola(this, "RC_14_H294");
		vReg.add(RC_14_H294);
		double RC_14_H299 = analizzatore.calcola(this, "RC_14_H299");
		vReg.add(RC_14_H299);
		double RC_14_H480 = analizzatore.calcola(this, "RC_14_H480");
		vReg.add(RC_14_H480);
		double RC_14_H720 = analizzatore.calcola(this, "RC_14_H720");
		vReg.add(RC_14_H720);
		double RC_14_H769 = analizzatore.calcola(this, "RC_14_H769");
		vReg.add(RC_14_H769);
		double RC_14_I027 = analizzatore.calcola(this, "RC_14_I027");
		vReg.add(RC_14_I027);
		double RC_14_I040 = analizzatore.calcola(this, "RC_14_I040");
		vReg.add(RC_14_I040);
		double RC_14_I392 = analizzatore.calcola(this, "RC_14_I392");
		vReg.add(RC_14_I392);
		double RC_14_I501 = analizzatore.calcola(this, "RC_14_I501");
		vReg.add(RC_14_I501);
		double RC_14_I519 = analizzatore.calcola(this, "RC_14_I519");
		vReg.add(RC_14_I519);
		double RC_14_I591 = analizzatore.calcola(this, "RC_14_I591");
		vReg.add(RC_14_I591);
		double RC_14_I608 = analizzatore.calcola(this, "RC_14_I608");
		vReg.add(RC_14_I608);
		double RC_14_I633 = analizzatore.calcola(this, "RC_14_I633");
		vReg.add(RC_14_I633);
		double RC_14_I689 = analizzatore.calcola(this, "RC_14_I689");
		vReg.add(RC_14_I689);
		double RC_14_I693 = analizzatore.calcola(this, "RC_14_I693");
		vReg.add(RC_14_I693);
		double RC_14_I760 = analizzatore.calcola(this, "RC_14_I760");
		vReg.add(RC_14_I760);
		double RC_14_I839 = analizzatore.calcola(this, "RC_14_I839");
		vReg.add(RC_14_I839);
		double RC_14_I926 = analizzatore.calcola(this, "RC_14_I926");
		vReg.add(RC_14_I926);
		double RC_14_I948 = analizzatore.calcola(this, "RC_14_I948");
		vReg.add(RC_14_I948);
		double RC_14_ISCHIA = analizzatore.calcola(this, "RC_14_ISCHIA");
		vReg.add(RC_14_ISCHIA);
		double RC_14_ISOLAELBA = analizzatore.calcola(this, "RC_14_ISOLAELBA");
		vReg.add(RC_14_ISOLAELBA);
		double RC_14_L176 = analizzatore.calcola(this, "RC_14_L176");
		vReg.add(RC_14_L176);
		double RC_14_L178 = analizzatore.calcola(this, "RC_14_L178");
		vReg.add(RC_14_L178);
		double RC_14_L287 = analizzatore.calcola(this, "RC_14_L287");
		vReg.add(RC_14_L287);
		double RC_14_L490 = analizzatore.calcola(this, "RC_14_L490");
		vReg.add(RC_14_L490);
		double RC_14_L552 = analizzatore.calcola(this, "RC_14_L552");
		vReg.add(RC_14_L552);
		double RC_14_L595 = analizzatore.calcola(this, "RC_14_L595");
		vReg.add(RC_14_L595);
		double RC_14_L675 = analizzatore.calcola(this, "RC_14_L675");
		vReg.add(RC_14_L675);
		double RC_14_L893 = analizzatore.calcola(this, "RC_14_L893");
		vReg.add(RC_14_L893);
		double RC_14_M263 = analizzatore.calcola(this, "RC_14_M263");
		vReg.add(RC_14_M263);
		double RC_14_P_ANTEY = analizzatore.calcola(this, "RC_14_P_ANTEY");
		vReg.add(RC_14_P_ANTEY);
		double RC_14_P_BOLZANO = analizzatore.calcola(this, "RC_14_P_BOLZANO");
		vReg.add(RC_14_P_BOLZANO);
		double RC_14_P_BORMIO = analizzatore.calcola(this, "RC_14_P_BORMIO");
		vReg.add(RC_14_P_BORMIO);
		double RC_14_P_BRUNICO = analizzatore.calcola(this, "RC_14_P_BRUNICO");
		vReg.add(RC_14_P_BRUNICO);
		double RC_14_P_CALDARO = analizzatore.calcola(this, "RC_14_P_CALDARO");
		vReg.add(RC_14_P_CALDARO);
		double RC_14_P_CASTELROTTO = analizzatore.calcola(this, "RC_14_P_CASTELROTTO");
		vReg.add(RC_14_P_CASTELROTTO);
		double RC_14_P_DIANO = analizzatore.calcola(this, "RC_14_P_DIANO");
		vReg.add(RC_14_P_DIANO);
		double RC_14_P_DIMARO = analizzatore.calcola(this, "RC_14_P_DIMARO");
		vReg.add(RC_14_P_DIMARO);
		double RC_14_P_DOBBIACO = analizzatore.calcola(this, "RC_14_P_DOBBIACO");
		vReg.add(RC_14_P_DOBBIACO);
		double RC_14_P_FORTE = analizzatore.calcola(this, "RC_14_P_FORTE");
		vReg.add(RC_14_P_FORTE);
		double RC_14_P_GRESSAN = analizzatore.calcola(this, "RC_14_P_GRESSAN");
		vReg.add(RC_14_P_GRESSAN);
		double RC_14_P_LAGUNDO = analizzatore.calcola(this, "RC_14_P_LAGUNDO");
		vReg.add(RC_14_P_LAGUNDO);
		double RC_14_P_MALCESINE = analizzatore.calcola(this, "RC_14_P_MALCESINE");
		vReg.add(RC_14_P_MALCESINE);
		double RC_14_P_MERANO = analizzatore.calcola(this, "RC_14_P_MERANO");
		vReg.add(RC_14_P_MERANO);
		double RC_14_P_NAZ = analizzatore.calcola(this, "RC_14_P_NAZ");
		vReg.add(RC_14_P_NAZ);
		double RC_14_P_ORTISEI = analizzatore.calcola(this, "RC_14_P_ORTISEI");
		vReg.add(RC_14_P_ORTISEI);
		double RC_14_P_SANLEONARDO = analizzatore.calcola(this, "RC_14_P_SANLEONARDO");
		vReg.add(RC_14_P_SANLEONARDO);
		double RT_14_TERR_12345 = analizzatore.calcola(this, "RT_14_TERR_12345");
		vReg.add(RT_14_TERR_12345);
		// RC_15 block, the last one; each call again passes this and a string key, and this method
		// caches nothing between calls.
		double RC_15_A266 = analizzatore.calcola(this, "RC_15_A266");
		vReg.add(RC_15_A266);
		double RC_15_A332 = analizzatore.calcola(this, "RC_15_A332");
		vReg.add(RC_15_A332);
		double RC_15_A453 = analizzatore.calcola(this, "RC_15_A453");
		vReg.add(RC_15_A453);
		double RC_15_A650 = analizzatore.calcola(this, "RC_15_A650");
		vReg.add(RC_15_A650);
		double RC_15_A662 = analizzatore.calcola(this, "RC_15_A662");
		vReg.add(RC_15_A662);
		double RC_15_A944 = analizzatore.calcola(this, "RC_15_A944");
		vReg.add(RC_15_A944);
		double RC_15_B579 = analizzatore.calcola(this, "RC_15_B579");
		vReg.add(RC_15_B579);
		double RC_15_B738 = analizzatore.calcola(this, "RC_15_B738");
		vReg.add(RC_15_B738);
		double RC_15_C351 = analizzatore.calcola(this, "RC_15_C351");
		vReg.add(RC_15_C351);
		double RC_15_C388 = analizzatore.calcola(this, "RC_15_C388");
		vReg.add(RC_15_C388);
		double RC_15_C933 = analizzatore.calcola(this, "RC_15_C933");
		vReg.add(RC_15_C933);
		double RC_15_D012 = analizzatore.calcola(this, "RC_15_D012");
		vReg.add(RC_15_D012);
		double RC_15_D284 = analizzatore.calcola(this, "RC_15_D284");
		vReg.add(RC_15_D284);
		double RC_15_D612 = analizzatore.calcola(this, "RC_15_D612");
		vReg.add(RC_15_D612);
		double RC_15_D969 = analizzatore.calcola(this, "RC_15_D969");
		vReg.add(RC_15_D969);
		double RC_15_E125 = analizzatore.calcola(this, "RC_15_E125");
		vReg.add(RC_15_E125);
		double RC_15_E431 = analizzatore.calcola(this, "RC_15_E431");
		vReg.add(RC_15_E431);
		double RC_15_E463 = analizzatore.calcola(this, "RC_15_E463");
		vReg.add(RC_15_E463);
		double RC_15_E502 = analizzatore.calcola(this, "RC_15_E502");
		vReg.add(RC_15_E502);
		double RC_15_E542 = analizzatore.calcola(this, "RC_15_E542");
		vReg.add(RC_15_E542);
		double RC_15_E584 = analizzatore.calcola(this, "RC_15_E584");
		vReg.add(RC_15_E584);
		double RC_15_E621 = analizzatore.calcola(this, "RC_15_E621");
		vReg.add(RC_15_E621);
		double RC_15_E625 = analizzatore.calcola(this, "RC_15_E625");
		vReg.add(RC_15_E625);
		double RC_15_E715 = analizzatore.calcola(this, "RC_15_E715");
		vReg.add(RC_15_E715);
		double RC_15_E848 = analizzatore.calcola(this, "RC_15_E848");
		vReg.add(RC_15_E848);
		double RC_15_F052 = analizzatore.calcola(this, "RC_15_F052");
		vReg.add(RC_15_F052);
		double RC_15_F205 = analizzatore.calcola(this, "RC_15_F205");
		vReg.add(RC_15_F205);
		double RC_15_F257 = analizzatore.calcola(this, "RC_15_F257");
		vReg.add(RC_15_F257);
		double RC_15_F592 = analizzatore.calcola(this, "RC_15_F592");
		vReg.add(RC_15_F592);
		double RC_15_F835 = analizzatore.calcola(this, "RC_15_F835");
		vReg.add(RC_15_F835);
		double RC_15_F839 = analizzatore.calcola(this, "RC_15_F839");
		vReg.add(RC_15_F839);
		double RC_15_G140 = analizzatore.calcola(this, "RC_15_G140");
		vReg.add(RC_15_G140);
		double RC_15_G224 = analizzatore.calcola(this, "RC_15_G224");
		vReg.add(RC_15_G224);
		double RC_15_G482 = analizzatore.calcola(this, "RC_15_G482");
		vReg.add(RC_15_G482);
		double RC_15_G489 = analizzatore.calcola(this, "RC_15_G489");
		vReg.add(RC_15_G489);
		double RC_15_G681 = analizzatore.calcola(this, "RC_15_G681");
		vReg.add(RC_15_G681);
		double RC_15_G702 = analizzatore.calcola(this, "RC_15_G702");
		vReg.add(RC_15_G702);
		double RC_15_G813 = analizzatore.calcola(this, "RC_15_G813");
		vReg.add(RC_15_G813);
		double RC_15_G920 = analizzatore.calcola(this, "RC_15_G920");
		vReg.add(RC_15_G920);
		double RC_15_G964 = analizzatore.calcola(this, "RC_15_G964");
		vReg.add(RC_15_G964);
		double RC_15_H501 = analizzatore.calcola(this, "RC_15_H501");
		vReg.add(RC_15_H501);
		double RC_15_I138 = analizzatore.calcola(this, "RC_15_I138");
		vReg.add(RC_15_I138);
		double RC_15_I390 = analizzatore.calcola(this, "RC_15_I390");
		vReg.add(RC_15_I390);
		double RC_15_I407 = analizzatore.calcola(this, "RC_15_I407");
		vReg.add(RC_15_I407);
		double RC_15_I519 = analizzatore.calcola(this, "RC_15_I519");
		vReg.add(RC_15_I519);
		double RC_15_I591 = analizzatore.calcola(this, "RC_15_I591");
		vReg.add(RC_15_I591);
		double RC_15_I633 = analizzatore.calcola(this, "RC_15_I633");
		vReg.add(RC_15_I633);
		double RC_15_I693 = analizzatore.calcola(this, "RC_15_I693");
		vReg.add(RC_15_I693);
		double RC_15_I726 = analizzatore.calcola(this, "RC_15_I726");
		vReg.add(RC_15_I726);
		double RC_15_I754 = analizzatore.calcola(this, "RC_15_I754");
		vReg.add(RC_15_I754);
		double RC_15_ISOLAELBA = analizzatore.calcola(this, "RC_15_ISOLAELBA");
		vReg.add(RC_15_ISOLAELBA);
		double RC_15_ISOLEEOLIE = analizzatore.calcola(this, "RC_15_ISOLEEOLIE");
		vReg.add(RC_15_ISOLEEOLIE);
		double RC_15_L042 = analizzatore.calcola(this, "RC_15_L042");
		vReg.add(RC_15_L042);
		double RC_15_L178 = analizzatore.calcola(this, "RC_15_L178");
		vReg.add(RC_15_L178);
		double RC_15_L219 = analizzatore.calcola(this, "RC_15_L219");
		vReg.add(RC_15_L219);
		double RC_15_L424 = analizzatore.calcola(this, "RC_15_L424");
		vReg.add(RC_15_L424);
		double RC_15_L736 = analizzatore.calcola(this, "RC_15_L736");
		vReg.add(RC_15_L736);
		double RC_15_L781 = analizzatore.calcola(this, "RC_15_L781");
		vReg.add(RC_15_L781);
		double RC_15_M126 = analizzatore.calcola(this, "RC_15_M126");
		vReg.add(RC_15_M126);
		double RC_15_P_5TERRE = analizzatore.calcola(this, "RC_15_P_5TERRE");
		vReg.add(RC_15_P_5TERRE);
		double RC_15_P_APPIANO = analizzatore.calcola(this, "RC_15_P_APPIANO");
		vReg.add(RC_15_P_APPIANO);
		// P_AMALFI comes after P_APPIANO here, out of alphabetical order, unlike the P_ names in
		// the other blocks; the listed order is what sets the indices, so sorting it would swap
		// both values.
		double RC_15_P_AMALFI = analizzatore.calcola(this, "RC_15_P_AMALFI");
		vReg.add(RC_15_P_AMALFI);
		double RC_15_P_CESENATICO = analizzatore.calcola(this, "RC_15_P_CESENATICO");
		vReg.add(RC_15_P_CESENATICO);
		double RC_15_P_GIUGLIANO = analizzatore.calcola(this, "RC_15_P_GIUGLIANO");
		vReg.add(RC_15_P_GIUGLIANO);
		double RC_15_P_RIMINI = analizzatore.calcola(this, "RC_15_P_RIMINI");
		vReg.add(RC_15_P_RIMINI);
		double RC_15_P_SCENA = analizzatore.calcola(this, "RC_15_P_SCENA");
		vReg.add(RC_15_P_SCENA);
		double RC_15_P_VERSILIA = analizzatore.calcola(this, "RC_15_P_VERSILIA");
		vReg.add(RC_15_P_VERSILIA);
		double RT_15_TERR_12345 = analizzatore.calcola(this, "RT_15_TERR_12345");
		vReg.add(RT_15_TERR_12345);
		
		// The returned Vector is a new object on each call; the instance keeps no reference to it.
		return vReg;
	}

	/**
	 * Combines two parts, each scaled by the fraction of the year given by getGG_PRESE:
	 * A01002+A01102 and A00902 feed SOCI_REG_G, A00702+A00802 feed COL_REG_G, and the A fields are
	 * divided by 100 before use.
	 */
	private double getSOCI_COL_G() throws Exception {
		double A01002 = getDoubleValue("A01002");
		double A01102 = getDoubleValue("A01102");
		double A00902 = getDoubleValue("A00902");
		double GG_PRESE = getGG_PRESE();
		double A00702 = getDoubleValue("A00702");
		double A00802 = getDoubleValue("A00802");
		// One unit is subtracted from (A01002+A01102)/100 before it goes through MAX with 0.0,
		// while A00902/100 is added outside that MAX. Example for the second part: A00702+A00802 =
		// 300 and GG_PRESE = 73 give 3 * 73/365 = 0.6.
		double SOCI_REG_G = (MAX(0.0,(A01002+A01102)/100.0-1.0)+A00902/100.0)*(GG_PRESE/365.0);
		double COL_REG_G =(A00702+A00802)/100.0*(GG_PRESE/365.0);		
		double SOCI_COL_G = SOCI_REG_G+COL_REG_G;		
		return SOCI_COL_G;
	}
	
	/**
	 * Builds a fresh VBS from posizione on each call and combines VBS_EURO raised to xx with
	 * getTASSO_LORDO. Examples with VBS_EURO = 10000 and a rate of 0.5: xx = 0.3 gives about 15.85
	 * * 0.5 = 7.92, and xx = 0.7 about 631 * 0.5 = 315.5.
	 */
	private double getVBSxxT(double xx) throws Exception {
		VBS vbs = new VBS(posizione);
		double VBS_EURO = vbs.getVBS_EURO();
		double TASSO_LORDO = getTASSO_LORDO();
		double VBSxxT = Math.pow(VBS_EURO, xx)*TASSO_LORDO;
		return VBSxxT;
	}
	
	/**
	 * Divides PRESE_REG_N by 365 times the B00601 total from getSommaUnitaLocali, so it reads the
	 * field set by getRegressione rather than recomputing it, and before that call it uses 0.0.
	 * Example: PRESE_REG_N = 7300 and a B00601 total of 40 give 7300 / 14600 = 0.5.
	 */
	public double getTASSO_LORDO() throws Exception{
		double B01501 = this.PRESE_REG_N;
		double B00601 = getSommaUnitaLocali("B00601");
		double tassoLordo = B01501 / (B00601*365.0);
		// Caps the rate at 1.0; a zero B00601 total with positive PRESE_REG_N gives positive
		// infinity, which this cap also turns into 1.0.
		tassoLordo = tassoLordo>1?1.0:tassoLordo;
		return tassoLordo;
	}
	
	/**
	 * Returns the largest B02201 - B02301 difference across the B frames, with B02201 capped at
	 * 365 first; since the running maximum starts at 0.0, negative differences and the case with
	 * no frames both give 0.0.
	 */
	public double getGG_PRESE() throws Exception {	
		double deltaMassimoPresente = 0.0;
		Vector<Double> vDelta = new Vector<Double>();			
		int nLocali = getNumeroQuadriMultipli();
		for (int i=0; i < nLocali; i++) {
			// Reads B02201 up to twice, once to compare with 365 and again when it is not above
			// it. Example: 400 becomes 365, so with B02301 = 30 the delta is 335.
			double B02201 = getDoubleValueQuadroMultiplo("B02201", i)>365.0?365:getDoubleValueQuadroMultiplo("B02201", i);
			double B02301 = getDoubleValueQuadroMultiplo("B02301",i);
			double delta = B02201 - B02301;			
			vDelta.addElement(delta);
		}
		// Second pass over the stored deltas to keep the largest; example: deltas 335, 190 and -5
		// give 335.
		for (int j=0;j<vDelta.size();j++){
			double elementoDelta = vDelta.elementAt(j);
			deltaMassimoPresente = elementoDelta>deltaMassimoPresente?elementoDelta:deltaMassimoPresente;
		}
		double ggPrese = deltaMassimoPresente<0?0:deltaMassimoPresente;		
		return ggPrese;
	}
	
	/**
	 * Net B01501 of one frame: B02001 per hundred is removed in full and B02101 per hundred at
	 * half weight, with all three fields read from this instance's frame at indiceMultiplo.
	 */
	public double getB01501NettoSuUnQuadroMultiplo(Calcolo calcolo, int indiceMultiplo) {
		double B01501Netto = 0.0;
		double B01501     = getDoubleValueQuadroMultiplo("B01501", indiceMultiplo);
		double B02001     = getDoubleValueQuadroMultiplo("B02001", indiceMultiplo);
		double B02101     = getDoubleValueQuadroMultiplo("B02101", indiceMultiplo);
		// Example: B01501 = 1000, B02001 = 10, B02101 = 20 gives 1000 - 1000 * (10 + 10) / 100 =
		// 800; deductions adding up past 100 make the result negative, since nothing floors it.
		B01501Netto = B01501-(B01501*(B02001+B02101/2.0)/100.0);
		return B01501Netto;
	}
	
	/**
	 * Sums the per-frame net values; the loop count comes from the argument while each term is
	 * read from this instance, and getRegressione passes this so both refer to the same frames.
	 * With no frames the result is 0.0.
	 */
	public double getB01501NettoSuTutteLeUnitaLocali(Calcolo calcolo) {
		double B01501Netto = 0.0;
		for (int i = 0; i < calcolo.getNumeroQuadriMultipli(); i++)
			B01501Netto += getB01501NettoSuUnQuadroMultiplo(calcolo, i);
		return B01501Netto;
	}
	
	//blocco2 può essere nullo: in tal caso il suo controllo è considerato superato
	public double getB01501NettoSommaCondizionataPresenzaCampo(String[] blocco1, String[] blocco2) {
		// Sums net B01501 over the frames where at least one blocco1 field parses to a non-zero
		// number and, unless blocco2 is null, at least one blocco2 field does too. A field that
		// fails to parse counts as absent; an empty blocco1 selects no frame, and an empty but
		// non-null blocco2 also selects none, unlike a null one.
		double sommaB015Netto = 0.0;
		int nNumeroQuadri = getNumeroQuadriMultipli();
		for (int i = 0; i < nNumeroQuadri; i++) {
			boolean esitoControlloBlocco1 = false;
			boolean esitoControlloBlocco2 = false;
			
			//se almeno uno dei campi del blocco1 è presente e diverso da zero, fornisce esito favorevole
			for (int k = 0; k < blocco1.length ; k++){
				// Reading the string and parsing it lets a NumberFormatException mark the field as
				// not filled; that and a parsed zero both leave the flag false, and only a
				// non-zero value ends the scan early with break.
				String sVal = getStringValueQuadroMultiplo(blocco1[k], i);
				try {
					double dVal = Double.parseDouble(sVal);
					if(dVal != 0){
						esitoControlloBlocco1 = true;
						break;
					}
				} catch (NumberFormatException e) {
					//non fare niente, campo non valorizzato
				}
			}
			
			//se almeno uno dei campi del blocco2 è presente e diverso da zero, fornisce esito favorevole
			if (blocco2 != null) {
				for (int k = 0; k < blocco2.length ; k++){
					String sVal = getStringValueQuadroMultiplo(blocco2[k], i);
					try {
						double dVal = Double.parseDouble(sVal);
						if(dVal != 0){
							esitoControlloBlocco2 = true;
							break;
						}						
					} catch (NumberFormatException e) {
						//non fare niente, campo non valorizzato
					}
				}
			} else {
				// A null blocco2 means there is no second condition, so the flag is forced true
				// and blocco1 alone decides.
				esitoControlloBlocco2 = true;
			}
			
			// Both flags start from false for each frame; the net value comes from
			// getB01501NettoSuUnQuadroMultiplo, so the same deductions as in PRESE_REG_N apply.
			if (esitoControlloBlocco1 && esitoControlloBlocco2)
				sommaB015Netto += getB01501NettoSuUnQuadroMultiplo(this, i);		
		}
		return sommaB015Netto;
	}
	
	/**
	 * Returns a new array of 16 group labels on each call; a label is tied to its group only by
	 * its position, so the order must stay aligned with whatever reads the array.
	 */
	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		return new String[] {"Affittacamere",
							 "Bed and Breakfast",
							 "Alberghi di tipo termale",
							 "RTA di categoria medio bassa",
							 "Alberghi di categoria intermedia che forniscono il servizio di ristorazione alla clientela non alloggiata",
							 "RTA di categoria intermedia",
							 "Alberghi di categoria medio alta che forniscono servizio di mezza pensione e pensione completa",
							 "Alberghi di categoria medio alta che forniscono prevalentemente servizio di pernottamento e prima colazione",
							 "Case per vacanze",
							 "Alberghi di categoria medio bassa che forniscono il servizio di ristorazione alla clientela non alloggiata",
							 "Alberghi di categoria medio bassa che forniscono prevalentemente servizio di pernottamento e prima colazione",
							 "RTA di categoria medio alta",
							 "Alberghi di categoria medio bassa che forniscono servizio di mezza pensione e pensione completa",
							 "Alberghi di categoria intermedia che forniscono servizio di mezza pensione e pensione completa",
							 "Alberghi di categoria intermedia che forniscono prevalentemente servizio di pernottamento e prima colazione",
							 "Alberghi di categoria medio alta che forniscono il servizio di ristorazione alla clientela non alloggiata"};
	}
	
	/**
	 * Selects the Fisher-function discriminant calculation for this model, built around this
	 * instance; a new object is returned on each call.
	 */
	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	/**
	 * Regression matrices are loaded by CaricatoreMatriciRegrDirettoClusterizzataMixed, bound to
	 * this instance.
	 */
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoClusterizzataMixed(this);
	}

	/**
	 * Ventili are loaded by CaricatoreVentiliDiretto, again bound to this instance.
	 */
	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDiretto(this);
	}

	/**
	 * The saving and calculability components both use the SpecificaTecnicaAggi2013 classes and
	 * take no reference to this instance.
	 */
	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}
	
	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		return new AggiCalcolabiliSpecificaTecnicaAggi2013();
	}

	/**
	 * The scorporo coefficient is the only aggi component here constructed with this instance, so
	 * it can read this position's data.
	 */
	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		return new CoefficienteScorporoSpecificaTecnicaAggi2013(this); 
	}

	/**
	 * Values are split with MetodologiaScorporaValoriNoApprox, which takes no constructor
	 * arguments.
	 */
	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		return new MetodologiaScorporaValoriNoApprox();
	}

	/**
	 * Returns SCORPORO_SOLO_REGRESSIONE; together with the progressive list below and the scorporo
	 * modules above it configures the scorporo handling inherited from Calcolo.
	 */
	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}
	
	/**
	 * Returns a one-element list holding the progressive 5, a fresh array on each call.
	 */
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return new int[]{5};
	}
	
}
