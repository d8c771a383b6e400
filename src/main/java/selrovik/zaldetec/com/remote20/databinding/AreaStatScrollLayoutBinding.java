/*
 * Declares typed view references and bindable values for area_stat_scroll_layout, along with
 * static ways to inflate or bind that layout. A concrete subclass supplies the views through the
 * protected constructor and implements the three abstract setters. The public getters read back
 * the protected @Bindable fields those setters are meant to fill. AreaStatLayoutBindingImpl
 * forwards an area list and an AreaManager into this binding through setAreaList and
 * setAreaManager. Each inflate and bind path uses the default DataBindingComponent when none is
 * given, and all of them target the same layout resource.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.AreaManager;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel;

/**
 * Abstract because the setters live in a subclass. Callers get instances through inflate and bind.
 */
public abstract class AreaStatScrollLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView a1;
    @NonNull
    public final android.widget.ImageView a2;
    @NonNull
    public final android.widget.ImageView a3;
    @NonNull
    public final android.widget.ImageView a4;
    @NonNull
    public final android.widget.ImageView a5;
    @NonNull
    public final android.widget.ImageView a6;
    @NonNull
    public final android.widget.ImageView a7;
    @NonNull
    public final android.widget.ImageView a8;
    /**
     * area1 to area8 are typed only as View, so code that needs a more specific view type must
     * cast.
     */
    @NonNull
    public final android.view.View area1;
    @NonNull
    public final android.view.View area2;
    @NonNull
    public final android.view.View area3;
    @NonNull
    public final android.view.View area4;
    @NonNull
    public final android.view.View area5;
    @NonNull
    public final android.view.View area6;
    @NonNull
    public final android.view.View area7;
    @NonNull
    public final android.view.View area8;
    /**
     * Exposed with its ConstraintLayout type, so callers can use the constraint API without a
     * cast.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    /**
     * A Guideline is an invisible anchor inside a ConstraintLayout that other views are
     * constrained to, so moving one moves the views tied to it. Nothing in this class repositions
     * them.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guide0;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guide1000;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guide2000;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideArea1;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideArea2;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideArea3;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideArea4;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideArea5;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideArea6;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideArea7;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideArea8;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideMax;
    /**
     * view6 and view8 through view17 are plain View references as well.
     */
    @NonNull
    public final android.view.View view10;
    @NonNull
    public final android.view.View view11;
    @NonNull
    public final android.view.View view12;
    @NonNull
    public final android.view.View view13;
    @NonNull
    public final android.view.View view14;
    @NonNull
    public final android.view.View view15;
    @NonNull
    public final android.view.View view16;
    @NonNull
    public final android.view.View view17;
    @NonNull
    public final android.view.View view6;
    @NonNull
    public final android.view.View view8;
    @NonNull
    public final android.view.View view9;
    /**
     * These fields back the bindable getters. They are protected so subclass setters can write
     * them, and each stays null until its setter stores a value.
     */
    @Bindable
    protected AreaManager mAreaManager;
    @Bindable
    protected SecondaryAreaViewModel mArea;
    @Bindable
    protected List<SecondaryAreaViewModel> mAreaList;

    /**
     * Takes every view in a fixed parameter order. Many parameters share the type View or
     * Guideline, so two arguments passed in swapped order still compile but wire the wrong view to
     * a field.
     */
    protected AreaStatScrollLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView a1
        , android.widget.ImageView a2
        , android.widget.ImageView a3
        , android.widget.ImageView a4
        , android.widget.ImageView a5
        , android.widget.ImageView a6
        , android.widget.ImageView a7
        , android.widget.ImageView a8
        , android.view.View area1
        , android.view.View area2
        , android.view.View area3
        , android.view.View area4
        , android.view.View area5
        , android.view.View area6
        , android.view.View area7
        , android.view.View area8
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , androidx.constraintlayout.widget.Guideline guide0
        , androidx.constraintlayout.widget.Guideline guide1000
        , androidx.constraintlayout.widget.Guideline guide2000
        , androidx.constraintlayout.widget.Guideline guideArea1
        , androidx.constraintlayout.widget.Guideline guideArea2
        , androidx.constraintlayout.widget.Guideline guideArea3
        , androidx.constraintlayout.widget.Guideline guideArea4
        , androidx.constraintlayout.widget.Guideline guideArea5
        , androidx.constraintlayout.widget.Guideline guideArea6
        , androidx.constraintlayout.widget.Guideline guideArea7
        , androidx.constraintlayout.widget.Guideline guideArea8
        , androidx.constraintlayout.widget.Guideline guideMax
        , android.view.View view10
        , android.view.View view11
        , android.view.View view12
        , android.view.View view13
        , android.view.View view14
        , android.view.View view15
        , android.view.View view16
        , android.view.View view17
        , android.view.View view6
        , android.view.View view8
        , android.view.View view9
    ) {
        // _localFieldCount tells ViewDataBinding how many local fields the subclass observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.a1 = a1;
        this.a2 = a2;
        this.a3 = a3;
        this.a4 = a4;
        this.a5 = a5;
        this.a6 = a6;
        this.a7 = a7;
        this.a8 = a8;
        this.area1 = area1;
        this.area2 = area2;
        this.area3 = area3;
        this.area4 = area4;
        this.area5 = area5;
        this.area6 = area6;
        this.area7 = area7;
        this.area8 = area8;
        this.constraintLayout = constraintLayout;
        this.guide0 = guide0;
        this.guide1000 = guide1000;
        this.guide2000 = guide2000;
        this.guideArea1 = guideArea1;
        this.guideArea2 = guideArea2;
        this.guideArea3 = guideArea3;
        this.guideArea4 = guideArea4;
        this.guideArea5 = guideArea5;
        this.guideArea6 = guideArea6;
        this.guideArea7 = guideArea7;
        this.guideArea8 = guideArea8;
        this.guideMax = guideMax;
        this.view10 = view10;
        this.view11 = view11;
        this.view12 = view12;
        this.view13 = view13;
        this.view14 = view14;
        this.view15 = view15;
        this.view16 = view16;
        this.view17 = view17;
        this.view6 = view6;
        this.view8 = view8;
        this.view9 = view9;
    }
    /**
     * getAreaManager returns mAreaManager, so an implementation must store the value there for the
     * getter to see it.
     */
    public abstract void setAreaManager(@Nullable AreaManager AreaManager);
    @Nullable
    public AreaManager getAreaManager() {
        return mAreaManager;
    }
    /**
     * Same contract as setAreaManager, but for mArea.
     */
    public abstract void setArea(@Nullable SecondaryAreaViewModel Area);
    @Nullable
    public SecondaryAreaViewModel getArea() {
        return mArea;
    }
    /**
     * getAreaList returns the stored reference itself, so changes made through it are seen by
     * every holder of that list.
     */
    public abstract void setAreaList(@Nullable java.util.List<selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel> AreaList);
    @Nullable
    public java.util.List<selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel> getAreaList() {
        return mAreaList;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
     * params, and the caller must add the view.
     */
    @NonNull
    public static AreaStatScrollLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.area_stat_scroll_layout and casts the result; component may be null.
     */
    @NonNull
    @Deprecated
    public static AreaStatScrollLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AreaStatScrollLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.area_stat_scroll_layout, root, attachToRoot, component);
    }
    /**
     * With a null parent, LayoutInflater cannot build layout params for the root view, so its
     * layout_ attributes from XML are not applied.
     */
    @NonNull
    public static AreaStatScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AreaStatScrollLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AreaStatScrollLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.area_stat_scroll_layout, null, false, component);
    }
    /**
     * Binds a view already inflated from area_stat_scroll_layout instead of inflating a new one.
     */
    public static AreaStatScrollLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AreaStatScrollLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library bind result for this layout id.
        return (AreaStatScrollLayoutBinding)bind(component, view, R.layout.area_stat_scroll_layout);
    }
}
