/*
 * Drives the enterprise statistic chain over Dubbo, started in full with a date range or from a
 * node id, and checks the day, week, month, accumulate, middle and verify tables against traced
 * sums. Each test passes setUp its own Redis key and enterprise codes; setUp clears only those
 * enterprises' rows and stores their job input. The test then seeds operate details through
 * detail. runChain wraps the start call and polls the Spring Batch job tables until the accumulate
 * job completes or a job fails. rows flattens query results into strings for comparison.
 */
package com.fenletra.oilcard.batch.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.fenletra.oilcard.batch.DubboServiceTest;
import com.fenletra.oilcard.batch.api.request.common.JobNodesReq;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceJobReq;
import com.fenletra.oilcard.batch.api.service.invoice.InvoiceEnterpriseStatisticJobService;
import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.api.response.CommonResponse;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * The enterprise chain (reset, transition, effect, day, week, month, their verifies, accumulate)
 * started and resumed over Dubbo, checked in the tables it writes.
 */
class InvoiceEnterpriseStatisticJobServiceTest extends DubboServiceTest {
    /**
     * NON_ZERO drops the zero rows the chain seeds for every day, subject and base point, leaving
     * only rows that saw an operation.
     */
    private static final String F = "total_cnt, total_amount, invalid_cnt, invalid_amount, arrival_cnt, arrival_amount";
    private static final String NON_ZERO = " AND total_cnt + invalid_cnt + arrival_cnt > 0";
    /**
     * Table suffixes after invoice_enterprise_; setUp clears each of them for the test's
     * enterprises.
     */
    private static final String[] TABLES = {"operate_detail", "day_statistic_effect", "day_statistic", "day_statistic_middle",
            "day_statistic_verify", "week_statistic", "week_statistic_middle", "week_statistic_verify", "month_statistic",
            "month_statistic_middle", "month_statistic_verify", "accumulate_statistic", "accumulate_statistic_middle"};

    @Autowired
    private StringRedisTemplate redisTemplate;

    private InvoiceEnterpriseStatisticJobService service() {
        return reference(InvoiceEnterpriseStatisticJobService.class);
    }

    private List<String> rows(String sql, Object... args) {
        // Joins each row's values in column order with single spaces; String.valueOf turns a NULL
        // column into the text null.
        return jdbcTemplate.queryForList(sql, args).stream()
                .map(r -> r.values().stream().map(String::valueOf).collect(Collectors.joining(" ")))
                .collect(Collectors.toList());
    }

    /** Empties every enterprise table of the given enterprises and stores their job input in Redis. */
    private String setUp(String key, String... enterprises) {
        for (String table : TABLES) {
            for (String enterprise : enterprises) {
                // Deleting by enterprise keeps tests that use different codes from touching each
                // other's rows.
                jdbcTemplate.update("DELETE FROM invoice_enterprise_" + table + " WHERE enterprise_code = ?", enterprise);
            }
        }
        String basePoints = Arrays.stream(enterprises)
                .map(e -> "{\"enterpriseCode\":\"" + e + "\",\"enterpriseName\":\"甲企业" + e + "\"}").collect(Collectors.joining(","));
        // Every enterprise becomes a base point named 甲企业 plus its code, with two subjects, GZ001
        // and BJ001. The seeded zero rows cover each pairing.
        redisTemplate.opsForValue().set(key, "{\"basePointList\":[" + basePoints + "],\"bizSubjects\":["
                + "{\"bizSubjectCode\":\"GZ001\",\"bizSubjectName\":\"广州主体\"},{\"bizSubjectCode\":\"BJ001\",\"bizSubjectName\":\"北京主体\"}]}");
        return key;
    }

    private void detail(String regDate, String day, String enterprise, String subject, String operation, String amount, String operateTime) {
        // The nature follows the subject: codes starting with GZ get GZROCO_BASE_POINT and all
        // others get BJROCO_BASE_POINT, which is what the nature check in the first test expects.
        jdbcTemplate.update("INSERT INTO invoice_enterprise_operate_detail (reg_date, day, enterprise_code, enterprise_name, biz_subject_code,"
                        + " biz_subject_name, operation, invoice_amount, operate_time, invoice_nature) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                regDate, day, enterprise, "甲企业" + enterprise, subject, subject + "主体", operation, amount, operateTime,
                subject.startsWith("GZ") ? "GZROCO_BASE_POINT" : "BJROCO_BASE_POINT");
    }

