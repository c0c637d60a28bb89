package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

public class FileLoaderFactory implements o0O0oo00<File, File> {
    @Override
    public g0<File> o0oOOo(@NonNull File file, int width, int height, @NonNull O0OO options) {
        return new w3(file);
    }

    @Override
    public boolean oOOooOoo(@NonNull File file, @NonNull O0OO options) {
        return true;
    }
}
