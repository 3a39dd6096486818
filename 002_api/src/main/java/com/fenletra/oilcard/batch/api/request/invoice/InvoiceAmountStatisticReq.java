/*
 * Request for invoice amount statistics, carrying only the invoice nature.
 */
package com.fenletra.oilcard.batch.api.request.invoice;

import com.fenletra.oilcard.batch.api.enums.InvoiceNatureEnum;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 发票金额统计查询
 */
@Data
public class InvoiceAmountStatisticReq implements Serializable {
    /**
     * Bean Validation rejects a null nature, and the enum type limits values to its four
     * constants.
     */
    @NotNull(message = "发票性质不能为空")
    private InvoiceNatureEnum invoiceNature;
}
