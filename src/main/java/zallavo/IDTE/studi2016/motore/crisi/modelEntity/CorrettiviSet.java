package zallavo.IDTE.studi2016.motore.crisi.modelEntity;

import zallavo.IDTE.studi2016.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2016.libreria.gerico.GericoConstants;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.Vector;

public class CorrettiviSet implements GericoConstants {

    /**
     * scrive le righe 'righe' sul file di caratteri con nome 'nomeFile'
     * 
     * @param righe righe da scrivere su file
     * @param nomeFile nome del file cui scrivere le righe
     * @param append append al file
     * @return true se la scrittura e' andata a buon fine
     * @exception IOException
     */
    public static boolean scriviTrace(final Vector<?> righe, final String nomeFile, final boolean append)
            throws IOException {
        String riga = null;
        FileWriter outf = new FileWriter(nomeFile, append);
        BufferedWriter out = new BufferedWriter(outf);
        if (!append) // intestazione con la data solo se il file viene riscritto
        {
            Date d = new Date();
            riga = MetodiUtili.dataAStringa(d);
            out.write(riga);
            out.newLine();
            out.newLine();
        }
        for (int i = 0; i < righe.size(); i++) {
            riga = String.valueOf(righe.elementAt(i));
            out.write(riga);
            out.newLine();
        }
        out.close();
        outf.close();
        return true;
    } // scriviTrace

}
