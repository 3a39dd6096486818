package com.fenletra.oilcard.batch.api.request.order;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 按周查询订单统计
 */
@Builder
@Data
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class OrderWeekStatisticReq implements Serializable {
    /**
     * 指定日期所在的年月
     */
    private  String month;

    /**
     * 指定一个月内的第几周
     */
    private  Integer week;

    /**
     * 渠道产品
     */
    private  String channelProductType;

    /**
     * 查询的企业编号
     */
    private  String currentEnterpriseCode;

    /**
     * 业务主体
     */
    private String bizSubjectCode;


}
