/*
 * Declares typed references to the views of the item_s_video1 layout and the static entry points
 * that inflate or bind it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_s_video1. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). bind passes the layout id on, and
 * DataBinderMapperImpl.getDataBinder then picks ItemSVideo1BindingImpl, provided the root is
 * tagged "layout/item_s_video1_0". The constructor only stores the views it is given; finding them
 * in the hierarchy is left to the subclass.
 */
package com.valretro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.freddy.silhouette.widget.button.SleTextButton;
import com.valretro.app.R;
import com.valretro.app.ui.view.CornerImageView;
import com.valretro.app.ui.view.s_video.LikeView;

public abstract class ItemSVideo1Binding extends ViewDataBinding {
  @NonNull
  public final SleTextButton adTxt;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView autoLinkTextView;

  @NonNull
  public final ImageView btnAdClose;

  @NonNull
  public final SleTextButton btnAdJump;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFocus;

  @NonNull
  public final CornerImageView ivHead;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LikeView likeview;

  /**
   * The subclass passes bindings slot 0 here, which mapBindings fills from the view tagged
   * "..._0", the layout root. So this is the same view as getRoot().
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlLike;

  @NonNull
  public final TextView tvCommentcount;

  @NonNull
  public final TextView tvLikecount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSharecount;

  @NonNull
  public final LinearLayout vName;

  @NonNull
  public final FrameLayout vSmallAd;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the subclass passes 0. Parameters run
   * alphabetically by field name. The subclass's casts must follow this order exactly, or views
   * end up swapped or a ClassCastException is thrown.
   */
  protected ItemSVideo1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SleTextButton adTxt, LottieAnimationView animationView, TextView autoLinkTextView,
      ImageView btnAdClose, SleTextButton btnAdJump, ImageView ivAd, ImageView ivComment,
      ImageView ivCover, ImageView ivFocus, CornerImageView ivHead, ImageView ivLike,
      ImageView ivPlay, ImageView ivShare, LikeView likeview, RelativeLayout rlContainer,
      RelativeLayout rlLike, TextView tvCommentcount, TextView tvLikecount, TextView tvNickname,
      TextView tvSharecount, LinearLayout vName, FrameLayout vSmallAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adTxt = adTxt;
    this.animationView = animationView;
    this.autoLinkTextView = autoLinkTextView;
    this.btnAdClose = btnAdClose;
    this.btnAdJump = btnAdJump;
    this.ivAd = ivAd;
    this.ivComment = ivComment;
    this.ivCover = ivCover;
    this.ivFocus = ivFocus;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.likeview = likeview;
    this.rlContainer = rlContainer;
    this.rlLike = rlLike;
    this.tvCommentcount = tvCommentcount;
    this.tvLikecount = tvLikecount;
    this.tvNickname = tvNickname;
    this.tvSharecount = tvSharecount;
    this.vName = vName;
    this.vSmallAd = vSmallAd;
  }

  /**
   * root and attachToRoot act as in LayoutInflater.inflate, and component is kept by the binding
   * for later binding calls.
   */
  @Deprecated
  public static ItemSVideo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSVideo1Binding>inflateInternal(inflater, R.layout.item_s_video1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSVideo1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from XML are not applied and the view
    // is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSVideo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Preferred overload for list items: pass the parent with attachToRoot false so layout params
    // are resolved without adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSVideo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSVideo1Binding>inflateInternal(inflater, R.layout.item_s_video1, null, false, component);
  }

  public static ItemSVideo1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSVideo1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast result is null when the mapper does not know the layout. A root whose tag is not
    // "layout/item_s_video1_0" throws instead.
    return (ItemSVideo1Binding)bind(component, view, R.layout.item_s_video1);
  }
}
