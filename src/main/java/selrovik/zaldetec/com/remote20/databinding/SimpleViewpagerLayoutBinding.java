/*
 * Gives typed access to the two views of simple_viewpager_layout, a ViewPager and its
 * PageIndicator, and binds no variables. Every static factory calls ViewDataBinding with
 * R.layout.simple_viewpager_layout. The overloads that take no component fill in DataBindingUtil's
 * default one.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.chahinem.pageindicator.PageIndicator;

import selrovik.zaldetec.com.remote20.R;

public abstract class SimpleViewpagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager infoPager;

  @NonNull
  public final PageIndicator pagerIndicator;

  /**
   * The subclass passes the views found in the inflated tree. _localFieldCount is the number of
   * observed variables.
   */
  protected SimpleViewpagerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager infoPager, PageIndicator pagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoPager = infoPager;
    this.pagerIndicator = pagerIndicator;
  }

  @NonNull
  public static SimpleViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root. When it is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimpleViewpagerLayoutBinding>inflateInternal(inflater, R.layout.simple_viewpager_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned tree is detached until the caller adds it.
    return ViewDataBinding.<SimpleViewpagerLayoutBinding>inflateInternal(inflater, R.layout.simple_viewpager_layout, null, false, component);
  }

  public static SimpleViewpagerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleViewpagerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from simple_viewpager_layout, because bind resolves
    // the binding by that layout id.
    return (SimpleViewpagerLayoutBinding)bind(component, view, R.layout.simple_viewpager_layout);
  }
}
