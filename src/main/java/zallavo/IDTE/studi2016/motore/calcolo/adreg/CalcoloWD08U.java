/*
 * Turns the declared data of one posizione into two ordered vectors of numeric variables, and
 * picks the calculation modules and settings used with them. getAD reads many input fields. It
 * derives counts, presence flags, ratios and percentages from them and returns 95 values in a
 * fixed order. getRegressione builds 49 values from cost, revenue, asset, surface and territorial
 * quantities, most of them passed through power transforms with caps and month weighting. Both
 * methods read the posizione held by the Calcolo superclass and build their own helper objects on
 * each call. getRegressione also hands the territorial array it reads to impostaTerrPonderata. The
 * other methods return fresh module instances, fixed labels and fixed settings.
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
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.TOTSER_CAN_OMAG_LIB;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA15;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Each getter stands alone. getAD and getRegressione re-read every field and rebuild their helper
 * objects on every call, so calling them again repeats all the work rather than reusing earlier
 * results.
 */
public class CalcoloWD08U extends Calcolo 
{
	/* ---------------- Costruttori -------------- */
	public CalcoloWD08U( Hashtable posizione ) throws Exception
	{
		// The Hashtable is handed to Calcolo as it is. Every later getDoubleValue,
		// getSommaUnitaLocali and helper construction in this class works on that inherited
		// posizione, and the constructor adds no checks of its own.
		super(posizione);
	}

