/*
 * Lists the constants whose name() strings MattoneCrisiUtil stores, singly or in pairs, for each
 * code.
 */
package zallavo.IDTE.studi2016.motore.crisi.numeroaddetti.quadropersonale;

public enum MattoneCrisi {
  NON_VALORIZZATO,
  MATTONE_T01,
  MATTONE_T02,
  MATTONE_T03,
  MATTONE_T03CIG,
  MATTONE_T04A,
  MATTONE_T04B,
  MATTONE_T05,
  MATTONE_T06A,
  MATTONE_T06B,
  MATTONE_T07,
  MATTONE_T08
}
