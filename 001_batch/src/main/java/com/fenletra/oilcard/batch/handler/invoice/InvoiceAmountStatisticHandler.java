/*
 * Returns the raw invoice statistic row for the requested invoice nature, read by nature through
 * the statistic DAO.
 */
package com.fenletra.oilcard.batch.handler.invoice;

import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.template.BaseSingleTemplate;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceStatistic;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceAmountStatisticReq;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceStatisticDao;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class InvoiceAmountStatisticHandler  extends BaseSingleTemplate<InvoiceAmountStatisticReq,InvoiceStatistic> {

    @Autowired
    private InvoiceStatisticDao invoiceStatisticDao;


    @Override
    protected InvoiceStatistic callInner(CommonRequest<InvoiceAmountStatisticReq> commonRequest) throws Exception {
        // The DAO result is returned as is, without the zero-filling the accumulate amount handler
        // applies when no row is found.
        return invoiceStatisticDao.getByInvoiceNature(commonRequest.getRequest().getInvoiceNature());
    }
}
