/*
 * Declares one lookup. It takes an InvoiceAmountStatisticReq in a CommonRequest envelope and
 * answers with a single InvoiceStatistic in a CommonResponse.
 */
package com.fenletra.oilcard.batch.api.service.invoice;

import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.api.response.CommonResponse;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceStatistic;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceAmountStatisticReq;

public interface InvoiceAmountStatisticService {

    CommonResponse<InvoiceStatistic> search(CommonRequest<InvoiceAmountStatisticReq> request);
}
