/*
 * Computes the inputs of a model with seasonal weighting from the position table held by the
 * CalcoloV2016 base. getAD returns 18 values, mixing fields read directly, sums over local units
 * and a seasonal employee count. getRegressione returns 19 capped or power-transformed cost, stock
 * and VBS measures, some of them scaled by a territorial cluster share. Seasonal weighting comes
 * from a simple calculator on field D03701, and employee counts come from
 * NumeroAddettiA19AlNettoCIG. No regression variable is listed for scorporo, and a separate method
 * supplies range settings for table 061 from the territorial file.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.IVbs;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2016.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2016.motore.calcolo.common.ponderazione.PonderazioneStagionale;
import zallavo.IDTE.studi2016.motore.calcolo.common.ponderazione.stagionale.CalcoloPonderazioneStagionaleSemplice;
import zallavo.IDTE.studi2016.motore.calcolo.common.ponderazione.stagionale.ICalcoloPonderazioneStagionale;
import zallavo.IDTE.studi2016.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2016.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19AlNettoCIG;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConPonderazioneStagionale;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWD11U extends CalcoloV2016 implements IStudioConPonderazioneStagionale {
	
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WD11U 2015 - Versione 1_1.xlsx";

	public CalcoloWD11U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Returns 18 values in a fixed order that interleaves raw fields with derived ones. Each add
	 * directly follows its read, so the line order here sets each value's position in the Vector.
	 */
	public Vector getAD() throws Exception {
		Vector variabiliAD = new Vector();

		double D01701 = this.getDoubleValue("D01701");
		variabiliAD.add(new Double(D01701));

		double C00201 = this.getDoubleValue("C00201");
		variabiliAD.add(new Double(C00201));

		double D01601 = this.getDoubleValue("D01601");
		variabiliAD.add(new Double(D01601));

		// The CUM_ values are aggregated by getSommaUnitaLocali over a B field rather than read as
		// a single value.
		double CUM_UFF_MQ = this.getSommaUnitaLocali("B00701");
		variabiliAD.add(new Double(CUM_UFF_MQ));

		double D00201 = this.getDoubleValue("D00201");
		variabiliAD.add(new Double(D00201));

		double D02201 = this.getDoubleValue("D02201");
		variabiliAD.add(new Double(D02201));

		// The employee counter is looked up by the string key stagionale and then evaluated with
		// this instance as its argument.
		INumeroAddetti numAdd = this.getNumeroAddetti("stagionale");
		double ADD_N_STAG = numAdd.getADD_N(this);
		variabiliAD.add(new Double(ADD_N_STAG));

		double D02501 = this.getDoubleValue("D02501");
		variabiliAD.add(new Double(D02501));

		double D03701 = this.getDoubleValue("D03701");
		variabiliAD.add(new Double(D03701));

		double C01201 = this.getDoubleValue("C01201");
		variabiliAD.add(new Double(C01201));

		double CUM_MAG_MQ = this.getSommaUnitaLocali("B00501");
		variabiliAD.add(new Double(CUM_MAG_MQ));

		double E00301 = this.getDoubleValue("E00301");
		variabiliAD.add(new Double(E00301));

		double CUM_VEN_MQ = this.getSommaUnitaLocali("B00801");
		variabiliAD.add(new Double(CUM_VEN_MQ));

		double C00101 = this.getDoubleValue("C00101");
		variabiliAD.add(new Double(C00101));

		double D02301 = this.getDoubleValue("D02301");
		variabiliAD.add(new Double(D02301));

		double D00301 = this.getDoubleValue("D00301");
		variabiliAD.add(new Double(D00301));

		double E00201 = this.getDoubleValue("E00201");
		variabiliAD.add(new Double(E00201));

		double D03801 = this.getDoubleValue("D03801");
		variabiliAD.add(new Double(D03801));

		return variabiliAD;
	}

	/**
	 * Returns 19 values: nine capped cost terms, four weighted powers of VETUSTA_O9, the
	 * unweighted TOT_COSTI, then five weighted VBS powers.
	 */
	public Vector getRegressione() throws Exception {
		Vector variabiliReg = new Vector();

		double E00801 = this.getDoubleValue("E00801");

		ICvProd cvProd = this.getCvProd();
		double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
		CVPROD_POS_EURO += this.getDoubleValue("KNMACV"); // sommo le manovre contabili alla variabile cvprod

		IVbs vbs = this.getVbs();
		double VBS_EURO = vbs.getVBS_EURO();

		// VETUSTA_O9 is the smaller of E00801 and VBS_EURO. For example, E00801 at 500000 and VBS
		// at 300000 give 300000, and that value then feeds every STOCK_O9 term.
		double VETUSTA_O9 = MIN(E00801, VBS_EURO);

		double POND = this.getPonderazioneMesi();

		ICosti costi = this.getCosti();
		// TOT_COSTI is computed from the KNMACV-adjusted CVPROD_POS_EURO, so the manoeuvres flow
		// into every cost term below.
		double TOT_COSTI = costi.getTOT_COSTI(CVPROD_POS_EURO);

		double CC5 = 0;

		// senza unita' locali compilate il divisore resta 1 e il cluster 5 vale 0
		double n = this.getUnitaLocaliCompilate(new String[] {"B00101"});
		if (n == 0) {
			n = 1;
		} else {
			// Cluster shares are fetched only when at least one unit is compiled. The array is
			// handed to impostaTerrPonderata before its fifth entry, index 4, is read, so it must
			// hold at least five values.
			double[] TERPOND = this.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101", new String[] {"B00101"}, false, false);
			this.impostaTerrPonderata(TERPOND);
			CC5 = TERPOND[4];
		}

		// Costi
		double COSTIMIN_1580000 = MIN(TOT_COSTI,1580000);
		// Each cap takes the smaller of TOT_COSTI and the limit. With TOT_COSTI at 60000, the caps
		// 1580000, 30000, 450000, 55000 and 70000 give 60000, 30000, 60000, 55000 and 60000.
		variabiliReg.add(new Double(COSTIMIN_1580000));
		
		// The _CC5 terms scale the capped cost by CC5/n. With n 2, CC5 1 and TOT_COSTI 40000, the
		// 30000 variant is 30000 times 0.5, which is 15000.
		double COSTIMIN_1580000_CC5 = MIN(TOT_COSTI,1580000) * (CC5/n);
		variabiliReg.add(new Double(COSTIMIN_1580000_CC5));
		
		double COSTIMIN_30000 = MIN(TOT_COSTI, 30000);
		variabiliReg.add(new Double(COSTIMIN_30000));
		
		double COSTIMIN_30000_CC5 = MIN(TOT_COSTI, 30000) * (CC5/n);
		variabiliReg.add(new Double(COSTIMIN_30000_CC5));
				
		double COSTIMIN_450000 = MIN(TOT_COSTI,450000);
		variabiliReg.add(new Double(COSTIMIN_450000));
		
		double COSTIMIN_450000_CC5 = MIN(TOT_COSTI, 450000) * (CC5/n);
		variabiliReg.add(new Double(COSTIMIN_450000_CC5));
		              
		double COSTIMIN_55000 = MIN(TOT_COSTI, 55000);
		variabiliReg.add(new Double(COSTIMIN_55000));

		double COSTIMIN_70000 = MIN(TOT_COSTI,70000);
		variabiliReg.add(new Double(COSTIMIN_70000));
		
		double COSTIMIN_70000_CC5 = MIN(TOT_COSTI, 70000) * (CC5/n);
		variabiliReg.add(new Double(COSTIMIN_70000_CC5));

		// Vetusta
		double STOCK_O9_06_900000 = potenza(MIN(VETUSTA_O9,900000),0.6) * POND;
		variabiliReg.add(new Double(STOCK_O9_06_900000));
		double STOCK_O9_07_1300000 = potenza(MIN(VETUSTA_O9,1300000),0.7) * POND;
		variabiliReg.add(new Double(STOCK_O9_07_1300000));
		double STOCK_O9_07_800000 = potenza(MIN(VETUSTA_O9,800000),0.7) * POND;
		variabiliReg.add(new Double(STOCK_O9_07_800000));
		double STOCK_O9_POND_03 = potenza(VETUSTA_O9, 0.3) * POND;
		variabiliReg.add(new Double(STOCK_O9_POND_03));

		// Costi
		variabiliReg.add(new Double(TOT_COSTI));

		// VBS
		double VBS_03_POND_EURO = potenza(VBS_EURO, 0.3) * POND;
		// Unlike the WD10U formulas, VBS_EURO gets no floor of 700 here before the power is taken.
		variabiliReg.add(new Double(VBS_03_POND_EURO));
		double VBS_04_POND_EURO = potenza(VBS_EURO, 0.4) * POND;
		variabiliReg.add(new Double(VBS_04_POND_EURO));
		double VBS_06_POND_EURO_900000 = potenza(MIN(VBS_EURO,900000),0.6) * POND;
		variabiliReg.add(new Double(VBS_06_POND_EURO_900000));
		double VBS_07_POND_EURO_1300000 = potenza(MIN(VBS_EURO,1300000),0.7) * POND;
		variabiliReg.add(new Double(VBS_07_POND_EURO_1300000));
		double VBS_07_POND_EURO_800000 = potenza(MIN(VBS_EURO,800000),0.7) * POND;
		variabiliReg.add(new Double(VBS_07_POND_EURO_800000));

		return variabiliReg;
	}

	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return null; // Nessuno scorporo
	}
	
	/**
	 * @see zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConPonderazioneStagionale#getPonderazioneStagionale()
	 */
	public IPonderazione getPonderazioneStagionale() throws Exception {
		// A new PonderazioneStagionale is built on each call from this instance and the calculator
		// returned by getCalcoloPonderazioneStagionale.
		ICalcoloPonderazioneStagionale calcoloPondStag = this.getCalcoloPonderazioneStagionale(); 
		
		PonderazioneStagionale ponderazione = new PonderazioneStagionale(this, calcoloPondStag);
		
		return ponderazione;
	}

	/**
	 * @see zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConPonderazioneStagionale#getCalcoloPonderazioneStagionale()
	 */
	public ICalcoloPonderazioneStagionale getCalcoloPonderazioneStagionale() throws Exception {
		// The seasonal calculator is keyed on field D03701, the same field appended to the AD
		// vector.
		ICalcoloPonderazioneStagionale calcoloPondStag = new CalcoloPonderazioneStagionaleSemplice("D03701");
		
		return calcoloPondStag;
	}
	
	/**
	 * @see zallavo.IDTE.studi2016.motore.calcolo.common.CalcoloV2016#getNumeroAddetti(zallavo.IDTE.studi2016.motore.calcolo.common.ponderazione.IPonderazione)
	 */
	public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception {
		// Each call builds a new employee counter from posizione and the supplied weighting.
		return new NumeroAddettiA19AlNettoCIG(this.posizione, ponderazione);
	}

	/**
	 * Recupera la classe di calcolo dei range per i ventili della Tabella 061.
	 * @return Calcolo dei range per i ventili della Tabella 061.
	 */
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile061() {
		// Uses the same territorial file, B00101 key and two false flags as the cluster lookup in
		// getRegressione, but with the five fields B00401 to B00801 instead of B00101 alone. A new
		// object is built on each call.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni(SystemPath.FILE_GENTR, "B00101",
				new String[] {"B00401", "B00501", "B00601", "B00701", "B00801"}, false, false);
	}

}
