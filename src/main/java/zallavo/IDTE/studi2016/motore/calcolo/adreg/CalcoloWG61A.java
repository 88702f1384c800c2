/*
 * Computes, for activity code WG61A, the explanatory variables of a two-stage estimate from the
 * declared field values of one position. getAD builds 25 values for the discriminant stage and
 * getRegressione builds 45 values for the regression stage, each returned in a fixed order set by
 * its add calls. Both methods pass the inherited posizione to helper calculators. getAD first
 * fills the codMerc table, which every sommaSetMerc call then reads. The remaining overrides
 * return 20 group descriptions and choose the modules for the Fisher discriminant, per-cluster
 * regression matrices, ventili loading and 2013 aggi handling, with scorporo applied only to
 * regression variable 23.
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
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDiretto;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.ALTS_CAN_OMAG_LIB_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

/**
 CodAtt  WG61A
 */
public class CalcoloWG61A extends Calcolo
{

    /**
     * Hands the position table to Calcolo; the methods below later pass the same inherited
     * posizione to NumeroAddettiA12, ALTS_CAN_OMAG_LIB_DIP, CE_SPS_DIP, CE_SERVIZI and CVPROD.
     */
    public CalcoloWG61A(Hashtable posizione) throws Exception
    {
        super(posizione);
    }

    // -----------------------------------------
    // Codici merceologici usati da sommaSetMerc

    private Hashtable codMerc = new Hashtable();

    // -----------------------------------------
    //  VARIABILI ESPLICATIVE AREA DISCRIMINANTE-FISHER
    // -----------------------------------------

