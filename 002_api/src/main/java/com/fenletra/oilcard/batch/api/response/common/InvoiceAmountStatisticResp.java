/*
 * Holds overall and voided invoice counts and tax amounts for one invoice nature, and does not
 * extend the period-based base type.
 */
package com.fenletra.oilcard.batch.api.response.common;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * All fields are wrapper or reference types, so unset values stay null.
 */
@Data
public class InvoiceAmountStatisticResp implements Serializable{
	/**
	 * 每类发票总张数
	 */
	private Integer totalCnt;
	/**
	 * 每类发票总额
	 */
	private BigDecimal totalTaxAmount;
	/**
	 * 每类作废发票张数
	 */
	private Integer invalidCnt;
	/**
	 * 每类作废发票金额
	 */
	private BigDecimal invalidTaxAmount;
	/**
	 * 发票性质
	 */
	private String invoiceNature;
}
