/*
 * show turns the anchor's window position into coordinates relative to the root. It measures the
 * tip with a width cap set by the chosen side, places it beside the anchor with a 4dp gap, then
 * clamps it inside the root. findAndDismiss searches the anchor's view tree depth first for a
 * TextView tagged with that anchor and removes the first one found. The manager keeps no state of
 * its own, so the tag is the only link between a tip and its anchor.
 */
package com.cylero.news.ui.popupwindows.tools;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows RxPopupView tips: each tip is a TextView added to the popup's root and tagged with its
 * anchor; a tap on it removes it.
 */
public class RxPopupViewManager {

    public void show(RxPopupView popup) {
        float density = popup.context.getResources().getDisplayMetrics().density;
        // The gap is 4dp; for example, a density of 2.0 gives 8 pixels.
        int gap = (int) (4 * density);
        ViewGroup root = popup.root;
        View anchor = popup.anchor;

        TextView tip = new TextView(popup.context);
        tip.setText(popup.text);
        tip.setTextColor(Color.WHITE);
        tip.setTextSize(13);
        int padding = (int) (8 * density);
        tip.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE6333333);
        background.setCornerRadius(6 * density);
        tip.setBackground(background);
        tip.setTag(anchor);
        tip.setOnClickListener(v -> root.removeView(v));

        int[] anchorPos = new int[2];
        int[] rootPos = new int[2];
        anchor.getLocationInWindow(anchorPos);
        root.getLocationInWindow(rootPos);
        // Both positions are window coordinates, so subtracting them gives the anchor's offset
        // inside root. For example, an anchor at (300, 500) in a root at (0, 100) gives (300,
        // 400).
        int ax = anchorPos[0] - rootPos[0];
        int ay = anchorPos[1] - rootPos[1];
        int aw = anchor.getWidth();
        int ah = anchor.getHeight();

        int maxWidth = root.getWidth();
        // Left and right tips are capped to the space on that side, while above and below tips may
        // use the root's full width. For example, in a root 1080 wide with an anchor at x 300 that
        // is 200 wide and a gap of 8, a left tip gets 292 and a right tip gets 572.
        if (popup.position == 3) {
            maxWidth = ax - gap;
        } else if (popup.position == 4) {
            maxWidth = root.getWidth() - ax - aw - gap;
        }
        tip.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = tip.getMeasuredWidth();
        int h = tip.getMeasuredHeight();

        int x;
        int y;
        // Side tips are aligned vertically and top or bottom tips horizontally: align 1 lines up
        // the starts, 2 the ends, and any other value centres. For example, a centred tip 120 wide
        // below an anchor at x 300 that is 200 wide gets x = 300 + 40 = 340.
        if (popup.position == 3 || popup.position == 4) {
            x = popup.position == 3 ? ax - w - gap : ax + aw + gap;
            y = popup.align == 1 ? ay : popup.align == 2 ? ay + ah - h : ay + (ah - h) / 2;
        } else {
            y = popup.position == 0 ? ay - h - gap : ay + ah + gap;
            x = popup.align == 1 ? ax : popup.align == 2 ? ax + aw - w : ax + (aw - w) / 2;
        }
        root.addView(tip, new ViewGroup.LayoutParams(w, h));
        // Clamping keeps the tip inside the root. For example, x 1000 with a tip 120 wide in a
        // root 1080 wide becomes 960, and a negative x becomes 0.
        tip.setX(Math.max(0, Math.min(x, root.getWidth() - w)));
        tip.setY(Math.max(0, Math.min(y, root.getHeight() - h)));
    }

    public boolean findAndDismiss(View anchor) {
        // The search starts at the anchor's root view, so a tip added to any root in that
        // hierarchy is found.
        View tip = findTip(anchor.getRootView(), anchor);
        if (tip == null) {
            return false;
        }
        ((ViewGroup) tip.getParent()).removeView(tip);
        return true;
    }

    private View findTip(View view, View anchor) {
        // The comparison is by identity, so only a tip tagged with this exact anchor object
        // matches.
        if (view instanceof TextView && view.getTag() == anchor) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View tip = findTip(group.getChildAt(i), anchor);
                if (tip != null) {
                    return tip;
                }
            }
        }
        return null;
    }
}
