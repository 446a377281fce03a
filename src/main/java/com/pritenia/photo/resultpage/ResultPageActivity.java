/*
 * Builds a result page listing cards (save/share and rate) from intent extras and logs when each
 * card scrolls into view. parseIntent reads the image Uri, texts, entry type and card list,
 * falling back to a list chosen by entry type. buildCards then turns the list into available card
 * objects and records the positions of the share and rate cards. onResume drops cards that have
 * become unavailable and recomputes those positions, and ScrollListener reads them to log each
 * card once and animate the rate card. The static is*Enter checks are shared with other activities
 * that read the same entry extra.
 */
package com.pritenia.photo.resultpage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.photowonder.MainActivity;
import com.pritenia.photo.resultpage.item.CardItemType;
import com.pritenia.photo.view.TopBarLayout;

import java.util.ArrayList;
import java.util.Iterator;

import app.core.Analytics;
import com.pritenia.photo.photowonder.BaseActivity;
import app.core.BaseCardItem;
import app.core.GlobalConfig;
import app.core.RateCardItem;
import app.core.RateHelper;
import app.core.ShareCardItem;
import app.core.ToastUtil;

public class ResultPageActivity extends BaseActivity {

    public static final String SHARE_URI_KEY = "share_uri";
    public static final String SHARE_TEXT_KEY = "share_text";
    public static final String NET_ALBUM_SAVED_KEY = "net_album_save_succeeded";
    public static final String SAVE_URL_KEY = "save_url";
    public static final String SHARE_URL_KEY = "share_url";
    public static final String SHARE_URL_TITLE_KEY = "share_url_title";
    public static final String SHARE_URL_DESC_KEY = "share_url_description";
    public static final String ACTIVITY_ENTER_KEY = "activity_enter";
    public static final String CARD_TYPE_LIST_KEY = "card_type_list";
    public static final String SNS_SHARE_CARD_KEY = "sns_share_card_enabled";

    /**
     * Entry types that callers pass under ACTIVITY_ENTER_KEY. Through the is*Enter checks they
     * pick the title, whether a home button appears and the default card list.
     */
    public static final int ENTER_TYPE_1 = 1;
    public static final int ENTER_TYPE_2 = 2;
    public static final int ENTER_TYPE_3 = 3;
    public static final int ENTER_TYPE_4 = 4;
    public static final int ENTER_TYPE_5 = 5;
    public static final int ENTER_TYPE_6 = 6;
    public static final int ENTER_TYPE_7 = 7;
    public static final int ENTER_TYPE_8 = 8;

    /**
     * Holds the same value as ENTER_TYPE_5, so isShareEnter matches entry 5.
     */
    public static final int ENTER_TYPE_5_ALT = 5;
    public static final String ORIGINAL_PATH_KEY = "mOriginalPath";
    /**
     * Static, so every instance shares it; each parseIntent resets it to empty.
     */
    public static String sharedResultText = "";

    private static final String TAG = ResultPageActivity.class.getSimpleName();
    private ArrayList<BaseCardItem> cards = new ArrayList<>();
    private ArrayList<CardItemType> cardTypes;
    private int activityEnter = 1;

    private CardAdapter adapter;

    // position of the save/share card in the list, -1 if absent
    private int saveCardIndex = -1;
    /**
     * Set once the save card has been logged as seen, so the scroll listener logs it only once per
     * activity.
     */
    private boolean saveShown = false;
    // position of the rate card in the list, -1 if absent
    private int rateCardIndex = -1;
    /**
     * rateShown guards the show counter and log for the rate card; rateAnimated becomes true only
     * after the delayed animation has run.
     */
    private boolean rateShown = false;
    private boolean rateAnimated = false;
    private boolean pendingRate = false;
    /**
     * Stays false through the first onResume after onCreate, so a pending rate animation can start
     * only on a later resume.
     */
    private boolean resumed = false;
    private boolean scrolled = false;
    private boolean scrolledToEnd = false;

    private Uri shareUri = null;
    private String shareUrl = null;
    private String shareText = "";
    private String shareUrlTitle = null;
    private String shareUrlDescription = null;
    private boolean saveSucceeded = false;
    private ListView listView;
    private boolean snsShareCardEnabled;
    private TopBarLayout topBar;

