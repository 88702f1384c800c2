package zallavo.IDTE.studi2016.motore.calcolo.ventili;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.util.Hashtable;

@Deprecated
public class VentilatoreCoerenza extends Ventilatore
{
	// 84
	private SogliaMinimaMassima impostaRange84(String nomeIndicatore) throws Exception
	{
		Hashtable<String, String> htSoglieCoeff = new Hashtable<>();

		double c1o4 = 0d;
		double c2o3o5o6 = 0d;
		
		double nUnitaCompilate = Integer.parseInt( ( String ) calcolo.getPosizione().get( "QuadriMultipli" ) );;
		double[] TERPOND = calcolo.getClustersTerritoriali( "sm21ter.txt", "B00101", new String[]{"B00101"}, false, true );
		if( codiceStudio.startsWith( "VM22C" ))
		{
			TERPOND = calcolo.getClustersTerritoriali( "sm21ter.txt", "B00101", new String[]{"B00301", "B00401", "B00501"}, false, false );
		}
		else if( codiceStudio.equalsIgnoreCase( "UM31U" ) || codiceStudio.equalsIgnoreCase( "VM31U" ))
		{
			TERPOND = calcolo.getClustersTerritoriali( SystemPath.FILE_SM21TER, "B00101", new String[]{"B00501", "B00601", "B00701", "B00801"}, false, true );
		}
		else if( codiceStudio.equalsIgnoreCase( "VM21D" ))
		{
			TERPOND = calcolo.getClustersTerritoriali( "sm21ter.txt", "B00101", new String[]{"B00301", "B00401", "B00601", "B00701", "B00801", "B00901"}, false, true );
		}
		else if( codiceStudio.equalsIgnoreCase( "VM47U" ))
		{
			TERPOND = ( calcolo.getClustersTerritoriali( SystemPath.FILE_SM21TER, "B00101", new String[]{"B00301", "B00401"}, false , true ));
		}
		
		
		// soglia coefficiente cluster 1 e 4
		c1o4 = TERPOND[0] + TERPOND[3] == 0d ? 0d : ( TERPOND[0] + TERPOND[3]) / nUnitaCompilate;
		// soglia coefficiente cluster 2, 3, 5 e 6
		c2o3o5o6 = TERPOND[1] + TERPOND[2] + TERPOND[4] +TERPOND[5] == 0d ? 0d : ( TERPOND[1] + TERPOND[2] + TERPOND[4] +TERPOND[5]) / nUnitaCompilate;

		htSoglieCoeff.put( "84", Double.toString( c1o4 ));
		htSoglieCoeff.put( "85", Double.toString( c2o3o5o6 ));

		double F01901 = CalcoliUtili.getDoubleValue( "SPESE_LAV_DIP", calcolo.getPosizione() );
		double F01905 = CalcoliUtili.getDoubleValue( "QF_SPS_AMM_EURO", calcolo.getPosizione() );
		
        boolean presenzaForzaLavoro = ( F01901 - F01905 ) > 0d ;
        
        return impostaRangeConPonderazioneTerritoriale( nomeIndicatore, htSoglieCoeff );
	}
	
