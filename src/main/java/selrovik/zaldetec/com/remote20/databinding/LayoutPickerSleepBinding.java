/*
 * Wraps a layout whose root view is itself an ImageView and gives typed access to it; inflate
 * creates the view and bind wraps one that already exists.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import selrovik.zaldetec.com.remote20.R;

public final class LayoutPickerSleepBinding implements ViewBinding {

    private final ImageView rootView;

    private LayoutPickerSleepBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPickerSleepBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the view gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPickerSleepBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater is always called with attach false so it returns the new view rather than
        // the parent; attaching happens afterwards, by hand, only when asked.
        View root = inflater.inflate(R.layout.layout_picker_sleep, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPickerSleepBinding bind(@NonNull View rootView) {
        // A null view fails here with a NullPointerException naming rootView; a root that is not
        // an ImageView fails at the cast below.
        Objects.requireNonNull(rootView, "rootView");
        return new LayoutPickerSleepBinding(
                                                                                          (ImageView) rootView
        );
    }
}
