// Stand-in for OkGo's request.PostRequest: a POST sent as a form, or as multipart when files are
// attached or multipart is asked for.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder generateRequest() {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        FormBody.Builder form = new FormBody.Builder();
        int parts = 0;
        for (Map.Entry<String, List<String>> entry : urlParams.entrySet()) {
            for (String value : entry.getValue()) {
                multipart.addFormDataPart(entry.getKey(), value == null ? "" : value);
                form.add(entry.getKey(), value == null ? "" : value);
                parts++;
            }
        }
        int files = 0;
        for (Map.Entry<String, List<File>> entry : fileParams.entrySet()) {
            for (File file : entry.getValue()) {
                if (file != null) {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                    multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(file, mediaType));
                    files++;
                }
            }
        }
        // okhttp refuses a multipart body without parts, so an empty one goes as an empty form
        RequestBody body = (files > 0 || (isMultipart && parts > 0)) ? multipart.build() : form.build();
        return new okhttp3.Request.Builder().url(url).post(body);
    }
}
