/*
 * Holds one row of a daily order summary for a single enterprise, business subject and channel
 * product type, with counts and amounts for recharges, arrivals, failures and revocations plus
 * when the summary was computed. Lombok generates the accessors, builder and constructors. The
 * hand-written equals and hashCode take precedence over the ones @Data would make, so two rows
 * count as the same only by day and the three grouping codes.
 */
package com.fenletra.oilcard.batch.api.entity.order;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 订单数据按照 enterpriseCode & bizSubjectCode & channelProductType 分组下的日统计信息
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Table(name = "order_enterprise_day_statistic_middle")
public class OrderEnterpriseDayStatisticMiddle implements Serializable {
    /**
     * Filled by the generator named "JDBC" on insert, so it is null on rows not yet saved; it
     * plays no part in equality.
     */
    @Id
    @GeneratedValue(generator = "JDBC")
    private Integer id;
    //企业编号
    @Column(name = "enterprise_code")
    private String enterpriseCode;
    //企业简称
    @Column(name = "enterprise_simple_name")
    private String enterpriseSimpleName;
    //业务主体编号
    @Column(name = "biz_subject_code")
    private String bizSubjectCode;
    //业务主体简称
    @Column(name = "biz_subject_simple_name")
    private String bizSubjectSimpleName;
    //渠道产品种类
    @Column(name = "channel_product_type")
    private String channelProductType;
    //年份
    private Integer year;
    //月份
    private String month;
    //日
    @JsonFormat(pattern= "yyyy-MM-dd",timezone = "GMT+08:00")
    private LocalDate day;
    //星期几
    private Short week;
    //星期编码
    @Column(name = "week_code")
    private String weekCode;

    //代充数量
    @Column(name = "recharge_cnt")
    private Integer rechargeCnt;
    //代充金额
    @Column(name = "recharge_amount")
    private BigDecimal rechargeAmount;
    //到账数量
    @Column(name = "arrival_cnt")
    private Integer arrivalCnt;
    //到账金额
    @Column(name = "arrival_amount")
    private BigDecimal arrivalAmount;
    //失败数量
    @Column(name = "invalid_cnt")
    private Integer invalidCnt;
    //失败金额
    @Column(name = "invalid_amount")
    private BigDecimal invalidAmount;
    //撤销数量
    @Column(name = "revoke_cnt")
    private Integer revokeCnt;
    //撤销金额
    @Column(name = "revoke_amount")
    private BigDecimal revokeAmount;
    //统计日
    @JsonFormat(pattern= "yyyy-MM-dd",timezone = "GMT+08:00")
    @Column(name = "statistic_day")
    private LocalDate statisticDay;

    //统计时间
    @JsonFormat(pattern= "yyyy-MM-dd HH:mm:ss",timezone = "GMT+08:00")
    @Column(name = "statistic_time")
    private LocalDateTime statisticTime;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class test means an instance of a subclass never equals an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) return false;
        OrderEnterpriseDayStatisticMiddle that = (OrderEnterpriseDayStatisticMiddle) o;
        // Totals, names and id are ignored, so a row recomputed for the same day and group equals
        // the older one. This side's four key fields must be non-null, or the calls throw
        // NullPointerException.
        return day.equals(that.day) &&
                enterpriseCode.equals(that.enterpriseCode) &&
                bizSubjectCode.equals(that.bizSubjectCode) &&
                channelProductType.equals(that.channelProductType);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields equals compares, so equal rows land in one hash bucket; a
        // HashSet therefore keeps one row per day and group, whatever its amounts.
        return Objects.hash(day, enterpriseCode, bizSubjectCode, channelProductType);
    }
}
