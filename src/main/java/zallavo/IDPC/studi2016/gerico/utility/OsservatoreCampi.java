/*
 * Marks the virtual field IS_CAMPO_MODIFICATO as changed. The constructor stores the caller's map
 * and immediately adds this object as a listener on every model in it except the flag itself. Any
 * later change to one of those models sets the flag model to "1", whatever field changed and
 * whatever its new value. Nothing here resets the flag, so the map must already hold all models
 * when the object is built.
 */
package zallavo.IDPC.studi2016.gerico.utility;

import zallavo.IDTE.studi2016.beansModel.ControlloFormaleException;
import zallavo.IDTE.studi2016.beansModel.GericoModel;
import zallavo.IDTE.studi2016.beansModel.ModelEvent;
import zallavo.IDTE.studi2016.beansModel.ModelListener;
import zallavo.IDTE.studi2016.libreria.common.MetodiUtili;

import java.util.Iterator;
import java.util.Map;

	/**
	 * Classe che memorizza nel modello relativo al campo virtuale <code>IS_CAMPO_MODIFICATO</code> il valore <code>1</code> se almeno uno dei campi reali 
	 * registrati è cambiato. <br>
	 *
	 */
	public class OsservatoreCampi implements ModelListener
	{
		/**
		 * Holds the caller's map reference, so models added to that map later are seen by
		 * modelChanged but get no listener.
		 */
		private Map<String, GericoModel> htGericoModelsDaOsservare = null;
		
		public OsservatoreCampi(Map<String, GericoModel> hashcampi)
		{
			htGericoModelsDaOsservare = hashcampi;
			initModelListeners();
		}
		
		private void initModelListeners()
		{
			String campoDaAscoltare = null;
	
			GericoModel gm = null;
			
			Iterator<String> chiavi = htGericoModelsDaOsservare.keySet().iterator();
			while(chiavi.hasNext())
			{
				campoDaAscoltare = (String)chiavi.next();
				// The flag is skipped with a case-insensitive match, so the flag itself is never
				// observed by this listener.
				if (campoDaAscoltare.equalsIgnoreCase("IS_CAMPO_MODIFICATO"))
					continue;
				
				gm = (GericoModel)htGericoModelsDaOsservare.get(campoDaAscoltare);
				// Keys mapped to null are ignored.
				if(gm != null)
					gm.addModelListener(this, false);
			}	
		}
		
		public void modelChanged(ModelEvent me)
		{
			// Looked up by the exact key, unlike the case-insensitive skip above; if no such model
			// exists, changes are ignored.
			GericoModel gm = (GericoModel)htGericoModelsDaOsservare.get("IS_CAMPO_MODIFICATO");
			if(gm != null)
			{
				try
				{
					gm.setValue("1");
				}
				catch(ControlloFormaleException e)
				{
					// A failed formal check on the flag is logged and not propagated to the caller
					// that changed the field.
					MetodiUtili.logEccezioni(e);
				}
			}	
		}
		
		
	}
