/*
 * Holds one row of the invoice_enterprise_accumulate_statistic table: running invoice totals for
 * one taxpayer and business subject up to a cut-off date. It counts and sums all invoices, voided
 * ones, and those that reached the platform successfully, and carries a nature filter and the day
 * and time of the statistics run. The javax.persistence @Table, @Id and @Column annotations bind
 * it to the table. The Jackson @JsonFormat annotations fix the text form of the three date fields
 * when the object goes to or from JSON. State is written only through setters, with no validation
 * or defaults. equals, hashCode and toString all cover the same fifteen fields in declared order.
 */
package com.fenletra.oilcard.batch.api.entity.invoice;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fenletra.oilcard.batch.api.enums.InvoiceNatureEnum;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 企业累计开票统计
 */
@Table(name = "invoice_enterprise_accumulate_statistic")
public class InvoiceEnterpriseAccumulateStatistic implements Serializable {
    /**
     * id
     */
    @Id
    private Long id;
    /**
     * 统计截至日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate endDate;
    /**
     * 纳税人识别号
     */
    private String enterpriseCode;
    /**
     * 纳税人名称
     */
    private String enterpriseName;
    /**
     * 经营主体编号
     */
    private String bizSubjectCode;
    /**
     * 经营主体名称
     */
    private String bizSubjectName;
    /**
     * 开票总数量
     */
    private Long totalCnt;
    /**
     * 开票总金额（含税，元）
     */
    private BigDecimal totalAmount;
    /**
     * 作废总数量
     */
    private Long invalidCnt;
    /**
     * 作废总金额（含税，元）
     */
    private BigDecimal invalidAmount;
    /**
     * 到达平台成功开票总数量
     */
    private Long arrivalCnt;
    /**
     * 到达平台成功开票总金额（含税，元）
     */
    private BigDecimal arrivalAmount;
    /**
     * 开票性质:退票,正票,NULL:全部
     */
    @Column(name = "invoice_nature")
    private InvoiceNatureEnum invoiceNature;
    /**
     * 统计日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate statisticDay;
    /**
     * 统计时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private LocalDateTime statisticTime;

    /**
     * Getters return the stored references as they are. All field types here are immutable, so
     * callers cannot alter the object through a returned value.
     */
    public Long getId() {
        return this.id;
    }

    /**
     * In JSON, endDate and statisticDay are read and written as text in the yyyy-MM-dd pattern
     * declared on the fields. Input in any other layout does not match that declared pattern.
     */
    public LocalDate getEndDate() {
        return this.endDate;
    }

    public String getEnterpriseCode() {
        return this.enterpriseCode;
    }

    public String getEnterpriseName() {
        return this.enterpriseName;
    }

    public String getBizSubjectCode() {
        return this.bizSubjectCode;
    }

    public String getBizSubjectName() {
        return this.bizSubjectName;
    }

    public Long getTotalCnt() {
        return this.totalCnt;
    }

    public BigDecimal getTotalAmount() {
        return this.totalAmount;
    }

    public Long getInvalidCnt() {
        return this.invalidCnt;
    }

    public BigDecimal getInvalidAmount() {
        return this.invalidAmount;
    }

    public Long getArrivalCnt() {
        return this.arrivalCnt;
    }

    public BigDecimal getArrivalAmount() {
        return this.arrivalAmount;
    }

    public InvoiceNatureEnum getInvoiceNature() {
        return this.invoiceNature;
    }

    public LocalDate getStatisticDay() {
        return this.statisticDay;
    }

    public LocalDateTime getStatisticTime() {
        return this.statisticTime;
    }

    /**
     * Setters accept null and do no checks. Every field set here takes part in equals and
     * hashCode, so changing one while the object sits in a HashSet or serves as a HashMap key
     * leaves it stored under a stale hash.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setEndDate(LocalDate endDate) {
        this.endDate = endDate;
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

    public void setTotalCnt(Long totalCnt) {
        this.totalCnt = totalCnt;
    }

    /**
     * The amount is kept at whatever scale the caller passes. Because BigDecimal.equals counts
     * scale, a total of 100 and one of 100.00 make two otherwise identical objects unequal and
     * usually give them different hashes.
     */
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

    /**
     * A null nature is a value of its own here: it matches only another null in equals and hashes
     * as 43, so it is never treated as equal to any enum constant.
     */
    public void setInvoiceNature(InvoiceNatureEnum invoiceNature) {
        this.invoiceNature = invoiceNature;
    }

