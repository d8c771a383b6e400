/*
 * Typed holder for the terms_layout views: a loading container, a setup text and a WebView. Each
 * static entry point either inflates the layout or wraps an already inflated view. The default
 * component from DataBindingUtil is filled in when none is supplied.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class TermsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout loadingLl;

  @NonNull
  public final TextView setup;

  @NonNull
  public final WebView webView;

  protected TermsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout loadingLl, TextView setup, WebView webView) {
    // _localFieldCount is the number of observed fields a concrete subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLl = loadingLl;
    this.setup = setup;
    this.webView = webView;
  }

  @NonNull
  public static TermsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. Otherwise root is used only
    // for layout parameters.
    return ViewDataBinding.<TermsLayoutBinding>inflateInternal(inflater, R.layout.terms_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TermsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<TermsLayoutBinding>inflateInternal(inflater, R.layout.terms_layout, null, false, component);
  }

  public static TermsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TermsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from terms_layout and casts the result to this type.
    return (TermsLayoutBinding)bind(component, view, R.layout.terms_layout);
  }
}
