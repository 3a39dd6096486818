/*
 * Declares an empty class with no fields or methods.
 */
package com.fenletra.oilcard.batch.base.utils;

public class MD5Utils {
}
