/*
 * Drives a mobile inspection form: on start it fills the checking department from saved
 * preferences and the target from the launching intent, then fetches a template list on a worker
 * thread and shows it in flContent. When replaceCenterContent is called with the chosen template's
 * check items, that list is replaced by one row per item and the save action appears. Saving reads
 * each row's pass, fail and remark fields in mCheckItemList order and posts them with the header
 * fields and attachment lists as a form body. On success, save is swapped for print, which fetches
 * a PDF by the saved record's fid, downloads it and sends it to the Bluetooth printer. Image,
 * audio and video attachments are captured or picked through activities for result, previewed in a
 * dialog and uploaded on confirm.
 */
package com.soldeza.shianjianguan.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.MainTableActivity;
import com.soldeza.shianjianguan.bean.CheckItemBean;
import com.soldeza.shianjianguan.bean.PrintedImageBean;
import com.soldeza.shianjianguan.bean.SaveCheckRecordBean;
import com.soldeza.shianjianguan.bean.TemplateBean;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.MyConstace;
import com.soldeza.shianjianguan.dialog.AudioPreviewDialogFragment;
import com.soldeza.shianjianguan.dialog.PicPreviewDialogFragment;
import com.soldeza.shianjianguan.dialog.SelectFileDialogFragment;
import com.soldeza.shianjianguan.dialog.VideoPreviewDialogFragment;
import com.soldeza.shianjianguan.helper.BluetoothPrinter;
import com.soldeza.shianjianguan.helper.MediaUpload;
import com.soldeza.shianjianguan.pager.CheckItemListPager;
import com.soldeza.shianjianguan.pager.TemplateListPager;
import com.soldeza.shianjianguan.util.DialogUtil;
import com.soldeza.shianjianguan.util.ExternalStorageUtil;
import com.soldeza.shianjianguan.util.HttpUtils;
import com.soldeza.shianjianguan.util.SPUtils;
import com.soldeza.shianjianguan.util.ThreadUtils;
import com.soldeza.shianjianguan.util.ToastUtil;
import com.soldeza.shianjianguan.util.UriUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 移动检查主表样式
 */
