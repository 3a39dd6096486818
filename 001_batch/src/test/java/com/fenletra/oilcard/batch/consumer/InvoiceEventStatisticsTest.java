/*
 * Drives the invoice event consumer and the failed-event retry end to end. Events are sent as JSON
 * to the durable queue, and the assertions then read the event log, the per-nature statistic and
 * the enterprise detail, day, week, month and cumulative tables. Retry cases write FAIL rows
 * straight into invoice_event and call the schedule, with the Redis lock key free, held by the
 * test's own blocked run, or held by another owner. Each test first deletes its own enterprise
 * code and message ids, so reruns start from the same rows.
 */
package com.fenletra.oilcard.batch.consumer;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.fenletra.oilcard.batch.DubboServiceTest;
import com.fenletra.oilcard.batch.schedule.InvoiceJobSchedule;

import java.math.BigDecimal;
import java.sql.Connection;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * Invoice events published to the real queue, and the retry of failed events by the schedule.
 */
class InvoiceEventStatisticsTest extends DubboServiceTest {
    /**
     * Shared column list for the middle tables; each expected string gives the count and amount
     * pairs in this order.
     */
    private static final String FIGURES = "total_cnt, total_amount, invalid_cnt, invalid_amount, arrival_cnt, arrival_amount";
    /**
     * Expected strings read total count, total amount, total tax, invalid count, invalid tax,
     * arrival count, arrival tax.
     */
    private static final String STATISTIC = "SELECT total_cnt, total_amount, total_tax_amount, invalid_cnt, invalid_tax_amount,"
            + " arrival_cnt, arrival_tax_amount FROM invoice_statistic WHERE invoice_nature = ?";
    /**
     * Redis key of the retry lock, which the tests clear, set and inspect.
     */
    private static final String LOCK = "invoiceFailHandleStatistic";

    @Autowired
    private RabbitTemplate rabbitTemplate;
    @Autowired
    private StringRedisTemplate redisTemplate;
    @Autowired
    private InvoiceJobSchedule invoiceJobSchedule;
    @Autowired
    private DataSource dataSource;

