/*
 * Runs a wallet page. On every resume it requests the user's money data and the withdrawal config,
 * then fills the balance texts, the tips text and a list of money-log rows. Only the money
 * response wires the "all" and `tx` clicks, so those do nothing until the first successful load.
 * Two views alternate: `layout1` with `btn1`/`btn2`, and `layout2`. Reaching `layout2` requires a
 * stored zfb value; if none is stored, a bind dialog collects one, posts it, saves it in
 * SharedPreferences and then switches. A successful withdrawal switches back to `layout1` and
 * reloads the money data.
 */
package com.peltanix.jianyue.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.ActionResponse;
import com.peltanix.jianyue.models.response.MoneyLogResponse;
import com.peltanix.jianyue.models.response.TxConfigResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.ui.activity.RechargeActivity;
import com.peltanix.jianyue.ui.dialog.BindAlipayDialog;
import com.dralero.common_base.base.BaseFragment;
import com.dralero.common_base.base.RBaseAdapter;
import com.dralero.common_base.base.RViewHolder;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.SharedPreferencesUtils;
import com.dralero.common_base.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class TabTabWallet1Fragment extends BaseFragment {
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.keti)
    TextView keti;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.alipay)
    TextView alipay;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.count)
    EditText count;
    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.alipay2)
    TextView alipay2;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.tx)
    Button tx;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button btn2;
    @BindView(R.id.kong)
    ImageView kong;
    private boolean showTx = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_tab_wallet1;
    }

    @Override
    protected void doWork(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        apiUserUsermoney();
        withdrawalConfig();
    }

    private void withdrawalConfig() {
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.withdrawalConfig(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // A null parse result is ignored silently; code 1 means success, and any other
                // code shows the server's msg as a toast.
                TxConfigResponse response = JsonUtils.parseByGson(json, TxConfigResponse.class);
                if (response != null) {
                    if (response.getCode() == 1) {
                        TxConfigResponse.DataBean bean = response.getData();
                        if (bean != null) {
                            tips.setText(bean.getInfo());
                        }
                    } else {
                        showToast(response.getMsg());
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void apiUserUsermoney() {
        HashMap<String, String> map = new HashMap<>();
        // The "type" value is passed through unchanged; the withdrawal request sends its own value
        // under the same key.
        map.put("type", "1");
        ApiUtils.apiUserUsermoney(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                MoneyLogResponse response = JsonUtils.parseByGson(json, MoneyLogResponse.class);
                if (response != null) {
                    if (response.getCode() == 1) {
                        MoneyLogResponse.DataBean dataBean = response.getData();
                        if (dataBean != null) {
                            money.setText(dataBean.getUser_money());
                            // `keti` shows keyong_money inside a fixed label, while `money` shows
                            // user_money on its own.
                            keti.setText("可提现余额：" + dataBean.getKeyong_money() + "元");
                            List<MoneyLogResponse.DataBean.LogBean> log = dataBean.getLog();

                            initList(log);

                            // The listener is replaced on every successful load, so it always
                            // copies the keyong_money from the latest response into `count`.
                            all.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    count.setText(dataBean.getKeyong_money());
                                }
                            });

                            tx.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Only input that is empty after trimming is blocked here; any
                                    // other text, non-numeric included, is sent as is and left to
                                    // the server's response.
                                    if ("".equals(count.getText().toString().trim())) {
                                        showToast("请填写要提现的金额");
                                        return;
                                    }
                                    withdrawalAdd();
                                }
                            });
                        }
                    } else {
                        showToast(response.getMsg());
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void withdrawalAdd() {
        HashMap<String, String> map = new HashMap<>();
        // The amount is trimmed the same way as in the empty check, so what was checked is what
        // gets sent.
        map.put("num", count.getText().toString().trim());
        map.put("type", "2");
        ApiUtils.withdrawalAdd(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                ActionResponse response = JsonUtils.parseByGson(json, ActionResponse.class);
                if (response != null) {
                    if (response.getCode() == 1) {
                        // On success the view returns to `layout1`, and the money data is reloaded
                        // so balance, withdrawable amount and log reflect the new state.
                        showLayout1();
                        apiUserUsermoney();
                    } else if (response.getCode() == 2) {
                    } else {
                        showToast(response.getMsg());
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void initList(List<MoneyLogResponse.DataBean.LogBean> list) {
        // A new adapter is built on every refresh and replaces the previous one, so the list
        // always mirrors the latest response.
        RBaseAdapter adapter = new RBaseAdapter<MoneyLogResponse.DataBean.LogBean>(getActivity(), R.layout.item_tab_tab_wallet1_fragment_list, list) {
            @Override
            protected void fillItem(RViewHolder holder, MoneyLogResponse.DataBean.LogBean bean, int position) {
                holder.setText(R.id.text, bean.getMemo());
                holder.setText(R.id.time, bean.getCreatetime());
                // Rows whose flag is exactly "1" get a plus sign and any other flag gets a minus;
                // for example flag "1" with money "5.00" shows "+5.00元".
                if ("1".equals(bean.getFlag())){
                    holder.setText(R.id.money, "+" + bean.getMoney()+"元");
                } else {
                    holder.setText(R.id.money, "-" + bean.getMoney()+"元");
                }
            }

            @Override
            protected int getViewType(MoneyLogResponse.DataBean.LogBean bean, int position) {
                // Every row uses the same view type, so one item layout serves the whole list.
                return 0;
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // The `kong` image and the list are shown in turn, so an empty log shows only the image.
        if (list.isEmpty()){
            kong.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            kong.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void showLayout1() {
        layout1.setVisibility(View.VISIBLE);
        btn1.setVisibility(View.VISIBLE);
        btn2.setVisibility(View.VISIBLE);
        layout2.setVisibility(View.GONE);
        // The account label is refreshed from the stored zfbName each time either view is shown.
        account.setText(SharedPreferencesUtils.getzfbName(getActivity()));
    }

    private void showLayout2() {
        layout1.setVisibility(View.GONE);
        btn1.setVisibility(View.GONE);
        btn2.setVisibility(View.GONE);
        layout2.setVisibility(View.VISIBLE);
        account.setText(SharedPreferencesUtils.getzfbName(getActivity()));
    }

    @OnClick({R.id.alipay, R.id.alipay2, R.id.btn1, R.id.btn2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.alipay:
            case R.id.btn1:
                // A stored zfb value that is not empty opens `layout2` at once; otherwise the
                // dialog opens with blank fields, and `layout2` is shown only after the binding
                // request succeeds.
                if (!"".equals(SharedPreferencesUtils.getzfb(getActivity()))){
                    showLayout2();
                } else {
                    BindAlipayDialog.show(getActivity(), "", "", new BindAlipayDialog.OnDialogClickListener() {
                        @Override
                        public void sure(String zfb, String username) {
                            bindAliPay(zfb, username);
                        }
                    });
                }
                break;
            case R.id.alipay2:
                // `alipay2` always reopens the dialog prefilled with the stored name and account,
                // so an existing binding can be replaced.
                BindAlipayDialog
                        .show(getActivity(), SharedPreferencesUtils.getzfbName(getActivity()), SharedPreferencesUtils.getzfb(getActivity()), new BindAlipayDialog.OnDialogClickListener() {
                            @Override
                            public void sure(String zfb, String username) {
                                bindAliPay(zfb, username);
                            }
                        });
                break;
            case R.id.btn2:
                RechargeActivity.start();
                break;
        }
    }

    /**
     * The dialog's sure(zfb, username) arguments arrive here as `account` and `username` in that
     * order, and are posted under "zfb" and "zfb_name".
     */
    private void bindAliPay(String account, String username) {
        HashMap<String, String> map = new HashMap<>();
        map.put("zfb_name", username);
        map.put("zfb", account);

        ApiUtils.userBindingZfb(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // Unlike the other callbacks, this one parses the `data` string rather than
                // `json`; empty data is ignored without a toast.
                if (!TextUtils.isEmpty(data)) {
                    ActionResponse bean = JsonUtils.parseByGson(data, ActionResponse.class);
                    if (bean != null) {
                        if (bean.getCode() != 1) {
                            ToastUtils.shortToast(getActivity(), bean.getMsg());
                        } else {
                            showToast("已绑定");
                            // The values are saved only after the server returns code 1, which
                            // lets later `alipay`/`btn1` clicks skip the dialog.
                            SharedPreferencesUtils.savezfb(getActivity(), account);
                            SharedPreferencesUtils.savezfbName(getActivity(), username);
                            // The explicit outer reference is needed because the `account`
                            // parameter hides the TextView field of the same name.
                            TabTabWallet1Fragment.this.account.setText(username);
                            showLayout2();
                        }
                    }
                }

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public boolean isTx() {
        // True while `layout2` is showing; paired with `back()`, a caller can leave that view
        // instead of leaving the page.
        return layout2.getVisibility() == View.VISIBLE;
    }

    public void back() {
        showLayout1();
    }
}
