// Stand-in for Android-PickerView (com.bigkoo.pickerview), not the real library.
// Wheel items taken from a list; each item is shown as its String.valueOf text.
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> mItems;

    public ArrayWheelAdapter(List<T> items) {
        mItems = items;
    }

    @Override
    public int getItemsCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int index) {
        if (index >= 0 && index < mItems.size()) {
            return mItems.get(index);
        }
        return null;
    }

    @Override
    public int indexOf(T item) {
        return mItems.indexOf(item);
    }
}
