/*
 * Binds one widget_tab_view layout, a LinearLayout root with an image and a label, to typed
 * fields. Each inflate call creates a new tab view. bind checks that both children exist before
 * building the holder, so every returned binding has non-null views.
 */
package com.tool.superfire.databinding;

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

import com.xiangji.dramaduo.R;

/** Holds the root and the id'd child views of the widget_tab_view layout (one main-screen tab). */
public final class WidgetTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mTabImg;

  @NonNull
  public final TextView mTabLabel;

  private WidgetTabViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView mTabImg,
      @NonNull TextView mTabLabel) {
    this.rootView = rootView;
    this.mTabImg = mTabImg;
    this.mTabLabel = mTabLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the tab root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTabViewBinding bind(@NonNull View rootView) {
    int id;
    // mTabImg is checked before mTabLabel, so when both are missing the error names mTabImg.
    missingId: {
      id = R.id.mTabImg;
      ImageView mTabImg = ViewBindings.findChildViewById(rootView, id);
      if (mTabImg == null) {
        break missingId;
      }

      id = R.id.mTabLabel;
      TextView mTabLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTabLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new WidgetTabViewBinding((LinearLayout) rootView, mTabImg, mTabLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id in its full package:type/name form, not only its short name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