	/**
	 * Ritorna il vettore delle variabili AD calcolate
	 * per questo sottosettore ECOFIN.
	 * Le variabili devono essere coerenti tra loro
	 * e con la collezione di variabili sottostante.
	 */
	public Vector getAD() throws Exception
	{
		// The vector is filled only at the end, after every derived value exists. Its element
		// order therefore comes from the add sequence, not from the order in which fields are read
		// here.
		Vector<Double> variabiliAD = new Vector<Double>();
		
		// VARIABILI DA CONSIDERARE NEL TEST DI NORMALIT¿
		// ------------------------------------------	
		
		// AD
		
		double C00201 = getDoubleValue( "C00201" );
		// C00201 goes into the vector as it is. It is also compared with C00101 further down to
		// decide whether goods and components count as CP or as CT.
		double C03201 = getDoubleValue( "C03201" );
		
		// GRAFICI
		
		double D00101 = getDoubleValue( "D00101" );
		double D00201 = getDoubleValue( "D00201" );
		double D00301 = getDoubleValue( "D00301" );
		double D00401 = getDoubleValue( "D00401" );
		double D00501 = getDoubleValue( "D00501" );
		double D00901 = getDoubleValue( "D00901" );
		double D01001 = getDoubleValue( "D01001" );
		double D01101 = getDoubleValue( "D01101" );
		double D01201 = getDoubleValue( "D01201" );
		double D01301 = getDoubleValue( "D01301" );
		double D01701 = getDoubleValue( "D01701" );
		double D01801 = getDoubleValue( "D01801" );
		double D02001 = getDoubleValue( "D02001" );
		double D02101 = getDoubleValue( "D02101" );
		double D02701 = getDoubleValue( "D02701" );
		double D02801 = getDoubleValue( "D02801" );
		double D02901 = getDoubleValue( "D02901" );
		double D03001 = getDoubleValue( "D03001" );
		double D03101 = getDoubleValue( "D03101" );
		double D03201 = getDoubleValue( "D03201" );
		double D03301 = getDoubleValue( "D03301" );
		double D03401 = getDoubleValue( "D03401" );
		double D03701 = getDoubleValue( "D03701" );
		double D03801 = getDoubleValue( "D03801" );
		double D03901 = getDoubleValue( "D03901" );
		double D04001 = getDoubleValue( "D04001" );
		double D04101 = getDoubleValue( "D04101" );
		double D04201 = getDoubleValue( "D04201" );
		double D04301 = getDoubleValue( "D04301" );
		double D04401 = getDoubleValue( "D04401" );
		double D04501 = getDoubleValue( "D04501" );
		double D04601 = getDoubleValue( "D04601" );
		double D04801 = getDoubleValue( "D04801" );
		double D04901 = getDoubleValue( "D04901" );
		double D05001 = getDoubleValue( "D05001" );
		double D05601 = getDoubleValue( "D05601" );
		double D05701 = getDoubleValue( "D05701" );
		double D06001 = getDoubleValue( "D06001" );
		double D06101 = getDoubleValue( "D06101" );
		double D06201 = getDoubleValue( "D06201" );
		double D06301 = getDoubleValue( "D06301" );
		double D06401 = getDoubleValue( "D06401" );
		double D06501 = getDoubleValue( "D06501" );
		double D06601 = getDoubleValue( "D06601" );
		double D07201 = getDoubleValue( "D07201" );
		double D07501 = getDoubleValue( "D07501" );
		double D07701 = getDoubleValue( "D07701" );
		double D07801 = getDoubleValue( "D07801" );
		double D08501 = getDoubleValue( "D08501" );
		double D08601 = getDoubleValue( "D08601" );
		double D09101 = getDoubleValue( "D09101" );
		
		// Altre
		
		NumeroAddettiA15 numeroAddettiA15= new NumeroAddettiA15(posizione);
		// ADD_N comes from a NumeroAddettiA15 built on the same posizione, using the month
		// weighting and the isCodFisc flag from the base class. getRegressione creates its own
		// instance again for SOCI_COL_N.
		double ADD_N = numeroAddettiA15.getADD_N(getPonderazioneMesi(), isCodFisc());
		
		double C01901 = getDoubleValue( "C01901" );
		double C02001 = getDoubleValue( "C02001" );
		double C02101 = getDoubleValue( "C02101" );
		// Presence flag: 1 when the three fields sum above zero, otherwise 0. The test is on the
		// sum, so C01901 = 0, C02001 = 3 and C02101 = 0 give 1, while all zeros give 0.
		double AREA_UE_NORDAMERICA_ASIA = ((C01901 + C02001 + C02101) > 0) ? 1 : 0;
		
		// Each surface is a total over all local units of one B field, not the value of a single
		// unit. B00401 is summed again in getRegressione for MQPROD_POND.
		double CUM_MAG_MQ = getSommaUnitaLocali( "B00501" );
		double CUM_PROD_MQ = getSommaUnitaLocali( "B00401" );
		double CUM_UFF_MQ = getSommaUnitaLocali( "B00701" );
		
		double D05101 = getDoubleValue( "D05101" );
		double D05201 = getDoubleValue( "D05201" );
		double D05301 = getDoubleValue( "D05301" );
		double D05401 = getDoubleValue( "D05401" );
		double D05501 = getDoubleValue( "D05501" );
		// Same sum-above-zero flag pattern over the column 01 fields of rows D051 to D055. Those
		// same fields also feed NUMERO_FASI_INTERNE below.
		double FASE_INT_LAV_CUCITE = ((D05101 + D05201 + D05301 + D05401 + D05501) > 0) ? 1 : 0;
		
		double D05902 = getDoubleValue( "D05902" );
		double D06002 = getDoubleValue( "D06002" );
		double D06102 = getDoubleValue( "D06102" );
		double FINALI_AT_I = ((D05902 + D06002 + D06102) > 0) ? 1 : 0;
		
		double D05903 = getDoubleValue( "D05903" );
		double D06003 = getDoubleValue( "D06003" );
		double D06103 = getDoubleValue( "D06103" );
		double FINALI_AT_E = ((D05903 + D06003 + D06103) > 0) ? 1 : 0;
		
		// Both inputs are 0 or 1, so their sum is 0, 1 or 2, and the test maps 1 and 2 alike to 1:
		// the flag is set when either group is set.
		double FINALI_AT = ((FINALI_AT_I + FINALI_AT_E) > 0) ? 1 : 0;
		
		double D00601 = getDoubleValue( "D00601" );
		double D09301 = getDoubleValue( "D09301" );
		
		double C00801 = getDoubleValue( "C00801" );
		double C00901 = getDoubleValue( "C00901" );
		double C01001 = getDoubleValue( "C01001" );
		double C01101 = getDoubleValue( "C01101" );
		
		// Stays 0 unless the branch below applies. PARTI_RAP_COMPO_AT uses the opposite test on
		// the same D001 to D005 sum, so for one posizione at most one of the two ratios is
		// computed.
		double FINITE_RAP_COMPO_AT = 0.0;
		
		// Applies when the D001 to D005 sum exceeds D00601 and D09301 is positive. The value is
		// 100 times the four C fields over D09301 plus those same fields: with a C sum of 20 and
		// D09301 = 80 it is 100*20/100 = 20.
		if( (((D00101 + D00201 + D00301 + D00401 + D00501)>D00601) && (D09301 > 0)) )
			FINITE_RAP_COMPO_AT = 100.0D*(C00801 + C00901 + C01001 + C01101)/(D09301 + C00801 + C00901 + C01001 + C01101);
		
		double D03202 = getDoubleValue( "D03202" );
		double D03302 = getDoubleValue( "D03302" );
		double D03402 = getDoubleValue( "D03402" );
		double D03502 = getDoubleValue( "D03502" );
		double D03602 = getDoubleValue( "D03602" );
		double D03702 = getDoubleValue( "D03702" );
		double D03802 = getDoubleValue( "D03802" );
		double D03902 = getDoubleValue( "D03902" );
		double FONDO_AT_I = ((D03202 + D03302 + D03402 + D03502 + D03602 + D03702 + D03802 + D03902) > 0) ? 1 : 0;
		
		double D03203 = getDoubleValue( "D03203" );
		double D03303 = getDoubleValue( "D03303" );
		double D03403 = getDoubleValue( "D03403" );
		double D03503 = getDoubleValue( "D03503" );
		double D03603 = getDoubleValue( "D03603" );
		double D03703 = getDoubleValue( "D03703" );
		double D03803 = getDoubleValue( "D03803" );
		double D03903 = getDoubleValue( "D03903" );
		double FONDO_AT_E = ((D03203 + D03303 + D03403 + D03503 + D03603 + D03703 + D03803 + D03903) > 0) ? 1 : 0;
		
		double FONDO_AT = ((FONDO_AT_I + FONDO_AT_E) > 0) ? 1 : 0;
		
		double D02201 = getDoubleValue( "D02201" );
		double D02301 = getDoubleValue( "D02301" );
		double D02401 = getDoubleValue( "D02401" );
		double D02501 = getDoubleValue( "D02501" );
		double D02601 = getDoubleValue( "D02601" );
		double D03501 = getDoubleValue( "D03501" );
		double D03601 = getDoubleValue( "D03601" );
		double D04701 = getDoubleValue( "D04701" );
		double D05801 = getDoubleValue( "D05801" );
		double D05901 = getDoubleValue( "D05901" );
		
		// Sum of the column 01 fields for the 40 rows D022 through D061. It reuses values already
		// read above for rows that also appear in the AD list.
		double NUMERO_FASI_INTERNE = D02201 + D02301 + D02401 + D02501 + D02601 + D02701 + D02801 + D02901 + D03001 + D03101 + 
		D03201 +	D03301	+ D03401 + D03501 + D03601 + D03701 + D03801 + D03901 + D04001 + D04101 + 	D04201 + D04301 + D04401 +	
		D04501 + D04601 + D04701 + 	D04801 + D04901 + D05001 + 	D05101 + D05201 + D05301 +	D05401 + D05501 + D05601 +	
		D05701 + D05801 + D05901 +	D06001 + D06101;
		
		double D02202 = getDoubleValue( "D02202" );
		double D02302 = getDoubleValue( "D02302" );
		double D02402 = getDoubleValue( "D02402" );
		double D02502 = getDoubleValue( "D02502" );
		double D02602 = getDoubleValue( "D02602" );
		double D02702 = getDoubleValue( "D02702" );
		double D02802 = getDoubleValue( "D02802" );
		double D02902 = getDoubleValue( "D02902" );
		double D03002 = getDoubleValue( "D03002" );
		double D03102 = getDoubleValue( "D03102" );
		double D04002 = getDoubleValue( "D04002" );
		double D04102 = getDoubleValue( "D04102" );
		double D04202 = getDoubleValue( "D04202" );
		double D04302 = getDoubleValue( "D04302" );
		double D04402 = getDoubleValue( "D04402" );
		double D04502 = getDoubleValue( "D04502" );
		double D04602 = getDoubleValue( "D04602" );
		double D04702 = getDoubleValue( "D04702" );
		double D04802 = getDoubleValue( "D04802" );
		double D04902 = getDoubleValue( "D04902" );
		double D05002 = getDoubleValue( "D05002" );
		double D05102 = getDoubleValue( "D05102" );
		double D05202 = getDoubleValue( "D05202" );
		double D05302 = getDoubleValue( "D05302" );
		double D05402 = getDoubleValue( "D05402" );
		double D05502 = getDoubleValue( "D05502" );
		double D05602 = getDoubleValue( "D05602" );
		double D05702 = getDoubleValue( "D05702" );
		double D05802 = getDoubleValue( "D05802" );
		
		double D02203 = getDoubleValue( "D02203" );
		double D02303 = getDoubleValue( "D02303" );
		double D02403 = getDoubleValue( "D02403" );
		double D02503 = getDoubleValue( "D02503" );
		double D02603 = getDoubleValue( "D02603" );
		double D02703 = getDoubleValue( "D02703" );
		double D02803 = getDoubleValue( "D02803" );
		double D02903 = getDoubleValue( "D02903" );
		double D03003 = getDoubleValue( "D03003" );
		double D03103 = getDoubleValue( "D03103" );
		double D04003 = getDoubleValue( "D04003" );
		double D04103 = getDoubleValue( "D04103" );
		double D04203 = getDoubleValue( "D04203" );
		double D04303 = getDoubleValue( "D04303" );
		double D04403 = getDoubleValue( "D04403" );
		double D04503 = getDoubleValue( "D04503" );
		double D04603 = getDoubleValue( "D04603" );
		double D04703 = getDoubleValue( "D04703" );
		double D04803 = getDoubleValue( "D04803" );
		double D04903 = getDoubleValue( "D04903" );
		double D05003 = getDoubleValue( "D05003" );
		double D05103 = getDoubleValue( "D05103" );
		double D05203 = getDoubleValue( "D05203" );
		double D05303 = getDoubleValue( "D05303" );
		double D05403 = getDoubleValue( "D05403" );
		double D05503 = getDoubleValue( "D05503" );
		double D05603 = getDoubleValue( "D05603" );
		double D05703 = getDoubleValue( "D05703" );
		double D05803 = getDoubleValue( "D05803" );
		
		// Sum of the column 02 and column 03 fields for the same 40 rows, 80 values in all. The
		// groups of AT_I and AT_E flags below each test a subset of these fields.
		double NUMERO_FASI_AFFIDATE = D02202 + D02302 + D02402 + D02502 + D02602 + D02702 + D02802 + D02902 + D03002 + D03102 + D03202 + D03302 +
				D03402 + D03502 + D03602 + D03702 + D03802 + D03902 + D04002 + D04102 + D04202 + D04302 + D04402 + D04502 + D04602 + D04702 + 
				D04802 + D04902 + D05002 + D05102 + D05202 + D05302 + D05402 + D05502 + D05602 + D05702 +D05802 + D05902 + D06002 + D06102 +
				D02203 + D02303 + D02403 + D02503 + D02603 + D02703 + D02803 + D02903 + D03003 + D03103 + D03203 + D03303 +
				D03403 + D03503 + D03603 + D03703 + D03803 + D03903 + D04003 + D04103 + D04203 + D04303 + D04403 + D04503 + D04603 + D04703 + 
				D04803 + D04903 + D05003 + D05103 + D05203 + D05303 + D05403 + D05503 + D05603 + D05703 +D05803 + D05903 + D06003 + D06103;
		
		
		// Stays 0 when no phase is reported at all. Without this, the division below would be 0/0
		// and would put NaN into the vector.
		double GRADO_INTEGRAZIONE_CICLO = 0.0;
		
		// Share of internal phases among all phases, as a percentage. With 6 internal and 2
		// entrusted phases the result is 100*(6/8) = 75.
		if(NUMERO_FASI_INTERNE + NUMERO_FASI_AFFIDATE > 0)
			GRADO_INTEGRAZIONE_CICLO = 100.0D*(NUMERO_FASI_INTERNE/(NUMERO_FASI_INTERNE + NUMERO_FASI_AFFIDATE));
		
		double D06701 = getDoubleValue( "D06701" );
		double D06801 = getDoubleValue( "D06801" );
		double D06901 = getDoubleValue( "D06901" );
		double D07001 = getDoubleValue( "D07001" );
		double D07101 = getDoubleValue( "D07101" );
		
		double C00101 = getDoubleValue( "C00101" );
		
		// CP and CT use the same D067 to D071 sum and differ only in which way C00101 and C00201
		// compare. When the two are equal, or the sum is not positive, both stay 0.
		double MERCE_PARTI_COMPONENTI_CP = 0.0;
		
		if(((D06701 + D06801 + D06901 + D07001 + D07101) > 0) && (C00101 > C00201))
			MERCE_PARTI_COMPONENTI_CP = D06701 + D06801 + D06901 + D07001 + D07101;
		
		double MERCE_PARTI_COMPONENTI_CT = 0.0;
		
		if(((D06701 + D06801 + D06901 + D07001 + D07101) > 0) && (C00101 < C00201))
			MERCE_PARTI_COMPONENTI_CT = D06701 + D06801 + D06901 + D07001 + D07101;
		
		double MONTAGGIO_AT_I = ((D04902 + D05002 + D05102 + D05202 + D05302 + D05402 + D05502 + D05602 + D05702 + D05802)  > 0) ? 1 : 0;
		double MONTAGGIO_AT_E = ((D04903 + D05003 + D05103 + D05203 + D05303 + D05403 + D05503 + D05603 + D05703 + D05803)  > 0) ? 1 : 0;
		double MONTAGGIO_AT = ((MONTAGGIO_AT_E + MONTAGGIO_AT_I)  > 0) ? 1 : 0;
		
		double C00601 = getDoubleValue( "C00601" );
	
		// The test is an exact floating-point equality, so only a stored value of exactly 1 sets
		// the flag; 2 or 0.999 give 0.
		double NUM_COM1_SN = (C00601 == 1) ? 1 : 0;
		
		double PARTI_RAP_COMPO_AT = 0.0;
		
		// This is the complement of the FINITE_RAP_COMPO_AT test on the D001 to D005 sum. It has
		// the same D09301 > 0 requirement and the same percentage formula.
		if(((D00101 + D00201 + D00301 + D00401 + D00501) <= D00601 ) && (D09301 > 0))
			PARTI_RAP_COMPO_AT = 100.0D*(C00801 + C00901 + C01001 + C01101)/(D09301 + C00801 + C00901 + C01001 + C01101);
		
		double TOMAIA_AT_I = ((D04002 + D04102 + D04202 + D04302 + D04402 + D04502 + D04602 + D04702 + D04802) > 0) ? 1 : 0;
		double TOMAIA_AT_E = ((D04003 + D04103 + D04203 + D04303 + D04403 + D04503 + D04603 + D04703 + D04803) > 0) ? 1 : 0;
		// TOMAIA covers rows D040 to D048; the flag is 1 when either the column 02 or the column
		// 03 sum is positive.
		double TOMAIA_AT = ((TOMAIA_AT_E + TOMAIA_AT_I) > 0) ? 1 : 0;
		
		// Both conditions must hold for 1: the D001 to D005 sum is not above D00601, and TOMAIA_AT
		// is set.
		double PARTI_TOMAIA_AT = (((D00101 + D00201 + D00301 + D00401 + D00501) <= D00601) && (TOMAIA_AT > 0)) ? 1 : 0;
		
		double Z00501 = getDoubleValue( "Z00501" );
		// Each PESO_PAIA value scales a Z field by the D001 to D005 sum read as a percentage. With
		// Z00501 = 40 and a sum of 50 the result is 40 * (50/100) = 20. All operands are double,
		// so the division by 100 is never truncated.
		double PESO_PAIA_CALZATURA_BAMBINO = Z00501 * (((D00101 + D00201 + D00301 + D00401 + D00501))/100);
		
		double Z00201 = getDoubleValue( "Z00201" );
		double PESO_PAIA_CALZATURA_DONNA = Z00201 * (((D00101 + D00201 + D00301 + D00401 + D00501))/100);
		
		double Z00301 = getDoubleValue( "Z00301" );
		double PESO_PAIA_CALZATURA_UOMO = Z00301 * (((D00101 + D00201 + D00301 + D00401 + D00501))/100);
		
		double Z00601 = getDoubleValue( "Z00601" );
		double PESO_PAIA_PREZZO_F25 = Z00601 * (((D00101 + D00201 + D00301 + D00401 + D00501))/100);
		
		double Z00801 = getDoubleValue( "Z00801" );
		double Z00901 = getDoubleValue( "Z00901" );
		// Z00801 and Z00901 are added together before scaling, so this one value covers both
		// fields.
		double PESO_PAIA_PREZZO_O50 = (Z00801 + Z00901) * (((D00101 + D00201 + D00301 + D00401 + D00501))/100);
		
		double PROGETTAZIONE_AT_I = ((D02202 + D02302 + D02402 + D02502 + D02602) > 0) ? 1 : 0;
		double PROGETTAZIONE_AT_E = ((D02203 + D02303 + D02403 + D02503 + D02603) > 0) ? 1 : 0;
		double PROGETTAZIONE_AT = ((PROGETTAZIONE_AT_E + PROGETTAZIONE_AT_I) > 0) ? 1 : 0;
		
		// Unlike the PROGETTAZIONE_AT flags, this one tests the column 01 fields of rows D022 to
		// D026. These are the rows that open NUMERO_FASI_INTERNE.
		double PROGETTAZIONE_INT = ((D02201 + D02301 + D02401 + D02501 + D02601) > 0) ? 1 : 0;
		
		double E00101 = getDoubleValue( "E00101" );
		double E00201 = getDoubleValue( "E00201" );
		double E00301 = getDoubleValue( "E00301" );
		double E00401 = getDoubleValue( "E00401" );
		double E00501 = getDoubleValue( "E00501" );
		double E00601 = getDoubleValue( "E00601" );
		double E00701 = getDoubleValue( "E00701" );
		double E00801 = getDoubleValue( "E00801" );
		double E00901 = getDoubleValue( "E00901" );
		double E01001 = getDoubleValue( "E01001" );
		double E01101 = getDoubleValue( "E01101" );
		double E01201 = getDoubleValue( "E01201" );
		double E01301 = getDoubleValue( "E01301" );
		double E01401 = getDoubleValue( "E01401" );
		double E01501 = getDoubleValue( "E01501" );
		double E01601 = getDoubleValue( "E01601" );
		double E01701 = getDoubleValue( "E01701" );
		double E01801 = getDoubleValue( "E01801" );
		double E01901 = getDoubleValue( "E01901" );
		double E02001 = getDoubleValue( "E02001" );
		double E02101 = getDoubleValue( "E02101" );
		double E02201 = getDoubleValue( "E02201" );
		double E02301 = getDoubleValue( "E02301" );
		double E02401 = getDoubleValue( "E02401" );
		double E02501 = getDoubleValue( "E02501" );
		double E02601 = getDoubleValue( "E02601" );
		double E02701 = getDoubleValue( "E02701" );
		double E02801 = getDoubleValue( "E02801" );
		double E02901 = getDoubleValue( "E02901" );
		double E03001 = getDoubleValue( "E03001" );
		double E03101 = getDoubleValue( "E03101" );
		double E03201 = getDoubleValue( "E03201" );
		double E03301 = getDoubleValue( "E03301" );
		double E03401 = getDoubleValue( "E03401" );
		double E03501 = getDoubleValue( "E03501" );
		double E03601 = getDoubleValue( "E03601" );
		double E03701 = getDoubleValue( "E03701" );
		double E03801 = getDoubleValue( "E03801" );
		double E03901 = getDoubleValue( "E03901" );
		double E04001 = getDoubleValue( "E04001" );
		double E04101 = getDoubleValue( "E04101" );
		double E04201 = getDoubleValue( "E04201" );
		double E04301 = getDoubleValue( "E04301" );
		double E04501 = getDoubleValue( "E04501" );
		double E04601 = getDoubleValue( "E04601" );
		double E04701 = getDoubleValue( "E04701" );
		double E04801 = getDoubleValue( "E04801" );
		
		// Sum of 47 E fields, E001 through E048 except E044. It is the denominator of every P_QE
		// percentage below.
		double TOTALE_BENI = E00101 + E00201 + E00301 + E00401 + 
		E00501 + E00601 + E00701 + E00801 + E00901 + E01001 + E01101 + E01201 + E01301 + E01401 + E01501 +E01601 +
		E01701 + E01801 + E01901 + E02001 + E02101 + E02201 +E02301 +E02401 +E02501 +E02601 +E02701 + E02801 + E02901 + E03001 + E03101 +
		E03201 +E03301 +E03401 +E03501 + E03601 + E03701 + E03801 + E03901 + E04001 + E04101 + E04201 + E04301 +
		E04501 +E04601 +E04701 +E04801;
		
		// Each P_QE value is one or more E fields as a share of TOTALE_BENI, times 100, or 0 when
		// the total is not positive. With E00401 = 5 and a total of 20 the value is 25. Some lines
		// multiply before dividing and some after; the two orders give the same result up to
		// rounding.
		double P_QE_BANCO_TAGLIO_AUTOM = (TOTALE_BENI > 0) ? 100*(E00401/TOTALE_BENI) : 0;
		double P_QE_BATTITRICE = (TOTALE_BENI > 0) ? 100*(E01301/TOTALE_BENI) : 0;
		double P_QE_CUCIRE_BRACCIO = (TOTALE_BENI > 0) ? 100*(E00901/TOTALE_BENI) : 0;
		double P_QE_GIUNTERIA_AGO = (TOTALE_BENI > 0) ? 100*((E00801 + E01001 + E01101)/TOTALE_BENI) :0;
		double P_QE_INIEZIONE = (TOTALE_BENI > 0) ? 100*((E04201 + E04301)/TOTALE_BENI): 0;
		double P_QE_MONTAFIANCHI = (TOTALE_BENI > 0) ? 100*(E02601/TOTALE_BENI) : 0;
		double P_QE_MONTAGGIO_ALTRO = (TOTALE_BENI > 0) ? 100*((E02301 + E02401 + E02801 + E03001 + E03401)/TOTALE_BENI) : 0;
		double P_QE_MONTAGGIO_LAVTACCO = (TOTALE_BENI > 0) ? 100*((E03601 + E03701 + E03801 + E03901)/TOTALE_BENI) : 0;
		double P_QE_MONTAGGIO_TACCO = (TOTALE_BENI > 0) ? 100 * ((E02101 + E02201 + E03101 + E03201 + E03501+ E04001)/TOTALE_BENI) : 0;
		double P_QE_PREMONTA = (TOTALE_BENI > 0) ? ((E02501/TOTALE_BENI) * 100) : 0;
		double P_QE_PROGETTAZIONE = (TOTALE_BENI > 0) ? (((E00101 + E00201)/TOTALE_BENI) * 100) : 0;
		double P_QE_SCARNATRICE = (TOTALE_BENI > 0) ? ((E01201/TOTALE_BENI) * 100) : 0;
		double P_QE_SPIANATRICE = (TOTALE_BENI > 0) ? ((E01401/TOTALE_BENI) * 100) : 0;
		double P_QE_TAVOLO_TAGLIO = (TOTALE_BENI > 0) ? ((E00301/TOTALE_BENI) * 100) : 0;
		double P_QE_TRANCIA_BANDIERA = (TOTALE_BENI > 0) ? ((E00601/TOTALE_BENI) * 100) : 0;
		
		double TACCO_AT_I = ((D02702 + D02802 + D02902 + D03002) > 0) ? 1 : 0;
		double TACCO_AT_E = ((D02703 + D02803 + D02903 + D03003) > 0) ? 1 : 0;
		double TACCO_AT = ((TACCO_AT_I + TACCO_AT_E) > 0) ? 1 : 0;
		
		// Same as TOTALE_BENI but without E01601 and E04101, so 45 fields. It enters the vector as
		// a value of its own, not as a denominator.
		double TOTALE_BENI_NOE16E41 = E00101 + E00201 + E00301 + E00401 + 
		E00501 + E00601 + E00701 + E00801 + E00901 + E01001 + E01101 + E01201 + E01301 + E01401 + E01501 + 
		E01701 + E01801 + E01901 + E02001 + E02101 + E02201 +E02301 +E02401 +E02501 +E02601 +E02701 + E02801 + E02901 + E03001 + 
		E03101 +E03201 +E03301 +E03401 +E03501 + E03601 + E03701 + E03801 + E03901 + E04001 + E04201 + E04301 +
		E04501 +E04601 +E04701 +E04801;
		
		// Here Z00101 is only passed through to the AD vector. getRegressione reads it again for
		// CVP_COMMPRIN.
		double Z00101 = getDoubleValue( "Z00101" );
		
		// COSTRUZIONE DEL VETTORE DELLE VARIABILI AD
		variabiliAD.add( Double.valueOf(C00201) );
		// Positions are fixed by this add sequence: the raw C and D fields first, then the derived
		// variables, ending with Z00101, 95 values in all. Inserting, removing or reordering an
		// add shifts every position after it, which breaks the agreement with the underlying
		// variable collection that the method comment requires.
		variabiliAD.add( Double.valueOf(C03201) );
		variabiliAD.add( Double.valueOf(D00101) );
		variabiliAD.add( Double.valueOf(D00201) );
		variabiliAD.add( Double.valueOf(D00301) );
		variabiliAD.add( Double.valueOf(D00401) );
		variabiliAD.add( Double.valueOf(D00501) );
		variabiliAD.add( Double.valueOf(D00901) );
		variabiliAD.add( Double.valueOf(D01001) );
		variabiliAD.add( Double.valueOf(D01101) );
		variabiliAD.add( Double.valueOf(D01201) );
		variabiliAD.add( Double.valueOf(D01301) );
		variabiliAD.add( Double.valueOf(D01701) );
		variabiliAD.add( Double.valueOf(D01801) );
		variabiliAD.add( Double.valueOf(D02001) );
		variabiliAD.add( Double.valueOf(D02101) );
		variabiliAD.add( Double.valueOf(D02701) );
		variabiliAD.add( Double.valueOf(D02801) );
		variabiliAD.add( Double.valueOf(D02901) );
		variabiliAD.add( Double.valueOf(D03001) );
		variabiliAD.add( Double.valueOf(D03101) );
		variabiliAD.add( Double.valueOf(D03201) );
		variabiliAD.add( Double.valueOf(D03301) );
		variabiliAD.add( Double.valueOf(D03401) );
		variabiliAD.add( Double.valueOf(D03701) );
		variabiliAD.add( Double.valueOf(D03801) );
		variabiliAD.add( Double.valueOf(D03901) );
		variabiliAD.add( Double.valueOf(D04001) );
		variabiliAD.add( Double.valueOf(D04101) );
		variabiliAD.add( Double.valueOf(D04201) );
		variabiliAD.add( Double.valueOf(D04301) );
		variabiliAD.add( Double.valueOf(D04401) );
		variabiliAD.add( Double.valueOf(D04501) );
		variabiliAD.add( Double.valueOf(D04601) );
		variabiliAD.add( Double.valueOf(D04801) );
		variabiliAD.add( Double.valueOf(D04901) );
		variabiliAD.add( Double.valueOf(D05001) );
		variabiliAD.add( Double.valueOf(D05601) );
		variabiliAD.add( Double.valueOf(D05701) );
		variabiliAD.add( Double.valueOf(D06001) );
		variabiliAD.add( Double.valueOf(D06101) );
		variabiliAD.add( Double.valueOf(D06201) );
		variabiliAD.add( Double.valueOf(D06301) );
		variabiliAD.add( Double.valueOf(D06401) );
		variabiliAD.add( Double.valueOf(D06501) );
		variabiliAD.add( Double.valueOf(D06601) );
		variabiliAD.add( Double.valueOf(D07201) );
		variabiliAD.add( Double.valueOf(D07501) );
		variabiliAD.add( Double.valueOf(D07701) );
		variabiliAD.add( Double.valueOf(D07801) );
		variabiliAD.add( Double.valueOf(D08501) );
		variabiliAD.add( Double.valueOf(D08601) );
		variabiliAD.add( Double.valueOf(D09101) );
		variabiliAD.add( Double.valueOf(ADD_N) );
		variabiliAD.add( Double.valueOf(AREA_UE_NORDAMERICA_ASIA) );
		variabiliAD.add( Double.valueOf(CUM_MAG_MQ) );
		variabiliAD.add( Double.valueOf(CUM_PROD_MQ) );
		variabiliAD.add( Double.valueOf(CUM_UFF_MQ) );
		variabiliAD.add( Double.valueOf(FASE_INT_LAV_CUCITE) );
		variabiliAD.add( Double.valueOf(FINALI_AT) );
		variabiliAD.add( Double.valueOf(FINITE_RAP_COMPO_AT) );
		variabiliAD.add( Double.valueOf(FONDO_AT) );
		variabiliAD.add( Double.valueOf(GRADO_INTEGRAZIONE_CICLO) );
		variabiliAD.add( Double.valueOf(MERCE_PARTI_COMPONENTI_CP) );
		variabiliAD.add( Double.valueOf(MERCE_PARTI_COMPONENTI_CT) );
		variabiliAD.add( Double.valueOf(MONTAGGIO_AT) );
		variabiliAD.add( Double.valueOf(NUM_COM1_SN) );
		variabiliAD.add( Double.valueOf(PARTI_RAP_COMPO_AT) );
		variabiliAD.add( Double.valueOf(PARTI_TOMAIA_AT) );
		variabiliAD.add( Double.valueOf(PESO_PAIA_CALZATURA_BAMBINO) );
		variabiliAD.add( Double.valueOf(PESO_PAIA_CALZATURA_DONNA ) );
		variabiliAD.add( Double.valueOf(PESO_PAIA_CALZATURA_UOMO) );
		variabiliAD.add( Double.valueOf(PESO_PAIA_PREZZO_F25) );
		variabiliAD.add( Double.valueOf(PESO_PAIA_PREZZO_O50) );
		variabiliAD.add( Double.valueOf(PROGETTAZIONE_AT) );
		variabiliAD.add( Double.valueOf(PROGETTAZIONE_INT) );
		variabiliAD.add( Double.valueOf(P_QE_BANCO_TAGLIO_AUTOM) );
		variabiliAD.add( Double.valueOf(P_QE_BATTITRICE) );
		variabiliAD.add( Double.valueOf(P_QE_CUCIRE_BRACCIO) );
		variabiliAD.add( Double.valueOf(P_QE_GIUNTERIA_AGO) );
		variabiliAD.add( Double.valueOf(P_QE_INIEZIONE) );
		variabiliAD.add( Double.valueOf(P_QE_MONTAFIANCHI) );
		variabiliAD.add( Double.valueOf(P_QE_MONTAGGIO_ALTRO) );
		variabiliAD.add( Double.valueOf(P_QE_MONTAGGIO_LAVTACCO) );
		variabiliAD.add( Double.valueOf(P_QE_MONTAGGIO_TACCO) );
		variabiliAD.add( Double.valueOf(P_QE_PREMONTA) );
		variabiliAD.add( Double.valueOf(P_QE_PROGETTAZIONE) );
		variabiliAD.add( Double.valueOf(P_QE_SCARNATRICE) );
		variabiliAD.add( Double.valueOf(P_QE_SPIANATRICE) );
		variabiliAD.add( Double.valueOf(P_QE_TAVOLO_TAGLIO) );
		variabiliAD.add( Double.valueOf(P_QE_TRANCIA_BANDIERA) );
		variabiliAD.add( Double.valueOf(TACCO_AT) );
		variabiliAD.add( Double.valueOf(TOMAIA_AT) );
		variabiliAD.add( Double.valueOf(TOTALE_BENI_NOE16E41) );
		variabiliAD.add( Double.valueOf(Z00101) );
		
		return variabiliAD;
	}

