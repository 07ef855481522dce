/*
 * Callbacks a request receives: onStart, then either onSuccess with the raw body and extracted
 * data or onError, then onFinish.
 */
package com.peltanix.jianyue.net.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface IPostJsonStringCb {
     void onSuccess(String json, String data);

     void onError(Response<String> response);

     void onStart(Request<String, ? extends Request> request);

     void onFinish();
}
