/*
 * Bindable state for a text-entry dialog: image, title and hint resource ids fixed at
 * construction, plus an editable value that notifies binding when it changes.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import selrovik.zaldetec.com.remote20.BR;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class EditTextDialogViewModel extends BaseObservable {

  /**
   * Because the field is public, writing it directly skips the change notification that setValue
   * sends.
   */
  public String value;
  int titleRes;
  int hintRes;
  int imageRes;

  public EditTextDialogViewModel(int imageRes, int titleRes, int hintRes, String initialValue) {
    this.imageRes = imageRes;
    this.titleRes = titleRes;
    this.hintRes = hintRes;
    value = initialValue;
  }

  @Bindable
  public int getImageRes() {
    return imageRes;
  }

  @Bindable
  public int getTitleRes() {
    return titleRes;
  }

  @Bindable
  public int getHint() {
    // Exposed as the bindable property named hint, not hintRes.
    return hintRes;
  }

  @Bindable
  public String getValue() {
    return value;
  }

  public void setValue(String s) {
    // A null current value is always replaced and notified; otherwise only differing content
    // triggers an update.
    if (value == null || !value.contentEquals(s)) {
      value = s;
      notifyPropertyChanged(BR.value);
    }
  }
}
