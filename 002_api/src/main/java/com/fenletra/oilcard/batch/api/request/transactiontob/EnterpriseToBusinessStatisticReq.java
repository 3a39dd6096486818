/*
 * Holds the date range, week, business subject, enterprise code lists, keyword and sort settings
 * for a business-to-business transaction trend statistics request, with Lombok generating the
 * accessors and toString.
 */
package com.fenletra.oilcard.batch.api.request.transactiontob;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.ToString;

/**
 * 企业对企业交易趋势统计请求参数
 */
@Data
@ToString
public class EnterpriseToBusinessStatisticReq implements Serializable {

  /**
   * 开始日期点
   */
  private String StartDate;

  /**
   * 结束日期点
   */
  private String EndDate;

  /**
   * 指定一个月内的第几周
   */
  private Integer week;

  /**
   * 业务主体
   */
  private String bizSubjectCode;

  /**
   * 伙伴企业集合
   */
  private List<String> enterpriseCodesOne;


  /**
   * Second enterprise code list, kept separate from enterpriseCodesOne.
   */
  private List<String> enterpriseCodesTwo;

  private List<String> enterpriseCodesThree;

  /**
   * 搜索关键字
   */
  private String keyword;

  /**
   * 排序字段
   */
  private String field;


  /**
   * 升序或者降序  两者只能选其一
   */
  private String sorts;


}
