/*
 * Holds one row of daily invoice statistics per enterprise and business subject, with counts and
 * amounts split into total, invalid and arrival figures, mapped to a database table; Lombok @Data
 * generates the accessors, equals, hashCode and toString.
 */
package com.fenletra.oilcard.batch.api.entity.invoice;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fenletra.oilcard.batch.api.enums.InvoiceNatureEnum;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "invoice_enterprise_day_transtion_statistic_middle")
@Data
public class InvoiceEnterpriseDayTranstionStatisticMiddle implements Serializable {
    /** ID */
    @Id
    private Long id;

    private Integer year;

    private Integer month;

    /**
     * Jackson reads and writes this date as yyyy-MM-dd.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate day;

    /** 注册日期 */
    private LocalDate regDate;

    private String enterpriseCode;

    private String enterpriseName;

    private String bizSubjectCode;

    private String bizSubjectName;

    /**
     * Each count is paired with the amount that follows it, and both are boxed types, so either
     * can be null when unset.
     */
    private Long totalCnt;

    private BigDecimal totalAmount;

    private Long invalidCnt;

    private BigDecimal invalidAmount;

    private Long arrivalCnt;

    private BigDecimal arrivalAmount;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate statisticDay;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private LocalDateTime statisticTime;

    /**
     * Only this field names its column explicitly.
     */
    @Column(name = "invoice_nature")
    private InvoiceNatureEnum invoiceNature;

    private Integer weekCode;

}
