// Stand-in for Android-PickerView's wheel (com.contrarywind), not the real library.
// The items a WheelView shows: a count and the item at each position.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
