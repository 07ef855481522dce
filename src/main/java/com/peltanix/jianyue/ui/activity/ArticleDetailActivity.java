/*
 * Shows a single post and lets the viewer like it, sign up for it, chat with its author, preview
 * its pictures, or delete or report it. In doWork, ARouter fills the shared field o from the
 * launch intent before initTitle and initData run. initData renders o and attaches the action
 * handlers, which read o when clicked. Like, sign-up, delete and the sign-up list each send a map
 * holding the post id under "ids" through ApiUtils, and treat a parsed code of 1 as success. Like
 * and sign-up then flip a flag and a count on o in place and redraw only the affected view, and
 * when the current user owns the post the list of signed-up users is also fetched into
 * recyclerView.
 */
package com.peltanix.jianyue.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.config.AppConfig;
import com.peltanix.jianyue.im.RongIMUtils;
import com.peltanix.jianyue.models.response.ActionResponse;
import com.peltanix.jianyue.models.response.ArticleListResponse;
import com.peltanix.jianyue.models.response.BaoMingUserResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.utils.TimeUtils;
import com.dralero.common_base.base.BaseActivity;
import com.dralero.common_base.base.RBaseAdapter;
import com.dralero.common_base.base.RViewHolder;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.SharedPreferencesUtils;
import com.dralero.common_base.utils.ViewUtils;
import com.dralero.common_base.view.custom.image.CircleImageView;
import com.dralero.common_base.view.widgets.AspectFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ArticleDetailActivity extends BaseActivity {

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
    @BindView(R.id.logo)
    CircleImageView logo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.pics)
    RecyclerView pics;
    @BindView(R.id.smllText1)
    TextView smllText1;
    @BindView(R.id.smllText2)
    TextView smllText2;
    @BindView(R.id.smllText3)
    TextView smllText3;
    @BindView(R.id.like)
    TextView like;
    @BindView(R.id.btn1)
    RoundTextView btn1;
    @BindView(R.id.btn2)
    RoundTextView btn2;
    @BindView(R.id.btn3)
    RoundTextView btn3;
    /**
     * List of users who signed up for the post; it is filled only by getBaoUserList, which runs
     * only for the post's owner.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.cert)
    ImageView cert;
    /**
     * Empty-state image swapped with recyclerView: it is visible when the sign-up list is empty or
     * the request returns a code other than 1.
     */
    @BindView(R.id.kong)
    ImageView kong;

    /**
     * Post being shown, set by ARouter.inject from the "o" extra in doWork; every handler below
     * reads and updates this same object, so counts and flags stay in step with the views.
     */
    @Autowired
    ArticleListResponse.DataBean.DataDto o;

    /**
     * Opens this screen for a post by routing to its registered path with the post as the
     * serializable extra "o"; the key must match the one the autowired injector reads, or o stays
     * null and initData fails.
     */
    public static void start(ArticleListResponse.DataBean.DataDto o) {
        ARouter.getInstance().build(ARouterPath.getArticleDetailActivity())
                .withSerializable("o", o)
                .navigation();
    }

    @Override
    public void doWork() {
        super.doWork();
        // Injection has to come before initTitle and initData, because initData dereferences o on
        // its first line; without it o is still null and the screen throws.
        ARouter.getInstance().inject(this);
        initTitle();
        initData();
    }

    /**
     * Fetches the users who signed up for this post and shows them in recyclerView. If the JSON
     * does not parse or data is null, the screen is left unchanged; a code other than 1 shows the
     * empty image. The adapter and layout manager are built anew on each call.
     */
    private void getBaoUserList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ids", o.getId() + "");
        ApiUtils.tosignup(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                BaoMingUserResponse response = JsonUtils.parseByGson(json, BaoMingUserResponse.class);
                if (response == null) return;
                if (response.getCode() == 1) {
                    if (response.getData() == null) return;
                    final List<BaoMingUserResponse.DataBean.DataBean2> users = response.getData().getData();
                    RBaseAdapter userAdapter = new RBaseAdapter<BaoMingUserResponse.DataBean.DataBean2>(ArticleDetailActivity.this, R.layout.item_article_user, users) {
                        @Override
                        protected int getViewType(BaoMingUserResponse.DataBean.DataBean2 dataBean2, int i) {
                            return 0;
                        }

                        @Override
                        protected void fillItem(RViewHolder helper, final BaoMingUserResponse.DataBean.DataBean2 item, int position) {
                            CircleImageView logoView = helper.getView(R.id.logo);
                            TextView ageView = helper.getView(R.id.age);
                            TextView nameView = helper.getView(R.id.name);
                            TextView locationView = helper.getView(R.id.location);
                            TextView bagView = helper.getView(R.id.bag);
                            ImageView vipView = helper.getView(R.id.vip);
                            ImageView chatView = helper.getView(R.id.chat);
                            TextView timeView = helper.getView(R.id.time);
                            Glide.with(ArticleDetailActivity.this)
                                    .load(item.getAvatar()).centerCrop().into(logoView);
                            nameView.setText(item.getNickname());
                            // Badge priority: is_vip 2 shows icon_zunxiang and wins over
                            // is_shiming; otherwise is_shiming 2 shows icon_vcert; with neither,
                            // the badge is hidden. For example, is_vip 1 with is_shiming 2 shows
                            // icon_vcert.
                            boolean badgeShown = false;
                            if (item.getIs_vip() == 2) {
                                vipView.setImageResource(R.mipmap.icon_zunxiang);
                                badgeShown = true;
                            } else {
                                if (item.getIs_shiming() == 2) {
                                    vipView.setImageResource(R.mipmap.icon_vcert);
                                    badgeShown = true;
                                }
                            }
                            if (badgeShown) {
                                vipView.setVisibility(View.VISIBLE);
                            } else {
                                vipView.setVisibility(View.GONE);
                            }
                            // Tapping a row's avatar opens NanFriendInfoActivity for that user's
                            // id.
                            logoView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    NanFriendInfoActivity.start(item.getId() + "");
                                }
                            });
                            // Sex 2 and sex 1 pick different left icons for the age label; any
                            // other value makes no setLeft call.
                            if (item.getSex() == 2) {
                                ViewUtils.setLeft(ArticleDetailActivity.this, ageView, R.mipmap.icon_nv_color);
                            } else if (item.getSex() == 1) {
                                ViewUtils.setLeft(ArticleDetailActivity.this, ageView, R.mipmap.icon_nan_hui);
                            }
                            ageView.setText(item.getAge() + "");
                            bagView.setText(item.getName());
                            locationView.setText(item.getAddress());
                            timeView.setText(TimeUtils.convertTime(item.getCreatetime()) + "");
                            // Starts a chat with this user, passing the id and sex as strings
                            // along with the nickname and avatar.
                            chatView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RongIMUtils.goToChat(ArticleDetailActivity.this, item.getId() + "", item.getNickname(), item.getAvatar(), item.getSex() + "");
                                }
                            });
                        }
                    };
                    recyclerView.setLayoutManager(new LinearLayoutManager(ArticleDetailActivity.this));
                    recyclerView.setAdapter(userAdapter);
                    // An empty list shows the kong image in place of an empty list view.
                    if (users.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        kong.setVisibility(View.GONE);
                    } else {
                        kong.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // Any code other than 1 is treated as no sign-ups: the list is hidden and the
                    // empty image shown, with no toast.
                    recyclerView.setVisibility(View.GONE);
                    kong.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Renders o into the header, text and pictures, and attaches the action handlers. The handlers
     * read o when clicked, not when attached, so they see counts and flags changed by earlier
     * clicks.
     */
    private void initData() {
        // Falls back to icon_logo when the avatar cannot be loaded.
        Glide.with(this).load(o.getAvatar()).error(R.mipmap.icon_logo).into(logo);
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header avatar opens the post author's profile, keyed by user_id rather than
                // by the post id.
                NanFriendInfoActivity.start(o.getUser_id() + "");
            }
        });
        name.setText(o.getNickname());
        content.setText(o.getContent());
        time.setText(TimeUtils.convertTime(o.getCreatetime()));
        smllText1.setText(o.getName());
        // Address and addtime are joined directly, with no separator between them.
        smllText2.setText(o.getAddress() + o.getAddtime());
        smllText3.setText(o.getTiaojian_name());

        // Prefixing an empty string passes the count as text; passing the int itself would make
        // TextView treat it as a resource id.
        like.setText("" + o.getGive_num());
        // give_flag 2 marks the post as liked by the viewer, and like is shown as selected.
        like.setSelected(o.getGive_flag() == 2);
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> map = new HashMap<>();
                map.put("ids", o.getId() + "");
                // The like request always sends status 1, while sign-up below sends status 2 to
                // the same endpoint; whether the tap likes or unlikes is decided locally from
                // give_flag.
                map.put("status", "1");
                ApiUtils.apiUserdynamicGive(map, new AbsPostJsonStringCb() {
                    @Override
                    public void onSuccess(String json, String data) {
                        ActionResponse response = JsonUtils.parseByGson(json, ActionResponse.class);
                        if (response == null) return;
                        if (response.getCode() == 1) {
                            // Toggles locally after success: for example give_num 10 with flag 2
                            // becomes 9 with flag 1, and 10 with flag 1 becomes 11 with flag 2.
                            int giveNum = o.getGive_num();
                            if (o.getGive_flag() == 2) {
                                giveNum--;
                                o.setGive_num(giveNum);
                                o.setGive_flag(1);
                            } else {
                                giveNum++;
                                o.setGive_num(giveNum);
                                o.setGive_flag(2);
                            }
                            like.setSelected(o.getGive_flag() == 2);
                            like.setText("" + o.getGive_num());
                        } else {
                            // On failure the server's message is shown and o is left unchanged.
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
        });


        // delegate is captured by the click callback below so it can recolour the same button.
        // Flag 2 means already signed up and gives grey with "已报名" plus the count; any other flag
        // gives blue with "报名" plus the count.
        RoundViewDelegate delegate = btn1.getDelegate();
        if (o.getSign_flag() == 2) {
            delegate.setBackgroundColor(Color.parseColor("#CCCCCC"));
            btn1.setText("已报名" + o.getSign_num());
        } else {
            delegate.setBackgroundColor(Color.parseColor("#3590FF"));
            btn1.setText("报名" + o.getSign_num());
        }
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> map = new HashMap<>();
                map.put("ids", o.getId() + "");
                // status 2 selects sign-up on the same endpoint that the like button calls with
                // status 1.
                map.put("status", "2");
                ApiUtils.apiUserdynamicGive(map, new AbsPostJsonStringCb() {
                    @Override
                    public void onSuccess(String json, String data) {
                        ActionResponse response = JsonUtils.parseByGson(json, ActionResponse.class);
                        if (response == null) return;
                        if (response.getCode() == 1) {
                            // Mirrors the like toggle. For example, sign_num 3 with flag 1 becomes
                            // 4 with flag 2, and the label and colour are rebuilt from the new flag.
                            int signNum = o.getSign_num();
                            if (o.getSign_flag() == 2) {
                                signNum--;
                                o.setSign_num(signNum);
                                o.setSign_flag(1);
                            } else {
                                signNum++;
                                o.setSign_num(signNum);
                                o.setSign_flag(2);
                            }
                            if (o.getSign_flag() == 2) {
                                delegate.setBackgroundColor(Color.parseColor("#CCCCCC"));
                                btn1.setText("已报名" + o.getSign_num());
                            } else {
                                delegate.setBackgroundColor(Color.parseColor("#3590FF"));
                                btn1.setText("报名" + o.getSign_num());
                            }
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a chat with the post's author, identified by user_id.
                RongIMUtils.goToChat(ArticleDetailActivity.this, o.getUser_id() + "", o.getNickname(), o.getAvatar(), o.getSex());
            }
        });

        // is_shiming is compared with the string "2"; any other value, null included, hides the
        // badge.
        if ("2".equals(o.getIs_shiming())) {
            cert.setVisibility(View.VISIBLE);
        } else {
            cert.setVisibility(View.GONE);
        }
        // Column count follows the picture count: 1 picture gives one column, 2 give two, and any
        // other count, 0 included, gives three. For example, 5 pictures lay out as a row of 3 and
        // then a row of 2. o.getImages() must not be null here.
        int spanCount = 2;
        if (o.getImages().size() == 1) {
            spanCount = 1;
        } else if (o.getImages().size() != 2) {
            spanCount = 3;
        }

        RBaseAdapter<String> adapter = new RBaseAdapter<String>(this, R.layout.item_article_pic, o.getImages()) {

            @Override
            protected int getViewType(String s, int i) {
                return 0;
            }

            @Override
            protected void fillItem(RViewHolder helper, String path, int position) {
                ImageView pic2View = helper.getView(R.id.pic2);
                AspectFrameLayout layoutView = helper.getView(R.id.layout);
                // A single picture gets aspect ratio 2.0; two or more pictures get 1.0.
                if (o.getImages().size() == 1) {
                    layoutView.setAspectRatio(2.0d);
                } else if (o.getImages().size() == 2) {
                    layoutView.setAspectRatio(1.0d);
                } else if (o.getImages().size() >= 3) {
                    layoutView.setAspectRatio(1.0d);
                }
                // Every backslash is removed from the path before loading; the regex written as
                // "\\\\" matches one backslash character.
                Glide.with(ArticleDetailActivity.this)
                        .load(path.replaceAll("\\\\", ""))
                        .centerCrop().into(pic2View);
            }

        };
        // Tapping any picture opens the photo preview over all of the post's pictures, starting at
        // the tapped position, with saved images directed to the jianyue folder under
        // AppConfig.PHOTO_PATH.
        adapter.setOnItemClickListener(new RBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, View view, int position) {
                ArrayList<String> images = new ArrayList<>();
                images.addAll(o.getImages());
                File file = new File(AppConfig.PHOTO_PATH, "jianyue");
                BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(ArticleDetailActivity.this)
                        .saveImgDir(file);
                builder.previewPhotos(images) // 当前预览的图片路径集合
                        .currentPosition(position);
                Intent intent = builder.build();
                // setFlags replaces any flags the builder put on the intent rather than adding to
                // them.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        GridLayoutManager manager = new GridLayoutManager(this, spanCount);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        pics.setLayoutManager(manager);
        pics.setAdapter(adapter);

        // The overflow menu depends on ownership: the owner gets a single delete entry and anyone
        // else a single report entry. Ownership compares the stored uid string with user_id
        // converted to a string.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SharedPreferencesUtils.getUid(ArticleDetailActivity.this).equals(o.getUser_id() + "")) {
                    new XPopup.Builder(ArticleDetailActivity.this).atView(more).asAttachList(new String[]{"删除"}, new int[]{R.mipmap.icon_delete_photo}, new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            // With one entry in the list, any selection deletes; position and text
                            // are not checked.
                            delete(o.getId());
                        }
                    }).show();
                } else {
                    new XPopup.Builder(ArticleDetailActivity.this)
                            .atView(more)
                            .asAttachList(new String[]{"举报"}, new int[]{R.mipmap.icon_delete_photo}, new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    // Opens the report screen for this post's id.
                                    ReportActivity.startArticle(o.getId() + "");
                                }
                            }).show();
                }
            }
        });

        // Owner view hides the sign-up and chat buttons, shows btn3 and loads the sign-up list;
        // other viewers get btn1 and btn2 and no list request.
        if (SharedPreferencesUtils.getUid(this).equals(o.getUser_id() + "")) {
            btn1.setVisibility(View.GONE);
            btn2.setVisibility(View.GONE);
            btn3.setVisibility(View.VISIBLE);
            getBaoUserList();
        } else {
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.VISIBLE);
            btn3.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    //标题
    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("动态详情");
    }

    /**
     * Only backLayout is routed here; the binding class wraps it in a debouncing listener, so a
     * second tap that arrives before the listener re-enables is dropped.
     */
    @OnClick({R.id.backLayout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
        }
    }

    /**
     * Deletes the post by id. On code 1 it posts an empty-string event tagged "cityChanged" on the
     * default EventBus and then closes this screen. Any other code shows the server message and
     * keeps the screen open, and a reply that does not parse does nothing.
     */
    private void delete(Integer ids) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ids", ids + "");
        ApiUtils.delDynamic(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                ActionResponse response = JsonUtils.parseByGson(json, ActionResponse.class);
                if (response == null) return;
                if (response.getCode() != 1) {
                    showToast(response.getMsg());
                    return;
                }
                EventBus.getDefault().post("", "cityChanged");
                finish();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
