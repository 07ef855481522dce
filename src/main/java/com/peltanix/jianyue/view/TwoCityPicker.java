/*
 * initData must run before show, because show reads the province list that initData loads from
 * CityUtils. show opens a single-choice dialog of provinces; picking one dismisses it and opens a
 * second dialog with that province's cities. Picking a city then calls the listener with both
 * names. Cancelling either dialog ends the flow without any call.
 */
package com.peltanix.jianyue.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.peltanix.jianyue.models.bean.AppCityBean;
import com.peltanix.jianyue.utils.CityUtils;

import java.util.List;

/**
 * Province, then city: two lists one after the other. The current city, when found, is checked in
 * both.
 */
public class TwoCityPicker {

    private Activity activity;
    /**
     * Loaded on each initData call; it is empty if the city asset can't be read, and show then
     * opens an empty list.
     */
    private List<AppCityBean.DataDTO> provinces;
    private OnCityPickerClickListener listener;

    public void initData(Activity activity) {
        this.activity = activity;
        provinces = CityUtils.getProvinces(activity);
    }

    public void setListener(OnCityPickerClickListener listener) {
        this.listener = listener;
    }

    public void show(final String currentCity) {
        String[] titles = new String[provinces.size()];
        // -1 tells the dialog to check no item, which is the case when currentCity is in no
        // province.
        int checked = -1;
        for (int i = 0; i < provinces.size(); i++) {
            titles[i] = provinces.get(i).getTitle();
            // If the city name appears under several provinces, the last of them is checked,
            // because the loop keeps overwriting checked.
            if (indexOfCity(provinces.get(i), currentCity) >= 0) {
                checked = i;
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择省份")
                .setSingleChoiceItems(titles, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // currentCity is passed on, so the city list checks it again when this
                        // province holds it.
                        showCities(provinces.get(which), currentCity);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void showCities(final AppCityBean.DataDTO province, String currentCity) {
        final List<AppCityBean.DataDTO.CitiesDTO> cities = province.getCities();
        String[] names = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            names[i] = cities.get(i).getCity_name();
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择城市")
                .setSingleChoiceItems(names, indexOfCity(province, currentCity), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            // The province title and the city name are sent, not indexes; with no
                            // listener set, the choice is dropped.
                            listener.onSelect(province.getTitle(), cities.get(which).getCity_name());
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private int indexOfCity(AppCityBean.DataDTO province, String city) {
        List<AppCityBean.DataDTO.CitiesDTO> cities = province.getCities();
        for (int i = 0; i < cities.size(); i++) {
            // An exact, case-sensitive match; a null currentCity never equals a name, so the
            // result is -1.
            if (cities.get(i).getCity_name().equals(city)) {
                return i;
            }
        }
        return -1;
    }

    public interface OnCityPickerClickListener {
        void onSelect(String province, String city);
    }
}
