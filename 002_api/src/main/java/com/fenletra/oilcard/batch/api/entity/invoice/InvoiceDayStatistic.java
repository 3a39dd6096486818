/*
 * Holds one row of the invoice_day_statistic table: the invoiced total with tax and invoice count,
 * the voided count and amount, the day, month and year the row covers as text, two timestamps and
 * an invoice-nature filter. The javax.persistence @Table and @Id annotations bind the class to
 * that table and mark id as its key. Callers fill it through the setters and read it through the
 * getters. Nothing is validated or defaulted, so every field starts null until set. equals,
 * hashCode and toString each walk all eleven instance fields in the same order, so two instances
 * match only when every field, id and timestamps included, is equal.
 */
package com.fenletra.oilcard.batch.api.entity.invoice;

import com.fenletra.oilcard.batch.api.enums.InvoiceNatureEnum;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDateTime;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 发票日作废次数金额统计表实体
 */
@Table(name = "invoice_day_statistic")
public class InvoiceDayStatistic implements Serializable {

    /**
     * A fixed serialization id keeps serialized instances readable after fields are added or
     * removed, as long as this constant is left unchanged.
     */
    private static final long serialVersionUID = 226874754578490966L;
    /**
     * id
     */
    @Id
    private Integer id;

    /**
     * 总开票金额(含税)
     */
    private BigDecimal totalTaxAmount;

    /**
     * 总开票数量
     */
    private Integer totalCnt;

    /**
     * 总作废数量
     */
    private Integer invalidCnt;

    /**
     * 作废总金额(含税)
     */
    private BigDecimal invalidAmount;

    /**
     * 数据统计时间
     */
    private LocalDateTime createTime;

    /**
     * 统计日
     */
    private String statisticDay;

    /**
     * 统计月
     */
    private String statisticMonth;

    /**
     * 统计年
     */
    private String statisticYear;

    /**
     * 更新时间
     */
    private LocalDateTime updateTime;

    /**
     * 开票性质:退票,正票,NULL:全部
     */
    private InvoiceNatureEnum invoiceNature;

    /**
     * Getters hand back the stored references directly. BigDecimal, LocalDateTime, String, Integer
     * and enum values are immutable, so a caller cannot change this object's state through a
     * returned value.
     */
    public Integer getId() {
        return this.id;
    }

    public BigDecimal getTotalTaxAmount() {
        return this.totalTaxAmount;
    }

    public Integer getTotalCnt() {
        return this.totalCnt;
    }

    public Integer getInvalidCnt() {
        return this.invalidCnt;
    }

    public BigDecimal getInvalidAmount() {
        return this.invalidAmount;
    }

    public LocalDateTime getCreateTime() {
        return this.createTime;
    }

    public String getStatisticDay() {
        return this.statisticDay;
    }

    public String getStatisticMonth() {
        return this.statisticMonth;
    }

    public String getStatisticYear() {
        return this.statisticYear;
    }

    public LocalDateTime getUpdateTime() {
        return this.updateTime;
    }

    public InvoiceNatureEnum getInvoiceNature() {
        return this.invoiceNature;
    }

