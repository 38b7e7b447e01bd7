package com.zalnorex.picedit.utils;

public class AppUtils {

    /**
     * True when the text is made of digits only.
     */
    public static boolean isNumber(String text) {
        return text != null && text.matches("[0-9]+");
    }
}
