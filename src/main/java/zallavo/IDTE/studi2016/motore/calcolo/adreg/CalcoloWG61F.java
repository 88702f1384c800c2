/*
 * Computes, for one position passed to the Calcolo base class, the model inputs for the WG61F
 * study. getAD turns organisational role fields and merchandise-sector sums into the
 * discriminant-analysis variables. getRegressione combines cost elements, declared volumes, area
 * shares and staffing data into the regression variables. Both return Vectors whose meaning is
 * purely positional, so the order of the add calls is the contract with their readers. The
 * remaining methods supply the group labels and the discriminant, matrix-loading, ventili and
 * scorporo modules the base class works with.
 */
package zallavo.IDTE.studi2016.motore.calcolo.adreg;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.AggiCalcolabiliSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.metodoscorporo.MetodologiaScorporaValoriNoApprox;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.salvataggio.SalvaCampiAggiSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.CoefficienteScorporoSpecificaTecnicaAggi2013;
import zallavo.IDTE.studi2016.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDiretto;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.ALTS_CAN_OMAG_LIB_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Study-specific subclass: the base class constructor receives the position table, and the getters
 * below read values from it by field code.
 */
public class CalcoloWG61F extends Calcolo{

	public CalcoloWG61F(Hashtable posizione) throws Exception{
		super(posizione);
	}
	/**
	 * Merchandise-code totals; getAD replaces this map on every call and then reads it through
	 * sommaSetMerc.
	 */
	private Hashtable codMerc=new Hashtable();

