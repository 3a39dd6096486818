/*
 * Exercises the invoice statistic query services through Dubbo references from DubboServiceTest,
 * on rows each test writes with jdbcTemplate just before the call. Every test first deletes the
 * rows its assertions depend on, so results do not depend on earlier runs. It then inserts fixed
 * figures and checks counts, amounts, row order, paging and error messages. The helpers wrap a
 * body in CommonRequest or CommonQueryPageRequest, build parameterised inserts, and turn result
 * rows into string lists so order can be checked with containsExactly. Amounts are compared with
 * isEqualByComparingTo, so a scale difference such as 150.3 against 150.30 does not fail.
 */
package com.fenletra.oilcard.batch.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.fenletra.oilcard.batch.DubboServiceTest;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceDayStatistic;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceMonthStatistic;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceStatistic;
import com.fenletra.oilcard.batch.api.enums.InvoiceNatureEnum;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceAmountStatisticReq;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceDayStatisticReq;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceMonthStatisticReq;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceStatisticReq;
import com.fenletra.oilcard.batch.api.response.common.BaseInvoiceStatisticResp;
import com.fenletra.oilcard.batch.api.response.common.EnterpriseInvoiceStatisticResp;
import com.fenletra.oilcard.batch.api.response.common.InvoiceAmountStatisticResp;
import com.fenletra.oilcard.batch.api.response.common.MonthInvoiceStatisticResp;
import com.fenletra.oilcard.batch.api.response.common.WeekInvoiceStatisticResp;
import com.fenletra.oilcard.batch.api.service.invoice.InvoiceAmountStatisticService;
import com.fenletra.oilcard.batch.api.service.invoice.InvoiceStatisticDayService;
import com.fenletra.oilcard.batch.api.service.invoice.InvoiceStatisticMonthService;
import com.fenletra.oilcard.batch.api.service.invoice.InvoiceStatisticService;
import com.jalderix.common.api.request.CommonQueryPageRequest;
import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.api.response.CommonQueryPageResponse;
import com.jalderix.common.api.response.CommonResponse;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * The statistic queries over Dubbo, on rows each test writes itself.
 */
class InvoiceStatisticQueryTest extends DubboServiceTest {
    /**
     * Columns shared by the day, week, month and accumulate middle tables. Values given to insert
     * after any table-specific leading columns must follow this order: enterprise, business
     * subject, nature, then count and amount of total, invalid and arrival.
     */
    private static final String MIDDLE = "enterprise_code, biz_subject_code, invoice_nature, total_cnt, total_amount,"
            + " invalid_cnt, invalid_amount, arrival_cnt, arrival_amount";
    /**
     * Nature written into middle-table rows so they match statReq, which asks for
     * InvoiceNatureEnum.GZROCO_BASE_POINT. Rows with SUPPLIER_GZROCO are inserted beside them to
     * show that other natures are filtered out.
     */
    private static final String GZ = "GZROCO_BASE_POINT";

    private InvoiceStatisticService statistic() {
        return reference(InvoiceStatisticService.class);
    }

    private static <T> CommonRequest<T> req(T body) {
        CommonRequest<T> request = new CommonRequest<>();
        request.setRequest(body);
        return request;
    }

    /**
     * Only the page size is set, and the page number stays at the CommonQueryPageRequest default.
     * The accumulate test shows that this default is the first page until setPageNum(2) is called.
     */
    private static <T> CommonQueryPageRequest<T> page(T body, int pageSize) {
        CommonQueryPageRequest<T> request = new CommonQueryPageRequest<>();
        request.setRequest(body);
        request.setPageSize(pageSize);
        return request;
    }

