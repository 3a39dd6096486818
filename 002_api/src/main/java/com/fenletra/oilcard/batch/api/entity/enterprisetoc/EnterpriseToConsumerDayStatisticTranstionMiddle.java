/*
 * Maps one row of the enterprise_to_consumer_day_statistic_transtion_middle table onto a mutable
 * bean. The bean holds a database-generated Integer key, several calendar fields, subject and
 * enterprise code/name pairs, two decimal amounts, and the day and time the statistic was taken.
 * Persistence annotations tie each field to its column, and Jackson JsonFormat annotations fix the
 * text form of the date and date-time fields when the bean is serialized. Nothing here validates
 * or derives a value: each setter stores its argument as given, null included, and each getter
 * returns the stored reference.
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

/**
 * The class does not override equals or hashCode, so two objects with identical fields still
 * compare unequal and hash by identity.
 */
@Table(name = "enterprise_to_consumer_day_statistic_transtion_middle")
public class EnterpriseToConsumerDayStatisticTranstionMiddle {
    /**
     * The key is assigned through the generator named "JDBC" on insert rather than chosen by the
     * caller.
     */
    @Id
    @GeneratedValue(generator = "JDBC")
    private Integer id;

    /**
     * regDate maps to reg_date and, like the other LocalDate fields, is written in JSON as a
     * four-digit year, two-digit month and two-digit day separated by hyphens.
     */
    @Column(name = "reg_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate regDate;

    /**
     * day has no Column annotation, so it is mapped by its own field name; it is a separate value
     * from regDate and statisticDay, and nothing here keeps the three in step.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate day;

    /**
     * week, month and year are boxed Integers, so an unset value stays null rather than defaulting
     * to zero; these three also rely on field-name mapping.
     */
    private Integer week;

    /**
     * weekCode is stored independently of week; no code here computes one from the other.
     */
    @Column(name = "week_code")
    private Integer weekCode;

    private Integer month;

    @Column(name = "month_code")
    private Integer monthCode;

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
     * Amounts use BigDecimal, so the decimal digits kept in the column survive without binary
     * floating-point rounding; the scale is whatever the caller or the database supplies.
     */
    @Column(name = "business_amount")
    private BigDecimal businessAmount;

    @Column(name = "settle_amount")
    private BigDecimal settleAmount;

    @Column(name = "statistic_day")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate statisticDay;

    /**
     * statisticTime is the only date-time field and is written in JSON with hours on a 24-hour
     * clock down to seconds; any fraction of a second is left out of the text.
     */
    @Column(name = "statistic_time")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private LocalDateTime statisticTime;

    /**
     * 获取
     *
     * @return id
     */
    public Integer getId() {
        // Integer keys top out at 2147483647, the largest int value.
        return id;
    }

    /**
     * 获取
     *
     * @return reg_date
     */
    public LocalDate getRegDate() {
        return regDate;
    }

    /**
     * 获取
     *
     * @return day
     */
    public LocalDate getDay() {
        return day;
    }

    /**
     * 获取
     *
     * @return week
     */
    public Integer getWeek() {
        return week;
    }

    /**
     * 获取
     *
     * @return week_code
     */
    public Integer getWeekCode() {
        return weekCode;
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
        // Returns the same BigDecimal instance that was stored; because BigDecimal is immutable, a
        // caller cannot change this bean's amount through it.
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
    public void setId(Integer id) {
        // Stores the key without checking its range or sign, and accepts null.
        this.id = id;
    }

    /**
     * 设置
     *
     * @param regDate
     */
    public void setRegDate(LocalDate regDate) {
        this.regDate = regDate;
    }

    /**
     * 设置
     *
     * @param day
     */
    public void setDay(LocalDate day) {
        this.day = day;
    }

    /**
     * 设置
     *
     * @param week
     */
    public void setWeek(Integer week) {
        this.week = week;
    }

    /**
     * 设置
     *
     * @param weekCode
     */
    public void setWeekCode(Integer weekCode) {
        this.weekCode = weekCode;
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
        // statisticDay and statisticTime are set separately, so nothing guarantees that the day
        // matches the date part of the time.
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
        // Builds the text by concatenating every getter in declaration order. A null field prints
        // as the word null, and a BigDecimal prints through its own toString, so a value with
        // unscaled 1 and scale -3 appears as 1E+3.
        return "EnterpriseToConsumerDayStatisticTranstionMiddle(id=" + this.getId() + ", regDate=" + this.getRegDate() + ", day=" + this.getDay() + ", week=" + this.getWeek() + ", weekCode=" + this.getWeekCode() + ", month=" + this.getMonth() + ", monthCode=" + this.getMonthCode() + ", year=" + this.getYear() + ", bizSubjectCode=" + this.getBizSubjectCode() + ", bizSubjectSimpleName=" + this.getBizSubjectSimpleName() + ", enterpriseCode=" + this.getEnterpriseCode() + ", enterpriseSimpleName=" + this.getEnterpriseSimpleName() + ", businessAmount=" + this.getBusinessAmount() + ", settleAmount=" + this.getSettleAmount() + ", statisticDay=" + this.getStatisticDay() + ", statisticTime=" + this.getStatisticTime() + ")";
    }
}
