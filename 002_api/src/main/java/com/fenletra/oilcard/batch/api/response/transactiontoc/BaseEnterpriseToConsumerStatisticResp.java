package com.fenletra.oilcard.batch.api.response.transactiontoc;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 企业对个人基础统计响应对象
 */
@Data
public class BaseEnterpriseToConsumerStatisticResp implements Serializable {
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
     * 统计时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private String statisticTime;

}
