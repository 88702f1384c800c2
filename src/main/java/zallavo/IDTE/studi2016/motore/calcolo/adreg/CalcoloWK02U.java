/*
 * Computes, for one taxpayer position, the two input vectors of a grouping-then-estimation model.
 * getAD turns declared fields into eight variables for discriminant analysis. getRegressione gets
 * nine group-membership probabilities through getProbabilitaCluster and multiplies them into cost,
 * time and age-band terms. It then adds per-activity terms that raise each declared average
 * revenue to a provincial minimum read from a table file. The module getters tell the Calcolo base
 * class which discriminant, matrix and ventile loaders to build, and declare that no scorporo
 * applies.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2016.motore.calcolo.minimi.provinciali.MinimiProvinciali;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabiliprof.CalcoliQuadroG;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA05;
import zallavo.IDTE.studi2016.motore.common.calcolo.discriminante.ProbabilitaAppartenenzaCluster;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoUnica;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Study-specific calculation: the field codes, weights and group count are fixed here, and the
 * shared lookups (getDoubleValue, getPonderazioneMesi, isCodFisc, MAX) come from Calcolo.
 */
public class CalcoloWK02U extends Calcolo implements IStudioConOreSettimane {
	/**
	 * The position table is handed to Calcolo, and the helper calculators below are built from the
	 * same posizione field.
	 */
	public CalcoloWK02U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Builds the discriminant vector of eight values. Consumers know each value only by its
	 * position, so the order of the add calls below is part of the result: inserting or moving one
	 * shifts every later entry.
	 */
	@Override
	public Vector<Double> getAD() throws Exception {

		Vector<Double> variabiliAD = new Vector<>();

		double A00301 = getDoubleValue("A00301");
		double A00501 = getDoubleValue("A00501");
		double D00401 = getDoubleValue("D00401");
		double D00501 = getDoubleValue("D00501");
		double D05901 = getDoubleValue("D05901");
		double D06701 = getDoubleValue("D06701");
		double D06801 = getDoubleValue("D06801");
		double G00701 = getDoubleValue("G00701");
		double Z03401_new = getDoubleValue("Z03401_new");
		double Z03401_new_2 = getDoubleValue("Z03401_new_2");
		double Z03401_new_4 = getDoubleValue("Z03401_new_4");


		// totaleG is the sum of two aggregates from CalcoliQuadroG and is used only as the
		// denominator of INC_COMP_TERZI below.
		CalcoliQuadroG calcoliQuadroG = new CalcoliQuadroG(posizione);

		double totaleG = calcoliQuadroG.getSPS_DIP_COCO_TERZ_EURO() + calcoliQuadroG.getCONS_ALTRO_SPS_EURO();

		NumeroAddettiA05 numAdd05 = new NumeroAddettiA05(posizione);

		// numAddetti comes from NumeroAddettiA05 and POND from getPonderazioneMesi. Both feed
		// DIPCOCO, and POND also feeds the correction factor.
		double numAddetti = numAdd05.getNumAddetti();
		double POND = getPonderazioneMesi();
		// The correction factor is taken from NumeroAddettiA05 only when isCodFisc() is false.
		// Otherwise it is 0, which makes SOCI_NORM 0 as well.
		double FAT_CORR = isCodFisc() ? 0.0 : numAdd05.getFattCorr(this, POND, isCodFisc());

		double SOCI_NORM = 0.0, INC_COMP_TERZI = 0.0, DIPCOCO = 0.0, MODORG_ASS_PROF_SN =0.0;

		// Z03401_new_4 goes first, then the organisation flag, then Z03401_new_2. Z03401_new is
		// appended last, after SOCI_NORM.
		variabiliAD.add(Z03401_new_4); 
		// The flag is 1 when D00401 is positive or D00501 equals exactly 1, and 0 otherwise. The
		// next line forces it back to 0 whenever isCodFisc() is true, whatever those fields hold.
		MODORG_ASS_PROF_SN = ((D00401 > 0 || D00501 == 1) ? 1 : 0);
		MODORG_ASS_PROF_SN = isCodFisc() ? 0 : MODORG_ASS_PROF_SN;
		variabiliAD.add(MODORG_ASS_PROF_SN); // Modalità di organizzazione
		variabiliAD.add(Z03401_new_2); 
		variabiliAD.add(D05901);
		// Example: G00701 = 2000 and totaleG = 10000 give 2000 * 100 / 10000 = 20. When totaleG is
		// 0 or negative the percentage is 0, which keeps a division by zero out of the vector.
		INC_COMP_TERZI = totaleG > 0 ? (G00701 * 100 / totaleG) : 0.0;
		variabiliAD.add(INC_COMP_TERZI); // % di incidenza dei compensi
		// Example: numAddetti = 2, A00301 = 3 and POND = 0.5 give 2 + 3 * 0.5 = 3.5, so A00301
		// counts in proportion to POND.
		DIPCOCO = numAddetti + (A00301 * POND);
		variabiliAD.add(DIPCOCO); // Tot.dipendenti
		// e
		// collaboratori
		// e
		// soci
		SOCI_NORM = 0.0;
		// Example: A00501 = 3 with a correction factor of 0.8 gives 2.4. When isCodFisc() is true
		// the factor is 0, so the result is 0.
		SOCI_NORM = A00501 * FAT_CORR;
		variabiliAD.add(SOCI_NORM); // Soci equivalenti
		variabiliAD.add(Z03401_new);

		return variabiliAD;
	}

