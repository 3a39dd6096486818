/*
 * Holds one row of order_enterprise_week_statistic_middle: for one enterprise, business subject
 * and channel product type, a week's counts and amounts of recharges, arrivals, failures and
 * refunds. Lombok generates the accessors, equals/hashCode, both constructors and a builder, and
 * the date fields serialize to JSON with fixed patterns.
 */
package com.fenletra.oilcard.batch.api.entity.order;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok's builder needs the all-args constructor once a no-args constructor is also declared, and
 * the no-args one lets the persistence layer create rows by reflection.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
@Table(name = "order_enterprise_week_statistic_middle")
public class OrderEnterpriseWeekStatisticMiddle implements Serializable {

    /**
     * Leave this null when inserting, because the database generates the key and the JDBC
     * generator reads it back.
     */
    @Id
    @GeneratedValue(generator = "JDBC")
    private Integer id;

    @Column(name = "enterprise_code")
    private String enterpriseCode;

    @Column(name = "enterprise_simple_name")
    private String enterpriseSimpleName;

    @Column(name = "biz_subject_code")
    private String bizSubjectCode;

    @Column(name = "biz_subject_simple_name")
    private String bizSubjectSimpleName;

    @Column(name = "channel_product_type")
    private String channelProductType;

    private Integer year;

    private String month;

    // 周的结束日期
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    @Column(name = "end_day")
    private LocalDate endDay;

    // 周
    private Short week;

    // 周编码
    @Column(name = "week_code")
    private String weekCode;

    // 充值数量
    @Column(name = "recharge_cnt")
    private Integer rechargeCnt;

    // 充值总额
    @Column(name = "recharge_amount")
    private BigDecimal rechargeAmount;

    // 充到账数量
    @Column(name = "arrival_cnt")
    private Integer arrivalCnt;

    // 充到账总额
    @Column(name = "arrival_amount")
    private BigDecimal arrivalAmount;

    // 充值失败数量
    @Column(name = "invalid_cnt")
    private Integer invalidCnt;

    // 充值失败总额
    @Column(name = "invalid_amount")
    private BigDecimal invalidAmount;

    // 退款数量
    @Column(name = "revoke_cnt")
    private Integer revokeCnt;

    // 退款总额
    @Column(name = "revoke_amount")
    private BigDecimal revokeAmount;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    @Column(name = "statistic_day")
    private LocalDate statisticDay;

    /**
     * This is serialized down to seconds, unlike the date fields, which carry only the day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    @Column(name = "statistic_time")
    private LocalDateTime statisticTime;

    // 周的起始日期
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate startDay;
}
