/*
 * Computes the inputs of one scoring study for a single position, the hashtable of declaration
 * field values that the base Calcolo keeps. getAD builds the 8 discriminant variables from
 * activity-area, staffing and cost fields, and getRegressione builds the 30 regression variables
 * from per-activity fee shares, cost totals and worked time. Both return plain Vectors of doubles
 * with no names attached, so a value is identified only by its position in the vector. The
 * getModulo methods pair these vectors with a Fisher discriminant calculator, a per-cluster
 * regression matrix loader and a ventili loader. Every scorporo hook is switched off.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import zallavo.IDTE.studi2016.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2016.motore.calcolo.minimi.provinciali.MinimiProvinciali;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabiliprof.CalcoliQuadroG;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA05;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Besides the calculation hooks of Calcolo, it implements IStudioConOreSettimane by naming D04901
 * and D05001 as the weekly-hours and weeks-in-year fields. getRegressione reads the same two
 * fields to compute TEMPO.
 */
public class CalcoloWK17U extends Calcolo implements IStudioConOreSettimane {

	/**
	 * The hashtable becomes the inherited posizione. getDoubleValue reads from it, and the helper
	 * objects built below (NumeroAddettiA05, CalcoliQuadroG) receive it.
	 */
	public CalcoloWK17U(Hashtable posizione) throws Exception{
		super(posizione);
	}
	
	@Override
	public Vector<Double> getAD() throws Exception {
		
		Vector<Double> variabiliAD = new Vector<Double>();

		double A00301 = getDoubleValue("A00301");
		double D02101 = getDoubleValue("D02101");
		double D02301 = getDoubleValue("D02301");
		double D02401 = getDoubleValue("D02401");
		double D02601 = getDoubleValue("D02601");
		double D02701 = getDoubleValue("D02701");
		double D02801 = getDoubleValue("D02801");
		double D03001 = getDoubleValue("D03001");
		double D04401 = getDoubleValue("D04401");
		double D05601 = getDoubleValue("D05601");
		double G00701 = getDoubleValue("G00701");
		
		double MODORG_ASS_PROF_SN = 0; //"Studio professionale associato":1 per soggetti OPZ e falso per FISC
		// The fiscal-code override runs after the D05601 test so that it always wins. For example,
		// D05601 = 2 with isCodFisc() true still gives 0.
		if(D05601 > 0){MODORG_ASS_PROF_SN = 1;}
		if(this.isCodFisc()){MODORG_ASS_PROF_SN = 0;}
		variabiliAD.add(MODORG_ASS_PROF_SN);
		
		// Each area variable is just the sum of its declaration fields. A position that fills none
		// of them gets 0 for that area.
		double AREA_MECCANICA = D02301 + D02401;
		variabiliAD.add(AREA_MECCANICA);
		
		double AREA_TERMOTECNICA = D04401;
		variabiliAD.add(AREA_TERMOTECNICA);
		
		double AREA_EDILE = D02801;
		variabiliAD.add(AREA_EDILE);
		
		double AREA_ELETTRONICA_INFORMATICA = D02601 + D02701 + D03001;
		variabiliAD.add(AREA_ELETTRONICA_INFORMATICA);
		
		// DIPCOCO adds A00301, scaled by whatever getPonderazioneMesi returns, to the head count
		// from NumeroAddettiA05. For example, A05 = 1, A00301 = 2 and a weighting of 0.5 give 2.
		NumeroAddettiA05 numAddA05 = new NumeroAddettiA05(posizione);
		double A05 = numAddA05.getNumAddetti();
		double DIPCOCO = A05 + A00301*getPonderazioneMesi();  
		variabiliAD.add(DIPCOCO);
		
		// INC_COMP_TERZI: Percento di compensi a terzi sul totale dei costi
		double INC_COMP_TERZI = 0;
		
		// CalcoliQuadroG supplies the two cost totals whose sum is the denominator of the
		// percentage below.
		CalcoliQuadroG calcoliG = new CalcoliQuadroG(posizione);

		double SPS_DIP_COCO_TERZ_EURO = calcoliG.getSPS_DIP_COCO_TERZ_EURO();
		double CONS_ALTRO_SPS_EURO = calcoliG.getCONS_ALTRO_SPS_EURO();
		
		// The guard leaves INC_COMP_TERZI at 0 when the total is zero or negative, which avoids a
		// division by zero. For example, G00701 = 3000 with totals 10000 + 5000 gives 3000 * 100 /
		// 15000 = 20.
		if((SPS_DIP_COCO_TERZ_EURO + CONS_ALTRO_SPS_EURO) > 0)
			INC_COMP_TERZI = G00701*100/(SPS_DIP_COCO_TERZ_EURO + CONS_ALTRO_SPS_EURO);
		variabiliAD.add(INC_COMP_TERZI);
		
		// MUTUAUTDIP_DIP is D02101 copied as is.
		double MUTUAUTDIP_DIP = D02101;
		variabiliAD.add(MUTUAUTDIP_DIP);
		
		return variabiliAD;
	}

