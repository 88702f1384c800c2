/*
 * Covers how the engine loads and decodes its resources. ZZ01U is a study defined in this file
 * with a Fisher discriminant, direct per-cluster regression matrices, direct ventile loading and
 * aggi scorporo at a fixed coefficient of 0.5. The later tests check the error for a missing
 * resource, codecs decoded from text held in memory, territorial key-value files, and the WM05U
 * town lists. Codec tests go through decodifica, which wraps a string as a UTF-8 stream.
 */
package zallavo.IDTE.studi2016.resources;

import static org.junit.Assert.*;

import jalbelix.Matrice;
import jalbelix.TerritorialitaException;
import org.junit.BeforeClass;
import org.junit.Test;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;
import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.wm05u.DisminutiService;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.AggiCalcolabiliSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.MetodologiaScorporaValoriNoApprox;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.SalvaCampiAggiSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.territorialita.TerritorialitaService;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventile;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDiretto;
import zallavo.IDTE.studi2016.resources.caricamento.territorialita.chiavevalore.CaricatoreTerritorialitaChiaveValoreProvinciale;
import zallavo.IDTE.studi2016.resources.codecs.InputStreamResourceCodec;
import zallavo.IDTE.studi2016.resources.codecs.ResourceCodecException;
import zallavo.IDTE.studi2016.resources.codecs.aggi.immc.diretto.CoeffIMMCCodecV2;
import zallavo.IDTE.studi2016.resources.codecs.matrici.diretto.coefficienti.MixedCoeffClusterizzataCodec;
import zallavo.IDTE.studi2016.resources.codecs.matrici.diretto.coefficienti.MixedCoeffCodec;
import zallavo.IDTE.studi2016.resources.codecs.matrici.diretto.matriciregressione.RegInvCodec;
import zallavo.IDTE.studi2016.resources.codecs.territorialita.TerrChiaveValoreResultCaseInsensitive;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Risorse del motore: matrici, ventili e file dello studio di prova ZZ01U (dati segnaposto in src/test/resources),
 * codec dei coefficienti, scorporo aggi.
 */
public class RisorseMotoreTest {

	/** Studio di prova: 2 cluster, AD (2,0) a meta' tra le medie (0,0) e (4,0), regressione z = (100, 100). */
	static class CalcoloZZ01U extends Calcolo {
		/**
		 * Passes the raw position straight to Calcolo.
		 */
		CalcoloZZ01U(Hashtable posizione) throws Exception {
			super(posizione);
		}
		public String[] getDescrizioniGruppiOmogenei() { return new String[] { "primo", "secondo" }; }
		/**
		 * AD (2,0) lies exactly between the two cluster means, so each cluster gets probability
		 * 0.5.
		 */
		public Vector<Double> getAD() { return new Vector<Double>(List.of(2d, 0d)); }
		/**
		 * Both regression variables are 100, and the per-cluster coefficients turn them into
		 * estimates of 200 and 400.
		 */
		public Vector<Double> getRegressione() { return new Vector<Double>(List.of(100d, 100d)); }
		public CalcoloDiscriminante getModuloCalcoloDiscriminante() { return new CalcoloDiscriminanteFunzioneFisher(this); }
		public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() { return new CaricatoreMatriciRegrDirettoPerCluster(this); }
		public CaricatoreVentili getModuloCaricatoreVentili() { return new CaricatoreVentiliDiretto(this); }
		protected ISalvaCampiAggi getModuloSalvaCampiAggi() { return new SalvaCampiAggiSpecificaTecnicaAggi2013(); }
		protected IAggiCalcolabili getModuloAggiCalcolabili() { return new AggiCalcolabiliSpecificaTecnicaAggi2013(); }
		/**
		 * The scorporo coefficient is 0.5 whatever the position holds.
		 */
		protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() { return posizione -> 0.5; }
		protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() { return new MetodologiaScorporaValoriNoApprox(); }
		/**
		 * Scorporo touches only the regression variables, and of those only index 0, the first
		 * one, which is why that variable is halved when aggi apply.
		 */
		protected TipologiaScorporo getTipologiaScorporo() { return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE; }
		protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() { return new int[] { 0 }; }
	}

	@BeforeClass
	public static void percorsi() {
		new SystemPath();
	}

	private static Hashtable<String, String> posizione(String... campi) {
		Hashtable<String, String> p = new Hashtable<String, String>();
		p.put("CodiceStudio", "ZZ01U");
		p.put("TipRedd", "1");
		for (int i = 0; i < campi.length; i += 2)
			p.put(campi[i], campi[i + 1]);
		return p;
	}

	@Test
	public void calcoloConMatriciDirettePerClusterEScorporoAggi() throws Exception {
		// Reading the margin in the comment below as F00801 - max(F00901 - F01001 + F01101, 0),
		// this position gives 500 - max(0 - 0 + 500, 0) = 0, which is not positive, so no scorporo
		// takes place.
		Hashtable<String, String> senzaAggi = posizione("F00801", "500", "F01101", "500");
		new CalcoloZZ01U(senzaAggi).calcola();
		assertEquals("050000", senzaAggi.get("KP01"));
		assertEquals("300", senzaAggi.get("KGRIST")); // 0,5 * 200 + 0,5 * 400
		assertEquals("300", senzaAggi.get("KGRIMI")); // rmse 0
		// Without scorporo the coefficient field is never written.
		assertNull(senzaAggi.get(SalvaCampiAggiSpecificaTecnicaAggi2013.CAMPO_COEFFICIENTE_SCORPORO));

		// margine sugli aggi 1000 - max(400 - 100 + 0, 0) > 0: la prima variabile di regressione si dimezza
		Hashtable<String, String> conAggi = posizione("F00801", "1000", "F00901", "400", "F01001", "100");
		// Here the margin is 1000 - 300 = 700, so the first variable is halved and the weighted
		// estimate falls from 300 to 225.
		new CalcoloZZ01U(conAggi).calcola();
		assertEquals("225", conAggi.get("KGRIST"));
		assertEquals("0.5", conAggi.get(SalvaCampiAggiSpecificaTecnicaAggi2013.CAMPO_COEFFICIENTE_SCORPORO));
	}

