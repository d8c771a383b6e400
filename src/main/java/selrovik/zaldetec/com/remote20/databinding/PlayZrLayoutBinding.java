/*
 * Declares the view fields and the two bindable variables, title and a PlayZrModel, shared by
 * bindings of the play_zr_layout layout, and leaves the setters to a subclass. The static inflate
 * and bind overloads without a component fill in DataBindingUtil's default component and delegate
 * to the overloads that take one. Those delegate to ViewDataBinding, which builds the binding for
 * R.layout.play_zr_layout and returns it typed as this class.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.commands.PlayZrFragment;

/**
 * Subclasses must implement setTitle and setSettings and keep mTitle and mSettings current, since
 * the getters only return these fields.
 */
public abstract class PlayZrLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final SwitchMaterial noGrass;

  @NonNull
  public final SwitchMaterial noPit;

  @NonNull
  public final MaterialButton okBtn;

  /**
   * Written by the subclass setter; getTitle returns it without any check.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected PlayZrFragment.PlayZrModel mSettings;

  /**
   * The four views are supplied by the subclass after it locates them in the inflated layout; this
   * class only stores them.
   */
  protected PlayZrLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelBtn, SwitchMaterial noGrass, SwitchMaterial noPit,
      MaterialButton okBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.noGrass = noGrass;
    this.noPit = noPit;
    this.okBtn = okBtn;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setSettings(@Nullable PlayZrFragment.PlayZrModel Settings);

  @Nullable
  public PlayZrFragment.PlayZrModel getSettings() {
    return mSettings;
  }

  @NonNull
  public static PlayZrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a component set through DataBindingUtil is applied without
    // passing it here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayZrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view
    // still has to be added by the caller.
    return ViewDataBinding.<PlayZrLayoutBinding>inflateInternal(inflater, R.layout.play_zr_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PlayZrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayZrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<PlayZrLayoutBinding>inflateInternal(inflater, R.layout.play_zr_layout, null, false, component);
  }

  public static PlayZrLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind a view to an associated binding instance.
   *
   * @param view the view to bind
   * @param component the component the binder is associated with
   * @return A binding instance associated with the provided root view.
   */
  @Nullable
  @Deprecated
  public static PlayZrLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only when the view came from
    // R.layout.play_zr_layout.
    return (PlayZrLayoutBinding)bind(component, view, R.layout.play_zr_layout);
  }
}
