/*
 * Groups study codes into fixed arrays by category and by year, and CodiciStudioService answers
 * membership questions over them. Every check is a linear scan with equalsIgnoreCase, so both the
 * lowercase arrays and the uppercase arrays accept input in either case. isStudioEvolutoAnno
 * chooses the array from the year, and isNoNormalita combines two arrays with the income type. The
 * other checks each test a single array. Nothing is cached or modified by the service.
 */
package zallavo.IDTE.studi2016.libreria.gerico;

import zallavo.IDTE.studi2016.libreria.common.Scolpiture;

/*
 * @Category Model
 * 
 * Interfaccia che contiene procedure relative ai codici studio.
 * 
 */

public interface CodiciStudio {
	/**
	 * Entries are lowercase, and hasDoppioQuadroContabile scans this array ignoring case.
	 */
	public static final String[] CODICI_STUDIO_DOPPIO_CONTABILE = {"vg41u","vg91u","vg93u","vg94u","vg99u","vk26u","vk28u",
		"vk30u","wg53u","wg73b","wg82u","wg87u","wk08u","wk16u","wk19u","wk23u","yg74u","yk21u"};	
	public static final String[] CODICI_STUDIO_LAVORO_AUTONOMO = {"vk27u","vk29u","wk01u","wk02u","wk06u","wk10u",
		"wk17u","wk20u","wk22u","wk24u","wk25u","wk56u","yk03u","yk04u","yk05u","yk18u"};
	
	/**
	 * isStudioEvolutoAnno searches this array for year 2014, and isStudioXmlV1 reuses that same
	 * check.
	 */
	public static final String[] CODICI_STUDIO_2014 = {"VD39U","VD40U","VD41U","VD42U","VD43U","VD44U","VD45U","VD46U","VD49U",
		"VG41U","VG90U","VG91U","VG92U","VG93U","VG94U","VG95U","VK26U","VK27U","VK28U",
		"VM41U","VM80U","VM82U","VM83U","VM84U","VM85U","VM86U",
		"WD01U","WD02U","WD06U","WD07A","WD07B","WD08U","WD10U","WD12U","WD13U","WD14U","WD18U",
		"WD34U","WG37U","WG39U","WG44U","WG61A","WG61B","WG61C","WG61D","WG61E","WG61F","WG61G",
		"WG61H","WG67U","WK02U","WK06U","WK17U","WM01U","WM02U","WM03A","WM03B","WM03C","WM03D",
		"WM04U","WM05U","WM07U","WM15A","WM27A","WM27B","WM28U","WM40A"};
	public static final String[] CODICI_STUDIO_2015 = {"VG57U","VK29U","VM47U","VM81U","WD03U","WD04A","WD04B","WD09A","WD09B",
		"WD16U","WD19U","WD20U","WD21U","WD24U","WD26U","WD27U","WD28U","WD32U","WD33U","WD35U",
		"WD38U","WD47U","WG31U","WG33U","WG34U","WG36U","WG50U","WG51U","WG55U","WG58U","WG60U",
		"WG68U","WG70U","WG72A","WG72B","WG75U","WK01U","WK08U","WK16U","WK20U","WK56U","WM06A",
		"WM06B","WM08U","WM09A","WM09B","WM10U","WM15B","WM16U","WM18A","WM18B","WM19U","WM20U",
		"WM21A","WM21B","WM21C","WM21D","WM21E","WM22A","WM22B","WM22C","WM25A","WM25B","WM29U",
		"WM30U","WM32U","WM35U"};
	public static final String[] CODICI_STUDIO_2016 = {"VG98U","VG99U","VK30U","VM87U","VM88U","WD05U","WD11U","WD15U","WD17U",
		"WD22U","WD23U","WD25U","WD29U","WD30U","WD31U","WD36U","WD37U","WG38U","WG40U","WG46U",
		"WG48U","WG52U","WG53U","WG54U","WG69U","WG73A","WG73B","WG76U","WG77U","WG78U","WG79U",
		"WG81U","WG82U","WG83U","WG85U","WG87U","WG88U","WG89U","WG96U","WK10U","WK19U","WK22U",
		"WK23U","WK24U","WK25U","WM11U","WM12U","WM13U","WM17U","WM23U","WM24U","WM31U","WM33U","WM34U",
		"WM36U","WM37U","WM39U","WM40B","WM42U","WM43U","WM44U","WM46U","WM48U","YG66U","YG74U",
		"YK03U","YK04U","YK05U","YK18U","YK21U"};
		
	/**
	 * A code matches here only if it is listed. An empty array matches nothing and never touches
	 * the input, so even a null code gets false.
	 */
	public static final String[] CODICI_STUDIO_NO_NORMALITA = {};
	public static final String[] CODICI_STUDIO_NORMALITA_SOLO_IMPRESA = {};

