/*
 * Common base for the 2016 study calculations. Each getModulo method picks the module Calcolo uses
 * for one step: Fisher discriminant, cluster regression matrices, ventili with crisis, and the
 * aggi scorporo chain of applicability, coefficient, value method and saving. Every call builds a
 * new instance tied to this calculation. Subclasses supply the study-specific parts.
 */
package zallavo.IDTE.studi2016.motore.calcolo.common;

import zallavo.IDTE.studi2016.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2016.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2016.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19AlNettoCIG;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.AggiCalcolabiliSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.MetodologiaScorporaValoriNoApprox;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.SalvaCampiAggiSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.CoefficienteScorporoSpecificaTecnicaAggi2015;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;

import java.util.Hashtable;

/**
 * Base degli studi evoluti nel 2016: moduli di calcolo comuni (Fisher, regressione per cluster,
 * ventili con crisi, scorporo aggi della specifica tecnica 2015) e descrizioni dei gruppi dal modello XML.
 */
public abstract class CalcoloV2016 extends Calcolo {

	public CalcoloV2016(Hashtable posizione) throws Exception {
		super(posizione);
	}

	/**
	 * Base-10 logarithm for model formulas; 0 gives negative infinity and a negative argument
	 * gives NaN.
	 */
	public double LOG10(double valore) {
		return Math.log10(valore);
	}

	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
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
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		// Saves only the coefficient, as a string under CoefficienteScorporoAggi.
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() throws Exception {
		// Scorporo applies when F00801 - max(F00901 - F01001 + F01101, 0) > 0; e.g. F00801 100
		// with an aggi cost of 30 leaves 70, so it applies.
		return new AggiCalcolabiliSpecificaTecnicaAggi2013();
	}

	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		return new CoefficienteScorporoSpecificaTecnicaAggi2015(this);
	}

	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		// Values become valore * (1 - coefficiente), kept unrounded.
		return new MetodologiaScorporaValoriNoApprox();
	}

	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		// Limits scorporo to the regression variables.
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	// numero addetti

	/** quadro A nuovo (A19), dipendenti comprensivi della cassa integrazione */
	@Override
	public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception {
		return new NumeroAddettiA19AlNettoCIG(posizione, ponderazione, false);
	}
}
