package zallavo.IDTE.studi2016.motore.crisi.filtri.calcolo;

import zallavo.IDTE.studi2016.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2016.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2016.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2016.libreria.io.SettaggiSviluppo;
import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.crisi.CorrettivoCrisi2;
import zallavo.IDTE.studi2016.motore.crisi.CorrettivoCrisi3;
import zallavo.IDTE.studi2016.motore.crisi.CorrettivoCrisi4;
import zallavo.IDTE.studi2016.motore.crisi.CorrettivoCrisi5;
import zallavo.IDTE.studi2016.motore.crisi.efficienzaproduttiva.EfficienzaProduttiva;
import zallavo.IDTE.studi2016.motore.crisi.modelEntity.CorrettiviSet;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Correttivi crisi di una posizione calcolata: scrive KACOR2..5 (arrotondati all'unita') e i ricavi puntuale e minimo
 * con i correttivi KARIST = KNRIST - somma, KARIMI = KNRIMI - somma (non negativi).
 * Parametri: {Calcolo, Hashtable posizione [, Boolean normale rispetto al valore dei beni strumentali (VbsNE), vero se assente]}.
 * Con il settaggio "lc" aggiunge la traccia dei correttivi a SystemPath.FILE_TRACE_CORRETTIVO.
 */
public class FiltroCalcoloAttivazioneCorrettiviCrisi implements Filtro {

	@Override
	public void filtra(Object... objsDaFiltrare) throws Exception {
		Calcolo calcolo = (Calcolo) objsDaFiltrare[0];
		Hashtable posizione = (Hashtable) objsDaFiltrare[1];
		boolean normaleVbs = objsDaFiltrare.length < 3 || (Boolean) objsDaFiltrare[2];
		String cs = calcolo.getCodiceStudio();
		int tipoReddito = CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(cs) ? calcolo.getTipoReddito()
				: CodiciStudio.CodiciStudioService.isLavoroAutonomo(cs) ? 2 : 1;

		CorrettivoCrisi2 corr2 = new CorrettivoCrisi2(calcolo, posizione);
		CorrettivoCrisi3 corr3 = new CorrettivoCrisi3(calcolo, posizione);
		CorrettivoCrisi4 corr4 = new CorrettivoCrisi4(calcolo, posizione);
		CorrettivoCrisi5 corr5 = new CorrettivoCrisi5(calcolo, posizione);
		long[] corr = new long[4];
		corr[0] = scrivi(posizione, "KACOR2", corr2.getCorrettivoCrisi2());
		corr[1] = scrivi(posizione, "KACOR3", corr3.getCorrettivoCrisi3());
		corr[2] = scrivi(posizione, "KACOR4", corr4.getCorrettivoCrisi4());
		// VAR_EFF (usa KACOR2 e KACOR3) solo dove il correttivo 5 puo' valere: le condizioni del correttivo 3
		double varEff = corr3.isCrisiApplicabile() ? new EfficienzaProduttiva().calcolaVAR_EFF(tipoReddito, calcolo) : 0;
		corr[3] = scrivi(posizione, "KACOR5", corr5.getCorrettivoCrisi(normaleVbs, varEff));

		long somma = corr[0] + corr[1] + corr[2] + corr[3];
		scrivi(posizione, "KARIST", Math.max(CalcoliUtili.getDoubleValue("KNRIST", posizione) - somma, 0));
		scrivi(posizione, "KARIMI", Math.max(CalcoliUtili.getDoubleValue("KNRIMI", posizione) - somma, 0));

		if (SettaggiSviluppo.getEsito(GericoConstants.LOG_CORRETTIVO)) {
			Vector<String> traccia = new Vector<String>();
			traccia.add(cs + " " + posizione.get("CodiceFiscale") + " VAR_EFF: " + varEff);
			traccia.addAll(corr2.getTraceCorrettivo());
			traccia.addAll(corr3.getTraceCorrettivo());
			traccia.addAll(corr4.getTraceCorrettivo());
			traccia.addAll(corr5.getTraceCorrettivo());
			CorrettiviSet.scriviTrace(traccia, SystemPath.FILE_TRACE_CORRETTIVO, true);
		}
	}

	private static long scrivi(Hashtable posizione, String codice, double valore) {
		long arrotondato = Math.round(valore);
		posizione.put(codice, Long.toString(arrotondato));
		return arrotondato;
	}
}
