/*
 * Ties the video_banner_view layout to the banner pager and its indicator container: inflate
 * creates the views, bind finds both by id and builds the binding only when both exist.
 */
package com.cyratia.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.shortplay.R$id;
import com.cyratia.shortplay.R$layout;
import com.cyratia.shortplay.repository.data.ShortVideoItem;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Holds the root and every id'd child view of the video_banner_view layout.
 */
public final class VideoBannerViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to FrameLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The type argument is not checked at runtime; any BannerViewPager with this id is accepted. Its
   * id is banner_viewpager, with an underscore the field name drops.
   */
  @NonNull
  public final BannerViewPager<ShortVideoItem> bannerViewpager;

  @NonNull
  public final LinearLayoutCompat indicatorContainer;

  private VideoBannerViewBinding(@NonNull FrameLayout rootView, @NonNull BannerViewPager<ShortVideoItem> bannerViewpager, @NonNull LinearLayoutCompat indicatorContainer) {
    this.rootView = rootView;
    this.bannerViewpager = bannerViewpager;
    this.indicatorContainer = indicatorContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created unattached and added to parent afterwards when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R$layout.video_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBannerViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break on a null leaves it naming the view that was not
    // found.
    missingId: {
      id = R$id.banner_viewpager;
      BannerViewPager<ShortVideoItem> bannerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewpager == null) {
        break missingId;
      }

      id = R$id.indicatorContainer;
      LinearLayoutCompat indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      return new VideoBannerViewBinding((FrameLayout) rootView, bannerViewpager, indicatorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing id by resource name, in the form package:id/name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