    public void initViews() {
        initTopBar();
        initListView();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Analytics.getInstance(this).logEvent("rp_k", "rp_bck");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, which looks up the top bar and list inside it.
        setContentView(R.layout.photo_now_result_page_layout);
        // parseIntent has to run before initViews, because the title, the home button and the card
        // list depend on the entry type and card types it reads.
        parseIntent();
        initViews();
        RateHelper.initRate();

        pendingRate = false;
        Analytics.getInstance(this).logEvent("rp_k", "rp_show");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArrayList<BaseCardItem> arrayList = cards;
        // Lets each card free whatever it holds when the page is destroyed.
        if (arrayList != null) {
            Iterator<BaseCardItem> it = arrayList.iterator();
            while (it.hasNext()) {
                it.next().release();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ArrayList<BaseCardItem> arrayList = cards;
        if (arrayList != null) {
            Iterator<BaseCardItem> it = arrayList.iterator();
            int i = 0;
            boolean removed = false;
            while (it.hasNext()) {
                BaseCardItem next = it.next();
                if (next != null) {
                    if (next instanceof RateCardItem) {
                        // The index refers to the list after removals, since i advances only for
                        // cards that are kept.
                        rateCardIndex = next.isAvailable() ? i : -1;
                        // The animation starts only when one is pending and this is not the first
                        // resume.
                        if (next.isAvailable() && pendingRate && resumed) {
                            pendingRate = false;
                            ((RateCardItem) next).startAnimation();
                        }
                    } else if (next instanceof ShareCardItem) {
                        saveCardIndex = next.isAvailable() ? i : -1;
                    }
                }
                // A null entry keeps its slot. An unavailable card is removed and i stays
                // unchanged, because the decrement and increment cancel out. For example,
                // [unavailable share, rate] removes the share card and gives the rate card index
                // 0.
                if (next == null || next.isAvailable()) {
                    i++;
                } else {
                    it.remove();
                    i--;
                    i++;
                    removed = true;
                }
            }
            if (removed) {
                // Setting the adapter again makes the ListView re-read getViewTypeCount, which
                // equals the card count and so shrinks after a removal.
                listView.setAdapter(adapter);
            }
        }
        resumed = true;
    }

    private void goHome(int i) {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity in the current task, so MainActivity
        // starts as the only one and back does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Each list is passed to CardItemType.validateItems before use. buildCards turns only
     * SAVE_AND_SHARE and RATE into card objects, so ONCE_MORE and AD entries produce no card in
     * this class.
     */
    private ArrayList<CardItemType> getCardsWithOnceMore() {
        ArrayList<CardItemType> types = new ArrayList<>();
        types.add(CardItemType.ONCE_MORE);
        types.add(CardItemType.SAVE_AND_SHARE);
        types.add(CardItemType.RATE);
        types.add(CardItemType.AD);
        CardItemType.validateItems(types);
        return types;
    }

    public ArrayList<CardItemType> getDefaultCards() {
        ArrayList<CardItemType> types = new ArrayList<>();
        types.add(CardItemType.SAVE_AND_SHARE);
        types.add(CardItemType.RATE);
        types.add(CardItemType.AD);
        CardItemType.validateItems(types);
        return types;
    }

    public ArrayList<CardItemType> getCardsWithoutAd() {
        ArrayList<CardItemType> types = new ArrayList<>();
        types.add(CardItemType.SAVE_AND_SHARE);
        types.add(CardItemType.RATE);
        CardItemType.validateItems(types);
        return types;
    }

    /**
     * With the SNS share card flag on (its default), the list holds only the save and share card
     * and skips validation; with it off, the rate card is added and the pair is validated.
     */
    public ArrayList<CardItemType> getCardsForSnsShare() {
        ArrayList<CardItemType> types = new ArrayList<>();
        if (snsShareCardEnabled) {
            types.add(CardItemType.SAVE_AND_SHARE);
        } else {
            types.add(CardItemType.SAVE_AND_SHARE);
            types.add(CardItemType.RATE);
            CardItemType.validateItems(types);
        }
        return types;
    }

    private void initTopBar() {
        topBar = findViewById(R.id.topMenu);

        // Share entries (4, 5, 6) get the share title; every other entry passes 0 to setTitle.
        if (isShareEnter(activityEnter)) {
            topBar.setTitle(R.string.share_top);
        } else {
            topBar.setTitle(0);
        }

        // Album entries (7, 8) get no home button. All other entries get a right-hand text view
        // that logs the tap and restarts the task at MainActivity.
        if (!isAlbumEnter(activityEnter)) {
            View layout = topBar.createTextView(R.string.welcome);
            topBar.setRightView(layout);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.getInstance(getApplicationContext()).logEvent("rp_k", "rp_hck");
                    goHome(1);
                }
            });
        }

        topBar.setOnBackClickListener(new TopBarLayout.OnBackClickListener() {
            @Override
            public void onBackClick() {
                Analytics.getInstance(getApplicationContext()).logEvent("rp_k", "rp_uck");
                finish();
            }
        });
    }

