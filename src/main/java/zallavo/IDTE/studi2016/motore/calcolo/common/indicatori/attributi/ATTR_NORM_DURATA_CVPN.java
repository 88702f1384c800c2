package zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.normalita.DuScorteNE;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.RF;

/**
 * Normalita' della durata delle scorte (DuScorteNE, 2016): l'indice non e' normale (coerente = 1) se la durata
 * supera la soglia e l'incremento delle rimanenze supera il correttivo crisi; le modalita' differiscono, come
 * le formule 2013 di DuScorteNE, per l'indice non calcolabile e per la condizione sulle rimanenze finali (RF).
 */
abstract class ATTR_NORM_DURATA_CVPN {

	private boolean nonCalcolabileNonNormale;
	private boolean condizioneRF;

	ATTR_NORM_DURATA_CVPN(boolean nonCalcolabileNonNormale, boolean condizioneRF) {
		this.nonCalcolabileNonNormale = nonCalcolabileNonNormale;
		this.condizioneRF = condizioneRF;
	}

	public void applica(Calcolo calcolo, DuScorteNE indice, double soglia, double rfCrisi) throws Exception {
		double deltaRimanenzeEsistenze = calcolo.getRimanenzeEsistenze().getDeltaRimanenzeEsistenze();
		boolean nonNormale = (nonCalcolabileNonNormale && !indice.isCalcolabile() || indice.getValoreCalcolato() > soglia)
				&& deltaRimanenzeEsistenze > rfCrisi;
		if (condizioneRF) {
			double valoreRF = new RF(calcolo.getPosizione()).getRF();
			indice.setSogliaRF(Double.parseDouble(indice.getMetaDato(DuScorteNE.METADATA_DUSCORTE_NE_CONDIZIONE_RF_COEFFICIENTE)));
			nonNormale = nonNormale && (valoreRF > indice.getSogliaRF() || Double.isNaN(valoreRF) || Double.isInfinite(valoreRF));
			indice.setValoreRF(valoreRF);
		}
		indice.setCoerente(nonNormale ? 1 : 0);
	}
}
