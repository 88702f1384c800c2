package zallavo.IDTE.studi2016.libreria.gerico;

/**
 * Record della fornitura su cui verte un controllo.
 */
public enum TipologieRecord {
	S, T
}
