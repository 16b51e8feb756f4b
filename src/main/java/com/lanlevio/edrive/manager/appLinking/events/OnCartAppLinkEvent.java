/*
 * Empty event type that carries no fields, so only its class identifies it.
 */
package com.lanlevio.edrive.manager.appLinking.events;

public class OnCartAppLinkEvent {
}
