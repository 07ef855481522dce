/*
 * Shows the VIP purchase screen. It loads the current user's avatar and membership state, fills a
 * horizontal list with purchasable plans, and lets the user pick a plan, a payment channel and
 * optionally another phone number before it creates an order. doWork starts this sequence and
 * registers the WeChat result listener, while Alipay results come back through the handler field.
 * selectedData, isAlipay and phone are shared state that the click handler, createOrder and both
 * payment-result paths read. After a successful payment the screen closes if a phone number was
 * entered, and otherwise reloads the user info so the status text shows the new membership.
 */
package com.peltanix.jianyue.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.CreateOrderResponse;
import com.peltanix.jianyue.models.response.UserInfoResponse;
import com.peltanix.jianyue.models.response.VipConfigResponse;
import com.peltanix.jianyue.models.response.WxPayResponses;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.ui.dialog.InputOtherPhoneDialog;
import com.peltanix.jianyue.utils.TimeUtils;
import com.dralero.common_base.adapter.BaseQuickAdapter;
import com.dralero.common_base.adapter.BaseViewHolder;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.base.frame.list.IListAdapter;
import com.dralero.common_base.base.frame.list.ListManager;
import com.dralero.common_base.pay.alipay.AlipayUtils;
import com.dralero.common_base.pay.wx.WxPayUtils;
import com.dralero.common_base.pay.wx.WxPaymentManager;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.view.custom.image.CircleImageView;
import com.dralero.common_base.view.widgets.MultipleStatusView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipDetailActivity extends BaseActivity implements IListAdapter<VipConfigResponse.DataBean.DataBean2> {
    /**
     * Opens this screen through ARouter with the path from ARouterPath; it passes no extras, so
     * everything shown is fetched after launch.
     */
    public static void start() {
        ARouter.getInstance()
                .build(ARouterPath.getVipDetailActivity())
                .navigation();
    }
    @BindView(R.id.logo)
    CircleImageView logo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.alipay)
    TextView alipay;
    @BindView(R.id.alipayLayout)
    RelativeLayout alipayLayout;
    @BindView(R.id.wx)
    TextView wx;
    @BindView(R.id.wxLayout)
    RelativeLayout wxLayout;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.status1)
    TextView status1;
    @BindView(R.id.status2)
    TextView status2;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.recharge)
    RoundTextView recharge;
    @BindView(R.id.account)
    RoundTextView account;
    @BindView(R.id.scroll_vip_detail_view)
    NestedScrollView scroll_vip_detail_view;
    /**
     * Drives the plan list; it is created in initList and must exist before request runs, because
     * request's callbacks use it.
     */
    private ListManager<VipConfigResponse.DataBean.DataBean2> manager;
    /**
     * Chosen payment channel, true for Alipay; the two channel rows flip it, and it is read only
     * when an order is created.
     */
    private boolean isAlipay = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_detail;
    }

    /**
     * Returns false so the list uses the single item layout and fillView; the mute-type and
     * mute-layout hooks below return empty arrays, and fillMuteView is empty.
     */
    @Override
    public boolean isMuteAdapter() {
        return false;
    }

    @Override
    public int[] getMuteTypes() {
        return new int[0];
    }

    @Override
    public int[] getMuteLayouts() {
        return new int[0];
    }

    @Override
    public void doWork() {
        super.doWork();
        // initList must come before any request because it builds manager; initPayLayout paints
        // the default Alipay selection because isAlipay starts true.
        initTitle();
        initList();
        getUserInfo();
        initPayLayout();
        // WeChat payment outcomes arrive through this listener, not through createOrder's
        // callback; success mirrors the Alipay handler: close when paying for another number,
        // otherwise refresh the status.
        WxPaymentManager.getInstance().attachEvent(new WxPaymentManager.OnPayResultListener() {
            @Override
            public void onCancel() {
                showToast("支付取消！");
            }

            @Override
            public void onSuccess() {
                if (!"".equals(phone)) {
                    finish();
                } else {
                    getUserInfo();
                }
            }

            @Override
            public void onError() {
                showToast("支付失败！");
            }

            @Override
            public void onResponseCode(int code) {
                // Raw response codes are only logged.
                Log.e("tag", "" + code);
            }
        });
    }

    /**
     * Keeps exactly one of the two channel labels selected, following isAlipay; called at start
     * and after each channel tap.
     */
    private void initPayLayout () {
        if (isAlipay) {
            alipay.setSelected(true);
            wx.setSelected(false);
        } else {
            alipay.setSelected(false);
            wx.setSelected(true);
        }
    }

    /**
     * Fetches the user record with an empty parameter map and fills the avatar and status lines. A
     * code other than 1 only shows the server message and leaves the previous text, and a response
     * that does not parse is ignored.
     */
    private void getUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.userIndex(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                UserInfoResponse userInfoResponse = JsonUtils.parseByGson(json, UserInfoResponse.class);
                if (userInfoResponse != null) {
                    if (userInfoResponse.getCode() != 1) {
                        showToast(userInfoResponse.getMsg());
                    } else {
                        UserInfoResponse.DataBean.UserInfoBean user_info = userInfoResponse.getData().getUser_info();
                        // Falls back to R.mipmap.icon_logo if the avatar fails to load.
                        Glide
                                .with(VipDetailActivity.this)
                                .load(user_info.getAvatar())
                                .error(R.mipmap.icon_logo)
                                .centerCrop()
                                .into(logo);
                        // Only an is_vip of "2" shows the expiry line; vip_time is parsed to a
                        // Long and turned back into a string before TimeUtils formats it.
                        if ("2".equals(user_info.getIs_vip())) {
                            status1.setText("你已开通尊享会员");
                            status2.setText("会员到期时间:" + TimeUtils.convertTime("" + Long.valueOf(user_info.getVip_time())));
                        } else {
                            status1.setText("未开通尊享会员");
                            status2.setText("尊享会员可获得超多会员权益");
                        }
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void initTitle() {
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
    }

    /**
     * Hands the activity's content view to the manager, attaches the selection listener, then
     * loads page 1.
     */
    private void initList() {
        manager = new ListManager<>(this);
        manager.init(getWindow().findViewById(android.R.id.content));
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<VipConfigResponse.DataBean.DataBean2> data = adapter.getData();
                // Clears the flag on every other plan so only the tapped one stays selected; the
                // whole set is redrawn because the previously selected item changed too.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelected(i == position);
                }
                // Example: tapping a plan whose money is 30 makes it selectedData and sets the
                // button text to start with ¥30.
                selectedData = data.get(position);
                btn1.setText("¥" + selectedData.getMoney() + " 立即开通");
                adapter.notifyDataSetChanged();
            }
        });
        request(1);
    }

    @Override
    public void fillMuteView(BaseViewHolder baseViewHolder, VipConfigResponse.DataBean.DataBean2 object) {

    }

    /**
     * Plan the order will be created for. It is set to the first plan on load, replaced on each
     * tap, and checked for null before recharge runs.
     */
    private VipConfigResponse.DataBean.DataBean2 selectedData;

    /**
     * The page argument only decides whether the manager's page counter is reset; the request
     * sends no paging parameters, so each call fetches the full plan list.
     */
    @Override
    public void request(int page) {
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.vipconfigIndex(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String dataJson) {
                // Refresh is released here and again in onFinish.
                manager.releaseRefresh();
                VipConfigResponse vipConfigResponse = JsonUtils.parseByGson(json, VipConfigResponse.class);
                if (vipConfigResponse != null) {
                    if (vipConfigResponse.getCode() != 1) {
                        showToast(vipConfigResponse.getMsg());
                    } else {
                        if (page == 1) manager.resetPage();
                        if (vipConfigResponse.getData() != null) {
                            List<VipConfigResponse.DataBean.DataBean2> data = vipConfigResponse.getData().getData();
                            // Preselects the first plan so the buy button works without a tap; an
                            // empty list leaves selectedData unchanged.
                            if (data.size() > 0) {
                                btn1.setText("¥" + data.get(0).getMoney() + " 立即开通");
                                selectedData = data.get(0);
                                data.get(0).setSelected(true);
                            }
                            manager.setData(data);
                        }
                        // Tips are built only when content is present; each of the three entries
                        // goes on its own line after the heading, and Java string concatenation
                        // writes a null entry as the text null.
                        if (vipConfigResponse.getData() != null && vipConfigResponse.getData().getContent() != null) {
                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append("会员充值说明：").append("\n")
                                    .append(vipConfigResponse.getData().getContent().get_$1() + "\n")
                                    .append(vipConfigResponse.getData().getContent().get_$2() + "\n")
                                    .append(vipConfigResponse.getData().getContent().get_$3() + "\n");
                            tips.setText(stringBuffer.toString());
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                manager.releaseRefresh();
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_vip_detail_activity_list;
    }

    /**
     * Draws one plan card: the background follows the selected flag, size shows the date, and num
     * shows the amount with a 元 suffix.
     */
    @Override
    public void fillView(BaseViewHolder baseViewHolder, VipConfigResponse.DataBean.DataBean2 item) {
        LinearLayout bg = baseViewHolder.getView(R.id.bg);
        RoundTextView youhui = baseViewHolder.getView(R.id.youhui);
        TextView money = baseViewHolder.getView(R.id.money);
        bg.setSelected(item.isSelected());
        baseViewHolder.setText(R.id.size, item.getDate());
        baseViewHolder.setText(R.id.num, item.getMoney() + "元");
        // Optional texts are hidden when null or empty; both branches set visibility because view
        // holders are reused and may still carry the previous item's state.
        if (item.getOnedate() != null && !"".equals(item.getOnedate())) {
            money.setVisibility(View.VISIBLE);
            money.setText(item.getOnedate());
        } else {
            money.setVisibility(View.GONE);
        }
        if (item.getStatus() != null && !"".equals(item.getStatus())) {
            youhui.setText(item.getStatus());
            youhui.setVisibility(View.VISIBLE);
        } else {
            youhui.setText("");
            youhui.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Horizontal, so the plans scroll sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    @Override
    public void attachActivity(AppCompatActivity appCompatActivity) {

    }

    @Override
    public void dettachActivity() {

    }

    /**
     * Other phone number to pay for; empty means the order is for the current user. Only the
     * dialog sets it, and it decides whether orders carry is_instead and mobile and whether a
     * successful payment closes the screen.
     */
    private String phone = "";
    /**
     * One handler for the five clickable views that the binding class wires up; the buy button
     * only shows a toast until a plan is selected.
     */
    @OnClick({R.id.btn1, R.id.alipayLayout, R.id.wxLayout, R.id.backLayout, R.id.recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                if (selectedData == null) {
                    showToast("请选择充值");
                    return;
                }
                recharge();
                break;
            case R.id.alipayLayout:
                isAlipay = true;
                initPayLayout();
                break;
            case R.id.wxLayout:
                isAlipay = false;
                initPayLayout();
                break;
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.recharge:
                // Opens the dialog pre-filled with the current number; a confirmed value replaces
                // phone and is copied into the account label.
                InputOtherPhoneDialog.show(this, phone, new InputOtherPhoneDialog.OnDialogClickListener() {
                    @Override
                    public void sure(String phone) {
                        VipDetailActivity.this.phone = phone;
                        account.setText(phone);
                    }
                });
                break;
        }
    }

    /**
     * Turns the channel choice into createOrder's isWx flag and sends the selected plan's id as
     * text.
     */
    private void recharge() {
        if (isAlipay) {
            createOrder("" + selectedData.getId(), false);
        } else {
            createOrder("" + selectedData.getId(), true);
        }
    }

    /**
     * Posts the order: type is 1 for WeChat and 2 for Alipay, and is_instead=1 plus mobile are
     * added only when phone is non-empty. On code 1 the data string goes to the chosen payment
     * SDK, and the outcome arrives later in the WeChat listener or the handler, not here.
     */
    private void createOrder(String ids, boolean isWx) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ids", "" + ids);
        map.put("type", isWx ? "1" : "2");
        if (!"".equals(phone)) {
            map.put("is_instead", "1");
            map.put("mobile", phone);
        }
        ApiUtils.vipOrderAdd(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                CreateOrderResponse createOrderResponse = JsonUtils.parseByGson(json, CreateOrderResponse.class);
                if (createOrderResponse != null) {
                    if (createOrderResponse.getCode() != 1) {
                        showToast(createOrderResponse.getMsg());
                    } else {
                        if (isWx) {
                            // For WeChat the data string is itself JSON, parsed into the fields
                            // the WeChat request needs; the app is registered with the SDK before
                            // paying.
                            WxPayResponses wxPayResponses = JsonUtils.parseByGson(createOrderResponse.getData(), WxPayResponses.class);
                            if (wxPayResponses != null) {
                                IWXAPI iwxapi = WxPayUtils.getInstance()
                                        .reg(mContext);
                                WxPayUtils.WxPayReuqestParams wxParams = new WxPayUtils.WxPayReuqestParams();
                                wxParams.setAppid(wxPayResponses.getAppid());
                                wxParams.setNoncestr(wxPayResponses.getNoncestr());
                                wxParams.setPackageX(wxPayResponses.getPackageX());
                                wxParams.setPartnerid(wxPayResponses.getPartnerid());
                                wxParams.setPrepayid(wxPayResponses.getPrepayid());
                                wxParams.setSign(wxPayResponses.getSign());
                                wxParams.setTimestamp(wxPayResponses.getTimestamp());
                                wxParams.setAppid(wxPayResponses.getAppid());
                                WxPayUtils.getInstance().pay(iwxapi, wxParams);
                            }
                        } else {
                            // The 16 passed here is the message what-code that the handler below
                            // checks.
                            AlipayUtils.startAlipay(VipDetailActivity.this, handler, 16, createOrderResponse.getData());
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
     * Receives the Alipay result map; messages whose what is not 16 are ignored.
     */
    private android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 16) {
                Map<String, String> result = (Map<String, String>) msg.obj;
                String resultStatus = result.get("resultStatus");
                // Status 9000 takes the same success path as WeChat; 4000 and 6001 only show a
                // toast; any other status shows nothing but is still logged.
                if ("9000".equals(resultStatus)) {
                    Toast.makeText(mContext, "支付宝支付成功！", Toast.LENGTH_SHORT).show();
                    if (!"".equals(phone)) {
                        finish();
                    } else {
                        getUserInfo();
                    }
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
