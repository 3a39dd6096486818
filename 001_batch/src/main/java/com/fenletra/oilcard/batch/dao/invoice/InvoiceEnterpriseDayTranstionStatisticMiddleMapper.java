package com.fenletra.oilcard.batch.dao.invoice;

import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseDayTranstionStatisticMiddle;

import java.time.LocalDate;
import java.util.List;

import org.apache.ibatis.annotations.Param;

import tk.mybatis.mapper.common.Mapper;

/**
 * description 开票天统计表(集团、所属公司、开票类型、用途 维度) 交易事实表
 *

 */
public interface InvoiceEnterpriseDayTranstionStatisticMiddleMapper extends Mapper<InvoiceEnterpriseDayTranstionStatisticMiddle> {

    /**
     * 清除开票交易统计信息事实表信息
     * @return
     */
    int deleteAll();

    /**
     * 插入开票交易统计事实信息
     * @param invoiceEnterpriseDayTranstionStatistics
     */
    int batchSaveOrUpdate(@Param("list") List<InvoiceEnterpriseDayTranstionStatisticMiddle> invoiceEnterpriseDayTranstionStatistics);

    /**
     * 查询中间表中统计数据
     * @return
     */
    List<InvoiceEnterpriseDayTranstionStatisticMiddle> selectDayMiddleStatistic();

    /**
     * 查询订单、开票、退票申请的金额分类
     * 包括集团id、公司id、开票类型、用途
     * @return
     */
    List<InvoiceEnterpriseDayTranstionStatisticMiddle> statisticByRegDate(
            @Param("regDate") LocalDate regDate);

    /**
     * 根据注册时间统计数据
     * @param regDate
     * @return
     */
    List<InvoiceEnterpriseDayTranstionStatisticMiddle> selectByRegDate(
            @Param("regDate") LocalDate regDate);

}
