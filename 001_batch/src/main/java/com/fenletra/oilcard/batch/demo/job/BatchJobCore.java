/*
 * Defines demo Spring Batch Job beans from steps and flows built by BatchStepCore and
 * NestingJobCore. Each job gets a BatchJobListener on the injected StepExecutionStatusHandler. The
 * two parallel jobs split a job-wrapping step and a flow across threads, each branch running a
 * nested child job. Only those two use a RunIdIncrementer, which lets a launcher derive a fresh
 * run.id and start a new instance.
 */
package com.fenletra.oilcard.batch.demo.job;

import com.fenletra.oilcard.batch.base.listener.BatchJobListener;
import com.fenletra.oilcard.batch.demo.step.BatchStepCore;
import com.fenletra.oilcard.batch.handler.batch.StepExecutionStatusHandler;

import org.springframework.batch.core.Job;
import org.springframework.batch.core.configuration.annotation.JobBuilderFactory;
import org.springframework.batch.core.configuration.annotation.StepBuilderFactory;
import org.springframework.batch.core.job.builder.FlowJobBuilder;
import org.springframework.batch.core.job.builder.JobBuilder;
import org.springframework.batch.core.job.builder.SimpleJobBuilder;
import org.springframework.batch.core.job.flow.Flow;
import org.springframework.batch.core.launch.support.RunIdIncrementer;
import org.springframework.batch.core.repository.JobRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.core.task.SimpleAsyncTaskExecutor;
import org.springframework.stereotype.Service;

/**
 * job 示例
 */
@Service
public class BatchJobCore {

    @Autowired
    private JobBuilderFactory jobBuilderFactory;
    /**
     * Used only by the JobStepBuilder steps in NestingJobCore, which launch child jobs against
     * this repository.
     */
    @Autowired
    private JobRepository jobRepository;
    @Autowired
    private StepBuilderFactory stepBuilderFactory;
    /**
     * One handler instance goes into every BatchJobListener built below, so all these jobs report
     * through the same object.
     */
    @Autowired
    private StepExecutionStatusHandler stepExecutionStatusHandler;

    /**
     * job
     * 两个标准流程拼接job
     * @return
     * @throws Exception
     */
    @Bean
    public Job initStepJob() throws Exception {
        // Single-step job without an incrementer, so launches with identical parameters resolve to
        // the same job instance.
        return jobBuilderFactory.get("initStepJob").start(BatchStepCore.initStep(stepBuilderFactory)).listener(new BatchJobListener(stepExecutionStatusHandler)).build();
    }

    /**
     * 标准流程和并行流程拼接job
     * @return
     * @throws Exception
     */
    @Bean
    public Job parallelStepJob1() throws Exception {
        // The nested-job step parallelJobStep1 and the flow flowParallel1 become two branches of a
        // split. SimpleAsyncTaskExecutor starts a new thread per branch, and the job ends only
        // after both branches finish.
        return jobBuilderFactory.get("parallelStepJob1")
                .incrementer(new RunIdIncrementer())
                .start(NestingJobCore.parallelJobStep1(jobBuilderFactory, stepBuilderFactory, jobRepository,stepExecutionStatusHandler))
                .split(new SimpleAsyncTaskExecutor())
                .add(NestingJobCore.flowParallel1(jobBuilderFactory, stepBuilderFactory, jobRepository,stepExecutionStatusHandler)).end().listener(new BatchJobListener(stepExecutionStatusHandler))
                .build();

    }

    /**
     * 4个flow拼接job
     * @return
     * @throws Exception
     */
    @Bean
    public Job fourStepJob() throws Exception {
        return jobBuilderFactory.get("fourStepJob")
                .start(BatchStepCore.fourStep(stepBuilderFactory)).listener(new BatchJobListener(stepExecutionStatusHandler)).build();
    }

    /**
     * 标准流程和并行流程拼接job
     * @return
     * @throws Exception
     */
    @Bean
    public Job parallelStepJob2() throws Exception {
        // Same split shape as parallelStepJob1, with parallelJobStep2 and flowParallel2 as the
        // branches.
        return jobBuilderFactory.get("parallelStepJob2")
                .incrementer(new RunIdIncrementer())
                .start(NestingJobCore.parallelJobStep2(jobBuilderFactory, stepBuilderFactory, jobRepository,stepExecutionStatusHandler))
                .split(new SimpleAsyncTaskExecutor())
                .add(NestingJobCore.flowParallel2(jobBuilderFactory, stepBuilderFactory, jobRepository,stepExecutionStatusHandler)).end().listener(new BatchJobListener(stepExecutionStatusHandler))
                .build();
    }

    /**
     * 单个task拼接job
     * @return
     * @throws Exception
     */
    @Bean
    public Job sevenStepJob() throws Exception {
        return jobBuilderFactory.get("sevenStepJob")
                .start(BatchStepCore.sevenStep(stepBuilderFactory)).listener(new BatchJobListener(stepExecutionStatusHandler)).build();
    }

}
