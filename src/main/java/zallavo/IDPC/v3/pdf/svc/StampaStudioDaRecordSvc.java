/*
 * Starts PDF printing through StampaBatchSdsSvc with a PdfGericoModello layout, either for a whole
 * supply read from a file path or for one position passed as recS, the recT list and recX.
 */
package zallavo.IDPC.v3.pdf.svc;

import zallavo.IDPC.v1.pdf.stampasdsxml.StampaBatchSdsSvc;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl.PdfGericoModello;

import java.util.List;

public class StampaStudioDaRecordSvc {

    private void stampaFornituraStudiDaFile(String pathFornitura) throws Exception{
        // This class keeps no fields; each call builds its own service and layout object.
        StampaBatchSdsSvc svcSdsBatch = new StampaBatchSdsSvc();
        svcSdsBatch.avviaStampaFornitura(pathFornitura, new PdfGericoModello());        
    }
    
    private void stampaStudioSingolo(String recS, List<String> recT, String recX){
        StampaBatchSdsSvc svcSdsBatch = new StampaBatchSdsSvc();
        svcSdsBatch.avviaStampaDiUnaPosizione(recS, recT, recX, new PdfGericoModello());
    }
    
}
