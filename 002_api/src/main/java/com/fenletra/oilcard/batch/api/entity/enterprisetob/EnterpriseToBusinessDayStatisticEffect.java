/*
 * Maps one row of enterprise_to_business_day_statistic_effect. It has the same per-day,
 * per-enterprise amounts and calendar codes as the plain daily statistic, plus a registration date
 * and the end dates of the current week and month. Lombok @Data generates getters, setters,
 * equals, hashCode and toString over all fields, so two rows are equal only when every field
 * matches.
 */
package com.fenletra.oilcard.batch.api.entity.enterprisetob;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Table(name = "enterprise_to_business_day_statistic_effect")
@Data
public class EnterpriseToBusinessDayStatisticEffect {
    /**
     * No generator is declared for this id, unlike the plain statistic, so the caller must set it
     * before the row is saved.
     */
    @Id
    private Long id;

    /**
     * This registration date appears only on this entity and uses the same year-month-day JSON
     * pattern as the other dates.
     */
    @Column(name = "reg_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate regDate;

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

    @Column(name = "business_amount")
    private BigDecimal businessAmount;

    @Column(name = "settle_amount")
    private BigDecimal settleAmount;

    @Column(name = "statistic_day")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate statisticDay;

    @Column(name = "statistic_time")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private LocalDateTime statisticTime;

    /**
     * 当前周结束日期
     */
    private LocalDate weekEndDate;

    /**
     * 当前月结束日期
     */
    private LocalDate monthEndDate;

}
