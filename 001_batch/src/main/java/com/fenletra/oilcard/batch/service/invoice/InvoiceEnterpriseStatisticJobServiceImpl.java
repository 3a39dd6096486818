/*
 * Lets remote callers start the enterprise invoice statistics job over Dubbo. startJob sends an
 * InvoiceJobReq date range to InvoiceEnterpriseStatisticJobStartHandler, and startSingleJob sends
 * a JobNodesReq to InvoiceEnterpriseStatisticSingleStartHandler. It mirrors the "middle" job
 * service but is wired to different handlers.
 */
package com.fenletra.oilcard.batch.service.invoice;

import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.api.response.CommonResponse;
import com.fenletra.oilcard.batch.api.request.common.JobNodesReq;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceJobReq;
import com.fenletra.oilcard.batch.api.service.invoice.InvoiceEnterpriseStatisticJobService;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceEnterpriseStatisticJobStartHandler;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceEnterpriseStatisticSingleStartHandler;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Uses a 15,000 ms Dubbo timeout, the same as the other job-start services.
 */
@Service(timeout = 15 * 1000)
public class InvoiceEnterpriseStatisticJobServiceImpl implements InvoiceEnterpriseStatisticJobService {
    /**
     * Declared, but no method below writes to it.
     */
    private static final Logger log = LoggerFactory.getLogger(InvoiceEnterpriseStatisticJobServiceImpl.class);
    @Autowired
    private InvoiceEnterpriseStatisticJobStartHandler invoiceEnterpriseStatisticJobStartHandler;
    @Autowired
    private InvoiceEnterpriseStatisticSingleStartHandler invoiceEnterpriseStatisticSingleStartHandler;

    @Override
    public CommonResponse<Boolean> startJob(CommonRequest<InvoiceJobReq> request) {
        // The Boolean response comes straight from the handler.
        return invoiceEnterpriseStatisticJobStartHandler.call(request);
    }

    @Override
    public CommonResponse<Boolean> startSingleJob(CommonRequest<JobNodesReq> request) {
        // Per-node startup is entirely the handler's work.
        return invoiceEnterpriseStatisticSingleStartHandler.call(request);
    }
}
