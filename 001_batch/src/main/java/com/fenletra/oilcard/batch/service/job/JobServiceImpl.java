/*
 * Exposes batch job operations as a Dubbo remote service, where each method passes its request to
 * its own Spring-injected handler and returns that handler's response unchanged. The service holds
 * no state of its own beyond these three handler references.
 */
package com.fenletra.oilcard.batch.service.job;

import com.jalderix.common.api.request.CommonQueryPageRequest;
import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.api.response.CommonQueryPageResponse;
import com.jalderix.common.api.response.CommonResponse;
import com.fenletra.oilcard.batch.api.entity.job.StepExecutionStatus;
import com.fenletra.oilcard.batch.api.request.common.JobNodesReq;
import com.fenletra.oilcard.batch.api.service.job.JobService;
import com.fenletra.oilcard.batch.handler.batch.StepExecutionStatusPageHandler;
import com.fenletra.oilcard.batch.handler.invoice.JobNodesQueryHandler;
import com.fenletra.oilcard.batch.job.invoice.JobSingleStopHandler;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Dubbo reads the timeout in milliseconds, so a consumer waits at most 15 seconds for a handler to
 * answer.
 */
@Service(timeout = 15000)
public class JobServiceImpl implements JobService {
    @Autowired
    private JobNodesQueryHandler jobNodesQueryHandler;
    @Autowired
    private JobSingleStopHandler jobSingleStopHandler;
    @Autowired
    private StepExecutionStatusPageHandler stepExecutionStatusPageHandler;

    @Override
    public CommonResponse<List<StepExecutionStatus>> jobNodes(CommonRequest<JobNodesReq> req) {
        return jobNodesQueryHandler.call(req);
    }

    @Override
    public CommonResponse<Boolean> stopSingleJob(CommonRequest<JobNodesReq> req) {
        // Takes the same JobNodesReq type as jobNodes, so one request shape both lists a job's
        // nodes and stops a single job.
        return jobSingleStopHandler.call(req);
    }

    @Override
    public CommonQueryPageResponse<StepExecutionStatus> page(CommonQueryPageRequest<StepExecutionStatus> req) {
        return stepExecutionStatusPageHandler.call(req);
    }
}
