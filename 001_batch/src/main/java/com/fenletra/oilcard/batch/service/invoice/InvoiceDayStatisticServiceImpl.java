/*
 * Serves daily invoice statistics over Dubbo. search returns a paged list of InvoiceDayStatistic
 * rows from InvoiceDayStatisticHandler, and amount returns one totals object from
 * InvoiceDayAmountStatisticHandler. Both methods take the same InvoiceDayStatisticReq filter.
 */
package com.fenletra.oilcard.batch.service.invoice;

import com.jalderix.common.api.request.CommonQueryPageRequest;
import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.api.response.CommonQueryPageResponse;
import com.jalderix.common.api.response.CommonResponse;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceDayStatistic;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceDayStatisticReq;
import com.fenletra.oilcard.batch.api.response.common.InvoiceAmountStatisticResp;
import com.fenletra.oilcard.batch.api.service.invoice.InvoiceStatisticDayService;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceDayAmountStatisticHandler;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceDayStatisticHandler;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The Dubbo export uses a 6,000 ms timeout, the same as the month and amount query services.
 */
@Service(timeout = 6 * 1000)
public class InvoiceDayStatisticServiceImpl implements InvoiceStatisticDayService {
    /**
     * Backs the paged search only.
     */
    @Autowired
    private InvoiceDayStatisticHandler invoiceDayStatisticHandler;
    /**
     * Backs the totals call only.
     */
    @Autowired
    private InvoiceDayAmountStatisticHandler invoiceDayAmountStatisticHandler;

    @Override
    public CommonQueryPageResponse<InvoiceDayStatistic> search(CommonQueryPageRequest<InvoiceDayStatisticReq> request) {
        // Paging comes from the CommonQueryPageRequest wrapper, and the handler returns the page
        // unchanged.
        return invoiceDayStatisticHandler.call(request);
    }

    @Override
    public CommonResponse<InvoiceAmountStatisticResp> amount(CommonRequest<InvoiceDayStatisticReq> request) {
        // The plain CommonRequest carries no paging, so one aggregate InvoiceAmountStatisticResp
        // comes back.
        return invoiceDayAmountStatisticHandler.call(request);
    }

}
