package app.model;

/**
 * Mutable label, icon and image; numbers start at 0.
 */
public class PositionedCount {


    public PositionedCount() {
    }

    public PositionedCount(String label, int icon, int image) {
        super();
        this.label = label;
        this.icon = icon;
        this.image = image;
    }

    public String label;
    public int icon;
    public int image;
}
