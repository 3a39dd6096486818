/*
 * Saves an invoice event through the DAO, inserting it when it has no id and updating it
 * otherwise, and looks one up by apply code and status.
 */
package com.fenletra.oilcard.batch.handler.invoice;

import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.template.BaseSingleTemplate;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEvent;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEventDao;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class InvoiceEventHandler extends BaseSingleTemplate<InvoiceEvent, InvoiceEvent> {

    private static final String CONFIRMED = "CONFIRMED";

    private static final String INVALID = "INVALID";

    @Resource
    private InvoiceEventDao invoiceEventDao;

    @Override
    protected InvoiceEvent callInner(CommonRequest<InvoiceEvent> request) throws Exception {

        InvoiceEvent invoiceEvent = request.getRequest();
        // The choice rests only on the id: an event carrying any id, even one with no stored row,
        // goes to update.
        if (null == invoiceEvent.getId()) {
            invoiceEventDao.insert(invoiceEvent);
        } else {
            invoiceEventDao.update(invoiceEvent);
        }
        return  invoiceEvent;
    }

    /**
     * Both arguments go into the map even when null, under the keys applyCode and status.
     */
    public InvoiceEvent search(String applyCode,String status){
        Map<String, Object> params = new HashMap<>();
        params.put("applyCode", applyCode);
        params.put("status", status);
        return invoiceEventDao.search(params);
    }

}
