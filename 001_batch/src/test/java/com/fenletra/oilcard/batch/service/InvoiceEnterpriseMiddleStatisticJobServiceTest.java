/*
 * Drives the enterprise middle chain over Dubbo and checks the middle tables it writes against
 * sums traced by hand. Each test seeds events, operate details and online or middle figure rows
 * through insert, detail and event. It then starts the whole chain or resumes it from a node id
 * through resume, and reads the results back through figures. Before each test, clean empties
 * every table the chain touches, resets the chain's step statuses to INIT and stores the job input
 * in Redis. The service call returns before the chain ends, so awaitChain is the only point where
 * the test waits for the work.
 */
package com.fenletra.oilcard.batch.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.fail;

import com.fenletra.oilcard.batch.DubboServiceTest;
import com.fenletra.oilcard.batch.api.request.common.JobNodesReq;
import com.fenletra.oilcard.batch.api.enums.InvoiceNatureEnum;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceJobReq;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceStatisticReq;
import com.fenletra.oilcard.batch.api.service.invoice.InvoiceEnterpriseMiddleStatisticJobService;
import com.fenletra.oilcard.batch.api.service.invoice.InvoiceStatisticService;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceEnterpriseDayStatisticMiddleHandler;
import com.jalderix.common.api.request.CommonQueryPageRequest;
import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.api.response.CommonResponse;

import java.time.LocalDate;
import java.time.LocalDateTime;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * The enterprise middle chain: today's operations on top of the online day, week, month and
 * accumulate figures, started in full or resumed from a node.
 */
class InvoiceEnterpriseMiddleStatisticJobServiceTest extends DubboServiceTest {
    /**
     * Every request passes this Redis key; clean stores one base point E6M and one subject GZ001
     * under it, the same values insert writes into each row.
     */
    private static final String KEY = "invoice:job:h6:middle";
    private static final String FIGURES = "total_cnt, total_amount, invalid_cnt, invalid_amount, arrival_cnt, arrival_amount";
    /**
     * Today and yesterday are fixed when the class loads. MIDNIGHT is the operate time of every
     * detail and the create time of every event, so all of them count as today's.
     */
    private static final LocalDate T = LocalDate.now();
    private static final LocalDate Y = T.minusDays(1);
    private static final LocalDateTime MIDNIGHT = T.atStartOfDay();

    @Autowired
    private StringRedisTemplate redisTemplate;
    @Autowired
    private InvoiceEnterpriseDayStatisticMiddleHandler middleHandler;

