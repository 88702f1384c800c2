/*
 * Returns, for each personnel block, the double stored in the posizione table under the key this
 * section assigns to it. It covers the same MATTONE_ and QUADRO_A_ cases that
 * AmministratoriNonSoci handles, but every case here reads a key, including MATTONE_A05 and
 * MATTONE_A20. The class keeps no fields, so one instance can serve any number of calls.
 */
package zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.util.Hashtable;

public class CoCoCoPrevImpresa implements SezionePersonale {

    /**
     * Torna il valore associato al mattone indicato
     */
    @Override
    public double getValore(MattoniPersonale mattone, Hashtable<String, String> posizione) throws Exception {
        // A null mattone throws NullPointerException at the switch itself. Any constant without a
        // case reaches the default and throws IllegalArgumentException naming that constant.
        switch (mattone) {
        // MATTONE_A05, MATTONE_A14 and QUADRO_A_VG94U all read A00301, so for a given posizione
        // the three return the same number.
        case MATTONE_A05:
            return CalcoliUtili.getDoubleValue("A00301", posizione);
        case MATTONE_A10:
            return CalcoliUtili.getDoubleValue("A00901", posizione);
        case MATTONE_A11:
            return CalcoliUtili.getDoubleValue("A01001", posizione);
        case MATTONE_A12:
            return CalcoliUtili.getDoubleValue("A00501", posizione);
        case MATTONE_A13:
            return CalcoliUtili.getDoubleValue("A00401", posizione);
        case MATTONE_A14:
            return CalcoliUtili.getDoubleValue("A00301", posizione);
        case MATTONE_A15:
            return CalcoliUtili.getDoubleValue("A00901", posizione);
        case MATTONE_A16:
            return CalcoliUtili.getDoubleValue("A01001", posizione);
        case MATTONE_A17:
            return CalcoliUtili.getDoubleValue("A00501", posizione);
        // MATTONE_A19 and MATTONE_A20 read the suffixed keys A00401_NEW and A00401_PROF_NEW, not
        // the plain A00401 that MATTONE_A13 reads. A posizione lacking those suffixed entries
        // affects only these two cases.
        case MATTONE_A19:
            return CalcoliUtili.getDoubleValue("A00401_NEW", posizione);
        case MATTONE_A20:
            return CalcoliUtili.getDoubleValue("A00401_PROF_NEW", posizione);

        case QUADRO_A_VG41U:
            return CalcoliUtili.getDoubleValue("A00501", posizione);
        // A00901 serves seven cases: MATTONE_A10, MATTONE_A15 and QUADRO_A_VG46U, VG69U, VG77U,
        // VG79U and VG82U. Editing that one entry in posizione therefore shifts every one of them.
        case QUADRO_A_VG46U:
            return CalcoliUtili.getDoubleValue("A00901", posizione);
        case QUADRO_A_VG53U:
            return CalcoliUtili.getDoubleValue("A00701", posizione);
        case QUADRO_A_VG69U:
            return CalcoliUtili.getDoubleValue("A00901", posizione);
        case QUADRO_A_VG77U:
            return CalcoliUtili.getDoubleValue("A00901", posizione);
        case QUADRO_A_VG79U:
            return CalcoliUtili.getDoubleValue("A00901", posizione);
        case QUADRO_A_VG82U:
            return CalcoliUtili.getDoubleValue("A00901", posizione);
        case QUADRO_A_VG87U:
            return CalcoliUtili.getDoubleValue("A00701", posizione);
        case QUADRO_A_VG91U:
            return CalcoliUtili.getDoubleValue("A00701", posizione);
        case QUADRO_A_VG93U:
            return CalcoliUtili.getDoubleValue("A00601", posizione);
        case QUADRO_A_VG94U:
            return CalcoliUtili.getDoubleValue("A00301", posizione);
        default:
            throw new IllegalArgumentException("Valore non previsto per il mattone del personale: " + mattone);
        }
    }

}
