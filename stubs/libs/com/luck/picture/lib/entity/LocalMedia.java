// Local replacement of the PictureSelector library (com.luck.picture.lib) for this build.
package com.luck.picture.lib.entity;

/** A picked picture or video: its original path and, where made, its cropped and compressed copies. */
public class LocalMedia {
    private String path;
    private String cutPath;
    private String compressPath;
    private boolean isCut;
    private boolean isCompressed;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCut() {
        return isCut;
    }

    public boolean isCompressed() {
        return isCompressed;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
        this.isCut = cutPath != null;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
        this.isCompressed = compressPath != null;
    }
}
