package process;

/**
 * Held by the splash screen; none of its members are called.
 */
public final class ProcessHelper {
}
