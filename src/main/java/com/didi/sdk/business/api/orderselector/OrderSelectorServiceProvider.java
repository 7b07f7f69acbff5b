/*
 * Contract for an order selector service, with Gson-mapped models for its config, tabs and a
 * diversion banner. OrderSelectorTab equality and hash use only type and name. CyborgDiversionInfo
 * converts its server refresh interval to milliseconds and falls back to a default when the value
 * is too small. The interface also holds the interval constants that this conversion reads.
 */
package com.didi.sdk.business.api.orderselector;

import android.content.Context;

import com.didi.sdk.business.api.cd;
import com.didichuxing.foundation.service.annotation.KeepAnnotation;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@KeepAnnotation
public interface OrderSelectorServiceProvider {

    class OrderSelectorConfig {
        @SerializedName("tabs")
        public List<OrderSelectorTab> tabs;

        @SerializedName("choose_order_diversion_url")
        public String imageUrl;
    }

    class OrderSelectorTab {
        @SerializedName("type")
        public int type = 0;
        @SerializedName("name")
        public String name;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof OrderSelectorTab)) {
                return false;
            }

            OrderSelectorTab that = (OrderSelectorTab) obj;
            if (this.type != that.type) {
                return false;
            }

            // Null-safe name check: two null names count as equal, and a null name never equals a
            // non-null one.
            return this.name != null ? this.name.equals(that.name) : that.name == null;
        }

        @Override
        public int hashCode() {
            int result = type;
            // A null name adds 0, which keeps this consistent with equals. For example, type 2
            // with a null name gives 31 * 2 + 0 = 62.
            result = 31 * result + (name != null ? name.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "OrderSelectorTab{"
                + "type=" + type
                + ", name='" + name + '\''
                + '}';
        }
    }


    class CyborgDiversionInfo implements Serializable {

        @SerializedName("text")
        public String text;

        @SerializedName("icon_url")
        public String iconUrl;

        @SerializedName("arrows_icon_url")
        public String arrowsIconUrl;


        /**
         * Background start color
         */
        @SerializedName("bg_start_color")
        public String bgStartColor;

        /**
         * Background end color
         */
        @SerializedName("bg_end_color")
        public String bgEndColor;


        /**
         * Refresh interval, in seconds
         */
        @SerializedName("time_interval")
        public long refreshIntervalInSeconds;

        /**
         * Refresh interval in milliseconds; falls back to the default when below the minimum
         */
        public long getRefreshIntervalMillis() {
            // Example: 30 seconds gives 30000 ms. 5 seconds is below 10, so the result is 180000.
            // Zero, which is what the field keeps when the JSON has no time_interval, and negative
            // values also take the default.
            if (refreshIntervalInSeconds >= MIN_REFRESH_SECONDS) {
                return refreshIntervalInSeconds * MILLIS_PER_SECOND;
            }
            return DEFAULT_REFRESH_INTERVAL_MS;
        }

    }

    void openSelector(int type, Context context, String originLat, String originLng,
        String destLat, String destLng);

    /**
     * Minimum refresh interval, in seconds
     */
    long MIN_REFRESH_SECONDS = 10;
    /**
     * 60 seconds
     */
    long DEFAULT_INTERVAL_MS = 60 * 1000;
    long MILLIS_PER_SECOND = 1000;

    /**
     * Default refresh interval, 3 minutes
     */
    long DEFAULT_REFRESH_INTERVAL_MS = 3 * 60 * 1000;

    cd.DiversionConfig getDiversionConfig();
}
