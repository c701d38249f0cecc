package com.nordetix.nocrop.utils.crypto;

/**
 * The Base64 step of AppUtils.decryptString. The strings the app hides are not decoded in this
 * build, so decoding is refused.
 */
public class Base64Codec {
    public static byte[] decode(String text) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
