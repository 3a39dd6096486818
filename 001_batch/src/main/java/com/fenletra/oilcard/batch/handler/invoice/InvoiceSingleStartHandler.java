/*
 * Restarts the invoice job chain from a recorded step. startSingleJob builds job parameters from
 * the request and loads the StepExecutionStatus row by the request id. getNextJob then picks that
 * row's step and the jobs after it, and startSingleJob submits them to batchTaskExecutor as a
 * StartBatchJob. callInner only forwards to it and returns true.
 */
package com.fenletra.oilcard.batch.handler.invoice;

import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.template.BaseSingleTemplate;
import com.fenletra.oilcard.batch.api.entity.job.StepExecutionStatus;
import com.fenletra.oilcard.batch.api.request.common.JobNodesReq;
import com.fenletra.oilcard.batch.base.common.CommonJobParam;
import com.fenletra.oilcard.batch.base.job.StartBatchJob;
import com.fenletra.oilcard.batch.dao.batch.StepExecutionStatusDao;

import java.time.format.DateTimeFormatter;
import java.util.Map;

import org.springframework.batch.core.Job;
import org.springframework.batch.core.JobParameters;
import org.springframework.batch.core.JobParametersBuilder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Component;

@Component
public class InvoiceSingleStartHandler extends BaseSingleTemplate<JobNodesReq, Boolean> {

    @Autowired
    private Job cleanInvoiceJob;
    @Autowired
    private Job invoiceStatisticDayJob;
    @Autowired
    private Job invoiceStatisticMonthJob;
    @Autowired
    private Job invoiceStatisticTranstionJob;
    @Autowired
    private CommonJobParam commonJobParam;
    @Autowired
    private StepExecutionStatusDao stepExecutionStatusDao;
    @Autowired
    @Qualifier("batchTaskExecutor")
    private ThreadPoolTaskExecutor batchTaskExecutor;
    @Override
    protected Boolean callInner(CommonRequest<JobNodesReq> commonRequest) throws Exception {
        startSingleJob(commonRequest.getRequest());
        return true;
    }

    /**
     * Unlike the range start handler, this method makes no date checks. A null start or end date
     * throws NullPointerException at format before anything is queued.
     */
    public void startSingleJob(JobNodesReq jobNodesReq) throws Exception{
        JobParameters jobParameters=new JobParametersBuilder()
                .addString("startDate",jobNodesReq.getStartDate().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")))
                .addString("endDate",jobNodesReq.getEndDate().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")))
                .addLong("id",jobNodesReq.getId())
                .addLong("timeStamp", System.currentTimeMillis()).toJobParameters();
        // If no row has this id, the result is null and getStepName throws NullPointerException
        // before anything is submitted.
        StepExecutionStatus stepExecutionStatus = stepExecutionStatusDao.getByPkId(jobNodesReq.getId());
        // The task is only queued, so the true from callInner reports submission, not job
        // completion.
        batchTaskExecutor.execute(new StartBatchJob(commonJobParam.getJobLauncher(),getNextJob(stepExecutionStatus.getStepName()),jobParameters));
    }

    private Map<Integer,Job> getNextJob(String currentJob)throws Exception{
        // Each case returns the named job plus all later ones in the order clean, transaction,
        // day, month; the transition adds into its rows, so it runs after clean. Labels must
        // match stored step names exactly, and a null name throws NullPointerException.
        switch (currentJob){
            case "cleanInvoiceJob":
            case "invoiceStatisticTranstionJob":
                // A restart at the transaction step also reruns clean, because both labels fall
                // through to the full four-job list.
                return commonJobParam.jobNameList(cleanInvoiceJob,invoiceStatisticTranstionJob,invoiceStatisticDayJob,invoiceStatisticMonthJob);
            case "invoiceStatisticDayJob":
                return commonJobParam.jobNameList(invoiceStatisticDayJob,invoiceStatisticMonthJob);
            case "invoiceStatisticMonthJob":
                return commonJobParam.jobNameList(invoiceStatisticMonthJob);
            // Any other stored step name yields null, which is passed on to StartBatchJob as it
            // is.
            default:
                return null;
        }
    }
}
