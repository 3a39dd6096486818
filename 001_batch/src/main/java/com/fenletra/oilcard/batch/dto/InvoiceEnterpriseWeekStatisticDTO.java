/*
 * Holds one enterprise's weekly invoice statistics for one business subject and invoice nature. It
 * carries counts and amounts for all, voided and mailed invoices, plus the week's dates. Identity
 * is the week number, enterprise code, subject code and nature, so instances can act as map keys
 * or set members when grouping per week.
 */
package com.fenletra.oilcard.batch.dto;

import com.fenletra.oilcard.batch.api.enums.InvoiceNatureEnum;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Objects;

/**
 * 某日期所在周的周统计情况DTO
 */
@Data
@ToString
@NoArgsConstructor
public class InvoiceEnterpriseWeekStatisticDTO implements Serializable {

    /**
     * Builds a key-only instance whose counts, amounts, names and dates stay null, yet it already
     * equals a filled instance with the same key.
     */
    public InvoiceEnterpriseWeekStatisticDTO(Integer year, Integer month, Integer week, String enterpriseCode, String
            bizSubjectCode, InvoiceNatureEnum invoiceNature) {
        this.year = year;
        this.month = month;
        this.week = week;
        this.enterpriseCode = enterpriseCode;
        this.bizSubjectCode = bizSubjectCode;
        this.invoiceNature = invoiceNature;
    }

    /**
     * Sets every field in one call; counts come before the codes and amounts after the nature,
     * unlike the field order.
     */
    public InvoiceEnterpriseWeekStatisticDTO(Integer year, Integer month, Integer week, Integer weekCode, Long
            totalCnt, Long invalidCnt, Long arrivalCnt, String enterpriseCode, String enterpriseName, String
            bizSubjectCode, String bizSubjectName, InvoiceNatureEnum invoiceNature, BigDecimal totalAmount, BigDecimal
            invalidAmount, BigDecimal arrivalAmount, LocalDate weekStartDate, LocalDate weekEndDate, LocalDate
            endDate) {
        this.year = year;
        this.month = month;
        this.week = week;
        this.weekCode = weekCode;
        this.totalCnt = totalCnt;
        this.invalidCnt = invalidCnt;
        this.arrivalCnt = arrivalCnt;
        this.enterpriseCode = enterpriseCode;
        this.enterpriseName = enterpriseName;
        this.bizSubjectCode = bizSubjectCode;
        this.bizSubjectName = bizSubjectName;
        this.invoiceNature = invoiceNature;
        this.totalAmount = totalAmount;
        this.invalidAmount = invalidAmount;
        this.arrivalAmount = arrivalAmount;
        this.weekStartDate = weekStartDate;
        this.weekEndDate = weekEndDate;
        this.endDate = endDate;
    }

    /**
     * Calendar year of the week; not part of equals or hashCode.
     */
    private Integer year;

    /**
     * 第几月
     */
    private Integer month;

    /**
     * 第几周
     */
    private Integer week;

    /**
     * 周编码
     */
    private Integer weekCode;

    /**
     * 周第一天
     */
    private LocalDate weekStartDate;

    /**
     * 周结束日期
     */
    private LocalDate weekEndDate;

    /**
     * 统计截止时间
     */
    private LocalDate endDate;

    /**
     * 总发票笔数
     */
    private Long totalCnt;

    /**
     * 总发票金额
     */
    private BigDecimal totalAmount;

    /**
     * 发票作废笔数
     */
    private Long invalidCnt;

    /**
     * Amount of voided invoices, paired with invalidCnt.
     */
    private BigDecimal invalidAmount;

    /**
     * 邮递发票笔数
     */
    private Long arrivalCnt;

    private BigDecimal arrivalAmount;

    private String enterpriseCode;

    private String enterpriseName;

    private String bizSubjectCode;

    private String bizSubjectName;

    private InvoiceNatureEnum invoiceNature;

    /**
     * Only the four key fields count, so the same week number in different years or months
     * compares equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        InvoiceEnterpriseWeekStatisticDTO that = (InvoiceEnterpriseWeekStatisticDTO) o;
        // Calls equals on this object's fields, so a null week, enterpriseCode or bizSubjectCode
        // here throws NullPointerException.
        return week.equals(that.week) && enterpriseCode.equals(that.enterpriseCode) && bizSubjectCode.equals
                (that.bizSubjectCode) && invoiceNature == that.invoiceNature;
    }

    /**
     * Hashes the same four fields as equals, so equal objects share a bucket; nulls are accepted
     * here.
     */
    @Override
    public int hashCode() {
        return Objects.hash(week, enterpriseCode, bizSubjectCode, invoiceNature);
    }
}
