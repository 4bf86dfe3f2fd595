/*
 * Stand-in for the ads SDK's info dialog (outside code): a type only.
 */
package adsutil;

public final class InfoDialog {
}
