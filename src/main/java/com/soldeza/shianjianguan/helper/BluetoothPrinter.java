/*
 * Sends a file's raw bytes over a Bluetooth RFCOMM socket to an already-paired device. printPdf
 * runs on the UI thread, checks the adapter, its state and the bonded devices, and picks the
 * device itself or asks the user to choose one. send then connects and writes the file on a worker
 * thread. Results are reported through showToast, which posts back to the UI thread. The file is
 * sent unchanged, so the printer must understand its format.
 */
package com.soldeza.shianjianguan.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okio.BufferedSink;
import okio.Okio;

/**
 * 蓝牙打印：把 PDF 文件的内容通过 SPP 串口发送给已配对的蓝牙打印机
 */
public class BluetoothPrinter {

    /**
     * 串口服务(SPP) UUID
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private Activity mActivity;

    public BluetoothPrinter(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 在主线程调用：选择已配对的设备后在子线程中发送
     */
    public void printPdf(final File pdfFile) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            showToast("该设备不支持蓝牙！");
            return;
        }
        if (!adapter.isEnabled()) {
            showToast("请先打开蓝牙并连接打印机！");
            return;
        }
        final List<BluetoothDevice> devices;
        try {
            // getBondedDevices can throw SecurityException when Bluetooth permission has not been
            // granted; the set is copied so the dialog can pick a device by index.
            devices = new ArrayList<>(adapter.getBondedDevices());
        } catch (SecurityException e) {
            e.printStackTrace();
            showToast("没有使用蓝牙的权限！");
            return;
        }
        if (devices.isEmpty()) {
            showToast("未找到已配对的蓝牙打印机！");
            return;
        }
        // With exactly one paired device, that device is used straight away and no dialog is
        // shown.
        if (devices.size() == 1) {
            send(devices.get(0), pdfFile);
            return;
        }
        String[] names = new String[devices.size()];
        for (int i = 0; i < devices.size(); i++) {
            BluetoothDevice device = devices.get(i);
            // Devices that report no name are listed by their hardware address instead.
            names[i] = device.getName() == null ? device.getAddress() : device.getName();
        }
        new AlertDialog.Builder(mActivity)
                .setTitle("选择打印机")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        send(devices.get(which), pdfFile);
                    }
                })
                .show();
    }

    private void send(final BluetoothDevice device, final File file) {
        new Thread() {
            @Override
            public void run() {
                BluetoothSocket socket = null;
                InputStream in = null;
                try {
                    // An active discovery scan slows down connecting, so any scan is cancelled
                    // first.
                    BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
                    socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    // connect blocks until the link is up or fails, which is why this work runs
                    // off the main thread.
                    socket.connect();
                    BufferedSink out = Okio.buffer(Okio.sink(socket.getOutputStream()));
                    in = new FileInputStream(file);
                    // writeAll copies the whole file through the buffer; flush pushes out the last
                    // bytes before the socket is closed.
                    out.writeAll(Okio.source(in));
                    out.flush();
                    showToast("已发送到打印机！");
                } catch (IOException | SecurityException e) {
                    e.printStackTrace();
                    showToast("打印失败，请检查打印机！");
                } finally {
                    // Closing the socket also closes its output stream, so the sink does not need
                    // to be closed separately.
                    try {
                        if (in != null) in.close();
                        if (socket != null) socket.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }.start();
    }

    private void showToast(final String msg) {
        // Toasts must be shown on the UI thread, and send calls this method from its worker
        // thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
