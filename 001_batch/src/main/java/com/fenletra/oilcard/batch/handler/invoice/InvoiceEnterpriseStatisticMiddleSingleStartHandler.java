/*
 * Restarts the middle-table statistic chain for today from a chosen job onward. startSingleJob
 * builds a window from midnight today to now and asks the invoice event DAO for a start and end
 * date inside it. When none comes back it does nothing further. Otherwise it reads the step status
 * row given by the request id, maps its step name to the tail of the chain in getNextJob, and
 * queues that tail on the batch thread pool with one shared JobParameters set.
 */
package com.fenletra.oilcard.batch.handler.invoice;

import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.template.BaseSingleTemplate;
import com.fenletra.oilcard.batch.api.entity.job.StepExecutionStatus;
import com.fenletra.oilcard.batch.api.request.common.JobNodesReq;
import com.fenletra.oilcard.batch.base.common.CommonJobParam;
import com.fenletra.oilcard.batch.base.job.StartBatchJob;
import com.fenletra.oilcard.batch.dao.batch.StepExecutionStatusDao;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEventDao;

import java.time.LocalDate;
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

@Component
public class InvoiceEnterpriseStatisticMiddleSingleStartHandler extends BaseSingleTemplate<JobNodesReq, Boolean> {

    @Autowired
    @Qualifier("resetInvoiceEnterMiddleJob")
    private Job resetInvoiceEnterMiddleJob;
    @Autowired
    @Qualifier("invoiceEnterTranstionMiddleJob")
    private Job invoiceEnterTranstionMiddleJob;
    @Autowired
    @Qualifier("invoiceEnterDayMiddleJob")
    private Job invoiceEnterDayMiddleJob;
    @Autowired
    @Qualifier("invoiceEnterWeekMiddleJob")
    private Job invoiceEnterWeekMiddleJob;
    @Autowired
    @Qualifier("invoiceEnterMonthMiddleJob")
    private Job invoiceEnterMonthMiddleJob;
    @Autowired
    @Qualifier("invoiceEnterAccumulateMiddleJob")
    private Job invoiceEnterAccumulateMiddleJob;

    @Autowired
    private CommonJobParam commonJobParam;
    @Autowired
    private StepExecutionStatusDao stepExecutionStatusDao;
    /**
     * Named explicitly, so this handler gets the batchTaskExecutor bean even where other
     * ThreadPoolTaskExecutor beans exist.
     */
    @Autowired
    @Qualifier("batchTaskExecutor")
    private ThreadPoolTaskExecutor batchTaskExecutor;
    @Autowired
    private InvoiceEventDao invoiceEventDao;

    /**
     * Answers true whether or not startSingleJob actually queued anything.
     */
    @Override
    protected Boolean callInner(CommonRequest<JobNodesReq> request) throws Exception {
        startSingleJob(request.getRequest());
        return true;
    }

    /**
     * Public, so it can also be called directly; it then behaves the same as through callInner,
     * apart from the missing true result.
     */
    public void startSingleJob(JobNodesReq jobNodesReq) throws Exception {

        LocalDate  currentDay=LocalDate.now();
        // The window runs from 00:00:00 today up to the current second, both in yyyy-MM-dd
        // HH:mm:ss form, and the same two strings are also passed to the jobs as startTime and
        // endTime.
        String startTime= currentDay.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))+" 00:00:00";
        String endTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        Map<String,Object> map=invoiceEventDao.getStartEndDate(startTime,endTime);
        // When no row comes back for today, the whole launch is skipped silently, with no status
        // lookup and no exception.
        if(map!=null&&map.size()>0){
            String startDateStr=map.get("start_date").toString();
            String endDateStr=map.get("end_date").toString();
            // Registration range today and the key of the request, as in the full middle run.
            JobParameters jobParameters = new JobParametersBuilder()
                    .addString("startDate", startDateStr)
                    .addString("endDate", endDateStr)
                    .addString("regStartDate", currentDay.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")))
                    .addString("regEndDate", currentDay.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")))
                    .addString("key", jobNodesReq.getKey())
                    .addString("startTime", startTime)
                    .addString("endTime", endTime)
                    // 解决使用Spring的JobParameters时均为同一个Job无效的问题
                    .addLong("timeStamp", System.currentTimeMillis())
                    .toJobParameters();
            // The status row is read only after the range check passes, by the id in the request;
            // its step name decides where the chain restarts.
            StepExecutionStatus stepExecutionStatus=stepExecutionStatusDao.getByPkId(jobNodesReq.getId());
            // The parameters are built once, before the step is chosen, so every job in the
            // restarted tail gets the same window, key and timeStamp.
            batchTaskExecutor.execute(new StartBatchJob(commonJobParam.getJobLauncher(), getNextJob(stepExecutionStatus.getStepName()), jobParameters));
           }

    }

    /**
     * Returns the named job followed by every job after it in the fixed chain order; the
     * transition adds into its rows, so it runs after the reset. Any other name yields null, and
     * a null name throws in the switch.
     */
    private Map<Integer,Job> getNextJob(String currentJob) throws Exception {

        //从当前任务开始依次执行其后的定时任务
        Map<Integer, Job> jobMap=null;
        switch(currentJob){
            // This label has no body and falls through, so the reset name and the transition name
            // both give the full six-job chain.
            case "resetInvoiceEnterMiddleJob":
            case "invoiceEnterTranstionMiddleJob": jobMap= commonJobParam.jobNameList(resetInvoiceEnterMiddleJob,invoiceEnterTranstionMiddleJob,
                    invoiceEnterDayMiddleJob,invoiceEnterWeekMiddleJob,
                    invoiceEnterMonthMiddleJob,invoiceEnterAccumulateMiddleJob);
                            break;
            // From the day job on, reset and transition are skipped and the order is day, week,
            // month, accumulate; each later case drops the first job of the case before it.
            case "invoiceEnterDayMiddleJob": jobMap= commonJobParam.jobNameList(invoiceEnterDayMiddleJob,
                    invoiceEnterWeekMiddleJob,
                    invoiceEnterMonthMiddleJob,invoiceEnterAccumulateMiddleJob);
                            break;
            case "invoiceEnterWeekMiddleJob": jobMap= commonJobParam.jobNameList(invoiceEnterWeekMiddleJob,
                    invoiceEnterMonthMiddleJob,invoiceEnterAccumulateMiddleJob);
                            break;
            case "invoiceEnterMonthMiddleJob": jobMap= commonJobParam.jobNameList(invoiceEnterMonthMiddleJob,invoiceEnterAccumulateMiddleJob);
                            break;
            // Naming the last job reruns only the accumulate job.
            case "invoiceEnterAccumulateMiddleJob": jobMap= commonJobParam.jobNameList(invoiceEnterAccumulateMiddleJob);
                            break;
            default:jobMap=null;
                        break;
        }
        return  jobMap;
    }
}
