/*
 * Ids for bindable properties. setVariable and notifyPropertyChanged compare against them, and 0
 * stands for all properties.
 */
package com.renbevia.sportsbooklightmodule;

public class BR {
  public static final int _all = 0;

  public static final int fragment = 1;

  public static final int isMoreTextViewVisible = 2;

  public static final int isUserLoggedIn = 3;

  public static final int title = 4;
}
