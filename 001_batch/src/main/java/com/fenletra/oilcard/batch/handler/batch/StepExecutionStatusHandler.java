/*
 * Exposes step-status reads, writes and a stop action over a DAO and the Spring Batch JobOperator.
 * The status methods pass straight through to the DAO. stopSingleJob loads the stored record by
 * its id, asks the JobOperator to stop that record's job execution, and only then marks the job's
 * steps as STOP.
 */
package com.fenletra.oilcard.batch.handler.batch;

import com.jalderix.common.exception.BizException;
import com.fenletra.oilcard.batch.api.entity.job.BatchJobInstance;
import com.fenletra.oilcard.batch.api.entity.job.StepExecutionStatus;
import com.fenletra.oilcard.batch.api.request.common.JobNodesReq;
import com.fenletra.oilcard.batch.dao.batch.StepExecutionStatusDao;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.batch.core.launch.JobExecutionNotRunningException;
import org.springframework.batch.core.launch.JobOperator;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class StepExecutionStatusHandler {
    @Autowired
    private StepExecutionStatusDao stepExecutionStatusDao;
    @Autowired
    private JobOperator jobOperator;

    public List<StepExecutionStatus> findStepStatus(String businessType){
        return stepExecutionStatusDao.findStepStatus(businessType);
    }

    /**
     * Rolls back on any exception, checked ones included, not just on runtime exceptions.
     */
    @Transactional(rollbackFor = Exception.class)
    public void updateStepStatus(String stepName,Long jobExecutionId,String status){
        stepExecutionStatusDao.updateStepStatus(stepName, jobExecutionId, status, LocalDateTime.now());
    }

    public int updateStepStatusToInit(String stepName){
        return stepExecutionStatusDao.updateStepStatusToInit(stepName);
    }

    /**
     * 根据记录id找到对应的job执行并停止
     */
    public boolean stopSingleJob(JobNodesReq jobNodesReq)throws Exception {
        try{
            StepExecutionStatus stepExecutionStatus = stepExecutionStatusDao.getByPkId(jobNodesReq.getId());
            // The boolean from stop decides whether the status row is rewritten; a false result
            // leaves the stored status untouched.
            boolean stopFlag = jobOperator.stop(stepExecutionStatus.getJobExecutionId());
            if(stopFlag){
                BatchJobInstance batchJobInstance = stepExecutionStatusDao.getStepInfoByJobExecutionId(stepExecutionStatus.getJobExecutionId());
                // The job name from the execution lookup is passed as the step name, with a null
                // execution id.
                updateStepStatus(batchJobInstance.getJobName(), null, "STOP");
            }
            // Reports true whenever no exception is thrown, even if stop returned false and
            // nothing was updated.
            return true;
        }catch (Exception e){
            // An execution that is not running is reported as a business error; every other
            // exception is rethrown unchanged.
            if(e instanceof JobExecutionNotRunningException){
                throw new BizException("任务未启动不能停止",e.getMessage());
            }
            throw e;
        }
    }

}