    /**
     * Fixes the nature to GZROCO_BASE_POINT and passes start and end as text whose form depends on
     * the query. The day and accumulate pages take full dates, and the week and month queries take
     * a year-month such as 2011-04; the week query reads only the end.
     */
    private static InvoiceStatisticReq statReq(String start, String end) {
        InvoiceStatisticReq req = new InvoiceStatisticReq();
        req.setInvoiceNature(InvoiceNatureEnum.GZROCO_BASE_POINT);
        req.setStartDate(start);
        req.setEndDate(end);
        return req;
    }

    /**
     * Makes one placeholder per value, so three values give "?,?,?". JdbcTemplate binds the
     * values, but table and column names are concatenated as given. Columns and values must
     * therefore match in count and order, or the insert fails.
     */
    private void insert(String table, String columns, Object... values) {
        String marks = String.join(",", Collections.nCopies(values.length, "?"));
        jdbcTemplate.update("INSERT INTO " + table + " (" + columns + ") VALUES (" + marks + ")", values);
    }

    /**
     * String.valueOf lets numbers, dates and null compare as text, so a count of 2 is checked as
     * "2".
     */
    private static <T> List<String> col(List<T> rows, Function<T, Object> getter) {
        return rows.stream().map(r -> String.valueOf(getter.apply(r))).collect(Collectors.toList());
    }

    /** Asserts count and amount of total, invalid and arrival figures. */
    private static void sums(BaseInvoiceStatisticResp r, int total, String totalAmount, int invalid, String invalidAmount,
                             int arrival, String arrivalAmount) {
        assertThat(r.getTotalCnt()).isEqualTo(total);
        assertThat(r.getTotalAmount()).isEqualByComparingTo(totalAmount);
        assertThat(r.getInvalidCnt()).isEqualTo(invalid);
        assertThat(r.getInvalidAmount()).isEqualByComparingTo(invalidAmount);
        assertThat(r.getArrivalCnt()).isEqualTo(arrival);
        assertThat(r.getArrivalAmount()).isEqualByComparingTo(arrivalAmount);
    }

    @Test
    void runningTotalsOfOneNature() {
        // Removes every SUPPLIER_GZROCO running-total row so the first call finds none. With no
        // row, accumulative still answers zero counts and amounts, not an empty body.
        jdbcTemplate.update("DELETE FROM invoice_statistic WHERE invoice_nature = 'SUPPLIER_GZROCO'");
        InvoiceStatisticReq req = new InvoiceStatisticReq();
        req.setInvoiceNature(InvoiceNatureEnum.SUPPLIER_GZROCO);
        sums(statistic().accumulative(req(req)).getData(), 0, "0", 0, "0", 0, "0");

        // total_amount (600) and total_tax_amount (700.5) differ, which lets the assertions below
        // tell which column each service reads.
        insert("invoice_statistic", "invoice_nature, total_cnt, total_amount, total_tax_amount, invalid_cnt,"
                + " invalid_tax_amount, arrival_cnt, arrival_tax_amount", "SUPPLIER_GZROCO", 7, 600, 700.5, 2, 80.25, 3, 300.1);
        InvoiceAmountStatisticReq amountReq = new InvoiceAmountStatisticReq();
        amountReq.setInvoiceNature(InvoiceNatureEnum.SUPPLIER_GZROCO);
        // search returns the stored row as it is, with the plain and tax amounts kept apart.
        InvoiceStatistic row = reference(InvoiceAmountStatisticService.class).search(req(amountReq)).getData();
        assertThat(row.getTotalCnt()).isEqualTo(7);
        assertThat(row.getTotalAmount()).isEqualByComparingTo("600");
        assertThat(row.getTotalTaxAmount()).isEqualByComparingTo("700.5");
        assertThat(row.getInvalidTaxAmount()).isEqualByComparingTo("80.25");
        assertThat(row.getArrivalTaxAmount()).isEqualByComparingTo("300.1");
        // accumulative reports the tax columns as its amounts: totalAmount 700.5 comes from
        // total_tax_amount, invalid 80.25 from invalid_tax_amount, and arrival 300.1 from
        // arrival_tax_amount.
        sums(statistic().accumulative(req(req)).getData(), 7, "700.5", 2, "80.25", 3, "300.1");
    }

