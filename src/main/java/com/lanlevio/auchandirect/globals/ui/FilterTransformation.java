package com.lanlevio.auchandirect.globals.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lanlevio.auchandirect.R;

/**
 * Glide transformation that darkens an image with a translucent black filter, so that the white
 * texts over the launch screens' background stay readable.
 */
public class FilterTransformation extends BitmapTransformation {

    private static final int FILTER_COLOR = 0x99000000;

    public FilterTransformation(Context context) {
        super(context);
    }

    /**
     * Loads the launch background into the image view, cropped to it and darkened.
     */
    public static void applyGlideTransformation(Context context, ImageView imageView) {
        Glide.with(context)
                .load(R.drawable.bg_launch)
                .bitmapTransform(new CenterCrop(context), new FilterTransformation(context))
                .into(imageView);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), config);
        if (result == null) {
            result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), config);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(FILTER_COLOR, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(toTransform, 0, 0, paint);
        return result;
    }

    @Override
    public String getId() {
        return "FilterTransformation(" + FILTER_COLOR + ")";
    }
}
