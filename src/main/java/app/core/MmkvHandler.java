/*
 * Callback contract for MMKV: it receives log lines, chooses a recovery strategy per mmap id for
 * each error kind, and reports initialisation.
 */
package app.core;

import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;

public interface MmkvHandler {

    void log(MMKVLogLevel level, String file, int line, String function, String message);

    MMKVRecoverStrategic onErrorRecover(String mmapId);

    MMKVRecoverStrategic onErrorDiscard(String mmapId);

    boolean isInitialized();
}
