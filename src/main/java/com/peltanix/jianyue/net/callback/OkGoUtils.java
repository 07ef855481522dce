/*
 * Wraps OkGo GET and POST calls so that a screen passes one RequestOption and gets one callback
 * object back, with optional shared handling of server result codes. Each public method builds a
 * request from the option and then relays OkGo's onStart, onSuccess or onError, and onFinish to
 * the option's callback when one is set. On success, isNormalDeal decides the path: either
 * unifiedProcessingCode lets backToSuccessNormal run only on code 200, or backToSuccessOriginal
 * passes the body on unchanged. Before that step, the JSON POST also checks a separate "code"
 * field, sending 401 to the login flow and 402 to a dialog.
 */
package com.peltanix.jianyue.net.callback;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.peltanix.jianyue.App;
import com.peltanix.jianyue.models.response.TuiSongResponse;
import com.peltanix.jianyue.ui.dialog.ChatDialog;
import com.dralero.common_base.utils.AppManager;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.SharedPreferencesUtils;
import com.dralero.common_base.utils.ToastUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OkGoUtils {


    /**
     * 上传文件回调
     *
     * @param requestOption
     */
    public static void postFileCallback(final RequestOption requestOption) {
        // Tagged with the application context, so OkGo can cancel this request together with any
        // others carrying the same tag.
        PostRequest request = OkGo.post(requestOption.url).tag(App.getContext());
        // The token header is sent on every call here whatever the stored value holds, while
        // postJsonStringCallback leaves it out when the stored token is empty.
        request.headers("token", SharedPreferencesUtils.getToken(App.getContext()));
        // Sends the single paramFile under the caller's fileKey together with the string params;
        // fileKey and paramFile are read by no other method.
        request.params(requestOption.fileKey, requestOption.paramFile).params(requestOption.params).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // A success with a null body reaches the caller only through onFinish, because
                // neither success path runs.
                if (response.body() != null) {
                    String json = response.body();
                    // With isNormalDeal the body must carry "c" equal to 200 before
                    // backToSuccessNormal hands the "d" field on; otherwise the whole body goes
                    // out untouched.
                    if (requestOption.isNormalDeal) {
                        //统一处理,code非成功直接toast显示错误信息
                        if (unifiedProcessingCode(json, requestOption)) {
                            backToSuccessNormal(json, requestOption);
                        }

                    } else {
                        backToSuccessOriginal(json, requestOption);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (response.body() != null) {
                    String json = response.body();
                    // With isNormalDeal the raw error body is shown as a toast; the callback gets
                    // onError in both cases.
                    if (requestOption.isNormalDeal) {
                        ToastUtils.show(requestOption.context, json);
                    }
                }

                if (requestOption.iPostJsonStringCb != null) {
                    requestOption.iPostJsonStringCb.onError(response);
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (requestOption.iPostJsonStringCb != null) {
                    requestOption.iPostJsonStringCb.onStart(request);
                }
            }

            // Reached after success and after an error alike.
            @Override
            public void onFinish() {
                super.onFinish();
                if (requestOption.iPostJsonStringCb != null) {
                    requestOption.iPostJsonStringCb.onFinish();
                }
            }
        });
    }

    /**
     * Uploads paramFiles as a forced multipart POST, each file under the field name "file",
     * together with the string params. No token header is set and the request is not tagged, but
     * the response handling is the same as in postFileCallback.
     */
    public static void postFileMoreCallback(final RequestOption requestOption) {
        OkGo.<String>post(requestOption.url).params(requestOption.params).addFileParams("file", requestOption.paramFiles).isMultipart(true).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.body() != null) {
                    String json = response.body();
                    if (requestOption.isNormalDeal) {
                        //统一处理,code非成功直接toast显示错误信息
                        if (unifiedProcessingCode(json, requestOption)) {
                            backToSuccessNormal(json, requestOption);
                        }

                    } else {
                        backToSuccessOriginal(json, requestOption);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (response.body() != null) {
                    String json = response.body();
                    if (requestOption.isNormalDeal) {
                        ToastUtils.show(requestOption.context, json);
                    }
                }

                if (requestOption.iPostJsonStringCb != null) {
                    requestOption.iPostJsonStringCb.onError(response);
                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (requestOption.iPostJsonStringCb != null) {
                    requestOption.iPostJsonStringCb.onStart(request);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (requestOption.iPostJsonStringCb != null) {
                    requestOption.iPostJsonStringCb.onFinish();
                }
            }
        });
    }

    /**
     * 上传json数据回调
     *
     * @param requestOption
     * @param <T>
     */
    public static <T> void postJsonStringCallback(final RequestOption requestOption) {
        // Declares a form-urlencoded body; when paramFiles is set, the files are added under
        // "file[]" rather than the "file" name used by postFileMoreCallback.
        PostRequest request = OkGo.post(requestOption.url).headers("Content-Type", "application/x-www-form-urlencoded");

        // The token header is left out only when the stored token equals the empty string.
        if (!"".equals(SharedPreferencesUtils.getToken(App.getContext()))) {
            request.headers("token", SharedPreferencesUtils.getToken(App.getContext()));
        }
        if (requestOption.paramFiles != null) {
            request.addFileParams("file[]", requestOption.paramFiles);
        }
        request.params(requestOption.params, true).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (response.body() != null) {
                    String json = response.body();
                        // This status check reads the field "code", which is separate from the "c"
                        // field that unifiedProcessingCode reads; optInt gives 0 when "code" is
                        // absent, so neither branch below is taken.
                        int code = 0;
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            code = jsonObject.optInt("code");
                            Log.e("tag","code值:"+code);
                            // Code 401 ends the handling here: the login flow starts, and neither
                            // the caller's onSuccess nor the isNormalDeal processing runs,
                            // although onFinish still follows.
                            if (code==401){
                                App.toLogin();
                                return;
                            }
                            // Code 402 shows the parsed push content in a dialog and then falls
                            // through, so the success handling below still runs for the same body.
                            if (code==402){
                                TuiSongResponse tuiSongResponse = JsonUtils.parseByGson(json, TuiSongResponse.class);
                                showDialog(tuiSongResponse);
                            }

                        } catch (JSONException e) {
                            // A body that does not parse as a JSON object is only logged here and
                            // the flow continues: with isNormalDeal, unifiedProcessingCode also
                            // fails to parse it and returns false, while the other path still
                            // passes the raw text on.
                            e.printStackTrace();

                        }


                    if (requestOption.isNormalDeal) {
                        //统一处理,code非成功直接toast显示错误信息
                        if (unifiedProcessingCode(json, requestOption)) {
                            backToSuccessNormal(json, requestOption);
                        }

                    } else {
                        backToSuccessOriginal(json, requestOption);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response.body() != null) {
                    String json = response.body();
                    if (requestOption.isNormalDeal) {
                        ToastUtils.show(requestOption.context, json);
                    }
                }

                if (requestOption.iPostJsonStringCb != null) {
                    requestOption.iPostJsonStringCb.onError(response);
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (requestOption.iPostJsonStringCb != null) {
                    requestOption.iPostJsonStringCb.onStart(request);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (requestOption.iPostJsonStringCb != null) {
                    requestOption.iPostJsonStringCb.onFinish();
                }
            }
        });
    }

    /**
     * Opens the dialog over the activity that AppManager reports as current, so it appears on
     * whichever screen is in front when the response arrives.
     */
    private static void showDialog(TuiSongResponse tuiSongResponse) {
        Activity activity = AppManager.getAppManager().currentActivity();
        ChatDialog.show(activity,tuiSongResponse,null);
    }

    /**
     * Returns true only when the "c" field equals 200. Code 10000 returns false without a toast;
     * any other code, including 0 when "c" is missing, toasts the "m" message (empty if "m" is
     * absent) and returns false. An empty body, or one that fails to parse, returns false without
     * a toast. Example: {"c":500,"m":"busy"} shows "busy" and returns false.
     */
    private static boolean unifiedProcessingCode(String json, RequestOption requestOption) {
        if (!TextUtils.isEmpty(json)) {
            try {
                int resultCode = 0;
                String resultMsg = "";
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("c")) {
                    resultCode = jsonObject.optInt("c");
                }
                resultMsg = jsonObject.optString("m");
                // 服务器返回正常
                if (200 == resultCode) {
                    return true;
                } else if (10000 == resultCode) {
                    // 10000 不提示
                } else {
                    ToastUtils.show(requestOption.context, resultMsg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * Params are URL-encoded and appended to the URL in map iteration order; requestOption.url
     * itself stays as given. Example: {a=1, b=x y} requests "u?a=1&b=x%20y".
     */
    public static void getJsonStringCallback(final RequestOption requestOption) {
        //拼接地址
        String getUrl = requestOption.url;
        // Null or empty params leave the URL exactly as given; isFrist makes only the first pair
        // start with "?", and every later pair starts with "&".
        if (requestOption.params!=null&&requestOption.params.size()>0) {
            Map<String, String> params = requestOption.params;//传入的参
            boolean isFrist=true;
            StringBuffer query = new StringBuffer();
            for(Map.Entry<String,String> entry:params.entrySet()){
                if(isFrist){
                    query.append("?"+Uri.encode(entry.getKey())+"="+Uri.encode(entry.getValue()));
                    isFrist=false;
                }else {
                    query.append("&"+Uri.encode(entry.getKey())+"="+Uri.encode(entry.getValue()));
                }
            }
            getUrl+=query.toString();
        }
        // The token header is sent unconditionally here, as in postFileCallback.
        OkGo.<String>get(getUrl).headers("token", SharedPreferencesUtils.getToken(App.getContext())).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                if (json != null) {
                    if (requestOption.isNormalDeal) {
                        //统一处理,code非成功直接toast显示错误信息
                        if (unifiedProcessingCode(json, requestOption)) {
                            backToSuccessNormal(json, requestOption);
                        }
                    } else {
                        backToSuccessOriginal(json, requestOption);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // This toast is shown on every error whatever isNormalDeal holds, and the response
                // body is not displayed, which differs from the POST methods.
                Toast.makeText(requestOption.context,"请求失败，请稍后在试",Toast.LENGTH_SHORT).show();
                if (response.body() != null) {
                    String json = response.body();
                }
                if (requestOption.iPostJsonStringCb != null) {
                    requestOption.iPostJsonStringCb.onError(response);
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (requestOption.iPostJsonStringCb != null) {
                    requestOption.iPostJsonStringCb.onStart(request);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (requestOption.iPostJsonStringCb != null) {
                    requestOption.iPostJsonStringCb.onFinish();
                }
            }
        });
    }


    private static void gotoLogin(RequestOption requestOption, String json) {
    }

    /**
     * Parses the body a second time and passes the value of the "d" field as data, or null when
     * there is no "d" key. The try also wraps the caller's own onSuccess, so an exception thrown
     * there is caught and printed rather than reaching OkGo.
     */
    private static void backToSuccessNormal(String json, RequestOption requestOption) {
        if (requestOption.iPostJsonStringCb != null) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
                String data = null;
                if (jsonObject.has("d")) {
                    data = jsonObject.getString("d");
                }
                requestOption.iPostJsonStringCb.onSuccess(json, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Used when isNormalDeal is false: no code is checked, and the whole body is passed as both
     * json and data.
     */
    private static void backToSuccessOriginal(String json, RequestOption requestOption) {
        if (requestOption.iPostJsonStringCb != null) {
            requestOption.iPostJsonStringCb.onSuccess(json, json);
        }
    }

    /**
     * 把json和指定的对象一起回调
     *
     * @param json
     * @param requestOption
     * @param <T>
     */
    private static <T> void backToSuccessWithObject(String json, T t, RequestOption requestOption) {
        // Calls the three-argument onSuccess that only AbsPostJsonStringCb declares; this compiles
        // only because the callback field has that class type and not the interface type.
        if (requestOption.iPostJsonStringCb != null) {
            requestOption.iPostJsonStringCb.onSuccess(json, json, t);
        }
    }

    /**
     * Holds the settings a caller fills in before calling one of the request methods, and each
     * method reads only the fields it needs. fileKey and paramFile serve postFileCallback alone;
     * paramFiles goes to postFileMoreCallback or postJsonStringCallback; isNormalDeal picks the
     * success path. The callback may be left null, since every use checks for it first.
     */
    public static class RequestOption {
        /**
         * Used only for toasts: getJsonStringCallback's error toast uses it on every error, and
         * the other methods use it only when isNormalDeal or an unsuccessful code leads to a
         * toast.
         */
        public Context context;

        /**
         * 请求地址
         */
        public String url;

        /**
         * 请求参数
         */
        public Map<String, String> params;

        /**
         * 请求参数
         */
        public JSONObject mJSONObject;

        /**
         * 上传的文件参数
         */
        public String fileKey;

        /**
         * 上传的文件
         */
        public File paramFile;
        /**
         * 上传的文件
         */
        public List<File> paramFiles;


        /**
         * 是否统一非200时toast出错误信息 默认false
         */
        public boolean isNormalDeal = false;

        /**
         * 回调
         */
        public AbsPostJsonStringCb iPostJsonStringCb;

    }

}
