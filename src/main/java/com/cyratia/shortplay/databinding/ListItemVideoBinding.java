/*
 * Ties the list_item_video layout to typed fields: inflate creates the row's views and bind
 * resolves the four required children by id, constructing the binding only when all are found, so
 * its fields are never null.
 */
package com.cyratia.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Holds the root and every id'd child view of the list_item_video layout.
 */
public final class ListItemVideoBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the given root to LinearLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVideoPre;

  @NonNull
  public final FrameLayout layItemVideoAd;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoNameCount;

  private ListItemVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVideoPre, @NonNull FrameLayout layItemVideoAd, @NonNull TextView tvVideoName, @NonNull TextView tvVideoNameCount) {
    this.rootView = rootView;
    this.ivVideoPre = ivVideoPre;
    this.layItemVideoAd = layItemVideoAd;
    this.tvVideoName = tvVideoName;
    this.tvVideoNameCount = tvVideoNameCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is created unattached, parent only supplying layout params; with attachToParent true
    // it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R$layout.list_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out on the first null leaves it holding that
    // view's id for the error below.
    missingId: {
      id = R$id.ivVideoPre;
      ImageView ivVideoPre = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPre == null) {
        break missingId;
      }

      id = R$id.layItemVideoAd;
      FrameLayout layItemVideoAd = ViewBindings.findChildViewById(rootView, id);
      if (layItemVideoAd == null) {
        break missingId;
      }

      id = R$id.tvVideoName;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R$id.tvVideoNameCount;
      TextView tvVideoNameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNameCount == null) {
        break missingId;
      }

      return new ListItemVideoBinding((LinearLayout) rootView, ivVideoPre, layItemVideoAd, tvVideoName, tvVideoNameCount);
    }
    // The resource name, such as package:id/tvVideoName, makes the exception say which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