    private void parseIntent() {
        String uri = getIntent().getStringExtra(SHARE_URI_KEY);
        // Uri.parse runs only when the extra is non-empty. When the Uri is missing, the toast
        // shows and finish() is called, but the method does not return, so the remaining extras
        // are still read.
        if (TextUtils.isEmpty(uri) || (shareUri = Uri.parse(uri)) == null) {
            ToastUtil.show(R.string.share_err_uri);
            finish();
        }

        // An absent extra replaces the field default with null. The entry type defaults to 1 and
        // the SNS flag to true.
        shareText = getIntent().getStringExtra(SHARE_TEXT_KEY);
        shareUrl = getIntent().getStringExtra(SHARE_URL_KEY);
        shareUrlTitle = getIntent().getStringExtra(SHARE_URL_TITLE_KEY);
        shareUrlDescription = getIntent().getStringExtra(SHARE_URL_DESC_KEY);
        activityEnter = getIntent().getIntExtra(ACTIVITY_ENTER_KEY, ENTER_TYPE_1);
        snsShareCardEnabled = getIntent().getBooleanExtra(SNS_SHARE_CARD_KEY, true);

        // A caller-supplied list wins. Otherwise the entry type picks one, tested in the order
        // share, album, normal. For example, entry 7 gets save and rate, entry 0 gets the list
        // starting with ONCE_MORE, and entries 2 or 3 fall through to the default list.
        cardTypes = (ArrayList<CardItemType>) getIntent().getSerializableExtra(CARD_TYPE_LIST_KEY);
        if (cardTypes == null) {
            if (isShareEnter(activityEnter)) {
                cardTypes = getCardsForSnsShare();
            } else if (isAlbumEnter(activityEnter)) {
                cardTypes = getCardsWithoutAd();
            } else if (isNormalEnter(activityEnter)) {
                cardTypes = getCardsWithOnceMore();
            } else {
                cardTypes = getDefaultCards();
            }
        }

        sharedResultText = "";
    }

    /**
     * Each position is its own view type, and getView asks the card for a fresh view on every call
     * without using convertView, so one card's view is never reused for another.
     */
    public class CardAdapter extends BaseAdapter {
        private LayoutInflater inflater;


        private CardAdapter() {
        }


        public int getCount() {
            return cards.size();
        }


        public Object getItem(int position) {
            // Positions past the last card return null instead of throwing.
            if (cards == null || cards.size() - 1 < position) {
                return null;
            }
            return cards.get(position);
        }


        public long getItemId(int position) {
            return position;
        }


        public int getViewTypeCount() {
            return cards.size();
        }


        public int getItemViewType(int position) {
            return position;
        }


        public View getView(int position, View convertView, ViewGroup parent) {
            if (inflater == null) {
                inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            }
            return cards.get(position).createView(inflater);
        }
    }

