// Stand-in for PictureSelector's com.luck.picture.lib.entity.LocalMedia (library not served here): one picked
// picture or video as the app's own image picker fills it (paths, MIME type, whether compressed).
package com.luck.picture.lib.entity;

/**
 * Holds one picked media item's path, realPath, compressPath, androidQToPath, MIME type and
 * compressed flag; each setter stores its value unchecked, and each getter returns it.
 */
public class LocalMedia {
    private String path;
    private String realPath;
    private String compressPath;
    private String androidQToPath;
    private String mimeType;
    private boolean compressed;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public void setAndroidQToPath(String androidQToPath) {
        this.androidQToPath = androidQToPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
