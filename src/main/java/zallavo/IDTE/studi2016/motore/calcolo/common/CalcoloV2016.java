package zallavo.IDTE.studi2016.motore.calcolo.common;

import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.IVbs;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.IAggi;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.IRicavi;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.IRimanenzeEsistenze;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.costruzioni.IRimanenzeEsistenzeProdotti;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.v2016.Aggi;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.v2016.Costi;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.v2016.CvProd;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.v2016.ValoreAggiunto;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrog.ISpese;
import zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.margine.IMargine;
import zallavo.IDTE.studi2016.motore.calcolo.common.indicatori.margine.Margine;
import zallavo.IDTE.studi2016.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2016.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2016.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19AlNettoCIG;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConPonderazioneGiorni;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConPonderazioneStagionale;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.RF;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.RICAVI;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabiliprof.CalcoliQuadroG;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;
import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.AggiCalcolabiliSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.MetodologiaScorporaValoriNoApprox;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.SalvaCampiAggiSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.CoefficienteScorporoSpecificaTecnicaAggi2015;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;

import java.util.Hashtable;

/**
 * Base degli studi evoluti nel 2016: moduli di calcolo comuni (Fisher, regressione per cluster,
 * ventili con crisi, scorporo aggi della specifica tecnica 2015) e descrizioni dei gruppi dal modello XML.
 */
public abstract class CalcoloV2016 extends Calcolo {

	public CalcoloV2016(Hashtable posizione) throws Exception {
		super(posizione);
	}

	public double LOG10(double valore) {
		return Math.log10(valore);
	}

	@Override
	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	@Override
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	@Override
	public CaricatoreVentili getModuloCaricatoreVentili() {
		return new CaricatoreVentiliDirettoConCrisi(this);
	}

	@Override
	protected ISalvaCampiAggi getModuloSalvaCampiAggi() {
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	@Override
	protected IAggiCalcolabili getModuloAggiCalcolabili() throws Exception {
		return new AggiCalcolabiliSpecificaTecnicaAggi2013();
	}

	@Override
	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() {
		return new CoefficienteScorporoSpecificaTecnicaAggi2015(this);
	}

	@Override
	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() {
		return new MetodologiaScorporaValoriNoApprox();
	}

	@Override
	protected TipologiaScorporo getTipologiaScorporo() {
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}

	// elementi contabili

	@Override
	public ICvProd getCvProd() throws Exception {
		return new CvProd(posizione);
	}

	@Override
	public ICosti getCosti() throws Exception {
		return new Costi(posizione);
	}

	@Override
	public IVbs getVbs() throws Exception {
		return new VBS(posizione);
	}

	@Override
	public IRicavi getRicavi() throws Exception {
		return new RICAVI(posizione);
	}

	@Override
	public IAggi getAggi() throws Exception {
		return new Aggi(posizione);
	}

	@Override
	public IRimanenzeEsistenze getRimanenzeEsistenze() throws Exception {
		return new RF(posizione);
	}

	@Override
	public IRimanenzeEsistenzeProdotti getRimanenzeEsistenzeProdotti() throws Exception {
		return new RF(posizione);
	}

	@Override
	public ISpese getSpese() throws Exception {
		return new CalcoliQuadroG(posizione);
	}

	@Override
	public Costi getCostoPerIlGodimentoDiBeniDiTerzi() throws Exception {
		return new Costi(posizione);
	}

	@Override
	public Costi getCanoni() throws Exception {
		return new Costi(posizione);
	}

	@Override
	public Costi getAmmortamenti() throws Exception {
		return new Costi(posizione);
	}

	@Override
	public ValoreAggiunto getValoreAggiunto() throws Exception {
		return new ValoreAggiunto(posizione);
	}

	@Override
	public IMargine getMargine() throws Exception {
		return new Margine();
	}

	@Override
	public CalcoliQuadroG getCompensi() throws Exception {
		return new CalcoliQuadroG(posizione);
	}

	@Override
	public Costi getOneriDiversiDiGestione() throws Exception {
		return new Costi(posizione);
	}

	@Override
	public Costi getAltriComponentiNegativi() throws Exception {
		return new Costi(posizione);
	}

	// numero addetti

	@Override
	public INumeroAddetti getNumeroAddetti() throws Exception {
		return getNumeroAddetti((String) null);
	}

	@Override
	public INumeroAddetti getNumeroAddetti(String ponderazione) throws Exception {
		IPonderazione p = this::getPonderazioneMesi;
		if ("uno".equals(ponderazione))
			p = () -> 1.0;
		else if ("stagionale".equals(ponderazione))
			p = ((IStudioConPonderazioneStagionale) this).getPonderazioneStagionale();
		else if ("giorni".equals(ponderazione))
			p = ((IStudioConPonderazioneGiorni) this).getPonderazioneGiorni();
		return getNumeroAddetti(p);
	}

	/** quadro A nuovo (A19), dipendenti comprensivi della cassa integrazione */
	@Override
	public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception {
		return new NumeroAddettiA19AlNettoCIG(posizione, ponderazione, false);
	}
}
