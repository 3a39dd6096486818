package com.fenletra.oilcard.batch.base.config;

import org.springframework.amqp.core.Queue;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Declares the invoice statistics queue, so the listener starts on a fresh broker.
 */
@Configuration
public class RabbitMqConfig {

    @Bean
    public Queue invoiceStatisticsQueue() {
        return new Queue("invoice_statistics_queue", true);
    }
}
