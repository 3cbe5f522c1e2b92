package app.model;

/**
 * Mutable pair of an int icon and a name.
 */
public class CodeMessage {

    public CodeMessage(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int icon;
    public String name;
}
