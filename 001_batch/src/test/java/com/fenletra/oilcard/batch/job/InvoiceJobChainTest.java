/*
 * Covers the invoice statistics chain, started over Dubbo as a date range, resumed from a single
 * node, or run by the nightly schedule. Each test seeds invoice_event or the statistic tables on
 * dates of its own, waits through awaitNode until a node's status row for a newer execution leaves
 * STARTED, and then compares the transition, day and month tables as text rows. Rows whose four
 * figures are all zero are filtered out, since each day and month carries one row per nature even
 * when nothing was counted.
 */
package com.fenletra.oilcard.batch.job;

import static org.assertj.core.api.Assertions.assertThat;

import com.fenletra.oilcard.batch.DubboServiceTest;
import com.fenletra.oilcard.batch.api.entity.job.StepExecutionStatus;
import com.fenletra.oilcard.batch.api.request.common.JobNodesReq;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceJobReq;
import com.fenletra.oilcard.batch.api.service.invoice.InvoiceJobService;
import com.fenletra.oilcard.batch.api.service.job.JobService;
import com.fenletra.oilcard.batch.schedule.InvoiceJobSchedule;
import com.jalderix.common.api.request.CommonQueryPageRequest;
import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.api.response.CommonQueryPageResponse;
import com.jalderix.common.api.response.CommonResponse;

import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The invoice chain (clean, transition, day, month) started over Dubbo and by the nightly schedule.
 */
class InvoiceJobChainTest extends DubboServiceTest {
    /**
     * Suffix of a row whose counts and amounts are all zero.
     */
    private static final String ZERO = " 0 0.00 0 0.00";
    /**
     * A create and update time long before today.
     */
    private static final String OLD = "2002-02-03 10:00:00";

    @Autowired
    private InvoiceJobSchedule invoiceJobSchedule;

    /**
     * Writes only the columns the statistics read; create and update time share one value.
     */
    private void event(String nature, String confirmDate, String status, String taxAccount, String result, String time) {
        jdbcTemplate.update("INSERT INTO invoice_event (invoice_nature, confirm_invoice_date, status, tax_account, result,"
                + " create_time, update_time) VALUES (?, ?, ?, ?, ?, ?, ?)", nature, confirmDate, status, taxAccount, result, time, time);
    }

    /** Waits until the node has run in an execution after {@code after} and left STARTED; returns its status. */
    private String awaitNode(String stepName, long after) throws InterruptedException {
        // Up to 200 polls at 300 ms, about 60 s; the first status that is no longer STARTED is
        // returned.
        for (int i = 0; i < 200; i++) {
            List<String> status = jdbcTemplate.queryForList("SELECT status FROM step_execution_status WHERE step_name = ?"
                    + " AND job_execution_id > ? AND status <> 'STARTED'", String.class, stepName, after);
            if (!status.isEmpty()) {
                return status.get(0);
            }
            Thread.sleep(300);
        }
        throw new AssertionError(stepName + " did not end");
    }

    /** Rows as "day nature totalCnt totalTaxAmount invalidCnt invalidAmount". */
    private List<String> rows(String table, String column, String from, String to) {
        // The column name is pasted into the SQL, so it must be one of the tests' own column
        // names.
        return jdbcTemplate.queryForList("SELECT CONCAT_WS(' ', " + column + ", invoice_nature, total_cnt, total_tax_amount,"
                + " invalid_cnt, invalid_amount) FROM " + table + " WHERE " + column + " BETWEEN ? AND ?"
                + " ORDER BY " + column + ", invoice_nature", String.class, from, to);
    }

    private CommonResponse<Boolean> startJob(String startDate, String endDate) {
        InvoiceJobReq req = new InvoiceJobReq();
        req.setStartDate(LocalDate.parse(startDate));
        req.setEndDate(LocalDate.parse(endDate));
        CommonRequest<InvoiceJobReq> request = new CommonRequest<>();
        request.setRequest(req);
        return reference(InvoiceJobService.class).startJob(request);
    }

