// Stand-in for Android-PickerView (not served by any registry): an item that gives the picker the
// text to show for it (other items are shown with toString()).
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
