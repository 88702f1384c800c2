package zallavo.IDTE.studi2016.motore.calcolo.interfacce;

/**
 * Studio che dichiara i campi (vecchia codifica) delle ore settimanali e delle settimane lavorate.
 */
public interface IStudioConOreSettimane {
	String getCodiceOldCampoOreSettimanali();
	String getCodiceOldCampoSettimaneNellAnno();
}
