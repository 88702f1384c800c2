/*
 * Maps each personnel block, or model-specific A-section entry, to a number taken from the
 * position's field values. Each constant picks one field code, reads its value through
 * CalcoliUtili and divides it by 100. Two blocks give a fixed zero, and any other constant is
 * rejected. The class keeps no state and is reached through SezionePersonale.
 */
package zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.util.Hashtable;

public class CollaboratoriImpresaFamiliare implements SezionePersonale {

	@Override
	public double getValore(MattoniPersonale mattone, Hashtable<String, String> posizione) throws Exception {
		switch(mattone){
			// A05 and A20 ignore posizione entirely and always contribute zero.
			case MATTONE_A05:
				return 0;
			case MATTONE_A10:
				return CalcoliUtili.getDoubleValue("A01102", posizione) / 100;
			case MATTONE_A11:
				return CalcoliUtili.getDoubleValue("A01202", posizione) / 100;
			case MATTONE_A12:
				return CalcoliUtili.getDoubleValue("A00702", posizione) / 100;
			case MATTONE_A13:
				return CalcoliUtili.getDoubleValue("A00702", posizione) / 100;
			case MATTONE_A14:
				return CalcoliUtili.getDoubleValue("A00602", posizione) / 100;
			case MATTONE_A15:
				return CalcoliUtili.getDoubleValue("A01102", posizione) / 100;
			case MATTONE_A16:
				return CalcoliUtili.getDoubleValue("A01202", posizione) / 100;
			case MATTONE_A17:
				return CalcoliUtili.getDoubleValue("A00702", posizione) / 100;
			// A19 reads the separate code A00602_NEW, not the A00602 used by A14 and VG94U.
			case MATTONE_A19:
				return CalcoliUtili.getDoubleValue("A00602_NEW", posizione) / 100;
			case MATTONE_A20:
				return 0;
			// Several constants share one field code; for example, A01102 serves A10, A15, VG46U,
			// VG69U, VG77U and VG79U.
			case QUADRO_A_VG41U:
				return CalcoliUtili.getDoubleValue("A00802", posizione) / 100;
			case QUADRO_A_VG46U:
				return CalcoliUtili.getDoubleValue("A01102", posizione) / 100;
			case QUADRO_A_VG53U:
				return CalcoliUtili.getDoubleValue("A01002", posizione) / 100;
			case QUADRO_A_VG69U:
				return CalcoliUtili.getDoubleValue("A01102", posizione) / 100;
			case QUADRO_A_VG77U:
				return CalcoliUtili.getDoubleValue("A01102", posizione) / 100;
			case QUADRO_A_VG79U:
				return CalcoliUtili.getDoubleValue("A01102", posizione) / 100;
			case QUADRO_A_VG82U:
				return CalcoliUtili.getDoubleValue("A01202", posizione) / 100;
			case QUADRO_A_VG87U:
				return CalcoliUtili.getDoubleValue("A01002", posizione) / 100;
			case QUADRO_A_VG91U:
				return CalcoliUtili.getDoubleValue("A01002", posizione) / 100;
			case QUADRO_A_VG93U:
				return CalcoliUtili.getDoubleValue("A00902", posizione) / 100;
			case QUADRO_A_VG94U:
				return CalcoliUtili.getDoubleValue("A00602", posizione) / 100;
			// Any constant without its own case fails here instead of yielding zero, so each new
			// block needs an explicit entry above.
			default:
				throw new IllegalArgumentException("Valore non previsto per il mattone del personale: " + mattone);
		}
	}

}
