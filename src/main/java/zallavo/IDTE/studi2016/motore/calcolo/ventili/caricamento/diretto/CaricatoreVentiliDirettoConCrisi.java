/*
 * Loads the Ventile list for one study from a single resource whose file name is looked up under
 * the key VENTILI in the study's CorrispondenzaRisorseStudio. The path is the base directory, then
 * the lowercased study code, then an optional region subfolder, then the file name. When the "vc"
 * development setting is on, the crisis directory is tried first, and the standard data directory
 * is used only if no resource exists there. The resource is decoded by SoglieVentiliCodec through
 * InputStreamResourcesService. Callers get either a non-empty list or a
 * CaricatoreRisorsaException.
 */
package zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto;

import zallavo.IDTE.studi2016.libreria.io.SettaggiSviluppo;
import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventile;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.motore.crisi.common.GericoCrisiConstants;
import zallavo.IDTE.studi2016.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2016.resources.ResourceServiceException;
import zallavo.IDTE.studi2016.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2016.resources.codecs.ventili.diretto.SoglieVentiliCodec;

import java.net.URL;
import java.util.List;

public class CaricatoreVentiliDirettoConCrisi implements CaricatoreVentili {

	/**
	 * Taken from the Calcolo at construction; it supplies the VENTILI file name and is also passed
	 * to the codec.
	 */
	private CorrispondenzaRisorseStudio mCorrispondenzaRisorseStudio;

	public CaricatoreVentiliDirettoConCrisi(Calcolo calcolo) {
		mCorrispondenzaRisorseStudio = calcolo.getCorrispondenzaRisorseStudio();
	}

	public List<Ventile> caricaVentili(String codiceStudio, String codiceRegione, boolean isImpresa) throws CaricatoreRisorsaException {
		List<Ventile> listaVentili = null;
		
		final String soglieVentiliFilename = mCorrispondenzaRisorseStudio.getNomeRisorsa("VENTILI");
		
		String name = null;
				
		// con l'impostazione "vc" si cerca prima il file nella directory crisi, altrimenti nei dati standard
		if(SettaggiSviluppo.getEsito("vc")){
			name = creaPathFileVentili(GericoCrisiConstants.DIR_CRISI, codiceStudio, codiceRegione, soglieVentiliFilename);
			
			// A null URL means the class loader found nothing at the crisis path, so the standard
			// data path replaces it; a found crisis path is kept as is.
			URL url = CaricatoreVentiliDirettoConCrisi.class.getResource(name);
			
			if(url == null){
				name = creaPathFileVentili(SystemPath.GERICO_DATI, codiceStudio, codiceRegione, soglieVentiliFilename);
			}
			
		}
		else{
			name = creaPathFileVentili(SystemPath.GERICO_DATI, codiceStudio, codiceRegione, soglieVentiliFilename);
		}
		
		InputStreamResourcesService<List<Ventile>> soglieVentiliSvc = new InputStreamResourcesService<List<Ventile>>();

		SoglieVentiliCodec soglieVentiliCodec = new SoglieVentiliCodec(mCorrispondenzaRisorseStudio);

		try {
			// A ResourceServiceException from reading or decoding is wrapped, so callers only have
			// to handle CaricatoreRisorsaException.
			listaVentili = soglieVentiliSvc.getResource(name, soglieVentiliCodec);
		} catch (ResourceServiceException e) {
			throw new CaricatoreRisorsaException(e);
		} // fine catch

		// An empty list counts as a failure too, so no caller ever receives zero Ventile from this
		// loader.
		if (listaVentili == null || listaVentili.size() == 0) {
			StringBuilder sbMsg = new StringBuilder("Impossibile caricare la risorsa VENTILI per lo studio ");
			sbMsg.append(codiceStudio);
			throw new CaricatoreRisorsaException(sbMsg.toString());
		} // fine if

		return listaVentili;
	}

	/**
	 * Example: with base B, study "AB01", region "R1" and file F, the result is B + "ab01" + sep +
	 * "R1_ab01" + sep + F; with an empty region it is B + "ab01" + sep + F. The region code is
	 * used as given, not lowercased.
	 */
	private String creaPathFileVentili(String dirBase, String codiceStudio, String codiceRegione, final String soglieVentiliFilename) {
		String codiceStudioLowerCase = codiceStudio.toLowerCase();
		
		// costruisco la relativa directory
		StringBuilder sbSoglieVentiliPath = new StringBuilder(dirBase);
		// directory specifica dello studio
		sbSoglieVentiliPath.append(codiceStudioLowerCase);
		// The empty string means no region subfolder; codiceRegione must not be null, or equals is
		// called on null.
		if (!codiceRegione.equals("")) {
			sbSoglieVentiliPath.append(SystemPath.FILE_SEPARATOR_JAR);
			sbSoglieVentiliPath.append(codiceRegione);
			sbSoglieVentiliPath.append("_");
			sbSoglieVentiliPath.append(codiceStudioLowerCase);
		} // fine if

		sbSoglieVentiliPath.append(SystemPath.FILE_SEPARATOR_JAR);
		
		// file che contiene le soglie ventili
		sbSoglieVentiliPath.append(soglieVentiliFilename);
		
		return sbSoglieVentiliPath.toString();
	}

}
