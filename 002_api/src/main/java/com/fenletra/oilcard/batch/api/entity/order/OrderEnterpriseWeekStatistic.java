/*
 * Maps one row of order_enterprise_week_statistic: order counts and amounts for one enterprise,
 * business subject and channel product type in one week, split into the recharge, arrival, invalid
 * and revoke states, plus the day and time the figures were computed. Lombok generates the
 * accessors, equals and hashCode, a builder, and no-argument and all-argument constructors. Fields
 * with @Column use the named column; year, month and week have no @Column, so they map by field
 * name under the persistence mapping's default naming. The weekCode comment allows two formats,
 * with or without the month, so readers should not assume a fixed length. statisticTime is written
 * to JSON as yyyy-MM-dd HH:mm:ss in GMT+08:00.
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
 * 企业订单周统计
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "order_enterprise_week_statistic")
public class OrderEnterpriseWeekStatistic implements Serializable {
    /**
     * Primary key, normally left null when a new row is built with the builder, because it is
     * filled by the generator named JDBC when the row is inserted.
     */
    @Id
    @GeneratedValue(generator = "JDBC")
    private Integer id;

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
     * 通道产品类型编号
     */
    @Column(name = "channel_product_type")
    private String channelProductType;

    /**
     * 年份
     */
    private Integer year;

    /**
     * 月份
     */
    private String month;

    /**
     * 结束日期
     */
    @Column(name = "end_day")
    private LocalDate endDay;

    /**
     * 第几周
     */
    private Short week;

    /**
     * 周编号【年份+月份+周】或者【年份+周】
     */
    @Column(name = "week_code")
    private String weekCode;

    /**
     * 开单
     */
    @Column(name = "recharge_cnt")
    private Integer rechargeCnt;

    /**
     * 开单金额
     */
    @Column(name = "recharge_amount")
    private BigDecimal rechargeAmount;

    /**
     * 到账
     */
    @Column(name = "arrival_cnt")
    private Integer arrivalCnt;

    /**
     * 到账金额
     */
    @Column(name = "arrival_amount")
    private BigDecimal arrivalAmount;

    /**
     * 无效
     */
    @Column(name = "invalid_cnt")
    private Integer invalidCnt;

    /**
     * 无效金额
     */
    @Column(name = "invalid_amount")
    private BigDecimal invalidAmount;

    /**
     * 撤销
     */
    @Column(name = "revoke_cnt")
    private Integer revokeCnt;

    /**
     * 撤销金额
     */
    @Column(name = "revoke_amount")
    private BigDecimal revokeAmount;

    /**
     * 统计日期
     */
    @Column(name = "statistic_day")
    private LocalDate statisticDay;

    /**
     * 统计时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    @Column(name = "statistic_time")
    private LocalDateTime statisticTime;
}
