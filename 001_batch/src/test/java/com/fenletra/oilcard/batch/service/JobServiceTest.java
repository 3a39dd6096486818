/*
 * Checks JobService.jobNodes over Dubbo. For business type INVOICE the step names come back in
 * chain order, from the cleaning job first to the month job last. An unknown business type yields
 * a successful response with an empty list rather than a failure.
 */
package com.fenletra.oilcard.batch.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.fenletra.oilcard.batch.DubboServiceTest;
import com.fenletra.oilcard.batch.api.entity.job.StepExecutionStatus;
import com.fenletra.oilcard.batch.api.request.common.JobNodesReq;
import com.fenletra.oilcard.batch.api.service.job.JobService;
import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.api.response.CommonResponse;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class JobServiceTest extends DubboServiceTest {

    /**
     * Sets only businessType; id, the dates and key stay null.
     */
    private CommonResponse<List<StepExecutionStatus>> jobNodes(String businessType) {
        JobNodesReq req = new JobNodesReq();
        req.setBusinessType(businessType);
        CommonRequest<JobNodesReq> request = new CommonRequest<>();
        request.setRequest(req);
        return reference(JobService.class).jobNodes(request);
    }

    @Test
    void jobNodesListsTheInvoiceChainInOrder() {
        CommonResponse<List<StepExecutionStatus>> response = jobNodes("INVOICE");

        assertThat(response.isSuccess()).isTrue();
        assertThat(response.getData().stream().map(StepExecutionStatus::getStepName).collect(Collectors.toList()))
                .containsExactly("cleanInvoiceJob", "invoiceStatisticTranstionJob", "invoiceStatisticDayJob", "invoiceStatisticMonthJob");
    }

    @Test
    void jobNodesOfAnUnknownBusinessTypeIsEmpty() {
        // An unknown type is not an error: success is true and data is an empty list, since
        // isEmpty would fail on null.
        CommonResponse<List<StepExecutionStatus>> response = jobNodes("NO_SUCH_TYPE");

        assertThat(response.isSuccess()).isTrue();
        assertThat(response.getData()).isEmpty();
    }
}
