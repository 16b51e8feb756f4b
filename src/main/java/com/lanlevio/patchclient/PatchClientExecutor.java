/*
 * Acts as the callback side of a native patch update. The constructor makes sure the target and
 * working directories exist and empties the working directory. It then derives the certificate
 * bytes and password from the config with an XOR key. update() passes this object to
 * PatchClientJni.performUpdate as the delegate. The native code then calls doprogress,
 * willEnterModifyFile and installBaseVersion, which turn the native values into calls on
 * PatchClientExecutorDelegate or on the base-version builder.
 */
package com.lanlevio.patchclient;

import android.util.Log;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.globals.Config;

import java.io.File;
import java.io.UnsupportedEncodingException;

public class PatchClientExecutor implements PatchClientDelegate{
	private static final String		DEFAULT_EMPTY_VALUE				= "";
	
	/**
	 * Length of the XOR key built in unObscData; data bytes reuse it cyclically, so byte i is
	 * combined with key byte i % 8.
	 */
	private static final int		OBSCURIFICATE_BUFFER_SIZE		= 0x08;
	
	private static final String		TAG								= "PatchClientExecutor";
	
	private final PatchClientBaseVersionInfo.Builder builderPatchClientBaseVersionInfo;

	private final PatchClientExecutorDelegate delegate;

	/**
	 * Set once in the constructor from the config and sent to the native update on every update()
	 * call.
	 */
	private final byte[]			p12Cd;
	
	private final String			targetPath;

	private final String			workingPath;
	
	private final String			persistentInfoPathName;

	private final String			summaryFileURL;

	private final String			userAgent;
	
	/**
	 * Sent as userParam to performUpdate; installBaseVersion builds a base file only when the
	 * value handed back has the same characters.
	 */
	private final String			userParamObject;

	private String					certificatePassword;
	
	private DatabaseManager			databaseManager;

	public PatchClientExecutor(Config config,String targetPath,String workingPath,String persistentInfoPathName,String summaryFileURL,String userAgent,String userParamObject,PatchClientExecutorDelegate delegate,PatchClientBaseVersionInfo.Builder builderPatchClientBaseVersionInfo,DatabaseManager databaseManager){
		this.targetPath = targetPath;
		this.workingPath = workingPath;
		this.persistentInfoPathName = persistentInfoPathName;
		this.summaryFileURL = summaryFileURL;
		this.userAgent = userAgent;
		this.userParamObject = userParamObject;
		this.delegate = delegate;
		this.builderPatchClientBaseVersionInfo = builderPatchClientBaseVersionInfo;
		this.databaseManager = databaseManager;
		// Runs before the certificate data is derived; only direct entries of the working
		// directory are deleted, and File.delete fails on a non-empty subdirectory, which is only
		// logged.
		directoryCreateAndCleanup();

		// Keystore and password use the same obscurificate parameter as the key; the password
		// bytes are then read as UTF-8.
		this.p12Cd = unObscData(config.getKEYSTORE_DATA(),config.getCERTIFICATE_OBSCURIFICATE_PARAM());
		byte[] unObscuricatePassword = unObscData(config.getCERTIFICATE_PASSWORD(),config.getCERTIFICATE_OBSCURIFICATE_PARAM());
		try{
			certificatePassword = new String(unObscuricatePassword, "UTF-8");
		}catch(UnsupportedEncodingException e){
			certificatePassword = DEFAULT_EMPTY_VALUE;
			Log.d(TAG, "UnsupportedEncodingException : " + e.getMessage(),e);
		}

	}

	/**
	 * The key is default_key XORed byte by byte with the first eight bytes of pw, and bytes past
	 * pw's length keep the default. Each source byte is XORed with key byte i % 8, so index 10
	 * uses key byte 2. The output is as long as srcData, and applying it twice with the same pw
	 * gives back the input.
	 */
	private static byte[] unObscData(byte[] srcData,byte[] pw){
		byte[] default_key = { (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00 };
		byte[] keyArray = new byte[OBSCURIFICATE_BUFFER_SIZE];
		int i;
		for(i = 0; i < keyArray.length; i++){
			keyArray[i] = default_key[i];
			if(i < pw.length){
				keyArray[i] ^= pw[i];
			}
		}

		// de-obscurificate data
		byte[] destData = new byte[srcData.length];
		for(i = 0; i < destData.length; i++){
			destData[i] = (byte)(srcData[i] ^ keyArray[i % keyArray.length]);
		}
		return destData;
	}	
	public boolean doprogress(int step,long a,long b,Object param){
		Log.d(TAG, "doprogress.");
		if(delegate != null){
			// The native value is multiplied by 100 and truncated toward zero, so 0.456f becomes
			// 45; param is cast to String for the text.
			delegate.doProgress(step,(int)(PatchClientJni.getPercentProgress(step, a, b) * 100f),(String)param);
		}
		// Returns true whether or not a delegate is set.
		return true;
	}

	public boolean willEnterModifyFile(Object param){
		Log.d(TAG, "Will enter modify file.");
		if(delegate != null){
			// The native filename object is cast to String and passed along with the shared
			// DatabaseManager.
			delegate.doEnterModifyFile((String)param, databaseManager);
		}
		return true;
	}

	public PatchClientBaseVersionInfo installBaseVersion(String path,Object userParamObject){
		Log.d(TAG, "Install base version.");
		final String userParam = (String)userParamObject;
		// A mismatch skips the builder and returns null to the native side.
		if(this.userParamObject.contentEquals(userParam)){
			Log.d(TAG, "InstallBaseVersion for "+userParam+" will install base");
			// The builder copies raw resources when no size was set, and otherwise writes through
			// the native uncompress call; null means it failed.
			PatchClientBaseVersionInfo pb = builderPatchClientBaseVersionInfo.buildUncompress(path);
			Log.d(TAG, "Returns "+(pb != null));
			return pb;
		}else{
			Log.d(TAG, "installBaseVersion for "+userParam+" will not install base");
			return null;
		}
	}

	public void update(){
		// The version argument is fixed at 0, and this executor receives the callbacks during the
		// update.
		int res = PatchClientJni.performUpdate(targetPath, workingPath, persistentInfoPathName, summaryFileURL, 0, userAgent, p12Cd, certificatePassword, this, userParamObject);

		String text = PatchClientJni.getErrorText(res);
		// The result code is only used to look up this text and is not returned to the caller.
		if(text != null){
			Log.e(TAG, "Error : " + text);
		}
	}


	private void directoryCreateAndCleanup(){
		File vDir = new File(this.targetPath);
		if(vDir.mkdirs() == true){
			Log.v(TAG, "Create directory " + this.targetPath);
		}
		File dir = new File(this.workingPath);
		if(dir.mkdirs()){
			Log.v(TAG, "Create directory " + this.workingPath);
		}
		if(dir.isDirectory()){
			String[] children = dir.list();
			for(int i = 0; i < children.length; i++){
				if((new File(dir, children[i]).delete()) == false){
					Log.w(TAG, "Unable to deleate file " + children[i]);
				}
			}
		}
	}

	/**
	 * Receives the progress and modify-file events after doprogress and willEnterModifyFile have
	 * converted them.
	 */
	public interface PatchClientExecutorDelegate{

		public void doProgress(int step, int percent, String text);

		public void doEnterModifyFile(String filename, DatabaseManager databaseManager);
	}

}
