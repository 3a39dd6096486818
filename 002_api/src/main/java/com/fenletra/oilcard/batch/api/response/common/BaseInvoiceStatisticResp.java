/*
 * Holds invoice totals for one date period: overall, voided and arrived counts with their amounts,
 * plus the period's day and end date.
 */
package com.fenletra.oilcard.batch.api.response.common;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Lombok generates accessors, equals, hashCode and toString over all eight fields, and any count
 * or amount left unset stays null, not zero.
 */
@Data
public class BaseInvoiceStatisticResp implements Serializable {
	/**
	 * 发票总张数
	 */
	private Integer totalCnt;
	/**
	 * 发票总额
	 */
	private BigDecimal totalAmount;
	/**
	 * 作废发票张数
	 */
	private Integer invalidCnt;
	/**
	 * 作废发票金额
	 */
	private BigDecimal invalidAmount;
	/**
	 * 到账发票张数
	 */
	private Integer arrivalCnt;
	/**
	 * 到账发票金额
	 */
	private BigDecimal arrivalAmount;
	/**
	 * 日期周期
	 */
	@JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+08:00")
	private String day;
	/**
	 * 结束时间
	 */
	@JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+08:00")
	private String endDate;
}
