/*
 * Feedback form screen with a shared title bar, a text box, a live character count and a submit
 * button. ButterKnife binds the views and routes both clicks to onClick. Submit refuses empty
 * input, otherwise it posts the trimmed text and closes the screen when the server replies with
 * code 1.
 */
package com.peltanix.jianyue.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.ActionResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.StringUtils;

import java.util.HashMap;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.statusBar)
    View statusBar;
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
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.submit)
    Button submit;

    /**
     * Opens through ARouter with no extras.
     */
    public static void start(){
        ARouter.getInstance().build(ARouterPath.getFeedBackActivity()).navigation();
    }
    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts UTF-16 chars in the current text; for 12 typed characters the label reads
                // "(12/100字)".
                size.setText("("+s.toString().length()+"/100字)");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initTitle() {
        // Sets the white title bar and shows the back button, which is hidden unless made visible
        // here.
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("意见反馈");
    }

    @OnClick({R.id.backLayout, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.submit:
                // Empty input shows a toast and sends nothing.
                if (StringUtils.isEmpty(input)) {
                    showToast("请填写内容");
                    return;
                }
                opinionAdd();
                break;
        }
    }

    private void opinionAdd() {
        // The loading dialog is hidden both in onSuccess and in onFinish, so it also goes away
        // when the request ends without a success callback.
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        // Sends the text with leading and trailing whitespace removed.
        map.put("content", input.getText().toString().trim());
        ApiUtils.opinionAdd(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                hideLoadingDialog();
                if (!TextUtils.isEmpty(data)) {
                    ActionResponse actionResponse = JsonUtils.parseByGson(data, ActionResponse.class);
                    if (actionResponse != null) {
                        // Only code 1 closes the screen; any other code or an empty body leaves
                        // the form open with no message.
                        if (actionResponse.getCode() == 1) {
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }
}
