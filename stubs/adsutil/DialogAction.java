/*
 * Stand-in for the ads SDK's dialog action (outside code).
 */
package adsutil;

public interface DialogAction {
    void perform();
}
