package com.fenletra.oilcard.batch.api.response.common;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 月统计
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MonthInvoiceStatisticResp extends BaseInvoiceStatisticResp {
	/**
	 * 年
	 */
	private Integer year;
	/**
	 * 月
	 */
	private Integer month;
	/**
	 * 月结束日期
	 */
	private String monthEndDate;
}
