/*
 * doWork fills the screen from the injected extras and the three protected texts. onClick
 * validates the input and then either calls next or finishes with a result. Which branch runs
 * depends only on whether regNvBean arrived, and subclasses change behaviour by resetting the
 * texts and overriding next.
 */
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
 * Nickname input. With a regNvBean (female registration) the nickname is set on the bean and
 * the bean goes on to EditWechatActivity; otherwise the nickname is returned to the
 * caller as the result extra "name". EditWechatActivity is the same screen with its own texts,
 * result extra and registration step.
 */
public class EditNickNameActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.btn)
    Button btn;

    /**
     * Present only on the registration path from start; whether it is present decides both the
     * button label and what btn does.
     */
    @Autowired
    RegNvBean regNvBean;
    /**
     * Current value passed in by startByEdit and shown for editing; null when the screen is
     * started by start.
     */
    @Autowired
    String value;

    /**
     * Protected so a subclass can replace these in an instance initializer. That initializer runs
     * during construction, before doWork reads them.
     */
    protected String titleText = "昵称";
    protected String emptyText = "请输入昵称";
    protected String resultKey = "name";

    /**
     * Started without a request code, so nothing is returned; the bean is carried on through the
     * following screens instead.
     */
    public static void start(RegNvBean regNvBean) {
        ARouter.getInstance().build(ARouterPath.getEditNickNameActivity())
                .withSerializable("regNvBean", regNvBean)
                .navigation();
    }

    /**
     * Started for a result; the edited text comes back to the caller under resultKey.
     */
    public static void startByEdit(Activity activity, String value, int requestCode) {
        ARouter.getInstance().build(ARouterPath.getEditNickNameActivity())
                .withString("value", value)
                .navigation(activity, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_nick_name;
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        if (value != null) {
            input.setText(value);
            // Puts the cursor at the end of the prefilled text; for example, after "abc" it sits
            // at index 3.
            input.setSelection(value.length());
        }
        input.setHint(emptyText);
        // The label is "下一步" on the registration path and "保存" when editing.
        btn.setText(regNvBean != null ? "下一步" : "保存");
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText(titleText);
    }

    @OnClick({R.id.backLayout, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.btn:
                // Empty input stops here, with the hint text as the toast, so neither a result nor
                // the next step happens.
                if (StringUtils.isEmpty(input)) {
                    showToast(emptyText);
                    return;
                }
                // Trimmed, so "  Amy " is stored or returned as "Amy".
                String name = input.getText().toString().trim();
                if (regNvBean != null) {
                    next(name);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(resultKey, name);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Registration: the nickname goes on the bean and the bean on to the WeChat id input.
     */
    protected void next(String name) {
        // Changes the bean in place before passing it on, so later screens see the nickname;
        // reached only when regNvBean is non-null.
        regNvBean.setNickname(name);
        EditWechatActivity.start(regNvBean);
    }
}
