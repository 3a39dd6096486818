/*
 * Entity for invoice_enterprise_week_statistic_verify, one row per enterprise, business subject
 * and week comparing two sets of invoice figures. The middle fields hold counts and amounts from
 * the middle system, and the end fields the same figures as of the data cut-off date, each for
 * total, invalid and arrival. Per their comments, the six Offset fields hold the deviation between
 * the two systems for each figure. result holds the check outcome, and verifyDay and verifyTime
 * record when the check ran. Jackson formats all dates and times in GMT+08:00. invoiceNature is
 * bound to invoice_nature.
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
@Table(name = "invoice_enterprise_week_statistic_verify")
public class InvoiceEnterpriseWeekStatisticVerify implements Serializable {

    /**
     * No generation strategy is declared, so id is left to the persistence layer.
     */
    @Id
    private Long id;
    //年
    private Integer year;
    //月
    private Integer month;
    //第几周
    private Integer week;
    //周编码
    private Integer weekCode;
    //周开始日期
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate weekStartDate;
    //周结束日期
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate weekEndDate;
    //日期截止日（当日）
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate endDate;
    //商户代码
    private String enterpriseCode;
    //商户名称
    private String enterpriseName;
    //环节代码
    private String bizSubjectCode;
    //环节名称
    private String bizSubjectName;
    //中间系统发票总张数
    private Long middleTotalCnt;
    //中间系统发票总金额
    private BigDecimal middleTotalAmount;
    //中间系统无效发票总张数
    private Long middleInvalidCnt;
    //中间系统无效发票总金额
    private BigDecimal middleInvalidAmount;
    //中间系统到账发票总张数
    private Long middleArrivalCnt;
    //中间系统到账发票总金额
    private BigDecimal middleArrivalAmount;
    //数据截至日发票总张数
    private Long endTotalCnt;
    //数据截至日发票总金额
    private BigDecimal endTotalAmount;
    //数据截至日无效发票总张数
    private Long endInvalidCnt;
    //数据截至日无效发票总金额
    private BigDecimal endInvalidAmount;
    //数据截至日到账发票总张数
    private Long endArrivalCnt;
    //数据截至日到账发票总金额
    private BigDecimal endArrivalAmount;
    //核对结果
    private String result;
    //发票总张数\系统与系统偏差
    private Long totalCntOffset;
    //发票总金额\系统与系统偏差
    private BigDecimal totalAmountOffset;
    //无效发票总张数\系统与系统偏差
    private Long invalidCntOffset;
    //无效发票总金额\系统与系统偏差
    private BigDecimal invalidAmountOffset;
    //到账发票总张数\系统与系统偏差
    private Long arrivalCntOffset;
    //到账发票总金额\系统与系统偏差
    private BigDecimal arrivalAmountOffset;
    //核对日期
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate verifyDay;
    //核对时间
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private LocalDateTime verifyTime;
    //发票性质
    @Column(name = "invoice_nature")
    private InvoiceNatureEnum invoiceNature;
}