    /** Runs the start and waits until the chain's accumulate job ends or one of its jobs fails. */
    private void runChain(Runnable start) throws InterruptedException {
        // Only executions with an id above the last one before the start belong to this run.
        long before = lastExecutionId();
        start.run();
        String sql = "SELECT i.JOB_NAME, e.STATUS FROM BATCH_JOB_EXECUTION e JOIN BATCH_JOB_INSTANCE i"
                + " ON e.JOB_INSTANCE_ID = i.JOB_INSTANCE_ID WHERE e.JOB_EXECUTION_ID > ? ORDER BY e.JOB_EXECUTION_ID";
        // Polls up to 120 times at 500 ms, about 60 s, then fails with every job seen.
        for (int i = 0; i < 120; i++) {
            List<String> jobs = rows(sql, before);
            if (jobs.contains("invoiceEnterAccumulateJob COMPLETED") || jobs.stream().anyMatch(j -> j.endsWith("FAILED"))) {
                // Reached on completion or on failure; this assertion turns the failure case into
                // a test failure that lists the jobs.
                assertThat(jobs).noneMatch(j -> j.endsWith("FAILED"));
                return;
            }
            Thread.sleep(500);
        }
        throw new AssertionError("chain did not end: " + rows(sql, before));
    }

    /**
     * Returns the response unchecked, so the refusal test can read its success flag and message.
     */
    private CommonResponse<Boolean> startJob(String start, String end, String key) {
        InvoiceJobReq req = new InvoiceJobReq();
        req.setStartDate(LocalDate.parse(start));
        req.setEndDate(LocalDate.parse(end));
        req.setKey(key);
        CommonRequest<InvoiceJobReq> request = new CommonRequest<>();
        request.setRequest(req);
        return service().startJob(request);
    }

    private void startSingleJob(long id, String start, String end, String key) {
        JobNodesReq req = new JobNodesReq();
        req.setId(id);
        req.setStartDate(LocalDate.parse(start));
        req.setEndDate(LocalDate.parse(end));
        req.setKey(key);
        CommonRequest<JobNodesReq> request = new CommonRequest<>();
        request.setRequest(req);
        assertThat(service().startSingleJob(request).getData()).isTrue();
    }

