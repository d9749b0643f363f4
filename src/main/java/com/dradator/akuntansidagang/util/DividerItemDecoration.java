/*
 * Reserves a gap of the divider's intrinsic height above each row past adapter position 0 in
 * getItemOffsets, then paints the drawable into that same gap in onDraw. Both read the one
 * drawable resolved from the theme at construction, and both do nothing when the theme gives none.
 */
package com.dradator.akuntansidagang.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider (android:listDivider) between the rows of a vertical
 * RecyclerView: above every row but the first.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public DividerItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        // The TypedArray must be recycled once read; the drawable taken from it stays in use.
        a.recycle();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider != null && parent.getChildAdapterPosition(view) > 0) {
            outRect.set(0, divider.getIntrinsicHeight(), 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) > 0) {
                // The divider's bottom edge sits at the child's top less its top margin: a top of
                // 120, a margin of 8 and a height of 2 give bounds 110 to 112.
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                divider.setBounds(left, bottom - divider.getIntrinsicHeight(), right, bottom);
                divider.draw(c);
            }
        }
    }
}
