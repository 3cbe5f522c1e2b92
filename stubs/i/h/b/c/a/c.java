// Stand-in for the Google Mobile Ads SDK's AdListener (shrunk name): every callback is empty until overridden.
package i.h.b.c.a;

public abstract class c {
    /** Ad clicked. */
    public void j() {
    }

    /** Ad closed. */
    public void l() {
    }

    /** Load failed, with the error code. */
    public void r(int errorCode) {
    }

    /** Load failed, with the error. */
    public void t(m_2 error) {
    }

    /** Ad impression. */
    public void w() {
    }

    /** Ad left the application. */
    public void y() {
    }

    /** Ad loaded. */
    public void C() {
    }

    /** Ad opened. */
    public void E() {
    }
}
