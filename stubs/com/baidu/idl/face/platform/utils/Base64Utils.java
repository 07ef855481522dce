// Stand-in for the face liveness SDK's Base64 helper (Baidu com.baidu.idl.face.platform.utils.Base64Utils); hands on
// to android.util.Base64 (flags as there, e.g. 2 = NO_WRAP).
package com.baidu.idl.face.platform.utils;

import android.util.Base64;

public class Base64Utils {
    public static byte[] decode(String base64, int flags) {
        return Base64.decode(base64, flags);
    }
}
