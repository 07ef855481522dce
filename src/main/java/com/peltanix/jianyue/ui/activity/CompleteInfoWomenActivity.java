/*
 * Collects age, city, an identity choice, height and weight through wheel pickers, writes them
 * into the RegNvBean received from the previous screen, and hands that bean to
 * EmotionalConditionActivity. doWork first injects the bean, then sets up the title bar and
 * requests the identity list. That list arrives asynchronously into zhiyes, which the identity
 * picker reads each time it opens. Chosen values live in five fields that start at 0 or empty;
 * those defaults mean "not chosen yet" both for the submit checks and for the pickers' start
 * positions.
 */
package com.peltanix.jianyue.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.RegNvBean;
import com.peltanix.jianyue.models.response.ZhiYeResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.view.TwoCityPicker;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompleteInfoWomenActivity extends BaseActivity {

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
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.cate)
    TextView cate;
    @BindView(R.id.h)
    TextView h;
    @BindView(R.id.w)
    TextView w;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.parent)
    LinearLayout parent;
    /**
     * Set by ARouter.getInstance().inject in doWork from the intent extra of the same name; it is
     * null before that call, and submitInfo later fills and forwards it.
     */
    @Autowired()
    RegNvBean regNvBean;

    /**
     * Zero or empty marks a value the user has not chosen yet; the submit branch of onClick and
     * the pickers' default positions both rely on that.
     */
    private int ageValue = 0;
    private String cityValue = "";
    /**
     * Holds the selected identity's id as text; it is matched against the ids in zhiyes when the
     * identity picker reopens.
     */
    private String shenfenValue = "";
    private int shengaoValue = 0;
    private int tizhongValue = 0;

    /**
     * Launches this screen through ARouter and puts the bean under the same key that the generated
     * injector reads.
     */
    public static void start(RegNvBean regNvBean) {
        ARouter.getInstance().build(ARouterPath.getCompleteInfoWomenActivity())
                .withSerializable("regNvBean", regNvBean)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_info_women;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Must run before anything reads regNvBean; getZy only starts the request, and zhiyes
        // stays empty until its callback succeeds.
        ARouter.getInstance().inject(this);
        initTitle();
        getZy();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("悦客同城");
    }

    /**
     * All seven ids route here; h and w open the height and weight pickers.
     */
    @OnClick({R.id.backLayout, R.id.age, R.id.city, R.id.cate, R.id.h, R.id.w, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.age:
                //年龄
                showAge();
                break;
            case R.id.city:
                //城市
                TwoCityPicker twoCityPicker = new TwoCityPicker();
                twoCityPicker.initData(this);
                twoCityPicker.setListener(new TwoCityPicker.OnCityPickerClickListener() {
                    @Override
                    public void onSelect(String province, String cityName) {
                        cityValue = cityName;
                        city.setText(cityValue);
                    }
                });
                twoCityPicker.show(cityValue);
                break;
            case R.id.cate:
                //身份
                List<String> stringList = new ArrayList<>();
                int index = 0;
                for (int i = 0; i < zhiyes.size(); i++) {
                    if (shenfenValue.equals(zhiyes.get(i).getId() + "")) {
                        index = i;
                    }
                    stringList.add(zhiyes.get(i).getName());
                }
                OptionPicker picker = new OptionPicker(this);
                picker.setTitle("选择身份");
                picker.setBodyWidth(300);
                picker.setBodyHeight(180);
                picker.setData(stringList);
                picker.setDefaultPosition(index);
                // This confirm listener and the scroll listener below write the same fields, so
                // the stored identity follows the wheel as it turns, not only on confirm.
                picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public void onOptionPicked(int position, Object item) {
                        // Nothing to pick while the list has not loaded.
                        if (zhiyes.isEmpty()) {
                            return;
                        }
                        // position indexes zhiyes directly because stringList was built from it in
                        // the same order.
                        picker.getTitleView().setText(picker.getWheelView().formatItem(position));
                        shenfenValue = zhiyes.get(position).getId() + "";
                        cate.setText(zhiyes.get(position).getName());
                    }
                });
                OptionWheelLayout wheelLayout = picker.getWheelLayout();
                wheelLayout.setIndicatorEnabled(false);
                // Spacing and text size scale with scaledDensity: at 3.0 the item gap is 15 px and
                // the text is 45 px.
                wheelLayout.setItemSpace((int) (5 * view.getResources().getDisplayMetrics().scaledDensity));
                wheelLayout.setTextColor(Color.parseColor("#999999"));
                wheelLayout.setSelectedTextColor(Color.parseColor("#282828"));
                wheelLayout.setTextSize(15 * view.getResources().getDisplayMetrics().scaledDensity);
                wheelLayout.setSelectedTextBold(true);
                wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int position, Object item) {
                        if (zhiyes.isEmpty()) {
                            return;
                        }
                        picker.getTitleView().setText(picker.getWheelView().formatItem(position));
                        shenfenValue = zhiyes.get(position).getId() + "";
                        cate.setText(zhiyes.get(position).getName());
                    }
                });
                picker.show();
                break;
            case R.id.h:
                showShenGao();
                break;
            case R.id.w:
                showTiZhong();
                break;
            case R.id.btn:
                // Checks run in order and stop at the first unset value with a toast; the identity
                // is not among them, so an empty shenfenValue can reach submitInfo.
                if (ageValue == 0) {
                    showToast("请选择年龄");
                    return;
                }
                if ("".equals(cityValue)) {
                    showToast("请选择城市");
                    return;
                }
                if (shengaoValue == 0) {
                    showToast("请选择身高");
                    return;
                }
                if (tizhongValue == 0) {
                    showToast("请选择体重");
                    return;
                }
                submitInfo();
                break;
        }
    }

    private void submitInfo() {
        // Numbers are stored as decimal strings, so age 25 becomes "25"; the same bean object is
        // then passed to the next screen.
        regNvBean.setAge(ageValue + "");
        regNvBean.setCity(cityValue);
        regNvBean.setShenfen(shenfenValue);
        regNvBean.setShengao(shengaoValue + "");
        regNvBean.setTizhong(tizhongValue + "");
        EmotionalConditionActivity.start(regNvBean);
    }

    private void showTiZhong() {
        List<String> stringList = new ArrayList<>();
        int index = 0;
        // Weights run from 40 to 99 kg, 60 rows in all; a stored 55 gives index 55 - 40 = 15,
        // while the unset 0 matches nothing and opens at the first row.
        for (int i = 40; i < 100; i++) {
            stringList.add(i + "kg");
            if (i == tizhongValue) {
                index = i - 40;
            }
        }
        OptionPicker picker = new OptionPicker(this);
        picker.setTitle("请选择你的体重");
        picker.setBodyWidth(300);
        picker.setBodyHeight(180);
        picker.setData(stringList);
        picker.setDefaultPosition(index);
        // Both the confirm listener and the scroll listener set tizhongValue, so settling the
        // wheel on a row already records a weight before any confirm.
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                String weightText = (String) item;
                // Strips the unit before parsing, so "55kg" becomes 55; the item is one of the
                // strings built above, which leaves only digits for parseInt.
                tizhongValue = Integer.parseInt(weightText.replaceAll("kg", ""));
                w.setText(weightText);
            }
        });
        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setItemSpace((int) (5 * this.getResources().getDisplayMetrics().scaledDensity));
        wheelLayout.setTextColor(Color.parseColor("#999999"));
        wheelLayout.setSelectedTextColor(Color.parseColor("#282828"));
        wheelLayout.setTextSize(15 * this.getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setSelectedTextBold(true);
        wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {
                String weightText = (String) item;
                tizhongValue = Integer.parseInt(weightText.replaceAll("kg", ""));
                w.setText(weightText);
            }
        });
        picker.show();
    }

    private void showAge() {
        List<String> stringList = new ArrayList<>();
        int index = 0;
        // Ages run from 18 to 98, 81 rows in all; a stored 25 opens at index 7, and the unset 0
        // opens at the first row, 18.
        for (int i = 18; i < 99; i++) {
            stringList.add(i + "岁");
            if (i == ageValue) {
                index = i - 18;
            }
        }
        OptionPicker picker = new OptionPicker(this);
        picker.setTitle("请选择你的年龄");
        picker.setBodyWidth(300);
        picker.setBodyHeight(180);
        picker.setData(stringList);
        picker.setDefaultPosition(index);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                String ageText = (String) item;
                // "25岁" parses to 25; ageValue is then nonzero, which the submit check treats as
                // chosen.
                ageValue = Integer.parseInt(ageText.replaceAll("岁", ""));
                age.setText(ageText);
            }
        });
        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setItemSpace((int) (5 * this.getResources().getDisplayMetrics().scaledDensity));
        wheelLayout.setTextColor(Color.parseColor("#999999"));
        wheelLayout.setSelectedTextColor(Color.parseColor("#282828"));
        wheelLayout.setTextSize(15 * this.getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setSelectedTextBold(true);
        wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {
                String ageText = (String) item;
                ageValue = Integer.parseInt(ageText.replaceAll("岁", ""));
                age.setText(ageText);
            }
        });
        picker.show();
    }

    private void showShenGao() {
        List<String> stringList = new ArrayList<>();
        int index = 0;
        // Heights run from 130 to 189 cm, 60 rows in all; a stored 165 opens at index 35, and the
        // unset 0 opens at 130.
        for (int i = 130; i < 190; i++) {
            stringList.add(i + "cm");
            if (i == shengaoValue) {
                index = i - 130;
            }
        }
        OptionPicker picker = new OptionPicker(this);
        picker.setTitle("请选择你的身高");
        picker.setBodyWidth(300);
        picker.setBodyHeight(180);
        picker.setData(stringList);
        picker.setDefaultPosition(index);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                String heightText = (String) item;
                // "165cm" parses to 165, which passes the nonzero height check on submit.
                shengaoValue = Integer.parseInt(heightText.replaceAll("cm", ""));
                h.setText(heightText);
            }
        });
        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setItemSpace((int) (5 * this.getResources().getDisplayMetrics().scaledDensity));
        wheelLayout.setTextColor(Color.parseColor("#999999"));
        wheelLayout.setSelectedTextColor(Color.parseColor("#282828"));
        wheelLayout.setTextSize(15 * this.getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setSelectedTextBold(true);
        wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {
                String heightText = (String) item;
                shengaoValue = Integer.parseInt(heightText.replaceAll("cm", ""));
                h.setText(heightText);
            }
        });
        picker.show();
    }

    /**
     * Requests the identity list with sex=1. Only a parsed response with code 1 replaces zhiyes;
     * any other code shows its msg, and a reply that parses to null changes nothing.
     */
    private void getZy() {
        HashMap<String, String> map = new HashMap<>();
        map.put("sex", "1");
        ApiUtils.apiUserZhiye(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                ZhiYeResponse zhiYeResponse = JsonUtils.parseByGson(json, ZhiYeResponse.class);
                if (zhiYeResponse != null) {
                    if (zhiYeResponse.getCode() == 1) {
                        // Clears before adding, so a repeated successful call replaces the entries
                        // instead of duplicating them.
                        zhiyes.clear();
                        zhiyes.addAll(zhiYeResponse.getData().getData());
                    } else {
                        showToast(zhiYeResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Declared last but initialised with the instance, so it is empty rather than null until getZy
     * succeeds; the identity picker and its listeners read it by position.
     */
    private List<ZhiYeResponse.DataDTO.DataDTO2> zhiyes = new ArrayList<>();

}
