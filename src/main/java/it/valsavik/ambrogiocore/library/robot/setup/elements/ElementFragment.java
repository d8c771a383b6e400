/*
 * Base fragment for menu elements: it reads name, type and id from a Bundle given through
 * setElementInfo, and it builds a BaseView with a back bar, a title and a body. For menu, single,
 * multiple and input types, onCreate calls MenuManager.menuDown with the id and onDestroy calls
 * MenuManager.menuUp, so the two calls come in pairs over the fragment's life. Subclasses call
 * super.onCreateView, cast the result to BaseView and hand their content to postOnBody. The
 * BaseView builds its own children only once it is attached, and adds any content posted before
 * that point at that time. Going back goes through the delegate when one is set, and through the
 * activity otherwise.
 */
package it.valsavik.ambrogiocore.library.robot.setup.elements;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.library.base.widget.BaseBoldTextView;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.Remote;
import it.valsavik.ambrogiocore.library.robot.setup.MenuManager;

public class ElementFragment extends Fragment {
    /**
     * Height in dp. Subclasses convert it with Utils.dps2pixels and use it as the size of one row.
     */
    public static final int ELEMENT_HEIGHT = 80;

    protected static final boolean DEBUG = true;
    protected static String TAG = "ELEMENT";
    protected static String ELEMENT = "Element";

    protected ElementDelegate delegate;
    protected BaseView view;
    /**
     * Must be set through setElementInfo before onCreate; otherwise name, type and id keep their
     * default values.
     */
    protected Bundle elementInfo;
    /**
     * Set in onResume, and non-null only while the resumed fragment is exactly a MultipleElement.
     */
    protected Bundle multipleElementInfo;
    protected String name;
    protected int type;
    protected byte id;

    public interface ElementDelegate {
        public void elementLockBackButton (ElementFragment element);
        public void elementUnlockBackButton (ElementFragment element);
        public boolean elementCanSelectNewElement (ElementFragment element);
        public void elementStepUpDone (ElementFragment element);
        public void elementWillDisappear (ElementFragment element);
        public void elementWantDisappearAnimated (ElementFragment element, boolean previous);
        public void elementWantAppearAnimated (ElementFragment element, boolean previous);
        public void elementCreateElement (Bundle element);
    }

