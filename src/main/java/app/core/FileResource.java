package app.core;

import java.io.File;

/**
 * A {@link Resource} wrapping a {@link File}.
 */
public class FileResource extends Resource<File> {

    /**
     * Only hands the file to the Resource constructor and adds no behavior.
     */
    public FileResource(File data) {
        super(data);
    }
}
