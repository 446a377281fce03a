/*
 * Segmented selector row that builds its child views from XML attributes inside the constructor.
 * The selector type picks one of three layouts: equal-width image buttons, inflated icon-and-text
 * tabs, or text items, which scroll horizontally when there are more than four. Every item's view
 * id is its index, and onClick passes that id to the listener. When the listener returns true,
 * setSelectedItem marks that index. currentViews points at whichever view array was built, and the
 * selection methods work through it.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritenia.erase.photo.clonestamp.R;

import java.util.ArrayList;
import java.util.List;

public class BottomSelectorView2 extends LinearLayout implements View.OnClickListener{
    /**
     * Value of the selectorD_type attribute. Any value other than TYPE_IMAGE or TYPE_ICON_TEXT,
     * including TYPE_IMAGE_TEXT, takes the text-item branch in readAttributes.
     */
    public static final int TYPE_IMAGE=1;
    public static final int TYPE_IMAGE_TEXT=2;
    public static final int TYPE_ICON_TEXT=3;
    private List<Drawable> drawables;
    private List<String> texts;
    /**
     * Slots in backgroundResIds for the first, middle and last item.
     */
    private final int LEFT_INDEX=0,MID_INDEX=1,RIGHT_INDEX=2;
    /**
     * Default item backgrounds. The array reference is final but its elements are not, so
     * readAttributes may zero or replace them before any item is created.
     */
    private final int[] backgroundResIds = new int[]{
            R.drawable.bottom_selector_left_,
            R.drawable.bottom_selector_mid_,
            R.drawable.bottom_selector_right_
    };
    /**
     * Read only inside readAttributes. Changing it later does not rebuild the items.
     */
    private int selectorType=TYPE_IMAGE;
    private ImageView[] imageViews=null;
    private TextView[] textViews=null;
    private ImageView[] indicatorImageViews=null;
    private View[] indicatorViews=null;
    private View[] tabViews;
    /**
     * Aliases imageViews, tabViews or textViews, whichever build ran last. setSelectedItem
     * compares it by identity with textViews to decide whether indicators are toggled.
     */
    private View[] currentViews=null;
    /**
     * Taken from the length of the items array, or from setTextSelectorList.
     */
    private int itemCount=0;
    /**
     * No shown code assigns it, so it stays 0. It is the initial selection and the index used by
     * getDefaultSelectView.
     */
    private int selectedIndex=0;
    private OnItemClickListener listener;
    /**
     * Zero width with weight 1, so the items share the row width equally.
     */
    private LinearLayout.LayoutParams itemLayoutParams;
    private Context context;
    /**
     * Filled only for TYPE_ICON_TEXT, together with textAppearance.
     */
    private List<Integer> iconResIds;
    private int textAppearance;

    /**
     * The boolean result decides whether the clicked item becomes selected. Returning false leaves
     * the selection as it was.
     */
    public interface OnItemClickListener{
        boolean onItemClick(int id);
    }
    /**
     * Reading the attributes also builds the items, so the view is complete when construction
     * ends.
     */
    public BottomSelectorView2(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context=context;
        readAttributes(attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }
    /**
     * One ImageView per drawable, each added with the shared equal-weight params. The item at
     * selectedIndex starts selected.
     */
    private void buildImageSelector() {
        imageViews=new ImageView[itemCount];
        for(int i=0;i<itemCount;i++){
            ImageView radio_iv=createImageItem(i);
            addView(radio_iv,i,itemLayoutParams);
        }
        imageViews[selectedIndex].setSelected(true);
        currentViews=imageViews;
    }

    /**
     * Clears existing children before inflating the tabs. defaultSelect must be below itemCount.
     */
    private void buildTabSelector(int defaultSelect) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        tabViews = new View[itemCount];
        this.removeAllViews();
        for (int i = 0; i < itemCount; ++i) {
            View item = createTabItem(i);
            addView(item,i,layoutParams);
        }
        tabViews[defaultSelect].setSelected(true);
        currentViews = tabViews;
    }

    /**
     * Needs texts and iconResIds to hold an entry at index. The text and icon come from the
     * tab_item_tv and tab_item_iv children of the inflated layout.
     */
    private View createTabItem(int index) {
        View tabItem = LayoutInflater.from(context).inflate(R.layout.tab_item_layout, this, false);
        tabItem.setId(index);
        tabItem.setOnClickListener(this);
        TextView textView = tabItem.findViewById(R.id.tab_item_tv);
        textView.setTextAppearance(context, textAppearance);
        textView.setText(texts.get(index));
        ImageView imageView = tabItem.findViewById(R.id.tab_item_iv);
        imageView.setImageResource(iconResIds.get(index));
        // Stored here so that buildTabSelector and selectFirstTab or selectThirdTab can reach the
        // tab by index.
        tabViews[index] = tabItem;
        return tabItem;
    }


    /**
     * Adds the items to this layout without removing any existing children. The indicator array is
     * allocated here, but badge views are created later by setNewBadgeVisible.
     */
    private void buildTextSelector(){
        this.textViews=new TextView[itemCount];
        this.indicatorViews=new View[itemCount];
        this.indicatorImageViews=new ImageView[itemCount];
        for(int i=0;i<itemCount;i++){
            RelativeLayout item_layout=createTextItem(i);
            addView(item_layout,i,itemLayoutParams);
        }
        textViews[selectedIndex].setSelected(true);
        currentViews=textViews;
    }
    /**
     * Items are placed in a LinearLayout inside a HorizontalScrollView, not directly in this view.
     */
    private void buildScrollableTextSelector(){
        HorizontalScrollView scrollView=new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        LinearLayout scrollLayout=new LinearLayout(context);
        addView(scrollView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        int width = ScreenUtil.getScreenWidth();

        FrameLayout.LayoutParams scrollParams=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        scrollView.addView(scrollLayout, scrollParams);
        this.textViews=new TextView[itemCount];
        this.indicatorViews=new View[itemCount];
        this.indicatorImageViews=new ImageView[itemCount];
        LinearLayout.LayoutParams layoutParams;
        if (isPhone()) {
            // On phones each item is a fixed 1/4.5 of the screen width, so about four and a half
            // items show at once. For example, a 1080 px screen gives items of 240 px.
            int itemWidth = (int) (width / 4.5f);
            layoutParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);

        }else{
            // On tablets each item wraps its text, with 25 px margins on both sides.
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(25, 0, 25, 0);
        }
        for(int i=0;i<itemCount;i++){
            RelativeLayout item_layout=createTextItem(i);
            scrollLayout.addView(item_layout,i,layoutParams);
        }
        textViews[selectedIndex].setSelected(true);
        currentViews=textViews;

    }

    private boolean isPhone() {
        return !DeviceUtils.isTablet(getContext());
    }

    /**
     * The container's id is the index, which onClick reports. The text view's id is offset by 100
     * so that it differs from the container ids when there are fewer than 100 items.
     * setNewBadgeVisible anchors the badge RIGHT_OF this id.
     */
    private RelativeLayout createTextItem(int index){
        RelativeLayout item_layout=new RelativeLayout(context);
        item_layout.setId(index);
        item_layout.setOnClickListener(this);
        // The first item gets the left background and the last item the right one. With a single
        // item, index 0 is also itemCount-1, so the first branch wins and it gets the left
        // background.
        if(index==0){
            item_layout.setBackgroundResource(backgroundResIds[LEFT_INDEX]);
        }else if(index==itemCount-1){
            item_layout.setBackgroundResource(backgroundResIds[RIGHT_INDEX]);
        }else{
            item_layout.setBackgroundResource(backgroundResIds[MID_INDEX]);
        }
        TextView radio_tv=new TextView(context);
        textViews[index]=radio_tv;
        radio_tv.setText(texts.get(index));
        radio_tv.setGravity(Gravity.CENTER);
        radio_tv.setTextAppearance(context, R.style.bottom_selector_txt_style);
        radio_tv.setMaxLines(2);
        radio_tv.setId(index+100);
        RelativeLayout.LayoutParams tv_params=
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        tv_params.addRule(RelativeLayout.CENTER_IN_PARENT);
        item_layout.addView(radio_tv, tv_params);

        // Starts hidden and is shown only by setSelectedItem. The initial selection made by the
        // build methods does not show it.
        View indicatorView=new View(context);
        indicatorViews[index]=indicatorView;
        indicatorView.setVisibility(GONE);
        RelativeLayout.LayoutParams indicatorParams=new RelativeLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.bottomselectorview_indicateview_width),
                getResources().getDimensionPixelSize(R.dimen.bottomselectorview_indicateview_height));
        indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        item_layout.addView(indicatorView,indicatorParams);
        return item_layout;
    }
    private ImageView createImageItem(int index){
        ImageView radio_iv=new ImageView(context);
        imageViews[index]=radio_iv;
        radio_iv.setImageDrawable(drawables.get(index));
        radio_iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        radio_iv.setId(index);
        radio_iv.setOnClickListener(this);
        if(index==0){
            radio_iv.setBackgroundResource(backgroundResIds[LEFT_INDEX]);
        }else if(index==itemCount-1){
            radio_iv.setBackgroundResource(backgroundResIds[RIGHT_INDEX]);
        }else{
            radio_iv.setBackgroundResource(backgroundResIds[MID_INDEX]);
        }
        return radio_iv;
    }

    /**
     * The steps run in a fixed order: type, items, backgrounds, then the build. The build must
     * come last because creating items reads backgroundResIds.
     */
    private void readAttributes(AttributeSet attrs){
        itemLayoutParams=new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT,1.0f);
        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.BottomSelectorView);
        // selector type
        selectorType=typedArray.getInt(R.styleable.BottomSelectorView_selectorD_type, TYPE_IMAGE);
        // item array
        int array_resid=typedArray.getResourceId(R.styleable.BottomSelectorView_selectorC_items,0);

        // A missing items attribute leaves itemCount at 0, so nothing is built.
        if(array_resid!=0){
            TypedArray selectorArray=context.getResources().obtainTypedArray(array_resid);
            itemCount=selectorArray.length();
            if(selectorType == TYPE_IMAGE){
                drawables =new ArrayList<Drawable>();
                for(int i=0;i<itemCount;i++){
                    drawables.add(selectorArray.getDrawable(i));
                }
            }else if(selectorType == TYPE_ICON_TEXT){
                // text appearance of the tab items
                textAppearance = typedArray.getResourceId(R.styleable.BottomSelectorView_selectorF_textAppearance, 0);
                iconResIds = new ArrayList<>();
                for (int i = 0; i < itemCount; i ++) {
                    iconResIds.add(selectorArray.getResourceId(i,0));
                }

                // text array of the tab items
                int textId = typedArray.getResourceId(R.styleable.BottomSelectorView_selectorE_texts, 0);
                TypedArray selectorTextArray = context.getResources().obtainTypedArray(textId);
                texts = new ArrayList<>();
                for (int i = 0; i < itemCount; i ++) {
                    texts.add(selectorTextArray.getString(i));
                }
                selectorTextArray.recycle();
            }else{
                texts=new ArrayList<String>();
                for(int i=0;i<itemCount;i++){
                    texts.add(selectorArray.getString(i));
                }
            }
            selectorArray.recycle();
        }
        // background type
        int background_type=typedArray.getInt(R.styleable.BottomSelectorView_selectorA_backgroundType, 0);
        // Background type 0 sets all three ids to 0, which gives the items no background. Type 2
        // loads a custom left/middle/right array. Any other value keeps the defaults.
        if(background_type==0){
            backgroundResIds[LEFT_INDEX]=0;
            backgroundResIds[MID_INDEX]=0;
            backgroundResIds[RIGHT_INDEX]=0;
        }else if(background_type==2){
            // background array: left, middle, right
            int background_array=typedArray.getResourceId(R.styleable.BottomSelectorView_selectorB_backgroundArray, 0);
            if(background_array!=0){
                TypedArray backgroundArray=context.getResources().obtainTypedArray(background_array);
                // An array that does not have exactly three entries is ignored, and the defaults
                // stay.
                if(backgroundArray.length()==3){
                    backgroundResIds[LEFT_INDEX]=backgroundArray.getResourceId(0, backgroundResIds[LEFT_INDEX]);
                    backgroundResIds[MID_INDEX]=backgroundArray.getResourceId(1, backgroundResIds[MID_INDEX]);
                    backgroundResIds[RIGHT_INDEX]=backgroundArray.getResourceId(2, backgroundResIds[RIGHT_INDEX]);
                }
                backgroundArray.recycle();
            }
        }
        typedArray.recycle();
        if(itemCount>0){
            if(selectorType == TYPE_IMAGE){
                buildImageSelector();
            }else if(selectorType == TYPE_ICON_TEXT) {
                buildTabSelector(selectedIndex);
            }else{
                // For example, five text items build the scrollable layout, while four build the
                // equal-width row.
                if(itemCount>4){
                    buildScrollableTextSelector();
                }else{
                    buildTextSelector();
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if(listener!=null && listener.onItemClick(id)){
            setSelectedItem(id);
        }
    }
    /**
     * Does not update selectedIndex. An index outside 0..itemCount-1 leaves every item deselected.
     */
    public void setSelectedItem(int selected){
        for(int i=0;i<itemCount;i++){
            currentViews[i].setSelected(i==selected);
            if(currentViews==textViews){
                indicatorViews[i].setVisibility(i==selected?VISIBLE:GONE);
            }
        }
    }

    /**
     * Only clears the selected state. Indicator views stay as they were.
     */
    public void clearSelection(){
        for(int i=0;i<itemCount;i++){
            currentViews[i].setSelected(false);
        }

    }

    /**
     * Works only when text items were built. For other types textViews is null, and the method
     * returns false. The badge view is created once on first show and then reused. Hiding sets it
     * INVISIBLE, so it keeps its space. The method returns true for any in-range index, even if no
     * text view exists there.
     */
    public boolean setNewBadgeVisible(int index, boolean visible){
        if(textViews!=null && index<textViews.length){
            TextView textView=textViews[index];
            if(textView!=null){
                if(visible){
                    if(indicatorImageViews[index]==null){
                        ImageView indicatorImageView=new ImageView(context);
                        indicatorImageViews[index]=indicatorImageView;
                        Drawable drawable=context.getResources().getDrawable(R.drawable.poster_new);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        indicatorImageView.setImageDrawable(drawable);
                        indicatorImageView.setScaleType(ImageView.ScaleType.CENTER);
                        RelativeLayout.LayoutParams indicatorParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                        indicatorParams.addRule(RelativeLayout.RIGHT_OF,textView.getId());
                        indicatorParams.addRule(RelativeLayout.CENTER_VERTICAL);
                        RelativeLayout parentView=(RelativeLayout)textView.getParent();
                        parentView.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
                        parentView.addView(indicatorImageView,indicatorParams);
                    }
                    indicatorImageViews[index].setVisibility(VISIBLE);
                }else{
                    if(indicatorImageViews[index]!=null)
                        indicatorImageViews[index].setVisibility(INVISIBLE);
                }
            }
            return true;
        }
        return false;
    }
    public void onRecycle(){

    }

    public View getDefaultSelectView() {
        // For text items the parent is the item's RelativeLayout. For image and tab items it is
        // this view.
        return (View)currentViews[selectedIndex].getParent();
    }


    public List<String> getTextList() {
        return texts;
    }

    /**
     * performClick goes through onClick, so the listener still decides whether the tab gets
     * selected. This needs icon-text tabs with at least three items.
     */
    public void selectThirdTab() {
        tabViews[2].performClick();
    }

    /**
     * The array holds string resource ids. An empty array changes nothing.
     */
    public void setTextSelectorList(int[] data){
        if(data.length>0){
            itemCount=data.length;
            texts=new ArrayList<String>();
            for(int i=0;i<itemCount;i++){
                texts.add(context.getResources().getString(data[i]));
            }
            buildTextSelector();
        }
    }

    /**
     * Only stores the value. The items are not rebuilt.
     */
    public void setSelectorType(int selectorType) {
        this.selectorType = selectorType;
    }
    /**
     * Same path as selectThirdTab, for the first tab.
     */
    public void selectFirstTab(){
        tabViews[0].performClick();
    }
}
