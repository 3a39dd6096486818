/*
 * Registers one ApplicationContextFactory per invoice job configuration class; with modular batch
 * processing enabled in StartManager, each factory yields a child context whose jobs are added to
 * the job registry.
 */
package com.fenletra.oilcard.batch.base.config;

import com.fenletra.oilcard.batch.job.invoice.InvoiceEnterpriseMiddleStatisticJobConfig;
import com.fenletra.oilcard.batch.job.invoice.InvoiceEnterpriseStatisticJobConfig;
import com.fenletra.oilcard.batch.job.invoice.InvoiceJobStatistic;

import org.springframework.batch.core.configuration.support.ApplicationContextFactory;
import org.springframework.batch.core.configuration.support.GenericApplicationContextFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Spring Job配置类
 */
@Configuration
public class SpringBatchConfiguration {

    /**
     * 开票数据采集Spring Batch 调用Context容器
     *
     * @return
     */
    @Bean
    public ApplicationContextFactory invoiceJobStatisticContext() {
        // Each job class gets its own child context, so beans with the same name in two job
        // configs do not collide.
        return new GenericApplicationContextFactory(InvoiceJobStatistic.class);
    }

    /**
     * 开票数据入库 Spring Batch 调用Context容器
     *
     * @return
     */
    @Bean
    public ApplicationContextFactory invoiceEnterpriseStatisticContext() {

        return new GenericApplicationContextFactory(InvoiceEnterpriseStatisticJobConfig.class);
    }

    /**
     * 开票数据采集Spring Batch 调用Context容器
     *
     * @return
     */
    @Bean
    public ApplicationContextFactory invoiceEnterpriseStatisticMiddleContext() {

        return new GenericApplicationContextFactory(InvoiceEnterpriseMiddleStatisticJobConfig.class);
    }

}
