// Stand-in for OkGo's request.base.Request: collects url, tag, headers, form parameters and files,
// then sends them with okhttp (asynchronously) and reports to a StringCallback on the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected final LinkedHashMap<String, List<String>> urlParams = new LinkedHashMap<>();
    protected final LinkedHashMap<String, List<File>> fileParams = new LinkedHashMap<>();
    protected boolean isMultipart;

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        if (value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    /** Adds every entry; a key given again replaces its earlier value. */
    public R params(Map<String, String> params) {
        return params(params, true);
    }

    /** Adds every entry; with replace a key's earlier values are dropped, otherwise kept beside. */
    public R params(Map<String, String> params, boolean replace) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                List<String> values = urlParams.get(entry.getKey());
                if (values == null || replace) {
                    values = new ArrayList<>();
                    urlParams.put(entry.getKey(), values);
                }
                values.add(entry.getValue());
            }
        }
        return (R) this;
    }

    public R params(String key, File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        fileParams.put(key, files);
        return (R) this;
    }

    public R addFileParams(String key, List<File> files) {
        List<File> list = fileParams.get(key);
        if (list == null) {
            list = new ArrayList<>();
            fileParams.put(key, list);
        }
        list.addAll(files);
        return (R) this;
    }

    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    /** Builds the okhttp request (method, url and body) from what was collected. */
    protected abstract okhttp3.Request.Builder generateRequest();

    public void execute(final StringCallback callback) {
        callback.onStart((Request<String, ? extends Request>) this);
        okhttp3.Request request = generateRequest()
                .headers(Headers.of(headers))
                .tag(tag)
                .build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new Response<String>(null, -1), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    String body = response.body() != null ? response.body().string() : null;
                    // Every code outside 200–299 goes to onError in this stub. OkGo itself sends
                    // only 404 and codes from 500 up to onError, and passes other codes to
                    // onSuccess.
                    deliver(callback, new Response<>(body, response.code()), response.isSuccessful());
                } catch (IOException e) {
                    deliver(callback, new Response<String>(null, response.code()), false);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final StringCallback callback, final Response<String> response, final boolean success) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
