package com.peltanix.jianyue.models.response;

import java.util.List;

/**
 * Chat-count packages (Chat/chat_num_config): num chats for money; selected is set on the client.
 */
public class ChatNumConfigResponse {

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
            private String num;
            private String money;
            private boolean selected;

            public String getId() {
                return id;
            }

            public String getNum() {
                return num;
            }

            public String getMoney() {
                return money;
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