    /** Today's SUCCESS events of SUPPLIER_BJROCO: two confirmed (150.30), one invalid (30.00), and three that must not count. */
    private LocalDate todaysEvents() {
        LocalDate today = LocalDate.now();
        // Clears events dated yesterday or later for every nature. Today's SUCCESS events of
        // SUPPLIER_BJROCO are then exactly the ones written here.
        jdbcTemplate.update("DELETE FROM invoice_event WHERE confirm_invoice_date >= ?", today.minusDays(1));
        String cols = "invoice_nature, status, result, tax_account, confirm_invoice_date";
        insert("invoice_event", cols, "SUPPLIER_BJROCO", "CONFIRMED", "SUCCESS", 100.1, today);
        insert("invoice_event", cols, "SUPPLIER_BJROCO", "CONFIRMED", "SUCCESS", 50.2, today);
        insert("invoice_event", cols, "SUPPLIER_BJROCO", "INVALID", "SUCCESS", 30, today);
        // Of the last three rows, 999 is dropped for its FAIL result and 777 for its other nature.
        // 888 is dated yesterday, and only today's events are added live, so no expected figure in
        // the tests includes any of them.
        insert("invoice_event", cols, "SUPPLIER_BJROCO", "CONFIRMED", "FAIL", 999, today);
        insert("invoice_event", cols, "SUPPLIER_GZROCO", "CONFIRMED", "SUCCESS", 777, today);
        insert("invoice_event", cols, "SUPPLIER_BJROCO", "CONFIRMED", "SUCCESS", 888, today.minusDays(1));
        return today;
    }

    @Test
    void daySearchAndAmountCountTodaysEventsInWhenTheRangeHoldsToday() {
        LocalDate today = todaysEvents();
        // Clears only this nature's day rows, and no row for today is inserted, so the today entry
        // in the result must be built from the events.
        jdbcTemplate.update("DELETE FROM invoice_day_statistic WHERE invoice_nature = 'SUPPLIER_BJROCO'");
        String cols = "statistic_day, invoice_nature, total_cnt, total_tax_amount, invalid_cnt, invalid_amount";
        // The row three days back lies before the start date and must not show in either result.
        insert("invoice_day_statistic", cols, today.minusDays(3).toString(), "SUPPLIER_BJROCO", 9, 90, 0, 0);
        insert("invoice_day_statistic", cols, today.minusDays(2).toString(), "SUPPLIER_BJROCO", 2, 20, 1, 5);
        insert("invoice_day_statistic", cols, today.minusDays(1).toString(), "SUPPLIER_BJROCO", 3, 30, 0, 0);
        InvoiceDayStatisticReq req = new InvoiceDayStatisticReq();
        req.setInvoiceNature("SUPPLIER_BJROCO");
        req.setStartDate(today.minusDays(2).toString());
        req.setEndDate(today.toString());

        // The page total is 3: two stored days plus today, built from events. Today's total count
        // is 2, the two confirmed events, with tax 100.1 + 50.2 = 150.30. The invalid event goes
        // to invalidCnt 1 and invalidAmount 30.
        CommonQueryPageResponse<InvoiceDayStatistic> page = reference(InvoiceStatisticDayService.class).search(page(req, 10));
        assertThat(page.getTotal()).isEqualTo(3);
        List<InvoiceDayStatistic> rows = page.getRows();
        assertThat(col(rows, InvoiceDayStatistic::getStatisticDay))
                .containsExactly(today.minusDays(2).toString(), today.minusDays(1).toString(), today.toString());
        assertThat(col(rows, InvoiceDayStatistic::getTotalCnt)).containsExactly("2", "3", "2");
        assertThat(rows.get(2).getTotalTaxAmount()).isEqualByComparingTo("150.30");
        assertThat(rows.get(2).getInvalidCnt()).isEqualTo(1);
        assertThat(rows.get(2).getInvalidAmount()).isEqualByComparingTo("30");

        // Range totals add today's live figures to the stored days: count 2 + 3 + 2 = 7, tax 20 +
        // 30 + 150.30 = 200.30, invalid count 1 + 0 + 1 = 2, invalid amount 5 + 0 + 30 = 35. The
        // day table's invalid_amount column feeds invalidTaxAmount.
        InvoiceAmountStatisticResp amount = reference(InvoiceStatisticDayService.class).amount(req(req)).getData();
        assertThat(amount.getTotalCnt()).isEqualTo(7);
        assertThat(amount.getTotalTaxAmount()).isEqualByComparingTo("200.30");
        assertThat(amount.getInvalidCnt()).isEqualTo(2);
        assertThat(amount.getInvalidTaxAmount()).isEqualByComparingTo("35");

        // With the range ending yesterday, today's events drop out: count 2 + 3 = 5 and tax 20 +
        // 30 = 50.
        req.setEndDate(today.minusDays(1).toString());
        amount = reference(InvoiceStatisticDayService.class).amount(req(req)).getData();
        assertThat(amount.getTotalCnt()).isEqualTo(5);
        assertThat(amount.getTotalTaxAmount()).isEqualByComparingTo("50");
    }

