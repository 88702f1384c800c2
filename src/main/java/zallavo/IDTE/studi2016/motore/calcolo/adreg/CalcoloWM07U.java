/*
 * Supplies the Calcolo base with the sector-specific pieces it needs. Those pieces are the
 * discriminant variables, the regression variables computed from the position table, the
 * descriptions of five homogeneous groups, and the module objects for discriminant analysis,
 * matrix and ventili loading, and the aggi and scorporo steps. Every value is read from the
 * position table handed to the constructor, through inherited helpers. getRegressione also stores
 * the territorial weights on the instance, so calling it changes the object's state as well as
 * returning a vector.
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
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWM07U extends Calcolo {

	/**
	 * Hands the position table to the base class, which keeps it as this.posizione; every getter
	 * below reads its inputs from that table.
	 */
	public CalcoloWM07U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector<Double> getAD() throws Exception {
        // The vector's order is its contract: the four raw values fill indices 0 to 3 and the
        // derived value goes at index 4.
        Vector<Double> variabiliAD = new Vector<>();


        /* Variabili del Calcolo Discriminante */
        double D00101 = this.getDoubleValue("D00101");
        double D00201 = this.getDoubleValue("D00201");
        double D00401 = this.getDoubleValue("D00401");
        double D00801 = this.getDoubleValue("D00801");


        variabiliAD.add(D00101);
        variabiliAD.add(D00201);
        variabiliAD.add(D00401);
        variabiliAD.add(D00801);



        /* Variabile derivata: quota percentuale di D00201 applicata a D00101 */
        double W_MERCE_MERCERIA_FILATO_P = (D00101 * D00201) / 100.0;

        // With D00101 = 200 and D00201 = 30, the derived value is 200 * 30 / 100 = 60.
        variabiliAD.add(W_MERCE_MERCERIA_FILATO_P);

        return variabiliAD;
    }


    /**
     * Calcolo dei valori delle variabili di regressione
     * @return un vettore contenente nell'indice 0 il valore da assegnare alla prima variabile di regressione, nell'indice 1
     *         il valore da assegnare alla seconda variabile, e così via
     * @throws Exception
     */
    @Override
    public Vector<Double> getRegressione() throws Exception {

        Vector<Double> variabiliReg = new Vector<>();

        AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(this.posizione, true);
        double AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO_2(true);

        /** VARIABILI DI REGRESSIONE DA IMPOSTARE PER I REGRESSORI DIRETTI **/

        CVPROD cvProd = new CVPROD(this.posizione);
        double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
        // When KNNUCV is present and equals "-1" (ignoring case), KNMACV is added on top of the
        // CVPROD value already computed.
        if(this.posizione.get("KNNUCV") != null && ((String) this.posizione.get("KNNUCV")).equalsIgnoreCase("-1")) {
            CVPROD_POS_EURO += this.getDoubleValue("KNMACV");
        } else {
            // This branch is taken whenever the test above fails, including when KNNUCV is
            // missing, and it discards the computed CVPROD value in favour of the KNNUCV field.
            CVPROD_POS_EURO = this.getDoubleValue("KNNUCV");
        }

        double sommaDifferenzialiComunali = getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SMCOMP2, "B00101", new String[] {"B00101"}, false);
        // The sum is rounded to four decimals before the multiplication, so SOCI_COL_RETR is built
        // from the rounded figure.
        sommaDifferenzialiComunali = CalcoliUtili.roundSas8(sommaDifferenzialiComunali, 4);
        NumeroAddettiA12 numeroAddettiA12 = new NumeroAddettiA12(this.posizione);
        // The headcount uses the same month weighting that is stored in POND below.
        double SOCI_COL_N = numeroAddettiA12.getSOCI_COL_N(getPonderazioneMesi());
        double SOCI_COL_RETR = SOCI_COL_N * sommaDifferenzialiComunali;

        VBS vbs = new VBS(this.posizione);
        double VBS_EURO = vbs.getVBS_EURO();

        double POND = this.getPonderazioneMesi();
        double[] TERPOND = this.getClustersTerritoriali(SystemPath.FILE_COMTR, new String[] {"B00101"}, false, false);
        double terrPondPrimo = TERPOND[0];
        double terrPondQuarto = TERPOND[3];
        double numeroUnitaLocali = this.getUnitaLocaliCompilate(new String[] {"B00101" });
        // Saves the whole territorial array on the instance, so this method has a side effect
        // beyond the vector it returns.
        this.impostaTerrPonderata(TERPOND);

        // The order of the additions fixes each regressor's index: 0 AL_COSTI_SPS_EURO, 1
        // CVPROD_POS_EURO, 2 CVP_CC14, 3 SOCI_COL_RETR, and 4 to 8 the five VBS terms.
        variabiliReg.add(AL_COSTI_SPS_EURO);
        variabiliReg.add(CVPROD_POS_EURO);
        // Only territorial weights 0 and 3 are summed. For example, CVPROD 10000, weights 0.2 and
        // 0.3 and 2 local units give 10000 * 0.5 / 2 = 2500.
        double CVP_CC14 = CVPROD_POS_EURO * (terrPondPrimo + terrPondQuarto) / numeroUnitaLocali;
        variabiliReg.add(CVP_CC14);
        variabiliReg.add(SOCI_COL_RETR);
        // Each VBS term raises MIN of VBS_EURO and its own cap to its own exponent, then scales by
        // POND. For example, if MIN yields 50000 with exponent 0.5 and POND is 1, the term is
        // about 223.61.
        double VBS_02_POND_EURO_50000 = Math.pow(MIN(VBS_EURO, 50000), 0.2) * POND;
        variabiliReg.add(VBS_02_POND_EURO_50000);
        double VBS_04_POND_EURO_58000 = Math.pow(MIN(VBS_EURO, 58000), 0.4) * POND;
        variabiliReg.add(VBS_04_POND_EURO_58000);
        double VBS_05_POND_EURO_50000 = Math.pow(MIN(VBS_EURO, 50000), 0.5) * POND;
        variabiliReg.add(VBS_05_POND_EURO_50000);
        double VBS_06_POND_EURO_35000 = Math.pow(MIN(VBS_EURO, 35000), 0.6) * POND;
        variabiliReg.add(VBS_06_POND_EURO_35000);
        double VBS_08_POND_EURO_55000 = Math.pow(MIN(VBS_EURO, 55000), 0.8) * POND;
        variabiliReg.add(VBS_08_POND_EURO_55000);

        return variabiliReg;
    }


    /* Metodo che ritorna la descrizione del singolo gruppo omogeneo */
    @Override
    public String[] getDescrizioniGruppiOmogenei() {
        // Five descriptions, one per homogeneous group, in a fixed order.
        return new String[]{
                "Negozi con assortimento generalmente focalizzato sui prodotti per l'hobbistica",
                "Negozi che presentano un assortimento alquanto ampio",
                "Negozi con assortimento focalizzato sugli articoli per la casa e l'arredamento",
                "Negozi che vendono prevalentemente articoli di merceria",
                "Negozi con assortimento generalmente focalizzato sui filati per maglieria"
        };
    }

    @Override
    public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
        // Each module getter builds a new object on every call, and several of them receive this
        // so the module can read back from the calculation.
        return new CalcoloDiscriminanteFunzioneFisher(this);
    }

    @Override
    public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
        return new CaricatoreMatriciRegrDirettoPerCluster(this);
    }

    @Override
    public CaricatoreVentili getModuloCaricatoreVentili() {
        return new CaricatoreVentiliDirettoConCrisi(this);
    }

    @Override
    protected ISalvaCampiAggi getModuloSalvaCampiAggi()
    {
        return new SalvaCampiAggiSpecificaTecnicaAggi2013();
    }

    @Override
    protected IAggiCalcolabili getModuloAggiCalcolabili()
    {
        return new AggiCalcolabiliSpecificaTecnicaAggi2013();
    }

    @Override
    protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo()
    {
        return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
    }

    @Override
    protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori()
    {
        return new MetodologiaScorporaValoriNoApprox();
    }

    @Override
    protected TipologiaScorporo getTipologiaScorporo()
    {
        // Restricts scorporo to the regression side only.
        return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
    }

    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare()
    {
        // Progressive 4 is the only regression variable listed for scorporo.
        return new int[]{
                4
        };
    }
}
