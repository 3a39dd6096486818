/*
 * Maps one row of the enterprise_to_consumer_month_statistic_middle table onto a mutable bean. It
 * has the same fields, column names and JSON date patterns as the month statistic entity but is
 * bound to its own table. Its caller-supplied Long key, month range, subject and enterprise
 * code/name pairs, two amounts, and statistic day and time are stored and returned unchanged, with
 * no checks or derived values. This class holds no reference to a month statistic row and copies
 * nothing to or from one.
 */
package com.fenletra.oilcard.batch.api.entity.enterprisetoc;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Equality and hashing use object identity, so two beans describing the same month and enterprise
 * are still unequal.
 */
@Table(name = "enterprise_to_consumer_month_statistic_middle")
public class EnterpriseToConsumerMonthStatisticMiddle {
    /**
     * No generator is declared, so this Long id has to be set by the caller.
     */
    @Id
    private Long id;

    /**
     * endDate is held apart from monthEndDate, and no method here aligns the two.
     */
    @Column(name = "end_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate endDate;

    /**
     * month and year carry no Column annotation, so they rely on field-name mapping.
     */
    private Integer month;

    /**
     * monthCode is stored independently of month and year and is never derived from them here.
     */
    @Column(name = "month_code")
    private Integer monthCode;

    /**
     * monthStartDate and monthEndDate are not checked for order, so a start after the end is
     * accepted.
     */
    @Column(name = "month_start_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate monthStartDate;

    @Column(name = "month_end_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate monthEndDate;

    private Integer year;

    @Column(name = "biz_subject_code")
    private String bizSubjectCode;

    @Column(name = "biz_subject_simple_name")
    private String bizSubjectSimpleName;

    @Column(name = "enterprise_code")
    private String enterpriseCode;

    @Column(name = "enterprise_simple_name")
    private String enterpriseSimpleName;

    /**
     * businessAmount and settleAmount are independent BigDecimal values; nothing here relates one
     * to the other or rounds them.
     */
    @Column(name = "business_amount")
    private BigDecimal businessAmount;

    @Column(name = "settle_amount")
    private BigDecimal settleAmount;

    /**
     * statisticDay is set separately from statisticTime, so the day need not match the date part
     * of the time.
     */
    @Column(name = "statistic_day")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate statisticDay;

    @Column(name = "statistic_time")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private LocalDateTime statisticTime;

    /**
     * 获取
     *
     * @return id
     */
    public Long getId() {
        // Long keys can reach 9223372036854775807; the value remains null until setId is called.
        return id;
    }

    /**
     * 获取
     *
     * @return end_date
     */
    public LocalDate getEndDate() {
        return endDate;
    }

    /**
     * 获取
     *
     * @return month
     */
    public Integer getMonth() {
        return month;
    }

    /**
     * 获取
     *
     * @return month_code
     */
    public Integer getMonthCode() {
        return monthCode;
    }

    /**
     * 获取
     *
     * @return month_start_date
     */
    public LocalDate getMonthStartDate() {
        return monthStartDate;
    }

    /**
     * 获取
     *
     * @return month_end_date
     */
    public LocalDate getMonthEndDate() {
        return monthEndDate;
    }

    /**
     * 获取
     *
     * @return year
     */
    public Integer getYear() {
        return year;
    }

    /**
     * 获取
     *
     * @return biz_subject_code
     */
    public String getBizSubjectCode() {
        return bizSubjectCode;
    }

    /**
     * 获取
     *
     * @return biz_subject_simple_name
     */
    public String getBizSubjectSimpleName() {
        return bizSubjectSimpleName;
    }

    /**
     * 获取
     *
     * @return enterprise_code
     */
    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    /**
     * 获取
     *
     * @return enterprise_simple_name
     */
    public String getEnterpriseSimpleName() {
        return enterpriseSimpleName;
    }

    /**
     * 获取
     *
     * @return business_amount
     */
    public BigDecimal getBusinessAmount() {
        // Returns the stored reference; BigDecimal is immutable, so the amount cannot be changed
        // through the returned value.
        return businessAmount;
    }

    /**
     * 获取
     *
     * @return settle_amount
     */
    public BigDecimal getSettleAmount() {
        return settleAmount;
    }

    /**
     * 获取
     *
     * @return statistic_day
     */
    public LocalDate getStatisticDay() {
        return statisticDay;
    }

    /**
     * 获取
     *
     * @return statistic_time
     */
    public LocalDateTime getStatisticTime() {
        return statisticTime;
    }

    /**
     * 设置
     *
     * @param id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 设置
     *
     * @param endDate
     */
    public void setEndDate(LocalDate endDate) {
        this.endDate = endDate;
    }

    /**
     * 设置
     *
     * @param month
     */
    public void setMonth(Integer month) {
        this.month = month;
    }

    /**
     * 设置
     *
     * @param monthCode
     */
    public void setMonthCode(Integer monthCode) {
        this.monthCode = monthCode;
    }

    /**
     * 设置
     *
     * @param monthStartDate
     */
    public void setMonthStartDate(LocalDate monthStartDate) {
        this.monthStartDate = monthStartDate;
    }

    /**
     * 设置
     *
     * @param monthEndDate
     */
    public void setMonthEndDate(LocalDate monthEndDate) {
        this.monthEndDate = monthEndDate;
    }

    /**
     * 设置
     *
     * @param year
     */
    public void setYear(Integer year) {
        this.year = year;
    }

    /**
     * 设置
     *
     * @param bizSubjectCode
     */
    public void setBizSubjectCode(String bizSubjectCode) {
        this.bizSubjectCode = bizSubjectCode;
    }

    /**
     * 设置
     *
     * @param bizSubjectSimpleName
     */
    public void setBizSubjectSimpleName(String bizSubjectSimpleName) {
        this.bizSubjectSimpleName = bizSubjectSimpleName;
    }

    /**
     * 设置
     *
     * @param enterpriseCode
     */
    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    /**
     * 设置
     *
     * @param enterpriseSimpleName
     */
    public void setEnterpriseSimpleName(String enterpriseSimpleName) {
        this.enterpriseSimpleName = enterpriseSimpleName;
    }

    /**
     * 设置
     *
     * @param businessAmount
     */
    public void setBusinessAmount(BigDecimal businessAmount) {
        // Accepts any value, including null or a negative amount, without checks.
        this.businessAmount = businessAmount;
    }

    /**
     * 设置
     *
     * @param settleAmount
     */
    public void setSettleAmount(BigDecimal settleAmount) {
        this.settleAmount = settleAmount;
    }

    /**
     * 设置
     *
     * @param statisticDay
     */
    public void setStatisticDay(LocalDate statisticDay) {
        this.statisticDay = statisticDay;
    }

    /**
     * 设置
     *
     * @param statisticTime
     */
    public void setStatisticTime(LocalDateTime statisticTime) {
        this.statisticTime = statisticTime;
    }

    /**
     * @return String
     */
    @Override
    public String toString() {
        // Concatenates all fifteen getters in declaration order, printing null fields as null and
        // each BigDecimal through its own toString, so unscaled 7 with scale -1 appears as 7E+1.
        return "EnterpriseToConsumerMonthStatisticMiddle(id=" + this.getId() + ", endDate=" + this.getEndDate() + ", month=" + this.getMonth() + ", monthCode=" + this.getMonthCode() + ", monthStartDate=" + this.getMonthStartDate() + ", monthEndDate=" + this.getMonthEndDate() + ", year=" + this.getYear() + ", bizSubjectCode=" + this.getBizSubjectCode() + ", bizSubjectSimpleName=" + this.getBizSubjectSimpleName() + ", enterpriseCode=" + this.getEnterpriseCode() + ", enterpriseSimpleName=" + this.getEnterpriseSimpleName() + ", businessAmount=" + this.getBusinessAmount() + ", settleAmount=" + this.getSettleAmount() + ", statisticDay=" + this.getStatisticDay() + ", statisticTime=" + this.getStatisticTime() + ")";
    }
}
