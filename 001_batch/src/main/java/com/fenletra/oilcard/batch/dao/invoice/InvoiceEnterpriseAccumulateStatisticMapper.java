package com.fenletra.oilcard.batch.dao.invoice;

import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseAccumulateStatistic;

import java.time.LocalDate;
import java.util.List;

import org.apache.ibatis.annotations.Param;

import tk.mybatis.mapper.common.Mapper;

/**
 * description 累计统计接口
 *

 */
public interface InvoiceEnterpriseAccumulateStatisticMapper extends Mapper<InvoiceEnterpriseAccumulateStatistic> {

    /**
     * 累计统计数据生成
     * @param endDate
     * @return
     */
    int insertIntoSelectByEffect(@Param("regDate") LocalDate endDate);

    /**
     * 生成天统计后的 汇总数据
     *
     * @param regStartDate
     * @param regEndDate
     * @return
     */
    List<InvoiceEnterpriseAccumulateStatistic> selectByEndDate(
            @Param("regStartDate") LocalDate regStartDate, @Param("regEndDate") LocalDate regEndDate);

    /**
     * 查询上次的累计数据
     * @param endDate
     * @return
     */
    InvoiceEnterpriseAccumulateStatistic selectLastEndDateData(@Param("endDate") LocalDate endDate,
                                                               @Param("enterpriseCode") String enterpriseCode,
                                                               @Param("bizSubjectCode") String bizSubjectCode);
}
