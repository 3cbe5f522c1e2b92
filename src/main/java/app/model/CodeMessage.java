package app.model;

/**
 * Mutable pair of an int code and a message.
 */
public class CodeMessage {

    public CodeMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int code;
    public String message;
}
