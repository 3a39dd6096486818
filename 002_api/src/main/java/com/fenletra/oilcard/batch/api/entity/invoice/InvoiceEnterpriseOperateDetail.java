/*
 * Holds one record of an operation on an invoice that an enterprise applied for, mapped by
 * javax.persistence annotations to a table row, with Lombok generating accessors, equals, hashCode
 * and toString. The registration date is stored again as year, month code, week code and day, so
 * records can be grouped by any of those periods without deriving them from the date. Jackson
 * writes and reads the dates and the operation time in a fixed GMT+08:00 zone, so the same instant
 * gives the same text whatever the server's zone.
 */
package com.fenletra.oilcard.batch.api.entity.invoice;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fenletra.oilcard.batch.api.enums.InvoiceNatureEnum;
import com.fenletra.oilcard.batch.api.enums.InvoiceOperateEnum;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Lombok's equals compares every field, not just the id, so two records with the same id but
 * different amounts count as unequal.
 */
@Table(name = "invoice_enterprise_operate_detail")
@Data
public class InvoiceEnterpriseOperateDetail implements Serializable {
    /**
     * 主键id
     */
    @Id
    private Long id;
    /**
     * 注册时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate regDate;
    /**
     * 注册年份
     */
    private Integer year;
    /**
     * 注册月份
     */
    private Integer monthCode;
    /**
     * 注册周
     */
    private Integer weekCode;
    /**
     * 注册天
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate day;
    /**
     * 操作
     */
    @Column(name = "operation")
    private InvoiceOperateEnum operation;
    /**
     * 申办发票的业务主体code
     */
    private String bizSubjectCode;
    /**
     * 申办发票的业务主体
     */
    private String bizSubjectName;
    /**
     * 申办发票的企业code
     */
    private String enterpriseCode;
    /**
     * 申办发票的企业
     */
    private String enterpriseName;
    /**
     * 发票类型code
     */
    private String invoiceCode;
    /**
     * 发票号码
     */
    private String invoiceNo;
    /**
     * 发票金额
     */
    private BigDecimal invoiceAmount;
    /**
     * 操作记录创建者
     */
    private Long operateUser;
    /**
     * 操作记录创建者
     */
    private String operateName;
    /**
     * 操作记录创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private LocalDateTime operateTime;

    /**
     * 发票性质
     */
    @Column(name = "invoice_nature")
    private InvoiceNatureEnum invoiceNature;
}
