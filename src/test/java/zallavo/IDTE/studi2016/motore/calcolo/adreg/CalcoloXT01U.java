/*
 * Minimal study for the tests. It supplies the discriminant vector (D00101, 0), the regression
 * vector (1, F00201) and fixed in-memory matrices for two clusters; it has no ventile loader, its
 * aggi modules are null and its scorporo type is SCORPORO_ASSENTE. The Fisher discriminant module
 * is bound to this instance, and the loader lambda sets all five engine matrices, so every result
 * can be worked out by hand.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import jalbelix.Matrice;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.resources.caricamento.CaricatoreRisorsaException;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Studio di prova per i test: 2 cluster di medie (1,0) e (3,0) su x = (D00101, 0),
 * regressione su z = (1, F00201) con b1 = (10,1), b2 = (20,0), rmse (1,2), inv(Z'Z) = I.
 */
public class CalcoloXT01U extends Calcolo {

	public CalcoloXT01U(Hashtable posizione) throws Exception {
		super(posizione);
	}

	static Matrice matrice(int righe, int colonne, double... valori) throws Exception {
		Matrice m = new Matrice(righe, colonne);
		m.elementi = valori;
		return m;
	}

	@Override
	public Vector<Double> getAD() {
		// Only the first coordinate varies. With means (1,0) and (3,0) and identity covariance,
		// the scores depend on D00101 alone: D00101 = 1 gives scores 0.5 and -1.5, so P1 =
		// 1/(1+e^-2).
		return new Vector<Double>(Arrays.asList(getDoubleValue("D00101"), 0.0));
	}

	@Override
	public Vector<Double> getRegressione() {
		// The constant 1 is the intercept, so cluster 1 predicts 10 + F00201 and cluster 2
		// predicts 20.
		return new Vector<Double>(Arrays.asList(1.0, getDoubleValue("F00201")));
	}

	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		// There is one description per cluster, matching the two mean matrices.
		return new String[] { "primo", "secondo" };
	}

	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		// Each call builds a new discriminant module bound to this calculation.
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return (motore, cs, reg) -> {
			try {
				// The same identity matrix serves as the covariance and as the regression matrix
				// of both clusters.
				Matrice identita = matrice(2, 2, 1, 0, 0, 1);
				motore.setMatriceCovarianza(identita);
				motore.setMatriciMedie(new Vector<Matrice>(Arrays.asList(matrice(2, 1, 1, 0), matrice(2, 1, 3, 0))));
				motore.setMatriceRmse(matrice(1, 2, 1, 2));
				motore.setMatriciCoefficientiRegressione(new Vector<Matrice>(Arrays.asList(matrice(2, 1, 10, 1), matrice(2, 1, 20, 0))));
				motore.setMatriciRegressione(new Vector<Matrice>(Arrays.asList(identita, identita)));
			} catch (Exception e) {
				// Any failure while building the matrices is reported as
				// CaricatoreRisorsaException, with the original exception as its cause.
				throw new CaricatoreRisorsaException(e);
			}
		};
	}

	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		return null;
	}

	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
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
		return TipologiaScorporo.SCORPORO_ASSENTE;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		return null;
	}
}
