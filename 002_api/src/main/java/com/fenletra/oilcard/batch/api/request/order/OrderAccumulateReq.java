/*
 * Request carrying a product type code and a start and end date; both dates are plain strings, so
 * nothing here checks their format or order.
 */
package com.fenletra.oilcard.batch.api.request.order;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors, equals, hashCode, toString, both constructors and a builder.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class OrderAccumulateReq implements Serializable {

  /**
   * 产品类型code
   */
  private String channelProductType;

  /**
   * 起始时间
   */
  private String startDate;

  /**
   * 结束时间
   */
  private String endDate;

}
