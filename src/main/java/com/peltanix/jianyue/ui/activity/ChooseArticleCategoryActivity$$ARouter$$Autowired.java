/*
 * ARouter injector for ChooseArticleCategoryActivity: inject casts the target and copies the "id"
 * string extra of its launch intent into the id field. The field becomes null when no such extra
 * was passed.
 */
package com.peltanix.jianyue.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChooseArticleCategoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseArticleCategoryActivity substitute = (ChooseArticleCategoryActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
