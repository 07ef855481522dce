/*
 * Subclasses the JPush message receiver without overriding any of its behaviour.
 */
package com.peltanix.jianyue.jpush;

import cn.jpush.android.service.JPushMessageReceiver;

public class MyReceiver extends JPushMessageReceiver {
    //自定义继承 JPushMessageReceiver 类，用于定制自己操作。
}
