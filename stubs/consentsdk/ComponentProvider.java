/*
 * Stand-in for the consent SDK's component provider (outside code).
 */
package consentsdk;

public interface ComponentProvider {
    Object get();
}
