/*
 * A purchase screen chooses one of two panels from its "from" extra. For the splash or function
 * source it shows a single permanent product with a WeChat/Alipay choice; for any other source it
 * shows three plan buttons. A two-image auto-playing banner above the panels sets the title text
 * and indicator dots for its current page. onCreate inflates the chosen ViewStub in initViews
 * before initData loads products, so loadProducts can write into views bound by the inflate
 * listeners. Every purchase path ends in startPurchase, which hands a request to PurchaseMgr and
 * sets the activity result from its callback.
 */
package com.pritenia.photo.buy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.go.purchase.PurchaseMgr;
import com.go.purchase.billing.PayType;
import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.photowonder.MainApplication;
import com.pritenia.photo.utils.ReportHelper;
import com.pritenia.photo.view.PayItem;
import com.pritenia.photo.webView.WebViewActivity;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import com.pritenia.photo.photowonder.BaseActivity;
import app.core.DensityUtil;
import app.core.PayDialog;
import app.core.PurchaseItem;
import app.core.PurchaseListener;
import app.core.PurchaseRequest;
import app.core.ThreadHelper;
import com.bumptech.glide.Glide;

public class BuyActivity extends BaseActivity implements View.OnClickListener {
    public static final String FROM_KEY = "from";
    public static final String RESULT_KEY = "buy_result";
    public static final String SOURCE_FUNCTION = "function";
    public static final String SOURCE_SETTING = "setting";
    public static final String SOURCE_SPLASH = "splash";
    public static final String TAG = "BuyActivity";
    /**
     * These indices are both positions in purchaseButtons and keys in productsByIndex, so a
     * button, its product and its dialog share one number.
     */
    private static final int TAB_FIRST = 0;
    private static final int TAB_SECOND = 1;
    private static final int TAB_THIRD = 2;
    /**
     * startPurchase passes these codes to setResult: RESULT_PAID on success, RESULT_CANCELED on
     * failure.
     */
    public static final int RESULT_PAID = 1002;
    public static final int RESULT_CANCELED = 1003;
    public static final int REQUEST_BUY = 1001;

    /**
     * Holds the FROM_KEY extra and is null when the extra is absent; a null source counts as a
     * non-permanent source.
     */
    private String source;

    private TextView serviceTermsText;
    private TextView privacyPolicyText;
    private TextView funTitle;
    private TextView funSubTitle;
    private Banner funBanner;
    private View indicatorFirst;
    private View indicatorSecond;
    private View indicatorContainer;
    /**
     * Drawable ids for the banner; their order matches updateIndicator, where page 0 gets the
     * first title.
     */
    private List<Integer> introImages = new ArrayList<>();
    private final int bannerDelay = 3000;

    //一次性选项
    private ViewStub permanentStub;
    private PayItem wechatPayItem;
    private PayItem aliPayItem;
    /**
     * Set to WECHAT when the permanent panel binds, and changed only by taps on the two PayItem
     * rows.
     */
    private PayType selectedPayType;
    /**
     * The last product whose extra config says permanent; it stays null when no product matches.
     */
    private PurchaseItem permanentProduct;
    private TextView permanentBuyTips;
    private TextView permanentBuyButton;
    private ViewStub normalStub;
    /**
     * Filled in the order first, second, third by bindNormalView and left empty in permanent mode.
     */
    private List<TextView> purchaseButtons = new ArrayList<>();

    //回调函数
    private PurchaseListener purchaseCallback;
    /**
     * Maps a tab index to the product shown on that button; loadProducts writes it and the pay
     * dialog reads it when a payment is chosen.
     */
    private final HashMap<Integer, PurchaseItem> productsByIndex = new HashMap<>();