    @Test
    void monthSearchAndAmountCountTodaysEventsIntoTheCurrentMonth() {
        LocalDate today = todaysEvents();
        // The first seven characters of an ISO date are its year-month, so 2011-04-15 gives
        // 2011-04, the form the month table and request use.
        String month = today.toString().substring(0, 7);
        String before = today.minusMonths(1).toString().substring(0, 7);
        jdbcTemplate.update("DELETE FROM invoice_month_statistic WHERE invoice_nature = 'SUPPLIER_BJROCO'");
        String cols = "statistic_month, invoice_nature, total_cnt, total_tax_amount, invalid_cnt, invalid_amount";
        insert("invoice_month_statistic", cols, before, "SUPPLIER_BJROCO", 4, 400, 0, 0);
        insert("invoice_month_statistic", cols, month, "SUPPLIER_BJROCO", 10, 1000, 1, 10);
        InvoiceMonthStatisticReq req = new InvoiceMonthStatisticReq();
        req.setInvoiceNature("SUPPLIER_BJROCO");
        req.setStartMonth(before);
        req.setEndMonth(month);

        // The current month's stored row gains today's events: count 10 + 2 = 12, tax 1000 +
        // 150.30 = 1150.30, invalid count 1 + 1 = 2, invalid amount 10 + 30 = 40. The previous
        // month stays at its stored 4 and 400.
        List<InvoiceMonthStatistic> rows = reference(InvoiceStatisticMonthService.class).search(page(req, 10)).getRows();
        assertThat(col(rows, InvoiceMonthStatistic::getStatisticMonth)).containsExactly(before, month);
        assertThat(col(rows, InvoiceMonthStatistic::getTotalCnt)).containsExactly("4", "12");
        assertThat(rows.get(1).getTotalTaxAmount()).isEqualByComparingTo("1150.30");
        assertThat(rows.get(1).getInvalidCnt()).isEqualTo(2);
        assertThat(rows.get(1).getInvalidAmount()).isEqualByComparingTo("40");

        // Over both months the count is 4 + 12 = 16 and the tax is 400 + 1150.30 = 1550.30.
        InvoiceAmountStatisticResp amount = reference(InvoiceStatisticMonthService.class).amount(req(req)).getData();
        assertThat(amount.getTotalCnt()).isEqualTo(16);
        assertThat(amount.getTotalTaxAmount()).isEqualByComparingTo("1550.30");
        assertThat(amount.getInvalidTaxAmount()).isEqualByComparingTo("40");

        // Ending the range at the previous month leaves out both the current month and today's
        // events.
        req.setEndMonth(before);
        amount = reference(InvoiceStatisticMonthService.class).amount(req(req)).getData();
        assertThat(amount.getTotalCnt()).isEqualTo(4);
        assertThat(amount.getTotalTaxAmount()).isEqualByComparingTo("400");
    }