	/**
	 * Builds the regression vector. It has 43 probability-weighted terms (groups 1 to 9), followed
	 * by 41 per-activity W_QZ terms. As with getAD, each value is identified only by its position
	 * in the returned vector.
	 */
	@Override
	public Vector<Double> getRegressione() throws Exception {

		Vector<Double> variabiliReg = new Vector<Double>();

		double Z03302 = getDoubleValue("Z03302");
		double Z03303 = getDoubleValue("Z03303");
		double Z03402 = getDoubleValue("Z03402");
		double Z03403 = getDoubleValue("Z03403");
		// Each share is an integer part plus a hundredths part, divided by 100 to give a fraction.
		// Example: Z03302 = 60, Z03303 = 50, Z03402 = 20, Z03403 = 0 give (60 + 0.5 + 20 + 0) /
		// 100 = 0.805.
		double PESO = (Z03302 + Z03303/100 + Z03402 + Z03403/100)/100;
		
		// Indices 0 to 8 are read below. A result with fewer than nine entries makes Vector.get
		// throw ArrayIndexOutOfBoundsException.
		Vector<Double> probabilitaAD = getProbabilitaCluster();

		double P1 = probabilitaAD.get(0);
		
		double G00801 = getDoubleValue("G00801");
		double G00901 = getDoubleValue("G00901");
		
		// Every Pn_CONS_ALTRO_EURO and Pn_SPS_DIP_COCO_TERZI_EURO term follows this pattern. A
		// cost sum (G00801+G00901, or G00501+G00601+G00701) is multiplied by PESO and by that
		// group's probability.
		double P1_CONS_ALTRO_EURO = (G00801 + G00901) * PESO * P1;
		
		double G00501 = getDoubleValue("G00501");
		double G00601 = getDoubleValue("G00601");
		double G00701 = getDoubleValue("G00701");
		
		double P1_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO * P1;
		
		double INIZIO_ANNO_N = getDoubleValue("AnnoInizioAtt");
		double ANNO_ALBO_N = getDoubleValue("AnnoIscriz");
		double INTERR_ANNO_N = getDoubleValue("AnnoInter");

		double ETA_PROF = 0.0;
		
		// ETA_PROF stays 0 when neither AnnoIscriz nor AnnoInizioAtt is positive. Otherwise it is
		// the constant minus the larger of the two, minus AnnoInter. Example: if the larger value
		// is 8 below the constant and AnnoInter is 1, ETA_PROF = 7.
		if (ANNO_ALBO_N > 0 || INIZIO_ANNO_N > 0) {
			ETA_PROF = 2015 - MAX(ANNO_ALBO_N, INIZIO_ANNO_N) - INTERR_ANNO_N;
		}

		// Clamps a negative result, for example a large AnnoInter, to 0 so that it falls into the
		// lowest age band instead of none.
		if (ETA_PROF < 0) {
			ETA_PROF = 0.0;
		}

		String codiceFiscale = getCodiceFiscale();
		double TEMPO = 0.0;

		double FAT_CORR = 0.0;

		double D06701 = getDoubleValue("D06701");
		double D06801 = getDoubleValue("D06801");

		double POND = getPonderazioneMesi();

		// TEMPO is 40 * 60 scaled by a correction factor. Example: the individual branch with a
		// factor of 1 gives 2400. The other branch with a factor of 0.5 and A00501 = 3 gives 40 *
		// 60 * 0.5 * 3 = 3600.
		if (isCodFisc()) {
			FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
			FAT_CORR = fci.calcola(this);
			TEMPO = 40 * 60 * FAT_CORR;
		} else {
			FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
			// The value read here is field A00501, and the associations branch uses it both as the
			// argument to fca.calcola and as a multiplier of TEMPO.
			double A00701 = getDoubleValue("A00501");
			FAT_CORR = fca.calcola(this, A00701);
			TEMPO = 40 * 60 * FAT_CORR * A00701;
		}

		// The age-band terms are non-zero only when ETA_PROF lies in the inclusive range 0 to 10.
		// With ETA_PROF = 11 this term is 0, while P1_TEMPO below still carries the full TEMPO *
		// PESO * P1.
		double P1_TEFINOA10 = (ETA_PROF >= 0 && ETA_PROF <= 10) ? (TEMPO * PESO * P1) : 0;
		double P1_TEMPO = TEMPO*PESO*P1;
		double P2 = probabilitaAD.get(1);
		double P2_CONS_ALTRO_EURO = (G00801 + G00901) * PESO * P2;
		double P2_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701)*PESO*P2; 
		double P2_TEFINOA10 = (ETA_PROF >= 0 && ETA_PROF <= 10) ? (TEMPO * PESO * P2) : 0;
		double P2_TEMPO = TEMPO * PESO * P2;
		
		// Only entries 1 and 4 of the returned array are used here, so it must have at least five
		// entries. The same array is then passed to impostaTerrPonderata.
		double[] TERPOND = getClustersTerritoriali(SystemPath.FILE_SGPROVTR, new String[] { "B00101" }, true, true);
		
		double pondTerritoriale1 = TERPOND[1];
		double pondTerritoriale4 = TERPOND[4];

		double numeroUnitaLocali = getUnitaLocaliCompilate(new String[] { "B00101" });

		// If no local units are counted, the divisor in the TEMPO25 terms becomes 1 instead of 0,
		// which avoids an infinite or NaN value.
		if (numeroUnitaLocali == 0) {
			numeroUnitaLocali = 1;
		}
		
		impostaTerrPonderata(TERPOND);
		
		// Example: TEMPO = 2400, PESO = 0.8, P2 = 0.5, entries 1 and 4 summing to 1.0, and 2 units
		// give 2400 * 0.8 * 0.5 * 1.0 / 2 = 480. The P5, P6 and P7 TEMPO25 terms use the same
		// formula.
		double P2_TEMPO25 = (TEMPO * PESO * P2 * (pondTerritoriale1 + pondTerritoriale4) / numeroUnitaLocali);
		

		double P3 = probabilitaAD.get(2);
		double P3_TEFINOA10= (ETA_PROF >= 0 && ETA_PROF <= 10) ? (TEMPO * PESO * P3) : 0;
		double P3_TEMPO = TEMPO*PESO*P3;
		
		double D00301 = getDoubleValue("D00301");
		double D00101 = getDoubleValue("D00101");
		double D00201 = getDoubleValue("D00201");
		double D00401 = getDoubleValue("D00401");
		double D00501 = getDoubleValue("D00501");

		double FC = 0.0;
		
		// FC becomes 1 only when all of the following hold: the fiscal code has 16 characters, the
		// three staff and third-party cost fields sum to exactly 0, the first share is at least
		// 50, D00301 equals 1, and D00101, D00201, D00401 and D00501 are all 0. Otherwise it stays
		// 0, and every _SC term is 0.
		if (codiceFiscale.length() == 16 && G00501 + G00601 + G00701 == 0.0
				&& (Z03302 + Z03303 / 100) >= 50.0 && D00301 == 1 && D00101 == 0 && D00201 == 0 && D00401 == 0
				&& D00501 == 0) {
			FC = 1;
		}
		
		// The _SC terms use only the first share (Z03302 plus hundredths) in place of PESO.
		// Example: TEMPO = 2400, P3 = 0.4, FC = 1 and a share of 60.5 give 2400 * 0.4 * 0.605 =
		// 580.8 when ETA_PROF is 0 to 2. For ETA_PROF from above 2 up to 6, the same value goes
		// into P3_TEMPO_SC26 instead.
		double P3_TEMPO_SC2 = (ETA_PROF >= 0 && ETA_PROF <= 2) ? (TEMPO * P3 * FC * (Z03302 + Z03303 / 100) / 100)
				: 0;
		
		double P3_TEMPO_SC26 = (ETA_PROF > 2 && ETA_PROF <= 6) ? (TEMPO * P3 * FC * (Z03302 + Z03303 / 100) / 100) : 0;

