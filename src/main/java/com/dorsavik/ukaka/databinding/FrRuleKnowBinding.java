/*
 * Provides the FrameLayout root and the WebView child of fr_rule_know as typed fields. bind()
 * requires the webView id to be present below the root.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Binding for R.layout.fr_rule_know. Every field is required; bind throws on the first id it cannot
 * find.
 */
public final class FrRuleKnowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Uses the SDK WebView class imported above, not android.webkit.WebView. The layout's webView
   * view must be that class or a subclass, or bind() throws ClassCastException.
   */
  @NonNull
  public final WebView webView;

  public FrRuleKnowBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrRuleKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrRuleKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the FrameLayout root as the return value instead of parent.
    View root = inflater.inflate(R.layout.fr_rule_know, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrRuleKnowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing webView ends in a NullPointerException that names id/webView, rather than in a
      // null field.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FrRuleKnowBinding((FrameLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
