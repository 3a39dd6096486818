/*
 * Builds the nested pieces used by BatchJobCore's parallel jobs. There are four steps that each
 * run a whole child job, two one-step flows wrapping the second step of each pair, and four child
 * jobs that each start from a BatchStepCore step and carry a BatchJobListener. Every method is
 * static and takes its builder factories, repository and status handler as arguments, so callers
 * wire the graph by passing them in. Each call constructs new step, flow and job objects.
 */
package com.fenletra.oilcard.batch.demo.job;

import com.fenletra.oilcard.batch.base.listener.BatchJobListener;
import com.fenletra.oilcard.batch.demo.step.BatchStepCore;
import com.fenletra.oilcard.batch.handler.batch.StepExecutionStatusHandler;

import org.springframework.batch.core.Job;
import org.springframework.batch.core.Step;
import org.springframework.batch.core.configuration.annotation.JobBuilderFactory;
import org.springframework.batch.core.configuration.annotation.StepBuilderFactory;
import org.springframework.batch.core.job.builder.FlowBuilder;
import org.springframework.batch.core.job.builder.SimpleJobBuilder;
import org.springframework.batch.core.job.flow.Flow;
import org.springframework.batch.core.repository.JobRepository;
import org.springframework.batch.core.step.builder.JobStepBuilder;
import org.springframework.batch.core.step.builder.StepBuilder;
import org.springframework.context.annotation.Bean;

/**
 * 嵌套子job
 *
 */
public class NestingJobCore {

    @Bean
    public static Step parallelJobStep1(JobBuilderFactory jobBuilderFactory, StepBuilderFactory stepBuilderFactory, JobRepository jobRepository, StepExecutionStatusHandler stepExecutionStatusHandler) throws Exception {
        // The JobStep runs secondStepJob as a child job recorded in the given repository. The
        // repository is set by hand because a bare StepBuilder, unlike one from
        // StepBuilderFactory, carries none. allowStartIfComplete(true) lets this step run again on
        // a restarted instance even after it has completed.
        return new JobStepBuilder(new StepBuilder("parallelJobStep1"))
                .job(secondStepJob(jobBuilderFactory, stepBuilderFactory, stepExecutionStatusHandler))
                .repository(jobRepository)
                .allowStartIfComplete(true).build();
    }

    @Bean
    public static Flow flowParallel1(JobBuilderFactory jobBuilderFactory, StepBuilderFactory stepBuilderFactory, JobRepository jobRepository, StepExecutionStatusHandler stepExecutionStatusHandler) throws Exception {
        // Wraps parallelStep1 in a one-step flow, because split(...).add(...) accepts flows rather
        // than steps.
        return new FlowBuilder<Flow>("flowParallel1")
                .start(parallelStep1(jobBuilderFactory, stepBuilderFactory, jobRepository, stepExecutionStatusHandler)).build();
    }

    @Bean
    public static Step parallelStep1(JobBuilderFactory jobBuilderFactory, StepBuilderFactory stepBuilderFactory, JobRepository jobRepository, StepExecutionStatusHandler stepExecutionStatusHandler) throws Exception {

        // Same JobStep pattern as parallelJobStep1, here nesting threeStepJob.
        return new JobStepBuilder(new StepBuilder("parallelStep1"))
                .job(threeStepJob(jobBuilderFactory, stepBuilderFactory, stepExecutionStatusHandler))
                .repository(jobRepository)
                .allowStartIfComplete(true).build();
    }

    @Bean
    public static Step parallelJobStep2(JobBuilderFactory jobBuilderFactory, StepBuilderFactory stepBuilderFactory, JobRepository jobRepository, StepExecutionStatusHandler stepExecutionStatusHandler) throws Exception {
        // Nests fiveStepJob and is the first branch of parallelStepJob2's split.
        return new JobStepBuilder(new StepBuilder("parallelJobStep2"))
                .job(fiveStepJob(jobBuilderFactory, stepBuilderFactory, stepExecutionStatusHandler))
                .repository(jobRepository)
                .allowStartIfComplete(true).build();
    }

