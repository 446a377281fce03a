/*
 * Bottom-anchored dialog for choosing a payment method. Builder collects a title, an amount and a
 * PayCallback, and build copies them into a new PayDialog. onCreateView inflates the layout and
 * renders the title with the price highlighted. Tapping either option dismisses the dialog first
 * and then calls the matching callback method. onResume sizes and places the window once the
 * dialog exists.
 */
package app.core;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pritenia.erase.photo.clonestamp.R;

import java.text.DecimalFormat;

public class PayDialog extends DialogFragment {
    /**
     * Optional: both click handlers check it for null, so a dialog built without a callback only
     * dismisses.
     */
    private PayCallback payCallback;
    private TextView titleView;
    private float amount;
    private String title;

    /**
     * Static route to the private setCallback, used by Builder.build.
     */
    public static void attachCallback(PayDialog instance, PayCallback param) {
        instance.setCallback(param);
    }

    private void initViews(View view) {
        titleView = (TextView) view.findViewById(R.id.tv_pay_title);
        // The ###.## pattern prints at most two decimals and drops trailing zeros, e.g. 12.5f
        // gives 12.5 and 9.0f gives 9.
        DecimalFormat df = new DecimalFormat("###.##");
        String amountString = df.format(amount);
        String fullTitle = title + "：￥" + amountString;
        SpannableString spannableString = new SpannableString(fullTitle);
        // The color span runs from the first match of ￥ plus the formatted amount to the end of
        // the text. For example, title Pay and amount 9.0f give Pay：￥9 with ￥9 colored.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_FFCA8B3D)),
                fullTitle.indexOf("￥" + amountString), fullTitle.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(spannableString);
        view.findViewById(R.id.ll_pay_wechat).setOnClickListener(this::onWechatClick);
        view.findViewById(R.id.ll_pay_alipay).setOnClickListener(this::onAlipayClick);
    }

    /**
     * Dismiss is requested before the callback runs, so the callback fires after the dialog has
     * been asked to close.
     */
    private void onWechatClick(View param) {
        dismiss();
        if (payCallback != null) {
            payCallback.onWechat();
        }
    }

    private void onAlipayClick(View param) {
        dismiss();
        if (payCallback != null) {
            payCallback.onAlipay();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pay_select, parent, false);
        this.initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Window setup happens in onResume, by which point getDialog() and its window exist; the
        // nested checks skip it when either is missing.
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                if (dialog.getWindow().getAttributes() != null) {
                    adjustWindow(dialog);
                }
            }
        }
    }

    private void adjustWindow(Dialog dialog) {
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        if (params == null) return;
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog spans the full screen width and
        // is as tall as its content.
        params.width = -1;
        params.height = -2;
        // Bottom gravity with a transparent window background leaves only the inflated layout
        // visible at the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.BottomDialogAnimation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Writes the changed width and height back to the window; until this call the modified
        // params are not applied.
        window.setAttributes(params);
    }

    private void setCallback(PayCallback callback) {
        payCallback = callback;
    }

    public interface PayCallback {
        void onWechat();
        void onAlipay();
    }

    public float getAmount() {
        return amount;
    }

    public String getTitle() {
        return title;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Values are copied into the dialog only when build runs. The setters return the builder for
     * chaining, and unset fields stay 0 or null.
     */
    public static class Builder {
        private PayCallback callback;
        private float amount;
        private String title;

        public PayDialog build() {
            PayDialog instance = new PayDialog();
            instance.setAmount(amount);
            instance.setTitle(title);
            attachCallback(instance, callback);
            return instance;
        }

        public Builder setCallback(PayCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setAmount(float amount) {
            this.amount = amount;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
