/*
 * Styles a bold text view as a section header: left-aligned, vertically centred text on a
 * background drawable, with a default text appearance, colour and 10dp padding. When the view is
 * inflated from XML, init re-reads android:textAppearance, android:textColor and
 * android:paddingLeft, lets them override those defaults, and applies the padding last.
 */
package it.valsavik.ambrogiocore.application.view.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.library.base.widget.BaseBoldTextView;
import it.valsavik.ambrogiocore.library.utility.DisplayUtility;

public class SectionDivider extends BaseBoldTextView {

    private int padding;

    public SectionDivider(Context context) {
        super(context);
        init(context, null);
    }

    public SectionDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SectionDivider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /*****
     * Initialize stuff
     */
    protected void init(Context context, AttributeSet attrs) {
        // Defaults are applied first so that a view built in code, where attrs is null, still gets
        // the full styling.
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        setTextColor(getResources().getColor(R.color.ac_tertiary_color));
        setTextAppearance(getContext(), R.style.ac_text_medium);
        setBackgroundResource(R.drawable.ac_secondary_with_top_shadow);

        // Padding
        padding = (int) DisplayUtility.getDP(context,10);
        // Only the left padding can be overridden; the final setPadding uses this 10dp value for
        // top, right and bottom regardless of any padding set in XML.
        float paddingLeft = padding;

        // Custom
        if(attrs != null) {
            // Each attribute gets its own one-element array and TypedArray, which is why every
            // value below is read at index 0.
            int[] attrTextAppearance = {android.R.attr.textAppearance};
            int[] attrTextColor = {android.R.attr.textColor};
            int[] attrPaddingLeft = {android.R.attr.paddingLeft};
            TypedArray textAppearanceA = context.obtainStyledAttributes(attrs, attrTextAppearance);
            TypedArray textColorA = context.obtainStyledAttributes(attrs, attrTextColor);
            // The colour is applied after the appearance, so an explicit android:textColor wins
            // over the style's colour; a missing paddingLeft falls back to the 10dp value.
            TypedArray paddingLeftA = context.obtainStyledAttributes(attrs, attrPaddingLeft);

            // TextAppearance
            setTextAppearance(context, textAppearanceA.getResourceId(0, R.style.ac_text_medium));
            // TextColor
            setTextColor(textColorA.getColor(0, getResources().getColor(R.color.ac_tertiary_color)));
            // Padding
            paddingLeft = paddingLeftA.getDimension(0, padding);

            // Recycle
            paddingLeftA.recycle();
            // All three TypedArrays are recycled once their values have been read.
            textColorA.recycle();
            textAppearanceA.recycle();
        }

        // Apply Edited Values
        setPadding((int)paddingLeft, padding, padding, padding);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