    @Override
	public Vector getAD() throws Exception
    {
		// Replaces the empty initial table with the codes returned for "WG61A" on every call. It
		// must run before any sommaSetMerc call below, since each of those receives codMerc as its
		// table.
		codMerc = sommaVarCode("WG61A");

		// The add calls at the end fix each variable's position in the returned vector, so
		// inserting or reordering a variable shifts every later position.
		Vector<Double> variabiliAD = new Vector<Double>();         // al fine di evitare il casting da object a double

		// -----------------------------------------
		// D01901 Numero giorni svolti							$D01901
		// -----------------------------------------
		//

		double D01901 = getDoubleValue("D01901");

		// -----------------------------------------
		// ADD_N Addetti equivalenti                                                                 $ADD_N
		// -----------------------------------------

		NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(posizione);

		// ADD_N uses the same month weighting (getPonderazioneMesi) that the regression stage
		// later reuses as pond, together with the isCodFisc flag.
		double ADD_N = numeroAddettiA12.getADD_N(getPonderazioneMesi(), isCodFisc());

		// -----------------------------------------
		// SET_STUD Ricavi da studio di settore                                              $SET_STUD
		// -----------------------------------------

        double SET_STUD = sommaSetMerc(codMerc, 23, 46) + sommaSetMerc(codMerc, 73, 79) + sommaSetMerc(codMerc, 282, 289);

		// -----------------------------------------
		// AGENTE_DISTRIB_DEPOS Ricavo da prodotti commercializzati come agente e distributore e deposito
		// $AGENTE_DISTRIB_DEPOS
		// -----------------------------------------

		double C00401 = getDoubleValue("C00401");
		double C00501 = getDoubleValue("C00501");

        // Gives 1 only when C00401 or C00501 equals exactly 1. A value such as 2 or 0.5 in both
        // fields gives 0.
        double MODORG_AGENTE_DISTRIB_DEPOS_SN = ((C00401 == 1 || C00501 == 1) ? 1 : 0);

		// The 0/1 flag either keeps or zeroes the whole SET_STUD total. For example, SET_STUD =
		// 150000 with C00401 = 1 gives 150000, and with both flags 0 gives 0.
		double AGENTE_DISTRIB_DEPOS = MODORG_AGENTE_DISTRIB_DEPOS_SN*SET_STUD;

		// -----------------------------------------
		// COMMISSIONARI Ricavo da prodotti commercializzati come commissionario
		// $COMMISSIONARI
		// -----------------------------------------

		double C00901 = getDoubleValue("C00901");

        // Unlike the line above, C00901 is used directly as a multiplier rather than tested for
        // equality with 1. Any value other than 0 or 1 therefore scales SET_STUD instead of
        // selecting it.
        double COMMISSIONARI = C00901*SET_STUD;

        // -----------------------------------------
        // CUM_UFF_MQ Metri quadri dedicati all'attività
        // $CUM_UFF_MQ
        // -----------------------------------------

        double CUM_UFF_MQ = getSommaUnitaLocali("B00101");

        // -----------------------------------------
        // MEDIATORI Ricavi da studio di settore per mediatori                                                         $MEDIATORI
        // -----------------------------------------

		double C01001 = getDoubleValue("C01001");

        // Same direct multiplication as COMMISSIONARI. C01001 = 1 yields SET_STUD unchanged and 0
        // yields 0.
        double MEDIATORI = C01001*SET_STUD;

        // -----------------------------------------
        // Modo organizzativo : agente monomandatario / plurimandatario
        // $AGENTE_MONOMANDATARIO_SN
        // $AGENTE_PLURIMANDATARIO_SN
        // -----------------------------------------

		double C01501 = getDoubleValue("C01501");
		// These fields are read only to build the mode sums and flags below. C00601 and C00801 are
		// also used as direct multipliers for TVENDITA, SUBAGENTE and WPERCAGE.
		double C00301 = getDoubleValue("C00301");
		double C00601 = getDoubleValue("C00601");
		double C00701 = getDoubleValue("C00701");
		double C00801 = getDoubleValue("C00801");
		double C01101 = getDoubleValue("C01101");
		double C01201 = getDoubleValue("C01201");
		double C01301 = getDoubleValue("C01301");

		// Defaults to 0 and stays 0 unless the condition on the next line holds.
		double MONO_PLURI_SN = 0;

		// Becomes 1 when C01501 is positive while the eleven mode fields C00301 through C01301 sum
		// to zero. For example, C01501 = 2 with all those fields 0 gives 1, so such a position is
		// then treated like one with C00301 = 1.
		if (C01501 > 0 && C00301+C00401+C00501+C00601+C00701+C00801+C00901+C01001+C01101+C01201+C01301 == 0) MONO_PLURI_SN = 1;

		double AGENTE_MONOMANDATARIO_SN = 0;

		// Needs C01501 to equal exactly 1. The plurimandatario test below needs exactly 2, so at
		// most one of the two flags can be 1, and any other C01501 value leaves both at 0.
		if ((C00301 == 1 || MONO_PLURI_SN == 1) && C01501 == 1) AGENTE_MONOMANDATARIO_SN = 1;

		double AGENTE_PLURIMANDATARIO_SN = 0;

		// Every PLURIMANDATARIO_* sum below is multiplied by this flag, so those variables are
		// zero unless C01501 == 2.
		if ((C00301 == 1 || MONO_PLURI_SN == 1) && C01501 == 2) AGENTE_PLURIMANDATARIO_SN = 1;

		// -----------------------------------------
		// MONOMANDATARIO_ALIM AGENTE_MONOMANDATARIO_SN beni alimentari
		// $MONOMANDATARIO_ALIM
		// -----------------------------------------

		double MONOMANDATARIO_ALIM = AGENTE_MONOMANDATARIO_SN*(sommaSetMerc(codMerc, 26, 31) + sommaSetMerc(codMerc,34, 34) + sommaSetMerc(codMerc,40, 40)+ sommaSetMerc(codMerc,44, 45));

		// -----------------------------------------
		// MONOMANDATARIO_BEVANDE AGENTE_MONOMANDATARIO_SN bevande
		// $MONOMANDATARIO_BEVANDE
		// -----------------------------------------

		double MONOMANDATARIO_BEVANDE = AGENTE_MONOMANDATARIO_SN*(sommaSetMerc(codMerc,73, 75) + sommaSetMerc(codMerc,78, 79));

		// -----------------------------------------
		// MONOMANDATARIO_CAFFE AGENTE_MONOMANDATARIO_SN caffè
		// $MONOMANDATARIO_CAFFE
		// -----------------------------------------

		double MONOMANDATARIO_CAFFE = AGENTE_MONOMANDATARIO_SN*sommaSetMerc(codMerc,42, 42);

		// -----------------------------------------
		// MONOMANDATARIO_CONSERVE AGENTE_MONOMANDATARIO_SN conserve alimentari
		// $MONOMANDATARIO_CONSERVE
		// -----------------------------------------

		double MONOMANDATARIO_CONSERVE = AGENTE_MONOMANDATARIO_SN*(sommaSetMerc(codMerc,23, 25) + sommaSetMerc(codMerc,32, 33) + sommaSetMerc(codMerc,35, 39) + sommaSetMerc(codMerc,41, 41));

		// -----------------------------------------
		// MONOMANDATARIO_DOLCIARI AGENTE_MONOMANDATARIO_SN prodotti dolciari/ alimenti non dolci
		// $MONOMANDATARIO_DOLCIARI
		// -----------------------------------------

		double MONOMANDATARIO_DOLCIARI = AGENTE_MONOMANDATARIO_SN*(sommaSetMerc(codMerc,282, 289) + sommaSetMerc(codMerc,46, 46));

		// -----------------------------------------
		// MONOMANDATARIO_LATTE AGENTE_MONOMANDATARIO_SN latte e derivati
		// $MONOMANDATARIO_LATTE
		// -----------------------------------------

		double MONOMANDATARIO_LATTE = AGENTE_MONOMANDATARIO_SN*sommaSetMerc(codMerc,43, 43);

		// -----------------------------------------
		// MONOMANDATARIO_VINI AGENTE_MONOMANDATARIO_SN vini e superalcolici
		// $MONOMANDATARIO_VINI
		// -----------------------------------------

		double MONOMANDATARIO_VINI = AGENTE_MONOMANDATARIO_SN*sommaSetMerc(codMerc, 76,77);

		// -----------------------------------------
		// PLURIMANDATARIO_ALIM AGENTE_PLURIMANDATARIO_SN beni alimentari
		// $PLURIMANDATARIO_ALIM
		// -----------------------------------------

        double PLURIMANDATARIO_ALIM = AGENTE_PLURIMANDATARIO_SN*(sommaSetMerc(codMerc, 26, 31) + sommaSetMerc(codMerc,34,34) + sommaSetMerc(codMerc,40,40)+ sommaSetMerc(codMerc,44, 45));

		// -----------------------------------------
		// PLURIMANDATARIO_BEVANDE AGENTE_PLURIMANDATARIO_SN bevande
		// $PLURIMANDATARIO_BEVANDE
		// -----------------------------------------

        double PLURIMANDATARIO_BEVANDE = AGENTE_PLURIMANDATARIO_SN*(sommaSetMerc(codMerc,73, 75) + sommaSetMerc(codMerc,78, 79));

		// -----------------------------------------
		// PLURIMANDATARIO_CAFFE AGENTE_PLURIMANDATARIO_SN caffè
		// $PLURIMANDATARIO_CAFFE
		// -----------------------------------------

        double PLURIMANDATARIO_CAFFE = AGENTE_PLURIMANDATARIO_SN*sommaSetMerc(codMerc,42, 42);

		// -----------------------------------------
		// PLURIMANDATARIO_CONSERVE AGENTE_PLURIMANDATARIO_SN conserve alimentari
		// $PLURIMANDATARIO_CONSERVE
		// -----------------------------------------

        double PLURIMANDATARIO_CONSERVE = AGENTE_PLURIMANDATARIO_SN*(sommaSetMerc(codMerc,23, 25) + sommaSetMerc(codMerc,32, 33) + sommaSetMerc(codMerc,35, 39) + sommaSetMerc(codMerc,41, 41));

		// -----------------------------------------
		// PLURIMANDATARIO_DOLCIARI AGENTE_PLURIMANDATARIO_SN prodotti dolciari/ alimenti non dolci
		// $PLURIMANDATARIO_DOLCIARI
		// -----------------------------------------

        double PLURIMANDATARIO_DOLCIARI = AGENTE_PLURIMANDATARIO_SN*(sommaSetMerc(codMerc,282, 289) + sommaSetMerc(codMerc,46, 46));

		// -----------------------------------------
		// PLURIMANDATARIO_LATTE AGENTE_PLURIMANDATARIO_SN latte e derivati
		// $PLURIMANDATARIO_LATTE
		// -----------------------------------------

        double PLURIMANDATARIO_LATTE = AGENTE_PLURIMANDATARIO_SN*sommaSetMerc(codMerc,43, 43);

		// -----------------------------------------
		// PLURIMANDATARIO_VINI AGENTE_PLURIMANDATARIO_SN vini e superalcolici
		// $PLURIMANDATARIO_VINI
		// -----------------------------------------

        double PLURIMANDATARIO_VINI = AGENTE_PLURIMANDATARIO_SN*sommaSetMerc(codMerc,76, 77);

		// -----------------------------------------
		// SUBAGENTE Ricavo da prodotti commercializzati come subagente
		// $SUBAGENTE
		// -----------------------------------------

        double SUBAGENTE = C00801*SET_STUD;

		// -----------------------------------------
		// TVENDITA Ricavo da prodotti commercializzati come vendita in tentata
		// $TVENDITA
		// -----------------------------------------

        double TVENDITA = C00601*SET_STUD;

		// -----------------------------------------
		// WPERCAGE
		// $WPERCAGE
		// -----------------------------------------

        double C01801 = getDoubleValue("C01801");
        // C01801 through C02301 form the six-part total that is also reread in getRegressione for
        // TOTALE_VOLUM_NO_SUB and QCD_VEN_INDUS_P.
        double C01901 = getDoubleValue("C01901");
        double C02001 = getDoubleValue("C02001");
        double C02101 = getDoubleValue("C02101");
        double C02201 = getDoubleValue("C02201");
        double C02301 = getDoubleValue("C02301");

        // C00801 times the share of C02001 in the six-field total. For example, C00801 = 1, C02001
        // = 30 and a total of 120 give 0.25. A total that is not positive short-circuits to 0
        // rather than dividing.
        double WPERCAGE = (C01801+C01901+C02001+C02101+C02201+C02301) > 0 ? C00801*C02001/(C01801+C01901+C02001+C02101+C02201+C02301):0;

		// -----------------------------------------
		// W_MAG solo per agenti distributori e/o con deposito
		// $W_MAG
		// -----------------------------------------

		double W_MAG = (C00401 == 1 || C00501 == 1) ?  getSommaUnitaLocali("B00201") : 0;

		// -----------------------------------------
		// PROCACCIATORI
		// $PROCACCIATORI
		// -----------------------------------------

		double procc_puri = 0;

		// Differs from the MONO_PLURI_SN test in that C01301 is the tested field and is left out
		// of the sum. The flag is 1 only when C01301 is positive and the other ten mode fields sum
		// to zero.
		if(C01301 > 0 && C00301+C00401+C00501+C00601+C00701+C00801+C00901+C01001+C01101+C01201 == 0) procc_puri = 1;

		// The whole SET_STUD goes to PROCACCIATORI only for positions flagged above. Otherwise it
		// is 0.
		double PROCACCIATORI = procc_puri*SET_STUD;


		// The trailing numbers give each variable's 1-based position among the 25 values. The list
		// opens with the raw D01901 and ADD_N values, followed by the derived ones.
		variabiliAD.add(D01901); // 1
		variabiliAD.add(ADD_N); // 2
		variabiliAD.add(AGENTE_DISTRIB_DEPOS); // 3
		variabiliAD.add(COMMISSIONARI); // 4
		variabiliAD.add(CUM_UFF_MQ); // 5
		variabiliAD.add(MEDIATORI); // 6
		variabiliAD.add(MONOMANDATARIO_ALIM); // 7
		variabiliAD.add(MONOMANDATARIO_BEVANDE); // 8
		variabiliAD.add(MONOMANDATARIO_CAFFE); // 9
		variabiliAD.add(MONOMANDATARIO_CONSERVE); // 10
		variabiliAD.add(MONOMANDATARIO_DOLCIARI); // 11
		variabiliAD.add(MONOMANDATARIO_LATTE); // 12
		variabiliAD.add(MONOMANDATARIO_VINI); // 13
		variabiliAD.add(PLURIMANDATARIO_ALIM); // 14
		variabiliAD.add(PLURIMANDATARIO_BEVANDE); // 15
		variabiliAD.add(PLURIMANDATARIO_CAFFE); // 16
		variabiliAD.add(PLURIMANDATARIO_CONSERVE); // 17
		variabiliAD.add(PLURIMANDATARIO_DOLCIARI); // 18
		variabiliAD.add(PLURIMANDATARIO_LATTE); // 19
		variabiliAD.add(PLURIMANDATARIO_VINI); // 20
		variabiliAD.add(SUBAGENTE); // 21
		variabiliAD.add(TVENDITA); // 22
		variabiliAD.add(WPERCAGE); // 23
		variabiliAD.add(W_MAG); // 24
		variabiliAD.add(PROCACCIATORI); // 25
      
		// Returns exactly 25 values per call. The vector is newly built each time, while codMerc
		// keeps the table from the latest call.
		return variabiliAD;
	}

   
	// -----------------------------------------
    //  VARIABILI ESPLICATIVE REGRESSIONE
    // -----------------------------------------

