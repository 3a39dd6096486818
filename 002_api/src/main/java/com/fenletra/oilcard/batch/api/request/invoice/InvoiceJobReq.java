package com.fenletra.oilcard.batch.api.request.invoice;

import com.fenletra.oilcard.batch.api.request.common.BizSubject;
import com.fenletra.oilcard.batch.api.request.common.EnterpriseBasePoint;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.List;

import lombok.Data;

/**
 * 统计任务启动参数，也是 Redis 中 key 对应的 JSON
 */
@Data
public class InvoiceJobReq implements Serializable {
    /**
     * 开始日期
     */
    private LocalDate startDate;
    /**
     * 结束日期
     */
    private LocalDate endDate;
    /**
     * 基点、业务主体数据的 Redis key
     */
    private String key;
    /**
     * 业务基点
     */
    private List<EnterpriseBasePoint> basePointList;
    /**
     * 业务主体
     */
    private List<BizSubject> bizSubjects;
}
