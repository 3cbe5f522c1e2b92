package app.model;

public class ExtendedInfo {

    public ExtendedInfo() {
    }

    /**
     * Arguments arrive as name, mp3Url, thumbUrl, type, icon, which is not the field declaration
     * order.
     */
    public ExtendedInfo(String name, String mp3Url, String thumbUrl, String type, int icon) {
        super();
        this.name = name;
        this.mp3Url = mp3Url;
        this.icon = icon;
        this.thumbUrl = thumbUrl;
        this.type = type;
    }

    /**
     * Without a icon argument, icon keeps its default of 0.
     */
    public ExtendedInfo(String name, String mp3Url, String thumbUrl, String type) {
        super();
        this.name = name;
        this.mp3Url = mp3Url;
        this.thumbUrl = thumbUrl;
        this.type = type;
    }

    public String name;
    public String mp3Url;
    public String thumbUrl;
    public String type;
    public int icon;
}
