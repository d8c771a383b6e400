package selrovik.zaldetec.com.remote20.bindingmodels;

import selrovik.zaldetec.com.remote20.BR;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * Observable wrapper for a single string that notifies the string property on each change.
 */
public class ObservableString extends BaseObservable {

  private String text;

  public ObservableString(String text) {
    setString(text);
  }

  @Bindable
  public String getString() {
    return text;
  }

  public void setString(String text) {
    // A null current value always notifies; setting null over a non-null value also counts as a
    // change, since equals(null) is false.
    if (this.text == null || !this.text.equals(text)) {
      this.text = text;
      notifyPropertyChanged(BR.string);
    }
  }
}
