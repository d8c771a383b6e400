/*
 * Base fragment for menu-setup elements. It holds the element's bundle, reads name, type and id
 * from it, and gives subclasses a BaseView that wraps their content in a full-height scroller or a
 * posted list. setElementInfo must be called before onCreate, because onCreate reads the bundle
 * and skips all setup when it is null. For types 1, 5, 6 and 7, onCreate calls
 * MenuManager.menuDown and stores its result as "firstChild", and onDestroy calls
 * MenuManager.menuUp for the same types, so each such creation is paired with one teardown call.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.MenuManager;

public class ElementFragment extends Fragment {

    protected String name;
    protected int type;
    protected byte id;
    /**
     * Subclasses share elementInfo and edit it in place. multipleElementInfo refers to it only
     * while a MultipleElement is resumed.
     */
    protected Bundle elementInfo, multipleElementInfo;
    protected ElementFragment.BaseView view;
    protected static final boolean DEBUG = true;
    protected static String TAG = "ELEMENT", ELEMENT = "Element";
    public static final int ELEMENT_HEIGHT = 80;
    protected ElementFragment.ElementDelegate delegate;

    /**
     * Callbacks a host implements to handle element navigation and back-button locking. Within
     * this class, only elementWantDisappearAnimated is called, from transitionBack.
     */
    public interface ElementDelegate {
        boolean elementCanSelectNewElement(ElementFragment caller);
        void elementWantAppearAnimated(ElementFragment caller, boolean bAnimated);
        void elementWantDisappearAnimated(ElementFragment caller, boolean bAnimated);
        void elementWillDisappear(ElementFragment caller);
        void elementUnlockBackButton(ElementFragment caller);
        void elementLockBackButton(ElementFragment caller);
        void elementStepUpDone(ElementFragment caller);
        void elementCreateElement(Bundle elementData);
    }

    public void setDelegate(ElementFragment.ElementDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Vertical container with weight sum 100. Content handed to it before attachment is stored,
     * and its single child is built only in onAttachedToWindow.
     */
    protected class BaseView extends LinearLayout {
        public ScrollView scroller;
        public LinearLayout body;
        private View postOnBodyView;
        private ListView postListView;
        private ViewGroup wrapper;
        public BaseView (final Context context)
        {
            super(context);
            this.setOrientation(LinearLayout.VERTICAL);
            this.setWeightSum(100);
            postOnBodyView = null;
            postListView = null;
            wrapper = null;
        }

        /**
         * A posted ListView takes precedence: when one is set, it becomes the wrapper and any view
         * given to postOnBody is not shown. Otherwise a new ScrollView holding a vertical body is
         * built, and the posted view, if any, is placed in it.
         */
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            if (postListView != null) {
                wrapper = postListView;
            } else {
                scroller = new ScrollView(getContext());
                body = new LinearLayout(getContext());
                body.setOrientation(VERTICAL);
                body.setWeightSum(100);
                scroller.addView(body);
                if (postOnBodyView != null)
                    body.addView (postOnBodyView);
                wrapper = scroller;
            }

            // Height 0 with weight 100 makes the wrapper fill the whole container.
            wrapper.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 100));
            addView (wrapper);
            setBackgroundColor(Color.WHITE);
            requestLayout();
        }

        public void onSizeChanged(int w, int h, int ow, int oh){
            super.onSizeChanged(w, h, ow, oh);
        }

        /**
         * Clears every reference on detach, so the posted view and the list are forgotten. A later
         * attach builds an empty scroller unless content is posted again.
         */
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();

            scroller = null;
            body = null;
            postOnBodyView = null;
            postListView = null;
            wrapper = null;
        }

        public void postListView (ListView listView) {
            postListView = listView;
        }

        /**
         * Before attachment body is null, so the view is only remembered for onAttachedToWindow.
         * After attachment, the previously posted view is removed from body and the new one is
         * added in its place.
         */
        public void postOnBody (View view) {
            if (postOnBodyView != null && body != null) {
                body.removeView (postOnBodyView);
            }
            postOnBodyView = view;
            if (body != null)
                body.addView(postOnBodyView);

        }

        public void setBackground(Drawable background) {
            // setBackground exists only from API 16 onward, so older versions use
            // setBackgroundDrawable instead.
            if (Build.VERSION.SDK_INT < 16) {
                super.setBackgroundDrawable(background);
            } else {
                super.setBackground(background);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getByte returns 0 for a missing key, so a bundle without "type" matches no case
        // below.
        if (this.elementInfo != null) {
            this.name = this.elementInfo.getString("name");
            this.type = this.elementInfo.getByte("type");
            this.id = this.elementInfo.getByte("id");
            // Types 1, 5, 6 and 7 get a "firstChild" byte from MenuManager.menuDown. On either
            // checked exception the key is not written and creation continues.
            switch (type) {
                case 1:
                case 5:
                case 6:
                case 7:
                    try {
                        elementInfo.putByte("firstChild", MenuManager.menuDown (this.id));
                    } catch (IllegalAccessException | java.lang.InstantiationException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The class comparison is exact, so a subclass of MultipleElement does not match and gets
        // null.
        if (this.getClass() == MultipleElement.class) {
            multipleElementInfo = this.elementInfo;
        } else {
           multipleElementInfo = null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the onCreate switch, so menuUp is called for the same types. When elementInfo
        // was null, type keeps its default of 0 and nothing is called.
        switch (type) {
            case 1:
            case 5:
            case 6:
            case 7:
                try {
                    MenuManager.menuUp(this.id);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (java.lang.InstantiationException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each view build creates a new BaseView and stores it in the view field. Subclasses cast
        // the returned view to BaseView in order to post their content on it.
        this.view = new ElementFragment.BaseView(getActivity());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    protected void stylizeView(ViewGroup base, Context context) {
        stylizeView(base, context, false);
    }

    /**
     * true selects the light main color and false the plain background color. The two-argument
     * overload always passes false.
     */
    protected void stylizeView(ViewGroup base, Context context, boolean border) {
        if (border) {
            base.setBackgroundColor(getResources().getColor(R.color.ac_main_light_color));
        } else {
            base.setBackgroundColor(getResources().getColor(R.color.ac_background_color));
        }
    }

    public void setElementInfo(Bundle data) {
        this.elementInfo = data;
    }

    /**
     * A null elementInfo raises a NullPointerException, which is caught so the method returns an
     * empty string. A bundle that lacks the key returns null instead.
     */
    public String getPreviousItemName() {
        try {
            return this.elementInfo.getString("previousName");
        } catch (NullPointerException e) {
            return "";
        }
    }

    /**
     * With a delegate set, the delegate is asked to dismiss this element without animation.
     * Without one, the activity's back handling is used.
     */
    protected void transitionBack() {
        if (this.delegate != null)
            this.delegate.elementWantDisappearAnimated(this, false);
        else
            getActivity().onBackPressed();
    }

    public String getName() {
        return this.name;
    }

    /**
     * Always true here. Subclasses can override it to report whether back navigation is currently
     * allowed.
     */
    public boolean isBackReady()
    {
        return true;
    }

    public void onFragmentResume(){

    }
}
