/*
 * Holds code, msg and a list of DataBean2 options. Each option has an id, money, num and a
 * selected flag, reached as getData().getData().
 */
package com.peltanix.jianyue.models.response;

import java.util.List;

/**
 * Recharge options (Moneyconfig/index) and chat-count packages (Chat/chat_num_config, with num);
 * selected is set on the client.
 */
public class RechargeConfigResponse {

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

        private List<DataBean2> data;

        public List<DataBean2> getData() {
            return data;
        }

        public static class DataBean2 {

            private String id;
            private String money;
            /**
             * Null in replies that do not send num, so a reader shared between the two lists must
             * allow for it.
             */
            private String num;
            /**
             * False on every entry until setSelected is called. Turning one option on leaves the
             * others as they were unless they are cleared too.
             */
            private boolean selected;

            public String getId() {
                return id;
            }

            public String getMoney() {
                return money;
            }

            public String getNum() {
                return num;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
