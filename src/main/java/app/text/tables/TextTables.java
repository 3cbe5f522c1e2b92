package app.text.tables;

import app.UtilsHelper;

/**
 * The category icon address: secondText + firstText + the icon's file name.
 */
public class TextTables {
    public static String secondText = UtilsHelper.baseUrlPrefix;
    public static String firstText = "/icons/";
}
