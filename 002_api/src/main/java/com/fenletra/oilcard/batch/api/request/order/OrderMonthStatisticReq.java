package com.fenletra.oilcard.batch.api.request.order;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 月度订单统计请求
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class OrderMonthStatisticReq implements Serializable {

    /**
     * 开始月
     */
    private String startMonth;

    /**
     * 结束月
     */
    private String endMonth;

    /**
     * 渠道产品类型
     */
    private String channelProductType;

    /**
     * 当前企业编号
     */
    private String currentEnterpriseCode;

    /**
     *  业务主体编码
     */
    private String bizSubjectCode;
}
