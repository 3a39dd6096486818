/*
 * Spring Batch jobs that build enterprise invoice statistics in stages through database tables. A
 * chunked, multi-threaded step reads operate-detail rows by registration date and upserts per-day
 * aggregates into a transition table. A tasklet copies the transition table's effect results into
 * the day-effect table, and further tasklets roll those up into day, week, month and accumulated
 * tables. The verify jobs pair each day, week or month row with its middle-table row by a
 * composite string key and pass both to a handler, while a reset job clears a range and seeds zero
 * rows from a request cached in Redis. Each job is a separate bean with the same status listener,
 * so the order between jobs is set by whoever launches them.
 */
package com.fenletra.oilcard.batch.job.invoice;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseAccumulateStatistic;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseAccumulateStatisticMiddle;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseDayStatistic;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseDayStatisticEffect;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseDayStatisticMiddle;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseDayStatisticVerify;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseDayTranstionStatistic;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseMonthStatistic;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseMonthStatisticMiddle;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseOperateDetail;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseWeekStatistic;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseWeekStatisticMiddle;
import com.fenletra.oilcard.batch.api.enums.InvoiceNatureEnum;
import com.fenletra.oilcard.batch.api.enums.InvoiceOperateEnum;
import com.fenletra.oilcard.batch.api.request.common.BizSubject;
import com.fenletra.oilcard.batch.api.request.common.EnterpriseBasePoint;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceJobReq;
import com.fenletra.oilcard.batch.base.listener.BatchJobListener;
import com.fenletra.oilcard.batch.base.utils.PingYinUtil;
import com.fenletra.oilcard.batch.config.BatchBizSubjectConfig;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseAccumulateStatisticMapper;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseAccumulateStatisticMiddleMapper;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseDayStatisticEffectMapper;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseDayStatisticMapper;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseDayStatisticMiddleMapper;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseDayStatisticVerifyMapper;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseDayTranstionStatisticMapper;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseMonthStatisticMapper;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseWeekStatisticMapper;
import com.fenletra.oilcard.batch.dto.InvoiceEnterpriseDayStatisticDTO;
import com.fenletra.oilcard.batch.handler.batch.StepExecutionStatusHandler;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceEnterpriseDayStatisticHandler;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceEnterpriseDayStatisticMiddleHandler;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.batch.core.Job;
import org.springframework.batch.core.Step;
import org.springframework.batch.core.StepContribution;
import org.springframework.batch.core.configuration.annotation.JobBuilderFactory;
import org.springframework.batch.core.configuration.annotation.StepBuilderFactory;
import org.springframework.batch.core.configuration.annotation.StepScope;
import org.springframework.batch.core.scope.context.ChunkContext;
import org.springframework.batch.core.step.tasklet.Tasklet;
import org.springframework.batch.item.ItemReader;
import org.springframework.batch.item.ItemWriter;
import org.springframework.batch.item.database.JdbcPagingItemReader;
import org.springframework.batch.item.database.Order;
import org.springframework.batch.item.database.support.MySqlPagingQueryProvider;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

import tk.mybatis.mapper.entity.Example;

/**
 * @Description: 萃取企业发票日、周、月统计
 */
@Configuration
public class InvoiceEnterpriseStatisticJobConfig {

    private static final Logger log = LoggerFactory.getLogger(InvoiceEnterpriseStatisticJobConfig.class);
    @Autowired
    private JobBuilderFactory jobBuilderFactory;
    @Autowired
    private StepBuilderFactory stepBuilderFactory;
    @Autowired
    private StepExecutionStatusHandler stepExecutionStatusHandler;
    @Autowired
    private DataSource dataSource;
    /**
     * Receives the step-scoped reader bean defined further down. Because it is step scoped, the
     * injected object is a proxy whose regStartDate, regEndDate and endTime job parameters are
     * bound each time the transition step runs, not when this class is built.
     */
    @Autowired
    @Qualifier(value = "invoiceEventEnterItemReader")
    private ItemReader<InvoiceEnterpriseOperateDetail> invoiceEventEnterItemReader;
    /**
     * Receives the step-scoped writer defined at the end of this class, which turns each chunk of
     * operate details into upserted transition-table rows.
     */
    @Autowired
    @Qualifier(value = "transtionDayItemWriter")
    private ItemWriter<InvoiceEnterpriseOperateDetail> transtionDayItemWriter;
    /**
     * Runs the transition step's chunks on pool threads. The step itself caps how many chunks run
     * at once through its throttle limit.
     */
    @Autowired
    @Qualifier("batchTaskExecutor")
    private ThreadPoolTaskExecutor batchTaskExecutor;
    /**
     * Supplies week codes, month codes, week and month boundary dates and middle-table reads.
     * Every step that filters by week or month converts its dates through this handler, so the
     * codes written to rows and the codes later queried come from one place.
     */
    @Autowired
    private InvoiceEnterpriseDayStatisticMiddleHandler dayStatisticMiddleHandler;
    @Autowired
    private InvoiceEnterpriseDayStatisticMapper dayStatisticMapper;
    @Autowired
    private InvoiceEnterpriseWeekStatisticMapper weekStatisticMapper;
    @Autowired
    private InvoiceEnterpriseMonthStatisticMapper monthStatisticMapper;
    @Autowired
    private InvoiceEnterpriseDayTranstionStatisticMapper dayTranstionStatisticMapper;
    @Autowired
    private InvoiceEnterpriseDayStatisticHandler dayStatisticHandler;
    @Autowired
    private InvoiceEnterpriseDayStatisticEffectMapper dayStatisticEffectMapper;
    @Autowired
    private InvoiceEnterpriseAccumulateStatisticMapper accumulateStatisticMapper;
    @Autowired
    private InvoiceEnterpriseAccumulateStatisticMiddleMapper accumulateStatisticMiddleMapper;
    @Autowired
    private ObjectMapper objectMapper;
    /**
     * Holds the serialized job request that the reset step looks up by the key job parameter and
     * that getDefault deserializes.
     */
    @Autowired
    private RedisTemplate<String, String> redisTemplate;
    /**
     * Provides the two biz subject codes that getDefault compares against each subject to choose a
     * base-point invoice nature.
     */
    @Autowired
    private BatchBizSubjectConfig bizSubjectConfig;
    @Autowired
    private InvoiceEnterpriseDayStatisticVerifyMapper dayStatisticVerifyMapper;
    @Autowired
    private InvoiceEnterpriseDayStatisticMiddleMapper dayStatisticMiddleMapper;

    /**
     * 发票统计重置job
     */

    @Bean(value = "invoiceEnterpriseResetJob")
    public Job invoiceEnterpriseResetJob() throws Exception {
        // Single-step job. The regStartDate, regEndDate and key parameters are required, while
        // startDate and endDate are optional and extend the reset to the day, week and month
        // tables.
        return jobBuilderFactory.get("invoiceEnterpriseResetJob")
                .start(invoiceEnterpriseResetStep())
                .listener(new BatchJobListener(stepExecutionStatusHandler))
                .build();
    }

