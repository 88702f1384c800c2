/*
 * Builds, once per calculation, a lookup of sixteen cluster correction-factor objects keyed by the
 * strings "1" to "16". It then answers value requests by handing each one to the object registered
 * under the requested key. The constructor first reads PESO_REG_N from the calculation, which must
 * be a CalcoloWG44U, and only then calls init, so the map is filled before getValue can run. Every
 * factor object receives the same Calcolo instance, so they all read from one shared calculation
 * state.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u;

import zallavo.IDTE.studi2016.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.CalcoloWG44U;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster.FattoreCorrezioneCluster;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster.FattoreCorrezioneCluster1;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster.FattoreCorrezioneCluster10;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster.FattoreCorrezioneCluster11;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster.FattoreCorrezioneCluster12;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster.FattoreCorrezioneCluster13;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster.FattoreCorrezioneCluster14;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster.FattoreCorrezioneCluster15;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster.FattoreCorrezioneCluster16;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster.FattoreCorrezioneCluster2;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster.FattoreCorrezioneCluster3;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster.FattoreCorrezioneCluster4;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster.FattoreCorrezioneCluster5;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster.FattoreCorrezioneCluster6;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster.FattoreCorrezioneCluster7;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster.FattoreCorrezioneCluster8;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.wg44u.fattorecorrezionecluster.FattoreCorrezioneCluster9;

import java.util.HashMap;
import java.util.Map;

public class FattoreCorrezioneClusterService implements GericoConstants {
	
	/**
	 * Filled only by init, with keys "1" through "16"; the key is the cluster number written as a
	 * plain string, so "01" or " 1" match nothing.
	 */
	Map<String, FattoreCorrezioneCluster> mapFattoreCorrezioneDisponibili;
	
	/**
	 * A primitive copied once from the calculation at construction, so later changes inside the
	 * calculation are not seen here.
	 */
	double PESO_REG_N;
	
	
	/**
	 * 
	 * @param calcolo
	 */
	public FattoreCorrezioneClusterService(Calcolo calcolo) throws Exception {
		
		
		// The cast throws ClassCastException when calcolo is not a CalcoloWG44U, so this service
		// can only be built from that calculation type.
		this.PESO_REG_N = ((CalcoloWG44U)calcolo).getPRESE_REG_N();
		
		this.init(calcolo);

		
	}// end of constructor: FattoreCorrezioneClusterService
	
	/**
	 * Creates all sixteen factor objects eagerly; an exception from any of their constructors
	 * propagates out of the service constructor, and no service is returned.
	 */
	private void init(Calcolo calcolo) throws Exception {
		
		
		this.mapFattoreCorrezioneDisponibili = new HashMap<String, FattoreCorrezioneCluster>();
		
		
		this.mapFattoreCorrezioneDisponibili.put("1", new FattoreCorrezioneCluster1(calcolo));
		this.mapFattoreCorrezioneDisponibili.put("2", new FattoreCorrezioneCluster2(calcolo));
		this.mapFattoreCorrezioneDisponibili.put("3", new FattoreCorrezioneCluster3(calcolo));
		this.mapFattoreCorrezioneDisponibili.put("4", new FattoreCorrezioneCluster4(calcolo));
		
		this.mapFattoreCorrezioneDisponibili.put("5", new FattoreCorrezioneCluster5(calcolo));
		this.mapFattoreCorrezioneDisponibili.put("6", new FattoreCorrezioneCluster6(calcolo));
		this.mapFattoreCorrezioneDisponibili.put("7", new FattoreCorrezioneCluster7(calcolo));
		this.mapFattoreCorrezioneDisponibili.put("8", new FattoreCorrezioneCluster8(calcolo));
		
		this.mapFattoreCorrezioneDisponibili.put("9", new FattoreCorrezioneCluster9(calcolo));
		this.mapFattoreCorrezioneDisponibili.put("10", new FattoreCorrezioneCluster10(calcolo));
		this.mapFattoreCorrezioneDisponibili.put("11", new FattoreCorrezioneCluster11(calcolo));
		this.mapFattoreCorrezioneDisponibili.put("12", new FattoreCorrezioneCluster12(calcolo));

		this.mapFattoreCorrezioneDisponibili.put("13", new FattoreCorrezioneCluster13(calcolo));
		this.mapFattoreCorrezioneDisponibili.put("14", new FattoreCorrezioneCluster14(calcolo));
		this.mapFattoreCorrezioneDisponibili.put("15", new FattoreCorrezioneCluster15(calcolo));
		this.mapFattoreCorrezioneDisponibili.put("16", new FattoreCorrezioneCluster16(calcolo));
		
	}
	
	/**
	 * Looks up the factor object for the cluster key and returns the result of its getValue. The
	 * key must be one of "1" to "16", because init registers nothing else; for example,
	 * getValue("7") returns the value of the FattoreCorrezioneCluster7 instance.
	 */
	public double getValue(String cluster) throws Exception{
		
		double fcc=0;
		
		FattoreCorrezioneCluster fccObj = mapFattoreCorrezioneDisponibili.get(cluster);
		
		fcc=fccObj.getValue();
		
		return fcc;
		
	}

}