	@Override
	public Vector getRegressione() throws Exception
    {
    	// Typed as Vector<Double> so the primitive results autobox. The 45 add calls at the end
    	// set the order.
    	Vector<Double> variabiliReg = new Vector<Double>();  // al fine di evitare il casting da object a double

		// -----------------------------------------

		// ALTS_CAN_OMAG_LIB_SPS_EURO
		// $ALTS_CAN_OMAG_LIB_SPS_EURO

		ALTS_CAN_OMAG_LIB_DIP altsCanOmagLib = new ALTS_CAN_OMAG_LIB_DIP(posizione);

		// This amount enters three totals: ALTS_CAN_OMAG_LIB_SPS_EURO, AL_COSTI_SPS_EURO and,
		// through the former, TOT_COSTI and TOT_COSTI_POS_D.
		double ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLib.getALTS_CAN_OMAG_LIB_DIP_EURO();

		// Built with the flag true, and the getter is called with true as well. Both arguments are
		// passed as they stand.
		CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(posizione, true);

		double CE_SPS_DIP_EURO = ce_SPS_DIP.getMAX_CE_SPS_DIP_EURO(true);

		// Reused later in TOT_COSTI and TOT_COSTI_POS_D, so a change here moves five regression
		// variables.
		double ALTS_CAN_OMAG_LIB_SPS_EURO = ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;

		// Math.pow with exponent 0.95 returns NaN for a negative base and 0 for a base of 0. For
		// example, 100000 raised to 0.95 is about 56234.
		double ALTS_CAN_OMAG_LIB_SPS_EURO_095 = Math.pow(ALTS_CAN_OMAG_LIB_SPS_EURO, 0.95);

		// -----------------------------------------

		// AL_COSTI_SPS_EURO

		CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);

