package com.fenletra.oilcard.batch.base.lock;

/**
 * Distributed lock.
 *
 */
public interface DistributedLock {
    /**
     * Used as the expiry, in milliseconds, whenever a caller passes no expire value.
     */
    long TIMEOUT_MILLIS = 10000;
    /**
     * Overloads differ only by int versus long. lock(key, 3) sets retries, while lock(key, 3L)
     * sets expiry, so an int literal never selects the expiry overload.
     */
    int RETRY_TIMES = 5;
    /**
     * Pause in milliseconds between attempts when no sleepMillis is given.
     */
    long SLEEP_MILLIS = 2000;

    /**
     * Locks and retries if failure.
     * @param key lock key
     * @return success is true, otherwise is false
     */
    boolean lock(String key);

    /**
     * Attempts to get the distributed lock within the given wait time.
     * @param key lock key
     * @param retryTimes try lock times
     * @return success is true, otherwise is false
     */
    boolean lock(String key, int retryTimes);

    /**
     * Attempts to get the distributed lock within the given wait time.
     * @param key lock key
     * @param retryTimes try lock times
     * @param sleepMillis 当没有获取到锁时等待的毫秒
     * @return success is true, otherwise is false
     */
    boolean lock(String key, int retryTimes, long sleepMillis);

    /**
     * Locks.
     * @param key lock key
     * @param expire expire after acquiring the lock millis
     * @return success is true, otherwise is false
     */
    boolean lock(String key, long expire);

    /**
     * Attempts to get the distributed lock within the given wait time.
     * @param key lock key
     * @param expire expire after acquiring the lock millis
     * @param retryTimes try lock times
     * @return success is true, otherwise is false
     */
    boolean lock(String key, long expire, int retryTimes);

    /**
     * Locks.
     * @param key lock key
     * @param expire expire after acquiring the lock millis
     * @param retryTimes try lock times
     * @param sleepMillis 当没有获取到锁时等待的毫秒
     * @return success is true, otherwise is false
     */
    boolean lock(String key, long expire, int retryTimes, long sleepMillis);

    /**
     * Releases the lock.
     * @param key lock key
     * @return success is true, otherwise is false
     */
    boolean releaseLock(String key);
}
