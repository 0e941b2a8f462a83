/*
 * Ties the activity_short_play layout to typed fields: inflate builds the view tree, bind looks up
 * each required child by id and only then constructs the binding, so every public field is
 * non-null once an instance exists.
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
 * Holds the root and every id'd child view of the activity_short_play layout.
 */
public final class ActivityShortPlayBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts it to FrameLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivShortLeftTitle;

  @NonNull
  public final ImageView ivShortTopGoldIcon;

  @NonNull
  public final LinearLayout layPlayTopGold;

  @NonNull
  public final TextView tvShortCount;

  @NonNull
  public final TextView tvShortLeftTitle;

  @NonNull
  public final TextView tvShortSelect;

  @NonNull
  public final TextView tvShortTitle;

  @NonNull
  public final TextView tvTopGoldGo;

  @NonNull
  public final TextView tvTopGoldValue;

  @NonNull
  public final FrameLayout viewShortPlay;

  @NonNull
  public final LinearLayout viewShortSelect;

  /**
   * Private, so bind is the only way to get an instance, and it passes views already checked for
   * null.
   */
  private ActivityShortPlayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivShortLeftTitle, @NonNull ImageView ivShortTopGoldIcon,
      @NonNull LinearLayout layPlayTopGold, @NonNull TextView tvShortCount,
      @NonNull TextView tvShortLeftTitle, @NonNull TextView tvShortSelect,
      @NonNull TextView tvShortTitle, @NonNull TextView tvTopGoldGo,
      @NonNull TextView tvTopGoldValue, @NonNull FrameLayout viewShortPlay,
      @NonNull LinearLayout viewShortSelect) {
    this.rootView = rootView;
    this.ivShortLeftTitle = ivShortLeftTitle;
    this.ivShortTopGoldIcon = ivShortTopGoldIcon;
    this.layPlayTopGold = layPlayTopGold;
    this.tvShortCount = tvShortCount;
    this.tvShortLeftTitle = tvShortLeftTitle;
    this.tvShortSelect = tvShortSelect;
    this.tvShortTitle = tvShortTitle;
    this.tvTopGoldGo = tvTopGoldGo;
    this.tvTopGoldValue = tvTopGoldValue;
    this.viewShortPlay = viewShortPlay;
    this.viewShortSelect = viewShortSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes have no container to apply to, and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with parent used only for layout params; attaching is done
    // afterwards by addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R$layout.activity_short_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortPlayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when one comes back null the break leaves id
    // naming the first missing view; later ids are not checked.
    missingId: {
      id = R$id.ivShortLeftTitle;
      ImageView ivShortLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivShortLeftTitle == null) {
        break missingId;
      }

      id = R$id.ivShortTopGoldIcon;
      ImageView ivShortTopGoldIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShortTopGoldIcon == null) {
        break missingId;
      }

      id = R$id.layPlayTopGold;
      LinearLayout layPlayTopGold = ViewBindings.findChildViewById(rootView, id);
      if (layPlayTopGold == null) {
        break missingId;
      }

      id = R$id.tvShortCount;
      TextView tvShortCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShortCount == null) {
        break missingId;
      }

      id = R$id.tvShortLeftTitle;
      TextView tvShortLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShortLeftTitle == null) {
        break missingId;
      }

      id = R$id.tvShortSelect;
      TextView tvShortSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvShortSelect == null) {
        break missingId;
      }

      id = R$id.tvShortTitle;
      TextView tvShortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShortTitle == null) {
        break missingId;
      }

      id = R$id.tvTopGoldGo;
      TextView tvTopGoldGo = ViewBindings.findChildViewById(rootView, id);
      if (tvTopGoldGo == null) {
        break missingId;
      }

      id = R$id.tvTopGoldValue;
      TextView tvTopGoldValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTopGoldValue == null) {
        break missingId;
      }

      id = R$id.viewShortPlay;
      FrameLayout viewShortPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewShortPlay == null) {
        break missingId;
      }

      id = R$id.viewShortSelect;
      LinearLayout viewShortSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewShortSelect == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their view.
      return new ActivityShortPlayBinding((FrameLayout) rootView, ivShortLeftTitle,
          ivShortTopGoldIcon, layPlayTopGold, tvShortCount, tvShortLeftTitle, tvShortSelect,
          tvShortTitle, tvTopGoldGo, tvTopGoldValue, viewShortPlay, viewShortSelect);
    }
    // Turns the stored id into its resource name, in the form package:id/name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without one of these ids fails here, at bind time, rather than at the first use of
    // a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
