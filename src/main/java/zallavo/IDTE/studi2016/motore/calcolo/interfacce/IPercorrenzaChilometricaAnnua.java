package zallavo.IDTE.studi2016.motore.calcolo.interfacce;

/**
 * Studio con percorrenza chilometrica annua (ResaKm).
 */
public interface IPercorrenzaChilometricaAnnua {
	double getPercorrenzaChilometricaAnnua() throws Exception;
	double getRicaviPercorrenzaChilometricaAnnua() throws Exception;
}
