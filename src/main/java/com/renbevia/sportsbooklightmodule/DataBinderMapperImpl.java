/*
 * Turns a layout id into its binding class for this module's three binding layouts; any other
 * layout gets null.
 */
package com.renbevia.sportsbooklightmodule;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevia.sportsbooklightmodule.databinding.FragmentMainTabHomeBindingImpl;
import com.renbevia.sportsbooklightmodule.databinding.LayoutLivePrematchBindingImpl;
import com.renbevia.sportsbooklightmodule.databinding.LayoutSeeAllRowBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.fragment_main_tab_home) {
      return new FragmentMainTabHomeBindingImpl(component, view);
    } else if (layoutId == R.layout.layout_see_all_row) {
      return new LayoutSeeAllRowBindingImpl(component, view);
    } else if (layoutId == R.layout.layout_live_prematch) {
      return new LayoutLivePrematchBindingImpl(component, view);
    }
    // Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts has multiple roots, so the array form yields no binding.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // No layout is found by tag here; 0 is the answer for any tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No property id is given a name here.
    return null;
  }
}
