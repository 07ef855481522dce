/*
 * Holds code and a list of DataBean2 posters. Each poster has an image and a selected flag,
 * reached as getData().getData().
 */
package com.peltanix.jianyue.models.response;

import java.util.List;

/**
 * Invite posters; selected is set on the client.
 */
public class PostersResponse {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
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

            private String image;
            /**
             * False on every parsed poster until setSelected changes it. Keeping a single choice
             * means clearing the flag on the other entries.
             */
            private boolean selected;

            public String getImage() {
                return image;
            }

            public boolean isSelected() {
                return selected;
            }

            /**
             * Only changes this entry. Other selected flags in the list stay as they were.
             */
            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
