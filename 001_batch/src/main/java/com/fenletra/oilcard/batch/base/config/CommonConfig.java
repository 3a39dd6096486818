/*
 * Supplies the shared thread pool bean named batchTaskExecutor.
 */
package com.fenletra.oilcard.batch.base.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

@Configuration
public class CommonConfig {
    @Bean(value = "batchTaskExecutor")
    public ThreadPoolTaskExecutor batchTaskExecutor() {
        final ThreadPoolTaskExecutor threadPoolTaskExecutor = new ThreadPoolTaskExecutor();
        //核心线程数
        threadPoolTaskExecutor.setCorePoolSize(30);
        //最大线程数
        threadPoolTaskExecutor.setMaxPoolSize(50);
        //线程池所使用的缓冲队列
        threadPoolTaskExecutor.setQueueCapacity(20);
        //线程池维护线程所允许的空闲时间
        threadPoolTaskExecutor.setKeepAliveSeconds(120);
        threadPoolTaskExecutor.initialize();
        return threadPoolTaskExecutor;
    }
}
