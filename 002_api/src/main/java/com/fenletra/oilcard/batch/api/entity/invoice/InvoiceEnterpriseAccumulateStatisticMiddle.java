/*
 * Mapped to table invoice_enterprise_accumulate_statistic_middle, each row holds one enterprise's
 * cumulative invoice count and amount up to endDate, split into total, voided and arrived, tagged
 * with invoice nature and when it was computed. Lombok @Data generates accessors, equals, hashCode
 * and toString. Jackson writes the three date fields as GMT+08:00 text. Only invoiceNature names
 * its column explicitly; the other fields keep default column mapping.
 */
package com.fenletra.oilcard.batch.api.entity.invoice;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fenletra.oilcard.batch.api.enums.InvoiceNatureEnum;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 企业发票累计统计中间数据
 */
@Table(name = "invoice_enterprise_accumulate_statistic_middle")
@Data
public class InvoiceEnterpriseAccumulateStatisticMiddle implements Serializable {

    /**
     * Primary key; as a boxed Long it stays null until assigned.
     */
    @Id
    private Long id;

    // 截止日期
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate endDate;

    // 企业编码
    private String enterpriseCode;

    // 企业名称
    private String enterpriseName;

    // 企业名称拼音
    private String enterpriseNamePinyin;

    // 归属资产编码
    private String bizSubjectCode;

    // 归属资产名称
    private String bizSubjectName;

    // 累计发票数
    private Long totalCnt;

    // 累计发票金额
    private BigDecimal totalAmount;

    // 累计作废发票数
    private Long invalidCnt;

    // 累计作废发票金额
    private BigDecimal invalidAmount;

    // 累计到票发票数
    private Long arrivalCnt;

    // 累计到票发票金额
    private BigDecimal arrivalAmount;

    // 发票性质
    @Column(name = "invoice_nature")
    private InvoiceNatureEnum invoiceNature;

    // 统计日期
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate statisticDay;

    // 统计时间
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private LocalDateTime statisticTime;
}
