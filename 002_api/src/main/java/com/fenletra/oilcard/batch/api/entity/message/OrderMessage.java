/*
 * Serializable payload for one order event, carrying order, enterprise and business-subject
 * identity, platform and subject purchase and sell prices, the channel product type and a
 * timestamp; @Data supplies accessors, equals and hashCode.
 */
package com.fenletra.oilcard.batch.api.entity.message;

import com.fenletra.oilcard.batch.api.enums.OrderEventEnum;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class OrderMessage implements Serializable{
	private String orderNo;
	private BigDecimal amount;
	private String account;
    private String enterpriseCode;
	private String enterpriseSimpleName;
	private String bizSubjectCode;
    private String bizSubjectSimpleName;
    private OrderEventEnum eventEnum;
    private BigDecimal platFormPurchasePrice;
    private BigDecimal platFormSellPrice;
    private BigDecimal bizSubjectPurchasePrice;
    private BigDecimal bizSubjectSellPrice;
    private String channelProductType;
    /**
     * Primitive long, so an unset value reads as 0 rather than null.
     */
    private long timeStamp;
}
