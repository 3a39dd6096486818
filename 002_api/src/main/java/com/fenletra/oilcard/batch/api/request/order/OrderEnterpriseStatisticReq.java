package com.fenletra.oilcard.batch.api.request.order;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.time.LocalDate;

/**
 *   订单企业统计请求
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class OrderEnterpriseStatisticReq implements Serializable {

    /**
     * 业务主体编码
     */
    private String bizSubjectCode;

    /**
     * 一级行政区划代码
     */
    private String level1Code;

    /**
     * 二级行政区划编码
     */
    private String level2Code;

    /**
     * 三级行政区划编码
     */
    private String level3Code;

    /**
     * 企业简称
     */
    private String enterpriseSimpleName;

    /**
     * 渠道产品类型
     */
    private String channelProductType;

    /**
     * 排序
     */
    private String sort;

    /**
     * 排序字段
     */
    private String field;

    /**
     * 当前企业编号
     */
    private String currentEnterpriseCode;


    /**
     * 当前企业类型
     */
    private String currentType;

    /**
     * 日切日期
     */
    private LocalDate day;

    /**
     * 周编码
     */
    private String weekCode;

    /**
     * 日切月份
     */
    private String month;
}
