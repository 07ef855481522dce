/*
 * Adapter for IPostJsonStringCb that gives onError and onStart empty bodies; subclasses still
 * supply the two-argument onSuccess and onFinish.
 */
package com.peltanix.jianyue.net.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsPostJsonStringCb<T> implements IPostJsonStringCb {

    public void onSuccess(String json, String data, T object) {

    }

    @Override
    public void onError(Response<String> response) {

    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {

    }
}
