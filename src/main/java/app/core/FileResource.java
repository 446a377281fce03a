package app.core;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

/**
 * A {@link Resource} wrapping a {@link File}.
 */
public class FileResource extends SimpleResource<File> {

    /**
     * Only hands the file to the Resource constructor and adds no behavior.
     */
    public FileResource(File data) {
        super(data);
    }
}
