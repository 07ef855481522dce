/*
 * Reply with the VIP options: data holds a list of plans and a ContentBean with three texts. Every
 * plan field except selected is text taken from the reply. The selected flag is the only mutable
 * state here, changed through setSelected.
 */
package com.peltanix.jianyue.models.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * VIP plans (selected is set on the client) and the texts of the VIP page.
 */
public class VipConfigResponse {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Named data inside a field also named data, so the reply nests an object called data that
         * itself holds a data array of plans.
         */
        private List<DataBean2> data;
        private ContentBean content;

        public List<DataBean2> getData() {
            return data;
        }

        public ContentBean getContent() {
            return content;
        }

        public static class DataBean2 {

            private String id;
            private String money;
            private String date;
            private String onedate;
            private String status;
            /**
             * Starts false on every parsed plan unless the JSON happens to carry a selected key,
             * so no plan is marked until setSelected(true) is called.
             */
            private boolean selected;

            public String getId() {
                return id;
            }

            public String getMoney() {
                return money;
            }

            public String getDate() {
                return date;
            }

            public String getOnedate() {
                return onedate;
            }

            public String getStatus() {
                return status;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        public static class ContentBean {

            @SerializedName("1")
            private String _$1;
            @SerializedName("2")
            private String _$2;
            @SerializedName("3")
            private String _$3;

            public String get_$1() {
                return _$1;
            }

            public String get_$2() {
                return _$2;
            }

            public String get_$3() {
                return _$3;
            }
        }
    }
}
