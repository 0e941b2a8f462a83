/*
 * Ties the short_play_on_view layout to five typed fields: inflate creates the view tree and bind
 * finds the close button, preview image and three labels by id, building the binding only when all
 * are present.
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
 * Holds the root and every id'd child view of the short_play_on_view layout.
 */
public final class ShortPlayOnViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShortVideoPre;

  @NonNull
  public final TextView tvShortGoOnPlay;

  @NonNull
  public final TextView tvShortLastWatchIndex;

  @NonNull
  public final TextView tvShortName;

  /**
   * Private: only bind constructs it, after every argument has been checked for null.
   */
  private ShortPlayOnViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivShortVideoPre, @NonNull TextView tvShortGoOnPlay, @NonNull TextView tvShortLastWatchIndex, @NonNull TextView tvShortName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivShortVideoPre = ivShortVideoPre;
    this.tvShortGoOnPlay = tvShortGoOnPlay;
    this.tvShortLastWatchIndex = tvShortLastWatchIndex;
    this.tvShortName = tvShortName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortPlayOnViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortPlayOnViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added to parent afterwards when attachToParent is
    // true; parent then has to be non-null.
    View root = inflater.inflate(R$layout.short_play_on_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortPlayOnViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; the break leaves id naming that view,
    // so with tvShortGoOnPlay missing the two views after it are not searched.
    missingId: {
      id = R$id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R$id.ivShortVideoPre;
      ImageView ivShortVideoPre = ViewBindings.findChildViewById(rootView, id);
      if (ivShortVideoPre == null) {
        break missingId;
      }

      id = R$id.tvShortGoOnPlay;
      TextView tvShortGoOnPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvShortGoOnPlay == null) {
        break missingId;
      }

      id = R$id.tvShortLastWatchIndex;
      TextView tvShortLastWatchIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvShortLastWatchIndex == null) {
        break missingId;
      }

      id = R$id.tvShortName;
      TextView tvShortName = ViewBindings.findChildViewById(rootView, id);
      if (tvShortName == null) {
        break missingId;
      }

      return new ShortPlayOnViewBinding((LinearLayout) rootView, ivClose, ivShortVideoPre, tvShortGoOnPlay, tvShortLastWatchIndex, tvShortName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast at bind with the missing view's resource name in the message, instead of leaving
    // a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
