/*
 * Stand-in for the ads SDK's service registry (outside code).
 */
package services;

import adsutil.UriLauncher;

public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();

    public final UriLauncher uriLauncher = new UriLauncher();
}
