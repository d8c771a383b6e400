/*
 * Declares the binding for one file row, with a selection checkbox, text views for the file size
 * and name, and a separator view. A java.io.File is kept in mFile as the row's bindable variable.
 * The setter is left to a subclass, and getFile only returns the stored field. Each inflate and
 * bind factory targets R.layout.file_selection_holder_layout, with the default component filled in
 * when none is given.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import java.io.File;

import selrovik.zaldetec.com.remote20.R;

public abstract class FileSelectionHolderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView filename;

  @NonNull
  public final View separator;

  /**
   * The file is null until setFile stores one, and getFile returns it unchanged.
   */
  @Bindable
  protected File mFile;

  /**
   * Keeps the four row views found in the inflated layout; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected FileSelectionHolderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCheckBox checkbox, TextView fileSize, TextView filename,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.fileSize = fileSize;
    this.filename = filename;
    this.separator = separator;
  }

  /**
   * The implementation must store the file in mFile and schedule a rebind so the row reflects it;
   * null is accepted.
   */
  public abstract void setFile(@Nullable File file);

  @Nullable
  public File getFile() {
    return mFile;
  }

  @NonNull
  public static FileSelectionHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileSelectionHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FileSelectionHolderLayoutBinding>inflateInternal(inflater, R.layout.file_selection_holder_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FileSelectionHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileSelectionHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller adds getRoot() to a parent itself.
    return ViewDataBinding.<FileSelectionHolderLayoutBinding>inflateInternal(inflater, R.layout.file_selection_holder_layout, null, false, component);
  }

  public static FileSelectionHolderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FileSelectionHolderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for a view that was inflated from the row layout.
    return (FileSelectionHolderLayoutBinding)bind(component, view, R.layout.file_selection_holder_layout);
  }
}