		// TOTCOSTI_EURO is the sum of all five cost fields and is used only by groups 3 and 7.
		double TOTCOSTI_EURO = G00501 + G00601 + G00701 + G00801 + G00901;
		double P3_TOTCOSTI_EURO = TOTCOSTI_EURO * PESO * P3;
		
		double P4 = probabilitaAD.get(3);
		double P4_CONS_ALTRO_EURO = (G00801 + G00901) * PESO * P4;
		double P4_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO * P4;
		// Group 4 uses a narrower band, ETA_PROF 0 to 3 inclusive, instead of 0 to 10.
		double P4_TEFINOA3 = (ETA_PROF >= 0 && ETA_PROF <= 3) ? TEMPO * PESO * P4 : 0;
		double P4_TEMPO = TEMPO * PESO * P4;
		
		
		double P5 = probabilitaAD.get(4);
		double P5_CONS_ALTRO_EURO = (G00801 + G00901) * PESO * P5;
		double P5_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO * P5;
		double P5_TEFINOA10 = (ETA_PROF >= 0 && ETA_PROF <= 10) ? (TEMPO*PESO*P5) : 0;
		double P5_TEMPO = TEMPO * PESO * P5;
		
		double P5_TEMPO25 = (TEMPO * PESO * P5 * (pondTerritoriale1 + pondTerritoriale4) / numeroUnitaLocali);

		double P5_TEMPO_SC2 = (ETA_PROF >= 0 && ETA_PROF <= 2) ? ((TEMPO * P5 * FC * (Z03302 + Z03303 / 100)) / 100)
				: 0;
		
		// The three P5 _SC bands, 0–2, above 2 up to 4, and above 4 up to 6, do not overlap. At
		// most one of them is non-zero for a given ETA_PROF.
		double P5_TEMPO_SC4 = (ETA_PROF > 2 && ETA_PROF <= 4) ? ((TEMPO * P5 * FC * (Z03302 + Z03303 / 100)) / 100) : 0;

		double P5_TEMPO_SC6 = (ETA_PROF > 4 && ETA_PROF <= 6) ? ((TEMPO * P5 * FC * (Z03302 + Z03303 / 100)) / 100) : 0;
	
		double P6 = probabilitaAD.get(5);
		double P6_CONS_ALTRO_EURO = (G00801 + G00901) * PESO * P6;
		double P6_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO * P6;
		// Unlike groups 1 to 5, the group 6 bands start above 0. An ETA_PROF of exactly 0,
		// including the clamped and no-dates cases, leaves P6_TEFINOA3 and P6_TEMPO_SC06 at 0.
		double P6_TEFINOA3 = (ETA_PROF > 0 && ETA_PROF <= 3) ? TEMPO * PESO * P6 : 0;
		double P6_TEMPO = TEMPO * PESO * P6;
		double P6_TEMPO25 = (TEMPO * PESO * P6 * (pondTerritoriale1 + pondTerritoriale4) / numeroUnitaLocali);
		
		double P6_TEMPO_SC06 = (ETA_PROF > 0 && ETA_PROF <= 6) ? ((TEMPO * P6 * FC * (Z03302 + Z03303 / 100)) / 100)
				: 0;

		double P7 = probabilitaAD.get(6);
		// Groups 7 and 8 use a band from above 0 up to 7, which also excludes ETA_PROF = 0.
		double P7_TEFINOA7 = (ETA_PROF > 0 && ETA_PROF <= 7) ? (TEMPO * PESO * P7) : 0;
		double P7_TEMPO = TEMPO*PESO*P7; 
		double P7_TEMPO25 = (TEMPO * PESO * P7 * (pondTerritoriale1 + pondTerritoriale4) / numeroUnitaLocali);
		double P7_TOTCOSTI_EURO = TOTCOSTI_EURO * PESO * P7;
		
		double P8 = probabilitaAD.get(7);
		double P8_CONS_ALTRO_EURO = (G00801 + G00901) * PESO * P8;
		double P8_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO * P8;
		double P8_TEFINOA7 = (ETA_PROF > 0 && ETA_PROF <= 7) ? (TEMPO * PESO * P8) : 0;
		double P8_TEMPO = TEMPO * PESO * P8;
		
		double P9 = probabilitaAD.get(8);
		double P9_CONS_ALTRO_EURO = (G00801 + G00901) * PESO * P9;
		double P9_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO * P9;
		// Group 9 has only the two cost terms and the plain time term, with no age band.
		double P9_TEMPO = TEMPO * PESO * P9;

		
		// Loads per-province minimum values keyed by name from the study's table file. Territorial
		// selection is driven by B00101, as in getClustersTerritoriali.
		MinimiProvinciali minimiProvinciali = new MinimiProvinciali();
		
		Map<String, Double> mappaMinimiProvinciali = minimiProvinciali.getMinimiProvinciali(this, "WK02U_MINIMI_PROV_V1.txt", "B00101",
				new String[] { "B00101" }, true, true);
		
