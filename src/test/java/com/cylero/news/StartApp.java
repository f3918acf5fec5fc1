/*
 * Runs as a launcher rather than a check: it starts MainActivity with the first product and first
 * cart line from the test data. It then prints the text of every visible TextView, draws the
 * window into target/start.png, and prints the server URL. NATIVE graphics mode lets the Canvas
 * produce real pixels for the screenshot.
 */
package com.cylero.news;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylero.news.app.URLinterface;
import com.cylero.news.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/** The start (mvn test -Pstart): MainActivity with a product and a cart line of the server stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    @Test
    public void start() throws IOException {
        MainActivity activity = start(data.getAsJsonArray("products").get(0).toString(), data.getAsJsonArray("cart").get(0).toString(), null);
        View root = activity.getWindow().getDecorView();
        print(root);
        // The decor view must already be laid out, because createBitmap throws when the width or
        // height is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png; server stand-in: " + URLinterface.URL);
    }

    /**
     * Prints depth-first. A TextView inside a hidden parent is not shown, so its text is skipped.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
