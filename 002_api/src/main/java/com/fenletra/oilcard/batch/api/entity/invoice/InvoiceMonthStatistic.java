/*
 * Holds one monthly invoice statistic row with total amount, total count, voided count and voided
 * amount, keyed by year, month and invoice nature, with Lombok-generated accessors.
 */
package com.fenletra.oilcard.batch.api.entity.invoice;

import com.fenletra.oilcard.batch.api.enums.InvoiceNatureEnum;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDateTime;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Amounts stay BigDecimal so that sums keep exact decimal cents, and year and month are held as
 * strings.
 */
@Table(name = "invoice_month_statistic")
@Data
public class InvoiceMonthStatistic implements Serializable {
    /**
     * A fixed version id lets serialized instances still deserialize after the class is
     * recompiled, as long as field changes stay compatible.
     */
    private static final long serialVersionUID = -14081967881889356L;
    /**
     * 统计Id
     */
    @Id
    private Integer id;
    /**
     * 合计含增值税销售金额
     */
    private BigDecimal totalTaxAmount;
    /**
     * 当月统计总张数
     */
    private Integer totalCnt;
    /**
     * 作废总张数
     */
    private Integer invalidCnt;
    /**
     * 作废总金额
     */
    private BigDecimal invalidAmount;
    /**
     * 统计创建时间
     */
    private LocalDateTime createTime;

    /**
     * 统计月份
     */
    private String statisticMonth;
    /**
     * 统计年份
     */
    private String statisticYear;

    /**
     * 更新时间
     */
    private LocalDateTime updateTime;

    /**
     * 发票性质
     */
    private InvoiceNatureEnum invoiceNature;
}