		// The map holds Double objects that are unboxed to double here. A key missing from the map
		// makes get return null, and the unboxing throws NullPointerException.
		double CU_QZ_FATTIBILITA_MIN = mappaMinimiProvinciali.get("QZ_FATTIBILITA_PR");
		double CU_QZ_PROG_PUBBL_OPERA_MIN = mappaMinimiProvinciali.get("QZ_PROG_PUBBL_OPERA_PR");
		double CU_QZ_DIREZ_PUBBL_OPERA_MIN = mappaMinimiProvinciali.get("QZ_DIREZ_PUBBL_OPERA_PR");
		double CU_QZ_PREL_PRIV_F51_MIN = mappaMinimiProvinciali.get("QZ_PREL_PRIV_F51_PR");
		double CU_QZ_PREL_PRIV_F258_MIN = mappaMinimiProvinciali.get("QZ_PREL_PRIV_F258_PR");
		double CU_QZ_PREL_PRIV_O258_MIN = mappaMinimiProvinciali.get("QZ_PREL_PRIV_O258_PR");
		double CU_QZ_ESEC_PRIV_F51_MIN = mappaMinimiProvinciali.get("QZ_ESEC_PRIV_F51_PR");
		double CU_QZ_ESEC_PRIV_F258_MIN = mappaMinimiProvinciali.get("QZ_ESEC_PRIV_F258_PR");
		double CU_QZ_ESEC_PRIV_O258_MIN = mappaMinimiProvinciali.get("QZ_ESEC_PRIV_O258_PR");
		double CU_QZ_INFRAS_SI_MIN = mappaMinimiProvinciali.get("QZ_INFRAS_SI_PR");
		double CU_QZ_COMP_TLC_MIN = mappaMinimiProvinciali.get("QZ_COMP_TLC_PR");
		double CU_QZ_ALTRA_INGEGN_INF_MIN = mappaMinimiProvinciali.get("QZ_ALTRA_INGEGN_INF_PR");
		double CU_QZ_DIREZ_PRIV_F51_MIN = mappaMinimiProvinciali.get("QZ_DIREZ_PRIV_F51_PR");
		double CU_QZ_DIREZ_PRIV_F258_MIN = mappaMinimiProvinciali.get("QZ_DIREZ_PRIV_F258_PR");
		double CU_QZ_DIREZ_PRIV_O258_MIN = mappaMinimiProvinciali.get("QZ_DIREZ_PRIV_O258_PR");
		double CU_QZ_COLLAUDO_MIN = mappaMinimiProvinciali.get("QZ_COLLAUDO_PR");
		double CU_QZ_MISURA_MIN = mappaMinimiProvinciali.get("QZ_MISURA_PR");
		double CU_QZ_PERIZIA_PART_MIN = mappaMinimiProvinciali.get("QZ_PERIZIA_PART_PR");
		double CU_QZ_ALTRA_PERIZIA_MIN = mappaMinimiProvinciali.get("QZ_ALTRA_PERIZIA_PR");
		double CU_QZ_ALTRO_RILIEVO_MIN = mappaMinimiProvinciali.get("QZ_ALTRO_RILIEVO_PR");
		double CU_QZ_GEST_SICUREZZA_MIN = mappaMinimiProvinciali.get("QZ_GEST_SICUREZZA_PR");
		double CU_QZ_CERT_ENERG_MIN = mappaMinimiProvinciali.get("QZ_CERT_ENERG_PR");
		double CU_QZ_CERT_ACUST_MIN = mappaMinimiProvinciali.get("QZ_CERT_ACUST_PR");
		double CU_QZ_STUDIO_INDAGINE_MIN = mappaMinimiProvinciali.get("QZ_STUDIO_INDAGINE_PR");
		double CU_QZ_DOCENZA_MIN = mappaMinimiProvinciali.get("QZ_DOCENZA_PR");
		double CU_QZ_CONSUL_TECNICA_MIN = mappaMinimiProvinciali.get("QZ_CONSUL_TECNICA_PR");
		double CU_QZ_CONTENZIOSO_MIN = mappaMinimiProvinciali.get("QZ_CONTENZIOSO_PR");
		double CU_QZ_CONSUL_SI_MIN = mappaMinimiProvinciali.get("QZ_CONSUL_SI_PR");
		double CU_QZ_CONSUL_PROC_PROD_MIN = mappaMinimiProvinciali.get("QZ_CONSUL_PROC_PROD_PR");
		double CU_QZ_CONSUL_QUAL_MIN = mappaMinimiProvinciali.get("QZ_CONSUL_QUAL_PR");
		double CU_QZ_CONSUL_DIVERSE_MIN = mappaMinimiProvinciali.get("QZ_CONSUL_DIVERSE_PR");
		double CU_QZ_PARTECIPAZ_MIN = mappaMinimiProvinciali.get("QZ_PARTECIPAZ_PR");
		
		double G00101 = getDoubleValue("G00101");
		double Z00101 = getDoubleValue("Z00101");
		double Z00102 = getDoubleValue("Z00102");
		double Z00103 = getDoubleValue("Z00103");

		// Each W_QZnn_W term multiplies a count by the average revenue per unit, raised to the
		// provincial minimum and divided by a fixed constant. Example: G00101 = 100000, a share of
		// 10.0 and Z00101 = 4 give an average of 2500. With a minimum of 3000 the term is 4 * 3000
		// / 1053 ≈ 11.40. The term is 0 when G00101 or the count is not positive.
		double W_QZ01_W = (G00101 > 0 && Z00101 > 0)
				? (Z00101
						* (MAX((G00101 * (Z00102 + Z00103 / 100) / 100) / Z00101, CU_QZ_FATTIBILITA_MIN) / 1053))
				: 0;

		double Z00201 = getDoubleValue("Z00201");
		double Z00202 = getDoubleValue("Z00202");
		double Z00203 = getDoubleValue("Z00203");

		double W_QZ02_W = (G00101 > 0 && Z00201 > 0) ? (Z00201
				* (MAX((G00101 * (Z00202 + Z00203 / 100) / 100) / Z00201, CU_QZ_PROG_PUBBL_OPERA_MIN) / 1494)) : 0;

		double Z00204 = getDoubleValue("Z00204");
		double Z00205 = getDoubleValue("Z00205");
		double Z00206 = getDoubleValue("Z00206");

		// The _PZ term applies only when the second count Z00204 is positive and both averages are
		// below the minimum: the main share over Z00201, and Z00205/Z00206 over Z00204. Because
		// the main average is already below the minimum, the MAX always yields the minimum, so the
		// term equals Z00204 * minimum / 1494. If Z00201 is 0, the quotient is infinite or NaN for
		// a non-negative share, the comparison fails, and the term is 0.
		double W_QZ02_W_PZ = (G00101 > 0 && Z00204 > 0
				&& ((G00101 * ((Z00202 + Z00203 / 100) / 100)) / Z00201 < CU_QZ_PROG_PUBBL_OPERA_MIN)
				&& ((G00101 * ((Z00205 + Z00206 / 100) / 100)) / Z00204 < CU_QZ_PROG_PUBBL_OPERA_MIN))
						? Z00204
								* (MAX(((G00101 * ((Z00202 + Z00203 / 100) / 100)) / Z00201),
										CU_QZ_PROG_PUBBL_OPERA_MIN) / 1494)
						: 0;

		double Z00301 = getDoubleValue("Z00301");
		double Z00302 = getDoubleValue("Z00302");
		double Z00303 = getDoubleValue("Z00303");

		double W_QZ03_W = (G00101 > 0 && Z00301 > 0) ? (Z00301
				* (MAX((G00101 * (Z00302 + Z00303 / 100) / 100) / Z00301, CU_QZ_DIREZ_PUBBL_OPERA_MIN) / 1090)) : 0;

		double Z00401 = getDoubleValue("Z00401");
		double Z00402 = getDoubleValue("Z00402");
		double Z00403 = getDoubleValue("Z00403");

		double W_QZ04_W = (G00101 > 0 && Z00401 > 0)
				? (Z00401 * (MAX((G00101 * (Z00402 + Z00403 / 100) / 100) / Z00401, CU_QZ_PREL_PRIV_F51_MIN) / 835))
				: 0;

		double Z00404 = getDoubleValue("Z00404");
		double Z00405 = getDoubleValue("Z00405");
		double Z00406 = getDoubleValue("Z00406");