    @Test
    void startJobFillsDayWeekMonthAndAccumulateFromTheOperateDetails() throws Exception {
        String key = setUp("invoice:job:i5:chain", "I5A", "I5B");
        String at = "2023-03-15 10:00:00";
        detail("2023-03-14", "2023-03-14", "I5A", "GZ001", "CONFIRM", "100.00", at);
        detail("2023-03-14", "2023-03-14", "I5A", "GZ001", "CONFIRM", "50.50", at);
        // Registered on the 15th for the 14th, so it sits in the day row of the 14th.
        detail("2023-03-15", "2023-03-14", "I5A", "GZ001", "INVALID", "30.00", at);
        detail("2023-03-15", "2023-03-15", "I5B", "BJ001", "ARRIVE_CONFIRM", "20.00", at);
        detail("2023-03-15", "2023-03-15", "I5B", "BJ001", "CONFIRM", "70.00", at);
        // left out: operated after the call, registered after the range
        detail("2023-03-15", "2023-03-15", "I5A", "GZ001", "CONFIRM", "999.00", "2099-01-01 00:00:00");
        detail("2023-03-16", "2023-03-15", "I5A", "GZ001", "CONFIRM", "888.00", at);

        runChain(() -> assertThat(startJob("2023-03-14", "2023-03-15", key).getData()).isTrue());

        String in = " WHERE enterprise_code IN ('I5A', 'I5B')";
        // zero rows seeded per day, subject and base point, the configured natures on them
        assertThat(rows("SELECT COUNT(*) FROM invoice_enterprise_day_statistic" + in)).containsExactly("8");
        assertThat(rows("SELECT COUNT(*) FROM invoice_enterprise_day_statistic" + in
                + " AND invoice_nature = IF(biz_subject_code = 'GZ001', 'GZROCO_BASE_POINT', 'BJROCO_BASE_POINT')")).containsExactly("8");
        String day = "SELECT day, enterprise_code, biz_subject_code, " + F + " FROM invoice_enterprise_day_statistic%s" + in + NON_ZERO + " ORDER BY day";
        // I5A on the 14th: two confirms, 100.00 + 50.50 = 150.50, and the 30.00 invalid. I5B on
        // the 15th: one 70.00 confirm and one 20.00 arrival. The 999.00 and 888.00 details appear
        // nowhere.
        assertThat(rows(String.format(day, ""))).containsExactly(
                "2023-03-14 I5A GZ001 2 150.50 1 30.00 0 0.00",
                "2023-03-15 I5B BJ001 1 70.00 0 0.00 1 20.00");
        // With no middle rows beforehand, the middle table ends equal to the online one.
        assertThat(rows(String.format(day, "_middle"))).isEqualTo(rows(String.format(day, "")));

        // Four week rows, one per enterprise and subject, because the 14th and 15th share a week.
        // March 2023 starts on a Wednesday, so week 3 runs from the 13th to the 19th, and end_date
        // stops at the range end, the 15th.
        assertThat(rows("SELECT COUNT(*) FROM invoice_enterprise_week_statistic" + in)).containsExactly("4");
        assertThat(rows("SELECT enterprise_code, week, week_start_date, week_end_date, end_date, " + F
                + " FROM invoice_enterprise_week_statistic" + in + NON_ZERO + " ORDER BY enterprise_code")).containsExactly(
                "I5A 3 2023-03-13 2023-03-19 2023-03-15 2 150.50 1 30.00 0 0.00",
                "I5B 3 2023-03-13 2023-03-19 2023-03-15 1 70.00 0 0.00 1 20.00");
        assertThat(rows("SELECT enterprise_code, month_code, month_start_date, month_end_date, end_date, " + F
                + " FROM invoice_enterprise_month_statistic" + in + NON_ZERO + " ORDER BY enterprise_code")).containsExactly(
                "I5A 202303 2023-03-01 2023-03-31 2023-03-15 2 150.50 1 30.00 0 0.00",
                "I5B 202303 2023-03-01 2023-03-31 2023-03-15 1 70.00 0 0.00 1 20.00");

        // Eight accumulate rows: 2 end dates × 2 subjects × 2 enterprises.
        assertThat(rows("SELECT COUNT(*) FROM invoice_enterprise_accumulate_statistic" + in)).containsExactly("8");
        String accumulate = "SELECT end_date, enterprise_code, biz_subject_code, " + F + " FROM invoice_enterprise_accumulate_statistic%s"
                + in + NON_ZERO + " ORDER BY end_date, enterprise_code";
        // the invalid of the 14th registered on the 15th counts from end date 15 on
        assertThat(rows(String.format(accumulate, ""))).containsExactly(
                "2023-03-14 I5A GZ001 2 150.50 0 0.00 0 0.00",
                "2023-03-15 I5A GZ001 2 150.50 1 30.00 0 0.00",
                "2023-03-15 I5B BJ001 1 70.00 0 0.00 1 20.00");
        assertThat(rows(String.format(accumulate, "_middle"))).isEqualTo(rows(String.format(accumulate, "")));
        // The pinyin comes from the name 甲企业I5A that setUp stored, with the code kept as it is.
        assertThat(rows("SELECT DISTINCT enterprise_name_pinyin FROM invoice_enterprise_accumulate_statistic_middle"
                + " WHERE enterprise_code = 'I5A'")).containsExactly("jiaqiyeI5A");

        // no middle rows before: each verify copies the online row and finds it matching
        for (String verify : new String[]{"day", "week", "month"}) {
            // Day verifies hold one row per seeded day row (8); week and month verifies hold one
            // per enterprise and subject (4).
            assertThat(rows("SELECT result, COUNT(*) FROM invoice_enterprise_" + verify + "_statistic_verify" + in + " GROUP BY result"))
                    .containsExactly(verify.equals("day") ? "Y 8" : "Y 4");
        }
    }

