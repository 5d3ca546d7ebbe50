/*
 * Binds the activity_web_forum layout to typed fields. inflate builds the view tree and passes it
 * to bind, which looks up the background image, back button and WebView by ID and wraps them
 * together with the RelativeLayout root.
 */
package com.fensatec.libForum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensatec.libForum.R;

public final class ActivityWebForumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fnForumBg;

  @NonNull
  public final Button fnForumBtnBack;

  @NonNull
  public final WebView fnForumWebView;

  private ActivityWebForumBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fnForumBg,
      @NonNull Button fnForumBtnBack, @NonNull WebView fnForumWebView) {
    this.rootView = rootView;
    this.fnForumBg = fnForumBg;
    this.fnForumBtnBack = fnForumBtnBack;
    this.fnForumWebView = fnForumWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so root is the layout's own top view, not the parent;
    // attaching happens afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_web_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebForumBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming the first view not found;
    // success returns from inside the block.
    missingId: {
      id = R.id.fn_forum_bg;
      ImageView fnForumBg = rootView.findViewById(id);
      if (fnForumBg == null) {
        break missingId;
      }

      id = R.id.fn_forum_btn_back;
      Button fnForumBtnBack = rootView.findViewById(id);
      if (fnForumBtnBack == null) {
        break missingId;
      }

      id = R.id.fn_forum_web_view;
      WebView fnForumWebView = rootView.findViewById(id);
      if (fnForumWebView == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityWebForumBinding((RelativeLayout) rootView, fnForumBg, fnForumBtnBack,
          fnForumWebView);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