    //支付弹窗
    private PayDialog payDialog;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.service_terms:
                WebViewActivity.start(this, getResources().getString(R.string.agreement_user_agreement), getResources().getString(R.string.service_terms_text));
                break;
            case R.id.privacy_policy:
                WebViewActivity.start(this, getResources().getString(R.string.agreement_privacy_policy), getResources().getString(R.string.private_policy_text));
                break;
            case R.id.close_page:
                // The anonymous HashMap subclass fills itself in its initializer; source may be
                // null here.
                ReportHelper.getInstance().reportEventWithParams("pp_close", new HashMap<String, String>() {{
                    put("from", source);
                }});
                closePage();
                break;
            default:
                break;


        }
    }


    private void closePage() {
        finish();
    }

    /**
     * Banner loader that lets Glide load each path (drawable ids here) into an ImageView cropped
     * to fill its bounds.
     */
    public static class ImageAdapter extends ImageLoader {
        private ImageAdapter() {
        }

        @Override
        public void displayImage(final Context context, Object path, ImageView imageView) {
            Glide.with(imageView).load(path).into(imageView);

        }

        @Override
        public ImageView createImageView(Context context) {
            ImageView imageView = new ImageView(context);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        source = getIntent().getStringExtra(BuyActivity.FROM_KEY);
        // initViews has to run first: it inflates the stub whose views loadProducts writes prices
        // and tips into.
        initViews();
        initData();

        ReportHelper.getInstance().reportEvent("pay_show");
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        ReportHelper.getInstance().reportEventWithParams("pp_show", new HashMap<String, String>() {{
            put("from", source);
        }});
        // Auto-play starts in onStart and stops in onStop, so the banner only advances while the
        // page is visible.
        funBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        funBanner.stopAutoPlay();

    }

    private void initViews() {
        ImageView closeImage = findViewById(R.id.close_page);
        funBanner = findViewById(R.id.fun_banner);
        funTitle = findViewById(R.id.fun_title);
        indicatorContainer = findViewById(R.id.indicator_container);
        serviceTermsText = findViewById(R.id.service_terms);
        privacyPolicyText = findViewById(R.id.privacy_policy);
        funSubTitle = findViewById(R.id.fun_sub_title);
        indicatorFirst = findViewById(R.id.indicator1);
        indicatorSecond = findViewById(R.id.indicator2);
        DensityUtil.applyLinkStyle(serviceTermsText);
        DensityUtil.applyLinkStyle(privacyPolicyText);
        serviceTermsText.setOnClickListener(this);
        privacyPolicyText.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        //图片说明
        introImages.add(R.drawable.buy_introduce1);
        introImages.add(R.drawable.buy_introduce2);
        ImageAdapter adapter = new ImageAdapter();
        funBanner.setImageLoader(adapter);
        funBanner.setImages(introImages);
        funBanner.setDelayTime(bannerDelay);
        funBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        funBanner.start();
        // Sets the first page's title and dots, because the listener only fires when the page
        // changes.
        updateIndicator(0);
        //初始化purchase view
        permanentStub = findViewById(R.id.vs_permanent);
        normalStub = findViewById(R.id.vs_buy_normal);
        // Both listeners are registered before setVisibility, because making a ViewStub visible
        // inflates it and fires the listener straight away.
        permanentStub.setOnInflateListener((stub, inflated) -> {
            bindPermanentView(stub, inflated);
        });
        normalStub.setOnInflateListener((stub, inflated) -> {
            bindNormalView(stub, inflated);
        });
        if (isPermanentSource()) {
            permanentStub.setVisibility(View.VISIBLE);
        } else {
            // The page dots are hidden in the plan-list layout, while the banner itself keeps
            // playing.
            indicatorContainer.setVisibility(View.GONE);
            normalStub.setVisibility(View.VISIBLE);
        }

    }

    private void bindPermanentView(ViewStub stub, View inflated) {
        permanentBuyTips = inflated.findViewById(R.id.permanent_buy_tips);
        permanentBuyButton = inflated.findViewById(R.id.permanent_buy);
        wechatPayItem = inflated.findViewById(R.id.pay_wechat);
        aliPayItem = inflated.findViewById(R.id.pay_ali);
        permanentBuyButton.setSelected(true);
        wechatPayItem.setOnClickListener(v -> {
            onWechatSelected(v);
        });
        aliPayItem.setOnClickListener(v -> {
            onAliSelected(v);
        });
        // WeChat is the default pay type until the user taps the Alipay row.
        selectedPayType = PayType.WECHAT;
        permanentBuyButton.setOnClickListener(v -> {
            onPermanentBuyClick(v);
        });

    }

    private void bindNormalView(ViewStub stub, View inflated) {
        // Clearing first keeps the list at exactly three buttons, matching TAB_FIRST to TAB_THIRD.
        purchaseButtons.clear();
        TextView buyButton1 = inflated.findViewById(R.id.btn_first_item);
        TextView buyButton2 = inflated.findViewById(R.id.btn_second_item);
        TextView buyButton3 = inflated.findViewById(R.id.btn_thrid_item);
        buyButton1.setOnClickListener(v -> {
            onFirstButtonClick(v);
        });

        buyButton2.setOnClickListener(v -> {
            onSecondButtonClick(v);
        });
        buyButton3.setOnClickListener(v -> {
            onThirdButtonClick(v);
        });
        purchaseButtons.add(buyButton1);
        purchaseButtons.add(buyButton2);
        purchaseButtons.add(buyButton3);
    }

    private void onWechatSelected(View view) {
        wechatPayItem.setSelected(true);
        aliPayItem.setSelected(false);
        selectedPayType = PayType.WECHAT;
    }

    private void onAliSelected(View view) {
        wechatPayItem.setSelected(false);
        aliPayItem.setSelected(true);
        selectedPayType = PayType.ALIPAY;
    }

    private void onPermanentBuyClick(View view) {
        startPurchase(permanentProduct, selectedPayType);
    }


    private void onFirstButtonClick(View view) {
        showPaySelectDialog(TAB_FIRST);

    }

    private void onSecondButtonClick(View view) {
        showPaySelectDialog(TAB_SECOND);

    }

    private void onThirdButtonClick(View view) {
        showPaySelectDialog(TAB_THIRD);
    }

    private void initData() {
        loadProducts();
    }

    /**
     * Page 0 shows the remover text and any other page shows the stamp text; with two images, that
     * other page is 1.
     */
    private void updateIndicator(int position) {
        if (position == TAB_FIRST) {
            indicatorFirst.setSelected(true);
            indicatorSecond.setSelected(false);
            funTitle.setText(R.string.remover_guide_txt);
            funSubTitle.setText(R.string.remover_guide_sub_title);
        } else {
            indicatorFirst.setSelected(false);
            indicatorSecond.setSelected(true);
            funTitle.setText(R.string.user_intro_stamp_text);
            funSubTitle.setText(R.string.stamp_guide_sub_title);
        }
    }

    /**
     * The constants are on the left, so a null source returns false instead of throwing.
     */
    public boolean isPermanentSource() {
        return SOURCE_SPLASH.equals(source)
                || SOURCE_FUNCTION.equals(source);

    }

    private void showPaySelectDialog(int index) {
        // Marks only the tapped button as selected and clears the other two.
        for (int i = 0; i < purchaseButtons.size(); i++) {
            purchaseButtons.get(i).setSelected(i == index);
        }
        PurchaseItem purchaseItem = productsByIndex.get(index);
        String payTitle;
        // Builds the dialog title: FOREVER uses a fixed string, YEAR turns years into months
        // (duration "1" gives "12个月"), and any other unit uses the duration as months.
        if (TextUtils.equals(purchaseItem.getDurationUnit(), "FOREVER")) {
            payTitle = getString(R.string.duration_forever);
        } else if (TextUtils.equals(purchaseItem.getDurationUnit(), "YEAR")) {
            payTitle = (Integer.parseInt(purchaseItem.getDuration()) * 12) + "个月";
        } else {
            payTitle = purchaseItem.getDuration() + "个月";
            productsByIndex.put(index, purchaseItem);
        }
        payDialog = new PayDialog.Builder()
                .setCallback(new PayDialog.PayCallback() {
                    @Override
                    public void onAlipay() {
                        // The product is looked up again by index when the user picks a method,
                        // not captured when the dialog opens.
                        startPurchase(productsByIndex.get(index), PayType.ALIPAY);
                    }

                    @Override
                    public void onWechat() {
                        startPurchase(productsByIndex.get(index), PayType.WECHAT);
                    }
                })
                .setAmount(Float.parseFloat(purchaseItem.getTotalFee()) / 100)
                .setTitle(payTitle)
                .build();
        payDialog.show(getSupportFragmentManager(), "paySelectDialogFragment");

    }

    /**
     * Reports the click, then sends PurchaseMgr the source, the product id as a string, the pay
     * type and a weak reference to this activity.
     */
    private void startPurchase(PurchaseItem item, final PayType payType) {
        ReportHelper.getInstance().reportPayEvent("pay_click", payType);
        PurchaseRequest config = new PurchaseRequest(source, String.valueOf(item.getId()), payType, new WeakReference<>(this));
        PurchaseMgr.purchase(config, new PurchaseListener() {
            @Override
            public void onSuccess() {
                ReportHelper.getInstance().reportPayEvent("pay_success", payType);
                // The result is set before finish so the caller receives RESULT_PAID.
                setResult(RESULT_PAID);
                finish();

            }

            @Override
            public void onFailure() {
                // On failure the page stays open, so the user can pick another plan or pay type.
                setResult(RESULT_CANCELED);

            }
        });
    }

    private void showToast(String token) {
        ThreadHelper.runOnMainThread(() -> Toast.makeText(MainApplication.getInstance(), token, Toast.LENGTH_SHORT).show());
    }

    @SuppressLint("StringFormatMatches")
    private void loadProducts() {
        // Only products from PurchaseMgr.getProducts are used; their order decides which button
        // each one fills.
        List<PurchaseItem> products = PurchaseMgr.getProducts();
        if (isPermanentSource()) {
            for (PurchaseItem product : products) {
                // Every permanent product overwrites the previous one, so the last match in the
                // list wins and sets the tip and button text.
                if (product.parseExtraConfig() != null && product.parseExtraConfig().isPermanent()) {
                    permanentProduct = product;
                    permanentBuyTips.setText(product.parseExtraConfig().getTips().getText());
                    permanentBuyButton.setText(product.parseExtraConfig().getButton().getText());
                }
            }
        } else {
            List<Integer> tabList = Arrays.asList(TAB_FIRST, TAB_SECOND, TAB_THIRD);
            // Pairs product i with button i up to min(3, product count); with 2 products the third
            // button keeps its layout text and gets no map entry.
            for (int i = 0; i < Math.min(tabList.size(), products.size()); i++) {
                Integer index = tabList.get(i);
                PurchaseItem product = products.get(i);
                if (TextUtils.equals(product.getDurationUnit(), "FOREVER")) {
                    // The fee is divided by 100 and formatted with at most two decimals, so "1990"
                    // shows 19.9 and "2000" shows 20.
                    purchaseButtons.get(index).setText(String.format(getString(R.string.purchase_page_vip_button_text), new DecimalFormat("###.##").format(Float.parseFloat(product.getTotalFee()) / 100)));
                    productsByIndex.put(index, product);
                } else if (TextUtils.equals(product.getDurationUnit(), "YEAR")) {
                    // A YEAR product shows its duration as months, so a duration of "2" is
                    // formatted as 24 together with the price.
                    purchaseButtons.get(index).setText(String.format(getString(R.string.purchase_page_month_button_text), (Integer.parseInt(product.getDuration()) * 12), new DecimalFormat("###.##").format(Float.parseFloat(product.getTotalFee()) / 100)));
                    productsByIndex.put(index, product);
                } else {
                    purchaseButtons.get(index).setText(String.format(getString(R.string.purchase_page_month_button_text), product.getDuration(), new DecimalFormat("###.##").format(Float.parseFloat(product.getTotalFee()) / 100)));
                    productsByIndex.put(index, product);
                }
            }
        }


    }


    @Override
    public String getPageName() {
        // Returns TAG, so the page reports itself as "BuyActivity".
        return TAG;
    }
}
