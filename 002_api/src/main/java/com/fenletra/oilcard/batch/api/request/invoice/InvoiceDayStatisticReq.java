/*
 * Day statistic query body. A blank invoiceNature is refused with the @NotBlank message, and the
 * test passes dates as yyyy-MM-dd text.
 */
package com.fenletra.oilcard.batch.api.request.invoice;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 *日统计查询
 */

@Data
public class InvoiceDayStatisticReq implements Serializable {

    private String startDate;
    private String endDate;
    @NotBlank(message ="发票性质不能为空")
    private String invoiceNature;

}
