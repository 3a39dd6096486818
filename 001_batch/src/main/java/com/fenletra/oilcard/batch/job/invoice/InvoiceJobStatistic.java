/*
 * Defines four Spring Batch jobs that maintain invoice statistics over a yyyy-MM-dd range passed
 * as the startDate and endDate job parameters. The transition job pages through successful invoice
 * events in invoice_event. For each chunk it writes one transition row per invoice nature and day,
 * using zero-filled rows for days without events. The day job copies the rows returned by the
 * transition DAO's statisticTranstionInvoice query into day statistics, and the month job stores
 * the month rows that statisticMonthByDay computes for the range. The clean job deletes day, month
 * and transition rows in the range, and every job carries a BatchJobListener built on the shared
 * StepExecutionStatusHandler.
 */
package com.fenletra.oilcard.batch.job.invoice;

import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceDayStatistic;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEvent;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceMonthStatistic;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceTranstionStatistic;
import com.fenletra.oilcard.batch.api.enums.InvoiceApplyStatusEnum;
import com.fenletra.oilcard.batch.api.enums.InvoiceNatureEnum;
import com.fenletra.oilcard.batch.api.enums.MqCustomerStatus;
import com.fenletra.oilcard.batch.base.listener.BatchJobListener;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceDayStatisticDao;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceMonthStatisticDao;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceTranstionStatisticDao;
import com.fenletra.oilcard.batch.handler.batch.StepExecutionStatusHandler;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.batch.core.Job;
import org.springframework.batch.core.Step;
import org.springframework.batch.core.StepContribution;
import org.springframework.batch.core.configuration.annotation.JobBuilderFactory;
import org.springframework.batch.core.configuration.annotation.StepBuilderFactory;
import org.springframework.batch.core.configuration.annotation.StepScope;
import org.springframework.batch.core.job.builder.SimpleJobBuilder;
import org.springframework.batch.core.scope.context.ChunkContext;
import org.springframework.batch.core.step.tasklet.Tasklet;
import org.springframework.batch.item.ItemReader;
import org.springframework.batch.item.ItemWriter;
import org.springframework.batch.item.database.JdbcPagingItemReader;
import org.springframework.batch.item.database.support.MySqlPagingQueryProvider;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

import tk.mybatis.mapper.entity.Example;

import static java.time.format.DateTimeFormatter.ofPattern;

/**
 * 发票统计
 */
@Configuration
public class InvoiceJobStatistic {

    private static final Logger log = LoggerFactory.getLogger(InvoiceJobStatistic.class);

    @Autowired
    private JobBuilderFactory jobBuilderFactory;
    @Autowired
    private StepBuilderFactory stepBuilderFactory;
    @Autowired
    private StepExecutionStatusHandler stepExecutionStatusHandler;

    /**
     * Used only by the paging reader, which queries invoice_event directly with JDBC.
     */
    @Autowired
    private DataSource dataSource;
    /**
     * Resolves to the step-scoped reader bean declared below, whose startDate and endDate are
     * bound from the job parameters when the step runs.
     */
    @Autowired
    private ItemReader<InvoiceEvent> invoiceEventItemReader;
    @Autowired
    private ItemWriter<InvoiceEvent> invoiceEventItemWriter;
    /**
     * Runs the transition step's chunks on pool threads; throttleLimit on that step caps them at
     * two at a time.
     */
    @Autowired
    @Qualifier("batchTaskExecutor")
    private ThreadPoolTaskExecutor batchTaskExecutor;
    @Autowired
    private InvoiceTranstionStatisticDao invoiceTranstionStatisticDao;
    @Autowired
    private InvoiceDayStatisticDao invoiceDayStatisticDao;
    @Autowired
    private InvoiceMonthStatisticDao invoiceMonthStatisticDao;


    /**
     * 删除日期范围内的发票统计数据
     */
    @Bean
    public Job cleanInvoiceJob() throws Exception {
        final SimpleJobBuilder builder = jobBuilderFactory
                .get("cleanInvoiceJob")
                .start(invoiceCleanStep())
                .listener(new BatchJobListener(stepExecutionStatusHandler));
        return builder.build();
    }

