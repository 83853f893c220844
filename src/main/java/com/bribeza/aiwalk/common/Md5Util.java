/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as 32 lowercase hex characters, or
 * an empty string when MD5 is not available.
 */
package com.bribeza.aiwalk.common;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    /**
     * 进行MD5加密
     */
    public static String md5(String inputText)  {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            try {
                // A null input throws NullPointerException here; if UTF8 were unsupported, the
                // digest would cover no bytes at all.
                digest.update(inputText.getBytes("UTF8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            byte[] byteBuffer = digest.digest();
            StringBuffer md5 = new StringBuffer(200);

            for (int i = 0; i < byteBuffer.length; i++) {
                int intTmp = byteBuffer[i] & 0xff;
                // Integer.toHexString drops leading zeros, so bytes below 0x10 get a "0" first:
                // 0x0a becomes "0a", which keeps exactly two characters per byte.
                if (intTmp < 0x10) {
                    md5.append("0");
                }
                md5.append(Integer.toHexString(intTmp));
            }
            return md5.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
