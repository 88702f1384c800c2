/*
 * Shared print colours; the light blue reuses GestioneStyleClass's constant.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.common;

import java.awt.Color;

/**
 * Colori della stampa.
 */
public interface MyColor {

	Color NERO = Color.BLACK;
	Color AZZURRO_CHIARO = GestioneStyleClass.AZZURRO_CHIARO;
	/**
	 * Single-int RGB constructor, so this colour is fully opaque.
	 */
	Color AZZURRO_SCURO = new Color(0x20C0DB);
}
