package com.lanlevio.auchandirect.launch.address.create;

/**
 * Event posted to show the loader while the created address is being processed.
 */
public class StartLoadingEvent {
}
