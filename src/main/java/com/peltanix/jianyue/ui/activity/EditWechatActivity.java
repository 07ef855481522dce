package com.peltanix.jianyue.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.RegNvBean;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.utils.StringUtils;

/**
 * WeChat id input. With a regNvBean (registration) the id is set on the bean and the bean goes
 * on to CompleteInfoWomenActivity; otherwise the id is returned to the caller as the result
 * extra "wx".
 */
public class EditWechatActivity extends BaseActivity {

    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.bottomLineView)
    View bottomLineView;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.btn)
    Button btn;

    @Autowired
    RegNvBean regNvBean;
    @Autowired
    String value;

    public static void start(RegNvBean regNvBean) {
        ARouter.getInstance().build(ARouterPath.getEditWechatActivity())
                .withSerializable("regNvBean", regNvBean)
                .navigation();
    }

    public static void startByEdit(Activity activity, String value, int requestCode) {
        ARouter.getInstance().build(ARouterPath.getEditWechatActivity())
                .withString("value", value)
                .navigation(activity, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_wechat;
    }

    @Override
    public void doWork() {
        super.doWork();
        ARouter.getInstance().inject(this);
        initTitle();
        if (value != null) {
            input.setText(value);
            input.setSelection(value.length());
        }
        btn.setText(regNvBean != null ? "下一步" : "保存");
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("微信号");
    }

    @OnClick({R.id.backLayout, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.btn:
                if (StringUtils.isEmpty(input)) {
                    showToast("请输入微信号");
                    return;
                }
                String wx = input.getText().toString().trim();
                if (regNvBean != null) {
                    regNvBean.setWx(wx);
                    CompleteInfoWomenActivity.start(regNvBean);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("wx", wx);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
