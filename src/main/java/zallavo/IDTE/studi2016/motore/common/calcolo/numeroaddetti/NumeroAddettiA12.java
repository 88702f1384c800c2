package zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti;

import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;

import java.util.Hashtable;

/**
 * Numero addetti del mattone A12.
 */
public class NumeroAddettiA12 extends NumeroAddettiMattone {

	public NumeroAddettiA12(Hashtable posizione) {
		super(posizione, MattoniPersonale.MATTONE_A12, false);
	}

	/**
	 * Collaboratori familiari: se A00701 > 0 la percentuale A00702 e' ridotta della quota X00301/A00701 (CalcoloWG61G).
	 */
	@Override
	protected double getCollaboratoriFamiliari() throws Exception {
		double A00701 = CalcoliUtili.getDoubleValue("A00701", posizione);
		double A00702 = CalcoliUtili.getDoubleValue("A00702", posizione);
		return A00701 > 0 ? Math.max((A00702 - CalcoliUtili.getDoubleValue("X00301", posizione) * A00702 / A00701) / 100, 0) : A00702 / 100;
	}
}
