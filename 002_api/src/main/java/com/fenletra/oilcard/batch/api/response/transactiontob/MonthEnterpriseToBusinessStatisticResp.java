package com.fenletra.oilcard.batch.api.response.transactiontob;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

/**
 * 月度企业对商家统计响应对象
 */
@Data
public class MonthEnterpriseToBusinessStatisticResp implements Serializable {

    /**
     * 交易金额
     */
    private BigDecimal businessAmount;
    /**
     * 结算金额
     */
    private BigDecimal settleAmount;
    /**
     * 月统计天
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private String day;
    /**
     * 月统计截止时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private String endDate;
    /**
     * 年
     */
    private Integer year;
    /**
     * 月
     */
    private Integer month;
    /**
     * 月统计天截止时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate monthEndDate;

}
