/*
 * Wraps the whole string in one ClickableSpan whose draw state sets the colour and the underline,
 * so the text reads as a link in whatever colour the caller passes.
 */
package app.core;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Builds tappable link text: the whole text in the given colour, underlined, running the action
 * when tapped (the TextView needs LinkMovementMethod).
 */
public class LinkSpanUtil {

    public static CharSequence createLinkSpan(String text, final int color, final Runnable onClick) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(true);
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
