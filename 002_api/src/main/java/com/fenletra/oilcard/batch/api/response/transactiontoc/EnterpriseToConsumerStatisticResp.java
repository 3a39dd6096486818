package com.fenletra.oilcard.batch.api.response.transactiontoc;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 内部统计
 */
@Data
public class EnterpriseToConsumerStatisticResp implements Serializable {
    /**
     * 交易金额
     */
    private BigDecimal businessAmount;
    /**
     * 结算金额
     */
    private BigDecimal settleAmount;
    /**
     * 统计天
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private String day;
    /**
     * 统计截止时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private String endDate;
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
     * 业务主体扩展信息 简称
     */
    private String bizSubjectSimpleName;
    /**
     * 统计时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private String statisticTime;

}
