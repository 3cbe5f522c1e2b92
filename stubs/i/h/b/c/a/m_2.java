// Stand-in for the Google Mobile Ads SDK's LoadAdError (shrunk name): an error code and its message.
package i.h.b.c.a;

public class m_2 {
    private final int code;
    private final String message;

    public m_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
