/*
 * Immutable description of a tip, made through Builder. The private constructor copies the
 * builder's values into package-visible final fields, which RxPopupViewManager reads when it
 * places the tip. The builder's constructor requires context, anchor, root, text and position.
 * Align is optional; left unset it stays 0, which centres the tip.
 */
package com.cylero.news.ui.popupwindows.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A text tip to show beside an anchor view, inside a root view.
 * Position: 0 above, 1 below, 3 left of, 4 right of the anchor. Align: 0 centre, 1 start, 2 end.
 */
public class RxPopupView {

    final Context context;
    final View anchor;
    final ViewGroup root;
    final String text;
    final int position;
    final int align;

    private RxPopupView(Builder builder) {
        context = builder.context;
        anchor = builder.anchor;
        root = builder.root;
        text = builder.text;
        position = builder.position;
        align = builder.align;
    }

    public static class Builder {
        private final Context context;
        private final View anchor;
        private final ViewGroup root;
        private final String text;
        private final int position;
        private int align;

        public Builder(Context context, View anchor, ViewGroup root, String text, int position) {
            this.context = context;
            this.anchor = anchor;
            this.root = root;
            this.text = text;
            this.position = position;
        }

        public Builder setAlign(int align) {
            this.align = align;
            return this;
        }

        /**
         * Each call makes a new view object from the builder's current values.
         */
        public RxPopupView build() {
            return new RxPopupView(this);
        }
    }
}
