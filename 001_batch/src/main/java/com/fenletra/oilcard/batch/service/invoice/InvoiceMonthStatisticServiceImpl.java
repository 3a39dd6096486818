/*
 * Serves monthly invoice statistics over Dubbo. search returns paged InvoiceMonthStatistic rows
 * from InvoiceMonthStatisticHandler, and amount returns one totals object from
 * InvoiceMonthAmountStatisticHandler. Both take an InvoiceMonthStatisticReq filter, mirroring the
 * daily service.
 */
package com.fenletra.oilcard.batch.service.invoice;

import com.jalderix.common.api.request.CommonQueryPageRequest;
import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.api.response.CommonQueryPageResponse;
import com.jalderix.common.api.response.CommonResponse;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceMonthStatistic;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceMonthStatisticReq;
import com.fenletra.oilcard.batch.api.response.common.InvoiceAmountStatisticResp;
import com.fenletra.oilcard.batch.api.service.invoice.InvoiceStatisticMonthService;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceMonthAmountStatisticHandler;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceMonthStatisticHandler;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Uses a 6,000 ms Dubbo timeout, the same as the daily and amount query services.
 */
@Service(timeout = 6 * 1000)
public class InvoiceMonthStatisticServiceImpl implements InvoiceStatisticMonthService {
    @Autowired
    private InvoiceMonthStatisticHandler invoiceMonthStatisticHandler;
    @Autowired
    private InvoiceMonthAmountStatisticHandler invoiceMonthAmountStatisticHandler;

    @Override
    public CommonQueryPageResponse<InvoiceMonthStatistic> search(CommonQueryPageRequest<InvoiceMonthStatisticReq> request) {
        // Paging parameters travel in the CommonQueryPageRequest wrapper.
        return invoiceMonthStatisticHandler.call(request);
    }

    @Override
    public CommonResponse<InvoiceAmountStatisticResp> amount(CommonRequest<InvoiceMonthStatisticReq> request) {
        // It returns the same InvoiceAmountStatisticResp type as the daily totals call.
        return invoiceMonthAmountStatisticHandler.call(request);
    }

}
