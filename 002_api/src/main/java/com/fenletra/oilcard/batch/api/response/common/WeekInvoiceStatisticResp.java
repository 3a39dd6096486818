package com.fenletra.oilcard.batch.api.response.common;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 周统计
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class WeekInvoiceStatisticResp extends BaseInvoiceStatisticResp {
	/**
	 * 年
	 */
	private Integer year;
	/**
	 * 月
	 */
	private Integer month;
	/**
	 * 周
	 */
	private Integer week;
	/**
	 * 周开始日期
	 */
	private String weekStartDate;
	/**
	 * 周结束日期
	 */
	private String weekEndDate;
}
