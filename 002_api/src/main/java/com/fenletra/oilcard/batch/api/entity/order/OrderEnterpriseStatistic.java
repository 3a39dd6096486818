/*
 * Serializable holder for one enterprise's order statistics: identifying names and codes,
 * BigDecimal recharge, arrival, revoke and invalid amounts, and a child-enterprise count.
 */
package com.fenletra.oilcard.batch.api.entity.order;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Lombok generates accessors, a builder and both constructors; the all-args constructor takes
 * fields in declaration order, so reordering fields changes its signature.
 */
@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class OrderEnterpriseStatistic implements Serializable {

    /*企业简称*/
    private String simpleName;
    /*企业名称*/
    private String name;
    /*企业代码*/
    private String code;
    /*企业性质*/
    private String nature;
    /*充值金额*/
    private BigDecimal rechargeAmount;
    /*到账金额*/
    private BigDecimal arrivalAmount;
    /*撤销金额*/
    private BigDecimal revokeAmount;
    /*失效金额*/
    private BigDecimal invalidAmount;
    /*子企业数*/
    private Integer childrenCnt;
    /*人保组织代码*/
    private String piccOrgCode;
}
