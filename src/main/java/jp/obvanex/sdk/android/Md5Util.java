/*
 * Hashes a string with MD5 over its default-charset bytes and returns the hex form from HexUtil,
 * or null when the input is null or MD5 is unavailable.
 */
package jp.obvanex.sdk.android;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

abstract class Md5Util {
    static String md5(String text) {

        if (text == null) return null;

        String hashText = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(text.getBytes());
            hashText = HexUtil.toHex(bytes);

        } catch (NoSuchAlgorithmException e) {
            ErrorLogger.logThrowable("MD5 string error", "", "", e);
        }
        return hashText;
    }
}
