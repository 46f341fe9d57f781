/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters, or null if hashing or
 * encoding fails.
 */
package com.ralsazo.utils;

import java.security.MessageDigest;

/**
 * MD5摘要，小写十六进制
 */
public class MD5Util {
    public static String MD5Encode(String origin, String charsetname) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(charsetname == null ? origin.getBytes() : origin.getBytes(charsetname));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff maps negative bytes into 0..255, so byte -1 prints as ff and
                // 10 as 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
