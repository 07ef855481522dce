/*
 * Nested holder for the user record: code and msg give the outcome, and data wraps the profile in
 * UserInfoBean next to several string fields. CertInfoActivity reads the code first, then
 * data.getUserFace_audit() and data.getUser_info().getIs_shiming(). It therefore relies on data
 * and user_info both being present whenever code is 1. Nearly every value is kept as a String,
 * flags and numbers included, so callers compare text such as "2" rather than ints.
 */
package com.peltanix.jianyue.models.response;

/**
 * The logged-in user's own info.
 */
public class UserInfoResponse {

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

        private UserInfoBean user_info;
        private String avatar_audit;
        /**
         * CertInfoActivity maps this text to a label: "1" gives 审核中, "2" gives 已认证 and "3" gives
         * 审核驳回. Null or any other text, such as "0", gives 未认证.
         */
        private String userFace_audit;
        private String user_look_num;
        private String zfb;
        private String zfb_name;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public String getAvatar_audit() {
            return avatar_audit;
        }

        public String getUserFace_audit() {
            return userFace_audit;
        }

        public String getUser_look_num() {
            return user_look_num;
        }

        public String getZfb() {
            return zfb;
        }

        public String getZfb_name() {
            return zfb_name;
        }

        /**
         * Age is the only int here, so a missing age reads as 0 rather than null, while every
         * other missing field reads as null.
         */
        public static class UserInfoBean {

            private String id;
            private String nickname;
            private String avatar;
            private String sex;
            private int age;
            private String address;
            /**
             * Kept exactly as sent, with no parsing into a boolean or a date, and the same goes
             * for vip_time.
             */
            private String is_vip;
            private String vip_time;
            private String is_shiming;
            private String money;
            /**
             * A count held as text, so callers must parse it and handle null or empty input before
             * doing arithmetic.
             */
            private String chat_num;
            /**
             * A String here, while ZhiYeResponse keeps occupation ids as ints, so matching the two
             * needs one side converted.
             */
            private String user_zhiye_id;
            private String zy_name;
            private String user_label_ids;
            private String label;
            private String height;
            private String weight;
            private String wx;
            private String emotional_status;
            /**
             * Both coordinates arrive as strings, so a caller needing numbers parses them itself
             * and must cope with null or empty text.
             */
            private String x_coordinates;
            private String y_coordinates;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getSex() {
                return sex;
            }

            public int getAge() {
                return age;
            }

            public String getAddress() {
                return address;
            }

            public String getIs_vip() {
                return is_vip;
            }

            public String getVip_time() {
                return vip_time;
            }

            /**
             * CertInfoActivity treats only the exact text "2" as certified. Null, "1" or any other
             * value shows the not-certified label.
             */
            public String getIs_shiming() {
                return is_shiming;
            }

            public String getMoney() {
                return money;
            }

            public String getChat_num() {
                return chat_num;
            }

            public String getUser_zhiye_id() {
                return user_zhiye_id;
            }

            public String getZy_name() {
                return zy_name;
            }

            public String getUser_label_ids() {
                return user_label_ids;
            }

            public String getLabel() {
                return label;
            }

            public String getHeight() {
                return height;
            }

            public String getWeight() {
                return weight;
            }

            public String getWx() {
                return wx;
            }

            public String getEmotional_status() {
                return emotional_status;
            }

            public String getX_coordinates() {
                return x_coordinates;
            }

            public String getY_coordinates() {
                return y_coordinates;
            }
        }
    }
}
