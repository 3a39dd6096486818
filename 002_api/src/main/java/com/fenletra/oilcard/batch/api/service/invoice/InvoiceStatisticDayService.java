/*
 * Offers two queries over the same InvoiceDayStatisticReq filter. search returns
 * InvoiceDayStatistic rows a page at a time, and amount returns one InvoiceAmountStatisticResp for
 * the request.
 */
package com.fenletra.oilcard.batch.api.service.invoice;

import com.jalderix.common.api.request.CommonQueryPageRequest;
import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.api.response.CommonQueryPageResponse;
import com.jalderix.common.api.response.CommonResponse;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceDayStatistic;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceDayStatisticReq;
import com.fenletra.oilcard.batch.api.response.common.InvoiceAmountStatisticResp;

public interface InvoiceStatisticDayService {

    CommonQueryPageResponse<InvoiceDayStatistic> search(CommonQueryPageRequest<InvoiceDayStatisticReq> request);

    /**
     * Takes a plain CommonRequest instead of the page request that search uses, and returns one
     * response object rather than a page of rows.
     */
    CommonResponse<InvoiceAmountStatisticResp> amount(CommonRequest<InvoiceDayStatisticReq> request);
}
