package com.fenletra.oilcard.batch.dao.invoice;

import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseDayStatisticVerify;

import java.util.List;

import tk.mybatis.mapper.common.Mapper;

/**
 * description 开票天统计表(集团、所属公司、开票类型、用途 维度) 校验表
 *

 */
public interface InvoiceEnterpriseDayStatisticVerifyMapper extends Mapper<InvoiceEnterpriseDayStatisticVerify> {

    /**
     * 开票天统计信息批量插入
     *
     * @param invoiceEnterpriseDayStatistics
     * @return
     */
    int batchSaveUpdate(List<InvoiceEnterpriseDayStatisticVerify> invoiceEnterpriseDayStatistics);

}
