/*
 * Validates a requested date range and starts the invoice clean and statistic jobs for it in the
 * background. callInner packs the four injected jobs into one map through
 * CommonJobParam.jobNameList in the order clean, transaction, day, month. It then checks the
 * dates, builds Spring Batch parameters and hands the launcher, map and parameters to a
 * StartBatchJob run on batchTaskExecutor.
 */
package com.fenletra.oilcard.batch.handler.invoice;

import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.template.BaseSingleTemplate;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceJobReq;
import com.fenletra.oilcard.batch.base.common.CommonJobParam;
import com.fenletra.oilcard.batch.base.job.StartBatchJob;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import org.springframework.batch.core.Job;
import org.springframework.batch.core.JobParameters;
import org.springframework.batch.core.JobParametersBuilder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

@Component
public class InvoiceJobStatisticStartHandler extends BaseSingleTemplate<InvoiceJobReq, Boolean> {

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
    private ThreadPoolTaskExecutor batchTaskExecutor;
    @Override
    protected Boolean callInner(CommonRequest<InvoiceJobReq> commonRequest) throws Exception {
        Map<Integer, Job> jobMap=commonJobParam.jobNameList(cleanInvoiceJob,invoiceStatisticTranstionJob,invoiceStatisticDayJob,invoiceStatisticMonthJob);
        InvoiceJobReq invoiceJobReq=commonRequest.getRequest();
        LocalDate startDate=invoiceJobReq.getStartDate();
        LocalDate endDate=invoiceJobReq.getEndDate();
        // Only a start after the end is rejected, so a one-day range runs, and both dates must
        // be earlier than today.
        Assert.isTrue(!startDate.isAfter(endDate),"开始日期不能大于结束日期");
        // isBefore is strict, so a range ending today fails: on the tenth of a month, an end date
        // of the ninth passes and one of the tenth is rejected.
        Assert.isTrue(startDate.isBefore(LocalDate.now())&&endDate.isBefore(LocalDate.now()),"日期不能大于当天日期");
        // Adding the current millis as timeStamp makes each request's parameters distinct, so the
        // same dates can be run again as a new job instance.
        JobParameters jobParameters=new JobParametersBuilder()
                .addString("startDate",invoiceJobReq.getStartDate().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")))
                .addString("endDate",invoiceJobReq.getEndDate().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")))
                .addLong("timeStamp",System.currentTimeMillis()).toJobParameters();
        // execute only queues the task, so the true returned below means the jobs were submitted,
        // not that they finished or succeeded.
        batchTaskExecutor.execute(new StartBatchJob(commonJobParam.getJobLauncher(),jobMap,jobParameters));
        return true;
    }
}
