package com.fenletra.oilcard.batch.dto;

import com.fenletra.oilcard.batch.api.enums.InvoiceNatureEnum;
import lombok.Data;

import java.math.BigDecimal;
import java.time.LocalDateTime;

@Data
public class InvoiceStatisticsDTO {
    /**
     * Lombok still generates getInvoiceAmount and setInvoiceAmount for these capitalized fields.
     */
    private BigDecimal InvoiceAmount;
    private BigDecimal InvoiceTaxAmount;
    private LocalDateTime updateTime;
    private InvoiceNatureEnum invoiceNature;
}
