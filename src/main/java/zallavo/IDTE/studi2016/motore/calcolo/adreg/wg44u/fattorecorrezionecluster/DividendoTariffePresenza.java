package zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster;

public class DividendoTariffePresenza extends DividendoTariffe {
	/**
	 * Tariffa di riferimento per i campi B01602/B03101*/
	double TAR_DIC_PER;
	/**
	 * Tariffa di riferimento per i campi B01702/B03201*/
	double TAR_DIC_COL;
	/**
	 * Tariffa di riferimento per i campi B01802/B03301*/
	double TAR_DIC_MP;
	/**
	 * Tariffa di riferimento per i campi B01902/B03401*/
	double TAR_DIC_PC;
	DividendoTariffePresenza(double TAR_DIC_PER,
			double TAR_DIC_COL,
			double TAR_DIC_MP,
			double TAR_DIC_PC) {
		super();
		this.TAR_DIC_PER=TAR_DIC_PER;
		this.TAR_DIC_COL=TAR_DIC_COL;
		this.TAR_DIC_MP=TAR_DIC_MP;
		this.TAR_DIC_PC=TAR_DIC_PC;
	}
	public double getTAR_DIC_PER() {
		return TAR_DIC_PER;
	}
	public double getTAR_DIC_COL() {
		return TAR_DIC_COL;
	}
	public double getTAR_DIC_MP() {
		return TAR_DIC_MP;
	}
	public double getTAR_DIC_PC() {
		return TAR_DIC_PC;
	}
}
