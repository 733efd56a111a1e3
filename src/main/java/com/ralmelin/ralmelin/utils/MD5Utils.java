package com.ralmelin.ralmelin.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /**
     * MD5 of the UTF-8 bytes as lower-case hex. type "1" gives the 16-character short form (hex
     * characters 8 to 24); any other type, e.g. "2" as every caller passes, the full 32.
     */
    public static String MD5(String plain, String type) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(plain.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return "1".equals(type) ? hex.substring(8, 24) : hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
