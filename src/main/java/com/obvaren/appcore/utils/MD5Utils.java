package com.obvaren.appcore.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class MD5Utils {

    /**
     * Returns 32 lowercase hex characters, or "" if no MD5 digest is available.
     */
    public static String md5(String text) {

        String hexValue = "";
        MessageDigest digest = null;

        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception exception) {
            System.out.println(exception.toString());
            exception.printStackTrace();
            return hexValue;
        }

        byte[] bytes = null;
        // The UTF-8 bytes, as a standard MD5 of text takes; ASCII text gives the same bytes as
        // one byte per char did.
        bytes = text.getBytes(Charset.forName("UTF-8"));

        byte[] md5Bytes = digest.digest(bytes);

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            // The mask turns the signed byte into 0..255. Padding keeps two digits per byte, so
            // 0x0a gives "0a".
            int val = (md5Bytes[i]) & 0xff;
            if (val < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(val));
        }

        hexValue = sb.toString();


        return hexValue;
    }


    public static void main(String[] args) {

        String md5 = md5("123456");
        System.out.println(md5);
    }
}