	/**
	 * Ritorna il vettore delle variabili per la regressione
	 * calcolate per questo sottosettore spicifico.
	 * Tali variabili devono essere coerenti tra loro
	 * e con la collezione di variabili sottostanti.
	 */
	public Vector getRegressione() throws Exception
	{
		// Values are computed first and added in one block at the end. Intermediate quantities
		// such as n, n2, n5 and df2ret never enter the vector directly.
		Vector<Double> variabiliReg = new Vector<Double>();
		
		// AL_COSTI_SPS_EURO =  TOTSER_CAN_OMAG_LIB_EURO + ce_SPS_DIP_EURO
		TOTSER_CAN_OMAG_LIB totser_CAN_OMAG_LIB = new TOTSER_CAN_OMAG_LIB( posizione );
		// Service costs come from TOTSER_CAN_OMAG_LIB built on the same posizione. The value is
		// used as it is in AL_COSTI_SPS_EURO and raised to 0.95 for TOTSER_095_EURO.
		double TOTSER_CAN_OMAG_LIB_EURO = totser_CAN_OMAG_LIB.getTOTSER_CAN_OMAG_LIB();

		// CE_SPS_DIP_EURO
		final boolean doDuplicazione = true; 
		// The helper is built with duplication switched on and queried with true.
		// AL_COSTI_SPS_EURO adds this value to the service costs, and TOT_COSTI_NOSPSDIP later
		// subtracts it again.
		CE_SPS_DIP ce_SPS_DIP = new CE_SPS_DIP( posizione, doDuplicazione );
		double CE_SPS_DIP_EURO = ce_SPS_DIP.getCE_SPS_DIP_EURO( true );
		
		double AL_COSTI_SPS_EURO = TOTSER_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
		
		// CVPROD_POS_EURO
		CVPROD cvProd = new CVPROD( posizione );
		// KNMACV is added to this value right after the call. CVP_098_EURO, the four CVP_ shares
		// and TOT_COSTI all include it, so moving that addition below any of them would change
		// their values.
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
		
		// Aggiungo KNMACV:
		CVPROD_POS_EURO = CVPROD_POS_EURO + getDoubleValue("KNMACV");
		
		// Math.pow with a fractional exponent returns NaN for a negative base, so this value is
		// finite only when the CVPROD total is not negative. A total of 0 gives 0.
		double CVP_098_EURO = Math.pow( CVPROD_POS_EURO, 0.98 );
		
		double Z00101 = getDoubleValue("Z00101");
		// Z00101, like Z00601, Z00901 and Z00801 below, is read as a percentage of the CVPROD
		// total. With a total of 200000 and Z00101 = 30 the result is 60000.
		double CVP_COMMPRIN =  CVPROD_POS_EURO * (Z00101/100) ;
		
		double Z00601 = getDoubleValue("Z00601");
		double CVP_F25 =  CVPROD_POS_EURO * (Z00601/100) ;
		
		double Z00901 = getDoubleValue("Z00901");
		double CVP_O100 =  CVPROD_POS_EURO * (Z00901/100) ;
		
		double Z00801 = getDoubleValue("Z00801");
		double CVP_O50_F100 =  CVPROD_POS_EURO * (Z00801/100) ;
		
		// Production surface summed over all local units, then multiplied by the month weighting.
		double MQPROD_POND = getPonderazioneMesi() * getSommaUnitaLocali( "B00401" );

		NumeroAddettiA15 numeroAddettiA15 = new NumeroAddettiA15( posizione );
		
		// The one-element array names B00101 both as the key and as the list of fields. The
		// resulting sum goes through CalcoliUtili.roundSas8 with 4 as its second argument before
		// it is used.
		final String [] id=new String[] {"B00101"};		
		double df2ret=0; 
		df2ret=getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SDCOMP3, id[0], id, false );		
		df2ret=CalcoliUtili.roundSas8(df2ret, 4);
				
