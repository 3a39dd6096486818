/*
 * Supplies each shorter lock overload by filling the missing arguments from the DistributedLock
 * defaults (10000 ms expiry, 5 retries, 2000 ms sleep) and delegating to the four-argument lock,
 * which subclasses implement along with releaseLock.
 */
package com.fenletra.oilcard.batch.base.lock;

public abstract class AbstractDistributedLock implements DistributedLock{
    @Override
    public boolean lock(String key) {
        return lock(key,TIMEOUT_MILLIS,RETRY_TIMES,SLEEP_MILLIS);
    }

    @Override
    public boolean lock(String key, int retryTimes) {
        return lock(key, TIMEOUT_MILLIS, retryTimes, SLEEP_MILLIS);
    }

    @Override
    public boolean lock(String key, int retryTimes, long sleepMillis) {
        return lock(key, TIMEOUT_MILLIS, retryTimes, sleepMillis);
    }

    @Override
    public boolean lock(String key, long expire) {
        return lock(key, expire, RETRY_TIMES, SLEEP_MILLIS);
    }

    @Override
    public boolean lock(String key, long expire, int retryTimes) {
        return lock(key, expire, retryTimes, SLEEP_MILLIS);
    }
}
