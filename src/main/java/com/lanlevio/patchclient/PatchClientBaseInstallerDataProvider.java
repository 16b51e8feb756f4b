/*
 * Source of bytes pulled by native base-file writers; read fills buff and returns an int.
 */
package com.lanlevio.patchclient;

public interface PatchClientBaseInstallerDataProvider{
	public int read(byte[] buff);
}