    @Test
    void publishedEventsFoldIntoEveryStatistic() {
        // Removes this enterprise's rows from all five enterprise tables and the four event ids,
        // so a rerun does not find them as duplicates.
        clean("E3-OK", 3001, 3002, 3003, 3004);
        jdbcTemplate.update("DELETE FROM invoice_statistic WHERE invoice_nature IN ('BJROCO_BASE_POINT', 'SUPPLIER_GZROCO')");
        String yesterday = LocalDate.now().minusDays(1).toString();
        // Yesterday's cumulative row (10 1000.00 2 50.00 3 70.00) is the base onto which today's
        // events are added.
        seedAccumulate(yesterday, "E3-OK");

        // a Thursday, the Monday before it and the Sunday before that; the supplier event twice
        publish(event(3003, "BJROCO_BASE_POINT", "ARRIVE_CONFIRM", "E3-OK", "20.00", "22.60", "arriveDate", "2031-03-13"));
        publish(event(3004, "SUPPLIER_GZROCO", "CONFIRM", "E3-OK", "300.00", "339.00", "billingDate", "2031-03-10"));
        publish(event(3001, "BJROCO_BASE_POINT", "CONFIRM", "E3-OK", "100.00", "113.00", "billingDate", "2031-03-10"));
        publish(event(3004, "SUPPLIER_GZROCO", "CONFIRM", "E3-OK", "300.00", "339.00", "billingDate", "2031-03-10"));
        publish(event(3002, "BJROCO_BASE_POINT", "INVALID", "E3-OK", "40.00", "45.20", "invalidDate", "2031-03-09"));
        // 3002 is published last, and the test waits only until it has succeeded.
        await(() -> count("SELECT COUNT(*) FROM invoice_event WHERE msg_id = 3002 AND result = 'SUCCESS'") == 1);

        // One event of each kind: CONFIRM 3001 adds count 1, amount 100.00 and tax 113.00; INVALID
        // 3002 adds 45.20; ARRIVE_CONFIRM 3003 adds 22.60.
        assertThat(rows(STATISTIC, "BJROCO_BASE_POINT")).containsExactly("1 100.00 113.00 1 45.20 1 22.60");
        // 3004 arrived twice but counts once, and the supplier nature has no invalid or arrival
        // figures.
        assertThat(rows(STATISTIC, "SUPPLIER_GZROCO")).containsExactly("1 300.00 339.00 0 0.00 0 0.00");
        assertThat(rows("SELECT msg_id, result FROM invoice_event WHERE msg_id BETWEEN 3001 AND 3004 ORDER BY msg_id"))
                .containsExactly("3001 SUCCESS", "3002 SUCCESS", "3003 SUCCESS", "3004 SUCCESS");
        // Only the three base-point events leave detail rows, each carrying the tax amount and
        // today's date as reg_date.
        assertThat(rows("SELECT operation, day, invoice_amount, reg_date FROM invoice_enterprise_operate_detail"
                + " WHERE enterprise_code = 'E3-OK' ORDER BY day")).containsExactly(
                "INVALID 2031-03-09 45.20 " + LocalDate.now(),
                "CONFIRM 2031-03-10 113.00 " + LocalDate.now(),
                "ARRIVE_CONFIRM 2031-03-13 22.60 " + LocalDate.now());
        // The day rows put each figure on the date field of its event. For the week rows: March
        // 2031 starts on a Saturday, so week 1 is the 1st and 2nd, week 2 runs from the 3rd to the
        // 9th and week 3 from the 10th to the 16th. The week code is the year and month followed
        // by the two-digit week.
        assertThat(rows("SELECT day, " + FIGURES + " FROM invoice_enterprise_day_statistic_middle"
                + " WHERE enterprise_code = 'E3-OK' ORDER BY day")).containsExactly(
                "2031-03-09 0 0.00 1 45.20 0 0.00", "2031-03-10 1 113.00 0 0.00 0 0.00", "2031-03-13 0 0.00 0 0.00 1 22.60");
        // weeks run Monday to Sunday, week 1 holding the 1st (a Saturday); the week ends on its latest day
        assertThat(rows("SELECT week, week_code, week_start_date, week_end_date, end_date, " + FIGURES
                + " FROM invoice_enterprise_week_statistic_middle WHERE enterprise_code = 'E3-OK' ORDER BY week")).containsExactly(
                "2 20310302 2031-03-03 2031-03-09 2031-03-09 0 0.00 1 45.20 0 0.00",
                "3 20310303 2031-03-10 2031-03-16 2031-03-13 1 113.00 0 0.00 1 22.60");
        // The month row sums the three days. The cumulative row asserted next adds today's events
        // to yesterday's seed: 1000.00 + 113.00 = 1113.00, 50.00 + 45.20 = 95.20 and 70.00 + 22.60
        // = 92.60, with each count raised by one.
        assertThat(rows("SELECT month_code, " + FIGURES + " FROM invoice_enterprise_month_statistic_middle"
                + " WHERE enterprise_code = 'E3-OK'")).containsExactly("203103 1 113.00 1 45.20 1 22.60");
        // today's first operation is added to yesterday's cumulative figures, the later ones on top
        assertThat(rows("SELECT end_date, enterprise_name_pinyin, " + FIGURES + " FROM invoice_enterprise_accumulate_statistic_middle"
                + " WHERE enterprise_code = 'E3-OK' ORDER BY end_date")).containsExactly(
                yesterday + " ceshijidian 10 1000.00 2 50.00 3 70.00",
                LocalDate.now() + " ceshijidian 11 1113.00 3 95.20 4 92.60");
    }

    @Test
    void repeatedAndUnusableEventsChangeNoFigure() {
        // Clears enterprise E3-ERR and ids 3011 and 3012; the statistic delete below resets the
        // nature's totals.
        clean("E3-ERR", 3011, 3012);
        jdbcTemplate.update("DELETE FROM invoice_statistic WHERE invoice_nature = 'GZROCO_BASE_POINT'");

        publish(event(3011, "GZROCO_BASE_POINT", "CONFIRM", "E3-ERR", "50.00", "56.50", "billingDate", "2031-04-01"));
        // The same msgId again must be recognised as already handled.
        publish(event(3011, "GZROCO_BASE_POINT", "CONFIRM", "E3-ERR", "50.00", "56.50", "billingDate", "2031-04-01"));
        // a base-point CONFIRM without a billing date
        publish(event(3012, "GZROCO_BASE_POINT", "CONFIRM", "E3-ERR", "70.00", "79.10"));
        // Waits only for the 3012 row to exist, whatever its result.
        await(() -> count("SELECT COUNT(*) FROM invoice_event WHERE msg_id = 3012") == 1);

        // Only the first 3011 counts: 1, 50.00, 56.50.
        assertThat(rows(STATISTIC, "GZROCO_BASE_POINT")).containsExactly("1 50.00 56.50 0 0.00 0 0.00");
        assertThat(rows("SELECT msg_id, result FROM invoice_event WHERE msg_id IN (3011, 3012) ORDER BY msg_id"))
                .containsExactly("3011 SUCCESS", "3012 FAIL");
        // A failing event is stored as FAIL, with the exception text in result_msg.
        assertThat(jdbcTemplate.queryForObject("SELECT result_msg FROM invoice_event WHERE msg_id = 3012", String.class))
                .startsWith("java.lang.NullPointerException");
        // One detail row, from 3011; the failed 3012 left no detail row and no day or cumulative
        // figures.
        assertThat(count("SELECT COUNT(*) FROM invoice_enterprise_operate_detail WHERE enterprise_code = 'E3-ERR'")).isEqualTo(1);
        assertThat(rows("SELECT " + FIGURES + " FROM invoice_enterprise_day_statistic_middle WHERE enterprise_code = 'E3-ERR'"))
                .containsExactly("1 56.50 0 0.00 0 0.00");
        assertThat(rows("SELECT " + FIGURES + " FROM invoice_enterprise_accumulate_statistic_middle WHERE enterprise_code = 'E3-ERR'"))
                .containsExactly("1 56.50 0 0.00 0 0.00");
    }

