/*
 * Holds one day's invoice statistics for one enterprise and business subject, mapped to the
 * invoice_enterprise_day_statistic table and keyed by a Long id. It records the count and amount
 * of uploaded, voided and arrived invoices, split by invoice nature. Jackson writes dates as
 * yyyy-MM-dd and the statistic time as yyyy-MM-dd HH:mm:ss, both in GMT+08:00.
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

@Data
@Table(name = "invoice_enterprise_day_statistic")
public class InvoiceEnterpriseDayStatistic implements Serializable {
    /**
     * 主键id
     */
    @Id
    private Long id;
    /**
     * 发票归属的年
     */
    private Integer year;
    /**
     * 发票归属的月
     */
    private Integer month;
    /**
     * 发票归属的周
     */
    private Integer weekCode;
    /**
     * 发票归属日
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate day;
    /**
     * 运行企业code
     */
    private String enterpriseCode;
    /**
     * 运行企业名称
     */
    private String enterpriseName;
    /**
     * 业务主体code
     */
    private String bizSubjectCode;
    /**
     * 业务主体名称
     */
    private String bizSubjectName;

    /**
     * 发票总上传份数
     */
    private Long totalCnt;
    /**
     * 发票总上传金额
     */
    private BigDecimal totalAmount;

    /**
     * 作废发票份数
     */
    private Long invalidCnt;
    /**
     * 作废发票金额
     */
    private BigDecimal invalidAmount;

    /**
     * 到票发票份数
     */
    private Long arrivalCnt;
    /**
     * 到票发票金额
     */
    private BigDecimal arrivalAmount;
    /**
     * 统计归属日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate statisticDay;
    /**
     * 统计时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private LocalDateTime statisticTime;
    /**
     * 发票种类
     */
    @Column(name = "invoice_nature")
    private InvoiceNatureEnum invoiceNature;
}
