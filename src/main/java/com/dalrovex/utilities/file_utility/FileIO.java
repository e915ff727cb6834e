package com.dalrovex.utilities.file_utility;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class FileIO {

    /**
     * Creates an empty file in the app's private "images" folder, named after the given prefix
     * and the current time, e.g. "Signature_1700000000000.png".
     */
    public static File createFile(Context context, String name) {
        File folder = new File(context.getFilesDir(), "images");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, name + "_" + System.currentTimeMillis() + ".png");
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * A null path or a file that is already gone is ignored.
     */
    public static void deleteFile(String path) {
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
