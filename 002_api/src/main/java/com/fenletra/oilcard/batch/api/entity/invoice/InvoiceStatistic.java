/*
 * Invoice totals for one invoice nature, mapped to the invoice_statistic table: overall count and
 * amounts, voided count and tax amount, and arrival count and tax amount. Lombok @Data generates
 * accessors, equals, hashCode and toString.
 */
package com.fenletra.oilcard.batch.api.entity.invoice;

import com.fenletra.oilcard.batch.api.enums.InvoiceNatureEnum;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDateTime;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Table(name = "invoice_statistic")
public class InvoiceStatistic implements Serializable {

    private static final long serialVersionUID = 211168581821735924L;

    /**
     * Primary key; a Long here but an Integer in InvoiceTranstionStatistic.
     */
    @Id
    private Long id;

    private Integer totalCnt;

    private BigDecimal totalAmount;

    private BigDecimal totalTaxAmount;

    private Integer invalidCnt;

    private BigDecimal invalidTaxAmount;

    private LocalDateTime createTime;

    private LocalDateTime updateTime;

    private InvoiceNatureEnum invoiceNature;

    private Integer arrivalCnt;

    private BigDecimal arrivalTaxAmount;
}
