package com.dalrovex.capture.utility;

import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class Exif {

    /**
     * Rotation in degrees (0, 90, 180 or 270) from the EXIF orientation tag of a JPEG. 0 when the
     * tag is missing or the data cannot be read.
     */
    public static int getOrientation(byte[] jpeg) {
        try {
            ExifInterface exif = new ExifInterface(new ByteArrayInputStream(jpeg));
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
