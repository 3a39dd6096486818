/*
 * Restarts the enterprise report chain from the job recorded in a step status row, over dates
 * given in the request. startSingleJob builds one JobParameters set from the request and reads the
 * status row by the request id. It turns the row's step name into a run list through getNextJob
 * and queues that list on the batch thread pool. Unlike the full-run handler, it reads no range
 * from the database and resets no status row; the request's dates are used exactly as given.
 */
package com.fenletra.oilcard.batch.handler.invoice;

import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.template.BaseSingleTemplate;
import com.fenletra.oilcard.batch.api.entity.job.StepExecutionStatus;
import com.fenletra.oilcard.batch.api.request.common.JobNodesReq;
import com.fenletra.oilcard.batch.base.common.CommonJobParam;
import com.fenletra.oilcard.batch.base.job.StartBatchJob;
import com.fenletra.oilcard.batch.dao.batch.StepExecutionStatusDao;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import org.springframework.batch.core.Job;
import org.springframework.batch.core.JobParameters;
import org.springframework.batch.core.JobParametersBuilder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Component;

/**
 * description: 发票中业务部门报表定时任务启动
 *
 */
@Component
public class InvoiceEnterpriseStatisticSingleStartHandler extends BaseSingleTemplate<JobNodesReq, Boolean> {
    /**
     * Each of these beans is matched by field name, so renaming a field changes which Job gets
     * injected.
     */
    @Autowired
    private Job invoiceEnterpriseResetJob;
    @Autowired
    private Job invoiceEnterDayJob;
    @Autowired
    private Job invoiceEnterDayEffectJob;
    @Autowired
    private Job invoiceEnterWeekJob;
    @Autowired
    private Job invoiceEnterMonthJob;
    @Autowired
    private Job invoiceEnterTranstionJob;
    @Autowired
    private Job invoiceEnterDayVerifyJob;
    @Autowired
    private Job invoiceEnterWeekVerifyJob;
    @Autowired
    private Job invoiceEnterMonthVerifyJob;
    @Autowired
    private Job invoiceEnterAccumulateJob;

    @Autowired
    private CommonJobParam commonJobParam;
    @Autowired
    private StepExecutionStatusDao stepExecutionStatusDao;
    /**
     * The qualifier pins the batchTaskExecutor bean by name rather than relying on type alone.
     */
    @Autowired
    @Qualifier("batchTaskExecutor")
    private ThreadPoolTaskExecutor batchTaskExecutor;


    /**
     * Delegates to startSingleJob and answers true as soon as the chain is queued, or sooner if
     * startSingleJob throws first.
     */
    @Override
    protected Boolean callInner(CommonRequest<JobNodesReq> request) throws Exception {
        startSingleJob(request.getRequest());
        return true;
    }


