/*
 * Wraps Glide so that a URI's image is loaded into an ImageView with an optional placeholder,
 * error drawable and result callback. Each shorter load overload passes 0 for a missing drawable
 * id or null for the listener to the next longer one, so every request ends in the five-argument
 * version. That version builds one Glide request, attaches the drawables and a listener that
 * forwards the outcome, then starts it with into.
 */
package com.lanlevio.auchandirect.globals.image;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide lib wrapper for loading images
*/
public class ImageLoaderImpl implements ImageLoader {

	private static final String TAG = "ImageLoaderImpl";
	
	private Context context;

    /**
     * Create a Glide loader instance wrapper
     * @param context The context
     */
	public ImageLoaderImpl(Context context) {
        // Storing the application context means the loader never holds on to an Activity, and
        // Glide.with ties these requests to the application rather than to a screen.
        this.context = context.getApplicationContext();
	}

    @Override
    public void load(ImageView imageIV, String uri) {
        load(imageIV, uri, 0);
    }

    @Override
    public void load(ImageView imageIV, String uri, int placeholderId) {
        load(imageIV, uri, placeholderId, 0);
    }

    @Override
    public void load(ImageView imageIV, String uri, int placeholderId, int errorId) {
        load(imageIV, uri, placeholderId, errorId, null);
    }

    @Override
    public void load(final ImageView imageIV, final String uri, int placeholderId, int errorId, final OnImageLoadListener listener) {
        DrawableTypeRequest<String> glide = Glide.with(context).load(uri);
        glide.placeholder(placeholderId);
        glide.error(errorId);
        glide.listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String s, Target<GlideDrawable> glideDrawableTarget, boolean b) {
                Log.w(TAG, "Exception when load image @" + uri, e);
                if (listener != null) {
                    listener.onError(imageIV, uri);
                }
                // Returning false leaves Glide to do its default work, so the error drawable is
                // still shown in the ImageView after the listener runs.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> glideDrawableTarget, boolean b, boolean b2) {
                if (listener != null) {
                    listener.onSuccess(imageIV, uri);
                }
                // Returning false lets Glide place the drawable into the ImageView itself.
                return false;
            }
        });
        glide.into(imageIV);
    }
}
