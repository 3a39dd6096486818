package com.fenletra.oilcard.batch.api.entity.order;

import com.fasterxml.jackson.annotation.JsonFormat;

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
 * 企业端统计数据日汇总校验数据表
 *
 */
@Data
@Table(name = "order_enterprise_day_statistic_verify")
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class OrderEnterpriseDayStatisticVerify {

    /**
     * Leave id null when building a new row, because the "JDBC" generator lets the database assign
     * the key after insert. Setting id by hand through the builder or the all-arguments
     * constructor bypasses that.
     */
    @Id
    @GeneratedValue(generator = "JDBC")
    private Integer id;

    /**
     * 企业代码
     */
    @Column(name = "enterprise_code")
    private String enterpriseCode;

    /**
     * 企业简称
     */
    @Column(name = "enterprise_simple_name")
    private String enterpriseSimpleName;

    /**
     * 主体类型代码
     */
    @Column(name = "biz_subject_code")
    private String bizSubjectCode;

    /**
     * 主体类型简称
     */
    @Column(name = "biz_subject_simple_name")
    private String bizSubjectSimpleName;

    /**
     * 渠道货品类型
     */
    @Column(name = "channel_product_type")
    private String channelProductType;

    /**
     * 年
     */
    private Integer year;

    /**
     * 月
     */
    private String month;

    /**
     * 日
     */
    private LocalDate day;

    /**
     * 周次
     */
    private Short week;

    /**
     * 周次代码
     */
    @Column(name = "week_code")
    private String weekCode;

    /**
     * 当日充值单量
     */
    @Column(name = "day_recharge_cnt")
    private Integer dayRechargeCnt;

    /**
     * 当日充值金额
     */
    @Column(name = "day_recharge_amount")
    private BigDecimal dayRechargeAmount;

    /**
     * 当日到账单量
     */
    @Column(name = "day_arrival_cnt")
    private Integer dayArrivalCnt;

    /**
     * 当日到账金额
     */
    @Column(name = "day_arrival_amount")
    private BigDecimal dayArrivalAmount;

    /**
     * 当日失败单量
     */
    @Column(name = "day_invalid_cnt")
    private Integer dayInvalidCnt;

    /**
     * 当日失败金额
     */
    @Column(name = "day_invalid_amount")
    private BigDecimal dayInvalidAmount;

    /**
     * 当日撤销单量
     */
    @Column(name = "day_revoke_cnt")
    private Integer dayRevokeCnt;

    /**
     * 当日撤销金额
     */
    @Column(name = "day_revoke_amount")
    private BigDecimal dayRevokeAmount;

    /**
     * 累计已到账充值单量
     */
    @Column(name = "middle_recharge_cnt")
    private Integer middleRechargeCnt;

    /**
     * 累计已到账充值金额
     */
    @Column(name = "middle_recharge_amount")
    private BigDecimal middleRechargeAmount;

    /**
     * 累计已到账单量
     */
    @Column(name = "middle_arrival_cnt")
    private Integer middleArrivalCnt;

    /**
     * 累计已到账金额
     */
    @Column(name = "middle_arrival_amount")
    private BigDecimal middleArrivalAmount;

    /**
     * 累计失败单量
     */
    @Column(name = "middle_invalid_cnt")
    private Integer middleInvalidCnt;

    /**
     * 累计失败金额
     */
    @Column(name = "middle_invalid_amount")
    private BigDecimal middleInvalidAmount;

    /**
     * 累计撤销单量
     */
    @Column(name = "middle_revoke_cnt")
    private Integer middleRevokeCnt;

    /**
     * 累计撤销金额
     */
    @Column(name = "middle_revoke_amount")
    private BigDecimal middleRevokeAmount;

    /**
     * 累计充值单量
     */
    @Column(name = "offset_recharge_cnt")
    private Integer offsetRechargeCnt;

    /**
     * 累计充值金额
     */
    @Column(name = "offset_recharge_amount")
    private BigDecimal offsetRechargeAmount;

    /**
     * 累计到账单量
     */
    @Column(name = "offset_arrival_cnt")
    private Integer offsetArrivalCnt;

    /**
     * 累计到账金额
     */
    @Column(name = "offset_arrival_amount")
    private BigDecimal offsetArrivalAmount;

    /**
     * 累计失败单量
     */
    @Column(name = "offset_invalid_cnt")
    private Integer offsetInvalidCnt;

    /**
     * 累计失败金额
     */
    @Column(name = "offset_invalid_amount")
    private BigDecimal offsetInvalidAmount;

    /**
     * 累计撤销单量
     */
    @Column(name = "offset_revoke_cnt")
    private Integer offsetRevokeCnt;

    /**
     * 累计撤销金额
     */
    @Column(name = "offset_revoke_amount")
    private BigDecimal offsetRevokeAmount;

    /**
     * 统计日期
     */
    @Column(name = "statistic_day")
    private LocalDate statisticDay;

    /**
     * 异常状态
     */
    private Integer status;

    /**
     * 统计时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    @Column(name = "statistic_time")
    private LocalDateTime statisticTime;

}
