/*
 * Supplies the inputs for one sector calculation built on Calcolo. getAD turns declared fields and
 * merchandise-code shares into 19 values used to assign units to groups, getRegressione derives 30
 * regressors from capped, powered and summed costs and volumes, and getDescrizioniGruppiOmogenei
 * labels 15 groups. The remaining methods hand the inherited machinery its strategy objects, most
 * of them built around this instance so they can read back its data. codMerc is the only field
 * kept between statements: getAD refills it from sommaVarCode before any sommaSetMerc call reads
 * it. Both vectors are positional, so the order of their add calls is part of the result.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg;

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

public class CalcoloWG61B extends Calcolo {

    /**
     * The position table is passed straight to the superclass; the codMerc initializer below runs
     * only after super(posizione) returns, as Java runs field initializers after the super
     * constructor call.
     */
    public CalcoloWG61B(Hashtable posizione) throws Exception {
        super(posizione);
    }

    /**
     * Holds whatever sommaVarCode returns for this study code; every sommaSetMerc call in getAD
     * reads it, so it must be refilled before the first of them.
     */
    private Hashtable codMerc = new Hashtable();
	
	public Vector getAD() throws Exception {
		// Must stay the first statement, because SET_STUD and every comparto value below pass
		// this.codMerc to sommaSetMerc.
		codMerc = sommaVarCode("WG61B");
		
		Vector<Double> variabiliAD = new Vector();
		
        // 1) Addetti dipendenti
        double D01901 = getDoubleValue("D01901"); 

        // 2) Numero di addetti ai fini dell'attribuzione delle unit locali ai gruppi omogenei (ADD_N)
        NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(this.posizione);
        // ADD_N depends on the months weighting and on isCodFisc as well as on the position data,
        // so the same position can give a different count if either of those changes.
        double ADD_N = numeroAddettiA12.getADD_N(getPonderazioneMesi(), isCodFisc());

        // 3.a) Agente distributore e/o con deposito
        double SET_STUD =
            sommaSetMerc(this.codMerc, 47, 56) + sommaSetMerc(this.codMerc, 61, 63) +
            sommaSetMerc(this.codMerc, 65, 65) + sommaSetMerc(this.codMerc, 81, 81) +
            sommaSetMerc(this.codMerc, 126, 126) + sommaSetMerc(this.codMerc, 135, 135) +
            sommaSetMerc(this.codMerc, 138, 138) + sommaSetMerc(this.codMerc, 148, 155) +
            sommaSetMerc(this.codMerc, 172, 173) + sommaSetMerc(this.codMerc, 177, 177) +
            sommaSetMerc(this.codMerc, 214, 214) + sommaSetMerc(this.codMerc, 220, 222) +
            sommaSetMerc(this.codMerc, 227, 227) + sommaSetMerc(this.codMerc, 253, 253) +
            sommaSetMerc(this.codMerc, 255, 255) + sommaSetMerc(this.codMerc, 257, 260) +
            sommaSetMerc(this.codMerc, 265, 265) + sommaSetMerc(this.codMerc, 321, 321) +
            sommaSetMerc(this.codMerc, 328, 328);
		
	    double C00401 = getDoubleValue("C00401");
		
		double C00501 = getDoubleValue("C00501");
	
		// Only an exact value of 1 in C00401 or C00501 raises the flag; any other value, for
		// instance 2, leaves it at 0, and AGENTE_DISTRIB_DEPOS then drops to 0 whatever SET_STUD
		// holds.
		double MODORG_AGENTE_DISTRIB_DEPOS_SN = (C00401 == 1 || C00501 == 1) ? 1 : 0;
		
		double AGENTE_DISTRIB_DEPOS= MODORG_AGENTE_DISTRIB_DEPOS_SN * SET_STUD;
		
		// 3.b) Cumulate uffici, quindi superfici
		double CUM_UFF_MQ = getSommaUnitaLocali("B00101");
		
		// 3.c) Agenti monomandatari e plurimandatari per comparto
		double C01501 = getDoubleValue("C01501"); 
		
		double C00301 = getDoubleValue("C00301");
	
		double C00601 = getDoubleValue("C00601");
	
		double C00701 = getDoubleValue("C00701");
	
		double C00801 = getDoubleValue("C00801");
	
		double C01101 = getDoubleValue("C01101");
		
		double C01201 = getDoubleValue("C01201");
	
		double C01301 = getDoubleValue("C01301");
		
		double C00901 = getDoubleValue("C00901");
		
		double C01001 = getDoubleValue("C01001");
		
		// monomandatario lo diventa anche ag che non dichiarano alcunchè
				double MONO_PLURI_SN = (C01501>0 && (C00301+C00401+C00501+C00601+C00701+C00801+C00901+C01001+C01101+C01201+C01301)==0)? 1:0;
		
		// C01501 is compared to exactly 1 here and exactly 2 on the next flag, so a value outside
		// 1 and 2 zeroes every MONOMANDATARIO and PLURIMANDATARIO value below.
		double AGENTE_MONOMANDATARIO_SN= (((C00301 == 1 || (MONO_PLURI_SN == 1)) && C01501 == 1))? 1 : 0;
		
		double AGENTE_PLURIMANDATARIO_SN = ((C00301 == 1 || (MONO_PLURI_SN == 1)) && C01501 == 2)? 1 : 0;
		
		// The ranges subtracted here are, split differently, the same codes the four comparto
		// values below add up, so ALTRO is what is left of 100 after them; for example, comparto
		// sums of 30 leave 70. Unlike SET_STUD, code 53 is not part of this subtraction.
		double MONOMANDATARIO_ALTRO = AGENTE_MONOMANDATARIO_SN * (100 - (
            sommaSetMerc(this.codMerc, 47, 52) + sommaSetMerc(this.codMerc, 54, 56) +
            sommaSetMerc(this.codMerc, 61, 63) + sommaSetMerc(this.codMerc, 65, 65) +
            sommaSetMerc(this.codMerc, 81, 81) + sommaSetMerc(this.codMerc, 126, 126) +
            sommaSetMerc(this.codMerc, 135, 135) + sommaSetMerc(this.codMerc, 138, 138) +
            sommaSetMerc(this.codMerc, 148, 155) + sommaSetMerc(this.codMerc, 172, 173) +
            sommaSetMerc(this.codMerc, 177, 177) + sommaSetMerc(this.codMerc, 214, 214) +
            sommaSetMerc(this.codMerc, 220, 222) + sommaSetMerc(this.codMerc, 227, 227) +
            sommaSetMerc(this.codMerc, 253, 253) + sommaSetMerc(this.codMerc, 255, 255) +
            sommaSetMerc(this.codMerc, 257, 260) + sommaSetMerc(this.codMerc, 265, 265) +
            sommaSetMerc(this.codMerc, 321, 321) + sommaSetMerc(this.codMerc, 328, 328)));

		double MONOMANDATARIO_CASALINGHI= AGENTE_MONOMANDATARIO_SN * (
            sommaSetMerc(this.codMerc, 61, 63) + sommaSetMerc(this.codMerc, 65, 65) +
            sommaSetMerc(this.codMerc, 81, 81) + sommaSetMerc(this.codMerc, 138, 138) +
            sommaSetMerc(this.codMerc, 214, 214) + sommaSetMerc(this.codMerc, 220, 222) +
            sommaSetMerc(this.codMerc, 253, 253) + sommaSetMerc(this.codMerc, 255, 255) +
            sommaSetMerc(this.codMerc, 257, 260));

        double MONOMANDATARIO_FERRAMENTA= AGENTE_MONOMANDATARIO_SN * (
            sommaSetMerc(this.codMerc, 126, 126) + sommaSetMerc(this.codMerc, 148, 155) +
            sommaSetMerc(this.codMerc, 172, 173) + sommaSetMerc(this.codMerc, 177, 177) +
            sommaSetMerc(this.codMerc, 227, 227) + sommaSetMerc(this.codMerc, 265, 265));

        // Code 52 counts here, while the MOBILICASA ranges stop at 51 and restart at 54, so the
        // two furniture comparti never share a code.
        double MONOMANDATARIO_MOBILIALBERGHI= AGENTE_MONOMANDATARIO_SN * (
            sommaSetMerc(this.codMerc, 52, 52) + sommaSetMerc(this.codMerc, 328, 328));

        double MONOMANDATARIO_MOBILICASA= AGENTE_MONOMANDATARIO_SN * (
            sommaSetMerc(this.codMerc, 47, 51) + sommaSetMerc(this.codMerc, 54, 56) +
            sommaSetMerc(this.codMerc, 135, 135) + sommaSetMerc(this.codMerc, 321, 321));

        // Same split as MONOMANDATARIO_ALTRO, gated on the plurimandatario flag instead; at most
        // one of the two flags can be 1, since they test C01501 against different values.
        double PLURIMANDATARIO_ALTRO= AGENTE_PLURIMANDATARIO_SN * (100 - (
            sommaSetMerc(this.codMerc, 47, 52) + sommaSetMerc(this.codMerc, 54, 56) +
            sommaSetMerc(this.codMerc, 61, 63) + sommaSetMerc(this.codMerc, 65, 65) +
            sommaSetMerc(this.codMerc, 81, 81) + sommaSetMerc(this.codMerc, 126, 126) +
            sommaSetMerc(this.codMerc, 135, 135) + sommaSetMerc(this.codMerc, 138, 138) +
            sommaSetMerc(this.codMerc, 148, 155) + sommaSetMerc(this.codMerc, 172, 173) +
            sommaSetMerc(this.codMerc, 177, 177) + sommaSetMerc(this.codMerc, 214, 214) +
            sommaSetMerc(this.codMerc, 220, 222) + sommaSetMerc(this.codMerc, 227, 227) +
            sommaSetMerc(this.codMerc, 253, 253) + sommaSetMerc(this.codMerc, 255, 255) +
            sommaSetMerc(this.codMerc, 257, 260) + sommaSetMerc(this.codMerc, 265, 265) +
            sommaSetMerc(this.codMerc, 321, 321) + sommaSetMerc(this.codMerc, 328, 328)));

        double PLURIMANDATARIO_CASALINGHI= AGENTE_PLURIMANDATARIO_SN * (
            sommaSetMerc(this.codMerc, 61, 63) + sommaSetMerc(this.codMerc, 65, 65) +
            sommaSetMerc(this.codMerc, 81, 81) + sommaSetMerc(this.codMerc, 138, 138) +
            sommaSetMerc(this.codMerc, 214, 214) + sommaSetMerc(this.codMerc, 220, 222) +
            sommaSetMerc(this.codMerc, 253, 253) + sommaSetMerc(this.codMerc, 255, 255) +
            sommaSetMerc(this.codMerc, 257, 260));

        double PLURIMANDATARIO_FERRAMENTA= AGENTE_PLURIMANDATARIO_SN * (
            sommaSetMerc(this.codMerc, 126, 126) + sommaSetMerc(this.codMerc, 148, 155) +
            sommaSetMerc(this.codMerc, 172, 173) + sommaSetMerc(this.codMerc, 177, 177) +
            sommaSetMerc(this.codMerc, 227, 227) + sommaSetMerc(this.codMerc, 265, 265));
            
        double PLURIMANDATARIO_MOBILIALBERGHI= AGENTE_PLURIMANDATARIO_SN * (
            sommaSetMerc(this.codMerc, 52, 52) + sommaSetMerc(this.codMerc, 328, 328));

        double PLURIMANDATARIO_MOBILICASA= AGENTE_PLURIMANDATARIO_SN * (
            sommaSetMerc(this.codMerc, 47, 51) + sommaSetMerc(this.codMerc, 54, 56) +
            sommaSetMerc(this.codMerc, 135, 135) + sommaSetMerc(this.codMerc, 321, 321));

        // C00801 and C00601 are used as multipliers, not tested for 1, so their raw value scales
        // SET_STUD; with 1 in the field the result equals SET_STUD, with 0 it vanishes.
        double SUBAGENTE = C00801*SET_STUD;

        double TVENDITA = C00601*SET_STUD;

        double C01801 = getDoubleValue("C01801");

        double C01901 = getDoubleValue("C01901");

        double C02001 = getDoubleValue("C02001");

        double C02101 = getDoubleValue("C02101");

        double C02201 = getDoubleValue("C02201");

        double C02301 = getDoubleValue("C02301");

        // Share of C02001 in the six volume fields, scaled by C00801. Example: C00801 = 1, C02001
        // = 300 and a total of 1000 give 0.3. A total of zero or less yields 0 instead of a
        // division.
        double WPERCAGE =  (C01801 + C01901 + C02001 + C02101 + C02201 + C02301 > 0) ? 
        			C00801*C02001 / (C01801 + C01901 + C02001 + C02101 + C02201 + C02301) : 0;

		// Uses the same C00401 or C00501 equal to 1 test as MODORG_AGENTE_DISTRIB_DEPOS_SN, so the
		// B00201 units are summed only for that group.
		double W_MAG = (C00401 == 1 || C00501 == 1) ? getSommaUnitaLocali("B00201"): 0;

        // Unlike MONO_PLURI_SN, C01301 itself is left out of the sum and C01501 is not read, so
        // any positive C01301 with the other ten fields zero counts as a pure procacciatore.
        double procc_puri = 
            (C01301 > 0 && (C00301+C00401+C00501+C00601+C00701+C00801+C00901+C01001+C01101+C01201)==0)? 1:0;

        double PROCACCIATORI = procc_puri * SET_STUD;

		// Nineteen values in a fixed order; inserting or moving one shifts every later position in
		// the returned vector.
		variabiliAD.add(D01901); 
		variabiliAD.add(ADD_N); 
		variabiliAD.add(AGENTE_DISTRIB_DEPOS);
		variabiliAD.add(CUM_UFF_MQ);
		variabiliAD.add(MONOMANDATARIO_ALTRO);
		variabiliAD.add(MONOMANDATARIO_CASALINGHI);
		variabiliAD.add(MONOMANDATARIO_FERRAMENTA);
		variabiliAD.add(MONOMANDATARIO_MOBILIALBERGHI);
		variabiliAD.add(MONOMANDATARIO_MOBILICASA);
		variabiliAD.add(PLURIMANDATARIO_ALTRO);
		variabiliAD.add(PLURIMANDATARIO_CASALINGHI);
		variabiliAD.add(PLURIMANDATARIO_FERRAMENTA);
		variabiliAD.add(PLURIMANDATARIO_MOBILIALBERGHI);
		variabiliAD.add(PLURIMANDATARIO_MOBILICASA);
		variabiliAD.add(SUBAGENTE);
		variabiliAD.add(TVENDITA);
		variabiliAD.add(WPERCAGE); 
		variabiliAD.add(W_MAG);
		variabiliAD.add(PROCACCIATORI);
		
		return variabiliAD; 
	
	}

	public Vector getRegressione() throws Exception {
		
		Vector<Double> variabiliReg = new Vector();
		
		ALTS_CAN_OMAG_LIB_DIP altsCanOmagLib = 
			new ALTS_CAN_OMAG_LIB_DIP(this.posizione);		
		double ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLib.getALTS_CAN_OMAG_LIB_DIP_EURO();
						
		CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP(this.posizione, true);		
		double CE_SPS_DIP_EURO = ce_SPS_DIP.getMAX_CE_SPS_DIP_EURO(true);
		
		double ALTS_CAN_OMAG_LIB_SPS_EURO = ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
		Math.pow(ALTS_CAN_OMAG_LIB_SPS_EURO, 0.95);
		
		CE_SERVIZI ceServizi = new CE_SERVIZI(this.posizione);
		
		double CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO();
		
		/*
		 * Servizi + canoni/omaggi/libri + spese per dipendenti (Euro)
		 */
		
		double AL_COSTI_SPS_EURO = CE_SERVIZI_EURO + ALTS_CAN_OMAG_LIB_EURO +CE_SPS_DIP_EURO;
		
		double AL_COSTI_SPS_EURO_090 = Math.pow(AL_COSTI_SPS_EURO, 0.9);
		double AL_COSTI_SPS_EURO_095 = Math.pow(AL_COSTI_SPS_EURO, 0.95);
		double AL_COSTI_SPS_EURO_096 = Math.pow(AL_COSTI_SPS_EURO, 0.96);

		double Z02301 = getDoubleValue("Z02301");
		double Z02401 = getDoubleValue("Z02401");
		double Z02501 = getDoubleValue("Z02501");
		double Z02601 = getDoubleValue("Z02601");
		double Z02701 = getDoubleValue("Z02701");
		double Z02801 = getDoubleValue("Z02801");
		double Z03001 = getDoubleValue("Z03001");
		double Z02901 = getDoubleValue("Z02901");
		
		/*
		 * Quota percentuale dell'area sud e isole (somma Z02301-Z03001)
		 */
		
		double QZ_AREA_SUDISOLE_P = Z02301 + Z02401 + Z02501 + Z02601 +
		Z02701 + Z02801 + Z02901 + Z03001;
		
		/*
		 * Volume totale al netto di D01801, non negativo
		 */
		
		double C01801 = getDoubleValue("C01801");
		double C01901 = getDoubleValue("C01901");
		double C02001 = getDoubleValue("C02001");
		double C02101 = getDoubleValue("C02101");
		double C02201 = getDoubleValue("C02201");
		double C02301 = getDoubleValue("C02301");
		double D01801 = getDoubleValue("D01801");
		
		// Volume of the six C fields minus D01801, never below zero. Example: 1,500,000 minus
		// 200,000 gives 1,300,000; a deduction larger than the total gives 0.
		double TOTALE_VOLUM_NO_SUB = MAX((C01801 + C01901 + C02001 + C02101 + C02201 + C02301 - D01801),0.);
		
		// Each TVOLMIN_NO_SUB value caps the same volume at a different ceiling. With 1,300,000:
		// the 1000 cap gives 1,000,000, the 400 cap gives 400,000, while the 2000 cap and above
		// keep 1,300,000.
		double TVOLMIN_NO_SUB1000 = MIN(TOTALE_VOLUM_NO_SUB, 1000000.);
		
		double TVOLMIN_NO_SUB2000 = MIN(TOTALE_VOLUM_NO_SUB, 2000000.);
		
		double TVOLMIN_NO_SUB2200 = MIN(TOTALE_VOLUM_NO_SUB, 2200000.);
		
		double TVOLMIN_NO_SUB2500 = MIN(TOTALE_VOLUM_NO_SUB, 2500000.);
		
		double TVOLMIN_NO_SUB3000 = MIN(TOTALE_VOLUM_NO_SUB, 3000000.);
		
		double TVOLMIN_NO_SUB400 = MIN(TOTALE_VOLUM_NO_SUB, 400000.);
		
		double TVOLMIN_NO_SUB4000 = MIN(TOTALE_VOLUM_NO_SUB, 4000000.);

        double TVOLMIN_NO_SUB500 = MIN(TOTALE_VOLUM_NO_SUB, 500000.);

        double TVOLMIN_NO_SUB600 = MIN(TOTALE_VOLUM_NO_SUB, 600000.);

        double TVOLMIN_NO_SUB700 = MIN(TOTALE_VOLUM_NO_SUB, 700000.);

		// Capped volume weighted by the southern-area percentage. Example: a 2,200,000 cap with
		// QZ_AREA_SUDISOLE_P = 40 gives 880,000.
		double AREA_VOL_NO_SUB2200SUDISOLE = TVOLMIN_NO_SUB2200 * QZ_AREA_SUDISOLE_P/100;

		double AREA_VOL_NO_SUB3000SUDISOLE = TVOLMIN_NO_SUB3000 * QZ_AREA_SUDISOLE_P/100;
		
		double AREA_VOL_NO_SUB4000SUDISOLE = 
			TVOLMIN_NO_SUB4000 * QZ_AREA_SUDISOLE_P/100;
		
		CVPROD cvProd = new CVPROD(this.posizione);		 
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO(); 
		
		double CVPROD_POS_EURO_090 = Math.pow(CVPROD_POS_EURO, 0.9);
		double CVPROD_POS_EURO_095 = Math.pow(CVPROD_POS_EURO, 0.95);
		double CVPROD_POS_EURO_098 = Math.pow(CVPROD_POS_EURO, 0.98);
		
		
		/*
		 * Quota di C01801 sul totale C01801-C02301
		 */
		
		double QCD_VEN_INDUS_P = (C01801 + C01901 + C02001 + C02101 + C02201 + C02301) > 0
		        ? C01801 / (C01801+C01901+C02001+C02101+C02201+C02301):0 ;
		
		double MAND_VOL_NO_SUB2500IND = TVOLMIN_NO_SUB2500 * QCD_VEN_INDUS_P;
		
		/*
		 * Spese carburante (Euro)
		 */
		
		double D01101 = getDoubleValue("D01101");
		
		// Math.pow with these fractional exponents returns NaN for a negative base, so a negative
		// D01101 would put NaN into both fuel regressors.
		double QCD_SPS_CARBURANTE_EURO_096 = Math.pow(D01101, 0.96);
		double QCD_SPS_CARBURANTE_EURO_098 = Math.pow(D01101, 0.98);
		

		 //somma alt+sps+cvprod
		 
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		
		double TOT_COSTI_090 = Math.pow(TOT_COSTI, 0.9);
		double TOT_COSTI_095 = Math.pow(TOT_COSTI, 0.95);
		double TOT_COSTI_098 = Math.pow(TOT_COSTI, 0.98);
		
		/*
		 * Costi al netto dei carburanti (CVPROSE)
		 */
		
		double CVPROSE_POS_EURO = CVPROD_POS_EURO + CE_SERVIZI_EURO;
		
		// Fuel spending D01101 is taken off products plus services and the result floored at zero;
		// then the canons and staff costs are added back. Example: 50,000 + 20,000 - 10,000 =
		// 60,000, plus 15,000 gives 75,000 for TOT_COSTI_POS_D.
		double CVPROSE_C = max((CVPROSE_POS_EURO - D01101),0.);
		
		double TOT_COSTI_POS_D = CVPROSE_C + ALTS_CAN_OMAG_LIB_SPS_EURO;
		
		double TOT_COSTI_POS_D_096 = Math.pow(TOT_COSTI_POS_D, 0.96);
		double TOT_COSTI_POS_D_098 = Math.pow(TOT_COSTI_POS_D, 0.98);
			
        // Thirty values in a fixed order that differs from the order of computation; inserting or
        // moving one shifts every later position in the returned vector.
        variabiliReg.add(AL_COSTI_SPS_EURO);
        variabiliReg.add(AL_COSTI_SPS_EURO_090);
        variabiliReg.add(AL_COSTI_SPS_EURO_095);
        variabiliReg.add(AL_COSTI_SPS_EURO_096);
        variabiliReg.add(AREA_VOL_NO_SUB2200SUDISOLE);
        variabiliReg.add(AREA_VOL_NO_SUB3000SUDISOLE);
        variabiliReg.add(AREA_VOL_NO_SUB4000SUDISOLE);
        variabiliReg.add(CVPROD_POS_EURO);
        variabiliReg.add(CVPROD_POS_EURO_090);
        variabiliReg.add(CVPROD_POS_EURO_095);
        variabiliReg.add(CVPROD_POS_EURO_098);
        variabiliReg.add(MAND_VOL_NO_SUB2500IND);
        variabiliReg.add(QCD_SPS_CARBURANTE_EURO_096);
        variabiliReg.add(QCD_SPS_CARBURANTE_EURO_098);
        variabiliReg.add(TOT_COSTI);
        variabiliReg.add(TOT_COSTI_090);
        variabiliReg.add(TOT_COSTI_095);
        variabiliReg.add(TOT_COSTI_098);
        variabiliReg.add(TOT_COSTI_POS_D_096);
        variabiliReg.add(TOT_COSTI_POS_D_098);
        variabiliReg.add(TVOLMIN_NO_SUB1000);
        variabiliReg.add(TVOLMIN_NO_SUB2000);
        variabiliReg.add(TVOLMIN_NO_SUB2200);
        variabiliReg.add(TVOLMIN_NO_SUB2500);
        variabiliReg.add(TVOLMIN_NO_SUB3000);
        variabiliReg.add(TVOLMIN_NO_SUB400);
        variabiliReg.add(TVOLMIN_NO_SUB4000);
        variabiliReg.add(TVOLMIN_NO_SUB500);
        variabiliReg.add(TVOLMIN_NO_SUB600);
        variabiliReg.add(TVOLMIN_NO_SUB700);
		
		return variabiliReg;
	}
	
	public String[] getDescrizioniGruppiOmogenei()
	{
		// Index i holds the label of group i + 1, as the trailing numbers show; the array is built
		// anew on each call, so a caller changing it affects no other caller.
		String[] descrizioniGruppiOmogenei = {
	    	     "Agenti monomandatari del comparto ferramenta, vernici, bricolage",										//1
	    	     "Agenti plurimandatari del comparto mobili per la casa e complementi d'arredo",							//2
	    	     "Agenti monomandatari del comparto mobili per alberghi, ristoranti, bar, negozi e uffici",				//3
	    	     "Agenti in tentata vendita",																				//4
	    	     "Agenti plurimandatari del comparto mobili per alberghi, ristoranti, bar, negozi e uffici",				//5
	    	     "Agenti plurimandatari non specializzati",																	//6
	    	     "Procacciatori d'affari",																					//7
	    	     "Agenzie di rappresentanza",																				//8
	    	     "Agenti distributori e/o con deposito",																	//9
	    	     "Subagenti",																								//10
	    	     "Agenti monomandatari non specializzati",																	//11
	    	     "Agenti plurimandatari del comparto casalinghi, porcellana, ceramica e vetro",								//12
	    	     "Agenti monomandatari del comparto mobili per la casa e complementi d'arredo",							//13
	    	     "Agenti plurimandatari del comparto ferramenta, vernici, bricolage",										//14
	    	     "Agenti monomandatari del comparto casalinghi, porcellana, ceramica e vetro"								//15
	    	};
		
		return descrizioniGruppiOmogenei;
	}
	
	/**
	 * Passes this instance so the Fisher discriminant can read back the values computed here.
	 */
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}
	
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		
		// The regression matrices are loaded per cluster through this instance.
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}
	
	public CaricatoreVentili getModuloCaricatoreVentili() {
		
		// The ventili loader variant with crisis handling is also built around this instance.
		return new CaricatoreVentiliDirettoConCrisi(this); 
	}
	
    protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
    	
        // The 2013 technical specification drives saving, calculability and the scorporo
        // coefficient in the three getters that follow.
        return new SalvaCampiAggiSpecificaTecnicaAggi2013();
    }

    protected IAggiCalcolabili getModuloAggiCalcolabili() {
        
    	return new AggiCalcolabiliSpecificaTecnicaAggi2013();
    }

    protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
        
    	return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
    }

    protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
        
    	// Values are split by the no-approximation method.
    	return new MetodologiaScorporaValoriNoApprox();
    }
    
	protected TipologiaScorporo getTipologiaScorporo() {
		
		// Only the regression part takes part in the scorporo.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		
		return null;
	}
}
