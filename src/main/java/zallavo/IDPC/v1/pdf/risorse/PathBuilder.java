/*
 * Builds classpath resource paths for one study's XML and text data files and for a yearly cover
 * image by joining fixed roots with the year and the study code. The year is appended straight
 * onto the "studi" or "unico" segment with no separator between them.
 */
package zallavo.IDPC.v1.pdf.risorse;

public class PathBuilder {

	public String buildPath(String codiceStudio, String anno) {
		StringBuilder sb = new StringBuilder();
		sb.append("/zallavo/IDTE/studi");
		sb.append(anno);
		sb.append("/risorse/dati/"); 
		// The folder name is the lowercased code and the file name is the uppercased one: code
		// "Ab1" with year "2014" gives /zallavo/IDTE/studi2014/risorse/dati/ab1/AB1.xml.
		sb.append(codiceStudio.toLowerCase()).append("/"); 
		sb.append(codiceStudio.toUpperCase()).append(".xml");
		return sb.toString();
	}
	
	public String buildRootPath(String anno) {
		StringBuilder sb = new StringBuilder();
		sb.append("/zallavo/IDTE/studi");
		sb.append(anno);
		sb.append("/risorse/dati/"); 
		return sb.toString();
	}

	public String buildImgUnicoAnnoPerCopertina(String anno){
		StringBuilder urlBuilder= new StringBuilder();
		urlBuilder.append("/finanze/IDPC/v1/pdf/resources/imgs/unico");
		urlBuilder.append(anno);
		urlBuilder.append("_290_240.png");
		return urlBuilder.toString();
	}

	public String buildPathMappaturaTerritorialita(String codiceStudio, String anno) {

		StringBuilder sb = new StringBuilder();
		// The root here is IDPC rather than the IDTE used by the other data paths, and both the
		// folder and the file name use the lowercased code.
		sb.append("/zallavo/IDPC/studi");
		sb.append(anno);
		sb.append("/risorse/dati/");
		sb.append(codiceStudio.toLowerCase()).append("/");
		sb.append(codiceStudio.toLowerCase()).append("_mappaturaterritorialita.xml");

		return sb.toString();
	}

	public String buildPathFileCorrettivoCrisi3NonAggregato(String codiceStudio, String anno) {
		StringBuilder sb = new StringBuilder();
		sb.append("/zallavo/IDTE/studi");
		sb.append(anno);
		sb.append("/risorse/dati/crisi/");
		sb.append(codiceStudio.toLowerCase()).append("/");
		sb.append(codiceStudio.toLowerCase()).append("_corr3_terr_comune.txt");
		
		return sb.toString();
	}

}
