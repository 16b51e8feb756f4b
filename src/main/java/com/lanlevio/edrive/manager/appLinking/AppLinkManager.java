package com.lanlevio.edrive.manager.appLinking;

import android.net.Uri;

import de.greenrobot.event.EventBus;

public interface AppLinkManager {

    /**
     * Returns the event bus on which app link events are posted
     */
    public EventBus getBus();

    /**
     * Parses application link and posts the matching event; unknown links are ignored
     *
     * @param uri The URI
     */
    public void parseAppLink(Uri uri);
}
