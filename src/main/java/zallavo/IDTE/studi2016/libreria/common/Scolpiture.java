/*
 * Holds shared string constants for study codes and int constants for the years the library
 * handles. The year values are what CodiciStudioService.isStudioEvolutoAnno compares against to
 * pick a yearly list of study codes, and any other year makes that check return false. The code
 * values are uppercase five-character strings, and the lookups in CodiciStudioService compare
 * codes with equalsIgnoreCase, so a lowercase input still matches them.
 */
package zallavo.IDTE.studi2016.libreria.common;

/**
 * @Category Utility
 * 
 * Classe che contiene le costanti dei codici studio e degli anni
 * 
 * <br>
 * 
 */
public class Scolpiture {
	public static final String CODICE_STUDIO_WG36U = "WG36U";
	public static final String CODICE_STUDIO_WG40U = "WG40U";
	public static final String CODICE_STUDIO_VG46U = "VG46U";
	public static final String CODICE_STUDIO_WG58U = "WG58U";
	public static final String CODICE_STUDIO_WG69U = "WG69U";
	public static final String CODICE_STUDIO_VG77U = "VG77U";
	public static final String CODICE_STUDIO_VG79U = "VG79U";
	public static final String CODICE_STUDIO_VG87U = "VG87U";
	public static final String CODICE_STUDIO_VK10U = "VK10U";
	public static final String CODICE_STUDIO_VK19U = "VK19U";
	public static final String CODICE_STUDIO_VK22U = "WK22U";
	public static final String CODICE_STUDIO_K23U = "WK23U";
	public static final String CODICE_STUDIO_K24U = "WK24U";
	public static final String CODICE_STUDIO_K25U = "WK25U";
	public static final String CODICE_STUDIO_VK28U = "VK28U";
	public static final String CODICE_STUDIO_VK29U = "VK29U";
	public static final String CODICE_STUDIO_VM13U = "VM13U";
	public static final String CODICE_STUDIO_VM40B = "VM40B";
	public static final String CODICE_STUDIO_VM80U = "VM80U";
	public static final String CODICE_STUDIO_VM81U = "VM81U";
	public static final String CODICE_STUDIO_VM85U = "VM85U";
	public static final String CODICE_STUDIO_WG44U = "WG44U";
	public static final String CODICE_STUDIO_WG61F = "WG61F";
	public static final String CODICE_STUDIO_WG68U = "WG68U";
	public static final String CODICE_STUDIO_WG70U = "WG70U";
	public static final String CODICE_STUDIO_WG72A = "WG72A";
	public static final String CODICE_STUDIO_WG72B = "WG72B";
	
	/**
	 * All but WK21U in this group also appear in lowercase in CODICI_STUDIO_LAVORO_AUTONOMO, so
	 * isLavoroAutonomo returns true for them.
	 */
	public static final String CODICE_STUDIO_WK01U = "WK01U";
	public static final String CODICE_STUDIO_WK02U = "WK02U";	
	public static final String CODICE_STUDIO_K03U = "YK03U";
	public static final String CODICE_STUDIO_K04U = "YK04U";
	public static final String CODICE_STUDIO_K05U = "YK05U";
	public static final String CODICE_STUDIO_K06U = "WK06U";
	public static final String CODICE_STUDIO_WK17U = "WK17U";
	public static final String CODICE_STUDIO_K18U = "YK18U";
	public static final String CODICE_STUDIO_WK21U = "WK21U";
	
	public static final String CODICE_STUDIO_WM04U = "WM04U";
	
	//anni
	public static final int ANNO_2014 = 2014;
	/**
	 * Only 2014, 2015 and 2016 have a study list in CodiciStudio, and isStudioEvolutoAnno maps
	 * each of these three years to its own array.
	 */
	public static final int ANNO_2015 = 2015;
	public static final int ANNO_2016 = 2016;


}
