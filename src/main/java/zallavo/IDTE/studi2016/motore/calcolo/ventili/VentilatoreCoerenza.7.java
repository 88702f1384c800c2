package zallavo.IDTE.studi2016.motore.calcolo.ventili;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.common.NumeroAddetti;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA10;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA11;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA15;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA16;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiA17;

import java.util.Hashtable;

@Deprecated
public class VentilatoreCoerenza extends Ventilatore {

	private SogliaMinimaMassima impostaRange15(String nomeIndicatore) throws Exception{
		Hashtable<String,String> htSoglieCoeff=new Hashtable<String,String>();
		
		double cto2o5 =0;
		double ct1o3o4= 0;
		
		double TERPOND[]=null;
		double nUnitaCompilate = Integer.parseInt((String)calcolo.getPosizione().get("QuadriMultipli"));
		if (codiceStudio.equalsIgnoreCase("TG92U") ||
				codiceStudio.equalsIgnoreCase("TG94U")){
			TERPOND = calcolo.getClustersTerritoriali(
					SystemPath.FILE_SGPROVTR, "B00201",
					new String[] { "B00201" }, true, true);
		} else if (codiceStudio.equalsIgnoreCase("UK27U") ||
					codiceStudio.equalsIgnoreCase("WK56U") ||
					codiceStudio.equalsIgnoreCase("WG68U") ||
					codiceStudio.equalsIgnoreCase("UK29U") ||
					codiceStudio.equalsIgnoreCase("TK28U") ||
					codiceStudio.equalsIgnoreCase("UG66U") ||
					codiceStudio.equalsIgnoreCase("UK56U") ||
					codiceStudio.equalsIgnoreCase("UK16U") ||
					codiceStudio.equalsIgnoreCase("UK20U") ||
					codiceStudio.equalsIgnoreCase("UG50U") ||
					codiceStudio.equalsIgnoreCase("UG51U") ||
					codiceStudio.equalsIgnoreCase("UK30U") ||
					codiceStudio.equalsIgnoreCase("VG46U") ||
					codiceStudio.equalsIgnoreCase("UG54U") ||
					codiceStudio.equalsIgnoreCase("UG76U") ||
					codiceStudio.equalsIgnoreCase("UG73A") ||
					codiceStudio.equalsIgnoreCase("UK10U") ||
					codiceStudio.equalsIgnoreCase("WK21U") ||
					codiceStudio.equalsIgnoreCase("UG88U") ||
					codiceStudio.equalsIgnoreCase("TG99U") ||
					codiceStudio.equalsIgnoreCase("UG85U") ||
					codiceStudio.equalsIgnoreCase("UG87U") ||
					codiceStudio.equalsIgnoreCase("VK19U") ||
					codiceStudio.equalsIgnoreCase("VK23U") ||
					codiceStudio.equalsIgnoreCase("vk04u") ||
					codiceStudio.equalsIgnoreCase("vk05u") ||
					codiceStudio.equalsIgnoreCase("uk22u") ||
					codiceStudio.equalsIgnoreCase("uk24u") ||
					codiceStudio.equalsIgnoreCase("VG39U") ||
					codiceStudio.equalsIgnoreCase("UK27U") ||
					codiceStudio.equalsIgnoreCase("VG51U") ||
					codiceStudio.equalsIgnoreCase("VG55U") ||
					codiceStudio.equalsIgnoreCase("WK01U") ||
					codiceStudio.equalsIgnoreCase("VK56U") ||
					codiceStudio.equalsIgnoreCase("VG73A") ||
					codiceStudio.equalsIgnoreCase("VG76A") ||
					codiceStudio.equalsIgnoreCase("WK08U") ||
					codiceStudio.equalsIgnoreCase("VG73B") ||
					codiceStudio.equalsIgnoreCase("VG82U") ||
					codiceStudio.equalsIgnoreCase("VG76U") ||
					codiceStudio.equalsIgnoreCase("vk22u") ||
					codiceStudio.equalsIgnoreCase("VG87U") ||
					codiceStudio.equalsIgnoreCase("UG99U") ||
					codiceStudio.equalsIgnoreCase("VG54U")
					){
			TERPOND = calcolo.getClustersTerritoriali(
					SystemPath.FILE_SGPROVTR, "B00101",
					new String[] { "B00101" }, true, true);
			
		} else if (codiceStudio.equals("UG55U") ||
					codiceStudio.equalsIgnoreCase("UG53U") ||
					codiceStudio.equalsIgnoreCase("UG78U") ||
					codiceStudio.equalsIgnoreCase("UG79U") ||
					codiceStudio.equalsIgnoreCase("VG79U") ||
					codiceStudio.equalsIgnoreCase("VG53U") 	){
			
			TERPOND = calcolo.getClustersTerritoriali(
					SystemPath.FILE_SGPROVTR, "B00101",
					new String[] { "B00101" }, false, true);
			
		}else if (codiceStudio.equalsIgnoreCase("WG50U")){
			double cluster = calcolo.getClusterTerritoriale(
					SystemPath.FILE_SGPROVTR,calcolo.getStringValue(
							"D01001"), 1);
			// cluster non trovato: si riprova con il codice catastale
			if (cluster == -1)
					cluster = calcolo.getClusterTerritoriale(
							SystemPath.FILE_SGPROVTR, calcolo.getStringValue(
									"CodiceCatastale"), 1);
			if (cluster == 2 || cluster == 5) 
				return impostaRange(nomeIndicatore,"15");
			 else 
				return impostaRange(nomeIndicatore,"16");
		}else if(codiceStudio.equalsIgnoreCase("UK01U") ||
				codiceStudio.equalsIgnoreCase("vk03u") ||
				codiceStudio.equalsIgnoreCase("vk18u")){
			TERPOND = calcolo.getClustersTerritoriali(
					SystemPath.FILE_SGPROVTR, "B00101",
					new String[] { "B00101" }, true, true);
			if (nUnitaCompilate == 0) nUnitaCompilate = 1;
			if (((TERPOND[1] + TERPOND[4]) == nUnitaCompilate)) 
				return impostaRange(nomeIndicatore,"15");
			else 
				return impostaRange(nomeIndicatore,"16");
		} else if(codiceStudio.equals("VG88U") ||
				codiceStudio.equals("VG85U") ){
			TERPOND = calcolo.getClustersTerritoriali(
					SystemPath.FILE_SGPROVTR, "B00101",
					new String[] { "B00101" }, true, true);
			
		} else if(codiceStudio.equalsIgnoreCase("vg68u")){
			TERPOND = calcolo.getClustersTerritoriali(
					SystemPath.FILE_SGPROVTR, "B00101_NEW",
					new String[] { "B00101_NEW" }, true, true);	
		} else if(codiceStudio.equals("VG78U")){
			TERPOND = calcolo.getClustersTerritoriali(
					SystemPath.FILE_SGPROVTR, "B00101",
					new String[] { "B00101" }, true, true);	
		} else if(codiceStudio.equalsIgnoreCase("WG66U") ||
				codiceStudio.equalsIgnoreCase("VK27U")||
				codiceStudio.equalsIgnoreCase("WK06U")||
				codiceStudio.equalsIgnoreCase("WK17U")||
				codiceStudio.equalsIgnoreCase("VG41U")||				
				codiceStudio.equalsIgnoreCase("VG91U")||
				codiceStudio.equalsIgnoreCase("VG92U")||
				codiceStudio.equalsIgnoreCase("VG94U")||
				codiceStudio.equalsIgnoreCase("VG95U")){
			nUnitaCompilate=calcolo.getUnitaLocaliCompilate(
					new String[]{
							"B00101"});
			TERPOND = calcolo.getClustersTerritoriali(
					SystemPath.FILE_SGPROVTR, "B00101",
					new String[] { "B00101" }, true, true);
			
		} else if(codiceStudio.equalsIgnoreCase("WG51U")){
			nUnitaCompilate=calcolo.getUnitaLocaliCompilate(
					new String[]{"B00101"});
			TERPOND = calcolo.getClustersTerritoriali(
					SystemPath.FILE_SGPROVTR, "B00101",
					new String[] { "B00101" }, true, true);
			
		}else if( codiceStudio.equalsIgnoreCase("WG55U")){
			nUnitaCompilate=calcolo.getUnitaLocaliCompilate(
					new String[]{"B00101"});
			TERPOND = calcolo.getClustersTerritoriali(
					SystemPath.FILE_SGPROVTR, "B00101",
					new String[] { "B00101" }, false, true);
			
		}
		
		if (nUnitaCompilate == 0) nUnitaCompilate = 1;
		cto2o5 =( (TERPOND[1] + TERPOND[4]) == 0) ? 0 : ((TERPOND[1] + TERPOND[4] )/ nUnitaCompilate) ;
		ct1o3o4 = ((TERPOND[0] + TERPOND[2] + TERPOND[3]) == 0) ? 0 :((TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate) ;
		
		if(codiceStudio.equalsIgnoreCase("WG55U")){
			TERPOND = calcolo.getClustersTerritoriali(
					SystemPath.FILE_SGPROVTR, "B00101",
					new String[] { "B00101" }, false, true);
			cto2o5 = ((TERPOND[1] + TERPOND[4]) == 0) ? 0 : ((TERPOND[1] + TERPOND[4] )/ nUnitaCompilate) ;
			ct1o3o4 = 1-cto2o5;
		}else if(codiceStudio.equalsIgnoreCase("WG68U")
				|| codiceStudio.equalsIgnoreCase("WK08U") ){
			TERPOND = calcolo.getClustersTerritoriali(
					SystemPath.FILE_SGPROVTR, "B00101",
					new String[] { "B00101" }, true, true);
			cto2o5 = ((TERPOND[1] + TERPOND[4]) == 0) ? 0 : ((TERPOND[1] + TERPOND[4] )/ nUnitaCompilate) ;
			ct1o3o4 = 1-cto2o5;
		}
		
		htSoglieCoeff.put("15",""+cto2o5);
		htSoglieCoeff.put("16",""+ct1o3o4);
		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore, htSoglieCoeff);			
		
	}
	
	
	
