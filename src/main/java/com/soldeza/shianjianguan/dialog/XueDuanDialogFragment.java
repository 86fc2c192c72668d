/*
 * Shows a list dialog whose items are fetched from the server each time the dialog is built, and
 * passes the tapped item to a registered listener before dismissing. loadXueDuanInfo posts to a
 * fixed endpoint, handing the ProgressBar to both the request helper and the callback, and
 * onDestroy cancels requests tagged with that same ProgressBar. The response is parsed with Gson
 * into a result whose item list feeds the adapter. A missing or empty list shows a no-data toast
 * and leaves the list without an adapter.
 */
package com.soldeza.shianjianguan.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.adapter.XueDuanListAdapter;
import com.soldeza.shianjianguan.bean.XueDuan;
import com.soldeza.shianjianguan.bean.XueDuanResult;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class XueDuanDialogFragment extends DialogFragment {

    /**
     * Computed at construction from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();
    private FragmentActivity mActivity;
    private ListView lvXueDuan;
    private ProgressBar pb;
    private OnItemChooseListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View ll = mActivity.getLayoutInflater().inflate(R.layout.dialog_xue_duan, null);
        lvXueDuan = (ListView) ll.findViewById(R.id.lv_xueDuan);
        lvXueDuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's items are XueDuan objects, so the item at the tapped position is
                // cast back to one.
                XueDuan item = (XueDuan) parent.getAdapter().getItem(position);
                // setOnItemChooseListener must have been called before an item is tapped, because
                // the listener is called here without a null check.
                mListener.onItemChoose(item);
                dismiss();
            }
        });
        pb = (ProgressBar) ll.findViewById(R.id.pb);
        // The request starts inside onCreateDialog, so every rebuild of the dialog fetches the
        // list again.
        loadXueDuanInfo();
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setView(ll);
        return builder.create();
    }

    /**
     * 加载学段信息
     */
    private void loadXueDuanInfo() {
        // afterFilter receives the raw response body once the StringCallbackImp base class has
        // handled the reply.
        RemoteDataUtils.post(mActivity, HttpUrl.BASIC_INFO_REPORT_XUE_DUAN, null, pb, 0, new StringCallbackImp(mActivity, pb) {
            @Override
            protected void afterFilter(String response, int id) {
                LogUtil.i(TAG, "学段：response = ", response);
                Gson gson = new Gson();
                // Gson fills XueDuanResult by matching JSON field names to its fields.
                XueDuanResult xueDuanResult = gson.fromJson(response, XueDuanResult.class);
                ArrayList<XueDuan> xueDuans = xueDuanResult.getItems();
                // When the list is null or empty, the ListView keeps no adapter and stays blank
                // behind the toast.
                if (xueDuans == null || xueDuans.size() == 0) {
                    Toast.makeText(mActivity, getResources().getString(R.string.noData), Toast.LENGTH_SHORT).show();
                    return;
                }
                XueDuanListAdapter adapter = new XueDuanListAdapter(mActivity, xueDuans);
                lvXueDuan.setAdapter(adapter);
            }
        });
    }

    public void setOnItemChooseListener(OnItemChooseListener onItemChooseListener) {
        mListener = onItemChooseListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消HTTP请求
        OkHttpUtils.getInstance().cancelTag(pb);
    }

    /**
     * Implemented by the caller to receive the single item the user picked.
     */
    public interface OnItemChooseListener {

        void onItemChoose(XueDuan xueDuan);
    }


}
