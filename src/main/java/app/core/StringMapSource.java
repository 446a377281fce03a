/*
 * Supplies a string-to-string map; EMPTY always returns an immutable empty map and DEFAULT comes
 * from DefaultStringMapSource's builder.
 */
package app.core;

import java.util.Collections;
import java.util.Map;

public interface StringMapSource {
    @Deprecated
    StringMapSource EMPTY = new StringMapSource() {
        @Override
        public Map<String, String> asMap() {
            return Collections.emptyMap();
        }
    };

    StringMapSource DEFAULT = new DefaultStringMapSource.Builder().build();

    Map<String, String> asMap();
}
