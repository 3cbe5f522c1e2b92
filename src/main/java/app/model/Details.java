package app.model;

/**
 * Mutable thumbUrl and imageUrl; both are null after the no-arg constructor.
 */
public class Details {

    public Details() {
    }

    public Details(String value, String thumbUrl, String imageUrl) {
        super();
        this.thumbUrl = thumbUrl;
        this.imageUrl = imageUrl;
    }

    public String thumbUrl;
    public String imageUrl;
}
