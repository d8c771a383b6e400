/*
 * Lists the manuals for one mower. A CursorLoader queries the profile provider's manuals/model
 * rows, filtered by the mower's program id when a mower was given. onLoadFinished groups
 * consecutive rows with the same program id into ManualViewModel objects, and each row becomes an
 * item with an id counting up from START_ID. The first group is bound to the layout, while the
 * language adapter gets the last group built. With no rows, a styled "no manual" message is shown
 * instead. The mower is passed through newInstance as a plain field, not in the arguments, so a
 * fragment the system recreates has no mower; its query is then unfiltered and the header fields
 * stay unset.
 */
package selrovik.zaldetec.com.remote20.authenticated.manuals;

import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;

import it.valsavik.ambrogiolibrary.commonutilities.ManualManager;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileProvider;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingFragment;
import selrovik.zaldetec.com.remote20.bindingmodels.ManualItemViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.ManualViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.ManualHolderLayoutBinding;

public class ManualMowerFragment extends BindingFragment<ManualHolderLayoutBinding> implements LoaderManager.LoaderCallbacks<Cursor>{

    /**
     * Resolved from Koin when the fragment is constructed and handed to every item view model.
     */
    private final ManualManager manualManager = KoinJavaComponent.get(ManualManager.class);

    ManualLangAdapter manualLangAdapter;

    /**
     * First item id; ids keep increasing across all groups within one load.
     */
    final int START_ID = 100;

    MowerBindingModel mMower;


    public static ManualMowerFragment newInstance(final MowerBindingModel mower){
        Bundle bundle = new Bundle();
        ManualMowerFragment manualMowerFragment = new ManualMowerFragment();
        // The bundle stays empty; the mower is kept only in the field below.
        manualMowerFragment.setArguments(bundle);
        manualMowerFragment.mMower = mower;
        return manualMowerFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manualLangAdapter = new ManualLangAdapter();
        // Loader id 0, with this fragment receiving the callbacks.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View main = super.onCreateView(inflater, container, savedInstanceState);
        // The adapter already exists because onCreate runs before onCreateView.
        binding.langRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        binding.langRecycler.setAdapter(manualLangAdapter);
        return main;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(mMower != null){
            binding.setProgramId(mMower.getProgramId());
            binding.setModel(mMower.getModel());
        }
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int i, @Nullable Bundle bundle) {
        String sel = null;
        String[] selArgs = null;
        if(mMower != null){
            // The program id goes in as a bound argument rather than being concatenated into the
            // selection.
            sel = "models.programid=?";
            selArgs = new String[]{String.valueOf(mMower.getProgramId())};
        }
        Uri uri = ProfileProvider.getContentUri(getContext(), "manuals/model");
        return new CursorLoader(getContext(), uri, null, sel, selArgs, null);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, @Nullable Cursor cursor) {
        if(cursor != null){
            List<ManualViewModel> manuals = new ArrayList<>();
            int count = cursor.getCount();
            // Positions the cursor on the first row before reading; an empty cursor is handled by
            // the branch below.
            cursor.moveToFirst();
            if(cursor.getCount() == 0){
                String op = getString(R.string.ops);
                String no_manual = getString(R.string.no_manual_available);
                SpannableString spannable = new SpannableString(op + " " + no_manual);
                // The accent colour and italic style cover only the prefix, characters 0 to
                // op.length(); the text after the separating space is shrunk to 75%. For a
                // 3-character prefix, the small text runs from index 4 to the end.
                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)),0,op.length(),0);
                spannable.setSpan(new StyleSpan(Typeface.ITALIC),0,op.length(),0);
                spannable.setSpan(new RelativeSizeSpan(.75f),op.length()+1,spannable.length(),0);
                binding.spannable.setText(spannable);
                binding.spannable.setVisibility(View.VISIBLE);
                // Returning here skips grouping, so the language list is never made visible.
                return;
            }
            ManualViewModel group = null;
            int id = START_ID;
            while(!cursor.isAfterLast()){
                int programId = cursor.getInt(cursor.getColumnIndex("programid"));
                String lang = cursor.getString(cursor.getColumnIndex("lang"));
                String model = cursor.getString(cursor.getColumnIndex("name"));
                String imageSrc = cursor.getString(cursor.getColumnIndex("image"));
                String path = cursor.getString(cursor.getColumnIndex("file"));
                // Rows are merged only while consecutive rows share a programid; with no sort
                // order given, ids 5,5,7 make two groups, but 5,7,5 would make three.
                if(group != null){
                    if(programId != group.getProgramId()) {
                        manuals.add(group);
                        group = null;
                    }else{
                        group.addManual(new ManualItemViewModel(programId, path, lang, id++, manualManager));
                    }
                }
                // A new group is started from the same row that closed the previous one, so that
                // row's manual is not lost.
                if(group == null){
                    group = new ManualViewModel(model,imageSrc, programId);
                    group.addManual(new ManualItemViewModel(programId, path, lang, id++, manualManager));
                }
                cursor.moveToNext();
            }
            if(group != null && cursor.isAfterLast()){
                manuals.add(group);
            }
            // Only the first group is shown, preselected and locked against deselection. The
            // adapter gets group, the last one built, which is that same group when all rows
            // share one programid, as the filtered query returns.
            if(manuals.size() > 0){
                // The first group is selected and its selection locked.
                ManualViewModel manual = manuals.get(0);
                manual.setSelected(true);
                manual.setSelectionLocked(true);
                binding.setManual(manual);
                manualLangAdapter.setManual(group);
                binding.langRecycler.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The fragment keeps no reference to the cursor, so nothing needs clearing here.
     */
    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }

    @Override
    protected int getLayoutResId() {
        // Layout resource handed to the BindingFragment base, which provides the binding used
        // above.
        return R.layout.manual_holder_layout;
    }
}
