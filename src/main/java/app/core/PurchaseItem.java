/*
 * Gson-mapped purchase option, with nested ExtraConfig, DescriptionText and ButtonText holding
 * optional display settings. The extra config is kept as raw JSON text and parsed again by Gson on
 * every parseExtraConfig call, so changes to a returned object are not kept. Items are ordered by
 * an approximate length in days derived from duration and durationUnit. toString combines the main
 * fields with a few extra-config values.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@JsonModel
public final class PurchaseItem implements Comparable<PurchaseItem> {
    @SerializedName("id")
    private final int id;
    @SerializedName("pkg")
    private final String packageName;
    @SerializedName("body")
    private final String body;
    @SerializedName("totalFee")
    private final String totalFee;
    /**
     * Numeric text; it is parsed only when the unit is MONTH or YEAR.
     */
    @SerializedName("duration")
    private final String duration;
    @SerializedName("durationUnit")
    private final String durationUnit;
    @SerializedName("sort")
    private final int sort;
    /**
     * Raw JSON text for ExtraConfig, not an object; see parseExtraConfig.
     */
    @SerializedName("extraConfig")
    private final String extraConfig;
    @SerializedName("tags")
    private final List<String> tags;

    public PurchaseItem(int id, String packageName, String body, String totalFee, String duration, String durationUnit, int sort, String extraConfig, List<String> tags) {
        this.id = id;
        this.packageName = packageName;
        this.body = body;
        this.totalFee = totalFee;
        this.duration = duration;
        this.durationUnit = durationUnit;
        this.sort = sort;
        this.extraConfig = extraConfig;
        this.tags = tags;
    }

    // Approximate length in days, used for ordering; unknown units count as 0
    private final int durationDays() {
        String unit = this.durationUnit;
        // Matches the unit by hash and then by equals, as a switch on strings does; the unit must
        // be non-null and match the upper-case spelling exactly.
        int hashCode = unit.hashCode();
        if (hashCode != 2719805) {
            if (hashCode != 40320327) {
                if (hashCode == 73542240 && unit.equals("MONTH")) {
                    // Non-numeric duration text throws NumberFormatException here; for example
                    // duration 3 gives 90 days.
                    return Integer.parseInt(this.duration) * 30;
                }
            } else if (unit.equals("FOREVER")) {
                // FOREVER ranks after every finite plan.
                return Integer.MAX_VALUE;
            }
        } else if (unit.equals("YEAR")) {
            // For example duration 2 gives 730 days.
            return Integer.parseInt(this.duration) * 365;
        }

        return 0;
    }

    @Override
    public int compareTo(PurchaseItem other) {
        // Shorter plans sort first; for example 12 MONTH (360 days) against 1 YEAR (365 days)
        // gives -5, so the month plan comes first.
        return this.durationDays() - other.durationDays();
    }

    public final String getBody() {
        return this.body;
    }

    public final String getDuration() {
        return this.duration;
    }


    public final String getDurationUnit() {
        return this.durationUnit;
    }

    public final String getExtraConfig() {
        return this.extraConfig;
    }

    public final ExtraConfig parseExtraConfig() {
        // A fresh Gson parse on each call; a null extraConfig yields null, and malformed JSON
        // throws JsonSyntaxException.
        return new Gson().fromJson(this.extraConfig, ExtraConfig.class);
    }

    public final int getId() {
        return this.id;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final int getSort() {
        return this.sort;
    }

    public final List<String> getTags() {
        return this.tags;
    }

    public final String getTotalFee() {
        return this.totalFee;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[id:" + this.id + " pkg:" + this.packageName + " body:" + this.body + " totalFee:" + this.totalFee + " duration:" + this.duration + " durationUnit:" + this.durationUnit +" sort" + this.sort + " ExtraConfig:[");
        // The config is parsed once for each of the four values appended, and null values are left
        // out, so an item without extra config ends in ExtraConfig:[]].
        ExtraConfig selectedConfig = this.parseExtraConfig();
        if (selectedConfig != null) {
            Boolean selected = selectedConfig.getSelected();
            if (selected != null) {
                builder.append("selected: " + selected.booleanValue());
            }
        }
        ExtraConfig descriptionConfig = this.parseExtraConfig();
        if (descriptionConfig != null) {
            DescriptionText Description = descriptionConfig.getDescription();
            if (Description != null) {
                String text = Description.getText();
                if (text != null) {
                    builder.append(" description text: " + text);
                }
            }
        }
        ExtraConfig buttonConfig = this.parseExtraConfig();
        if (buttonConfig != null) {
            ButtonText buttonText = buttonConfig.getButton();
            if (buttonText != null) {
                String text = buttonText.getText();
                if (text != null) {
                    builder.append(" button text: " + text);
                }
            }
        }
        ExtraConfig verCodeConfig = this.parseExtraConfig();
        if (verCodeConfig != null) {
            String verCode = verCodeConfig.getVerCode();
            if (verCode != null) {
                builder.append(" verCode: " + verCode);
            }
        }

        String s = builder.append("]]").toString();
        return s;
    }

    @JsonModel
    public static final class DescriptionText {


        @SerializedName("text")
        private final String text;

        /**
         * The JSON key is spelled strickout, unlike the field name, so a rename must keep this
         * annotation value.
         */
        @SerializedName("strickout")
        private final String strikeout;

        @SerializedName("singleText")
        private final String singleText;

        public DescriptionText(String text, String strikeout, String singleText) {
            this.text = text;
            this.strikeout = strikeout;
            this.singleText = singleText;
        }

        public final String getSingleText() {
            return this.singleText;
        }

        public final String getStrikeout() {
            return this.strikeout;
        }


        public final String getText() {
            return this.text;
        }
    }

    @JsonModel
    public static final class ButtonText {

        @SerializedName("text")
        private final String text;

        public ButtonText(String text) {
            this.text = text;
        }


        public final String getText() {
            return this.text;
        }
    }

    /**
     * Every field is a boxed or object type, so keys missing from the JSON stay null rather than
     * taking primitive defaults.
     */
    @JsonModel
    public static final class ExtraConfig {

        @SerializedName("selected")
        private final Boolean selected;

        @SerializedName("description")
        private final DescriptionText Description;

        @SerializedName("button")
        private final PurchaseItem.ButtonText button;

        @SerializedName("coupon")
        private final Integer coupon;

        @SerializedName("countDown")
        private final Integer countDown;

        /**
         * The JSON key is all lower case, vercode.
         */
        @SerializedName("vercode")
        private final String verCode;

        @SerializedName("stayDialog")
        private final Boolean stayDialog;

        /**
         * Neither permanent nor tips is set by the constructor; only Gson fills them, so objects
         * built in code have both null and isPermanent returns false.
         */
        @SerializedName("permanent")
        private Boolean permanent;

        @SerializedName("tips")
        private DescriptionText tips;

        public ExtraConfig(Boolean selected, DescriptionText Description, PurchaseItem.ButtonText button, String verCode,
                           Boolean stayDialog, Integer coupon, Integer countDown) {
            this.selected = selected;
            this.Description = Description;
            this.button = button;
            this.coupon = coupon;
            this.stayDialog = stayDialog;
            this.verCode = verCode;
            this.countDown = countDown;
        }


        public final ButtonText getButton() {
            return this.button;
        }

        public final Integer getCountDown() {
            return this.countDown;
        }

        public final Integer getCoupon() {
            return this.coupon;
        }

        public final DescriptionText getDescription() {
            return this.Description;
        }

        public final Boolean getSelected() {
            return this.selected;
        }


        public final Boolean getStayDialog() {
            return this.stayDialog;
        }

        public final String getVerCode() {
            return this.verCode;
        }

        /**
         * True only when the JSON says "permanent": true.
         */
        public final boolean isPermanent() {
            return Boolean.TRUE.equals(this.permanent);
        }

        public final DescriptionText getTips() {
            return this.tips;
        }
    }
}
