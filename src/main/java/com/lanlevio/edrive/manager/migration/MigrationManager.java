/*
 * Declares one asynchronous lookup of a shop's migration data, whose result or errors come back
 * through a WsDelegate.
 */
package com.lanlevio.edrive.manager.migration;

import com.lanlevio.edrive.utils.WsDelegate;

public interface MigrationManager {

    void getMigration(int shopId, WsDelegate<MigrationResponse> wsDelegate);

}
