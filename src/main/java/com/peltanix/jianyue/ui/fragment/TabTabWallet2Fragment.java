/*
 * Shows a points wallet. Each resume fetches the balance and money log, fills the balance texts
 * and the record list, and re-arms the fill-all and withdraw buttons with the newest reply. The
 * fragment switches between two panes: layout1 with btnLayout shows the balance and the list, and
 * layout2 is the withdrawal form with the bound account. Opening the form needs a stored account.
 * Without one, a bind dialog runs first, and a successful bind saves the account and opens the
 * form. A successful withdrawal returns to layout1 and fetches the wallet again.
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
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.ui.activity.RechargeActivity;
import com.peltanix.jianyue.ui.dialog.BindAlipayDialog;
import com.peltanix.jianyue.utils.TimeUtils;
import com.dralero.common_base.base.BaseFragment;
import com.dralero.common_base.base.RBaseAdapter;
import com.dralero.common_base.base.RViewHolder;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.SharedPreferencesUtils;
import com.dralero.common_base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TabTabWallet2Fragment extends BaseFragment {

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
    @BindView(R.id.btnLayout)
    LinearLayout btnLayout;
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button btn2;
    @BindView(R.id.kong)
    ImageView kong;

    private boolean showTx = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_tab_wallet2;
    }

    private void initList() {
    }

    @Override
    protected void doWork(View view) {
        // Only the no-argument initList runs here, and it does nothing; the list is built when the
        // balance reply arrives.
        initList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests are sent on every resume, so coming back from the recharge screen or any
        // other activity shows fresh figures.
        apiUserUsermoney();
        withdrawalConfig();
    }

    private void withdrawalConfig() {
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.withdrawalConfig(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // Any code other than 1 shows the server message. A reply with code 1 changes
                // nothing on screen, and an unparseable reply is ignored.
                ActionResponse response = JsonUtils.parseByGson(json, ActionResponse.class);
                if (response != null) {
                    if (response.getCode() != 1) {
                        showToast(response.getMsg());
                        return;
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });

    }

    //一般使用积分钱包
    private void apiUserUsermoney() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "2");  //1 现金钱包  2 积分钱包
        ApiUtils.apiUserUsermoney(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                MoneyLogResponse response = JsonUtils.parseByGson(json, MoneyLogResponse.class);
                if (response != null) {
                    if (response.getCode() == 1) {
                        final MoneyLogResponse.DataBean dataBean = response.getData();
                        if (dataBean != null) {
                            // user_score fills the main figure, but the withdrawable line and the
                            // fill-all button both use user_money instead.
                            money.setText(dataBean.getUser_score());
                            keti.setText("可提现余额：" + dataBean.getUser_money() + "元");
                            // These listeners are replaced on each successful refresh, so "all"
                            // always fills in the withdrawable balance of the latest response.
                            all.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    count.setText(dataBean.getUser_money());
                                }
                            });
                            tx.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //验证输入金额
                                    String text = count.getText().toString().trim();
                                    // The input is trimmed first, so blank or spaces-only input
                                    // gets a toast and sends no request. Any other text, even
                                    // non-numeric text, goes to withdrawalAdd with no further
                                    // check here.
                                    if ("".equals(text)) {
                                        showToast("请填写要提现的金额");
                                        return;
                                    }
                                    //验证成功
                                    withdrawalAdd();
                                }
                            });
                            // Each refresh builds a new adapter rather than updating the old one.
                            // A reply without a log shows the empty state.
                            final List<MoneyLogResponse.DataBean.LogBean> log = dataBean.getLog();
                            initList(log != null ? log : new ArrayList<MoneyLogResponse.DataBean.LogBean>());
                        }
                    } else {
                        // A code other than 1 shows the message and leaves the earlier texts,
                        // listeners and list as they were. An unparseable reply or a null data
                        // part does nothing.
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
        // The amount is read from the field again rather than passed in, so the request carries
        // the trimmed text as it is at sending time.
        map.put("num", count.getText().toString().trim());
        map.put("type", "1"); //1现金钱包 2 积分
        ApiUtils.withdrawalAdd(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                ActionResponse response = JsonUtils.parseByGson(json, ActionResponse.class);
                if (response != null) {
                    // Code 1 closes the form back to layout1 and refetches the wallet. Code 2
                    // shows nothing, and any other code shows the server message.
                    if (response.getCode() == 1) {
                        showLayout1();
                        apiUserUsermoney();//重新刷新钱包
                    } else if (response.getCode() != 2) {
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
        // A single row layout is used, so getViewType returns 0 for every entry.
        RBaseAdapter adapter = new RBaseAdapter<MoneyLogResponse.DataBean.LogBean>(getActivity(), R.layout.item_tab_tab_wallet2_fragment_list, list) {

            @Override
            protected int getViewType(MoneyLogResponse.DataBean.LogBean bean, int i) {
                return 0;
            }

            @Override
            protected void fillItem(RViewHolder holder, MoneyLogResponse.DataBean.LogBean bean, int i) {
                holder.setText(R.id.text, bean.getMemo());
                holder.setText(R.id.time, TimeUtils.convertTime(bean.getCreatetime()));
                // "1".equals treats a null flag, or any flag other than 1, as an outgoing record.
                // A flag of 1 with score 5 shows +5, and a flag of 0 shows -5.
                if ("1".equals(bean.getFlag())) {
                    holder.setText(R.id.money, "+" + bean.getScore() + "元");
                } else {
                    holder.setText(R.id.money, "-" + bean.getScore() + "元");
                }
            }
        };
        // A fresh layout manager and adapter are set on every call, replacing the previous ones.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The kong image and the list are shown in turn, so exactly one of them is visible after
        // each refresh.
        if (list.isEmpty()) {
            kong.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            kong.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the shown account name. setUserVisibleHint, reopening the form or a successful bind
     * sets it again.
     */
    private void showLayout1() {
        layout1.setVisibility(View.VISIBLE);
        btnLayout.setVisibility(View.VISIBLE);
        layout2.setVisibility(View.GONE);
        account.setText("");
    }

    /**
     * Callers set the account text before calling this, because this method does not touch it.
     */
    private void showLayout2() {
        layout1.setVisibility(View.GONE);
        btnLayout.setVisibility(View.GONE);
        layout2.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.alipay, R.id.alipay2, R.id.btn1, R.id.btn2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.alipay:
            case R.id.btn1:
                // A non-empty stored account opens the form at once with the saved name. An empty
                // one opens a blank bind dialog, and the form opens only after that bind succeeds
                // in bindAliPay.
                String zfb = SharedPreferencesUtils.getzfb(getActivity());
                if (!"".equals(zfb)) {
                    account.setText(SharedPreferencesUtils.getzfbName(getActivity()));
                    showLayout2();
                } else {
                    BindAlipayDialog.show(getActivity(), "", "", new BindAlipayDialog.OnDialogClickListener() {
                        @Override
                        public void sure(String zfb, String name) {
                            bindAliPay(zfb,name);
                        }
                    });
                }
                break;
            case R.id.alipay2:
                // Rebinding prefills the dialog with the saved name and then the saved account, in
                // that argument order.
                BindAlipayDialog.show(getActivity(), SharedPreferencesUtils.getzfbName(getActivity()), SharedPreferencesUtils.getzfb(getActivity()), new BindAlipayDialog.OnDialogClickListener() {
                    @Override
                    public void sure(String zfb, String name) {
                        bindAliPay(zfb,name);
                    }
                });
                break;
            case R.id.btn2:
                RechargeActivity.start();
                break;
        }
    }

    private void bindAliPay(final String zfb, final String name) {
        HashMap<String, String> map = new HashMap<>();
        map.put("zfb_name", name);
        map.put("zfb", zfb);
        ApiUtils.userBindingZfb(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // Unlike the other replies, this one is parsed from the data part. An empty data
                // part ends the callback without any message.
                if (!TextUtils.isEmpty(data)) {
                    ActionResponse response = JsonUtils.parseByGson(data, ActionResponse.class);
                    if (response != null) {
                        if (response.getCode() != 1) {
                            ToastUtils.shortToast(getActivity(), response.getMsg());
                        } else {
                            showToast("已绑定");
                            // The account is saved before the form opens, so later clicks on
                            // alipay or btn1 skip the dialog.
                            SharedPreferencesUtils.savezfb(getActivity(), zfb);
                            SharedPreferencesUtils.savezfbName(getActivity(), name);
                            account.setText(name);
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The account name is reread from preferences each time the tab becomes visible, so a bind
        // made elsewhere shows up here. A pager can say so before the view is bound.
        if (isVisibleToUser && account != null) {
            account.setText(SharedPreferencesUtils.getzfbName(getActivity()));
        }
    }

    public boolean isTx() {
        // Reports whether the withdrawal form is showing. back() pairs with it by returning to
        // layout1 and clearing the account name.
        if (layout2.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    public void back() {
        showLayout1();
    }
}
