package it.valsavik.ambrogiolibrary.customview.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the drawable divider after every row but the last, inset by margins (left, top, right,
 * bottom, in dp). orientation is RecyclerView's: 1 (vertical) puts the divider below a row, 0 to
 * its right.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mOrientation;
    private final int[] mMargins;

    public DividerItemDecoration(Context context, int orientation, int[] margins, @DrawableRes int divider) {
        mDivider = ContextCompat.getDrawable(context, divider);
        mOrientation = orientation;
        float density = context.getResources().getDisplayMetrics().density;
        mMargins = new int[4];
        for (int i = 0; i < 4 && i < margins.length; i++) {
            mMargins[i] = (int) (margins[i] * density);
        }
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter == null || parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null || isLast(view, parent)) return;
        if (mOrientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight() + mMargins[1] + mMargins[3]);
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth() + mMargins[0] + mMargins[2], 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) continue;
            if (mOrientation == RecyclerView.VERTICAL) {
                int top = child.getBottom() + mMargins[1];
                mDivider.setBounds(child.getLeft() + mMargins[0], top, child.getRight() - mMargins[2], top + mDivider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + mMargins[0];
                mDivider.setBounds(left, child.getTop() + mMargins[1], left + mDivider.getIntrinsicWidth(), child.getBottom() - mMargins[3]);
            }
            mDivider.draw(c);
        }
    }
}
