/*
 * Adds an enterprise's name, code and statistic time to the inherited per-period invoice totals.
 */
package com.fenletra.oilcard.batch.api.response.common;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Because callSuper is false, equals and hashCode compare only these three fields, ignoring the
 * inherited totals.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class EnterpriseInvoiceStatisticResp extends BaseInvoiceStatisticResp{
	/**
	 * 企业名称
	 */
	private String enterpriseName;
	/**
	 * 企业编号
	 */
	private String enterpriseCode;
	/**
	 * 统计时间
	 */
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+08:00")
	private String statisticTime;
}
