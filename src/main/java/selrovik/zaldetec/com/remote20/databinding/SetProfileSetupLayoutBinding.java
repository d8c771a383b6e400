/*
 * Declares the typed holder for the profile-setup layout: two Material buttons, three profile
 * images, a slogan text, and the bindable SetProfileModel that drives them. The constructor fills
 * the view fields once from views the subclass maps. setProfile is abstract, so the implementation
 * can register the model and schedule a rebind. Every static inflate and bind overload passes this
 * layout's resource id to ViewDataBinding. The non-deprecated ones supply DataBindingUtil's
 * default component.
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

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.SetProfileModel;

public abstract class SetProfileSetupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final ImageView p1;

  @NonNull
  public final ImageView p2;

  @NonNull
  public final ImageView p3;

  @NonNull
  public final MaterialButton send;

  @NonNull
  public final TextView slogan;

  /**
   * Holds whatever was last passed to setProfile. getProfile returns it unchanged, and it is null
   * until a profile is set.
   */
  @Bindable
  protected SetProfileModel mProfile;

  protected SetProfileSetupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancel, ImageView p1, ImageView p2, ImageView p3, MaterialButton send,
      TextView slogan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.p1 = p1;
    this.p2 = p2;
    this.p3 = p3;
    this.send = send;
    this.slogan = slogan;
  }

  public abstract void setProfile(@Nullable SetProfileModel profile);

  @Nullable
  public SetProfileModel getProfile() {
    return mProfile;
  }

  @NonNull
  public static SetProfileSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetProfileSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SetProfileSetupLayoutBinding>inflateInternal(inflater, R.layout.set_profile_setup_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SetProfileSetupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetProfileSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the root-taking overload with no parent and no attachment, so the caller must add
    // the returned root view itself.
    return ViewDataBinding.<SetProfileSetupLayoutBinding>inflateInternal(inflater, R.layout.set_profile_setup_layout, null, false, component);
  }

  public static SetProfileSetupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetProfileSetupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding tied to this layout id for an already-inflated view and casts the
    // result to this type.
    return (SetProfileSetupLayoutBinding)bind(component, view, R.layout.set_profile_setup_layout);
  }
}
