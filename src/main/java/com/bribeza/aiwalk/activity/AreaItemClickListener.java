/*
 * Runs a three-step province, city and county picker that reuses one list view, with the
 * activity's selectedLevel saying which adapter is shown. A tap at level 1 stores the province and
 * lists its cities. At level 2 it stores the city and lists its counties. At level 3 it stores the
 * county, hides the picker and writes the choice into the user and the address label. City and
 * county data are read from asset text files on first use and cached on the activity.
 */
package com.bribeza.aiwalk.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.bribeza.aiwalk.entity.LocalModel;

import java.util.ArrayList;
import java.util.List;

class AreaItemClickListener implements AdapterView.OnItemClickListener {
    final PersonalDataActivity activity;

    AreaItemClickListener(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.selectedLevel == 1) {
            LocalModel model = activity.provinceAdapter.getItem(position);
            activity.selectedModel.setProvinceId(model.getProvinceId());
            activity.selectedModel.setProvinceName(model.getProvinceName());
            // Choosing a province clears any earlier city and county, so no stale lower level
            // survives a new pick.
            activity.selectedModel.setCityId(null);
            activity.selectedModel.setCityName(null);
            activity.selectedModel.setCountryId(null);
            activity.selectedModel.setCountryName(null);
            // Parsed only on the first province tap; later taps reuse activity.cities.
            if (activity.cities == null) {
                String data = PersonalDataActivity.readAssetText(activity.getApplicationContext(), "local/city.txt");
                activity.cities = com.alibaba.fastjson.JSON.parseArray(data, LocalModel.class);
            }
            List<LocalModel> provinceCities = new ArrayList<>();
            // Linear filter on province id; TextUtils.equals also treats two null ids as equal.
            for (LocalModel item : activity.cities) {
                if (TextUtils.equals(item.getProvinceId(), activity.selectedModel.getProvinceId())) provinceCities.add(item);
            }
            activity.cityAdapter.setItems(provinceCities);
            activity.listView.setAdapter(activity.cityAdapter);
            // Advancing the level makes the next tap read from cityAdapter; any level other than 1
            // to 3 makes taps do nothing.
            activity.selectedLevel = 2;
        } else if (activity.selectedLevel == 2) {
            LocalModel model = activity.cityAdapter.getItem(position);
            activity.selectedModel.setCityId(model.getCityId());
            activity.selectedModel.setCityName(model.getCityName());
            activity.selectedModel.setCountryId(null);
            activity.selectedModel.setCountryName(null);
            if (activity.counties == null) {
                String data = PersonalDataActivity.readAssetText(activity.getApplicationContext(), "local/country.txt");
                activity.counties = com.alibaba.fastjson.JSON.parseArray(data, LocalModel.class);
            }
            List<LocalModel> cityCounties = new ArrayList<>();
            for (LocalModel item : activity.counties) {
                if (TextUtils.equals(item.getCityId(), activity.selectedModel.getCityId())) cityCounties.add(item);
            }
            activity.countyAdapter.setItems(cityCounties);
            activity.listView.setAdapter(activity.countyAdapter);
            activity.selectedLevel = 3;
        } else if (activity.selectedLevel == 3) {
            LocalModel model = activity.countyAdapter.getItem(position);
            activity.area_float.setVisibility(View.GONE);
            activity.selectedModel.setCountryId(model.getCountryId());
            activity.selectedModel.setCountryName(model.getCountryName());
            // All three user fields come from selectedModel, so they match the choices made on
            // this pass through the levels.
            activity.user.setCity(activity.selectedModel.getCityName());
            activity.user.setProvince(activity.selectedModel.getProvinceName());
            activity.user.setCountry(activity.selectedModel.getCountryName());
            // Province and city are joined by two spaces and city and county by one, e.g. "A  B
            // C".
            activity.tv_pData_address.setText(activity.selectedModel.getProvinceName()
                    + "  " + activity.selectedModel.getCityName() + " " + activity.selectedModel.getCountryName());
        }
    }
}
