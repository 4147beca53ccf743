/*
 * Holds typed references to the views and included sub-layout bindings of the
 * fragment_main_tab_home layout, plus two bindable variables: the hosting fragment and a login
 * flag. Instances are obtained only through the static inflate and bind factories, which pass the
 * layout id to ViewDataBinding and return the resulting binding, while the constructor just stores
 * the views it is given. The setters for the two variables are abstract, so a concrete subclass
 * decides how a new value is pushed into the views. The getters read the protected fields
 * directly.
 */
package com.renbevia.sportsbooklightmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevia.betcocommon.view.base.BetCoImageView;
import com.renbevia.betcocommon.view.base.BetCoTextView;
import com.renbevia.betcocommon.view.base.BetCoToolbar;
import com.renbevia.sportsbooklightmodule.R;
import com.renbevia.sportsbooklightmodule.ui.base.views.ToolbarUserInfoCustomView;
import com.renbevia.sportsbooklightmodule.ui.home.HomeMainTabFragment;
import com.renbevia.sportsbooklightmodule.ui.matches.base.view.MarketFilterView;

/**
 * All view fields are final and assigned once in the constructor, so each reference stays the same
 * for the lifetime of this binding instance.
 */
public abstract class FragmentMainTabHomeBinding extends ViewDataBinding {
  /**
   * Written by the subclass implementation of setFragment and returned as-is by getFragment. It
   * stays null until a fragment is set.
   */
  @Bindable
  protected HomeMainTabFragment mFragment;

  /**
   * A boxed Boolean rather than a primitive, so null can mean "not set yet", which is distinct
   * from false.
   */
  @Bindable
  protected Boolean mIsUserLoggedIn;

  @NonNull
  public final BetCoImageView arrowImageView;

  @NonNull
  public final FragmentContainerView bannersFragment;

  /**
   * Fields typed LayoutSeeAllRowBinding or LayoutLivePrematchBinding hold nested bindings for
   * included layouts, not views. Their inner views are reached through those bindings.
   */
  @NonNull
  public final LayoutSeeAllRowBinding casinoGamesMoreLayout;

  @NonNull
  public final RecyclerView casinoGamesRv;

  @NonNull
  public final FragmentContainerView currencySwitcherFragment;

  @NonNull
  public final BetCoTextView emptySportsTextView;

  @NonNull
  public final RecyclerView gambleActionsRecyclerView;

  @NonNull
  public final RecyclerView gamesRecyclerView;

  @NonNull
  public final FragmentContainerView jackpotFragment;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final View lineView3;

  @NonNull
  public final View lineView4;

  @NonNull
  public final View lineView5;

  @NonNull
  public final LayoutSeeAllRowBinding liveCasinoGamesMoreLayout;

  @NonNull
  public final RecyclerView liveCasinoGamesRv;

  @NonNull
  public final LayoutSeeAllRowBinding liveMatchesSeeAllLayout;

  @NonNull
  public final LayoutLivePrematchBinding livePrematchLayout;

  @NonNull
  public final MarketFilterView marketFilterView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView popularGamesRecyclerView;

  @NonNull
  public final LayoutSeeAllRowBinding popularGamesSeeAllLayout;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references together, so
   * showing or hiding promotionGroup affects each promotion view it lists.
   */
  @NonNull
  public final Group promotionGroup;

  @NonNull
  public final BetCoImageView promotionImageView;

  @NonNull
  public final View promotionView;

  @NonNull
  public final BetCoTextView promotionsTextView;

  @NonNull
  public final RecyclerView sportTypeRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final BetCoToolbar toolbar;

  @NonNull
  public final ToolbarUserInfoCustomView toolbarCustomView;

  @NonNull
  public final BetCoImageView toolbarLogoImageView;

  @NonNull
  public final FragmentContainerView tournamentContainerView;

  @NonNull
  public final Group tournamentGroupView;

  @NonNull
  public final LayoutSeeAllRowBinding tournamentSeeAllLayout;

