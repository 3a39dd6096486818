/*
 * Launches the six middle-table statistic jobs as one ordered chain on the batch thread pool,
 * always over today's data. callInner first resets the step status row named for the reset job. It
 * then asks the operate-detail mapper for a start and end date for today, and falls back to today
 * itself when the mapper gives nothing. The chosen range, today's registration range, the launch
 * time and the request key go into one JobParameters set shared by every job in the chain.
 */
package com.fenletra.oilcard.batch.handler.invoice;

import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.template.BaseSingleTemplate;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceJobReq;
import com.fenletra.oilcard.batch.base.common.CommonJobParam;
import com.fenletra.oilcard.batch.base.job.StartBatchJob;
import com.fenletra.oilcard.batch.dao.batch.StepExecutionStatusDao;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseOperateDetailMapper;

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

/**
 * description: 开始执行执行中间表统计有batch库定时任务
 *
 */
@Component
public class InvoiceEnterpriseMiddleStatisticJobStartHandler extends BaseSingleTemplate<InvoiceJobReq, Boolean> {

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
    private ThreadPoolTaskExecutor batchTaskExecutor;
    @Autowired
    private InvoiceEnterpriseOperateDetailMapper operateDetailMapper;
    @Autowired
    private StepExecutionStatusDao stepExecutionStatusDao;

    @Override
    protected Boolean callInner(CommonRequest<InvoiceJobReq> request) throws Exception {
        //依次执行定时任务
        Map<Integer, Job> jobMap = commonJobParam.jobNameList(resetInvoiceEnterMiddleJob, invoiceEnterTranstionMiddleJob,invoiceEnterDayMiddleJob, invoiceEnterWeekMiddleJob,
                invoiceEnterMonthMiddleJob,invoiceEnterAccumulateMiddleJob);

        // Both values are read once at launch, so every job in the chain sees the same endTime
        // cut-off, to the second, even though the jobs run later and one after another.
        LocalDateTime currentTime=LocalDateTime.now();
        LocalDate  currentDay=LocalDate.now();
        String currentDayStr=currentDay.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        String endTime = currentTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        // Today is passed as both bounds; whatever start_date and end_date come back become the
        // data range, while the registration range below stays fixed at today.
        Map<String,Object> map=operateDetailMapper.getStartEndDate(currentDay,currentDay);
        // The status reset runs synchronously, before the chain is queued, so it has finished
        // before any job of the chain starts.
        stepExecutionStatusDao.updateStepStatusToInit("resetInvoiceEnterMiddleJob");
        String startDateStr=null;
        String endDateStr=null;
        // A null or empty map means no range came back; then both bounds become today's date in
        // yyyy-MM-dd form.
        if(map!=null&&map.size()>0){
            startDateStr=map.get("start_date").toString();
            endDateStr=map.get("end_date").toString();
        }else{
            startDateStr=currentDayStr;
            endDateStr=currentDayStr;
        }

        // Only the key is read from the request here; any dates it carries are not used by this
        // handler.
        JobParameters jobParameters = new JobParametersBuilder()
                .addString("startDate", startDateStr)
                .addString("endDate", endDateStr)
                .addString("regStartDate", currentDayStr)
                .addString("regEndDate", currentDayStr)
                .addString("endTime", endTime)
                .addString("key", request.getRequest().getKey())
                // 解决使用Spring的JobParameters时均为同一个Job无效的问题
                .addLong("timeStamp", System.currentTimeMillis())
                .toJobParameters();
        // execute hands the job map and shared parameters to a pool thread and returns at once, so
        // the true below reports only that the chain was queued, not that it ran or succeeded.
        batchTaskExecutor.execute(new StartBatchJob(commonJobParam.getJobLauncher(), jobMap, jobParameters));
        return true;
    }

}
