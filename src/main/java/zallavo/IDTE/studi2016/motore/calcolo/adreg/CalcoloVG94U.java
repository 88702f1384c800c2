/*
 * Builds the input vectors of one sector calculation from the declaration data held in the
 * inherited posizione table. getAD assembles the variables for the discriminant step.
 * getRegressione assembles the regression variables and picks one of two sets by tipoReddito. Both
 * read fields through getDoubleValue, getSommaUnitaLocali and helper classes built on the same
 * posizione. The remaining methods plug this calculation's modules into Calcolo: the Fisher
 * discriminant, the per-cluster regression matrices, the ventili loader, and the aggi and scorporo
 * components. In every returned vector, the order of the add calls fixes each value's position.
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
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2016.motore.calcolo.numeroaddetti.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.ALTS_CAN_OMAG_LIB_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SERVIZI;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.VBS;
import zallavo.IDTE.studi2016.motore.common.calcolo.numeroaddetti.NumeroAddettiVG94U;
import zallavo.IDTE.studi2016.jalbelix.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2016.jalbelix.analdisc.fisher.CalcoloDiscriminanteFunzioneFisher;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.CaricatoreMatrici;
import zallavo.IDTE.studi2016.jalbelix.matrici.caricamento.diretto.gls.CaricatoreMatriciRegrDirettoPerCluster;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Specialises Calcolo for this calculation and supplies the field codes that
 * IStudioConOreSettimane asks for.
 */
public class CalcoloVG94U extends Calcolo implements IStudioConOreSettimane {

	/**
	 * Hands the position table to Calcolo, and every getter below reads that table.
	 */
	public CalcoloVG94U(Hashtable posizione) throws Exception
	{
		super(posizione);

	}
	
