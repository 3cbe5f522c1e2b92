package app.model;

/**
 * Mutable pair of an int index and a label.
 */
public class IndexedLabel {

    public IndexedLabel(int index, String label) {
        this.index = index;
        this.label = label;
    }

    public int index;
    public String label;
}
