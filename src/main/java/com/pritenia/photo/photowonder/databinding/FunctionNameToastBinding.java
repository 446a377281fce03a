/*
 * Gives typed access to the single TextView, function_name, in the function_name_toast layout,
 * whose root is a ConstraintLayout. inflate builds the tree and passes it to bind, which either
 * returns the binding or throws a NullPointerException naming the id.
 */
package com.pritenia.photo.photowonder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritenia.erase.photo.clonestamp.R;

public final class FunctionNameToastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by the function_name id under the root; it is never null once bind returns.
   */
  @NonNull
  public final TextView functionName;

  public FunctionNameToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView functionName) {
    this.rootView = rootView;
    this.functionName = functionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionNameToastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout attributes from the XML are not turned into layout
    // params for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionNameToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.function_name_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionNameToastBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view was not found; id names it.
    int id;
    missingId: {
      id = R.id.function_name;
      TextView functionName = ViewBindings.findChildViewById(rootView, id);
      if (functionName == null) {
        break missingId;
      }

      // The root cast happens only after the lookup succeeds, so a missing TextView is reported
      // before a wrong root type would be.
      return new FunctionNameToastBinding((ConstraintLayout) rootView, functionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
