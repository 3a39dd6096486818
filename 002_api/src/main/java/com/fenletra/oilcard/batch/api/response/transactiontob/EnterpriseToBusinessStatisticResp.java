/*
 * Serializable per-enterprise business statistic result: business and settlement amounts over a
 * day to end-date range, tagged with enterprise and business subject codes and names plus a
 * statistic time.
 */
package com.fenletra.oilcard.batch.api.response.transactiontob;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class EnterpriseToBusinessStatisticResp implements Serializable {

    /**
     * 业务额度
     */
    private BigDecimal businessAmount;

    /**
     * 结算金额
     */
    private BigDecimal settleAmount;

    /**
     * 开始日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private String day;

    /**
     * 结束日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private String endDate;


// BaseEnterpriseToBusinessStatisticResp 不含以下企业、业务主体字段

    /**
     * 企业简称
     */
    private String enterpriseSimpleName;

    /**
     * 企业编号
     */
    private String enterpriseCode;

    /**
     * 业务主体编号
     */
    private String bizSubjectCode;
    /**
     * 业务主体名称
     */
    private String bizSubjectSimpleName;
    /**
     * 统计时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private String statisticTime;
}
