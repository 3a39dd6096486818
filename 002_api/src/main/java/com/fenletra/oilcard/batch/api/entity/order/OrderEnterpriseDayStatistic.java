/*
 * Maps a row of the order_enterprise_day_statistic table: for an enterprise, its business subject
 * and a channel product type on one day, it holds counts and amounts of recharges, arrivals,
 * invalidations and revokes. Fields without a Column annotation (year, month, day, week) use their
 * field names as column names. The id is filled through the key generator named JDBC.
 * statisticTime is written and read by Jackson as yyyy-MM-dd HH:mm:ss in GMT+08:00.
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
 * Lombok adds accessors, equals, hashCode, toString, a builder and both constructors. The builder
 * needs the all-args constructor, since the explicit no-args one stops Lombok from making it. The
 * no-args constructor lets frameworks create empty instances. Builder fields left unset stay null,
 * so counts and amounts are null rather than zero.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Table(name = "order_enterprise_day_statistic")
public class OrderEnterpriseDayStatistic implements Serializable{

    /** 主键ID */
    @Id
    @GeneratedValue(generator = "JDBC")
    private Integer id;

    /** 企业编码 */
    @Column(name = "enterprise_code")
    private String enterpriseCode;

    /** 企业简称 */
    @Column(name = "enterprise_simple_name")
    private String enterpriseSimpleName;

    /** 企业业务主体编码 */
    @Column(name = "biz_subject_code")
    private String bizSubjectCode;

    /** 企业业务主体简称 */
    @Column(name = "biz_subject_simple_name")
    private String bizSubjectSimpleName;

    /** 渠道产品类型 */
    @Column(name = "channel_product_type")
    private String channelProductType;

    /** 统计年 */
    private Integer year;

    /** 统计月 */
    private String month;

    /** 统计日 */
    private LocalDate day;

    /** 统计星期 */
    private Short week;

    /** 统计星期代号 */
    @Column(name = "week_code")
    private String weekCode;

    /** 充值笔数 */
    @Column(name = "recharge_cnt")
    private Integer rechargeCnt;

    /** 充值金额 */
    @Column(name = "recharge_amount")
    private BigDecimal rechargeAmount;

    /** 到账笔数 */
    @Column(name = "arrival_cnt")
    private Integer arrivalCnt;

    /** 到账金额 */
    @Column(name = "arrival_amount")
    private BigDecimal arrivalAmount;

    /** 失效笔数 */
    @Column(name = "invalid_cnt")
    private Integer invalidCnt;

    /** 失效金额 */
    @Column(name = "invalid_amount")
    private BigDecimal invalidAmount;

    /** 冲红笔数 */
    @Column(name = "revoke_cnt")
    private Integer revokeCnt;

    /** 冲红金额 */
    @Column(name = "revoke_amount")
    private BigDecimal revokeAmount;

    /** 统计日期 */
    @Column(name = "statistic_day")
    private LocalDate statisticDay;

    /** 统计时间 */
    @Column(name = "statistic_time")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private LocalDateTime statisticTime;
}
