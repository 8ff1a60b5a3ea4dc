/*
 * Wraps the utilcode RSA helpers for text. One method encrypts a string with a base64 key embedded
 * in the code and returns base64 text. The other decrypts base64 ciphertext with a base64 key
 * supplied by the caller. Both use 1024-bit keys and TRANSFORMATION.
 */
package com.dev.common.util;

import android.util.Log;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.EncryptUtils;

public class XEncryptionUtils {

    public static String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * The input bytes and the result string use the platform default charset, and the base64
     * result is also written to the error log.
     */
    public static String encryptRSA2String(String src) {
        //加密
        byte[] result = EncryptUtils.encryptRSA2Base64(src.getBytes(), EncodeUtils.base64Decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCEEo0d0MGFrCouoEuyiRWzNysxcgvpdR8cecK+ObYSguhro4ljUe4xibjPvhGMcGK7VGWVmKVWEZ/uGR8aRayxJC/gyPhSXl4nqOEJgO8y1hU0aToBmP99eMvOWpConWDohKZGXYK4ZOF9eB0s0VakNhB5WfS1troPbnozhNZgKQIDAQAB"), 1024, TRANSFORMATION);
        String resultString = new String(result);
        Log.e("XEncryptionUtils", "RSA公钥加密: " + resultString);
        return resultString;
    }

    public static String decryptRSA2String(String src,String key) {
        //解密
        byte[] resultBytes = EncryptUtils.decryptBase64RSA(src.getBytes(), EncodeUtils.base64Decode(key), 1024, TRANSFORMATION);
        String resultString = new String(resultBytes);
        return resultString;
    }
}
