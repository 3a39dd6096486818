/*
 * Holds one invoice's state for statistics as a plain, mutable bean with no behaviour of its own:
 * applicant, subject, base point, supplier, invoice amounts and tax, arrival and voiding
 * milestones, the operation performed and the operator. Jackson renders most date fields as
 * yyyy-MM-dd and the confirmation timestamps as yyyy-MM-dd HH:mm:ss; confirmInvoiceTime has no
 * explicit pattern, so it follows the mapper's default.
 */
package com.fenletra.oilcard.batch.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fenletra.oilcard.batch.api.enums.InvoiceNatureEnum;
import com.fenletra.oilcard.batch.api.enums.InvoiceOperateEnum;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * Lombok generates getters, setters, toString, and equals and hashCode over every field, so
 * changing any field after storing an instance in a hash-based collection changes its hash.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class InvoiceStatisticsMqPushReq {
    /**
     * Boxed Integer, so an unset id stays null rather than zero.
     */
    private Integer msgId;
    /**
     * 发票申请编号
     */
    private String applyCode;
    /**
     * 发票主体类型
     */
    private String invoiceSubjectType;
    /**
     * 发票性质
     */
    private InvoiceNatureEnum invoiceNature;
    /**
     * 业务主体编号
     * 业务主体名称
     */
    private String bizSubjectCode;
    /**
     * The name paired with bizSubjectCode; the Javadoc above lists both but attaches only to the
     * code field.
     */
    private String bizSubjectSimpleName;
    /**
     * 基地编号
     * 基地名称
     */
    private String basePointCode;
    /**
     * The name paired with basePointCode, documented by the Javadoc on that field.
     */
    private String basePointSimpleName;
    /**
     * 商户(供应商)编号
     * 商户(供应商)名称
     */
    private String supplierCode;
    /**
     * The name paired with supplierCode, documented by the Javadoc on that field.
     */
    private String supplierSimpleName;
    /**
     * 发票代码
     * 发票编号
     */
    private String invoiceCode;
    /**
     * The invoice number paired with invoiceCode; both are documented above invoiceCode.
     */
    private String invoiceNo;
    /**
     * 发票类型
     */
    private String invoiceType;
    /**
     * 发票查看地址
     */
    private String invoiceUrl;
    /**
     * 发票金额
     */
    private BigDecimal invoiceAccount;
    /**
     * 税率
     */
    private BigDecimal taxRate;
    /**
     * 税额
     */
    private BigDecimal tax;
    /**
     * 价税合计
     */
    private BigDecimal taxAccount;
    /**
     * 开票方
     */
    private String payer;
    /**
     * 收票方
     */
    private String payee;
    /**
     * 开票日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate billingDate;
    /**
     * 发票状态
     */
    private String status;
    /**
     * 发票备注
     */
    private String remark;
    /**
     * 确认开票时间
     */
    private LocalDateTime confirmInvoiceTime;
    /**
     * 发票到达状态（是否到达）
     */
    private Integer arriveStatus;
    /**
     * 发票到达日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate arriveDate;
    /**
     * 发票登记确认日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate arriveConfirmDate;
    /**
     * 发票登记确认时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private LocalDateTime arriveConfirmTime;
    /**
     * 发票作废日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate invalidDate;
    /**
     * 发票作废确认日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate invalidConfirmDate;
    /**
     * 发票作废确认时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private LocalDateTime invalidConfirmTime;
    /**
     * Enum-typed, so it holds only an InvoiceOperateEnum constant, or null when unset.
     */
    private InvoiceOperateEnum operation;
    /**
     * 操作人员
     */
    private Long updateUser;
    /**
     * 操作人名称
     */
    private String updateUserName;
}
