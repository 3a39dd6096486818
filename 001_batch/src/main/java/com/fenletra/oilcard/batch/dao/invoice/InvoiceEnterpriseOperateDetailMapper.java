package com.fenletra.oilcard.batch.dao.invoice;

import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseOperateDetail;

import java.time.LocalDate;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

import tk.mybatis.mapper.common.Mapper;

/**
 * getStartEndDate returns one row as a column-name-to-value map. Its keys follow the SQL's column
 * names, and it returns null when there is no row.
 */
public interface InvoiceEnterpriseOperateDetailMapper extends Mapper<InvoiceEnterpriseOperateDetail> {

    /**
     * 统计 某集团 注册时间范围内  的 首笔交易时间 和 最末笔交易时间
     * @param regStartDate
     * @param regEndDate
     * @return
     */
    Map<String,Object> getStartEndDate(@Param("regStartDate") LocalDate regStartDate, @Param("regEndDate") LocalDate regEndDate);

}
