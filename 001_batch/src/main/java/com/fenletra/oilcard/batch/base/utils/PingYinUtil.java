/*
 * Spells each Chinese character of a string as lowercase pinyin without tones, using pinyin4j, and
 * leaves every other character unchanged; null in gives null out.
 */
package com.fenletra.oilcard.batch.base.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PingYinUtil {

    /**
     * 汉字转为不带声调的小写全拼，其他字符原样保留
     */
    public static String getPingYin(String src) {
        if (src == null) {
            return null;
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder pinyin = new StringBuilder();
        try {
            for (char c : src.toCharArray()) {
                String[] spellings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                // A character with several readings takes the first one; a character with none,
                // such as a digit or a Latin letter, is copied as it is, so "A1" stays "A1".
                pinyin.append(spellings == null || spellings.length == 0 ? String.valueOf(c) : spellings[0]);
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // The format exception is checked, so it is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return pinyin.toString();
    }
}