    @Test
    void dayPageSumsEnterprisesPerDayAndSortsOnlyByAcceptedFieldAndDirection() {
        // Only March 2011 is cleared, since every row in this test uses dates in that month.
        jdbcTemplate.update("DELETE FROM invoice_enterprise_day_statistic_middle WHERE day LIKE '2011-03-%'");
        String table = "invoice_enterprise_day_statistic_middle";
        insert(table, "day, " + MIDDLE, "2011-03-01", "E1", "S1", GZ, 1, 10, 0, 0, 1, 10);
        insert(table, "day, " + MIDDLE, "2011-03-01", "E2", "S1", GZ, 2, 25, 1, 5, 0, 0);
        insert(table, "day, " + MIDDLE, "2011-03-02", "E1", "S1", GZ, 3, 60, 0, 0, 0, 0);
        // Dated 2011-03-03, after the range end, so it counts nowhere.
        insert(table, "day, " + MIDDLE, "2011-03-03", "E1", "S1", GZ, 8, 80, 0, 0, 0, 0);
        // This row has another nature, so its 50 and 500 stay out of the sums even though it
        // shares a day and enterprise with a counted row.
        insert(table, "day, " + MIDDLE, "2011-03-01", "E1", "S1", "SUPPLIER_GZROCO", 50, 500, 0, 0, 0, 0);
        InvoiceStatisticReq req = statReq("2011-03-01", "2011-03-02");

        // Rows are summed per day over enterprises. On 2011-03-01, E1 and E2 give count 1 + 2 = 3
        // and amount 10 + 25 = 35, with invalid 1 and 5 from E2 and arrival 1 and 10 from E1.
        // Without a sort field, days come back in ascending order.
        CommonQueryPageResponse<BaseInvoiceStatisticResp> page = statistic().dayPage(page(req, 10));
        assertThat(page.getTotal()).isEqualTo(2);
        assertThat(col(page.getRows(), BaseInvoiceStatisticResp::getDay)).containsExactly("2011-03-01", "2011-03-02");
        sums(page.getRows().get(0), 3, "35", 1, "5", 1, "10");

        req.setField("total_amount");
        req.setSorts("DESC");
        // Sorted by total_amount descending, 2011-03-02 (60) comes before 2011-03-01 (35). With
        // page size 1 it is the only row, while the total still counts both days.
        page = statistic().dayPage(page(req, 1));
        assertThat(page.getTotal()).isEqualTo(2);
        assertThat(col(page.getRows(), BaseInvoiceStatisticResp::getDay)).containsExactly("2011-03-02");

        req.setField("total_amount desc, day");
        req.setSorts("down");
        // A field naming more than one column and the direction "down" do not fail the call; rows
        // come back in the default day order instead.
        page = statistic().dayPage(page(req, 10));
        assertThat(page.isSuccess()).isTrue();
        assertThat(col(page.getRows(), BaseInvoiceStatisticResp::getDay)).containsExactly("2011-03-01", "2011-03-02");

        // dayAmount totals the whole range regardless of the sort settings left on req: count 1 +
        // 2 + 3 = 6 and amount 10 + 25 + 60 = 95.
        sums(statistic().dayAmount(req(req)).getData(), 6, "95", 1, "5", 1, "10");
    }

