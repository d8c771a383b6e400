/*
 * Declares the views of the work-until setup layout and two bindable variables, a WorkUntil value
 * and a fourAreasOnly flag. The views are eight area image views, cancel and send buttons, two
 * text views and four ConstraintLayout guidelines. The setters are abstract, so the concrete
 * binding decides how each variable reaches the views. The getters only return the stored fields,
 * which stay null until a setter runs. Static inflate and bind factories use the
 * work_until_setup_layout resource and fall back to DataBindingUtil's default component when none
 * is given.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class WorkUntilSetupLayoutBinding extends androidx.databinding.ViewDataBinding {
    /**
     * area1 to area8 are separate fields in numeric order and arrive in that order through the
     * constructor.
     */
    @NonNull
    public final android.widget.ImageView area1;
    @NonNull
    public final android.widget.ImageView area2;
    @NonNull
    public final android.widget.ImageView area3;
    @NonNull
    public final android.widget.ImageView area4;
    @NonNull
    public final android.widget.ImageView area5;
    @NonNull
    public final android.widget.ImageView area6;
    @NonNull
    public final android.widget.ImageView area7;
    @NonNull
    public final android.widget.ImageView area8;
    @NonNull
    public final com.google.android.material.button.MaterialButton cancel;
    /**
     * The guidelines carry no data; they are exposed like the other views that have ids.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline10;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline h40guide;
    @NonNull
    public final com.google.android.material.button.MaterialButton send;
    @NonNull
    public final android.widget.TextView slogan;
    @NonNull
    public final android.widget.TextView textView23;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline v25guide;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline v75guide;
    @Bindable
    protected com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil mWork;
    /**
     * Kept as a boxed Boolean, so it can be null before the flag is set.
     */
    @Bindable
    protected Boolean mFourAreasOnly;

    /**
     * Parameters follow the alphabetical order of the field names, not slot order; the subclass
     * must pass each view to its matching parameter.
     */
    protected WorkUntilSetupLayoutBinding(Object _bindingComponent, View _root, int localFieldCount, android.widget.ImageView area1, android.widget.ImageView area2, android.widget.ImageView area3, android.widget.ImageView area4, android.widget.ImageView area5, android.widget.ImageView area6, android.widget.ImageView area7, android.widget.ImageView area8, com.google.android.material.button.MaterialButton cancel, androidx.constraintlayout.widget.Guideline guideline10, androidx.constraintlayout.widget.Guideline h40guide, com.google.android.material.button.MaterialButton send, android.widget.TextView slogan, android.widget.TextView textView23, androidx.constraintlayout.widget.Guideline v25guide, androidx.constraintlayout.widget.Guideline v75guide) {
        super(_bindingComponent, _root, localFieldCount);
        this.area1 = area1;
        this.area2 = area2;
        this.area3 = area3;
        this.area4 = area4;
        this.area5 = area5;
        this.area6 = area6;
        this.area7 = area7;
        this.area8 = area8;
        this.cancel = cancel;
        this.guideline10 = guideline10;
        this.h40guide = h40guide;
        this.send = send;
        this.slogan = slogan;
        this.textView23 = textView23;
        this.v25guide = v25guide;
        this.v75guide = v75guide;
    }
    /**
     * Implemented by the concrete binding; getWork only returns what is held in mWork.
     */
    public abstract void setWork(@Nullable com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil Work);
    @Nullable
    public com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil getWork() {
        return mWork;
    }
    /**
     * Implemented by the concrete binding; getFourAreasOnly returns null until it stores a value.
     */
    public abstract void setFourAreasOnly(@Nullable Boolean FourAreasOnly);
    @Nullable
    public Boolean getFourAreasOnly() {
        return mFourAreasOnly;
    }

    @NonNull
    public static WorkUntilSetupLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which may be null when none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WorkUntilSetupLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated root is added to root; otherwise root only
        // supplies layout parameters.
        return (WorkUntilSetupLayoutBinding)androidx.databinding.ViewDataBinding.<WorkUntilSetupLayoutBinding>inflateInternal(inflater, selrovik.zaldetec.com.remote20.R.layout.work_until_setup_layout, root, attachToRoot, component);
    }
    @NonNull
    public static WorkUntilSetupLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WorkUntilSetupLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller must add the returned root
        // view itself.
        return (WorkUntilSetupLayoutBinding)androidx.databinding.ViewDataBinding.<WorkUntilSetupLayoutBinding>inflateInternal(inflater, selrovik.zaldetec.com.remote20.R.layout.work_until_setup_layout, null, false, component);
    }
    public static WorkUntilSetupLayoutBinding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WorkUntilSetupLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id lets the base class choose the matching binding class for the view.
        return (WorkUntilSetupLayoutBinding)bind(component, view, selrovik.zaldetec.com.remote20.R.layout.work_until_setup_layout);
    }
}
