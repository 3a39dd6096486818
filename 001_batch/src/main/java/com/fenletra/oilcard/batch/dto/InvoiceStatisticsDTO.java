/*
 * Carries one invoice's amount, tax amount, update time and nature; Lombok @Data supplies
 * accessors, equality and toString.
 */
package com.fenletra.oilcard.batch.dto;

import com.fenletra.oilcard.batch.api.enums.InvoiceNatureEnum;
import lombok.Data;

import java.math.BigDecimal;
import java.time.LocalDateTime;

@Data
public class InvoiceStatisticsDTO {
    private BigDecimal invoiceAmount;
    private BigDecimal invoiceTaxAmount;
    private LocalDateTime updateTime;
    private InvoiceNatureEnum invoiceNature;
}
