package zallavo.IDPC.v1.pdf.datamodel.crisi;

/** Correttivi crisi dell'annualita' 2011 (elenchi di MappaturaCrisi). */
public class MappaturaCrisiAi2011 extends MappaturaCrisi {
}
