/*
 * Fills the activity's regNvBean field from the launching Intent's serializable extra "regNvBean",
 * the key that EmotionalConditionActivity.start writes. inject has to run before anything reads
 * that field, which is why doWork calls it early.
 */
package com.peltanix.jianyue.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.jianyue.models.response.RegNvBean;

public class EmotionalConditionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EmotionalConditionActivity substitute = (EmotionalConditionActivity) target;
    substitute.regNvBean = (RegNvBean) substitute.getIntent().getSerializableExtra("regNvBean");
  }
}
