/*
 * Presents a title and two toggle buttons that act as a single-choice selector, and its listener
 * receives both the new index and the previous one. The constructor reads the title and the labels
 * from styled attributes, inflates the layout into this view, selects the first button and then
 * attaches one shared click handler to both buttons. select gives the chosen button the main text
 * color and the other one white, records the index and reports the change. Unlike the three-choice
 * widget, clicks are never filtered by label content.
 */
package it.valsavik.ambrogiocore.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.library.base.widget.BaseTextView;
import it.valsavik.ambrogiocore.library.base.widget.BaseToggleButton;

/**
 * TCW can be used as an alternative of Radio Buttons menu.
 * The title and the two values are read from the view's styled attributes.
 */
public class TwoChoicesWidget extends RelativeLayout {

    // CONSTANTS
    private static final String TAG = "TCW";

    private LayoutInflater mInflater;
    private String title;
    private BaseTextView titleView;

    private String value0;
    private BaseToggleButton value0View;

    private String value1;
    private BaseToggleButton value1View;

    private View.OnClickListener clickListener;
    private int index;

    /** Listener */
    private OnSelectionChangeListener selectionListener;


    public TwoChoicesWidget(Context context) {
        this(context, null);
    }

    public TwoChoicesWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoChoicesWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init( final Context context, final AttributeSet attrs, final int defStyle) {

        // Load attributes
        mInflater = LayoutInflater.from(context);

        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.TwoChoicesWidget, defStyle, 0);

        // Null means no title attribute was given, and layout then hides the title view.
        this.title = null;

        // attribute indices: 0 = title, 1..2 = values
        if (a.hasValue(0))
            this.title = getContext().getResources().getString(a.getResourceId(0, android.R.string.ok));
        // A missing value attribute falls back to android.R.string.ok, so a label is never null
        // after init.
        this.value0 = getContext().getResources().getString(a.getResourceId(1, android.R.string.ok));
        this.value1 = getContext().getResources().getString(a.getResourceId(2, android.R.string.ok));
        a.recycle();

        // Runs before setupClickListener so the button fields exist when listeners are attached.
        this.layout();

        this.setupClickListener();

    }

    public void setValuesText(String title, String value0, String value1) {
        this.title = title;
        this.value0 = value0;
        this.value1 = value1;

        // Shows the title view again when a title arrives after it was hidden; the selection and
        // colors are left as they are.
        if (title != null) {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        } else
            titleView.setVisibility(GONE);

        value0View.setText(value0);
        value1View.setText(value1);
    }

    private void layout(){
        View view = mInflater.inflate( R.layout.widget_twochoices, this, true);

        titleView = (BaseTextView) view.findViewById( R.id.ac_twochoices_title );
        value0View = (BaseToggleButton) view.findViewById(R.id.ac_twochoices_value0);
        value1View = (BaseToggleButton) view.findViewById(R.id.ac_twochoices_value1);

        if (title != null)
            titleView.setText(title);
        else
            titleView.setVisibility(GONE);

        value0View.setText(value0);
        value1View.setText(value1);

        this.select(0);
    }

    private void setupClickListener(){
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                if (button == value0View)
                    select(0);
                else if (button == value1View)
                    select(1);
            }
        };

        value0View.setOnClickListener(clickListener);
        value1View.setOnClickListener(clickListener);
    }

    private void select(int index) {
        value0View.setTextColor(getResources().getColor(R.color.ac_white_color));
        value1View.setTextColor(getResources().getColor(R.color.ac_white_color));

        // Every index except 0 highlights the second button, e.g. setSelected(3) colors value1View
        // but stores 3.
        if (index == 0) {
            value0View.setTextColor(getResources().getColor(R.color.ac_main_color));
        } else {
            value1View.setTextColor(getResources().getColor(R.color.ac_main_color));
        }
        // Captured before the overwrite so the listener gets the previous value; on the
        // construction-time call it is the field's default 0.
        int lastIndex = this.index;
        this.index = index;

        // Called even when the index does not change, e.g. clicking the first button while it is
        // selected yields onChange(0, 0).
        if (selectionListener != null)
            selectionListener.onChange(this.index, lastIndex);
    }

    /**
     * Takes the same path as a click, so the listener also hears about changes made in code.
     */
    public void setSelected(final int index) {
        this.select(index);
    }

    public int getSelected() {
        return index;
    }

    public void setSelectionListener(OnSelectionChangeListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public interface OnSelectionChangeListener{
        void onChange(final int newIndex, final int oldIndex);
    }
}