		// SOCI_COL_N is weighted by months only. SOCI_COL_RETR then multiplies it by the rounded
		// differential, so 2 and 0.9 give 1.8.
		double SOCI_COL_N = numeroAddettiA15.getSOCI_COL_N(getPonderazioneMesi() );
		double SOCI_COL_RETR = (SOCI_COL_N)*df2ret;
		
		// VETUSTA:
		double Z01202 = getDoubleValue("Z01202");
		
		// VBS_EURO is computed once here and reused by VETUSTA_O9 and by every VBS_ variable
		// below.
		VBS vbs = new VBS(posizione);
		double VBS_EURO = vbs.getVBS_EURO();
		
		// VETUSTA_O9 combines Z01202 with VBS_EURO through MIN. Each STOCK value then passes it
		// through MIN again with the cap in its name, raises it to the exponent in its name and
		// multiplies by the month weighting.
		double VETUSTA_O9 = MIN(Z01202,VBS_EURO); 
		
		// The names encode their inputs: the middle two digits are the exponent in tenths and the
		// trailing number is the cap. Here 04 and 293000 mean exponent 0.4 and cap 293000.
		double STOCK_O9_04_293000 = Math.pow(MIN(VETUSTA_O9, 293000) , 0.4)*getPonderazioneMesi();
		double STOCK_O9_04_727000 = Math.pow(MIN(VETUSTA_O9, 727000) , 0.4)*getPonderazioneMesi();
		double STOCK_O9_05_104000 = Math.pow(MIN(VETUSTA_O9, 104000) , 0.5)*getPonderazioneMesi();
		double STOCK_O9_05_242000 = Math.pow(MIN(VETUSTA_O9, 242000) , 0.5)*getPonderazioneMesi();
		double STOCK_O9_06_140000 = Math.pow(MIN(VETUSTA_O9, 140000) , 0.6)*getPonderazioneMesi();
		double STOCK_O9_06_170000 = Math.pow(MIN(VETUSTA_O9, 170000) , 0.6)*getPonderazioneMesi();
		
