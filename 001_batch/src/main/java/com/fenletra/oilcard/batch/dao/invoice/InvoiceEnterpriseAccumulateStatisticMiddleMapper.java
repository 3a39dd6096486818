/*
 * MyBatis mapper for the intermediate accumulated invoice statistics table. It offers single and
 * batch upserts, paged and summed queries filtered by a parameter map, and end-date lookups,
 * either for one enterprise code and business subject code or as the latest end date overall.
 */
package com.fenletra.oilcard.batch.dao.invoice;

import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseAccumulateStatisticMiddle;
import com.fenletra.oilcard.batch.api.response.common.BaseInvoiceStatisticResp;
import com.fenletra.oilcard.batch.api.response.common.EnterpriseInvoiceStatisticResp;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

import tk.mybatis.mapper.common.Mapper;

/**
 * description 中间  累计统计接口
 *

 */
public interface InvoiceEnterpriseAccumulateStatisticMiddleMapper
        extends Mapper<InvoiceEnterpriseAccumulateStatisticMiddle> {

    /**
     * 预估数据融合到真实数据表中
     * @param statistic
     * @return
     */
    int saveOrUpdate(InvoiceEnterpriseAccumulateStatisticMiddle statistic);

    /**
     * 集团累计情况分页
     * @param params
     * @return
     */
    List<EnterpriseInvoiceStatisticResp> pageEnterpriseAccumulateStatistic(Map<String, Object> params);

    /**
     * 预估数据融合到真实累计数据表中
     *
     * @param endDatelist
     * @return
     */
    int batchSaveOrUpdate(
            @Param("list") List<InvoiceEnterpriseAccumulateStatisticMiddle> endDatelist);

    /**
     * 开票累计金额
     * @param params
     * @return
     */
    BaseInvoiceStatisticResp amountInvoiceStatistic(Map<String, Object> params);

    /**
     * 查询维度下的累计的数据结束时间
     * @param endDate
     * @return
     */
    InvoiceEnterpriseAccumulateStatisticMiddle selectByEndDate(
            @Param("endDate") LocalDate endDate,
            @Param("enterpriseCode") String enterpriseCode,
            @Param("bizSubjectCode") String bizSubjectCode);

    List<BaseInvoiceStatisticResp> pageAccumulateStatistic(Map<String,Object> parames);


    /**
     * Returns the latest end date as a String rather than a LocalDate, so callers parse it
     * themselves.
     */
    String selectMaxEndDate();

}