  /**
   * _localFieldCount is handed to ViewDataBinding, which uses it to size its tracking of observed
   * local fields. The view arguments must arrive in exactly this order, because each one is
   * assigned positionally to the field of the same name.
   */
  protected FragmentMainTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BetCoImageView arrowImageView, FragmentContainerView bannersFragment,
      LayoutSeeAllRowBinding casinoGamesMoreLayout, RecyclerView casinoGamesRv,
      FragmentContainerView currencySwitcherFragment, BetCoTextView emptySportsTextView,
      RecyclerView gambleActionsRecyclerView, RecyclerView gamesRecyclerView,
      FragmentContainerView jackpotFragment, View lineView, View lineView2, View lineView3,
      View lineView4, View lineView5, LayoutSeeAllRowBinding liveCasinoGamesMoreLayout,
      RecyclerView liveCasinoGamesRv, LayoutSeeAllRowBinding liveMatchesSeeAllLayout,
      LayoutLivePrematchBinding livePrematchLayout, MarketFilterView marketFilterView,
      NestedScrollView nestedScrollView, RecyclerView popularGamesRecyclerView,
      LayoutSeeAllRowBinding popularGamesSeeAllLayout, Group promotionGroup,
      BetCoImageView promotionImageView, View promotionView, BetCoTextView promotionsTextView,
      RecyclerView sportTypeRecyclerView, SwipeRefreshLayout swipeToRefreshLayout,
      BetCoToolbar toolbar, ToolbarUserInfoCustomView toolbarCustomView,
      BetCoImageView toolbarLogoImageView, FragmentContainerView tournamentContainerView,
      Group tournamentGroupView, LayoutSeeAllRowBinding tournamentSeeAllLayout) {
    // Java requires the super call first. After it, ViewDataBinding holds the root view and the
    // binding component before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImageView = arrowImageView;
    this.bannersFragment = bannersFragment;
    this.casinoGamesMoreLayout = casinoGamesMoreLayout;
    this.casinoGamesRv = casinoGamesRv;
    this.currencySwitcherFragment = currencySwitcherFragment;
    this.emptySportsTextView = emptySportsTextView;
    this.gambleActionsRecyclerView = gambleActionsRecyclerView;
    this.gamesRecyclerView = gamesRecyclerView;
    this.jackpotFragment = jackpotFragment;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.lineView3 = lineView3;
    this.lineView4 = lineView4;
    this.lineView5 = lineView5;
    this.liveCasinoGamesMoreLayout = liveCasinoGamesMoreLayout;
    this.liveCasinoGamesRv = liveCasinoGamesRv;
    this.liveMatchesSeeAllLayout = liveMatchesSeeAllLayout;
    this.livePrematchLayout = livePrematchLayout;
    this.marketFilterView = marketFilterView;
    this.nestedScrollView = nestedScrollView;
    this.popularGamesRecyclerView = popularGamesRecyclerView;
    this.popularGamesSeeAllLayout = popularGamesSeeAllLayout;
    this.promotionGroup = promotionGroup;
    this.promotionImageView = promotionImageView;
    this.promotionView = promotionView;
    this.promotionsTextView = promotionsTextView;
    this.sportTypeRecyclerView = sportTypeRecyclerView;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarCustomView = toolbarCustomView;
    this.toolbarLogoImageView = toolbarLogoImageView;
    this.tournamentContainerView = tournamentContainerView;
    this.tournamentGroupView = tournamentGroupView;
    this.tournamentSeeAllLayout = tournamentSeeAllLayout;
  }

  /**
   * Abstract so that the subclass can store the value in mFragment and also schedule any view
   * updates that depend on it.
   */
  public abstract void setFragment(@Nullable HomeMainTabFragment fragment);

  @Nullable
  public HomeMainTabFragment getFragment() {
    return mFragment;
  }

  /**
   * As with setFragment, the subclass stores the value in mIsUserLoggedIn and decides how the
   * views react to it.
   */
  public abstract void setIsUserLoggedIn(@Nullable Boolean isUserLoggedIn);

  @Nullable
  public Boolean getIsUserLoggedIn() {
    return mIsUserLoggedIn;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil, so callers do not have to supply
   * one.
   */
  @NonNull
  public static FragmentMainTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMainTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this specific layout id. When attachToRoot is true, the inflated tree is added to
    // root; when it is false, root only provides layout parameters.
    return ViewDataBinding.<FragmentMainTabHomeBinding>inflateInternal(inflater, R.layout.fragment_main_tab_home, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so layout attributes on the root element that need a parent's LayoutParams
   * are not applied.
   */
  @NonNull
  public static FragmentMainTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMainTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and attachToRoot false leave the inflated tree detached, and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<FragmentMainTabHomeBinding>inflateInternal(inflater, R.layout.fragment_main_tab_home, null, false, component);
  }

  /**
   * Binds an already-inflated view instead of inflating a new one. The view should be the root of
   * fragment_main_tab_home.
   */
  public static FragmentMainTabHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMainTabHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind method returns the general ViewDataBinding type, so the cast narrows the
    // result to this class for typed field access.
    return (FragmentMainTabHomeBinding)bind(component, view, R.layout.fragment_main_tab_home);
  }
}
