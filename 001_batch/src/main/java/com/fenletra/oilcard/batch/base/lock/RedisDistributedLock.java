/*
 * Guards a Redis key as a lock that only its holder can release. lock writes a fresh random token
 * with set-if-absent and a millisecond expiry, retrying with sleeps, and records the token in a
 * per-thread map. releaseLock takes that token back and deletes the key through a Lua script only
 * if Redis still holds it, so a key that expired and was taken by another holder is left alone.
 */
package com.fenletra.oilcard.batch.base.lock;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.data.redis.core.script.DefaultRedisScript;
import org.springframework.stereotype.Component;

/**
 * Redis distributed lock: the key is set only if absent, with the expiry, to a token of this
 * holder; release deletes the key only while it still holds that token.
 */
@Component
public class RedisDistributedLock extends AbstractDistributedLock {
    private static final Logger log = LoggerFactory.getLogger(RedisDistributedLock.class);
    /**
     * Comparing and deleting run inside one script, so no other client can take the key between
     * the two steps.
     */
    private static final DefaultRedisScript<Long> UNLOCK_SCRIPT = new DefaultRedisScript<>(
            "if redis.call('get', KEYS[1]) == ARGV[1] then return redis.call('del', KEYS[1]) else return 0 end", Long.class);

    /**
     * 当前线程持有的锁 key 与 token
     */
    private final ThreadLocal<Map<String, String>> holderTokens = ThreadLocal.withInitial(HashMap::new);

    @Autowired
    private StringRedisTemplate redisTemplate;

    @Override
    public boolean lock(String key, long expire, int retryTimes, long sleepMillis) {
        String token = UUID.randomUUID().toString();
        // The loop makes retryTimes + 1 attempts; for example, retryTimes 2 gives three tries and
        // two sleeps.
        for (int i = 0; i <= retryTimes; i++) {
            // setIfAbsent can return null, which counts as a failure here.
            if (Boolean.TRUE.equals(redisTemplate.opsForValue().setIfAbsent(key, token, expire, TimeUnit.MILLISECONDS))) {
                holderTokens.get().put(key, token);
                return true;
            }
            // No sleep follows the last attempt.
            if (i < retryTimes) {
                try {
                    Thread.sleep(sleepMillis);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the caller can still see it, and gives up
                    // without taking the lock.
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
        }
        log.info("获取锁失败:{}", key);
        return false;
    }

    @Override
    public boolean releaseLock(String key) {
        // The token is removed first, so a second release, or a release from another thread, finds
        // none and returns false.
        String token = holderTokens.get().remove(key);
        if (token == null) {
            return false;
        }
        Long deleted = redisTemplate.execute(UNLOCK_SCRIPT, Collections.singletonList(key), token);
        // The script returns 0 when the key has expired or holds another token.
        return deleted != null && deleted > 0;
    }
}
