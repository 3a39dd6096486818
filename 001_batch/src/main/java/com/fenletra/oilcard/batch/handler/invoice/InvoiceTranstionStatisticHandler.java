/*
 * Deletes transaction statistic rows whose statisticDay lies between startDate and endDate, both
 * bounds included, by building a tk.mybatis Example criterion and passing it to deleteByExample.
 */
package com.fenletra.oilcard.batch.handler.invoice;

import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceTranstionStatistic;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceTranstionStatisticDao;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

import tk.mybatis.mapper.entity.Example;

@Component
public class InvoiceTranstionStatisticHandler {
    @Resource
    private InvoiceTranstionStatisticDao invoiceTranstionStatisticDao;

    public void delete(String startDate, String endDate) {
        Example example = new Example(InvoiceTranstionStatistic.class);
        Example.Criteria criteria = example.createCriteria();
        // statisticDay is the entity property name, and the two bounds are passed on as the given
        // strings without parsing.
        criteria.andBetween("statisticDay", startDate, endDate);
        invoiceTranstionStatisticDao.deleteByExample(example);
    }
}
