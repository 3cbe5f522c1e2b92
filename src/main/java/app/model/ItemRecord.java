package app.model;

/**
 * Plain mutable record; count starts at 0 and the strings at null.
 */
public class ItemRecord {

    public String name;
    public String description;
    public int count;
}
