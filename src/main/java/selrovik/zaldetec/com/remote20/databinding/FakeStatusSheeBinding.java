/*
 * Holds the views of the fake_status_shee layout: a root ConstraintLayout, two text input layouts
 * each paired with an auto-complete dropdown, and a send button. inflate always inflates detached,
 * adds the view to the parent only when asked, and then hands the root to bind. bind looks up each
 * child by id in a fixed order and builds the binding only if all five are found. Otherwise it
 * throws NullPointerException naming the first missing id.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import selrovik.zaldetec.com.remote20.R;

public final class FakeStatusSheeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView messageDropdown;

  @NonNull
  public final TextInputLayout messages;

  @NonNull
  public final MaterialButton sendBtn;

  @NonNull
  public final AutoCompleteTextView stateDropdown;

  @NonNull
  public final TextInputLayout states;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FakeStatusSheeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView messageDropdown, @NonNull TextInputLayout messages,
      @NonNull MaterialButton sendBtn, @NonNull AutoCompleteTextView stateDropdown,
      @NonNull TextInputLayout states) {
    this.rootView = rootView;
    this.messageDropdown = messageDropdown;
    this.messages = messages;
    this.sendBtn = sendBtn;
    this.stateDropdown = stateDropdown;
    this.states = states;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeStatusSheeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeStatusSheeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout's own root rather than the
    // parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.fake_status_shee, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeStatusSheeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id set to
    // the first view that was not found.
    missingId: {
      id = R.id.message_dropdown;
      AutoCompleteTextView messageDropdown = ViewBindings.findChildViewById(rootView, id);
      if (messageDropdown == null) {
        break missingId;
      }

      id = R.id.messages;
      TextInputLayout messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      id = R.id.send_btn;
      MaterialButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.state_dropdown;
      AutoCompleteTextView stateDropdown = ViewBindings.findChildViewById(rootView, id);
      if (stateDropdown == null) {
        break missingId;
      }

      id = R.id.states;
      TextInputLayout states = ViewBindings.findChildViewById(rootView, id);
      if (states == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new FakeStatusSheeBinding((ConstraintLayout) rootView, messageDropdown, messages,
          sendBtn, stateDropdown, states);
    }
    // Turns the numeric id into its resource name so the exception message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
