/*
 * Reply with the occupation choices: data.data holds id and name pairs. A null data object or a
 * null list means the reply had none, so callers check both levels.
 */
package com.peltanix.jianyue.models.response;

import java.util.List;

/**
 * The occupations to choose from.
 */
public class ZhiYeResponse {

    private int code;
    private String msg;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private List<DataDTO2> data;

        public List<DataDTO2> getData() {
            return data;
        }

        public static class DataDTO2 {

            /**
             * An int here, while UserInfoBean keeps user_zhiye_id as a String, so matching the two
             * means converting one side, for example 5 against "5".
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