	/**
	 * Returns 20 values in a fixed order. Some are raw Z fields, and some are sums of related Z
	 * fields. Four of them are scaled by the Z00701 percentage.
	 */
	public Vector<Double> getAD() throws Exception
	{
		Vector<Double> variabiliAD = new Vector<Double>();
		
		double Z00101 = getDoubleValue("Z00101");
		
		double Z01501 = getDoubleValue("Z01501");
		double Z01601 = getDoubleValue("Z01601");
		double Z01701 = getDoubleValue("Z01701");
		// Groups three fields into one variable, so the vector carries their total and not the
		// separate values.
		double prod_cine = Z01501 + Z01601 + Z01701;
		
		
		double Z02401 = getDoubleValue("Z02401");
		double Z02501 = getDoubleValue("Z02501");
		double redaz_pubbl = Z02401 + Z02501;
		
		double Z02601 = getDoubleValue("Z02601");
		double Z02001 = getDoubleValue("Z02001");
		double audio_video = Z02601 + Z02001;
		
		double Z01801 = getDoubleValue("Z01801");
		double Z01901 = getDoubleValue("Z01901");
		
		double Z02101 = getDoubleValue("Z02101");
		double Z02201 = getDoubleValue("Z02201");
		double Z02301 = getDoubleValue("Z02301");
		double tele = Z02101 + Z02201 + Z02301;

		double Z00701 = getDoubleValue("Z00701");

		// Sums B00501 over all local units, then takes the Z00701 percent share. For example, 500
		// in total with Z00701 = 40 gives 200.
		double CUM_TEATRO_MQ = getSommaUnitaLocali("B00501");
	    double teatro_tv_mq = CUM_TEATRO_MQ*Z00701/100;

		double CUM_REDAZIONE_MQ = getSommaUnitaLocali("B00701");
	    double REDAZIONE_tv_mq = CUM_REDAZIONE_MQ*Z00701/100;
	    
		double CUM_EMITTENZA_MQ = getSommaUnitaLocali("B00901");
	    double EMITTENZA_tv_mq = CUM_EMITTENZA_MQ*Z00701/100;
	    
	    // The helper is built from the same posizione and receives this calculation, so its
	    // employee count comes from the same declaration.
	    NumeroAddettiVG94U numeroAddettiVG94U = new NumeroAddettiVG94U(posizione);
	    double ADD_N = numeroAddettiVG94U.getADD_N(this);
	    
	    
    	
	    
	    // The same percentage split is applied to the employee count: ADD_N = 3 and Z00701 = 50
	    // give add_tv = 1.5.
	    double add_tv = (ADD_N * Z00701) / 100.0;
		
		double Z00201 = getDoubleValue("Z00201");
		double Z00301 = getDoubleValue("Z00301");
		double Z00501 = getDoubleValue("Z00501");
		double Z00601 = getDoubleValue("Z00601");
		double Z00901 = getDoubleValue("Z00901");
		double Z01001 = getDoubleValue("Z01001");
		double Z01301 = getDoubleValue("Z01301");
		
		double Z01101 = getDoubleValue("Z01101");
		double Z00801 = getDoubleValue("Z00801");
		double radio = Z01101 + Z00801;

		
		variabiliAD.add(Z00101);
		variabiliAD.add(prod_cine);
		variabiliAD.add(redaz_pubbl);
		variabiliAD.add(audio_video);
		variabiliAD.add(Z01801);
		variabiliAD.add(Z01901);
		variabiliAD.add(tele);
		variabiliAD.add(teatro_tv_mq);
		variabiliAD.add(REDAZIONE_tv_mq);
		variabiliAD.add(EMITTENZA_tv_mq);
		variabiliAD.add(add_tv);
		variabiliAD.add(Z00201);
		variabiliAD.add(Z00301);
		variabiliAD.add(Z00501);
		variabiliAD.add(Z00601);
		// Z00701 goes in as a raw value as well, besides acting as the scale factor above.
		variabiliAD.add(Z00701);
		variabiliAD.add(Z00901);
		variabiliAD.add(Z01001);
		variabiliAD.add(Z01301);
		variabiliAD.add(radio);
				
		return variabiliAD;		


}
	/**
	 * When tipoReddito is 2, returns four values. Otherwise it returns 16 values built from cost
	 * and revenue helpers, so the vector's length and meaning depend on that branch.
	 */
	public Vector<Double> getRegressione() throws Exception
	{
    	Vector<Double> variabiliReg = new Vector<Double>();

		if(tipoReddito == 2)
		{
		
			double pond = getPonderazioneMesi();
			
			double FAT_CORR = 0.0;
			double TEMPO_A = 0.0;
			// An individual taxpayer gets FAT_CORR × 2400. Otherwise the factor is also multiplied
			// by A00501: FAT_CORR = 0.5 with A00501 = 2 gives 2400.
			if(isCodFisc())
	    	{
				FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
	    		FAT_CORR = fci.calcola(this);
	    		TEMPO_A = (FAT_CORR * 2400);					
	    	}
	    	else
	    	{
	    		FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
	    		double A00501 = getDoubleValue("A00501");
	    		FAT_CORR = fca.calcola(this, A00501);
	    		TEMPO_A = (FAT_CORR * 2400 * A00501);					
	    	}
			
			
			// The municipal differential is summed over B00101 and rounded to four decimals with
			// roundSas8 before it scales TEMPO_A.
			double sommaDifferenzialiComunali_red = getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_COMUNALE_REDDITO,"B00101",new String[]{"B00101"},true);
			double df2red = CalcoliUtili.roundSas8(sommaDifferenzialiComunali_red, 4);
			double TEMPO_REDD_A = TEMPO_A * df2red;			
		
			double G00801 = getDoubleValue("G00801");
			double G00901 = getDoubleValue("G00901");
			double G00501 = getDoubleValue("G00501");
			double G00601 = getDoubleValue("G00601");
			double G00701 = getDoubleValue("G00701");
			// Adds five G expense fields into one total.
			double TOT_SPE = G00801 + G00901 + G00501 + G00601 + G00701;
								
			double G01401 = getDoubleValue("G01401");
			// Damps G01401 with a 0.6 power before weighting by months. For example, 10000 becomes
			// about 251.19, and a full year's pond leaves it as is only if pond is 1.
			double VBS_PROF_06  = Math.pow(G01401,0.60)*pond;
		
			variabiliReg.add(TEMPO_A);
			variabiliReg.add(TEMPO_REDD_A);
			variabiliReg.add(TOT_SPE);
			variabiliReg.add(VBS_PROF_06);
		}
		else
		{
			
			
			
			// The three cost components are read separately, because each one enters the vector on
			// its own and also inside the sums below.
			ALTS_CAN_OMAG_LIB_DIP altsCanOmagLib = new ALTS_CAN_OMAG_LIB_DIP(posizione);
			double ALTS_CAN_OMAG_LIB_EURO  = altsCanOmagLib.getALTS_CAN_OMAG_LIB_DIP_EURO();
			

			CE_SPS_DIP ce_SPS_DIP=new CE_SPS_DIP(posizione, false);
			double CE_SPS_DIP_EURO  = ce_SPS_DIP.getMAX_CE_SPS_DIP_EURO(true);
			
			
			CE_SERVIZI ceServizi = new CE_SERVIZI(posizione);
			double CE_SERVIZI_EURO  = ceServizi.getCE_SERVIZI_EURO();
				
			double AL_COSTI_SPS_EURO  = (ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO + CE_SERVIZI_EURO);
			
	        		     
		     CVPROD cvProd = new CVPROD(posizione);
		     double CVPROD_POS_EURO = cvProd.getCVPROD_POS_EURO();
			 
		     // If KNNUCV holds "-1", KNMACV is added to the computed CVPROD. In every other case,
		     // including a missing KNNUCV, the computed value is replaced by the KNNUCV value.
		     if(posizione.get("KNNUCV")!=null && ((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
		     {
		    	 CVPROD_POS_EURO = CVPROD_POS_EURO + getDoubleValue("KNMACV");
		     }
		     else
		     {
		    	 CVPROD_POS_EURO = getDoubleValue("KNNUCV");
		     }
					 		         
		     
		     
		          			     
		     
		     // Uses the adjusted CVPROD_POS_EURO, so it follows whichever KNNUCV case was taken.
		     double CVPROSE_POS_EURO = (CE_SERVIZI_EURO + CVPROD_POS_EURO);
		     
		     
		     // Uses a different differential file from the income one below, and rounds it the
		     // same way to four decimals before it scales SOCI_COL_N.
		     double sommaDifferenzialiComunali_ret = getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_SGCOMP8,"B00101",new String[]{"B00101"},true);
		 	 double df2ret = CalcoliUtili.roundSas8(sommaDifferenzialiComunali_ret, 4);
		 	 NumeroAddettiVG94U numeroAddettiVG94U = new NumeroAddettiVG94U(posizione);
		 	 // Passes the month weighting into the helper, so SOCI_COL_N is already weighted by
		 	 // the months of activity.
		 	 double SOCI_COL_N = numeroAddettiVG94U.getSOCI_COL_N(getPonderazioneMesi());
		 	 double SOCI_COL_RETR = SOCI_COL_N * df2ret;

			
						
			double pond = getPonderazioneMesi();
			VBS vbs = new VBS(posizione);
		    double VBS_EURO = vbs.getVBS_EURO();		
			// Three damped versions of VBS_EURO. With 10000 they give about 15.85, 100 and 251.19,
			// each then multiplied by pond.
			double STR_03_EURO_POND = Math.pow(VBS_EURO,0.3)*pond;
			double STR_05_EURO_POND = Math.pow(VBS_EURO,0.5)*pond;
		    double STR_06_EURO_POND = Math.pow(VBS_EURO,0.6)*pond;

			// The income differential applied to the STR values, rounded like df2ret.
			double sommaDifferenzialiComunali_red = getSommaDifferenzialiComunali(SystemPath.FILE_DIFFERENZIALI_COMUNALE_REDDITO,"B00101",new String[]{"B00101"},true);
			double df2red = CalcoliUtili.roundSas8(sommaDifferenzialiComunali_red, 4);

			double STR_03_EURO_REDD = STR_03_EURO_POND*df2red;
			double STR_05_EURO_REDD = STR_05_EURO_POND*df2red;	
			double STR_06_EURO_REDD = STR_06_EURO_POND*df2red;
			// Equal to AL_COSTI_SPS_EURO plus CVPROD_POS_EURO.
			double TOT_COSTI = CVPROD_POS_EURO + CE_SERVIZI_EURO + ALTS_CAN_OMAG_LIB_EURO + CE_SPS_DIP_EURO;
			double TOT_COSTI_099  = Math.pow(TOT_COSTI,0.99);
			// Dividing by a million keeps the square small: TOT_COSTI = 2000 gives 4.
			double TOT_COSTI_QDR  = (TOT_COSTI*TOT_COSTI)/1000000;
			
			// The add order fixes each value's position in the regression vector.
			variabiliReg.add(ALTS_CAN_OMAG_LIB_EURO);
			variabiliReg.add(AL_COSTI_SPS_EURO);
			variabiliReg.add(CE_SERVIZI_EURO);
			variabiliReg.add(CE_SPS_DIP_EURO);
			variabiliReg.add(CVPROD_POS_EURO);
			variabiliReg.add(CVPROSE_POS_EURO);
			variabiliReg.add(SOCI_COL_N);
			variabiliReg.add(SOCI_COL_RETR);
			variabiliReg.add(STR_03_EURO_POND);
			variabiliReg.add(STR_03_EURO_REDD);
			variabiliReg.add(STR_05_EURO_POND);
			variabiliReg.add(STR_05_EURO_REDD);
			variabiliReg.add(STR_06_EURO_REDD);
            variabiliReg.add(TOT_COSTI);	
            variabiliReg.add(TOT_COSTI_099);			
            variabiliReg.add(TOT_COSTI_QDR);

		}
		
		return variabiliReg;
	}
	/**
	 * Returns a new array of 14 group descriptions on every call.
	 */
	public String[] getDescrizioniGruppiOmogenei()
	{
		return new String[] 
		{ 
		"Produzione cinematografica",
		"Servizi di editing e post-produzione",
		"Contribuenti che in prevalenza svolgono attivit\u00E0 cine-radiotelevisive diversificate",
		"Servizi tecnici ed organizzativi alla produzione",
		"Emittenti televisive di pi\u00F9 grandi dimensioni",
		"Emittenti televisive",
		"Produzione televisiva",
		"Produzione esecutiva",
		"Produzione diversa da quella cinematografica, televisiva, documentaristica e promo-pubblicitaria",
		"Riprese video di eventi ad uso privato",
		"Produzione documentaristica",
		"Emittenti radiofoniche",
		"Distribuzione di prodotti cinematografici e di video",
		"Produzione promo-pubblicitaria",
		};
	}
	
	/**
	 * Each module getter builds a new instance. The ones that take this read their inputs from
	 * this calculation.
	 */
	public CalcoloDiscriminante getModuloCalcoloDiscriminante()
	{
		return new CalcoloDiscriminanteFunzioneFisher(this);
	}

	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() 
	{
		return new CaricatoreMatriciRegrDirettoPerCluster(this);
	}

	public CaricatoreVentili getModuloCaricatoreVentili()
	{
		return new CaricatoreVentiliDirettoConCrisi(this);
	}

    /**
     * The save, calcolabilità, coefficient and method modules below all use the aggi 2013
     * specification, except the no-approximation method.
     */
    protected ISalvaCampiAggi getModuloSalvaCampiAggi()
    {
    	return new SalvaCampiAggiSpecificaTecnicaAggi2013();
    }
    
	protected IAggiCalcolabili getModuloAggiCalcolabili()
	{
		return new AggiCalcolabiliSpecificaTecnicaAggi2013();
	}

	protected ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo()
	{
		return new CoefficienteScorporoSpecificaTecnicaAggi2013(this);
	}

	protected IMetodologiaScorporaValori getModuloMetodologiaScorporaValori()
	{
		return new MetodologiaScorporaValoriNoApprox();
	}

    /**
     * Limits scorporo to the regression part of the calculation.
     */
    protected TipologiaScorporo getTipologiaScorporo()
    {
    	return TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE;
    }

    /**
     * Progressive numbers 7 and 8 select which regression variables get scorporo.
     */
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare()
    {
    	return new int[] {7,8};
    }
    
	/**
	 * Code of the old weekly-hours field, read by the IStudioConOreSettimane logic.
	 */
	public String getCodiceOldCampoOreSettimanali() 
    {
    	return "D07201";
    }

	/**
	 * Code of the old weeks-per-year field, paired with the weekly-hours code above.
	 */
	public String getCodiceOldCampoSettimaneNellAnno() 
    {
    	return "D07301";
    }
}
