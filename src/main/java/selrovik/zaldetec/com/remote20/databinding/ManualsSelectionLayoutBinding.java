/*
 * Holds typed references to the RecyclerView and TextView of the manuals selection layout, and
 * offers static ways to get that binding. The inflate overloads build the view tree from
 * R.layout.manuals_selection_layout, while bind attaches to a view that already exists. Overloads
 * without a component argument forward to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent().
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import selrovik.zaldetec.com.remote20.R;

public abstract class ManualsSelectionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView manuals;

  @NonNull
  public final TextView spannable;

  /**
   * The base constructor takes the binding component, the root view and the count of observed
   * fields. Both view references are final, so they are set once here and never reassigned.
   */
  protected ManualsSelectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView manuals, TextView spannable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.manuals = manuals;
    this.spannable = spannable;
  }

  @NonNull
  public static ManualsSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManualsSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id under root, as LayoutInflater does. With attachToRoot
    // true the new tree is added to root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<ManualsSelectionLayoutBinding>inflateInternal(inflater, R.layout.manuals_selection_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ManualsSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManualsSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false are passed, so the result stays detached and the caller must add
    // binding.getRoot() to a parent itself.
    return ViewDataBinding.<ManualsSelectionLayoutBinding>inflateInternal(inflater, R.layout.manuals_selection_layout, null, false, component);
  }

  public static ManualsSelectionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManualsSelectionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding that ViewDataBinding.bind returns for this layout id being
    // of this type.
    return (ManualsSelectionLayoutBinding)bind(component, view, R.layout.manuals_selection_layout);
  }
}
