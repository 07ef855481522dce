/*
 * Copies ReadActivityActivity's launch extras into its @Autowired fields by key. It must run
 * before doWork reads those fields, and the keys must match the ones start puts on the route.
 */
package com.peltanix.jianyue.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReadActivityActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReadActivityActivity substitute = (ReadActivityActivity)target;
    // Primitive extras fall back to the field's current value, so a missing key leaves duration at
    // 0 and the booleans at false.
    substitute.duration = substitute.getIntent().getIntExtra("duration", substitute.duration);
    substitute.canlook = substitute.getIntent().getBooleanExtra("canlook", substitute.canlook);
    substitute.isNv = substitute.getIntent().getBooleanExtra("isNv", substitute.isNv);
    // String extras have no fallback, so a missing imageId or url becomes null.
    substitute.imageId = substitute.getIntent().getStringExtra("imageId");
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
