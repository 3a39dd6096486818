/*
 * Launches the five autowired Spring Batch jobs from a scheduled call without blocking the caller.
 * runJob wraps three things in a StartBatchJob: the inherited job launcher, the job map built by
 * jobNames and an empty JobParameters. It then starts that runner on a new thread and returns at
 * once.
 */
package com.fenletra.oilcard.batch.demo.scheduler;

import com.fenletra.oilcard.batch.base.common.CommonJobParam;
import com.fenletra.oilcard.batch.base.job.StartBatchJob;

import java.util.Map;

import org.springframework.batch.core.Job;
import org.springframework.batch.core.JobParameters;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BatchTask extends CommonJobParam {

    @Autowired
    private Job initStepJob;

    @Autowired
    private Job parallelStepJob1;

    @Autowired
    private Job fourStepJob;

    @Autowired
    private Job parallelStepJob2;

    @Autowired
    private Job sevenStepJob;

    /**
     * 执行批量任务
     */
    public void runJob() {
        System.out.println("定时任务发起,执行批量任务!");
        try {
            // Only exceptions raised while building the job map or the runner land in this catch;
            // anything thrown later on the new thread never reaches it.
            new Thread(new StartBatchJob(getJobLauncher(), jobNames(), new JobParameters())).start();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("执行批量任务失败!" + e.getMessage());
        }
    }

    /**
     * 任务名
     */
    public Map<Integer, Job> jobNames() throws Exception {
        // The five jobs are handed to the inherited jobNameList in exactly this argument order.
        return jobNameList(initStepJob, parallelStepJob1, fourStepJob, parallelStepJob2, sevenStepJob);
    }
}