		// CE_SERVIZI_EURO feeds AL_COSTI_SPS_EURO, CVPROSE_POS_EURO and TOT_COSTI.
		double CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();

		// Same components as ALTS_CAN_OMAG_LIB_SPS_EURO plus CE_SERVIZI_EURO.
		double AL_COSTI_SPS_EURO = CE_SERVIZI_EURO + ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;

		// Powered form kept alongside the linear one; both go into the vector at positions 3 and
		// 4.
		double AL_COSTI_SPS_EURO_095 = Math.pow(AL_COSTI_SPS_EURO, 0.95);

		// -----------------------------------------

		// TOTALE_VOLUM_NO_SUB

		double C01801 = getDoubleValue("C01801");
		// The six fields are reread here rather than shared with getAD, so each method can be
		// called on its own.
		double C01901 = getDoubleValue("C01901");
		double C02001 = getDoubleValue("C02001");
		double C02101 = getDoubleValue("C02101");
		double C02201 = getDoubleValue("C02201");
		double C02301 = getDoubleValue("C02301");
		// D01801 is subtracted from the six-field total just below.
		double D01801 = getDoubleValue("D01801");

		// The six-field total minus D01801, passed with 0 to MAX. For example, a total of 1200000
		// with D01801 = 200000 gives 1000000. Every TVOLMIN_NO_SUB* cap below is applied to this
		// value.
		double TOTALE_VOLUM_NO_SUB = MAX(C01801+C01901+C02001+C02101+C02201+C02301 - D01801, 0);

		// -----------------------------------------

		// TVOLMIN_NO_SUB1000

		double TVOLMIN_NO_SUB1000 = MIN(TOTALE_VOLUM_NO_SUB,1000000 );

		// -----------------------------------------

		// TVOLMIN_NO_SUB1100

		double TVOLMIN_NO_SUB1100 = MIN(TOTALE_VOLUM_NO_SUB,1100000 );

		// -----------------------------------------

		// TVOLMIN_NO_SUB1200

		double TVOLMIN_NO_SUB1200 = MIN(TOTALE_VOLUM_NO_SUB,1200000 );

		// -----------------------------------------

		// TVOLMIN_NO_SUB1300

		double TVOLMIN_NO_SUB1300 = MIN(TOTALE_VOLUM_NO_SUB,1300000 );

		// -----------------------------------------

		// TVOLMIN_NO_SUB1500

		double TVOLMIN_NO_SUB1500 = MIN(TOTALE_VOLUM_NO_SUB,1500000 );

		// -----------------------------------------

		// TVOLMIN_NO_SUB1800

		double TVOLMIN_NO_SUB1800 = MIN(TOTALE_VOLUM_NO_SUB,1800000 );

		// -----------------------------------------

		// TVOLMIN_NO_SUB2000

		double TVOLMIN_NO_SUB2000 = MIN(TOTALE_VOLUM_NO_SUB,2000000 );

		// -----------------------------------------

		// TVOLMIN_NO_SUB2500

		double TVOLMIN_NO_SUB2500 = MIN(TOTALE_VOLUM_NO_SUB,2500000 );

		// -----------------------------------------

		// TVOLMIN_NO_SUB2900

		double TVOLMIN_NO_SUB2900 = MIN(TOTALE_VOLUM_NO_SUB,2900000 );

		// -----------------------------------------

		// TVOLMIN_NO_SUB300

		double TVOLMIN_NO_SUB300 = MIN(TOTALE_VOLUM_NO_SUB,300000 );

		// -----------------------------------------

		// TVOLMIN_NO_SUB3000

