/*
 * Holds one row of daily enterprise-to-consumer figures, with the same columns as the middle
 * entity plus a registration date. Rows are keyed by business subject and merchant, with the day
 * split into week, month, year and code fields, a BigDecimal business amount and settle amount,
 * and the day and time the statistics were taken. Unlike the middle entity, only getters, setters
 * and toString are generated, so there is no builder and equality stays identity-based.
 */
package com.fenletra.oilcard.batch.api.entity.enterprisetoc;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <p>功能描述:企业-个人 每天的交易统计</p>
 */
@Table(name = "enterprise_to_consumer_day_statistic_transtion")
@Getter
@Setter
@ToString
public class EnterpriseToConsumerDayStatisticTranstion {
    /**
     * With no builder or all-arguments constructor, instances start empty and are filled through
     * setters. Every field, this id included, starts as null.
     */
    @Id
    private Long id;
    /***
     * 注册日期
     */
    @Column(name = "reg_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")

    private LocalDate regDate;
    /**
     * 北京时间业务日
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate day;
    /**
     * 周
     */
    private Integer week;
    /**
     * 周代码
     */
    @Column(name = "week_code")
    private Integer weekCode;
    /**
     * 月
     */
    private Integer month;
    /**
     * 月代码
     */
    @Column(name = "month_code")
    private Integer monthCode;
    /**
     * 年
     */
    private Integer year;
    /**
     * 业务主体代码
     */
    @Column(name = "biz_subject_code")
    private String bizSubjectCode;
    /**
     * 业务主体简称
     */
    @Column(name = "biz_subject_simple_name")
    private String bizSubjectSimpleName;
    /**
     * 商户代码
     */
    @Column(name = "enterprise_code")
    private String enterpriseCode;
    /**
     * 商户简称
     */
    @Column(name = "enterprise_simple_name")
    private String enterpriseSimpleName;
    /**
     * 销售或退货金额
     */
    @Column(name = "business_amount")
    private BigDecimal businessAmount;
    /**
     * 默认结算或者补差金额
     */
    @Column(name = "settle_amount")
    private BigDecimal settleAmount;
    /**
     * 统计北京时间业务日期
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
