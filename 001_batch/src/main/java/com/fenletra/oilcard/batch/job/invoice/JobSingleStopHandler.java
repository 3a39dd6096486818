/*
 * Stops one batch job on request. It passes the JobNodesReq payload from the CommonRequest to
 * StepExecutionStatusHandler.stopSingleJob and returns that call's Boolean result as the
 * template's outcome.
 */
package com.fenletra.oilcard.batch.job.invoice;

import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.template.BaseSingleTemplate;
import com.fenletra.oilcard.batch.api.request.common.JobNodesReq;
import com.fenletra.oilcard.batch.handler.batch.StepExecutionStatusHandler;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 停止单个任务
 */
@Component
public class JobSingleStopHandler extends BaseSingleTemplate<JobNodesReq, Boolean> {

    @Autowired
    private StepExecutionStatusHandler stepExecutionStatusHandler;

    @Override
    protected Boolean callInner(CommonRequest<JobNodesReq> request) throws Exception {
        return stepExecutionStatusHandler.stopSingleJob(request.getRequest());
    }
}
