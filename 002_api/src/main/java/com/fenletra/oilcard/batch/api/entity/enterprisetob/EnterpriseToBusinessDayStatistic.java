/*
 * Maps one row of the enterprise_to_business_day_statistic table. Each row holds a day's business
 * and settle amounts for one enterprise and business subject, with the week, month and year codes
 * for that day and a statistic date and timestamp. Lombok generates the getters, setters and
 * toString, and the class has no logic of its own.
 */
package com.fenletra.oilcard.batch.api.entity.enterprisetob;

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

@Table(name = "enterprise_to_business_day_statistic")
@Getter
@Setter
@ToString
public class EnterpriseToBusinessDayStatistic {
    /**
     * The id is not set by callers; the generator named JDBC takes it from the key the database
     * generates on insert.
     */
    @Id
    @GeneratedValue(generator = "JDBC")
    private Long id;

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
     * The amounts are BigDecimal, so sums of money keep exact decimal digits.
     */
    @Column(name = "business_amount")
    private BigDecimal businessAmount;

    @Column(name = "settle_amount")
    private BigDecimal settleAmount;

    @Column(name = "statistic_day")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate statisticDay;

    /**
     * Unlike the two date fields, this value keeps the time of day to the second, in the same
     * GMT+08:00 zone.
     */
    @Column(name = "statistic_time")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private LocalDateTime statisticTime;

}
