/*
 * Copies the "path" and "isLogin" intent extras into FaceResultActivity's fields when
 * ARouter.inject runs; isLogin keeps its current value when the extra is absent.
 */
package com.peltanix.jianyue.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FaceResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FaceResultActivity substitute = (FaceResultActivity)target;
    substitute.path = substitute.getIntent().getStringExtra("path");
    substitute.isLogin = substitute.getIntent().getBooleanExtra("isLogin", substitute.isLogin);
  }
}
