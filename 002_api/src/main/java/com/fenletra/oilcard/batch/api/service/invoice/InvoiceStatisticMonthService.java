/*
 * Mirrors the day service at month level. search pages InvoiceMonthStatistic rows for an
 * InvoiceMonthStatisticReq, and amount returns one InvoiceAmountStatisticResp for the same filter
 * type.
 */
package com.fenletra.oilcard.batch.api.service.invoice;

import com.jalderix.common.api.request.CommonQueryPageRequest;
import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.api.response.CommonQueryPageResponse;
import com.jalderix.common.api.response.CommonResponse;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceMonthStatistic;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceMonthStatisticReq;
import com.fenletra.oilcard.batch.api.response.common.InvoiceAmountStatisticResp;

public interface InvoiceStatisticMonthService {

    CommonQueryPageResponse<InvoiceMonthStatistic> search(CommonQueryPageRequest<InvoiceMonthStatisticReq> request);

    /**
     * Unlike search, this takes a CommonRequest rather than a page request, and its result type is
     * shared with the day service's amount.
     */
    CommonResponse<InvoiceAmountStatisticResp> amount(CommonRequest<InvoiceMonthStatisticReq> request);
}