    private Step invoiceCleanStep() {
        return stepBuilderFactory.get("invoiceCleanStep")
                .tasklet(new Tasklet() {
                    @Override
                    public RepeatStatus execute(StepContribution contribution,
                                                ChunkContext chunkContext) throws Exception {
                        // Both parameters must be present as yyyy-MM-dd strings; a missing or
                        // differently formatted one makes LocalDate.parse throw and fails the step
                        // before anything is deleted.
                        Map<String, Object> map = chunkContext.getStepContext().getJobParameters();
                        String startDateStr = (String) map.get("startDate");
                        String endDateStr = (String) map.get("endDate");
                        LocalDate startDate = LocalDate.parse(startDateStr, ofPattern("yyyy-MM-dd"));
                        LocalDate endDate = LocalDate.parse(endDateStr, ofPattern("yyyy-MM-dd"));
                        // Month rows are matched on yyyy-MM strings only, so a range starting in
                        // the middle of one month and ending in the next still deletes both whole
                        // month rows.
                        String startMonth = ofPattern("yyyy-MM").format(startDate);
                        String endMonth = ofPattern("yyyy-MM").format(endDate);
                        // Day and transition rows are matched on the original day strings, month
                        // rows on the derived month strings.
                        deleteInvoiceDayStatistic(startDateStr, endDateStr);
                        deleteInvoiceMonthStatistic(startMonth, endMonth);
                        deleteInvoiceTranstionStatistic(startDateStr, endDateStr);
                        return RepeatStatus.FINISHED;
                    }
                }).build();
    }

    /**
     * Deletes rows whose statisticDay lies between the bounds inclusive, comparing the yyyy-MM-dd
     * strings exactly as passed in.
     */
    private void deleteInvoiceDayStatistic(String startDate, String endDate) {
        Example example = new Example(InvoiceDayStatistic.class);
        Example.Criteria criteria = example.createCriteria();
        criteria.andBetween("statisticDay", startDate, endDate);
        invoiceDayStatisticDao.deleteByExample(example);
    }

    /**
     * Same inclusive between-delete, on statisticMonth with yyyy-MM bounds.
     */
    private void deleteInvoiceMonthStatistic(String startMonth, String endMonth) {
        Example example = new Example(InvoiceMonthStatistic.class);
        Example.Criteria criteria = example.createCriteria();
        criteria.andBetween("statisticMonth", startMonth, endMonth);
        invoiceMonthStatisticDao.deleteByExample(example);
    }

    /**
     * Transition rows carry statisticDay like day rows, so they use the same day bounds.
     */
    private void deleteInvoiceTranstionStatistic(String startDate, String endDate) {
        Example example = new Example(InvoiceTranstionStatistic.class);
        Example.Criteria criteria = example.createCriteria();
        criteria.andBetween("statisticDay", startDate, endDate);
        invoiceTranstionStatisticDao.deleteByExample(example);
    }


    /**
     * 按日统计
     */
    @Bean
    public Job invoiceStatisticDayJob() throws Exception {
        final SimpleJobBuilder builder = jobBuilderFactory
                .get("invoiceStatisticDayJob")
                .start(invoiceStatisticDayStep())
                .listener(new BatchJobListener(stepExecutionStatusHandler));
        return builder.build();
    }


    /**
     * 根据过渡统计数据生成日统计
     */
    private Step invoiceStatisticDayStep() {

        // allowStartIfComplete(true) below lets this step run again in a job instance where it
        // already completed, which a restart would otherwise skip.
        return stepBuilderFactory.get("invoiceStatistcDayStep")
                .tasklet((stepContribution, chunkContext) -> {
                    // The day step reads no job parameters: it converts every row the
                    // statisticTranstionInvoice query returns, whatever dates those rows cover.
                    List<InvoiceTranstionStatistic> invoiceTranstionStatistics = invoiceTranstionStatisticDao.statisticTranstionInvoice();
                    List<InvoiceDayStatistic> invoiceDayStatistics = new ArrayList<>();
                    for (InvoiceTranstionStatistic invoiceTranstionStatistic : invoiceTranstionStatistics) {
                        InvoiceDayStatistic invoiceDayStatistic = new InvoiceDayStatistic();
                        // Apart from the two timestamps, which are both set to now, each field is
                        // copied one for one from the transition row.
                        invoiceDayStatistic.setCreateTime(LocalDateTime.now());
                        invoiceDayStatistic.setUpdateTime(LocalDateTime.now());
                        invoiceDayStatistic.setInvoiceNature(invoiceTranstionStatistic.getInvoiceNature());
                        invoiceDayStatistic.setInvalidAmount(invoiceTranstionStatistic.getInvalidAmount());
                        invoiceDayStatistic.setInvalidCnt(invoiceTranstionStatistic.getInvalidCnt());
                        invoiceDayStatistic.setTotalTaxAmount(invoiceTranstionStatistic.getTotalTaxAmount());
                        invoiceDayStatistic.setTotalCnt(invoiceTranstionStatistic.getTotalCnt());
                        invoiceDayStatistic.setStatisticDay(invoiceTranstionStatistic.getStatisticDay());
                        invoiceDayStatistic.setStatisticMonth(invoiceTranstionStatistic.getStatisticMonth());
                        invoiceDayStatistic.setStatisticYear(invoiceTranstionStatistic.getStatisticYear());
                        invoiceDayStatistics.add(invoiceDayStatistic);
                    }
                    // An empty query result skips the batch write entirely.
                    if (invoiceDayStatistics != null && invoiceDayStatistics.size() > 0) {
                        invoiceDayStatisticDao.batchInsertOrUpdate(invoiceDayStatistics);
                    }
                    return RepeatStatus.FINISHED;
                }).allowStartIfComplete(true)
                .build();
    }


