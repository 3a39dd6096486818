/*
 * Query parameters for invoice statistics: a date range or a week, the required invoice nature,
 * three lists of enterprise codes, a keyword, and sort settings.
 */
package com.fenletra.oilcard.batch.api.request.invoice;

import com.fenletra.oilcard.batch.api.enums.InvoiceNatureEnum;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 *开票查询入参
 */

@Data
public class InvoiceStatisticReq implements Serializable{
    /**
     * Lombok still generates getStartDate and setStartDate from this capitalised field, and does
     * the same for EndDate.
     */
    private String StartDate;
    private String EndDate;
    private Integer week;
    /**
     * A null nature fails validation with the message that it is required.
     */
    @NotNull(message = "发票性质不能为空")
    private InvoiceNatureEnum invoiceNature;
    private List<String> enterpriseCodesOne;
    private List<String> enterpriseCodesTwo;
    private List<String> enterpriseCodesThree;
    private String keyword;
    private String field;
    private String sorts;
}
