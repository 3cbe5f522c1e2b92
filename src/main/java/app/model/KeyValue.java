/*
 * Mutable string key and value pair set through its constructor.
 */
package app.model;

public class KeyValue {

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String key;
    public String value;

}
