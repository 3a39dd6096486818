/*
 * Records one check of weekly per-enterprise figures and maps to
 * enterprise_to_business_week_statistic_verify. It repeats the calendar, subject and enterprise
 * fields of the statistic entities, then stores two pairs of amounts side by side: middle business
 * and settle amounts, and end business and settle amounts. Beside them sit a pair of offsets, a
 * free-text result, and the day and time of the check. Nothing in this class derives the offsets
 * or the result from the amounts, so whatever fills a row must keep them consistent. Accessors are
 * plain field reads and writes.
 */
package com.fenletra.oilcard.batch.api.entity.enterprisetob;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "enterprise_to_business_week_statistic_verify")
public class EnterpriseToBusinessWeekStatisticVerify {
    @Id
    private Long id;
    @Column(name = "end_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate endDate;
    private Integer week;
    @Column(name = "week_code")
    private Integer weekCode;
    @Column(name = "week_start_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate weekStartDate;
    @Column(name = "week_end_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate weekEndDate;
    private Integer month;
    @Column(name = "month_code")
    private Integer monthCode;
    private Integer year;

    /**
     * These identity fields have the same names and types as in the statistic entities, so they
     * can be copied over with matching getter and setter pairs.
     */
    @Column(name = "biz_subject_code")
    private String bizSubjectCode;
    @Column(name = "biz_subject_simple_name")
    private String bizSubjectSimpleName;

    @Column(name = "enterprise_code")
    private String enterpriseCode;
    @Column(name = "enterprise_simple_name")
    private String enterpriseSimpleName;

    /**
     * The middle pair and the end pair are stored as separate columns rather than one amount, so a
     * row keeps both sides of the comparison alongside the offsets.
     */
    @Column(name = "middle_business_amount")
    private BigDecimal middleBusinessAmount;
    @Column(name = "middle_settle_amount")
    private BigDecimal middleSettleAmount;

    /**
     * Any of these amounts may be null, since the field type and setters allow it; arithmetic on
     * them needs a null check first.
     */
    @Column(name = "end_business_amount")
    private BigDecimal endBusinessAmount;
    @Column(name = "end_settle_amount")
    private BigDecimal endSettleAmount;

    /**
     * Offsets are stored as given. If a caller fills them as a difference, BigDecimal subtraction
     * keeps the larger scale: 10.50 minus 10.5 gives 0.00, which is not equal to 0 under equals
     * but is under compareTo.
     */
    @Column(name = "business_amount_offset")
    private BigDecimal businessAmountOffset;
    @Column(name = "settle_amount_offset")
    private BigDecimal settleAmountOffset;

    /**
     * The result is stored as free text with no fixed set of values in this class, so readers must
     * match whatever strings the writer uses.
     */
    private String result;

    /**
     * verifyDay is written as yyyy-MM-dd and verifyTime as yyyy-MM-dd HH:mm:ss. The two are set
     * independently, so nothing here forces the time to fall on that day.
     */
    @Column(name = "verify_day")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate verifyDay;

    @Column(name = "verify_time")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private LocalDateTime verifyTime;

    public Long getId() {
        return id;
    }

    public LocalDate getEndDate() {
        return endDate;
    }

    public Integer getWeek() {
        return week;
    }

    public Integer getWeekCode() {
        return weekCode;
    }

    public LocalDate getWeekStartDate() {
        return weekStartDate;
    }

    public LocalDate getWeekEndDate() {
        return weekEndDate;
    }

    public Integer getMonth() {
        return month;
    }

    public Integer getMonthCode() {
        return monthCode;
    }

    public Integer getYear() {
        return year;
    }

    public String getBizSubjectCode() {
        return bizSubjectCode;
    }

    public String getBizSubjectSimpleName() {
        return bizSubjectSimpleName;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public String getEnterpriseSimpleName() {
        return enterpriseSimpleName;
    }

    public BigDecimal getMiddleBusinessAmount() {
        return middleBusinessAmount;
    }

    public BigDecimal getMiddleSettleAmount() {
        return middleSettleAmount;
    }

    public BigDecimal getEndBusinessAmount() {
        return endBusinessAmount;
    }

    public BigDecimal getEndSettleAmount() {
        return endSettleAmount;
    }

    public BigDecimal getBusinessAmountOffset() {
        return businessAmountOffset;
    }

    public BigDecimal getSettleAmountOffset() {
        return settleAmountOffset;
    }

    public String getResult() {
        return result;
    }

    public LocalDate getVerifyDay() {
        return verifyDay;
    }

    public LocalDateTime getVerifyTime() {
        return verifyTime;
    }

    /**
     * Setters assign directly with no checks, so a row can hold offsets that do not match its
     * amounts, or a null result.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setEndDate(LocalDate endDate) {
        this.endDate = endDate;
    }

    public void setWeek(Integer week) {
        this.week = week;
    }

    public void setWeekCode(Integer weekCode) {
        this.weekCode = weekCode;
    }

    public void setWeekStartDate(LocalDate weekStartDate) {
        this.weekStartDate = weekStartDate;
    }

    public void setWeekEndDate(LocalDate weekEndDate) {
        this.weekEndDate = weekEndDate;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setMonthCode(Integer monthCode) {
        this.monthCode = monthCode;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public void setBizSubjectCode(String bizSubjectCode) {
        this.bizSubjectCode = bizSubjectCode;
    }

    public void setBizSubjectSimpleName(String bizSubjectSimpleName) {
        this.bizSubjectSimpleName = bizSubjectSimpleName;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public void setEnterpriseSimpleName(String enterpriseSimpleName) {
        this.enterpriseSimpleName = enterpriseSimpleName;
    }

    public void setMiddleBusinessAmount(BigDecimal middleBusinessAmount) {
        this.middleBusinessAmount = middleBusinessAmount;
    }

    public void setMiddleSettleAmount(BigDecimal middleSettleAmount) {
        this.middleSettleAmount = middleSettleAmount;
    }

    public void setEndBusinessAmount(BigDecimal endBusinessAmount) {
        this.endBusinessAmount = endBusinessAmount;
    }

    public void setEndSettleAmount(BigDecimal endSettleAmount) {
        this.endSettleAmount = endSettleAmount;
    }

    public void setBusinessAmountOffset(BigDecimal businessAmountOffset) {
        this.businessAmountOffset = businessAmountOffset;
    }

    public void setSettleAmountOffset(BigDecimal settleAmountOffset) {
        this.settleAmountOffset = settleAmountOffset;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setVerifyDay(LocalDate verifyDay) {
        this.verifyDay = verifyDay;
    }

    public void setVerifyTime(LocalDateTime verifyTime) {
        this.verifyTime = verifyTime;
    }

    /**
     * Fields are appended in declaration order through their getters, with unset ones printed as
     * null, for example "EnterpriseToBusinessWeekStatisticVerify(id=7, endDate=null, ...)".
     * Amounts use BigDecimal.toString, so very small or large scales can appear in exponent form.
     */
    @Override
    public String toString() {
        return "EnterpriseToBusinessWeekStatisticVerify(id=" + this.getId() + ", endDate=" + this.getEndDate() + ", week=" + this.getWeek() + ", weekCode=" + this.getWeekCode() + ", weekStartDate=" + this.getWeekStartDate() + ", weekEndDate=" + this.getWeekEndDate() + ", month=" + this.getMonth() + ", monthCode=" + this.getMonthCode() + ", year=" + this.getYear() + ", bizSubjectCode=" + this.getBizSubjectCode() + ", bizSubjectSimpleName=" + this.getBizSubjectSimpleName() + ", enterpriseCode=" + this.getEnterpriseCode() + ", enterpriseSimpleName=" + this.getEnterpriseSimpleName() + ", middleBusinessAmount=" + this.getMiddleBusinessAmount() + ", middleSettleAmount=" + this.getMiddleSettleAmount() + ", endBusinessAmount=" + this.getEndBusinessAmount() + ", endSettleAmount=" + this.getEndSettleAmount() + ", businessAmountOffset=" + this.getBusinessAmountOffset() + ", settleAmountOffset=" + this.getSettleAmountOffset() + ", result=" + this.getResult() + ", verifyDay=" + this.getVerifyDay() + ", verifyTime=" + this.getVerifyTime() + ")";
    }
}
