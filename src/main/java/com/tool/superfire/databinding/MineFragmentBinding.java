/*
 * Binds the mine_fragment layout, a FrameLayout root holding the rvList RecyclerView: inflate
 * creates the views, and bind finds and checks the list.
 */
package com.tool.superfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiangji.dramaduo.R;

/** Holds the root and the row list of the mine_fragment layout. */
public final class MineFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  private MineFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    int id = R.id.rvList;
    RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
    // With only one required view there is no labelled block; a missing rvList throws at once with
    // its resource name.
    if (rvList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to FrameLayout, so bind throws ClassCastException for any other root type.
    return new MineFragmentBinding((FrameLayout) rootView, rvList);
  }
}
