/*
 * Holds one row of the enterprise_to_consumer_week_statistic table: a week's business and
 * settlement totals for one business subject and channel. Each row is placed in the calendar by
 * its week, month and year fields and by its start and end dates. Lombok generates the getters,
 * setters and toString, so the class has no logic of its own and keeps Object's equals and
 * hashCode. Jackson writes the LocalDate fields as yyyy-MM-dd and statisticTime as yyyy-MM-dd
 * HH:mm:ss. The week, month and year fields have no @Column, so they map by their own names.
 */
package com.fenletra.oilcard.batch.api.entity.enterprisetoc;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 企业对个人周交易量统计
 */
@Getter
@Setter
@ToString
@Table(name = "enterprise_to_consumer_week_statistic")
public class EnterpriseToConsumerWeekStatistic {
    /**
     * The key is marked as generated under the generator named JDBC, which the middle and verify
     * entities lack. The id is therefore produced on insert rather than set by the caller, and a
     * row built for insert can leave it null.
     */
    @Id
    @GeneratedValue(generator = "JDBC")
    private Long id;
    /**
     * 周结束时间，一般是周日
     */
    @Column(name = "end_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate endDate;

    /**
     * 周，这周是这年内的，即：第二周
     */
    private Integer week;

    /**
     * 周号，这周是这段时间内的，即：第一个周号是1
     */
    @Column(name = "week_code")
    private Integer weekCode;

    /**
     * 周开始时间，一般是周一
     */
    @Column(name = "week_start_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate weekStartDate;

    /**
     * 周结束时间，一般是周日
     */
    @Column(name = "week_end_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate weekEndDate;

    /**
     * 月
     */
    private Integer month;
    /**
     * 月号
     */
    @Column(name = "month_code")
    private Integer monthCode;
    /**
     * 年
     */
    private Integer year;

    /**
     * 业务主体编号
     */
    @Column(name = "biz_subject_code")
    private String bizSubjectCode;
    /**
     * 业务主体简称
     */
    @Column(name = "biz_subject_simple_name")
    private String bizSubjectSimpleName;
    /**
     * 渠道编码
     */
    @Column(name = "enterprise_code")
    private String enterpriseCode;
    /**
     * 渠道简称
     */
    @Column(name = "enterprise_simple_name")
    private String enterpriseSimpleName;
    /**
     * 本周总业务量
     */
    @Column(name = "business_amount")
    private BigDecimal businessAmount;
    /**
     * 本周总结算量
     */
    @Column(name = "settle_amount")
    private BigDecimal settleAmount;
    /**
     * 统计日
     */
    @Column(name = "statistic_day")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate statisticDay;
    /**
     * 统计时间
     */
    @Column(name = "statistic_time")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private LocalDateTime statisticTime;
}
