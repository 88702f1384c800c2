package zallavo.IDPC.studi2016.gerico.utility;

import java.awt.Component;

import javax.swing.JOptionPane;

	public class VisualizzatoreEccezione
	{
		public static final String EXCEPTION_OCCURED_MESSAGE = "Si e' verificata un'eccezione, si prega di contattare l'assistenza";
		public static final String EXCEPTION_OCCURED_TITLE = "Eccezione";
		public static final String PROBLEMA_IS_NAN = "Problema nel calcolo: isNaN = true";	
	
		public VisualizzatoreEccezione()
		{
		}
		
		/**
		 * Mostra un messagio di errore e chiude il programma se exitApplication e' valorizzato a true.
		 * 
		 * @param exception
		 * @param parentComponent lo stesso argomento dei metodi statici di JOptionPane
		 * @param message lo stesso argomento dei metodi statici di JOptionPane
		 * @param title lo stesso argomento dei metodi statici di JOptionPane
		 * @param exitApplication boolean to indicate if the system has to be closed after the message has been shown
		 */
		public static void showErrorMessage(Exception exception, Component parentComponent, String message, String title, boolean exitApplication)
		{
			JOptionPane.showMessageDialog(parentComponent, message, title, JOptionPane.ERROR_MESSAGE, null);
			if (exitApplication)
				System.exit(-1);
		}
	}