		double TVOLMIN_NO_SUB3000 = MIN(TOTALE_VOLUM_NO_SUB,3000000 );

		// -----------------------------------------

		// TVOLMIN_NO_SUB400

		double TVOLMIN_NO_SUB400 = MIN(TOTALE_VOLUM_NO_SUB,400000 );

		// -----------------------------------------

		// TVOLMIN_NO_SUB500

		double TVOLMIN_NO_SUB500 = MIN(TOTALE_VOLUM_NO_SUB,500000 );

		// -----------------------------------------

		// TVOLMIN_NO_SUB600

		double TVOLMIN_NO_SUB600 = MIN(TOTALE_VOLUM_NO_SUB,600000 );

		// -----------------------------------------

		// TVOLMIN_NO_SUB800

		double TVOLMIN_NO_SUB800 = MIN(TOTALE_VOLUM_NO_SUB,800000 );

		// -----------------------------------------

		// TVOLMIN_NO_SUB8000

		double TVOLMIN_NO_SUB8000 = MIN(TOTALE_VOLUM_NO_SUB,8000000 );

		// -----------------------------------------

		// TVOLMIN_NO_SUB900

		double TVOLMIN_NO_SUB900 = MIN(TOTALE_VOLUM_NO_SUB,900000 );

		// -----------------------------------------

		// Percentuali sui ricavi per area (centro)
		// $Z01901
		// -----------------------------------------

		double Z01901 = getDoubleValue("Z01901");

		// -----------------------------------------

		// $Z02001
		// -----------------------------------------

		double Z02001 = getDoubleValue("Z02001");

		// -----------------------------------------

		// $Z02101
		// -----------------------------------------

		double Z02101 = getDoubleValue("Z02101");

		// -----------------------------------------

		// $Z02201
		// -----------------------------------------

		double Z02201 = getDoubleValue("Z02201");

		// -----------------------------------------

		// Quota_zona_centro_P;

		double QZ_AREA_CENTRO_P = Z01901 + Z02001 + Z02101 + Z02201;

		// -----------------------------------------

		// Percentuali sui ricavi per area (sud e isole)
		// $Z02301
		// -----------------------------------------

		double Z02301 = getDoubleValue("Z02301");

		// -----------------------------------------

		// $Z02401
		// -----------------------------------------

		double Z02401 = getDoubleValue("Z02401");

		// -----------------------------------------

		// $Z02501
		// -----------------------------------------

		double Z02501 = getDoubleValue("Z02501");

		// -----------------------------------------

		// $Z02601
		// -----------------------------------------

		double Z02601 = getDoubleValue("Z02601");

		// -----------------------------------------

		// $Z02701
		// -----------------------------------------

		double Z02701 = getDoubleValue("Z02701");

		// -----------------------------------------

		// $Z02801
		// -----------------------------------------

		double Z02801 = getDoubleValue("Z02801");

		// -----------------------------------------

		// $Z02901
		// -----------------------------------------

		double Z02901 = getDoubleValue("Z02901");

		// -----------------------------------------

		// $Z03001
		// -----------------------------------------

		double Z03001 = getDoubleValue("Z03001");

		// Quota_zone_sudisole_P

		double QZ_AREA_SUDISOLE_P = Z02301 + Z02401 + Z02501 + Z02601 + Z02701 + Z02801 + Z02901 + Z03001;

		// Quota_zona_centro_sudisole_P

		double QZ_AREA_CENTRO_SUDISOLE_P = QZ_AREA_CENTRO_P + QZ_AREA_SUDISOLE_P;

		// -----------------------------------------
		// AREA_VOL_NO_SUB1000C_SUDIS Interazione tra centro_sud_isole e TVOLMIN_NO_SUB1000
		// [TVOLMIN_NO_SUB1000]* [QZ_AREA_CENTRO_SUDISOLE_P]/100
		// $AREA_VOL_NO_SUB1000C_SUDIS
		// -----------------------------------------

		double AREA_VOL_NO_SUB1000C_SUDIS = TVOLMIN_NO_SUB1000 * QZ_AREA_CENTRO_SUDISOLE_P/100;

		// -----------------------------------------
		// AREA_VOL_NO_SUB1000SUDISOLE Interazione tra sud_isole e TVOLMIN_NO_SUB1000 [TVOLMIN_NO_SUB1000]*
		// [QZ_AREA_SUDISOLE_P]/100
		// $AREA_VOL_NO_SUB1000SUDISOLE
		// -----------------------------------------

		double AREA_VOL_NO_SUB1000SUDISOLE = TVOLMIN_NO_SUB1000 * QZ_AREA_SUDISOLE_P/100;

		// -----------------------------------------
		// AREA_VOL_NO_SUB1500C_SUDIS Interazione tra centro_sud_isole e TVOLMIN_NO_SUB1500
		// [TVOLMIN_NO_SUB1500] * [QZ_AREA_CENTRO_SUDISOLE_P]/100
		// $AREA_VOL_NO_SUB1500C_SUDIS
		// -----------------------------------------

		double AREA_VOL_NO_SUB1500C_SUDIS = TVOLMIN_NO_SUB1500*QZ_AREA_CENTRO_SUDISOLE_P/100;

		// -----------------------------------------
		// AREA_VOL_NO_SUB1800SUDISOLE Interazione tra sud_isole e TVOLMIN_NO_SUB1800 [TVOLMIN_NO_SUB1800]*
		// [QZ_AREA_SUDISOLE_P]/100
		// $AREA_VOL_NO_SUB1800SUDISOLE
		// -----------------------------------------

		double AREA_VOL_NO_SUB1800SUDISOLE = TVOLMIN_NO_SUB1800*QZ_AREA_SUDISOLE_P/100;