		double W_QZ04_W_PZ = (G00101 > 0 && Z00404 > 0
				&& ((G00101 * ((Z00402 + Z00403 / 100) / 100)) / Z00401 < CU_QZ_PREL_PRIV_F51_MIN)
				&& ((G00101 * ((Z00405 + Z00406 / 100) / 100)) / Z00404 < CU_QZ_PREL_PRIV_F51_MIN))
						? Z00404 * (MAX(((G00101 * ((Z00402 + Z00403 / 100) / 100)) / Z00401),
								CU_QZ_PREL_PRIV_F51_MIN) / 835)
						: 0;

		double Z00501 = getDoubleValue("Z00501");
		double Z00502 = getDoubleValue("Z00502");
		double Z00503 = getDoubleValue("Z00503");

		double W_QZ05_W = (G00101 > 0 && Z00501 > 0)
				? (Z00501 * (MAX((G00101 * (Z00502 + Z00503 / 100) / 100) / Z00501, CU_QZ_PREL_PRIV_F258_MIN) / 1245))
				: 0;

		double Z00504 = getDoubleValue("Z00504");
		double Z00505 = getDoubleValue("Z00505");
		double Z00506 = getDoubleValue("Z00506");

		double W_QZ05_W_PZ = (G00101 > 0 && Z00504 > 0
				&& ((G00101 * ((Z00502 + Z00503 / 100) / 100)) / Z00501 < CU_QZ_PREL_PRIV_F258_MIN)
				&& ((G00101 * ((Z00505 + Z00506 / 100) / 100)) / Z00504 < CU_QZ_PREL_PRIV_F258_MIN))
						? Z00504 * (MAX(((G00101 * ((Z00502 + Z00503 / 100) / 100)) / Z00501),
								CU_QZ_PREL_PRIV_F258_MIN) / 1245)
						: 0;

		double Z00601 = getDoubleValue("Z00601");
		double Z00602 = getDoubleValue("Z00602");
		double Z00603 = getDoubleValue("Z00603");

		double W_QZ06_W = (G00101 > 0 && Z00601 > 0)
				? (Z00601 * (MAX((G00101 * (Z00602 + Z00603 / 100) / 100) / Z00601, CU_QZ_PREL_PRIV_O258_MIN) / 1877))
				: 0;

		double Z00604 = getDoubleValue("Z00604");
		double Z00605 = getDoubleValue("Z00605");
		double Z00606 = getDoubleValue("Z00606");

		double W_QZ06_W_PZ = (G00101 > 0 && Z00604 > 0
				&& ((G00101 * ((Z00602 + Z00603 / 100) / 100)) / Z00601 < CU_QZ_PREL_PRIV_O258_MIN)
				&& ((G00101 * ((Z00605 + Z00606 / 100) / 100)) / Z00604 < CU_QZ_PREL_PRIV_O258_MIN))
						? Z00604 * (MAX(((G00101 * ((Z00602 + Z00603 / 100) / 100)) / Z00601),
								CU_QZ_PREL_PRIV_O258_MIN) / 1877)
						: 0;

		double Z00701 = getDoubleValue("Z00701");
		double Z00702 = getDoubleValue("Z00702");
		double Z00703 = getDoubleValue("Z00703");

		// Rows 07, 10–13, 16–20 and 22–32 have only the main W term. The _PZ companions exist for
		// rows 02, 04, 05, 06, 08, 09, 14, 15 and 21, and each reuses its row's minimum and
		// divisor.
		double W_QZ07_W = (G00101 > 0 && Z00701 > 0)
				? (Z00701 * (MAX((G00101 * (Z00702 + Z00703 / 100) / 100) / Z00701, CU_QZ_ESEC_PRIV_F51_MIN) / 876))
				: 0;

		double Z00801 = getDoubleValue("Z00801");
		double Z00802 = getDoubleValue("Z00802");
		double Z00803 = getDoubleValue("Z00803");

		double W_QZ08_W = (G00101 > 0 && Z00801 > 0)
				? (Z00801 * (MAX((G00101 * (Z00802 + Z00803 / 100) / 100) / Z00801, CU_QZ_ESEC_PRIV_F258_MIN) / 1668))
				: 0;

		double Z00804 = getDoubleValue("Z00804");
		double Z00805 = getDoubleValue("Z00805");
		double Z00806 = getDoubleValue("Z00806");

		double W_QZ08_W_PZ = (G00101 > 0 && Z00804 > 0
				&& ((G00101 * ((Z00802 + Z00803 / 100) / 100)) / Z00801 < CU_QZ_ESEC_PRIV_F258_MIN)
				&& ((G00101 * ((Z00805 + Z00806 / 100) / 100)) / Z00804 < CU_QZ_ESEC_PRIV_F258_MIN))
						? Z00804 * (MAX(((G00101 * ((Z00802 + Z00803 / 100) / 100)) / Z00801),
								CU_QZ_ESEC_PRIV_F258_MIN) / 1668)
						: 0;

		double Z00901 = getDoubleValue("Z00901");
		double Z00902 = getDoubleValue("Z00902");
		double Z00903 = getDoubleValue("Z00903");

		double W_QZ09_W = (G00101 > 0 && Z00901 > 0)
				? (Z00901 * (MAX((G00101 * (Z00902 + Z00903 / 100) / 100) / Z00901, CU_QZ_ESEC_PRIV_O258_MIN) / 2958))
				: 0;

		double Z00904 = getDoubleValue("Z00904");
		double Z00905 = getDoubleValue("Z00905");
		double Z00906 = getDoubleValue("Z00906");

		double W_QZ09_W_PZ = (G00101 > 0 && Z00904 > 0
				&& ((G00101 * ((Z00902 + Z00903 / 100) / 100)) / Z00901 < CU_QZ_ESEC_PRIV_O258_MIN)
				&& ((G00101 * ((Z00905 + Z00906 / 100) / 100)) / Z00904 < CU_QZ_ESEC_PRIV_O258_MIN))
						? Z00904 * (MAX(((G00101 * ((Z00902 + Z00903 / 100) / 100)) / Z00901),
								CU_QZ_ESEC_PRIV_O258_MIN) / 2958)
						: 0;

		double Z01001 = getDoubleValue("Z01001");
		double Z01002 = getDoubleValue("Z01002");
		double Z01003 = getDoubleValue("Z01003");

		double W_QZ10_W = (G00101 > 0 && Z01001 > 0)
				? (Z01001 * (MAX((G00101 * (Z01002 + Z01003 / 100) / 100) / Z01001, CU_QZ_INFRAS_SI_MIN) / 2413))
				: 0;

		double Z01101 = getDoubleValue("Z01101");
		double Z01102 = getDoubleValue("Z01102");
		double Z01103 = getDoubleValue("Z01103");