    @Test
    void retryTurnsFailedEventsWithAnOperationIntoSuccess() throws Exception {
        // All FAIL rows are deleted so the retry sees only the three inserted here.
        clean("E3-RT", 3021, 3022, 3023);
        jdbcTemplate.update("DELETE FROM invoice_event WHERE result = 'FAIL'");
        jdbcTemplate.update("DELETE FROM invoice_statistic WHERE invoice_nature IN ('BJROCO_BASE_POINT', 'SUPPLIER_BJROCO')");
        // Removes any lock left by an earlier run so the schedule can take it.
        redisTemplate.delete(LOCK);
        // Seeds the cumulative row of the day before the events' billing date, 2024-05-06.
        seedAccumulate("2024-05-05", "E3-RT");
        insertFailEvent(3021, "BJROCO_BASE_POINT", "CONFIRM", "E3-RT");
        // The event without an operation is expected to stay FAIL after the retry.
        insertFailEvent(3022, "BJROCO_BASE_POINT", null, "E3-RT");
        insertFailEvent(3023, "SUPPLIER_BJROCO", "CONFIRM", "E3-RT");

        // the run waits for a row this test holds: its lock must last longer than that
        try (Connection holder = dataSource.getConnection()) {
            // An open transaction locks event 3021 with FOR UPDATE. The retry started on another
            // thread then blocks on that row, and after 2.5 s the lock must still have more than
            // 60 s left. Rolling back releases the row, and the join waits up to 60 s for the run
            // to finish.
            holder.setAutoCommit(false);
            holder.createStatement().executeQuery("SELECT id FROM invoice_event WHERE msg_id = 3021 FOR UPDATE");
            Thread run = new Thread(invoiceJobSchedule::invoiceFailHandleStatistic);
            run.start();
            Thread.sleep(2500);
            assertThat(redisTemplate.getExpire(LOCK, TimeUnit.SECONDS)).isGreaterThan(60);
            holder.rollback();
            // Once the run has ended, a second call runs at once and must leave every figure as
            // asserted below.
            run.join(60_000);
        }
        // a second run finds nothing more to count
        invoiceJobSchedule.invoiceFailHandleStatistic();

        // 3021 and 3023 became SUCCESS; 3022, without an operation, is still FAIL.
        assertThat(rows("SELECT msg_id, result FROM invoice_event WHERE msg_id IN (3021, 3022, 3023) ORDER BY msg_id"))
                .containsExactly("3021 SUCCESS", "3022 FAIL", "3023 SUCCESS");
        // Each nature counts its single retried event once, 200.00 with tax 226.00, even after two
        // runs.
        assertThat(rows(STATISTIC, "BJROCO_BASE_POINT")).containsExactly("1 200.00 226.00 0 0.00 0 0.00");
        assertThat(rows(STATISTIC, "SUPPLIER_BJROCO")).containsExactly("1 200.00 226.00 0 0.00 0 0.00");
        assertThat(rows("SELECT day, " + FIGURES + " FROM invoice_enterprise_day_statistic_middle WHERE enterprise_code = 'E3-RT'"))
                .containsExactly("2024-05-06 1 226.00 0 0.00 0 0.00");
        // The 2024-05-06 cumulative row adds 226.00 to the seeded 1000.00, giving 1226.00; only
        // the total pair changes because both events are CONFIRM.
        assertThat(rows("SELECT end_date, " + FIGURES + " FROM invoice_enterprise_accumulate_statistic_middle"
                + " WHERE enterprise_code = 'E3-RT' ORDER BY end_date")).containsExactly(
                "2024-05-05 10 1000.00 2 50.00 3 70.00", "2024-05-06 11 1226.00 2 50.00 3 70.00");
        // The run released its lock.
        assertThat(redisTemplate.hasKey(LOCK)).isFalse();
    }

