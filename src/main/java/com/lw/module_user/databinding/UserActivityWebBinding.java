/*
 * Binds the user_activity_web layout, a LinearLayout root holding one WebView. The inflate
 * overloads hand the inflated root to bind, which finds the web_view child and throws a
 * NullPointerException naming that id if it is absent.
 */
package com.lw.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_user.R;

public final class UserActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  private UserActivityWebBinding(@NonNull LinearLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout's root, which bind then casts; the
    // parent only lends layout params here.
    View root = inflater.inflate(R.layout.user_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a failure always reports web_view.
    missingId: {
      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The WebView comes from findViewById while the root comes from a cast, so the layout's top
      // element must be a LinearLayout or this throws a ClassCastException.
      return new UserActivityWebBinding((LinearLayout) rootView, webView);
    }
    // getResourceName maps the numeric id back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
