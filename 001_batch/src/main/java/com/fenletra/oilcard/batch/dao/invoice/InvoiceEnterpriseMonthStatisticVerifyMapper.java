/*
 * MyBatis mapper for monthly invoice verification rows; it declares nothing beyond the generic
 * tk.mybatis CRUD methods.
 */
package com.fenletra.oilcard.batch.dao.invoice;

import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseMonthStatisticVerify;

import tk.mybatis.mapper.common.Mapper;

public interface InvoiceEnterpriseMonthStatisticVerifyMapper extends Mapper<InvoiceEnterpriseMonthStatisticVerify> {

}
