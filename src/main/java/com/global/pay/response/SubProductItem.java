/*
 * Maps a subscription product entry from JSON through Gson, adding an item type, a subscribe type
 * and optional next-period details to the base price and duration fields. isExGratia decides
 * whether getPriceDescText fills a special-price string resource or uses the plain "price/unit"
 * form. getNextSubscribe returns the next billing period. It uses nextSubscribeInfo only when that
 * has a duration unit, and otherwise builds one from this item's own fields.
 */
package com.global.pay.response;

import android.content.Context;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import lc.R;

@Keep
public final class SubProductItem extends SubProductItemBase {
    @SerializedName("itemType")
    @Nullable
    private final String itemType;
    @SerializedName("subscribeType")
    private final int subscribeType;
    @SerializedName("nextSubscribeInfo")
    @Nullable
    private final SubProductItemBase nextSubscribeInfo;

    @Nullable
    public final String getItemType() {
      return this.itemType;
   }

    @Nullable
    public final SubProductItemBase getNextSubscribeInfo() {
      return this.nextSubscribeInfo;
   }

   public final int getSubscribeType() {
      return this.subscribeType;
   }

   public final boolean isExGratia() {
      Integer nextFee = this.getNextFee();
      // This is true when subscribeType is 1, or when it is 0 and nextFee is non-zero, with a null
      // nextFee counted as 0. For example, type 0 with nextFee 500 gives true, type 0 with a null
      // nextFee gives false, and type 2 always gives false.
      return this.subscribeType == 1 || (this.subscribeType == 0 && (nextFee != null ? nextFee : 0) != 0);
   }

   public final boolean isSubProduct() {
      // areEqual treats a null itemType as unequal, so the result is false rather than an
      // exception.
      return Intrinsics.areEqual("subscribe", this.itemType);
   }

   @NotNull
   public final SubProductItemBase getNextSubscribe() {
      Integer nextFee;
      // A fallback object is built fresh on each call. It keeps this item's id, duration, unit and
      // nextFee, and its totalFee is nextFee when that is set, or totalFee otherwise. For example,
      // totalFee 1800 with nextFee 1200 gives 1200, and with a null nextFee it gives 1800.
      return this.nextSubscribeInfo != null && this.nextSubscribeInfo.getDurationUnit() != null
         ? this.nextSubscribeInfo
         : (SubProductItemBase)(new SubProductItemBase(this.getId(), (nextFee = this.getNextFee()) != null ? nextFee : this.getTotalFee(), this.getNextFee(), this.getDuration(), this.getDurationUnit()));
   }

   @NotNull
   public final String getPriceDescText(@NotNull Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // For DAY, WEEK and YEAR, a duration above 1 puts the count in front of the unit string, so
      // 3 DAY becomes "3" followed by the day string. MONTH instead passes the count into a format
      // resource. A null or unrecognized unit yields "".
      String durationUnit = this.getDurationUnit();
      String unit;
      if (durationUnit != null) {
         switch (durationUnit) {
            case "DAY":
               if (this.getDuration() > 1) {
                  unit = this.getDuration() + context.getString(R.string.vip_sub_unit_day);
                  break;
               }
               // A duration of 1 or less, including 0 or a negative value, takes the single-unit
               // string.
               unit = context.getString(R.string.vip_sub_unit_day_one);
               Intrinsics.checkNotNullExpressionValue(unit, "{\n                    co…ay_one)\n                }");
               break;
            case "WEEK":
               if (this.getDuration() > 1) {
                  unit = this.getDuration() + context.getString(R.string.vip_sub_unit_week);
                  break;
               }
               unit = context.getString(R.string.vip_sub_unit_week_one);
               Intrinsics.checkNotNullExpressionValue(unit, "{\n                    co…ek_one)\n                }");
               break;
            case "YEAR":
               if (this.getDuration() > 1) {
                  unit = this.getDuration() + context.getString(R.string.vip_sub_unit_year);
                  break;
               }
               unit = context.getString(R.string.vip_sub_unit_year_one);
               Intrinsics.checkNotNullExpressionValue(unit, "{\n                contex…t_year_one)\n            }");
               break;
            case "FOREVER":
               unit = context.getString(R.string.vip_sub_unit_forever);
               break;
            case "MONTH":
               if (this.getDuration() > 1) {
                  unit = String.valueOf(context.getString(R.string.vip_sub_unit_month_count, String.valueOf(this.getDuration())));
                  break;
               }
               unit = context.getString(R.string.vip_sub_unit_month_one);
               Intrinsics.checkNotNullExpressionValue(unit, "{\n                    co…th_one)\n                }");
               break;
            default:
               unit = "";
               break;
         }
      } else {
         unit = "";
      }

      Intrinsics.checkNotNullExpressionValue(unit, "when (durationUnit) {\n  …\"\n            }\n        }");
      String priceDesc;
      // With totalFee 1800 and MONTH with duration 1, the plain form is "￥18/" followed by the
      // one-month string. An empty unit leaves a trailing "/".
      if (this.isExGratia()) {
         // The price and unit are both filled into the string resource, so that resource decides
         // where they appear in the ex-gratia text.
         priceDesc = context.getString(R.string.vip_sub_ex_gratia_price, this.getPrice(), unit);
         Intrinsics.checkNotNullExpressionValue(priceDesc, "{\n            context.ge…tPrice(), unit)\n        }");
      } else {
         priceDesc = this.getPrice() + "/" + unit;
      }
      return priceDesc;
   }

   public SubProductItem(int id, int totalFee, @Nullable Integer nextFee, int duration, @Nullable String durationUnit, @Nullable String itemType, int subscribeType, @Nullable SubProductItemBase nextSubscribeInfo) {
      super(id, totalFee, nextFee, duration, durationUnit);
      this.itemType = itemType;
      this.subscribeType = subscribeType;
      this.nextSubscribeInfo = nextSubscribeInfo;
   }

   // Applies the default values of id and subscribeType when their bits are set in defaultsMask.
   public SubProductItem(int id, int totalFee, Integer nextFee, int duration, String durationUnit, String itemType, int subscribeType, SubProductItemBase nextSubscribeInfo, int defaultsMask, DefaultConstructorMarker marker) {
      // Bit value 1 is id's parameter position 0, and bit value 64 (1 << 6) is subscribeType's
      // position 6. Each flagged value is replaced by 0, and every other argument passes through
      // unchanged. The marker is not read.
      this((defaultsMask & 1) != 0 ? 0 : id, totalFee, nextFee, duration, durationUnit, itemType, (defaultsMask & 64) != 0 ? 0 : subscribeType, nextSubscribeInfo);
   }
}
