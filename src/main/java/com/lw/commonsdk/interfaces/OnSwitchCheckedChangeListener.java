package com.lw.commonsdk.interfaces;

import android.view.View;

/**
 * A switch in a list row was toggled: the row's adapter position (-1 while unbound) and the
 * switch view.
 */
public interface OnSwitchCheckedChangeListener {
    void onSwitchCheck(int position, View view);
}
