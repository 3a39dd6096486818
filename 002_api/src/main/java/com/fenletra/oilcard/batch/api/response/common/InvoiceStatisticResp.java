/*
 * Serializable invoice statistics result holding total and voided amounts and counts for a
 * statistic date; Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.fenletra.oilcard.batch.api.response.common;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 发票统计数据返回
 */
@Data
public class InvoiceStatisticResp implements Serializable {

    /**
     * 总额
     */
    private BigDecimal totalTaxAmount;
    /**
     * 总份数
     */
    private Integer totalCnt;
    /**
     * 作废份数
     */
    private Integer invalidCnt;
    /**
     * 作废金额
     */
    private BigDecimal invalidAmount;
    /**
     * 统计日期
     */
    private String statisticDate;

    /**
     * Plain string with no format or allowed values enforced here.
     */
    private String invoiceNature;
}
