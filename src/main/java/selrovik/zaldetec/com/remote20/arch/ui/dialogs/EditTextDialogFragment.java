/*
 * Shows a single-line text-entry dialog built from resource ids and a starting value, and reports
 * the entered text to a caller-supplied listener. A factory method packs the ids and the value
 * into the arguments Bundle and keeps the listener in a field. onCreateView rebuilds an
 * EditTextDialogViewModel from those arguments, binds it to the layout and wires the confirm
 * button. The fragment does not dismiss itself on confirm: the listener receives the fragment, so
 * it can dismiss it or call nameAlreadyUsed to show an error instead.
 */
package selrovik.zaldetec.com.remote20.arch.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.EditTextDialogViewModel;
import selrovik.zaldetec.com.remote20.databinding.EditTextDialogBinding;

public class EditTextDialogFragment extends DialogFragment {

    private static final String HintKey = "_HintKey_";
    private static final String CurrentValueKey = "_CurrentValueKey_";
    private static final String TitleKey = "_TitleKey_";
    private static final String ImageKey = "_ImageKey_";


    EditTextDialogViewModel mEditModel;

    EditTextDialogBinding binding;

    EditTextDialogInterface mListener;

    /**
     * Same arguments as newIstance plus an image resource id; the listener goes into a field, not
     * into the Bundle.
     */
    public static EditTextDialogFragment newSetNameIstance(int image, int title, int hint,
                                                           String currentValue,
                                                           EditTextDialogInterface listener) {
        Bundle args = new Bundle();

        args.putInt(ImageKey, image);
        args.putInt(TitleKey, title);
        args.putInt(HintKey, hint);
        args.putString(CurrentValueKey, currentValue);

        EditTextDialogFragment fragment = new EditTextDialogFragment();
        fragment.setArguments(args);

        fragment.setListener(listener);

        return fragment;
    }

    /**
     * No image id is stored, so onCreateView reads the default 0 for it.
     */
    public static EditTextDialogFragment newIstance(int title, int hint, String currentValue, EditTextDialogInterface listener) {
        Bundle args = new Bundle();

        args.putInt(TitleKey, title);
        args.putInt(HintKey, hint);
        args.putString(CurrentValueKey, currentValue);

        EditTextDialogFragment fragment = new EditTextDialogFragment();
        fragment.setArguments(args);

        fragment.setListener(listener);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // getArguments() must have been set by one of the factory methods. Only the image key has
        // an explicit default, because newIstance leaves it out.
        mEditModel = new EditTextDialogViewModel(getArguments().getInt(ImageKey, 0),

                getArguments().getInt(TitleKey), getArguments().getInt(HintKey),
                getArguments().getString(CurrentValueKey));

        binding = DataBindingUtil.inflate(inflater, R.layout.edit_text_dialog, container, false);
        binding.setModel(mEditModel);

        init();
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void setListener(EditTextDialogInterface listener) {
        this.mListener = listener;
    }

    private void init() {


        // Keeps the value on one line.
        binding.valueText.setMaxLines(1);

        binding.confirmButton.setOnClickListener(v -> {
            // A fragment created without a factory, such as one rebuilt by the system from its
            // saved arguments, has no listener, and the click is then ignored.
            if (EditTextDialogFragment.this.mListener != null) {
                EditTextDialogFragment.this.mListener.onPositiveClicked(EditTextDialogFragment.this, mEditModel.getValue());
            }
        });
    }

    public void nameAlreadyUsed() {
        // Works only after onCreateView has created the binding; before that, binding is null.
        binding.nameInputTxt.setError(getString(R.string.robot_name_present));
    }


    /**
     * Both callbacks receive the dialog itself so the caller can dismiss it or keep it open.
     */
    public interface EditTextDialogInterface {
        void onNegativeClicked(DialogFragment dialog);

        void onPositiveClicked(DialogFragment dialog, String newValue);
    }
}
