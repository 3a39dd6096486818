/*
 * Holds one invoice lifecycle event as a row of the invoice_event table, carrying the invoice's
 * codes, amounts, tax figures and status together with the button operation that raised the event
 * and the callback result. Lombok generates the accessors, equals, hashCode and toString, so the
 * class holds data only. The arrival and voiding dates are serialized by Jackson with fixed
 * patterns in the GMT+08:00 zone.
 */
package com.fenletra.oilcard.batch.api.entity.invoice;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fenletra.oilcard.batch.api.enums.InvoiceNatureEnum;
import com.fenletra.oilcard.batch.api.enums.InvoiceOperateEnum;
import com.fenletra.oilcard.batch.api.enums.MqCustomerStatus;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Id;
import javax.persistence.Table;

@Data
@Table(name = "invoice_event")
public class InvoiceEvent implements Serializable {

    /**
     * A fixed serialVersionUID lets Java serialization stay compatible when fields are added.
     * Changing the value makes instances serialized earlier fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -27703725138109488L;
    /**
     * This is the primary key of the row. As a Long it stays null until assigned, so unsaved
     * events with otherwise equal fields compare equal.
     */
    @Id
    private Long id;

    //申请号
    private String applyCode;

    // 发票主体类型
    private String invoiceSubjectType;
    // 发票性质 进项 销项
    private InvoiceNatureEnum invoiceNature;

    //业务主体编码 卖发票 买发票
    private String bizSubjectCode;

    //业务主体简称
    private String bizSubjectSimpleName;
    //开票网点编码
    private String basePointCode;

    //开票网点简称
    private String basePointSimpleName;

    //供应商编码
    private String supplierCode;

    //供应商简称
    private String supplierSimpleName;

    //发票代码
    private String invoiceCode;

    //发票号码
    private String invoiceNo;

    //发票类型
    private String invoiceType;

    //开票金额
    private BigDecimal invoiceAccount;

    //税率
    private BigDecimal taxRate;

    //税额
    private BigDecimal tax;

    //不含税金额
    private BigDecimal taxAccount;

    //开票日期
    private LocalDate billingDate;

    /****
     * 到票
     * 使用-到票
     * 使用-未到票
     * 作废
     */
    private String status;


    //备注
    private String remark;

    //创建用户
    private Integer createUser;

    //创建用户姓名
    private String createUserName;

    //创建时间
    private LocalDateTime createTime;

    //更新用户
    private Long updateUser;

    //更新用户姓名
    private String updateUserName;

    //更新时间
    private LocalDateTime updateTime;

    //回调结果
    private MqCustomerStatus result;

    //消息
    private String resultMsg;

    //确认开票时间
    private LocalDateTime confirmInvoiceTime;

    //确认开票日期
    private LocalDate confirmInvoiceDate;


    //到票状态
    private Integer arriveStatus;

    //事件发生按钮动作
    private InvoiceOperateEnum operation;

    //到票日期
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate arriveDate;

    //到票确认日期
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate arriveConfirmDate;

    //到票确认时间
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private LocalDateTime arriveConfirmTime;

    //作废日期
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate invalidDate;

    //作废确认日期
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate invalidConfirmDate;

    //作废确认时间
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private LocalDateTime invalidConfirmTime;

    //消息唯一序列号
    private Integer msgId;


}
