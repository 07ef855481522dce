/*
 * ARouter injector for ChooseArticleTagActivity: inject casts the target to that activity and
 * copies the "ids" string extra of its launch intent into the ids field. The field becomes null
 * when the extra is absent, and a target of any other type makes the cast throw.
 */
package com.peltanix.jianyue.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChooseArticleTagActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseArticleTagActivity substitute = (ChooseArticleTagActivity)target;
    substitute.ids = substitute.getIntent().getStringExtra("ids");
  }
}
