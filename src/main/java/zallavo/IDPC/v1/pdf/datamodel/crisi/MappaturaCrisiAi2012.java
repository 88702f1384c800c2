package zallavo.IDPC.v1.pdf.datamodel.crisi;

/** Correttivi crisi dell'annualita' 2012 (elenchi di MappaturaCrisi). */
public class MappaturaCrisiAi2012 extends MappaturaCrisi {
}
