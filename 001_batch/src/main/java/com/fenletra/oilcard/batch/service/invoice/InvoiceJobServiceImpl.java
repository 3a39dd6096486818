/*
 * Starts the main invoice statistics job over Dubbo. startJob uses
 * InvoiceJobStatisticStartHandler, the same handler the 00:05 schedule calls, so a caller can
 * rerun it for any date range. startSingleJob sends a JobNodesReq to InvoiceSingleStartHandler.
 */
package com.fenletra.oilcard.batch.service.invoice;

import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.api.response.CommonResponse;
import com.fenletra.oilcard.batch.api.request.common.JobNodesReq;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceJobReq;
import com.fenletra.oilcard.batch.api.service.invoice.InvoiceJobService;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceJobStatisticStartHandler;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceSingleStartHandler;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Uses a 15,000 ms Dubbo timeout.
 */
@Service(timeout = 15 * 1000)
public class InvoiceJobServiceImpl implements InvoiceJobService {
    private static final Logger log = LoggerFactory.getLogger(InvoiceJobServiceImpl.class);
    @Autowired
    private InvoiceJobStatisticStartHandler invoiceJobStatisticStartHandler;
    @Autowired
    private InvoiceSingleStartHandler invoiceSingleStartHandler;

    @Override
    public CommonResponse<Boolean> startJob(CommonRequest<InvoiceJobReq> request) {
        // The scheduled task builds its InvoiceJobReq from yesterday's confirm dates, while here
        // the caller supplies the range.
        return invoiceJobStatisticStartHandler.call(request);
    }

    @Override
    public CommonResponse<Boolean> startSingleJob(CommonRequest<JobNodesReq> request) {
        // The response comes from the handler unchanged.
        return invoiceSingleStartHandler.call(request);
    }
}
