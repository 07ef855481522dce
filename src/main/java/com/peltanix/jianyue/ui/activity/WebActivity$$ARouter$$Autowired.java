/*
 * Fills WebActivity's three string fields from the intent that started it. inject must run once
 * the activity has its intent, and it overwrites whatever the fields held.
 */
package com.peltanix.jianyue.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the "webContent", "webUrl" and "webTitle" extras written by WebActivity.startContent and
 * startUrl. An extra that was not put leaves its field null.
 */
public class WebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebActivity substitute = (WebActivity)target;
    // getStringExtra returns null for a missing key, and that null is what lets doWork choose
    // between the URL and the content.
    substitute.webContent = substitute.getIntent().getStringExtra("webContent");
    substitute.webUrl = substitute.getIntent().getStringExtra("webUrl");
    substitute.webTitle = substitute.getIntent().getStringExtra("webTitle");
  }
}
