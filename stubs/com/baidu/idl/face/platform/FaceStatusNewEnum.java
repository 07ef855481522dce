// Stand-in for the face liveness SDK's detection status (Baidu com.baidu.idl.face.platform.FaceStatusNewEnum).
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum {
    OK,
    /**
     * These are only two of the real SDK's many statuses.
     */
    DetectRemindCodeTimeout
}
