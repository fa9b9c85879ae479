/*
 * Binds the LinearLayout root of fr_sc_record_v2, a TextView and an SDK WebView. inflate() creates
 * the tree, and bind() looks up tv_record and then webView, constructing the holder only when both
 * exist.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Binding for R.layout.fr_sc_record_v2. Every field is required; bind throws on the first id it
 * cannot find.
 */
public final class FrScRecordV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRecord;

  /**
   * This is the imported SDK WebView type, not the platform one. A platform WebView under this id
   * fails the cast in bind().
   */
  @NonNull
  public final WebView webView;

  public FrScRecordV2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvRecord,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.tvRecord = tvRecord;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrScRecordV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrScRecordV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means bind() receives the LinearLayout root that it casts
    // below.
    View root = inflater.inflate(R.layout.fr_sc_record_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrScRecordV2Binding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: with both views missing, the message names tv_record,
    // since it is checked first.
    missingId: {
      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FrScRecordV2Binding((LinearLayout) rootView, tvRecord, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