    public void setStatisticDay(LocalDate statisticDay) {
        this.statisticDay = statisticDay;
    }

    /**
     * For JSON, statisticTime uses the yyyy-MM-dd HH:mm:ss pattern, which has no fractional
     * seconds, so sub-second precision held in the LocalDateTime does not appear in that text
     * form.
     */
    public void setStatisticTime(LocalDateTime statisticTime) {
        this.statisticTime = statisticTime;
    }

    /**
     * Equality compares all fifteen fields in turn, ids and statistic timestamps included, and
     * returns false at the first mismatch. Two nulls in the same field count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof InvoiceEnterpriseAccumulateStatistic)) return false;
        final InvoiceEnterpriseAccumulateStatistic other = (InvoiceEnterpriseAccumulateStatistic) o;
        // The check is made from the other object's side, so a subclass whose canEqual rejects
        // this class makes equality fail both ways, which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // The id is checked first, so two instances with ids 5 and 6 are unequal at once, however
        // closely their other fields agree.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$endDate = this.getEndDate();
        final Object other$endDate = other.getEndDate();
        if (this$endDate == null ? other$endDate != null : !this$endDate.equals(other$endDate)) return false;
        final Object this$enterpriseCode = this.getEnterpriseCode();
        final Object other$enterpriseCode = other.getEnterpriseCode();
        if (this$enterpriseCode == null ? other$enterpriseCode != null : !this$enterpriseCode.equals(other$enterpriseCode))
            return false;
        final Object this$enterpriseName = this.getEnterpriseName();
        final Object other$enterpriseName = other.getEnterpriseName();
        if (this$enterpriseName == null ? other$enterpriseName != null : !this$enterpriseName.equals(other$enterpriseName))
            return false;
        final Object this$bizSubjectCode = this.getBizSubjectCode();
        final Object other$bizSubjectCode = other.getBizSubjectCode();
        if (this$bizSubjectCode == null ? other$bizSubjectCode != null : !this$bizSubjectCode.equals(other$bizSubjectCode))
            return false;
        final Object this$bizSubjectName = this.getBizSubjectName();
        final Object other$bizSubjectName = other.getBizSubjectName();
        if (this$bizSubjectName == null ? other$bizSubjectName != null : !this$bizSubjectName.equals(other$bizSubjectName))
            return false;
        final Object this$totalCnt = this.getTotalCnt();
        final Object other$totalCnt = other.getTotalCnt();
        if (this$totalCnt == null ? other$totalCnt != null : !this$totalCnt.equals(other$totalCnt)) return false;
        final Object this$totalAmount = this.getTotalAmount();
        final Object other$totalAmount = other.getTotalAmount();
        if (this$totalAmount == null ? other$totalAmount != null : !this$totalAmount.equals(other$totalAmount))
            return false;
        final Object this$invalidCnt = this.getInvalidCnt();
        final Object other$invalidCnt = other.getInvalidCnt();
        if (this$invalidCnt == null ? other$invalidCnt != null : !this$invalidCnt.equals(other$invalidCnt))
            return false;
        final Object this$invalidAmount = this.getInvalidAmount();
        final Object other$invalidAmount = other.getInvalidAmount();
        if (this$invalidAmount == null ? other$invalidAmount != null : !this$invalidAmount.equals(other$invalidAmount))
            return false;
        final Object this$arrivalCnt = this.getArrivalCnt();
        final Object other$arrivalCnt = other.getArrivalCnt();
        if (this$arrivalCnt == null ? other$arrivalCnt != null : !this$arrivalCnt.equals(other$arrivalCnt))
            return false;
        final Object this$arrivalAmount = this.getArrivalAmount();
        final Object other$arrivalAmount = other.getArrivalAmount();
        if (this$arrivalAmount == null ? other$arrivalAmount != null : !this$arrivalAmount.equals(other$arrivalAmount))
            return false;
        final Object this$invoiceNature = this.getInvoiceNature();
        final Object other$invoiceNature = other.getInvoiceNature();
        // Enum constants are singletons, so this equals call amounts to an identity check between
        // the two natures.
        if (this$invoiceNature == null ? other$invoiceNature != null : !this$invoiceNature.equals(other$invoiceNature))
            return false;
        final Object this$statisticDay = this.getStatisticDay();
        final Object other$statisticDay = other.getStatisticDay();
        if (this$statisticDay == null ? other$statisticDay != null : !this$statisticDay.equals(other$statisticDay))
            return false;
        final Object this$statisticTime = this.getStatisticTime();
        final Object other$statisticTime = other.getStatisticTime();
        if (this$statisticTime == null ? other$statisticTime != null : !this$statisticTime.equals(other$statisticTime))
            return false;
        return true;
    }

    /**
     * The hook lets a subclass that adds state override this and refuse equality with plain
     * instances of this class.
     */
    protected boolean canEqual(Object other) {
        return other instanceof InvoiceEnterpriseAccumulateStatistic;
    }

