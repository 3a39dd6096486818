/*
 * Request for daily order statistics over a date range, optionally narrowed by product category,
 * oil enterprise and business subject.
 */
package com.fenletra.oilcard.batch.api.request.order;

import java.io.Serializable;
import java.time.LocalDate;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Dates are typed as LocalDate, so each holds a real calendar date, but nothing here requires
 * startDate to precede endDate. Fields omitted from the builder are null.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class OrderDayStatisticReq implements Serializable {

  /**
   * 统计开始时间
   */
  private LocalDate startDate;

  /**
   * 统计结束时间
   */
  private LocalDate endDate;

  /**
   * 产品类别
   */
  private String channelProductType;

  /**
   * 油企
   */
  private String currentEnterpriseCode;

  /**
   * 业务主体
   */
  private String bizSubjectCode;

}
