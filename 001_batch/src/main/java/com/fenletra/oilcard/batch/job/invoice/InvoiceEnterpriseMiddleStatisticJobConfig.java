/*
 * Builds the Spring Batch jobs that keep per-enterprise, per-business-subject invoice statistics
 * in intermediate "middle" tables, with a transition table as the shared working set between them.
 * The reset job clears the transition table and the day, week, month and accumulate middle rows
 * for a date range. It then refills the day, week and month middle tables from the online
 * statistic tables and seeds the transition table with zero-valued rows for every day, subject and
 * enterprise, using a request read from Redis. The transition job reads operate details in chunks
 * on a thread pool, and the step-scoped writer folds each chunk into per-day transition rows. The
 * day, week, month and accumulate jobs each read the transition table and upsert their own middle
 * table, so they only see rows the reset and transition jobs have left there.
 */
package com.fenletra.oilcard.batch.job.invoice;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseAccumulateStatistic;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseAccumulateStatisticMiddle;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseDayStatistic;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseDayStatisticMiddle;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseDayTranstionStatisticMiddle;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseMonthStatistic;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseMonthStatisticMiddle;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseOperateDetail;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseWeekStatistic;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseWeekStatisticMiddle;
import com.fenletra.oilcard.batch.api.enums.InvoiceNatureEnum;
import com.fenletra.oilcard.batch.api.request.common.BizSubject;
import com.fenletra.oilcard.batch.api.request.common.EnterpriseBasePoint;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceJobReq;
import com.fenletra.oilcard.batch.base.listener.BatchJobListener;
import com.fenletra.oilcard.batch.base.utils.PingYinUtil;
import com.fenletra.oilcard.batch.config.BatchBizSubjectConfig;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseAccumulateStatisticMapper;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseAccumulateStatisticMiddleMapper;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseDayStatisticMiddleMapper;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseDayTranstionStatisticMiddleMapper;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseMonthStatisticMapper;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseMonthStatisticMiddleMapper;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseWeekStatisticMapper;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseWeekStatisticMiddleMapper;
import com.fenletra.oilcard.batch.dto.InvoiceEnterpriseDayStatisticDTO;
import com.fenletra.oilcard.batch.dto.InvoiceEnterpriseMonthStatisticDTO;
import com.fenletra.oilcard.batch.dto.InvoiceEnterpriseWeekStatisticDTO;
import com.fenletra.oilcard.batch.handler.batch.StepExecutionStatusHandler;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceEnterpriseDayStatisticHandler;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceEnterpriseDayStatisticMiddleHandler;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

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
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

import tk.mybatis.mapper.entity.Example;

@Configuration
public class InvoiceEnterpriseMiddleStatisticJobConfig {

    private static final Logger log = LoggerFactory.getLogger(InvoiceEnterpriseMiddleStatisticJobConfig.class);

    @Autowired
    private JobBuilderFactory jobBuilderFactory;
    @Autowired
    private StepBuilderFactory stepBuilderFactory;
    /**
     * Every job in this class registers a new BatchJobListener built on this handler, so they all
     * report step status the same way.
     */
    @Autowired
    private StepExecutionStatusHandler stepExecutionStatusHandler;
    @Autowired
    private DataSource dataSource;
    /**
     * Supplies the operate details for the multi-threaded transition step; it is shared by the
     * worker threads of that step.
     */
    @Autowired
    @Qualifier("invoiceEventEnterItemReader")
    private ItemReader<InvoiceEnterpriseOperateDetail> invoiceEventEnterItemReader;
    /**
     * Resolves to the step-scoped writer bean defined at the end of this class, which aggregates
     * each chunk into transition rows.
     */
    @Autowired
    @Qualifier("transtionDayMiddleItemWriter")
    private ItemWriter<InvoiceEnterpriseOperateDetail> transtionDayMiddleItemWriter;
    /**
     * Runs chunks of the transition step in parallel, up to the throttle limit set on that step.
     */
    @Autowired
    @Qualifier("batchTaskExecutor")
    private ThreadPoolTaskExecutor batchTaskExecutor;
    @Autowired
    private InvoiceEnterpriseDayStatisticMiddleHandler dayStatisticMiddleHandler;
    @Autowired
    private InvoiceEnterpriseDayStatisticMiddleMapper dayStatisticMiddleMapper;
    @Autowired
    private InvoiceEnterpriseWeekStatisticMiddleMapper weekStatisticMiddleMapper;
    @Autowired
    private InvoiceEnterpriseMonthStatisticMiddleMapper monthStatisticMiddleMapper;
    @Autowired
    private InvoiceEnterpriseDayTranstionStatisticMiddleMapper dayTranstionStatisticMiddleMapper;
    @Autowired
    private InvoiceEnterpriseAccumulateStatisticMiddleMapper accumulateStatisticMiddleMapper;
    @Autowired
    private InvoiceEnterpriseDayStatisticHandler dayStatisticHandler;
    @Autowired
    private InvoiceEnterpriseWeekStatisticMapper weekStatisticMapper;
    @Autowired
    private InvoiceEnterpriseMonthStatisticMapper monthStatisticMapper;
    @Autowired
    private InvoiceEnterpriseAccumulateStatisticMapper accumulateStatisticMapper;
    /**
     * Used with redisTemplate only in getDefault, to turn the JSON stored under the job's key into
     * an InvoiceJobReq.
     */
    @Autowired
    private ObjectMapper objectMapper;

