// Stand-in for Android-PickerView's wheel (com.contrarywind), not the real library.
// Told the new position when the user scrolls or taps a WheelView to another item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
