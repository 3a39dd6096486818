/*
 * Holds one month's invoice statistics per enterprise, business subject and invoice nature, with a
 * month code and three dates beside the counts, amounts and names. Equality and hashing use only
 * year, month, enterpriseCode, bizSubjectCode and invoiceNature. monthCode, the dates, counts,
 * amounts and names therefore never affect whether two rows are equal. An object from the key-only
 * constructor matches any full row with the same key in a HashMap or HashSet. Changing a key field
 * through a setter after insertion gives the object a different hash code.
 */
package com.fenletra.oilcard.batch.dto;

import com.fenletra.oilcard.batch.api.enums.InvoiceNatureEnum;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Objects;

public class InvoiceEnterpriseMonthStatisticDTO implements Serializable {

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() keeps subclasses from ever being equal to a plain instance.
        if (o == null || getClass() != o.getClass()) return false;
        InvoiceEnterpriseMonthStatisticDTO that = (InvoiceEnterpriseMonthStatisticDTO) o;
        // Every key field is compared by dereferencing this object, so year, month, enterpriseCode
        // and bizSubjectCode must be non-null here. Integer.equals compares values, so two
        // separately boxed year values above 127 still match where == could fail.
        return year.equals(that.year) &&
                month.equals(that.month) &&
                enterpriseCode.equals(that.enterpriseCode) &&
                bizSubjectCode.equals(that.bizSubjectCode) &&
                invoiceNature == that.invoiceNature;
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals so equal rows land in the same bucket; Objects.hash
        // allows a null field here even though equals does not.
        return Objects.hash(year, month, enterpriseCode, bizSubjectCode, invoiceNature);
    }

    private Integer year;

    private Integer month;

    /**
     * monthCode is carried and printed but plays no part in equality.
     */
    private Integer monthCode;

    /**
     * The three dates are stored as given; no code here derives them from year and month or checks
     * that they agree with each other.
     */
    private LocalDate monthStartDate;

    private LocalDate monthEndDate;

    private LocalDate endDate;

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

    public InvoiceEnterpriseMonthStatisticDTO() {
    }

    /**
     * Only the equality key is set; counts, amounts, names, monthCode and the three dates stay
     * null.
     */
    public InvoiceEnterpriseMonthStatisticDTO(Integer year, Integer month, String enterpriseCode, String bizSubjectCode, InvoiceNatureEnum invoiceNature) {
        this.year = year;
        this.month = month;
        this.enterpriseCode = enterpriseCode;
        this.bizSubjectCode = bizSubjectCode;
        this.invoiceNature = invoiceNature;
    }

    /**
     * Parameter order is year, month, the three counts, the code and name pairs, invoiceNature and
     * the three amounts. Then come monthStartDate, monthEndDate and endDate, with monthCode last.
     * Same-typed neighbours such as the three Longs or the three LocalDates can be swapped without
     * a compile error.
     */
    public InvoiceEnterpriseMonthStatisticDTO(Integer year, Integer month, Long totalCnt, Long invalidCnt, Long arrivalCnt, String enterpriseCode, String enterpriseName, String bizSubjectCode, String bizSubjectName, InvoiceNatureEnum invoiceNature, BigDecimal totalAmount, BigDecimal invalidAmount, BigDecimal arrivalAmount, LocalDate monthStartDate, LocalDate monthEndDate, LocalDate endDate, Integer monthCode) {
        this.year = year;
        this.month = month;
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
        this.monthStartDate = monthStartDate;
        this.monthEndDate = monthEndDate;
        this.endDate = endDate;
        this.monthCode = monthCode;
    }

    public Integer getYear() {
        return year;
    }

    public Integer getMonth() {
        return month;
    }

    public Integer getMonthCode() {
        return monthCode;
    }

    public LocalDate getMonthStartDate() {
        return monthStartDate;
    }

    public LocalDate getMonthEndDate() {
        return monthEndDate;
    }

    public LocalDate getEndDate() {
        return endDate;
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

    public void setYear(Integer year) {
        this.year = year;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setMonthCode(Integer monthCode) {
        this.monthCode = monthCode;
    }

    public void setMonthStartDate(LocalDate monthStartDate) {
        this.monthStartDate = monthStartDate;
    }

    public void setMonthEndDate(LocalDate monthEndDate) {
        this.monthEndDate = monthEndDate;
    }

    public void setEndDate(LocalDate endDate) {
        this.endDate = endDate;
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
        // Prints every field via its getter, including those outside the equality key, so two rows
        // that equals treats as the same can still print differently.
        return "InvoiceEnterpriseMonthStatisticDTO(year=" + this.getYear() + ", month=" + this.getMonth() + ", monthCode=" + this.getMonthCode() + ", monthStartDate=" + this.getMonthStartDate() + ", monthEndDate=" + this.getMonthEndDate() + ", endDate=" + this.getEndDate() + ", totalCnt=" + this.getTotalCnt() + ", totalAmount=" + this.getTotalAmount() + ", invalidCnt=" + this.getInvalidCnt() + ", invalidAmount=" + this.getInvalidAmount() + ", arrivalCnt=" + this.getArrivalCnt() + ", arrivalAmount=" + this.getArrivalAmount() + ", enterpriseCode=" + this.getEnterpriseCode() + ", enterpriseName=" + this.getEnterpriseName() + ", bizSubjectCode=" + this.getBizSubjectCode() + ", bizSubjectName=" + this.getBizSubjectName() + ", invoiceNature=" + this.getInvoiceNature() + ")";
    }
}
