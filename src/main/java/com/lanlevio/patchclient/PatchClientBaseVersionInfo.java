package com.lanlevio.patchclient;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Version information
 *
 */
public class PatchClientBaseVersionInfo{
	private static final String	TAG	= "PatchClientBaseVersionInfo";

	/** Information filename */
	public String	filename;
	
	/** File length */
	public long		size;
	
	/** Control sum */
	public long		crc32;
	
	/** Version */
	public long		num_version;
	
	public PatchClientBaseVersionInfo(){
	}
	public PatchClientBaseVersionInfo(String filename){
		this.filename = filename;
	}
	public String getFilename(){
		return filename;
	}
	public void setFilename(String filename){
		this.filename = filename;
	}
	public long getSize(){
		return size;
	}
	public void setSize(long size){
		this.size = size;
	}
	public long getCrc32(){
		return crc32;
	}
	public void setCrc32(long crc32){
		this.crc32 = crc32;
	}
	public long getNum_version(){
		return num_version;
	}
	public void setNum_version(long num_version){
		this.num_version = num_version;
	}
    
    /**
     * A builder that creates a {@link PatchClientBaseVersionInfo} just to write base version to file.
     *
     * Optionally can be created {@link PatchClientBaseVersionInfo} if parameters are specified
     * through chained methods.
     *
     */
    public static class Builder{
		private static final String		TAG	= "PatchClientBaseVersionInfo$Builder";
		private final Context context;

        private PatchClientBaseVersionInfo patchClientBaseVersionInfo;

		private int[] defaultDbFiles;
        
        private long size; 
        
        private long crc32;

		public Builder(Context context){
			this.context = context;
		}

		public Builder setDatabaseFiles(int [] dbfiles){
			this.defaultDbFiles = dbfiles;
			return this;
		}
		
		public Builder setSize(long size){
			this.size = size;
			return this;
		}
		
		public Builder setCrc32(long crc32){
			this.crc32 = crc32;
			return this;
		}
		
		public Builder setPatchClientBaseVersionInfo(PatchClientBaseVersionInfo patchClientBaseVersionInfo){
			this.patchClientBaseVersionInfo = patchClientBaseVersionInfo;
			return this;
		}

		public PatchClientBaseVersionInfo getPatchClientBaseVersionInfo(){
			return patchClientBaseVersionInfo;
		}
        
        
        /**
         * Store in directory the patchClientBaseVersionInfo.filename file copied from res/raw directory.
         *
         * @param dir
         *            The target file directory.
         * @return patchClientBaseVersionInfo
         */
        public PatchClientBaseVersionInfo build(String dir){

			// Joins every raw resource, in setDatabaseFiles order, into one file. Any failure,
			// including an unset info object or file list, is logged and returns null.
			try {
				final String path = dir + "/" + patchClientBaseVersionInfo.filename;
				
				Resources resources = context.getResources();

				OutputStream out = new FileOutputStream(path);
				try {
				byte[] buffer = new byte[32 * 1024];

				for (int i = 0; i < defaultDbFiles.length; i++) {
					InputStream is = resources.openRawResource(defaultDbFiles[i]);
					try {
					int len;
					// A read of 0 or -1 ends the current resource, and the loop moves on to the
					// next one.
					while ((len = is.read(buffer)) > 0) {
						out.write(buffer, 0, len);
						out.flush();
					}
					} finally {
					is.close();
					}
				}
				out.flush();
				} finally {
				out.close();
				}
				return patchClientBaseVersionInfo;
			} catch (Exception e) {
				Log.e(TAG, e.getMessage(), e);
				return null;
			}

        }

		/**
		 * Store/uncompress in directory the patchClientBaseVersionInfo.filename file read from the res/raw resources.
		 * 
		 * @param dir
		 *            The target file directory.
		 * @param size
		 *            The file length
		 * @param crc32
		 *            The file control sum
		 * @return The build {@link PatchClientBaseVersionInfo} or null if error occur
		 */
		public PatchClientBaseVersionInfo buildUncompress(String dir,long size,long crc32){
			PatchClientBaseVersionInfo returnee = null;
			boolean status = false;

			try {
				// The path is dir plus "/" plus the stored info's filename, so
				// setPatchClientBaseVersionInfo must be called before this.
				final String path = dir + "/" + patchClientBaseVersionInfo.filename;

				Resources resources = context.getResources();

				// The native writer pulls data through this provider. The size and checksum it
				// gets are the ones passed to this method.
				status = PatchClientJni.WriteBaseFileUncompress(path,size,crc32, new PatchClientBaseInstallerDataProvider(){
					// -1 means no resource is open yet, so the first call moves to index 0.
					private int posInResArray = -1;
					private InputStream currentDbInput = null;
					public int read(byte[] buff){
						if(currentDbInput != null){
							int len = 0;
							try{
								// When the current resource is used up, the call falls through and
								// opens the next one in the array.
								if((len = currentDbInput.read(buff)) > 0){
									// still reading currentDbInput
									return len;
								}
							}catch(Exception e){
								return -1; // error
							}
						}
						if(currentDbInput != null){
							try{
								currentDbInput.close();
							}catch(Exception e){
								Log.e(TAG, e.getMessage(), e);
							}
							currentDbInput = null;
						}
						++posInResArray;
						// Past the last resource, 0 tells the native side that all data has been
						// delivered.
						if(posInResArray >= defaultDbFiles.length){
							return 0; // end of files
						}
						currentDbInput = resources.openRawResource(defaultDbFiles[posInResArray]);
						if(currentDbInput == null){
							return -1; // error
						}
						try{
							return currentDbInput.read(buff);
						}catch(Exception e){
							Log.e(TAG, e.getMessage(), e);
							return -1; // error
						}
					}
				});
			} catch (Exception e) {
				Log.e(TAG, e.getMessage(), e);
				return null;
			}
			// A native false means the write failed, and the caller gets null.
			if(status){
				returnee = patchClientBaseVersionInfo;
			}
			return returnee;
		}

		/**
		 * Call {@link #build(String)} or {@link #buildUncompress(String, long, long)} depending on size is equal or not to zero.
		 * 
		 * @param fileDir
		 *            The target file directory.
		 * @return Call {@link #build(String)} or {@link #buildUncompress(String, long, long)} depending on size is equal or not to zero.
		 */
		public PatchClientBaseVersionInfo buildUncompress(String fileDir){
			PatchClientBaseVersionInfo returnee;
			// Size 0 means no uncompressed size was set, so the resources are copied byte for
			// byte.
			if(size == 0){
				Log.d(TAG, "build without size, call build without uncompress to path" + fileDir);
				returnee = build(fileDir);
			}else{
				Log.d(TAG, "build with size, call buildUncompress to uncompress to path " + fileDir);
				returnee = buildUncompress(fileDir, size, crc32);
			}
			if(returnee == null){
				// error
				Log.d(TAG, "buildUncompress fail and return null");
			}else{
				Log.d(TAG, "buildUncompress success and create file " + returnee.filename);
			}
			return returnee;
		}

    }

	
	
	
}
