package zallavo.IDTE.studi2016.motore.calcolo.normalita;

import zallavo.IDTE.studi2016.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2016.motore.calcolo.common.contabile.quadrof.costruzioni.IRimanenzeEsistenzeProdotti;
import zallavo.IDTE.studi2016.motore.calcolo.interfacce.IStudioConFCCostruzioni;
import zallavo.IDTE.studi2016.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.util.HashMap;

public class IncCosGestValProdNE extends IndiceNormalitaNE
{

	public static final String CODICE_INDICE="KN082";
	public static final String CODICE_INDICE_RICALCOLO = "KR082";
	public static final String DESCRIZIONE_DEFAULT = "Incidenza dei costi residuali di gestione sul valore della produzione";

	/**
	 * Di default è nullo, viene valorizzato se
	 * dopo aver provato a calcolare la MR regredisco
	 * Allora questo valore tiene il senso del Ricavo corretto in base a quello
	 * effettivamente corretto
	 */
	double ricavoNormalizzato;
	
	
	public IncCosGestValProdNE(Calcolo calcolo, String nomeClasseIndice,
			String descrizione, VentilatoreIndicatori ventilatoreIndicatori,
			double coeffMR, double sommaParzialeMaggiorRicavi,
			HashMap<String, String> mappaMetaDati) throws Exception {
		super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori,
				coeffMR, sommaParzialeMaggiorRicavi, mappaMetaDati);
	
		// Per come è concepito il costruttore di default, lo spostamento da
		// una parte all'altra della Soglia di normalità è nella responsabilità
		// del costruttore, ho la condizione di normalità che si mantiene 
		// sempre verso la stessa parte
		sogliaRiferimento = massimoSogliaVentile;		
	}

	
	public void formulaCA2016_01() throws Exception{
	
		double CostiResidualiDiGestione = calcolaCostiResidualiDiGestioneV2016();
		double ValoreDellaProduzione = calcolaValoreDellaProduzioneV2016();

		// Il calcolo
		valoreCalcolato = CostiResidualiDiGestione * 100 / ValoreDellaProduzione;
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
		
		double FC = calcolo.getDoubleValue("KNFCDI");
		double FC_NEW = FC; // E se non succede niente il campo NEW eguaglia il manuale
		if (!Double.isInfinite(valoreCalcolato)) {
			double Costi_MAX = ValoreDellaProduzione * massimoSogliaVentile / 100;
			Costi_MAX = CalcoliUtili.roundSas8(Costi_MAX, 0);

			if (CostiResidualiDiGestione - Costi_MAX > 0)
			{
				IStudioConFCCostruzioni calcoloFCCostruzioni = (IStudioConFCCostruzioni) calcolo;
				FC_NEW = calcoloFCCostruzioni.calcolaFC_NEW(FC, CostiResidualiDiGestione, Costi_MAX);
			}
		}
		hashcampi.put("KNFCNO", String.valueOf(FC_NEW));
		
	}


	public void formulaMR2016_01() throws Exception{
	
		double CostiResidualiDiGestione = calcolaCostiResidualiDiGestioneV2016();
		double ValoreDellaProduzione = calcolaValoreDellaProduzioneV2016();
		
		double Costi_MAX = ValoreDellaProduzione * massimoSogliaVentile / 100;
		Costi_MAX = CalcoliUtili.roundSas8(Costi_MAX, 0);
		valoreNormale = Costi_MAX;
		
		double FC = calcolo.getDoubleValue("KNFCDI");
		double FC_NEW = calcolo.getDoubleValue("KNFCNO");
	
		double MAGG_RIC_FCNEW = 0.0;
		if (FC_NEW > FC)
		{
			// Ricavo teorico ricalcolato con FC_NEW
			double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", hashcampi);
			double RIC_TEO_NEW1 = ricalcolaConIncrementoRegressione("KNFCNO", FC_NEW);
			MAGG_RIC_FCNEW = RIC_TEO_NEW1 - RIC_TEO; 
			
			ricavoNormalizzato = RIC_TEO_NEW1;
		}
		
		// Pesato sul fattore corretto (FC_NEW), più il maggior ricavo da regressione
		maggiorRicavo = (CostiResidualiDiGestione - Costi_MAX) * coeffMR * FC_NEW + MAGG_RIC_FCNEW;
		maggiorRicavo = CalcoliUtili.roundSas8(maggiorRicavo, 0);		

	}


	/**
	 * Costi residuali di gestione = oneri diversi di gestione al netto di abbonamenti, omaggi e perdite
	 * + altri componenti negativi al netto degli utili agli associati
	 * @return
	 * @throws Exception 
	 */
	private double calcolaCostiResidualiDiGestioneV2016() throws Exception{

		// Sezione oneri
		double OneriDiversiDiGestioneAlNettoDi = calcolo.getOneriDiversiDiGestione().getOneriDiversiDiGestioneAlNettoDiAbbonamentiOmaggiPerdite();
		
		double AltriComponentiNegativiAlNettoDegli = calcolo.getAltriComponentiNegativi().getAltriComponentiNegativiAlNettoDegliUtiliAgliAssociati();
		
		double CostiResidualiDiGestione = OneriDiversiDiGestioneAlNettoDi + AltriComponentiNegativiAlNettoDegli;
		
		return CostiResidualiDiGestione;
	}

	
	/**
	 * Valore della produzione = ricavi + (rimanenze finali - esistenze iniziali)
	 * @return
	 * @throws Exception 
	 */
	private double calcolaValoreDellaProduzioneV2016() throws Exception{

		double Ricavi = calcolo.getRicavi().getRicavi();
		IRimanenzeEsistenzeProdotti formuleRimanenzeEsistenzeProdotti = calcolo.getRimanenzeEsistenzeProdotti();
		double Esistenze_iniziali_costr_euro = formuleRimanenzeEsistenzeProdotti.getEsistenze_iniziali_costr_euro();
		double Rimanenze_finali_costr_euro = formuleRimanenzeEsistenzeProdotti.getRimanenze_finali_costr_euro();
				
		double ValoreDellaProduzione = Ricavi + (Rimanenze_finali_costr_euro - Esistenze_iniziali_costr_euro); 
		return ValoreDellaProduzione;
	}

	/**
	 * Campo ricavo calcolato 
	 * @return
	 */
	public double getRicavoNormalizzato() {
		return ricavoNormalizzato;
	}
	
	
	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}

	@Override
	public String getIdIndice() {
		return CODICE_INDICE;
	}
}
