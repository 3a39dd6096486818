/*
 * Holds one row of the order_enterprise_month_statistic_verify table: recharge statistics keyed by
 * enterprise, signing unit, channel product type, year and month. Each of the recharge, arrival,
 * invalid and revoke outcomes has a package count and an amount in three sets: month-to-date
 * (month_*), as of the end of the previous business day (middle_*) and for the day (offset_*).
 * Lombok generates the accessors, the builder and both constructors. statisticTime is written to
 * JSON as yyyy-MM-dd HH:mm:ss in GMT+08:00.
 */
package com.fenletra.oilcard.batch.api.entity.order;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
(OrderEnterpriseMonthStatisticVerify)实体类
*/
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Table(name = "order_enterprise_month_statistic_verify")
public class OrderEnterpriseMonthStatisticVerify{


	/**
	 * Primary key, filled on insert by the generator named "JDBC" rather than by callers, so rows
	 * built with the builder can leave it null.
	 */
	@Id
	@GeneratedValue(generator = "JDBC")
	private Integer id;
	/** 企业编码 */
	@Column(name = "enterprise_code")
	private String enterpriseCode;
	/** 企业简称 */
	@Column(name = "enterprise_simple_name")
	private String enterpriseSimpleName;
	/** 签约单位编码 */
	@Column(name = "biz_subject_code")
	private String bizSubjectCode;
	/** 签约单位简称 */
	@Column(name = "biz_subject_simple_name")
	private String bizSubjectSimpleName;
	/** 渠道产品类型 */
	@Column(name = "channel_product_type")
	private String channelProductType;
	/** 年份 */
	private Integer year;
	private String month;
	/** 统计截止日 */
	@Column(name = "end_day")
	private LocalDate endDay;
	/** 月度累计充值包数 */
	@Column(name = "month_recharge_cnt")
	private Integer monthRechargeCnt;
	/** 月度累计充值金额 */
	@Column(name = "month_recharge_amount")
	private BigDecimal monthRechargeAmount;
	/** 月度累计到账包数 */
	@Column(name = "month_arrival_cnt")
	private Integer monthArrivalCnt;
	/** 月度累计到账金额 */
	@Column(name = "month_arrival_amount")
	private BigDecimal monthArrivalAmount;
	/** 月度累计失败包数 */
	@Column(name = "month_invalid_cnt")
	private Integer monthInvalidCnt;
	/** 月度累计失败金额 */
	@Column(name = "month_invalid_amount")
	private BigDecimal monthInvalidAmount;
	/** 月度累计撤销包数 */
	@Column(name = "month_revoke_cnt")
	private Integer monthRevokeCnt;
	/** 月度累计撤销金额 */
	@Column(name = "month_revoke_amount")
	private BigDecimal monthRevokeAmount;
	/** 昨日营业结束时充值包数 */
	@Column(name = "middle_recharge_cnt")
	private Integer middleRechargeCnt;
	/** 昨日营业结束时充值金额 */
	@Column(name = "middle_recharge_amount")
	private BigDecimal middleRechargeAmount;
	/** 昨日营业结束时到账包数 */
	@Column(name = "middle_arrival_cnt")
	private Integer middleArrivalCnt;
	/** 昨日营业结束时到账金额 */
	@Column(name = "middle_arrival_amount")
	private BigDecimal middleArrivalAmount;
	/** 昨日营业结束时失败包数 */
	@Column(name = "middle_invalid_cnt")
	private Integer middleInvalidCnt;
	/** 昨日营业结束时失败金额 */
	@Column(name = "middle_invalid_amount")
	private BigDecimal middleInvalidAmount;
	/** 昨日营业结束时撤销包数 */
	@Column(name = "middle_revoke_cnt")
	private Integer middleRevokeCnt;
	/** 昨日营业结束时撤销金额 */
	@Column(name = "middle_revoke_amount")
	private BigDecimal middleRevokeAmount;
	/** 日充值包数 */
	@Column(name = "offset_recharge_cnt")
	private Integer offsetRechargeCnt;
	/** 日充值金额 */
	@Column(name = "offset_recharge_amount")
	private BigDecimal offsetRechargeAmount;
	/** 日到账包数 */
	@Column(name = "offset_arrival_cnt")
	private Integer offsetArrivalCnt;
	/** 日到账金额 */
	@Column(name = "offset_arrival_amount")
	private BigDecimal offsetArrivalAmount;
	/** 日失败包数 */
	@Column(name = "offset_invalid_cnt")
	private Integer offsetInvalidCnt;
	/** 日失败金额 */
	@Column(name = "offset_invalid_amount")
	private BigDecimal offsetInvalidAmount;
	/** 日撤销包数 */
	@Column(name = "offset_revoke_cnt")
	private Integer offsetRevokeCnt;
	/** 日撤销金额 */
	@Column(name = "offset_revoke_amount")
	private BigDecimal offsetRevokeAmount;
	private Short status;
	/** 统计日 */
	@Column(name = "statistic_day")
	private LocalDate statisticDay;
	/** 统计时点 */
	@Column(name = "statistic_time")
	@JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
	private LocalDateTime statisticTime;
}
