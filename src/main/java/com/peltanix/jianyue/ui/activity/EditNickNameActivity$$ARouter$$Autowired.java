/*
 * Copies the two launch extras onto EditNickNameActivity's fields when injection runs, for either
 * launch path.
 */
package com.peltanix.jianyue.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.jianyue.models.response.RegNvBean;

/**
 * Fills regNvBean and value from the extras written by start and startByEdit. ARouter walks up
 * the class hierarchy, so this one serves EditWechatActivity too.
 */
public class EditNickNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditNickNameActivity substitute = (EditNickNameActivity)target;
    // Null when the screen is launched through startByEdit, which puts the screen into
    // return-a-result mode.
    substitute.regNvBean = (RegNvBean) substitute.getIntent().getSerializableExtra("regNvBean");
    // Null when the screen is launched through start, so doWork leaves the input empty.
    substitute.value = substitute.getIntent().getStringExtra("value");
  }
}
