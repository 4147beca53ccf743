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
    Object tag = view.getTag();
    if (layoutId == R.layout.fragment_main_tab_home
        && "layout/fragment_main_tab_home_0".equals(tag)) {
      return new FragmentMainTabHomeBindingImpl(component, view);
    }
    if (layoutId == R.layout.layout_see_all_row && "layout/layout_see_all_row_0".equals(tag)) {
      return new LayoutSeeAllRowBindingImpl(component, view);
    }
    if (layoutId == R.layout.layout_live_prematch && "layout/layout_live_prematch_0".equals(tag)) {
      return new LayoutLivePrematchBindingImpl(component, view);
    }
    if (tag != null) {
      throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of the module has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    switch (tag == null ? "" : tag) {
      case "layout/fragment_main_tab_home_0":
        return R.layout.fragment_main_tab_home;
      case "layout/layout_see_all_row_0":
        return R.layout.layout_see_all_row;
      case "layout/layout_live_prematch_0":
        return R.layout.layout_live_prematch;
      default:
        return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