		double W_QZ11_W = (G00101 > 0 && Z01101 > 0)
				? (Z01101 * (MAX((G00101 * (Z01102 + Z01103 / 100) / 100) / Z01101, CU_QZ_COMP_TLC_MIN) / 2117))
				: 0;

		double Z01201 = getDoubleValue("Z01201");
		double Z01202 = getDoubleValue("Z01202");
		double Z01203 = getDoubleValue("Z01203");

		double W_QZ12_W = (G00101 > 0 && Z01201 > 0)
				? (Z01201
						* (MAX((G00101 * (Z01202 + Z01203 / 100) / 100) / Z01201, CU_QZ_ALTRA_INGEGN_INF_MIN) / 1438))
				: 0;

		double Z01301 = getDoubleValue("Z01301");
		double Z01302 = getDoubleValue("Z01302");
		double Z01303 = getDoubleValue("Z01303");

		double W_QZ13_W = (G00101 > 0 && Z01301 > 0)
				? (Z01301 * (MAX((G00101 * (Z01302 + Z01303 / 100) / 100) / Z01301, CU_QZ_DIREZ_PRIV_F51_MIN) / 787))
				: 0;

		double Z01401 = getDoubleValue("Z01401");
		double Z01402 = getDoubleValue("Z01402");
		double Z01403 = getDoubleValue("Z01403");

		double W_QZ14_W = (G00101 > 0 && Z01401 > 0)
				? (Z01401 * (MAX((G00101 * (Z01402 + Z01403 / 100) / 100) / Z01401, CU_QZ_DIREZ_PRIV_F258_MIN) / 1496))
				: 0;

		double Z01404 = getDoubleValue("Z01404");
		double Z01405 = getDoubleValue("Z01405");
		double Z01406 = getDoubleValue("Z01406");

		double W_QZ14_W_PZ = (G00101 > 0 && Z01404 > 0
				&& ((G00101 * ((Z01402 + Z01403 / 100) / 100)) / Z01401 < CU_QZ_DIREZ_PRIV_F258_MIN)
				&& ((G00101 * ((Z01405 + Z01406 / 100) / 100)) / Z01404 < CU_QZ_DIREZ_PRIV_F258_MIN))
						? Z01404 * (MAX(((G00101 * ((Z01402 + Z01403 / 100) / 100)) / Z01401),
								CU_QZ_DIREZ_PRIV_F258_MIN) / 1496)
						: 0;

		double Z01501 = getDoubleValue("Z01501");
		double Z01502 = getDoubleValue("Z01502");
		double Z01503 = getDoubleValue("Z01503");

		double W_QZ15_W = (G00101 > 0 && Z01501 > 0)
				? (Z01501
						* (MAX((G00101 * (Z01502 + Z01503 / 100) / 100) / Z01501, CU_QZ_DIREZ_PRIV_O258_MIN) / 2494))
				: 0;

		double Z01504 = getDoubleValue("Z01504");
		double Z01505 = getDoubleValue("Z01505");
		double Z01506 = getDoubleValue("Z01506");

		double W_QZ15_W_PZ = (G00101 > 0 && Z01504 > 0
				&& ((G00101 * ((Z01502 + Z01503 / 100) / 100)) / Z01501 < CU_QZ_DIREZ_PRIV_O258_MIN)
				&& ((G00101 * ((Z01505 + Z01506 / 100) / 100)) / Z01504 < CU_QZ_DIREZ_PRIV_O258_MIN))
						? Z01504 * (MAX(((G00101 * ((Z01502 + Z01503 / 100) / 100)) / Z01501),
								CU_QZ_DIREZ_PRIV_O258_MIN) / 2494)
						: 0;

		double Z01601 = getDoubleValue("Z01601");
		double Z01602 = getDoubleValue("Z01602");
		double Z01603 = getDoubleValue("Z01603");

		// From here the remaining rows repeat the same pattern, with their own count, share
		// fields, provincial minimum and divisor.
		double W_QZ16_W = (G00101 > 0 && Z01601 > 0)
				? (Z01601 * (MAX((G00101 * (Z01602 + Z01603 / 100) / 100) / Z01601, CU_QZ_COLLAUDO_MIN) / 599))
				: 0;

		double Z01701 = getDoubleValue("Z01701");
		double Z01702 = getDoubleValue("Z01702");
		double Z01703 = getDoubleValue("Z01703");

		double W_QZ17_W = (G00101 > 0 && Z01701 > 0)
				? (Z01701 * (MAX((G00101 * (Z01702 + Z01703 / 100) / 100) / Z01701, CU_QZ_MISURA_MIN) / 723))
				: 0;

		double Z01801 = getDoubleValue("Z01801");
		double Z01802 = getDoubleValue("Z01802");
		double Z01803 = getDoubleValue("Z01803");

		double W_QZ18_W = (G00101 > 0 && Z01801 > 0)
				? (Z01801
						* (MAX((G00101 * (Z01802 + Z01803 / 100) / 100) / Z01801, CU_QZ_PERIZIA_PART_MIN) / 384))
				: 0;

		double Z01901 = getDoubleValue("Z01901");
		double Z01902 = getDoubleValue("Z01902");
		double Z01903 = getDoubleValue("Z01903");

		double W_QZ19_W = (G00101 > 0 && Z01901 > 0)
				? (Z01901 * (MAX((G00101 * (Z01902 + Z01903 / 100) / 100) / Z01901, CU_QZ_ALTRA_PERIZIA_MIN) / 325))
				: 0;

		double Z02001 = getDoubleValue("Z02001");
		double Z02002 = getDoubleValue("Z02002");
		double Z02003 = getDoubleValue("Z02003");

		double W_QZ20_W = (G00101 > 0 && Z02001 > 0)
				? (Z02001 * (MAX((G00101 * (Z02002 + Z02003 / 100) / 100) / Z02001, CU_QZ_ALTRO_RILIEVO_MIN) / 547))
				: 0;

		double Z02101 = getDoubleValue("Z02101");
		double Z02102 = getDoubleValue("Z02102");
		double Z02103 = getDoubleValue("Z02103");

		double W_QZ21_W = (G00101 > 0 && Z02101 > 0)
				? (Z02101 * (MAX((G00101 * (Z02102 + Z02103 / 100) / 100) / Z02101, CU_QZ_GEST_SICUREZZA_MIN) / 908))
				: 0;

		double Z02104 = getDoubleValue("Z02104");
		double Z02105 = getDoubleValue("Z02105");
		double Z02106 = getDoubleValue("Z02106");

