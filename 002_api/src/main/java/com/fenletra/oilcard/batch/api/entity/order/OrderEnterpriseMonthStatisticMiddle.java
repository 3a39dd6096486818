/*
 * A JPA-annotated entity holding one row of the `order_enterprise_month_statistic_middle` table.
 * Each row records, for one enterprise, business subject, channel product type, year and month,
 * the count and amount of recharge, arrival, invalid and revoke orders, plus the day and time the
 * statistic was taken. Lombok generates the accessors, the builder and both constructors.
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

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Table(name = "order_enterprise_month_statistic_middle")
public class OrderEnterpriseMonthStatisticMiddle implements Serializable {
    /**
     * The key uses the generator named `JDBC`, so leave `id` null when building a new row and let
     * the insert supply it.
     */
    @Id
    @GeneratedValue(generator = "JDBC")
    private Integer id;

    /**
     * 集团客户编码
     */
    @Column(name = "enterprise_code")
    private String enterpriseCode;

    /**
     * 集团客户简称
     */
    @Column(name = "enterprise_simple_name")
    private String enterpriseSimpleName;

    /**
     * 业务主体编码
     */
    @Column(name = "biz_subject_code")
    private String bizSubjectCode;

    /**
     * 业务主体简称
     */
    @Column(name = "biz_subject_simple_name")
    private String bizSubjectSimpleName;

    @Column(name = "channel_product_type")
    private String channelProductType;

    private Integer year;

    /**
     * `month` is a String while `year` is an Integer, so compare and sort months as text, not as
     * numbers.
     */
    private String month;

    /**
     * JSON output writes `endDay` as date-only text in the `yyyy-MM-dd` pattern, like
     * `statisticDay` below.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    @Column(name = "end_day")
    private LocalDate endDay;

    /**
     * 充值（入账）笔数
     */
    @Column(name = "recharge_cnt")
    private Integer rechargeCnt;

    /**
     * 充值（入账）金额
     */
    @Column(name = "recharge_amount")
    private BigDecimal rechargeAmount;

    /**
     * 到账笔数
     */
    @Column(name = "arrival_cnt")
    private Integer arrivalCnt;

    /**
     * 到账金额
     */
    @Column(name = "arrival_amount")
    private BigDecimal arrivalAmount;

    /**
     * 挂起（失败）笔数
     */
    @Column(name = "invalid_cnt")
    private Integer invalidCnt;

    /**
     * 挂起（失败）金额
     */
    @Column(name = "invalid_amount")
    private BigDecimal invalidAmount;

    /**
     * 撤销笔数
     */
    @Column(name = "revoke_cnt")
    private Integer revokeCnt;

    /**
     * 撤销金额
     */
    @Column(name = "revoke_amount")
    private BigDecimal revokeAmount;

    /**
     * 统计日
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    @Column(name = "statistic_day")
    private LocalDate statisticDay;

    /**
     * 统计时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    @Column(name = "statistic_time")
    private LocalDateTime statisticTime;
}
