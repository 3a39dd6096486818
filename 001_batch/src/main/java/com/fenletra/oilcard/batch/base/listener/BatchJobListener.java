/*
 * Mirrors each job's life cycle into a status store through StepExecutionStatusHandler. Before a
 * run it marks the job STARTED with its execution id, and when the job name contains "init" it
 * first resets that job's rows. After the run it records FAILED, STOP or COMPLETED from the exit
 * code.
 */
package com.fenletra.oilcard.batch.base.listener;

import com.fenletra.oilcard.batch.base.constant.BatchContant;
import com.fenletra.oilcard.batch.handler.batch.StepExecutionStatusHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.JobExecution;
import org.springframework.batch.core.listener.JobExecutionListenerSupport;

/***
 * 处理Job的状态的监听
 */
public class BatchJobListener extends JobExecutionListenerSupport {
    private Logger logger = LoggerFactory.getLogger(BatchJobListener.class);
    private StepExecutionStatusHandler stepExecutionStatusHandler;
    public BatchJobListener(StepExecutionStatusHandler stepExecutionStatusHandler) {
        this.stepExecutionStatusHandler = stepExecutionStatusHandler;
    }

    public void beforeJob(JobExecution jobExecution) {
        //初始化表数据
        if (jobExecution.getJobInstance().getJobName().indexOf(BatchContant.INCLUDE_INIT_STET_JOB_NAME) != -1) {
            stepExecutionStatusHandler.updateStepStatusToInit(jobExecution.getJobInstance().getJobName());
        }
        stepExecutionStatusHandler.updateStepStatus(jobExecution.getJobInstance().getJobName(), jobExecution.getId(), "STARTED");
        logger.info("【{}】job已启动,JobId【{}】", jobExecution.getJobInstance().getJobName(), jobExecution.getId());
    }

    @Override
    public void afterJob(JobExecution jobExecution) {
        String statusType = null;
        // Exit code FAILED is recorded as FAILED, and STOPPED as STOP, the status stopSingleJob
        // writes. Any other code, such as NOOP, is recorded as COMPLETED.
        if (BatchContant.FAILED_CODE.equals(jobExecution.getExitStatus().getExitCode())) {
            statusType = BatchContant.FAILED_CODE;
        } else if (ExitStatus.STOPPED.getExitCode().equals(jobExecution.getExitStatus().getExitCode())) {
            statusType = "STOP";
        } else {
            statusType = BatchContant.COMPLETED_CODE;
        }
        // The execution id is passed as null here, unlike in beforeJob, so this update is keyed
        // only by job name.
        stepExecutionStatusHandler.updateStepStatus(jobExecution.getJobInstance().getJobName(), null, statusType);
        logger.info("【{}】Job执行完成，完成标记：【{}】", jobExecution.getJobInstance().getJobName(),
                jobExecution.getExitStatus().getExitCode());
    }
}
