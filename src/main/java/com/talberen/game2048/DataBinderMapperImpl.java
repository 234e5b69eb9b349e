/*
 * Maps this app's three data-binding layouts to their generated binding classes for the data
 * binding framework. A static table turns each layout resource id into a local index from 1 to 3.
 * The single-view lookup checks the root view's tag before it builds the matching binding, while
 * the multi-view lookup never builds one. collectDependencies adds the library's base adapters
 * mapper, so the framework can use that mapper as well.
 */
package com.talberen.game2048;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

import binding.DialogGameOverBinding;
import binding.FragmentGameBinding;
import binding.FragmentHomeBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for a missing key, so any layout not listed here yields 0 and
   * both lookups return null.
   */
  public static final SparseIntArray layoutIds;
  static {
    layoutIds = new SparseIntArray(3);
    layoutIds.put(R.layout.dialog_game_over, 1);
    layoutIds.put(R.layout.fragment_game, 2);
    layoutIds.put(R.layout.fragment_home, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> msgs = new ArrayList<DataBinderMapper>(1);
    msgs.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return msgs;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        // Each case needs the exact tag for its layout. A view from fragment_game tagged
        // "layout/fragment_game_0" yields a FragmentGameBinding, and any other tag throws
        // IllegalArgumentException instead of returning null.
        switch(localizedLayoutId) {
          case  1: {
            if("layout/dialog_game_over_0".equals(tag)) {
              return new DialogGameOverBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_game_over is invalid. Received: " + tag);
          }
          case  2: {
            if("layout/fragment_game_0".equals(tag)) {
              return new FragmentGameBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
          }
          case  3: {
            if("layout/fragment_home_0".equals(tag)) {
              return new FragmentHomeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so it returns null before the
    // table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a listed layout, only a missing tag on the first view throws; every other path returns
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
