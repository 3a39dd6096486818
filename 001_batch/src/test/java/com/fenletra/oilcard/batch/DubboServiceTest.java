package com.fenletra.oilcard.batch;

import java.util.HashMap;
import java.util.Map;

import org.apache.dubbo.config.ReferenceConfig;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Starts the whole program against the services on this machine; services are reached as a
 * Dubbo caller would, through a direct url to the started provider.
 */
@SpringBootTest(classes = StartManager.class)
public abstract class DubboServiceTest {
    private static final Map<Class<?>, Object> REFERENCES = new HashMap<>();

    @Value("${dubbo.protocol.port}")
    private int dubboPort;
    @Autowired
    protected JdbcTemplate jdbcTemplate;

    /** The newest Spring Batch job execution id, 0 when none ran yet. */
    protected long lastExecutionId() {
        return jdbcTemplate.queryForObject("SELECT COALESCE(MAX(JOB_EXECUTION_ID), 0) FROM BATCH_JOB_EXECUTION", Long.class);
    }

    @SuppressWarnings("unchecked")
    protected <T> T reference(Class<T> type) {
        return (T) REFERENCES.computeIfAbsent(type, t -> {
            ReferenceConfig<T> reference = new ReferenceConfig<>();
            reference.setInterface(type);
            reference.setUrl("dubbo://127.0.0.1:" + dubboPort);
            reference.setTimeout(60000);
            reference.setRetries(0);
            return reference.get();
        });
    }
}