    @Test
    void startJobComputesTransitionDayAndMonthRowsAndARerunGivesTheSameFigures() throws Exception {
        // Clears the event and day rows of the two months, so both runs see only the rows seeded
        // here.
        jdbcTemplate.update("DELETE FROM invoice_event WHERE confirm_invoice_date BETWEEN '2002-01-01' AND '2002-02-28'");
        jdbcTemplate.update("DELETE FROM invoice_day_statistic WHERE statistic_month IN ('2002-01', '2002-02')");
        // a day outside the range still counts into its month
        jdbcTemplate.update("INSERT INTO invoice_day_statistic (statistic_day, statistic_month, statistic_year, invoice_nature,"
                + " total_cnt, total_tax_amount, invalid_cnt, invalid_amount) VALUES ('2002-01-15', '2002-01', '2002', 'BJROCO_BASE_POINT', 5, 1000, 1, 10)");
        // Two confirmed events on 01-30 give count 2 and 100.50 + 200.25 = 300.75; the invalid one
        // gives invalid 1 and 50.00.
        event("BJROCO_BASE_POINT", "2002-01-30", "CONFIRMED", "100.50", "SUCCESS", OLD);
        event("BJROCO_BASE_POINT", "2002-01-30", "CONFIRMED", "200.25", "SUCCESS", OLD);
        event("BJROCO_BASE_POINT", "2002-01-30", "INVALID", "50.00", "SUCCESS", OLD);
        event("GZROCO_BASE_POINT", "2002-02-02", "CONFIRMED", "300.00", "SUCCESS", OLD);
        // UNCONFIRMED is not counted.
        event("GZROCO_BASE_POINT", "2002-02-02", "UNCONFIRMED", "999.00", "SUCCESS", OLD);
        // The FAIL event and the SUCCESS event timed today are both expected to stay out of the
        // figures.
        event("SUPPLIER_BJROCO", "2002-01-31", "CONFIRMED", "10.00", "FAIL", OLD);
        event("SUPPLIER_BJROCO", "2002-01-31", "CONFIRMED", "20.00", "SUCCESS", LocalDate.now() + " 00:00:00");
        // 02-03 lies outside the range, so this event is left out.
        event("SUPPLIER_GZROCO", "2002-02-03", "CONFIRMED", "40.00", "SUCCESS", OLD);

        // The second pass must produce the same rows, so the clean node removes what the first
        // pass wrote.
        for (int run = 0; run < 2; run++) {
            long before = lastExecutionId();
            assertThat(startJob("2002-01-30", "2002-02-02").getData()).isTrue();
            assertThat(awaitNode("invoiceStatisticMonthJob", before)).isEqualTo("COMPLETED");

            for (String table : new String[]{"invoice_transtion_statistic", "invoice_day_statistic"}) {
                // Four days times four natures gives 16 rows.
                assertThat(rows(table, "statistic_day", "2002-01-30", "2002-02-02")).hasSize(16)
                        .filteredOn(r -> !r.endsWith(ZERO))
                        .containsExactly("2002-01-30 BJROCO_BASE_POINT 2 300.75 1 50.00", "2002-02-02 GZROCO_BASE_POINT 1 300.00 0 0.00");
            }
            // Two months times four natures gives 8 rows. January adds the seeded 01-15 day row to
            // 01-30: 5 + 2 = 7, 1000 + 300.75 = 1300.75 and 10 + 50.00 = 60.00 over 1 + 1 = 2
            // invalid events.
            assertThat(rows("invoice_month_statistic", "statistic_month", "2002-01", "2002-02")).hasSize(8)
                    .filteredOn(r -> !r.endsWith(ZERO))
                    .containsExactly("2002-01 BJROCO_BASE_POINT 7 1300.75 2 60.00", "2002-02 GZROCO_BASE_POINT 1 300.00 0 0.00");

            JobNodesReq req = new JobNodesReq();
            req.setBusinessType("INVOICE");
            CommonRequest<JobNodesReq> request = new CommonRequest<>();
            request.setRequest(req);
            // Reads the status rows of the INVOICE business type through JobService.
            List<StepExecutionStatus> nodes = reference(JobService.class).jobNodes(request).getData();
            assertThat(nodes).extracting(StepExecutionStatus::getStatus).containsOnly("COMPLETED");
            // Every node ran in this pass, and the ascending execution ids show the chain order.
            assertThat(nodes).extracting(StepExecutionStatus::getJobExecutionId).allMatch(id -> id > before).isSorted();
        }
    }

    @Test
    void startJobRefusesARangeEndingTodayAndOneStartingAfterItsEnd() {
        // A range ending today and a range whose start follows its end must both be refused, each
        // with its own message.
        CommonResponse<Boolean> endingToday = startJob(LocalDate.now().minusDays(2).toString(), LocalDate.now().toString());
        CommonResponse<Boolean> reversed = startJob("2002-02-02", "2002-01-30");

        assertThat(endingToday.isSuccess()).isFalse();
        assertThat(endingToday.getMessage()).isEqualTo("日期不能大于当天日期");
        assertThat(reversed.isSuccess()).isFalse();
        assertThat(reversed.getMessage()).isEqualTo("开始日期不能大于结束日期");
    }

