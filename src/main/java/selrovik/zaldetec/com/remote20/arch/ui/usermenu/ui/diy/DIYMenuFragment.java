/*
 * Shows the DIY mower's configuration as a list in a fragment that shares the activity-scoped
 * DiyViewModel. Each time the view model's menu emits, the fragment builds the item definitions
 * for the program id and config version and binds them with the menu to a RecyclerView. It then
 * makes the content visible. The save button, and the "no" answer in the leave dialog, call
 * enableWrite on the view model. The "yes" answer finishes the activity without writing. The home
 * arrow and onBackPressed both open that dialog.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.diy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import it.valsavik.ambrogiolibrary.customview.utility.ItemClickSupport;

import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelFragment;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.MenuItemAdapter;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.diy.DiyViewModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.MenuManager;
import selrovik.zaldetec.com.remote20.databinding.Am2000MenuLayoutBinding;

public class DIYMenuFragment extends BindingViewmodelFragment<DiyViewModel, Am2000MenuLayoutBinding> implements ItemClickSupport.OnItemClickListener{

    /**
     * Replaced with a new adapter on every menu emission.
     */
    MenuItemAdapter mAdatper;

    public static DIYMenuFragment newInstance() {

        Bundle args = new Bundle();

        DIYMenuFragment fragment = new DIYMenuFragment();
        // Arguments are an empty bundle.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.am2000_menu_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed so the home arrow reaches onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public void initViewModel() {
        // Scoped to the activity, so this instance is shared with anything else that uses the
        // activity as owner.
        viewModel = ViewModelProviders.of(requireActivity()).get(DiyViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Runs after super.onCreateView, on whose setup the binding used in setupView depends.
        setupView();

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The observer is bound to the view lifecycle; each emission rebuilds the adapter and
        // layout manager from scratch.
        viewModel.getMenu().observe(getViewLifecycleOwner(), am -> {

            List<MenuItemDef> items = MenuManager.getMenuItems(viewModel.getProgramId(), viewModel.getConfigVersion());
            mAdatper = new MenuItemAdapter(am, items);
            binding.menu.setAdapter(mAdatper);
            binding.menu.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

            // The content is shown only once a menu has been bound.
            binding.content.setVisibility(View.VISIBLE);

        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home arrow asks before leaving instead of closing directly.
        if (item.getItemId() == android.R.id.home) {
            showSaveAlert();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void write() {
        viewModel.enableWrite();
    }

    private void setupView() {

        binding.saveBtn.setOnClickListener(v -> write());

        // Item clicks are routed to onItemClicked, which has an empty body.
        ItemClickSupport itemClickSupport = ItemClickSupport.addTo(binding.menu);
        itemClickSupport.setOnItemClickListener(this);

    }


    private void showSaveAlert() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        builder.setTitle(R.string.save_alert_title)
                .setIcon(R.drawable.interrorgativo)
                .setMessage(getString(R.string.save_alert_message))
                .setPositiveButton(getString(R.string.yes), (DialogInterface dialog, int which) -> {
                    dialog.dismiss();
                    // Choosing "yes" closes the activity without calling write.
                    getActivity().finish();
                })
                .setNegativeButton(getString(R.string.no), (DialogInterface dialog, int which) -> {
                    dialog.dismiss();
                    // Choosing "no" starts the write instead of leaving.
                    write();
                })
                .show();
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
    }

    /**
     * This is not a Fragment override, so back presses reach it only if the host activity forwards
     * them.
     */
    public void onBackPressed() {
        showSaveAlert();
    }
}
