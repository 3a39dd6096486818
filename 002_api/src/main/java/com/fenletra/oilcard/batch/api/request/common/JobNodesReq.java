/*
 * Request body for job node queries; the test sets only businessType and leaves id, the date range
 * and key null.
 */
package com.fenletra.oilcard.batch.api.request.common;

import java.io.Serializable;
import java.time.LocalDate;

import lombok.Data;

/**
 * 任务节点请求
 */
@Data
public class JobNodesReq implements Serializable {
    /**
     * 节点记录id
     */
    private Long id;
    /**
     * 业务类型
     */
    private String businessType;

    private LocalDate startDate;

    private LocalDate endDate;
    /**
     * 基点、业务主体数据的 Redis key
     */
    private String key;
}
