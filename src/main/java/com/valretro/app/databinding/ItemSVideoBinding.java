/*
 * The binding for layout item_s_video, which exposes five views as final fields: the controller,
 * the cover and play images, the like view and the root container. Each static inflate overload
 * ends in inflateInternal with that layout id. Each bind ends in ViewDataBinding.bind. Both use
 * DataBindingUtil's default component when none is given. The class is abstract, so the concrete
 * binding comes from the data binding mapper registered for the layout id.
 */
package com.valretro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valretro.app.R;
import com.valretro.app.ui.view.s_video.ControllerView;
import com.valretro.app.ui.view.s_video.LikeView;

public abstract class ItemSVideoBinding extends ViewDataBinding {
  @NonNull
  public final ControllerView controller;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LikeView likeview;

  @NonNull
  public final RelativeLayout rlContainer;

  protected ItemSVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ControllerView controller, ImageView ivCover, ImageView ivPlay, LikeView likeview,
      RelativeLayout rlContainer) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.controller = controller;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.likeview = likeview;
    this.rlContainer = rlContainer;
  }

  @Deprecated
  public static ItemSVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params from the XML; the inflated view is
    // not added to it.
    return ViewDataBinding.<ItemSVideoBinding>inflateInternal(inflater, R.layout.item_s_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the layout params written on the XML root are not applied.
    return ViewDataBinding.<ItemSVideoBinding>inflateInternal(inflater, R.layout.item_s_video, null, false, component);
  }

  public static ItemSVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this layout's binding. A view whose tag names
    // another layout is rejected with IllegalArgumentException, and a view with no tag fails with
    // a RuntimeException, as BindingTest checks.
    return (ItemSVideoBinding)bind(component, view, R.layout.item_s_video);
  }
}
