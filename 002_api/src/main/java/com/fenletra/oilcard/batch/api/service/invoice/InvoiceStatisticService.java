/*
 * Groups the invoice statistic queries, and every one of them takes an InvoiceStatisticReq. It
 * offers pages of accumulative, enterprise, day, week and month rows, plus single-result
 * accumulative, day, week and month amounts. Week rows are WeekInvoiceStatisticResp, which carry
 * year, month, week number and string start and end dates. Month rows are
 * MonthInvoiceStatisticResp, which carry year, month and a string month end date. Both extend
 * BaseInvoiceStatisticResp.
 */
package com.fenletra.oilcard.batch.api.service.invoice;

import com.jalderix.common.api.request.CommonQueryPageRequest;
import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.api.response.CommonQueryPageResponse;
import com.jalderix.common.api.response.CommonResponse;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceStatisticReq;
import com.fenletra.oilcard.batch.api.response.common.BaseInvoiceStatisticResp;
import com.fenletra.oilcard.batch.api.response.common.EnterpriseInvoiceStatisticResp;
import com.fenletra.oilcard.batch.api.response.common.MonthInvoiceStatisticResp;
import com.fenletra.oilcard.batch.api.response.common.WeekInvoiceStatisticResp;

public interface InvoiceStatisticService {

    CommonResponse<BaseInvoiceStatisticResp> accumulative(CommonRequest<InvoiceStatisticReq> request);

    CommonQueryPageResponse<BaseInvoiceStatisticResp> accumulativePage(CommonQueryPageRequest<InvoiceStatisticReq> request);

    /**
     * This is the only page typed to EnterpriseInvoiceStatisticResp rows.
     */
    CommonQueryPageResponse<EnterpriseInvoiceStatisticResp> enterprisePage(CommonQueryPageRequest<InvoiceStatisticReq> request);

    CommonQueryPageResponse<BaseInvoiceStatisticResp> dayPage(CommonQueryPageRequest<InvoiceStatisticReq> request);

    CommonQueryPageResponse<WeekInvoiceStatisticResp> weekPage(CommonQueryPageRequest<InvoiceStatisticReq> request);

    CommonQueryPageResponse<MonthInvoiceStatisticResp> monthPage(CommonQueryPageRequest<InvoiceStatisticReq> request);

    /**
     * The three amount methods return BaseInvoiceStatisticResp, not the week or month subclasses
     * that the matching pages use.
     */
    CommonResponse<BaseInvoiceStatisticResp> dayAmount(CommonRequest<InvoiceStatisticReq> request);

    CommonResponse<BaseInvoiceStatisticResp> weekAmount(CommonRequest<InvoiceStatisticReq> request);

    CommonResponse<BaseInvoiceStatisticResp> monthAmount(CommonRequest<InvoiceStatisticReq> request);
}
