/*
 * Static backend address parts; the property is read once when the class loads, so later changes
 * to it are not seen.
 */
package app;

/**
 * The backend address. The server comes from the System property content.server.
 */
public class UtilsHelper {
    public static String baseUrlPrefix = System.getProperty("content.server", "http://localhost:8765");
    public static String baseUrlSuffix = "/api/";
}
