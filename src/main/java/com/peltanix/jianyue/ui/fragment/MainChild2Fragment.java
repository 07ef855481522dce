/*
 * Shows a paged feed of posts with a banner, and lets the user like, sign up for, chat about,
 * report or delete posts. doWork picks the sex filter from stored preferences, tints the nan and
 * nv icons, builds the ListManager and asks for page 1. request posts the page number, a fixed
 * size of 10 and that filter, then passes the rows to the manager and the banner entries to
 * setBanner. ListManager calls fillView for each row, and each button there sends its own request
 * and edits that row's item in place. EventBus registration in doWork is undone in onDestroy, and
 * a "cityChanged" event reloads from page 1.
 */
package com.peltanix.jianyue.ui.fragment;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.peltanix.jianyue.MainActivity;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.im.RongIMUtils;
import com.peltanix.jianyue.models.response.ActionResponse;
import com.peltanix.jianyue.models.response.ArticleListResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.ui.activity.ArticleDetailActivity;
import com.peltanix.jianyue.ui.activity.FaceLiveActivity;
import com.peltanix.jianyue.ui.activity.InviteActivity;
import com.peltanix.jianyue.ui.activity.NanFriendInfoActivity;
import com.peltanix.jianyue.ui.activity.ReportActivity;
import com.peltanix.jianyue.ui.activity.SelectCityActivity;
import com.peltanix.jianyue.ui.activity.WebActivity;
import com.peltanix.jianyue.ui.dialog.CertDialog;
import com.peltanix.jianyue.ui.dialog.CheckDeviceTipsDialog;
import com.peltanix.jianyue.utils.GlideImageLoader;
import com.peltanix.jianyue.utils.TimeUtils;
import com.dralero.common_base.adapter.BaseQuickAdapter;
import com.dralero.common_base.adapter.BaseViewHolder;
import com.dralero.common_base.base.BaseFragment;
import com.dralero.common_base.base.RBaseAdapter;
import com.dralero.common_base.base.RViewHolder;
import com.dralero.common_base.base.frame.list.IListAdapter;
import com.dralero.common_base.base.frame.list.ListManager;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.SharedPreferencesUtils;
import com.dralero.common_base.view.custom.image.CircleImageView;
import com.dralero.common_base.view.widgets.AspectFrameLayout;
import com.dralero.common_base.view.widgets.MultipleStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MainChild2Fragment extends BaseFragment implements IListAdapter<ArticleListResponse.DataBean.DataDto> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.nan)
    ImageView nan;
    @BindView(R.id.nv)
    ImageView nv;
    @BindView(R.id.sexLayout)
    LinearLayout sexLayout;
    /**
     * Sex filter sent with every list request. Only doWork sets it: "2" when the stored sex is
     * "1", and "1" for any other stored value, null included.
     */
    private String sex;

    /**
     * Order matters here: sex must be set and the views tinted before initList, because initList
     * ends by calling request(1), which reads sex.
     */
    @Override
    protected void doWork(View view) {
        // Paired with the unregister in onDestroy, so the bus drops its reference to this fragment
        // once it is destroyed.
        EventBus.getDefault().register(this);
        // Stored sex "1" gives filter "2", with nan grey and nv #F01063. Any other value gives
        // filter "1", with nan #3590FF and nv grey.
        if ("1".equals(SharedPreferencesUtils.getSex(getActivity()))) {
            sex = "2";
            nan.setColorFilter(Color.parseColor("#CCCCCC"));
            nv.setColorFilter(Color.parseColor("#F01063"));
        } else {
            sex = "1";
            nan.setColorFilter(Color.parseColor("#3590FF"));
            nv.setColorFilter(Color.parseColor("#CCCCCC"));
        }
        initList(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        backWithText.setText(SharedPreferencesUtils.getSelectCity(getActivity()));
        backWithText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectCityActivity.start();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            backWithText.setText(SharedPreferencesUtils.getSelectCity(getActivity()));
        }
    }

    @Subscriber(tag = "cityChanged")
    public void cityChanged(String city) {
        manager.resetPage();
        request(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_child2;
    }

    /**
     * Assigned in initList. request's callbacks and delete both use it, so neither may run before
     * initList.
     */
    ListManager manager;

    /**
     * Builds the list with this fragment as its IListAdapter, wires row taps and loads the first
     * page. The tap handler first checks MainActivity's current code: 2 opens CertDialog and 3
     * opens CheckDeviceTipsDialog, and each leads to FaceLiveActivity on confirm. Any other code
     * opens ArticleDetailActivity with the tapped item. The avatar and btn2 use the same check.
     */
    private void initList(View view) {
        manager = new ListManager(this);
        manager.init(view);
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The host activity must be MainActivity; any other host makes this cast throw
                // ClassCastException.
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity.getCurrentCode() == 2) {
                    CertDialog.show(getActivity(), new CertDialog.OnDialogClickListener() {
                        @Override
                        public void sure() {
                            FaceLiveActivity.start(getActivity(), false);
                        }
                    });
                } else if (mainActivity.getCurrentCode() == 3) {
                    CheckDeviceTipsDialog.show(getActivity(), new CheckDeviceTipsDialog.OnDialogClickListener() {
                        @Override
                        public void sure() {
                            FaceLiveActivity.start(getActivity(), false);
                        }
                    });
                } else {
                    ArticleListResponse.DataBean.DataDto dto = (ArticleListResponse.DataBean.DataDto) adapter.getItem(position);
                    ArticleDetailActivity.start(dto);
                }
            }
        });
        request(1);
    }

    @Override
    public void request(int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("num", "10");
        map.put("sex", sex);
        ApiUtils.apiUserdynamicIndex(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // The refresh indicator is released both here and in onFinish.
                manager.releaseRefresh();
                ArticleListResponse articleListResponse = JsonUtils.parseByGson(json, ArticleListResponse.class);
                if (articleListResponse != null) {
                    if (articleListResponse.getCode() != 1) {
                        showToast(articleListResponse.getMsg());
                    } else {
                        // On page 1 the pager is reset before setData, so a refresh or city change
                        // starts the list over instead of adding to it.
                        if (page == 1) {
                            manager.resetPage();
                        }

                        if (articleListResponse.getData() != null) {
                            // Rows and banner are applied only when the data object is non-null.
                            manager.setData(articleListResponse.getData().getData());

                            // The banner is rebuilt from every successful page, not only from page
                            // 1.
                            setBanner(articleListResponse.getData().getBanner());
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
    public void fillView(BaseViewHolder holder, ArticleListResponse.DataBean.DataDto item) {
        CircleImageView logo = holder.getView(R.id.logo);
        TextView name = holder.getView(R.id.name);
        TextView time = holder.getView(R.id.time);
        ImageView more = holder.getView(R.id.more);
        ImageView cert = holder.getView(R.id.cert);
        TextView content = holder.getView(R.id.content);
        content.setText(item.getContent());
        RecyclerView pics = holder.getView(R.id.pics);
        TextView smllText1 = holder.getView(R.id.smllText1);
        TextView smllText2 = holder.getView(R.id.smllText2);
        TextView smllText3 = holder.getView(R.id.smllText3);
        TextView like = holder.getView(R.id.like);
        RoundTextView btn1 = holder.getView(R.id.btn1);
        RoundTextView btn2 = holder.getView(R.id.btn2);
        RoundTextView btn3 = holder.getView(R.id.btn3);

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A post counts as the user's own when the stored uid equals the post's user_id as
                // a string, e.g. uid "42" and user_id 42. Own posts get a one-entry menu "删除" that
                // calls delete. Other posts get "举报", which opens ReportActivity with the post id.
                if (SharedPreferencesUtils.getUid(getActivity()).equals(item.getUser_id() + "")) {
                    new XPopup.Builder(getActivity())
                            .atView(more)
                            .asAttachList(new String[]{"删除"}, new int[]{R.mipmap.icon_delete_photo},
                                    new OnSelectListener() {
                                        @Override
                                        public void onSelect(int position, String text) {
                                            // getAdapterPosition is read when the entry is
                                            // selected, so it accounts for rows removed after this
                                            // row was bound.
                                            delete(item.getId(), holder.getAdapterPosition());
                                        }
                                    })
                            .show();
                } else {
                    new XPopup.Builder(getActivity())
                            .atView(more)
                            .asAttachList(new String[]{"举报"}, new int[]{R.mipmap.icon_delete_photo},
                                    new OnSelectListener() {
                                        @Override
                                        public void onSelect(int position, String text) {
                                            ReportActivity.startArticle(item.getId() + "");
                                        }
                                    })
                            .show();
                }
            }
        });

        // The avatar falls back to icon_logo when loading fails. Tapping it goes through the code
        // 2/3 check before opening NanFriendInfoActivity for the author.
        Glide.with(getActivity()).load(item.getAvatar()).error(R.mipmap.icon_logo).into(logo);
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity.getCurrentCode() == 2) {
                    CertDialog.show(getActivity(), new CertDialog.OnDialogClickListener() {
                        @Override
                        public void sure() {
                            FaceLiveActivity.start(getActivity(), false);
                        }
                    });
                } else if (mainActivity.getCurrentCode() == 3) {
                    CheckDeviceTipsDialog.show(getActivity(), new CheckDeviceTipsDialog.OnDialogClickListener() {
                        @Override
                        public void sure() {
                            FaceLiveActivity.start(getActivity(), false);
                        }
                    });
                } else {
                    NanFriendInfoActivity.start(item.getUser_id() + "");
                }
            }
        });

        name.setText(item.getNickname());
        time.setText(TimeUtils.convertTime(item.getCreatetime()));
        smllText1.setText(item.getName());
        // Address and addtime are joined with no separator between them.
        smllText2.setText(item.getAddress() + item.getAddtime());
        smllText3.setText(item.getTiaojian_name());
        like.setText(item.getGive_num() + "");
        // give_flag 2 marks the post as liked, and the like view's selected state mirrors it.
        like.setSelected(item.getGive_flag() == 2);
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status "1" goes to the give endpoint for both liking and unliking. The local
                // count changes only when the reply has code 1.
                HashMap<String, String> map = new HashMap<>();
                map.put("ids", item.getId() + "");
                map.put("status", "1");
                ApiUtils.apiUserdynamicGive(map, new AbsPostJsonStringCb() {
                    @Override
                    public void onSuccess(String json, String data) {
                        ActionResponse actionResponse = JsonUtils.parseByGson(json, ActionResponse.class);
                        if (actionResponse != null) {
                            if (actionResponse.getCode() == 1) {
                                // The toggle is based on the item's flag when the reply arrives.
                                // Count 5 with flag 2 becomes 4 with flag 1 and the view is
                                // deselected; count 5 with flag 1 becomes 6 with flag 2.
                                int give_num = item.getGive_num();
                                if (item.getGive_flag() == 2) {
                                    give_num = give_num - 1;
                                    item.setGive_num(give_num);
                                    item.setGive_flag(1);
                                } else {
                                    give_num = give_num + 1;
                                    item.setGive_num(give_num);
                                    item.setGive_flag(2);
                                }
                                // The item is edited in place, so a later rebind of this row shows
                                // the new count without a reload.
                                like.setSelected(item.getGive_flag() == 2);
                                like.setText(give_num + "");
                            } else {
                                showToast(actionResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
        });

        // The RoundTextView's background colour is set through its delegate. The click callback
        // below captures the same delegate to recolour the button.
        RoundViewDelegate delegate = btn1.getDelegate();
        // guo_flag 1 means sign-up is still open. Any other value shows "已过期" with the count, and
        // that branch clears the click listener a recycled row may still hold.
        if (item.getGuo_flag() == 1) {
            // sign_flag 2 gives a grey button labelled "已报名" plus the count. Any other flag gives
            // #3590FF labelled "报名" plus the count.
            if (item.getSign_flag() == 2) {
                delegate.setBackgroundColor(Color.parseColor("#CCCCCC"));
                btn1.setText("已报名" + item.getSign_num());
            } else {
                delegate.setBackgroundColor(Color.parseColor("#3590FF"));
                btn1.setText("报名" + item.getSign_num());
            }

            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sign-up uses the same give endpoint with status "2" and the same toggle as
                    // likes: sign_num 3 with flag 1 becomes 4 with flag 2, and the reverse on a
                    // second success.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("ids", item.getId() + "");
                    map.put("status", "2");
                    ApiUtils.apiUserdynamicGive(map, new AbsPostJsonStringCb() {
                        @Override
                        public void onSuccess(String json, String data) {
                            ActionResponse actionResponse = JsonUtils.parseByGson(json, ActionResponse.class);
                            if (actionResponse != null) {
                                if (actionResponse.getCode() == 1) {
                                    int sign_num = item.getSign_num();
                                    if (item.getSign_flag() == 2) {
                                        sign_num = sign_num - 1;
                                        item.setSign_num(sign_num);
                                        item.setSign_flag(1);
                                    } else {
                                        sign_num = sign_num + 1;
                                        item.setSign_num(sign_num);
                                        item.setSign_flag(2);
                                    }

                                    // The label and the background colour follow the new flag.
                                    if (item.getSign_flag() == 2) {
                                        delegate.setBackgroundColor(Color.parseColor("#CCCCCC"));
                                        btn1.setText("已报名" + item.getSign_num());
                                    } else {
                                        delegate.setBackgroundColor(Color.parseColor("#3590FF"));
                                        btn1.setText("报名" + item.getSign_num());
                                    }
                                } else {
                                    showToast(actionResponse.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
                }
            });
        } else {
            delegate.setBackgroundColor(Color.parseColor("#CCCCCC"));
            btn1.setText("已过期" + item.getSign_num());
            btn1.setOnClickListener(null);
        }

        // Uses the same code 2/3 check. Otherwise it opens a chat with the author through
        // RongIMUtils, passing the id, nickname, avatar and sex.
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity.getCurrentCode() == 2) {
                    CertDialog.show(getActivity(), new CertDialog.OnDialogClickListener() {
                        @Override
                        public void sure() {
                            FaceLiveActivity.start(getActivity(), false);
                        }
                    });
                } else if (mainActivity.getCurrentCode() == 3) {
                    CheckDeviceTipsDialog.show(getActivity(), new CheckDeviceTipsDialog.OnDialogClickListener() {
                        @Override
                        public void sure() {
                            FaceLiveActivity.start(getActivity(), false);
                        }
                    });
                } else {
                    RongIMUtils.goToChat(getActivity(), item.getUser_id() + "", item.getNickname(), item.getAvatar(), item.getSex());
                }
            }
        });

        // The badge shows only when is_shiming equals the string "2"; null or any other value
        // hides it.
        if ("2".equals(item.getIs_shiming())) {
            cert.setVisibility(View.VISIBLE);
        } else {
            cert.setVisibility(View.GONE);
        }

        // The column count follows the image count: 1 image gives 1 column, 2 give 2, and anything
        // else gives 3, including 0.
        int spanCount;
        if (item.getImages().size() == 1) {
            spanCount = 1;
        } else if (item.getImages().size() == 2) {
            spanCount = 2;
        } else {
            spanCount = 3;
        }

        // A new grid adapter is built on every bind, over this item's own image list.
        RBaseAdapter<String> rBaseAdapter = new RBaseAdapter<String>(getActivity(), R.layout.item_article_pic, item.getImages()) {
            @Override
            protected void fillItem(RViewHolder holder, String image, int position) {
                ImageView pic = holder.getView(R.id.pic2);
                AspectFrameLayout layout = holder.getView(R.id.layout);

                // Ratio 2 for a single picture, and 1 when there are two or more.
                if (item.getImages().size() == 1) {
                    layout.setAspectRatio(2);
                } else if (item.getImages().size() == 2) {
                    layout.setAspectRatio(1);
                } else if (item.getImages().size() >= 3) {
                    layout.setAspectRatio(1);
                }
                image = image.replaceAll("\\\\", "");
                Glide.with(getActivity()).load(image).centerCrop().into(pic);
            }

            @Override
            protected int getViewType(String bean, int position) {
                return 0;
            }
        };
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        pics.setLayoutManager(layoutManager);
        pics.setAdapter(rBaseAdapter);
        // Forward touches on the picture grid to the list item
        pics.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // When the row view consumes the event, the grid's own touch handling is skipped,
                // so a tap on a picture acts as a tap on the row.
                return holder.itemView.onTouchEvent(motionEvent);
            }
        });

        // Own posts hide sign-up and chat and show btn3 instead. This runs on every bind, so
        // recycled rows switch back correctly.
        if (SharedPreferencesUtils.getUid(getActivity()).equals(item.getUser_id() + "")) {
            btn1.setVisibility(View.GONE);
            btn2.setVisibility(View.GONE);
            btn3.setVisibility(View.VISIBLE);
        } else {
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.VISIBLE);
            btn3.setVisibility(View.GONE);
        }
    }

    /**
     * Deletes the post on the server. On code 1 it removes the row at position from the adapter;
     * other codes show the message. The size check skips removal when the list now holds position
     * rows or fewer.
     */
    private void delete(Integer id, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ids", id + "");
        ApiUtils.delDynamic(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                manager.releaseRefresh();
                ActionResponse actionResponse = JsonUtils.parseByGson(json, ActionResponse.class);
                if (actionResponse != null) {
                    if (actionResponse.getCode() != 1) {
                        showToast(actionResponse.getMsg());
                    } else {
                        if (manager.getAdapter().getData().size() > position) {
                            manager.getAdapter().remove(position);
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
    public int getItemLayoutId() {
        return R.layout.item_main_child2_fragment_list;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void fillMuteView(BaseViewHolder holder, ArticleListResponse.DataBean.DataDto bean) {

    }

    @Override
    public void dettachActivity() {

    }

    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    /**
     * Builds the URL list from each entry's image, with backslashes removed, then sets the loader,
     * sets the images and starts the Banner. The click position indexes bannerBeans, so both lists
     * must keep the same order. Link "invite" opens InviteActivity, and any other link opens
     * WebActivity titled "详情".
     */
    private void setBanner(final List<ArticleListResponse.DataBean.BannerBean> bannerBeans) {
        List<String> imageUrls = new ArrayList<>();
        imageUrls.clear();
        for (int i = 0; i < bannerBeans.size(); i++) {
            String image = bannerBeans.get(i).getImage();
            image = image.replaceAll("\\\\", "");
            imageUrls.add(image);
        }

        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(imageUrls);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                String link = bannerBeans.get(position).getLink();
                if ("invite".equals(link)) {
                    InviteActivity.start();
                } else {
                    WebActivity.startUrl("详情", link);
                }
            }
        });
    }
}
