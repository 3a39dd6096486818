/*
 * Holds one row of the enterprise_to_consumer_month_statistic_verify table. Each row carries a
 * monthly period (year, month, month code and date bounds), a biz subject and an enterprise with
 * their short names, two pairs of business and settle amounts with their offsets, a result string,
 * and the verification day and time. Lombok generates the getters, setters and toString at compile
 * time. The class computes nothing: every value is stored exactly as set.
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

@Table(name = "enterprise_to_consumer_month_statistic_verify")
@Getter
@Setter
@ToString
public class EnterpriseToConsumerMonthStatisticVerify {
    /**
     * Marked as the primary key, but no generation strategy is declared here, so the value must be
     * supplied before the row is written.
     */
    @Id
    private Long id;

    /**
     * Each date field is written to JSON as year-month-day text in the GMT+08:00 zone, not in the
     * server's default zone.
     */
    @Column(name = "end_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate endDate;

    private Integer month;

    @Column(name = "month_code")
    private Integer monthCode;

    @Column(name = "month_start_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate monthStartDate;

    @Column(name = "month_end_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate monthEndDate;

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
     * The amounts use BigDecimal so that they and their offsets keep exact decimal values, with no
     * floating-point rounding.
     */
    @Column(name = "middle_business_amount")
    private BigDecimal middleBusinessAmount;

    @Column(name = "middle_settle_amount")
    private BigDecimal middleSettleAmount;

    @Column(name = "end_business_amount")
    private BigDecimal endBusinessAmount;

    @Column(name = "end_settle_amount")
    private BigDecimal endSettleAmount;

    @Column(name = "business_amount_offset")
    private BigDecimal businessAmountOffset;

    @Column(name = "settle_amount_offset")
    private BigDecimal settleAmountOffset;

    private String result;

    @Column(name = "verify_day")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate verifyDay;

    /**
     * Unlike verifyDay, which keeps only the date, this value is serialized with hours, minutes
     * and seconds.
     */
    @Column(name = "verify_time")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private LocalDateTime verifyTime;
}
