/*
 * Defines seven tasklet steps as static bean factory methods, each built from the injected
 * StepBuilderFactory under its own name. Every tasklet sleeps for a fixed time and then reports
 * FINISHED: 3, 3, 5, 5, 4, 8 and 3 seconds in declaration order. Each step also allows a restart
 * after completion.
 */
package com.fenletra.oilcard.batch.demo.step;

import org.springframework.batch.core.Step;
import org.springframework.batch.core.configuration.annotation.StepBuilderFactory;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.context.annotation.Bean;

/**
 * 定义流程内的核心步骤 (Bean方式)
 * 每个步骤为 tasklet 步骤
 */
public class BatchStepCore {

    @Bean
    public static Step initStep(StepBuilderFactory stepBuilderFactory) {
        // The string passed to get() is the step name the job repository records executions under,
        // so each method uses a distinct one. allowStartIfComplete(true) lets the step execute
        // again in a later run of the same job instance even after it has completed.
        return stepBuilderFactory.get("initStep").tasklet((stepContribution, chunkContext) -> {
            // 休眠3s 模拟耗时
            Thread.sleep(3 * 1000L);
            // Returning FINISHED ends the tasklet after a single call; an interrupt during the
            // sleep escapes the lambda as InterruptedException and fails the step instead.
            return RepeatStatus.FINISHED;
        }).allowStartIfComplete(true).build();
    }

    @Bean
    public static Step secondStep(StepBuilderFactory stepBuilderFactory) {
        return stepBuilderFactory.get("secondStep").tasklet((stepContribution, chunkContext) -> {
            // 休眠3s 模拟耗时
            Thread.sleep(3 * 1000L);

            return RepeatStatus.FINISHED;
        }).allowStartIfComplete(true).build();
    }

    @Bean
    public static Step threeStep(StepBuilderFactory stepBuilderFactory) {
        return stepBuilderFactory.get("threeStep").tasklet((stepContribution, chunkContext) -> {
            // 休眠5s 模拟耗时
            Thread.sleep(5 * 1000L);

            return RepeatStatus.FINISHED;
        }).allowStartIfComplete(true).build();
    }

    @Bean
    public static Step fourStep(StepBuilderFactory stepBuilderFactory) {
        // Same shape as threeStep with the same five-second sleep; only the step name differs.
        return stepBuilderFactory.get("fourStep").tasklet((stepContribution, chunkContext) -> {
            // 休眠5s 模拟耗时
            Thread.sleep(5 * 1000L);

            return RepeatStatus.FINISHED;
        }).allowStartIfComplete(true).build();
    }


    @Bean
    public static Step fiveStep(StepBuilderFactory stepBuilderFactory) {
        return stepBuilderFactory.get("fiveStep").tasklet((stepContribution, chunkContext) -> {
            // 休眠4s 模拟耗时
            Thread.sleep(4 * 1000L);

            return RepeatStatus.FINISHED;
        }).allowStartIfComplete(true).build();
    }

    @Bean
    public static Step sixStep(StepBuilderFactory stepBuilderFactory) {
        // At eight seconds this is the longest sleep of the seven steps.
        return stepBuilderFactory.get("sixStep").tasklet((stepContribution, chunkContext) -> {
            // 休眠8s 模拟耗时
            Thread.sleep(8 * 1000L);

            return RepeatStatus.FINISHED;
        }).allowStartIfComplete(true).build();
    }


    @Bean
    public static Step sevenStep(StepBuilderFactory stepBuilderFactory) {
        return stepBuilderFactory.get("sevenStep").tasklet((stepContribution, chunkContext) -> {
            // 休眠3s 模拟耗时
            Thread.sleep(3 * 1000L);

            return RepeatStatus.FINISHED;
        }).allowStartIfComplete(true).build();
    }

}
