/*
 * Starts the batch application with Spring Boot, registering MyBatis mappers from the dao package
 * and enabling modular Spring Batch, Dubbo, scheduling and AspectJ proxying.
 */
package com.fenletra.oilcard.batch;

import org.apache.dubbo.config.spring.context.annotation.EnableDubbo;
import org.springframework.batch.core.configuration.annotation.EnableBatchProcessing;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.scheduling.annotation.EnableScheduling;

import tk.mybatis.spring.annotation.MapperScan;

@SpringBootApplication
@MapperScan(basePackages = "com.fenletra.oilcard.batch.dao")
@EnableBatchProcessing(modular = true)
@Configuration
@EnableDubbo
@EnableScheduling
@EnableAspectJAutoProxy(proxyTargetClass = true, exposeProxy = true)
public class StartManager {
    /**
     * 启动类
     *
     * @param args
     */
    public static void main(String[] args) {
        SpringApplication.run(StartManager.class, args);
    }
}