    /** Resumes the chain from the named node over one day and waits for its month node. */
    private void resume(String stepName, String day) throws Exception {
        long before = lastExecutionId();
        JobNodesReq req = new JobNodesReq();
        // The node's status row id picks where the chain restarts.
        req.setId(jdbcTemplate.queryForObject("SELECT id FROM step_execution_status WHERE step_name = ?", Long.class, stepName));
        req.setStartDate(LocalDate.parse(day));
        req.setEndDate(LocalDate.parse(day));
        CommonRequest<JobNodesReq> request = new CommonRequest<>();
        request.setRequest(req);

        // startSingleJob only starts the run, so the test then waits for the month node.
        assertThat(reference(InvoiceJobService.class).startSingleJob(request).getData()).isTrue();
        assertThat(awaitNode("invoiceStatisticMonthJob", before)).isEqualTo("COMPLETED");
    }

    @Test
    void startSingleJobFromTheTransitionNodeCleansWhatAnEarlierRunLeft() throws Exception {
        jdbcTemplate.update("DELETE FROM invoice_event WHERE confirm_invoice_date = '2003-06-10'");
        event("BJROCO_BASE_POINT", "2003-06-10", "CONFIRMED", "10.00", "SUCCESS", OLD);
        // what a transition that failed part-way had committed
        jdbcTemplate.update("INSERT INTO invoice_transtion_statistic (statistic_day, statistic_month, statistic_year, invoice_nature,"
                + " total_cnt, total_tax_amount, invalid_cnt, invalid_amount) VALUES ('2003-06-10', '2003-06', '2003', 'BJROCO_BASE_POINT',"
                + " 1, 10.00, 0, 0) ON DUPLICATE KEY UPDATE total_cnt = 1, total_tax_amount = 10.00");

        // The pre-inserted row already holds 1 and 10.00; after the resume the day row still shows
        // 1 10.00, not double that, so the transition node replaced its row.
        resume("invoiceStatisticTranstionJob", "2003-06-10");

        // One day times four natures gives 4 rows.
        assertThat(rows("invoice_day_statistic", "statistic_day", "2003-06-10", "2003-06-10")).hasSize(4)
                .filteredOn(r -> !r.endsWith(ZERO)).containsExactly("2003-06-10 BJROCO_BASE_POINT 1 10.00 0 0.00");
    }

    @Test
    void startSingleJobResumesTheChainFromTheDayNode() throws Exception {
        jdbcTemplate.update("DELETE FROM invoice_transtion_statistic WHERE statistic_month = '2003-05'");
        jdbcTemplate.update("DELETE FROM invoice_day_statistic WHERE statistic_month = '2003-05'");
        // Transition rows on 05-10 and on 05-20, the second outside the one-day range, stand in
        // for an earlier transition run.
        jdbcTemplate.update("INSERT INTO invoice_transtion_statistic (statistic_day, statistic_month, statistic_year, invoice_nature,"
                + " total_cnt, total_tax_amount, invalid_cnt, invalid_amount) VALUES"
                + " ('2003-05-10', '2003-05', '2003', 'SUPPLIER_BJROCO', 3, 30.30, 1, 1.10),"
                + " ('2003-05-20', '2003-05', '2003', 'SUPPLIER_BJROCO', 2, 20.20, 0, 0)");
        long before = lastExecutionId();
        // Resuming from the day node skips clean and transition.
        resume("invoiceStatisticDayJob", "2003-05-10");

        // clean did not run: the transition rows of the range are still there and became day rows
        assertThat(rows("invoice_day_statistic", "statistic_day", "2003-05-01", "2003-05-31"))
                .containsExactly("2003-05-10 SUPPLIER_BJROCO 3 30.30 1 1.10", "2003-05-20 SUPPLIER_BJROCO 2 20.20 0 0.00");
        // The month sums both days: 3 + 2 = 5, 30.30 + 20.20 = 50.50, and 1 invalid at 1.10.
        assertThat(rows("invoice_month_statistic", "statistic_month", "2003-05", "2003-05"))
                .containsExactly("2003-05 SUPPLIER_BJROCO 5 50.50 1 1.10");
        // An empty filter with page size 4 returns the first four status rows, expected in chain
        // order, while the total counts every row.
        CommonQueryPageRequest<StepExecutionStatus> page = new CommonQueryPageRequest<>();
        page.setRequest(new StepExecutionStatus());
        page.setPageSize(4);
        CommonQueryPageResponse<StepExecutionStatus> nodes = reference(JobService.class).page(page);
        assertThat(nodes.getTotal()).isGreaterThanOrEqualTo(20);
        assertThat(nodes.getRows()).extracting(StepExecutionStatus::getStepName)
                .containsExactly("cleanInvoiceJob", "invoiceStatisticTranstionJob", "invoiceStatisticDayJob", "invoiceStatisticMonthJob");
        // clean and transition keep older execution ids; only day and month ran in this resume.
        assertThat(nodes.getRows()).extracting(n -> n.getJobExecutionId() != null && n.getJobExecutionId() > before)
                .containsExactly(false, false, true, true);
    }

