/*
 * Mutable string tag paired with a checked flag from the constructor.
 */
package app.model;

public class TaggedToggle {

    public TaggedToggle(String tag, boolean checked) {
        this.tag = tag;
        this.checked = checked;
    }

    public String tag;
    public boolean checked;
}
