package zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;

/**
 * Numero addetti di WM03A: mattone A12, ponderato con le giornate (ValAddGio).
 */
public class NumeroAddettiWM03A extends NumeroAddettiA12 {

	public NumeroAddettiWM03A(Hashtable posizione) {
		super(posizione);
	}
}
