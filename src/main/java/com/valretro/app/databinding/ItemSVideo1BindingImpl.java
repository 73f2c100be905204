/*
 * Concrete binding for item_s_video1. It finds the layout's views once and hands them to
 * ItemSVideo1Binding. sViewsWithIds links each view id to a slot in a 22-entry array, which
 * mapBindings fills while walking the inflated hierarchy; slot 0 is the tagged root. No values are
 * pushed into the views: setVariable ignores its input and executeBindings only clears
 * mDirtyFlags. invalidateAll sets the flag and schedules a rebind, and hasPendingBindings reports
 * whether the flag is still non-zero.
 */
package com.valretro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valretro.app.R;

public class ItemSVideo1BindingImpl extends ItemSVideo1Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers are the indices that the private constructor reads from bindings. For example,
    // iv_cover goes to slot 1 and is passed on as ivCover, while iv_play goes to slot 21.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_cover, 1);
    sViewsWithIds.put(com.hmys.app.R.id.likeview, 2);
    sViewsWithIds.put(R.id.v_name, 3);
    sViewsWithIds.put(com.hmys.app.R.id.tvNickname, 4);
    sViewsWithIds.put(com.hmys.app.R.id.autoLinkTextView, 5);
    sViewsWithIds.put(R.id.ad_txt, 6);
    sViewsWithIds.put(R.id.btn_ad_jump, 7);
    sViewsWithIds.put(R.id.v_small_ad, 8);
    sViewsWithIds.put(R.id.btn_ad_close, 9);
    sViewsWithIds.put(com.hmys.app.R.id.iv_ad, 10);
    sViewsWithIds.put(com.hmys.app.R.id.ivHead, 11);
    sViewsWithIds.put(com.hmys.app.R.id.ivFocus, 12);
    sViewsWithIds.put(com.hmys.app.R.id.rlLike, 13);
    sViewsWithIds.put(com.hmys.app.R.id.ivLike, 14);
    sViewsWithIds.put(com.hmys.app.R.id.animationView, 15);
    sViewsWithIds.put(com.hmys.app.R.id.tvLikecount, 16);
    sViewsWithIds.put(com.hmys.app.R.id.ivComment, 17);
    sViewsWithIds.put(com.hmys.app.R.id.tvCommentcount, 18);
    sViewsWithIds.put(com.hmys.app.R.id.ivShare, 19);
    sViewsWithIds.put(com.hmys.app.R.id.tvSharecount, 20);
    sViewsWithIds.put(com.hmys.app.R.id.iv_play, 21);
  }

  public ItemSVideo1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 22 is one more than the highest slot, 21, because slot 0 is kept for the
    // root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private ItemSVideo1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.freddy.silhouette.widget.button.SleTextButton) bindings[6]
        , (com.airbnb.lottie.LottieAnimationView) bindings[15]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[9]
        , (com.freddy.silhouette.widget.button.SleTextButton) bindings[7]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[12]
        , (com.valretro.app.ui.view.CornerImageView) bindings[11]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[19]
        , (com.valretro.app.ui.view.s_video.LikeView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[20]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[8]
        );
    // Clears the root's layout tag once mapBindings has read it. setRootTag then records this
    // binding on the root view.
    this.rlContainer.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // mDirtyFlags is only read or written while holding the lock on this. invalidateAll,
    // hasPendingBindings and executeBindings all share that lock.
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
      // Returns true for any id, although nothing is stored.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed (local field count 0), so there is no change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  /**
   * The field initializer runs after the superclass constructor. The value then has all bits set
   * until invalidateAll in the constructor sets it to 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
