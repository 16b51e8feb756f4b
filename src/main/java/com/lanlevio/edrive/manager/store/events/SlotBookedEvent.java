/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.lanlevio.edrive.manager.store.events;

public class SlotBookedEvent {
}
