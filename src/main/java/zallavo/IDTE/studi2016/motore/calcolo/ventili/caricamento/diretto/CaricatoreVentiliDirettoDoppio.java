/*
 * Loads the Ventile list for a study by reading one or two resources and concatenating them:
 * VENTILI always, plus VENTILI2 when the subject is an impresa. The public method picks the
 * resource keys and appends each file's list in that order. The private overload resolves each key
 * to a full path through CorrispondenzaRisorseStudio, decodes it with SoglieVentiliCodec and
 * rejects a null or empty result. A failure on any file aborts the whole load with
 * CaricatoreRisorsaException, so a partial list is never returned.
 */
package zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto;

import zallavo.IDTE.studi2016.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventile;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2016.resources.ResourceServiceException;
import zallavo.IDTE.studi2016.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2016.resources.codecs.ventili.diretto.SoglieVentiliCodec;

import java.util.ArrayList;
import java.util.List;

public class CaricatoreVentiliDirettoDoppio implements CaricatoreVentili {

	private CorrispondenzaRisorseStudio mCorrispondenzaRisorseStudio;

	public CaricatoreVentiliDirettoDoppio(Calcolo calcolo) {
		mCorrispondenzaRisorseStudio = calcolo.getCorrispondenzaRisorseStudio();
	}

	/**
	 * Carica la collezione di oggetti di tipo Ventile dalle risorse
	 * VENTILI e, per le imprese, anche VENTILI2.
	 * 
	 * @param codiceStudio
	 * @param codiceRegione
	 * @param isImpresa
	 * @throws CaricatoreRisorsaException
	 */
	public List<Ventile> caricaVentili(String codiceStudio, String codiceRegione, boolean isImpresa)
			throws CaricatoreRisorsaException 
	{
		String[] files;
		if (isImpresa) {
			files = new String[]{"VENTILI", "VENTILI2"};
		} else {
			/* per i non imprese si usa solo il primo file */
			files = new String[]{"VENTILI"};
		}
		List<Ventile> listaVentili = new ArrayList<Ventile>();
		String codiceStudioLowerCase = codiceStudio.toLowerCase();
		// Example: for an impresa the result holds all VENTILI entries followed by all VENTILI2
		// entries; entries that appear in both files are kept twice.
		for(String fileVentile : files) {
			List<Ventile> listaVentiliTemp=caricaVentili(codiceStudioLowerCase,codiceRegione, isImpresa, fileVentile);
			listaVentili.addAll(listaVentiliTemp);
		}
		return listaVentili;
	} // fine metodo
	
	private List<Ventile> caricaVentili(String codiceStudio, String codiceRegione, boolean isImpresa, String fileVentile)
			throws CaricatoreRisorsaException 
	{
		List<Ventile> listaVentili=null;
		// The study code is lowercased here as well, so the resolved name does not depend on the
		// caller having done it.
		String codiceStudioLowerCase = codiceStudio.toLowerCase();
		// percorso completo della risorsa ventili richiesta
		String name = mCorrispondenzaRisorseStudio.getNomeCompletoRisorsaSpecifica(codiceStudioLowerCase,codiceRegione,fileVentile);
		
		InputStreamResourcesService<List<Ventile>> soglieVentiliSvc =
				new InputStreamResourcesService<List<Ventile>>();
		SoglieVentiliCodec soglieVentiliCodec = new SoglieVentiliCodec(mCorrispondenzaRisorseStudio);

		try
		{
			// Resource errors are wrapped in CaricatoreRisorsaException; when the first file
			// fails, the second is never read.
			listaVentili = soglieVentiliSvc.getResource(name, soglieVentiliCodec);
		} 
		catch(ResourceServiceException e)
		{
			throw new CaricatoreRisorsaException(e);
		} // fine catch
		
		// Each file must yield at least one Ventile on its own, so an empty VENTILI2 makes an
		// impresa load fail even when VENTILI had entries.
		if (listaVentili == null || listaVentili.size()==0) {
			StringBuilder sbMsg = new StringBuilder
					("Impossibile caricare la risorsa VENTILI per lo studio ");
			sbMsg.append(codiceStudioLowerCase);
			throw new CaricatoreRisorsaException(sbMsg.toString());
		}//fine if
		return listaVentili;
	} // fine metodo


}
