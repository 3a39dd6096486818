/*
 * Entity mapped to invoice_enterprise_week_statistic, holding per-enterprise, per-business-subject
 * invoice figures for one week of a given year and month. Counts are Long and amounts BigDecimal,
 * each for total, invalid and arrival. The week is placed by week, weekCode and its start and end
 * dates. Jackson writes the dates as yyyy-MM-dd and statisticTime as yyyy-MM-dd HH:mm:ss, both in
 * GMT+08:00. Lombok @Data generates accessors, equals, hashCode and toString over every field, id
 * included. invoiceNature is bound to the invoice_nature column as InvoiceNatureEnum.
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
@Table(name = "invoice_enterprise_week_statistic")
public class InvoiceEnterpriseWeekStatistic implements Serializable{
    /**
     * id
     */
    @Id
    private Long id;
    /**
     * 年
     */
    private Integer year;
    /**
     * 月
     */
    private Integer month;
    /**
     * 第几周
     */
    private Integer week;
    /**
     * 周标识码
     */
    private Integer weekCode;
    /**
     * 周开始日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+08:00")
    private LocalDate weekStartDate;
    /**
     * 周结束日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+08:00")
    private LocalDate weekEndDate;
    /**
     * 结束日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+08:00")
    private LocalDate endDate;
    /**
     * 企业编号
     */
    private String enterpriseCode;
    /**
     * 企业名称
     */
    private String enterpriseName;
    /**
     * 业务主体编号
     */
    private String bizSubjectCode;
    /**
     * 业务主体名称
     */
    private String bizSubjectName;
    /**
     * 累计开票量
     */
    private Long totalCnt;
    /**
     * 累计开票金额
     */
    private BigDecimal totalAmount;
    /**
     * 累计作废量
     */
    private Long invalidCnt;
    /**
     * 累计作废金额
     */
    private BigDecimal invalidAmount;
    /**
     * 累计到账量
     */
    private Long arrivalCnt;
    /**
     * 累计到账金额
     */
    private BigDecimal arrivalAmount;
    /**
     * 统计day
     */
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+08:00")
    private LocalDate statisticDay;
    /**
     * 统计日期时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+08:00")
    private LocalDateTime statisticTime;
    /**
     * 开票性质
     */
    @Column(name = "invoice_nature")
    private InvoiceNatureEnum invoiceNature;

}
