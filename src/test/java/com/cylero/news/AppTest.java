/*
 * Shared Robolectric base class for the app tests. It starts one AppServer per test class and
 * loads the JSON catalogue from stubs/appserver.json. Its helpers launch MainActivity pointed at
 * that server, drive dialogs and read results. start sets the server URL before building the
 * activity, and open and waitFor pump the main looper while replies arrive on another thread.
 */
package com.cylero.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylero.news.app.URLinterface;
import com.cylero.news.ui.activity.MainActivity;
import com.cylero.news.utils.RxSPTool;
import com.example.iDengBao.PlaceOrder.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

/** Starts the server stand-in and MainActivity as the app joins them; helpers for the tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static AppServer server;
    protected static JsonObject data;

    @BeforeClass
    public static void startServer() throws IOException {
        // Built with 0 and later asked for getPort, so the URL uses whatever port the server
        // reports.
        server = new AppServer(0);
        server.start();
        // A relative path, resolved against the directory the tests run from.
        data = JsonParser.parseReader(new FileReader("stubs/appserver.json")).getAsJsonObject();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The catalogue record (in "products" or "cart") whose field has that value, as JSON. */
    protected static String record(String list, String field, String value) {
        // The first match wins. Every record in the list must have the field, because a missing
        // member makes get return null. If nothing matches, an IllegalArgumentException is thrown.
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.toString();
            }
        }
        throw new IllegalArgumentException(value);
    }

    protected static void setUser(String json) {
        // Stored under user_date in the same preferences file that RxSPTool reads. commit writes
        // synchronously, so the value is in place before the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences(RxSPTool.SP_NAME, 0).edit().putString("user_date", json).commit();
    }

    protected static MainActivity start(String product, String shop, String orderCode) {
        // Must run before the activity is built, so requests made during setup go to this server.
        URLinterface.URL = "http://127.0.0.1:" + server.getPort() + "/";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // Null extras are allowed and are stored as null.
        intent.putExtra("product", product).putExtra("shop", shop).putExtra("order_code", orderCode);
        // setup takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (the server answers on another thread). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Tries up to 500 times with 10 ms waits, about five seconds. After that it returns
        // anyway, and the following assertion reports the failure.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle runs any tasks posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a button of MainActivity and waits until a new dialog is shown. */
    protected static Dialog open(MainActivity activity, int button) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(button).performClick();
        // Skips the loading dialog, which contains tv_doing, so the caller gets the dialog that
        // appears once loading ends.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_doing) == null);
        return ShadowDialog.getLatestDialog();
    }

    protected static String results(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_result)).getText().toString();
    }

    protected static String toast() {
        // Idles first so that toasts posted to the main looper have been shown before reading.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected static void type(Dialog dialog, int id, String value) {
        ((TextView) dialog.findViewById(id)).setText(value);
    }

    protected static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Runs work the click posted to the main looper before the test checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root showing exactly that text. */
    protected static View find(View root, String text) {
        // Searches depth-first, testing a parent before its children, and returns null when
        // nothing matches.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static void pick(Dialog dialog, String option) {
        // The option text must exist under the dialog; otherwise find returns null and the click
        // throws.
        find(dialog.getWindow().getDecorView(), option).performClick();
    }

    protected static boolean shown(Dialog dialog, int id) {
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window.
        return dialog.findViewById(id).isShown();
    }
}