    @Test
    void weekPageSumsEnterprisesPerWeekOfTheYearMonth() {
        jdbcTemplate.update("DELETE FROM invoice_enterprise_week_statistic_middle WHERE year = 2011");
        String cols = "year, month, week, week_code, week_start_date, week_end_date, " + MIDDLE;
        String table = "invoice_enterprise_week_statistic_middle";
        insert(table, cols, 2011, 4, 1, 20110401, "2011-04-01", "2011-04-03", "E1", "S1", GZ, 1, 10, 0, 0, 0, 0);
        insert(table, cols, 2011, 4, 1, 20110401, "2011-04-01", "2011-04-03", "E2", "S1", GZ, 2, 20, 1, 2, 1, 3);
        insert(table, cols, 2011, 4, 2, 20110402, "2011-04-04", "2011-04-10", "E1", "S1", GZ, 4, 40, 0, 0, 0, 0);
        insert(table, cols, 2011, 5, 1, 20110501, "2011-05-01", "2011-05-01", "E1", "S1", GZ, 9, 90, 0, 0, 0, 0);
        // The week query takes its year and month from endDate in yyyy-MM form, and startDate is
        // left null.
        InvoiceStatisticReq req = statReq(null, "2011-04");

        // Only April's weeks come back. Week 1 sums E1 and E2 to count 1 + 2 = 3 and amount 10 +
        // 20 = 30, with E2's invalid 1 and 2 and arrival 1 and 3. weekStartDate and weekEndDate
        // are carried over from the rows.
        List<WeekInvoiceStatisticResp> rows = statistic().weekPage(page(req, 10)).getRows();
        assertThat(col(rows, WeekInvoiceStatisticResp::getWeek)).containsExactly("1", "2");
        assertThat(rows.get(0).getWeekStartDate()).isEqualTo("2011-04-01");
        assertThat(rows.get(0).getWeekEndDate()).isEqualTo("2011-04-03");
        sums(rows.get(0), 3, "30", 1, "2", 1, "3");
        // The month total covers both April weeks, 3 + 4 = 7 and 30 + 40 = 70, and leaves out the
        // May row.
        sums(statistic().weekAmount(req(req)).getData(), 7, "70", 1, "2", 1, "3");

        // Setting week narrows both the page and the total to that week of the month.
        req.setWeek(2);
        assertThat(col(statistic().weekPage(page(req, 10)).getRows(), WeekInvoiceStatisticResp::getTotalCnt)).containsExactly("4");
        sums(statistic().weekAmount(req(req)).getData(), 4, "40", 0, "0", 0, "0");

        // A null year-month is refused with a failure response carrying the "year-month cannot be
        // empty" message, rather than an exception.
        req.setEndDate(null);
        CommonQueryPageResponse<WeekInvoiceStatisticResp> missing = statistic().weekPage(page(req, 10));
        assertThat(missing.isSuccess()).isFalse();
        assertThat(missing.getMessage()).isEqualTo("年月不能为空");
        // A year-month without the dash, such as 201104, fails with the wrong-format message.
        req.setEndDate("201104");
        CommonResponse<BaseInvoiceStatisticResp> malformed = statistic().weekAmount(req(req));
        assertThat(malformed.isSuccess()).isFalse();
        assertThat(malformed.getMessage()).isEqualTo("年月格式不正确");
    }

