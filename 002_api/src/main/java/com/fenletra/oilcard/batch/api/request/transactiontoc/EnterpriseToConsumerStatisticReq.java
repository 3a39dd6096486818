/*
 * Carries the filters for a statistics query: a date range, a week count, a business subject,
 * three separate lists of enterprise sync codes, and a keyword with a sort field and sort
 * direction.
 */
package com.fenletra.oilcard.batch.api.request.transactiontoc;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Lombok builds the accessors from the capitalised field names as getStartDate and getEndDate.
 */
@Data
public class EnterpriseToConsumerStatisticReq implements Serializable{
    /**
     * 线上充值查询条件：开始时间
     */
    private String StartDate;
    /**
     * 线上充值查询条件：结束时间
     */
    private String EndDate;
    /**
     * 充值周数
     */
    private Integer week;
    /**
     * 充值业务主体
     */
    private String bizSubjectCode;
    /**
     * 第一部分企业同步码
     */
    private List<String> enterpriseCodesOne;
    /**
     * 第二部分企业同步码
     */
    private List<String> enterpriseCodesTwo;
    /**
     * 第三部分企业同步码
     */
    private List<String> enterpriseCodesThree;
    /**
     * 交易记录界面关键字过滤参数
     */
    private String keyword;
    /**
     * 交易记录界面按关键字排序的字段
     */
    private String field;
    /**
     * 关键字排序的方式
     */
    private String sorts;
}