		// TOTALE COSTI
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		
		// TOT_COSTI is the CVPROD total (KNMACV included) plus services and employee costs. Here
		// it is raised to 0.95.
		double TOTCOSTI_095_EURO = Math.pow( TOT_COSTI, 0.95 );

		// NO SPS DIP:
		double TOT_COSTI_NOSPSDIP = TOT_COSTI - CE_SPS_DIP_EURO;

		// TOT_COSTI_NOSPSDIP equals CVPROD_POS_EURO plus TOTSER_CAN_OMAG_LIB_EURO, because
		// CE_SPS_DIP_EURO entered TOT_COSTI through AL_COSTI_SPS_EURO and is taken out again. Both
		// its 0.95 and its 0.98 powers go into the vector.
		double TOTCOSTI_NODIP_095_EURO = Math.pow( TOT_COSTI_NOSPSDIP, 0.95 );
		double TOTCOSTI_NODIP_098_EURO = Math.pow( TOT_COSTI_NOSPSDIP, 0.98 );
		
		double TOTSER_095_EURO = Math.pow( TOTSER_CAN_OMAG_LIB_EURO, 0.95 );
		
		// Each VBS_ variable passes VBS_EURO through MAX with 500 and MIN with the cap in its
		// name, then raises the result to the exponent in its name and applies the month
		// weighting. A bounded value of 10000 with exponent 0.5 and weighting 1 gives 100.
		double VBS_03_POND_EURO_1200000 = Math.pow( MIN(MAX(VBS_EURO, 500), 1200000) , 0.3  ) * getPonderazioneMesi();
		double VBS_03_POND_EURO_200000 = Math.pow( MIN(MAX(VBS_EURO, 500), 200000) , 0.3  ) * getPonderazioneMesi();
				
