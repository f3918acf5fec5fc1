/*
 * Reuses the rounded-corner image loader with a radius of 0, so the picture keeps square corners.
 * A missing "img_url" extra is passed on to the loader as null.
 */
package com.cylero.news.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.cylero.news.utils.GlideUtils;
import com.example.iDengBao.PlaceOrder.R;

/** Shows the image at the "img_url" extra full size. */
public class LookImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_image);
        ImageView image = findViewById(R.id.look_image);
        GlideUtils.loadRoundCorner(this, getIntent().getStringExtra("img_url"), image, 0);
    }
}
