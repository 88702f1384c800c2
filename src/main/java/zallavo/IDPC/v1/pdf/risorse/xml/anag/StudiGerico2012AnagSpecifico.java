package zallavo.IDPC.v1.pdf.risorse.xml.anag;

/**
 * Campi anagrafici specifici degli studi di Gerico 2012: nessuno noto nel frammento del programma.
 */
public class StudiGerico2012AnagSpecifico extends AnagSpecifico {
}
