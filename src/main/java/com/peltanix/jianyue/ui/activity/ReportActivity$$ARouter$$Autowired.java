/*
 * Copies ReportActivity's launch extras into its friendId and articleId fields by key. It must run
 * before the activity reads those fields.
 */
package com.peltanix.jianyue.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportActivity substitute = (ReportActivity)target;
    // Both fields are strings with no fallback, so an extra that was not put on the route becomes
    // null.
    substitute.friendId = substitute.getIntent().getStringExtra("friendId");
    substitute.articleId = substitute.getIntent().getStringExtra("articleId");
  }
}
