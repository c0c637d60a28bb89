// Stand-in for MMKV: its native library cannot load on the JVM; initialize only records the root folder.
package com.tencent.mmkv;

import android.content.Context;

public class MMKV {
    private static String rootDir;

    public static String initialize(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath();
        return rootDir;
    }
}
