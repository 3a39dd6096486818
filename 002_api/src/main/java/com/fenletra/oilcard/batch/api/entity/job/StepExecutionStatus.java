package com.fenletra.oilcard.batch.api.entity.job;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 任务节点执行状态
 */
@Data
@Table(name = "step_execution_status")
public class StepExecutionStatus implements Serializable {
    /**
     * id
     */
    @Id
    private Long id;
    /**
     * 节点名称（Spring Batch 任务名）
     */
    private String stepName;
    /**
     * 业务类型
     */
    private String businessType;
    /**
     * 任务执行id
     */
    private Long jobExecutionId;
    /**
     * 执行状态
     */
    private String status;
    /**
     * 更新时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private LocalDateTime updateTime;
}
