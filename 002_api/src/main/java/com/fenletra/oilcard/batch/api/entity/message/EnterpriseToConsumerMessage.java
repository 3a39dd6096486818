/*
 * Queue message carrying one enterprise-to-customer transaction event, with the same fields as the
 * merchant message except that the operation uses the customer event enum. Lombok @Data supplies
 * accessors, equals and hashCode.
 */
package com.fenletra.oilcard.batch.api.entity.message;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fenletra.oilcard.batch.api.enums.ToConsumerTransactionOperationEventEnum;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

/**
 * 企业-->客户队列消息
 */
@Data
public class EnterpriseToConsumerMessage implements Serializable {
    private String businessCode;  //商户号
    private String bizSubjectCode; //业务体编号
    private String bizSubjectSimpleName; //业务体简称
    private String enterpriseCode; //企业号
    private String enterpriseSimpleName; //企业简称

    /**
     * Each annotated date goes through Jackson as a plain year-month-day string rather than an
     * array or timestamp.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate businessDate; //业务日期
    private BigDecimal businessAmount;  //业务金额
    private BigDecimal settleAmount;  //结算金额

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate confirmDate; //确认日期
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate handleDate; //处理日期
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private LocalDate settleDate; //结算日期
    private ToConsumerTransactionOperationEventEnum operation; //操作事件
}