	@Override
	public Vector<Double> getRegressione() throws Exception {
		Vector<Double> variabiliReg = new Vector<Double>();

		double Z02402 = getDoubleValue("Z02402");
		double Z02403 = getDoubleValue("Z02403");
		double Z02502 = getDoubleValue("Z02502");
		double Z02503 = getDoubleValue("Z02503");
		double A00501 = getDoubleValue("A00501");
		double D04901 = getDoubleValue("D04901");
		double D05001 = getDoubleValue("D05001");
		
		// Each pair stores a whole part and hundredths, so Z02402 + Z02403/100 is one percentage.
		// The sum of the two percentages is turned into a fraction. For example, 30 and 50 plus 20
		// and 0 give (30.5 + 20) / 100 = 0.505.
		double PESO = (Z02402 + Z02403/100 + Z02502 + Z02503/100)/100;

		CalcoliQuadroG calcoliG = new CalcoliQuadroG(posizione);
		
		double SPS_DIP_COCO_TERZ_EURO = calcoliG.getSPS_DIP_COCO_TERZ_EURO();
		double CONS_ALTRO_SPS_EURO = calcoliG.getCONS_ALTRO_SPS_EURO();
		
		// TOTCOSTI_EURO is the same cost sum that getAD uses as its denominator, here kept as a
		// regression input.
		double TOTCOSTI_EURO = SPS_DIP_COCO_TERZ_EURO + CONS_ALTRO_SPS_EURO;
		
		double POND = getPonderazioneMesi();
		
		// TEMPO: ore lavorate, corrette per ore settimanali (max 50) e settimane nell'anno (max 48)
		double TEMPO;
		// The hours are capped at 50 and the weeks at 48 times POND; because 2400 = 50 * 48, TEMPO
		// equals capped hours times capped weeks. For example, with fiscal code, D04901 = 40,
		// D05001 = 44 and POND = 1: 40/50 * 44/48 * 2400 = 1760.
		if(this.isCodFisc()){
			double FAT_CORR = MIN(50,D04901) / 50.0 * (MIN(48.0 * POND,D05001) / 48.0);
			TEMPO = FAT_CORR * 2400;
		} else {
			// Here the totals are first divided by A00501 so the caps apply per unit, and the
			// result is multiplied back by A00501. For example, A00501 = 2, D04901 = 90, D05001 =
			// 96 and POND = 1: min(50, 45)/50 = 0.9, min(48, 48)/48 = 1, so TEMPO = 0.9 * 2400 * 2
			// = 4320.
			double FAT_CORR = MIN(50,D04901/A00501) / 50.0 * (MIN(48.0 * POND,D05001/A00501) / 48.0);
			TEMPO = FAT_CORR * 2400 * A00501;
		}
		
		// variabili ridotte
		double P_CONS_ALTRO_EURO = PESO * CONS_ALTRO_SPS_EURO;
		// These four inputs are the raw totals multiplied by PESO, so a PESO of 0 makes all four
		// 0.
		double P_SPS_DIP_COCO_TERZI_EURO = SPS_DIP_COCO_TERZ_EURO * PESO;
		double P_TEMPO = TEMPO * PESO;
		double P_TOTCOSTI_EURO = TOTCOSTI_EURO * PESO;

		// The provincial minimum table is read from the named resource and keyed on field B00101.
		// Every QZ_.._PR key fetched below must be present, because unboxing a missing entry's
		// null into a double throws NullPointerException.
		MinimiProvinciali minimiProvinciali = new MinimiProvinciali();
		Map<String, Double> mappaMinimiProvinciali = minimiProvinciali.getMinimiProvinciali(this,
				"WK17U_MINIMI_PROV_V1.txt", "B00101",new String[] {"B00101"}, true, true);
		double CU_ALTRO_RILIEVO_MIN = mappaMinimiProvinciali.get("QZ_ALTRO_RILIEVO_PR");
		double CU_ATT_CONSULENZA_MIN = mappaMinimiProvinciali.get("QZ_ATT_CONSULENZA_PR");
		double CU_CERT_ACUST_MIN = mappaMinimiProvinciali.get("QZ_CERT_ACUST_PR");
		double CU_CERT_ENERG_MIN = mappaMinimiProvinciali.get("QZ_CERT_ENERG_PR");
		double CU_COLLAUDO_TZ_MIN = mappaMinimiProvinciali.get("QZ_COLLAUDO_TZ_PR");
		double CU_CONSUL_TECNICA_MIN = mappaMinimiProvinciali.get("QZ_CONSUL_TECNICA_PR");
		double CU_CONTENZIOSO_MIN = mappaMinimiProvinciali.get("QZ_CONTENZIOSO_PR");
		double CU_DIREZ_PRIV_F154_MIN = mappaMinimiProvinciali.get("QZ_DIREZ_PRIV_F154_PR");
		double CU_DIREZ_PRIV_F25_MIN = mappaMinimiProvinciali.get("QZ_DIREZ_PRIV_F25_PR");
		double CU_DIREZ_PRIV_O154_MIN = mappaMinimiProvinciali.get("QZ_DIREZ_PRIV_O154_PR");
		double CU_DIREZ_PUBBL_OPERA_MIN = mappaMinimiProvinciali.get("QZ_DIREZ_PUBBL_OPERA_PR");
		double CU_ESEC_PRIV_F154_MIN = mappaMinimiProvinciali.get("QZ_ESEC_PRIV_F154_PR");
		double CU_ESEC_PRIV_F25_MIN = mappaMinimiProvinciali.get("QZ_ESEC_PRIV_F25_PR");
		double CU_ESEC_PRIV_O154_MIN = mappaMinimiProvinciali.get("QZ_ESEC_PRIV_O154_PR");
		double CU_GEST_SICUREZZA_MIN = mappaMinimiProvinciali.get("QZ_GEST_SICUREZZA_PR");
		double CU_MISURA_MIN = mappaMinimiProvinciali.get("QZ_MISURA_PR");
		double CU_PERIZIA_ESTIM_MIN = mappaMinimiProvinciali.get("QZ_PERIZIA_ESTIM_PR");
		double CU_PERIZIA_PART_MIN = mappaMinimiProvinciali.get("QZ_PERIZIA_PART_PR");
		double CU_PREL_PRIV_F154_MIN = mappaMinimiProvinciali.get("QZ_PREL_PRIV_F154_PR");
		double CU_PREL_PRIV_F25_MIN = mappaMinimiProvinciali.get("QZ_PREL_PRIV_F25_PR");
		double CU_PREL_PRIV_O154_MIN = mappaMinimiProvinciali.get("QZ_PREL_PRIV_O154_PR");
		double CU_PROG_PUBBL_OPERA_MIN = mappaMinimiProvinciali.get("QZ_PROG_PUBBL_OPERA_PR");
		
double G00101 = getDoubleValue("G00101");
double Z00201 = getDoubleValue("Z00201");
double Z00203 = getDoubleValue("Z00203");
double Z00202 = getDoubleValue("Z00202");

// All QZ terms follow this pattern. The Z..01 field is a count n, and Z..02 + Z..03/100 is a
// percentage of G00101. The per-unit share is floored at the provincial minimum, divided by 231,
// and multiplied by n. For example, n = 4, G00101 = 20000 and 25% give 5000 / 4 = 1250. With a
// minimum of 800 the term is 1250/231 * 4 ≈ 21.65; with a minimum of 1500 it is 1500/231 * 4 ≈
// 25.97. A non-positive n or G00101 gives 0.
double QZ_DIREZ_PUBBL_OPERA = ((Z00201 > 0  && G00101 > 0) ? 
		Z00201 * 
		(MAX((G00101 * (Z00202 + Z00203/100.0)/100 )/Z00201 , CU_DIREZ_PUBBL_OPERA_MIN) / 231)
		: 0) ;	

double Z00301 = getDoubleValue("Z00301");
double Z00302 = getDoubleValue("Z00302");
double Z00303 = getDoubleValue("Z00303");

// Same pattern for the Z003 block. Each block pairs its own three fields with its own CU_.._MIN,
// so adding an activity means copying all three parts.
double QZ_PREL_PRIV_F25 = ((Z00301 > 0  && G00101 > 0) ? 
		Z00301 * 
		(MAX((G00101 * (Z00302 + Z00303/100.0)/100 )/Z00301 , CU_PREL_PRIV_F25_MIN) / 231)
		: 0) ;

double Z00401 = getDoubleValue("Z00401");
double Z00402 = getDoubleValue("Z00402");
double Z00403 = getDoubleValue("Z00403");


double QZ_PREL_PRIV_F154 = ((Z00401 > 0  && G00101 > 0) ? 
		Z00401 * 
		(MAX((G00101 * (Z00402 + Z00403/100.0)/100 )/Z00401 , CU_PREL_PRIV_F154_MIN) / 231)
		: 0) ;

double Z00501 = getDoubleValue("Z00501");
double Z00502 = getDoubleValue("Z00502");
double Z00503 = getDoubleValue("Z00503");

double QZ_PREL_PRIV_O154 = ((Z00501 > 0  && G00101 > 0) ? 
		Z00501 * 
		(MAX((G00101 * (Z00502 + Z00503/100.0)/100 )/Z00501 , CU_PREL_PRIV_O154_MIN) / 231)
		: 0) ;
	
double Z00601 = getDoubleValue("Z00601");
double Z00602 = getDoubleValue("Z00602");
double Z00603 = getDoubleValue("Z00603");

double QZ_ESEC_PRIV_F25 = ((Z00601 > 0  && G00101 > 0) ? 
		Z00601 * 
		(MAX((G00101 * (Z00602 + Z00603/100.0)/100 )/Z00601 , CU_ESEC_PRIV_F25_MIN) / 231)
		: 0) ;

double Z00701 = getDoubleValue("Z00701");
double Z00702 = getDoubleValue("Z00702");
double Z00703 = getDoubleValue("Z00703");

double QZ_ESEC_PRIV_F154 = ((Z00701 > 0  && G00101 > 0) ? 
		Z00701 * 
		(MAX((G00101 * (Z00702 + Z00703/100.0)/100 )/Z00701 , CU_ESEC_PRIV_F154_MIN) / 231)
		: 0) ;

double Z00801 = getDoubleValue("Z00801");
double Z00802 = getDoubleValue("Z00802");
double Z00803 = getDoubleValue("Z00803");

double QZ_ESEC_PRIV_O154 = ((Z00801 > 0  && G00101 > 0) ? 
		Z00801 * 
		(MAX((G00101 * (Z00802 + Z00803/100.0)/100 )/Z00801 , CU_ESEC_PRIV_O154_MIN) / 231)
		: 0) ;

double Z00901 = getDoubleValue("Z00901");
double Z00902 = getDoubleValue("Z00902");
double Z00903 = getDoubleValue("Z00903");

double QZ_DIREZ_PRIV_F25 = ((Z00901 > 0  && G00101 > 0) ? 
		Z00901 * 
		(MAX((G00101 * (Z00902 + Z00903/100.0)/100 )/Z00901 , CU_DIREZ_PRIV_F25_MIN) / 231)
		: 0) ;

double Z01001 = getDoubleValue("Z01001");
double Z01002 = getDoubleValue("Z01002");
double Z01003 = getDoubleValue("Z01003");

double QZ_DIREZ_PRIV_F154 = ((Z01001 > 0  && G00101 > 0) ? 
		Z01001 * 
		(MAX((G00101 * (Z01002 + Z01003/100.0)/100 )/Z01001 , CU_DIREZ_PRIV_F154_MIN) / 231)
		: 0) ;

double Z01101 = getDoubleValue("Z01101");
double Z01102 = getDoubleValue("Z01102");
double Z01103 = getDoubleValue("Z01103");

double QZ_DIREZ_PRIV_O154 = ((Z01101 > 0  && G00101 > 0) ? 
		Z01101 * 
		(MAX((G00101 * (Z01102 + Z01103/100.0)/100 )/Z01101 , CU_DIREZ_PRIV_O154_MIN) / 231)
		: 0) ;

double Z01201 = getDoubleValue("Z01201");
double Z01202 = getDoubleValue("Z01202");
double Z01203 = getDoubleValue("Z01203");

// The block numbers skip Z014, so there are 22 QZ terms in all, from Z001 to Z023 without Z014.
double QZ_MISURA = ((Z01201 > 0  && G00101 > 0) ? 
		Z01201 * 
		(MAX((G00101 * (Z01202 + Z01203/100.0)/100 )/Z01201 , CU_MISURA_MIN) / 231)
		: 0) ;

double Z01301 = getDoubleValue("Z01301");
double Z01302 = getDoubleValue("Z01302");
double Z01303 = getDoubleValue("Z01303");

double QZ_COLLAUDO_TZ = ((Z01301 > 0  && G00101 > 0) ? 
		Z01301 * 
		(MAX((G00101 * (Z01302 + Z01303/100.0)/100 )/Z01301 , CU_COLLAUDO_TZ_MIN) / 231)
		: 0) ;

double Z01501 = getDoubleValue("Z01501");
double Z01502 = getDoubleValue("Z01502");
double Z01503 = getDoubleValue("Z01503");

double QZ_PERIZIA_ESTIM = ((Z01501 > 0  && G00101 > 0) ? 
		Z01501 * 
		(MAX((G00101 * (Z01502 + Z01503/100.0)/100 )/Z01501 , CU_PERIZIA_ESTIM_MIN) / 231)
		: 0) ;

double Z01601 = getDoubleValue("Z01601");
double Z01602 = getDoubleValue("Z01602");
double Z01603 = getDoubleValue("Z01603");

double QZ_PERIZIA_PART = ((Z01601 > 0  && G00101 > 0) ? 
		Z01601 * 
		(MAX((G00101 * (Z01602 + Z01603/100.0)/100 )/Z01601 , CU_PERIZIA_PART_MIN) / 231)
		: 0) ;

double Z01701 = getDoubleValue("Z01701");
double Z01702 = getDoubleValue("Z01702");
double Z01703 = getDoubleValue("Z01703");

double QZ_GEST_SICUREZZA = ((Z01701 > 0  && G00101 > 0) ? 
		Z01701 * 
		(MAX((G00101 * (Z01702 + Z01703/100.0)/100 )/Z01701 , CU_GEST_SICUREZZA_MIN) / 231)
		: 0) ;

double Z01801 = getDoubleValue("Z01801");
double Z01802 = getDoubleValue("Z01802");
double Z01803 = getDoubleValue("Z01803");

double QZ_ALTRO_RILIEVO = ((Z01801 > 0  && G00101 > 0) ? 
		Z01801 * 
		(MAX((G00101 * (Z01802 + Z01803/100.0)/100 )/Z01801 , CU_ALTRO_RILIEVO_MIN) / 231)
		: 0) ;

double Z01901 = getDoubleValue("Z01901");
double Z01902 = getDoubleValue("Z01902");
double Z01903 = getDoubleValue("Z01903");

double QZ_CONSUL_TECNICA = ((Z01901 > 0  && G00101 > 0) ? 
		Z01901 * 
		(MAX((G00101 * (Z01902 + Z01903/100.0)/100 )/Z01901 , CU_CONSUL_TECNICA_MIN) / 231)
		: 0) ;

double Z02001 = getDoubleValue("Z02001");
double Z02002 = getDoubleValue("Z02002");
double Z02003 = getDoubleValue("Z02003");

double QZ_CONTENZIOSO = ((Z02001 > 0  && G00101 > 0) ? 
		Z02001 * 
		(MAX((G00101 * (Z02002 + Z02003/100.0)/100 )/Z02001 , CU_CONTENZIOSO_MIN) / 231)
		: 0) ;

double Z02101 = getDoubleValue("Z02101");
double Z02102 = getDoubleValue("Z02102");
double Z02103 = getDoubleValue("Z02103");

double QZ_ATT_CONSULENZA = ((Z02101 > 0  && G00101 > 0) ? 
		Z02101 * 
		(MAX((G00101 * (Z02102 + Z02103/100.0)/100 )/Z02101 , CU_ATT_CONSULENZA_MIN) / 231)
		: 0) ;

double Z02201 = getDoubleValue("Z02201");
double Z02202 = getDoubleValue("Z02202");
double Z02203 = getDoubleValue("Z02203");

double QZ_CERT_ENERG = ((Z02201 > 0  && G00101 > 0) ? 
		Z02201 * 
		(MAX((G00101 * (Z02202 + Z02203/100.0)/100 )/Z02201 , CU_CERT_ENERG_MIN) / 231)
		: 0) ;

double Z02301 = getDoubleValue("Z02301");
double Z02302 = getDoubleValue("Z02302");
double Z02303 = getDoubleValue("Z02303");

double QZ_CERT_ACUST = ((Z02301 > 0  && G00101 > 0) ? 
		Z02301 * 
		(MAX((G00101 * (Z02302 + Z02303/100.0)/100 )/Z02301 , CU_CERT_ACUST_MIN) / 231)
		: 0) ;	

// The Z001 fields are read last among the blocks but are reused further down by QZ01_W, which
// divides the same share by a different constant.
double Z00101 = getDoubleValue("Z00101");
double Z00102 = getDoubleValue("Z00102");
double Z00103 = getDoubleValue("Z00103");

double QZ_PROG_PUBBL_OPERA = ((Z00101 > 0  && G00101 > 0) ? 
		Z00101 * 
		(MAX((G00101 * (Z00102 + Z00103/100.0)/100 )/Z00101 , CU_PROG_PUBBL_OPERA_MIN) / 231)
		: 0) ;


// The twelve ALTRO sums differ only in which QZ terms they include. ALTRO_2 is the one that adds
// all 22, and each of the other eleven leaves some out, so a change to one sum does not affect the
// others.
double ALTRO_1 = QZ_DIREZ_PUBBL_OPERA + QZ_PREL_PRIV_F154 + 
QZ_PREL_PRIV_O154 + QZ_ESEC_PRIV_F154 +
QZ_DIREZ_PRIV_F154 + QZ_DIREZ_PRIV_O154 + QZ_MISURA +
QZ_PERIZIA_ESTIM + QZ_PERIZIA_PART + QZ_GEST_SICUREZZA + QZ_CONTENZIOSO +
QZ_ATT_CONSULENZA + QZ_CERT_ENERG + QZ_CERT_ACUST;

double ALTRO_10 = QZ_DIREZ_PUBBL_OPERA + QZ_PREL_PRIV_F154 + QZ_PREL_PRIV_O154 +
QZ_ESEC_PRIV_O154 + QZ_DIREZ_PRIV_F25 + QZ_DIREZ_PRIV_F154 + QZ_DIREZ_PRIV_O154 + QZ_MISURA +
QZ_COLLAUDO_TZ + QZ_PERIZIA_ESTIM + QZ_PERIZIA_PART + QZ_GEST_SICUREZZA + QZ_ALTRO_RILIEVO + QZ_CONTENZIOSO +
QZ_CERT_ENERG + QZ_CERT_ACUST;

double ALTRO_11 = QZ_PROG_PUBBL_OPERA + QZ_DIREZ_PUBBL_OPERA + QZ_PREL_PRIV_F154 + QZ_PREL_PRIV_O154 +
QZ_ESEC_PRIV_F154 + QZ_ESEC_PRIV_O154 +
QZ_DIREZ_PRIV_F154 + QZ_DIREZ_PRIV_O154 + QZ_MISURA +
QZ_COLLAUDO_TZ + QZ_PERIZIA_PART + QZ_CONTENZIOSO +
QZ_CERT_ENERG + QZ_CERT_ACUST;

double ALTRO_12 = QZ_PROG_PUBBL_OPERA + QZ_DIREZ_PUBBL_OPERA + QZ_PREL_PRIV_F25 + QZ_PREL_PRIV_F154 + QZ_PREL_PRIV_O154 + 
QZ_ESEC_PRIV_F25 + QZ_ESEC_PRIV_F154 + QZ_ESEC_PRIV_O154 + 
QZ_DIREZ_PRIV_F25 + QZ_DIREZ_PRIV_F154 + QZ_DIREZ_PRIV_O154 + QZ_MISURA +
QZ_COLLAUDO_TZ + QZ_PERIZIA_ESTIM + QZ_PERIZIA_PART + QZ_ALTRO_RILIEVO + QZ_CONTENZIOSO +
QZ_CERT_ENERG + QZ_CERT_ACUST;

double ALTRO_2 = QZ_PROG_PUBBL_OPERA + QZ_DIREZ_PUBBL_OPERA + QZ_PREL_PRIV_F25 + QZ_PREL_PRIV_F154 + QZ_PREL_PRIV_O154 +
QZ_ESEC_PRIV_F25 + QZ_ESEC_PRIV_F154 + QZ_ESEC_PRIV_O154 +
QZ_DIREZ_PRIV_F25 + QZ_DIREZ_PRIV_F154 + QZ_DIREZ_PRIV_O154 + QZ_MISURA +
QZ_COLLAUDO_TZ + QZ_PERIZIA_ESTIM + QZ_PERIZIA_PART + QZ_GEST_SICUREZZA +
QZ_ALTRO_RILIEVO + QZ_CONSUL_TECNICA +
QZ_CONTENZIOSO +
QZ_ATT_CONSULENZA + QZ_CERT_ENERG + QZ_CERT_ACUST;

double ALTRO_3 =  QZ_DIREZ_PUBBL_OPERA +
QZ_PREL_PRIV_O154 +
QZ_ESEC_PRIV_O154 + 
QZ_DIREZ_PRIV_F154 + QZ_DIREZ_PRIV_O154 + QZ_MISURA +
QZ_COLLAUDO_TZ + QZ_PERIZIA_ESTIM + QZ_PERIZIA_PART + QZ_GEST_SICUREZZA +
QZ_ALTRO_RILIEVO + QZ_CONTENZIOSO +
QZ_CERT_ENERG + QZ_CERT_ACUST;

double ALTRO_4 = QZ_PROG_PUBBL_OPERA + QZ_DIREZ_PUBBL_OPERA + QZ_PREL_PRIV_F154 + QZ_PREL_PRIV_O154 +
QZ_ESEC_PRIV_O154 +
QZ_DIREZ_PRIV_F25 +
QZ_DIREZ_PRIV_F154 + QZ_DIREZ_PRIV_O154 + QZ_MISURA +
QZ_COLLAUDO_TZ + QZ_PERIZIA_ESTIM + QZ_PERIZIA_PART + QZ_GEST_SICUREZZA +
QZ_ALTRO_RILIEVO + QZ_CONSUL_TECNICA +
QZ_CONTENZIOSO +
QZ_ATT_CONSULENZA + QZ_CERT_ENERG + QZ_CERT_ACUST;

double ALTRO_5 = QZ_DIREZ_PUBBL_OPERA + QZ_PREL_PRIV_F154 + 
QZ_PREL_PRIV_O154 + QZ_ESEC_PRIV_F154 +
QZ_ESEC_PRIV_O154 + 
QZ_DIREZ_PRIV_F25 +
QZ_DIREZ_PRIV_F154 + QZ_DIREZ_PRIV_O154 + QZ_MISURA +
QZ_COLLAUDO_TZ + QZ_PERIZIA_ESTIM + QZ_PERIZIA_PART + QZ_GEST_SICUREZZA +
QZ_ALTRO_RILIEVO + QZ_CONSUL_TECNICA +
QZ_CONTENZIOSO
+ QZ_ATT_CONSULENZA + QZ_CERT_ENERG + QZ_CERT_ACUST ;

double ALTRO_6 = QZ_PROG_PUBBL_OPERA + QZ_DIREZ_PUBBL_OPERA + QZ_PREL_PRIV_F154 + QZ_PREL_PRIV_O154 + 
QZ_ESEC_PRIV_F25 + QZ_ESEC_PRIV_F154 + QZ_ESEC_PRIV_O154 + 
QZ_DIREZ_PRIV_F25 + QZ_DIREZ_PRIV_F154 + QZ_DIREZ_PRIV_O154 + QZ_MISURA +
QZ_COLLAUDO_TZ + QZ_PERIZIA_ESTIM + QZ_PERIZIA_PART + QZ_GEST_SICUREZZA + QZ_ALTRO_RILIEVO +
QZ_CONTENZIOSO +
QZ_ATT_CONSULENZA + QZ_CERT_ENERG + QZ_CERT_ACUST;

double ALTRO_7 = QZ_PROG_PUBBL_OPERA + QZ_DIREZ_PUBBL_OPERA + QZ_PREL_PRIV_F154 +
QZ_PREL_PRIV_O154 + QZ_ESEC_PRIV_F154 + QZ_ESEC_PRIV_O154 +
QZ_DIREZ_PRIV_F25 +
QZ_DIREZ_PRIV_F154 + QZ_DIREZ_PRIV_O154 + QZ_MISURA +
QZ_COLLAUDO_TZ + QZ_PERIZIA_ESTIM + QZ_PERIZIA_PART + QZ_GEST_SICUREZZA +
QZ_CONSUL_TECNICA +
QZ_CONTENZIOSO +
QZ_ATT_CONSULENZA + QZ_CERT_ENERG + QZ_CERT_ACUST;

double ALTRO_8 = QZ_DIREZ_PUBBL_OPERA +
QZ_PREL_PRIV_O154 + QZ_DIREZ_PRIV_F25 +
QZ_DIREZ_PRIV_F154 + QZ_DIREZ_PRIV_O154 + QZ_MISURA +
QZ_COLLAUDO_TZ + QZ_PERIZIA_ESTIM + QZ_PERIZIA_PART + QZ_GEST_SICUREZZA +
QZ_ALTRO_RILIEVO +
QZ_CONTENZIOSO +
QZ_CERT_ENERG + QZ_CERT_ACUST ;

double ALTRO_9 = QZ_PROG_PUBBL_OPERA + QZ_DIREZ_PUBBL_OPERA + QZ_PREL_PRIV_F154 + QZ_PREL_PRIV_O154 +
QZ_ESEC_PRIV_F25 + QZ_ESEC_PRIV_F154 + QZ_ESEC_PRIV_O154 +
QZ_DIREZ_PRIV_F25 + QZ_DIREZ_PRIV_F154 + QZ_DIREZ_PRIV_O154 +
QZ_COLLAUDO_TZ + QZ_PERIZIA_ESTIM + QZ_PERIZIA_PART + QZ_GEST_SICUREZZA + QZ_ALTRO_RILIEVO + 
QZ_CONSUL_TECNICA +
QZ_CONTENZIOSO +
QZ_ATT_CONSULENZA +
QZ_CERT_ENERG + QZ_CERT_ACUST;


// Each QZ.._W repeats the matching QZ computation, using the same count, share and minimum, but
// with its own divisor instead of 231. With the example above (n = 4, per-unit 1250), QZ01_W =
// 1250/916 * 4 ≈ 5.46. Only 14 of the 22 activities get a _W term.
double QZ01_W = ((Z00101 > 0  && G00101 > 0) ? 
		Z00101 * 
		(MAX((G00101 * (Z00102 + Z00103/100.0)/100 )/Z00101 , CU_PROG_PUBBL_OPERA_MIN) / 916)
		: 0) ;

double QZ03_W = ((Z00301 > 0  && G00101 > 0) ? 
		Z00301 * 
		(MAX((G00101 * (Z00302 + Z00303/100.0)/100 )/Z00301 , CU_PREL_PRIV_F25_MIN) / 541)
		: 0) ;

double QZ04_W = ((Z00401 > 0  && G00101 > 0) ? 
		Z00401 * 
		(MAX((G00101 * (Z00402 + Z00403/100.0)/100 )/Z00401 , CU_PREL_PRIV_F154_MIN) / 698)
		: 0) ;

double QZ06_W = ((Z00601 > 0  && G00101 > 0) ? 
		Z00601 * 
		(MAX((G00101 * (Z00602 + Z00603/100.0)/100 )/Z00601 , CU_ESEC_PRIV_F25_MIN) / 614)
		: 0) ;

double QZ07_W = ((Z00701 > 0  && G00101 > 0) ? 
		Z00701 * 
		(MAX((G00101 * (Z00702 + Z00703/100.0)/100 )/Z00701 , CU_ESEC_PRIV_F154_MIN) / 914)
		: 0) ;

double QZ08_W = ((Z00801 > 0  && G00101 > 0) ? 
		Z00801 * 
		(MAX((G00101 * (Z00802 + Z00803/100.0)/100 )/Z00801 , CU_ESEC_PRIV_O154_MIN) / 1191)
		: 0) ;

double QZ09_W = ((Z00901 > 0  && G00101 > 0) ? 
		Z00901 * 
		(MAX((G00101 * (Z00902 + Z00903/100.0)/100 )/Z00901 , CU_DIREZ_PRIV_F25_MIN) / 625)
		: 0) ;

double QZ12_W = ((Z01201 > 0  && G00101 > 0) ? 
		Z01201 * 
		(MAX((G00101 * (Z01202 + Z01203/100.0)/100 )/Z01201 , CU_MISURA_MIN) / 435)
		: 0) ;

double QZ13_W = ((Z01301 > 0  && G00101 > 0) ? 
		Z01301 * 
		(MAX((G00101 * (Z01302 + Z01303/100.0)/100 )/Z01301 , CU_COLLAUDO_TZ_MIN) / 450)
		: 0) ;

double QZ15_W = ((Z01501 > 0  && G00101 > 0) ? 
		Z01501 * 
		(MAX((G00101 * (Z01502 + Z01503/100.0)/100 )/Z01501 , CU_PERIZIA_ESTIM_MIN) / 257)
		: 0) ;

double QZ17_W = ((Z01701 > 0  && G00101 > 0) ? 
		Z01701 * 
		(MAX((G00101 * (Z01702 + Z01703/100.0)/100 )/Z01701 , CU_GEST_SICUREZZA_MIN) / 601)
		: 0) ;

double QZ18_W = ((Z01801 > 0  && G00101 > 0) ? 
		Z01801 * 
		(MAX((G00101 * (Z01802 + Z01803/100.0)/100 )/Z01801 , CU_ALTRO_RILIEVO_MIN) / 505)
		: 0) ;

double QZ19_W = ((Z01901 > 0  && G00101 > 0) ? 
		Z01901 * 
		(MAX((G00101 * (Z01902 + Z01903/100.0)/100 )/Z01901 , CU_CONSUL_TECNICA_MIN) / 477)
		: 0) ;

double QZ21_W = ((Z02101 > 0  && G00101 > 0) ? 
		Z02101 * 
		(MAX((G00101 * (Z02102 + Z02103/100.0)/100 )/Z02101 , CU_ATT_CONSULENZA_MIN) / 419)
		: 0) ;

		// The ALTRO values are appended in the text order of their names (1, 10, 11, 12, 2, ...),
		// not in numeric order. Reordering them would shift every later index.
		variabiliReg.add(ALTRO_1);
		variabiliReg.add(ALTRO_10);
		variabiliReg.add(ALTRO_11);
		variabiliReg.add(ALTRO_12);
		variabiliReg.add(ALTRO_2);
		variabiliReg.add(ALTRO_3);
		variabiliReg.add(ALTRO_4);
		variabiliReg.add(ALTRO_5);
		variabiliReg.add(ALTRO_6);
		variabiliReg.add(ALTRO_7);
		variabiliReg.add(ALTRO_8);
		variabiliReg.add(ALTRO_9);
		// These four follow the ALTRO block and precede the _W terms, at positions 12 to 15.
		variabiliReg.add(P_CONS_ALTRO_EURO);
		variabiliReg.add(P_SPS_DIP_COCO_TERZI_EURO);
		variabiliReg.add(P_TEMPO);
		variabiliReg.add(P_TOTCOSTI_EURO);
		variabiliReg.add(QZ01_W);
		variabiliReg.add(QZ03_W);
		variabiliReg.add(QZ04_W);
		variabiliReg.add(QZ06_W);
		variabiliReg.add(QZ07_W);
		variabiliReg.add(QZ08_W);
		variabiliReg.add(QZ09_W);
		variabiliReg.add(QZ12_W);
		variabiliReg.add(QZ13_W);
		variabiliReg.add(QZ15_W);
		variabiliReg.add(QZ17_W);
		variabiliReg.add(QZ18_W);
		variabiliReg.add(QZ19_W);
		variabiliReg.add(QZ21_W);
		
		return variabiliReg;
	}

	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		return new String[]{
			"Periti industriali che operano nell'area \"elettronica e telecomunicazioni\"",
			"Periti industriali che operano nell'area \"meccanica\"",
			"Periti industriali che operano nell'area termotecnica",
			"Periti industriali che esercitano la professione in forma collettiva",
			"Periti industriali che si avvalgono di dipendenti/collaboratori coordinati e continuativi",
			"Periti industriali che operano nell'area \"meccanica\" e svolgono l'attivit\u00E0 prevalentemente per il committente principale",
			"Periti industriali che operano nell'area termotecnica e svolgono l'attivit\u00E0 prevalentemente per il committente principale",
			"Periti industriali che operano nell'area \"elettronica e telecomunicazioni\" e svolgono l'attivit\u00E0 prevalentemente per il committente principale",
			"Periti industriali che operano nell'area edilizia e svolgono l'attivit\u00E0 prevalentemente per il committente principale",
			"Studi che presentano una significativa incidenza dei compensi corrisposti a terzi per prestazioni direttamente afferenti l attivit\u00E0 professionale sul totale delle spese sostenute per l esercizio della professione",
			"Periti industriali che in prevalenza operano nell'area edilizia",
			"Periti industriali che svolgono l'attivit\u00E0 prevalentemente per il committente principale"
		};
	}

	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		// The Fisher discriminant calculator receives this instance as its source of study data.
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		// The regression matrix loader receives this instance and, as its type name says, loads
		// matrices per cluster.
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		// The ventili loader chosen here is the direct variant with crisis handling, as its class
		// name states.
		return new CaricatoreVentiliDirettoConCrisi(this);
	}


	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		// No module for saving scorporo fields is supplied. The three hooks that follow also
		// return null, which matches SCORPORO_ASSENTE below.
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
		// The scorporo type is set to absent, which is the setting the null module hooks above and
		// below sit with.
		return TipologiaScorporo.SCORPORO_ASSENTE;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// No regression variable indexes are listed for scorporo, consistent with
		// SCORPORO_ASSENTE.
		return null;
	}

	@Override
	public String getCodiceOldCampoOreSettimanali() {
		return "D04901";
	}
	@Override
	public String getCodiceOldCampoSettimaneNellAnno() {
		return "D05001";
	}
}
