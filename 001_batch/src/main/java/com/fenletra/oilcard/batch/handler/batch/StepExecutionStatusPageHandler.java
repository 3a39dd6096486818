/*
 * Supplies the paged job-run status list by delegating callInner to the DAO's findJobRunStatus
 * query.
 */
package com.fenletra.oilcard.batch.handler.batch;

import com.jalderix.common.api.request.CommonQueryPageRequest;
import com.jalderix.common.template.BaseQueryPageTemplate;
import com.fenletra.oilcard.batch.api.entity.job.StepExecutionStatus;
import com.fenletra.oilcard.batch.dao.batch.StepExecutionStatusDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class StepExecutionStatusPageHandler extends BaseQueryPageTemplate<StepExecutionStatus, StepExecutionStatus> {

    @Autowired
    private StepExecutionStatusDao stepExecutionStatusDao;

    protected List<StepExecutionStatus> callInner(CommonQueryPageRequest<StepExecutionStatus> commonQueryPageRequest) throws Exception {
        // The request's criteria are ignored, so every call runs the same unfiltered query.
        return stepExecutionStatusDao.findJobRunStatus();
    }
}
