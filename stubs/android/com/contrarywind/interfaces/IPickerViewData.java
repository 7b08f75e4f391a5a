// Stand-in for Android-PickerView's com.contrarywind.interfaces.IPickerViewData (library not served here): an item
// that says what text a picker wheel shows for it (other items show their toString()).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
