package i.m.a;

/**
 * Stand-in for the sliding root menu library (not served): the menu as HomeActivity holds it.
 * Callers cast it to the root layout {@link d}.
 */
public interface b {
}
