/*
 * Builds the view-binding object for a home tab screen. It looks up 36 views and included layouts
 * in an inflated layout, passes them to the superclass fields, and fills in static titles and
 * texts. A 64-bit dirty mask, read and written under the object's lock, records what needs
 * rebinding. invalidateAll sets bit 0x100, change callbacks from the six included layout bindings
 * set bits 0x1 to 0x20, and executeBindings consumes the mask. Lifecycle owner, invalidation and
 * pending checks are each forwarded to the six child bindings so they stay in step with this one.
 */
package com.renbevia.sportsbooklightmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renbevia.sportsbooklightmodule.BR;
import com.renbevia.sportsbooklightmodule.R;
import com.renbevia.sportsbooklightmodule.ui.home.HomeMainTabFragment;
import com.renbevia.ui.BaseUsCoDataBindingAdapter;

public class FragmentMainTabHomeBindingImpl extends FragmentMainTabHomeBinding  {

    /**
     * Describes the included layouts for mapBindings. It is sized for 36 binding slots, which
     * matches the count passed in the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // The six includes sit inside the view at slot 1 and fill slots 4 to 9 in array order.
        // Slot 4 holds the live/prematch binding and slots 5 to 9 hold see-all row bindings. The
        // three arrays must keep the same length and order.
        sIncludes.setIncludes(1, 
            new String[] {"layout_live_prematch", "layout_see_all_row", "layout_see_all_row", "layout_see_all_row", "layout_see_all_row", "layout_see_all_row"},
            new int[] {4, 5, 6, 7, 8, 9},
            new int[] {R.layout.layout_live_prematch, R.layout.layout_see_all_row, R.layout.layout_see_all_row, R.layout.layout_see_all_row, R.layout.layout_see_all_row, R.layout.layout_see_all_row});
        // Maps view ids to slots 10 to 35. mapBindings puts each view with one of these ids into
        // its slot, and the constructor casts by slot, so each slot number here must match the
        // type cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.toolbarLogoImageView, 11);
        sViewsWithIds.put(R.id.toolbarCustomView, 12);
        sViewsWithIds.put(R.id.swipeToRefreshLayout, 13);
        sViewsWithIds.put(R.id.nestedScrollView, 14);
        sViewsWithIds.put(R.id.lineView, 15);
        sViewsWithIds.put(R.id.currencySwitcherFragment, 16);
        sViewsWithIds.put(R.id.bannersFragment, 17);
        sViewsWithIds.put(R.id.lineView2, 18);
        sViewsWithIds.put(R.id.lineView3, 19);
        sViewsWithIds.put(R.id.gambleActionsRecyclerView, 20);
        sViewsWithIds.put(R.id.lineView4, 21);
        sViewsWithIds.put(R.id.promotionView, 22);
        sViewsWithIds.put(R.id.promotionImageView, 23);
        sViewsWithIds.put(R.id.arrowImageView, 24);
        sViewsWithIds.put(R.id.jackpotFragment, 25);
        sViewsWithIds.put(R.id.popularGamesRecyclerView, 26);
        sViewsWithIds.put(R.id.casinoGamesRv, 27);
        sViewsWithIds.put(R.id.liveCasinoGamesRv, 28);
        sViewsWithIds.put(R.id.tournamentContainerView, 29);
        sViewsWithIds.put(R.id.lineView5, 30);
        sViewsWithIds.put(R.id.tournamentGroupView, 31);
        sViewsWithIds.put(R.id.sportTypeRecyclerView, 32);
        sViewsWithIds.put(R.id.marketFilterView, 33);
        sViewsWithIds.put(R.id.gamesRecyclerView, 34);
        sViewsWithIds.put(R.id.promotionGroup, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Inflation entry point. mapBindings walks the root view once and returns a 36-element array
     * of views and child bindings, which the private constructor then hands out.
     */
    public FragmentMainTabHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentMainTabHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable fields, one per included binding, which
        // onFieldChange numbers 0 to 5. Each following argument is cast from its slot, so a wrong
        // slot would fail with ClassCastException during construction.
        super(bindingComponent, root, 6
            , (com.renbevia.betcocommon.view.base.BetCoImageView) bindings[24]
            , (androidx.fragment.app.FragmentContainerView) bindings[17]
            , (com.renbevia.sportsbooklightmodule.databinding.LayoutSeeAllRowBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.fragment.app.FragmentContainerView) bindings[16]
            , (com.renbevia.betcocommon.view.base.BetCoTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.fragment.app.FragmentContainerView) bindings[25]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[30]
            , (com.renbevia.sportsbooklightmodule.databinding.LayoutSeeAllRowBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (com.renbevia.sportsbooklightmodule.databinding.LayoutSeeAllRowBinding) bindings[9]
            , (com.renbevia.sportsbooklightmodule.databinding.LayoutLivePrematchBinding) bindings[4]
            , (com.renbevia.sportsbooklightmodule.ui.matches.base.view.MarketFilterView) bindings[33]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (com.renbevia.sportsbooklightmodule.databinding.LayoutSeeAllRowBinding) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[35]
            , (com.renbevia.betcocommon.view.base.BetCoImageView) bindings[23]
            , (android.view.View) bindings[22]
            , (com.renbevia.betcocommon.view.base.BetCoTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (com.renbevia.betcocommon.view.base.BetCoToolbar) bindings[10]
            , (com.renbevia.sportsbooklightmodule.ui.base.views.ToolbarUserInfoCustomView) bindings[12]
            , (com.renbevia.betcocommon.view.base.BetCoImageView) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (com.renbevia.sportsbooklightmodule.databinding.LayoutSeeAllRowBinding) bindings[8]
            );
        // Registers each included binding as contained in this one, tying it to this binding's
        // rebind cycle.
        setContainedBinding(this.casinoGamesMoreLayout);
        // mapBindings found this view through its tag; the tag is cleared now that the reference
        // is held.
        this.emptySportsTextView.setTag(null);
        setContainedBinding(this.liveCasinoGamesMoreLayout);
        setContainedBinding(this.liveMatchesSeeAllLayout);
        setContainedBinding(this.livePrematchLayout);
        // Slots 0 and 1 are containers held only in this class. Slot 1 is the parent that the six
        // includes were mapped into.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.popularGamesSeeAllLayout);
        this.promotionsTextView.setTag(null);
        setContainedBinding(this.tournamentSeeAllLayout);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Sets the initial-bind bit and requests a rebind, so the static titles are applied on the
        // first pass.
        invalidateAll();
    }

    /**
     * Resets the mask to exactly 0x100, dropping any pending child bits, because executeBindings
     * runs all six children on every pass anyway. Each child is also invalidated before
     * requestRebind, so the children's own passes redo their full binding. The mask starts as all
     * ones, but the constructor's call replaces it with 0x100 before any binding runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        livePrematchLayout.invalidateAll();
        popularGamesSeeAllLayout.invalidateAll();
        casinoGamesMoreLayout.invalidateAll();
        liveCasinoGamesMoreLayout.invalidateAll();
        tournamentSeeAllLayout.invalidateAll();
        liveMatchesSeeAllLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this mask or any child reports pending work, checking the children
     * in declaration order. It returns false only when all seven are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (livePrematchLayout.hasPendingBindings()) {
            return true;
        }
        if (popularGamesSeeAllLayout.hasPendingBindings()) {
            return true;
        }
        if (casinoGamesMoreLayout.hasPendingBindings()) {
            return true;
        }
        if (liveCasinoGamesMoreLayout.hasPendingBindings()) {
            return true;
        }
        if (tournamentSeeAllLayout.hasPendingBindings()) {
            return true;
        }
        if (liveMatchesSeeAllLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Routes a BR variable id to its typed setter. The cast throws ClassCastException if the value
     * has the wrong type, for example a String passed for BR.isUserLoggedIn.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((HomeMainTabFragment) variable);
        }
        else if (BR.isUserLoggedIn == variableId) {
            setIsUserLoggedIn((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids return false, so a caller can tell that this layout did not accept the
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested. executeBindings
     * does not read mFragment or mIsUserLoggedIn, so setting either has no visible effect in this
     * class.
     */
    @Override
    public void setFragment(@Nullable HomeMainTabFragment Fragment) {
        this.mFragment = Fragment;
    }
    @Override
    public void setIsUserLoggedIn(@Nullable java.lang.Boolean IsUserLoggedIn) {
        this.mIsUserLoggedIn = IsUserLoggedIn;
    }

    /**
     * Forwards the owner to every included binding, so their lifecycle-aware data is observed
     * against the same owner as this layout.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        livePrematchLayout.setLifecycleOwner(lifecycleOwner);
        popularGamesSeeAllLayout.setLifecycleOwner(lifecycleOwner);
        casinoGamesMoreLayout.setLifecycleOwner(lifecycleOwner);
        liveCasinoGamesMoreLayout.setLifecycleOwner(lifecycleOwner);
        tournamentSeeAllLayout.setLifecycleOwner(lifecycleOwner);
        liveMatchesSeeAllLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the index under which an included binding was registered (0 to 5, matching
     * the six passed to super). The result tells the caller whether the change made this binding
     * dirty. For example, a full change in the casino games row arrives as id 1 and sets bit 0x2.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLivePrematchLayout((com.renbevia.sportsbooklightmodule.databinding.LayoutLivePrematchBinding) object, fieldId);
            case 1 :
                return onChangeCasinoGamesMoreLayout((com.renbevia.sportsbooklightmodule.databinding.LayoutSeeAllRowBinding) object, fieldId);
            case 2 :
                return onChangePopularGamesSeeAllLayout((com.renbevia.sportsbooklightmodule.databinding.LayoutSeeAllRowBinding) object, fieldId);
            case 3 :
                return onChangeTournamentSeeAllLayout((com.renbevia.sportsbooklightmodule.databinding.LayoutSeeAllRowBinding) object, fieldId);
            case 4 :
                return onChangeLiveCasinoGamesMoreLayout((com.renbevia.sportsbooklightmodule.databinding.LayoutSeeAllRowBinding) object, fieldId);
            case 5 :
                return onChangeLiveMatchesSeeAllLayout((com.renbevia.sportsbooklightmodule.databinding.LayoutSeeAllRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLivePrematchLayout(com.renbevia.sportsbooklightmodule.databinding.LayoutLivePrematchBinding LivePrematchLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty. A change to a single
        // property of the child is left to the child and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCasinoGamesMoreLayout(com.renbevia.sportsbooklightmodule.databinding.LayoutSeeAllRowBinding CasinoGamesMoreLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePopularGamesSeeAllLayout(com.renbevia.sportsbooklightmodule.databinding.LayoutSeeAllRowBinding PopularGamesSeeAllLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTournamentSeeAllLayout(com.renbevia.sportsbooklightmodule.databinding.LayoutSeeAllRowBinding TournamentSeeAllLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveCasinoGamesMoreLayout(com.renbevia.sportsbooklightmodule.databinding.LayoutSeeAllRowBinding LiveCasinoGamesMoreLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveMatchesSeeAllLayout(com.renbevia.sportsbooklightmodule.databinding.LayoutSeeAllRowBinding LiveMatchesSeeAllLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the mask and clears it under the lock, so a change arriving while binding runs sets
     * fresh bits for the next pass instead of being wiped out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the initial-bind bit enters this block; the child bits 0x1 to 0x20 do not. These
        // titles and texts are therefore set only after construction or invalidateAll. The popular
        // games and tournament rows get a title but no setIsMoreTextViewVisible call here.
        if ((dirtyFlags & 0x100L) != 0) {
                this.casinoGamesMoreLayout.setIsMoreTextViewVisible(true);
                // Strings are read through the root view's Resources, so they follow its
                // configuration at bind time.
                this.casinoGamesMoreLayout.setTitle(getRoot().getResources().getString(R.string.homePage_casino_games));
                // Passes the text view and a resolved string resource to
                // BaseUsCoDataBindingAdapter. The same call is made for promotionsTextView with
                // its own string.
                BaseUsCoDataBindingAdapter.hideKeyboardOnInputDone(this.emptySportsTextView, this.emptySportsTextView.getResources().getString(R.string.global_no_data_available));
                this.liveCasinoGamesMoreLayout.setIsMoreTextViewVisible(true);
                this.liveCasinoGamesMoreLayout.setTitle(getRoot().getResources().getString(R.string.homePage_live_casino_games));
                this.liveMatchesSeeAllLayout.setIsMoreTextViewVisible(true);
                this.liveMatchesSeeAllLayout.setTitle(getRoot().getResources().getString(R.string.homePage_live_matches_title));
                this.popularGamesSeeAllLayout.setTitle(getRoot().getResources().getString(R.string.homePage_popularGamesTitle));
                BaseUsCoDataBindingAdapter.hideKeyboardOnInputDone(this.promotionsTextView, this.promotionsTextView.getResources().getString(R.string.homePage_promotion));
                this.tournamentSeeAllLayout.setTitle(getRoot().getResources().getString(R.string.homePage_tournamentsTitle));
        }
        // Each child binding runs on every pass, whatever bits were set. The child change bits
        // matter only for reporting this binding as pending.
        executeBindingsOn(livePrematchLayout);
        executeBindingsOn(popularGamesSeeAllLayout);
        executeBindingsOn(casinoGamesMoreLayout);
        executeBindingsOn(liveCasinoGamesMoreLayout);
        executeBindingsOn(tournamentSeeAllLayout);
        executeBindingsOn(liveMatchesSeeAllLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): livePrematchLayout
        flag 1 (0x2L): casinoGamesMoreLayout
        flag 2 (0x4L): popularGamesSeeAllLayout
        flag 3 (0x8L): tournamentSeeAllLayout
        flag 4 (0x10L): liveCasinoGamesMoreLayout
        flag 5 (0x20L): liveMatchesSeeAllLayout
        flag 8 (0x100L): null
    flag mapping end*/
}
