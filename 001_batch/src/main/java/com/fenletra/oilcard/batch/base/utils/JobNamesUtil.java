/*
 * Chained builder that collects Spring Batch jobs keyed by step number. addJobName skips a null
 * key or job, a repeated number replaces the earlier job, and end returns the map itself.
 */
package com.fenletra.oilcard.batch.base.utils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.batch.core.Job;

public class JobNamesUtil {
    private Map<Integer,Job> jobInst = new HashMap<>();

    public JobNamesUtil addJobName(Integer stepNum, Job jobName) {
        if(stepNum==null || jobName==null){
            return this;
        }
        jobInst.put(stepNum, jobName);
        return this;
    }

    public Map<Integer,Job> end() {
        return jobInst;
    }
}
