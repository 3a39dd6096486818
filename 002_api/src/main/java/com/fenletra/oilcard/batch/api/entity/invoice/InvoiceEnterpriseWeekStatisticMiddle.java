/*
 * Entity for invoice_enterprise_week_statistic_middle, the table the week page and week amount
 * queries read in the test, with the same field set as the week statistic entity. The test's rows
 * show the layout: year 2011, month 4, week 1, week_code 20110401, and a week bounded inside the
 * month by week_start_date 2011-04-01 and week_end_date 2011-04-03. Then come enterprise, subject
 * and nature and the six count and amount columns. Rows for the same week but different
 * enterprises are stored separately and summed by the queries.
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
 * @Description: 企业周统计
 */
@Data
@Table(name = "invoice_enterprise_week_statistic_middle")
public class InvoiceEnterpriseWeekStatisticMiddle implements Serializable {
    /**
     * No generation strategy is declared, and the test's inserts leave id out.
     */
    @Id private Long id;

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
     * 周编码
     */
    private Integer weekCode;

    /**
     * 周开始日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate weekStartDate;

    /**
     * 周结束日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate weekEndDate;

    /**
     * 统计结束日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate endDate;

    /**
     * 企业编码
     */
    private String enterpriseCode;
    /**
     * 企业名称
     */
    private String enterpriseName;

    /**
     * 业务主体编码
     */
    private String bizSubjectCode;

    /**
     * 业务主体名称
     */
    private String bizSubjectName;

    /**
     * 总数量
     */
    private Long totalCnt;

    /**
     * 总金额
     */
    private BigDecimal totalAmount;

    /**
     * 作废数量
     */
    private Long invalidCnt;

    /**
     * 作废金额
     */
    private BigDecimal invalidAmount;

    /**
     * 到账数量
     */
    private Long arrivalCnt;

    /**
     * 到账金额
     */
    private BigDecimal arrivalAmount;

    /**
     * 统计日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate statisticDay;

    /**
     * 统计时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private LocalDateTime statisticTime;
    /**
     * 发票性质
     */
    @Column(name = "invoice_nature")
    private InvoiceNatureEnum invoiceNature;


}
