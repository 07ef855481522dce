/*
 * A read-only two-level structure: groups with a title, each listing city entries that hold one
 * name. No list is initialised here, so each stays null unless the parsed data fills it.
 */
package com.peltanix.jianyue.models.bean;

import java.util.List;

/**
 * City list bundled in assets/city.json: the provinces, each with its cities.
 */
public class AppCityBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String title;
        private List<CitiesDTO> cities;

        public String getTitle() {
            return title;
        }

        public List<CitiesDTO> getCities() {
            return cities;
        }

        public static class CitiesDTO {

            private String city_name;

            public String getCity_name() {
                return city_name;
            }
        }
    }
}
