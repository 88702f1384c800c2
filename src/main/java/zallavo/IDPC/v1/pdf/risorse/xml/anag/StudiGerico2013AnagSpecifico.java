package zallavo.IDPC.v1.pdf.risorse.xml.anag;

/**
 * Campi anagrafici specifici degli studi di Gerico 2013: nessuno noto nel frammento del programma.
 */
public class StudiGerico2013AnagSpecifico extends AnagSpecifico {
}
