/*
 * Keeps computed income fields and their sign fields in step with the fields they are derived
 * from. The constructor reads CodiceStudio and TipRedd, picks an accounting block through
 * MattoneContabileUtil, and builds at most one startup rule: F02801 from the F-section fields for
 * F02 or F03 blocks, or else G01301 from the G-section fields when that model exists. Rules are
 * indexed by each field they listen to, a listener is added on those fields, and every startup
 * rule is applied once. A sign rule for F02402 is added afterwards so it runs only on later edits.
 * Each change re-runs the rules indexed under the changed field's code.
 */
package zallavo.IDPC.studi2016.gerico.utility;

import zallavo.IDTE.studi2016.beansModel.ControlloFormaleException;
import zallavo.IDTE.studi2016.beansModel.DocumentModel;
import zallavo.IDTE.studi2016.beansModel.GericoModel;
import zallavo.IDTE.studi2016.beansModel.ModelEvent;
import zallavo.IDTE.studi2016.beansModel.ModelListener;
import zallavo.IDTE.studi2016.beansModel.ValutaNumericModelConSegno;
import zallavo.IDTE.studi2016.gerico.utility.CalcoloFormuleSincronizzatore;
import zallavo.IDTE.studi2016.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.quadrocontabile.MattoneContabile;
import zallavo.IDTE.studi2016.motore.common.calcolo.elementicontabili.quadrocontabile.MattoneContabileUtil;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

	/**
	 * Mantiene sincronizzati i campi calcolati con i campi da cui dipendono.
	 */
	public class Sincronizzatore implements ModelListener
	{
		private static final String FORMULA_REDDITO_PERDITA_IMPRESA = "FORMULA_REDDITO_PERDITA_IMPRESA";
		private static final String FORMULA_REDDITO_PERDITA_PROF = "FORMULA_REDDITO_PERDITA_PROF";
		private static final String FORMULA_SEGNO_RISULTATO_GEST_FINANZ = "FORMULA_SEGNO_RISULTATO_GEST_FINANZ";
		
		private final MattoneContabile mMattoneContabile;
		
		/**
		 * Classe che modella una regola di sincronicità tra campi diversi. <br>
		 * Una formula rappresenta o il nome di un altro campo (ad esempio in una formula crescente 
		 * i campi F00202 e F00201 hanno lo stesso valore) oppure un codice definito staticamente 
		 * su questa formula (ad esempio in una formulo a segno il codice F02802 che indica il 
		 * segno del reddito lo  fisso a "1" se è negativo e a "0" altrimenti) 
		 */
		private class Rule
		{
			private String fieldToSynch = null;
			// i campi che contribuiscono al calcolo della formula destinata al campo fieldToSynch
			private String[] fieldsToListen = null;
			private String formula = null; 
			
			/**
			 * La classe Rule è una classe di servizio che è in possesso del campo da sincronizzare, dell'elenco di
			 * attributi che partecipano al calcolo, del nome della formula 
			 */
			private Rule(String par_fieldToSynch, String[] par_fieldsToListen, String par_formula)
			{
				fieldToSynch = par_fieldToSynch;
				fieldsToListen = par_fieldsToListen;
				formula = par_formula;
			}
		
			private String getFieldToSynch()
			{
				return fieldToSynch;
			}
			
			private String[] getFieldsToListen()
			{
				return fieldsToListen;
			}
			
			private String getFormula()
			{
				return formula;
			}
		}
	
		private String m_szCodiceStudio = null;
		private Map<String, GericoModel> m_kHtGericoModels = null;
		private Vector<Rule> m_kVRules = null;
		private Map<String, Vector<Rule>> m_kHtSynchronicity = null;
		private CalcoloFormuleSincronizzatore m_kCalcolaFormule = null;
		
		public Sincronizzatore(Map<String, GericoModel> hashtableGericoModels)
		{
			// CodiceStudio is required: a missing entry fails here with a NullPointerException
			// before anything is wired.
			m_szCodiceStudio = ((GericoModel)hashtableGericoModels.get("CodiceStudio")).getValue();
			m_kHtGericoModels = hashtableGericoModels;
	
			MattoneContabileUtil mattoneContabileUtil = new MattoneContabileUtil();
			GericoModel gmTipoReddito = (GericoModel)hashtableGericoModels.get("TipRedd");
			// TipRedd is optional; null is passed to individuaMattone when it is absent.
			String tipoReddito = gmTipoReddito != null ? gmTipoReddito.getValue() : null;
			mMattoneContabile = mattoneContabileUtil.individuaMattone(m_szCodiceStudio, tipoReddito);
			
			m_kCalcolaFormule = new CalcoloFormuleSincronizzatore();
			
			// Runs last because rule selection and the formulas read mMattoneContabile and
			// m_kCalcolaFormule.
			init();
		}
		
		private void init()
		{	
			initSynchronicity(); // inizializza le regole di sincronicita'
			initModelsListener(); // inizializza l'updater
	
			// Only the startup rules are in m_kVRules at this point, so F02801 or G01301 and its
			// sign are computed at once while F02402 is not.
			applicaRegole(m_kVRules);	
			initInteractiveRules();
		}
		
		private void initSynchronicity()
		{
			Rule[] rules = null;
	
			// Both structures are rebuilt here; if none of the three branches matches, they stay
			// empty and no listener is registered.
			m_kHtSynchronicity = new Hashtable<String, Vector<Rule>>();
			m_kVRules = new Vector<Rule>();
			
			if (m_kCalcolaFormule.isMattoneF02(mMattoneContabile))
			{
				rules = new Rule[]{
						// reddito o perdita d'impresa
						new Rule("F02801",
								new String[]{"F00101", "F00201", "F00202", "F00301", "F00401", "F00501", "F00601", "F00602", "F00701", "F00702", "F00801", "F00901", "F01001", "F01101", "F01201", "F01301", "F01401", "F01501", "F01601", "F01701", "F01801", "F01806", "F01901", "F02001", "F02003", "F02101", "F02201", "F02301", "F02302", "F02401", "F02501", "F02601", "F02701"},
								FORMULA_REDDITO_PERDITA_IMPRESA)	
				};			
				loadRules(rules);	
			}
			else if (m_kCalcolaFormule.isMattoneF03(mMattoneContabile))
			{
				// Same rule as the F02 branch except that F01501 is not among the listened fields.
				rules = new Rule[]{
						// reddito o perdita d'impresa
						new Rule("F02801",
								new String[]{"F00101", "F00201", "F00202", "F00301", "F00401", "F00501", "F00601", "F00602", "F00701", "F00702", "F00801", "F00901", "F01001", "F01101", "F01201", "F01301", "F01401", "F01601", "F01701", "F01801", "F01806", "F01901", "F02001", "F02003", "F02101", "F02201", "F02301", "F02302", "F02401", "F02501", "F02601", "F02701"},
								FORMULA_REDDITO_PERDITA_IMPRESA)	
				};			
				loadRules(rules);
			}
			else if (m_kHtGericoModels.get("G01301") != null)
			{
				rules = new Rule[]{
						new Rule("G01301",
								new String[]{"G00101", "G00201", "G00301", "G00401", "G00501", "G00601", "G00701", "G00801", "G00901", "G01001", "G01101", "G01103", "G01201", "G01202"},
								FORMULA_REDDITO_PERDITA_PROF)	
				};
				loadRules(rules);
			}
		}
		
		/**
		 * Aggiunge regole che non vengono applicate all'avvio ma solo alle modifiche successive dei campi.
		 */
		private void initInteractiveRules()
		{
			// Loaded after initModelsListener, so no listener is added here; F02401 is observed
			// only because the F02 and F03 rules already list it. Its index entry then holds the
			// F02801 rule first and this rule second.
			if (m_kHtGericoModels.get("F02801") != null)
			{
				Rule[] rules = 
				{
						 new Rule("F02402", new String[]{"F02401"}, FORMULA_SEGNO_RISULTATO_GEST_FINANZ)
				};
				loadRules(rules);
			}
		}
		
		private void applicaRegole(Vector<Rule> rules)
		{
			for(int rulesIndex=0; rulesIndex<rules.size(); rulesIndex++)
			{
				applicaRegola(rules.get(rulesIndex));
			}
		}
		
		/**
		 * Appends each rule to m_kVRules and to the list kept for every field it listens to, in
		 * load order; a field repeated within one rule would list that rule twice.
		 */
		private void loadRules(Rule[] rules)
		{
			String[] fieldsToListen = null;
			Vector<Rule> vecRules = null;
			
			for(int indiceRegole=0; indiceRegole<rules.length; indiceRegole++)
			{
				m_kVRules.add(rules[indiceRegole]);
				fieldsToListen = rules[indiceRegole].getFieldsToListen();
				
				for(int indiceFieldToListen=0; indiceFieldToListen<fieldsToListen.length; indiceFieldToListen++)
				{
					vecRules = m_kHtSynchronicity.get(fieldsToListen[indiceFieldToListen]);
					if (vecRules != null)
					{
						vecRules.add(rules[indiceRegole]);
					}
					else
					{
						vecRules = new Vector<Rule>();
						vecRules.add(rules[indiceRegole]);
						
						m_kHtSynchronicity.put(fieldsToListen[indiceFieldToListen], vecRules);
					}
				}
			}
		}
		
		/**
		 * Adds this listener once per distinct listened field; codes without a model in the map
		 * are skipped.
		 */
		private void initModelsListener()
		{
			String fieldToListen = null;
			GericoModel gm = null;
			
			Iterator<String> keyIterator = m_kHtSynchronicity.keySet().iterator();	
				
			// si setta l'updater sui modelli delle righe che verranno valorizzate
			while(keyIterator.hasNext())
			{
				fieldToListen = keyIterator.next();
				gm = m_kHtGericoModels.get(fieldToListen);	
		
				if (gm != null)
					gm.addModelListener(this, false);
			}
		}
		
		/**
		 * Ad ogni modifica di valore di un campo osservato applica le regole che lo coinvolgono.
		 */
		public void modelChanged(ModelEvent me)
		{			
			// The event source must be a DocumentModel; its code is used as the key into
			// m_kHtSynchronicity.
			GericoModel gmEventSource = (DocumentModel)me.getSource();
			String codiceCampoEventSource = gmEventSource.getCode();
			
			// Listeners are only added for keys of this map, so the source's code is expected to
			// be one of them; an unknown code yields null here.
			Vector<Rule> rules = m_kHtSynchronicity.get(codiceCampoEventSource);
			Rule regola = null;
			
			for(int rulesIndex=0; rulesIndex<rules.size(); rulesIndex++)
			{
				regola = rules.get(rulesIndex);
				applicaRegola(regola);				
			}
		}
		
		/**
		 * Formula names are matched case-insensitively; any other formula string is treated as the
		 * code of a source field whose value is copied into fieldToSynch. Every exception is
		 * logged, so one failing rule does not stop the rules after it.
		 */
		private void applicaRegola(Rule regola)
		{
			GericoModel gm = null;
			String codiceCampoDaSincronizzare = null;
			GericoModel gmToSynch = null;
			
			String formula = regola.getFormula();
			
			try
			{
	 			if (formula.equalsIgnoreCase(FORMULA_REDDITO_PERDITA_IMPRESA))
				{
					impostaValoreRedditoPerditaImpresa(m_kHtGericoModels);
				}				
				else if (formula.equalsIgnoreCase(FORMULA_REDDITO_PERDITA_PROF))
				{
					impostaValoreRedditoPerditaProf(m_kHtGericoModels);
				}	
				else if (formula.equalsIgnoreCase(FORMULA_SEGNO_RISULTATO_GEST_FINANZ))
				{
					impostaSegnoRisultatoGestFinanz(m_kHtGericoModels);
				}
				else
				{
					codiceCampoDaSincronizzare = regola.getFieldToSynch();
					gmToSynch = m_kHtGericoModels.get(codiceCampoDaSincronizzare);
					gm = m_kHtGericoModels.get(formula);
	
					// A negative signed source copied to a signed target also sets the target's
					// sign field. For example, target F00201 gives substring "F002" plus "02", so
					// F00202 is set to "1".
					if (gm instanceof ValutaNumericModelConSegno && ((ValutaNumericModelConSegno) gm).isNegative()
							&& gmToSynch instanceof ValutaNumericModelConSegno )
					{
						// campo di segno
						String codiceCampoDaSincronizzare02 = new StringBuffer(codiceCampoDaSincronizzare.substring(0, 4)).append("02").toString();
						
						((GericoModel)m_kHtGericoModels.get(codiceCampoDaSincronizzare02)).setValue("1");
					}
	
					// The value is copied even when no sign field was touched; a positive source
					// leaves the sign field unchanged.
					String valoreSorgente = gm.getValue();
					gmToSynch.setValue(valoreSorgente);				
				}
			}
			catch(Exception e)
			{
		 		MetodiUtili.logEccezioni(e);
			}
		}
		
		private void impostaValoreRedditoPerditaImpresa(Map<String, GericoModel> par_htGericoModels) throws Exception, ControlloFormaleException
		{
			// Sign is "0" unless the computed total is below zero.
			String signValue = "0";
			String codeRedditoPerditaImpresa = null;
			String codeSegnoRedditoPerditaImpresa = null;
			
			long valoreRedditoPerditaImpresa = 0;
			
			codeRedditoPerditaImpresa = "F02801";
			codeSegnoRedditoPerditaImpresa = "F02802";
			
			// The total comes from CalcoloFormuleSincronizzatore using the block chosen in the
			// constructor and the current model values.
			valoreRedditoPerditaImpresa = m_kCalcolaFormule.calcolaValoreRedditoPerditaImpresa(mMattoneContabile, par_htGericoModels);
			
			// F02801 must be a signed numeric model or the cast throws, which applicaRegola logs.
			ValutaNumericModelConSegno gmRedPerdImp = (ValutaNumericModelConSegno)par_htGericoModels.get(codeRedditoPerditaImpresa);
			
			if(valoreRedditoPerditaImpresa < 0)
			{
				signValue = "1";
			}
			
			// The sign is written before the amount. For a total of -1500, F02802 becomes "1" and
			// F02801 becomes "-1500"; for 0 the sign stays "0".
			par_htGericoModels.get(codeSegnoRedditoPerditaImpresa).setValue(signValue);
			gmRedPerdImp.setValue(String.valueOf(valoreRedditoPerditaImpresa));
		}	
		
		private void impostaValoreRedditoPerditaProf(Map<String, GericoModel> par_htGericoModels) throws ControlloFormaleException
		{
			String signValue = "0";
			
			// G01301 must be a signed numeric model for this cast to succeed.
			ValutaNumericModelConSegno gmRedPerdImp = (ValutaNumericModelConSegno)par_htGericoModels.get("G01301");
	
			long valoreRedditoPerditaProf = m_kCalcolaFormule.calcolaValoreRedditoPerditaProf(par_htGericoModels);

			if(valoreRedditoPerditaProf < 0)
			{
				signValue = "1";
			}
			
			// G01302 holds the sign of the professional result, "1" only when the total is
			// negative.
			par_htGericoModels.get("G01302").setValue(signValue);
			gmRedPerdImp.setValue(String.valueOf(valoreRedditoPerditaProf));
		}
		
		/**
		 * Ad ogni modifica di valore della posta del risultato di gestione finanziara interviene
		 * per modificare il valore del suo segno.
		 */
		private void impostaSegnoRisultatoGestFinanz(Map<String, GericoModel> par_htGericoModels) throws ControlloFormaleException
		{
			String signValue = "0";
			String codeRisultatoGestioneFinanziaria = null;
			String codeSegnoRisultatoGestioneFinanziaria = null;
			
			codeRisultatoGestioneFinanziaria = "F02401";
			codeSegnoRisultatoGestioneFinanziaria = "F02402";
			
			// Unlike the totals above, the sign is read from the model's own isNegative rather
			// than recomputed; a negative F02401 sets F02402 to "1", otherwise "0".
			ValutaNumericModelConSegno gmRisultatoGestFinanz = (ValutaNumericModelConSegno)par_htGericoModels.get(codeRisultatoGestioneFinanziaria);
			if (gmRisultatoGestFinanz.isNegative())
			{
				signValue = "1";
			}
			
			par_htGericoModels.get(codeSegnoRisultatoGestioneFinanziaria).setValue(signValue);
		}	
	}
