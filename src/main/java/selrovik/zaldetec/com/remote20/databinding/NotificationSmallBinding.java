/*
 * Wraps an inflated notification_small layout, whose root is a RelativeLayout, and holds its
 * detail, image and title children. Both inflate overloads end in bind, which resolves each child
 * by id and throws NullPointerException naming the first one it cannot find.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import selrovik.zaldetec.com.remote20.R;

public final class NotificationSmallBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView detail;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    private NotificationSmallBinding(@NonNull RelativeLayout rootView, @NonNull TextView detail,
            @NonNull ImageView image, @NonNull TextView title) {
        this.rootView = rootView;
        this.detail = detail;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and attach is false, so the returned root has no parent and no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params. The view is attached
        // afterwards when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.notification_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationSmallBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order detail, image, title, and each failure breaks out with id still
        // set to the view that was not found.
        missingId: {
            id = R.id.detail;
            TextView detail = ViewBindings.findChildViewById(rootView, id);
            if (detail == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must really be a RelativeLayout, or the cast throws ClassCastException.
            return new NotificationSmallBinding((RelativeLayout) rootView, detail, image, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