    @Test
    void nightlyScheduleRunsTheChainOverTheConfirmDatesOfEventsUpdatedYesterday() throws Exception {
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // Clears every event updated yesterday, so the schedule's dates come only from the three
        // seeded events.
        jdbcTemplate.update("DELETE FROM invoice_event WHERE update_time BETWEEN ? AND ? OR confirm_invoice_date IN ('2001-03-05', '2001-03-06')",
                yesterday + " 00:00:00", yesterday + " 23:59:59");
        jdbcTemplate.update("DELETE FROM invoice_transtion_statistic WHERE statistic_month = '2001-03'");
        jdbcTemplate.update("DELETE FROM invoice_day_statistic WHERE statistic_month = '2001-03'");
        event("SUPPLIER_GZROCO", "2001-03-06", "CONFIRMED", "11.11", "SUCCESS", yesterday + " 09:00:00");
        event("SUPPLIER_GZROCO", "2001-03-06", "INVALID", "2.22", "SUCCESS", yesterday + " 10:00:00");
        // created long ago, turned SUCCESS by yesterday's retry
        jdbcTemplate.update("INSERT INTO invoice_event (invoice_nature, confirm_invoice_date, status, tax_account, result, create_time,"
                + " update_time) VALUES ('SUPPLIER_GZROCO', '2001-03-05', 'CONFIRMED', 3.33, 'SUCCESS', ?, ?)", OLD, yesterday + " 11:00:00");
        long before = lastExecutionId();

        invoiceJobSchedule.invoiceStatistic();

        assertThat(awaitNode("invoiceStatisticMonthJob", before)).isEqualTo("COMPLETED");
        // Events updated yesterday choose the days 03-05 and 03-06, including the one created long
        // ago; two days times four natures gives 8 rows.
        assertThat(rows("invoice_transtion_statistic", "statistic_day", "2001-03-05", "2001-03-06")).hasSize(8)
                .filteredOn(r -> !r.endsWith(ZERO))
                .containsExactly("2001-03-05 SUPPLIER_GZROCO 1 3.33 0 0.00", "2001-03-06 SUPPLIER_GZROCO 1 11.11 1 2.22");
        // 11.11 + 3.33 = 14.44 over 2 events, with the 2.22 invalid.
        assertThat(rows("invoice_month_statistic", "statistic_month", "2001-03", "2001-03")).hasSize(4)
                .filteredOn(r -> !r.endsWith(ZERO)).containsExactly("2001-03 SUPPLIER_GZROCO 2 14.44 1 2.22");
    }

    @Test
    void aNodeThatFailsIsMarkedFailedAndTheChainStopsThere() throws Exception {
        jdbcTemplate.update("DELETE FROM invoice_event WHERE confirm_invoice_date = '2004-03-10'");
        // A nature that no row is kept for makes the transition node fail.
        event("NO_SUCH_NATURE", "2004-03-10", "CONFIRMED", "1.00", "SUCCESS", OLD);
        try {
            long before = lastExecutionId();
            startJob("2004-03-10", "2004-03-10");

            // The failure stops the chain at the transition node.
            assertThat(awaitNode("invoiceStatisticTranstionJob", before)).isEqualTo("FAILED");
            Thread.sleep(2000);
            // After two more seconds no day node has started for this run.
            assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM step_execution_status WHERE step_name"
                    + " = 'invoiceStatisticDayJob' AND job_execution_id > ?", Integer.class, before)).isZero();
        } finally {
            jdbcTemplate.update("DELETE FROM invoice_event WHERE confirm_invoice_date = '2004-03-10'");
        }
    }
}