    @BeforeEach
    void clean() {
        for (String table : new String[]{"invoice_event", "invoice_enterprise_operate_detail",
                "invoice_enterprise_day_transtion_statistic_middle", "invoice_enterprise_day_statistic",
                "invoice_enterprise_day_statistic_middle", "invoice_enterprise_week_statistic",
                "invoice_enterprise_week_statistic_middle", "invoice_enterprise_month_statistic",
                "invoice_enterprise_month_statistic_middle", "invoice_enterprise_accumulate_statistic",
                "invoice_enterprise_accumulate_statistic_middle"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        // Without this reset, awaitChain could see a COMPLETED accumulate step left by an earlier
        // test and return before this test's chain has run.
        jdbcTemplate.update("UPDATE step_execution_status SET status = 'INIT' WHERE business_type = 'INVOICE_ENTERPRISE_MIDDLE'");
        redisTemplate.opsForValue().set(KEY, "{\"basePointList\":[{\"enterpriseCode\":\"E6M\",\"enterpriseName\":\"广州基点\"}],"
                + "\"bizSubjects\":[{\"bizSubjectCode\":\"GZ001\",\"bizSubjectName\":\"广州主体\"}]}");
    }

    /** A row of the test's enterprise, subject and nature. */
    private void insert(String table, String columns, Object... values) {
        // Adds one placeholder per value, so columns must name exactly as many columns as values
        // are passed. The first five columns always hold the test enterprise, its name, subject
        // and nature.
        jdbcTemplate.update("INSERT INTO " + table + " (enterprise_code, enterprise_name, biz_subject_code, biz_subject_name, invoice_nature, "
                + columns + ") VALUES ('E6M', '广州基点', 'GZ001', '广州主体', 'GZROCO_BASE_POINT'" + ", ?".repeat(values.length) + ")", values);
    }

    private void detail(String operation, String amount, LocalDate day) {
        // reg_date is always today, so every detail is an operation registered today, whichever
        // day it belongs to.
        insert("invoice_enterprise_operate_detail", "reg_date, day, operation, invoice_amount, operate_time", T, day, operation, amount, MIDNIGHT);
    }

    private void event(String operation, LocalDate billingDate, LocalDate invalidDate, LocalDate arriveDate) {
        // Events carry no enterprise; the resume tests show the chain reading only their operation
        // dates to pick the days it recomputes.
        jdbcTemplate.update("INSERT INTO invoice_event (create_time, operation, billing_date, invalid_date, arrive_date) VALUES (?, ?, ?, ?, ?)",
                MIDNIGHT, operation, billingDate, invalidDate, arriveDate);
    }

    /** The test enterprise's figures summed over the rows matching the condition. */
    private String figures(String table, String condition, Object... args) {
        // CONCAT_WS skips NULL sums, so a condition that matches no rows gives an empty string,
        // not zeros. The condition "1" sums every row of the enterprise.
        return jdbcTemplate.queryForObject("SELECT CONCAT_WS(' ', SUM(total_cnt), SUM(total_amount), SUM(invalid_cnt), SUM(invalid_amount),"
                + " SUM(arrival_cnt), SUM(arrival_amount)) FROM " + table + " WHERE enterprise_code = 'E6M' AND " + condition, String.class, args);
    }

    private void resume(long nodeId) throws InterruptedException {
        JobNodesReq req = new JobNodesReq();
        req.setId(nodeId);
        req.setKey(KEY);
        CommonRequest<JobNodesReq> request = new CommonRequest<>();
        request.setRequest(req);
        CommonResponse<Boolean> response = reference(InvoiceEnterpriseMiddleStatisticJobService.class).startSingleJob(request);
        // The response message becomes the assertion's description, so a refused call shows its
        // reason.
        assertThat(response.getData()).as(response.getMessage()).isTrue();
        awaitChain();
    }

    /** Waits for the chain's last node to complete, failing as soon as a node fails. */
    private void awaitChain() throws InterruptedException {
        // Polls every 300 ms for up to 60 s. The sleep sits in the loop's update part, so the
        // first check runs at once.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; Thread.sleep(300)) {
            // Reads the last node's status together with any failed step of this chain, so a
            // failure anywhere ends the wait early.
            String statuses = jdbcTemplate.queryForObject("SELECT GROUP_CONCAT(step_name, ':', status) FROM step_execution_status"
                    + " WHERE step_name = 'invoiceEnterAccumulateMiddleJob' OR (business_type = 'INVOICE_ENTERPRISE_MIDDLE' AND status = 'FAILED')", String.class);
            if (statuses.contains("FAILED")) {
                fail(statuses);
            }
            // With no failed rows left, the string holds only the accumulate step's entries, and
            // its ending shows whether that step completed.
            if (statuses.endsWith(":COMPLETED")) {
                return;
            }
        }
        fail("middle chain did not complete in 60 s");
    }

    @Test
    void startJobLeavesOnlineFiguresPlusTodaysOperations() throws InterruptedException {
        insert("invoice_enterprise_day_statistic", "day, " + FIGURES, Y, 3, "300.00", 1, "10.00", 2, "50.00");
        insert("invoice_enterprise_day_statistic_middle", "day, " + FIGURES, T, 99, "99.00", 0, "0", 0, "0");
        insert("invoice_enterprise_week_statistic", "week_code, " + FIGURES, middleHandler.getWeekCode(T), 5, "500.00", 1, "5.00", 1, "7.00");
        insert("invoice_enterprise_month_statistic", "month_code, " + FIGURES, middleHandler.getMonthCode(T), 8, "800.00", 2, "8.00", 2, "9.00");
        insert("invoice_enterprise_accumulate_statistic", "end_date, " + FIGURES, T.minusDays(5), 1, "1.00", 1, "1.00", 1, "1.00");
        insert("invoice_enterprise_accumulate_statistic", "end_date, " + FIGURES, T.minusDays(3), 10, "1000.00", 2, "20.00", 4, "100.00");
        insert("invoice_enterprise_accumulate_statistic", "end_date, " + FIGURES, T, 7, "7.00", 7, "7.00", 7, "7.00");
        detail("CONFIRM", "100.00", T);
        detail("CONFIRM", "50.00", T);
        detail("INVALID", "30.00", T);
        detail("ARRIVE_CONFIRM", "20.00", T);
        detail("CONFIRM", "40.00", Y);
        InvoiceJobReq req = new InvoiceJobReq();
        req.setKey(KEY);
        CommonRequest<InvoiceJobReq> request = new CommonRequest<>();
        request.setRequest(req);

        CommonResponse<Boolean> response = reference(InvoiceEnterpriseMiddleStatisticJobService.class).startJob(request);
        assertThat(response.getData()).as(response.getMessage()).isTrue();
        awaitChain();

        // Yesterday: the online row (3, 300.00) plus yesterday's 40.00 confirm gives 4 and 340.00.
        // Today: the seeded 99 row is replaced, not added to, by two confirms totalling 150.00,
        // one invalid of 30.00 and one arrival of 20.00.
        assertThat(figures("invoice_enterprise_day_statistic_middle", "day = ?", Y)).isEqualTo("4 340.00 1 10.00 2 50.00");
        assertThat(figures("invoice_enterprise_day_statistic_middle", "day = ?", T)).isEqualTo("2 150.00 1 30.00 1 20.00");
        // Week and month add all of today's operations (3 confirms for 190.00) to the online row.
        // That gives 5 + 3 = 8 and 500.00 + 190.00 = 690.00 for the week, and 8 + 3 = 11 and
        // 800.00 + 190.00 = 990.00 for the month.
        assertThat(figures("invoice_enterprise_week_statistic_middle", "1")).isEqualTo("8 690.00 2 35.00 2 27.00");
        assertThat(figures("invoice_enterprise_month_statistic_middle", "1")).isEqualTo("11 990.00 3 38.00 3 29.00");
        // The base is the online row with the latest end date before today (T-3: 10 and 1000.00),
        // not the T-5 row or the row dated today. Adding today's operations gives 13, 1190.00,
        // invalid 3 and 50.00, and arrival 5 and 120.00.
        assertThat(figures("invoice_enterprise_accumulate_statistic_middle", "end_date = ?", T)).isEqualTo("13 1190.00 3 50.00 5 120.00");
        // The pinyin is derived from the stored enterprise name, and both statistic columns carry
        // today's date.
        assertThat(jdbcTemplate.queryForObject("SELECT CONCAT_WS(' ', enterprise_name_pinyin, statistic_day, DATE(statistic_time))"
                + " FROM invoice_enterprise_accumulate_statistic_middle", String.class)).isEqualTo("guangzhoujidian " + T + " " + T);
    }

    /** The day range comes from the operation day of each event created today: billing, invalid or arrive date. */
    @Test
    void resumeFromResetNodeRunsTheChainOverTheDaysOfTodaysEvents() throws InterruptedException {
        // The confirm's billing date (T-2) and the invalid's invalid date (yesterday) set the
        // days. The confirm's arrive date and the invalid's billing date do not, so only those two
        // day rows appear.
        event("CONFIRM", T.minusDays(2), null, T.minusDays(6));
        event("INVALID", T.minusDays(9), Y, null);
        detail("CONFIRM", "70.00", T.minusDays(2));

        // The request sets no dates; the days come only from today's events.
        resume(15L);

        assertThat(jdbcTemplate.queryForList("SELECT day FROM invoice_enterprise_day_statistic_middle ORDER BY day", LocalDate.class))
                .containsExactly(T.minusDays(2), Y);
        assertThat(figures("invoice_enterprise_day_statistic_middle", "day = ?", T.minusDays(2))).isEqualTo("1 70.00 0 0.00 0 0.00");
        assertThat(figures("invoice_enterprise_accumulate_statistic_middle", "end_date = ?", T)).isEqualTo("1 70.00 0 0.00 0 0.00");
    }

    /** The transition node clears what an earlier transition added before it counts today's operations. */
    @Test
    void resumeFromTransitionNodeCountsTodaysOperationsOnce() throws InterruptedException {
        event("CONFIRM", T, null, null);
        detail("CONFIRM", "70.00", T);
        // Stands for what an earlier transition run added. Counted again, it would make today's
        // row read 2 and 140.00.
        insert("invoice_enterprise_day_transtion_statistic_middle", "reg_date, day, " + FIGURES, T, T, 1, "70.00", 0, "0.00", 0, "0.00");

        resume(16L);

        assertThat(figures("invoice_enterprise_day_statistic_middle", "day = ?", T)).isEqualTo("1 70.00 0 0.00 0 0.00");
        assertThat(figures("invoice_enterprise_accumulate_statistic_middle", "end_date = ?", T)).isEqualTo("1 70.00 0 0.00 0 0.00");
    }

    /** Weeks run Monday to Sunday, week 1 holding the 1st (here a Tuesday), and the pages list each week once. */
    @Test
    void weekRowsAndPagesFollowTheMondayToSundayWeeksOfTheMonth() throws InterruptedException {
        // September 2020 starts on a Tuesday, so week 1 is the 1st to the 6th, week 2 the 7th to
        // the 13th and week 3 the 14th to the 20th.
        LocalDate sunday = LocalDate.of(2020, 9, 13);
        event("CONFIRM", sunday, null, null);
        event("CONFIRM", sunday.plusDays(4), null, null);
        detail("CONFIRM", "10.00", sunday);
        // The Monday detail has no event of its own, yet it lands in week 3, because the event
        // days, the 13th and the 17th, bound a range that covers the 14th.
        detail("CONFIRM", "20.00", sunday.plusDays(1));
        detail("CONFIRM", "40.00", sunday.plusDays(4));

        resume(15L);

        // end_date is the last range day inside each week: the 13th for week 2, and the 17th for
        // week 3, where 20.00 + 40.00 = 60.00.
        assertThat(jdbcTemplate.queryForList("SELECT CONCAT_WS(' ', week, week_code, week_start_date, week_end_date, end_date, total_cnt,"
                + " total_amount) FROM invoice_enterprise_week_statistic_middle ORDER BY week", String.class)).containsExactly(
                "2 20200902 2020-09-07 2020-09-13 2020-09-13 1 10.00", "3 20200903 2020-09-14 2020-09-20 2020-09-17 2 60.00");
        InvoiceStatisticReq req = new InvoiceStatisticReq();
        req.setInvoiceNature(InvoiceNatureEnum.GZROCO_BASE_POINT);
        req.setEndDate("2020-09");
        CommonQueryPageRequest<InvoiceStatisticReq> page = new CommonQueryPageRequest<>();
        page.setRequest(req);
        page.setPageSize(10);
        // Paging the month of 2020-09 lists weeks 2 and 3 once each, matching the middle rows.
        assertThat(reference(InvoiceStatisticService.class).weekPage(page).getRows())
                .extracting(w -> w.getWeek() + " " + w.getWeekStartDate() + " " + w.getWeekEndDate() + " " + w.getTotalCnt())
                .containsExactly("2 2020-09-07 2020-09-13 1", "3 2020-09-14 2020-09-20 2");
        req.setWeek(3);
        CommonRequest<InvoiceStatisticReq> amount = new CommonRequest<>();
        amount.setRequest(req);
        // Week 3 alone gives 20.00 + 40.00; isEqualByComparingTo ignores the scale of the returned
        // amount.
        assertThat(reference(InvoiceStatisticService.class).weekAmount(amount).getData().getTotalAmount()).isEqualByComparingTo("60.00");
    }

    /** The last node runs alone; the day node runs day, week, month and accumulate on the transition rows. */
    @Test
    void resumeFromAccumulateNodeThenFromDayNode() throws InterruptedException {
        event("CONFIRM", T, null, null);
        String transition = "reg_date, day, " + FIGURES;
        insert("invoice_enterprise_day_transtion_statistic_middle", transition, T, T, 2, "80.00", 1, "3.00", 0, "0.00");
        insert("invoice_enterprise_day_transtion_statistic_middle", transition, Y, Y, 1, "5.00", 0, "0.00", 0, "0.00");
        insert("invoice_enterprise_day_statistic_middle", "day, " + FIGURES, T, 1, "10.00", 0, "0.00", 0, "0.00");
        insert("invoice_enterprise_week_statistic_middle", "week_code, " + FIGURES, middleHandler.getWeekCode(T), 3, "30.00", 0, "0.00", 0, "0.00");
        insert("invoice_enterprise_month_statistic_middle", "month_code, " + FIGURES, middleHandler.getMonthCode(T), 4, "40.00", 0, "0.00", 0, "0.00");
        insert("invoice_enterprise_accumulate_statistic", "end_date, " + FIGURES, Y, 6, "60.00", 0, "0.00", 1, "1.00");

        // Node 20 rebuilds only the accumulate row: yesterday's online row (6, 60.00, arrival 1
        // and 1.00) plus today's transition row (2, 80.00, invalid 1 and 3.00) gives 8 and 140.00.
        // Yesterday's transition row is not added, and the day middle rows keep their seeded 1 and
        // 10.00.
        resume(20L);

        assertThat(figures("invoice_enterprise_accumulate_statistic_middle", "end_date = ?", T)).isEqualTo("8 140.00 1 3.00 1 1.00");
        assertThat(figures("invoice_enterprise_day_statistic_middle", "1")).isEqualTo("1 10.00 0 0.00 0 0.00");

        // The reset lets the second resume run, and it stops awaitChain from returning on the
        // first run's COMPLETED step.
        jdbcTemplate.update("UPDATE step_execution_status SET status = 'INIT' WHERE business_type = 'INVOICE_ENTERPRISE_MIDDLE'");
        resume(17L);

        // Node 17 adds the transition rows to the day rows by day: today 1 + 2 = 3 and 10.00 +
        // 80.00 = 90.00. Yesterday had no middle row, so it takes its transition row's 1 and 5.00.
        assertThat(figures("invoice_enterprise_day_statistic_middle", "day = ?", T)).isEqualTo("3 90.00 1 3.00 0 0.00");
        assertThat(figures("invoice_enterprise_day_statistic_middle", "day = ?", Y)).isEqualTo("1 5.00 0 0.00 0 0.00");
        // Today's week and month rows grow by today's transition row: 3 + 2 = 5 and 30.00 + 80.00
        // = 110.00 for the week, and 4 + 2 = 6 and 40.00 + 80.00 = 120.00 for the month.
        // Accumulate ends as it did after node 20 alone.
        assertThat(figures("invoice_enterprise_week_statistic_middle", "week_code = ?", middleHandler.getWeekCode(T))).isEqualTo("5 110.00 1 3.00 0 0.00");
        assertThat(figures("invoice_enterprise_month_statistic_middle", "month_code = ?", middleHandler.getMonthCode(T))).isEqualTo("6 120.00 1 3.00 0 0.00");
        assertThat(figures("invoice_enterprise_accumulate_statistic_middle", "end_date = ?", T)).isEqualTo("8 140.00 1 3.00 1 1.00");
    }
}
