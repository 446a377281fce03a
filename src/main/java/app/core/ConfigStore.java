/*
 * Persists a few string settings (local config, login info and the TO and WO values) under fixed
 * keys in one MMKV store, reached through a single static instance. Reads go through getString and
 * writes through putString. The static initializer opens both the SharedPreferences file and the
 * MMKV store when the class loads, so PurchaseMgr's app must be available before ConfigStore is
 * first touched.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.go.purchase.PurchaseMgr;
import com.tencent.mmkv.MMKV;

public final class ConfigStore {
    @NonNull2
    public static final ConfigStore instance = new ConfigStore();
    /**
     * Only the static block uses prefs, for the one-time migration; all getters and setters use
     * mmkv.
     */
    private static final SharedPreferences prefs;
    private static final MMKV mmkv;

    private ConfigStore() {
    }

    @NonNull2
    public final String getLocalConfig() {
        // When nothing is stored, the default is taken from PurchaseMgr's current config on each
        // call, not fixed at startup.
        return getString("local_config", PurchaseMgr.Companion.getConfig().getLocalConfig());
    }

    public final void setLocalConfig(@NonNull2 String config) {
        KotlinIntrinsics.checkParameterIsNotNull(config, "config");
        this.putString("local_config", config);
    }

    @NonNull2
    public final String getString(@NonNull2 String key, @NonNull2 String dfvalue) {
        KotlinIntrinsics.checkParameterIsNotNull(key, "key");
        KotlinIntrinsics.checkParameterIsNotNull(dfvalue, "dfvalue");
        String value = mmkv.s(key, dfvalue);
        // A null from the store becomes "", so callers of the @NonNull2 getters never see null.
        if (value == null) return "";
        return value;
    }

    @NonNull2
    public final String getLoginInfo() {
        return this.getString("login_info", "");
    }

    public final void setLoginInfo(@NonNull2 String config) {
        KotlinIntrinsics.checkParameterIsNotNull(config, "config");
        this.putString("login_info", config);
    }

    public final void putString(@NonNull2 String key, @NonNull2 String value) {
        KotlinIntrinsics.checkParameterIsNotNull(key, "key");
        KotlinIntrinsics.checkParameterIsNotNull(value, "value");
        mmkv.D(key, value);
    }

    @NonNull2
    public final String getTo() {
        return getString("TO", "");
    }

    public final void setTo(@NonNull2 String value) {
        KotlinIntrinsics.checkParameterIsNotNull(value, "value");
        putString("TO", value);
    }

    @NonNull2
    public final String getWo() {
        return getString("WO", "");
    }

    public final void setWo(@NonNull2 String value) {
        KotlinIntrinsics.checkParameterIsNotNull(value, "value");
        putString("WO", value);
    }

    static {
        SharedPreferences sharedPreferences = PurchaseMgr.Companion.getApp().getSharedPreferences("p_sp", Context.MODE_PRIVATE);
        KotlinIntrinsics.checkExpressionValueIsNotNull(sharedPreferences, "PurchaseMgr.app.getShare\u2026ontext.MODE_PRIVATE\n    )");
        prefs = sharedPreferences;
        MMKV mmkvInstance = MMKV.mmkvWithID("p_mmkv");
        KotlinIntrinsics.checkExpressionValueIsNotNull(mmkvInstance, "MMKV.mmkvWithID(MMKV_ID)");
        mmkv = mmkvInstance;
        // Migrate the old shared preferences into MMKV once
        if (!mmkv.f("UTM", false)) {
            mmkv.K(prefs);
            mmkv.F("UTM", true);
            prefs.edit().clear().apply();
        }
    }
}
