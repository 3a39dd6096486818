/*
 * Entity row for table order_enterprise_accumulate_statistic_middle holding one day's order counts
 * and amounts per status, split by channel product type. Lombok generates accessors,
 * equals/hashCode, both constructors and a builder, and Jackson writes the date fields in
 * GMT+08:00.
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
 * 订单每日累计统计
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@Table(name = "order_enterprise_accumulate_statistic_middle")
public class OrderEnterpriseAccumulateStatisticMiddle implements Serializable {
    /**
     * The id stays null on a newly built row and is filled through the generator named "JDBC".
     */
    @Id
    @GeneratedValue(generator = "JDBC")
    private Integer id;// 主键
    private Integer year;// 统计年
    private String month;// 统计月
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate day;// 统计日

    /**
     * Each count pairs with a BigDecimal amount for the same order status, keeping money values
     * free of floating-point rounding.
     */
    @Column(name = "recharge_cnt")
    private Integer rechargeCnt;// 充值订单笔数

    @Column(name = "recharge_amount")
    private BigDecimal rechargeAmount;// 充值订单金额

    @Column(name = "arrival_cnt")
    private Integer arrivalCnt;// 到账订单笔数

    @Column(name = "arrival_amount")
    private BigDecimal arrivalAmount;// 到账订单金额

    @Column(name = "invalid_cnt")
    private Integer invalidCnt;// 无效订单笔数

    @Column(name = "invalid_amount")
    private BigDecimal invalidAmount;// 无效订单金额


    @Column(name = "revoke_cnt")
    private Integer revokeCnt; ///废弃订单笔数

    @Column(name = "revoke_amount")
    private BigDecimal revokeAmount;//废弃订单金额

    /**
     * The date the statistics job ran, kept apart from day, the date being counted.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    @Column(name = "statistic_day")
    private LocalDate statisticDay; // 运行日期

    @Column(name = "channel_product_type")
    private String channelProductType;// 渠道商品类型

    /**
     * JSON output keeps whole seconds only, so any fractional seconds are dropped.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    @Column(name = "statistic_time")
    private LocalDateTime statisticTime;// 数据生成时间

}
