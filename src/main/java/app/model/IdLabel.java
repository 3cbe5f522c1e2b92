package app.model;

/**
 * Mutable pair of an int id and a label.
 */
public class IdLabel {

    public IdLabel(int id, String label) {
        this.id = id;
        this.label = label;
    }

    public int id;
    public String label;
}
