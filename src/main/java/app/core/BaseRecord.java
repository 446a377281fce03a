/*
 * All three fields are set once in the constructor and only getters read them, so a record never
 * changes after it is built.
 */
package app.core;

/**
 * A stored file's name, suffix and time.
 */
public class BaseRecord {
    private final String name;
    private final String suffix;
    private final long datetime;

    public BaseRecord(String name, String suffix, long datetime) {
        this.name = name;
        this.suffix = suffix;
        this.datetime = datetime;
    }

    public String getName() {
        return name;
    }

    public String getSuffix() {
        return suffix;
    }

    public long getDatetime() {
        return datetime;
    }
}
