package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.valsavik.vision.barcodereaderlibrary.ui.camera.CameraSourcePreview;
import it.valsavik.vision.barcodereaderlibrary.ui.camera.GraphicOverlay;
import selrovik.zaldetec.com.remote20.R;

/**
 * Holds the views of R.layout.plan_renewal_layout: the voucher field, the QR scanner preview and
 * the buttons. It has no variables.
 */
public abstract class PlanRenewalLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView barcodeImg;
    @NonNull
    public final TextInputEditText barcodeText;
    @NonNull
    public final GraphicOverlay graphicOverlay;
    @NonNull
    public final MaterialButton okBtn;
    @NonNull
    public final CameraSourcePreview preview;
    @NonNull
    public final MaterialCardView previewCard;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final MaterialButton qrBtn;
    @NonNull
    public final TextInputLayout textInputLayout2;

    protected PlanRenewalLayoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
            ImageView barcodeImg, TextInputEditText barcodeText, GraphicOverlay graphicOverlay, MaterialButton okBtn,
            CameraSourcePreview preview, MaterialCardView previewCard, ProgressBar progress, MaterialButton qrBtn,
            TextInputLayout textInputLayout2) {
        super(bindingComponent, root, localFieldCount);
        this.barcodeImg = barcodeImg;
        this.barcodeText = barcodeText;
        this.graphicOverlay = graphicOverlay;
        this.okBtn = okBtn;
        this.preview = preview;
        this.previewCard = previewCard;
        this.progress = progress;
        this.qrBtn = qrBtn;
        this.textInputLayout2 = textInputLayout2;
    }

    @NonNull
    public static PlanRenewalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.plan_renewal_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlanRenewalLayoutBinding bind(@NonNull View view) {
        return (PlanRenewalLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.plan_renewal_layout);
    }
}