	// 86
	private SogliaMinimaMassima impostaRange86( String nomeIndicatore ) throws Exception
	{
		double volVen = 0d;
		
		if( codiceStudio.equalsIgnoreCase( "ug61c" ) || codiceStudio.equalsIgnoreCase( "ug61g" ))
		{
			volVen = calcolo.getDoubleValue( "C01301" ) +
					 calcolo.getDoubleValue( "C01401" ) +
					 calcolo.getDoubleValue( "C01501" ) +
					 calcolo.getDoubleValue( "C01601" ) +
					 calcolo.getDoubleValue( "C18NEWcolonna1" ) +
					 calcolo.getDoubleValue( "C19NEWcolonna1" );
		}
		else if( codiceStudio.equalsIgnoreCase( "ug61f" ))
		{
			volVen = calcolo.getDoubleValue( "C01301" ) +
					 calcolo.getDoubleValue( "C01401" ) +
					 calcolo.getDoubleValue( "C01501" ) +
					 calcolo.getDoubleValue( "C18NEWcolonna1" ) +
					 calcolo.getDoubleValue( "C19NEWcolonna1" ) +
					 calcolo.getDoubleValue( "C20NEWcolonna1" );
		}
		
		if( volVen > 0d && volVen <= 400000 )
			return impostaRange( nomeIndicatore, "86" );
		else if( volVen > 400000 && volVen <= 1000000 )
			return impostaRange( nomeIndicatore, "87" );
		else if( volVen > 1000000 && volVen <= 1500000 )
			return impostaRange( nomeIndicatore, "88" );
		else if( volVen > 1500000 )
			return impostaRange( nomeIndicatore, "89" );
		
		return null;
	}
	
	// 90
	private SogliaMinimaMassima impostaRange90( String nomeIndicatore ) throws Exception
	{
		double volVen = 0d;
		
		if( codiceStudio.equalsIgnoreCase( "ug61h" ))
		{
			volVen = calcolo.getDoubleValue( "C01301" ) +
					 calcolo.getDoubleValue( "C01401" ) +
					 calcolo.getDoubleValue( "C01501" ) +
					 calcolo.getDoubleValue( "C01601" ) +
					 calcolo.getDoubleValue( "C18NEWcolonna1" ) +
					 calcolo.getDoubleValue( "C19NEWcolonna1" );
		}
		else if( codiceStudio.equalsIgnoreCase( "ug61e" ))
		{
			volVen = calcolo.getDoubleValue( "C01301" ) +
					 calcolo.getDoubleValue( "C01401" ) +
					 calcolo.getDoubleValue( "C01501" ) +
					 calcolo.getDoubleValue( "C01701" ) +
					 calcolo.getDoubleValue( "C18NEWcolonna1" ) +
					 calcolo.getDoubleValue( "C19NEWcolonna1" ); // volume d'affari
		}
		
		if( volVen > 0d && volVen <= 400000 )
			return impostaRange( nomeIndicatore, "90" );
		else if( volVen > 400000 && volVen <= 1500000 )
			return impostaRange( nomeIndicatore, "91" );
		else if( volVen > 1500000 )
			return impostaRange( nomeIndicatore, "92" );
		
		return null;
	}
	
	// 93
	private SogliaMinimaMassima impostaRange93( String nomeIndicatore ) throws Exception
	{
		double volVen = 0d;
		
		if( codiceStudio.equalsIgnoreCase( "ug61b" ))
		{
			volVen = calcolo.getDoubleValue( "C01301" ) +
					 calcolo.getDoubleValue( "C01401" ) +
					 calcolo.getDoubleValue( "C01501" ) +
					 calcolo.getDoubleValue( "C01601" ) +
					 calcolo.getDoubleValue( "C18NEWcolonna1" ) +
					 calcolo.getDoubleValue( "C19NEWcolonna1" ); // volume d'affari
		}
		else if( codiceStudio.equalsIgnoreCase( "ug61d" ))
		{
			volVen = calcolo.getDoubleValue( "C01301" ) +
					 calcolo.getDoubleValue( "C01401" ) +
					 calcolo.getDoubleValue( "C01501" ) +
					 calcolo.getDoubleValue( "C01701" ) +
					 calcolo.getDoubleValue( "C18NEWcolonna1" ) +
					 calcolo.getDoubleValue( "C19NEWcolonna1" ); // volume d'affari
		}
		
		if( volVen > 0d && volVen <= 200000 )
			return impostaRange( nomeIndicatore, "93" );
		else if( volVen > 200000 && volVen <= 600000 )
			return impostaRange( nomeIndicatore, "94" );
		else if( volVen > 600000 && volVen <= 1000000 )
			return impostaRange( nomeIndicatore, "95" );
		else if( volVen > 1000000 && volVen <= 1500000 )
			return impostaRange( nomeIndicatore, "96" );
		else if( volVen > 1500000 )
			return impostaRange( nomeIndicatore, "97" );
		
		return null;
	}

