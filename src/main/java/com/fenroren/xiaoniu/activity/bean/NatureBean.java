package com.fenroren.xiaoniu.activity.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * One industry of the asset Industry2.json with its sub-industries, for the two-level picker.
 */
public class NatureBean implements IPickerViewData {

    private String name;
    private List<String> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getCity() {
        return city;
    }

    public void setCity(List<String> city) {
        this.city = city;
    }

    /**
     * This is the label the picker shows for the entry. The name is returned as is, so a null name
     * gives a null label.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