	@Test
	public void ventiliDelloStudio() throws Exception {
		// The ZZ01U file yields 3 ventiles; the one at index 1 belongs to index KC001, cluster 2,
		// distribution 9, with bounds 2 to 4.
		List<Ventile> ventili = new CalcoloZZ01U(posizione()).getModuloCaricatoreVentili().caricaVentili("ZZ01U", "", true);
		assertEquals(3, ventili.size());
		Ventile v = ventili.get(1);
		assertEquals("KC001", v.getNomeIndice());
		assertEquals(2, v.getCluster());
		assertEquals(9, v.getDistribuzione());
		assertEquals(2, v.getMinimo(), 0);
		assertEquals(4, v.getMassimo(), 0);
	}

	@Test
	public void risorsaMancante() {
		try {
			// A path with no resource raises ResourceServiceException, and its message contains
			// that path.
			new InputStreamResourcesService<Map<Integer, Double>>().getResource("/finanze/non/esiste.txt", new CoeffIMMCCodecV2());
			fail();
		} catch (ResourceServiceException e) {
			assertTrue(e.getMessage().contains("/finanze/non/esiste.txt"));
		}
	}

	/**
	 * Sets the codec's input to the UTF-8 bytes of the text and decodes it; generic so that one
	 * helper serves every codec's result type.
	 */
	private static <R> R decodifica(InputStreamResourceCodec<R> codec, String testo) throws ResourceCodecException {
		codec.setInput(new ByteArrayInputStream(testo.getBytes(StandardCharsets.UTF_8)));
		return codec.decode();
	}

	@Test
	public void codecCoefficientiEMatrici() throws Exception {
		// Each line is key;value, so key 3 maps to 0.75.
		Map<Integer, Double> immc = decodifica(new CoeffIMMCCodecV2(), "1;0.25\n2;0.5\n3;0.75\n");
		assertEquals(0.75, immc.get(3), 0);

		// beta del cluster k = fisso + uk
		Vector<Matrice> misto = decodifica(new MixedCoeffCodec(2), "a;1;10;20\nb;2;30;40\nc;3;50;60\n");
		assertEquals(42, misto.get(1).elementAt(1, 0), 0);

		// cluster 0 = effetto fisso, somma con l'effetto del cluster; variabili nell'ordine di comparsa
		Vector<Matrice> clusterizzato = decodifica(new MixedCoeffClusterizzataCodec(2), "0;a;1\n2;a;5\n0;b;3\n");
		assertEquals(1, clusterizzato.get(0).elementAt(0, 0), 0);
		assertEquals(6, clusterizzato.get(1).elementAt(0, 0), 0);
		assertEquals(3, clusterizzato.get(1).elementAt(1, 0), 0);

		// due etichette, una matrice 2x2 ogni 2 righe; un blocco a meta' e' un errore
		Vector<Matrice> inverse = decodifica(new RegInvCodec(2), "r;a;1;2\nr;b;3;4\n\n");
		assertEquals(1, inverse.size());
		assertEquals(3, inverse.get(0).elementAt(1, 0), 0);
		try {
			// The third row starts a second block that never gets its second row, so decoding
			// fails with a message about an incomplete matrix.
			decodifica(new RegInvCodec(2), "r;a;1;2\nr;b;3;4\nr;a;5;6\n");
			fail();
		} catch (ResourceCodecException e) {
			assertTrue(e.getMessage().contains("incompleta"));
		}
	}

	@Test
	public void territorialitaChiaveValore() throws Exception {
		// come CalcoloWG39U: provincia del comune dal file dei comuni, aree con chiave in colonna 1
		assertEquals(1.5, new CaricatoreTerritorialitaChiaveValoreProvinciale(SystemPath.FILE_TERR_PREZZI_IMMOBILI_PROVINCIA, null)
				.valoreProvinciale("f205", false), 0);
		// Key column 1 and value column 2, split on ';', go into a case-insensitive lookup; a key
		// that is absent throws TerritorialitaException, and its message names that key.
		TerrChiaveValoreResultCaseInsensitive aree = new TerritorialitaService().caricaMappaChiaveValore(null, SystemPath.TERR_REDDITO_AREA, ";", 1, 2);
		assertEquals(1.1, aree.getValore("NORD-OVEST"), 0);
		try {
			aree.getValore("Estero");
			fail();
		} catch (TerritorialitaException e) {
			assertTrue(e.getMessage().contains("Estero"));
		}
	}

	@Test
	public void disminutiEListeCluWM05U() throws Exception {
		// For H501 the WM05U service returns "120", and H501 is in the list for cluster 3 but not
		// in the list for cluster 5.
		DisminutiService disminuti = new DisminutiService("WM05U");
		assertEquals("120", disminuti.getDisminuti("H501"));
		assertTrue(disminuti.isCodiceCatastaleInLista_cluIesima("H501", "3"));
		assertFalse(disminuti.isCodiceCatastaleInLista_cluIesima("H501", "5"));
	}
}