    @Test
    void monthPageSumsEnterprisesPerMonthOfTheRange() {
        jdbcTemplate.update("DELETE FROM invoice_enterprise_month_statistic_middle WHERE year = 2011");
        String cols = "year, month, month_code, month_end_date, " + MIDDLE;
        String table = "invoice_enterprise_month_statistic_middle";
        insert(table, cols, 2011, 1, 201101, "2011-01-31", "E1", "S1", GZ, 1, 10, 0, 0, 0, 0);
        insert(table, cols, 2011, 1, 201101, "2011-01-31", "E2", "S1", GZ, 2, 20, 0, 0, 2, 20);
        insert(table, cols, 2011, 2, 201102, "2011-02-28", "E1", "S1", GZ, 4, 45.5, 1, 1.5, 0, 0);
        insert(table, cols, 2011, 3, 201103, "2011-03-31", "E1", "S1", GZ, 5, 50, 0, 0, 0, 0);
        InvoiceStatisticReq req = statReq("2011-01", "2011-02");

        // Months come back as month numbers "1" and "2", with year and month_end_date taken from
        // the row. January sums E1 and E2 to 3 and 30, with arrival 2 and 20, and March lies
        // outside the range.
        List<MonthInvoiceStatisticResp> rows = statistic().monthPage(page(req, 10)).getRows();
        assertThat(col(rows, MonthInvoiceStatisticResp::getMonth)).containsExactly("1", "2");
        assertThat(rows.get(0).getYear()).isEqualTo(2011);
        assertThat(rows.get(1).getMonthEndDate()).isEqualTo("2011-02-28");
        sums(rows.get(0), 3, "30", 0, "0", 2, "20");
        // Totals over January and February are count 1 + 2 + 4 = 7 and amount 10 + 20 + 45.5 =
        // 75.5. Invalid 1 and 1.5 come only from February, and arrival 2 and 20 only from January.
        sums(statistic().monthAmount(req(req)).getData(), 7, "75.5", 1, "1.5", 2, "20");
    }

    /**
     * This table is shared by both accumulate tests. Each test clears it entirely before
     * inserting, so neither relies on the other's rows.
     */
    private static final String ACCUMULATE = "invoice_enterprise_accumulate_statistic_middle";

    @Test
    void accumulativePageSumsEnterprisesPerEndDate() {
        jdbcTemplate.update("DELETE FROM " + ACCUMULATE);
        String cols = "end_date, " + MIDDLE;
        insert(ACCUMULATE, cols, "2011-06-01", "E1", "S1", GZ, 1, 10, 0, 0, 0, 0);
        insert(ACCUMULATE, cols, "2011-06-01", "E2", "S1", GZ, 2, 20, 1, 1, 0, 0);
        insert(ACCUMULATE, cols, "2011-06-02", "E1", "S1", GZ, 3, 35, 0, 0, 1, 7);
        insert(ACCUMULATE, cols, "2011-06-02", "E1", "S2", GZ, 1, 5, 0, 0, 0, 0);
        insert(ACCUMULATE, cols, "2011-06-03", "E1", "S1", GZ, 5, 50, 0, 0, 0, 0);

        // Page size 2 over three end dates gives a total of 3 and a first page of 2011-06-01 and
        // 2011-06-02.
        CommonQueryPageRequest<InvoiceStatisticReq> request = page(statReq("2011-06-01", "2011-06-03"), 2);
        CommonQueryPageResponse<BaseInvoiceStatisticResp> page = statistic().accumulativePage(request);
        assertThat(page.getTotal()).isEqualTo(3);
        assertThat(col(page.getRows(), BaseInvoiceStatisticResp::getEndDate)).containsExactly("2011-06-01", "2011-06-02");
        sums(page.getRows().get(0), 3, "30", 1, "1", 0, "0");
        // 2011-06-02 sums both business subjects of E1: count 3 + 1 = 4, amount 35 + 5 = 40, and
        // arrival 1 and 7.
        sums(page.getRows().get(1), 4, "40", 0, "0", 1, "7");
        // The same request object is reused with page 2, which holds only the remaining end date.
        request.setPageNum(2);
        assertThat(col(statistic().accumulativePage(request).getRows(), BaseInvoiceStatisticResp::getEndDate)).containsExactly("2011-06-03");
    }