	// 99
	private SogliaMinimaMassima impostaRange99( String nomeIndicatore )
	{
		return impostaRange( nomeIndicatore, "99" );
	}

	// 999
	private SogliaMinimaMassima impostaRange999( String nomeIndicatore )
	{
		return impostaRange( nomeIndicatore, "999" );
	}

	@Override
	public SogliaMinimaMassima individuaSoglie( String nomeIndice ) throws Exception
	{
		int codificaVentili = trovaIndiceDiDistribuzioneMinimo( nomeIndice );

		switch( codificaVentili )
		{
			case 7 :		// 7
				return impostaRange7( nomeIndice );
			case 9: 		// 9
				return impostaRange9( nomeIndice );
			case 15: 		// 15
				return impostaRange15( nomeIndice );
			case 25: 		// 25
				return impostaRange25( nomeIndice );
			case 35: 		// 35
				return impostaRange35( nomeIndice );
			case 44: 		// 44
				return impostaRange44( nomeIndice );
			case 48: 		// 48
				return impostaRange48( nomeIndice );
			case 55: 		// 55
				return impostaRange55( nomeIndice );
			case 58: 		// 58
				return impostaRange58( nomeIndice );
			case 61: 		// 61
				return impostaRange61( nomeIndice );
			case 63: 		// 63
				return impostaRange63( nomeIndice );
			case 66: 		// 66
				return impostaRange66( nomeIndice );
			case 70: 		// 70
				return impostaRange70( nomeIndice );
			case 73: 		// 73
				return impostaRange73( nomeIndice );
			case 80: 		// 80
				return impostaRange80( nomeIndice );
			case 82:        // 82
				return impostaRange82( nomeIndice );
			case 84: 		// 84
				return impostaRange84( nomeIndice );
			case 86: 		// 86
				return impostaRange86( nomeIndice );
			case 90: 		// 90
				return impostaRange90( nomeIndice );
			case 93: 		// 93
				return impostaRange93( nomeIndice );
			case 99: 		// 99
				return impostaRange99( nomeIndice );
			case 103: 		// 103
				return impostaRange103( nomeIndice );
			case 107: 		// 107
				return impostaRange107( nomeIndice );
			case 109: 		// 109
				return impostaRange109( nomeIndice );
			case 112: 		// 112
				return impostaRange112( nomeIndice );
			case 115: 		// 115
				return impostaRange115( nomeIndice );
			case 117: 		// 117
				return impostaRange117( nomeIndice );
			case 123: 		// 123
				return impostaRange123( nomeIndice );
			case 125: 		// 125
				return impostaRange125( nomeIndice );
			case 134: 		// 134
				return impostaRange134( nomeIndice );
			case 154: 		// 154
				return impostaRange154( nomeIndice );
			case 999: 		// 999
				return impostaRange999( nomeIndice );
		}
		return null;
	}
	
