/*
 * Maps a row of enterprise_to_consumer_accumulate_statistic_middle. It has the same columns as the
 * accumulate statistic table plus enterpriseNamePinyin, the uppercase pinyin of the enterprise
 * short name. Rows can be built with the generated builder or filled field by field.
 */
package com.fenletra.oilcard.batch.api.entity.enterprisetoc;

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

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
@Table(name = "enterprise_to_consumer_accumulate_statistic_middle")
public class EnterpriseToConsumerAccumulateStatisticMiddle {
    /**
     * Integer key, as in the accumulate table, filled from the generated key on insert.
     */
    @Id
    @GeneratedValue(generator = "JDBC")
    private Integer id;
    /**
     * 截止日期
     */
    @Column(name = "end_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate endDate;
    /**
     * 总店编号
     */
    @Column(name = "biz_subject_code")
    private String bizSubjectCode;
    /**
     * 总店简称
     */
    @Column(name = "biz_subject_simple_name")
    private String bizSubjectSimpleName;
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
     * 企业简体名拼音,大写
     */
    @Column(name = "enterprise_name_pinyin")
    private String enterpriseNamePinyin;
    /**
     * 交易金额
     */
    @Column(name = "business_amount")
    private BigDecimal businessAmount;
    /**
     * 结算金额
     */
    @Column(name = "settle_amount")
    private BigDecimal settleAmount;
    /**
     * 结算日期
     */
    @Column(name = "statistic_day")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate statisticDay;
    /**
     * 统计时间
     */
    @Column(name = "statistic_time")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private LocalDateTime statisticTime;
}
