/*
 * Holds one row of per-day invoice statistics for one enterprise and business subject, with total,
 * invalid and arrived counts and amounts, mapped to a table and written to JSON with dates in
 * UTC+8.
 */
package com.fenletra.oilcard.batch.api.entity.invoice;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fenletra.oilcard.batch.api.enums.InvoiceNatureEnum;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field.
 */
@Data
@Table(name = "invoice_enterprise_day_statistic_middle")
public class InvoiceEnterpriseDayStatisticMiddle implements Serializable {
    @Id
    private Long id;
    private Integer year;
    private Integer month;
    private Integer weekCode;
    /**
     * In JSON this date is written as year-month-day text.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate day;
    private String enterpriseCode;
    private String enterpriseName;
    private String bizSubjectCode;
    private String bizSubjectName;

    /**
     * Counts are Long and amounts are BigDecimal, so summed money values stay exact decimals.
     */
    private Long totalCnt;
    private BigDecimal totalAmount;
    private Long invalidCnt;
    private BigDecimal invalidAmount;

    /**
     * 已到账发票数量
     */
    private Long arrivalCnt;
    /**
     * 已到账发票金额
     */
    private BigDecimal arrivalAmount;

    /**
     * 统计日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate statisticDay;

    /**
     * 任务执行时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private LocalDateTime statisticTime;

    @Column(name = "invoice_nature")
    private InvoiceNatureEnum invoiceNature;
}
