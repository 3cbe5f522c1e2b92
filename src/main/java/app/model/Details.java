package app.model;

/**
 * Mutable title and subtitle; both are null after the no-arg constructor.
 */
public class Details {

    public Details() {
    }

    public Details(String value, String title, String subtitle) {
        super();
        this.title = title;
        this.subtitle = subtitle;
    }

    public String title;
    public String subtitle;
}
