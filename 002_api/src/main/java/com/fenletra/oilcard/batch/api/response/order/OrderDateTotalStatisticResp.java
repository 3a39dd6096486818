/*
 * Serializable holder of five BigDecimal transaction totals; @Builder needs the all-args
 * constructor once @NoArgsConstructor is declared, which allows empty creation plus setters.
 */
package com.fenletra.oilcard.batch.api.response.order;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 交易总计信息统计
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class OrderDateTotalStatisticResp implements Serializable {

    /**
     * No amount has a default, so unset ones stay null.
     */
    private BigDecimal rechargeAmount;

    private BigDecimal handlingAmount;

    private BigDecimal arrivalAmount;

    private BigDecimal revokeAmount;

    private BigDecimal invalidAmount;
}
