/*
 * Runs the demo chain through BatchTask and checks its Spring Batch executions in the batch
 * tables. chain lists the five demo jobs' executions newer than a recorded id, and await polls
 * until a condition holds. The second test registers fourStepJob in step_execution_status, stops
 * it over Dubbo while it runs, and then checks that a second stop is refused.
 */
package com.fenletra.oilcard.batch.demo;

import static org.assertj.core.api.Assertions.assertThat;

import com.fenletra.oilcard.batch.DubboServiceTest;
import com.fenletra.oilcard.batch.api.request.common.JobNodesReq;
import com.fenletra.oilcard.batch.api.service.job.JobService;
import com.fenletra.oilcard.batch.demo.scheduler.BatchTask;
import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.api.response.CommonResponse;

import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The demo chain of BatchTask, and stopping a running node through JobService.
 */
class DemoChainTest extends DubboServiceTest {
    @Autowired
    private BatchTask batchTask;

    /** The demo chain's executions after {@code after}, in order, as "jobName STATUS". */
    private List<String> chain(long after) {
        // Only executions newer than the given id count, so runs from earlier tests are ignored;
        // rows come in the order the jobs started.
        return jdbcTemplate.queryForList("SELECT CONCAT(i.JOB_NAME, ' ', e.STATUS) FROM BATCH_JOB_EXECUTION e"
                + " JOIN BATCH_JOB_INSTANCE i ON i.JOB_INSTANCE_ID = e.JOB_INSTANCE_ID WHERE e.JOB_EXECUTION_ID > ? AND i.JOB_NAME IN"
                + " ('initStepJob', 'parallelStepJob1', 'fourStepJob', 'parallelStepJob2', 'sevenStepJob') ORDER BY e.JOB_EXECUTION_ID",
                String.class, after);
    }

    /**
     * Polls up to 240 times at 500 ms, about 120 s, then returns the last value without failing,
     * so the caller's assertion reports what was seen.
     */
    private <T> T await(Supplier<T> value, Predicate<T> done) throws InterruptedException {
        for (int i = 0; i < 240; i++) {
            T current = value.get();
            if (done.test(current)) {
                return current;
            }
            Thread.sleep(500);
        }
        return value.get();
    }

    private CommonResponse<Boolean> stop(long id) {
        JobNodesReq req = new JobNodesReq();
        req.setId(id);
        CommonRequest<JobNodesReq> request = new CommonRequest<>();
        request.setRequest(req);
        return reference(JobService.class).stopSingleJob(request);
    }

    @Test
    void runJobRunsTheFiveDemoJobsInOrderEachToCompleted() throws Exception {
        long before = lastExecutionId();

        batchTask.runJob();

        // Done when five executions exist and the fifth has left STARTED, or as soon as any
        // execution FAILED; && binds tighter than ||.
        assertThat(await(() -> chain(before), c -> c.size() == 5 && !c.get(4).endsWith("STARTED") || c.stream().anyMatch(s -> s.endsWith("FAILED"))))
                .containsExactly("initStepJob COMPLETED", "parallelStepJob1 COMPLETED", "fourStepJob COMPLETED",
                        "parallelStepJob2 COMPLETED", "sevenStepJob COMPLETED");
    }

    @Test
    void stopSingleJobStopsARunningNodeAndRefusesOneThatIsNotRunning() throws Exception {
        // The upsert resets a row left by an earlier run to INIT, so its id stays stable.
        jdbcTemplate.update("INSERT INTO step_execution_status (step_name, business_type, status) VALUES ('fourStepJob', 'DEMO', 'INIT')"
                + " ON DUPLICATE KEY UPDATE status = 'INIT'");
        try {
            long id = jdbcTemplate.queryForObject("SELECT id FROM step_execution_status WHERE step_name = 'fourStepJob'", Long.class);
            long before = lastExecutionId();
            batchTask.runJob();
            // Waits until the node is STARTED in an execution of this run.
            List<Long> running = await(() -> jdbcTemplate.queryForList("SELECT job_execution_id FROM step_execution_status"
                    + " WHERE id = ? AND status = 'STARTED' AND job_execution_id > ?", Long.class, id, before), r -> !r.isEmpty());
            assertThat(running).hasSize(1);

            assertThat(stop(id).getData()).isTrue();

            assertThat(await(() -> chain(before), c -> c.contains("fourStepJob STOPPED")))
                    .containsExactly("initStepJob COMPLETED", "parallelStepJob1 COMPLETED", "fourStepJob STOPPED");
            assertThat(jdbcTemplate.queryForObject("SELECT status FROM step_execution_status WHERE id = ?", String.class, id)).isEqualTo("STOP");
            // After two more seconds no later job has started, so the stop ended the chain.
            Thread.sleep(2000);
            assertThat(chain(before)).hasSize(3);
            // The node is now STOP, so a second stop is answered as a failure with a message.
            CommonResponse<Boolean> again = stop(id);
            assertThat(again.isSuccess()).isFalse();
            assertThat(again.getMessage()).isEqualTo("任务未启动不能停止");
        } finally {
            jdbcTemplate.update("DELETE FROM step_execution_status WHERE step_name = 'fourStepJob'");
        }
    }
}
