/*
 * A LinearLayout that inflates its row content into itself and sets the icon and label from the
 * payIcon and payText XML attributes.
 */
package com.pritenia.photo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.photowonder.databinding.LayoutPayItemBinding;

/**
 * One pay-type row of the buy page (layout_pay_item): icon, name and a mark that shows while the
 * row is selected.
 */
public class PayItem extends LinearLayout {
    public PayItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutPayItemBinding binding = LayoutPayItemBinding.inflate(LayoutInflater.from(context), this, true);
        // Attributes left out of the XML come back as null, which leaves the icon empty and the
        // label blank. recycle() hands the TypedArray back once both have been read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PayItem);
        binding.payIcon.setImageDrawable(a.getDrawable(R.styleable.PayItem_payIcon));
        binding.payType.setText(a.getString(R.styleable.PayItem_payText));
        a.recycle();
    }
}
