package zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.Ventile;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2016.resources.ResourceServiceException;
import zallavo.IDTE.studi2016.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2016.resources.codecs.ventili.diretto.SoglieVentiliCodec;

import java.util.List;

/**
 * Classe che carica i valori dei ventili dal file delle soglie
 * associato allo studio.
 */
public class CaricatoreVentiliDiretto implements CaricatoreVentili 
{

	private CorrispondenzaRisorseStudio mCorrispondenzaRisorseStudio;
	
	public CaricatoreVentiliDiretto(Calcolo calcolo)
	{
		mCorrispondenzaRisorseStudio = calcolo.getCorrispondenzaRisorseStudio();
	}
	
	public List<Ventile> caricaVentili(String codiceStudio, String codiceRegione, boolean isImpresa)
			throws CaricatoreRisorsaException 
	{
		List<Ventile> listaVentili = null;
		String codiceStudioLowerCase = codiceStudio.toLowerCase();
		//ricavo il nome del file che contiene le soglie 
		String soglieVentiliFilename = mCorrispondenzaRisorseStudio.getNomeRisorsa("VENTILI");
		/* il file che contiene le soglie ventili si trova in una directory
		 * particolare, arricchita dal nome dello studio
		 * se il codice regione non e' vuoto, si deve inserire anche
		 * la sottodirectory regione_studio */
		//costruisco la relativa directory
		StringBuilder sbSoglieVentiliPath = new StringBuilder(SystemPath.GERICO_DATI);
		//directory specifica dello studio
		sbSoglieVentiliPath.append(codiceStudioLowerCase);
		if (!codiceRegione.equals(""))
		{
			sbSoglieVentiliPath.append(SystemPath.FILE_SEPARATOR_JAR);
			sbSoglieVentiliPath.append(codiceRegione);
			sbSoglieVentiliPath.append("_");
			sbSoglieVentiliPath.append(codiceStudioLowerCase);
		} // fine if
		sbSoglieVentiliPath.append(SystemPath.FILE_SEPARATOR_JAR); //ATTENZIONE QUI JAR!!!
		//file che contiene le soglie ventili
		sbSoglieVentiliPath.append(soglieVentiliFilename);
		String name = sbSoglieVentiliPath.toString();
		
		InputStreamResourcesService<List<Ventile>> soglieVentiliSvc =
				new InputStreamResourcesService<List<Ventile>>();
		SoglieVentiliCodec soglieVentiliCodec = new SoglieVentiliCodec(mCorrispondenzaRisorseStudio);
		try
		{
			listaVentili = soglieVentiliSvc.getResource(name, soglieVentiliCodec);
		} 
		catch(ResourceServiceException e)
		{
			throw new CaricatoreRisorsaException(e);
		} // fine catch
		
		if (listaVentili == null || listaVentili.size()==0) {
			StringBuilder sbMsg = new StringBuilder
					("Impossibile caricare la risorsa VENTILI per lo studio ");
			sbMsg.append(codiceStudioLowerCase);
			throw new CaricatoreRisorsaException(sbMsg.toString());
		}//fine if
		return listaVentili;
	} // fine metodo

}
