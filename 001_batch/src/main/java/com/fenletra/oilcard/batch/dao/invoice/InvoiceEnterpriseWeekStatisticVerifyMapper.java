package com.fenletra.oilcard.batch.dao.invoice;

import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseWeekStatisticVerify;

import tk.mybatis.mapper.common.Mapper;

/**
 * 开票周统计核对表 /mapper
 */
public interface InvoiceEnterpriseWeekStatisticVerifyMapper extends Mapper<InvoiceEnterpriseWeekStatisticVerify> {
}
