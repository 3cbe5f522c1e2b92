package app.model;

/**
 * Plain mutable record; icon starts at 0 and the strings at null.
 */
public class ItemRecord {

    public String mp3Url;
    public String name;
    public int icon;
}