    /**
     * Setters store whatever they are given, null included, with no checks. Each field written
     * here feeds equals and hashCode, so changing one after the object is placed in a hash-based
     * set or used as a map key leaves it filed under its old hash, where lookups will not find it.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setTotalTaxAmount(BigDecimal totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    public void setTotalCnt(Integer totalCnt) {
        this.totalCnt = totalCnt;
    }

    public void setInvalidCnt(Integer invalidCnt) {
        this.invalidCnt = invalidCnt;
    }

    public void setInvalidAmount(BigDecimal invalidAmount) {
        this.invalidAmount = invalidAmount;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public void setStatisticDay(String statisticDay) {
        this.statisticDay = statisticDay;
    }

    public void setStatisticMonth(String statisticMonth) {
        this.statisticMonth = statisticMonth;
    }

    public void setStatisticYear(String statisticYear) {
        this.statisticYear = statisticYear;
    }

    public void setUpdateTime(LocalDateTime updateTime) {
        this.updateTime = updateTime;
    }

    public void setInvoiceNature(InvoiceNatureEnum invoiceNature) {
        this.invoiceNature = invoiceNature;
    }

    /**
     * Equality is field by field over every field, not by id alone, so two rows with the same id
     * but a different updateTime are unequal. Each check returns false at the first mismatch, and
     * two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof InvoiceDayStatistic)) return false;
        final InvoiceDayStatistic other = (InvoiceDayStatistic) o;
        // The check is made from the other side, so a subclass that narrows canEqual refuses to
        // equal a plain instance. This keeps a.equals(b) and b.equals(a) in agreement even when
        // the instanceof test alone would pass.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$totalTaxAmount = this.getTotalTaxAmount();
        final Object other$totalTaxAmount = other.getTotalTaxAmount();
        // BigDecimal.equals counts scale, so an amount of 1.0 is not equal to 1.00 here even
        // though compareTo would rate them the same. Amounts must be stored at a consistent scale
        // for equal totals to compare equal.
        if (this$totalTaxAmount == null ? other$totalTaxAmount != null : !this$totalTaxAmount.equals(other$totalTaxAmount)) return false;
        final Object this$totalCnt = this.getTotalCnt();
        final Object other$totalCnt = other.getTotalCnt();
        if (this$totalCnt == null ? other$totalCnt != null : !this$totalCnt.equals(other$totalCnt)) return false;
        final Object this$invalidCnt = this.getInvalidCnt();
        final Object other$invalidCnt = other.getInvalidCnt();
        if (this$invalidCnt == null ? other$invalidCnt != null : !this$invalidCnt.equals(other$invalidCnt)) return false;
        final Object this$invalidAmount = this.getInvalidAmount();
        final Object other$invalidAmount = other.getInvalidAmount();
        if (this$invalidAmount == null ? other$invalidAmount != null : !this$invalidAmount.equals(other$invalidAmount)) return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime)) return false;
        final Object this$statisticDay = this.getStatisticDay();
        final Object other$statisticDay = other.getStatisticDay();
        if (this$statisticDay == null ? other$statisticDay != null : !this$statisticDay.equals(other$statisticDay)) return false;
        final Object this$statisticMonth = this.getStatisticMonth();
        final Object other$statisticMonth = other.getStatisticMonth();
        if (this$statisticMonth == null ? other$statisticMonth != null : !this$statisticMonth.equals(other$statisticMonth)) return false;
        final Object this$statisticYear = this.getStatisticYear();
        final Object other$statisticYear = other.getStatisticYear();
        if (this$statisticYear == null ? other$statisticYear != null : !this$statisticYear.equals(other$statisticYear)) return false;
        final Object this$updateTime = this.getUpdateTime();
        final Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime)) return false;
        final Object this$invoiceNature = this.getInvoiceNature();
        final Object other$invoiceNature = other.getInvoiceNature();
        if (this$invoiceNature == null ? other$invoiceNature != null : !this$invoiceNature.equals(other$invoiceNature)) return false;
        return true;
    }

    /**
     * A subclass that adds its own fields can override this to return false for parent instances,
     * which keeps equality symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof InvoiceDayStatistic;
    }

    @Override
    public int hashCode() {
        // The hash folds the fields in the same order equals checks them, multiplying by 59 and
        // adding each field's hash, so objects equal under equals get the same hash. Integer
        // overflow just wraps around.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // A null field adds 43 in place of a hash. With every field null, the first step gives
        // 1*59+43 = 102 and the second gives 102*59+43 = 6061, and the same step repeats for all
        // eleven fields.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $totalTaxAmount = this.getTotalTaxAmount();
        result = result * PRIME + ($totalTaxAmount == null ? 43 : $totalTaxAmount.hashCode());
        final Object $totalCnt = this.getTotalCnt();
        result = result * PRIME + ($totalCnt == null ? 43 : $totalCnt.hashCode());
        final Object $invalidCnt = this.getInvalidCnt();
        result = result * PRIME + ($invalidCnt == null ? 43 : $invalidCnt.hashCode());
        final Object $invalidAmount = this.getInvalidAmount();
        result = result * PRIME + ($invalidAmount == null ? 43 : $invalidAmount.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $statisticDay = this.getStatisticDay();
        result = result * PRIME + ($statisticDay == null ? 43 : $statisticDay.hashCode());
        final Object $statisticMonth = this.getStatisticMonth();
        result = result * PRIME + ($statisticMonth == null ? 43 : $statisticMonth.hashCode());
        final Object $statisticYear = this.getStatisticYear();
        result = result * PRIME + ($statisticYear == null ? 43 : $statisticYear.hashCode());
        final Object $updateTime = this.getUpdateTime();
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        final Object $invoiceNature = this.getInvoiceNature();
        result = result * PRIME + ($invoiceNature == null ? 43 : $invoiceNature.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as "null". Timestamps use LocalDateTime.toString, and amounts use
        // BigDecimal.toString, which keeps their stored scale.
        return "InvoiceDayStatistic(id=" + this.getId() + ", totalTaxAmount=" + this.getTotalTaxAmount() + ", totalCnt=" + this.getTotalCnt() + ", invalidCnt=" + this.getInvalidCnt() + ", invalidAmount=" + this.getInvalidAmount() + ", createTime=" + this.getCreateTime() + ", statisticDay=" + this.getStatisticDay() + ", statisticMonth=" + this.getStatisticMonth() + ", statisticYear=" + this.getStatisticYear() + ", updateTime=" + this.getUpdateTime() + ", invoiceNature=" + this.getInvoiceNature() + ")";
    }


}
