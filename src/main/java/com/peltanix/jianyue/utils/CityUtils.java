/*
 * Reads the whole bundled city.json into memory in 4 KB chunks, decodes it as UTF-8 and parses it
 * with Gson into AppCityBean, returning that bean's province list.
 */
package com.peltanix.jianyue.utils;

import android.content.Context;

import com.dralero.common_base.utils.JsonUtils;
import com.peltanix.jianyue.models.bean.AppCityBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Provinces with their cities, read from the bundled assets/city.json.
 */
public class CityUtils {

    public static List<AppCityBean.DataDTO> getProvinces(Context context) {
        try (InputStream in = context.getAssets().open("city.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            AppCityBean bean = JsonUtils.parseByGson(out.toString("UTF-8"), AppCityBean.class);
            return bean.getData();
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
