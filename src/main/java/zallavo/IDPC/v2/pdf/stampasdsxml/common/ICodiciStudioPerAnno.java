package zallavo.IDPC.v2.pdf.stampasdsxml.common;

import zallavo.IDTE.studi2016.libreria.gerico.CodiciStudio;

/**
 * Studi per anno. Nel progetto ci sono solo gli elenchi degli studi evoluti nel 2014, 2015 e 2016 (CodiciStudio);
 * per gli anni precedenti l'elenco e' vuoto.
 */
public interface ICodiciStudioPerAnno {

	String[] codiciStudio2011 = {};
	String[] codiciStudio2012 = {};
	String[] codiciStudio2013 = {};
	String[] codiciStudio2014 = CodiciStudio.CODICI_STUDIO_2014;
	String[] codiciStudio2015 = CodiciStudio.CODICI_STUDIO_2015;
	String[] codiciStudio2016 = CodiciStudio.CODICI_STUDIO_2016;

	String[] getCodiciStudio(String anno);
}
