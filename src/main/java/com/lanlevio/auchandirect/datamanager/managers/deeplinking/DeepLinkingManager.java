/*
 * Turns raw deep link data into events posted on a bus.
 */
package com.lanlevio.auchandirect.datamanager.managers.deeplinking;

import de.greenrobot.event.EventBus;

public interface DeepLinkingManager {
    void parseDeepLinkAndPost(String data);
    EventBus getBus();
}
