/*
 * Runs the Am2000 wizard's language step. It builds a horizontal, snapping list from two parallel
 * resource arrays, language identifiers and flag drawables, paired by index. Tapping an item
 * stores its position as the language through setLanguage. The observer on getLanguage passes that
 * index to the adapter's updateSelection, so the highlighted item always comes from the view
 * model. setupView runs inside onCreateView, so mAdapter exists before the observer set up in
 * onViewCreated can fire.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import it.valsavik.ambrogiolibrary.customview.utility.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelFragment;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.LangAdapter;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.LangModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000.Am2000WizardViewModel;
import selrovik.zaldetec.com.remote20.databinding.WizardLangLayoutBinding;

public class WizardLangFragment extends BindingViewmodelFragment<Am2000WizardViewModel, WizardLangLayoutBinding>{

    static final int langArrayResId = R.array.language_values;
    static final int langFlagsArrayResId = R.array.language_drawable;
    LangAdapter mAdapter;


    @Override
    public void initViewModel() {
        viewModel = ViewModelProviders.of(requireActivity()).get(Am2000WizardViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        setupView();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // i is the language index from the view model, which matches a list position because the
        // list follows the order of language_values.
        viewModel.getLanguage().observe(getViewLifecycleOwner(), i -> {
            mAdapter.updateSelection(i);
        });

    }

    private void setupView() {

        mAdapter = new LangAdapter();
        String[] langIdentifiers = getResources().getStringArray(R.array.language_values);
        String deviceLang = Locale.getDefault().getDisplayCountry();

        List<LangModel.LanguageItemModel> list = new ArrayList<>();
        try {
            // Flag i is matched with identifier i, and every item starts unselected. If an
            // exception occurs, it is printed and the list keeps only the items added before it,
            // which may be none.
            TypedArray flags = getResources().obtainTypedArray(R.array.language_drawable);
            for (int i = 0; i < langIdentifiers.length; i++) {
                list.add(new LangModel.LanguageItemModel(langIdentifiers[i], flags.getDrawable(i), false));
            }
            // Releases the TypedArray once all drawables have been read.
            flags.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.languages.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.languages.setAdapter(mAdapter);
        // Makes the list settle with the nearest item centred after a scroll or fling.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(binding.languages);

        // The list is handed over after the adapter is attached to the RecyclerView.
        mAdapter.setLanguages(list);

        binding.stepButton.next.setOnClickListener(v -> viewModel.next());
        binding.stepButton.prev.setOnClickListener(v -> viewModel.prev());
        // A click position is the same as the index into language_values, because the list was
        // built in that order.
        ItemClickSupport.addTo(binding.languages).setOnItemClickListener((recyclerView, position, v) -> {
            viewModel.setLanguage(position);
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.wizard_lang_layout;
    }
}