    public void setDelegate (ElementDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // When no bundle was given, onCreate reads nothing and calls no MenuManager step.
        if (elementInfo != null) {
            name = elementInfo.getString ("name");
            type = elementInfo.getByte ("type");
            id = elementInfo.getByte ("id");

            // these element types step down into the menu on creation
            switch (type) {
                case Remote.REMOTE_TYPE_MENU:
                case Remote.REMOTE_TYPE_SINGLE:
                case Remote.REMOTE_TYPE_MULTIPLE:
                case Remote.REMOTE_TYPE_INPUT:
                    // The id returned when stepping down is saved as "firstChild" in the same
                    // bundle that subclasses read and pass on.
                    byte downId = MenuManager.menuDown (id);
                    elementInfo.putByte ("firstChild", downId);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume () {
        super.onResume ();
        // The check compares the exact class, so a subclass of MultipleElement gets null here.
        if (getClass () == MultipleElement.class) {
            multipleElementInfo = elementInfo;
        }
        else {
            multipleElementInfo = null;
        }
    }

    public void onFragmentResume () {

    }

    @Override
    public void onDestroy () {
        super.onDestroy ();
        // step back up for the types that stepped down in onCreate
        switch (type) {
            case Remote.REMOTE_TYPE_MENU:
            case Remote.REMOTE_TYPE_SINGLE:
            case Remote.REMOTE_TYPE_MULTIPLE:
            case Remote.REMOTE_TYPE_INPUT: {
                MenuManager.menuUp (id);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept in a field and returned. Subclasses cast the returned value to
        // BaseView, which is why this must stay a BaseView.
        view = new BaseView (getActivity ());
        view.setLayoutParams (new ViewGroup.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    protected void stylizeView (ViewGroup base, Context context) {
        stylizeView (base, context, false);
    }

    protected void stylizeView (ViewGroup base, Context context, boolean selected) {
        // A selected view gets the light main color and any other view gets the plain background
        // color. The context argument is not used for this.
        if (selected) {
            base.setBackgroundColor (getResources ().getColor (R.color.ac_main_light_color));
        }
        else {
            base.setBackgroundColor (getResources ().getColor (R.color.ac_background_color));
        }
    }

    public void setElementInfo (Bundle elementInfo) {
        this.elementInfo = elementInfo;
    }

    protected void transitionBack () {
        // With a delegate, the delegate is asked to animate this element away, with previous set
        // to false. Without one, the activity's back handling runs.
        if (delegate != null) {
            delegate.elementWantDisappearAnimated (this, false);
        }
        else {
            getActivity ().onBackPressed ();
        }
    }

    public boolean isBackReady () {
        return true;
    }

    public String getName () {
        return name;
    }

    /**
     * A vertical layout split by weight: the action bar takes 15 and the body or list takes 85 out
     * of 100. Its children are created in onAttachedToWindow, not in the constructor.
     */
    protected class BaseView extends LinearLayout {
        public LinearLayout actionBar;
        public LinearLayout body;
        public ScrollView scroller;
        public TextView title;
        private View postOnBodyView;
        private ListView postListView;
        private ViewGroup wrapper;

        public BaseView (Context context) {
            super (context);
            setOrientation (VERTICAL);
            setWeightSum (100.f);

            postOnBodyView = null;
            postListView = null;
            wrapper = null;
        }

        @Override
        public void onAttachedToWindow () {
            super.onAttachedToWindow ();

            actionBar = new LinearLayout (getContext ());
            actionBar.setLayoutParams (new LinearLayout.LayoutParams (LayoutParams.MATCH_PARENT, 0, 15.0f));
            actionBar.setWeightSum (100);
            addView (actionBar);

            Button back = new Button (getContext ());
            back.setLayoutParams (new LinearLayout.LayoutParams (LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            back.setBackgroundColor (0xFFFFFFFF);
            back.setTextColor (0xFF000000);
            back.setTextAppearance (getContext (), R.style.ac_text_medium);
            back.setOnClickListener (new OnClickListener () {
                @Override
                public void onClick (View v) {
                    transitionBack ();
                }
            });
            // With a "previousName" of "Settings" the button reads "< Settings". Without that key
            // it reads "< Back".
            if (elementInfo.containsKey ("previousName")) {
                back.setText ("< " + elementInfo.getString ("previousName"));
            }
            else {
                back.setText ("< Back");
            }
            actionBar.addView (back);

            title = new BaseBoldTextView (getContext ());
            title.setLayoutParams (new LinearLayout.LayoutParams (LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            title.setText (name);
            title.setGravity (Gravity.CENTER);
            title.setTextAppearance (getActivity (), R.style.ac_text_large);
            title.setTextColor (getResources ().getColor (R.color.ac_main_color));
            actionBar.addView (title);

            // A list passed in through postListView replaces the scroller and the body entirely,
            // so content posted with postOnBody is not shown in that case.
            if (postListView != null) {
                wrapper = postListView;
            }
            else {
                scroller = new ScrollView (getContext ());
                body = new LinearLayout (getContext ());
                body.setOrientation (VERTICAL);
                body.setWeightSum (100.f);
                scroller.addView (body);

                // Content posted before attachment was only kept in a field; this is where it is
                // actually placed into the new body.
                if (postOnBodyView != null) {
                    body.addView (postOnBodyView);
                }

                wrapper = scroller;
            }
            wrapper.setLayoutParams (new LinearLayout.LayoutParams (LayoutParams.MATCH_PARENT, 0, 85.0f));
            addView (wrapper);

            setBackgroundColor (0xFFFFFFFF);

            requestLayout ();
        }

        @Override
        public void onSizeChanged (int w, int h, int ow, int oh) {
            super.onSizeChanged (w, h, ow, oh);
        }

        @Override
        public void onDetachedFromWindow () {
            super.onDetachedFromWindow ();
            actionBar = null;
            scroller = null;
            body = null;
            title = null;
            postOnBodyView = null;
            postListView = null;
            wrapper = null;
        }

        /**
         * Only takes effect if called before the view is attached, because the list is read only
         * in onAttachedToWindow.
         */
        public void postListView (ListView v) {
            postListView = v;
        }

        public void postOnBody (View v) {
            // Before attachment the body does not exist yet, so the view is only stored. After
            // attachment, the view posted before is removed and replaced by the new one.
            if (postOnBodyView != null && body != null) {
                body.removeView (postOnBodyView);
            }

            postOnBodyView = v;

            if (body != null) {
                body.addView (postOnBodyView);
            }
        }

        @Override
        public void setBackground (Drawable d) {
            // setBackground exists from API level 16, so older versions go through
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < 16) {
                super.setBackgroundDrawable (d);
            }
            else {
                super.setBackground (d);
            }
        }
    }
}