		// -----------------------------------------
		// AREA_VOL_NO_SUB2000C_SUDIS Interazione tra centro_sud_isole e TVOLMIN_NO_SUB2000
		// [TVOLMIN_NO_SUB2000] * [QZ_AREA_CENTRO_SUDISOLE_P]/100
		// $AREA_VOL_NO_SUB2000C_SUDIS
		// -----------------------------------------

		double AREA_VOL_NO_SUB2000C_SUDIS = TVOLMIN_NO_SUB2000*QZ_AREA_CENTRO_SUDISOLE_P/100;

		// -----------------------------------------
		// AREA_VOL_NO_SUB2900C Interazione tra centro e TVOLMIN_NO_SUB2900 [TVOLMIN_NO_SUB2900]*
		// [QZ_AREA_CENTRO_P]/100
		// $AREA_VOL_NO_SUB2900C
		// -----------------------------------------

		double AREA_VOL_NO_SUB2900C = TVOLMIN_NO_SUB2900*QZ_AREA_CENTRO_P/100;

		// -----------------------------------------
		// AREA_VOL_NO_SUB2900SUDISOLE Interazione tra sud_isole e TVOLMIN_NO_SUB2900 [TVOLMIN_NO_SUB2900]*
		// [QZ_AREA_SUDISOLE_P]/100
		// $AREA_VOL_NO_SUB2900SUDISOLE
		// -----------------------------------------

		double AREA_VOL_NO_SUB2900SUDISOLE = TVOLMIN_NO_SUB2900*QZ_AREA_SUDISOLE_P/100;

		// -----------------------------------------
		// AREA_VOL_NO_SUB800C_SUDIS Interazione tra centro_sud_isole e TVOLMIN_NO_SUB800
		// [TVOLMIN_NO_SUB800]* [QZ_AREA_CENTRO_SUDISOLE_P]/100
		// $AREA_VOL_NO_SUB800C_SUDIS
		// -----------------------------------------

		double AREA_VOL_NO_SUB800C_SUDIS = TVOLMIN_NO_SUB800*QZ_AREA_CENTRO_SUDISOLE_P/100;

		// -----------------------------------------
		// CVPROD Costi di produzione
		// $CVPROD_POS_EURO
		// -----------------------------------------

		CVPROD cvProd = new CVPROD(posizione);

		// CVPROD_POS_EURO enters CVPROSE_POS_EURO and TOT_COSTI, besides its own two powered
		// forms.
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();

		// Two exponents, 0.9 and 0.95, are both exported, at positions 14 and 15.
		double CVPROD_POS_EURO_090 = Math.pow(CVPROD_POS_EURO, 0.9);

		// A negative CVPROD_POS_EURO would make both Math.pow results NaN.
		double CVPROD_POS_EURO_095 = Math.pow(CVPROD_POS_EURO, 0.95);

		// -----------------------------------------
		// CVPROSE_C Costi di produzione e servizi al netto di D01101
		// $CVPROSE_C
		// -----------------------------------------

		double CVPROSE_POS_EURO = CVPROD_POS_EURO + CE_SERVIZI_EURO;

		// D01101 is used twice: it is subtracted from production plus service costs for CVPROSE_C,
		// and it is exported directly as QCD_SPS_CARBURANTE_EURO.
		double D01101 = getDoubleValue("D01101");

		// For example, production 80000 plus services 20000 with D01101 = 15000 gives 85000. The
		// MAX with 0 applies when D01101 exceeds the sum.
		double CVPROSE_C = MAX(CVPROSE_POS_EURO - D01101, 0);

		// -----------------------------------------
		// QCD_VEN_INDUS_P Quota delle vendite realizzate nel settore industriale
		// C01801/(C01801+C01901+C02001+C02101+C02201+C02301)
		// $QCD_VEN_INDUS_P
		// -----------------------------------------

		double QCD_VEN_INDUS_P = (C01801 + C01901+C02001+C02101+C02201+C02301) > 0 ? C01801/(C01801+C01901+C02001+C02101+C02201+C02301): 0;

		// -----------------------------------------
		// MAND_VOL_NO_SUB1000IND QCD_VEN_INDUS_P_ TVOLMIN_NO_SUB1000 (interazione indipendente)
		// [QCD_VEN_INDUS_P]* [TVOLMIN_NO_SUB1000]
		// $MAND_VOL_NO_SUB1000IND
		// -----------------------------------------

		double MAND_VOL_NO_SUB1000IND = TVOLMIN_NO_SUB1000*QCD_VEN_INDUS_P;

		// -----------------------------------------
		// MAND_VOL_NO_SUB3000IND QCD_VEN_INDUS_P_ TVOLMIN_NO_SUB3000 (interazione indipendente)
		// [QCD_VEN_INDUS_P]* [TVOLMIN_NO_SUB3000]
		// $MAND_VOL_NO_SUB3000IND
		// -----------------------------------------

		double MAND_VOL_NO_SUB3000IND = TVOLMIN_NO_SUB3000*QCD_VEN_INDUS_P;

		// -----------------------------------------
		// MAND_VOL_NO_SUB900IND QCD_VEN_INDUS_P_ TVOLMIN_NO_SUB900 (interazione indipendente)
		// [QCD_VEN_INDUS_P]* [TVOLMIN_NO_SUB900]
		// $MAND_VOL_NO_SUB900IND
		// -----------------------------------------

		double MAND_VOL_NO_SUB900IND = TVOLMIN_NO_SUB900*QCD_VEN_INDUS_P;

		// -----------------------------------------
		// QCD_SPS_CARBURANTE_EURO costi sostenuti per l'acquisto di carburanti e lubrificanti
		// $QCD_SPS_CARBURANTE_EURO
		// -----------------------------------------

		double QCD_SPS_CARBURANTE_EURO = D01101;

