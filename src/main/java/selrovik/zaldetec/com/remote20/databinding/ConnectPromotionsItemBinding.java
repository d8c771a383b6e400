/*
 * Declares the binding contract for a promotion list item: a public image view and title text
 * view, plus bindable title, message and drawable values that subclasses store and push into the
 * views. The static inflate and bind helpers create or attach an instance for the
 * connect_promotions_item layout. Without an explicit component they fall back to
 * DataBindingUtil's default component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

/**
 * The abstract setters let the implementing class mark the matching dirty bit and request a
 * rebind, while the getters here only return the stored field.
 */
public abstract class ConnectPromotionsItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView appCompatImageView5;
    @NonNull
    public final TextView textView55;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mMessage;
    @Bindable
    protected Drawable mImg;

    /**
     * The views arrive already resolved from the mapped view array, and the local field count
     * tells the base class how many observable slots to track.
     */
    protected ConnectPromotionsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView appCompatImageView5
        , TextView textView55
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatImageView5 = appCompatImageView5;
        this.textView55 = textView55;
    }
    /**
     * Setting a value updates the view on the next binding pass, not right away.
     */
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    public abstract void setMessage(@Nullable String Message);
    @Nullable
    public String getMessage() {
        return mMessage;
    }
    public abstract void setImg(@Nullable Drawable Img);
    @Nullable
    public Drawable getImg() {
        return mImg;
    }
    @NonNull
    public static ConnectPromotionsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so any custom binding adapters come from the globally
        // configured component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConnectPromotionsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; root may be null only
        // when it is not attached.
        return androidx.databinding.ViewDataBinding.<ConnectPromotionsItemBinding>inflateInternal(inflater, R.layout.connect_promotions_item, root, attachToRoot, component);
    }
    @NonNull
    public static ConnectPromotionsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConnectPromotionsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so layout params from a parent are not
        // applied.
        return androidx.databinding.ViewDataBinding.<ConnectPromotionsItemBinding>inflateInternal(inflater, R.layout.connect_promotions_item, null, false, component);
    }
    public static ConnectPromotionsItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ConnectPromotionsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an already inflated view. The cast assumes that view was inflated from
        // connect_promotions_item.
        return (ConnectPromotionsItemBinding)bind(component, view, R.layout.connect_promotions_item);
    }
}
