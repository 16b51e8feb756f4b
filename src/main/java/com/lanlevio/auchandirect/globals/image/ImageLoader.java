package com.lanlevio.auchandirect.globals.image;

import android.widget.ImageView;

/**
 * <b>ImageLoader</b> is a base class for loading images
 */
public interface ImageLoader {

    /**
     * For manage loading results
     */
    interface OnImageLoadListener {
        /**
         * Called when the image is ready, with the same view and URI that were passed to load, so
         * one listener can serve several views.
         */
        public void onSuccess(ImageView imageIV, String uri);
        /**
         * Called when loading fails, with the same view and URI that were passed to load.
         */
        public void onError(ImageView imageIV, String uri);
    }

    /**
     * Load image from URI
     * @param imageIV The ImageView
     * @param uri The image URI
     */
    public void load(ImageView imageIV, String uri);

    /**
     * Load image from URI
     * @param imageIV The ImageView
     * @param uri The image URI
     * @param placeholderId The drawable resource id
     */
    public void load(ImageView imageIV, String uri, int placeholderId);

    /**
     * Load image from URI
     * @param imageIV The ImageView
     * @param uri The image URI
     * @param placeholderId The drawable resource id
     * @param errorId The drawable resource id
     */
    public void load(ImageView imageIV, String uri, int placeholderId, int errorId);

    /**
     * Load image from URI and report the result to the listener
     * @param imageIV The ImageView
     * @param uri The image URI
     * @param placeholderId The drawable resource id
     * @param errorId The drawable resource id
     * @param listener The listener
     */
    public void load(ImageView imageIV, String uri, int placeholderId, int errorId, OnImageLoadListener listener);
}
