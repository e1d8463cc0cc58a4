package com.alvavio.base.utils;

public class StringUtils {

    /**
     * True for null or "". Blank text such as " " is not empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * null becomes "", anything else is returned unchanged.
     */
    public static String nullToSpace(String str) {
        return str == null ? "" : str;
    }

    /**
     * For numbers shown as text: null or "" becomes "0".
     */
    public static String nullToSpaceInt(String str) {
        return isEmpty(str) ? "0" : str;
    }

    /**
     * null becomes "", so the result can go straight to a TextView or an image loader.
     */
    public static String setEmptyString(String str) {
        return str == null ? "" : str;
    }
}
