/*
 * Fills LabelsActivity's sex and ids from the launching intent's string extras, using the same
 * keys that start writes.
 */
package com.peltanix.jianyue.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the "sex" and "ids" extras written by LabelsActivity.start into the fields of the same
 * names.
 */
public class LabelsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LabelsActivity substitute = (LabelsActivity)target;
    // getStringExtra returns null when an extra is absent. doWork checks ids for null and empty
    // before splitting it.
    substitute.sex = substitute.getIntent().getStringExtra("sex");
    substitute.ids = substitute.getIntent().getStringExtra("ids");
  }
}