		double VBS_04_POND_EURO_137000  = Math.pow( MIN(MAX(VBS_EURO, 500), 137000) , 0.4  ) * getPonderazioneMesi();
		
		double n2;
		double n5;
		double n;
		
		// Only B00101 is requested. Positions 1 and 4 of the returned array become n2 and n5, and
		// the whole array is then passed to impostaTerrPonderata. These reads must come before
		// every CC25 variable that uses n2 and n5.
		double[] TERPOND =getClustersTerritoriali(SystemPath.FILE_SGPROVTR, new String[]{"B00101"},false,true);
		n2=TERPOND[1];
		n5=TERPOND[4];
		n=getUnitaLocaliCompilate(new String[]{"B00101"});
		// n is the number of compiled local units for B00101. Replacing 0 with 1 keeps the
		// (n2+n5)/n factor finite, so with no compiled units the factor is simply n2+n5.
		if (n == 0) n = 1;
		impostaTerrPonderata(TERPOND);
		
		// Each CC25 variant scales its matching EURO variable by the share of the two territorial
		// positions. With n2 = 1, n5 = 1 and n = 4 the factor is 0.5.
		double VBS_04_POND_CC25_137000  = VBS_04_POND_EURO_137000 * (n2+n5)/n;
		
		double VBS_04_POND_EURO_200000  = Math.pow( MIN(MAX(VBS_EURO, 500), 200000) , 0.4  ) * getPonderazioneMesi();
		double VBS_04_POND_EURO_293000  = Math.pow( MIN(MAX(VBS_EURO, 500), 293000) , 0.4  ) * getPonderazioneMesi();
		double VBS_04_POND_EURO_364000  = Math.pow( MIN(MAX(VBS_EURO, 500), 364000) , 0.4  ) * getPonderazioneMesi();
		double VBS_04_POND_EURO_372000  = Math.pow( MIN(MAX(VBS_EURO, 500), 372000) , 0.4  ) * getPonderazioneMesi();
		double VBS_04_POND_EURO_727000  = Math.pow( MIN(MAX(VBS_EURO, 500), 727000) , 0.4  ) * getPonderazioneMesi();		
		
