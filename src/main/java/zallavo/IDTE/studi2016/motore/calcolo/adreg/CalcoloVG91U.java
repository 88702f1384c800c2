/*
 * Derives, for one position held in the inherited posizione table, two ordered vectors of numbers
 * from questionnaire and accounting fields, and names the helper modules the base Calcolo is given
 * for the rest of the computation. getAD always returns 28 values, mixing raw fields, products,
 * percentage shares, squares and 0/1 flags, plus a staff count taken from NumeroAddettiVG91U or
 * from a correction factor. getRegressione returns 10 values when tipoReddito is 2 and 25 values
 * otherwise, each branch with its own formulas. Both methods read tipoReddito, isCodFisc and
 * getPonderazioneMesi, and build a new correction-factor object on every call. The result vectors
 * carry no names, so each value is identified only by its position.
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
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.ALTS_CAN_OMAG_LIB_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiVG91U;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloVG91U extends Calcolo implements IStudioConOreSettimane {

    // ################ COSTRUTTORE #########################################################
    public CalcoloVG91U (Hashtable posizione) throws Exception {
        // The same posizione table is later passed straight to NumeroAddettiVG91U and to the
        // accounting helpers in getRegressione, so they all read the same position data.
        super (posizione);
    }





    // ################################### VARIABILI AD ####################################

    @Override
    public Vector<Double> getAD () throws Exception {
        // Values are appended in a fixed order at the end; every local below only feeds that
        // sequence.
        Vector<Double> variabiliAD = new Vector<>();


        double D00201 = getDoubleValue ("D00201");
        double D01401 = getDoubleValue ("D01401");
        double D01501 = getDoubleValue ("D01501");
        // Applies D00201 as a factor on the combined D01401+D01501, e.g. D00201=1, D01401=30,
        // D01501=20 gives 50, while D00201=0 gives 0 whatever the shares are.
        double BROKER2 = D00201 * (D01401 + D01501);


        double D01601 = getDoubleValue ("D01601");

        double D01701 = getDoubleValue ("D01701");





        double D00601 = getDoubleValue ("D00601");
        double D00701 = getDoubleValue ("D00701");
        // The flag is 1 as soon as D00601+D00701 is positive, so D00601=0 and D00701=1 gives 1; a
        // sum of zero or less gives 0.
        double FL_TERZO_QUARTO = (D00601+D00701>0 ? 1 : 0);
        double TERZO_QUARTO = FL_TERZO_QUARTO * (D01401 + D01501);



        double D01201 = getDoubleValue ("D01201");
        double SUBAGENTE = D01201 * (D01401 + D01501);



        double D01001 = getDoubleValue ("D01001");
        double D02201 = getDoubleValue ("D02201");
        double AGEN_ATT_FINANZ = D01001 * D02201;
        // Squares and divides by 100, e.g. AGEN_ATT_FINANZ=40 gives 1600/100=16; CONSULENTI_Q
        // below is built the same way.
        double AGEN_ATT_FIN_Q = Math.pow (AGEN_ATT_FINANZ, 2) / 100;


        double D01101 = getDoubleValue ("D01101");
        double D02001 = getDoubleValue ("D02001");
        double CONSULENTI = D01101 * D02001;
        double CONSULENTI_Q = CONSULENTI*CONSULENTI/100;


        double D00901 = getDoubleValue ("D00901");


        double D01901 = getDoubleValue ("D01901");
        double D05701 = getDoubleValue ("D05701");
        // The product is scaled by 100, e.g. D01901=1 and D05701=60 give 0.6.
        double MED_CRED_MUTUI = D01901 * D05701 / 100;


        double D00801 = getDoubleValue ("D00801");
        double D01801 = getDoubleValue ("D01801");
        // Takes D00801*D01401 only when D01801 is positive; otherwise 0, whatever D00801 is.
        double PROM_FINANZ_ASSIC = (D01801>0 ? D00801*D01401 : 0);

        double D08401 = getDoubleValue ("D08401");
        // Both conditions are strict, so D08401 equal to 1 keeps the flag at 0; it must be at
        // least above 1 with D00801 positive.
        double FL_RETEPR = (D00801>0 && D08401>1 ? 1 : 0);


        double D00101 = getDoubleValue ("D00101");
        double D02501 = getDoubleValue ("D02501");

        // Product of D00101, the combined D01401+D01501 and D02501 divided by 100, e.g. 1, 100 and
        // 40 give 40; the square below then gives 40*40/100=16.
        double AGENTE_ASSICC_AUTO = D00101 * (D01401 + D01501) * D02501 / 100;
        double AGENTE_ASSICC_AUTO_Q = AGENTE_ASSICC_AUTO * AGENTE_ASSICC_AUTO / 100;



        double D02601 = getDoubleValue ("D02601");
        double D02701 = getDoubleValue ("D02701");
        double D02801 = getDoubleValue ("D02801");
        // Same formula as the auto value but with the sum D02601+D02701+D02801 in place of D02501,
        // then squared and divided by 100 on the next line.
        double AGENTE_ASSICC_NO_AUTO = D00101 * (D01401+D01501) * (D02601+D02701+D02801) / 100;
        double AGENTE_ASSICC_NO_AUTO_Q = AGENTE_ASSICC_NO_AUTO * AGENTE_ASSICC_NO_AUTO / 100;




        //ADD_N da NumeroAddettiVG91U
        NumeroAddettiVG91U numeroAddettiVG91U = new NumeroAddettiVG91U (posizione);
        // pond scales the A00701 count in the non-tipoReddito-1 branch and is also the fallback
        // value when ADD_N comes out as zero.
        double pond = getPonderazioneMesi ();
        // DIP_N is computed for every tipoReddito but is only used in the else branch; with
        // tipoReddito 1 the helper produces ADD_N on its own.
        double DIP_N = numeroAddettiVG91U.getDIP_N ();
        double ADD_N = 0;
        // tipoReddito 1 delegates the whole count to NumeroAddettiVG91U, passing pond and whether
        // the position is an individual.
        if (tipoReddito == 1) {
            ADD_N = numeroAddettiVG91U.getADD_N (pond,isCodFisc ());
        }
        else {
            // FAT_CORR is filled by exactly one of the two factor classes depending on isCodFisc.
            double FAT_CORR=0;
            double A00701 = getDoubleValue ("A00701");
            double A00901 = getDoubleValue ("A00901");
            if (isCodFisc ()) {
                // pos individuale
                FattoreCorrettivoIndividuale FCI = new FattoreCorrettivoIndividuale ();
                FAT_CORR = FCI.calcola (this);
                // Individual positions add the factor once, e.g. FAT_CORR=0.8, DIP_N=1.5,
                // A00701=1, pond=1 give 3.3.
                ADD_N = FAT_CORR + DIP_N + A00701 * pond;
            }
            else {
                // società
                FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni ();
                FAT_CORR = fca.calcola (this,A00901);
                // For the other positions the factor is multiplied by A00901, e.g. FAT_CORR=0.8,
                // A00901=2, DIP_N=1.5, A00701=0 give 3.1.
                ADD_N = FAT_CORR * A00901 + DIP_N + A00701 * pond;
            }

            // Only an exact zero is replaced by pond; a negative sum is kept as it is.
            if (ADD_N == 0)
                ADD_N = pond;
        }






        double NEW3 = getDoubleValue ("NEW3");
        double NEW4 = getDoubleValue ("NEW4");
        // Plain difference NEW3-NEW4, which can be negative; getRegressione computes the same
        // value again in its second branch.
        double QCD_POLIZZA_ANNO_N = NEW3-NEW4;
        double D08501 = getDoubleValue ("D08501");


        double D02901 = getDoubleValue ("D02901");
        // The flag needs D00101 equal to exactly 1 and D02901 strictly above 1.
        double FL_AGEN_PLURI = (D00101==1 && D02901>1 ? 1 : 0);


        // Unlike BROKER2, D00201 only switches the value on: any positive D00201 gives
        // (D01401+D01501)*D02501/100, e.g. 50*40/100=20, not scaled by D00201.
        double BROKER_AUTO = (D00201 > 0) ? (D01401 + D01501) * D02501 / 100 : 0;




        double D03202 = getDoubleValue ("D03202");
        // Percentage of D01601 given by D03202, e.g. D01601=1 and D03202=70 give 0.7.
        double PERITO_AUTO = D01601 * D03202 / 100;
        double D01301 = getDoubleValue ("D01301");




        //ordino tutte le variabili AD
        variabiliAD.add (BROKER2);
        // Raw fields appear in the vector alongside values derived from them (D01601 here and
        // PERITO_AUTO later), so each is a separate position.
        variabiliAD.add (D01601);
        variabiliAD.add (D01701);
        variabiliAD.add (TERZO_QUARTO);
        variabiliAD.add (SUBAGENTE);
        variabiliAD.add (AGEN_ATT_FINANZ);
        variabiliAD.add (AGEN_ATT_FIN_Q);
        variabiliAD.add (CONSULENTI);
        variabiliAD.add (CONSULENTI_Q);
        variabiliAD.add (D00901);
        variabiliAD.add (D01901);
        variabiliAD.add (MED_CRED_MUTUI);
        variabiliAD.add (D00801);
        variabiliAD.add (D01801);
        variabiliAD.add (PROM_FINANZ_ASSIC);
        variabiliAD.add (D08401);
        variabiliAD.add (FL_RETEPR);
        variabiliAD.add (AGENTE_ASSICC_AUTO);
        variabiliAD.add (AGENTE_ASSICC_AUTO_Q);
        variabiliAD.add (AGENTE_ASSICC_NO_AUTO);
        variabiliAD.add (AGENTE_ASSICC_NO_AUTO_Q);
        // ADD_N sits in position 22 of the 28 appended values.
        variabiliAD.add (ADD_N);
        variabiliAD.add (QCD_POLIZZA_ANNO_N);
        variabiliAD.add (D08501);
        variabiliAD.add (FL_AGEN_PLURI);
        variabiliAD.add (BROKER_AUTO);
        variabiliAD.add (PERITO_AUTO);
        variabiliAD.add (D01301);


        return variabiliAD;
    }



    // ################################### VARIABILI REGRESSIONE ####################################

    @Override
    public Vector<Double> getRegressione () throws Exception {
        // Only one of the two branches fills the vector, so its length is 10 for tipoReddito 2 and
        // 25 otherwise.
        Vector<Double> variabiliReg = new Vector<> ();

        //Blocco strettamente legato all'esistenza o meno della sezione G nel questionario, quindi
        //ad un certo tipo di reddito
        if (tipoReddito == 2) {
            //Blocco di regressioni legate al questionario

            double G00801 = getDoubleValue ("G00801");
            double G00901 = getDoubleValue ("G00901");
            // CONS_ALSPE and LAV_TER are two partial sums of the G fields; TCOSTI below equals
            // their total.
            double CONS_ALSPE = G00801+G00901;

            double G00501 = getDoubleValue ("G00501");
            double G00601 = getDoubleValue ("G00601");
            double G00701 = getDoubleValue ("G00701");
            double LAV_TER = G00501+G00601+G00701;

            double D05301 = getDoubleValue ("D05301");
            double D05401 = getDoubleValue ("D05401");
            double D05501 = getDoubleValue ("D05501");
            double PORTAF_DIRETTO = D05301+D05401+D05501;


            double TCOSTI = G00501+G00601+G00701+G00801+G00901;

            // Subtracts the AnnoInizioAtt field from a fixed reference year; a start year after
            // that reference would give a negative value, so it is clamped to 0.
            double ETA_PROF = 2015 - getDoubleValue ("AnnoInizioAtt");
            if (ETA_PROF<0) {
                ETA_PROF = 0;
            }


            //TEFINOA5 e TEMPO
            double pond = getPonderazioneMesi ();

            // Unlike the other branch, TEMPO is needed for both individual and other positions, so
            // both factor classes are used here.
            double FAT_CORR=0;
            double A00901 = getDoubleValue ("A00901");
            double TEMPO=0;
            if (isCodFisc ()) {
                // pos individuale
                FattoreCorrettivoIndividuale FCI = new FattoreCorrettivoIndividuale ();
                FAT_CORR = FCI.calcola (this);
                // The factor is multiplied by the constant 2400, e.g. FAT_CORR=0.5 gives 1200; for
                // other positions A00901 multiplies it again, so A00901=3 gives 3600.
                TEMPO = FAT_CORR * 2400;
            }
            else {
                // società
                FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni ();
                FAT_CORR = fca.calcola (this,A00901);
                TEMPO = FAT_CORR * 2400 * A00901;
            }
            // Since ETA_PROF is already clamped to at least 0, only the upper bound matters: 0 to
            // 5 inclusive passes TEMPO through, 6 or more gives 0.
            double TEFINOA5 = (ETA_PROF >= 0 && ETA_PROF <= 5 ? TEMPO : 0 );


            //AREA_COMUNE_SUIS
            String cod = getStringValue ("CodiceCatastale");
            // getRegione must return a non-null string, since equalsIgnoreCase is called on it;
            // the flag is 1 only for the eight listed codes.
            String reg = getRegione (cod);
            double AREA_COMUNE_SUIS=0;
            if(reg.equalsIgnoreCase ("13") || reg.equalsIgnoreCase ("14")
            || reg.equalsIgnoreCase ("18") || reg.equalsIgnoreCase ("16")
            || reg.equalsIgnoreCase ("17") || reg.equalsIgnoreCase ("15")
            || reg.equalsIgnoreCase ("19") || reg.equalsIgnoreCase ("20")){
                AREA_COMUNE_SUIS=1;
            }



            //TER_SUIS
            double D07701 = getDoubleValue ("D07701");
            double D07801 = getDoubleValue ("D07801");
            double D07901 = getDoubleValue ("D07901");
            double D08001 = getDoubleValue ("D08001");
            double D08101 = getDoubleValue ("D08101");
            double D07401 = getDoubleValue ("D07401");
            double D07501 = getDoubleValue ("D07501");
            double D07601 = getDoubleValue ("D07601");
            // The conditional operator binds last, so this reads ((D07701+D07801>0) or
            // (D07901+D08001+D08101>0 and the area flag is 1)) and D07401+D07501+D07601 is exactly
            // 0; e.g. D07701=2 with the last three at 0 gives 1, but any non-zero D07401 gives 0.
            double TER_SUIS = ((D07701+D07801>0) ||
                    ((D07901+D08001+D08101>0) && AREA_COMUNE_SUIS==1))
                    && (D07401+D07501+D07601)==0 ? 1 : 0;

            // TEMPO_SUIS copies TEMPO only when TER_SUIS is set, otherwise 0.
            double TEMPO_SUIS = (TER_SUIS==1 ? TEMPO : 0);


            //TOT_D32_D41
            double D03201 = getDoubleValue ("D03201");
            double D03301 = getDoubleValue ("D03301");
            double D03401 = getDoubleValue ("D03401");
            double D03501 = getDoubleValue ("D03501");
            double D03601 = getDoubleValue ("D03601");
            double D03701 = getDoubleValue ("D03701");
            double D03801 = getDoubleValue ("D03801");
            double D03901 = getDoubleValue ("D03901");
            double D04001 = getDoubleValue ("D04001");
            double D04101 = getDoubleValue ("D04101");
            // Sum of the ten fields D03201 through D04101 in steps of 100; the other branch builds
            // the same total.
            double TOT_D32_D41 = D03201+D03301+D03401+D03501+D03601+D03701+D03801+D03901+D04001+D04101;



            //TOT_D46_D53
            double D04501 = getDoubleValue ("D04501");
            double D04601 = getDoubleValue ("D04601");
            double D04701 = getDoubleValue ("D04701");
            double D04801 = getDoubleValue ("D04801");
            double D04901 = getDoubleValue ("D04901");
            double D05001 = getDoubleValue ("D05001");
            double D05101 = getDoubleValue ("D05101");
            double D05201 = getDoubleValue ("D05201");
            double TOT_D46_D53 = D04501+D04601+D04701+D04801+D04901+D05001+D05101+D05201;



            //VBS1
            double G01401 = getDoubleValue ("G01401");
            // Scales G01401 by the month weight, e.g. G01401=1000 and pond=0.5 give 500.
            double VBS1 = G01401*pond;



            //metto in variabiliReg tutte le variabili di regressione in ordine
            variabiliReg.add (CONS_ALSPE);
            // Positions 1 to 10 of this branch, in the order appended here.
            variabiliReg.add (LAV_TER);
            variabiliReg.add (PORTAF_DIRETTO);
            variabiliReg.add (TCOSTI);
            variabiliReg.add (TEFINOA5);
            variabiliReg.add (TEMPO);
            variabiliReg.add (TEMPO_SUIS);
            variabiliReg.add (TOT_D32_D41);
            variabiliReg.add (TOT_D46_D53);
            variabiliReg.add (VBS1);

        }
        else {
            //Blocco di regressioni per gli altri tipi di reddito
            double FAT_CORR=0;

            // Only individual positions get a correction factor here; for the others FAT_CORR
            // stays 0 in ADD_INDI.
            if (isCodFisc ()) {
                // pos individuale
                FattoreCorrettivoIndividuale FCI = new FattoreCorrettivoIndividuale ();
                FAT_CORR = FCI.calcola (this);
            }




            double A01002 = getDoubleValue ("A01002");
            double A01102 = getDoubleValue ("A01102");
            double A01202 = getDoubleValue ("A01202");
            double A01302 = getDoubleValue ("A01302");
            double A01402 = getDoubleValue ("A01402");
            // The five percentage-style fields are summed and divided by 100, then the factor is
            // added, e.g. 100+50 plus FAT_CORR=0.7 give 1.5+0.7=2.2.
            double ADD_INDI = (A01002+A01102+A01202+A01302+A01402)/100 +FAT_CORR;

            double ETA_PROF = 2015 - getDoubleValue ("AnnoInizioAtt");
            if (ETA_PROF<0) {
                ETA_PROF = 0;
            }

            // Keeps ADD_INDI only when ETA_PROF is 0 to 5 inclusive, as TEFINOA5 does with TEMPO.
            double ADDFINOA5 = (ETA_PROF >= 0 && ETA_PROF <= 5 ? ADD_INDI : 0 );


            //AREA_COMUNE_SUIS
            String cod = getStringValue ("CodiceCatastale");
            String reg = getRegione (cod);
            double AREA_COMUNE_SUIS=0;
            if(reg.equalsIgnoreCase ("13") || reg.equalsIgnoreCase ("14")
            || reg.equalsIgnoreCase ("18") || reg.equalsIgnoreCase ("16")
            || reg.equalsIgnoreCase ("17") || reg.equalsIgnoreCase ("15")
            || reg.equalsIgnoreCase ("19") || reg.equalsIgnoreCase ("20")) {
                AREA_COMUNE_SUIS=1;
            }




            //TER_SUIS
            double D07701 = getDoubleValue ("D07701");
            double D07801 = getDoubleValue ("D07801");
            double D07901 = getDoubleValue ("D07901");
            double D08001 = getDoubleValue ("D08001");
            double D08101 = getDoubleValue ("D08101");
            double D07401 = getDoubleValue ("D07401");
            double D07501 = getDoubleValue ("D07501");
            double D07601 = getDoubleValue ("D07601");
            double TER_SUIS = ((D07701+D07801>0) ||
                    ((D07901+D08001+D08101>0) && AREA_COMUNE_SUIS==1))
                    && (D07401+D07501+D07601)==0 ? 1 : 0;


            // TER_SUIS is 0 or 1, so this is either ADD_INDI or 0.
            double ADDINDI_SUIS = ADD_INDI * TER_SUIS;


            //ADD_INDI_REDD
            double sommaDifferenzialiComunali = getSommaDifferenzialiComunali (SystemPath.FILE_DIFFERENZIALI_COMUNALE_REDDITO,
                    "B00101",new String[]{"B00101"},true);
            // The summed municipal differentials read from the reddito file, keyed by B00101, are
            // rounded to four decimals; the rounded df2red is the multiplier for both
            // ADD_INDI_REDD and TOT_COSTI_LOG_REDD.
            double df2red = CalcoliUtili.roundSas8 (sommaDifferenzialiComunali,4);
            double ADD_INDI_REDD = ADD_INDI * df2red;


            //ALTS_CAN_OMAG_LIB_DIP_EURO e ALTS_CAN_OMAG_LIB_EURO da ALTS_CAN_OMAG_LIB_DIP
            ALTS_CAN_OMAG_LIB_DIP altsCanOmagLib = new ALTS_CAN_OMAG_LIB_DIP (posizione);

            // Both values come from the same helper object: the R_ getter with true, and the plain
            // getter.
            double ALTS_CAN_OMAG_LIB_DIP_EURO = altsCanOmagLib.getR_ALTS_CAN_OMAG_LIB_DIP_EURO (true);
            double ALTS_CAN_OMAG_LIB_EURO = altsCanOmagLib.getALTS_CAN_OMAG_LIB_DIP_EURO ();



            //CE_SPS_DIP_EURO da CE_SPS_DIP
            CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP (posizione,true);
            // The helper is built with true and the getter also receives true.
            double CE_SPS_DIP_EURO = ce_SPS_DIP.getMAX_CE_SPS_DIP_EURO (true);



            //CVPROD_POS_EURO e CE_SERVIZI_EURO da CVPROD e CE_SERVIZI
            CVPROD cvProd = new CVPROD (posizione);
            double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO ();

            CE_SERVIZI ceServizi = new CE_SERVIZI (posizione);
            double CE_SERVIZI_EURO = ceServizi.getCE_SERVIZI_EURO ();

            //CVPROSE
            double CVPROSE = CVPROD_POS_EURO + CE_SERVIZI_EURO;


            //CVPROSE1
            double D08601 = getDoubleValue ("D08601");
            // When subtracting D08601 would go negative the unreduced total is used instead, e.g.
            // CVPROSE=1000 and D08601=1500 give -500, so CVPROSE1 becomes 1000.
            double CVPROSE1 = CVPROSE - D08601;
            if (CVPROSE1<0) {
                CVPROSE1 = CVPROSE;
            }


            //D05601
            double D05601 = getDoubleValue ("D05601");


            //D05501
            double D05501 = getDoubleValue ("D05501");


            //D05301
            double D05301 = getDoubleValue ("D05301");


            //D05401
            double D05401 = getDoubleValue ("D05401");



            //TOT_D32_D41
            double D03201 = getDoubleValue ("D03201");
            double D03301 = getDoubleValue ("D03301");
            double D03401 = getDoubleValue ("D03401");
            double D03501 = getDoubleValue ("D03501");
            double D03601 = getDoubleValue ("D03601");
            double D03701 = getDoubleValue ("D03701");
            double D03801 = getDoubleValue ("D03801");
            double D03901 = getDoubleValue ("D03901");
            double D04001 = getDoubleValue ("D04001");
            double D04101 = getDoubleValue ("D04101");
            double TOT_D32_D41 = D03201+D03301+D03401+D03501+D03601+D03701+D03801+D03901+D04001+D04101;


            //PERIZIE_INCARICO_ASS_N
            double D04201 = getDoubleValue ("D04201");
            // D04201 is kept only when it does not exceed TOT_D32_D41, e.g. 12 against a total of
            // 10 gives 0, while 10 against 10 is kept.
            double PERIZIE_INCARICO_ASS_N = D04201;
            if (PERIZIE_INCARICO_ASS_N > TOT_D32_D41) {
                PERIZIE_INCARICO_ASS_N=0;
            }


            //PORTAF_DIRETTO
            double PORTAF_DIRETTO = D05301 + D05401 + D05501;


            //QCD_POLIZZA_ANNO_N
            double NEW3 = getDoubleValue ("NEW3");
            double NEW4 = getDoubleValue ("NEW4");
            double QCD_POLIZZA_ANNO_N = NEW3 - NEW4;



            //SPS_PROVV_SUBAGEN_B
            double SPS_PROVV_SUBAGEN_B = D08601;
            // Same cap idea as CVPROSE1: D08601 above CVPROSE is zeroed rather than clipped.
            if (SPS_PROVV_SUBAGEN_B > CVPROSE) {
                SPS_PROVV_SUBAGEN_B=0;
            }


            //TOT_COSTI_LOG_REDD
            double TOT_COSTI = CVPROSE + ALTS_CAN_OMAG_LIB_DIP_EURO;
            // Adding 10 maps a zero total to log10(10)=1 and keeps the logarithm defined for any
            // total above -10, e.g. TOT_COSTI=90 gives 2; a total of -10 gives negative infinity
            // and below it NaN.
            double TOT_COSTI_LOG = Math.log10 (TOT_COSTI+10);

            double TOT_COSTI_LOG_REDD = TOT_COSTI_LOG * df2red;


            //TOT_D46_D53
            double D04501 = getDoubleValue ("D04501");
            double D04601 = getDoubleValue ("D04601");
            double D04701 = getDoubleValue ("D04701");
            double D04801 = getDoubleValue ("D04801");
            double D04901 = getDoubleValue ("D04901");
            double D05001 = getDoubleValue ("D05001");
            double D05101 = getDoubleValue ("D05101");
            double D05201 = getDoubleValue ("D05201");
            double TOT_D46_D53 = D04501+D04601+D04701+D04801+D04901+D05001+D05101+D05201;


            //VBS e VBS_EURO da VBS
            VBS vbs = new VBS (posizione);
            double VBS_EURO = vbs.getVBS_EURO ();


            //VBSxx
            double pond = getPonderazioneMesi ();
            // The square root of VBS_EURO times pond, e.g. VBS_EURO=10000 and pond=1 give 100; a
            // negative VBS_EURO makes Math.pow return NaN here and in VBS06 and VBS08.
            double VBS05 = Math.pow (VBS_EURO,0.5) * pond;



            //TER_CENTRO
            double AREA_COMUNE_CENTRO = 0;
            // reg comes from the same getRegione call as the SUIS area, with a separate list of
            // four codes that shares none of the eight used above.
            if(reg.equalsIgnoreCase ("09") || reg.equalsIgnoreCase ("10")
            || reg.equalsIgnoreCase ("12") || reg.equalsIgnoreCase ("11")) {
                AREA_COMUNE_CENTRO=1;
            }

            // Same shape as TER_SUIS with different fields: D07601 alone can trigger it, the area
            // path uses AREA_COMUNE_CENTRO, and D07401, D07501, D07701 and D07801 must add to
            // exactly 0.
            double TER_CENTRO = (D07601>0 ||
                    ((D07901+D08001+D08101>0) && AREA_COMUNE_CENTRO==1))
                    && (D07401+D07501+D07701+D07801)==0 ? 1 : 0;


            //VBS05_CENTRO
            double VBS05_CENTRO = TER_CENTRO * VBS05;


            //VBS05_SUIS
            double VBS05_SUIS = TER_SUIS * VBS05;


            //VBS06
            double VBS06 = Math.pow (VBS_EURO,0.6) * pond;


            //VBS08
            double VBS08 = Math.pow (VBS_EURO,0.8) * pond;


            //VBS_POND_EURO
            double VBS_POND_EURO = VBS_EURO * pond;



            //metto le variabili di regressione nel Vector<> in ordine
            variabiliReg.add (ADDFINOA5);
            // Positions 1 to 25 of this branch, in the order appended here; D05601, D05501, D05301
            // and D05401 go in as raw fields besides their sum in PORTAF_DIRETTO.
            variabiliReg.add (ADDINDI_SUIS);
            variabiliReg.add (ADD_INDI_REDD);
            variabiliReg.add (ALTS_CAN_OMAG_LIB_DIP_EURO);
            variabiliReg.add (ALTS_CAN_OMAG_LIB_EURO);
            variabiliReg.add (CE_SPS_DIP_EURO);
            variabiliReg.add (CVPROSE);
            variabiliReg.add (CVPROSE1);
            variabiliReg.add (D05601);
            variabiliReg.add (D05501);
            variabiliReg.add (D05301);
            variabiliReg.add (D05401);
            variabiliReg.add (PERIZIE_INCARICO_ASS_N);
            variabiliReg.add (PORTAF_DIRETTO);
            variabiliReg.add (QCD_POLIZZA_ANNO_N);
            variabiliReg.add (SPS_PROVV_SUBAGEN_B);
            variabiliReg.add (TOT_COSTI_LOG_REDD);
            variabiliReg.add (TOT_D32_D41);
            variabiliReg.add (TOT_D46_D53);
            variabiliReg.add (VBS05);
            variabiliReg.add (VBS05_CENTRO);
            variabiliReg.add (VBS05_SUIS);
            variabiliReg.add (VBS06);
            variabiliReg.add (VBS08);
            variabiliReg.add (VBS_POND_EURO);



        }



        return variabiliReg;
    }



    // ################################### GRUPPI OMOGENEI ####################################

    @Override
    public String[] getDescrizioniGruppiOmogenei () {
        // Builds a new array of 24 labels on every call.
        return new String[]
                {
                        "Agenzie assicurative plurimandatarie specializzate nel ramo auto",
                        "Agenzie assicurative monomandatarie",
                        "Mediatori creditizi specializzati in mutui ipotecari",
                        "Consorzi di garanzia collettiva fidi",
                        "Periti assicurativi",
                        "Broker di grandi dimensioni",
                        "Mediatori creditizi",
                        "Periti assicurativi specializzati nel ramo auto",
                        "Agenzie assicurative plurimandatarie",
                        "Consulenti finanziari indipendenti",
                        "Agenzie assicurative monomandatarie di grandi dimensioni",
                        "Agenzie assicurative monomandatarie di grandi dimensioni specializzate nel ramo auto",
                        "Liquidatori",
                        "Promotori finanziari",
                        "Promotori di prodotti assicurativi e finanziari",
                        "Produttori assicurativi di terzo e quarto gruppo",
                        "Agenzie assicurative plurimandatarie di grandi dimensioni",
                        "Agenti in attivit\u00e0 finanziaria",
                        "Agenzie assicurative monomandatarie specializzate nel ramo auto",
                        "Soggetti che effettuano promozione finanziaria attraverso una grande rete di promotori finanziari",
                        "Subagenti assicurativi",
                        "Soggetti che effettuano promozione finanziaria attraverso una piccola rete di promotori finanziari",
                        "Broker specializzati nel ramo auto",
                        "Broker"
                };
    }

    @Override
    public CalcoloDiscriminante getModuloCalcoloDiscriminante () {
        // Each module getter below creates a new object on every call, so no module instance is
        // shared between calls.
        return new CalcoloDiscriminanteFunzioneFisher (this);
    }

    @Override
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione () {
        // The discriminant, matrix and ventili modules receive this instance, so they can call
        // back into it; the salvataggio, calcolabilità and metodologia modules are built without
        // arguments.
        return new CaricatoreMatriciRegrDirettoPerCluster (this);
    }

    @Override
    public CaricatoreVentili getModuloCaricatoreVentili () {
        return new CaricatoreVentiliDirettoConCrisi (this);
    }

    @Override
    protected ISalvaCampiAggi getModuloSalvaCampiAggi () {
        return new SalvaCampiAggiSpecificaTecnicaAggi2013 ();
    }

    @Override
    protected IAggiCalcolabili getModuloAggiCalcolabili () {
        return new AggiCalcolabiliSpecificaTecnicaAggi2013 ();
    }

    @Override
    protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo () {
        return new CoefficienteScorporoSpecificaTecnicaAggi2013 (this);
    }

    @Override
    protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori () {
        return new MetodologiaScorporaValoriNoApprox ();
    }

    @Override
    protected TipologiaScorporo getTipologiaScorporo () {
        // Scorporo is limited to the regression side, with the progressives returned by the next
        // method.
        return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare () {
        // A fixed list of three progressives, 1, 2 and 3, handed to the base class for scorporo.
        return new int[]{1,2,3};
    }

    @Override
    public String getCodiceOldCampoOreSettimanali () {
        // The two codes name the posizione fields for weekly hours and weeks in the year required
        // by IStudioConOreSettimane.
        return "OreLavSett";
    }

    @Override
    public String getCodiceOldCampoSettimaneNellAnno () {
        return "SettLav";
    }
}
