package zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster;

public class DividendoTariffeIndividuale extends DividendoTariffe {
	/**
	 * Tariffa di riferimento per i campi B03501/B03503*/
	double TAR_DIC_MONO;
	/**
	 * Tariffa di riferimento per i campi B03601/B03603*/
	double TAR_DIC_BILO;
	/**
	 * Tariffa di riferimento per i campi B03701/B03703*/
	double TAR_DIC_TRILO;
	/**
	 * Tariffa di riferimento per i campi B03801/B03803*/
	double TAR_DIC_QUADRO;
	
	
	public DividendoTariffeIndividuale(double TAR_DIC_MONO, double TAR_DIC_BILO, double TAR_DIC_TRILO, double TAR_DIC_QUADRO) {
		this.TAR_DIC_MONO=TAR_DIC_MONO;
		this.TAR_DIC_BILO=TAR_DIC_BILO;
		this.TAR_DIC_TRILO=TAR_DIC_TRILO;
		this.TAR_DIC_QUADRO=TAR_DIC_QUADRO;
	}
	public double getTAR_DIC_MONO() {
		return TAR_DIC_MONO;
	}
	public double getTAR_DIC_BILO() {
		return TAR_DIC_BILO;
	}
	public double getTAR_DIC_TRILO() {
		return TAR_DIC_TRILO;
	}
	public double getTAR_DIC_QUADRO() {
		return TAR_DIC_QUADRO;
	}
}
