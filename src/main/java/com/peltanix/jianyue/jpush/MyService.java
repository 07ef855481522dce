package com.peltanix.jianyue.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * Declares no members, so it behaves exactly as JCommonService does.
 */
public class MyService extends JCommonService{
    //用于 JCommon Service 进行功能化
}
