/*
 * When ARouter injects a NanMineInfoActivity, this copies the launching intent's "id" string extra
 * into its id field, the same key that NanMineInfoActivity.start writes; a missing extra leaves id
 * null.
 */
package com.peltanix.jianyue.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NanMineInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NanMineInfoActivity substitute = (NanMineInfoActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