    @Autowired
    private RedisTemplate<String, String> redisTemplate;
    /**
     * Holds the two business subject codes that getDefault maps to invoice natures when seeding
     * transition rows.
     */
    @Autowired
    private BatchBizSubjectConfig bizSubjectConfig;

    /**
     * 重置所有中间态数据
     */
    @Bean("resetInvoiceEnterMiddleJob")
    public Job resetInvoiceEnterMiddleJob() throws Exception {
        // Single-step job; all the clearing and refilling happens inside one tasklet, so it
        // commits or fails as one step.
        return this.jobBuilderFactory.get("resetInvoiceEnterMiddleJob")
                .start(resetInvoiceEnterMiddleStep())
                .listener(new BatchJobListener(this.stepExecutionStatusHandler))
                .build();
    }

    /**
     * Requires the job parameters startDate, endDate, regStartDate and key, with the dates as
     * yyyy-MM-dd; if any is absent, the toString call on the null value throws and the step fails
     * before anything is deleted.
     */
    private Step resetInvoiceEnterMiddleStep() {
        return this.stepBuilderFactory.get("resetInvoiceEnterMiddleStep")
                .tasklet(new Tasklet() {
                    @Override
                    public RepeatStatus execute(StepContribution stepContribution, ChunkContext chunkContext) throws Exception {
                        LocalDate today = LocalDate.now();
                        Map<String, Object> map = chunkContext.getStepContext().getJobParameters();
                        LocalDate startDate = LocalDate.parse(map.get("startDate").toString(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                        LocalDate endDate = LocalDate.parse(map.get("endDate").toString(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                        LocalDate regStartDate = LocalDate.parse(map.get("regStartDate").toString(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                        String key = map.get("key").toString();
                        // The week and month codes of the range ends become inclusive bounds for
                        // both the deletes and the selects below, so a range ending mid-week still
                        // covers that whole week code.
                        Integer startWeekCode = dayStatisticMiddleHandler.getWeekCode(startDate);
                        Integer endWeekCode = dayStatisticMiddleHandler.getWeekCode(endDate);
                        Integer startMonthCode = dayStatisticMiddleHandler.getMonthCode(startDate);
                        Integer endMonthCode = dayStatisticMiddleHandler.getMonthCode(endDate);
                        //清空周期内所有日间统计中间态数据
                        dayTranstionStatisticMiddleMapper.deleteAll();
                        deleteInvoiceEnterDayMiddle(startDate, endDate);

                        //清空周期内所有周统计中间态数据
                        deleteInvoiceEnterWeekMiddle(startWeekCode, endWeekCode);

                        //清空周期内所有月统计中间态数据
                        deleteInvoiceEnterMonthMiddle(startMonthCode, endMonthCode);

                        //清空周期内所有累计统计中间态数据
                        deleteInvoiceEnterEndDateMiddle(regStartDate);
                        //从线上统计数据中重置中间态数据
                        List<InvoiceEnterpriseDayStatistic> dayStatistics = dayStatisticHandler.selectEnterDayList(startDate, endDate);
                        // Spring BeanUtils.copyProperties copies each readable property to a
                        // writable property of the same name and assignable type; target
                        // properties with no match stay unset.
                        List<InvoiceEnterpriseDayStatisticMiddle> dayStatisticMiddles = new ArrayList<>();
                        for (InvoiceEnterpriseDayStatistic dayStatistic : dayStatistics) {
                            InvoiceEnterpriseDayStatisticMiddle dayStatisticMiddle = new InvoiceEnterpriseDayStatisticMiddle();
                            BeanUtils.copyProperties(dayStatistic, dayStatisticMiddle);
                            dayStatisticMiddles.add(dayStatisticMiddle);
                        }
                        // Skipped when nothing was copied, so the batch upsert is never called
                        // with an empty list.
                        if (dayStatisticMiddles != null && dayStatisticMiddles.size() > 0) {
                            dayStatisticMiddleMapper.batchSaveOrUpdate(dayStatisticMiddles);
                        }
                        // Reads the online week rows whose weekCode lies in the same inclusive
                        // range that was just deleted from the week middle table.
                        Example weekExample = new Example(InvoiceEnterpriseWeekStatistic.class);
                        Example.Criteria weekCriteria = weekExample.createCriteria();
                        weekCriteria.andBetween("weekCode", startWeekCode, endWeekCode);
                        List<InvoiceEnterpriseWeekStatistic> weekStatisticList = weekStatisticMapper.selectByExample(weekExample);
                        List<InvoiceEnterpriseWeekStatisticMiddle> weekStatisticMiddles = new ArrayList<>();
                        for (InvoiceEnterpriseWeekStatistic weekStatistic : weekStatisticList) {
                            InvoiceEnterpriseWeekStatisticMiddle weekStatisticMiddle = new InvoiceEnterpriseWeekStatisticMiddle();
                            BeanUtils.copyProperties(weekStatistic, weekStatisticMiddle);
                            weekStatisticMiddles.add(weekStatisticMiddle);
                        }
                        if (weekStatisticMiddles != null && weekStatisticMiddles.size() > 0) {
                            weekStatisticMiddleMapper.batchSaveOrUpdate(weekStatisticMiddles);
                        }

                        // Same rebuild for months: the online rows in the inclusive monthCode
                        // range are copied into the month middle table.
                        Example monthExample = new Example(InvoiceEnterpriseMonthStatistic.class);
                        Example.Criteria monthCriteria = monthExample.createCriteria();
                        monthCriteria.andBetween("monthCode", startMonthCode, endMonthCode);
                        List<InvoiceEnterpriseMonthStatistic> monthStatisticList = monthStatisticMapper.selectByExample(monthExample);
                        List<InvoiceEnterpriseMonthStatisticMiddle> monthStatisticMiddleList = new ArrayList<>();
                        for (InvoiceEnterpriseMonthStatistic monthStatistic : monthStatisticList) {
                            InvoiceEnterpriseMonthStatisticMiddle monthStatisticMiddle = new InvoiceEnterpriseMonthStatisticMiddle();
                            BeanUtils.copyProperties(monthStatistic, monthStatisticMiddle);
                            monthStatisticMiddleList.add(monthStatisticMiddle);
                        }
                        if (monthStatisticMiddleList != null && monthStatisticMiddleList.size() > 0) {
                            monthStatisticMiddleMapper.batchSaveOrUpdate(monthStatisticMiddleList);
                        }

                        // Runs last, after deleteAll, so the transition table ends holding only
                        // the zero baselines for the startDate..endDate range and the configured
                        // enterprises and subjects.
                        getDefault(startDate, endDate, key);
                        return RepeatStatus.FINISHED;
                    }
                })
                .build();
    }

    /**
     * Deletes the day middle rows whose day falls between the two dates, both ends included.
     */
    private void deleteInvoiceEnterDayMiddle(LocalDate startDate, LocalDate endDate) {
        Example dayMiddleExample = new Example(InvoiceEnterpriseDayStatisticMiddle.class);
        Example.Criteria dayMiddleCriteria = dayMiddleExample.createCriteria();
        dayMiddleCriteria.andBetween("day", startDate, endDate);
        dayStatisticMiddleMapper.deleteByExample(dayMiddleExample);
    }

    /**
     * Deletes the week middle rows with weekCode in the inclusive range given by the caller.
     */
    private void deleteInvoiceEnterWeekMiddle(Integer startWeekCode, Integer endWeekCode) {
        Example weekMiddleExample = new Example(InvoiceEnterpriseWeekStatisticMiddle.class);
        Example.Criteria weekMiddleCriteria = weekMiddleExample.createCriteria();
        weekMiddleCriteria.andBetween("weekCode", startWeekCode, endWeekCode);
        weekStatisticMiddleMapper.deleteByExample(weekMiddleExample);
    }

    /**
     * Deletes the month middle rows with monthCode in the inclusive range given by the caller.
     */
    private void deleteInvoiceEnterMonthMiddle(Integer startMonthCode, Integer endMonthCode) {
        Example monthMiddleExample = new Example(InvoiceEnterpriseMonthStatisticMiddle.class);
        Example.Criteria monthMiddleCriteria = monthMiddleExample.createCriteria();
        monthMiddleCriteria.andBetween("monthCode", startMonthCode, endMonthCode);
        monthStatisticMiddleMapper.deleteByExample(monthMiddleExample);
    }

    /**
     * Only accumulate middle rows whose endDate equals regStartDate are removed; accumulate rows
     * for other end dates stay.
     */
    private void deleteInvoiceEnterEndDateMiddle(LocalDate regStartDate) {
        Example accumulateExample = new Example(InvoiceEnterpriseAccumulateStatisticMiddle.class);
        Example.Criteria accumulateExampleCriteria = accumulateExample.createCriteria();
        accumulateExampleCriteria.andEqualTo("endDate", regStartDate);
        accumulateStatisticMiddleMapper.deleteByExample(accumulateExample);
    }

    /**
     * 日间中间态统计
     */
    @Bean("invoiceEnterDayMiddleJob")
    public Job invoiceEnterDayMiddleJob() throws Exception {
        return this.jobBuilderFactory.get("invoiceEnterDayMiddleJob")
                .start(invoiceEnterDayMiddleStep())
                .listener(new BatchJobListener(this.stepExecutionStatusHandler))
                .build();
    }

    /**
     * Takes whatever selectDayMiddleStatistic returns from the transition table and stamps today's
     * date and the current time on each copy. It then writes the rows with batchRealSaveOrUpdate
     * rather than the batchSaveOrUpdate used by the reset job; allowStartIfComplete lets the step
     * rerun even after a completed execution.
     */
    private Step invoiceEnterDayMiddleStep() {
        return this.stepBuilderFactory.get("invoiceEnterDayMiddleStep")
                .tasklet((stepContribution, chunkContext) -> {
                    List<InvoiceEnterpriseDayTranstionStatisticMiddle> dayTranstionStatisticMiddles = dayTranstionStatisticMiddleMapper.selectDayMiddleStatistic();
                    List<InvoiceEnterpriseDayStatisticMiddle> dayStatisticMiddles = new ArrayList<>();
                    for (InvoiceEnterpriseDayTranstionStatisticMiddle dayTranstionStatisticMiddle : dayTranstionStatisticMiddles) {
                        InvoiceEnterpriseDayStatisticMiddle dayStatisticMiddle = new InvoiceEnterpriseDayStatisticMiddle();
                        BeanUtils.copyProperties(dayTranstionStatisticMiddle, dayStatisticMiddle);
                        dayStatisticMiddle.setStatisticDay(LocalDate.now());
                        dayStatisticMiddle.setStatisticTime(LocalDateTime.now());
                        dayStatisticMiddles.add(dayStatisticMiddle);
                    }
                    // An empty transition result leaves the day middle table untouched.
                    if (dayStatisticMiddles.size() > 0) {
                        dayStatisticMiddleMapper.batchRealSaveOrUpdate(dayStatisticMiddles);
                    }
                    return RepeatStatus.FINISHED;
                })
                .allowStartIfComplete(true)
                .build();
    }

    /**
     * 周间数据持久化
     */
    @Bean("invoiceEnterWeekMiddleJob")
    public Job invoiceEnterWeekMiddleJob() throws Exception {
        return this.jobBuilderFactory.get("invoiceEnterWeekMiddleJob")
                .start(invoiceEnterWeekMiddleStep())
                .listener(new BatchJobListener(this.stepExecutionStatusHandler))
                .build();
    }

    private Step invoiceEnterWeekMiddleStep() {
        return this.stepBuilderFactory.get("invoiceEnterWeekMiddleStep")
                .tasklet((stepContribution, chunkContext) -> {
                    // Only regStartDate is read; the plain cast throws ClassCastException if the
                    // parameter was passed as something other than a String.
                    Map<String, Object> map = chunkContext.getStepContext().getJobParameters();
                    String regDateStr = (String) map.get("regStartDate");
                    LocalDate regDate = LocalDate.parse(regDateStr, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                    // The transition rows for that single registration date are turned into day
                    // DTOs, so the handler can group them into week DTOs.
                    List<InvoiceEnterpriseDayTranstionStatisticMiddle> dayStatisticMiddles = dayTranstionStatisticMiddleMapper.selectByRegDate(regDate);
                    List<InvoiceEnterpriseDayStatisticDTO> dtos = new ArrayList<>();
                    for (InvoiceEnterpriseDayTranstionStatisticMiddle dayStatisticMiddle : dayStatisticMiddles) {
                        InvoiceEnterpriseDayStatisticDTO dto = new InvoiceEnterpriseDayStatisticDTO();
                        BeanUtils.copyProperties(dayStatisticMiddle, dto);
                        dtos.add(dto);
                    }
                    List<InvoiceEnterpriseWeekStatisticDTO> weekStatisticDTOS = dayStatisticMiddleHandler.getWeekStatistic(dtos);
                    List<InvoiceEnterpriseWeekStatisticMiddle> weekStatisticMiddles = new ArrayList<>();
                    for (InvoiceEnterpriseWeekStatisticDTO weekStatisticDTO : weekStatisticDTOS) {
                        InvoiceEnterpriseWeekStatisticMiddle weekStatisticMiddle = new InvoiceEnterpriseWeekStatisticMiddle();
                        BeanUtils.copyProperties(weekStatisticDTO, weekStatisticMiddle);
                        // Each week middle row carries today's date and the current time as the
                        // moment of computation, not the week it describes.
                        weekStatisticMiddle.setStatisticDay(LocalDate.now());
                        weekStatisticMiddle.setStatisticTime(LocalDateTime.now());
                        weekStatisticMiddles.add(weekStatisticMiddle);
                    }
                    if (weekStatisticMiddles != null && weekStatisticMiddles.size() > 0) {
                        weekStatisticMiddleMapper.batchRealSaveOrUpdate(weekStatisticMiddles);
                    }
                    return RepeatStatus.FINISHED;
                })
                .allowStartIfComplete(true)
                .build();
    }

    /**
     * 累计统计补充
     */
    @Bean("invoiceEnterAccumulateMiddleJob")
    public Job invoiceEnterAccumulateMiddleJob() throws Exception {
        return this.jobBuilderFactory.get("invoiceEnterAccumulateMiddleJob")
                .start(invoiceEnterAccumulateMiddleStep())
                .listener(new BatchJobListener(this.stepExecutionStatusHandler))
                .build();
    }

    private Step invoiceEnterAccumulateMiddleStep() {
        return this.stepBuilderFactory.get("invoiceEnterAccumulateMiddleStep")
                .tasklet((stepContribution, chunkContext) -> {
                    // Both regStartDate and regEndDate must be present; when either is missing the
                    // step finishes without writing. Only regStartDate drives the query.
                    Map<String, Object> map = chunkContext.getStepContext().getJobParameters();
                    if (map.get("regStartDate") != null && map.get("regEndDate") != null) {
                        LocalDate regStartDate = LocalDate.parse(map.get("regStartDate").toString(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                        // The transition mapper's statisticByRegDate returns one row per
                        // enterprise and subject for the registration date, and each becomes a
                        // running total below.
                        List<InvoiceEnterpriseDayTranstionStatisticMiddle> invoiceEnterpriseDayTranstionStatisticMiddles = dayTranstionStatisticMiddleMapper.statisticByRegDate(regStartDate);
                        List<InvoiceEnterpriseAccumulateStatisticMiddle> accumulateStatisticMiddles = new ArrayList<>();
                        for (InvoiceEnterpriseDayTranstionStatisticMiddle dayTranstionStatisticMiddle : invoiceEnterpriseDayTranstionStatisticMiddles) {
                            InvoiceEnterpriseAccumulateStatisticMiddle middle = new InvoiceEnterpriseAccumulateStatisticMiddle();
                            BeanUtils.copyProperties(dayTranstionStatisticMiddle, middle);
                            // Stores a pinyin form of the enterprise name computed by PingYinUtil
                            // alongside the copied fields.
                            middle.setEnterpriseNamePinyin(PingYinUtil.getPingYin(dayTranstionStatisticMiddle.getEnterpriseName()));
                            middle.setEndDate(dayTranstionStatisticMiddle.getRegDate());
                            middle.setStatisticDay(LocalDate.now());
                            middle.setStatisticTime(LocalDateTime.now());
                            // Looks up the online accumulate row that ended the day before, for
                            // the same enterprise and business subject, to carry forward its
                            // totals.
                            InvoiceEnterpriseAccumulateStatistic accumulateStatistic = accumulateStatisticMapper.selectLastEndDateData(middle.getEndDate().plusDays(-1), middle.getEnterpriseCode(), middle.getBizSubjectCode());
                            // The day's figures are added to the previous day's totals. For
                            // example, arrival 100.00 with count 2 plus a previous total of 900.00
                            // with count 18 gives 1000.00 and 20. With no previous row the
                            // accumulate holds only the day's own figures.
                            if (accumulateStatistic != null) {
                                middle.setArrivalAmount(middle.getArrivalAmount().add(accumulateStatistic.getArrivalAmount()));
                                middle.setArrivalCnt(middle.getArrivalCnt() + accumulateStatistic.getArrivalCnt());
                                middle.setInvalidAmount(middle.getInvalidAmount().add(accumulateStatistic.getInvalidAmount()));
                                middle.setInvalidCnt(middle.getInvalidCnt() + accumulateStatistic.getInvalidCnt());
                                middle.setTotalAmount(middle.getTotalAmount().add(accumulateStatistic.getTotalAmount()));
                                middle.setTotalCnt(middle.getTotalCnt() + accumulateStatistic.getTotalCnt());
                            }
                            accumulateStatisticMiddles.add(middle);
                        }
                        if (accumulateStatisticMiddles.size() > 0) {
                            // Uses batchSaveOrUpdate, the same call the reset job uses for the
                            // other middle tables, not the batchRealSaveOrUpdate used by the day,
                            // week and month steps.
                            accumulateStatisticMiddleMapper.batchSaveOrUpdate(accumulateStatisticMiddles);
                        }
                    }
                    return RepeatStatus.FINISHED;
                })
                .allowStartIfComplete(true)
                .build();
    }

    /**
     * 月间持久化数据任务
     */
    @Bean("invoiceEnterMonthMiddleJob")
    public Job invoiceEnterMonthMiddleJob() throws Exception {
        return this.jobBuilderFactory.get("invoiceEnterMonthMiddleJob")
                .start(invoiceEnterMonthMiddleStep())
                .listener(new BatchJobListener(this.stepExecutionStatusHandler))
                .build();
    }

    /**
     * Mirrors the week step: transition rows for regStartDate become day DTOs, the handler groups
     * them by month, and the results are stamped and upserted into the month middle table.
     */
    private Step invoiceEnterMonthMiddleStep() {
        return this.stepBuilderFactory.get("invoiceEnterMonthMiddleStep")
                .tasklet((stepContribution, chunkContext) -> {
                    Map<String, Object> map = chunkContext.getStepContext().getJobParameters();
                    String regDateStr = (String) map.get("regStartDate");
                    LocalDate regDate = LocalDate.parse(regDateStr, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                    List<InvoiceEnterpriseDayTranstionStatisticMiddle> dayStatisticMiddles = dayTranstionStatisticMiddleMapper.selectByRegDate(regDate);
                    List<InvoiceEnterpriseDayStatisticDTO> dtos = new ArrayList<>();
                    for (InvoiceEnterpriseDayTranstionStatisticMiddle dayStatisticMiddle : dayStatisticMiddles) {
                        InvoiceEnterpriseDayStatisticDTO dto = new InvoiceEnterpriseDayStatisticDTO();
                        BeanUtils.copyProperties(dayStatisticMiddle, dto);
                        dtos.add(dto);
                    }
                    // Only the transition rows of one registration date go into this grouping, so
                    // each run upserts just the month rows derived from that date.
                    List<InvoiceEnterpriseMonthStatisticDTO> monthStatisticDTOList = dayStatisticMiddleHandler.getMonthStatistic(dtos);
                    List<InvoiceEnterpriseMonthStatisticMiddle> monthStatisticMiddles = new ArrayList<>();
                    for (InvoiceEnterpriseMonthStatisticDTO monthStatisticDTO : monthStatisticDTOList) {
                        InvoiceEnterpriseMonthStatisticMiddle monthStatisticMiddle = new InvoiceEnterpriseMonthStatisticMiddle();
                        BeanUtils.copyProperties(monthStatisticDTO, monthStatisticMiddle);
                        monthStatisticMiddle.setStatisticDay(LocalDate.now());
                        monthStatisticMiddle.setStatisticTime(LocalDateTime.now());
                        monthStatisticMiddles.add(monthStatisticMiddle);
                    }
                    if (monthStatisticMiddles != null && monthStatisticMiddles.size() > 0) {
                        monthStatisticMiddleMapper.batchRealSaveOrUpdate(monthStatisticMiddles);
                    }
                    return RepeatStatus.FINISHED;
                })
                .allowStartIfComplete(true)
                .build();
    }

    /**
     * 过渡表数据计算
     */
    @Bean("invoiceEnterTranstionMiddleJob")
    public Job invoiceEnterTranstionMiddleJob() throws Exception {
        return this.jobBuilderFactory.get("invoiceEnterTranstionMiddleJob")
                .start(invoiceEnterTranstionMiddleStep())
                .listener(new BatchJobListener(this.stepExecutionStatusHandler))
                .build();
    }

    /**
     * Reads operate details in chunks of 1000 and hands each chunk straight to the writer with no
     * processor. throttleLimit(2) caps concurrent chunks on the executor at two, so at most two
     * writer calls run at once against the transition table.
     */
    private Step invoiceEnterTranstionMiddleStep() {
        return this.stepBuilderFactory.get("invoiceEnterTranstionMiddleStep")
                .<InvoiceEnterpriseOperateDetail, InvoiceEnterpriseOperateDetail>chunk(1000)
                .reader(this.invoiceEventEnterItemReader)
                .writer(this.transtionDayMiddleItemWriter)
                .taskExecutor(this.batchTaskExecutor)
                .throttleLimit(2)
                .build();
    }

    /**
     * Seeds the transition table with one zero row per day, business subject and enterprise, using
     * the enterprise and subject lists in the InvoiceJobReq stored as JSON under the given Redis
     * key.
     */
    public void getDefault(final LocalDate startDate, final LocalDate endDate, final String key) throws Exception {
        InvoiceJobReq invoiceJobReq = objectMapper.readValue(redisTemplate.opsForValue().get(key),
                InvoiceJobReq.class);
        List<EnterpriseBasePoint> enterpriseBasePoints = invoiceJobReq.getBasePointList();
        List<BizSubject> bizSubjects = invoiceJobReq.getBizSubjects();
        //初始化过渡表中数据
        Long dayCnt = endDate.toEpochDay() - startDate.toEpochDay();
        for (Long i = 0L; i <= dayCnt; i++) {
            // A new list per day means one batch upsert per day. With 2 subjects and 5
            // enterprises, each call carries 10 rows.
            List<InvoiceEnterpriseDayTranstionStatisticMiddle> dayTranstionStatisticsMiddle = new ArrayList<>();
            LocalDate day = startDate.plusDays(i);
            for (BizSubject bizSubject : bizSubjects) {
                for (EnterpriseBasePoint enterpriseBasePoint : enterpriseBasePoints) {
                    InvoiceEnterpriseDayTranstionStatisticMiddle dayTranstionStatisticMiddle = new InvoiceEnterpriseDayTranstionStatisticMiddle();
                    dayTranstionStatisticMiddle.setStatisticDay(LocalDate.now());
                    // Only subjects matching the two configured codes get an invoice nature; rows
                    // for any other subject leave it unset.
                    if (bizSubject.getBizSubjectCode().equals(bizSubjectConfig.getGzcode())) {
                        dayTranstionStatisticMiddle.setInvoiceNature(InvoiceNatureEnum.GZROCO_BASE_POINT);
                    } else if (bizSubject.getBizSubjectCode().equals(bizSubjectConfig.getBjcode())) {
                        dayTranstionStatisticMiddle.setInvoiceNature(InvoiceNatureEnum.BJROCO_BASE_POINT);
                    }
                    dayTranstionStatisticMiddle.setEnterpriseCode(enterpriseBasePoint.getEnterpriseCode());
                    dayTranstionStatisticMiddle.setEnterpriseName(enterpriseBasePoint.getEnterpriseName());
                    dayTranstionStatisticMiddle.setBizSubjectCode(bizSubject.getBizSubjectCode());
                    dayTranstionStatisticMiddle.setBizSubjectName(bizSubject.getBizSubjectName());
                    // Year, month and weekCode are derived from the seeded day, so the week and
                    // month steps group these rows the same way as the aggregated ones.
                    dayTranstionStatisticMiddle.setMonth(day.getMonthValue());
                    dayTranstionStatisticMiddle.setRegDate(day);
                    dayTranstionStatisticMiddle.setStatisticTime(LocalDateTime.now());
                    dayTranstionStatisticMiddle.setWeekCode(dayStatisticMiddleHandler.getWeekCode(day));
                    dayTranstionStatisticMiddle.setYear(day.getYear());
                    // Zero amounts and counts give every enterprise and subject a row for every
                    // day, even when it had no invoices that day.
                    dayTranstionStatisticMiddle.setArrivalAmount(BigDecimal.ZERO);
                    dayTranstionStatisticMiddle.setArrivalCnt(0L);
                    dayTranstionStatisticMiddle.setInvalidAmount(BigDecimal.ZERO);
                    dayTranstionStatisticMiddle.setInvalidCnt(0L);
                    dayTranstionStatisticMiddle.setTotalAmount(BigDecimal.ZERO);
                    dayTranstionStatisticMiddle.setTotalCnt(0L);
                    dayTranstionStatisticMiddle.setDay(day);
                    dayTranstionStatisticsMiddle.add(dayTranstionStatisticMiddle);
                }
            }
            dayTranstionStatisticMiddleMapper.batchSaveOrUpdate(dayTranstionStatisticsMiddle);
        }

    }

    @Bean("transtionDayMiddleItemWriter")
    @StepScope
    public ItemWriter<InvoiceEnterpriseOperateDetail> transtionDayMiddleItemWriter() {
        try {
            ItemWriter<InvoiceEnterpriseOperateDetail> itemWriter = new ItemWriter<InvoiceEnterpriseOperateDetail>() {
                @Override
                public void write(List<? extends InvoiceEnterpriseOperateDetail> list) throws Exception {
                    log.info("开始处理每页数据大小：{}", list.size());
                    // The handler turns the raw details of one chunk into per-day statistic DTOs,
                    // and each DTO becomes one transition row.
                    List<InvoiceEnterpriseDayStatisticDTO> dtos = dayStatisticMiddleHandler.getDayStatistic(list);
                    List<InvoiceEnterpriseDayTranstionStatisticMiddle> dayStatisticMiddles = new ArrayList<>();
                    for (InvoiceEnterpriseDayStatisticDTO dto : dtos) {
                        InvoiceEnterpriseDayTranstionStatisticMiddle dayTranstionStatisticMiddle = new InvoiceEnterpriseDayTranstionStatisticMiddle();
                        BeanUtils.copyProperties(dto, dayTranstionStatisticMiddle);
                        // Year, month and weekCode all come from the DTO's day, while regDate is
                        // copied separately; the week, month and accumulate steps select on
                        // regDate.
                        LocalDate day = dto.getDay();
                        dayTranstionStatisticMiddle.setYear(day.getYear());
                        dayTranstionStatisticMiddle.setMonth(day.getMonthValue());
                        dayTranstionStatisticMiddle.setWeekCode(dayStatisticMiddleHandler.getWeekCode(day));
                        dayTranstionStatisticMiddle.setStatisticDay(LocalDate.now());
                        dayTranstionStatisticMiddle.setStatisticTime(LocalDateTime.now());
                        dayTranstionStatisticMiddle.setRegDate(dto.getRegDate());
                        dayStatisticMiddles.add(dayTranstionStatisticMiddle);
                    }
                    // A chunk that produces no DTOs causes no database call.
                    if (dayStatisticMiddles.size() > 0) {
                        dayTranstionStatisticMiddleMapper.batchSaveOrUpdate(dayStatisticMiddles);
                    }
                }
            };
            return itemWriter;
        } catch (Exception e) {
            log.error("发票日间统计批处理过渡数据入库失败:{}", e);
        }
        return null;
    }
}
