/*
 * Holds the image, language list, spannable text and title views of the manual holder layout, plus
 * three bindable values: a manual model, a program id and a model string. The setters are abstract
 * and are supplied by the concrete subclass, while the getters return the stored fields. The
 * inflate and bind overloads all reach ViewDataBinding with this layout's resource id.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.ManualViewModel;

public abstract class ManualHolderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView langRecycler;

  @NonNull
  public final TextView spannable;

  @NonNull
  public final TextView title;

  @Bindable
  protected ManualViewModel mManual;

  /**
   * This is a primitive int, so it reads 0 until setProgramId is called, while the two object
   * values start as null.
   */
  @Bindable
  protected int mProgramId;

  @Bindable
  protected String mModel;

  /**
   * Called by the subclass with the four views it found in the inflated hierarchy.
   */
  protected ManualHolderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, RecyclerView langRecycler, TextView spannable, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.langRecycler = langRecycler;
    this.spannable = spannable;
    this.title = title;
  }

  public abstract void setManual(@Nullable ManualViewModel manual);

  @Nullable
  public ManualViewModel getManual() {
    return mManual;
  }

  public abstract void setProgramId(int programId);

  public int getProgramId() {
    return mProgramId;
  }

  public abstract void setModel(@Nullable String model);

  public String getModel() {
    return mModel;
  }

  @NonNull
  public static ManualHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManualHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ManualHolderLayoutBinding>inflateInternal(inflater, R.layout.manual_holder_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ManualHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManualHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add getRoot() to a container.
    return ViewDataBinding.<ManualHolderLayoutBinding>inflateInternal(inflater, R.layout.manual_holder_layout, null, false, component);
  }

  public static ManualHolderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManualHolderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for a view already inflated from this layout.
    return (ManualHolderLayoutBinding)bind(component, view, R.layout.manual_holder_layout);
  }
}