	// 35
	private SogliaMinimaMassima impostaRange35( String nomeIndicatore ) throws Exception
	{
		Hashtable<String, String> htSoglieCoeff = new Hashtable<>();

		double c2o5 = 0d;
		double cno2no5 = 0d;
		
		if( codiceStudio.equalsIgnoreCase( "WG61A" ) || 
		    codiceStudio.equalsIgnoreCase( "WG61B" ) ||
		    codiceStudio.equalsIgnoreCase( "WG61C" ) ||
		    codiceStudio.equalsIgnoreCase( "WG61D" ) ||
		    codiceStudio.equalsIgnoreCase( "WG61E" ) ||
		    codiceStudio.equalsIgnoreCase( "WG61G" ) ||
		    codiceStudio.equalsIgnoreCase( "WG61H" ))
		{
			c2o5 = ( calcolo.getDoubleValue( "Z02301" ) + 
				calcolo.getDoubleValue( "Z02401" ) + 
				calcolo.getDoubleValue( "Z02501" ) + 
				calcolo.getDoubleValue( "Z02601" ) + 
				calcolo.getDoubleValue( "Z02701" ) + 
				calcolo.getDoubleValue( "Z02801" ) + 
				calcolo.getDoubleValue( "Z02901" ) + 
				calcolo.getDoubleValue( "Z03001" )) / 100d;
			
			cno2no5 = ( calcolo.getDoubleValue( "Z01101" ) + 
				calcolo.getDoubleValue( "Z01201" ) + 
				calcolo.getDoubleValue( "Z01301" ) + 
				calcolo.getDoubleValue( "Z01401" ) + 
				calcolo.getDoubleValue( "Z01501" ) + 
				calcolo.getDoubleValue( "Z01601" ) + 
				calcolo.getDoubleValue( "Z01701" ) + 
				calcolo.getDoubleValue( "Z01801" ) + 
				calcolo.getDoubleValue( "Z01901" ) + 
				calcolo.getDoubleValue( "Z02001" ) + 
				calcolo.getDoubleValue( "Z02101" ) + 
				calcolo.getDoubleValue( "Z02201" ) + 
				calcolo.getDoubleValue( "Z03101" ) + 
				calcolo.getDoubleValue( "Z03201" )) / 100d;
		}
		else if( codiceStudio.equalsIgnoreCase( "WG61F" ))
		{
			c2o5 = ( calcolo.getDoubleValue( "Z01301" ) + 
			   calcolo.getDoubleValue( "Z01401" ) + 
			   calcolo.getDoubleValue( "Z01501" ) + 
			   calcolo.getDoubleValue( "Z01601" ) + 
			   calcolo.getDoubleValue( "Z01701" ) + 
			   calcolo.getDoubleValue( "Z01801" ) + 
			   calcolo.getDoubleValue( "Z01901" ) + 
			   calcolo.getDoubleValue( "Z02001" )) / 100d;
			
			cno2no5 = ( calcolo.getDoubleValue( "Z00101" ) + 
			   calcolo.getDoubleValue( "Z00201" ) + 
			   calcolo.getDoubleValue( "Z00301" ) + 
			   calcolo.getDoubleValue( "Z00401" ) + 
			   calcolo.getDoubleValue( "Z00501" ) + 
			   calcolo.getDoubleValue( "Z00601" ) + 
			   calcolo.getDoubleValue( "Z00701" ) + 
			   calcolo.getDoubleValue( "Z00801" ) +
			   calcolo.getDoubleValue( "Z00901" ) +
			   calcolo.getDoubleValue( "Z01001" ) + 
			   calcolo.getDoubleValue( "Z01101" ) + 
			   calcolo.getDoubleValue( "Z01201" ) +
			   calcolo.getDoubleValue( "Z02101" ) + 
			   calcolo.getDoubleValue( "Z02201" )) / 100d;
		}
		else
		{
			c2o5 = ( calcolo.getDoubleValue( "C04001" ) + 
					 calcolo.getDoubleValue( "C04101" ) + 
					 calcolo.getDoubleValue( "C04201" ) + 
					 calcolo.getDoubleValue( "C04301" ) + 
					 calcolo.getDoubleValue( "C04401" ) + 
					 calcolo.getDoubleValue( "C04501" ) + 
					 calcolo.getDoubleValue( "C04601" ) + 
					 calcolo.getDoubleValue( "C04701" )) / 100d;
			
			cno2no5 = 1d -  c2o5;
		}
		
		htSoglieCoeff.put( "35", Double.toString( c2o5 ));
		htSoglieCoeff.put( "36", Double.toString( cno2no5 ));
		
		return impostaRangeConPonderazioneTerritoriale( nomeIndicatore, htSoglieCoeff );
	}
	
