package com.garronor.jsinputtrans;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.Vector;

/**
 * Skin-selection activity. It draws the keyboard preview over the chosen
 * background when the transparency seek bars change, runs the camera surface
 * for photo skins, frees its bitmaps and creates the three skin tabs.
 */
public class SkinActivity extends TabActivity  implements AdapterView.OnItemSelectedListener,
ViewSwitcher.ViewFactory,SeekBar.OnSeekBarChangeListener,TabHost.TabContentFactory,SurfaceHolder.Callback {
	private static final String tag = null;
	private static Uri PREFERRED_APN_URI = Uri.parse("content://telephony/carriers/preferapn");
	private EditText edit;
	private EditText edit1;
	Context mContext;
	StringBuffer mOnlineStr;
	CheckBox mRadio;
	byte[] mSendBytes;
	StringBuffer mSendStr;
	StringBuffer mStateStr;
	public int mType;
	private TextView tv;
	private TextView tv1;
	private WebView web;
	int mKeyboardType = 0;
	int mKeyboardHeight = 0;
	int mKeyboardWidth = 0;
	int mTotalHeight = 0;
	private final int WRAP_CONTENT = -2;
	private final int FILL_PARENT = -1;
	StringBuffer mToken = null;
	StringBuffer mTokenSecret = null;
	QQAPI api = null;
	QQAPI sinaapi = null;
	StringBuffer mEditStr = null;
	private Integer[] mThumbIds = null;
	Bitmap[] mThumbBitmap = null;
	private Integer[] mOrdSkinId = null;
	Bitmap[] mOrdSkinBitmap = null;
	Bitmap mPreShowBitmap = null;
	Bitmap mPreShowBitmap2 = null;
	Bitmap mPreShowBitmap3 = null;
	private Integer[] mImageIds = null;
	Vector<String> mImagePaths = null;
	Vector<Bitmap> mImagePathBitmap = null;
	int mTransparentRate = 50;
	int mTabIndex = 0;
	int mInitOver = 0;
	private Gallery gallery = null;
	private Gallery gallery2 = null;
	private Gallery gallery3 = null;
	private Gallery gallery4 = null;
	private Gallery gallery5 = null;
	AlertDialog mAlerdialog = null;
	AlertDialog mAlerdialog2 = null;
	int mProgress = 0;
	int mRealProgress = 0;
	int mStarted = 0;
	final Handler mHandler = new LongPressHandler();
	String mSoftName = null;
	int mFlash = 0;
	int iKeyboardHeight = 0;
	ImageView mSwitcher = null;
	ImageView mSwitcher2 = null;
	ImageView mSwitcher3 = null;
	SurfaceView mSurface = null;
	SeekBar mSeekBar = null;
	SeekBar mSeekBar2 = null;
	int mSkinImageID = 0;
	int mPersonalSkinMode = 0;
	ImageAdapter mAdapter1 = null;
	ImageAdapter mAdapter2 = null;
	ImageAdapter mAdapter3 = null;
	ImageAdapter mAdapter4 = null;
	ImageAdapter mAdapter5 = null;
	int mSkinMode = 0;
	int mPersonalSkin = 0;
	int mPreFile = 0;
	Button mButton1 = null;
	Button mButton2 = null;
	Button mButton21 = null;
	Button mButton22 = null;
	Button mButton23 = null;
	View tabView1 = null;
	View tabView2 = null;
	View tabView3 = null;
	private SurfaceHolder mSurfaceHolder = null;
	private Camera mCamera = null;
	Button mButton31 = null;
	Button mButton32 = null;
	int mImagePosition = 0;
	int mColorPosition = 0;
	Bitmap mBitmapKeyboard = null;
	OutputStream mDownOutput = null;
	InputStream mDownInput = null;
	int mDownSize = 0;
	int mDownFileSize = 0;
	int mSkinID = 0;
	int mArcSkinType = 0;
	boolean mBPreview = false;

	/**
	 * mSeekBar blends the keyboard over a bundled background, while mSeekBar2 blends it over a
	 * plain fill or a chosen photo. Both set the shared mTransparentRate.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (seekBar == mSeekBar) {
			mTransparentRate = progress;
			BitmapDrawable tmpBit2 = (BitmapDrawable)getResources().getDrawable(mImageIds[mImagePosition]);
			// The keyboard overlay is drawn once and reused for every later change. Only onDestroy
			// recycles it.
			if (mBitmapKeyboard == null) {
				mBitmapKeyboard = Bitmap.createBitmap(mKeyboardWidth, mKeyboardHeight, Config.ARGB_8888);
				Canvas	mCanvas = new Canvas(mBitmapKeyboard);
				DrawKeyboard(mCanvas);
			}
			Bitmap tmpBitmap = Bitmap.createBitmap(mKeyboardWidth, mKeyboardHeight, Config.ARGB_8888);
			Canvas	mCanvas = new Canvas(tmpBitmap);
			Paint mPaint = new Paint();
			Bitmap mTmpBoard = Bitmap.createScaledBitmap(
					tmpBit2.getBitmap(),
					mKeyboardWidth, mKeyboardHeight,
					false);

			mCanvas.drawBitmap(mTmpBoard, 0, 0, mPaint);
			// The percent becomes an alpha value by scaling by 256/100; for example, 50 gives 128.
			mPaint.setAlpha(mTransparentRate * 256 / 100);
			mCanvas.drawBitmap(mBitmapKeyboard, 0, 0 , mPaint);
			BitmapDrawable tmpBit = new BitmapDrawable(getResources(), tmpBitmap);
			mSwitcher.setImageDrawable(tmpBit);

			// The old preview is recycled only after the switcher holds the new drawable, so it
			// never draws a recycled bitmap.
			if (mPreShowBitmap != null) {
				mPreShowBitmap.recycle();
				mPreShowBitmap = null;
			}
			mPreShowBitmap = tmpBitmap;
		}
		else if (seekBar == mSeekBar2) {
			mTransparentRate = progress;
			if (mImagePosition == 0) {				
				if (mBitmapKeyboard == null) {
					mBitmapKeyboard = Bitmap.createBitmap(mKeyboardWidth, mKeyboardHeight, Config.ARGB_8888);
					Canvas	mCanvas = new Canvas(mBitmapKeyboard);
					DrawKeyboard(mCanvas);
				}
				Bitmap tmpBitmap = Bitmap.createBitmap(mKeyboardWidth, mKeyboardHeight, Config.ARGB_8888);
				Canvas	mCanvas = new Canvas(tmpBitmap);
				Paint mPaint = new Paint();
				mPaint.setColor(0xffffff);
				mPaint.setStyle(Style.FILL);
				mCanvas.drawRect(new Rect(0,0,mKeyboardWidth,mKeyboardHeight), mPaint);
				mPaint.setStyle(Style.STROKE);
				mPaint.setColor(0xff000000);
				mPaint.setAlpha(mTransparentRate * 256 / 100);
				mCanvas.drawBitmap(mBitmapKeyboard, 0, 0 , mPaint);
				BitmapDrawable tmpBit = new BitmapDrawable(getResources(), tmpBitmap);

				mSwitcher2.setBackgroundDrawable(null);
				if (mPreShowBitmap2 != null) {
					mPreShowBitmap2.recycle();
					mPreShowBitmap2 = null;
				}
				mPreShowBitmap2 = tmpBitmap;
				mSwitcher2.setImageDrawable(tmpBit);
			}
			else {
				Bitmap mBitmapBack;
				// Gallery position 0 has no file, so photo positions are offset by one into
				// mImagePaths.
				mBitmapBack = BitmapFactory.decodeFile(mImagePaths.elementAt(mImagePosition - 1));
				BitmapDrawable tmpBit2 = new BitmapDrawable(mBitmapBack);
				if (mBitmapKeyboard == null) {
					mBitmapKeyboard = Bitmap.createBitmap(mKeyboardWidth, mKeyboardHeight, Config.ARGB_8888);
					Canvas	mCanvas = new Canvas(mBitmapKeyboard);
					DrawKeyboard(mCanvas);
				}
				Bitmap tmpBitmap = Bitmap.createBitmap(mKeyboardWidth, mKeyboardHeight, Config.ARGB_8888);
				Canvas	mCanvas = new Canvas(tmpBitmap);
				Paint mPaint = new Paint();
				Bitmap mTmpBoard = Bitmap.createScaledBitmap(
						tmpBit2.getBitmap(),
						mKeyboardWidth, mKeyboardHeight,
						false);

				mCanvas.drawBitmap(mTmpBoard, 0, 0, mPaint);
				mPaint.setAlpha(mTransparentRate * 256 / 100);
				mCanvas.drawBitmap(mBitmapKeyboard, 0, 0 , mPaint);
				BitmapDrawable tmpBit = new BitmapDrawable(getResources(), tmpBitmap);
				mSwitcher2.setImageDrawable(tmpBit);

				if (mPreShowBitmap2 != null) {
					mPreShowBitmap2.recycle();
					mPreShowBitmap2 = null;
				}
				mPreShowBitmap2 = tmpBitmap;
			}
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}


	// SurfaceHolder.Callback：surface创建后打开相机
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// 打开相机
		mCamera = Camera.open();
		// If the preview display cannot be set, the camera is released and nulled so that
		// initCamera and surfaceDestroyed skip it.
		try {
			// 将预览显示到surfaceview
			mCamera.setPreviewDisplay(mSurfaceHolder);

		} catch (Exception exception) {
			if (null != mCamera) {
				mCamera.release();
				mCamera = null;
			}
		}

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// mInitOver is 0 while the camera is being configured and 1 afterwards. It becomes 1 even
		// if configuration fails, since initCamera catches all exceptions.
		mInitOver = 0;
		initCamera();
		mInitOver = 1;
	}

	private void initCamera() {

		// A camera that failed to open or was already released leaves this null, and then nothing
		// is configured.
		Camera mCamera2 = mCamera;
		try {
			if (mCamera2 != null) {
				Camera.Parameters parameters = mCamera.getParameters();
				parameters.setPictureFormat(ImageFormat.JPEG);
				parameters.setPreviewFormat(ImageFormat.NV21);
				List<Size> pictureSizes = mCamera.getParameters().getSupportedPictureSizes();
				List<Size> previewSizes = mCamera.getParameters().getSupportedPreviewSizes();
				List<Integer> previewFormats = mCamera.getParameters().getSupportedPreviewFormats();
				mCamera.getParameters().getSupportedPreviewFrameRates();
				int iMinHeight = 2000;
				int i;
				for (i = 0; i < pictureSizes.size(); i++) {
					Size psize = pictureSizes.get(i);
					if (psize.width > psize.height
						&& psize.height < iMinHeight) {
						iMinHeight = psize.height;
						int width = psize.width;
					}
				}
				for (i = 0; i < previewSizes.size(); i++) {
					Size size = previewSizes.get(i);
				}
				for (i = 0; i < previewFormats.size(); i++) {
					Integer integer = previewFormats.get(i);
				}
				DisplayMetrics dm = new DisplayMetrics();
				dm = getApplicationContext().getResources().getDisplayMetrics();
				int widthPixels = dm.widthPixels;
				int heightPixels = dm.heightPixels;
				int api_level = android.os.Build.VERSION.SDK_INT;

				// Portrait needs the preview turned 90 degrees. setDisplayOrientation exists only
				// from API level 8, hence the guard.
				if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
					parameters.set("orientation", "portrait");
					parameters.set("rotation", 90);
					if (api_level >= 8) mCamera.setDisplayOrientation(90);
				} else {
					parameters.set("orientation", "landscape");
					if (api_level >= 8) mCamera.setDisplayOrientation(0);
				}
				mCamera.setParameters(parameters);
				// The preview runs only while gallery position 0 is selected, and mBPreview
				// records that it was started.
				if (mImagePosition == 0) {					
					mCamera.startPreview();
					mBPreview = true;
				}
				Size csize = mCamera.getParameters().getPreviewSize();
				int height = csize.height;
				int width = csize.width;
				Size psize = mCamera.getParameters().getPictureSize();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The callback and preview are cleared before release, and the field is nulled so a later
		// surface callback does not touch a released camera.
		if (null != mCamera) {
			mCamera.setPreviewCallback(null);
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}

	public AlertDialog dialogCreate3() {
		return new AlertDialog.Builder(this).setTitle("正在生成皮肤数据")
                .create();
	}

	@Override
	public void onPause() {
		// The activity never outlives leaving the foreground. Finishing here leads to onDestroy,
		// which frees the bitmaps.
		finish();
		super.onPause();
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onDestroy() {
		int i;
		// The bounds 40 and 5 match the array sizes allocated in onCreate.
		if (mThumbBitmap != null) {
			for (i = 0; i < 40; i++) {
				if (mThumbBitmap[i] != null) {
					mThumbBitmap[i].recycle();
					mThumbBitmap[i] = null;
				}
			}
			
		}
			
		if (mOrdSkinBitmap != null) {
			for (i = 0; i < 5; i++) {
				if (mOrdSkinBitmap[i] != null) {
					mOrdSkinBitmap[i].recycle();
					mOrdSkinBitmap[i] = null;
				}
			}
		}
		if (mPreShowBitmap != null) {
			mPreShowBitmap.recycle();
			mPreShowBitmap = null;
		}
		if (mPreShowBitmap2 != null) {
			mPreShowBitmap2.recycle();
			mPreShowBitmap2 = null;
		}
		if (mPreShowBitmap3 != null) {
			mPreShowBitmap3.recycle();
			mPreShowBitmap3 = null;
		}
		if (mBitmapKeyboard != null) {
			mBitmapKeyboard.recycle();
			mBitmapKeyboard = null;
		}
		super.onDestroy();
	}

	public void stopad() {

		finish();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 普通皮肤的资源id是连续的
		mOrdSkinId = new Integer[5];
		mOrdSkinBitmap = new Bitmap[5];
		int i;
		for (i = 0; i < 5; i++) {
			mOrdSkinId[i] = Integer.valueOf(2130837949 + i);
			mOrdSkinBitmap[i] = null;
		}
		// 透明皮肤背景图的资源id也是连续的
		mThumbIds = new Integer[40];
		mThumbBitmap = new Bitmap[40];
		mImageIds = new Integer[40];
		for (i = 0; i < 40; i++) {
			mThumbIds[i] = Integer.valueOf(2130838189 + i);
			mImageIds[i] = Integer.valueOf(2130838189 + i);
		}
		// 收集可读的jpg照片
		mImagePaths = new Vector<String>();
		mImagePathBitmap = new Vector<Bitmap>();
		// Only readable files with ".jpg" anywhere in the name are taken. mImagePathBitmap gets a
		// null for each path so both vectors share indices.
		File[] files = new File("/sdcard/garronor/image").listFiles();
		if (files != null) {
			for (i = 0; i < files.length; i++) {
				File f = files[i];
				if (f.canRead() && f.isFile() && f.getName().contains(".jpg")) {
					mImagePaths.add(f.getAbsolutePath());
					mImagePathBitmap.add(null);
				}
			}
		}
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Intent intent1 = getIntent();
		mContext = getApplicationContext();
		mKeyboardType = intent1.getIntExtra("keyboard", 3);
		mKeyboardHeight = intent1.getIntExtra("height", 200);
		LatinKeyboard mAbcKeyboard = new LatinKeyboard(this, R.xml.shuzi_sm);
		mKeyboardHeight = mAbcKeyboard.getHeight();
		DisplayMetrics dm = new DisplayMetrics();
		dm = getApplicationContext().getResources().getDisplayMetrics();
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		// The preview spans the full screen width, and its height comes from the loaded keyboard
		// layout.
		mKeyboardWidth = screenWidth;
		mTotalHeight = screenHeight;
		try {
			// 皮肤设置保存在profile.bin偏移332处的12个字节中
			RandomAccessFile file = new RandomAccessFile(getFilesDir() + "/profile.bin", "rw");
			file.seek(332);
			// The buffer starts zeroed. A short file, or a missing one that rw mode creates empty,
			// leaves zeros: transparency then defaults to 60 and byte 11 forces mode 0.
			byte[] buf = new byte[12];
			file.read(buf, 0, 12);
			mPersonalSkinMode = buf[0];
			mTransparentRate = buf[1];
			// A stored zero means unset, not fully clear, so 60 is used instead.
			if (mTransparentRate == 0) {
				mTransparentRate = 60;
			}
			int r1 = buf[2];
			int r2 = buf[3];
			int r3 = buf[4];
			int r4 = buf[5];
			// Java bytes are signed, so stored values 128 to 255 read back as negative numbers.
			// Adding 256 restores them; for example, -56 becomes 200.
			if (r1 < 0) {
				r1 += 256;
			}
			if (r2 < 0) {
				r2 += 256;
			}
			if (r3 < 0) {
				r3 += 256;
			}
			if (r4 < 0) {
				r4 += 256;
			}
			// 小端序的皮肤图片id
			mSkinImageID = r2 * 256 + r1 + r3 * 256 * 256 + r4 * 256 * 256 * 256;
			mColorPosition = buf[10];
			// Byte 11 overrides byte 0. When it is zero, the personal skin mode is always 0,
			// whatever byte 0 holds.
			if (buf[11] == 0) {
				mPersonalSkinMode = 0;
			}
			file.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec("Tab1").setIndicator("透明皮肤").setContent(this));
		tabHost.addTab(tabHost.newTabSpec("Tab2").setIndicator("拍照皮肤").setContent(this));
		tabHost.addTab(tabHost.newTabSpec("Tab3").setIndicator("普通皮肤").setContent(this));
		// Mode 1 opens the photo tab at index 1, and any other non-zero mode opens the transparent
		// tab at index 0. The indices follow the addTab order above.
		if (mPersonalSkinMode == 1) {
			tabHost.setCurrentTab(1);
		} else if (mPersonalSkinMode != 0) {
			tabHost.setCurrentTab(0);
		}
	}

}
