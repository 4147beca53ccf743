/*
 * Pushes the title and the more link's visibility into the row. Each setter sets its own dirty
 * bit, and invalidateAll sets a third bit meaning everything. executeBindings takes and clears the
 * bits under the lock, then updates only the views whose bits are set.
 */
package com.renbevia.sportsbooklightmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renbevia.sportsbooklightmodule.BR;
import com.renbevia.sportsbooklightmodule.R;

public class LayoutSeeAllRowBindingImpl extends LayoutSeeAllRowBinding {

    public LayoutSeeAllRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is no id map: the three views are found by their binding tags and placed into
        // slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private LayoutSeeAllRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.renbevia.betcocommon.view.base.BetCoTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.renbevia.betcocommon.view.base.BetCoTextView) bindings[1]
            );
        // The tags served only to find the views, so they are cleared.
        this.moreTextView.setTag(null);
        this.seeAllLayout.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-values bit, and both tests in executeBindings include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id this layout has no variable for.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.isMoreTextViewVisible == variableId) {
            setIsMoreTextViewVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // 0x1 marks the title as dirty.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setIsMoreTextViewVisible(@Nullable Boolean IsMoreTextViewVisible) {
        this.mIsMoreTextViewVisible = IsMoreTextViewVisible;
        synchronized(this) {
            // 0x2 marks the visibility as dirty.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isMoreTextViewVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. A setter called during binding
            // then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 means the title bit or the all bit. For example, after only setTitle the flags are
        // 0x1, so the title updates and visibility is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleTextView.setText(mTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Null counts as hidden; only an explicit true shows the link.
            this.moreTextView.setVisibility(
                Boolean.TRUE.equals(mIsMoreTextViewVisible) ? View.VISIBLE : View.GONE);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