    @Test
    void enterprisePageHasOneRowPerEnterpriseAtTheLatestDateFilteredAndSorted() {
        jdbcTemplate.update("DELETE FROM " + ACCUMULATE);
        String cols = "end_date, enterprise_name, enterprise_name_pinyin, " + MIDDLE;
        // E71's older row (100, 1000) on 2011-07-01 must not count; only its rows at 2011-07-02
        // feed its figures.
        insert(ACCUMULATE, cols, "2011-07-01", "北京加油站", "beijingjiayouzhan", "E71", "S1", GZ, 100, 1000, 0, 0, 0, 0);
        insert(ACCUMULATE, cols, "2011-07-02", "北京加油站", "beijingjiayouzhan", "E71", "S1", GZ, 1, 10, 0, 0, 0, 0);
        insert(ACCUMULATE, cols, "2011-07-02", "北京加油站", "beijingjiayouzhan", "E71", "S2", GZ, 2, 20, 1, 4, 1, 6);
        insert(ACCUMULATE, cols, "2011-07-02", "广州油站", "guangzhouyouzhan", "E72", "S1", GZ, 5, 50, 0, 0, 0, 0);
        insert(ACCUMULATE, cols, "2011-07-02", "北方石化", "beifangshihua", "E73", "S1", GZ, 2, 40, 0, 0, 0, 0);
        // E74 carries another nature, so it is filtered out even though its date is the latest.
        insert(ACCUMULATE, cols, "2011-07-03", "其他", "qita", "E74", "S1", "SUPPLIER_GZROCO", 1, 1, 0, 0, 0, 0);
        InvoiceStatisticReq req = statReq(null, null);
        req.setField("totalAmount");
        req.setSorts("desc");

        // There is one row per enterprise, so the total is 3. E71 sums S1 and S2 at 2011-07-02 to
        // count 1 + 2 = 3 and amount 10 + 20 = 30, with S2's invalid 1 and 4 and arrival 1 and 6.
        // Sorted by totalAmount descending, the order is E72 (50), E73 (40), E71 (30).
        CommonQueryPageResponse<EnterpriseInvoiceStatisticResp> page = statistic().enterprisePage(page(req, 10));
        assertThat(page.getTotal()).isEqualTo(3);
        List<EnterpriseInvoiceStatisticResp> rows = page.getRows();
        assertThat(col(rows, EnterpriseInvoiceStatisticResp::getEnterpriseCode)).containsExactly("E72", "E73", "E71");
        assertThat(rows.get(2).getEnterpriseName()).isEqualTo("北京加油站");
        assertThat(rows.get(2).getEndDate()).isEqualTo("2011-07-02");
        sums(rows.get(2), 3, "30", 1, "4", 1, "6");

        req.setSorts("up");
        // The keyword "bei" matches the pinyin of E71 and E73 but not E72's, so E72 is dropped
        // even though it is listed in enterpriseCodesThree.
        req.setKeyword("bei");
        req.setEnterpriseCodesOne(Arrays.asList("E71"));
        req.setEnterpriseCodesThree(Arrays.asList("E73", "E72"));
        rows = statistic().enterprisePage(page(req, 10)).getRows();
        assertThat(col(rows, EnterpriseInvoiceStatisticResp::getEnterpriseCode)).containsExactly("E71", "E73");

        // The keyword is also matched against the Chinese name, which leaves only E72.
        req.setKeyword("广州");
        assertThat(col(statistic().enterprisePage(page(req, 10)).getRows(), EnterpriseInvoiceStatisticResp::getEnterpriseCode))
                .containsExactly("E72");
    }

    @Test
    void aMissingInvoiceNatureIsRefused() {
        // Both the amount search and the day page search refuse a request without a nature. Each
        // returns a failure response carrying the "invoice nature cannot be empty" message, the
        // same message as the @NotBlank on InvoiceDayStatisticReq.
        CommonResponse<InvoiceStatistic> single = reference(InvoiceAmountStatisticService.class).search(req(new InvoiceAmountStatisticReq()));
        assertThat(single.isSuccess()).isFalse();
        assertThat(single.getMessage()).isEqualTo("发票性质不能为空");
        CommonQueryPageResponse<InvoiceDayStatistic> page = reference(InvoiceStatisticDayService.class).search(page(new InvoiceDayStatisticReq(), 10));
        assertThat(page.isSuccess()).isFalse();
        assertThat(page.getMessage()).isEqualTo("发票性质不能为空");
    }
}
