package zallavo.IDTE.studi2016.motore.calcolo.ventili.range.impostazioni;

public class ImpostazioneRangeVentili134 {
	private double codiceRegione;
	/** creo un posto dove definisco quali informazioni debbono essere usate per il calcolo del range di impostazione*/
	public ImpostazioneRangeVentili134(double codiceRegione){
		 this.codiceRegione = codiceRegione;
	 }
	/**
	 * @return the codiceRegione
	 */
	public double getCodiceRegione() {
		return codiceRegione;
	}
}