		double VBS_05_POND_EURO_104000 = Math.pow( MIN(MAX(VBS_EURO, 500), 104000) , 0.5  ) * getPonderazioneMesi();

		// Same CC25 factor as above, applied to the 0.5-power variable with cap 104000. The 242000
		// and 140000 variants below repeat the pattern.
		double VBS_05_POND_CC25_104000 = VBS_05_POND_EURO_104000 * (n2+n5)/n;
		
		double VBS_05_POND_EURO_242000  = Math.pow( MIN(MAX(VBS_EURO, 500), 242000) , 0.5  ) * getPonderazioneMesi();
		
		double VBS_05_POND_CC25_242000  = VBS_05_POND_EURO_242000 * (n2+n5)/n;
		
		double VBS_05_POND_EURO_107000  = Math.pow( MIN(MAX(VBS_EURO, 500), 107000) , 0.5  ) * getPonderazioneMesi();

		double VBS_05_POND_EURO_1364000 = Math.pow( MIN(MAX(VBS_EURO, 500), 1364000) , 0.5  ) * getPonderazioneMesi();

		double VBS_05_POND_EURO_247000  = Math.pow( MIN(MAX(VBS_EURO, 500), 247000) , 0.5  ) * getPonderazioneMesi();
		
		double VBS_05_POND_EURO_800000  = Math.pow( MIN(MAX(VBS_EURO, 500), 800000) , 0.5  ) * getPonderazioneMesi();
		
		double VBS_06_POND_EURO_140000  = Math.pow( MIN(MAX(VBS_EURO, 500), 140000) , 0.6  ) * getPonderazioneMesi();
		double VBS_06_POND_CC25_140000  = VBS_06_POND_EURO_140000 * (n2+n5)/n;
		
		double VBS_06_POND_EURO_1246000 = Math.pow( MIN(MAX(VBS_EURO, 500), 1246000) , 0.6  ) * getPonderazioneMesi();
		
		double VBS_06_POND_EURO_1400000 = Math.pow( MIN(MAX(VBS_EURO, 500), 1400000) , 0.6  ) * getPonderazioneMesi();
		
		double VBS_06_POND_EURO_170000  = Math.pow( MIN(MAX(VBS_EURO, 500), 170000) , 0.6  ) * getPonderazioneMesi();
		
		double VBS_06_POND_EURO_394000  = Math.pow( MIN(MAX(VBS_EURO, 500), 394000) , 0.6  ) * getPonderazioneMesi();		
		
		double VBS_06_POND_EURO_399000  = Math.pow( MIN(MAX(VBS_EURO, 500), 399000) , 0.6  ) * getPonderazioneMesi();		
		
		double VBS_07_POND_EURO_604000  = Math.pow( MIN(MAX(VBS_EURO, 500), 604000) , 0.7  ) * getPonderazioneMesi();


		// The adds are grouped by variable name, not by the order of computation: 49 values in
		// all. getElencoProgressiviVariabiliRegressioneDaScorporare returns fixed numbers, so
		// check it whenever this order changes.
		variabiliReg.add( Double.valueOf(AL_COSTI_SPS_EURO) );
		variabiliReg.add( Double.valueOf(CE_SPS_DIP_EURO) );
			
		variabiliReg.add( Double.valueOf(CVPROD_POS_EURO) );
		
