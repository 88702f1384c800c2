/*
 * Quadro F cost figures; the total-cost methods take the cost of goods sold as a parameter, so
 * callers compute it first and pass it in.
 */
package zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof;

/**
 * Costi del quadro F (modello 2016).
 */
public interface ICosti {
	double getCE_SPS_DIP_EURO() throws Exception;
	double getMAX_CE_SPS_DIP_EURO() throws Exception;
	double getSpesePerAcquistoDiServizi() throws Exception;
	double getALTS_CAN_OMAG_LIB_EURO() throws Exception;
	double getTOTSER_CAN_OMAG_LIB_EURO() throws Exception;
	double getAL_COSTI_SPS_EURO() throws Exception;
	double getTOT_COSTI(double cvProd) throws Exception;
	double getCostiAnnui(double cvProd) throws Exception;
}
