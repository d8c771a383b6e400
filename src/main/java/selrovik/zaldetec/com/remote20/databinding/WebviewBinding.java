/*
 * Holds the two views of the webview layout, a loading container and the WebView, plus static
 * helpers that create or wrap that layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the webview layout ID. The shorter overloads supply
 * DataBindingUtil's default component, and no bindable variable is declared.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class WebviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout loadingLl;

  @NonNull
  public final WebView webView;

  /**
   * The views are located before this constructor runs and are stored as given.
   */
  protected WebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout loadingLl, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLl = loadingLl;
    this.webView = webView;
  }

  @NonNull
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The three-argument overload ends here. The one-argument form ends in the variant below with
    // a null root.
    return ViewDataBinding.<WebviewBinding>inflateInternal(inflater, R.layout.webview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WebviewBinding>inflateInternal(inflater, R.layout.webview, null, false, component);
  }

  /**
   * Wraps an existing view using the default component. The cast below assumes the binding
   * returned for the webview layout ID is a WebviewBinding.
   */
  public static WebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (WebviewBinding)bind(component, view, R.layout.webview);
  }
}