    /**
     * Unlike the other tasklet steps, this one does not set allowStartIfComplete. Once it has
     * completed within a job instance, a restart of that instance skips it.
     */
    private Step invoiceEnterpriseResetStep() {
        return stepBuilderFactory.get("invoiceEnterpriseResetStep")
                .tasklet(new Tasklet() {
                    @Override
                    public RepeatStatus execute(StepContribution contribution, ChunkContext chunkContext) throws Exception {
                        // The reg dates and the key are read with toString and no null check, so
                        // launching without any of them throws NullPointerException before
                        // anything is deleted. Dates must be in yyyy-MM-dd form, or parse throws
                        // DateTimeParseException.
                        Map<String, Object> map = chunkContext.getStepContext().getJobParameters();
                        LocalDate regStartDate = LocalDate.parse(map.get("regStartDate").toString(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                        LocalDate regEndDate = LocalDate.parse(map.get("regEndDate").toString(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                        String key = map.get("key").toString();
                        // The transition table is emptied entirely, not only the reg range. After
                        // a reset it holds only the zero rows seeded by getDefault until the
                        // transition job writes to it again.
                        dayTranstionStatisticMapper.deleteAll();
                        // Day, week and month rows are deleted only when both startDate and
                        // endDate are present. Otherwise only the transition and effect tables are
                        // touched.
                        if (null != map.get("startDate") && null != map.get("endDate")) {
                            LocalDate startDate = LocalDate.parse(map.get("startDate").toString(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                            LocalDate endDate = LocalDate.parse(map.get("endDate").toString(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));

                            deleteInvoiceEnterDay(startDate, endDate);

                            // Week and month deletes cover whole periods. The codes of the two end
                            // dates bound an inclusive between, so a startDate in the middle of a
                            // week still removes every row carrying that week's code.
                            Integer startWeekCode = dayStatisticMiddleHandler.getWeekCode(startDate);
                            Integer endWeekCode = dayStatisticMiddleHandler.getWeekCode(endDate);
                            deleteInvoiceEnterWeek(startWeekCode, endWeekCode);

                            Integer startMonthCode = dayStatisticMiddleHandler.getMonthCode(startDate);
                            Integer endMonthCode = dayStatisticMiddleHandler.getMonthCode(endDate);
                            deleteInvoiceEnterMonth(startMonthCode, endMonthCode);
                        }

                        // Effect rows are cleared by registration date, which is a separate range
                        // from the day dates used above.
                        deleteInvoiceEnterEffectDay(regStartDate, regEndDate);

                        // Seeding comes last so that the fresh zero rows are not removed by the
                        // deleteAll at the top of the tasklet.
                        getDefault(regStartDate, regEndDate, key);
                        return RepeatStatus.FINISHED;
                    }
                }).build();
    }

    /**
     * Builds a tk.mybatis Example whose criteria become a where clause on the regDate property.
     * BETWEEN includes both ends, and a start after the end matches no rows, so nothing is
     * deleted.
     */
    private void deleteInvoiceEnterEffectDay(LocalDate regStartDate, LocalDate regEndDate) {
        Example dayExample = new Example(InvoiceEnterpriseDayStatisticEffect.class);
        Example.Criteria dayMiddleCriteria = dayExample.createCriteria();
        dayMiddleCriteria.andBetween("regDate", regStartDate, regEndDate);
        dayStatisticEffectMapper.deleteByExample(dayExample);
    }

    /**
     * Same pattern on the day table, filtered on the day property over the inclusive range.
     */
    private void deleteInvoiceEnterDay(LocalDate startDate, LocalDate endDate) {
        Example dayExample = new Example(InvoiceEnterpriseDayStatistic.class);
        Example.Criteria dayMiddleCriteria = dayExample.createCriteria();
        dayMiddleCriteria.andBetween("day", startDate, endDate);
        dayStatisticMapper.deleteByExample(dayExample);
    }

    /**
     * Deletes week rows whose integer weekCode lies in the inclusive range. The range covers the
     * weeks in between only if the handler's codes increase with the calendar.
     */
    private void deleteInvoiceEnterWeek(Integer startWeekCode, Integer endWeekCode) {
        Example weekExample = new Example(InvoiceEnterpriseWeekStatistic.class);
        Example.Criteria weekCriteria = weekExample.createCriteria();
        weekCriteria.andBetween("weekCode", startWeekCode, endWeekCode);
        weekStatisticMapper.deleteByExample(weekExample);
    }

    /**
     * Deletes month rows by inclusive monthCode range, with the same ordering requirement on the
     * codes as the week delete.
     */
    private void deleteInvoiceEnterMonth(Integer startMonthCode, Integer endMonthCode) {
        Example monthExample = new Example(InvoiceEnterpriseMonthStatistic.class);
        Example.Criteria monthCriteria = monthExample.createCriteria();
        monthCriteria.andBetween("monthCode", startMonthCode, endMonthCode);
        monthStatisticMapper.deleteByExample(monthExample);
    }

    /**
     * 计算变化的有效数
     */
    @Bean(value = "invoiceEnterDayEffectJob")
    public Job invoiceEnterDayEffectJob() throws Exception {
        // Takes no job parameters. It processes whatever statisticDayEffect returns for the
        // transition table as it stands when the job runs.
        return jobBuilderFactory.get("invoiceEnterDayEffectJob")
                .start(invoiceEnterDayEffectStep())
                .listener(new BatchJobListener(stepExecutionStatusHandler))
                .build();
    }

    private Step invoiceEnterDayEffectStep() {
        // allowStartIfComplete(true) lets this step run again when a job instance that already
        // completed it is restarted, so a rerun recomputes instead of being skipped. The same
        // setting appears on the other statistic steps.
        return stepBuilderFactory.get("invoiceEnterDayEffectStep")
                .tasklet((stepContribution, chunkContext) -> {
                    // The aggregation happens in the mapper's query. This tasklet only copies each
                    // result into an effect entity by matching property names with
                    // BeanUtils.copyProperties, so target properties without a same-named source
                    // property stay unset.
                    List<InvoiceEnterpriseDayTranstionStatistic> dayTranstionStatistics = dayTranstionStatisticMapper.statisticDayEffect();
                    List<InvoiceEnterpriseDayStatisticEffect> dayStatisticEffects = new ArrayList<>();
                    for (InvoiceEnterpriseDayTranstionStatistic dayTranstionStatistic : dayTranstionStatistics) {
                        InvoiceEnterpriseDayStatisticEffect dayStatisticEffect = new InvoiceEnterpriseDayStatisticEffect();
                        BeanUtils.copyProperties(dayTranstionStatistic, dayStatisticEffect);
                        dayStatisticEffects.add(dayStatisticEffect);
                    }
                    // The size check skips the batch upsert when the query returned no rows.
                    if (dayStatisticEffects.size() > 0) {
                        dayStatisticEffectMapper.batchSaveOrUpdate(dayStatisticEffects);
                    }
                    return RepeatStatus.FINISHED;
                })
                .allowStartIfComplete(true)
                .build();
    }

    /**
     * 日统计job
     */
    @Bean(value = "invoiceEnterDayJob")
    public Job invoiceEnterDayJob() throws Exception {
        // Rolls the effect table up into the day table for the startDate to endDate range.
        return jobBuilderFactory.get("invoiceEnterDayJob")
                .start(invoiceEnterDayStep())
                .listener(new BatchJobListener(stepExecutionStatusHandler))
                .build();
    }

    private Step invoiceEnterDayStep() {
        return stepBuilderFactory.get("invoiceEnterDayStep")
                .tasklet((stepContribution, chunkContext) -> {
                    // Both dates are optional. If either is missing the step finishes without
                    // reading or writing anything.
                    Map<String, Object> map = chunkContext.getStepContext().getJobParameters();
                    if (null != map.get("startDate") && null != map.get("endDate")) {
                        LocalDate startDate = LocalDate.parse(map.get("startDate").toString(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                        LocalDate endDate = LocalDate.parse(map.get("endDate").toString(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                        // Sums effect rows by day within the inclusive range in SQL. The results
                        // are copied by property name and upserted into the day table, so
                        // rerunning a range writes through the same save-or-update call rather
                        // than a plain insert.
                        List<InvoiceEnterpriseDayStatisticEffect> dayStatisticEffects = dayStatisticEffectMapper.statisticDay(startDate, endDate);
                        List<InvoiceEnterpriseDayStatistic> dayStatistics = new ArrayList<>();
                        for (InvoiceEnterpriseDayStatisticEffect dayStatisticEffect : dayStatisticEffects) {
                            InvoiceEnterpriseDayStatistic dayStatistic = new InvoiceEnterpriseDayStatistic();
                            BeanUtils.copyProperties(dayStatisticEffect, dayStatistic);
                            dayStatistics.add(dayStatistic);
                        }
                        if (dayStatistics.size() > 0) {
                            dayStatisticMapper.batchSaveOrUpdate(dayStatistics);
                        }
                    }
                    return RepeatStatus.FINISHED;
                })
                .allowStartIfComplete(true)
                .build();
    }

    /**
     * 日统计核对job
     */
    @Bean(value = "invoiceEnterDayVerifyJob")
    public Job invoiceEnterDayVerifyJob() throws Exception {
        // Compares day statistics with their middle-table counterparts for the given date range.
        return jobBuilderFactory.get("invoiceEnterDayVerifyJob")
                .start(invoiceEnterDayVerifyStep())
                .listener(new BatchJobListener(stepExecutionStatusHandler))
                .build();
    }

    private Step invoiceEnterDayVerifyStep() {
        return stepBuilderFactory.get("invoiceEnterDayVerifyStep")
                .tasklet((stepContribution, chunkContext) -> {
                    Map<String, Object> map = chunkContext.getStepContext().getJobParameters();
                    // Unlike the non-verify steps, these parameters are cast to String. A
                    // non-string parameter type throws ClassCastException, and blank strings are
                    // treated the same as absent ones.
                    String startDateStr = (String) map.get("startDate");
                    String endDateStr = (String) map.get("endDate");
                    if (StringUtils.isNotBlank(startDateStr) && StringUtils.isNotBlank(endDateStr)) {
                        LocalDate startDate = LocalDate.parse((String) map.get("startDate"), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                        LocalDate endDate = LocalDate.parse((String) map.get("endDate"), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                        // Both lists cover the same inclusive day range: one comes from the day
                        // table through one handler, the other from the middle table through the
                        // other handler.
                        List<InvoiceEnterpriseDayStatistic> dayStatistics = dayStatisticHandler.selectEnterDayList(startDate, endDate);
                        List<InvoiceEnterpriseDayStatisticMiddle> dayStatisticMiddles = dayStatisticMiddleHandler.selectEnterDayMiddleList(startDate, endDate);
                        Map<String, InvoiceEnterpriseDayStatistic> dayStatisticMap = null;
                        if (null != dayStatistics && dayStatistics.size() > 0) {
                            // The key joins the yyyy-MM-dd day, enterprise code, biz subject code
                            // and the nature's string form with no separator. For example,
                            // enterprise E01 and subject S1 give the day string followed by E01S1
                            // and the nature. Collectors.toMap throws IllegalStateException if two
                            // rows produce the same key.
                            dayStatisticMap = dayStatistics.stream().collect(Collectors.toMap(o -> o.getDay().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) + o.getEnterpriseCode() + o.getBizSubjectCode() + o.getInvoiceNature(), day -> day));
                        } else {
                            dayStatisticMap = new HashMap<>();
                        }
                        Map<String, InvoiceEnterpriseDayStatisticMiddle> dayStatisticMiddleMap = null;
                        if (null != dayStatisticMiddles && dayStatisticMiddles.size() > 0) {
                            dayStatisticMiddleMap = dayStatisticMiddles.stream()
                                    .collect(Collectors.toMap(o -> o.getDay().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) + o.getEnterpriseCode() + o.getBizSubjectCode() + o.getInvoiceNature(), day -> day));
                        } else {
                            dayStatisticMiddleMap = new HashMap<>();
                        }
                        // Only keys present in the day table are visited. Middle rows with no
                        // day-table counterpart are neither verified nor written by this step.
                        Set<String> keySet = dayStatisticMap.keySet();
                        Iterator<String> iterator = keySet.iterator();
                        List<InvoiceEnterpriseDayStatisticVerify> verifyList = new ArrayList<>();
                        List<InvoiceEnterpriseDayStatisticMiddle> dayStatisticMiddleList = new ArrayList<>();
                        int i = 0;
                        while (iterator.hasNext()) {
                            i++;
                            String key = iterator.next();
                            InvoiceEnterpriseDayStatistic dayStatistic = dayStatisticMap.get(key);
                            InvoiceEnterpriseDayStatisticMiddle dayStatisticMiddle = null;
                            if (null != dayStatisticMiddleMap && dayStatisticMiddleMap.size() > 0) {
                                dayStatisticMiddle = dayStatisticMiddleMap.get(key);
                            }
                            // A missing middle row is replaced by a copy of the day row, so the
                            // handler compares the day row against a copy of its own values. That
                            // copy is then upserted with the others, creating the middle row.
                            if (null == dayStatisticMiddle){
                                dayStatisticMiddle = new InvoiceEnterpriseDayStatisticMiddle();
                                BeanUtils.copyProperties(dayStatistic, dayStatisticMiddle);
                            }
                            // The handler builds the verify record from the pair. The middle
                            // object is saved as it stands after the call, including any changes
                            // the handler made to it.
                            InvoiceEnterpriseDayStatisticVerify dayStatisticVerify = dayStatisticHandler.dayStatisticVerify(dayStatistic, dayStatisticMiddle);
                            verifyList.add(dayStatisticVerify);
                            dayStatisticMiddleList.add(dayStatisticMiddle);
                            // Every 500 keys both lists are flushed and replaced, which bounds
                            // each batch. For example, 1234 keys give two full flushes of 500
                            // inside the loop and a final flush of 234 below.
                            if (i == 500) {
                                i = 0;
                                dayStatisticVerifyMapper.batchSaveUpdate(verifyList);
                                dayStatisticMiddleMapper.batchSaveOrUpdate(dayStatisticMiddleList);
                                verifyList = new ArrayList<>();
                                dayStatisticMiddleList = new ArrayList<>();
                            }
                        }
                        // Flushes the remainder. The two lists always have equal length, because
                        // one entry is added to each for every key.
                        if (verifyList.size() > 0) {
                            dayStatisticVerifyMapper.batchSaveUpdate(verifyList);
                        }
                        if (dayStatisticMiddleList.size() > 0) {
                            dayStatisticMiddleMapper.batchSaveOrUpdate(dayStatisticMiddleList);
                        }
                    }
                    return RepeatStatus.FINISHED;
                }).allowStartIfComplete(true)
                .build();
    }

    /**
     * 周统计job
     */
    @Bean(value = "invoiceEnterWeekJob")
    public Job invoiceEnterWeekJob() throws Exception {
        // Rolls effect rows up into week statistics for the weeks touched by startDate to endDate.
        return jobBuilderFactory.get("invoiceEnterWeekJob")
                .start(invoiceEnterWeekStep())
                .listener(new BatchJobListener(stepExecutionStatusHandler))
                .build();
    }

    private Step invoiceEnterWeekStep() {
        return stepBuilderFactory.get("invoiceEnterWeekStep")
                .tasklet((stepContribution, chunkContext) -> {
                    Map<String, Object> map = chunkContext.getStepContext().getJobParameters();
                    if (null != map.get("startDate") && null != map.get("endDate")) {
                        LocalDate startDate = LocalDate.parse(map.get("startDate").toString(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                        LocalDate endDate = LocalDate.parse(map.get("endDate").toString(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                        // The week codes of the two dates bound the query, so every week
                        // overlapping the range is recomputed in full, not just the given days.
                        Integer startWeekCode = dayStatisticMiddleHandler.getWeekCode(startDate);
                        Integer endWeekCode = dayStatisticMiddleHandler.getWeekCode(endDate);
                        List<InvoiceEnterpriseDayStatisticEffect> invoiceEnterpriseDayStatisticEffects = dayStatisticEffectMapper.statisticWeek(startWeekCode, endWeekCode);
                        List<InvoiceEnterpriseWeekStatistic> weekStatistics = new ArrayList<>();
                        // Each aggregated effect row becomes a week row. Statistic day and time
                        // are stamped with the current clock, so a rerun changes them even when
                        // the totals stay the same.
                        for (InvoiceEnterpriseDayStatisticEffect invoiceEnterpriseDayStatisticEffect : invoiceEnterpriseDayStatisticEffects) {
                            InvoiceEnterpriseWeekStatistic weekStatistic = new InvoiceEnterpriseWeekStatistic();
                            BeanUtils.copyProperties(invoiceEnterpriseDayStatisticEffect, weekStatistic);
                            weekStatistic.setStatisticDay(LocalDate.now());
                            weekStatistic.setStatisticTime(LocalDateTime.now());
                            // The effect row's weekEndDate serves both as the row's endDate and as
                            // the input for the handler's week boundaries. Element 0 of the
                            // returned array becomes the week start and element 1 the week end.
                            LocalDate statisticEndDate = invoiceEnterpriseDayStatisticEffect.getWeekEndDate();
                            LocalDate[] weekStartEndDate = dayStatisticMiddleHandler.getWeekStartEndDate(statisticEndDate);
                            weekStatistic.setWeekStartDate(weekStartEndDate[0]);
                            weekStatistic.setWeekEndDate(weekStartEndDate[1]);
                            weekStatistic.setEndDate(statisticEndDate);
                            // The Monday-based week of the month, the same week the code holds.
                            weekStatistic.setWeek(dayStatisticMiddleHandler.getWeek(statisticEndDate.toString()));
                            weekStatistics.add(weekStatistic);
                        }
                        // The size check skips the upsert when no effect rows fall in the week
                        // range.
                        if (weekStatistics.size() > 0) {
                            weekStatisticMapper.batchSaveOrUpdate(weekStatistics);
                        }
                    }
                    return RepeatStatus.FINISHED;
                })
                .allowStartIfComplete(true)
                .build();
    }

    /**
     * 周统计核对job
     */
    @Bean(value = "invoiceEnterWeekVerifyJob")
    public Job invoiceEnterWeekVerifyJob() throws Exception {
        // Compares week statistics with their middle-table counterparts for the weeks touched by
        // the date range.
        return jobBuilderFactory.get("invoiceEnterWeekVerifyJob")
                .start(invoiceEnterWeekVerifyStep())
                .listener(new BatchJobListener(stepExecutionStatusHandler))
                .build();
    }

    private Step invoiceEnterWeekVerifyStep() {
        return stepBuilderFactory.get("invoiceEnterWeekVerifyStep")
                .tasklet((stepContribution, chunkContext) -> {
                    Map<String, Object> map = chunkContext.getStepContext().getJobParameters();
                    String startDateStr = (String) map.get("startDate");
                    String endDateStr = (String) map.get("endDate");
                    if (StringUtils.isNotBlank(startDateStr) && StringUtils.isNotBlank(endDateStr)) {
                        LocalDate startDate = LocalDate.parse((String) map.get("startDate"), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                        LocalDate endDate = LocalDate.parse((String) map.get("endDate"), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                        Integer startWeekCode = dayStatisticMiddleHandler.getWeekCode(startDate);
                        Integer endWeekCode = dayStatisticMiddleHandler.getWeekCode(endDate);
                        // Same pairing as the day verification, but keyed by week code. The
                        // handler's result is not used and this step writes no rows itself, so its
                        // only effect comes through weekStatisticVerify.
                        List<InvoiceEnterpriseWeekStatistic> weekStatistics = dayStatisticHandler.selectEnterWeekList(startWeekCode, endWeekCode);
                        List<InvoiceEnterpriseWeekStatisticMiddle> weekStatisticMiddles = dayStatisticMiddleHandler.selectEnterWeekMiddleList(startWeekCode, endWeekCode);
                        Map<String, InvoiceEnterpriseWeekStatistic> weekStatisticMap = null;
                        // Only null is checked here, not emptiness. An empty list streams to an
                        // empty map, which gives the same outcome as the else branch.
                        if (null != weekStatistics) {
                            // The week code is an Integer, so the key starts with its decimal
                            // digits followed by enterprise code, subject code and nature.
                            // Duplicate keys make toMap throw IllegalStateException.
                            weekStatisticMap = weekStatistics.stream().collect(Collectors.toMap(o -> o.getWeekCode() + o.getEnterpriseCode() + o.getBizSubjectCode() + o.getInvoiceNature(), week -> week));
                        } else {
                            weekStatisticMap = new HashMap<>();
                        }
                        Map<String, InvoiceEnterpriseWeekStatisticMiddle> weekStatisticMiddleMap = null;
                        if (null != weekStatisticMiddles) {
                            weekStatisticMiddleMap = weekStatisticMiddles.stream().collect(Collectors.toMap(o -> o.getWeekCode() + o.getEnterpriseCode() + o.getBizSubjectCode() + o.getInvoiceNature(), week -> week));
                        } else {
                            weekStatisticMiddleMap = new HashMap<>();
                        }
                        Set<String> keySet = weekStatisticMap.keySet();
                        Iterator<String> iterator = keySet.iterator();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            InvoiceEnterpriseWeekStatistic weekStatistic = weekStatisticMap.get(key);
                            InvoiceEnterpriseWeekStatisticMiddle weekStatisticMiddle = null;
                            if (null != weekStatisticMiddleMap && weekStatisticMiddleMap.size() > 0) {
                                weekStatisticMiddle = weekStatisticMiddleMap.get(key);
                            }
                            // A missing middle row is replaced by a copy of the week row. This
                            // step does not save that copy.
                            if (null == weekStatisticMiddle){
                                weekStatisticMiddle = new InvoiceEnterpriseWeekStatisticMiddle();
                                BeanUtils.copyProperties(weekStatistic,weekStatisticMiddle);
                            }
                            dayStatisticHandler.weekStatisticVerify(weekStatistic, weekStatisticMiddle);
                        }
                    }
                    return RepeatStatus.FINISHED;
                }).allowStartIfComplete(true)
                .build();
    }

    /**
     * 累计统计job
     */
    @Bean(value = "invoiceEnterAccumulateJob")
    public Job invoiceEnterAccumulateJob() throws Exception {
        // Computes accumulated statistics for every registration day in regStartDate to regEndDate
        // and mirrors them into the accumulate middle table.
        return jobBuilderFactory.get("invoiceEnterAccumulateJob")
                .start(invoiceEnterAccumulateStep())
                .listener(new BatchJobListener(stepExecutionStatusHandler))
                .build();
    }

    private Step invoiceEnterAccumulateStep() {
        return stepBuilderFactory.get("invoiceEnterAccumulateStep")
                .tasklet((stepContribution, chunkContext) -> {
                    Map<String, Object> map = chunkContext.getStepContext().getJobParameters();
                    // Uses the reg dates, not startDate and endDate. Without both of them the step
                    // does nothing.
                    if (null != map.get("regStartDate") && null != map.get("regEndDate")) {
                        LocalDate regStartDate = LocalDate.parse(map.get("regStartDate").toString(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                        LocalDate regEndDate = LocalDate.parse(map.get("regEndDate").toString(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                        // The difference in epoch days makes the loop include both ends. For
                        // example, ends two days apart give intervalDay 2 and three inserts, while
                        // a regEndDate before regStartDate gives a negative value and no inserts.
                        long intervalDay = regEndDate.toEpochDay() - regStartDate.toEpochDay();
                        for (long i = 0; i <= intervalDay; i++) {
                            LocalDate regDate = regStartDate.plusDays(i);
                            // Runs one insert-select per registration day in ascending order. The
                            // accumulation itself happens in SQL from the effect data.
                            accumulateStatisticMapper.insertIntoSelectByEffect(regDate);
                        }
                        // Reads back the accumulated rows for the reg range and copies each into a
                        // middle row, adding the pinyin form of the enterprise name produced by
                        // PingYinUtil.
                        List<InvoiceEnterpriseAccumulateStatistic> invoiceEnterpriseAccumulateStatistics = accumulateStatisticMapper.selectByEndDate(regStartDate,regEndDate);
                        List<InvoiceEnterpriseAccumulateStatisticMiddle> accumulateStatisticMiddles = new ArrayList<>();
                        for (InvoiceEnterpriseAccumulateStatistic invoiceEnterpriseAccumulateStatistic : invoiceEnterpriseAccumulateStatistics) {
                            InvoiceEnterpriseAccumulateStatisticMiddle middle = new InvoiceEnterpriseAccumulateStatisticMiddle();
                            BeanUtils.copyProperties(invoiceEnterpriseAccumulateStatistic,middle);
                            middle.setEnterpriseNamePinyin(PingYinUtil.getPingYin(invoiceEnterpriseAccumulateStatistic.getEnterpriseName()));
                            accumulateStatisticMiddles.add(middle);
                        }
                        if (accumulateStatisticMiddles.size() > 0) {
                            accumulateStatisticMiddleMapper.batchSaveOrUpdate(accumulateStatisticMiddles);
                        }
                    }
                    return RepeatStatus.FINISHED;
                })
                .allowStartIfComplete(true)
                .build();
    }

    /**
     * 月统计job
     */
    @Bean(value = "invoiceEnterMonthJob")
    public Job invoiceEnterMonthJob() throws Exception {
        // Rolls effect rows up into month statistics for the months touched by startDate to
        // endDate.
        return jobBuilderFactory.get("invoiceEnterMonthJob")
                .start(invoiceEnterMonthStep())
                .listener(new BatchJobListener(stepExecutionStatusHandler))
                .build();
    }

    private Step invoiceEnterMonthStep() {
        return stepBuilderFactory.get("invoiceEnterMonthStep")
                .tasklet((stepContribution, chunkContext) -> {
                    Map<String, Object> map = chunkContext.getStepContext().getJobParameters();
                    if (null != map.get("startDate") && null != map.get("endDate")) {
                        LocalDate startDate = LocalDate.parse(map.get("startDate").toString(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                        LocalDate endDate = LocalDate.parse(map.get("endDate").toString(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                        // The month codes of the two dates bound the query, so every month
                        // overlapping the range is recomputed in full.
                        Integer startMonthCode = dayStatisticMiddleHandler.getMonthCode(startDate);
                        Integer endMonthCode = dayStatisticMiddleHandler.getMonthCode(endDate);
                        List<InvoiceEnterpriseDayStatisticEffect> invoiceEnterpriseDayStatisticEffects = dayStatisticEffectMapper.statisticMonth(startMonthCode, endMonthCode);
                        List<InvoiceEnterpriseMonthStatistic> monthStatistics = new ArrayList<>();
                        for (InvoiceEnterpriseDayStatisticEffect invoiceEnterpriseDayStatisticEffect : invoiceEnterpriseDayStatisticEffects) {
                            InvoiceEnterpriseMonthStatistic monthStatistic = new InvoiceEnterpriseMonthStatistic();
                            BeanUtils.copyProperties(invoiceEnterpriseDayStatisticEffect, monthStatistic);
                            monthStatistic.setStatisticDay(LocalDate.now());
                            monthStatistic.setStatisticTime(LocalDateTime.now());
                            // The effect row's monthEndDate becomes the row's endDate and the
                            // input for the handler's month boundaries. Array elements 0 and 1
                            // give the month start and end, and no week-of-month field is set
                            // here.
                            LocalDate statisticEndDate = invoiceEnterpriseDayStatisticEffect.getMonthEndDate();
                            LocalDate[] monthStartEndDate = dayStatisticMiddleHandler.getMonthStartEndDate(statisticEndDate);
                            monthStatistic.setMonthStartDate(monthStartEndDate[0]);
                            monthStatistic.setMonthEndDate(monthStartEndDate[1]);
                            monthStatistic.setEndDate(statisticEndDate);
                            monthStatistics.add(monthStatistic);
                        }
                        if (monthStatistics.size() > 0) {
                            monthStatisticMapper.batchSaveOrUpdate(monthStatistics);
                        }
                    }
                    return RepeatStatus.FINISHED;
                })
                .allowStartIfComplete(true)
                .build();
    }

    /**
     * 月统计核对job
     */
    @Bean(value = "invoiceEnterMonthVerifyJob")
    public Job invoiceEnterMonthVerifyJob() throws Exception {
        // Compares month statistics with their middle-table counterparts for the months touched by
        // the date range.
        return jobBuilderFactory.get("invoiceEnterMonthVerifyJob")
                .start(invoiceEnterMonthVerifyStep())
                .listener(new BatchJobListener(stepExecutionStatusHandler))
                .build();
    }

    private Step invoiceEnterMonthVerifyStep() {
        return stepBuilderFactory.get("invoiceEnterMonthVerifyStep")
                .tasklet((stepContribution, chunkContext) -> {
                    Map<String, Object> map = chunkContext.getStepContext().getJobParameters();
                    String startDateStr = (String) map.get("startDate");
                    String endDateStr = (String) map.get("endDate");
                    if (StringUtils.isNotBlank(startDateStr) && StringUtils.isNotBlank(endDateStr)) {
                        LocalDate startDate = LocalDate.parse((String) map.get("startDate"), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                        LocalDate endDate = LocalDate.parse((String) map.get("endDate"), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                        Integer startMonthCode = dayStatisticMiddleHandler.getMonthCode(startDate);
                        Integer endMonthCode = dayStatisticMiddleHandler.getMonthCode(endDate);
                        // Same pairing as the week verification, but keyed by month code followed
                        // by enterprise code, subject code and nature. Nothing is written here
                        // except through monthStatisticVerify.
                        List<InvoiceEnterpriseMonthStatistic> monthStatistics = dayStatisticHandler.selectEnterMonthList(startMonthCode, endMonthCode);
                        List<InvoiceEnterpriseMonthStatisticMiddle> monthStatisticMiddles = dayStatisticMiddleHandler.selectEnterMonthMiddleList(startMonthCode, endMonthCode);
                        Map<String, InvoiceEnterpriseMonthStatistic> monthStatisticMap = null;
                        if (null != monthStatistics) {
                            monthStatisticMap = monthStatistics.stream().collect(Collectors.toMap(o -> o.getMonthCode() + o.getEnterpriseCode() + o.getBizSubjectCode() + o.getInvoiceNature(), month -> month));
                        } else {
                            monthStatisticMap = new HashMap<>();
                        }
                        Map<String, InvoiceEnterpriseMonthStatisticMiddle> monthStatisticMiddleMap = null;
                        if (null != monthStatisticMiddles) {
                            monthStatisticMiddleMap = monthStatisticMiddles.stream().collect(Collectors.toMap(o -> o.getMonthCode() + o.getEnterpriseCode() + o.getBizSubjectCode() + o.getInvoiceNature(), month -> month));
                        } else {
                            monthStatisticMiddleMap = new HashMap<>();
                        }
                        Set<String> keySet = monthStatisticMap.keySet();
                        Iterator<String> iterator = keySet.iterator();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            InvoiceEnterpriseMonthStatistic monthStatistic = monthStatisticMap.get(key);
                            InvoiceEnterpriseMonthStatisticMiddle monthStatisticMiddle = null;
                            if (null != monthStatisticMiddleMap && monthStatisticMiddleMap.size() > 0) {
                                monthStatisticMiddle = monthStatisticMiddleMap.get(key);
                            }
                            // A missing middle row is replaced by a copy of the month row, and
                            // this step does not save it.
                            if (null == monthStatisticMiddle){
                                monthStatisticMiddle = new InvoiceEnterpriseMonthStatisticMiddle();
                                BeanUtils.copyProperties(monthStatistic, monthStatisticMiddle);
                            }
                            dayStatisticHandler.monthStatisticVerify(monthStatistic, monthStatisticMiddle);
                        }
                    }
                    return RepeatStatus.FINISHED;
                }).allowStartIfComplete(true)
                .build();
    }

    /**
     * 流水过渡表统计job
     */
    @Bean(value = "invoiceEnterTranstionJob")
    public Job invoiceEnterTranstionJob() throws Exception {
        // Expects regStartDate, regEndDate and endTime parameters, which the step-scoped reader
        // binds when the step starts.
        return jobBuilderFactory.get("invoiceEnterTranstionJob")
                .start(invoiceEnterTranstionStep())
                .listener(new BatchJobListener(stepExecutionStatusHandler))
                .build();
    }

    /**
     * Chunks of 1000 items are filled from a reader paging 500 rows, so each chunk spans two
     * pages. With the task executor and throttle limit 2, up to two chunks are read, aggregated
     * and written concurrently on separate threads.
     */
    private Step invoiceEnterTranstionStep() {
        return stepBuilderFactory.get("invoiceEnterTranstionStep")
                .<InvoiceEnterpriseOperateDetail, InvoiceEnterpriseOperateDetail>chunk(1000)
                .reader(invoiceEventEnterItemReader)
                .writer(transtionDayItemWriter)
                .taskExecutor(batchTaskExecutor)
                .throttleLimit(2)
                .build();
    }

    /**
     * 发票日统计ItemReader
     */
    @Bean(value = "invoiceEnterDayItemReader")
    @StepScope
    public synchronized ItemReader<InvoiceEnterpriseDayStatistic> invoiceEnterDayItemReader(@Value("#{jobParameters[startDate]}") String startDate, @Value("#{jobParameters[endDate]}") String endDate) {
        // Step scoped, so startDate and endDate are injected when a step using this reader starts.
        // They are passed to the query as the original strings and compared by the database
        // against the day column.
        JdbcPagingItemReader<InvoiceEnterpriseDayStatistic> reader = new JdbcPagingItemReader<>();
        reader.setDataSource(dataSource);
        // Page size 500 with an ascending id sort key. The paging query continues after the last
        // id read, so id must be unique for rows not to be skipped or repeated between pages.
        reader.setPageSize(500);
        reader.setRowMapper(new InvoiceEnterpriseDayStatisticItemRowMapper());
        MySqlPagingQueryProvider queryProvider = new MySqlPagingQueryProvider();
        queryProvider.setSelectClause("*");
        queryProvider.setFromClause("invoice_enterprise_day_statistic");
        queryProvider.setWhereClause(" day between :startDate and :endDate");
        Map<String, Order> sortKeys = new HashMap<>(1);
        sortKeys.put("id", Order.ASCENDING);
        queryProvider.setSortKeys(sortKeys);
        Map<String, Object> params = new HashMap<>(3);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        reader.setParameterValues(params);
        reader.setQueryProvider(queryProvider);
        return reader;
    }

    /**
     * Maps columns by name. A null day, statistic_day or statistic_time throws
     * NullPointerException on conversion, an invoice_nature that is not an enum constant name
     * throws IllegalArgumentException, and the getInt and getLong columns read as 0 when SQL NULL.
     */
    protected class InvoiceEnterpriseDayStatisticItemRowMapper implements RowMapper<InvoiceEnterpriseDayStatistic> {
        @Override
        public InvoiceEnterpriseDayStatistic mapRow(ResultSet rs, int i) throws SQLException {
            InvoiceEnterpriseDayStatistic invoiceEnterpriseDayStatistic = new InvoiceEnterpriseDayStatistic();
            invoiceEnterpriseDayStatistic.setYear(rs.getInt("year"));
            invoiceEnterpriseDayStatistic.setMonth(rs.getInt("month"));
            invoiceEnterpriseDayStatistic.setDay(rs.getDate("day").toLocalDate());
            invoiceEnterpriseDayStatistic.setWeekCode(rs.getInt("week_code"));
            invoiceEnterpriseDayStatistic.setEnterpriseCode(rs.getString("enterprise_code"));
            invoiceEnterpriseDayStatistic.setEnterpriseName(rs.getString("enterprise_name"));
            invoiceEnterpriseDayStatistic.setBizSubjectCode(rs.getString("biz_subject_code"));
            invoiceEnterpriseDayStatistic.setBizSubjectName(rs.getString("biz_subject_name"));
            invoiceEnterpriseDayStatistic.setTotalCnt(rs.getLong("total_cnt"));
            invoiceEnterpriseDayStatistic.setTotalAmount(rs.getBigDecimal("total_amount"));
            invoiceEnterpriseDayStatistic.setInvalidCnt(rs.getLong("invalid_cnt"));
            invoiceEnterpriseDayStatistic.setInvalidAmount(rs.getBigDecimal("invalid_amount"));
            invoiceEnterpriseDayStatistic.setArrivalCnt(rs.getLong("arrival_cnt"));
            invoiceEnterpriseDayStatistic.setInvoiceNature(InvoiceNatureEnum.valueOf(rs.getString("invoice_nature")));
            invoiceEnterpriseDayStatistic.setStatisticDay(rs.getDate("statistic_day").toLocalDate());
            invoiceEnterpriseDayStatistic.setStatisticTime(rs.getTimestamp("statistic_time").toLocalDateTime());
            return invoiceEnterpriseDayStatistic;
        }
    }


    /**
     * 发票流水Reader
     */
    @Bean(value = "invoiceEventEnterItemReader")
    @StepScope
    public synchronized ItemReader<InvoiceEnterpriseOperateDetail> invoiceEventEnterItemReader(@Value("#{jobParameters[regStartDate]}") String regStartDate, @Value("#{jobParameters[regEndDate]}") String regEndDate, @Value("#{jobParameters[endTime]}") String endTime) {
        // Selects operate details whose reg_date lies in the inclusive range and whose
        // operate_time is no later than endTime. Operations after that cutoff are excluded from
        // this run.
        JdbcPagingItemReader<InvoiceEnterpriseOperateDetail> reader = new JdbcPagingItemReader<>();
        reader.setDataSource(dataSource);
        reader.setPageSize(500);
        reader.setRowMapper(new InvoiceOperateDetailItemRowMapper());
        MySqlPagingQueryProvider queryProvider = new MySqlPagingQueryProvider();
        queryProvider.setSelectClause("*");
        queryProvider.setFromClause("invoice_enterprise_operate_detail");
        queryProvider.setWhereClause(" reg_date between :regStartDate and :regEndDate and operate_time <=:endTime");
        Map<String, Order> sortKeys = new HashMap<>(1);
        sortKeys.put("id", Order.ASCENDING);
        queryProvider.setSortKeys(sortKeys);
        Map<String, Object> params = new HashMap<>(3);
        params.put("regStartDate", regStartDate);
        params.put("regEndDate", regEndDate);
        params.put("endTime", endTime);
        reader.setParameterValues(params);
        reader.setQueryProvider(queryProvider);
        return reader;
    }

    /**
     * The operation and invoice_nature columns must hold enum constant names exactly, or valueOf
     * throws. The reg_date and day columns must be non-null for the toLocalDate calls.
     */
    protected class InvoiceOperateDetailItemRowMapper implements RowMapper<InvoiceEnterpriseOperateDetail> {
        @Override
        public InvoiceEnterpriseOperateDetail mapRow(ResultSet resultSet, int i) throws SQLException {
            InvoiceEnterpriseOperateDetail operateDetail = new InvoiceEnterpriseOperateDetail();
            operateDetail.setId(resultSet.getLong("id"));
            operateDetail.setInvoiceNature(InvoiceNatureEnum.valueOf(resultSet.getString("invoice_nature")));
            operateDetail.setInvoiceAmount(resultSet.getBigDecimal("invoice_amount"));
            operateDetail.setOperation(InvoiceOperateEnum.valueOf(resultSet.getString("operation")));
            operateDetail.setRegDate(resultSet.getDate("reg_date").toLocalDate());
            operateDetail.setEnterpriseCode(resultSet.getString("enterprise_code"));
            operateDetail.setEnterpriseName(resultSet.getString("enterprise_name"));
            operateDetail.setBizSubjectCode(resultSet.getString("biz_subject_code"));
            operateDetail.setBizSubjectName(resultSet.getString("biz_subject_name"));
            operateDetail.setDay(resultSet.getDate("day").toLocalDate());
            return operateDetail;
        }
    }

    /**
     * Expects the Redis value under key to be JSON for InvoiceJobReq. If the key is missing there
     * is nothing to parse and the read throws, which fails the reset step after its deletes have
     * already run.
     */
    public void getDefault(LocalDate startDate, LocalDate endDate, String key) throws Exception {
        InvoiceJobReq invoiceJobReq = objectMapper.readValue(redisTemplate.opsForValue().get(key), InvoiceJobReq.class);
        List<EnterpriseBasePoint> enterpriseBasePoints = invoiceJobReq.getBasePointList();
        List<BizSubject> bizSubjects = invoiceJobReq.getBizSubjects();
        // dayCnt is the number of days in the inclusive range minus one. For example, a three-day
        // range with two subjects and four base points gives three batches of eight zero rows.
        Long dayCnt = endDate.toEpochDay() - startDate.toEpochDay();
        for (Long i = 0L; i <= dayCnt; i++) {
            List<InvoiceEnterpriseDayTranstionStatistic> dayTranstionStatistics = new ArrayList<>();
            LocalDate day = startDate.plusDays(i);
            // Every subject is crossed with every base point, giving one row per day, subject and
            // enterprise.
            for (BizSubject bizSubject : bizSubjects) {
                for (EnterpriseBasePoint enterpriseBasePoint : enterpriseBasePoints) {
                    InvoiceEnterpriseDayTranstionStatistic enterpriseDayTranstionStatistic = new InvoiceEnterpriseDayTranstionStatistic();
                    enterpriseDayTranstionStatistic.setStatisticDay(LocalDate.now());
                    // The nature is chosen by matching the subject code to the two configured
                    // codes, and a subject matching neither leaves invoiceNature unset.
                    // getBizSubjectCode must be non-null, or equals throws.
                    if (bizSubject.getBizSubjectCode().equals(bizSubjectConfig.getGzcode())) {
                        enterpriseDayTranstionStatistic.setInvoiceNature(InvoiceNatureEnum.GZROCO_BASE_POINT);
                    } else if (bizSubject.getBizSubjectCode().equals(bizSubjectConfig.getBjcode())) {
                        enterpriseDayTranstionStatistic.setInvoiceNature(InvoiceNatureEnum.BJROCO_BASE_POINT);
                    }
                    enterpriseDayTranstionStatistic.setEnterpriseCode(enterpriseBasePoint.getEnterpriseCode());
                    enterpriseDayTranstionStatistic.setEnterpriseName(enterpriseBasePoint.getEnterpriseName());
                    enterpriseDayTranstionStatistic.setBizSubjectCode(bizSubject.getBizSubjectCode());
                    enterpriseDayTranstionStatistic.setBizSubjectName(bizSubject.getBizSubjectName());
                    // Month and week codes come from the same handler used by the week and month
                    // steps, so seeded rows fall into the codes those steps query.
                    enterpriseDayTranstionStatistic.setMonthCode(dayStatisticMiddleHandler.getMonthCode(day));
                    enterpriseDayTranstionStatistic.setMonth(day.getMonthValue());
                    enterpriseDayTranstionStatistic.setRegDate(day);
                    enterpriseDayTranstionStatistic.setStatisticTime(LocalDateTime.now());
                    enterpriseDayTranstionStatistic.setWeekCode(dayStatisticMiddleHandler.getWeekCode(day));
                    enterpriseDayTranstionStatistic.setYear(day.getYear());
                    // All counts and amounts start at zero, so each enterprise, subject and day
                    // has a row even when no operations exist for it.
                    enterpriseDayTranstionStatistic.setArrivalAmount(BigDecimal.ZERO);
                    enterpriseDayTranstionStatistic.setArrivalCnt(0L);
                    enterpriseDayTranstionStatistic.setInvalidAmount(BigDecimal.ZERO);
                    enterpriseDayTranstionStatistic.setInvalidCnt(0L);
                    enterpriseDayTranstionStatistic.setTotalAmount(BigDecimal.ZERO);
                    enterpriseDayTranstionStatistic.setTotalCnt(0L);
                    enterpriseDayTranstionStatistic.setDay(day);
                    dayTranstionStatistics.add(enterpriseDayTranstionStatistic);
                }
            }
            // One batch per day. It is issued even when subjects or base points are empty, in
            // which case the list passed is empty.
            dayTranstionStatisticMapper.batchSaveOrUpdate(dayTranstionStatistics);
        }
    }

    /**
     * Step scoped, so a new writer instance is created for each step execution and is shared by
     * the concurrent chunk threads.
     */
    @Bean(value = "transtionDayItemWriter")
    @StepScope
    public ItemWriter<InvoiceEnterpriseOperateDetail> transtionDayItemWriter() {
        // The try only covers creating the anonymous writer. Exceptions thrown by write propagate
        // to the step and fail the chunk rather than being logged here.
        try {
            ItemWriter<InvoiceEnterpriseOperateDetail> itemWriter = new ItemWriter<InvoiceEnterpriseOperateDetail>() {
                @Override
                public void write(List<? extends InvoiceEnterpriseOperateDetail> list) throws Exception {
                    log.info("开始处理每页数据大小：{}", list.size());
                    // The handler aggregates the chunk's operate details into per-day DTOs. Each
                    // DTO is copied by property name and then given calendar fields derived from
                    // its day; for example, a day in March gives month 3, plus the handler's week
                    // and month codes.
                    List<InvoiceEnterpriseDayStatisticDTO> dtos = dayStatisticMiddleHandler.getDayStatistic(list);
                    List<InvoiceEnterpriseDayTranstionStatistic> dayStatistics = new ArrayList<>();
                    for (InvoiceEnterpriseDayStatisticDTO dto : dtos) {
                        InvoiceEnterpriseDayTranstionStatistic dayTranstionStatistic = new InvoiceEnterpriseDayTranstionStatistic();
                        BeanUtils.copyProperties(dto, dayTranstionStatistic);
                        LocalDate day = dto.getDay();
                        dayTranstionStatistic.setYear(day.getYear());
                        dayTranstionStatistic.setMonth(day.getMonthValue());
                        dayTranstionStatistic.setWeekCode(dayStatisticMiddleHandler.getWeekCode(day));
                        dayTranstionStatistic.setStatisticDay(LocalDate.now());
                        dayTranstionStatistic.setStatisticTime(LocalDateTime.now());
                        dayTranstionStatistic.setRegDate(dto.getRegDate());
                        dayTranstionStatistic.setMonthCode(dayStatisticMiddleHandler.getMonthCode(day));
                        dayStatistics.add(dayTranstionStatistic);
                    }
                    // Each chunk upserts only its own aggregates. How totals from different chunks
                    // for the same enterprise and day combine is decided by the mapper's
                    // save-or-update.
                    dayTranstionStatisticMapper.batchSaveOrUpdate(dayStatistics);
                }
            };
            return itemWriter;
        } catch (Exception e) {
            log.error("发票日间统计批处理过渡数据入库失败:{}", e);
            return null;
        }
    }
}
