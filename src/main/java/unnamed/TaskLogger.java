package unnamed;

import com.lorvaria.base.utils.LogUtils;

// Warnings of download tasks, tagged by the class (or object) that reports them.
public final class TaskLogger {
    private TaskLogger() {
    }

    public static void log(Object source, String format, Object... args) {
        String tag = (source instanceof Class ? (Class<?>) source : source.getClass()).getSimpleName();
        LogUtils.i(tag, MessageFormatter.formatString(format, args));
    }
}
