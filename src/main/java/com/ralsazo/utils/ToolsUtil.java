/*
 * Formats a money string to exactly two decimals by truncation, and returns "0.00" for null, blank
 * or non-numeric input.
 */
package com.ralsazo.utils;

import java.math.BigDecimal;

/**
 * 金额格式化
 */
public class ToolsUtil {
    //保留两位小数（舍去多余位），空值或非数字为0.00
    public static String formatMoney2(String money) {
        try {
            // ROUND_DOWN cuts toward zero, so "12.349" gives "12.34" and "-1.239" gives "-1.23";
            // toPlainString keeps exponent notation out.
            return new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }
}