    /**
     * 按月统计
     */
    @Bean
    public Job invoiceStatisticMonthJob() throws Exception {
        final SimpleJobBuilder builder = jobBuilderFactory
                .get("invoiceStatisticMonthJob")
                .start(invoiceStatistcMonthStep())
                .listener(new BatchJobListener(stepExecutionStatusHandler));
        return builder.build();
    }


    /**
     * 根据每日结算统计按月进行统计
     */
    private Step invoiceStatistcMonthStep() {

        return stepBuilderFactory.get("invoiceStatistcMonthStep")
                .tasklet((stepContribution, chunkContext) -> {
                    // Unlike the day step, this step passes startDate and endDate to
                    // statisticMonthByDay, which builds the month rows; the tasklet only stamps
                    // their times and saves them.
                    Map<String, Object> map = chunkContext.getStepContext().getJobParameters();
                    String startDateStr = (String) map.get("startDate");
                    String endDateStr = (String) map.get("endDate");
                    List<InvoiceMonthStatistic> invoiceMonthStatistics = invoiceMonthStatisticDao.statisticMonthByDay(startDateStr, endDateStr);
                    invoiceMonthStatistics.forEach(o -> {
                        o.setCreateTime(LocalDateTime.now());
                        o.setUpdateTime(LocalDateTime.now());
                    });
                    // When statisticMonthByDay returns nothing, no write is made.
                    if (invoiceMonthStatistics != null && invoiceMonthStatistics.size() > 0) {
                        invoiceMonthStatisticDao.batchInsert(invoiceMonthStatistics);
                    }
                    return RepeatStatus.FINISHED;
                }).allowStartIfComplete(true)
                .build();
    }


    /**
     * 统计发票过渡数据
     */
    @Bean
    public Job invoiceStatisticTranstionJob() throws Exception {
        final SimpleJobBuilder builder = jobBuilderFactory
                .get("invoiceStatisticTranstionJob")
                .start(invoiceStatisticTranstionStep())
                .listener(new BatchJobListener(stepExecutionStatusHandler));
        return builder.build();
    }

    private Step invoiceStatisticTranstionStep() {

        // No processor is set, so events reach the writer unchanged. Each chunk of 1000 is read as
        // two pages of 500. With the task executor and throttleLimit(2), up to two chunks are in
        // flight at once, which is why the writer is synchronized.
        return stepBuilderFactory.get("invoiceStatisticTranstionStep")
                .<InvoiceEvent, InvoiceEvent>chunk(1000)
                .reader(invoiceEventItemReader)
                .writer(invoiceEventItemWriter)
                .taskExecutor(batchTaskExecutor)
                .throttleLimit(2)
                .build();
    }

    /**
     * Step-scoped, so a new reader is created for each step execution with that run's startDate
     * and endDate.
     */
    @Bean
    @StepScope
    public synchronized ItemReader<InvoiceEvent> invoiceEventItemReader(@Value("#{jobParameters[startDate]}") String startDate,
                                                                        @Value("#{jobParameters[endDate]}") String endDate) {
        JdbcPagingItemReader<InvoiceEvent> reader = new JdbcPagingItemReader<>();
        reader.setDataSource(dataSource);
        reader.setPageSize(500);
        reader.setRowMapper(new InvoiceEventItemRowMapper());
        //设置查询sql语句
        MySqlPagingQueryProvider queryProvider = new MySqlPagingQueryProvider();
        // Selects all columns; the row mapper reads id, invoice_nature, confirm_invoice_date,
        // tax_account and status from them.
        queryProvider.setSelectClause("*");
        queryProvider.setFromClause("invoice_event");
        Map<String, org.springframework.batch.item.database.Order> sortKeys =
                new HashMap<>(1);
        // Paging needs a unique, ordered key: each following page is fetched after the last id
        // already read.
        sortKeys.put("id", org.springframework.batch.item.database.Order.ASCENDING);
        queryProvider.setSortKeys(sortKeys);
        // Reads only events whose result equals the SUCCESS name, whose confirmation date lies in
        // the inclusive range, and whose last update was before today.
        queryProvider.setWhereClause("result=:result and confirm_invoice_date between :startDate and :endDate" +
                " and update_time < :currentTime");
        Map<String, Object> params = new HashMap<>(4);
        params.put("result", MqCustomerStatus.SUCCESS.name());
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        // Midnight today as a string, so events updated during the current day are excluded.
        params.put("currentTime", LocalDate.now().format(ofPattern("yyyy-MM-dd")) + " 00:00:00");
        reader.setParameterValues(params);
        reader.setQueryProvider(queryProvider);
        return reader;
    }


