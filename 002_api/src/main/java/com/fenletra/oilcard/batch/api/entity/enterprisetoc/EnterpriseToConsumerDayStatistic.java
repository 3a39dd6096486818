/*
 * Maps a row of enterprise_to_consumer_day_statistic: one day's business and settle amounts for an
 * enterprise under a head store. The day is also broken into week, month and year codes so rows
 * can be grouped by period. Lombok supplies getters, setters and toString.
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

@Getter
@Setter
@ToString
@Table(name = "enterprise_to_consumer_day_statistic")
public class EnterpriseToConsumerDayStatistic {
    /**
     * The key is a Long, unlike the Integer keys of the two accumulate tables, and is filled from
     * the database-generated key on insert.
     */
    @Id
    @GeneratedValue(generator = "JDBC")
    private Long id;
    /**
     * 统计日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate day;
    /**
     * 周编码 1表示第一周，2表示第二周
     */
    private Integer week;
    /**
     * 年周编码 如2018年01周编码：201801
     */
    @Column(name = "week_code")
    private Integer weekCode;
    /**
     * 月编码 如5月，值为5
     */
    private Integer month;
    /**
     * 年月编码 如2018年5月的月编码：201805
     */
    @Column(name = "month_code")
    private Integer monthCode;
    /**
     * 年编码
     */
    private Integer year;
    /**
     * 总店编号
     */
    @Column(name = "biz_subject_code")
    private String bizSubjectCode;
    /**
     * 总店简称
     */
    @Column(name = "biz_subject_simple_name")
    private String bizSubjectSimpleName;
    /**
     * 企业编号
     */
    @Column(name = "enterprise_code")
    private String enterpriseCode;
    /**
     * 企业简称
     */
    @Column(name = "enterprise_simple_name")
    private String enterpriseSimpleName;
    /**
     * 交易金额
     */
    @Column(name = "business_amount")
    private BigDecimal businessAmount;
    /**
     * 结算金额
     */
    @Column(name = "settle_amount")
    private BigDecimal settleAmount;
    /**
     * 结算日期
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
