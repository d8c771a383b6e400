/*
 * Declares the binding for the file list screen. It exposes a section with a select-all checkbox,
 * a RecyclerView for the files, a circular loading indicator, a no-record text view, a toolbar and
 * a linear progress indicator. It declares no bindable variables, so it only holds view references
 * for other code to drive. Each inflate and bind factory targets R.layout.file_list_layout, and
 * the overloads without a component argument fill in DataBindingUtil's default component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import selrovik.zaldetec.com.remote20.R;

public abstract class FileListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout allFileSection;

  @NonNull
  public final MaterialCheckBox allFileSelection;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final CircularProgressIndicator loading;

  @NonNull
  public final TextView noRecord;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearProgressIndicator updloadIndicator;

  /**
   * Stores each view reference once; the fields are final, so the same views stay tied to this
   * binding for its whole life.
   */
  protected FileListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout allFileSection, MaterialCheckBox allFileSelection, RecyclerView fileList,
      CircularProgressIndicator loading, TextView noRecord, Toolbar toolbar,
      LinearProgressIndicator updloadIndicator) {
    // _localFieldCount goes straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.allFileSection = allFileSection;
    this.allFileSelection = allFileSelection;
    this.fileList = fileList;
    this.loading = loading;
    this.noRecord = noRecord;
    this.toolbar = toolbar;
    this.updloadIndicator = updloadIndicator;
  }

  @NonNull
  public static FileListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the file list layout into root, attaching it only when attachToRoot is true, and
    // returns the binding for the new tree.
    return ViewDataBinding.<FileListLayoutBinding>inflateInternal(inflater, R.layout.file_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FileListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false the view comes back detached, so the caller must add getRoot()
    // to a container.
    return ViewDataBinding.<FileListLayoutBinding>inflateInternal(inflater, R.layout.file_list_layout, null, false, component);
  }

  public static FileListLayoutBinding bind(@NonNull View view) {
    // Binds to a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FileListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for a view inflated from the file list layout; the cast
    // narrows it to this type.
    return (FileListLayoutBinding)bind(component, view, R.layout.file_list_layout);
  }
}
