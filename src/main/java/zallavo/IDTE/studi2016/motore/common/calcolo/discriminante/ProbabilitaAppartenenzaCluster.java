package zallavo.IDTE.studi2016.motore.common.calcolo.discriminante;

import zallavo.IDTE.studi2016.jalbelix.Motore;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;

import java.util.List;
import java.util.Vector;

/**
 * Probabilita' di appartenenza ai gruppi omogenei di una posizione, tramite l'analisi discriminante
 * dello studio (moduli e matrici del Calcolo).
 */
public class ProbabilitaAppartenenzaCluster {

	public List<Double> calcolaProbabilitaAppartenenzaCluster(Calcolo calcolo) throws Exception {
		Motore m = new Motore(calcolo.getCodiceStudio(), calcolo.getCodiceRegione(), calcolo.getModuloCalcoloDiscriminante(), calcolo.getModuloCaricatoreMatriciRegressione());
		m.setNumCluster((calcolo.getDescrizioniGruppiOmogenei()).length);
		m.caricaMatrici();
		Vector ad = calcolo.getAD();
		m.setVettoreDiscriminante(ad);
		return m.calcolaAnalisiDiscriminante();
	}
}
