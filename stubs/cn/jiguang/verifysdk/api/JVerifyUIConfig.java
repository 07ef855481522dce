// Stand-in for the one-tap carrier login SDK's authorisation page style (cn.jiguang.verifysdk.api.JVerifyUIConfig):
// the stand-in shows no authorisation page, so the builder only keeps the values and views given.
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JVerifyUIConfig {
    private final Map<String, Object> values;
    private final List<View> customViews;

    private JVerifyUIConfig(Builder builder) {
        values = new HashMap<>(builder.values);
        customViews = new ArrayList<>(builder.customViews);
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();
        private final List<View> customViews = new ArrayList<>();

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setDialogTheme(int width, int height, int offsetX, int offsetY, boolean isBottom) {
            return put("dialogTheme", new Object[]{width, height, offsetX, offsetY, isBottom});
        }

        public Builder setLogoHidden(boolean hidden) {
            return put("logoHidden", hidden);
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            return put("numFieldOffsetY", offsetY);
        }

        public Builder setNumberColor(int color) {
            return put("numberColor", color);
        }

        public Builder setSloganOffsetY(int offsetY) {
            return put("sloganOffsetY", offsetY);
        }

        public Builder setSloganTextColor(int color) {
            return put("sloganTextColor", color);
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            return put("logBtnOffsetY", offsetY);
        }

        public Builder setPrivacyOffsetY(int offsetY) {
            return put("privacyOffsetY", offsetY);
        }

        public Builder setCheckedImgPath(String path) {
            return put("checkedImgPath", path);
        }

        public Builder setUncheckedImgPath(String path) {
            return put("uncheckedImgPath", path);
        }

        public Builder setLogBtnImgPath(String path) {
            return put("logBtnImgPath", path);
        }

        public Builder setPrivacyState(boolean checked) {
            return put("privacyState", checked);
        }

        public Builder setLogBtnText(String text) {
            return put("logBtnText", text);
        }

        public Builder setLogBtnHeight(int height) {
            return put("logBtnHeight", height);
        }

        public Builder setLogBtnWidth(int width) {
            return put("logBtnWidth", width);
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            return put("appPrivacyColor", new int[]{baseColor, linkColor});
        }

        public Builder setPrivacyText(String beginText, String separator1, String separator2, String endText) {
            return put("privacyText", new String[]{beginText, separator1, separator2, endText});
        }

        public Builder setPrivacyCheckboxHidden(boolean hidden) {
            return put("privacyCheckboxHidden", hidden);
        }

        public Builder setPrivacyTextCenterGravity(boolean center) {
            return put("privacyTextCenterGravity", center);
        }

        public Builder setPrivacyTextSize(int size) {
            return put("privacyTextSize", size);
        }

        /**
         * @param finishFlag whether a tap on the view closes the authorisation page
         * @param listener   run on a tap on the view, may be null
         */
        public Builder addCustomView(View view, boolean finishFlag, View.OnClickListener listener) {
            customViews.add(view);
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