	public Vector getAD() throws Exception{

		Vector variabiliAD=new Vector();
		// Reloaded on each call, so the sector sums below always reflect the current position
		// rather than an earlier call.
		this.codMerc= sommaVarCode("WG61F");

		double _C00201 = getDoubleValue("C01001");
		double _C00301 = getDoubleValue("C00701");
		double _C00401 = getDoubleValue("C00801");
		double _C00501 = getDoubleValue("C00901");
		double _COD_PREV = getDoubleValue("C01501");
		double _AGENTE_PRODUTTORE = getDoubleValue("C00301");
		double _AGENTE_IMPRESA = getDoubleValue("C00601");
		double _AGENTE_COLLABORATORE = getDoubleValue("C01101");
		double _MANDANTE = getDoubleValue("C01201");
		double _ASSOCIAZIONE_AGENTI = getDoubleValue("C01301");
		double _COOPERATIVA_AGENTI = getDoubleValue("C00401");
		double _consorzi = getDoubleValue("C00501");

		// Equals 1 only when COD_PREV is positive and the eleven role fields sum to zero, i.e. a
		// declared agent with no role ticked; e.g. COD_PREV=2 with every role 0 gives 1, and any
		// role at 1 gives 0.
		double modorg_agent_comm_new_sn = ((_COD_PREV > 0) && ((_AGENTE_PRODUTTORE + _COOPERATIVA_AGENTI +_consorzi
				+ _AGENTE_IMPRESA + _C00301 + _C00401  + _C00501 + _C00201 + _AGENTE_COLLABORATORE + _MANDANTE + _ASSOCIAZIONE_AGENTI) == 0) ? 1 : 0);
		
		
		// Monomandatario needs COD_PREV exactly 1 and either the producer role at 1 or no role
		// declared; e.g. AGENTE_PRODUTTORE=1, COD_PREV=1 gives 1 here and 0 on the next flag.
		double AGENTE_MONOMANDATARIO_SN = (((_AGENTE_PRODUTTORE == 1) || (modorg_agent_comm_new_sn == 1)) && (_COD_PREV == 1))?1:0;
		
		// Same condition with COD_PREV exactly 2, so at most one of the two flags can be 1 for a
		// given position.
		double AGENTE_PLURIMANDATARIO_SN = (((_AGENTE_PRODUTTORE == 1) || (modorg_agent_comm_new_sn == 1)) && (_COD_PREV == 2))?1:0;

		// ---------macrosettori---------

		double MM_mat_prime_semilav = sommaSetMerc(codMerc, 98, 98)
		+ sommaSetMerc(codMerc, 313, 313)
		+ sommaSetMerc(codMerc, 319, 319);

		// Each sommaSetMerc call names a code range on codMerc; single codes are passed with equal
		// bounds, as in 65,65.
		double MM_agr_anim_vivi = sommaSetMerc(codMerc, 14, 18)
		+ sommaSetMerc(codMerc, 20, 22)
		+ sommaSetMerc(codMerc, 65, 65)
		+ sommaSetMerc(codMerc, 351, 352)
		+ sommaSetMerc(codMerc, 401, 401);

		// Total of the two macro-sectors; every role variable below scales this or one of its
		// parts.
		double SET_STUD = MM_mat_prime_semilav + MM_agr_anim_vivi;

		// -------- variabili
		double CONSORZI=_C00301*SET_STUD;

		// The multipliers are raw field values, not 0/1 flags derived here, so a field at 1 copies
		// SET_STUD and a field at 0 zeroes the variable.
		double MEDIATORI=_C00201*SET_STUD;

		double MONOMANDATARIO_piante =AGENTE_MONOMANDATARIO_SN * MM_agr_anim_vivi;

		// The two flags are mutually exclusive through COD_PREV, so the factor is 0 or 1.
		double MONO_PLURI_TESS = (AGENTE_PLURIMANDATARIO_SN + AGENTE_MONOMANDATARIO_SN)*MM_mat_prime_semilav;

		double PLURIMANDATARIO_piante = AGENTE_PLURIMANDATARIO_SN * MM_agr_anim_vivi;

		// Unlike the flag above, the association field must be exactly 1 and is left out of the
		// zero-sum test, and COD_PREV is not checked at all.
		double procc_puri_sn =((_ASSOCIAZIONE_AGENTI==1) && ((_AGENTE_PRODUTTORE + _COOPERATIVA_AGENTI +_consorzi + _AGENTE_IMPRESA + _C00301 + _C00401+ _C00501 + _C00201 + _AGENTE_COLLABORATORE + _MANDANTE) == 0))?1:0;
		double PROCACCIATORI=procc_puri_sn * SET_STUD;

		// The six adds fix the positions read by the discriminant module; adding or reordering
		// shifts every later variable.
		variabiliAD.add(CONSORZI);
		variabiliAD.add(MEDIATORI);
		variabiliAD.add(MONOMANDATARIO_piante);
		variabiliAD.add(MONO_PLURI_TESS);
		variabiliAD.add(PLURIMANDATARIO_piante);
		variabiliAD.add(PROCACCIATORI);

		return variabiliAD;
	}

