package com.fenletra.oilcard.batch.api.entity.order;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 平台流水统计
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class OrderBizStatistic implements Serializable {
    /**
     * 组织或运营商编码
     */
    private String subjectCode;

    /**
     * 名字
     */
    private String subjectName;

    /**
     * 备案号
     */
    private String licenseNo;

    /**
     * 简单名字
     */
    private String subjectSimpleName;
    /**
     * 平台充值交易额
     */
    private BigDecimal rechargeAmount;

    /**
     * 平台到账交易额
     */
    private BigDecimal arrivalAmount;

    /**
     * 平台撤销充值交易额
     */
    private BigDecimal revokeAmount;


    /**
     * 平台失败充值交易额
     */
    private BigDecimal invalidAmount;

}
