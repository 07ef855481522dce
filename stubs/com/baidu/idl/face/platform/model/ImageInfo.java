// Stand-in for the face liveness SDK's captured image (Baidu com.baidu.idl.face.platform.model.ImageInfo): a JPEG,
// Base64-encoded without line breaks.
package com.baidu.idl.face.platform.model;

public class ImageInfo {
    private final String base64;

    public ImageInfo(String base64) {
        this.base64 = base64;
    }

    public String getBase64() {
        return base64;
    }
}