	public Vector getRegressione()throws Exception{

		Vector variabiliReg=new Vector();

		//ALTS_CAN_OMAG_LIB_SPS_EURO
		ALTS_CAN_OMAG_LIB_DIP altsCanOmagLib=new ALTS_CAN_OMAG_LIB_DIP(posizione);
		// First half of ALTS_CAN_OMAG_LIB_SPS_EURO, computed by the element class from the same
		// position table.
		double ALTS_CAN_OMAG_LIB_EURO=altsCanOmagLib.getALTS_CAN_OMAG_LIB_DIP_EURO();
		CE_SPS_DIP ce_SPS_DIP=new CE_SPS_DIP(posizione,true);
		double CE_SPS_DIP_EURO=ce_SPS_DIP.getMAX_CE_SPS_DIP_EURO(true);
		// Kept as a separate sum because it is both a regression variable and a term of TOT_COSTI
		// below.
		double ALTS_CAN_OMAG_LIB_SPS_EURO=ALTS_CAN_OMAG_LIB_EURO+CE_SPS_DIP_EURO;

		//AL_COSTI_SPS_EURO
		CE_SERVIZI ceServizi=new CE_SERVIZI(posizione);
		double CE_SERVIZI_EURO=ceServizi.getCE_SERVIZI_EURO();

		// Same value as CE_SERVIZI_EURO plus ALTS_CAN_OMAG_LIB_SPS_EURO.
		double AL_COSTI_SPS_EURO = CE_SERVIZI_EURO+ALTS_CAN_OMAG_LIB_EURO+CE_SPS_DIP_EURO;


		//AL_COSTI_SPS_EURO_095
		double AL_COSTI_SPS_EURO_095=Math.pow(AL_COSTI_SPS_EURO,0.95);

		//TOTALE_VOLUM_NO_SUB
		double _C01801 = getDoubleValue("C01801");
		double _C01901 = getDoubleValue("C01901");
		double _C02001 = getDoubleValue("C02001");
		double _C02101 = getDoubleValue("C02101");
		double _C02201 = getDoubleValue("C02201");
		double _C02301 = getDoubleValue("C02301");
		double _D01801 = getDoubleValue("D01801");
		// Sums six volume fields, subtracts D01801 and floors at zero; e.g. 800000+200000 minus
		// 50000 gives 950000, and a larger deduction gives 0.
		double TOTALE_VOLUM_NO_SUB =MAX(_C01801+_C01901+_C02001+_C02101+_C02201+_C02301-_D01801,0);


		//TVOLMIN_NO_SUB
		double TVOLMIN_NO_SUB10000 =MIN(TOTALE_VOLUM_NO_SUB,10000000);

		// Each cap in thousands matches the name suffix; with a volume of 950000, this one keeps
		// 950000 while the 500 and 900 caps cut it to 500000 and 900000.
		double TVOLMIN_NO_SUB1500 =MIN(TOTALE_VOLUM_NO_SUB,1500000);

		double TVOLMIN_NO_SUB2500 =MIN(TOTALE_VOLUM_NO_SUB,2500000);

		double TVOLMIN_NO_SUB3000 =MIN(TOTALE_VOLUM_NO_SUB,3000000);

		//TVOLMIN_NO_SUB4500
		double TVOLMIN_NO_SUB4500 = MIN(TOTALE_VOLUM_NO_SUB,4500000);

		double TVOLMIN_NO_SUB500 = MIN(TOTALE_VOLUM_NO_SUB,500000);

		double TVOLMIN_NO_SUB5500= MIN(TOTALE_VOLUM_NO_SUB,5500000);

		double TVOLMIN_NO_SUB600= MIN(TOTALE_VOLUM_NO_SUB,600000);

		//TVOLMIN_NO_SUB6000
		double TVOLMIN_NO_SUB6000=MIN(TOTALE_VOLUM_NO_SUB,6000000);

		double TVOLMIN_NO_SUB700= MIN(TOTALE_VOLUM_NO_SUB,700000);

		double TVOLMIN_NO_SUB900= MIN(TOTALE_VOLUM_NO_SUB,900000);

		//QZ_AREA_CENTRO_SUDISOLE_P
		double _Z00901=getDoubleValue("Z00901");
		double _Z01001=getDoubleValue("Z01001");
		double _Z01101=getDoubleValue("Z01101");
		double _Z01201=getDoubleValue("Z01201");
		double _Z01301=getDoubleValue("Z01301");
		double _Z01401=getDoubleValue("Z01401");
		double _Z01501=getDoubleValue("Z01501");
		double _Z01601=getDoubleValue("Z01601");
		double _Z01701=getDoubleValue("Z01701");
		double _Z01801=getDoubleValue("Z01801");
		double _Z01901=getDoubleValue("Z01901");
		double _Z02001=getDoubleValue("Z02001");

		// Area shares are summed and later divided by 100, so they are handled as percentages.
		double QZ_AREA_CENTRO_SUDISOLE_P = _Z00901+_Z01001+_Z01101+_Z01201+_Z01301+_Z01401+_Z01501+_Z01601+_Z01701+_Z01801+_Z01901+_Z02001;

		// E.g. volume 950000 with area share 40 gives 950000*40/100 = 380000; a volume above
		// 3000000 is first capped there.
		double AREA_VOL_NO_SUB3000C_SUDIS =  TVOLMIN_NO_SUB3000*QZ_AREA_CENTRO_SUDISOLE_P/100;

		double AREA_VOL_NO_SUB4500C_SUDIS = TVOLMIN_NO_SUB4500*QZ_AREA_CENTRO_SUDISOLE_P/100;

		double AREA_VOL_NO_SUB6000C_SUDIS=TVOLMIN_NO_SUB6000*QZ_AREA_CENTRO_SUDISOLE_P/100;

		//CVPROD_POS_EURO
		CVPROD cvProd=new CVPROD(posizione);
		double CVPROD_POS_EURO=cvProd.getCVPROD_POS_EURO();
		// Math.pow with a fractional exponent returns NaN for a negative base, so a negative
		// CVPROD_POS_EURO yields NaN here.
		double CVPROD_POS_EURO_095=Math.pow(CVPROD_POS_EURO,0.95);

		// differenziali regionali reddito
		String colonneDatiZone[] = {"Z00101","Z00201","Z00301","Z00401","Z00501","Z00601","Z00701","Z00801","Z00901","Z01001","Z01101","Z01201","Z01301","Z01401","Z01501","Z01601","Z01701","Z01801","Z01901","Z02001"};
		// Matched to colonneDatiZone by index, so the Nth counter goes with the Nth zone column;
		// the 15 entry sits in the thirteenth slot and pairs with Z01301.
		String contatoriZone[] = {"01","02","03","04","05","06","07","08","09","10","11","12","15","13","14","16","17","18","19","20"};
		String colonneDatiScalari[] = {"Z02101","Z02201"};
		// Regional income differential: the zone and scalar columns plus the path constant and the
		// argument 4 go to the base-class helper, and the result multiplies every term of
		// SOCI_COL_REDD.
		double df2red = getSommaDifferenzialiRegionali(	SystemPath.FILE_DIFFERENZIALI_REGIONALE_REDDITO,colonneDatiZone,contatoriZone,colonneDatiScalari,4);

		//SOCI_COL_REDD
		double _A01002=getDoubleValue("A01002");
		double _A00701= getDoubleValue("A00701");
		double _A01102= getDoubleValue("A01102");
		double _A00902=getDoubleValue("A00902");

		double _X00301=getDoubleValue("X00301");

		double _A00702=getDoubleValue("A00702");
		double _A00802=getDoubleValue("A00802");
		// Month weighting from the base class, subtracted from the first staff term below.
		double pond=getPonderazioneMesi();

		// Branches on A00701 so the X00301 ratio never divides by zero. Example with pond=1:
		// A01002+A01102=300 gives MAX(3-1,0)=2, A00902=100 adds 1, A00702=200 with X00301=50 and
		// A00701=100 adds MAX((200-100)/100,0)=1, A00802=0 adds 0, so the result is 4*df2red.
		double SOCI_COL_REDD = _A00701>0?(MAX(((_A01002+_A01102)/100)-1*pond,0)+(_A00902/100)+MAX((_A00702-(_X00301*_A00702)/_A00701)/100,0)+_A00802/100)*df2red:(MAX(((_A01002+_A01102)/100)-1*pond,0)+(_A00902/100)+((_A00702+_A00802)/100))*df2red;

		//TOT_COSTI
		double TOT_COSTI= CVPROD_POS_EURO+CE_SERVIZI_EURO+ALTS_CAN_OMAG_LIB_SPS_EURO;
		// TOT_COSTI adds production cost, services and the ALTS/SPS sum; the two powers apply the
		// same NaN rule for a negative base.
		double TOT_COSTI_090=Math.pow(TOT_COSTI,0.9);
		double TOT_COSTI_095=Math.pow(TOT_COSTI,0.95);

		// Twenty-four positional entries; the scorporo list below refers to them by progressive,
		// so reordering changes which variable is treated.
		variabiliReg.add(ALTS_CAN_OMAG_LIB_SPS_EURO);
		variabiliReg.add(AL_COSTI_SPS_EURO);
		variabiliReg.add(AL_COSTI_SPS_EURO_095);
		variabiliReg.add(AREA_VOL_NO_SUB3000C_SUDIS);
		variabiliReg.add(AREA_VOL_NO_SUB4500C_SUDIS);
		variabiliReg.add(AREA_VOL_NO_SUB6000C_SUDIS);
		variabiliReg.add(CE_SERVIZI_EURO);
		variabiliReg.add(CVPROD_POS_EURO);
		variabiliReg.add(CVPROD_POS_EURO_095);
		variabiliReg.add(SOCI_COL_REDD);
		variabiliReg.add(TOT_COSTI);
		variabiliReg.add(TOT_COSTI_090);
		variabiliReg.add(TOT_COSTI_095);
		variabiliReg.add(TVOLMIN_NO_SUB10000);
		variabiliReg.add(TVOLMIN_NO_SUB1500);
		variabiliReg.add(TVOLMIN_NO_SUB2500);
		variabiliReg.add(TVOLMIN_NO_SUB3000);
		variabiliReg.add(TVOLMIN_NO_SUB4500);
		variabiliReg.add(TVOLMIN_NO_SUB500);
		variabiliReg.add(TVOLMIN_NO_SUB5500);
		variabiliReg.add(TVOLMIN_NO_SUB600);
		variabiliReg.add(TVOLMIN_NO_SUB6000);
		variabiliReg.add(TVOLMIN_NO_SUB700);
		variabiliReg.add(TVOLMIN_NO_SUB900);

		return variabiliReg;
	}


