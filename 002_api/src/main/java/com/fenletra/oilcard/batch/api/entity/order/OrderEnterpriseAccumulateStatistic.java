/*
 * Maps one row of order_enterprise_accumulate_statistic, holding counts and face-value totals for
 * recharges, arrivals, invalidations and revocations; Lombok generates accessors and a builder,
 * and the explicit all-args constructor lets @Builder sit beside the no-args constructor.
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
 * 企业累计统计表
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "order_enterprise_accumulate_statistic")
public class OrderEnterpriseAccumulateStatistic implements Serializable {
    /**
     * Left null when building a new row; it is assigned on insert through the generator named
     * JDBC.
     */
    @Id
    @GeneratedValue(generator = "JDBC")
    private Integer id;

    private Integer year;

    private String month;

    private LocalDate day;

    /**
     * Each count is an Integer paired with a BigDecimal amount, keeping face values exact.
     */
    @Column(name = "recharge_cnt")
    private Integer rechargeCnt;//充值总笔数

    @Column(name = "recharge_amount")
    private BigDecimal rechargeAmount;//充值总面值

    @Column(name = "arrival_cnt")
    private Integer arrivalCnt;//到账总笔数

    @Column(name = "arrival_amount")
    private BigDecimal arrivalAmount;//到账总面值

    @Column(name = "invalid_cnt")
    private Integer invalidCnt;//失效总笔数

    @Column(name = "invalid_amount")
    private BigDecimal invalidAmount;//失效总面值

    @Column(name = "revoke_cnt")
    private Integer revokeCnt;//撤销总笔数

    @Column(name = "revoke_amount")
    private BigDecimal revokeAmount;//撤销总面值

    @Column(name = "statistic_day")
    private LocalDate statisticDay;//统计日期

    @Column(name = "channel_product_type")
    private String channelProductType;

    /**
     * Jackson renders this field using the given pattern.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    @Column(name = "statistic_time")
    private LocalDateTime statisticTime;//操作时间
}
