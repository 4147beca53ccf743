/*
 * View references for the live and prematch layout: an image and two texts for each of the two
 * blocks, six in all, set once by the constructor. The layout declares no variables, so the
 * binding pushes no values into these views.
 */
package com.renbevia.sportsbooklightmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renbevia.betcocommon.view.base.BetCoImageView;
import com.renbevia.betcocommon.view.base.BetCoTextView;

public abstract class LayoutLivePrematchBinding extends ViewDataBinding {
  @NonNull
  public final BetCoImageView liveBackgroundImageView;

  @NonNull
  public final BetCoTextView liveMatchesCountTextView;

  @NonNull
  public final BetCoTextView liveMatchesTitleTextView;

  @NonNull
  public final BetCoImageView prematchBackgroundImageView;

  @NonNull
  public final BetCoTextView prematchMatchesCountTextView;

  @NonNull
  public final BetCoTextView prematchMatchesTitleTextView;

  /**
   * In this parameter list the count views come before the title views, so a subclass must pass
   * its looked-up views in the same order.
   */
  protected LayoutLivePrematchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BetCoImageView liveBackgroundImageView, BetCoTextView liveMatchesCountTextView,
      BetCoTextView liveMatchesTitleTextView, BetCoImageView prematchBackgroundImageView,
      BetCoTextView prematchMatchesCountTextView, BetCoTextView prematchMatchesTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveBackgroundImageView = liveBackgroundImageView;
    this.liveMatchesCountTextView = liveMatchesCountTextView;
    this.liveMatchesTitleTextView = liveMatchesTitleTextView;
    this.prematchBackgroundImageView = prematchBackgroundImageView;
    this.prematchMatchesCountTextView = prematchMatchesCountTextView;
    this.prematchMatchesTitleTextView = prematchMatchesTitleTextView;
  }
}