		variabiliReg.add( Double.valueOf(CVP_098_EURO) );
		variabiliReg.add( Double.valueOf(CVP_COMMPRIN ) );
		variabiliReg.add( Double.valueOf(CVP_F25  ) );
		variabiliReg.add( Double.valueOf(CVP_O100 ) );
		variabiliReg.add( Double.valueOf(CVP_O50_F100 ) );
	
		variabiliReg.add( Double.valueOf(MQPROD_POND));
		variabiliReg.add( Double.valueOf(SOCI_COL_N));
		variabiliReg.add( Double.valueOf(SOCI_COL_RETR));
		
		variabiliReg.add( Double.valueOf(STOCK_O9_04_293000));
		variabiliReg.add( Double.valueOf(STOCK_O9_04_727000));
		variabiliReg.add( Double.valueOf(STOCK_O9_05_104000));
		variabiliReg.add( Double.valueOf(STOCK_O9_05_242000));
		variabiliReg.add( Double.valueOf(STOCK_O9_06_140000));
		variabiliReg.add( Double.valueOf(STOCK_O9_06_170000));

		variabiliReg.add( Double.valueOf(TOTCOSTI_095_EURO) );
		variabiliReg.add( Double.valueOf(TOTCOSTI_NODIP_095_EURO) );
		variabiliReg.add( Double.valueOf(TOTCOSTI_NODIP_098_EURO) );
		variabiliReg.add( Double.valueOf(TOTSER_095_EURO) );
		variabiliReg.add( Double.valueOf(TOTSER_CAN_OMAG_LIB_EURO) );
		variabiliReg.add( Double.valueOf(TOT_COSTI) );
		variabiliReg.add( Double.valueOf(TOT_COSTI_NOSPSDIP) );

		variabiliReg.add( Double.valueOf(VBS_03_POND_EURO_1200000) );
		variabiliReg.add( Double.valueOf(VBS_03_POND_EURO_200000) );
		variabiliReg.add( Double.valueOf(VBS_04_POND_CC25_137000) );
		variabiliReg.add( Double.valueOf(VBS_04_POND_EURO_137000) );
		variabiliReg.add( Double.valueOf(VBS_04_POND_EURO_200000) );
		variabiliReg.add( Double.valueOf(VBS_04_POND_EURO_293000) );
		variabiliReg.add( Double.valueOf(VBS_04_POND_EURO_364000) );
		variabiliReg.add( Double.valueOf(VBS_04_POND_EURO_372000) );
		variabiliReg.add( Double.valueOf(VBS_04_POND_EURO_727000) );
		
		variabiliReg.add( Double.valueOf(VBS_05_POND_CC25_104000) );
		variabiliReg.add( Double.valueOf(VBS_05_POND_CC25_242000) );
		variabiliReg.add( Double.valueOf(VBS_05_POND_EURO_104000) );
		variabiliReg.add( Double.valueOf(VBS_05_POND_EURO_107000) );
		variabiliReg.add( Double.valueOf(VBS_05_POND_EURO_1364000)  );
		variabiliReg.add( Double.valueOf(VBS_05_POND_EURO_242000) );
		variabiliReg.add( Double.valueOf(VBS_05_POND_EURO_247000) );
		variabiliReg.add( Double.valueOf(VBS_05_POND_EURO_800000) );

		variabiliReg.add( Double.valueOf(VBS_06_POND_CC25_140000) );
		variabiliReg.add( Double.valueOf(VBS_06_POND_EURO_1246000) );
		variabiliReg.add( Double.valueOf(VBS_06_POND_EURO_140000) );
		variabiliReg.add( Double.valueOf(VBS_06_POND_EURO_1400000) );
		variabiliReg.add( Double.valueOf(VBS_06_POND_EURO_170000) );
		variabiliReg.add( Double.valueOf(VBS_06_POND_EURO_394000) );
		variabiliReg.add( Double.valueOf(VBS_06_POND_EURO_399000) );
		variabiliReg.add( Double.valueOf(VBS_07_POND_EURO_604000) );

		return variabiliReg;
	}

	public String[] getDescrizioniGruppiOmogenei() 
	{
		// Returns a new array of 21 fixed labels on each call, so a caller that changes its copy
		// does not affect later calls.
		return new String[]{
			"Imprese specializzate nella produzione di calzature tecnico-sportive",
			"Solettifici",
			"Imprese specializzate nella produzione di fondi iniettati",
			"Imprese a ciclo integrato che producono prevalentemente calzature classiche per donna",
			"Imprese che svolgono attivit\u00e0 di preparazione ed effettuano giunteria/orlatura",
			"Imprese specializzate nella produzione di calzature per bambino",
			"Imprese specializzate nel taglio automatico",
			"Tacchifici",
			"Imprese specializzate nella produzione di calzature cucite, in particolare di mocassini",
			"Imprese produttrici di calzature classiche per donna, con forte esternalizzazione del ciclo produttivo",
			"Imprese in conto proprio specializzate nella produzione e/o lavorazione di accessori ed altri componenti della calzatura",
			"Imprese specializzate nella lavorazione del fondo",
			"Imprese specializzate nelle lavorazioni di giunteria/orlatura che esternalizzano fasi della lavorazione",
			"Imprese specializzate nel montaggio",
			"Imprese specializzate nella produzione di calzature iniettate",
			"Imprese in conto terzi specializzate nella produzione e/o lavorazione di accessori ed altri componenti della calzatura",
			"Imprese specializzate nella lavorazione del tacco e del salvatacco",
			"Imprese specializzate nella produzione di pantofole",
			"Imprese specializzate nelle lavorazioni di giunteria/orlatura",
			"Suolifici",
			"Trancerie"
		};
	}

	public CalcoloDiscriminante getModuloCalcoloDiscriminante() 
	{
		// Each call creates a new Fisher discriminant module and passes it this calculation.
		return new CalcoloDiscriminanteFunzioneFisher( this );
	}

	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione()
	{
		// Each call creates a new per-cluster regression matrix loader bound to this calculation.
		return new CaricatoreMatriciRegrDirettoPerCluster( this );
	}

	public CaricatoreVentili getModuloCaricatoreVentili() 
	{
		// Each call creates a new ventili loader of the crisis variant, also given this
		// calculation.
		return new CaricatoreVentiliDirettoConCrisi( this );
	}


	protected ISalvaCampiAggi getModuloSalvaCampiAggi()
	{
		// The aggi saving module is built with no reference to this calculation.
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}


	protected IAggiCalcolabili getModuloAggiCalcolabili()
	{
		// Like the saving module, the calcolabilità module is created fresh and takes no
		// arguments.
		return new AggiCalcolabiliSpecificaTecnicaAggi2013();
	}


	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo()
	{
		// Unlike the other aggi modules, the coefficient module receives this calculation when it
		// is built.
		return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
	}

	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() 
	{
		// The NoApprox scorporo method is created fresh on each call.
		return new MetodologiaScorporaValoriNoApprox();
	}
	
	protected TipologiaScorporo getTipologiaScorporo() 
	{
		// A fixed enum constant. Together with the positions returned below, it sets how the
		// scorporo step treats this subsector.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare()
	{
		// A new two-element array with the fixed values 10 and 11. Changes to the add order in
		// getRegressione must be checked against these values.
		return new int[] { 10, 11 };
	}


}
