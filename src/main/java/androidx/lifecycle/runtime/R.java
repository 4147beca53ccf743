package androidx.lifecycle.runtime;

/**
 * Contains the ids used to work with androidx.lifecycle:lifecycle-runtime.
 */
public final class R {
  private R() { }

  /**
   * Contains resources for view ids used to work with
   * androidx.lifecycle:lifecycle-runtime.
   */
  public static final class id {
    private id() { }

    public static final int view_tree_lifecycle_owner = 2131364472;
  }
}
