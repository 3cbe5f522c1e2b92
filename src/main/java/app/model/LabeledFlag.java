/*
 * Mutable label paired with an enabled flag, set by the constructor.
 */
package app.model;

public class LabeledFlag {

    public LabeledFlag(String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }

    public String label;
    public boolean enabled;
}
