/*
 * Fills CompleteInfoWomenActivity.regNvBean from the launching intent's serializable extra under
 * the key "regNvBean", which start puts there. When that extra is missing, the field becomes null.
 */
package com.peltanix.jianyue.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.jianyue.models.response.RegNvBean;

public class CompleteInfoWomenActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CompleteInfoWomenActivity substitute = (CompleteInfoWomenActivity)target;
        substitute.regNvBean = (RegNvBean) substitute.getIntent().getSerializableExtra("regNvBean");

    }
}
