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

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 发票企业日统计表 业务实体
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@Table(name = "invoice_enterprise_day_statistic_effect")
public class InvoiceEnterpriseDayStatisticEffect implements Serializable {
    /**
     * 发票企业日统计表ID
     */
    @Id
    private Long id;

    /**
     * 注册日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate regDate;

    /**
     * 日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate day;

    /**
     * 年中的周码(第几周)
     */
    private Integer weekCode;

    /**
     * 年中的月码(第几月)
     */
    private Integer monthCode;

    /**
     * 年份
     */
    private Integer year;

    /**
     * 月份
     */
    private Integer month;

    /**
     * 企业编码
     */
    private String enterpriseCode;

    /**
     * 企业名称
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
     * 累计对账有效票总数
     */
    private Long totalCnt;

    /**
     * 累计对账有效票总金额
     */
    private BigDecimal totalAmount;

    /**
     * 累计失效票总数
     */
    private Long invalidCnt;

    /**
     * 累计失效票总金额
     */
    private BigDecimal invalidAmount;

    /**
     * 累计已到账票总数
     */
    private Long arrivalCnt;

    /**
     * 累计已到账票总金额
     */
    private BigDecimal arrivalAmount;

    /**
     * 发票性质
     */
    @Column(name = "invoice_nature")
    private InvoiceNatureEnum invoiceNature;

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
     * 周结束日期
     */
    private LocalDate weekEndDate;

    /**
     * 月结束日期
     */
    private LocalDate monthEndDate;

}