public class MobileCheckMainTableActivity extends MainTableActivity implements
		View.OnClickListener, SelectFileDialogFragment.OnClickListener {

	/**
	 * Capture and pick of the same media share one request code, so onActivityResult handles both
	 * in a single branch and tells them apart by the returned data.
	 */
	private static final int REQUEST_CODE_SELECT_IMAGE = 201;
	private static final int REQUEST_CODE_SELECT_AUDIO = 202;
	private static final int REQUEST_CODE_SELECT_VIDEO = 203;
	private EditText etCheckDept;
	private EditText etCheckTarget;
	private EditText etPermit;
	private EditText etAddress;
	private EditText etCheckPersonResult;
	private EditText etCheckPersonOpinion;
	private EditText etCheckPerson;
	private EditText etCheckPersonDate;
	private FrameLayout flContent;
	private TextView tvSave;
	private ProgressDialog dialog;
	/**
	 * Set by replaceCenterContent; saveData indexes it by row position, so row i of the shown list
	 * must correspond to item i here.
	 */
	private ArrayList<CheckItemBean> mCheckItemList;
	/**
	 * Sent to the server as fcheckMasId when the record is saved.
	 */
	private String mItemId;
	/**
	 * Filled by processSaveResult; getPrintFile reads its fid, and print is only made visible
	 * after a successful save.
	 */
	private SaveCheckRecordBean saveBean;
	private TextView tvPrint;
	private Button btnImage;
	private Button btnAudio;
	private Button btnVideo;
	/**
	 * Capture targets chosen before launching the camera or recorder; onActivityResult falls back
	 * to them when the result carries no data.
	 */
	public Uri mVideoUri;
	public String mAudioPath;
	public File mImageFile;
	/**
	 * Kept apart from dialog so the print flow can dismiss its own progress dialog from the worker
	 * thread.
	 */
	private ProgressDialog printDialog;
	private LinearLayout llHead;
	private LinearLayout llFoot;

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		tvSave = (TextView) findViewById(R.id.tv_save);
		tvPrint = (TextView) findViewById(R.id.tv_print);
		flContent = (FrameLayout) findViewById(R.id.fl_content);
		llHead = (LinearLayout) findViewById(R.id.ll_head);
		llFoot = (LinearLayout) findViewById(R.id.ll_foot);
		etCheckDept = (EditText) findViewById(R.id.et_checkDept);
		etCheckTarget = (EditText) findViewById(R.id.et_checkTarget);
		etPermit = (EditText) findViewById(R.id.et_permit);
		etAddress = (EditText) findViewById(R.id.et_address);
		etCheckPersonResult = (EditText) findViewById(R.id.et_checkPersonResult);
		etCheckPersonOpinion = (EditText) findViewById(R.id.et_checkPersonOpinion);
		etCheckPerson = (EditText) findViewById(R.id.et_checkPerson);
		etCheckPersonDate = (EditText) findViewById(R.id.et_checkPersonDate);
		// attachments
		btnImage = (Button) findViewById(R.id.btn_image);
		btnAudio = (Button) findViewById(R.id.btn_audio);
		btnVideo = (Button) findViewById(R.id.btn_video);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		setTitle("移动检查");

		// 检查部门
		String deptName = (String) SPUtils.get(mActivity, "deptName", "");
		// Falls back to an empty string when no department name was saved.
		etCheckDept.setText(deptName);

		// 检查对象 : 跳转时传过来
		String refectoryName = getIntent().getStringExtra("refectoryName");
		etCheckTarget.setText(refectoryName);
		tvSave.setOnClickListener(this);
		tvPrint.setOnClickListener(this);
		btnImage.setOnClickListener(this);
		btnAudio.setOnClickListener(this);
		btnVideo.setOnClickListener(this);

		// Called after listeners are set; the template list arrives asynchronously.
		requestTemplateInterface();
	}

	/**
	 * 访问模板列表接口
	 */
	private void requestTemplateInterface() {
		dialog = DialogUtil.createProgressDialog(this, "", "正在访问网络...");
		dialog.show();
		ThreadUtils.runInThread(new Runnable() {
			@Override
			public void run() {
				// 模板接口固定使用该部门编号
				String templateDeptNo = "000100010006";
				Log.i(TAG, "deptNo = " + templateDeptNo);
				if (TextUtils.isEmpty(templateDeptNo)) {
					dialog.cancel();
					ToastUtil.showShortToastInUIThread(mActivity, "数据异常！");
					return;
				}
				// Only the first page of at most 50 templates is requested; any further templates
				// are not fetched.
				String result = HttpUtils
						.doGet(HttpUrl.ADD_TEMPLATE + "deptNo=" + templateDeptNo
								+ "&page=1&start=0&limit=50");
				Log.i(TAG, "result = " + result);
				// TextUtils.isEmpty treats null and "" alike, so a failed request and an empty
				// body both end in the error toast.
				if (!TextUtils.isEmpty(result)) {
					dialog.cancel();
					// Still on the worker thread: parsing happens here and only view creation is
					// posted back to the UI thread.
					processTemplateData(result);
				} else {
					dialog.cancel();
					ToastUtil.showShortToastInUIThread(mActivity, "请求异常！");
				}
			}
		});
	}

	/**
	 * 解析请求模板的用户数据
	 * 
	 * @param result
	 */
	private void processTemplateData(String result) {
		Gson gson = new Gson();
		TemplateBean data = gson.fromJson(result, TemplateBean.class);
		final ArrayList<TemplateBean.Template> dataList = data.items;

		// Views must be created and attached on the UI thread, so the pager is built inside this
		// posted Runnable.
		ThreadUtils.runInUIThread(new Runnable() {
			@Override
			public void run() {
				TemplateListPager pager = new TemplateListPager(mActivity,
						dataList);
				pager.initData();
				// The template pager becomes flContent's only child until replaceCenterContent
				// clears it.
				flContent.addView(pager.mRootView);
			}
		});
	}

	/**
	 * 替换移动检查主表little中的内容为模板项目
	 * 
	 * @param mCheckItemList
	 * @param mItemId
	 */
	public void replaceCenterContent(
			final ArrayList<CheckItemBean> mCheckItemList, String mItemId) {
		this.mCheckItemList = mCheckItemList;
		this.mItemId = mItemId;
		// The footer and save action stay hidden until a template's check items are shown.
		llFoot.setVisibility(View.VISIBLE);
		// Clearing first makes the check item list child 0 of flContent, which is what saveData
		// reads.
		flContent.removeAllViews();
		CheckItemListPager pager = new CheckItemListPager(mActivity,
				mCheckItemList, null);
		pager.initData();
		flContent.addView(pager.mRootView);
		tvSave.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_save:
			saveData();
			break;

		case R.id.tv_print:
			print();
			break;
		case R.id.btn_image:
			// The same MyConstace values come back as the requestCode that onTakeFileClick and
			// onPickFileClick switch on.
			showSelectDialog(MyConstace.IMAGE);
			break;

		case R.id.btn_audio:
			showSelectDialog(MyConstace.AUDIO);
			break;

		case R.id.btn_video:
			showSelectDialog(MyConstace.VIDEO);
			break;
		}
	}

	/**
	 * 显示选择图片或音频的列表方式的对话框 去拍摄还是从本地文件选
	 * 
	 * @param fileType
	 *            图片：文件类型8001;音频：文件类型8002;视频：文件类型8003
	 */
	private void showSelectDialog(int fileType) {
		SelectFileDialogFragment dialog = new SelectFileDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("fileType", fileType);
		dialog.setArguments(bundle);
		dialog.show(getSupportFragmentManager(), "selectFileDialog");
		// The listener receives the choice to take a new file or pick an existing one.
		dialog.setOnClickListener(this);
	}

	/**
	 * 打印
	 */
	private void print() {
		getPrintFile();
	}

	/**
	 * 获取打印文件
	 */
	private void getPrintFile() {
		printDialog = DialogUtil.createProgressDialog(this, "",
				"正在准备打印内容...");
		printDialog.show();
		ThreadUtils.runInThread(new Runnable() {

			@Override
			public void run() {
				// Requires saveBean from an earlier successful save; its fid identifies the record
				// to print.
				String result = HttpUtils.doGet(HttpUrl.GET_PRINT_PDF + "fid="
						+ saveBean.fid);
				System.out.println("-------------------->获取打印文件接口返回："
						+ result);
				if (!TextUtils.isEmpty(result)) {
					// processPrintFile runs on this worker thread, so its blocking download stays
					// off the UI thread.
					processPrintFile(result);
				} else {
					printDialog.cancel();
					ToastUtil.showShortToastInUIThread(mActivity, "请求异常！");
				}
			}
		});
	}

	/**
	 * 处理打印图片
	 * 
	 * @param result
	 */
	private void processPrintFile(String result) {
		Gson gson = new Gson();
		PrintedImageBean printBean = gson.fromJson(result,
				PrintedImageBean.class);

		// The server reports success as the string "true", not a boolean.
		if ("true".equals(printBean.success)) {
			String path = printBean.path;
			// The server returns a path that is prefixed with HttpUrl.ip to form the download URL.
			String url = HttpUrl.ip + path;
			System.out.println("-------------->要打印的文件url:" + url);
			File publicPdfFileDir = ExternalStorageUtil.getFileCacheDir();
			// A fixed file name in the cache directory, so each print overwrites the previous PDF.
			final File pdfFile = new File(publicPdfFileDir, "to_print.pdf");
			boolean isDownloadSccess = HttpUtils.downloadFileToLocal(url,
					pdfFile);
			// Cancelled before the outcome is checked, so the progress dialog closes on both
			// success and failure.
			printDialog.cancel();
			if (!isDownloadSccess) {
				ToastUtil.showShortToastInUIThread(this, "获取打印内容失败！");
				return;
			}
			ThreadUtils.runInUIThread(new Runnable() {

				@Override
				public void run() {
					// The printer is created and started on the UI thread with the downloaded
					// file.
					BluetoothPrinter printer = new BluetoothPrinter(mActivity);
					printer.printPdf(pdfFile);

				}
			});
		} else {
			printDialog.cancel();
			ToastUtil.showShortToastInUIThread(this, "未能获取到打印内容！");
		}
	}

	private void saveData() {
		// Assumes child 0 is the LinearLayout from CheckItemListPager; save only becomes visible
		// after replaceCenterContent puts it there.
		LinearLayout childCenterContent = (LinearLayout) flContent
				.getChildAt(0);// 拿到content中的第0号子控件的引用
		// 获取头部信息字段
		// head
		String mCheckDept = etCheckDept.getText().toString();
		String mCheckTarget = etCheckTarget.getText().toString();
		String mPermit = etPermit.getText().toString();
		String mAddress = etAddress.getText().toString();
		String mCheckPersonResult = etCheckPersonResult.getText().toString();
		String mCheckPersonOpinion = etCheckPersonOpinion.getText().toString();
		// foot
		String mCheckPerson = etCheckPerson.getText().toString();
		String mCheckPersonDate = etCheckPersonDate.getText().toString();

		List<Map<String, String>> dataList = new ArrayList<Map<String, String>>();
		// Row i is paired with mCheckItemList.get(i), so the number of rows and items must match.
		for (int i = 0; i < childCenterContent.getChildCount(); i++) {
			View childItem = childCenterContent.getChildAt(i);

			// 合格
			RadioButton rbPass = (RadioButton) childItem
					.findViewById(R.id.rb_pass);
			String fpass = "";
			// Each radio maps to "1" or "0"; with pass checked this gives fpass "1" and fnotpass
			// "0", and with neither checked both are "0".
			if (rbPass.isChecked()) {
				fpass = "1";
			} else {
				fpass = "0";
			}
			// 不合格
			RadioButton rbNotPass = (RadioButton) childItem
					.findViewById(R.id.rb_notPass);
			String fnotpass = "";
			if (rbNotPass.isChecked()) {
				fnotpass = "1";
			} else {
				fnotpass = "0";
			}
			// 备注
			EditText etRemark = (EditText) childItem
					.findViewById(R.id.et_remark);
			String fremark = etRemark.getText().toString();

			// One map per row, e.g. fitemId set to the item's fid, fpass "1", fnotpass "0",
			// fremark "".
			Map<String, String> map = new HashMap<String, String>();
			map.put("fitemId", mCheckItemList.get(i).fid);
			map.put("fpass", fpass);
			map.put("fnotpass", fnotpass);
			map.put("fremark", fremark);

			dataList.add(map);
		}
		Gson gson = new Gson();
		// Serialised as a JSON array of these per-row objects and sent as the data field.
		final String detailJson = gson.toJson(dataList);
		System.out.println("-------------------------->检查项目明细数据：" + detailJson);

		String deptNo = (String) SPUtils.get(mActivity, "deptNo", "");
		System.out.println("------------------->deptNo:" + deptNo);
		// Without a saved deptNo nothing is sent; this runs on the UI thread, so the toast is
		// shown directly.
		if (TextUtils.isEmpty(deptNo)) {
			Toast.makeText(MobileCheckMainTableActivity.this, "数据异常，无法保存！",
					Toast.LENGTH_SHORT).show();
			return;
		}
		Gson gsonForAttachments = new Gson();
		// 所有照片
		String fattachImages = gsonForAttachments.toJson(uploadPics);
		Log.i(getClass().getSimpleName(), "fattachImages = " + fattachImages);
		// 所有音频
		String fattachVoices = gsonForAttachments.toJson(uploadAudios);
		Log.i(getClass().getSimpleName(), "fattachVoices = " + fattachVoices);
		// 所有视频
		String fattachVedios = gsonForAttachments.toJson(uploadVideos);
		Log.i(getClass().getSimpleName(), "fattachVedios = " + fattachVedios);

		// The field values are URL-encoded into the form body, so a typed & = + or % stays in its field.
		final String param = "deptNo=" + Uri.encode(deptNo) + "&fcheckDept=" + Uri.encode(mCheckDept)
				+ "&fcheckTarget=" + Uri.encode(mCheckTarget)
				+ "&fpermit=" + Uri.encode(mPermit) + "&faddress=" + Uri.encode(mAddress)
				+ "&fchkPersonResult=" + Uri.encode(mCheckPersonResult)
				+ "&fchkPersonOpinion=" + Uri.encode(mCheckPersonOpinion) + "&fchkPerson="
				+ Uri.encode(mCheckPerson) + "&fchkPersonDate=" + Uri.encode(mCheckPersonDate)
				+ "&fcheckMasId=" + Uri.encode(mItemId) + "&data=" + Uri.encode(detailJson)
				+ "&fattachImages=" + Uri.encode(fattachImages) + "&fattachVoices="
				+ Uri.encode(fattachVoices) + "&fattachVedios=" + Uri.encode(fattachVedios);

		// The POST runs on a worker thread; no progress dialog is shown while saving.
		ThreadUtils.runInThread(new Runnable() {
			@Override
			public void run() {
				String result = HttpUtils.doPost(HttpUrl.CHECK_RECORD_SAVE,
						param);
				System.out.println("----------------->请求检查记录保存接口的result"
						+ result);
				if (!TextUtils.isEmpty(result)) {
					// Parsing happens here on the worker thread; the toast and visibility changes
					// are posted to the UI thread.
					processSaveResult(result);
				} else {
					ToastUtil.showShortToastInUIThread(mActivity, "请求异常！");
				}

			}
		});

	}

	/**
	 * 解析保存数据的结果
	 * 
	 * @param result
	 */
	private void processSaveResult(String result) {
		Gson gson = new Gson();
		// Stored even when success is not "true", but print is then left hidden.
		saveBean = gson.fromJson(result, SaveCheckRecordBean.class);
		System.out.println("-------------->success:" + saveBean.success);
		ThreadUtils.runInUIThread(new Runnable() {
			@Override
			public void run() {
				if ("true".equals(saveBean.success)) {
					Toast.makeText(MobileCheckMainTableActivity.this, "保存成功！",
							Toast.LENGTH_SHORT).show();
					// After success, save is hidden and print shown, so this screen offers print
					// in place of a second save.
					tvSave.setVisibility(View.GONE);
					tvPrint.setVisibility(View.VISIBLE);
				} else {
					Toast.makeText(MobileCheckMainTableActivity.this, "保存失败！",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@Override
	public void onTakeFileClick(DialogFragment dialog, int requestCode) {
		// 检查sdcard是否挂载成功
		if (!Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			showShortToast("未发现SD卡！");
			return;
		}
		switch (requestCode) {
		case MyConstace.IMAGE:
			// 图片
			takeImage();
			break;

		case MyConstace.AUDIO:
			// 音频
			takeAudio();
			break;

		case MyConstace.VIDEO:
			// 视频
			takeVideo();
			break;

		}

	}

	private void takeVideo() {
		Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
		// Kept in mVideoUri so the result branch can use it when the camera returns no Uri.
		mVideoUri = ExternalStorageUtil.getVideoTempUri();
		intent.putExtra(MediaStore.EXTRA_OUTPUT, mVideoUri);
		startActivityForResult(intent, REQUEST_CODE_SELECT_VIDEO);

	}

	private void takeAudio() {
		Intent intent = new Intent(this, AudioRecordActivity.class);
		// The temp path is passed in, and the result branch reads a path back under the same
		// "audioPath" key.
		mAudioPath = ExternalStorageUtil.getAudioTempFile().getAbsolutePath();
		intent.putExtra("audioPath", mAudioPath);
		// 返回String audioPath
		startActivityForResult(intent, REQUEST_CODE_SELECT_AUDIO);
	}

	private void takeImage() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		mImageFile = ExternalStorageUtil.getImageTempFile();
		// The camera writes the full image to this file, and the result then usually carries no
		// Uri, which triggers the mImageFile fallback.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mImageFile));
		startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE);
	}

	@Override
	public void onPickFileClick(DialogFragment dialog, int requestCode) {
		switch (requestCode) {
		case MyConstace.IMAGE:
			Intent intentSelectImage = new Intent(Intent.ACTION_PICK);
			intentSelectImage.setType("image/*");
			startActivityForResult(intentSelectImage, REQUEST_CODE_SELECT_IMAGE);
			break;

		case MyConstace.AUDIO:
			// onActivityResult reads the chosen file from the "audioPath" extra of the returned
			// intent.
			Intent intentSelectAudio = new Intent(this,
					AudioLibraryActivity.class);
			startActivityForResult(intentSelectAudio, REQUEST_CODE_SELECT_AUDIO);
			break;

		case MyConstace.VIDEO:
			Intent intentSelectVideo = new Intent(Intent.ACTION_PICK);
			intentSelectVideo.setType("video/*");
			startActivityForResult(intentSelectVideo, REQUEST_CODE_SELECT_VIDEO);
			break;

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_CODE_SELECT_IMAGE:
			if (resultCode == Activity.RESULT_OK) {
				String imagePath = null;
				// Data with a Uri is treated as a gallery pick. Null data, or data without a Uri, is
				// treated as a camera capture into mImageFile.
				if (data != null && data.getData() != null) {
					// 相册选择的,导入相册文件
					Uri imageUri = data.getData();
					// The picked content Uri is turned into a file path because preview and upload
					// both work with paths.
					imagePath = UriUtils.getFilePathByFileUri(this, imageUri);
				} else {
					// 拍照选择的,使用之前的图片文件
					imagePath = mImageFile.getAbsolutePath();
				}
				// Uploads happen only when the preview is confirmed; cancelling discards the file
				// without uploading.
				PicPreviewDialogFragment dialog = new PicPreviewDialogFragment();
				Bundle bundle = new Bundle();
				bundle.putString("imagePath", imagePath);
				dialog.setArguments(bundle);
				dialog.show(getSupportFragmentManager(), "picPreviewDialog");
				dialog.setOnClickListener(new PicPreviewDialogFragment.OnClickListener() {

					@Override
					public void onConfirm(String filePath) {
						// A new MediaUpload is created for each confirmed file and given the media
						// type, the endpoint and the file.
						MediaUpload uploadSingleImageTask = new MediaUpload(
								mActivity);
						File file = new File(filePath);
						uploadSingleImageTask.uploadMedia(
								MyConstace.IMAGE,
								HttpUrl.UPLOAD_PIC, file);
					}

					@Override
					public void onCancel() {

					}
				});
			} else if (resultCode == Activity.RESULT_CANCELED) {
				Log.i(TAG, "用户取消获取图片！");

			} else {
				Toast.makeText(this, "获取图片失败！", Toast.LENGTH_SHORT).show();

			}

			break;

		case REQUEST_CODE_SELECT_AUDIO:
			if (resultCode == Activity.RESULT_OK) {
				String audioPath = null;
				// Unlike images, any non-null result intent is used for its audioPath extra;
				// mAudioPath is used only when data is null.
				if (data != null) {
					// 返回的音频路径
					audioPath = data.getStringExtra("audioPath");
				} else {
					// 使用之前的音频文件路径
					audioPath = mAudioPath;
				}
				AudioPreviewDialogFragment dialog = new AudioPreviewDialogFragment();
				Bundle bundle = new Bundle();
				bundle.putString("audioPath", audioPath);
				dialog.setArguments(bundle);
				dialog.show(getSupportFragmentManager(), "audioPreviewDialog");
				dialog.setOnClickListener(new AudioPreviewDialogFragment.OnClickListener() {

					@Override
					public void onConfirm(String filePath) {
						MediaUpload uploadSingleAudioTask = new MediaUpload(
								mActivity);
						File file = new File(filePath);
						uploadSingleAudioTask.uploadMedia(
								MyConstace.AUDIO,
								HttpUrl.UPLOAD_AUDIO, file);
					}

					@Override
					public void onCancel() {

					}
				});
			} else if (resultCode == Activity.RESULT_CANCELED) {
				Log.i(TAG, "用户取消获取音频！");

			} else {
				Toast.makeText(this, "获取音频失败！", Toast.LENGTH_SHORT).show();

			}

			break;

		case REQUEST_CODE_SELECT_VIDEO:
			if (resultCode == Activity.RESULT_OK) {
				Uri videoUri = null;
				// If data carries a Uri, this is a picked or returned video. Otherwise the URI
				// stored before capture is used.
				if (data != null && data.getData() != null) {
					// 选择或返回的视频
					videoUri = data.getData();

				} else {
					// 拍摄的,使用之前的视频文件
					videoUri = mVideoUri;
				}
				// Video is passed to the preview as a Parcelable Uri, while image and audio are
				// passed as paths.
				VideoPreviewDialogFragment dialog = new VideoPreviewDialogFragment();
				Bundle bundle = new Bundle();
				bundle.putParcelable("videoUri", videoUri);
				dialog.setArguments(bundle);
				dialog.show(getSupportFragmentManager(), "videoPreviewDialog");
				dialog.setOnClickListener(new VideoPreviewDialogFragment.OnClickListener() {
					@Override
					public void onConfirm(String filePath) {
						MediaUpload uploadSingleVideoTask = new MediaUpload(
								mActivity);
						File file = new File(filePath);
						uploadSingleVideoTask.uploadMedia(
								MyConstace.VIDEO,
								HttpUrl.UPLOAD_VIDEO, file);
					}

					@Override
					public void onCancel() {

					}
				});
			} else if (resultCode == Activity.RESULT_CANCELED) {
				Log.i(TAG, "用户取消获取视频！");

			} else {
				Toast.makeText(this, "获取视频失败！", Toast.LENGTH_SHORT).show();

			}

			break;
		}
	}

	@Override
	protected int getLayoutRes() {
		// Supplies the layout the base class inflates; initView looks up its views by id.
		return R.layout.activity_mobile_check_main_table;
	}

}
