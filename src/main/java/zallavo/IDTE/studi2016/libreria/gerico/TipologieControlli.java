package zallavo.IDTE.studi2016.libreria.gerico;

/**
 * Tipi dei controlli formali (primo elemento della specifica del controllo, CostruttoreControlloStandard).
 */
public enum TipologieControlli {
	CE, WE, CEB, CNEB, CTQM, CNQMA, CNQMO, CEQM, WEQM, C2QM, CP, WP, CP2, CPP, CR, CRP, CU, CUI, C2, W2,
	CT, WT, CT2, WT2, CT3, WT3, CF, CFF, CPCS, CCR, CTCC, WTCC, CGAXM03YQM, CGIOADDQM, WCV, WIVA, WMD, WRID, WRICALC
}
