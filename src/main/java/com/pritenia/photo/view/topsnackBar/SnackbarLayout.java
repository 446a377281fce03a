/*
 * A LinearLayout with no added behaviour; its single constructor is the (Context, AttributeSet)
 * form that inflation calls.
 */
package com.pritenia.photo.view.topsnackBar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bar of design_layout_snackbar: a message line shown at the top of the editor.
 */
public class SnackbarLayout extends LinearLayout {
    public SnackbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
