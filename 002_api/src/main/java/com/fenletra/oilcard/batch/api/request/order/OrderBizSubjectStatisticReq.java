/*
 * Request for order statistics for one business subject and product category, naming which result
 * field to return and the sort direction.
 */
package com.fenletra.oilcard.batch.api.request.order;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The sort value is a free string; nothing in this class limits it to asc or desc. Any field left
 * unset by the builder stays null.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class OrderBizSubjectStatisticReq implements Serializable {

  /**
   * 业务主体编码
   */
  private String bizSubjectCode;

  /**
   * 产品类别
   */
  private String channelProductType;

  /**
   * 需要返回的结果字段
   */
  private String field;

  /**
   * 排序 (asc:升序，从小到大排列、 desc:降序，从大到小排列)
   */
  private String sort;

}