		double W_QZ21_W_PZ = (G00101 > 0 && Z02104 > 0
				&& ((G00101 * ((Z02102 + Z02103 / 100) / 100)) / Z02101 < CU_QZ_GEST_SICUREZZA_MIN)
				&& ((G00101 * ((Z02105 + Z02106 / 100) / 100)) / Z02104 < CU_QZ_GEST_SICUREZZA_MIN))
						? Z02104 * (MAX(((G00101 * ((Z02102 + Z02103 / 100) / 100)) / Z02101),
								CU_QZ_GEST_SICUREZZA_MIN) / 908)
						: 0;

		double Z02201 = getDoubleValue("Z02201");
		double Z02202 = getDoubleValue("Z02202");
		double Z02203 = getDoubleValue("Z02203");

		double W_QZ22_W = (G00101 > 0 && Z02201 > 0)
				? (Z02201 * (MAX((G00101 * (Z02202 + Z02203 / 100) / 100) / Z02201, CU_QZ_CERT_ENERG_MIN) / 193))
				: 0;

		double Z02301 = getDoubleValue("Z02301");
		double Z02302 = getDoubleValue("Z02302");
		double Z02303 = getDoubleValue("Z02303");

		double W_QZ23_W = (G00101 > 0 && Z02301 > 0)
				? (Z02301 * (MAX((G00101 * (Z02302 + Z02303 / 100) / 100) / Z02301, CU_QZ_CERT_ACUST_MIN) / 239))
				: 0;

		double Z02401 = getDoubleValue("Z02401");
		double Z02402 = getDoubleValue("Z02402");
		double Z02403 = getDoubleValue("Z02403");

		double W_QZ24_W = (G00101 > 0 && Z02401 > 0)
				? (Z02401 * (MAX((G00101 * (Z02402 + Z02403 / 100) / 100) / Z02401, CU_QZ_STUDIO_INDAGINE_MIN) / 1275))
				: 0;

		double Z02501 = getDoubleValue("Z02501");
		double Z02502 = getDoubleValue("Z02502");
		double Z02503 = getDoubleValue("Z02503");

		double W_QZ25_W = (G00101 > 0 && Z02501 > 0)
				? (Z02501 * (MAX((G00101 * (Z02502 + Z02503 / 100) / 100) / Z02501, CU_QZ_DOCENZA_MIN) / 529))
				: 0;

		double Z02601 = getDoubleValue("Z02601");
		double Z02602 = getDoubleValue("Z02602");
		double Z02603 = getDoubleValue("Z02603");

		double W_QZ26_W = (G00101 > 0 && Z02601 > 0)
				? (Z02601 * (MAX((G00101 * (Z02602 + Z02603 / 100) / 100) / Z02601, CU_QZ_CONSUL_TECNICA_MIN) / 664))
				: 0;

		double Z02701 = getDoubleValue("Z02701");
		double Z02702 = getDoubleValue("Z02702");
		double Z02703 = getDoubleValue("Z02703");

		double W_QZ27_W = (G00101 > 0 && Z02701 > 0)
				? (Z02701 * (MAX((G00101 * (Z02702 + Z02703 / 100) / 100) / Z02701, CU_QZ_CONTENZIOSO_MIN) / 598))
				: 0;

		double Z02801 = getDoubleValue("Z02801");
		double Z02802 = getDoubleValue("Z02802");
		double Z02803 = getDoubleValue("Z02803");

		double W_QZ28_W = (G00101 > 0 && Z02801 > 0)
				? (Z02801 * (MAX((G00101 * (Z02802 + Z02803 / 100) / 100) / Z02801, CU_QZ_CONSUL_SI_MIN) / 1245))
				: 0;

		double Z02901 = getDoubleValue("Z02901");
		double Z02902 = getDoubleValue("Z02902");
		double Z02903 = getDoubleValue("Z02903");

		double W_QZ29_W = (G00101 > 0 && Z02901 > 0)
				? (Z02901 * (MAX((G00101 * (Z02902 + Z02903 / 100) / 100) / Z02901, CU_QZ_CONSUL_PROC_PROD_MIN) / 1766))
				: 0;

		double Z03001 = getDoubleValue("Z03001");
		double Z03002 = getDoubleValue("Z03002");
		double Z03003 = getDoubleValue("Z03003");

		double W_QZ30_W = (G00101 > 0 && Z03001 > 0)
				? (Z03001 * (MAX((G00101 * (Z03002 + Z03003 / 100) / 100) / Z03001, CU_QZ_CONSUL_QUAL_MIN) / 1070))
				: 0;

		double Z03101 = getDoubleValue("Z03101");
		double Z03102 = getDoubleValue("Z03102");
		double Z03103 = getDoubleValue("Z03103");

		double W_QZ31_W = (G00101 > 0 && Z03101 > 0)
				? (Z03101 * (MAX((G00101 * (Z03102 + Z03103 / 100) / 100) / Z03101, CU_QZ_CONSUL_DIVERSE_MIN) / 914))
				: 0;

		double Z03201 = getDoubleValue("Z03201");
		double Z03202 = getDoubleValue("Z03202");
		double Z03203 = getDoubleValue("Z03203");

		double W_QZ32_W = (G00101 > 0 && Z03201 > 0)
				? (Z03201 * (MAX((G00101 * (Z03202 + Z03203 / 100) / 100) / Z03201, CU_QZ_PARTECIPAZ_MIN) / 1200))
				: 0;
		