    @Bean
    public static Flow flowParallel2(JobBuilderFactory jobBuilderFactory, StepBuilderFactory stepBuilderFactory, JobRepository jobRepository, StepExecutionStatusHandler stepExecutionStatusHandler) throws Exception {
        // One-step flow around parallelStep2, the second branch of parallelStepJob2's split.
        return new FlowBuilder<Flow>("flowParallel2")
                .start(parallelStep2(jobBuilderFactory, stepBuilderFactory, jobRepository, stepExecutionStatusHandler)).build();
    }

    @Bean
    public static Step parallelStep2(JobBuilderFactory jobBuilderFactory, StepBuilderFactory stepBuilderFactory, JobRepository jobRepository, StepExecutionStatusHandler stepExecutionStatusHandler) throws Exception {
        // Nests sixStepJob with the same repository and restart settings as the other JobSteps.
        return new JobStepBuilder(new StepBuilder("parallelStep2"))
                .job(sixStepJob(jobBuilderFactory, stepBuilderFactory, stepExecutionStatusHandler))
                .repository(jobRepository)
                .allowStartIfComplete(true).build();
    }

    /**
     * 标准流程拼接job
     *
     * @param jobBuilderFactory
     * @param stepBuilderFactory
     * @return
     */
    @Bean
    public static Job secondStepJob(JobBuilderFactory jobBuilderFactory, StepBuilderFactory stepBuilderFactory, StepExecutionStatusHandler stepExecutionStatusHandler) {
        // Each child job gets its own BatchJobListener on the shared handler. Listener callbacks
        // therefore fire for the nested job as well as for the outer job whose step launched it.
        return jobBuilderFactory.get("secondStepJob").start(BatchStepCore.secondStep(stepBuilderFactory)).listener(new BatchJobListener(stepExecutionStatusHandler)).build();
    }

    /**
     * 标准流程拼接job
     *
     * @param jobBuilderFactory
     * @param stepBuilderFactory
     * @return
     * @throws Exception
     */
    @Bean
    public static Job threeStepJob(JobBuilderFactory jobBuilderFactory, StepBuilderFactory stepBuilderFactory, StepExecutionStatusHandler stepExecutionStatusHandler) throws Exception {
        // Child of parallelStep1; its name threeStepJob keeps its instances in the repository
        // apart from those of the parent job.
        return jobBuilderFactory.get("threeStepJob").start(BatchStepCore.threeStep(stepBuilderFactory)).listener(new BatchJobListener(stepExecutionStatusHandler)).build();
    }

    /**
     * 标准流程拼接job
     *
     * @param jobBuilderFactory
     * @param stepBuilderFactory
     * @return
     * @throws Exception
     */
    @Bean
    public static Job fiveStepJob(JobBuilderFactory jobBuilderFactory, StepBuilderFactory stepBuilderFactory, StepExecutionStatusHandler stepExecutionStatusHandler) throws Exception {
        // Child of parallelJobStep2, built from BatchStepCore.fiveStep.
        return jobBuilderFactory.get("fiveStepJob").start(BatchStepCore.fiveStep(stepBuilderFactory)).listener(new BatchJobListener(stepExecutionStatusHandler)).build();
    }

    /**
     * 标准流程拼接job
     *
     * @param jobBuilderFactory
     * @param stepBuilderFactory
     * @return
     * @throws Exception
     */
    @Bean
    public static Job sixStepJob(JobBuilderFactory jobBuilderFactory, StepBuilderFactory stepBuilderFactory, StepExecutionStatusHandler stepExecutionStatusHandler) throws Exception {
        // Child of parallelStep2, built from BatchStepCore.sixStep.
        return jobBuilderFactory.get("sixStepJob").start(BatchStepCore.sixStep(stepBuilderFactory)).listener(new BatchJobListener(stepExecutionStatusHandler)).build();
    }


}
