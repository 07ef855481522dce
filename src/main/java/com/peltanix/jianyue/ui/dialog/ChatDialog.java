/*
 * Shows a centered prompt built from a TuiSongResponse, using the avatar and nickname from its
 * data, plus two buttons. The response must be set before the first show(), because onCreate()
 * rebuilds the content and only then reads it; the static show() keeps that order. The first
 * button either opens a RongIM private conversation with that user or, when status is not 1,
 * starts VipDetailActivity, and then dismisses. The second button only dismisses.
 */
package com.peltanix.jianyue.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.TuiSongResponse;
import com.peltanix.jianyue.ui.activity.VipDetailActivity;
import com.peltanix.jianyue.utils.ImageUtils;
import com.dralero.common_base.utils.DisplayUtils;
import com.dralero.common_base.view.custom.image.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class ChatDialog extends Dialog {
    private OnDialogClickListener listener;

    public ChatDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // tuiSongResponse is still null at this point, so this inflated view carries no data and
        // is discarded; onCreate() builds the one that is shown.
        init();
    }

    private Context mContext;
    TuiSongResponse tuiSongResponse;

    private View init() {
        View content = View.inflate(mContext, R.layout.dialog_chat, null);
        CircleImageView logo = content.findViewById(R.id.logo);
        TextView name = content.findViewById(R.id.name);
        // A null response leaves the layout's default avatar and name.
        if(tuiSongResponse != null) {
            ImageUtils.display(tuiSongResponse.getData().getAvatar(),logo);
            name.setText(tuiSongResponse.getData().getNickname());
        }
        RoundTextView btn1 = content.findViewById(R.id.btn1);
        RoundTextView btn2 = content.findViewById(R.id.btn2);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no response this click does nothing, not even dismiss.
                if(tuiSongResponse != null) {
                    if(tuiSongResponse.getData().getStatus() == 1) {

                        TuiSongResponse.DataBean data = tuiSongResponse.getData();
                        // Refreshing RongIM's user info cache first registers this id's nickname
                        // and avatar. user_id becomes a string by concatenation, so 42 becomes
                        // "42", and the same string is the conversation target.
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(data.getUser_id()+"",data.getNickname(), Uri.parse(data.getAvatar())));
                        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, data.getUser_id()+"", data.getNickname());

                    }else{
                        // Any status other than 1, including 0, routes to the VIP detail screen
                        // instead of the chat.
                        VipDetailActivity.start();
                    }
                    // Dismissal follows either branch, but only when a response is present.
                    dismiss();
                }

            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second button dismisses without calling the listener.
                dismiss();
            }
        });

        return content;
    }

    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = DisplayUtils.getDisplayWidth(mContext);
            // Full display width and WRAP_CONTENT height, centered.
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public void setTuiSongResponse(TuiSongResponse tuiSongResponse) {
        this.tuiSongResponse = tuiSongResponse;
    }

    public static ChatDialog show(Context context, TuiSongResponse response, OnDialogClickListener listener) {
        ChatDialog mDialog = new ChatDialog(context, R.style.CenterDialogStyle);
        mDialog.setListener(listener);
        mDialog.setTuiSongResponse(response);
        mDialog.showDialog();
        return mDialog;
    }

    public interface OnDialogClickListener {
        void sure();
    }
}
