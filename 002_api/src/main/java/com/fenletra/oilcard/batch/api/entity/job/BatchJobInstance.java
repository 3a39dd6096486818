/*
 * Plain record of a batch job instance; Lombok @Data generates its accessors, equals, hashCode and
 * toString.
 */
package com.fenletra.oilcard.batch.api.entity.job;

import lombok.Data;

/**
 * 批处理任务实例
 */
@Data
public class BatchJobInstance {
    private Long id;
    private Long jobInstanceId;
    private Long version;
    private String jobName;
    private String jobKey;
}
