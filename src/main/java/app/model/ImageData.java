/*
 * Image path and folder holder; toString shows both, or Object's default when imagePath is null or
 * empty.
 */
package app.model;

import android.text.TextUtils;

public class ImageData {

    public String imagePath;
    public String folderName;


    @Override
    public String toString() {
        return TextUtils.isEmpty(imagePath) ? super.toString() : "ImageData { imagePath=" + imagePath +
                ",folderName=" + folderName + ",imageCount=" + 0 + " }";
    }
}
