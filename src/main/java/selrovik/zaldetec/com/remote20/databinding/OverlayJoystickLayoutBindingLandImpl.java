package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for layout-land/overlay_joystick_layout. The app has one form of this layout for both
 * orientations, so the landscape binding binds it as the portrait one does.
 */
public class OverlayJoystickLayoutBindingLandImpl extends OverlayJoystickLayoutBindingImpl {

    public OverlayJoystickLayoutBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
