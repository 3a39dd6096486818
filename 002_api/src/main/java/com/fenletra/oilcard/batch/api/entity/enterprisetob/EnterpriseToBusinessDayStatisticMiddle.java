/*
 * Maps one row of enterprise_to_business_day_statistic_middle: recharge and settlement totals for
 * one enterprise and business subject on one day, with week, month and year buckets and the day
 * and time the statistic was taken. Lombok generates the accessors, equals, hashCode and toString,
 * a builder and both constructors. Jackson renders the dates in GMT+08:00. Fields without @Column
 * take the mapper's default column naming.
 */
package com.fenletra.oilcard.batch.api.entity.enterprisetob;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;

@Builder
@Table(name = "enterprise_to_business_day_statistic_middle")
@lombok.Data
@AllArgsConstructor
@NoArgsConstructor
public class EnterpriseToBusinessDayStatisticMiddle {
    /**
     * No generation strategy is declared, so the id must be assigned outside this class before an
     * insert.
     */
    @Id
    private Long id;

    /** 充值日期*/
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate day;

    /** 交易日所属年份周数*/
    private Integer week;
    @Column(name = "week_code")
    private Integer weekCode;

    /** 充值月份*/
    private Integer month;
    @Column(name = "month_code")
    private Integer monthCode;


    /** 充值年份*/
    private Integer year;


    /** 业务主体代码*/
    @Column(name = "biz_subject_code")
    private String bizSubjectCode;

    /** 业务主体简称*/
    @Column(name = "biz_subject_simple_name")
    private String bizSubjectSimpleName;

    /** 企业编号*/
    @Column(name = "enterprise_code")
    private String enterpriseCode;

    /** 企业简称*/
    @Column(name = "enterprise_simple_name")
    private String enterpriseSimpleName;

    /** 充值成功金额*/
    @Column(name = "business_amount")
    private BigDecimal businessAmount;

    /** 结算金额*/
    @Column(name = "settle_amount")
    private BigDecimal settleAmount;

    /** 统计的业务日期*/
    @Column(name = "statistic_day")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate statisticDay;

    /** 统计时间*/
    @Column(name = "statistic_time")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private LocalDateTime statisticTime;
}
