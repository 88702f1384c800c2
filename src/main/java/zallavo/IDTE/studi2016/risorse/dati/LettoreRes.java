/*
 * Opens classpath resources as buffered text readers. The three-argument form prepends a
 * lower-cased folder from codiceStudio and delegates to the two-argument form.
 */
package zallavo.IDTE.studi2016.risorse.dati;

import zallavo.IDPC.v1.pdf.risorse.ILettoreRes;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LettoreRes implements ILettoreRes{

    @Override
    public BufferedReader getFile(String fileName, String anno) {
        // A name without a leading slash resolves relative to this class's package; a missing
        // resource gives null here.
        InputStream is = LettoreRes.class.getResourceAsStream(fileName);
        // Decoding uses the platform default charset.
        InputStreamReader isr =  new InputStreamReader(is);
        BufferedReader br = new BufferedReader(isr);

        return br;
    }

    @Override
    public BufferedReader getFile(String fileName, String anno, String codiceStudio) {
        StringBuilder path = new StringBuilder();
        // For example, codiceStudio "AB12" and fileName "dati.txt" give "ab12/dati.txt".
        path.append(codiceStudio.toLowerCase());
        path.append("/");
        path.append(fileName);
        
        BufferedReader br = getFile(path.toString(), anno);
        return br;
    }

    
}
