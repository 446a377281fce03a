/*
 * Records which editing effects were used, as booleans plus a list of numeric ids. Each setter
 * stores its flag and appends its id, and applyEffectName maps an effect name onto the matching
 * setter. getEffectIds returns the live list held here, not a separate list.
 */
package app.core;

import android.text.TextUtils;

import java.util.ArrayList;

public class EffectFlags {
    private static final String ADDING_DECORATION = "AddingDecorationEffect";
    private static final String ADDING_BUBBLE = "AddingBubbleEffect";
    private static final String MOSAIC = "MosaicEffect";
    private static final String SCRAWL = "ScrawlEffect";
    private static final String CUSTOM_ONE_KEY = "CustomOneKeyFilter";
    private static final String ONE_KEY_ORIGINAL = "OneKeyOriginalEffect";
    private ArrayList<Integer> effectIds = new ArrayList<Integer>();
    private boolean stampFlag;
    private boolean bubbleFlag;
    private boolean scrawlFlag;
    private boolean decorationFlag;
    private boolean customFilterFlag;
    private boolean mosaicFlag;
    public ArrayList<Integer> getEffectIds() {
        return effectIds;
    }
    public boolean isStamp() {
        return stampFlag;
    }
    public boolean isBubble() {
        return bubbleFlag;
    }
    public boolean isScrawl() {
        return scrawlFlag;
    }
    public boolean isDecoration() {
        return decorationFlag;
    }
    public boolean isCustomFilter() {
        return customFilterFlag;
    }
    public boolean isMosaic() {
        return mosaicFlag;
    }
    /**
     * Null or empty names change nothing, and names are matched exactly and case-sensitively.
     * Unmatched names are ignored. Only decoration, bubble, mosaic and custom filter can be set
     * this way, so stamp and scrawl need their setters called directly.
     */
    public void applyEffectName(String effectName) {
        if (TextUtils.isEmpty(effectName)) {
            return;
        }
        if (effectName.equals("AddingDecorationEffect")) {
            setDecoration(true);
        } else if (effectName.equals("AddingBubbleEffect")) {
            setBubble(true);
        } else if (effectName.equals("MosaicEffect")) {
            setMosaic(true);
        } else if (effectName.equals("CustomOneKeyFilter") || effectName
                .equals("OneKeyOriginalEffect")) {
            setCustomFilter(true);
        }
    }
    /**
     * The id is appended whatever flag value is passed, and each repeated call appends it again:
     * two setStamp calls leave 3001 in the list twice.
     */
    public void setStamp(boolean stampFlag) {
        this.stampFlag = stampFlag;
        effectIds.add(3001);
    }
    public void setBubble(boolean bubbleFlag) {
        this.bubbleFlag = bubbleFlag;
        effectIds.add(1003);
    }
    public void setScrawl(boolean scrawlFlag) {
        this.scrawlFlag = scrawlFlag;
        effectIds.add(2001);
    }
    public void setDecoration(boolean decorationFlag) {
        this.decorationFlag = decorationFlag;
        effectIds.add(1001);
    }
    public void setCustomFilter(boolean customFilterFlag) {
        this.customFilterFlag = customFilterFlag;
        effectIds.add(4001);
    }
    public void setMosaic(boolean mosaicFlag) {
        this.mosaicFlag = mosaicFlag;
        effectIds.add(1005);
    }
}
