/*
 * Gives typed access to the three views of the splash_tutorial_fragment layout: a ViewPager2, a
 * PagerIndicator and the root ConstraintLayout. Static factories either inflate that layout or
 * wrap a view that was already inflated from it. Every factory resolves the layout through
 * R.layout.splash_tutorial_fragment. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts, which do the actual
 * work.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.customviews.PagerIndicator;

public abstract class SplashTutorialFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final PagerIndicator pagerIndicator;

  @NonNull
  public final ConstraintLayout root;

  /**
   * The view references are assigned once here and are final, so a subclass must locate every view
   * before calling this constructor; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected SplashTutorialFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager, PagerIndicator pagerIndicator, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.pagerIndicator = pagerIndicator;
    this.root = root;
  }

  @NonNull
  public static SplashTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters, and root may be null.
    return ViewDataBinding.<SplashTutorialFragmentBinding>inflateInternal(inflater, R.layout.splash_tutorial_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SplashTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the caller gets a detached hierarchy and
    // must add getRoot() to a container itself.
    return ViewDataBinding.<SplashTutorialFragmentBinding>inflateInternal(inflater, R.layout.splash_tutorial_fragment, null, false, component);
  }

  @NonNull
  public static SplashTutorialFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashTutorialFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type for the layout id given, and the cast
    // narrows it to this class.
    return (SplashTutorialFragmentBinding)bind(component, view, R.layout.splash_tutorial_fragment);
  }
}
