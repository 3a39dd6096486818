/*
 * Declares job control calls. jobNodes returns a list of StepExecutionStatus for a JobNodesReq,
 * stopSingleJob answers with a Boolean, and page returns StepExecutionStatus rows a page at a
 * time.
 */
package com.fenletra.oilcard.batch.api.service.job;

import com.jalderix.common.api.request.CommonQueryPageRequest;
import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.api.response.CommonQueryPageResponse;
import com.jalderix.common.api.response.CommonResponse;
import com.fenletra.oilcard.batch.api.entity.job.StepExecutionStatus;
import com.fenletra.oilcard.batch.api.request.common.JobNodesReq;

import java.util.List;

public interface JobService {

    CommonResponse<List<StepExecutionStatus>> jobNodes(CommonRequest<JobNodesReq> req);

    /**
     * Takes the same JobNodesReq type that startSingleJob takes in the invoice job services.
     */
    CommonResponse<Boolean> stopSingleJob(CommonRequest<JobNodesReq> req);

    /**
     * The filter type here is StepExecutionStatus itself, the same type as the rows returned.
     */
    CommonQueryPageResponse<StepExecutionStatus> page(CommonQueryPageRequest<StepExecutionStatus> req);
}
