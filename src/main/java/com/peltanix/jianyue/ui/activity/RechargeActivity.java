/*
 * Sells balance top-ups. doWork styles the title, builds a three-column option grid, selects
 * Alipay, fetches the options and registers a WeChat pay-result listener. list, selectedData and
 * adapter are shared: getConfig refills list and preselects its first entry, a tap moves the
 * selection, and btn1 orders the selected entry. A successful order hands its data to the WeChat
 * SDK, whose outcome returns through WxPaymentManager, or to Alipay, whose outcome returns to
 * handler as message 16. The protected texts and methods are the parts a subclass can change while
 * keeping this flow.
 */
package com.peltanix.jianyue.ui.activity;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.CreateOrderResponse;
import com.peltanix.jianyue.models.response.RechargeConfigResponse;
import com.peltanix.jianyue.models.response.WxPayResponses;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.base.RBaseAdapter;
import com.dralero.common_base.base.RViewHolder;
import com.dralero.common_base.pay.alipay.AlipayUtils;
import com.dralero.common_base.pay.wx.WxPayUtils;
import com.dralero.common_base.pay.wx.WxPaymentManager;
import com.dralero.common_base.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tops up the balance: lists the recharge options, lets the user pick one and a payment channel,
 * orders it and hands the pay parameters to WeChat or Alipay. ChatNumActivity does the same over
 * its own options and order.
 */
