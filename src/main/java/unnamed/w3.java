package unnamed;

import java.io.File;

// A file resource.
public class w3 implements g0<File> {
    private final File file;

    public w3(File file) {
        this.file = file;
    }

    @Override
    public File get() {
        return file;
    }
}