    public void startSingleJob(JobNodesReq jobNodesReq) throws Exception {
        // Data range and registration range are the same pair here, both formatted yyyy-MM-dd from
        // the request's start and end dates; the request id also goes in as the long parameter id.
        JobParameters jobParameters = new JobParametersBuilder()
                .addString("startDate", jobNodesReq.getStartDate().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")))
                .addString("endDate", jobNodesReq.getEndDate().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")))
                .addString("regStartDate", jobNodesReq.getStartDate().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")))
                .addString("regEndDate", jobNodesReq.getEndDate().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")))
                .addString("endTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
                .addLong("id", jobNodesReq.getId())
                // 解决使用Spring的JobParameters时均为同一个Job无效的问题
                .addLong("timeStamp", System.currentTimeMillis())
                .addString("key", jobNodesReq.getKey())
                .toJobParameters();
                // The same request id selects the status row, and its step name chooses the
                // starting point of the chain.
                StepExecutionStatus stepExecutionStatus=stepExecutionStatusDao.getByPkId(jobNodesReq.getId());

       // A step name missing from the switch gives a null job map, which is handed on to
       // StartBatchJob unchanged.
       batchTaskExecutor.execute(new StartBatchJob(commonJobParam.getJobLauncher(), getNextJob(stepExecutionStatus.getStepName()), jobParameters));



    }



    /**
     * Each case returns the named job plus everything after it in the chain; the transition adds
     * into its rows, so it runs after the reset. Names not listed, or a null name, give null or
     * an exception respectively.
     */
    private Map<Integer,Job> getNextJob(String currentJob) throws Exception {

        //从当前任务开始依次执行其后的定时任务
        Map<Integer, Job> jobMap=null;
        switch(currentJob){
            // Starting at the reset runs the whole chain: reset, transition, day effect, day, day
            // verify, week, week verify, month, month verify, ending with the accumulate job.
            case "invoiceEnterpriseResetJob": jobMap= commonJobParam.jobNameList( invoiceEnterpriseResetJob,invoiceEnterTranstionJob, invoiceEnterDayEffectJob,invoiceEnterDayJob,
                    invoiceEnterDayVerifyJob,invoiceEnterWeekJob,invoiceEnterWeekVerifyJob,invoiceEnterMonthJob, invoiceEnterMonthVerifyJob,
                    invoiceEnterAccumulateJob,invoiceEnterAccumulateJob);
                              break;
            // Naming the transition job gives the chain from the reset onward, not from the
            // transition itself.
            case "invoiceEnterTranstionJob": jobMap= commonJobParam.jobNameList(invoiceEnterpriseResetJob,invoiceEnterTranstionJob, invoiceEnterDayEffectJob,invoiceEnterDayJob,
                    invoiceEnterDayVerifyJob,invoiceEnterWeekJob,invoiceEnterWeekVerifyJob,invoiceEnterMonthJob, invoiceEnterMonthVerifyJob,
                    invoiceEnterAccumulateJob);
                              break;
            // From here on each case starts at the named job and skips reset and transition; each
            // day, week and month job is followed by its verify job.
            case "invoiceEnterDayEffectJob":jobMap= commonJobParam.jobNameList(invoiceEnterDayEffectJob,invoiceEnterDayJob,
                    invoiceEnterDayVerifyJob,invoiceEnterWeekJob,invoiceEnterWeekVerifyJob,invoiceEnterMonthJob, invoiceEnterMonthVerifyJob,
                    invoiceEnterAccumulateJob);
                              break;
            case "invoiceEnterDayJob":jobMap= commonJobParam.jobNameList(invoiceEnterDayJob,
                    invoiceEnterDayVerifyJob,invoiceEnterWeekJob,invoiceEnterWeekVerifyJob,invoiceEnterMonthJob, invoiceEnterMonthVerifyJob,
                    invoiceEnterAccumulateJob);
                     break;
            case "invoiceEnterDayVerifyJob":jobMap= commonJobParam.jobNameList(invoiceEnterDayVerifyJob,invoiceEnterWeekJob,invoiceEnterWeekVerifyJob,
                    invoiceEnterMonthJob, invoiceEnterMonthVerifyJob,invoiceEnterAccumulateJob);
                                   break;
            case "invoiceEnterWeekJob":jobMap= commonJobParam.jobNameList(invoiceEnterWeekJob,invoiceEnterWeekVerifyJob,
                    invoiceEnterMonthJob, invoiceEnterMonthVerifyJob,invoiceEnterAccumulateJob);
                            break;
            case "invoiceEnterWeekVerifyJob":jobMap= commonJobParam.jobNameList(invoiceEnterWeekVerifyJob,invoiceEnterMonthJob, invoiceEnterMonthVerifyJob,
                    invoiceEnterAccumulateJob);
                                break;
            // From the month job only month, month verify and accumulate remain.
            case "invoiceEnterMonthJob":jobMap= commonJobParam.jobNameList(invoiceEnterMonthJob,
                    invoiceEnterMonthVerifyJob,invoiceEnterAccumulateJob,invoiceEnterAccumulateJob);
                                break;
            case "invoiceEnterMonthVerifyJob":jobMap= commonJobParam.jobNameList(
                    invoiceEnterMonthVerifyJob,invoiceEnterAccumulateJob,invoiceEnterAccumulateJob);
                                break;
            // Naming the accumulate job reruns only that job.
            case "invoiceEnterAccumulateJob":jobMap= commonJobParam.jobNameList(
                    invoiceEnterAccumulateJob,invoiceEnterAccumulateJob);
                                break;
            default:jobMap=null;
                             break;

        }

        return  jobMap;
    }


}