	private SogliaMinimaMassima impostaRange7(String nomeIndicatore)throws Exception{
        double giornateRetribuite = 0d;
        NumeroAddetti numAdd = NumeroAddetti.getInstance(1.0);
		int mattone = numAdd.individuaMattone(calcolo.getPosizione());
		if (codiceStudio.equalsIgnoreCase("TG53U") ||
				codiceStudio.equalsIgnoreCase("TG91U")){
			giornateRetribuite = numAdd.calcola(numAdd.getDipendenti(12),
					calcolo.getPosizione());
		}else if (codiceStudio.equalsIgnoreCase("ug89u") ||
				codiceStudio.equalsIgnoreCase("ug81u")){
			giornateRetribuite = numAdd.calcola(numAdd.getDipendenti(1),
					calcolo.getPosizione());
		}else if (codiceStudio.equalsIgnoreCase("tg98u")){
			giornateRetribuite = numAdd.calcola(numAdd.getDipendenti(16),
					calcolo.getPosizione());
		} else if (codiceStudio.equalsIgnoreCase("ud17u") ||
				codiceStudio.equalsIgnoreCase("ud25u") ||
				codiceStudio.equalsIgnoreCase("ud39u") ||
				codiceStudio.equalsIgnoreCase("ud40u") ||
				codiceStudio.equalsIgnoreCase("ud41u") ||
				codiceStudio.equalsIgnoreCase("ud42u") ||
				codiceStudio.equalsIgnoreCase("ud43u") ||
				codiceStudio.equalsIgnoreCase("ud44u") ||
				codiceStudio.equalsIgnoreCase("ud45u") ||
				codiceStudio.equalsIgnoreCase("ud45u") ||
				codiceStudio.equalsIgnoreCase("ud49u") ||
				codiceStudio.equalsIgnoreCase("vd28u") ||
				codiceStudio.equalsIgnoreCase("vd32u") ||
				codiceStudio.equalsIgnoreCase("vd33u") ||
				codiceStudio.equalsIgnoreCase("vd35u") ||
				codiceStudio.equalsIgnoreCase("vd38u") ||
				codiceStudio.equalsIgnoreCase("vd19u") ||
				codiceStudio.equalsIgnoreCase("vd20u") ||
				codiceStudio.equalsIgnoreCase("vd21u") ||
				codiceStudio.equalsIgnoreCase("vd24u") ||				
				codiceStudio.equalsIgnoreCase("vd26u") ||
				codiceStudio.equalsIgnoreCase("vd27u") ||
				codiceStudio.equalsIgnoreCase("vd47u")){
			giornateRetribuite = numAdd.calcola(numAdd.getDipendenti(22) + "-"
					+ numAdd.getGiornateSospensione(22), calcolo.getPosizione());
		}else if (codiceStudio.equalsIgnoreCase("ug52u") ||
				codiceStudio.equalsIgnoreCase("vd16u")){
			giornateRetribuite = numAdd.calcola(numAdd.getDipendenti(24),
					calcolo.getPosizione());
		} else if ( codiceStudio.equalsIgnoreCase("vd03u")||
				codiceStudio.equalsIgnoreCase("vd04a")||
 				codiceStudio.equalsIgnoreCase("vd04b")||
				codiceStudio.equalsIgnoreCase("vd09a")||
				codiceStudio.equalsIgnoreCase("vd09b")				
				){
			giornateRetribuite = numAdd.calcola(numAdd.getDipendenti(1) + "-"
					+ numAdd.getGiornateSospensione(17), calcolo.getPosizione());
		}else if (codiceStudio.equalsIgnoreCase("vg89u")){
			/**
			 * A10
			 */
			NumeroAddettiA10 numeroAddettiA10 = new NumeroAddettiA10(calcolo.getPosizione());
			giornateRetribuite = numeroAddettiA10.getTotaleGiornateRetribuiteNette();
		}else if(codiceStudio.equalsIgnoreCase("vg52u")){
			NumeroAddettiA11 numeroAddettiA11 =	new NumeroAddettiA11(calcolo.getPosizione());
			giornateRetribuite = numeroAddettiA11.getTotaleGiornateRetribuiteNette();
		} else if(codiceStudio.equalsIgnoreCase("vg38u") ||
				codiceStudio.equalsIgnoreCase("ug98u")){
			NumeroAddettiA12 numeroAddettiA12 =	new NumeroAddettiA12(calcolo.getPosizione());
			giornateRetribuite = numeroAddettiA12.getTotaleGiornateRetribuiteNette();
		} else if (codiceStudio.equalsIgnoreCase("vd05u") ||
				codiceStudio.equalsIgnoreCase("vd11u") ||
				codiceStudio.equalsIgnoreCase("vd15u") ||
				codiceStudio.equalsIgnoreCase("vd17u") ||
				codiceStudio.equalsIgnoreCase("vd22u") ||
				codiceStudio.equalsIgnoreCase("vd23u") ||
				codiceStudio.equalsIgnoreCase("vd29u") ||
				codiceStudio.equalsIgnoreCase("vd31u") ||
				codiceStudio.equalsIgnoreCase("vd36u") ||
				codiceStudio.equalsIgnoreCase("vd25u") ||
				codiceStudio.equalsIgnoreCase("vd37u") || 
				codiceStudio.equalsIgnoreCase("wd13u") ||
				codiceStudio.equalsIgnoreCase("wd14u") ||
				codiceStudio.equalsIgnoreCase("wd18u") ||
				codiceStudio.equalsIgnoreCase("wd34u") ||
				codiceStudio.equalsIgnoreCase("vd39u")||				
				codiceStudio.equalsIgnoreCase("vd40u")||
				codiceStudio.equalsIgnoreCase("vd41u")||
				codiceStudio.equalsIgnoreCase("vd42u")||
				codiceStudio.equalsIgnoreCase("vd43u")||
				codiceStudio.equalsIgnoreCase("vd44u")||
				codiceStudio.equalsIgnoreCase("vd45u")||
				codiceStudio.equalsIgnoreCase("vd46u")||
				codiceStudio.equalsIgnoreCase("vd49u")){
			NumeroAddettiA16 numeroAddettiA16 =	new NumeroAddettiA16(calcolo.getPosizione());
			giornateRetribuite = numeroAddettiA16.getTotaleGiornateRetribuiteNette();
		} else if (codiceStudio.equalsIgnoreCase("vd30u") ||
				codiceStudio.equalsIgnoreCase("wd01u") ||
				codiceStudio.equalsIgnoreCase("wd12u") ){
			NumeroAddettiA17 numeroAddettiA17 =	new NumeroAddettiA17(calcolo.getPosizione());
			giornateRetribuite = numeroAddettiA17.getTotaleGiornateRetribuiteNette();
		}else if (codiceStudio.equalsIgnoreCase("vg81u")){
			NumeroAddettiA10 numeroAddettiA10 = new NumeroAddettiA10(calcolo.getPosizione());
			giornateRetribuite = numeroAddettiA10.getTotaleGiornateRetribuiteNette();
		}else if (codiceStudio.equalsIgnoreCase("wd06u") ||
				codiceStudio.equalsIgnoreCase("wd07a") ||
				codiceStudio.equalsIgnoreCase("wd07b") ||
				codiceStudio.equalsIgnoreCase("wd08u") ||
				codiceStudio.equalsIgnoreCase("wd10u")
				){
			NumeroAddettiA15 numeroAddettiA15 = new NumeroAddettiA15(calcolo.getPosizione());
			giornateRetribuite = numeroAddettiA15.getTotaleGiornateRetribuiteNette();
		}else{
			giornateRetribuite = numAdd.calcola(numAdd.getDipendenti(mattone) + "-"
					+ numAdd.getGiornateSospensione(mattone), calcolo.getPosizione());
		}
		if (giornateRetribuite == 0)
			return impostaRange(nomeIndicatore,"7");
		else
			return impostaRange(nomeIndicatore,"8");		
	}

	/**
	 * Il metodo si occupa di definire per l'indicatore passato per parametro 
	 * i rispettivi indici di soglia minima e massima a seconda del modello
	 * di dichiarazione e delle giornate retribuite dei dipendenti.
	 * @param str Nome dell'indicatore. 
	 * @return il range, oppure null se il modello non e' gestito
	 * @throws Exception	 
	 */
	private SogliaMinimaMassima impostaRange103(String str)throws Exception{
			NumeroAddetti numAdd = NumeroAddetti.getInstance(1.0);
			double result = 0d;		
			int mattone = numAdd.individuaMattone(calcolo.getPosizione());
			result = numAdd.calcola(numAdd.getDipendenti(mattone) + "-"
					+ numAdd.getGiornateSospensione(mattone), calcolo.getPosizione());
			int modello = Integer.parseInt((String)calcolo.getPosizione().
					get("ModelloDichiarazione"));
			if (modello==3 || modello==6 || modello==10)
				if (result == 0)
					return impostaRange(str,"103");
				else
					return impostaRange(str,"104");
			else if (modello==2 || modello==5 || modello==7 || modello==9){
				if (result == 0)
					return impostaRange(str,"105");
				else
					return impostaRange(str,"106");												
			}
			return null;
	}
}
