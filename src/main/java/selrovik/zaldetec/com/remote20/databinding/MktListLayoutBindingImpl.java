/*
 * Concrete binding for the marketing list screen: it observes four LiveData values of MktViewModel
 * (news, promotions, hasNews and hasPromotions). It maps them onto the two RecyclerViews and onto
 * the visibility of the news container, the news label, the promotions container and the no-news
 * text. Each LiveData change arrives through onFieldChange and sets one bit in mDirtyFlags,
 * setViewModel sets 0x10 and invalidateAll sets 0x20. executeBindings copies and clears the mask,
 * re-reads and re-registers only the LiveData its bits call for, and pushes values out through
 * BindingUtilsKt.updateVisibility and MktHistoryFragmentKt.setNewsPromo.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.promotions.MktHistoryFragmentKt;
import selrovik.zaldetec.com.remote20.promotions.MktItem;
import selrovik.zaldetec.com.remote20.promotions.MktViewModel;

public class MktListLayoutBindingImpl extends MktListLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Header and promotions label have ids but no expressions; these entries reserve slots 7
        // and 8 so mapBindings still collects them.
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.promotions_txt, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public MktListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0 scroll root, 1 news container, 2 news label, 3 news list, 4 promotions
        // container, 5 promotions list, 6 no-news text, 7 header, 8 promotions label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MktListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed slots, one per LiveData: 0 news, 1 promotions, 2 hasNews, 3 hasPromotions,
        // matching the onFieldChange switch.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.newsList.setTag(null);
        this.newsLl.setTag(null);
        this.newsTxt.setTag(null);
        this.noNewsTxt.setTag(null);
        this.promotionsList.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass reads all four LiveData and sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, but every mask tested in executeBindings (0x31, 0x32, 0x34,
                // 0x38, 0x3c) contains 0x20, so a full pass reaches every branch.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 353 is accepted; any other id returns false and changes nothing.
        if (353 == variableId) {
            setViewModel((MktViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MktViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every mask, so a new view model makes the next pass fetch the new
            // model's four LiveData and move all registrations to them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; an unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNews((androidx.lifecycle.LiveData<java.util.List<MktItem>>) object, fieldId);
            case 1 :
                return onChangeViewModelPromotions((androidx.lifecycle.LiveData<java.util.List<MktItem>>) object, fieldId);
            case 2 :
                return onChangeViewModelHasNews((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelHasPromotions((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNews(androidx.lifecycle.LiveData<java.util.List<MktItem>> ViewModelNews, int fieldId) {
        // Only fieldId 0 sets the news bit; any other id reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPromotions(androidx.lifecycle.LiveData<java.util.List<MktItem>> ViewModelPromotions, int fieldId) {
        // Same pattern as news, for slot 1 and bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasNews(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasNews, int fieldId) {
        // Slot 2 sets 0x4, which is inside 0x3c and 0x34, so both the news visibility and the
        // no-news text are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasPromotions(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasPromotions, int fieldId) {
        // Slot 3 sets 0x8, which falls in 0x3c as well as 0x38, so a promotions change also
        // re-evaluates hasNews for the no-news text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step lets a change during the pass set fresh bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        List<MktItem> viewModelNewsGetValue = null;
        LiveData<Boolean> viewModelHasNews = null;
        List<MktItem> viewModelPromotionsGetValue = null;
        LiveData<List<MktItem>> viewModelNews = null;
        LiveData<List<MktItem>> viewModelPromotions = null;
        LiveData<Boolean> viewModelHasPromotions = null;
        MktViewModel viewModel = mViewModel;
        Boolean viewModelHasNewsGetValue = null;
        Boolean viewModelHasPromotionsGetValue = null;
        boolean viewModelHasNewsGetValueBooleanObjectUnbox = false;
        boolean viewModelHasPromotionsGetValueBooleanObjectUnbox = false;
        boolean newsLlVisible = false;
        boolean notViewModelHasNews = false;
        boolean noNewsTxtVisible = false;

        // 0x3f covers source bits 0 to 5; the branch bits 0x40 and 0x80 are only ever added to the
        // local copy below.
        if ((dirtyFlags & 0x3fL) != 0) {


            // News is re-read on its own change (0x1), a new view model (0x10) or full
            // invalidation (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.news
                        viewModelNews = viewModel.getNews();
                    }
                    // Moves observation of slot 0 to the current LiveData, or drops it when the
                    // view model is null, so later value changes reach onFieldChange.
                    updateLiveDataRegistration(0, viewModelNews);


                    // The list stays null when the view model or LiveData is null or holds no
                    // value, and that null is passed on to setNewsPromo.
                    if (viewModelNews != null) {
                        // read viewModel.news.getValue()
                        viewModelNewsGetValue = viewModelNews.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.promotions
                        viewModelPromotions = viewModel.getPromotions();
                    }
                    // Same re-registration for slot 1, so promotions updates keep arriving after
                    // the view model is replaced.
                    updateLiveDataRegistration(1, viewModelPromotions);


                    if (viewModelPromotions != null) {
                        // read viewModel.promotions.getValue()
                        viewModelPromotionsGetValue = viewModelPromotions.getValue();
                    }
            }
            // hasNews is recomputed on its own change, the view model, full invalidation and also
            // a hasPromotions change, because the no-news text depends on both.
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasNews
                        viewModelHasNews = viewModel.getHasNews();
                    }
                    updateLiveDataRegistration(2, viewModelHasNews);


                    // A null Boolean becomes false through safeUnbox below, so missing data hides
                    // the news views.
                    if (viewModelHasNews != null) {
                        // read viewModel.hasNews.getValue()
                        viewModelHasNewsGetValue = viewModelHasNews.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasNews.getValue())
                    viewModelHasNewsGetValueBooleanObjectUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasNewsGetValue);


                    // the news container is shown only when there are news
                    newsLlVisible = ((dirtyFlags & 0x34L) != 0) && viewModelHasNewsGetValueBooleanObjectUnbox;
                    // read !viewModelHasNewsGetValueBooleanObjectUnbox
                    notViewModelHasNews = !viewModelHasNewsGetValueBooleanObjectUnbox;

                // Adds a branch bit to the local copy: 0x80 when hasNews is false, which triggers
                // the hasPromotions read below, otherwise 0x40.
                if((dirtyFlags & 0x3cL) != 0) {
                    if(notViewModelHasNews) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // hasPromotions is read here for the promotions container; its unboxed value defaults
            // to false when absent.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasPromotions
                        viewModelHasPromotions = viewModel.getHasPromotions();
                    }
                    updateLiveDataRegistration(3, viewModelHasPromotions);


                    if (viewModelHasPromotions != null) {
                        // read viewModel.hasPromotions.getValue()
                        viewModelHasPromotionsGetValue = viewModelHasPromotions.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasPromotions.getValue())
                    viewModelHasPromotionsGetValueBooleanObjectUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasPromotionsGetValue);
            }
        }
        // Runs only when hasNews is false in this pass. Example: hasNews false and hasPromotions
        // false (or null) gives noNewsTxtVisible true, while hasPromotions true gives false.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasPromotions
                    viewModelHasPromotions = viewModel.getHasPromotions();
                }
                // Re-registers slot 3 here too, since this path can run when the 0x38 block above
                // did not.
                updateLiveDataRegistration(3, viewModelHasPromotions);


                if (viewModelHasPromotions != null) {
                    // read viewModel.hasPromotions.getValue()
                    viewModelHasPromotionsGetValue = viewModelHasPromotions.getValue();
                }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasPromotions.getValue())
                noNewsTxtVisible = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasPromotionsGetValue);
        }
        // the "no news" text is shown only when there are neither news nor promotions
        if ((dirtyFlags & 0x3cL) == 0 || !notViewModelHasNews) {
            // Overrides any value from the 0x80 branch when this pass did not evaluate hasNews or
            // found it true.
            noNewsTxtVisible = false;
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // mboundView4 is the promotions container from slot 4; it follows hasPromotions
            // directly.
            BindingUtilsKt.updateVisibility(this.mboundView4, viewModelHasPromotionsGetValueBooleanObjectUnbox);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Hands the current list and view model to setNewsPromo to fill newsList, passing a
            // null list unchanged.
            MktHistoryFragmentKt.setNewsPromo(this.newsList, viewModel, viewModelNewsGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The news container and its label both follow hasNews; newsLlVisible was computed
            // under the same 0x34 condition.
            BindingUtilsKt.updateVisibility(this.newsLl, newsLlVisible);
            BindingUtilsKt.updateVisibility(this.newsTxt, viewModelHasNewsGetValueBooleanObjectUnbox);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            // Updated whenever hasNews or hasPromotions may have changed, since either can flip
            // the no-news text.
            BindingUtilsKt.updateVisibility(this.noNewsTxt, noNewsTxtVisible);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Fills promotionsList the same way; it runs on 0x32, independently of the news list.
            MktHistoryFragmentKt.setNewsPromo(this.promotionsList, viewModel, viewModelPromotionsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.news
        flag 1 (0x2L): viewModel.promotions
        flag 2 (0x4L): viewModel.hasNews
        flag 3 (0x8L): viewModel.hasPromotions
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.hasNews is true
        flag 7 (0x80L): viewModel.hasNews is false, viewModel.hasPromotions is read
    flag mapping end*/
}
