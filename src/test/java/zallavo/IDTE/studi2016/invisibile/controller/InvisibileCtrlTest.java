package zallavo.IDTE.studi2016.invisibile.controller;

import org.junit.Test;

public class InvisibileCtrlTest {

	@Test
	public void avanzamentoConPercentualeDiUnaCifra() {
		// con piu' di dieci posizioni l'avanzamento passa per percentuali di una cifra
		new InvisibileCtrl().new Barrette().percentuale(5);
	}
}
