/*
 * Launches the ten enterprise report jobs as one ordered chain for a past date range given in the
 * request. callInner checks the range and asks the operate-detail mapper for the data range that
 * matches it. It then resets the status row named for the reset job and queues the chain on the
 * batch thread pool with one shared JobParameters set. The request dates always become the
 * registration range; the mapper's dates, when present, become the data range.
 */
package com.fenletra.oilcard.batch.handler.invoice;

import com.fasterxml.jackson.databind.ObjectMapper;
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
import java.util.HashMap;
import java.util.Map;

import org.springframework.batch.core.Job;
import org.springframework.batch.core.JobParameters;
import org.springframework.batch.core.JobParametersBuilder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

/**
 * description: 发票中业务部门报表定时任务启动
 *
 */
@Component
public class InvoiceEnterpriseStatisticJobStartHandler extends BaseSingleTemplate<InvoiceJobReq, Boolean> {
    /**
     * These Job fields carry no qualifier, so when several Job beans exist Spring picks, for each
     * field, the Job bean whose name equals the field name.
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
    private ThreadPoolTaskExecutor batchTaskExecutor;
    @Autowired
    private InvoiceEnterpriseOperateDetailMapper operateDetailMapper;
    @Autowired
    private StepExecutionStatusDao stepExecutionStatusDao;
    @Autowired
    private ObjectMapper objectMapper;

    @Override
    protected Boolean callInner(CommonRequest<InvoiceJobReq> request) throws Exception {
        //依次执行定时任务
        Map<Integer, Job> jobMap = commonJobParam.jobNameList( invoiceEnterpriseResetJob,invoiceEnterTranstionJob, invoiceEnterDayEffectJob,invoiceEnterDayJob,
                invoiceEnterDayVerifyJob,invoiceEnterWeekJob,invoiceEnterWeekVerifyJob,invoiceEnterMonthJob, invoiceEnterMonthVerifyJob,
                invoiceEnterAccumulateJob);


        InvoiceJobReq invoiceJobReq = request.getRequest();
        LocalDate startDate = invoiceJobReq.getStartDate();
        LocalDate endDate = invoiceJobReq.getEndDate();
        // Equal dates pass, so a one-day range is allowed; a start after the end makes
        // Assert.isTrue throw IllegalArgumentException with this message before anything is reset
        // or queued.
        Assert.isTrue(startDate.isBefore(endDate) || startDate.isEqual(endDate), "开始日期不能大于结束日期");
        // isBefore is strict, so both dates must be yesterday or earlier; an end date equal to
        // today fails here and nothing is launched.
        Assert.isTrue(startDate.isBefore(LocalDate.now()) && endDate.isBefore(LocalDate.now()), "日期不能大于当天日期");
        Map<String, Object> map = operateDetailMapper.getStartEndDate(startDate, endDate);
        // A null result becomes an empty map so the lookups below return null and take the
        // fallback instead of throwing.
        if (map == null) {
            map = new HashMap<>();
        }
        String regStartDate = invoiceJobReq.getStartDate().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        String regEndDate = invoiceJobReq.getEndDate().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        stepExecutionStatusDao.updateStepStatusToInit("invoiceEnterpriseResetJob");
        // Each bound falls back on its own: if only start_date is missing, startDate takes the
        // request start while endDate still takes the mapper's end_date.
        JobParameters jobParameters = new JobParametersBuilder()
                .addString("startDate", map.get("start_date") == null ? regStartDate : map.get("start_date").toString())
                .addString("endDate", map.get("end_date") == null ? regEndDate : map.get("end_date").toString())
                .addString("regStartDate", regStartDate)
                .addString("regEndDate", regEndDate)
                .addString("endTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
                .addString("key", invoiceJobReq.getKey())
                // 解决使用Spring的JobParameters时均为同一个Job无效的问题
                .addLong("timeStamp", System.currentTimeMillis())
                .toJobParameters();
        // Queuing returns at once; the true below means the chain was handed to the pool, not that
        // any job finished.
        batchTaskExecutor.execute(new StartBatchJob(commonJobParam.getJobLauncher(), jobMap, jobParameters));
        return true;
    }

}
