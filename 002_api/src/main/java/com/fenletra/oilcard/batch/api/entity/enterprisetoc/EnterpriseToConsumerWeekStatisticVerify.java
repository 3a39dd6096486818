/*
 * Holds one row of the enterprise_to_consumer_week_statistic_verify table, which records a check
 * of one week's totals for a business subject and channel. It shares the week, month, year,
 * subject and channel columns with the statistic and middle entities. In place of a single
 * business amount and a single settlement amount, it stores each amount twice: once as a middle
 * figure and once as an end figure. Each amount also has an offset column, and the row carries a
 * String result. The check is stamped by verifyDay and verifyTime instead of a statistic day and
 * time. Lombok supplies accessors and toString, and Jackson formats the dates as in the other two
 * entities.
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
 * 企业对个人周交易量统计
 */
@Getter
@Setter
@ToString
@Table(name = "enterprise_to_consumer_week_statistic_verify")
public class EnterpriseToConsumerWeekStatisticVerify {
    /**
     * As with the middle entity, id has no generator, so it must be assigned before insert. The
     * entity does not compute the offsets from the middle and end amounts, nor does it set result;
     * each value is stored exactly as the caller sets it.
     */
    @Id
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
     * 本周总业务量(中间统计)
     */
    @Column(name = "middle_business_amount")
    private BigDecimal middleBusinessAmount;
    /**
     * 本周总结算量(中间统计)
     */
    @Column(name = "middle_settle_amount")
    private BigDecimal middleSettleAmount;
    /**
     * 本周总业务量(最终统计)
     */
    @Column(name = "end_business_amount")
    private BigDecimal endBusinessAmount;
    /**
     * 本周总结算量(最终统计)
     */
    @Column(name = "end_settle_amount")
    private BigDecimal endSettleAmount;
    /**
     * 本周总业务量偏差
     */
    @Column(name = "business_amount_offset")
    private BigDecimal businessAmountOffset;
    /**
     * 本周总结算量偏差
     */
    @Column(name = "settle_amount_offset")
    private BigDecimal settleAmountOffset;
    /**
     * 验证结果
     */
    private String result;
    /**
     * 验证日期
     */
    @Column(name = "verify_day")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate verifyDay;
    /**
     * 验证时间
     */
    @Column(name = "verify_time")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private LocalDateTime verifyTime;
}
