/*
 * Carries the same weekly per-enterprise figures as EnterpriseToBusinessWeekStatistic but maps to
 * the table enterprise_to_business_week_statistic_middle. Field names, types, column names and
 * date patterns match that class one for one, so a row can be copied across by pairing each getter
 * with the matching setter. Like the other entity it holds only data, with plain accessors and a
 * toString built from the getters.
 */
package com.fenletra.oilcard.batch.api.entity.enterprisetob;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "enterprise_to_business_week_statistic_middle")
public class EnterpriseToBusinessWeekStatisticMiddle {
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
     * Code and short name are separate columns; a row copied from the other table keeps whatever
     * name it had, even if the code's name has since changed elsewhere.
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
     * When these amounts are compared with another table's, BigDecimal.equals treats 1.0 and 1.00
     * as different because the scales differ, while compareTo treats them as equal.
     */
    @Column(name = "business_amount")
    private BigDecimal businessAmount;
    @Column(name = "settle_amount")
    private BigDecimal settleAmount;

    /**
     * The day column keeps only the date part in yyyy-MM-dd form; statisticTime below keeps the
     * full timestamp as yyyy-MM-dd HH:mm:ss.
     */
    @Column(name = "statistic_day")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate statisticDay;

    @Column(name = "statistic_time")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private LocalDateTime statisticTime;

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

    public BigDecimal getBusinessAmount() {
        return businessAmount;
    }

    public BigDecimal getSettleAmount() {
        return settleAmount;
    }

    public LocalDate getStatisticDay() {
        return statisticDay;
    }

    public LocalDateTime getStatisticTime() {
        return statisticTime;
    }

    /**
     * Setters perform no validation or copying beyond assignment. A row may therefore hold a null
     * enterprise code or a week end date earlier than its start date.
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

    public void setBusinessAmount(BigDecimal businessAmount) {
        this.businessAmount = businessAmount;
    }

    public void setSettleAmount(BigDecimal settleAmount) {
        this.settleAmount = settleAmount;
    }

    public void setStatisticDay(LocalDate statisticDay) {
        this.statisticDay = statisticDay;
    }

    public void setStatisticTime(LocalDateTime statisticTime) {
        this.statisticTime = statisticTime;
    }

    /**
     * Output has the same layout as EnterpriseToBusinessWeekStatistic apart from the class name
     * prefix, which is what tells the two kinds of row apart in a log line.
     */
    @Override
    public String toString() {
        return "EnterpriseToBusinessWeekStatisticMiddle(id=" + this.getId() + ", endDate=" + this.getEndDate() + ", week=" + this.getWeek() + ", weekCode=" + this.getWeekCode() + ", weekStartDate=" + this.getWeekStartDate() + ", weekEndDate=" + this.getWeekEndDate() + ", month=" + this.getMonth() + ", monthCode=" + this.getMonthCode() + ", year=" + this.getYear() + ", bizSubjectCode=" + this.getBizSubjectCode() + ", bizSubjectSimpleName=" + this.getBizSubjectSimpleName() + ", enterpriseCode=" + this.getEnterpriseCode() + ", enterpriseSimpleName=" + this.getEnterpriseSimpleName() + ", businessAmount=" + this.getBusinessAmount() + ", settleAmount=" + this.getSettleAmount() + ", statisticDay=" + this.getStatisticDay() + ", statisticTime=" + this.getStatisticTime() + ")";
    }
}
