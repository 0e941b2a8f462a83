/*
 * Wraps the views of the user wallet card layout in typed, non-null fields so callers never look
 * them up by id themselves. Either inflate overload creates the layout and passes its root to
 * bind. bind looks up the thirteen required children in a fixed order and builds the binding only
 * when every one is found. If any is missing, bind throws a NullPointerException that names the
 * first missing id.
 */
package com.app.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.user.R$id;
import com.app.user.R$layout;

/**
 * Instances hold no state beyond the view references captured once in bind, so a binding is tied
 * to one inflated layout.
 */
public final class UserWalletCardVhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerUser;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
   * it references.
   */
  @NonNull
  public final Group groupMineGold;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final TextView tvCopeInviteCode;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGoldEqualMoney;

  @NonNull
  public final TextView tvGoldMoney;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final AppCompatTextView tvTitleGold;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final View vBgWallet;

  /**
   * Private, so bind is the only way to get an instance; each argument has already passed a null
   * check there.
   */
  private UserWalletCardVhBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerUser,
      @NonNull Group groupMineGold, @NonNull ImageView ivAvatar, @NonNull ImageView ivGold,
      @NonNull TextView tvCopeInviteCode, @NonNull TextView tvGold,
      @NonNull TextView tvGoldEqualMoney, @NonNull TextView tvGoldMoney, @NonNull TextView tvInvite,
      @NonNull TextView tvNickName, @NonNull AppCompatTextView tvTitleGold,
      @NonNull TextView tvWithdraw, @NonNull View vBgWallet) {
    this.rootView = rootView;
    this.dividerUser = dividerUser;
    this.groupMineGold = groupMineGold;
    this.ivAvatar = ivAvatar;
    this.ivGold = ivGold;
    this.tvCopeInviteCode = tvCopeInviteCode;
    this.tvGold = tvGold;
    this.tvGoldEqualMoney = tvGoldEqualMoney;
    this.tvGoldMoney = tvGoldMoney;
    this.tvInvite = tvInvite;
    this.tvNickName = tvNickName;
    this.tvTitleGold = tvTitleGold;
    this.tvWithdraw = tvWithdraw;
    this.vBgWallet = vBgWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is the layout's top ConstraintLayout, which is the view that bind casts.
    return rootView;
  }

  @NonNull
  public static UserWalletCardVhBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is never attached, and the inflater cannot build layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserWalletCardVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the inflater as false and done by hand below; the parent is
    // still passed so the root gets layout params built from it. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R$layout.user_wallet_card_vh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserWalletCardVhBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it names the view that failed.
    int id;
    // Every break leaves this labeled block, which skips the return and falls through to the
    // exception below.
    missingId: {
      id = R$id.dividerUser;
      View dividerUser = ViewBindings.findChildViewById(rootView, id);
      if (dividerUser == null) {
        break missingId;
      }

      id = R$id.groupMineGold;
      Group groupMineGold = ViewBindings.findChildViewById(rootView, id);
      if (groupMineGold == null) {
        break missingId;
      }

      id = R$id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R$id.ivGold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R$id.tvCopeInviteCode;
      TextView tvCopeInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopeInviteCode == null) {
        break missingId;
      }

      id = R$id.tvGold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R$id.tvGoldEqualMoney;
      TextView tvGoldEqualMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldEqualMoney == null) {
        break missingId;
      }

      id = R$id.tvGoldMoney;
      TextView tvGoldMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldMoney == null) {
        break missingId;
      }

      id = R$id.tvInvite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R$id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R$id.tvTitleGold;
      AppCompatTextView tvTitleGold = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGold == null) {
        break missingId;
      }

      id = R$id.tvWithdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R$id.vBgWallet;
      View vBgWallet = ViewBindings.findChildViewById(rootView, id);
      if (vBgWallet == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws a ClassCastException even though
      // every child was found.
      return new UserWalletCardVhBinding((ConstraintLayout) rootView, dividerUser, groupMineGold,
          ivAvatar, ivGold, tvCopeInviteCode, tvGold, tvGoldEqualMoney, tvGoldMoney, tvInvite,
          tvNickName, tvTitleGold, tvWithdraw, vBgWallet);
    }
    // getResourceName gives the full "package:type/entry" form, e.g. "com.app.user:id/tvGold" when
    // tvGold is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
