package zallavo.IDPC.v1.pdf.datamodel.crisi;

/** Correttivi crisi dell'annualita' 2013 (elenchi di MappaturaCrisi). */
public class MappaturaCrisiAi2013 extends MappaturaCrisi {
}
