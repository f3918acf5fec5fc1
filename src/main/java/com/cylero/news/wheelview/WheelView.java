/*
 * A picker view that draws up to five rows of text centred on the selected item, with lines
 * marking the middle row. The selection moves in whole rows as the user drags vertically. setItems
 * replaces the list and the index, and onMeasure sizes the view to the widest item and five rows.
 * onTouchEvent turns the distance dragged since touch-down into row steps, then redraws and tells
 * the listener of each change.
 */
package com.cylero.news.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of items around the selected one; a vertical drag moves the selection by whole items.
 */
public class WheelView extends View {

    /**
     * The selected row plus two rows above it and two below.
     */
    private static final int VISIBLE_ROWS = 5;

    public interface OnItemSelectedListener {
        void onItemSelected(int selectedIndex, String item);
    }

    private List<String> items = new ArrayList<>();
    /**
     * setItems does not range-check this index. If it is out of range while items is non-empty,
     * getSelectedItem throws, while onDraw just skips rows that fall outside the list.
     */
    private int selectedIndex;
    private OnItemSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * 36 dp in pixels. It sets row layout, measured height and how far a drag must go for each
     * step.
     */
    private final int itemHeight;
    /**
     * The touch-down point and the selection at that moment. Each move is measured from these, so
     * the selection follows the finger's total travel rather than adding up per-move steps.
     */
    private float downY;
    private int downIndex;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (36 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<String> items, int selectedIndex) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        invalidate();
    }

    public String getSelectedItem() {
        return items.isEmpty() ? "" : items.get(selectedIndex);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured at the larger selected-row size, so the widest item still fits when it is
        // selected.
        paint.setTextSize(18 * density);
        float textWidth = 0;
        for (String item : items) {
            textWidth = Math.max(textWidth, paint.measureText(item));
        }
        // Adds a 12 dp margin on each side of the widest text.
        int width = (int) textWidth + (int) (24 * density) + getPaddingLeft() + getPaddingRight();
        int height = VISIBLE_ROWS * itemHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the wanted size within the limits the parent imposes.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        // Top edge of the middle row, which centres the selected item vertically.
        float middleTop = (getHeight() - itemHeight) / 2f;
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, middleTop, getWidth(), middleTop, paint);
        canvas.drawLine(0, middleTop + itemHeight, getWidth(), middleTop + itemHeight, paint);
        // Rows run from -2 to 2, because 5/2 is 2 in integer division.
        for (int row = -VISIBLE_ROWS / 2; row <= VISIBLE_ROWS / 2; row++) {
            int index = selectedIndex + row;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            boolean selected = row == 0;
            paint.setColor(selected ? Color.BLACK : 0xFF999999);
            paint.setTextSize((selected ? 18 : 15) * density);
            // Ascent is negative and descent positive. Subtracting half their sum centres the
            // glyph box on the row's middle.
            float baseline = middleTop + row * itemHeight + itemHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(items.get(index), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downIndex = selectedIndex;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Dragging up gives positive steps, which move to later items. With density 3 a
                // row is 108 px, so 170 px up gives round(1.57) = 2 steps.
                int steps = Math.round((downY - event.getY()) / itemHeight);
                // Clamps the index to 0..size-1. For an empty list this yields 0, and the isEmpty
                // check below stops it from being used.
                int index = Math.max(0, Math.min(items.size() - 1, downIndex + steps));
                // The listener fires only when the index changes, which can happen several times
                // during one drag.
                if (index != selectedIndex && !items.isEmpty()) {
                    selectedIndex = index;
                    invalidate();
                    if (listener != null) {
                        listener.onItemSelected(selectedIndex, items.get(selectedIndex));
                    }
                }
                return true;
        }
        // Cancel and other actions fall through to the default handling.
        return super.onTouchEvent(event);
    }
}
