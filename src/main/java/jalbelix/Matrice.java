/*
 * Dense double matrix stored row-major in one flat array, with bounds-checked access, product,
 * difference and transpose. Each arithmetic method builds a fresh result through the sizing
 * constructor, reads operands with elementAt and fills the result with setElementAt, so every
 * index is checked on each step. Errors surface as MatriceException subclasses, except in
 * toString, which prints the exception and ends the process.
 */
package jalbelix;

import java.io.Serializable;
import java.util.Date;

public class Matrice implements Cloneable, Serializable {
	    
	private String LINE_SEPARATOR = System.getProperty("line.separator");
	
	public int righe = 0;
	public int colonne = 0;
	/**
	 * Element (r, c) sits at r * colonne + c; in a 2x3 matrix, (1, 2) is slot 5. The no-argument
	 * constructor leaves this null.
	 */
	public double[] elementi;

	static final long serialVersionUID = 2L;
	
	/**
	 * Gives a 0x0 matrix with no array, so elementAt and setElementAt throw on any index until the
	 * public fields are set.
	 */
	public Matrice() {
	}

	public Matrice(int nRighe, int nColonne) throws MatriceException {
		if (nRighe <= 0 || nColonne <= 0) {
			throw new DimensioneMatriceErrataException();
		}
		this.righe = nRighe;
		this.colonne = nColonne;

		elementi = new double[righe * colonne];

		for (int j = 0; j < righe; j++) {
			for (int k = 0; k < colonne; k++) {
				elementi[j * colonne + k] = 0.0d;
			}
		}
	}

	public double elementAt(int ri, int ci) throws MatriceException {
		if (ri < 0 || ri >= righe) {
			throw new IndiceRigaMatriceOutOfRange();
		}
		if (ci < 0 || ci >= colonne) {
			throw new IndiceColonnaMatriceOutOfRange();
		}
		return elementi[ri * colonne + ci];
	}
	
	public Matrice moltiplica(Matrice moltiplicatore) throws MatriceException {
		
		// A 2x3 times a 3x4 passes this check and yields a 2x4, where each entry sums three
		// products in the k loop.
		if (colonne != moltiplicatore.righe ) {
			throw new MoltiplicaDimensioniMatriciNonCongruentiException();
		}
		
		Matrice prodotto = new Matrice(righe,moltiplicatore.colonne);
		double el, el1, el2;
				
		for(int j = 0 ; j < righe ; j++){
			for (int l = 0 ; l <  moltiplicatore.colonne ; l++){
				el = 0;
				for (int k = 0 ; k < colonne ; k++){
					el1 = elementAt(j,k);
					el2 = moltiplicatore.elementAt(k,l);
					el = el + (el1 * el2);
				}
				prodotto.setElementAt(j, l, el);
			}
		}
		return prodotto;
		
		
	}

	public void setElementAt(int ri, int ci, double v) throws MatriceException {
		if (ri < 0 || ri >= righe) {
			throw new IndiceRigaMatriceOutOfRange();
		}
		if (ci < 0 || ci >= colonne) {
			throw new IndiceColonnaMatriceOutOfRange();
		}
		elementi[ri * colonne + ci] = v;
	}


	public Matrice sottrai(Matrice sottraendo) throws MatriceException {
		if ( sottraendo.righe != righe || sottraendo.colonne != colonne   ) {
			throw new SottraiDimensioniMatriciNonCongruentiException();
		}
		
		Matrice differenza = new Matrice(righe, colonne);
		double el;
		for (int j = 0; j < righe; j++) {
			for (int k = 0; k < colonne; k++) {
				el = ( this.elementAt(j, k) - sottraendo.elementAt(j, k) );
				differenza.setElementAt(j, k, el);
			}
		}
		return differenza;		
	}

	public String toString() {
		/* output [ r1part1 r1part2 [CR]
		             r2part1 r2part2 ]  */
		
		String testo = "";
		
		try{
	
			testo=testo+"["+LINE_SEPARATOR;
			// Each row prints as [a b c] on its own line; the last column is written after the
			// inner loop so it gets no trailing space.
			for (int j = 0; j < righe; j++) { // inizio riga
				 testo=testo+"["; // inizio riga
				for (int k = 0; k < colonne-1; k++) { // inizio colonna
					testo=testo+( Double.toString(this.elementAt(j, k))+" "); // inizio colonna
			    } // l'ultimo elemento senza spazio
				testo=testo+ Double.toString(this.elementAt(j, colonne-1));
				testo=testo+"]"+LINE_SEPARATOR;
			    }
			testo=testo+"]";
		}
		catch( MatriceException e ){
			logEccezioni( e );			
		}
		
		return testo;
	}

	public Matrice trasposta() throws MatriceException {
				
		Matrice t = null;
        // Rows and columns swap, so element (j, k) lands at (k, j) and a 2x3 becomes a 3x2.
        t = new Matrice(colonne, righe);
              
            for (int j = 0; j < righe; j++) {
                for (int k = 0; k < colonne; k++) {
                    t.setElementAt(k, j, this.elementAt(j, k));
                }
            }
        
        return t;
    }
	
	private void logEccezioni(Throwable exception) {

	    System.out.println(" ");
	    System.out.println("---- Si \ufffd verificata una eccezione.");
	    System.out.println("---- " + new Date());
	    System.out.println("---- " + exception.getMessage());
	    exception.printStackTrace(System.out);
	    System.out.println("---- Fine ");
	    System.out.println(" ");
	    System.exit(0);
	}
}