public class RechargeActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.alipay)
    TextView alipay;
    @BindView(R.id.alipayLayout)
    RelativeLayout alipayLayout;
    @BindView(R.id.wx)
    TextView wx;
    @BindView(R.id.wxLayout)
    RelativeLayout wxLayout;
    @BindView(R.id.btn1)
    Button btn1;

    /**
     * titleText, buyText and emptyText feed the title bar, the pay button's suffix and the toast
     * shown when nothing is selected.
     */
    protected String titleText = "充值";
    protected String buyText = " 立即充值";
    protected String emptyText = "请选择充值金额";
    /**
     * Alipay is the default channel. onClick flips this flag and initPayLayout shows it in the two
     * labels.
     */
    private boolean isAlipay = true;
    /**
     * Stays null until options arrive; btn1 refuses to order while it is null.
     */
    private RechargeConfigResponse.DataBean.DataBean2 selectedData;
    /**
     * The adapter holds this same list object, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private List<RechargeConfigResponse.DataBean.DataBean2> list = new ArrayList<>();
    private RBaseAdapter<RechargeConfigResponse.DataBean.DataBean2> adapter;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getRechargeActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        initList();
        initPayLayout();
        getConfig();
        // WeChat reports its outcome through this listener, not through createOrder's callback.
        // Success closes the screen, cancel and error only show a toast, and the raw code is only
        // logged.
        WxPaymentManager.getInstance().attachEvent(new WxPaymentManager.OnPayResultListener() {
            @Override
            public void onCancel() {
                showToast("支付取消！");
            }

            @Override
            public void onSuccess() {
                finish();
            }

            @Override
            public void onError() {
                showToast("支付失败！");
            }

            @Override
            public void onResponseCode(int code) {
                Log.e("tag", "" + code);
            }
        });
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText(titleText);
    }

    private void initPayLayout() {
        // Exactly one of the two labels is selected at a time, marking the active channel.
        alipay.setSelected(isAlipay);
        wx.setSelected(!isAlipay);
    }

    private void initList() {
        adapter = new RBaseAdapter<RechargeConfigResponse.DataBean.DataBean2>(this, R.layout.item_recharge_activity_list, list) {
            @Override
            protected void fillItem(RViewHolder holder, RechargeConfigResponse.DataBean.DataBean2 item, int position) {
                LinearLayout bg = holder.getView(R.id.bg);
                // The highlight comes from each item's own selected flag, so the grid always
                // follows the list's state.
                bg.setSelected(item.isSelected());
                holder.setText(R.id.money, getItemText(item));
            }

            @Override
            protected int getViewType(RechargeConfigResponse.DataBean.DataBean2 item, int position) {
                // Every option uses the same item layout, so there is a single view type.
                return 0;
            }
        };
        adapter.setOnItemClickListener(new RBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, View view, int position) {
                // Only the tapped index keeps its flag, so at most one option is selected; tapping
                // the chosen one again changes nothing.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelected(i == position);
                }
                selectedData = list.get(position);
                // For example, money 30 sets the button to ¥30 followed by buyText.
                btn1.setText("¥" + selectedData.getMoney() + buyText);
                adapter.notifyDataSetChanged();
            }
        });
        // The options are laid out three to a row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    protected String getItemText(RechargeConfigResponse.DataBean.DataBean2 item) {
        // The default label is the money followed by the yuan character; a subclass can return
        // another text.
        return item.getMoney() + "元";
    }

    /**
     * Both request methods can be overridden, letting another screen point this same flow at its
     * own endpoints.
     */
    protected void requestConfig(HashMap<String, String> map, AbsPostJsonStringCb callback) {
        ApiUtils.guodou(map, callback);
    }

    protected void requestOrder(HashMap<String, String> map, AbsPostJsonStringCb callback) {
        ApiUtils.orderOrderadd(map, callback);
    }

    private void getConfig() {
        // The options request is sent with no parameters.
        HashMap<String, String> map = new HashMap<>();
        requestConfig(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                RechargeConfigResponse response = JsonUtils.parseByGson(json, RechargeConfigResponse.class);
                if (response != null) {
                    // A code other than 1 shows the server's message and leaves the current list
                    // untouched.
                    if (response.getCode() != 1) {
                        showToast(response.getMsg());
                    } else if (response.getData() != null && response.getData().getData() != null) {
                        // Clearing and refilling keeps the list object the adapter already holds.
                        list.clear();
                        list.addAll(response.getData().getData());
                        // The first option is preselected so btn1 can order without a tap.
                        if (list.size() > 0) {
                            selectedData = list.get(0);
                            selectedData.setSelected(true);
                            btn1.setText("¥" + selectedData.getMoney() + buyText);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @OnClick({R.id.backLayout, R.id.alipayLayout, R.id.wxLayout, R.id.btn1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.alipayLayout:
                isAlipay = true;
                initPayLayout();
                break;
            case R.id.wxLayout:
                isAlipay = false;
                initPayLayout();
                break;
            case R.id.btn1:
                // Blocks ordering before options have loaded or one has been chosen.
                if (selectedData == null) {
                    showToast(emptyText);
                    return;
                }
                // The WeChat flag passed on is the opposite of isAlipay.
                createOrder(selectedData.getId(), !isAlipay);
                break;
        }
    }

    /**
     * type is "1" for WeChat and "2" for Alipay, as for the VIP order.
     */
    private void createOrder(String ids, boolean isWx) {
        HashMap<String, String> map = new HashMap<>();
        // String concatenation turns a null id into the text null rather than a null value.
        map.put("ids", "" + ids);
        map.put("type", isWx ? "1" : "2");
        requestOrder(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                CreateOrderResponse createOrderResponse = JsonUtils.parseByGson(json, CreateOrderResponse.class);
                if (createOrderResponse != null) {
                    // Code 1 means the order was created; any other code shows the message and
                    // starts no payment.
                    if (createOrderResponse.getCode() != 1) {
                        showToast(createOrderResponse.getMsg());
                    } else {
                        if (isWx) {
                            // For WeChat, data is itself JSON holding the pay parameters, so it is
                            // parsed a second time; a failed parse silently skips payment.
                            WxPayResponses wxPayResponses = JsonUtils.parseByGson(createOrderResponse.getData(), WxPayResponses.class);
                            if (wxPayResponses != null) {
                                // The SDK is registered with mContext, then each server-supplied
                                // parameter is copied across unchanged; nothing is computed or
                                // signed locally.
                                IWXAPI iwxapi = WxPayUtils.getInstance().reg(mContext);
                                WxPayUtils.WxPayReuqestParams wxParams = new WxPayUtils.WxPayReuqestParams();
                                wxParams.setAppid(wxPayResponses.getAppid());
                                wxParams.setNoncestr(wxPayResponses.getNoncestr());
                                wxParams.setPackageX(wxPayResponses.getPackageX());
                                wxParams.setPartnerid(wxPayResponses.getPartnerid());
                                wxParams.setPrepayid(wxPayResponses.getPrepayid());
                                wxParams.setSign(wxPayResponses.getSign());
                                wxParams.setTimestamp(wxPayResponses.getTimestamp());
                                WxPayUtils.getInstance().pay(iwxapi, wxParams);
                            }
                        } else {
                            // For Alipay, data is passed through unchanged, and 16 is the what
                            // value that handler matches when the result comes back.
                            AlipayUtils.startAlipay(RechargeActivity.this, handler, 16, createOrderResponse.getData());
                        }
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Built with no looper argument, so it uses the looper of the thread that constructs the
     * activity.
     */
    private android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 16) {
                // msg.obj is cast to a string map and its resultStatus entry is read.
                Map<String, String> result = (Map<String, String>) msg.obj;
                String resultStatus = result.get("resultStatus");
                // 9000 shows success and closes the screen, 4000 and 6001 only show a toast, and
                // any other status shows nothing; every result is logged.
                if ("9000".equals(resultStatus)) {
                    Toast.makeText(mContext, "支付宝支付成功！", Toast.LENGTH_SHORT).show();
                    finish();
                } else if ("4000".equals(resultStatus)) {
                    Toast.makeText(mContext, "支付宝支付失败！", Toast.LENGTH_SHORT).show();
                } else if ("6001".equals(resultStatus)) {
                    Toast.makeText(mContext, "支付宝支付取消！", Toast.LENGTH_SHORT).show();
                }
                Log.e("tag", new Gson().toJson(result));
            }
        }
    };
}
