/*
 * Holds one record from the invoice_enterprise_day_transtion_statistic table: enterprise and
 * business-subject identity, calendar fields, cumulative invoiced, problem and payment-return
 * counts and amounts, and when the figures were computed. Lombok @Data generates the accessors,
 * equals, hashCode and toString, and Serializable lets the record cross serialization boundaries.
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

/**
 * 企业交易发票日统计实体
 */
@Table(name = "invoice_enterprise_day_transtion_statistic")
@Data
public class InvoiceEnterpriseDayTranstionStatistic implements Serializable {
    /**
     * Primary key of the mapped row.
     */
    @Id
    private Long id;               // ID

    private LocalDate regDate;      //  注册日期

    private Integer year;           //  年

    private Integer month;          //  月

    private Integer weekCode;       //  周编码

    private Integer monthCode;      //  月份编码

    /**
     * Jackson writes and reads this as a date-only string fixed to GMT+08:00.
     */
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+08:00")
    private LocalDate day;           //  日期

    private String enterpriseCode;  //  企业编码

    private String enterpriseName;  //  企业名称

    private String bizSubjectCode;  //  业务主体编码

    private String bizSubjectName;  //  业务主体名称

    /**
     * Counts use Long and money uses BigDecimal, so amounts keep exact decimal values.
     */
    private Long totalCnt;          // 累计已开票交易笔数

    private BigDecimal totalAmount;  // 累计已开票金额

    private Long invalidCnt;          // 累计问题开票数

    private BigDecimal invalidAmount; // 累计问题开票金额

    private Long arrivalCnt;          // 累计回款笔数

    private BigDecimal arrivalAmount; // 累计回款金额

    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+08:00")
    private LocalDate statisticDay; // 统计日期

    /**
     * Unlike statisticDay, this keeps the time of day down to seconds.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+08:00")
    private LocalDateTime statisticTime; // 统计时间

    /**
     * Maps the enum to the invoice_nature column by explicit name.
     */
    @Column(name = "invoice_nature")
    private  InvoiceNatureEnum invoiceNature; // 开票性质

}
