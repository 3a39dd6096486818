/*
 * Row of the enterprise_to_business_operate_detail table recording one operation on a business
 * record: the operation type, the business, subject and enterprise it touched, its business and
 * settlement amounts, who performed it and when, plus calendar breakdowns (day, week, month, year
 * and their codes) of when it happened. Dates are read and written as JSON in the GMT+08:00 zone
 * using the patterns on each field.
 */
package com.fenletra.oilcard.batch.api.entity.enterprisetob;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fenletra.oilcard.batch.api.enums.ToBusinessTransactionOperationEventEnum;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "enterprise_to_business_operate_detail")
public class EnterpriseToBusinessOperateDetail {
    /**
     * Primary key, boxed so it can hold null before a value is assigned.
     */
    @Id
    private Long id;
    /** 登记日期 */
    @Column(name = "reg_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate regDate;
    /** 当天 */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate day;

    /** 年中的周数 */
    private Integer week;
    /** 周编码 */
    @Column(name = "week_code")
    private Integer weekCode;
    /** 年中的月 */
    private Integer month;
    /** 月编码 */
    @Column(name = "month_code")
    private Integer monthCode;
    /** 年份 */
    private Integer year;

    /** 事务操作类型 */
    @Column(name = "operation")
    private ToBusinessTransactionOperationEventEnum operation;

    /** 业务CODE */
    @Column(name = "business_code")
    private String businessCode;
    /** 业务主体CODE */
    @Column(name = "biz_subject_code")
    private String bizSubjectCode;
    /**
     * Short name of the business subject, stored next to bizSubjectCode so the row can show it
     * without a lookup.
     */
    @Column(name = "biz_subject_simple_name")
    private String bizSubjectSimpleName;
    /**
     * 企业CODE
     */
    @Column(name = "enterprise_code")
    private String enterpriseCode;
    /**
     * 企业简称
     **/
    @Column(name = "enterprise_simple_name")
    private String enterpriseSimpleName;
    /** 业务金额 */
    @Column(name = "business_amount")
    private BigDecimal businessAmount;
    /** 结算金额 */
    @Column(name = "settle_amount")
    private BigDecimal settleAmount;
    /** 操作人id */
    @Column(name = "operate_user")
    private Integer operateUser;
    /** 操作人名 */
    @Column(name = "operate_name")
    private String operateName;
    /** 操作时间 */
    @Column(name = "operate_time")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private LocalDateTime operateTime;
}
