/*
 * Declares the views and the TipAndTrics variable of the tip_and_trics layout and provides static
 * inflate and bind entry points that return this type. Subclasses pass the located views to the
 * constructor, which stores them in final fields, and implement setTipAndTrick. getTipAndTrick
 * returns the value held in mTipAndTrick. The overloads without a component argument delegate to
 * the deprecated ones, passing the default DataBindingComponent from DataBindingUtil.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics;

public abstract class TipAndTricsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final MaterialButton closeBtn;
    @NonNull
    public final TextView help;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final MaterialCheckBox notShowAgain;
    @NonNull
    public final TextView title;
    @NonNull
    public final Barrier topGroup;

    // variables
    @Bindable
    protected TipAndTrics mTipAndTrick;

    /**
     * Views arrive already cast by the subclass, in the same order as the fields; _localFieldCount
     * goes to ViewDataBinding unchanged.
     */
    protected TipAndTricsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton actionButton
        , com.airbnb.lottie.LottieAnimationView animation
        , com.google.android.material.button.MaterialButton closeBtn
        , android.widget.TextView help
        , androidx.appcompat.widget.AppCompatImageView image
        , com.google.android.material.checkbox.MaterialCheckBox notShowAgain
        , android.widget.TextView title
        , androidx.constraintlayout.widget.Barrier topGroup
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.animation = animation;
        this.closeBtn = closeBtn;
        this.help = help;
        this.image = image;
        this.notShowAgain = notShowAgain;
        this.title = title;
        this.topGroup = topGroup;
    }
    /**
     * getTipAndTrick returns whatever was last stored in mTipAndTrick.
     */
    public abstract void setTipAndTrick(@Nullable TipAndTrics TipAndTrick);
    @Nullable
    public TipAndTrics getTipAndTrick() {
        return mTipAndTrick;
    }
    @NonNull
    public static TipAndTricsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TipAndTricsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (TipAndTricsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tip_and_trics, root, attachToRoot, component);
    }
    @NonNull
    public static TipAndTricsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TipAndTricsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is returned detached.
        return (TipAndTricsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tip_and_trics, null, false, component);
    }
    @NonNull
    public static TipAndTricsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TipAndTricsBinding bind(@NonNull View view, @Nullable Object component) {
        // Maps an existing view from tip_and_trics onto a binding instead of inflating a new one.
        return (TipAndTricsBinding)bind(component, view, R.layout.tip_and_trics);
    }
}
