package config;

/**
 * Settings holder; ensureInitialized() is the call that makes sure its static initializer has run.
 */
public final class AppSettings {
    public static void ensureInitialized() {
    }
}
