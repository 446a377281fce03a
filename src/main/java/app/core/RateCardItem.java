/*
 * Shows a five-star rating card. createView inflates the layout once, picks the mirrored set of
 * images for Arabic locales, and installs a touch listener that turns a tap position into a rating
 * for rateAndClose. rateAndClose opens the rate intent, broadcasts "go_rate" and may open a guide
 * screen, and it runs at most once. startAnimation chains hand, star and fade animations over the
 * same images. Both setRatingListener and startAnimation do nothing until createView has built
 * rootView.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.resultpage.rate.RateGuideActivity;
import com.pritenia.photo.utils.RateManager;

import java.util.Locale;

public class RateCardItem extends BaseCardItem {
    private static final String TAG = "MainPageRateCardItem";
    private View rootView;
    public ImageView finalImage;
    public ImageView oneImage;
    public ImageView handleImage;
    public ImageView fourImage;
    /**
     * Cached on the first createView, and also read by startAnimation to pick the hand animation.
     */
    private Locale locale;
    private boolean animating;
    /**
     * Set when the view is built and cleared by rateAndClose.
     */
    private boolean active;
    private boolean finished;
    /**
     * False for the mirrored layout, where a tap further right gives fewer stars.
     */
    private boolean leftToRight;
    public RateCardItem(Context context) {
        super(context);
        this.context = context;
    }
    public static View getRootView(RateCardItem item) {
        return item.rootView;
    }
    public static boolean isLeftToRight(RateCardItem item) {
        return item.leftToRight;
    }
    @Override
    public View createView(LayoutInflater inflater) {
        if (rootView == null) {
            // Inflated only once, with no parent, and later calls return the same view.
            rootView = inflater.inflate(R.layout.main_page_rate_card_layout, null);
            if (locale == null) {
                locale = Locale.getDefault();
            }
            // A language code starting with "ar" switches to the mirrored container and to the
            // images whose ids end in 1.
            if (locale.getLanguage().startsWith("ar")) {
                rootView.findViewById(R.id.outer_rly).setVisibility(View.INVISIBLE);
                rootView.findViewById(R.id.outer_rly1).setVisibility(View.VISIBLE);
                finalImage = rootView.findViewById(R.id.final_img1);
                fourImage = rootView.findViewById(R.id.four_img1);
                oneImage = rootView.findViewById(R.id.one_img1);
                handleImage = rootView.findViewById(R.id.handle_img1);
                leftToRight = false;
            } else {
                finalImage = rootView.findViewById(R.id.final_img);
                fourImage = rootView.findViewById(R.id.four_img);
                oneImage = rootView.findViewById(R.id.one_img);
                handleImage = rootView.findViewById(R.id.handle_img);
                leftToRight = true;
            }
            active = true;
            setRatingListener(this::rateAndClose);
        }
        return rootView;
    }
    @Override
    public boolean isAvailable() {
        // Before createView and after a rating, availability depends only on the network check.
        return active || NetworkUtils.isConnected(context);
    }
    public void rateAndClose(int star) {
        if (finished) {
            return;
        }
        try {
            // Both flags are set before startActivity, so even if that call throws, the card stays
            // inactive and rateAndClose won't run again.
            active = false;
            finished = true;
            context.startActivity(RateManager.getRateIntent(context));
            Intent intent = new Intent("go_rate");
            LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(intent);
            // The guide screen opens only when RateManager reports a market app, and the rate
            // intent has been started either way.
            if (RateManager.isMarketAvailable(context)) {
                RateGuideActivity.start(context);
            }
        } catch (Exception e) {
            ToastUtil.show(R.string.mark_dialog_market_not_found);
        }
    }
    public boolean isAnimating() {
        return animating;
    }
    public void setRatingListener(final RatingListener listener) {
        if (rootView == null) {
            return;
        }
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (listener == null) {
                    return false;
                }
                int measuredWidth = RateCardItem.getRootView(RateCardItem.this)
                        .getMeasuredWidth();
                int measuredHeight = RateCardItem.getRootView(RateCardItem.this)
                        .getMeasuredHeight();
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Touches outside the view's measured bounds are not consumed.
                if (x <= 0 || x > measuredWidth || y < 0 || y > measuredHeight) {
                    return false;
                }
                int action = event.getAction();
                // Action 1 is ACTION_UP, so the rating fires when the finger lifts. Returning true
                // for the other in-bounds actions, ACTION_DOWN included, keeps the rest of the
                // gesture coming here.
                if (action == 1) {
                    // Map the touch position across the card width to a 1..5 star rating
                    int rating;
                    if (RateCardItem.isLeftToRight(RateCardItem.this)) {
                        // With width 500, left to right: x 250 gives 250*5/500+1 = 3, and x 500
                        // gives 6. Mirrored: x 250 gives 6-2 = 4, and x 40 gives 6-0 = 6.
                        rating = x * 5 / measuredWidth + 1;
                    } else {
                        rating = 6 - x * 5 / measuredWidth;
                    }
                    // The clamp turns those results of 6 into 5.
                    if (rating < 1) {
                        rating = 1;
                    } else if (rating > 5) {
                        rating = 5;
                    }
                    listener.onRated(rating);
                }
                return true;
            }
        });
    }
    public void startAnimation() {
        if (rootView == null) {
            return;
        }
        animating = true;
        Animation handAnim = AnimationUtils.loadAnimation(context.getApplicationContext(),
                locale.getLanguage().startsWith("ar") ? R.anim.rate_hand_trans_alpha_anim_ar
                        : R.anim.rate_hand_trans_alpha_anim);
        Animation handShakeAnim = AnimationUtils.loadAnimation(context.getApplicationContext(),
                R.anim.optimize_trigger_handle_shake);
        Animation starScaleAnim = AnimationUtils.loadAnimation(context.getApplicationContext().getApplicationContext(),
                R.anim.optimize_trigger_onestar_scale);
        final Animation outAlphaAnim = AnimationUtils.loadAnimation(context.getApplicationContext().getApplicationContext(),
                R.anim.optimize_tirgger_out_alpha);
        final Animation handAlphaAnim = AnimationUtils.loadAnimation(context.getApplicationContext().getApplicationContext(),
                R.anim.optimieze_trigger_handle_alpha_animation);
        AnimationUtils.loadAnimation(context.getApplicationContext().getApplicationContext(),
                R.anim.optimize_trigger_tips_translate);
        // The fade that ends the sequence hides oneImage, fourImage and handleImage.
        handAlphaAnim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                oneImage.setVisibility(View.INVISIBLE);
                fourImage.setVisibility(View.INVISIBLE);
                handleImage.setVisibility(View.INVISIBLE);
            }
        });
        // When the star scale ends, the final image appears with its fade, and the same fade
        // instance runs on the three other images.
        starScaleAnim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                finalImage.setVisibility(View.VISIBLE);
                finalImage.startAnimation(outAlphaAnim);
                oneImage.startAnimation(handAlphaAnim);
                fourImage.startAnimation(handAlphaAnim);
                handleImage.startAnimation(handAlphaAnim);
            }
        });
        // After the hand's entry animation, the hand shakes while oneImage scales, which starts
        // the chain above.
        handAnim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                handleImage.startAnimation(handShakeAnim);
                oneImage.startAnimation(starScaleAnim);
            }
        });
        if (handleImage != null) {
            // 0 is View.VISIBLE.
            handleImage.setVisibility(0);
            handleImage.startAnimation(handAnim);
        }
    }
    public interface RatingListener {
        void onRated(int star);
    }
}