    @Test
    void startJobWritesTheMondayToSundayWeeksOfTheMonth() throws Exception {
        String key = setUp("invoice:job:i5:week", "I5W");
        // a Sunday and the Monday after it; the month starts on a Tuesday
        detail("2020-09-13", "2020-09-13", "I5W", "GZ001", "CONFIRM", "10.00", "2020-09-15 09:00:00");
        detail("2020-09-14", "2020-09-14", "I5W", "GZ001", "CONFIRM", "20.00", "2020-09-15 09:00:00");

        runChain(() -> assertThat(startJob("2020-09-13", "2020-09-14", key).getData()).isTrue());

        // Week 2 ends on Sunday the 13th; week 3 starts the next day, with end_date at the range
        // end, the 14th.
        assertThat(rows("SELECT week, week_code, week_start_date, week_end_date, end_date, " + F + " FROM invoice_enterprise_week_statistic"
                + " WHERE enterprise_code = 'I5W'" + NON_ZERO + " ORDER BY week")).containsExactly(
                "2 20200902 2020-09-07 2020-09-13 2020-09-13 1 10.00 0 0.00 0 0.00",
                "3 20200903 2020-09-14 2020-09-20 2020-09-14 1 20.00 0 0.00 0 0.00");
    }

    @Test
    void startSingleJobFromTheResetNodeRunsTheWholeChainWithTheRequestRange() throws Exception {
        String key = setUp("invoice:job:i5:reset", "I5C");
        detail("2023-04-11", "2023-04-11", "I5C", "GZ001", "CONFIRM", "10.00", "2023-04-12 09:00:00");
        detail("2023-04-12", "2023-04-12", "I5C", "GZ001", "INVALID", "5.00", "2023-04-12 09:00:00");

        // Node 5 takes the request's range. The accumulate for the 12th is one 10.00 confirm from
        // the 11th plus one 5.00 invalid from the 12th.
        runChain(() -> startSingleJob(5L, "2023-04-11", "2023-04-12", key));

        assertThat(rows("SELECT day, " + F + " FROM invoice_enterprise_day_statistic WHERE enterprise_code = 'I5C'"
                + " AND biz_subject_code = 'GZ001' ORDER BY day")).containsExactly(
                "2023-04-11 1 10.00 0 0.00 0 0.00",
                "2023-04-12 0 0.00 1 5.00 0 0.00");
        assertThat(rows("SELECT " + F + " FROM invoice_enterprise_accumulate_statistic WHERE enterprise_code = 'I5C'"
                + " AND biz_subject_code = 'GZ001' AND end_date = '2023-04-12'")).containsExactly("1 10.00 1 5.00 0 0.00");
    }

