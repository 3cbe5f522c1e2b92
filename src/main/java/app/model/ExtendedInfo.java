package app.model;

public class ExtendedInfo {

    public ExtendedInfo() {
    }

    /**
     * Arguments arrive as title, subtitle, url, summary, rank, which is not the field declaration
     * order.
     */
    public ExtendedInfo(String title, String subtitle, String url, String summary, int rank) {
        super();
        this.title = title;
        this.subtitle = subtitle;
        this.rank = rank;
        this.url = url;
        this.summary = summary;
    }

    /**
     * Without a rank argument, rank keeps its default of 0.
     */
    public ExtendedInfo(String title, String subtitle, String url, String summary) {
        super();
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.summary = summary;
    }

    public String title;
    public String subtitle;
    public String url;
    public String summary;
    public int rank;
}
