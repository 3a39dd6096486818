package com.fenletra.oilcard.batch.dao.invoice;

import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseDayTranstionStatistic;

import java.util.List;

import org.apache.ibatis.annotations.Param;

import tk.mybatis.mapper.common.Mapper;

/**
 * description 开票天统计表(集团、所属公司、开票类型、用途、开票时间 维度) 交易事实表
 *

 */
public interface InvoiceEnterpriseDayTranstionStatisticMapper extends Mapper<InvoiceEnterpriseDayTranstionStatistic> {

    /**
     * 清除开票交易统计信息事实表信息
     * @return
     */
    int deleteAll();

    /**
     * 查询订单\开票\退票订单信息
     * @return
     */
    List<InvoiceEnterpriseDayTranstionStatistic> statisticDayEffect();

    /**
     * 插入开票交易统计事实信息
     * @param invoiceEnterpriseDayTranstionStatistics
     */
    int batchSaveOrUpdate(@Param("list") List<InvoiceEnterpriseDayTranstionStatistic> invoiceEnterpriseDayTranstionStatistics);
}
