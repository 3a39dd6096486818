/*
 * Holds one daily row of enterprise-to-consumer statistics, keyed by business subject and
 * enterprise, carrying business and settle amounts with day, week, month and year fields for
 * grouping; Lombok generates accessors, equals and hashCode, while JPA annotations map fields to
 * table columns.
 */
package com.fenletra.oilcard.batch.api.entity.enterprisetoc;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 企业->个人，日统计
 */
@Data
@Table(name = "enterprise_to_consumer_day_statistic_effect")
public class EnterpriseToConsumerDayStatisticEffect {
    /**
     * Primary key of the row.
     */
    @Id
    private Long id; //ID
    @Column(name = "reg_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate regDate;
    /**
     * Serialized to JSON as yyyy-MM-dd in the GMT+08:00 zone, like the other annotated date
     * fields.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate day;
    private Integer week;
    @Column(name = "week_code")
    private Integer weekCode;
    private Integer month;
    @Column(name = "month_code")
    private Integer monthCode;
    private Integer year;
    @Column(name = "biz_subject_code")
    private String bizSubjectCode;

    @Column(name = "biz_subject_simple_name")
    private String bizSubjectSimpleName;
    @Column(name = "enterprise_code")
    private String enterpriseCode;
    @Column(name = "enterprise_simple_name")
    private String enterpriseSimpleName;

    /**
     * BigDecimal keeps the amounts exact decimals.
     */
    @Column(name = "business_amount")
    private BigDecimal businessAmount;
    @Column(name = "settle_amount")
    private BigDecimal settleAmount;
    @Column(name = "statistic_day")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate statisticDay; //统计日期
    /**
     * Unlike statisticDay, this keeps the time down to seconds.
     */
    @Column(name = "statistic_time")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private LocalDateTime statisticTime;//统计时间
    /**
     * Neither end-date field has a Column name or the JsonFormat pattern the other date fields
     * use.
     */
    private LocalDate weekEndDate; //周末
    private LocalDate monthEndDate; //月末
}