    @Test
    void retryWithTheLockHeldElsewhereLeavesFailedEventsAlone() {
        clean("E3-LK", 3031);
        jdbcTemplate.update("DELETE FROM invoice_event WHERE result = 'FAIL'");
        insertFailEvent(3031, "BJROCO_BASE_POINT", "CONFIRM", "E3-LK");
        // Another owner's value with a 60 s lifetime makes the schedule find the lock taken.
        redisTemplate.opsForValue().set(LOCK, "other-holder", 60, TimeUnit.SECONDS);
        try {
            invoiceJobSchedule.invoiceFailHandleStatistic();

            assertThat(rows("SELECT result FROM invoice_event WHERE msg_id = 3031")).containsExactly("FAIL");
            assertThat(count("SELECT COUNT(*) FROM invoice_enterprise_operate_detail WHERE enterprise_code = 'E3-LK'")).isZero();
            // The lock value was neither replaced nor deleted by the schedule; the finally block
            // clears it.
            assertThat(redisTemplate.opsForValue().get(LOCK)).isEqualTo("other-holder");
        } finally {
            redisTemplate.delete(LOCK);
        }
    }

    /**
     * Builds the JSON fields of one event. dateField is used only as a name and value pair; with
     * no date arguments the event carries no date at all.
     */
    private Map<String, Object> event(int msgId, String nature, String operation, String enterprise, String invoiceAccount,
                                      String taxAccount, String... dateField) {
        Map<String, Object> event = new HashMap<>();
        event.put("msgId", msgId);
        event.put("applyCode", "AP" + msgId);
        event.put("invoiceNature", nature);
        event.put("operation", operation);
        event.put("basePointCode", enterprise);
        event.put("basePointSimpleName", "测试基点");
        event.put("bizSubjectCode", "S3");
        event.put("bizSubjectSimpleName", "测试主体");
        event.put("invoiceAccount", new BigDecimal(invoiceAccount));
        event.put("taxAccount", new BigDecimal(taxAccount));
        if (dateField.length == 2) {
            event.put(dateField[0], dateField[1]);
        }
        return event;
    }

    private void publish(Map<String, Object> event) {
        // Sends through the default exchange, where the routing key is the queue name.
        rabbitTemplate.convertAndSend("invoice_statistics_queue", JSON.toJSONString(event));
    }

    private void insertFailEvent(int msgId, String nature, String operation, String enterprise) {
        // Every failed row has the same date, 2024-05-06, and the same amounts, 200.00 with tax
        // 226.00, so the retry sums in the asserts are fixed.
        jdbcTemplate.update("INSERT INTO invoice_event (msg_id, apply_code, invoice_nature, operation, base_point_code,"
                + " base_point_simple_name, biz_subject_code, biz_subject_simple_name, billing_date, invoice_account, tax_account,"
                + " create_time, update_time, result, result_msg) VALUES (?, ?, ?, ?, ?, '测试基点', 'S3', '测试主体',"
                + " '2024-05-06', 200.00, 226.00, '2024-05-06 09:00:00', '2024-05-06 09:00:00', 'FAIL', 'earlier failure')",
                msgId, "AP" + msgId, nature, operation, enterprise);
    }

    private void seedAccumulate(String endDate, String enterprise) {
        jdbcTemplate.update("INSERT INTO invoice_enterprise_accumulate_statistic_middle (end_date, enterprise_code, enterprise_name,"
                + " enterprise_name_pinyin, biz_subject_code, invoice_nature, " + FIGURES + ") VALUES (?, ?, '测试基点', 'ceshijidian', 'S3',"
                + " 'BJROCO_BASE_POINT', 10, 1000.00, 2, 50.00, 3, 70.00)", endDate, enterprise);
    }

    /**
     * msgIds may be empty, and then only the enterprise rows are removed.
     */
    private void clean(String enterprise, Integer... msgIds) {
        for (String table : new String[]{"operate_detail", "day_statistic_middle", "week_statistic_middle",
                "month_statistic_middle", "accumulate_statistic_middle"}) {
            jdbcTemplate.update("DELETE FROM invoice_enterprise_" + table + " WHERE enterprise_code = ?", enterprise);
        }
        for (Integer msgId : msgIds) {
            jdbcTemplate.update("DELETE FROM invoice_event WHERE msg_id = ?", msgId);
        }
    }

    /**
     * Joins each row's values with spaces in column order; a DECIMAL keeps its scale ("113.00")
     * and a null prints as "null".
     */
    private List<String> rows(String sql, Object... args) {
        return jdbcTemplate.queryForList(sql, args).stream()
                .map(row -> row.values().stream().map(String::valueOf).collect(Collectors.joining(" ")))
                .collect(Collectors.toList());
    }

    private long count(String sql) {
        return jdbcTemplate.queryForObject(sql, Long.class);
    }

    /**
     * Polls every 200 ms and fails the assertion once 60 s have passed without the condition
     * holding.
     */
    private static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            assertThat(System.currentTimeMillis()).as("waited 60 s for the consumer").isLessThan(deadline);
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
