/*
 * Exposes the four views of the splash_tutorial_item layout together with five bindable values: a
 * background color, an image, a message, a title and a text color. Getters read the protected
 * fields directly. The setters are abstract, so the concrete binding decides which changes mark
 * views for refresh. Static inflate and bind overloads turn the layout, or an existing view, into
 * this type. The short forms delegate to the deprecated forms and pass the default binding
 * component.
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

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;

public abstract class SplashTutorialItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView7;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final TextView messageTxt;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected int mBgColor;

  @Bindable
  protected int mImage;

  @Bindable
  protected String mMessage;

  @Bindable
  protected String mTitle;

  @Bindable
  protected int mTxtColor;

  /**
   * The four view references are final and set only here, so they stay fixed for the life of the
   * binding.
   */
  protected SplashTutorialItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView7, MaterialButton btn, TextView messageTxt,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView7 = appCompatImageView7;
    this.btn = btn;
    this.messageTxt = messageTxt;
    this.titleText = titleText;
  }

  /**
   * Every setter is left to the subclass, which stores the value in the matching field and chooses
   * whether to schedule a rebind.
   */
  public abstract void setBgColor(int BgColor);

  public int getBgColor() {
    return mBgColor;
  }

  public abstract void setImage(int Image);

  public int getImage() {
    return mImage;
  }

  public abstract void setMessage(String Message);

  public String getMessage() {
    return mMessage;
  }

  public abstract void setTitle(String Title);

  public String getTitle() {
    return mTitle;
  }

  public abstract void setTxtColor(int TxtColor);

  public int getTxtColor() {
    return mTxtColor;
  }

  @NonNull
  public static SplashTutorialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashTutorialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item is added to root; with false, root only supplies layout
    // parameters for the new views.
    return ViewDataBinding.<SplashTutorialItemBinding>inflateInternal(inflater, R.layout.splash_tutorial_item, root, attachToRoot, component);
  }

  @NonNull
  public static SplashTutorialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashTutorialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching yields a detached item view that the caller must place in a
    // container itself.
    return ViewDataBinding.<SplashTutorialItemBinding>inflateInternal(inflater, R.layout.splash_tutorial_item, null, false, component);
  }

  @NonNull
  public static SplashTutorialItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashTutorialItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding returned for R.layout.splash_tutorial_item is cast to this class.
    return (SplashTutorialItemBinding)bind(component, view, R.layout.splash_tutorial_item);
  }
}