	public static final String[] CODICI_STUDIO_DUSCORTE_NORMALITA_CONDIZIONE_RF = {"VD40U","VD41U","VD42U","VD43U","VD46U",
		"VG98U","WD04B","WD05U","WD07B","WD08U","WD09A","WD09B","WD11U","WD13U","WD14U","WD16U","WD17U","WD18U",
		"WD19U","WD20U","WD21U","WD22U","WD25U","WD27U","WD29U","WD30U","WD32U","WD33U","WD34U",
		"WD35U","WD36U","WD37U","WD47U","WG52U","WG89U"};
    public static final String[] CODICI_STUDIO_DUSCORTE_COERENZA_CONDIZIONE_RF = {"VD40U","VD41U","VD42U","VD43U","VD46U",
    	"VG98U","WD04B","WD05U","WD07B","WD08U","WD09A","WD09B","WD11U","WD13U","WD14U","WD16U","WD17U","WD18U",
    	"WD19U","WD20U","WD21U","WD22U","WD25U","WD27U","WD29U","WD30U","WD32U","WD33U","WD34U",
    	"WD35U","WD36U","WD37U","WD47U","WG52U","WG89U"};

	public static final String[] CODICI_STUDIO_ALERT_2013_INCCNCOMPNE_AL_NETTO_DI = {"VK29U","WK01U","WK02U","WK06U","WK17U",
		"WK24U"};
	public static final String[] CODICI_STUDIO_ALERT_2013_INCCNCOMPNE_PESO = {"WK02U","WK06U","WK17U","VK29U","WK01U"};
	public static final String[] CODICI_STUDIO_ALERT_2013_INCCNCOMPNE_COEFF_PRIV_A = {"WK20U","WK56U"};

	public static final String[] CODICI_STUDIO_ALERT_2013_AMMBENINE_COEFF_PRIV_A = {"WK20U","WK56U"};
	
	public static final String[] CODICI_STUDIO_ALERT_2013_COEFF_PRIV_I = {"VG57U","VG95U","WK56U"};
	
	public static final String[] CODICI_STUDIO_OLD_NEW_TXT = {};
	
	/**
	 * Because it is a member of an interface, this class is implicitly public and static, so its
	 * methods are called as CodiciStudio.CodiciStudioService.method without an instance.
	 */
	final class CodiciStudioService{
		/**
		 * Example: ("wg36u", 2015) finds "WG36U" in CODICI_STUDIO_2015 ignoring case and returns
		 * true. Any year other than 2014, 2015 or 2016 returns false without a lookup.
		 */
		public static boolean isStudioEvolutoAnno(String codiceStudio, int anno){
			if(anno == Scolpiture.ANNO_2014)
				return ricercaCodStudio(codiceStudio, CODICI_STUDIO_2014);
			else if(anno == Scolpiture.ANNO_2015)
				return ricercaCodStudio(codiceStudio, CODICI_STUDIO_2015);
			else if(anno == Scolpiture.ANNO_2016)
				return ricercaCodStudio(codiceStudio, CODICI_STUDIO_2016);
			else
				return false;
		}
	
		/**
		 * Same scan as ricercaCodStudio, over CODICI_STUDIO_DOPPIO_CONTABILE. A null code throws
		 * NullPointerException on the first comparison.
		 */
		public static boolean hasDoppioQuadroContabile(String codiceStudio){
			
			for(int i=0;i<CODICI_STUDIO_DOPPIO_CONTABILE.length;i++){
				if(codiceStudio.equalsIgnoreCase(CODICI_STUDIO_DOPPIO_CONTABILE[i]))
					return true;
			}
			return false;
		}

		public static boolean isLavoroAutonomo(String codiceStudio){
				
				for(int i=0;i<CODICI_STUDIO_LAVORO_AUTONOMO.length;i++){
					if(codiceStudio.equalsIgnoreCase(CODICI_STUDIO_LAVORO_AUTONOMO[i]))
						return true;
				}
				return false;
			}
		
		/**
		 * Returns true when the code is in CODICI_STUDIO_NO_NORMALITA for any income type, or when
		 * tipoReddito equals the value of TipoReddito.AUTONOMO and the code is in
		 * CODICI_STUDIO_NORMALITA_SOLO_IMPRESA. Because && short-circuits, the second array is
		 * searched only in that case.
		 */
		public static boolean isNoNormalita(String codiceStudio, int tipoReddito){
			if ((ricercaCodStudio(codiceStudio, CODICI_STUDIO_NO_NORMALITA) || 
				(tipoReddito == TipoReddito.AUTONOMO.getTipoReddito() && ricercaCodStudio(codiceStudio, CODICI_STUDIO_NORMALITA_SOLO_IMPRESA))))
					return true;
			else
				return false;
		}

		/**
		 * Returns on the first case-insensitive match, so duplicates in the array change nothing.
		 * A null codiceSt throws NullPointerException once the array has at least one entry.
		 */
		public static boolean ricercaCodStudio(String codiceSt, String[] arrCodSt){
			for(int i=0;i<arrCodSt.length;i++){
				if(codiceSt.equalsIgnoreCase(arrCodSt[i]))
					return true;
			}
			return false;
		}

		/**
		 * Returns true exactly for codes found in CODICI_STUDIO_2014.
		 */
		public static boolean isStudioXmlV1(String codiceStudio){
			return CodiciStudioService.isStudioEvolutoAnno(codiceStudio, Scolpiture.ANNO_2014);
		}
		
		public static boolean isStudioOldNewTxt(String codiceStudio){
			return CodiciStudioService.ricercaCodStudio(codiceStudio,CODICI_STUDIO_OLD_NEW_TXT);
		}

		
		
	}
}
