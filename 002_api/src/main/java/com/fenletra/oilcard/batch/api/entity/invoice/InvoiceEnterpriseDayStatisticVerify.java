package com.fenletra.oilcard.batch.api.entity.invoice;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fenletra.oilcard.batch.api.enums.InvoiceNatureEnum;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * @Title: InvoiceEnterpriseDayStatisticVerify
 * @Description: 日中间统计与发票到账核对结果实体对象
 */
@Data
@Table(name = "invoice_enterprise_day_statistic_verify")
public class InvoiceEnterpriseDayStatisticVerify implements Serializable{
	/**
	 * ID
	 */
	@Id
	private Long id;

	/**
	 * 年
	 */
	private Integer year;

	/**
	 * 月
	 */
	private Integer month;

	/**
	 * 日
	 */
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
	private LocalDate day;

	/**
	 * 经销商编号
	 */
	private String enterpriseCode;

	/**
	 * 经销商名称
	 */
	private String enterpriseName;

	/**
	 * 业务主体编号
	 */
	private String bizSubjectCode;

	/**
	 * 业务主体名称
	 */
	private String bizSubjectName;

	/**
	 * 日中间统结累计总张数
	 */
	private Long middleTotalCnt;

	/**
	 * 日中间统结累计总金额
	 */
	private BigDecimal middleTotalAmount;

	/**
	 * 日中间统结累计作废张数
	 */
	private Long middleInvalidCnt;

	/**
	 * 日中间统结累计作废金额
	 */
	private BigDecimal middleInvalidAmount;

	/**
	 * 日中间统结累计到账(用户实际收到的蓝票)张数
	 */
	private Long middleArrivalCnt;

	/**
	 * 日中间统结累计到账(用户实际收到的蓝票)金额
	 */
	private BigDecimal middleArrivalAmount;

	/**
	 *	实际开票累计总票数(发票中心端)
	 */
	private Long endTotalCnt;

	/**
	 * 实际开票累计总金额(发票中心端)
	 */
	private BigDecimal endTotalAmount;

	/**
	 * 实际开票作废累计票数(发票中心端)
	 */
	private Long endInvalidCnt;

	/**
	 * 实际开票作废累计金额(发票中心端)
	 */
	private BigDecimal endInvalidAmount;

	/**
	 * 实际收到蓝票累计票数(即实际到账票数[系统端])
	 */
	private Long endArrivalCnt;

	/**
	 * 实际收到蓝票累计金额(即实际到账金额[系统端])
	 */
	private BigDecimal endArrivalAmount;

	/**
	 * 核对结果
	 */
	private String result;

	/**
	 * 累计总票数偏差值
	 */
	private Long totalCntOffset;

	/**
	 * 累计总金额偏差值
	 */
	private BigDecimal totalAmountOffset;

	/**
	 * 累计作废票数偏差值
	 */
	private Long invalidCntOffset;

	/**
	 * 累计作废金额偏差值
	 */
	private BigDecimal invalidAmountOffset;

	/**
	 * 累计到账票数偏差值
	 */
	private Long arrivalCntOffset;

	/**
	 * 累计到账金额偏差值
	 */
	private BigDecimal arrivalAmountOffset;

	/**
	 * 核对日期
	 */
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+08:00")
	private LocalDate verifyDay;

	/**
	 * 本次核对的具体时间
	 */
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08:00")
	private LocalDateTime verifyTime;

	/**
	 * 发票性质:增值税专用/普通发票
	 */
	@Column(name = "invoice_nature")
	private InvoiceNatureEnum invoiceNature;

}
