/*
 * Query for monthly invoice statistics; the month bounds may be left null.
 */
package com.fenletra.oilcard.batch.api.request.invoice;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 *月统计查询
 */

@Data
public class InvoiceMonthStatisticReq implements Serializable {

    private String startMonth;
    private String endMonth;
    @NotBlank(message ="发票性质不能为空")
    private String invoiceNature;

}
