/*
 * Same pattern for item_s_video with five slots. mapBindings finds the root, cover image, like
 * view, controller and play button, which are passed to ItemSVideoBinding in its constructor
 * order. Nothing is bound into these views; mDirtyFlags only tracks whether a requested rebind has
 * run.
 */
package com.valretro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valretro.app.R;

public class ItemSVideoBindingImpl extends ItemSVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_cover, 1);
    sViewsWithIds.put(com.hmys.app.R.id.likeview, 2);
    // controller is put in slot 3, which the constructor casts to ControllerView and passes as the
    // first view argument.
    sViewsWithIds.put(R.id.controller, 3);
    sViewsWithIds.put(com.hmys.app.R.id.iv_play, 4);
  }

  public ItemSVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 5 covers slots 0 through 4, with slot 0 being the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemSVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.valretro.app.ui.view.s_video.ControllerView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (com.valretro.app.ui.view.s_video.LikeView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        );
    // Removes the root's layout tag now that it has been read, then records this binding on the
    // root.
    this.rlContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      // Accepts any variable id without storing anything.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole binding pass, after which hasPendingBindings returns
        // false.
        mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
