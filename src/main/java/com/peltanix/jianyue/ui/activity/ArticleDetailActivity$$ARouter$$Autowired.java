/*
 * Copies the post passed as the serializable intent extra "o" into ArticleDetailActivity's field o
 * when ARouter injection runs for that activity. A missing extra leaves o null, and an extra of
 * another type throws ClassCastException.
 */
package com.peltanix.jianyue.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.jianyue.models.response.ArticleListResponse;

public class ArticleDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArticleDetailActivity substitute = (ArticleDetailActivity)target;
    substitute.o = (ArticleListResponse.DataBean.DataDto) substitute.getIntent().getSerializableExtra("o");
  }
}