	// 44
	private SogliaMinimaMassima impostaRange44( String nomeIndicatore ) throws Exception
	{
		double G00501 = CalcoliUtili.getDoubleValue( "G_SPESE_PREST_LAV_DIP_COCOCO", calcolo.getPosizione() );
		double G00601 = CalcoliUtili.getDoubleValue( "G_SPESE_PREST_COCOCO", calcolo.getPosizione() );
		double G00701 = CalcoliUtili.getDoubleValue( "G_COMPENSI_TERZI", calcolo.getPosizione() );
		
        boolean presenzaForzaLavoro = ( G00501 + G00601 + G00701 )> 0d ;

        boolean cluster2o5 = ( calcolo.getTerrCoerenza() == 2 ||  calcolo.getTerrCoerenza() == 5 );
        
		if( !presenzaForzaLavoro && cluster2o5 )
			return impostaRange( nomeIndicatore, "44" );
		if( presenzaForzaLavoro && cluster2o5 )
			return impostaRange( nomeIndicatore, "45" );
		if( !presenzaForzaLavoro && !cluster2o5 )
			return impostaRange( nomeIndicatore, "46" );
		if( presenzaForzaLavoro && !cluster2o5 )
			return impostaRange( nomeIndicatore, "47" );
		
		return null;
	}
	
	// 9
	private SogliaMinimaMassima impostaRange9( String nomeIndicatore ) throws Exception
	{
		if( codiceStudio.equals( "XXX" ))
		{
			double F01901 = CalcoliUtili.getDoubleValue( "SPESE_LAV_DIP", calcolo.getPosizione() );
			double F01905 = CalcoliUtili.getDoubleValue( "QF_SPS_AMM_EURO", calcolo.getPosizione() );
			
	        boolean presenzaForzaLavoro = ( F01901 - F01905 ) > 0d ;
	        
	        boolean cluster2o5 = ( calcolo.getTerrCoerenza() == 2 ||  calcolo.getTerrCoerenza() == 5 );
	        
			if( presenzaForzaLavoro && cluster2o5 )
				return impostaRange( nomeIndicatore, "9" );
			if( !presenzaForzaLavoro && cluster2o5 )
				return impostaRange( nomeIndicatore, "10" );
		}
		else if( codiceStudio.equalsIgnoreCase( "WD38U" ) || 
				codiceStudio.equalsIgnoreCase( "WD47U" ) ||
				codiceStudio.equalsIgnoreCase( "WD04A" ) ||
				codiceStudio.equalsIgnoreCase( "WD04B" ) ||
				codiceStudio.equalsIgnoreCase( "WD33U" ) ||
				codiceStudio.equalsIgnoreCase( "WD35U" ) ||
				codiceStudio.equalsIgnoreCase( "WD09A" ) ||
				codiceStudio.equals( "WD09B" ) ||
				codiceStudio.equals( "WD03U" ) ||
				codiceStudio.equalsIgnoreCase( "WD33U" ) ||
				codiceStudio.equalsIgnoreCase( "WD35U" ) ||
				codiceStudio.equals( "WD20U" ) ||
				codiceStudio.equals( "WD19U" ) ||
				codiceStudio.equals( "WD16U" ) ||
				codiceStudio.equals( "WD21U" ) ||
				codiceStudio.equals( "WD24U" ) ||
				codiceStudio.equalsIgnoreCase( "WD26U" ) ||
				codiceStudio.equals( "WD27U" ) ||
				codiceStudio.equalsIgnoreCase( "WD28U" ) ||
				codiceStudio.equalsIgnoreCase( "WD32U" ))
		{
			double F01901 = CalcoliUtili.getDoubleValue( "SPESE_LAV_DIP", calcolo.getPosizione() );
			double F01905 = CalcoliUtili.getDoubleValue( "QF_SPS_AMM_EURO", calcolo.getPosizione() );
			
	        boolean presenzaForzaLavoro = ( F01901 - F01905 ) > 0d ;
	        
			if( presenzaForzaLavoro )
				return impostaRange( nomeIndicatore, "9" );
			if( !presenzaForzaLavoro )
				return impostaRange( nomeIndicatore, "10" );
		}
		
		return null;
	}
	
