/*
 * Maps the price and billing period of a subscription product from JSON through Gson. Only id can
 * be changed after construction. getPrice treats totalFee as hundredths of the displayed amount
 * and shows it after a ￥ sign with the fewest decimals needed. getSubProductCycle turns
 * durationUnit and duration into localized period text, using resource strings for the units.
 */
package com.global.pay.response;

import android.content.Context;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import lc.R;

@Keep
public class SubProductItemBase {
    @SerializedName("id")
    private int id;
    @SerializedName("totalFee")
    private final int totalFee;
    @SerializedName("nextFee")
    @Nullable
    private final Integer nextFee;
    @SerializedName("duration")
    private final int duration;
    @SerializedName("durationUnit")
    @Nullable
    private final String durationUnit;

    public int getId() {
      return this.id;
   }

   /**
    * setId is the only mutator, which is why id is the only field that is not final.
    */
   public void setId(int id) {
      this.id = id;
   }

   public int getTotalFee() {
      return this.totalFee;
   }

   @Nullable
   public Integer getNextFee() {
      return this.nextFee;
   }

   public int getDuration() {
      return this.duration;
   }

   @Nullable
   public String getDurationUnit() {
      return this.durationUnit;
   }

   @NotNull
   public final String getPrice() {
      String price;
      // Each branch uses the fewest decimals that still show the value. For example, 1800 gives
      // "￥18" by integer division, 1850 gives "￥18.5", and 1855 gives "￥18.55". String.format uses
      // the default locale, so the decimal separator follows it.
      if (this.getTotalFee() % 100 == 0) {
         price = "￥" + this.getTotalFee() / 100;
      } else if (this.getTotalFee() % 10 == 0) {
         String format = "￥%.1f";
         // The float division keeps the fraction. Arrays.copyOf only copies the argument array and
         // does not change the output.
         Object[] args = new Object[]{(float)this.getTotalFee() / 100.0F};
         price = String.format(format, Arrays.copyOf(args, args.length));
         Intrinsics.checkNotNullExpressionValue(price, "format(format, *args)");
      } else {
         String format = "￥%.2f";
         Object[] args = new Object[]{(float)this.getTotalFee() / 100.0F};
         price = String.format(format, Arrays.copyOf(args, args.length));
         Intrinsics.checkNotNullExpressionValue(price, "format(format, *args)");
      }

      return price;
   }

   @NotNull
   public final String getSubProductCycle(@NotNull Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String durationUnit = this.getDurationUnit();
      // These rules differ from getPriceDescText when duration is 1 or less. WEEK, YEAR and MONTH
      // then use the plain unit strings, while DAY still uses its single-day string. FOREVER
      // ignores duration.
      if (durationUnit != null) {
         String cycle;
         switch (durationUnit) {
            case "DAY":
               if (this.getDuration() > 1) {
                  return this.getDuration() + context.getString(R.string.vip_sub_unit_day);
               }
               cycle = context.getString(R.string.vip_sub_unit_day_one);
               Intrinsics.checkNotNullExpressionValue(cycle, "{\n                    co…ay_one)\n                }");
               return cycle;
            case "WEEK":
               if (this.getDuration() > 1) {
                  return this.getDuration() + context.getString(R.string.vip_sub_unit_week);
               }
               cycle = context.getString(R.string.vip_sub_unit_week);
               Intrinsics.checkNotNullExpressionValue(cycle, "{\n                    co…t_week)\n                }");
               return cycle;
            case "YEAR":
               if (this.getDuration() > 1) {
                  return this.getDuration() + context.getString(R.string.vip_sub_unit_year);
               }
               cycle = context.getString(R.string.vip_sub_unit_year);
               Intrinsics.checkNotNullExpressionValue(cycle, "{\n                contex…_unit_year)\n            }");
               return cycle;
            case "FOREVER":
               cycle = context.getString(R.string.vip_sub_unit_forever);
               Intrinsics.checkNotNullExpressionValue(cycle, "context.getString(R.string.vip_sub_unit_forever)");
               return cycle;
            case "MONTH":
               if (this.getDuration() > 1) {
                  return String.valueOf(context.getString(R.string.vip_sub_unit_month_count, String.valueOf(this.getDuration())));
               }
               cycle = context.getString(R.string.vip_sub_unit_month);
               Intrinsics.checkNotNullExpressionValue(cycle, "{\n                    co…_month)\n                }");
               return cycle;
            default:
               break;
         }
      }

      // This is reached for a null duration unit and for any value not matched above.
      return "";
   }

   public SubProductItemBase(int id, int totalFee, @Nullable Integer nextFee, int duration, @Nullable String durationUnit) {
      this.id = id;
      this.totalFee = totalFee;
      this.nextFee = nextFee;
      this.duration = duration;
      this.durationUnit = durationUnit;
   }

   // Applies the default value of id when its bit is set in defaultsMask.
   public SubProductItemBase(int id, int totalFee, Integer nextFee, int duration, String durationUnit, int defaultsMask, DefaultConstructorMarker marker) {
      // Bit value 1 replaces id with 0, and all other arguments pass through unchanged.
      this((defaultsMask & 1) != 0 ? 0 : id, totalFee, nextFee, duration, durationUnit);
   }
}
