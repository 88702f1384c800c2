package zallavo.IDPC.v1.pdf.risorse.xml.anag;

/**
 * Campi anagrafici specifici degli studi di Gerico 2014: nessuno noto nel frammento del programma.
 */
public class StudiGerico2014AnagSpecifico extends AnagSpecifico {
}
