/*
 * Gives both spinner selection callbacks empty bodies, so a subclass overrides only the one it
 * needs and the other does nothing.
 */
package com.soldeza.shianjianguan.common;

import android.view.View;
import android.widget.AdapterView;

/**
 * spinner选择监听基类
 */

public class OnItemSelectedListenerImp implements AdapterView.OnItemSelectedListener{
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
