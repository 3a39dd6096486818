/*
 * Holds one day's invoice statistics for an enterprise, business subject and invoice nature: three
 * counts with matching BigDecimal amounts plus display names. Identity rests on a five-field key,
 * so an instance from the key-only constructor equals a full row with the same key and shares its
 * hash code. Such an instance can find or replace that row in a hash-based collection. The class
 * is a plain mutable bean, and a setter that changes a key field alters the hash code of an
 * instance already stored in a HashSet or HashMap.
 */
package com.fenletra.oilcard.batch.dto;

import com.fenletra.oilcard.batch.api.enums.InvoiceNatureEnum;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Objects;

/**
 * 企业发票统计
 */
public class InvoiceEnterpriseDayStatisticDTO implements Serializable {

    /**
     * Equality uses only regDate, day, enterpriseCode, bizSubjectCode and invoiceNature. Counts,
     * amounts and names are ignored, so two rows with the same key but different totals are equal
     * and collapse in a set or map.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() rather than using instanceof means an instance of a subclass is
        // never equal to this class, even with the same key.
        if (o == null || getClass() != o.getClass()) return false;
        InvoiceEnterpriseDayStatisticDTO that = (InvoiceEnterpriseDayStatisticDTO) o;
        // regDate is the only key field compared null-safely. day, enterpriseCode and
        // bizSubjectCode are dereferenced on this object, so they must be set before equals is
        // called. invoiceNature is an enum and compares by identity.
        return Objects.equals(regDate, that.regDate) &&
                day.equals(that.day) &&
                enterpriseCode.equals(that.enterpriseCode) &&
                bizSubjectCode.equals(that.bizSubjectCode) &&
                invoiceNature == that.invoiceNature;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, keeping equal objects on equal hash codes;
        // Objects.hash accepts null, so a missing regDate hashes without error.
        return Objects.hash(regDate, day, enterpriseCode, bizSubjectCode, invoiceNature);
    }

    /**
     * day and regDate are separate key fields, so two rows that share one of these dates but
     * differ in the other are not equal.
     */
    private LocalDate day;

    private LocalDate regDate;

    private Long totalCnt;

    private BigDecimal totalAmount;

    private Long invalidCnt;

    private BigDecimal invalidAmount;

    private Long arrivalCnt;

    private BigDecimal arrivalAmount;

    private String enterpriseCode;

    private String enterpriseName;

    private String bizSubjectCode;

    private String bizSubjectName;

    private InvoiceNatureEnum invoiceNature;

    public InvoiceEnterpriseDayStatisticDTO() {
    }

    /**
     * Parameters arrive as regDate then day, the reverse of field order; counts, amounts and names
     * stay null.
     */
    public InvoiceEnterpriseDayStatisticDTO(LocalDate regDate, LocalDate day, String enterpriseCode, String bizSubjectCode, InvoiceNatureEnum invoiceNature) {
        this.regDate = regDate;
        this.day = day;
        this.enterpriseCode = enterpriseCode;
        this.bizSubjectCode = bizSubjectCode;
        this.invoiceNature = invoiceNature;
    }

    /**
     * The order is regDate, day, the three counts, the code and name pairs, invoiceNature, then
     * the three amounts. Several neighbouring parameters share a type (Long, String, BigDecimal),
     * so a swapped argument still compiles.
     */
    public InvoiceEnterpriseDayStatisticDTO(LocalDate regDate, LocalDate day, Long totalCnt, Long invalidCnt, Long arrivalCnt, String enterpriseCode, String enterpriseName, String bizSubjectCode, String bizSubjectName, InvoiceNatureEnum invoiceNature, BigDecimal totalAmount, BigDecimal invalidAmount, BigDecimal arrivalAmount) {
        this.regDate = regDate;
        this.day = day;
        this.totalCnt = totalCnt;
        this.invalidCnt = invalidCnt;
        this.arrivalCnt = arrivalCnt;
        this.enterpriseCode = enterpriseCode;
        this.enterpriseName = enterpriseName;
        this.bizSubjectCode = bizSubjectCode;
        this.bizSubjectName = bizSubjectName;
        this.invoiceNature = invoiceNature;
        this.totalAmount = totalAmount;
        this.invalidAmount = invalidAmount;
        this.arrivalAmount = arrivalAmount;
    }

    public LocalDate getDay() {
        return day;
    }

    public LocalDate getRegDate() {
        return regDate;
    }

    public Long getTotalCnt() {
        return totalCnt;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public Long getInvalidCnt() {
        return invalidCnt;
    }

    public BigDecimal getInvalidAmount() {
        return invalidAmount;
    }

    public Long getArrivalCnt() {
        return arrivalCnt;
    }

    public BigDecimal getArrivalAmount() {
        return arrivalAmount;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getBizSubjectCode() {
        return bizSubjectCode;
    }

    public String getBizSubjectName() {
        return bizSubjectName;
    }

    public InvoiceNatureEnum getInvoiceNature() {
        return invoiceNature;
    }

    public void setDay(LocalDate day) {
        this.day = day;
    }

    public void setRegDate(LocalDate regDate) {
        this.regDate = regDate;
    }

    public void setTotalCnt(Long totalCnt) {
        this.totalCnt = totalCnt;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setInvalidCnt(Long invalidCnt) {
        this.invalidCnt = invalidCnt;
    }

    public void setInvalidAmount(BigDecimal invalidAmount) {
        this.invalidAmount = invalidAmount;
    }

    public void setArrivalCnt(Long arrivalCnt) {
        this.arrivalCnt = arrivalCnt;
    }

    public void setArrivalAmount(BigDecimal arrivalAmount) {
        this.arrivalAmount = arrivalAmount;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setBizSubjectCode(String bizSubjectCode) {
        this.bizSubjectCode = bizSubjectCode;
    }

    public void setBizSubjectName(String bizSubjectName) {
        this.bizSubjectName = bizSubjectName;
    }

    public void setInvoiceNature(InvoiceNatureEnum invoiceNature) {
        this.invoiceNature = invoiceNature;
    }

    @Override
    public String toString() {
        // Reads through the getters in field declaration order; null fields print as the text
        // null.
        return "InvoiceEnterpriseDayStatisticDTO(day=" + this.getDay() + ", regDate=" + this.getRegDate() + ", totalCnt=" + this.getTotalCnt() + ", totalAmount=" + this.getTotalAmount() + ", invalidCnt=" + this.getInvalidCnt() + ", invalidAmount=" + this.getInvalidAmount() + ", arrivalCnt=" + this.getArrivalCnt() + ", arrivalAmount=" + this.getArrivalAmount() + ", enterpriseCode=" + this.getEnterpriseCode() + ", enterpriseName=" + this.getEnterpriseName() + ", bizSubjectCode=" + this.getBizSubjectCode() + ", bizSubjectName=" + this.getBizSubjectName() + ", invoiceNature=" + this.getInvoiceNature() + ")";
    }
}
