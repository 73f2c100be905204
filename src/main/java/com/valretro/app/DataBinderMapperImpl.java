/*
 * Maps this module's two video item layouts to their binding classes. A layout resource id is
 * first turned into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, then the view's tag string
 * is checked before the matching binding is built. getLayoutId goes the other way, from tag string
 * to layout resource id. collectDependencies returns the mappers of two library modules alongside
 * this one. All lookup tables are static and filled once in static initializers.
 */
package com.valretro.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valretro.app.databinding.ItemSVideo1BindingImpl;
import com.valretro.app.databinding.ItemSVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMSVIDEO = 1;

  private static final int LAYOUT_ITEMSVIDEO1 = 2;

  /**
   * Maps a layout resource id to local id 1 or 2. SparseIntArray.get returns 0 for an unknown id,
   * so callers test for a value above zero.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valretro.app.R.layout.item_s_video, LAYOUT_ITEMSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valretro.app.R.layout.item_s_video1, LAYOUT_ITEMSVIDEO1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not one of the two listed here, and the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMSVIDEO: {
          // The tag must match exactly. For example, a root tagged "layout/item_s_video_0" yields
          // ItemSVideoBindingImpl, and any other non-null tag throws.
          if ("layout/item_s_video_0".equals(tag)) {
            return new ItemSVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_s_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSVIDEO1: {
          if ("layout/item_s_video1_0".equals(tag)) {
            return new ItemSVideo1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_s_video1 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null. For a known layout, only the first view's tag is checked
    // for null. No binding is built on any path, so the result is null unless that check throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unrecognised tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the same tag literals that getDataBinder
   * compares against, so the two must change together. It sits in a nested class, so Java
   * initialises it on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/item_s_video_0", com.valretro.app.R.layout.item_s_video);
      sKeys.put("layout/item_s_video1_0", com.valretro.app.R.layout.item_s_video1);
    }
  }
}