		// Equals D01101 raised to 0.95; D01101 = 0 yields 0.
		double QCD_SPS_CARBURANTE_EURO_095 = Math.pow(QCD_SPS_CARBURANTE_EURO, 0.95);

		// A second exponent on the same base, exported next to the 0.95 form.
		double QCD_SPS_CARBURANTE_EURO_096 = Math.pow(QCD_SPS_CARBURANTE_EURO, 0.96);

		// -----------------------------------------
		// SOCI_COL_REDD Soci con redditi collegati
		// se A00701 >0
		// (MAX((A01002+A01102)/100-1*pond,0)+A00902/100+MAX((A00702-X00301*A00702/A00701)/100,0)+A00802/100)
		// * dato regionale reddito
		// altrimenti
		// (MAX((A01002+A01102)/100-1*pond,0)+A00902/100+(A00702+A00802)/100) * dato regionale reddito
		// $SOCI_COL_REDD
		// -----------------------------------------

		String[] percentualiSuiRicavi = {"Z01101","Z01201","Z01301","Z01401","Z01501","Z01601","Z01701","Z01801","Z01901",
		    "Z02001","Z02101","Z02201","Z02301","Z02401","Z02501","Z02601","Z02701","Z02801","Z02901","Z03001"};

        // Paired with percentualiSuiRicavi by index, so the 13th to 15th entries match Z02301 with
        // "15", Z02401 with "13" and Z02501 with "14". Reordering either array changes which code
        // each percentage is paired with.
        String[] codici = {"01","02","03","04","05","06","07","08","09","10","11","12","15","13","14","16","17","18","19","20"};

        // The result df2red multiplies both branches of SOCI_COL_REDD below. It is computed from
        // the reddito file path, the two parallel arrays, the extra fields Z03101 and Z03201, and
        // 4.
        double df2red = getSommaDifferenzialiRegionali(SystemPath.FILE_DIFFERENZIALI_REGIONALE_REDDITO, percentualiSuiRicavi, codici,
            new String[] {"Z03101", "Z03201"}, 4);

		// These A fields and X00301 feed only SOCI_COL_REDD.
		double A01002 = getDoubleValue("A01002");
		double A00701 = getDoubleValue("A00701");
		double A01102 = getDoubleValue("A01102");
		double A00902 = getDoubleValue("A00902");
		double X00301 = getDoubleValue("X00301");
		double A00702 = getDoubleValue("A00702");
		double A00802 = getDoubleValue("A00802");

		// The same month weighting passed to getADD_N in getAD; here one weighted unit is
		// subtracted from the combined A01002 and A01102 count.
		double pond = getPonderazioneMesi();

		// Declared without a value; each branch of the if/else assigns it.
		double SOCI_COL_REDD;

		// The guard makes the division by A00701 safe. For example, A00702 = 200, X00301 = 50 and
		// A00701 = 100 give (200 - 100)/100 = 1, and (A01002 + A01102) = 300 with pond = 1 gives a
		// first term of 2.
		if(A00701 > 0)
			SOCI_COL_REDD = (MAX((A01002+A01102)/100-1*pond,0)+A00902/100+(MAX((A00702-X00301*A00702/A00701)/100,0)+A00802/100)) * df2red;
		else {
			// Without a positive A00701, A00702 is taken whole, with no X00301 reduction, together
			// with A00802.
			SOCI_COL_REDD = (MAX((A01002 + A01102)/100 - 1*pond, 0) + A00902/100 + (A00702 + A00802)/100) * df2red;
		}

		// -----------------------------------------
		// TOT_COSTI Totale dei costi
		// CVPROD_POS_EURO+ CE_SERVIZI_EURO+ALTS_CAN_OMAG_LIB_SPS_EURO
		// $TOT_COSTI
		// -----------------------------------------

		double TOT_COSTI = CVPROD_POS_EURO + CE_SERVIZI_EURO + ALTS_CAN_OMAG_LIB_SPS_EURO;

		// TOT_COSTI and both its powered forms are exported, at positions 24 to 26.
		double TOT_COSTI_090 = Math.pow(TOT_COSTI, 0.9);

		// Same base with exponent 0.95.
		double TOT_COSTI_095 = Math.pow(TOT_COSTI, 0.95);

		// -----------------------------------------
		// TOT_COSTI_POS_D Totale dei costi [CVPROSE_C]+
		// ALTS_CAN_OMAG_LIB_SPS_EURO
		// $TOT_COSTI_POS_D
		// -----------------------------------------

		double TOT_COSTI_POS_D = CVPROSE_C + ALTS_CAN_OMAG_LIB_SPS_EURO;

		// Only the two powered forms of TOT_COSTI_POS_D are added to the vector; the linear value
		// is not.
		double TOT_COSTI_POS_D_095 = Math.pow(TOT_COSTI_POS_D, 0.95);

		// Exponent 0.96, exported at position 28 right after the 0.95 form.
		double TOT_COSTI_POS_D_096 = Math.pow(TOT_COSTI_POS_D, 0.96);

