/*
 * Binding for a row with a title and a "more" link. It keeps the three views and two bindable
 * values, the title and whether the link shows, and leaves applying them to the subclass.
 */
package com.renbevia.sportsbooklightmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renbevia.betcocommon.view.base.BetCoTextView;

public abstract class LayoutSeeAllRowBinding extends ViewDataBinding {
  @Bindable
  protected String mTitle;

  @Bindable
  protected Boolean mIsMoreTextViewVisible;

  @NonNull
  public final BetCoTextView moreTextView;

  @NonNull
  public final ConstraintLayout seeAllLayout;

  @NonNull
  public final BetCoTextView titleTextView;

  protected LayoutSeeAllRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BetCoTextView moreTextView, ConstraintLayout seeAllLayout, BetCoTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreTextView = moreTextView;
    this.seeAllLayout = seeAllLayout;
    this.titleTextView = titleTextView;
  }

  /**
   * Setters mark their value dirty and schedule a rebind.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setIsMoreTextViewVisible(@Nullable Boolean isMoreTextViewVisible);
}