    /**
     * Keeps only available cards and records each tracked card's index as the list size just
     * before it is added. For example, types [ONCE_MORE, SAVE_AND_SHARE, RATE, AD] with both cards
     * available give saveCardIndex 0 and rateCardIndex 1.
     */
    private ArrayList<BaseCardItem> buildCards() {
        ArrayList<BaseCardItem> arrayList = new ArrayList<>();
        for (int i = 0; i < cardTypes.size(); i++) {
            CardItemType cardItemType = cardTypes.get(i);
            BaseCardItem baseCardItem = null;
            if (cardItemType == CardItemType.SAVE_AND_SHARE) {
                baseCardItem = new ShareCardItem(this, activityEnter, shareUri, shareUrl, shareText,
                        shareUrlTitle, shareUrlDescription);
            } else if (cardItemType == CardItemType.RATE) {
                baseCardItem = new RateCardItem(this);
            }
            if (baseCardItem != null && baseCardItem.isAvailable()) {
                if (baseCardItem instanceof RateCardItem) {
                    rateCardIndex = arrayList.size();
                } else if (baseCardItem instanceof ShareCardItem) {
                    saveCardIndex = arrayList.size();
                }
                arrayList.add(baseCardItem);
            }
        }
        return arrayList;
    }

    private void initListView() {
        listView = findViewById(R.id.cart_item_list_view);
        // The same layout is inflated twice, once as footer and once as header. The header shifts
        // every card down one list row, which the scroll listener corrects with
        // getHeaderViewsCount. Both are added before setAdapter.
        View footerView = View.inflate(this, R.layout.photo_now_result_list_footer_view, null);
        listView.addFooterView(footerView);
        listView.addHeaderView(View.inflate(this, R.layout.photo_now_result_list_footer_view, null));
        cards = buildCards();
        adapter = new CardAdapter();
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new ScrollListener());
    }

    public class ScrollListener implements AbsListView.OnScrollListener {

        private ScrollListener() {
        }


        /**
         * Records the first scroll state change, and whether the last list row (the footer) has
         * been visible.
         */
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            if (!scrolled) {
                scrolled = true;
            }
            if (listView.getLastVisiblePosition() == listView.getCount() - 1 && !scrolledToEnd) {
                scrolledToEnd = true;
            }
        }

        public void onScroll(AbsListView absListView, final int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // count is the number of list rows up to the last visible one, minus the header rows.
            // Testing index + 1 < count means the row after the card is on screen. For example,
            // first 0, visible 3 and one header give count 2, so card 0 qualifies and card 1 does
            // not.
            int count = (firstVisibleItem + visibleItemCount) - listView.getHeaderViewsCount();
            if (!saveShown && -1 != saveCardIndex && saveCardIndex + 1 < count) {
                saveShown = true;
                Analytics.getInstance(getApplicationContext()).logEvent("rp_shck", "rp_shcsk");
            }
            if (-1 != rateCardIndex && rateCardIndex + 1 < count) {
                if (!rateShown) {
                    rateShown = true;
                    // The rate card's show counter in GlobalConfig rises once per activity, the
                    // first time the card qualifies.
                    GlobalConfig.setRcShowCount(GlobalConfig.getRcShowCount() + 1);
                    Analytics.getInstance(getApplicationContext()).logEvent("rp_rck", "rp_rcsk");
                }
                if (!rateAnimated) {
                    try {
                        // The header count is added because getAdapter returns the wrapping
                        // adapter that includes header rows, so the card's position there is
                        // offset by them.
                        final int ratePosition = rateCardIndex + listView.getHeaderViewsCount();
                        if (listView.getAdapter().getItem(ratePosition) != null && (listView.getAdapter().getItem(ratePosition) instanceof RateCardItem)) {
                            final RateCardItem rateCard = (RateCardItem) listView.getAdapter().getItem(ratePosition);
                            if (rateCard != null && !rateCard.isAnimating()) {
                                // The animation starts after 500 ms, and rateAnimated is set only
                                // once it has run.
                                listView.postDelayed(new Runnable() {

                                    public void run() {
                                        rateCard.startAnimation();
                                        rateAnimated = true;
                                    }
                                }, 500);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    @Override
    public String getPageName() {
        return "page_resultpage";
    }

    public static boolean isNormalEnter(int activityEnter) {
        // Entry 0 also counts as normal, alongside ENTER_TYPE_1.
        return activityEnter == ENTER_TYPE_1 || activityEnter == 0;
    }

    public static boolean isAlbumEnter(int activityEnter) {
        return activityEnter == ENTER_TYPE_7 || activityEnter == ENTER_TYPE_8;
    }

    public static boolean isShareEnter(int activityEnter) {
        return activityEnter == ENTER_TYPE_4 ||
                activityEnter == ENTER_TYPE_6 ||
                activityEnter == ENTER_TYPE_5_ALT;
    }
}
