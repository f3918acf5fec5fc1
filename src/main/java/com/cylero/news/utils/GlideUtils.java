/*
 * Fetches an image over HTTP on a new background thread and decodes it. When radius is positive it
 * redraws the image with rounded corners, then posts the result to the main thread to set on the
 * view. An exception or a null decode returns early, so the view keeps what it showed before.
 */
package com.cylero.news.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads images from a URL into an ImageView (Glide's androidx dependencies are not available here).
 */
public class GlideUtils {

    public static void loadRoundCorner(Context ctx, String url, ImageView imageView, int radius) {
        // A new thread is started on each call because Android forbids network access on the main
        // thread. The method returns before the image arrives.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                Bitmap bitmap;
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    // The connection is released whether decoding succeeds or throws.
                    connection.disconnect();
                }
                if (bitmap == null) {
                    return;
                }
                Bitmap shown = radius > 0 ? roundCorners(bitmap, radius) : bitmap;
                // Views may only be changed on the main thread, so the bitmap is posted to the
                // main looper.
                new Handler(Looper.getMainLooper()).post(() -> imageView.setImageBitmap(shown));
            } catch (Exception e) {
                // leave the view as it is
            }
        }).start();
    }

    /**
     * Draws the source through a clamped shader into a new ARGB_8888 bitmap of the same size.
     * Pixels outside the rounded rectangle stay transparent.
     */
    private static Bitmap roundCorners(Bitmap source, int radius) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return output;
    }
}