	/**
	 * Seven group labels, presumably aligned by position with the groups the discriminant module
	 * produces.
	 */
	public String [] getDescrizioniGruppiOmogenei(){
		return new String[] {"Intermediari non specializzati",
				"Agenti monomandatari del comparto piante, animali vivi e prodotti per agricoltura, allevamento e giardinaggio",
				"Agenti plurimandatari del comparto piante, animali vivi e prodotti per agricoltura, allevamento e giardinaggio",
				"Procacciatori d'affari",
				"Intermediari del comparto cuoio, pelli conciate, fibre semilavorati tessili",
				"Agenti di consorzio agrario",
				"Mediatori"};
	}


	/**
	 * The Fisher module is built on this instance, giving it access to this object's methods.
	 */
	public CalcoloDiscriminante getModuloCalcoloDiscriminante(){
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	/**
	 * Regression matrices are loaded per cluster, directly.
	 */
	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione(){
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	public CaricatoreVentili getModuloCaricatoreVentili(){
		return new CaricatoreVentiliDiretto(this);
	}

	protected ISalvaCampiAggi getModuloSalvaCampiAggi(){
		return new SalvaCampiAggiSpecificaTecnicaAggi2013();
	}

	protected IAggiCalcolabili getModuloAggiCalcolabili(){
		return new AggiCalcolabiliSpecificaTecnicaAggi2013();
	}

	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo(){
		return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
	}

	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori(){
		return new MetodologiaScorporaValoriNoApprox();
	}

	/**
	 * Scorporo is applied to regression results only.
	 */
	protected TipologiaScorporo getTipologiaScorporo(){
		return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
	}
	
	/**
	 * Single progressive, 10, selecting which regression variable the scorporo methodology treats.
	 */
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare(){
		int[] elencoProgrRegrDaScorporare = {10};
		return elencoProgrRegrDaScorporare;
	}
}
