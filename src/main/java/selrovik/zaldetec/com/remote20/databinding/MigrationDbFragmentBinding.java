/*
 * Declares the view-facing side of the migration screen binding. It exposes six views of the
 * migration_db_fragment layout as final fields and a bindable MigrationViewModel that a subclass
 * applies. The static inflate and bind methods delegate to ViewDataBinding, which creates the
 * concrete binding for that layout. Overloads without a component fall back to DataBindingUtil's
 * default component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.navigation.migration.MigrationViewModel;

public abstract class MigrationDbFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView sloganTxt;

  @NonNull
  public final MaterialButton syncBtn;

  @NonNull
  public final LottieAnimationView syncImage;

  @NonNull
  public final AppCompatImageView userImage;

  @NonNull
  public final TextView welcomeTxt;

  /**
   * Read through getViewmodel; it is assigned only by a subclass's setViewmodel, which also
   * schedules rebinding.
   */
  @Bindable
  protected MigrationViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register, and the views
   * arrive already cast by the subclass constructor.
   */
  protected MigrationDbFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView progressText, TextView sloganTxt, MaterialButton syncBtn,
      LottieAnimationView syncImage, AppCompatImageView userImage, TextView welcomeTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressText = progressText;
    this.sloganTxt = sloganTxt;
    this.syncBtn = syncBtn;
    this.syncImage = syncImage;
    this.userImage = userImage;
    this.welcomeTxt = welcomeTxt;
  }

  /**
   * MigrationDbFragmentBindingImpl stores the model, marks it dirty, notifies property id 354 and
   * requests a rebind.
   */
  public abstract void setViewmodel(@Nullable MigrationViewModel viewmodel);

  @Nullable
  public MigrationViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static MigrationDbFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MigrationDbFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching here, so the caller receives a detached root.
    return ViewDataBinding.<MigrationDbFragmentBinding>inflateInternal(inflater, R.layout.migration_db_fragment, null, false, component);
  }

  @NonNull
  public static MigrationDbFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The public three-argument form differs from the deprecated one only by supplying the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MigrationDbFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MigrationDbFragmentBinding>inflateInternal(inflater, R.layout.migration_db_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MigrationDbFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MigrationDbFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the existing view, and the
    // result is cast to this type.
    return (MigrationDbFragmentBinding)bind(component, view, R.layout.migration_db_fragment);
  }
}
