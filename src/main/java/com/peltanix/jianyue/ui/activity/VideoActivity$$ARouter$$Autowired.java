/*
 * Copies the "url" string extra from VideoActivity's launching Intent into its url field when
 * ARouter injection runs for that activity, which VideoActivity.doWork triggers. If the extra is
 * absent, url becomes null.
 */
package com.peltanix.jianyue.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoActivity substitute = (VideoActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
