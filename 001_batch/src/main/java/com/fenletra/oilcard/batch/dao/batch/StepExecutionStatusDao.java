/*
 * MyBatis mapper for step execution status rows. The tk.mybatis Mapper supplies generic CRUD, and
 * the declared methods look up rows by business type, primary key or job execution id, and update
 * or reset step status by step name or business type.
 */
package com.fenletra.oilcard.batch.dao.batch;

import com.fenletra.oilcard.batch.api.entity.job.BatchJobInstance;
import com.fenletra.oilcard.batch.api.entity.job.StepExecutionStatus;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Param;

import tk.mybatis.mapper.common.Mapper;

public interface StepExecutionStatusDao extends Mapper<StepExecutionStatus> {

    List<StepExecutionStatus> findStepStatus(@Param("businessType")String businessType);

    void updateStepStatus(@Param("stepName")String stepName,
                          @Param("jobExecutionId")Long jobExecutionId,@Param("status")String status, @Param("updateTime")LocalDateTime updateTime);

    /**
     * Returns the number of rows reset.
     */
    int updateStepStatusToInit(@Param("stepName")String stepName);

    BatchJobInstance getStepInfoByJobExecutionId(@Param("jobExecutionId")Long jobExecutionId);


    StepExecutionStatus getByPkId(@Param("id")Long id);

    List<StepExecutionStatus> findJobRunStatus();

    int updateStepStatusToInitByBusinessType(@Param("businessType")String businessType);

}
