/*
 * Lets remote callers start the enterprise "middle" invoice statistics job over Dubbo. startJob
 * passes a date-range InvoiceJobReq to one start handler. startSingleJob passes a JobNodesReq to a
 * separate single-node handler. The two calls share no state here.
 */
package com.fenletra.oilcard.batch.service.invoice;

import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.api.response.CommonResponse;
import com.fenletra.oilcard.batch.api.request.common.JobNodesReq;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceJobReq;
import com.fenletra.oilcard.batch.api.service.invoice.InvoiceEnterpriseMiddleStatisticJobService;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceEnterpriseMiddleStatisticJobStartHandler;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceEnterpriseStatisticMiddleSingleStartHandler;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Uses a 15,000 ms Dubbo timeout, longer than the 6,000 ms of the query services, since these
 * calls start jobs.
 */
@Service(timeout = 15 * 1000)
public class InvoiceEnterpriseMiddleStatisticJobServiceImpl implements InvoiceEnterpriseMiddleStatisticJobService {
    /**
     * Declared, but no method below writes to it.
     */
    private static final Logger log = LoggerFactory.getLogger(InvoiceEnterpriseMiddleStatisticJobServiceImpl.class);
    @Autowired
    private InvoiceEnterpriseMiddleStatisticJobStartHandler middleStatisticJobStartHandler;
    @Autowired
    private InvoiceEnterpriseStatisticMiddleSingleStartHandler invoiceEnterpriseStatisticMiddleSingleStartHandler;

    @Override
    public CommonResponse<Boolean> startJob(CommonRequest<InvoiceJobReq> request) {
        // The Boolean payload is the handler's own result, returned as is.
        return middleStatisticJobStartHandler.call(request);
    }

    @Override
    public CommonResponse<Boolean> startSingleJob(CommonRequest<JobNodesReq> request) {
        // Node selection and any per-node work happen in the handler.
        return invoiceEnterpriseStatisticMiddleSingleStartHandler.call(request);
    }
}
