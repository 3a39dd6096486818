/*
 * Invoice totals for one invoice nature and one period, the period held as day, month and year
 * strings. It carries the overall count and tax amount, the voided count and amount, and the
 * creation and last-statistic times. Lombok @Data generates accessors, equals, hashCode and
 * toString. Unlike InvoiceStatistic, it has no @Table annotation.
 */
package com.fenletra.oilcard.batch.api.entity.invoice;

import com.fenletra.oilcard.batch.api.enums.InvoiceNatureEnum;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDateTime;

import javax.persistence.Id;

import lombok.Data;

@Data
public class InvoiceTranstionStatistic implements Serializable {
    /**
     * Fixed serialization version; changing it stops older serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = -72921369853417073L;

    @Id
    private Integer id;

    /**
     * 合计金额
     */
    private BigDecimal totalTaxAmount;

    /**
     * 总张数
     */
    private Integer totalCnt;

    /**
     * 作废张数
     */
    private Integer invalidCnt;

    /**
     * 作废合计金额
     */
    private BigDecimal invalidAmount;

    /**
     * 统计创建时间
     */
    private LocalDateTime createTime;

    /**
     * 统计日
     */
    private String statisticDay;

    /**
     * 统计月
     */
    private String statisticMonth;

    /**
     * 统计年
     */
    private String statisticYear;

    /**
     * 最后一次统计时间
     */
    private LocalDateTime updateTime;

    /**
     * 发票类型
     */
    private InvoiceNatureEnum invoiceNature;
}
