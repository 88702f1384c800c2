/*
 * Unmarshals an inline model XML through the JAXB context of the generated package. It checks that
 * attributes, element text and the mixed sequence of grid and include children inside a form come
 * back as typed objects.
 */
package zallavo.IDTE.studi.libreria.xml.modello.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;

import org.junit.Test;

public class ModelloTypeTest {

	private static final String XML = "<modello xmlns=\"http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1\""
			+ " nome=\"WG44U\" tipologiaReddito=\"1\" annoDecorrenza=\"2016\">"
			+ "<attivita><ateco codice=\"471110\">Ipermercati</ateco></attivita>"
			+ "<forms><form id=\"QuadroA\"><titolo styleClass=\"titolopannello\">QUADRO A</titolo>"
			+ "<grid><children><row><label styleClass=\"codice\">A01</label>"
			+ "<textfield codice=\"A00101\"><model id=\"A00101\" formato=\"numerico\"/></textfield></row></children></grid>"
			+ "<include url=\"../include/QuadroA_bis.xml\"/>"
			+ "</form></forms></modello>";

	@Test
	public void leggeModelloConInclude() throws Exception {
		JAXBContext ctx = JAXBContext.newInstance(ModelloType.class.getPackage().getName());
		Object letto = ctx.createUnmarshaller().unmarshal(new StringReader(XML));
		// The root element comes back wrapped in a JAXBElement, so getValue is needed before the
		// cast to ModelloType.
		ModelloType modello = (ModelloType) ((JAXBElement<?>) letto).getValue();
		assertEquals("WG44U", modello.getNome());
		AtecoType ateco = modello.getAttivita().getAteco().get(0);
		assertEquals("471110", ateco.getCodice());
		assertEquals("Ipermercati", ateco.getContent());
		FormType form = modello.getForms().getForm().get(0);
		assertEquals("QUADRO A", form.getTitolo().get(0).getContent());
		// The grid and the include share one list in document order, so index 0 is the grid and
		// index 1 is the include. The include url is kept as a plain string and is not resolved
		// here.
		assertEquals(2, form.getIncludeOrGrid().size());
		assertTrue(form.getIncludeOrGrid().get(0) instanceof GridType);
		assertEquals("../include/QuadroA_bis.xml", ((IncludeType) form.getIncludeOrGrid().get(1)).getUrl());
	}
}
