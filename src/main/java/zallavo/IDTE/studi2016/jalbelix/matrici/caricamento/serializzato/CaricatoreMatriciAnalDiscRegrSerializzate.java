/*
 * Loads the serialized matrices of one study into a Motore: a covariance matrix, a residual
 * matrix, and per-cluster lists of mean, coefficient and regression matrices. Each file is read
 * through the static CalcoloSet in a fixed order, setNomeFile then leggiMatrici then getMatrice,
 * because the three calls share static state and one file's calls must finish before the next name
 * is set. Both methods follow the same sequence and differ only in folder layout, file-name case
 * and suffixes. IO and class-not-found failures are wrapped in CaricatoreRisorsaException.
 */
package zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.serializzato;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.modelEntity.CalcoloSet;
import zallavo.IDTE.studi2016.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2016.jalbelix.Motore;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;

import java.io.IOException;
import java.util.Vector;

public class CaricatoreMatriciAnalDiscRegrSerializzate implements CaricatoreMatrici {
	//--------------------------------------------------------------------------------
	// caricamento matrici in uno studio analitico-discorsivo con regressione
	//--------------------------------------------------------------------------------
	
	public void caricaMatrici(Motore motore, String codiceStudio, String codiceRegione) throws CaricatoreRisorsaException {

		try{
			
	        // The folder prefix for study S and region R is S, sep, R_S, sep; an empty region
	        // gives just S and one separator. codiceRegione must not be null, because equals is
	        // called on it.
	        StringBuilder sbPath = new StringBuilder( codiceStudio );

	        if ( !codiceRegione.equals( "" ) ) {
	            sbPath.append( SystemPath.FILE_SEPARATOR_JAR );
	            sbPath.append( codiceRegione );
	            sbPath.append( "_" );
	            sbPath.append( codiceStudio );
	        }

	        sbPath.append( SystemPath.FILE_SEPARATOR_JAR );

	        String path = sbPath.toString();

			
			// matrice di covarianza
		    
			String suffisso = "inv";
		    String estensione = ".ser";

			// Each file name is the folder prefix, the study code, the suffix and .ser, for
			// example S sep R_S sep Sinv.ser.
			CalcoloSet.setNomeFile(path.concat(codiceStudio).concat(suffisso).concat(estensione));
			CalcoloSet.leggiMatrici();
			motore.setMatriceCovarianza(CalcoloSet.getMatrice());

			
			
			// dei residui
			suffisso = "rms";
			CalcoloSet.setNomeFile(path.concat(codiceStudio).concat(suffisso).concat(estensione));
			CalcoloSet.leggiMatrici();
			motore.setMatriceRmse(CalcoloSet.getMatrice());
			
			suffisso = "m";
			Vector matrici = new Vector();

			// Reads files numbered 1 to getNumCluster() inclusive; with 3 clusters it reads m1, m2
			// and m3, and the vector's index 0 holds cluster 1. Zero clusters gives an empty
			// vector.
			for (int i = 1 ; i< (motore.getNumCluster()+1) ; i++ ){
				CalcoloSet.setNomeFile(path.concat(codiceStudio).concat(suffisso).concat(Integer.toString(i)).concat(estensione));
				
				CalcoloSet.leggiMatrici();
				matrici.addElement(CalcoloSet.getMatrice());
			}
			
			motore.setMatriciMedie(matrici);
			
					
			suffisso = "c";
			matrici = new Vector();
			
			for (int i = 1 ; i< (motore.getNumCluster()+1) ; i++ ){
				CalcoloSet.setNomeFile(path.concat(codiceStudio).concat(suffisso).concat(Integer.toString(i)).concat(estensione));
				
				CalcoloSet.leggiMatrici();
				matrici.addElement(CalcoloSet.getMatrice());
			}
						
			motore.setMatriciCoefficientiRegressione(matrici);
					
			
			suffisso = "r";
			matrici = new Vector();
			
			for (int i = 1 ; i< (motore.getNumCluster()+1) ; i++ ){
				CalcoloSet.setNomeFile(path.concat(codiceStudio).concat(suffisso).concat(Integer.toString(i)).concat(estensione));
				
				CalcoloSet.leggiMatrici();
				matrici.addElement(CalcoloSet.getMatrice());
			}
						
			motore.setMatriciRegressione(matrici);


		}
		catch( IOException eIo ){
			throw new CaricatoreRisorsaException( eIo );
		}catch ( ClassNotFoundException eClasse ){
			throw new CaricatoreRisorsaException( eClasse );
		}
    
	}

	// Carica le matrici dalla cartella dello studio, con nomi file in minuscolo
	public void caricaMatriciProf(Motore motore, String codiceStudio) throws CaricatoreRisorsaException {

		// Unlike caricaMatrici, the folder is the study code as given while the file-name prefix
		// is lowercased, so study AB1 reads AB1 sep ab1inv.ser; the residual, mean, coefficient
		// and regression suffixes are rmt, n, d and s.
		try{
			
			String suffisso = "inv";
		    String estensione = ".ser";

			CalcoloSet.setNomeFile(codiceStudio+SystemPath.FILE_SEPARATOR_JAR+codiceStudio.toLowerCase().concat(suffisso).concat(estensione));
			CalcoloSet.leggiMatrici();
			motore.setMatriceCovarianza(CalcoloSet.getMatrice());

			
			
			// dei residui
			suffisso = "rmt";
			CalcoloSet.setNomeFile(codiceStudio+SystemPath.FILE_SEPARATOR_JAR+codiceStudio.toLowerCase().concat(suffisso).concat(estensione));
			CalcoloSet.leggiMatrici();
			motore.setMatriceRmse(CalcoloSet.getMatrice());
			
			suffisso = "n";
			Vector matrici = new Vector();

			// Uses the same 1-based cluster numbering as caricaMatrici, for example ab1n1.ser for
			// cluster 1.
			for (int i = 1 ; i< (motore.getNumCluster()+1) ; i++ ){
				CalcoloSet.setNomeFile(codiceStudio+SystemPath.FILE_SEPARATOR_JAR+codiceStudio.toLowerCase().concat(suffisso).concat(Integer.toString(i)).concat(estensione));
				
				CalcoloSet.leggiMatrici();
				matrici.addElement(CalcoloSet.getMatrice());
			}
			
			motore.setMatriciMedie(matrici);
			
					
			suffisso = "d";
			matrici = new Vector();
			
			for (int i = 1 ; i< (motore.getNumCluster()+1) ; i++ ){
				CalcoloSet.setNomeFile(codiceStudio+SystemPath.FILE_SEPARATOR_JAR+codiceStudio.toLowerCase().concat(suffisso).concat(Integer.toString(i)).concat(estensione));
				
				CalcoloSet.leggiMatrici();
				matrici.addElement(CalcoloSet.getMatrice());
			}
						
			motore.setMatriciCoefficientiRegressione(matrici);
					
			
			suffisso = "s";
			matrici = new Vector();
			
			for (int i = 1 ; i< (motore.getNumCluster()+1) ; i++ ){
				CalcoloSet.setNomeFile(codiceStudio+SystemPath.FILE_SEPARATOR_JAR+codiceStudio.toLowerCase().concat(suffisso).concat(Integer.toString(i)).concat(estensione));
				
				CalcoloSet.leggiMatrici();
				matrici.addElement(CalcoloSet.getMatrice());
			}
						
			motore.setMatriciRegressione(matrici);
			
		}
		catch( IOException eIo ){
			throw new CaricatoreRisorsaException( eIo );
		}catch ( ClassNotFoundException eClasse ){
			throw new CaricatoreRisorsaException( eClasse );
		}
    
	}

}