    @Test
    void startSingleJobFromTheTransitionNodeReportsAndCorrectsMiddleRowsThatDiffer() throws Exception {
        String key = setUp("invoice:job:i5:transition", "I5E");
        // what an earlier run of the transition had added
        jdbcTemplate.update("INSERT INTO invoice_enterprise_day_transtion_statistic (reg_date, day, enterprise_code, biz_subject_code,"
                + " invoice_nature, " + F + ") VALUES ('2023-05-09', '2023-05-09', 'I5E', 'GZ001', 'GZROCO_BASE_POINT', 1, 40.00, 0, 0, 0, 0)"
                + " ON DUPLICATE KEY UPDATE total_cnt = 1, total_amount = 40.00");
        detail("2023-05-09", "2023-05-09", "I5E", "GZ001", "CONFIRM", "40.00", "2023-05-10 09:00:00");
        detail("2023-05-10", "2023-05-10", "I5E", "GZ001", "ARRIVE_CONFIRM", "15.00", "2023-05-10 09:00:00");
        // The first placeholder is the day or month key, then total count and amount, then arrival
        // count and amount; invalid figures stay zero.
        String middle = "INSERT INTO invoice_enterprise_%s_statistic_middle (%s, enterprise_code, biz_subject_code, invoice_nature, " + F
                + ") VALUES (?, 'I5E', 'GZ001', 'GZROCO_BASE_POINT', ?, ?, 0, 0, ?, ?)";
        jdbcTemplate.update(String.format(middle, "day", "day"), "2023-05-09", 3, "100.00", 0, "0.00");
        jdbcTemplate.update(String.format(middle, "month", "month_code"), 202305, 1, "40.00", 0, "0.00");

        // Node 6 starts at the transition. The 9th still comes out at 1 and 40.00, not 2 and
        // 80.00, although the transition table already held 1 and 40.00 for it.
        runChain(() -> startSingleJob(6L, "2023-05-09", "2023-05-10", key));

        String where = " WHERE enterprise_code = 'I5E' AND biz_subject_code = 'GZ001'";
        // Offsets are end minus middle: 1 − 3 = −2 and 40.00 − 100.00 = −60.00, so the 9th reads
        // N. The 10th had no middle row, so its copy matches.
        assertThat(rows("SELECT day, result, middle_total_cnt, end_total_cnt, total_cnt_offset, middle_total_amount, end_total_amount,"
                + " total_amount_offset FROM invoice_enterprise_day_statistic_verify" + where + " ORDER BY day")).containsExactly(
                "2023-05-09 N 3 1 -2 100.00 40.00 -60.00",
                "2023-05-10 Y 0 0 0 0.00 0.00 0.00");
        // The middle rows end corrected to the online figures; the 9th drops from 3 and 100.00 to
        // 1 and 40.00.
        assertThat(rows("SELECT day, " + F + " FROM invoice_enterprise_day_statistic_middle" + where + " ORDER BY day")).containsExactly(
                "2023-05-09 1 40.00 0 0.00 0 0.00",
                "2023-05-10 0 0.00 0 0.00 1 15.00");
        // The month middle row lacked the 15.00 arrival, so the verify reads N with arrival
        // offsets 1 and 15.00, while the total amount matches at 40.00.
        assertThat(rows("SELECT result, middle_arrival_cnt, arrival_cnt_offset, arrival_amount_offset, total_amount_offset"
                + " FROM invoice_enterprise_month_statistic_verify" + where)).containsExactly("N 0 1 15.00 0.00");
        assertThat(rows("SELECT " + F + " FROM invoice_enterprise_month_statistic_middle" + where)).containsExactly("1 40.00 0 0.00 1 15.00");
        // No week middle row was seeded, so the week verify copies the online row and reads Y.
        assertThat(rows("SELECT result FROM invoice_enterprise_week_statistic_verify" + where)).containsExactly("Y");
        // Accumulate carries the 40.00 confirm from the 9th and adds the arrival on the 10th.
        assertThat(rows("SELECT end_date, " + F + " FROM invoice_enterprise_accumulate_statistic" + where + " ORDER BY end_date"))
                .containsExactly("2023-05-09 1 40.00 0 0.00 0 0.00", "2023-05-10 1 40.00 0 0.00 1 15.00");
    }

    @Test
    void startJobRefusesARangeEndingTodayOrBeforeItStarts() {
        String today = LocalDate.now().toString();
        String yesterday = LocalDate.now().minusDays(1).toString();

        // Both calls are answered with a refusal at once, so no chain needs to be awaited. One
        // range ends today and the other ends before it starts.
        CommonResponse<Boolean> endingToday = startJob(yesterday, today, "invoice:job:i5:refused");
        CommonResponse<Boolean> reversed = startJob(yesterday, LocalDate.now().minusDays(2).toString(), "invoice:job:i5:refused");

        assertThat(endingToday.isSuccess()).isFalse();
        assertThat(endingToday.getMessage()).isEqualTo("日期不能大于当天日期");
        assertThat(reversed.isSuccess()).isFalse();
        assertThat(reversed.getMessage()).isEqualTo("开始日期不能大于结束日期");
    }
}
