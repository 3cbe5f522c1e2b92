package app.model;

/**
 * Mutable pair of an int icon and a label.
 */
public class IndexedLabel {

    public IndexedLabel(int icon, String label) {
        this.icon = icon;
        this.label = label;
    }

    public int icon;
    public String label;
}
