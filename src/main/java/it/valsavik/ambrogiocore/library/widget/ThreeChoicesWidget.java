/*
 * Presents a title and three toggle buttons that act as a single-choice selector. The constructor
 * reads the title and the three labels from styled attributes, inflates the layout into this view,
 * preselects the first button and only then attaches one shared click handler to all three
 * buttons. The selection shows as text color: select paints every button white and the chosen one
 * in the main color, stores the index and notifies the listener. Clicks on a button whose stored
 * label is empty are ignored, but setSelected goes straight to select with no such check.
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
 * The title and the three values are read from the view's styled attributes.
 * <p/>
 * if one value is an empty string, this will be disabled.
 */
public class ThreeChoicesWidget extends RelativeLayout {

    // CONSTANTS
    private static final String TAG = "TCW";

    private LayoutInflater mInflater;
    private String title;
    private BaseTextView titleView;

    private String value0;
    private BaseToggleButton value0View;

    private String value1;
    private BaseToggleButton value1View;

    private String value2;
    private BaseToggleButton value2View;

    private View.OnClickListener clickListener;
    /**
     * Holds the last index passed to select, which is 0 once construction ends because layout
     * calls select(0).
     */
    private int index;

    /**
     * Still null when layout calls select(0) in the constructor, so the initial selection never
     * reaches a listener.
     */
    private OnChoiceChangedListener listener;


    public ThreeChoicesWidget(Context context) {
        this(context, null);
    }

    public ThreeChoicesWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreeChoicesWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public void setOnChoiceChangedListener(OnChoiceChangedListener listener) {
        this.listener = listener;
    }

    private void init(final Context context, final AttributeSet attrs, final int defStyle) {

        // Load attributes
        mInflater = LayoutInflater.from(context);

        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.ThreeChoicesWidget, defStyle, 0);

        // Stays null when the title attribute is absent, and layout takes that as the cue to hide
        // the title view.
        this.title = null;

        // attribute indices: 0 = title, 1..3 = values
        if (a.hasValue(0))
            this.title = getContext().getResources().getString(a.getResourceId(0, android.R.string.ok));
        // A missing value attribute falls back to android.R.string.ok, so each label resolves to a
        // string rather than null.
        this.value0 = getContext().getResources().getString(a.getResourceId(1, android.R.string.ok));
        this.value1 = getContext().getResources().getString(a.getResourceId(2, android.R.string.ok));
        this.value2 = getContext().getResources().getString(a.getResourceId(3, android.R.string.ok));
        // Released only after all four reads, since a recycled TypedArray must not be read again.
        a.recycle();

        // Must run before setupClickListener, because the click handler compares against the view
        // fields that layout assigns.
        this.layout();

        this.setupClickListener();
    }

    /**
     * The stored strings and the views both change here. The click handler reads these fields, so
     * passing an empty string for a value makes that button ignore clicks.
     */
    public void setValuesText(String title, String value0, String value1, String value2) {
        this.title = title;
        this.value0 = value0;
        this.value1 = value1;
        this.value2 = value2;

        titleView.setText(title);
        // Unlike layout, this also restores visibility, so a title hidden earlier reappears when a
        // non-null one is set; the current index and colors stay unchanged.
        titleView.setVisibility(title != null ? VISIBLE : GONE);
        value0View.setText(value0);
        value1View.setText(value1);
        value2View.setText(value2);
    }

    private void layout() {
        View view = mInflater.inflate(R.layout.widget_threechoices, this, true);

        titleView = (BaseTextView) view.findViewById(R.id.ac_threechoices_title);
        value0View = (BaseToggleButton) view.findViewById(R.id.ac_threechoices_value0);
        value1View = (BaseToggleButton) view.findViewById(R.id.ac_threechoices_value1);
        value2View = (BaseToggleButton) view.findViewById(R.id.ac_threechoices_value2);

        if (title != null)
            titleView.setText(title);
        else
            titleView.setVisibility(GONE);

        value0View.setText(value0);
        value1View.setText(value1);
        value2View.setText(value2);

        this.select(0);
    }

    private void setupClickListener() {
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                // Identity comparison picks the button that fired; a button whose current label is
                // empty falls through every branch and the selection stays as it was.
                if (button == value0View && !value0.equalsIgnoreCase(""))
                    select(0);
                else if (button == value1View && !value1.equalsIgnoreCase(""))
                    select(1);
                else if (button == value2View && !value2.equalsIgnoreCase(""))
                    select(2);
            }
        };

        value0View.setOnClickListener(clickListener);
        value1View.setOnClickListener(clickListener);
        value2View.setOnClickListener(clickListener);
    }

    private void select(int index) {
        value0View.setTextColor(getResources().getColor(R.color.ac_white_color));
        value1View.setTextColor(getResources().getColor(R.color.ac_white_color));
        value2View.setTextColor(getResources().getColor(R.color.ac_white_color));

        // Any index other than 0 or 1 highlights the third button, e.g. select(5) colors
        // value2View yet stores 5 as the index.
        if (index == 0) {
            value0View.setTextColor(getResources().getColor(R.color.ac_main_color));
        } else if (index == 1) {
            value1View.setTextColor(getResources().getColor(R.color.ac_main_color));
        } else {
            value2View.setTextColor(getResources().getColor(R.color.ac_main_color));
        }

        this.index = index;

        // Fires on every call, including a click on the button that is already highlighted, which
        // reports the same index again.
        if (listener != null)
            listener.newChoice(index);
    }

    /**
     * Skips the empty-label check that clicks apply, and notifies the listener just as a click
     * would.
     */
    public void setSelected(final int index) {
        this.select(index);
    }

    public int getSelected() {
        return index;
    }

    public interface OnChoiceChangedListener {
        void newChoice(final int index);
    }
}
