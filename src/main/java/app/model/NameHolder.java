/*
 * Mutable name holder; the two-argument constructor stores only its second argument.
 */
package app.model;

public class NameHolder {

    public NameHolder() {
    }

    public NameHolder(String value, String name) {
        super();
        this.name = name;
    }

    public String name;
}
