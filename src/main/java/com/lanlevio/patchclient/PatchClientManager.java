/*
 * Contract for starting patch synchronizations with a progress delegate, database manager and user
 * manager, and for getting the database directory path and a String for a filename.
 */
package com.lanlevio.patchclient;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.utils.ProgressActionDelegate;

public interface PatchClientManager{
	public void launchNatSynchronization(ProgressActionDelegate<String> progressActionDelegate,DatabaseManager databaseManager,UserManager userManager);
	public void launchAllSynchronization(ProgressActionDelegate<String> progressActionDelegate,DatabaseManager databaseManager,UserManager userManager);
	public String getDatabaseDirectoryPath();
	public String getFile(String filename);
}
