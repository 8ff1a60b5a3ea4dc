/*
 * Helpers for building sign strings: a lowercase hex MD5 of UTF-8 text, and the entries of a map
 * ordered by key.
 */
package com.dev.common.entity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * MD5 hex digest and key-sorted map entries for building sign strings.
 */
public class MD5Utils {

    public static String getMD5(String text) throws NoSuchAlgorithmException {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            // %02x keeps leading zeros, so each byte gives two characters and the whole digest
            // gives 32.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    public static List<Map.Entry<String, String>> sortMap(Map<String, String> map) {
        // Sorts a new list, so the map's own iteration order is untouched; keys compare in String
        // order, so "B" comes before "a".
        List<Map.Entry<String, String>> list = new ArrayList<>(map.entrySet());
        list.sort(Map.Entry.comparingByKey());
        return list;
    }
}
