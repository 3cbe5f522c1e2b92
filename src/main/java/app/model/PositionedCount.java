package app.model;

/**
 * Mutable label, count and position; numbers start at 0.
 */
public class PositionedCount {


    public PositionedCount() {
    }

    public PositionedCount(String label, int count, int position) {
        super();
        this.label = label;
        this.count = count;
        this.position = position;
    }

    public String label;
    public int count;
    public int position;
}
