/*
 * Static parts of the category icon address, built on the backend server.
 */
package app;

/**
 * The category icon address: server + folder + the icon's file name.
 */
public class CategoryIcons {
    public static String server = UtilsHelper.baseUrlPrefix;
    public static String folder = "/icons/";
}
