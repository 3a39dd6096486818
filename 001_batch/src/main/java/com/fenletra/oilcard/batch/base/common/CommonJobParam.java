/*
 * Exposes the injected JobLauncher and JobOperator and builds an ordered job map: each job given
 * to jobNameList is passed to JobNamesUtil under its 1-based position, and the map that utility
 * returns is what StartBatchJob steps through. Null or empty input throws instead of returning a
 * map.
 */
package com.fenletra.oilcard.batch.base.common;

import com.fenletra.oilcard.batch.base.utils.JobNamesUtil;

import java.util.Map;

import org.springframework.batch.core.Job;
import org.springframework.batch.core.launch.JobLauncher;
import org.springframework.batch.core.launch.JobOperator;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CommonJobParam {
    @Autowired
    private JobLauncher jobLauncher;
    @Autowired
    private JobOperator jobOperator;

    public JobLauncher getJobLauncher() {
        return jobLauncher;
    }

    public JobOperator getJobOperator() {
        return jobOperator;
    }

    /**
     * 查询执行任务名称
     *
     * @param jobName
     * @return
     * @throws Exception
     */
    public Map<Integer, Job> jobNameList(Job... jobName) throws Exception {
        //执行作业策略
        if (jobName == null || jobName.length <= 0) {
            throw new Exception("作业实例名称不能为空!");
        } else {
            JobNamesUtil jobNamesUtil = new JobNamesUtil();
            for (int i = 0; i < jobName.length; i++) {
                // Positions start at 1 to match StartBatchJob, which looks jobs up from key 1
                // upward.
                jobNamesUtil.addJobName(i + 1, jobName[i]);
            }
            return jobNamesUtil.end();
        }
    }
}
