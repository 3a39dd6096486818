/*
 * Holds one row of the order_enterprise_transion_statistic table: recharge, arrival, invalid and
 * revoke counts with their amounts for one enterprise, business subject and channel product type
 * over a calendar period. Lombok generates accessors, equals/hashCode, a builder and both
 * constructors, and the builder leaves any field it is not given null.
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

@Table(name = "order_enterprise_transion_statistic")
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class OrderEnterpriseTransionStatistic implements Serializable {
    /**
     * The generator named JDBC takes the key the database assigns when the row is inserted.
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

    private LocalDate day;

    private Short week;

    @Column(name = "week_code")
    private String weekCode;

    /**
     * Each count is paired with the amount field after it, and BigDecimal keeps the amounts exact.
     */
    @Column(name = "recharge_cnt")
    private Integer rechargeCnt;

    @Column(name = "recharge_amount")
    private BigDecimal rechargeAmount;

    @Column(name = "arrival_cnt")
    private Integer arrivalCnt;

    @Column(name = "arrival_amount")
    private BigDecimal arrivalAmount;

    @Column(name = "invalid_cnt")
    private Integer invalidCnt;

    @Column(name = "invalid_amount")
    private BigDecimal invalidAmount;

    @Column(name = "revoke_cnt")
    private Integer revokeCnt;

    @Column(name = "revoke_amount")
    private BigDecimal revokeAmount;

    @Column(name = "statistic_day")
    private LocalDate statisticDay;

    /**
     * Jackson writes and reads this value in the given pattern at UTC+8, while statisticDay has no
     * such format annotation.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    @Column(name = "statistic_time")
    private LocalDateTime statisticTime;
}