        // The 45 positions are numbered by the trailing comments. Position 23, SOCI_COL_REDD, is
        // the one named in getElencoProgressiviVariabiliRegressioneDaScorporare, so moving it
        // requires updating that number too.
        variabiliReg.add(ALTS_CAN_OMAG_LIB_SPS_EURO); // 1
		variabiliReg.add(ALTS_CAN_OMAG_LIB_SPS_EURO_095); // 2
		variabiliReg.add(AL_COSTI_SPS_EURO); // 3
		variabiliReg.add(AL_COSTI_SPS_EURO_095); // 4
		variabiliReg.add(AREA_VOL_NO_SUB1000C_SUDIS); // 5
		variabiliReg.add(AREA_VOL_NO_SUB1000SUDISOLE); // 6
		variabiliReg.add(AREA_VOL_NO_SUB1500C_SUDIS); // 7
		variabiliReg.add(AREA_VOL_NO_SUB1800SUDISOLE); // 8
		variabiliReg.add(AREA_VOL_NO_SUB2000C_SUDIS); // 9
		variabiliReg.add(AREA_VOL_NO_SUB2900C); // 10
		variabiliReg.add(AREA_VOL_NO_SUB2900SUDISOLE); // 11
		variabiliReg.add(AREA_VOL_NO_SUB800C_SUDIS); // 12
		variabiliReg.add(CVPROD_POS_EURO); // 13
		variabiliReg.add(CVPROD_POS_EURO_090); // 14
		variabiliReg.add(CVPROD_POS_EURO_095); // 15
		variabiliReg.add(CVPROSE_C); // 16
		variabiliReg.add(MAND_VOL_NO_SUB1000IND); // 17
		variabiliReg.add(MAND_VOL_NO_SUB3000IND); // 18
		variabiliReg.add(MAND_VOL_NO_SUB900IND); // 19
		variabiliReg.add(QCD_SPS_CARBURANTE_EURO); // 20
		variabiliReg.add(QCD_SPS_CARBURANTE_EURO_095); // 21
		variabiliReg.add(QCD_SPS_CARBURANTE_EURO_096); // 22
		variabiliReg.add(SOCI_COL_REDD); // 23
		variabiliReg.add(TOT_COSTI); // 24
		variabiliReg.add(TOT_COSTI_090); // 25
		variabiliReg.add(TOT_COSTI_095); // 26
		variabiliReg.add(TOT_COSTI_POS_D_095); // 27
		variabiliReg.add(TOT_COSTI_POS_D_096); // 28
		variabiliReg.add(TVOLMIN_NO_SUB1000); // 29
		variabiliReg.add(TVOLMIN_NO_SUB1100); // 30
		variabiliReg.add(TVOLMIN_NO_SUB1200); // 31
		variabiliReg.add(TVOLMIN_NO_SUB1300); // 32
		variabiliReg.add(TVOLMIN_NO_SUB1500); // 33
		variabiliReg.add(TVOLMIN_NO_SUB1800); // 34
		variabiliReg.add(TVOLMIN_NO_SUB2000); // 35
		variabiliReg.add(TVOLMIN_NO_SUB2500); // 36
		variabiliReg.add(TVOLMIN_NO_SUB2900); // 37
		variabiliReg.add(TVOLMIN_NO_SUB300); // 38
		variabiliReg.add(TVOLMIN_NO_SUB3000); // 39
		variabiliReg.add(TVOLMIN_NO_SUB400); // 40
		variabiliReg.add(TVOLMIN_NO_SUB500); // 41
		variabiliReg.add(TVOLMIN_NO_SUB600); // 42
		variabiliReg.add(TVOLMIN_NO_SUB800); // 43
		variabiliReg.add(TVOLMIN_NO_SUB8000); // 44
		variabiliReg.add(TVOLMIN_NO_SUB900); // 45

        // Returns a new 45-element vector on every call.
        return variabiliReg;
    }

	/**
	 * Returns a fresh array of 20 description strings on each call.
	 */
	@Override
	public String[] getDescrizioniGruppiOmogenei()
    {
        return new String[] {
          "Agenti monomandatari del comparto latte e derivati",
          "Agenti distributori e/o con deposito",
          "Agenti plurimandatari del comparto conserve, estratti alimentari e prodotti liofilizzati",
          "Agenzie di rappresentanza",
          "Agenti monomandatari del comparto prodotti dolciari e da forno non dolci",
          "Commissionari",
          "Agenti plurimandatari del comparto vini e superalcolici",
          "Agenti monomandatari del comparto alimenti freschi, preparati e surgelati",
          "Agenti plurimandatari del comparto caffè, the e prodotti per infusione",
          "Agenti plurimandatari del comparto alimenti freschi, preparati e surgelati",
          "Mediatori",
          "Agenti monomandatari del comparto bevande, vini e superalcolici",
          "Agenti monomandatari del comparto conserve, estratti alimentari e prodotti liofilizzati",
          "Agenti plurimandatari del comparto prodotti dolciari e da forno non dolci",
          "Subagenti",
          "Agenti plurimandatari del comparto latte e derivati",
          "Agenti plurimandatari del comparto bevande",
          "Agenti monomandatari del comparto caffè, the e prodotti per infusione",
          "Agenti in tentata vendita",
          "Procacciatori d'affari"};
	}

	/**
	 * The Fisher discriminant module receives this instance rather than a precomputed vector.
	 */
	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	/**
	 * Regression matrices are loaded by the direct per-cluster loader, which also receives this
	 * instance.
	 */
	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione()
	{
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	/**
	 * The direct ventili loader is likewise built around this instance.
	 */
	@Override
	public CaricatoreVentili getModuloCaricatoreVentili()
	{
		return new CaricatoreVentiliDiretto(this);
	}

	// Specifica tecnica Aggi 2013
	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		// One of the four aggi modules tied to the 2013 technical specification; this one and the
		// calcolabilità module are built without arguments.
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		// Built without arguments, like the saving module above.
		return new AggiCalcolabiliSpecificaTecnicaAggi2013();
	}

	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		// Unlike the other two 2013 modules, the scorporo coefficient module receives this
		// instance.
		return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
	}

	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		// Chooses the no-approximation scorporo method.
		return new MetodologiaScorporaValoriNoApprox();
	}

	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		// Limits scorporo to the regression stage; the discriminant vector from getAD is not
		// subject to it.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// A single progressive, 23, which matches SOCI_COL_REDD in the numbered list built by
		// getRegressione.
		return new int[]{23};
	}


}
