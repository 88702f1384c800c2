package zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.quadrocontabile;

/**
 * Mattone contabile di uno studio: quadro F con (F02) o senza (F03) il rigo F01501, quadro G (G01).
 */
public enum MattoneContabile {
	NON_VALORIZZATO, MATTONE_F02, MATTONE_F03, MATTONE_G01
}
