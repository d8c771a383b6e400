/*
 * Base for the robot status layout binding: it holds seven view references and four bindable
 * values, leaves the setters to a subclass, and offers static inflate and bind entry points. The
 * getters return the stored fields directly, so getImages returns 0 until a value is stored and
 * the others return null.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus;

import selrovik.zaldetec.com.remote20.R;

public abstract class RobotDiystatusLayoutBinding extends ViewDataBinding {

    // Bindable variables
    @Bindable
    protected int mImages;
    @Bindable
    protected Boolean mOnLine;
    @Bindable
    protected String[] mStates;
    @Bindable
    protected BaseRobotStatus mStatus;
    // views
    @NonNull
    public final TextView battery;
    @NonNull
    public final TextView datetime;
    @NonNull
    public final LinearLayout detailSection;
    @NonNull
    public final TextView error;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView robotStatus;
    @NonNull
    public final ConstraintLayout statusLayout;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable slots the subclass may
     * register.
     */
    protected RobotDiystatusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView battery
        , TextView datetime
        , LinearLayout detailSection
        , TextView error
        , TextView label
        , TextView robotStatus
        , ConstraintLayout statusLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.battery = battery;
        this.datetime = datetime;
        this.detailSection = detailSection;
        this.error = error;
        this.label = label;
        this.robotStatus = robotStatus;
        this.statusLayout = statusLayout;
    }

    //getters and setters

    public abstract void setStatus(@Nullable BaseRobotStatus status);

    @Nullable
    public BaseRobotStatus getStatus() {
        return mStatus;
    }

    public abstract void setStates(@Nullable String[] states);

    @Nullable
    public String[] getStates() {
        return mStates;
    }

    public abstract void setImages(int Images);

    public int getImages() {
        return mImages;
    }

    public abstract void setOnLine(@Nullable Boolean OnLine);

    @Nullable
    public Boolean getOnLine() {
        return mOnLine;
    }

    //inflate static

    @NonNull
    public static RobotDiystatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless the app has set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RobotDiystatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates robot_diystatus_layout with root as parent, attaching only when
        // attachToRoot is true; the cast relies on that layout mapping to this binding type.
        return ((RobotDiystatusLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.robot_diystatus_layout, root, attachToRoot, component));
    }

    @NonNull
    public static RobotDiystatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RobotDiystatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy.
        return ((RobotDiystatusLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.robot_diystatus_layout, null, false, component));
    }

    public static RobotDiystatusLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RobotDiystatusLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a robot_diystatus_layout inflation; the binding for that layout
        // id is found or made and cast to this type.
        return (RobotDiystatusLayoutBinding)bind(component, view, R.layout.robot_diystatus_layout);
    }
}
