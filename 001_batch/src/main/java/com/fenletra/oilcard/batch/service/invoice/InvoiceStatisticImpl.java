/*
 * Gathers every invoice statistics query behind one Dubbo service. Each method forwards its
 * request to a dedicated handler and returns that handler's response unchanged. The page methods
 * take a CommonQueryPageRequest and return paged lists. The amount methods take a plain
 * CommonRequest and return one BaseInvoiceStatisticResp. All methods share the InvoiceStatisticReq
 * filter type, and the class keeps no state besides its handlers.
 */
package com.fenletra.oilcard.batch.service.invoice;

import com.jalderix.common.api.request.CommonQueryPageRequest;
import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.api.response.CommonQueryPageResponse;
import com.jalderix.common.api.response.CommonResponse;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceStatisticReq;
import com.fenletra.oilcard.batch.api.response.common.BaseInvoiceStatisticResp;
import com.fenletra.oilcard.batch.api.response.common.EnterpriseInvoiceStatisticResp;
import com.fenletra.oilcard.batch.api.response.common.MonthInvoiceStatisticResp;
import com.fenletra.oilcard.batch.api.response.common.WeekInvoiceStatisticResp;
import com.fenletra.oilcard.batch.api.service.invoice.InvoiceStatisticService;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceAccumulateStatisticAmountHandler;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceAccumulateStatisticPageHandler;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceDayStatisticAmountHandler;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceDayStatisticPageHandler;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceEnterpriseAccumulateStatisticPageHandler;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceMonthStatisticAmountHandler;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceMonthStatisticPageHandler;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceWeekStatisticAmountHandler;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceWeekStatisticPageHandler;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;

/**
 * Uses a 15,000 ms Dubbo timeout, longer than the 6,000 ms of the separate day and month services.
 */
@Service(timeout = 15 * 1000)
public class InvoiceStatisticImpl implements InvoiceStatisticService {
    @Resource
    private InvoiceAccumulateStatisticAmountHandler invoiceAccumulateStatisticAmountHandler;
    @Resource
    private InvoiceDayStatisticPageHandler invoiceDayStatisticPageHandler;
    @Resource
    private InvoiceDayStatisticAmountHandler invoiceDayStatisticAmountHandler;
    @Resource
    private InvoiceMonthStatisticPageHandler invoiceMonthStatisticPageHandler;
    @Resource
    private InvoiceMonthStatisticAmountHandler invoiceMonthStatisticAmountHandler;
    @Resource
    private InvoiceWeekStatisticPageHandler invoiceWeekStatisticPageHandler;
    @Resource
    private InvoiceWeekStatisticAmountHandler invoiceWeekStatisticAmountHandler;
    @Resource
    private InvoiceEnterpriseAccumulateStatisticPageHandler invoiceEnterpriseAccumulateStatisticPageHandler;
    @Resource
    private InvoiceAccumulateStatisticPageHandler invoiceAccumulateStatisticPageHandler;

    /**
     * Returns one cumulative total with no paging.
     */
    @Override
    public CommonResponse<BaseInvoiceStatisticResp> accumulative(CommonRequest<InvoiceStatisticReq> request) {
        return invoiceAccumulateStatisticAmountHandler.call(request);
    }

    @Override
    public CommonQueryPageResponse<BaseInvoiceStatisticResp> accumulativePage(CommonQueryPageRequest<InvoiceStatisticReq> request) {
        // This is the paged companion of accumulative, served by the handler declared last.
        return invoiceAccumulateStatisticPageHandler.call(request);
    }

    @Override
    public CommonQueryPageResponse<EnterpriseInvoiceStatisticResp> enterprisePage(CommonQueryPageRequest<InvoiceStatisticReq> request) {
        // The only page method with an enterprise-specific row type.
        return invoiceEnterpriseAccumulateStatisticPageHandler.call(request);
    }

    @Override
    public CommonQueryPageResponse<BaseInvoiceStatisticResp> dayPage(CommonQueryPageRequest<InvoiceStatisticReq> request) {
        // Each row uses the base response type.
        return invoiceDayStatisticPageHandler.call(request);
    }

    @Override
    public CommonQueryPageResponse<WeekInvoiceStatisticResp> weekPage(CommonQueryPageRequest<InvoiceStatisticReq> request) {
        // The rows are WeekInvoiceStatisticResp, while weekAmount returns the base type.
        return invoiceWeekStatisticPageHandler.call(request);
    }

    @Override
    public CommonQueryPageResponse<MonthInvoiceStatisticResp> monthPage(CommonQueryPageRequest<InvoiceStatisticReq> request) {
        // The rows are MonthInvoiceStatisticResp, while monthAmount returns the base type.
        return invoiceMonthStatisticPageHandler.call(request);
    }

    @Override
    public CommonResponse<BaseInvoiceStatisticResp> dayAmount(CommonRequest<InvoiceStatisticReq> request) {
        // Returns a single day-level total built by its own handler, separate from the page
        // handler.
        return invoiceDayStatisticAmountHandler.call(request);
    }

    @Override
    public CommonResponse<BaseInvoiceStatisticResp> weekAmount(CommonRequest<InvoiceStatisticReq> request) {
        // Returns a single week-level total.
        return invoiceWeekStatisticAmountHandler.call(request);
    }

    @Override
    public CommonResponse<BaseInvoiceStatisticResp> monthAmount(CommonRequest<InvoiceStatisticReq> request) {
        // Returns a single month-level total.
        return invoiceMonthStatisticAmountHandler.call(request);
    }

}
