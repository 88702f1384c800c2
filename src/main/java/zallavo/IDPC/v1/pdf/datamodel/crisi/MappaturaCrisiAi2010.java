package zallavo.IDPC.v1.pdf.datamodel.crisi;

/** Correttivi crisi dell'annualita' 2010 (elenchi di MappaturaCrisi). */
public class MappaturaCrisiAi2010 extends MappaturaCrisi {
}
