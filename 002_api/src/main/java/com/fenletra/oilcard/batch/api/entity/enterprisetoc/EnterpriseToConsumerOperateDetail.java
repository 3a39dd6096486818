package com.fenletra.oilcard.batch.api.entity.enterprisetoc;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fenletra.oilcard.batch.api.enums.ToConsumerTransactionOperationEventEnum;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 企业转C日流转表
 *
 * 按日流转
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "enterprise_to_consumer_operate_detail")
public class EnterpriseToConsumerOperateDetail {

    /**
     * 主键id
     */
    @Id
    private Long id;

    /**
     * 注册日期
     */
    @Column(name = "reg_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate regDate;

    /**
     * 日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate day;

    /**
     * 周数
     */
    private Integer week;

    /**
     * 周序列码
     */
    @Column(name = "week_code")
    private Integer weekCode;

    /**
     * 月数
     */
    private Integer month;

    /**
     * 月序列码
     */
    @Column(name = "month_code")
    private Integer monthCode;

    /**
     * 年数
     */
    private Integer year;

    /**
     * 业务类型
     */
    @Column(name = "operation")
    private ToConsumerTransactionOperationEventEnum operation;

    /**
     * 业务单号
     */
    @Column(name = "business_code")
    private String businessCode;

    /**
     * 业务主账号编号
     */
    @Column(name = "biz_subject_code")
    private String bizSubjectCode;

    /**
     * 业务主账号简称
     */
    @Column(name = "biz_subject_simple_name")
    private String bizSubjectSimpleName;

    /**
     * 企业编号
     */
    @Column(name = "enterprise_code")
    private String enterpriseCode;

    /**
     * 企业简称
     */
    @Column(name = "enterprise_simple_name")
    private String enterpriseSimpleName;

    /**
     * 业务金额
     */
    @Column(name = "business_amount")
    private BigDecimal businessAmount;

    /**
     * 结算金额
     */
    @Column(name = "settle_amount")
    private BigDecimal settleAmount;

    /**
     * 操作人id
     */
    @Column(name = "operate_user")
    private Integer operateUser;

    /**
     * 操作人名称
     */
    @Column(name = "operate_name")
    private String operateName;

    /**
     * 操作时间
     */
    @Column(name = "operate_time")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private LocalDateTime operateTime;

}
