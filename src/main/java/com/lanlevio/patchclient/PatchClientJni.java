/*
 * Declares the Java entry points into the native patch client library, which is loaded once when
 * the class initializes. performUpdate runs an update and reports back through a
 * PatchClientDelegate; the UpdateResult constants name its result codes. Other natives compute
 * progress, give step and error texts, check or clean files, download URLs, and write base files
 * from a data provider or an input stream.
 */
package com.lanlevio.patchclient;

import java.io.InputStream;
import java.util.Locale;

public class PatchClientJni{
	public static final String	sepPathWin						= "\\";
	public static final String	sepPathUnixMac					= "/";
	public static final String	sepPath;
	public final static int		UpdateResult_DownloadError		= -8192;
	public final static int		UpdateResult_FilerError			= -32768;
	public final static int		UpdateResult_InternalError		= -16384;
	public final static int		UpdateResult_NetworkError		= -4096;
	public final static int		UpdateResult_UnspecifiedError	= -1;
	public final static int		UpdateResult_AlreadyUpToDate	= 0;
	public final static int		UpdateResult_Updated			= 1;
	public final static int		UpdateResult_Cancel				= 2;
	static{
		// Because the library loads in the static initializer, if it is missing the first use of
		// the class fails before any native method runs.
		System.loadLibrary("PatchClientJni");
		// Chosen once at class load, so later changes to os.name have no effect on sepPath.
		sepPath = isWindows() ? sepPathWin : sepPathUnixMac;
	}

	public static int performUpdate(String outTargetDir,String outWorkingDir,String outPersistantInfosFilename,String inSummaryFilePath,int version,String userAgent,byte[] p12Cre,String p12Pass,PatchClientDelegate delegate,Object userParam){
		// The short form passes null for the login and main-menu file paths and for both proxy
		// names.
		return performUpdate(outTargetDir, outWorkingDir, outPersistantInfosFilename, null, null, inSummaryFilePath, null, null, version, userAgent, p12Cre, p12Pass, delegate, userParam);
	}

	public native static int performUpdate(String outTargetDir,String outWorkingDir,String outPersistantInfosFilename,String inLoginFilePath,String inMainMenuFilePath,String inSummaryFilePath,String proxyName,String proxyNTDomainName,int version,String userAgent,byte[] p12Certificate,String p12Pass,PatchClientDelegate delegate,Object userParam);

	public native static float getPercentProgress(int step,long a,long b);

	public native static boolean cleanFile(String outTargetDir,String outPersistantInfosFilename);

	public native static boolean checkFile(String filePath,String md5IntegityValue,boolean showWarnings);

	public native static String getTextForStep(int step);

	public native static String getErrorText(int res);

	public native static String getFile(String filename,String FileExtension);

	public native static String downloadUrlToString(String inURLPath,int timeout,String outFilePath,byte[] p12Certificate,String p12Pass);

	public native static byte[] downloadUrlToByteArray(String inURLPath,int timeout,String outFilePath,byte[] p12Certificate,String p12Pass);

	public native static boolean WriteBaseFile(String path,long size,long checkSum,PatchClientBaseInstallerDataProvider patchClientBaseInstallerDataProvider);
	
	public native static boolean WriteBaseFileFromInputStream(String path,long size,long checkSum,InputStream inputRaw);
	
	/**
	 * This is the variant the base-version builder calls when a size is set, with a provider that
	 * reads raw resources one after another.
	 */
	public native static boolean WriteBaseFileUncompress(String path,long size,long checkSum,PatchClientBaseInstallerDataProvider patchClientBaseInstallerDataProvider);
	
	public native static boolean WriteBaseFileUncompressFromInputStream(String path,long size,long checkSum,InputStream inputRaw);

	public static boolean isWindows(){
		// Lower-cased with Locale.ENGLISH so the match does not depend on the device locale; any
		// os.name containing "win", such as "Windows", counts.
		String os = System.getProperty("os.name").toLowerCase(Locale.ENGLISH);
		return (os.indexOf("win") >= 0);
	}
}