	// 48
	private SogliaMinimaMassima impostaRange48( String nomeIndicatore ) throws Exception
	{
		boolean presenzaForzaLavoro = false;
		
		if( codiceStudio.equals( "VG41U" ) || codiceStudio.equals( "WG74U" ) || 
			codiceStudio.equals( "VG91U" ) || codiceStudio.equals( "VK27U" ) || 
			codiceStudio.equals( "VK28U" ) || codiceStudio.equals( "WK02U" ) ||
			codiceStudio.equals( "VK26U" ) || codiceStudio.equals( "WK06U" ) ||
			codiceStudio.equals( "WK17U" ) || codiceStudio.equals( "VG93U" ) ||
			codiceStudio.equals( "VG94U" ) || codiceStudio.equals( "WK56U" ) || 
			codiceStudio.equals( "WK20U" ) || codiceStudio.equals( "WK08U" ) || 
			codiceStudio.equals( "VK29U" ) || codiceStudio.equals( "WK01U" ) ||
			codiceStudio.equals( "WK16U" ))
		{
			double G00501 = CalcoliUtili.getDoubleValue( "G_SPESE_PREST_LAV_DIP", calcolo.getPosizione() );
			double G00601 = CalcoliUtili.getDoubleValue( "G_SPESE_PREST_COCOCO", calcolo.getPosizione() );
			double G00701 = CalcoliUtili.getDoubleValue( "G_COMPENSI_TERZI", calcolo.getPosizione() );
			presenzaForzaLavoro = ( G00501 + G00601 + G00701 ) > 0d ;
		}
		else if( codiceStudio.equalsIgnoreCase( "wk03u" ) || 
				codiceStudio.equalsIgnoreCase( "wk04u" ) || 
				codiceStudio.equalsIgnoreCase( "wk05u" ) || 
				codiceStudio.equalsIgnoreCase( "wk18u" ) || 
				codiceStudio.equalsIgnoreCase( "vk10u" ) || 
				codiceStudio.equalsIgnoreCase( "vk22u" ) || 
				codiceStudio.equalsIgnoreCase( "vk24u" ) || 
				codiceStudio.equalsIgnoreCase( "vk19u" ) || 
				codiceStudio.equalsIgnoreCase( "vk23u" ) || 
				codiceStudio.equalsIgnoreCase( "wk21u" ) || 
				codiceStudio.equalsIgnoreCase( "vk25u" ))
		{
			presenzaForzaLavoro = CalcoliUtili.getSpeseLavDipG( calcolo.getPosizione() ) > 0d  || 
							  	  CalcoliUtili.getSpeseCoCoCoG( calcolo.getPosizione() ) > 0d || 
								  CalcoliUtili.getCompensiTerziG( calcolo.getPosizione() ) > 0d;
		}
		else if( codiceStudio.equals( "WK01U" ))
		{
			double G00701 = CalcoliUtili.getDoubleValue( "G_COMPENSI_TERZI", calcolo.getPosizione() );
			double G00601 = CalcoliUtili.getDoubleValue( "G_SPESE_PREST_COCOCO", calcolo.getPosizione() );
			double G00501 = CalcoliUtili.getDoubleValue( "G_SPESE_PREST_LAV_DIP", calcolo.getPosizione() );
			presenzaForzaLavoro = ( G00501 + G00601 + G00701 ) > 0d ;
		}
		else
		{
			presenzaForzaLavoro = CalcoliUtili.getSpeseCoCoCoG( calcolo.getPosizione() ) > 0d || CalcoliUtili.getCompensiTerziG( calcolo.getPosizione() ) > 0d;
		}
		
		if( presenzaForzaLavoro )
			return impostaRange( nomeIndicatore, "49" );
		else 
			return impostaRange( nomeIndicatore, "48" );
		
	}

}
