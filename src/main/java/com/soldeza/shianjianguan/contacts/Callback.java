/*
 * Reports either a loaded page of items or that loading failed.
 */
package com.soldeza.shianjianguan.contacts;

import java.util.List;

public interface Callback<T> {
    void onSuccess(List<T> list);
    void onFailure();
}
