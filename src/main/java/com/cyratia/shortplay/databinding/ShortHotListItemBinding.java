/*
 * Ties the short_hot_list_item layout to its image and two text views: inflate creates the views,
 * bind finds each by id and builds the binding only if all three exist.
 */
package com.cyratia.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.shortplay.R$id;
import com.cyratia.shortplay.R$layout;

/**
 * Holds the root and every id'd child view of the short_hot_list_item layout.
 */
public final class ShortHotListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHotItem;

  @NonNull
  public final TextView tvHotDes;

  @NonNull
  public final TextView tvHotTitle;

  private ShortHotListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHotItem, @NonNull TextView tvHotDes, @NonNull TextView tvHotTitle) {
    this.rootView = rootView;
    this.ivHotItem = ivHotItem;
    this.tvHotDes = tvHotDes;
    this.tvHotTitle = tvHotTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortHotListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortHotListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R$layout.short_hot_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortHotListItemBinding bind(@NonNull View rootView) {
    int id;
    // The first child not found breaks out with id still set to it; with ivHotItem missing,
    // tvHotDes and tvHotTitle are never looked up.
    missingId: {
      id = R$id.ivHotItem;
      ImageView ivHotItem = ViewBindings.findChildViewById(rootView, id);
      if (ivHotItem == null) {
        break missingId;
      }

      id = R$id.tvHotDes;
      TextView tvHotDes = ViewBindings.findChildViewById(rootView, id);
      if (tvHotDes == null) {
        break missingId;
      }

      id = R$id.tvHotTitle;
      TextView tvHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTitle == null) {
        break missingId;
      }

      return new ShortHotListItemBinding((LinearLayout) rootView, ivHotItem, tvHotDes, tvHotTitle);
    }
    // Converted to a name like package:id/ivHotItem so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
