/*
 * Shared string constants: two preference keys, and four short strings whose text equals their own
 * names.
 */
package com.dradator.akuntansidagang.util;

public class Constant {
    public static final String PREF_KEY_IS_PASS = "isPass";
    public static final String PREF_KEY_PASSWORD = "password";

    public static final String status = "status";
    public static final String edit = "edit";
    public static final String tambah = "tambah";
    public static final String kode = "kode";
}
