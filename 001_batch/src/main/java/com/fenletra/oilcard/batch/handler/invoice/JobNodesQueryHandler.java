/*
 * Returns the step execution statuses for one business type: callInner takes businessType from the
 * request and delegates to StepExecutionStatusHandler.findStepStatus, returning its list as is.
 */
package com.fenletra.oilcard.batch.handler.invoice;

import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.template.BaseSingleTemplate;
import com.fenletra.oilcard.batch.api.entity.job.StepExecutionStatus;
import com.fenletra.oilcard.batch.api.request.common.JobNodesReq;
import com.fenletra.oilcard.batch.handler.batch.StepExecutionStatusHandler;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class JobNodesQueryHandler extends BaseSingleTemplate<JobNodesReq, List<StepExecutionStatus>> {


    @Autowired
    private StepExecutionStatusHandler stepExecutionStatusHandler;

    @Override
    protected List<StepExecutionStatus> callInner(CommonRequest<JobNodesReq> commonRequest) throws Exception {

        JobNodesReq jobNodesReq = commonRequest.getRequest();

        // No other JobNodesReq field is read, so two requests with the same businessType get the
        // same lookup.
        return stepExecutionStatusHandler.findStepStatus(jobNodesReq.getBusinessType());
    }
}
