/*
 * Binds the activity_main layout to typed fields. inflate builds the views, and bind looks up the
 * spv, tabLayout, viewGasTask and viewPager children by id, failing on the first one that is
 * absent. The root must be a ConstraintLayout, because bind casts it.
 */
package com.tool.superfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyratia.shortplay.widget.ShortPlayOnView;
import com.cyratia.shortplay.widget.TaskGasView;
import com.google.android.material.tabs.TabLayout;
import com.xiangji.dramaduo.R;

/** Holds the root and the id'd child views of the activity_main layout. */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShortPlayOnView spv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TaskGasView viewGasTask;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ShortPlayOnView spv,
      @NonNull TabLayout tabLayout, @NonNull TaskGasView viewGasTask,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.spv = spv;
    this.tabLayout = tabLayout;
    this.viewGasTask = viewGasTask;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params while attaching stays a separate
    // step; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so when a view is missing the break leaves id naming that
    // view for the error below.
    missingId: {
      id = R.id.spv;
      ShortPlayOnView spv = ViewBindings.findChildViewById(rootView, id);
      if (spv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewGasTask;
      TaskGasView viewGasTask = ViewBindings.findChildViewById(rootView, id);
      if (viewGasTask == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, spv, tabLayout, viewGasTask,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tabLayout is missing, id holds R.id.tabLayout and the message ends with its full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
