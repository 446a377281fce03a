/*
 * Record type whose static copyOf builds a FileRecord from any BaseRecord's name, suffix and
 * datetime, returning null for a null record.
 */
package app.core;

public class FileRecord extends BaseRecord {

    public FileRecord(String name, String suffix, long datetime) {
        super(name, suffix, datetime);
    }

    public static FileRecord copyOf(BaseRecord record) {
        if (record == null) return null;
        return new FileRecord(record.getName(), record.getSuffix(), record.getDatetime());
    }
}