    /**
     * Maps one invoice_event row. An invoice_nature value that is not an InvoiceNatureEnum
     * constant makes valueOf throw, which fails the chunk.
     */
    protected class InvoiceEventItemRowMapper implements RowMapper<InvoiceEvent> {

        @Override
        public InvoiceEvent mapRow(ResultSet resultSet, int i) throws SQLException {
            InvoiceEvent invoiceEvent = new InvoiceEvent();
            invoiceEvent.setId(resultSet.getLong("id"));
            invoiceEvent.setInvoiceNature(InvoiceNatureEnum.valueOf(resultSet.getString("invoice_nature")));
            invoiceEvent.setConfirmInvoiceDate(resultSet.getDate("confirm_invoice_date").toLocalDate());
            invoiceEvent.setTaxAccount(resultSet.getBigDecimal("tax_account"));
            invoiceEvent.setStatus(resultSet.getString("status"));
            return invoiceEvent;
        }
    }


    /**
     * Builds a zero-filled transition row for each of the four listed natures on every day from
     * startDate to endDate inclusive, keyed by the nature name followed by the yyyy-MM-dd day. For
     * a range whose end is two days after its start, dayCnt is 2, i runs 0, 1, 2, and the map
     * holds 3 × 4 = 12 entries. If endDate is before startDate, dayCnt is negative and the map is
     * empty.
     */
    public Map<String, InvoiceTranstionStatistic> getDefault(String startDate, String endDate) {

        // Only these four natures get default rows; events of any other nature still produce a row
        // in the writer, but days without such events get none.
        List<InvoiceNatureEnum> invoiceNatureEnums = Arrays.asList(InvoiceNatureEnum.BJROCO_BASE_POINT,
                InvoiceNatureEnum.GZROCO_BASE_POINT, InvoiceNatureEnum.SUPPLIER_BJROCO,
                InvoiceNatureEnum.SUPPLIER_GZROCO);


        LocalDate startLocalDate = LocalDate.parse(startDate, ofPattern("yyyy-MM-dd"));
        LocalDate endLocalDate = LocalDate.parse(endDate, ofPattern("yyyy-MM-dd"));
        Long dayCnt = endLocalDate.toEpochDay() - startLocalDate.toEpochDay();

        Map<String, InvoiceTranstionStatistic> map = new HashMap<>();
        for (Long i = 0L; i <= dayCnt; i++) {
            LocalDate day = startLocalDate.plusDays(i);
            for (InvoiceNatureEnum invoiceNatureEnum : invoiceNatureEnums) {
                String statisticDay = ofPattern("yyyy-MM-dd").format(day);
                // Same key form that the writer builds, so a computed row replaces the default row
                // for its nature and day.
                String key = invoiceNatureEnum.name() + statisticDay;
                InvoiceTranstionStatistic invoiceTranstionStatistic = new InvoiceTranstionStatistic();
                invoiceTranstionStatistic.setStatisticDay(statisticDay);
                invoiceTranstionStatistic.setInvoiceNature(invoiceNatureEnum);
                invoiceTranstionStatistic.setStatisticYear(day.format(ofPattern("yyyy")));
                invoiceTranstionStatistic.setStatisticMonth(day.format(ofPattern("yyyy-MM")));
                invoiceTranstionStatistic.setUpdateTime(LocalDateTime.now());
                invoiceTranstionStatistic.setCreateTime(LocalDateTime.now());
                invoiceTranstionStatistic.setInvalidCnt(0);
                invoiceTranstionStatistic.setInvalidAmount(BigDecimal.ZERO);
                invoiceTranstionStatistic.setTotalTaxAmount(BigDecimal.ZERO);
                invoiceTranstionStatistic.setTotalCnt(0);
                map.put(key, invoiceTranstionStatistic);
            }
        }
        return map;
    }


