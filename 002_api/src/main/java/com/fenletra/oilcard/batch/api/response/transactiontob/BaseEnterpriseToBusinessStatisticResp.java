package com.fenletra.oilcard.batch.api.response.transactiontob;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 业务统计数据，不含企业信息、业务主体信息
 */
@Data
public class BaseEnterpriseToBusinessStatisticResp implements Serializable{


    /**
     * 业务额度
     */
    private BigDecimal businessAmount;

    /**
     * 结算金额
     */
    private BigDecimal settleAmount;

    /**
     * 开始日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private String day;

    /**
     * 结束日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
    private String endDate;


    /**
     * 统计时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
    private String statisticTime;
}
