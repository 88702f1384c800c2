/*
 * Maps each personnel block, given as a MATTONE_ or QUADRO_A_ constant, to a double read from the
 * posizione table under a fixed key for this section, or to zero for a few blocks. The class holds
 * no fields, so every call goes through the single switch in getValore, and one instance can serve
 * any number of calls.
 */
package zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.util.Hashtable;

/**
 * Shares the SezionePersonale contract with CoCoCoPrevImpresa, so a caller can ask either section
 * for the same mattone and get that section's figure.
 */
public class AmministratoriNonSoci implements SezionePersonale {

    @Override
    public double getValore(MattoniPersonale mattone, Hashtable<String, String> posizione) throws Exception {
        // A null mattone makes this switch throw NullPointerException before any case is tested. A
        // constant with no case below falls to the default and throws IllegalArgumentException.
        switch (mattone) {
        // MATTONE_A05 and MATTONE_A20 return zero without reading posizione, so no key in the
        // table changes them for this section.
        case MATTONE_A05:
            return 0.0d;
        // The key A01601 feeds MATTONE_A10, MATTONE_A15 and four QUADRO_A cases. Changing the
        // value stored under it moves all six results together.
        case MATTONE_A10:
            return CalcoliUtili.getDoubleValue("A01601", posizione);
        case MATTONE_A11:
            return CalcoliUtili.getDoubleValue("A01701", posizione);
        case MATTONE_A12:
            return CalcoliUtili.getDoubleValue("A01201", posizione);
        case MATTONE_A13:
            return CalcoliUtili.getDoubleValue("A01201", posizione);
        case MATTONE_A14:
            return CalcoliUtili.getDoubleValue("A01101", posizione);
        case MATTONE_A15:
            return CalcoliUtili.getDoubleValue("A01601", posizione);
        case MATTONE_A16:
            return CalcoliUtili.getDoubleValue("A01701", posizione);
        case MATTONE_A17:
            return CalcoliUtili.getDoubleValue("A01201", posizione);
        // Only MATTONE_A19 reads the key with the _NEW suffix. MATTONE_A14 and QUADRO_A_VG94U read
        // the plain A01101.
        case MATTONE_A19:
            return CalcoliUtili.getDoubleValue("A01101_NEW", posizione);
        case MATTONE_A20:
            return 0.0d;

        case QUADRO_A_VG41U:
            return CalcoliUtili.getDoubleValue("A01301", posizione);
        case QUADRO_A_VG46U:
            return CalcoliUtili.getDoubleValue("A01601", posizione);
        case QUADRO_A_VG53U:
            return CalcoliUtili.getDoubleValue("A01501", posizione);
        case QUADRO_A_VG69U:
            return CalcoliUtili.getDoubleValue("A01601", posizione);
        case QUADRO_A_VG77U:
            return CalcoliUtili.getDoubleValue("A01601", posizione);
        case QUADRO_A_VG79U:
            return CalcoliUtili.getDoubleValue("A01601", posizione);
        case QUADRO_A_VG82U:
            return CalcoliUtili.getDoubleValue("A01701", posizione);
        case QUADRO_A_VG87U:
            return CalcoliUtili.getDoubleValue("A01501", posizione);
        case QUADRO_A_VG91U:
            return CalcoliUtili.getDoubleValue("A01501", posizione);
        case QUADRO_A_VG93U:
            return CalcoliUtili.getDoubleValue("A01401", posizione);
        case QUADRO_A_VG94U:
            return CalcoliUtili.getDoubleValue("A01101", posizione);
        default:
            throw new IllegalArgumentException("Valore non previsto per il mattone del personale: " + mattone);
        }
    }

}
