/*
 * Runs an ordered chain of jobs on whatever thread executes it. Starting at key 1, it launches
 * each job in the map in turn with the same JobParameters. It stops at the first missing key or
 * after the first job whose exit code is not COMPLETED. Launch errors are printed and count as
 * failure.
 */
package com.fenletra.oilcard.batch.base.job;

import com.fenletra.oilcard.batch.base.constant.BatchContant;

import java.util.Map;

import org.springframework.batch.core.Job;
import org.springframework.batch.core.JobExecution;
import org.springframework.batch.core.JobParameters;
import org.springframework.batch.core.launch.JobLauncher;

/**
 * 启动SpringBatch job实例
 */
public class StartBatchJob implements Runnable {

    //启动job
    private JobLauncher jobLauncher;
    //job名称
    private Map<Integer, Job> jobNameMap;
    //job参数
    private JobParameters jobParameters;

    public StartBatchJob(JobLauncher jobLauncher, Map<Integer, Job> jobNameMap, JobParameters jobParameters) {
        this.jobLauncher = jobLauncher;
        this.jobNameMap = jobNameMap;
        this.jobParameters = jobParameters;
    }

    @Override
    public void run() {
        boolean executorFlag = true;
        int executionSteps = 1;
        if (jobNameMap != null) {
            while (true) {
                Job job = jobNameMap.get(executionSteps);
                // Example: with keys 1, 2 and 3, if job 2 fails, jobs 1 and 2 run and the loop
                // breaks before job 3. With a gap, as in keys 1 and 3, it stops after job 1.
                if (job != null && executorFlag) {
                    executorFlag = startJob(job, jobParameters);
                    executionSteps++;
                } else {
                    break;
                }
            }
        }
    }

    /**
     * @param jobName       任务名称
     * @param jobParameters 任务参数
     * @return 执行成功 or 失败
     */
    private boolean startJob(Job jobName, JobParameters jobParameters) {
        JobExecution jobExecution = null;
        try {
            jobExecution = jobLauncher.run(jobName, jobParameters);
            return (BatchContant.COMPLETED_CODE.equals(jobExecution.getExitStatus().getExitCode()));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