    @Override
    public int hashCode() {
        // The hash walks the same fields as equals, in the same order, multiplying the running
        // value by 59 and adding each field's hash, so equal objects always share a hash. Overflow
        // wraps silently in int arithmetic.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // A null field adds 43. For an object with every field null, the first two steps give
        // 1*59+43 = 102, then 102*59+43 = 6061, and the pattern continues through all fifteen
        // fields.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $endDate = this.getEndDate();
        result = result * PRIME + ($endDate == null ? 43 : $endDate.hashCode());
        final Object $enterpriseCode = this.getEnterpriseCode();
        result = result * PRIME + ($enterpriseCode == null ? 43 : $enterpriseCode.hashCode());
        final Object $enterpriseName = this.getEnterpriseName();
        result = result * PRIME + ($enterpriseName == null ? 43 : $enterpriseName.hashCode());
        final Object $bizSubjectCode = this.getBizSubjectCode();
        result = result * PRIME + ($bizSubjectCode == null ? 43 : $bizSubjectCode.hashCode());
        final Object $bizSubjectName = this.getBizSubjectName();
        result = result * PRIME + ($bizSubjectName == null ? 43 : $bizSubjectName.hashCode());
        final Object $totalCnt = this.getTotalCnt();
        result = result * PRIME + ($totalCnt == null ? 43 : $totalCnt.hashCode());
        final Object $totalAmount = this.getTotalAmount();
        result = result * PRIME + ($totalAmount == null ? 43 : $totalAmount.hashCode());
        final Object $invalidCnt = this.getInvalidCnt();
        result = result * PRIME + ($invalidCnt == null ? 43 : $invalidCnt.hashCode());
        final Object $invalidAmount = this.getInvalidAmount();
        result = result * PRIME + ($invalidAmount == null ? 43 : $invalidAmount.hashCode());
        final Object $arrivalCnt = this.getArrivalCnt();
        result = result * PRIME + ($arrivalCnt == null ? 43 : $arrivalCnt.hashCode());
        final Object $arrivalAmount = this.getArrivalAmount();
        result = result * PRIME + ($arrivalAmount == null ? 43 : $arrivalAmount.hashCode());
        final Object $invoiceNature = this.getInvoiceNature();
        result = result * PRIME + ($invoiceNature == null ? 43 : $invoiceNature.hashCode());
        final Object $statisticDay = this.getStatisticDay();
        result = result * PRIME + ($statisticDay == null ? 43 : $statisticDay.hashCode());
        final Object $statisticTime = this.getStatisticTime();
        result = result * PRIME + ($statisticTime == null ? 43 : $statisticTime.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The dates here print through LocalDate.toString and LocalDateTime.toString, not through
        // the @JsonFormat patterns. The time therefore shows its ISO form with a T separator and
        // any fractional seconds, and null fields print as "null".
        return "InvoiceEnterpriseAccumulateStatistic(id=" + this.getId() + ", endDate=" + this.getEndDate() + ", enterpriseCode=" + this.getEnterpriseCode() + ", enterpriseName=" + this.getEnterpriseName() + ", bizSubjectCode=" + this.getBizSubjectCode() + ", bizSubjectName=" + this.getBizSubjectName() + ", totalCnt=" + this.getTotalCnt() + ", totalAmount=" + this.getTotalAmount() + ", invalidCnt=" + this.getInvalidCnt() + ", invalidAmount=" + this.getInvalidAmount() + ", arrivalCnt=" + this.getArrivalCnt() + ", arrivalAmount=" + this.getArrivalAmount() + ", invoiceNature=" + this.getInvoiceNature() + ", statisticDay=" + this.getStatisticDay() + ", statisticTime=" + this.getStatisticTime() + ")";
    }


}
