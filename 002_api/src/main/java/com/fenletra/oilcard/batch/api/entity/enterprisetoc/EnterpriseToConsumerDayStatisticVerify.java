/*
 * Maps one row of the enterprise_to_consumer_day_statistic_verify table onto a mutable bean whose
 * key must be supplied by the caller. It has the same calendar fields and subject and enterprise
 * code/name pairs as the day middle entity. It adds two middle amounts, two end amounts, two
 * offset amounts, a free-text result, and the verify day and time. Persistence annotations bind
 * fields to columns, and Jackson JsonFormat annotations fix the JSON text of the dates. The class
 * only stores values: no method compares the amounts, fills the offsets or sets the result, so
 * whatever fills this bean must do that before it is written.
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
 * equals is not overridden, so collections of these beans treat each instance as distinct even
 * when every field matches.
 */
@Table(name = "enterprise_to_consumer_day_statistic_verify")
public class EnterpriseToConsumerDayStatisticVerify {
    /**
     * This id declares no generator, so it has to be set by whoever creates the row.
     */
    @Id
    private Long id;

    /**
     * day, week, month, year and result carry no Column annotation and are mapped by field name.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate day;

    private Integer week;

    /**
     * weekCode and monthCode are held apart from week and month, and none of the four is derived
     * here from day.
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
     * The middle pair and the end pair each hold a business amount and a settle amount: four
     * independent BigDecimal values that nothing in this class relates to one another.
     */
    @Column(name = "middle_business_amount")
    private BigDecimal middleBusinessAmount;

    @Column(name = "middle_settle_amount")
    private BigDecimal middleSettleAmount;

    @Column(name = "end_business_amount")
    private BigDecimal endBusinessAmount;

    @Column(name = "end_settle_amount")
    private BigDecimal endSettleAmount;

    /**
     * The offsets change only through their setters; no method here computes them from the middle
     * and end amounts, so changing one of those amounts leaves the offsets as they were.
     */
    @Column(name = "business_amount_offset")
    private BigDecimal businessAmountOffset;

    @Column(name = "settle_amount_offset")
    private BigDecimal settleAmountOffset;

    /**
     * result is an unconstrained String: any text, an empty string or null is accepted.
     */
    private String result;

    @Column(name = "verify_day")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate verifyDay;

    /**
     * verifyTime is written in JSON down to seconds on a 24-hour clock, and verifyDay is not
     * checked against its date part.
     */
    @Column(name = "verify_time")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private LocalDateTime verifyTime;

    /**
     * 获取
     *
     * @return id
     */
    public Long getId() {
        // Long keys reach 9223372036854775807; the value stays null until setId runs.
        return id;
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
     * @return middle_business_amount
     */
    public BigDecimal getMiddleBusinessAmount() {
        // Returns the stored reference; BigDecimal and LocalDate values are immutable, so callers
        // cannot alter the bean through what the getters return.
        return middleBusinessAmount;
    }

    /**
     * 获取
     *
     * @return middle_settle_amount
     */
    public BigDecimal getMiddleSettleAmount() {
        return middleSettleAmount;
    }

    /**
     * 获取
     *
     * @return end_business_amount
     */
    public BigDecimal getEndBusinessAmount() {
        return endBusinessAmount;
    }

    /**
     * 获取
     *
     * @return end_settle_amount
     */
    public BigDecimal getEndSettleAmount() {
        return endSettleAmount;
    }

    /**
     * 获取
     *
     * @return business_amount_offset
     */
    public BigDecimal getBusinessAmountOffset() {
        return businessAmountOffset;
    }

    /**
     * 获取
     *
     * @return settle_amount_offset
     */
    public BigDecimal getSettleAmountOffset() {
        return settleAmountOffset;
    }

    /**
     * 获取
     *
     * @return result
     */
    public String getResult() {
        // Returns exactly what setResult stored, with no trimming or case change.
        return result;
    }

    /**
     * 获取
     *
     * @return verify_day
     */
    public LocalDate getVerifyDay() {
        return verifyDay;
    }

    /**
     * 获取
     *
     * @return verify_time
     */
    public LocalDateTime getVerifyTime() {
        return verifyTime;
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
     * @param middleBusinessAmount
     */
    public void setMiddleBusinessAmount(BigDecimal middleBusinessAmount) {
        // Replacing the middle business amount does not touch businessAmountOffset, so the caller
        // has to update both if they are to stay consistent.
        this.middleBusinessAmount = middleBusinessAmount;
    }

    /**
     * 设置
     *
     * @param middleSettleAmount
     */
    public void setMiddleSettleAmount(BigDecimal middleSettleAmount) {
        this.middleSettleAmount = middleSettleAmount;
    }

    /**
     * 设置
     *
     * @param endBusinessAmount
     */
    public void setEndBusinessAmount(BigDecimal endBusinessAmount) {
        this.endBusinessAmount = endBusinessAmount;
    }

    /**
     * 设置
     *
     * @param endSettleAmount
     */
    public void setEndSettleAmount(BigDecimal endSettleAmount) {
        this.endSettleAmount = endSettleAmount;
    }

    /**
     * 设置
     *
     * @param businessAmountOffset
     */
    public void setBusinessAmountOffset(BigDecimal businessAmountOffset) {
        // Takes the offset as given, whether negative, zero or null; no sign convention is
        // enforced here.
        this.businessAmountOffset = businessAmountOffset;
    }

    /**
     * 设置
     *
     * @param settleAmountOffset
     */
    public void setSettleAmountOffset(BigDecimal settleAmountOffset) {
        this.settleAmountOffset = settleAmountOffset;
    }

    /**
     * 设置
     *
     * @param result
     */
    public void setResult(String result) {
        this.result = result;
    }

    /**
     * 设置
     *
     * @param verifyDay
     */
    public void setVerifyDay(LocalDate verifyDay) {
        this.verifyDay = verifyDay;
    }

    /**
     * 设置
     *
     * @param verifyTime
     */
    public void setVerifyTime(LocalDateTime verifyTime) {
        this.verifyTime = verifyTime;
    }

    /**
     * @return String
     */
    @Override
    public String toString() {
        // Concatenates every getter in declaration order, twenty fields in all. null prints as
        // null and each BigDecimal uses its own toString, so a value with unscaled 5 and scale -2
        // appears as 5E+2.
        return "EnterpriseToConsumerDayStatisticVerify(id=" + this.getId() + ", day=" + this.getDay() + ", week=" + this.getWeek() + ", weekCode=" + this.getWeekCode() + ", month=" + this.getMonth() + ", monthCode=" + this.getMonthCode() + ", year=" + this.getYear() + ", bizSubjectCode=" + this.getBizSubjectCode() + ", bizSubjectSimpleName=" + this.getBizSubjectSimpleName() + ", enterpriseCode=" + this.getEnterpriseCode() + ", enterpriseSimpleName=" + this.getEnterpriseSimpleName() + ", middleBusinessAmount=" + this.getMiddleBusinessAmount() + ", middleSettleAmount=" + this.getMiddleSettleAmount() + ", endBusinessAmount=" + this.getEndBusinessAmount() + ", endSettleAmount=" + this.getEndSettleAmount() + ", businessAmountOffset=" + this.getBusinessAmountOffset() + ", settleAmountOffset=" + this.getSettleAmountOffset() + ", result=" + this.getResult() + ", verifyDay=" + this.getVerifyDay() + ", verifyTime=" + this.getVerifyTime() + ")";
    }
}
