/*
 * Abstract binding for one row of the marketing list: it holds the row's title text, expiry-date
 * text and web view, plus two bindable variables, a MktViewModel and a MktItem. Callers get an
 * instance from inflate, which inflates R.layout.mkt_list_item_layout, or from bind on a view that
 * is already inflated. The overloads without a component pass DataBindingUtil's default component.
 * The setters are abstract and left to a subclass, and the getters only return the last value
 * stored.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.promotions.MktItem;
import selrovik.zaldetec.com.remote20.promotions.MktViewModel;

public abstract class MktListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView expiredOn;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webview;

  @Bindable
  protected MktViewModel mViewModel;

  @Bindable
  protected MktItem mData;

  /**
   * The views arrive already located in the inflated tree, and this constructor only stores them;
   * _localFieldCount tells the ViewDataBinding base how many observed fields the subclass will
   * register.
   */
  protected MktListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView expiredOn, TextView title, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expiredOn = expiredOn;
    this.title = title;
    this.webview = webview;
  }

  /**
   * Abstract so the concrete subclass can also mark the binding dirty when the value is set;
   * assigning mViewModel directly skips that.
   */
  public abstract void setViewModel(@Nullable MktViewModel viewModel);

  @Nullable
  public MktViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setData(@Nullable MktItem data);

  @Nullable
  public MktItem getData() {
    return mData;
  }

  @NonNull
  public static MktListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MktListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row comes back
    // unattached, which is the usual case for list adapters.
    return ViewDataBinding.<MktListItemLayoutBinding>inflateInternal(inflater, R.layout.mkt_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MktListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MktListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied and the caller must
    // attach the view itself.
    return ViewDataBinding.<MktListItemLayoutBinding>inflateInternal(inflater, R.layout.mkt_list_item_layout, null, false, component);
  }

  public static MktListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MktListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from mkt_list_item_layout.
    return (MktListItemLayoutBinding)bind(component, view, R.layout.mkt_list_item_layout);
  }
}
