/*
 * Callback that is handed an Exception through onExceptionReceived.
 */
package zallavo.IDTE.studi2016.libreria.gerico;

public interface ExceptionReceiver {

	void onExceptionReceived(Exception e);

	

}
