// Stand-in for Android-PickerView (com.bigkoo.pickerview), not the real library.
// Called with the inflated custom layout so the app can look up and style its views.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
