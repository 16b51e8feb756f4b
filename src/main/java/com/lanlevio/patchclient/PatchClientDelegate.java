package com.lanlevio.patchclient;

public interface PatchClientDelegate{
	public boolean doprogress(int step, long a, long b, Object param);
	public boolean willEnterModifyFile(Object filenameObject);
	/**
	 * Install a local base version
	 * @param path
	 *		The target file directory.
	 * @param userParam
	 *		Back user param
	 * @return PatchClientBaseVersionInfo installed
	 */
	public PatchClientBaseVersionInfo installBaseVersion(String path,Object userParam);
}
