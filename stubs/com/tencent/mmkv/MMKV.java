package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the MMKV key-value store, whose library is Android native code only. The app
 * only initialises it; this creates its folder and gives its path, as the real call does.
 */
public class MMKV {

    public static String initialize(Context context) {
        // Unlike MMKV, this loads no native library.
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }
}
