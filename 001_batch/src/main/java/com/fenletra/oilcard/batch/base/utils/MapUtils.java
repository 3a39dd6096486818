package com.fenletra.oilcard.batch.base.utils;

import java.util.Map;

public class MapUtils {

    /**
     * Puts the value only when it is not null, so a mapper's null test skips the condition.
     */
    public static <K, V> void putNotNull(Map<K, V> map, K key, V value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