		// The probability terms go first, grouped by P1 to P9. The W_QZ terms follow in row order,
		// with each _PZ placed straight after its row.
		variabiliReg.add(P1_CONS_ALTRO_EURO);
		variabiliReg.add(P1_SPS_DIP_COCO_TERZI_EURO);
		variabiliReg.add(P1_TEFINOA10);
		variabiliReg.add(P1_TEMPO);
		variabiliReg.add(P2_CONS_ALTRO_EURO);
		variabiliReg.add(P2_SPS_DIP_COCO_TERZI_EURO);
		variabiliReg.add(P2_TEFINOA10);
		variabiliReg.add(P2_TEMPO);
		variabiliReg.add(P2_TEMPO25);
		variabiliReg.add(P3_TEFINOA10);
		variabiliReg.add(P3_TEMPO);
		variabiliReg.add(P3_TEMPO_SC2);
		variabiliReg.add(P3_TEMPO_SC26);
		variabiliReg.add(P3_TOTCOSTI_EURO);
		variabiliReg.add(P4_CONS_ALTRO_EURO);
		variabiliReg.add(P4_SPS_DIP_COCO_TERZI_EURO);
		variabiliReg.add(P4_TEFINOA3);
		variabiliReg.add(P4_TEMPO);
		variabiliReg.add(P5_CONS_ALTRO_EURO);
		variabiliReg.add(P5_SPS_DIP_COCO_TERZI_EURO);
		variabiliReg.add(P5_TEFINOA10);
		variabiliReg.add(P5_TEMPO);
		variabiliReg.add(P5_TEMPO25);
		variabiliReg.add(P5_TEMPO_SC2);
		variabiliReg.add(P5_TEMPO_SC4);
		variabiliReg.add(P5_TEMPO_SC6);
		variabiliReg.add(P6_CONS_ALTRO_EURO);
		variabiliReg.add(P6_SPS_DIP_COCO_TERZI_EURO);
		variabiliReg.add(P6_TEFINOA3);
		variabiliReg.add(P6_TEMPO);
		variabiliReg.add(P6_TEMPO25);
		variabiliReg.add(P6_TEMPO_SC06);
		variabiliReg.add(P7_TEFINOA7);
		variabiliReg.add(P7_TEMPO);
		variabiliReg.add(P7_TEMPO25);
		variabiliReg.add(P7_TOTCOSTI_EURO);
		variabiliReg.add(P8_CONS_ALTRO_EURO);
		variabiliReg.add(P8_SPS_DIP_COCO_TERZI_EURO);
		variabiliReg.add(P8_TEFINOA7);
		variabiliReg.add(P8_TEMPO);
		variabiliReg.add(P9_CONS_ALTRO_EURO);
		variabiliReg.add(P9_SPS_DIP_COCO_TERZI_EURO);
		variabiliReg.add(P9_TEMPO);
		// The per-activity terms do not depend on the group probabilities. They enter the vector
		// only through their position after the 43 probability-weighted values.
		variabiliReg.add(W_QZ01_W);
		variabiliReg.add(W_QZ02_W);
		variabiliReg.add(W_QZ02_W_PZ);
		variabiliReg.add(W_QZ03_W);
		variabiliReg.add(W_QZ04_W);
		variabiliReg.add(W_QZ04_W_PZ);
		variabiliReg.add(W_QZ05_W);
		variabiliReg.add(W_QZ05_W_PZ);
		variabiliReg.add(W_QZ06_W);
		variabiliReg.add(W_QZ06_W_PZ);
		variabiliReg.add(W_QZ07_W);
		variabiliReg.add(W_QZ08_W);
		variabiliReg.add(W_QZ08_W_PZ);
		variabiliReg.add(W_QZ09_W);
		variabiliReg.add(W_QZ09_W_PZ);
		variabiliReg.add(W_QZ10_W);
		variabiliReg.add(W_QZ11_W);
		variabiliReg.add(W_QZ12_W);
		variabiliReg.add(W_QZ13_W);
		variabiliReg.add(W_QZ14_W);
		variabiliReg.add(W_QZ14_W_PZ);
		variabiliReg.add(W_QZ15_W);
		variabiliReg.add(W_QZ15_W_PZ);
		variabiliReg.add(W_QZ16_W);
		variabiliReg.add(W_QZ17_W);
		variabiliReg.add(W_QZ18_W);
		variabiliReg.add(W_QZ19_W);
		variabiliReg.add(W_QZ20_W);
		variabiliReg.add(W_QZ21_W);
		variabiliReg.add(W_QZ21_W_PZ);
		variabiliReg.add(W_QZ22_W);
		variabiliReg.add(W_QZ23_W);
		variabiliReg.add(W_QZ24_W);
		variabiliReg.add(W_QZ25_W);
		variabiliReg.add(W_QZ26_W);
		variabiliReg.add(W_QZ27_W);
		variabiliReg.add(W_QZ28_W);
		variabiliReg.add(W_QZ29_W);
		variabiliReg.add(W_QZ30_W);
		variabiliReg.add(W_QZ31_W);
		variabiliReg.add(W_QZ32_W);

		return variabiliReg;

	}

	/**
	 * Calcola, tramite l'analisi discriminante, le probabilità di appartenenza
	 * ai gruppi omogenei.
	 */
	private Vector<Double> getProbabilitaCluster() throws Exception {
		// Copies the list returned by ProbabilitaAppartenenzaCluster into a new Vector. The
		// callers read its entries by index, as P1 to P9.
		return new Vector<Double>(new ProbabilitaAppartenenzaCluster().calcolaProbabilitaAppartenenzaCluster(this));
	}

	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		// There are nine descriptions, the same count as the probabilities getRegressione reads at
		// indices 0 to 8.
		String[] nomiGruppiOmogenei = { "Studi specializzati nel settore dell'ingegneria dell'informazione",
				"Studi di ingegneria che presentano una significativa incidenza dei compensi corrisposti a terzi per prestazioni direttamente afferenti l'attivit\u00e0 professionale sul totale delle spese sostenute per l'esercizio della professione",
				"Contribuenti specializzati nel settore dell'ingegneria civile e ambientale che operano prevalentemente per il committente principale",
				"Contribuenti che esercitano la professione in forma collettiva",
				"Contribuenti specializzati nel settore dell'ingegneria industriale che operano prevalentemente per il committente principale",
				"Contribuenti specializzati nel settore dell'ingegneria civile e ambientale",
				"Contribuenti specializzati nel settore dell'ingegneria dell'informazione che operano prevalentemente per il committente principale",
				"Contribuenti specializzati nel settore dell'ingegneria industriale",
				"Studi di ingegneria che si avvalgono di dipendenti/collaboratori coordinati e continuativi" };
		return nomiGruppiOmogenei;
	}

	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		// Discriminant analysis uses the Fisher-function implementation, built on this
		// calculation.
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		// The regression matrices are loaded by CaricatoreMatriciRegrDirettoUnica, built on this
		// calculation.
		return new CaricatoreMatriciRegrDirettoUnica(this);
	}

	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		// The ventiles are loaded by CaricatoreVentiliDirettoConCrisi, built on this calculation.
		return new CaricatoreVentiliDirettoConCrisi(this);
	}

	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		// This getter and the next three return null. They sit alongside getTipologiaScorporo,
		// which returns SCORPORO_ASSENTE.
		return null;
	}

	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() {
		return null;
	}

	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		return null;
	}

	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		return null;
	}

	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		// Declares that this study applies no scorporo type.
		return TipologiaScorporo.SCORPORO_ASSENTE;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// No regression-variable progressives are listed for scorporo, which is consistent with
		// SCORPORO_ASSENTE.
		return null;
	}

	@Override
	public String getCodiceOldCampoOreSettimanali() {
		// Gives the IStudioConOreSettimane contract the field code D06701. getAD and
		// getRegressione also read this code directly through getDoubleValue.
		return "D06701";
	}

	@Override
	public String getCodiceOldCampoSettimaneNellAnno() {
		// Gives the IStudioConOreSettimane contract the field code D06801, which is read the same
		// way alongside D06701.
		return "D06801";
	}
}