    /**
     * Step-scoped writer whose startDate and endDate set the range of default rows that each write
     * fills in.
     */
    @Bean
    @StepScope
    public ItemWriter<InvoiceEvent> invoiceEventItemWriter(@Value("#{jobParameters[startDate]}") String startDate,
                                                           @Value("#{jobParameters[endDate]}") String endDate) {
        try {
            ItemWriter<InvoiceEvent> itemWriter = new ItemWriter<InvoiceEvent>() {
                @Override
                public synchronized void write(List<? extends InvoiceEvent> list) throws Exception {
                    log.info("开始处理每页数据大小：{}", list.size());
                    // Groups by nature name plus the ISO date string, so each list holds the
                    // events of one nature on one confirmation day and is never empty.
                    Map<String, List<InvoiceEvent>> map = list.stream().
                            collect(Collectors.groupingBy(o -> o.getInvoiceNature().name() + o.getConfirmInvoiceDate()));

                    // A fresh default grid is built on each call. Every write therefore inserts
                    // one row per default nature and day in the range, whether or not this chunk
                    // had events for it, plus rows for any other natures that the chunk contained.
                    Map<String, InvoiceTranstionStatistic> invoiceTranstionStatisticHashMap = getDefault(startDate, endDate);
                    map.values().forEach(o -> {
                        InvoiceTranstionStatistic invoiceTranstionStatistic = new InvoiceTranstionStatistic();
                        invoiceTranstionStatistic.setCreateTime(LocalDateTime.now());
                        // Events are split by status: only INVALID and CONFIRMED are counted, and
                        // any other status adds to neither total.
                        List<InvoiceEvent> invalidInvoices = o.stream().filter(v -> v.getStatus().equals(InvoiceApplyStatusEnum.INVALID.name()))
                                .collect(Collectors.toList());
                        List<InvoiceEvent> confirmInvoices = o.stream().filter(v -> v.getStatus().equals(InvoiceApplyStatusEnum.CONFIRMED.name()))
                                .collect(Collectors.toList());
                        //累计开票金额
                        BigDecimal totalAmount = confirmInvoices.stream().
                                map(InvoiceEvent::getTaxAccount).reduce(BigDecimal.ZERO, BigDecimal::add);
                        //累计作废金额
                        BigDecimal invalidTotalAmount = invalidInvoices.stream()
                                .map(InvoiceEvent::getTaxAccount).reduce(BigDecimal.ZERO, BigDecimal::add);
                        // Sums start from BigDecimal.ZERO, so a side with no events records amount
                        // 0 and count 0. For a group with confirmed tax accounts 100.00 and 50.00
                        // and one invalid event of 20.00, the row gets totalCnt 2, totalTaxAmount
                        // 150.00, invalidCnt 1 and invalidAmount 20.00.
                        invoiceTranstionStatistic.setInvalidAmount(invalidTotalAmount);
                        invoiceTranstionStatistic.setInvalidCnt(invalidInvoices.size());
                        invoiceTranstionStatistic.setTotalCnt(confirmInvoices.size());
                        invoiceTranstionStatistic.setTotalTaxAmount(totalAmount);
                        // All events in the group share one nature and one date, so the first
                        // event supplies both.
                        invoiceTranstionStatistic.setInvoiceNature(o.get(0).getInvoiceNature());
                        LocalDate confirmInvoiceDate = o.get(0).getConfirmInvoiceDate();
                        String confirmInvoiceDateStr = confirmInvoiceDate.format(ofPattern("yyy-MM-dd"));
                        invoiceTranstionStatistic.setStatisticDay(confirmInvoiceDateStr);
                        invoiceTranstionStatistic.setStatisticMonth(confirmInvoiceDate.format(ofPattern("yyyy-MM")));
                        invoiceTranstionStatistic.setStatisticYear(confirmInvoiceDate.format(ofPattern("yyyy")));
                        invoiceTranstionStatistic.setUpdateTime(LocalDateTime.now());
                        // For four-digit years this key matches the getDefault key, so for the
                        // four default natures this entry replaces the zero row of its day.
                        String key = invoiceTranstionStatistic.getInvoiceNature().name() + invoiceTranstionStatistic.getStatisticDay();
                        invoiceTranstionStatisticHashMap.put(key, invoiceTranstionStatistic);
                    });

                    // Writes the whole map, defaults included, with one batchInsert call per
                    // chunk.
                    invoiceTranstionStatisticDao.batchInsert(new ArrayList<>(invoiceTranstionStatisticHashMap.values()));
                }
            };
            return itemWriter;
        } catch (Exception e) {
            log.error("发票统计批处理过渡数据入库失败:{}", e);
        }
        return null;
    }
}
