/*
 * Lets the user pick a keyboard skin on three tabs: a picture background under a see-through
 * keyboard, a camera photo, or a plain skin, some of which are fetched from a server. The choice
 * is saved at fixed byte offsets of profile.bin in the app's private files. Each gallery pick or
 * seek-bar move builds a new preview: a background scaled to the keyboard size, with the cached
 * keyboard drawing (mBitmapKeyboard, made by DrawKeyboard through DrawArc, DrawQwerty or DrawNum)
 * painted over it at the chosen alpha. mImagePosition is shared by every gallery, so a colour
 * gallery reuses the background index its tab last stored. The camera lives between surfaceCreated
 * and surfaceDestroyed, and a capture saves a cropped JPEG to the SD card that then joins the
 * photo gallery. Downloads advance one step per Handler message, and each step posts the next one
 * until the archives are unpacked and the profile flags are written.
 */
package com.garronor.jsinputtrans;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.inputmethodservice.Keyboard;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Skin-selection activity. It draws the keyboard preview over the chosen
 * background when the transparency seek bars change, runs the camera surface
 * for photo skins, frees its bitmaps and creates the three skin tabs.
 *
 * Each preview composes a background scaled to mKeyboardWidth x mKeyboardHeight and, on tabs 1
 * and 2, lays the keyboard drawn by DrawKeyboard over it. mTabIndex records which tab made the
 * last preview. mContext and both keyboard sizes must be set before DrawArc runs. A null mContext
 * throws from getFilesDir, and that exception is not caught.
 */
public class SkinActivity extends TabActivity  implements AdapterView.OnItemSelectedListener,
ViewSwitcher.ViewFactory,SeekBar.OnSeekBarChangeListener,TabHost.TabContentFactory,SurfaceHolder.Callback {
	/**
	 * Inside createTabContent this name is hidden by the String parameter also called tag, and the
	 * Log.e there uses the literal "tag" as its log tag.
	 */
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
	/**
	 * Read from the "keyboard" intent extra, default 3. DrawKeyboard draws the arc layout for 1,
	 * qwerty for 2 and the numeric layout for 3. ImageAdapter gives the colour galleries a single
	 * item when it is 2.
	 */
	int mKeyboardType = 0;
	/**
	 * Starts as the "height" extra, but onCreate then replaces it with the measured height of the
	 * shuzi_sm keyboard. onItemSelected can only lower it, never raise it, when a tab has less
	 * free space than this. Every preview and keyboard bitmap is built at this height.
	 */
	int mKeyboardHeight = 0;
	/**
	 * Screen width in pixels from the display metrics. Every preview is exactly this wide, so
	 * backgrounds are stretched horizontally to fill it.
	 */
	int mKeyboardWidth = 0;
	int mTotalHeight = 0;
	private final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;
	private final int FILL_PARENT = ViewGroup.LayoutParams.FILL_PARENT;
	StringBuffer mToken = null;
	StringBuffer mTokenSecret = null;
	QQAPI api = null;
	QQAPI sinaapi = null;
	StringBuffer mEditStr = null;
	/**
	 * Forty consecutive drawable ids, starting at tran_0001. They are the source of the
	 * transparent-tab thumbnails shown by ImageAdapter type 1.
	 */
	private Integer[] mThumbIds = null;
	/**
	 * Same length as mThumbIds. Each slot stays null until ImageAdapter first decodes that
	 * thumbnail at a quarter of the side length; onDestroy recycles what was decoded.
	 */
	Bitmap[] mThumbBitmap = null;
	/**
	 * Five consecutive drawable ids starting at ordskin1, shown full-size in the tab 3 preview.
	 */
	private Integer[] mOrdSkinId = null;
	/**
	 * Lazily decoded thumbnails for the five plain skins, filled by ImageAdapter type 5 and
	 * recycled in onDestroy.
	 */
	Bitmap[] mOrdSkinBitmap = null;
	/**
	 * The bitmap now shown in mSwitcher. It is kept so that the next preview can recycle it after
	 * the new drawable is in place, never while it is still on screen.
	 */
	Bitmap mPreShowBitmap = null;
	/**
	 * Same role as mPreShowBitmap, for the photo tab's mSwitcher2.
	 */
	Bitmap mPreShowBitmap2 = null;
	/**
	 * Same role, for the plain-skin tab's mSwitcher3.
	 */
	Bitmap mPreShowBitmap3 = null;
	/**
	 * Holds the same ids as mThumbIds. The full-size background is decoded from here, and the tab
	 * 1 confirm button stores the selected one in profile.bin.
	 */
	private Integer[] mImageIds = null;
	/**
	 * Readable .jpg files under /sdcard/garronor/image plus any photo taken in this session.
	 * Gallery2 slot 0 is the camera, so gallery position p refers to element p-1.
	 */
	Vector<String> mImagePaths = null;
	/**
	 * Parallel to mImagePaths: one entry per path, null until ImageAdapter decodes its thumbnail.
	 * Adding a path must add a null here too, or the indexes drift apart.
	 */
	Vector<Bitmap> mImagePathBitmap = null;
	/**
	 * Keyboard opacity in percent, shared by both seek bars and stored in the second byte of the
	 * skin block at 332. onCreate replaces a stored 0 with 60.
	 */
	int mTransparentRate = 50;
	/**
	 * Tab whose gallery or bar last produced a preview: 1, 2 or 3.
	 */
	int mTabIndex = 0;
	/**
	 * 0 while initCamera runs and 1 afterwards, set around the call in surfaceChanged.
	 */
	int mInitOver = 0;
	private Gallery gallery = null;
	private Gallery gallery2 = null;
	private Gallery gallery3 = null;
	private Gallery gallery4 = null;
	private Gallery gallery5 = null;
	/**
	 * The download progress dialog. Each step dismisses it and shows a new one with the updated
	 * percentage.
	 */
	AlertDialog mAlerdialog = null;
	/**
	 * Title-only dialog shown from the take-picture click until the picture callback finishes.
	 */
	AlertDialog mAlerdialog2 = null;
	/**
	 * Finished download steps. The dialog shows mProgress*5 percent, so 20 steps read 100%. The
	 * blue skin takes one step per archive; the others take one step per tenth of each file.
	 */
	int mProgress = 0;
	/**
	 * Steps counted within the file now downloading; StartDownSkinFile resets it for each file,
	 * while mProgress runs on across files.
	 */
	int mRealProgress = 0;
	int mStarted = 0;
	/**
	 * Built with the activity, so its messages are handled on the thread that created the
	 * activity. Its delayed messages drive the download steps.
	 */
	final Handler mHandler = new DownloadHandler();
	String mSoftName = null;
	int mFlash = 0;
	int iKeyboardHeight = 0;
	ImageView mSwitcher = null;
	ImageView mSwitcher2 = null;
	ImageView mSwitcher3 = null;
	/**
	 * The camera preview surface of tab 2. Its height is the reference for cropping a captured
	 * photo to keyboard proportions.
	 */
	SurfaceView mSurface = null;
	SeekBar mSeekBar = null;
	SeekBar mSeekBar2 = null;
	/**
	 * Drawable id read from profile.bin bytes 334 to 337. When the saved mode is 2, tab 1 uses it
	 * to preselect the matching background.
	 */
	int mSkinImageID = 0;
	/**
	 * First byte of the skin block at 332. It selects the opening tab: 1 opens tab index 1, any
	 * other non-zero value opens tab 0, and 0 leaves tab 3 to preselect its plain skin. onCreate
	 * forces it to 0 when the block's last byte is 0.
	 */
	int mPersonalSkinMode = 0;
	ImageAdapter mAdapter1 = null;
	ImageAdapter mAdapter2 = null;
	ImageAdapter mAdapter3 = null;
	ImageAdapter mAdapter4 = null;
	ImageAdapter mAdapter5 = null;
	/**
	 * mAdapterType values: 1 transparent backgrounds, 2 camera slot plus photos, 3 and 4 colour
	 * swatches, 5 plain skins.
	 */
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
	/**
	 * Non-null only while a camera is open. It is opened in surfaceCreated and set back to null on
	 * release, and every user of the camera checks for null first.
	 */
	private Camera mCamera = null;
	Button mButton31 = null;
	Button mButton32 = null;
	/**
	 * Index of the background picked in whichever tab was used last. Tab 2 puts its camera slot at
	 * 0 and photo k at k+1, so its value must not be read as an index into mImageIds.
	 */
	int mImagePosition = 0;
	/**
	 * Colour scheme index 0 to 3. It is read by DrawNum and DrawKeyboard and saved at byte 342 by
	 * both confirm buttons.
	 */
	int mColorPosition = 0;
	/**
	 * The cached keyboard drawing. It is made on first use and reused by every later preview; the
	 * colour galleries recycle it and redraw it so that a new scheme shows.
	 */
	Bitmap mBitmapKeyboard = null;
	/**
	 * Open output file of the current download. It is shared by StartDownSkinFile, DownSkinFile
	 * and StopDownSkinFile, which closes it.
	 */
	OutputStream mDownOutput = null;
	/**
	 * Network stream of the current download, read in chunks by DownSkinFile and closed by
	 * StopDownSkinFile.
	 */
	InputStream mDownInput = null;
	int mDownSize = 0;
	/**
	 * Content length reported by the connection; it is -1 when the server gives none.
	 */
	int mDownFileSize = 0;
	/**
	 * Skin being downloaded through StartDownSkinFile: 2, 3 or 4. It picks the URLs, file names,
	 * folders and profile offsets.
	 */
	int mSkinID = 0;
	/**
	 * Arc skin variant. Tab 3 sets it from the downloaded flag of the chosen skin, and DrawArc
	 * overwrites it from profile5.bin before drawing. Values 1 to 3 select flat colours and the
	 * arc2_ icons; any other value selects gradients and the arc_ icons.
	 */
	int mArcSkinType = 0;
	/**
	 * True from startPreview until stopPreview or takePicture, so that gallery scrolling does not
	 * start or stop the preview twice.
	 */
	boolean mBPreview = false;

	/**
	 * Both seek bars come here with progress 0 to 100. For mSeekBar the tab 1 background is
	 * redrawn under the keyboard at the new alpha. For mSeekBar2 the camera slot draws the
	 * keyboard alone and a photo slot draws the photo under it. The keyboard bitmap is created
	 * lazily on the first call and reused afterwards.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (seekBar == mSeekBar) {
			mTransparentRate = progress;
			// The selected background comes from mImageIds through mImagePosition, so the bar
			// keeps whatever picture gallery last set.
			BitmapDrawable tmpBit2 = (BitmapDrawable)getResources().getDrawable(mImageIds[mImagePosition]);
			if (mBitmapKeyboard == null) {
				mBitmapKeyboard = Bitmap.createBitmap(mKeyboardWidth, mKeyboardHeight, Config.ARGB_8888);
				Canvas	mCanvas = new Canvas(mBitmapKeyboard);
				DrawKeyboard(mCanvas);
			}
			// A new bitmap each time, because the one shown now is recycled only after the
			// replacement has been handed to the view.
			Bitmap tmpBitmap = Bitmap.createBitmap(mKeyboardWidth, mKeyboardHeight, Config.ARGB_8888);
			Canvas	mCanvas = new Canvas(tmpBitmap);
			Paint mPaint = new Paint();
			// Stretched to the exact keyboard size without filtering. A 640x320 picture on a
			// 480x300 keyboard is scaled by 0.75 horizontally and about 0.94 vertically.
			Bitmap mTmpBoard = Bitmap.createScaledBitmap(
					tmpBit2.getBitmap(),
					mKeyboardWidth, mKeyboardHeight,
					false);

			mCanvas.drawBitmap(mTmpBoard, 0, 0, mPaint);
			// The percent becomes an alpha value by scaling by 255/100, so 100 gives the top alpha 255.
			mPaint.setAlpha(mTransparentRate * 255 / 100);
			mCanvas.drawBitmap(mBitmapKeyboard, 0, 0 , mPaint);
			BitmapDrawable tmpBit = new BitmapDrawable(getResources(), tmpBitmap);
			mSwitcher.setImageDrawable(tmpBit);

			// Recycling happens after setImageDrawable, so the view never holds a recycled bitmap.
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
				// 0xffffff has alpha 0, so this fill leaves the new bitmap transparent; only the
				// keyboard drawn next has any pixels.
				mPaint.setColor(0xffffff);
				mPaint.setStyle(Style.FILL);
				mCanvas.drawRect(new Rect(0,0,mKeyboardWidth,mKeyboardHeight), mPaint);
				mPaint.setStyle(Style.STROKE);
				mPaint.setColor(Color.BLACK);
				// Same mapping as tab 1. For example, 60 becomes 60 * 255 / 100 = 153.
				mPaint.setAlpha(mTransparentRate * 255 / 100);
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
				// Photo slots start at 1, so slot 1 reads mImagePaths element 0. The full-size
				// image is decoded again on every bar move.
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
				// A photo that was deleted or does not decode leaves the keyboard with no
				// background.
				if (mBitmapBack != null) {
					Bitmap mTmpBoard = Bitmap.createScaledBitmap(
							tmpBit2.getBitmap(),
							mKeyboardWidth, mKeyboardHeight,
							false);
					mCanvas.drawBitmap(mTmpBoard, 0, 0, mPaint);
				}
				mPaint.setAlpha(mTransparentRate * 255 / 100);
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
		// If the camera cannot be opened (another app holds it) or the preview display cannot be
		// set, mCamera is left null, releasing a camera that opened, so that initCamera and
		// surfaceDestroyed skip it.
		try {
			// 打开相机
			mCamera = Camera.open();
			// 将预览显示到surfaceview
			mCamera.setPreviewDisplay(mSurfaceHolder);

		} catch (Exception exception) {
			if (null != mCamera) {
				mCamera.release();
				mCamera = null;
			}
		}

	}

	/**
	 * Runs after surfaceCreated, once the surface has a size, and again on each later size change.
	 * Each call reconfigures the camera and may restart its preview.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		mInitOver = 0;
		initCamera();
		mInitOver = 1;
	}

	/**
	 * Sets JPEG pictures and NV21 preview frames, then rotates the preview to match the screen. It
	 * starts the preview only while the camera slot (position 0) is selected. Any exception is
	 * printed and the camera is left as it was.
	 */
	private void initCamera() {

		try {
			if (mCamera != null) {
				Camera.Parameters parameters = mCamera.getParameters();
				parameters.setPictureFormat(ImageFormat.JPEG);
				parameters.setPreviewFormat(ImageFormat.NV21);
				List<Size> pictureSizes = mCamera.getParameters().getSupportedPictureSizes();
				int iMinHeight = 2000;
				int i;
				// Scans the supported picture sizes for the smallest landscape height below 2000.
				for (i = 0; i < pictureSizes.size(); i++) {
					Size psize = pictureSizes.get(i);
					if (psize.width > psize.height
						&& psize.height < iMinHeight) {
						iMinHeight = psize.height;
					}
				}
				int api_level = android.os.Build.VERSION.SDK_INT;

				// In portrait the saved picture is marked for 90 degree rotation and the preview
				// is turned 90 degrees. setDisplayOrientation exists only from API level 8, hence
				// the version check.
				if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
					parameters.set("orientation", "portrait");
					parameters.set("rotation", 90);
					if (api_level >= android.os.Build.VERSION_CODES.FROYO) mCamera.setDisplayOrientation(90);
				} else {
					parameters.set("orientation", "landscape");
					if (api_level >= android.os.Build.VERSION_CODES.FROYO) mCamera.setDisplayOrientation(0);
				}
				mCamera.setParameters(parameters);
				// A photo slot may already be selected when the surface appears; its preview must
				// then stay stopped, and mBPreview stays false.
				if (mImagePosition == 0) {					
					mCamera.startPreview();
					mBPreview = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears the preview callback and stops the preview before release, then sets the field to
	 * null so that the take-picture button and gallery handlers skip the camera.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (null != mCamera) {
			mCamera.setPreviewCallback(null);
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}

	/**
	 * Shown with mAlerdialog2 while a captured photo is rotated, cropped and saved; the picture
	 * callback dismisses it on every path.
	 */
	public AlertDialog dialogCreateSkinData() {
		return new AlertDialog.Builder(this).setTitle("正在生成皮肤数据")
                .create();
	}

	/**
	 * Leaving the screen ends the activity instead of pausing it, so it is never resumed with
	 * stale bitmaps or a camera in an unknown state.
	 */
	@Override
	public void onPause() {
		finish();
		super.onPause();
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
	/**
	 * Recycles every cached thumbnail and preview. The bounds 40 and 5 match the array sizes set
	 * in onCreate, and null slots were never decoded.
	 */
	@Override
	public void onDestroy() {
		int i;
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

	/**
	 * Builds the id tables and the photo list, measures the keyboard and screen, and restores the
	 * saved settings. It then creates the three tabs, whose content is built later by
	 * createTabContent, and opens the tab that matches the saved mode.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 普通皮肤的资源id是连续的
		mOrdSkinId = new Integer[5];
		mOrdSkinBitmap = new Bitmap[5];
		int i;
		for (i = 0; i < 5; i++) {
			mOrdSkinId[i] = Integer.valueOf(R.drawable.ordskin1 + i);
			mOrdSkinBitmap[i] = null;
		}
		// 透明皮肤背景图的资源id也是连续的
		mThumbIds = new Integer[40];
		mThumbBitmap = new Bitmap[40];
		mImageIds = new Integer[40];
		for (i = 0; i < 40; i++) {
			mThumbIds[i] = Integer.valueOf(R.drawable.tran_0001 + i);
			mImageIds[i] = Integer.valueOf(R.drawable.tran_0001 + i);
		}
		// 收集可读的jpg照片
		mImagePaths = new Vector<String>();
		mImagePathBitmap = new Vector<Bitmap>();
		// listFiles returns null when the folder does not exist or cannot be read; the photo list
		// then stays empty and tab 2 shows only the camera slot.
		File[] files = new File("/sdcard/garronor/image").listFiles();
		if (files != null) {
			for (i = 0; i < files.length; i++) {
				File f = files[i];
				// A name counts as a photo if it contains ".jpg" anywhere, compared
				// case-sensitively, so "a.JPG" is skipped.
				if (f.canRead() && f.isFile() && f.getName().contains(".jpg")) {
					mImagePaths.add(f.getAbsolutePath());
					mImagePathBitmap.add(null);
				}
			}
		}
		// Window features can only be requested before any content is set, so this has to come
		// before the tab host is created below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Intent intent1 = getIntent();
		mContext = getApplicationContext();
		mKeyboardType = intent1.getIntExtra("keyboard", 3);
		mKeyboardHeight = intent1.getIntExtra("height", 200);
		LatinKeyboard mAbcKeyboard = new LatinKeyboard(this, R.xml.shuzi_sm);
		// The keyboard's own height replaces the "height" extra read just above.
		mKeyboardHeight = mAbcKeyboard.getHeight();
		DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		mKeyboardWidth = screenWidth;
		mTotalHeight = screenHeight;
		try {
			// 皮肤设置保存在profile.bin偏移332处的12个字节中
			RandomAccessFile file = new RandomAccessFile(getFilesDir() + "/profile.bin", "rw");
			file.seek(332);
			byte[] buf = new byte[12];
			file.read(buf, 0, 12);
			mPersonalSkinMode = buf[0];
			mTransparentRate = buf[1];
			// A stored 0 cannot be told apart from a never-written block, so it falls back to 60%.
			if (mTransparentRate == 0) {
				mTransparentRate = 60;
			}
			int r1 = buf[2];
			int r2 = buf[3];
			int r3 = buf[4];
			int r4 = buf[5];
			// Java bytes are signed, so a stored 200 reads as -56; adding 256 restores 200 before
			// the bytes are combined.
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
			// The last byte marks the block as valid; the tab 3 confirm path and the
			// download-finished dialog clear it, which falls back to plain-skin mode.
			if (buf[11] == 0) {
				mPersonalSkinMode = 0;
			}
			file.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Each tab takes its content from createTabContent, which reads the tab number from the
		// last character of "Tab1" to "Tab3".
		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec("Tab1").setIndicator("透明皮肤").setContent(this));
		tabHost.addTab(tabHost.newTabSpec("Tab2").setIndicator("拍照皮肤").setContent(this));
		tabHost.addTab(tabHost.newTabSpec("Tab3").setIndicator("普通皮肤").setContent(this));
		// mImagePosition is shared by the image galleries of all three tabs, so the tab that is
		// shown takes it back from its own gallery.
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				Gallery shown = tabId.equals("Tab1") ? gallery : tabId.equals("Tab2") ? gallery2 : gallery5;
				mImagePosition = shown.getSelectedItemPosition();
			}
		});
		// Tab index 1 is the photo tab and index 0 the transparent tab; mode 0 keeps the first tab
		// the host selects.
		if (mPersonalSkinMode == 1) {
			tabHost.setCurrentTab(1);
		} else if (mPersonalSkinMode != 0) {
			tabHost.setCurrentTab(0);
		}
	}

	// Builds the content of a skin settings tab; the last character of the tag is the tab number.
	@Override  
	public View createTabContent(String tag) 
	{  
	    // Logged with the literal "tag" as its log tag.
	    Log.e("tag", tag);
	    // "Tab2" gives 2. Any other tag falls to the default case and returns the placeholder
	    // TextView.
	    int tabPage=Integer.parseInt(tag.substring(tag.length()-1));  
	    TextView tv = new TextView(this);  
	    tv.setText("This is "+tag);  
	    switch (tabPage) {
		case 1:
			mTabIndex=1;
			LayoutInflater inflate1=LayoutInflater.from(this);
			// Inflated without a parent, so the tab host supplies the layout parameters when it
			// adds the view.
			tabView1=inflate1.inflate(R.layout.skinchange, null);
			mSwitcher=(ImageView) tabView1.findViewById(R.id.switcher);
			mButton1=(Button) tabView1.findViewById(R.id.button1);
			mButton2=(Button) tabView1.findViewById(R.id.button2);
			mButton1.setText("\u786e\u8ba4");
			mButton2.setText("\u53d6\u6d88");
			// Writes the whole 12-byte block at 332: mode 2, rate, the selected background id in 4
			// little-endian bytes, 4 zero bytes, colour index and valid flag 1. Example: id 4660
			// is stored as 52, 18, 0, 0. It then closes the activity even if the write failed.
			mButton1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						RandomAccessFile profile = new RandomAccessFile(getFilesDir()+"/profile.bin","rw");
						profile.seek(332);
						byte b[]=new byte[12];
						b[0]=2;
						b[1]=(byte)mTransparentRate;
						// Read through mImagePosition, so the saved background is the one the tab
						// 1 gallery last selected.
						int iID=mImageIds[mImagePosition];
						// A remainder of 128 or more becomes negative when cast to byte; onCreate
						// adds 256 back when reading it.
						b[2]=(byte)(iID%256);
						iID/=256;
						b[3]=(byte)(iID%256);
						iID/=256;
						b[4]=(byte)(iID%256);
						b[5]=(byte)(iID/256%256);
						b[6]=0;
						b[7]=0;
						b[8]=0;
						b[9]=0;
						b[10]=(byte)mColorPosition;
						b[11]=1;
						profile.write(b, 0, 12);
						profile.close();
					} catch (FileNotFoundException e1) {
						e1.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					finish();
				}
			});
			mButton2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			mSeekBar=(SeekBar) tabView1.findViewById(R.id.seek);
			mSeekBar.setOnSeekBarChangeListener(this);
			mSeekBar.setProgress(mTransparentRate);
			gallery =(Gallery) tabView1.findViewById(R.id.gallery); 
			mAdapter1=new ImageAdapter(this);
			mAdapter1.mAdapterType=1;
			gallery.setAdapter(mAdapter1);
			gallery.setOnItemSelectedListener(this);
			// A linear search of the 40 ids. If no id matches, the gallery keeps its default first
			// item.
			if (mPersonalSkinMode==2){
				for (int i=0;i<40;i++){
					if (mSkinImageID==mImageIds[i]){
						gallery.setSelection(i);
						break;
					}
				}
			}
			gallery3 =(Gallery) tabView1.findViewById(R.id.gallery3); 
			mAdapter3=new ImageAdapter(this);
			mAdapter3.mAdapterType=3;
			gallery3.setAdapter(mAdapter3);
			gallery3.setOnItemSelectedListener(this);
			// Only schemes 0 to 2 are restored here; a saved 3 keeps the gallery's default item.
			if (mColorPosition>=0&&mColorPosition<=2)
				gallery3.setSelection(mColorPosition);
			return tabView1;
		case 2:
			mTabIndex=2;
			LayoutInflater inflate2=LayoutInflater.from(this);
			tabView2=inflate2.inflate(R.layout.skinchange2, null);
			// Photo tab positions count the camera slot as 0, so the index left by another tab
			// must be reset before this tab's galleries use it.
			mImagePosition=0;
			mSwitcher2=(ImageView) tabView2.findViewById(R.id.switcher2);
			mButton21=(Button) tabView2.findViewById(R.id.button21);
			mButton22=(Button) tabView2.findViewById(R.id.button22);
			mButton23=(Button) tabView2.findViewById(R.id.button23);
			mButton21.setText("\u786e\u8ba4");
			mButton22.setText("\u53d6\u6d88");
			mButton23.setText("\u62cd\u7167");
			// Only photo slots can be confirmed. Bytes 2 to 5 are read first and written back
			// unchanged, so the saved transparent background id survives. The photo is copied into
			// private backpic.jpg and its path into imagepath.bin.
			mButton21.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mImagePosition>0){
						try {
							byte b[]=new byte[12];
							RandomAccessFile profile = new RandomAccessFile(getFilesDir()+"/profile.bin","rw");
							profile.seek(332);
							profile.read(b, 0, 12);
							b[0]=1;
							b[1]=(byte)mTransparentRate;
							b[6]=0;
							b[7]=0;
							b[8]=0;
							b[9]=0;
							b[10]=(byte)mColorPosition;
							b[11]=1;
							profile.seek(332);
							profile.write(b, 0, 12);
							profile.close();
							
							// Opened read-write only to learn the length and read the whole file
							// into memory in one call.
							profile = new RandomAccessFile(mImagePaths.elementAt(mImagePosition-1),"rw");
							int iFileSize=(int) profile.length();
							byte save[]=new byte[iFileSize];
							profile.seek(0);
							profile.read(save, 0, iFileSize);
							profile.close();
							
							// Written to the app's private files with MODE_PRIVATE, replacing any
							// earlier backpic.jpg.
							OutputStream os = mContext.openFileOutput("backpic.jpg", Context.MODE_PRIVATE);
					        os.write(save);
					        os.close();
					        
					        // remember the chosen image path: one length byte followed by the path bytes
					        profile = new RandomAccessFile(mContext.getFilesDir()+"/imagepath.bin","rw");
							// Stored as one length byte followed by the path bytes. A 30-byte path
							// writes 31 bytes, starting with 30. The reader in this tab adds 256
							// to a negative length, so up to 255 bytes fit.
							byte s[]=mImagePaths.elementAt(mImagePosition-1).getBytes();
					        byte w[]=new byte[s.length+1];
					        w[0]=(byte) s.length;
					        for (int i=0;i<s.length;i++)
					        	w[i+1]=s[i];
							profile.seek(0);
							profile.write(w, 0, s.length+1);
							profile.close();
						} catch (FileNotFoundException e1) {
							e1.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
						
						finish();
					}
				}
			});
			mButton22.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			mButton23.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The picture is taken only from the camera slot, with a camera that opened.
					// From any other slot, the button returns the gallery to slot 0.
					if (mImagePosition==0&&mCamera!=null){
						mAlerdialog2=dialogCreateSkinData();
						mAlerdialog2.show();
						// Only the JPEG callback is supplied; the shutter and raw stages are
						// skipped.
						mCamera.takePicture(null, null, null, new Camera.PictureCallback() {
							
							@Override
							public void onPictureTaken(byte[] data, Camera camera) {
								// The camera preview is no longer running after a capture, so the
								// flag is cleared before the gallery handler next decides whether
								// to restart it.
								mBPreview=false;
								File vDirPath;
								// mkdir creates only one level, so /sdcard/garronor is made first
								// and its image folder second; a failure at either level shows a
								// message and no file is written.
								vDirPath=new File("/sdcard/garronor");
					    		boolean bResult=vDirPath.exists();
					    		if (bResult==false)
					    			bResult=vDirPath.mkdir();
					    		if (bResult==false){
						    		Toast toast = Toast.makeText(getApplicationContext(), "\u672a\u627e\u5230SD\u5361\uff0c\u56fe\u7247\u672a\u4fdd\u5b58", Toast.LENGTH_SHORT);
									toast.setGravity(Gravity.CENTER, 0, 0);
									toast.show();
									mAlerdialog2.dismiss();
					    		}else{
						    		vDirPath=new File("/sdcard/garronor/image");
				    				bResult=vDirPath.exists();
				    				if (bResult==false)
				    					bResult=vDirPath.mkdir();	    				
								    if (bResult==false){
							    		Toast toast = Toast.makeText(getApplicationContext(), "\u672a\u627e\u5230SD\u5361\uff0c\u56fe\u7247\u672a\u4fdd\u5b58", Toast.LENGTH_SHORT);
										toast.setGravity(Gravity.CENTER, 0, 0);
										toast.show();
										mAlerdialog2.dismiss();
								    }else{
								    	// The photo is cropped to the share of the surface height
								    	// the keyboard takes, keeping the top part of the image.
								    	int iTotalHeight=mSurface.getHeight();
									    Bitmap mStep1;
										Bitmap mStep2;
								    	Bitmap mBitmapBack;
								    	try {
								    		mBitmapBack=BitmapFactory.decodeByteArray(data, 0, data.length);
								    		if ((mBitmapBack.getWidth()>mBitmapBack.getHeight())){
									    		// landscape picture: rotate to portrait before cropping to the keyboard height
									    		Matrix m=new Matrix(); 
									    		m.setRotate(90); 
									    		mStep1=Bitmap.createBitmap(mBitmapBack,0,0, mBitmapBack.getWidth(), mBitmapBack.getHeight(), m, true);
									    		mBitmapBack.recycle();
									    		// Example: a 2048x1536 capture rotates to 1536x2048;
									    		// with a 300 px keyboard on an 800 px surface it is
									    		// cropped to 1536 x (300*2048/800) = 1536x768.
									    		mStep2=Bitmap.createBitmap(mStep1,0,0, mStep1.getWidth(), mKeyboardHeight*mStep1.getHeight()/iTotalHeight);
									    		mStep1.recycle();
												OutputStream os;
												try {
													// The JPEG is compressed at quality 80 into a
													// private temp file first, then copied to a
													// time-stamped name on the SD card, and the temp
													// file is deleted.
													os = mContext.openFileOutput("temppic.jpg", Context.MODE_PRIVATE);
													mStep2.compress(Bitmap.CompressFormat.JPEG, 80, os);
													os.close();
													
													long time=System.currentTimeMillis();
													RandomAccessFile save = new RandomAccessFile("/sdcard/garronor/image/"+time+".jpg","rw");
											        InputStream is=mContext.openFileInput("temppic.jpg");
											        // For a local file, available() gives the whole
											        // remaining length, so one read copies it all.
											        byte[] buffer = new byte[is.available()];   
											        is.read(buffer);   
											        is.close();
											        save.write(buffer);
													save.close();
													mContext.deleteFile("temppic.jpg");
													// The new photo goes last; with the camera slot at
													// 0, its gallery position equals the new list size.
													// Three earlier photos put it at position 4.
													mImagePaths.add("/sdcard/garronor/image/"+time+".jpg");
													mImagePathBitmap.add(null);
													// A new adapter is needed so that the gallery picks
													// up the larger count from getCount.
													mAdapter2=new ImageAdapter(SkinActivity.this);
													mAdapter2.mAdapterType=2;
													gallery2.setAdapter(mAdapter2);
													gallery2.setSelection(mImagePaths.size());
												} catch (FileNotFoundException e) {
													e.printStackTrace();
												} catch (IOException e) {
													e.printStackTrace();
												}
												mStep2.recycle();
								    		}else{
									    		// A portrait capture needs no rotation and is
									    		// cropped at the same keyboard-to-surface ratio.
									    		mStep2=Bitmap.createBitmap(mBitmapBack,0,0, mBitmapBack.getWidth(), mKeyboardHeight*mBitmapBack.getHeight()/iTotalHeight);
									    		mBitmapBack.recycle();
												OutputStream os;
												try {
													os = mContext.openFileOutput("temppic.jpg", Context.MODE_PRIVATE);
													mStep2.compress(Bitmap.CompressFormat.JPEG, 80, os);
													os.close();
													
													long time=System.currentTimeMillis();
													RandomAccessFile save = new RandomAccessFile("/sdcard/garronor/image/"+time+".jpg","rw");
											        InputStream is=mContext.openFileInput("temppic.jpg");
											        byte[] buffer = new byte[is.available()];   
											        is.read(buffer);   
											        is.close();
											        save.write(buffer);
													save.close();
													mContext.deleteFile("temppic.jpg");
													mImagePaths.add("/sdcard/garronor/image/"+time+".jpg");
													mImagePathBitmap.add(null);
													mAdapter2=new ImageAdapter(SkinActivity.this);
													mAdapter2.mAdapterType=2;
													gallery2.setAdapter(mAdapter2);
													gallery2.setSelection(mImagePaths.size());
												} catch (FileNotFoundException e) {
													e.printStackTrace();
												} catch (IOException e) {
													e.printStackTrace();
												}
												mStep2.recycle();
								    		}
								    	}catch (Exception e){
								    		// A picture that does not decode or crop is not saved,
								    		// and the user is told so.
								    		Toast toast = Toast.makeText(getApplicationContext(), "未保存照片", Toast.LENGTH_SHORT);
								    		toast.setGravity(Gravity.CENTER, 0, 0);
								    		toast.show();
								    	}
									    
									    mAlerdialog2.dismiss();
								    }
					    		}
					    	}
						});
					}else
						gallery2.setSelection(0);
				}
			});
			mSeekBar2=(SeekBar) tabView2.findViewById(R.id.seek2);
			mSeekBar2.setOnSeekBarChangeListener(this);
			mSeekBar2.setProgress(mTransparentRate);
			// Fully transparent, so the camera surface behind the image view shows through
			// wherever the preview bitmap is clear.
			mSwitcher2.setBackgroundColor(0x00ffffff);
			gallery2 =(Gallery) tabView2.findViewById(R.id.gallery2); 
			mAdapter2=new ImageAdapter(this);
			mAdapter2.mAdapterType=2;
			gallery2.setAdapter(mAdapter2);
			gallery2.setOnItemSelectedListener(this);
			// Restores the photo saved by the confirm button. The stored path is compared without
			// case against the current list, and a match at index i selects position i+1, after
			// the camera slot.
			if (mPersonalSkinMode==1){
				String sPath=null;
				try {
			    	RandomAccessFile profile= new RandomAccessFile(mContext.getFilesDir()+"/imagepath.bin","rw");
			    	// Eight bytes are enough for the single length byte; the array is replaced by
			    	// one of the right size once the length is known.
			    	byte b[]=new byte[8];
			    	profile.seek(0);
			    	profile.read(b, 0, 1);
			    	int iLength=b[0];
			    	if (iLength<0)iLength+=256;
			    	if (iLength>0){
				    	b=new byte[iLength];
				    	profile.seek(1);
				    	profile.read(b, 0, iLength);
				    	sPath=new String(b);
			    	}
			    	profile.close();
				} catch (FileNotFoundException e) {
			    	e.printStackTrace();
			    } catch (IOException e) {
			    	e.printStackTrace();
			    }
				if (sPath!=null){
			    	for (int i=0;i<mImagePaths.size();i++){
			    		if (sPath.equalsIgnoreCase(mImagePaths.get(i))){
			    			gallery2.setSelection(i+1);
			    			break;
			    		}
			    	}
				}
			}
			gallery4 =(Gallery) tabView2.findViewById(R.id.gallery4); 
			mAdapter4=new ImageAdapter(this);
			mAdapter4.mAdapterType=4;
			gallery4.setAdapter(mAdapter4);
			gallery4.setOnItemSelectedListener(this);
			if (mColorPosition>=0&&mColorPosition<=2)
				gallery4.setSelection(mColorPosition);
			// Registering this activity as the callback makes surfaceCreated open the camera once
			// this tab's surface exists.
			mSurface=(SurfaceView) tabView2.findViewById(R.id.surface);
			mSurfaceHolder = mSurface.getHolder();  
			mSurfaceHolder.addCallback(this);  
			// The push-buffer type is what older platforms need before a camera can draw its
			// preview into the surface.
			mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
			return tabView2;
		case 3:
			mTabIndex=3;
			LayoutInflater inflate3=LayoutInflater.from(this);
			tabView3=inflate3.inflate(R.layout.skinchange3, null);
			mSwitcher3=(ImageView) tabView3.findViewById(R.id.switcher3);
			mButton31=(Button) tabView3.findViewById(R.id.button31);
			mButton32=(Button) tabView3.findViewById(R.id.button32);
			mButton31.setText("\u786e\u8ba4");
			mButton32.setText("\u53d6\u6d88");
			// Checks whether the chosen skin is already on the device. The flags are at 221, 310,
			// 311 and 324 for positions 1 to 4, and 0 means it still has to be fetched. If it is
			// there, the selection is saved and the activity closes; otherwise the matching
			// download starts.
			mButton31.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int iDownload=0;
					try {
				    	byte[] r1=new byte[8];
				    	RandomAccessFile profile1 = new RandomAccessFile(mContext.getFilesDir()+"/profile.bin","rw");
				    	if (mImagePosition==1){
				    		profile1.seek(221);
				    		profile1.read(r1, 0, 1);
				    		if (r1[0]==0)
				    			iDownload=1;
				    	}else if (mImagePosition==2){
				    		profile1.seek(310);
				    		profile1.read(r1, 0, 1);
				    		if (r1[0]==0)
				    			iDownload=1;
				    	}else if (mImagePosition==3){
				    		profile1.seek(311);
				    		profile1.read(r1, 0, 1);
				    		if (r1[0]==0)
				    			iDownload=1;
				    	}else if (mImagePosition==4){
				    		profile1.seek(324);
				    		profile1.read(r1, 0, 1);
				    		if (r1[0]==0)
				    			iDownload=1;
				    	}

					    // Position 0 reads nothing, so the buffer stays zeroed and the variant
					    // becomes 0.
					    mArcSkinType=r1[0];
				    	profile1.close();
					} catch (FileNotFoundException e1) {
						e1.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					// Byte 220 takes the position 0 to 3, and byte 325 is 1 only for position 4.
					// Positions 0 to 3 write 325 as 0, and position 4 leaves 220 as it was.
					if (iDownload==0){
						byte[] r2=new byte[6];
						try {
					    	RandomAccessFile profile2 = new RandomAccessFile(getFilesDir()+"/profile.bin","rw");
							if (mImagePosition==0){
								r2[0]=0;
								profile2.seek(220);
								profile2.write(r2, 0, 1);
								r2[0]=0;
								profile2.seek(325);
								profile2.write(r2, 0, 1);
							}else if (mImagePosition==1){
								r2[0]=1;
								profile2.seek(220);
								profile2.write(r2, 0, 1);
								r2[0]=0;
								profile2.seek(325);
								profile2.write(r2, 0, 1);
							}else if (mImagePosition==2){
								r2[0]=2;
								profile2.seek(220);
								profile2.write(r2, 0, 1);
								r2[0]=0;
								profile2.seek(325);
								profile2.write(r2, 0, 1);
							}else if (mImagePosition==3){
								r2[0]=3;
								profile2.seek(220);
								profile2.write(r2, 0, 1);
								r2[0]=0;
								profile2.seek(325);
								profile2.write(r2, 0, 1);
							}else if (mImagePosition==4){
								r2[0]=1;
								profile2.seek(325);
								profile2.write(r2, 0, 1);
							}
							profile2.close();
							
					    	profile2 = new RandomAccessFile(getFilesDir()+"/profile.bin","rw");
							// 343 is the last byte of the block at 332; clearing it makes onCreate
							// treat the saved mode as 0 next time.
							profile2.seek(343);
							byte b[]=new byte[12];
							b[0]=0;
							profile2.write(b, 0, 1);
							profile2.close();
						} catch (FileNotFoundException e1) {
							e1.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
						finish();
					}else if (mImagePosition==1){
						mProgress=0;
						mAlerdialog=dialogCreateProgress(mProgress);
					    mAlerdialog.show();

						String blueFilePath = mContext.getFilesDir()+"/blue";
						String folder,folderh;
						folder=blueFilePath+"/drawable";
						folderh=blueFilePath+"/drawableh";
					    File dir=new File(blueFilePath);
					    if(!dir.exists())dir.mkdir();
					    dir=new File(folder);
					    if(!dir.exists())dir.mkdir();
					    dir=new File(folderh);
					    if(!dir.exists())dir.mkdir();
						// The first archive starts 100 ms later, so the progress dialog shown
						// above can appear first.
						mHandler.sendMessageDelayed(mHandler.obtainMessage(1), 100);
					}else if (mImagePosition==2){
						mProgress=0;
						String greenFilePath = mContext.getFilesDir()+"/green";
						String folder,folderh;
						folder=greenFilePath+"/drawable";
						folderh=greenFilePath+"/drawableh";
					    File dir=new File(greenFilePath);
					    if(!dir.exists())dir.mkdir();
					    dir=new File(folder);
					    if(!dir.exists())dir.mkdir();
					    dir=new File(folderh);
					    if(!dir.exists())dir.mkdir();
						mSkinID=2;
						mHandler.sendMessageDelayed(mHandler.obtainMessage(3), 100);
					}else if (mImagePosition==3){
						mProgress=0;
						String pinkFilePath = mContext.getFilesDir()+"/pink";
						String folder,folderh;
						folder=pinkFilePath+"/drawable";
						folderh=pinkFilePath+"/drawableh";
					    File dir=new File(pinkFilePath);
					    if(!dir.exists())dir.mkdir();
					    dir=new File(folder);
					    if(!dir.exists())dir.mkdir();
					    dir=new File(folderh);
					    if(!dir.exists())dir.mkdir();
						mSkinID=3;
						mHandler.sendMessageDelayed(mHandler.obtainMessage(3), 100);
					}else if (mImagePosition==4){
						mProgress=0;
						String blackFilePath = mContext.getFilesDir()+"/black";
						String folder,folderh;
						folder=blackFilePath+"/drawable";
						folderh=blackFilePath+"/drawableh";
					    File dir=new File(blackFilePath);
					    if(!dir.exists())dir.mkdir();
					    dir=new File(folder);
					    if(!dir.exists())dir.mkdir();
					    dir=new File(folderh);
					    if(!dir.exists())dir.mkdir();
						mSkinID=4;
						mHandler.sendMessageDelayed(mHandler.obtainMessage(3), 100);
					}
				}
			});
			mButton32.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			gallery5 =(Gallery) tabView3.findViewById(R.id.gallery5); 
			mAdapter5=new ImageAdapter(this);
			mAdapter5.mAdapterType=5;
			gallery5.setAdapter(mAdapter5);
			gallery5.setOnItemSelectedListener(this);
			// In plain-skin mode the saved choice is shown again: flag byte 325 equal to 1 means
			// position 4, otherwise byte 220 holds the position.
			if (mPersonalSkinMode==0){
				byte[] r2=new byte[6];
				try {
					RandomAccessFile profile1 = new RandomAccessFile(getFilesDir()+"/profile.bin","rw");
					profile1.seek(325);
					profile1.read(r2, 0, 1);
					int iPosition;
					if (r2[0]==1){
						iPosition=4;
					}else{
						profile1.seek(220);
						profile1.read(r2, 0, 1);
						iPosition=r2[0];
					}
					profile1.close();
					gallery5.setSelection(iPosition);
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return tabView3;
		default:
			break;
		}
	    return tv;
	}

	/**
	 * View factory for an ImageSwitcher: a black, full-size ImageView that scales its picture to
	 * fit, centred.
	 */
	@Override
	public View makeView() {
		ImageView i = new ImageView(this);
		i.setBackgroundColor(Color.BLACK);
		i.setScaleType(ImageView.ScaleType.FIT_CENTER);
		i.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		return i;
	}

	/**
	 * Dispatches on the gallery that fired. Background galleries store their position in
	 * mImagePosition, colour galleries store theirs in mColorPosition, and each rebuilds its tab's
	 * preview. gallery5 also relabels the confirm button according to whether the skin is present.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		if(parent == gallery)
		{
			// The space left in tab 1 after both galleries, the confirm button and the seek bar.
			// If that is less than the keyboard height, the keyboard is shrunk to fit.
			int	iTmpHeight = tabView1.getHeight() - gallery.getHeight() - gallery3.getHeight() - mButton1.getHeight() - mSeekBar.getHeight();
			if(iTmpHeight < mKeyboardHeight)
				mKeyboardHeight = iTmpHeight;
			mTabIndex = 1;
			// mImagePosition is shared by all galleries. gallery3 and gallery4 later reuse the
			// index that the image gallery of their own tab stored here.
			BitmapDrawable tmpBit2=(BitmapDrawable)getResources().getDrawable(mImageIds[position]);			
			mImagePosition = position;
			if(mBitmapKeyboard == null)
			{
				mBitmapKeyboard = Bitmap.createBitmap(mKeyboardWidth, mKeyboardHeight, Bitmap.Config.ARGB_8888);
				Canvas mCanvas = new Canvas(mBitmapKeyboard);
				DrawKeyboard(mCanvas);
			}
			Bitmap tmpBitmap = Bitmap.createBitmap(mKeyboardWidth, mKeyboardHeight, Bitmap.Config.ARGB_8888);
			Canvas mCanvas = new Canvas(tmpBitmap);
			Paint mPaint = new Paint();

			Bitmap mTmpBoard = Bitmap.createScaledBitmap(tmpBit2.getBitmap(), mKeyboardWidth, mKeyboardHeight, false);
			mCanvas.drawBitmap(mTmpBoard, 0, 0, mPaint);
			// Turns the percentage into a paint alpha. For example, 50 gives 50 * 255 / 100 = 127.
			mPaint.setAlpha(mTransparentRate * 255 / 100);
			mCanvas.drawBitmap(mBitmapKeyboard, 0, 0, mPaint);

			BitmapDrawable tmpBit=new BitmapDrawable(getResources(), tmpBitmap);
			mSwitcher.setImageDrawable(tmpBit);
			if(mPreShowBitmap != null)
			{
				mPreShowBitmap.recycle();
				mPreShowBitmap = null;
			}
			mPreShowBitmap = tmpBitmap;
		}
		else if(parent == gallery3)
		{
			mColorPosition = position;
			mTabIndex = 1;
			BitmapDrawable tmpBit2=(BitmapDrawable)getResources().getDrawable(mImageIds[mImagePosition]);			

			if(mBitmapKeyboard != null)
			{
				mBitmapKeyboard.recycle();
				mBitmapKeyboard = null;
			}
			// Always true after the recycle just above; the keyboard is redrawn with the new
			// mColorPosition.
			if(mBitmapKeyboard == null)
			{
				mBitmapKeyboard = Bitmap.createBitmap(mKeyboardWidth, mKeyboardHeight, Bitmap.Config.ARGB_8888);
				Canvas mCanvas = new Canvas(mBitmapKeyboard);
				DrawKeyboard(mCanvas);
			}
			Bitmap tmpBitmap = Bitmap.createBitmap(mKeyboardWidth, mKeyboardHeight, Bitmap.Config.ARGB_8888);
			Canvas mCanvas = new Canvas(tmpBitmap);
			Paint mPaint = new Paint();

			Bitmap mTmpBoard = Bitmap.createScaledBitmap(tmpBit2.getBitmap(), mKeyboardWidth, mKeyboardHeight, false);
			mCanvas.drawBitmap(mTmpBoard, 0, 0, mPaint);
			mPaint.setAlpha(mTransparentRate * 255 / 100);
			mCanvas.drawBitmap(mBitmapKeyboard, 0, 0, mPaint);

			BitmapDrawable tmpBit=new BitmapDrawable(getResources(), tmpBitmap);
			mSwitcher.setImageDrawable(tmpBit);
			if(mPreShowBitmap != null)
			{
				mPreShowBitmap.recycle();
				mPreShowBitmap = null;
			}
			mPreShowBitmap = tmpBitmap;
		}
		else if(parent == gallery4)
		{
			mColorPosition = position;
			mTabIndex = 2;
			// In tab 2, position 0 is the camera slot, so the keyboard is drawn with no background
			// over the live preview.
			if(mImagePosition == 0)
			{
				if(mBitmapKeyboard != null)
				{
					mBitmapKeyboard.recycle();
					mBitmapKeyboard = null;
				}
				if(mBitmapKeyboard == null)
				{
					mBitmapKeyboard = Bitmap.createBitmap(mKeyboardWidth, mKeyboardHeight, Bitmap.Config.ARGB_8888);
					Canvas mCanvas = new Canvas(mBitmapKeyboard);
					DrawKeyboard(mCanvas);
				}
				Bitmap tmpBitmap = Bitmap.createBitmap(mKeyboardWidth, mKeyboardHeight, Bitmap.Config.ARGB_8888);
				Canvas mCanvas = new Canvas(tmpBitmap);
				Paint mPaint = new Paint();
				mPaint.setAlpha(mTransparentRate * 255 / 100);
				mCanvas.drawBitmap(mBitmapKeyboard, 0, 0, mPaint);

				BitmapDrawable tmpBit=new BitmapDrawable(getResources(), tmpBitmap);
				mSwitcher2.setImageDrawable(tmpBit);
				if(mPreShowBitmap2 != null)
				{
					mPreShowBitmap2.recycle();
					mPreShowBitmap2 = null;
				}
				mPreShowBitmap2 = tmpBitmap;
			}
			else
			{
				// Tab 2 photo positions start at 1, hence the -1 into mImagePaths.
				Bitmap mBitmapBack=BitmapFactory.decodeFile(mImagePaths.elementAt(mImagePosition-1));
				BitmapDrawable tmpBit2=new BitmapDrawable(mBitmapBack);

				if(mBitmapKeyboard != null)
				{
					mBitmapKeyboard.recycle();
					mBitmapKeyboard = null;
				}
				if(mBitmapKeyboard == null)
				{
					mBitmapKeyboard = Bitmap.createBitmap(mKeyboardWidth, mKeyboardHeight, Bitmap.Config.ARGB_8888);
					Canvas mCanvas = new Canvas(mBitmapKeyboard);
					DrawKeyboard(mCanvas);
				}
				Bitmap tmpBitmap = Bitmap.createBitmap(mKeyboardWidth, mKeyboardHeight, Bitmap.Config.ARGB_8888);
				Canvas mCanvas = new Canvas(tmpBitmap);
				Paint mPaint = new Paint();

				// A photo that was deleted or does not decode leaves the keyboard with no background.
				if(mBitmapBack != null)
				{
					Bitmap mTmpBoard = Bitmap.createScaledBitmap(tmpBit2.getBitmap(), mKeyboardWidth, mKeyboardHeight, false);
					mCanvas.drawBitmap(mTmpBoard, 0, 0, mPaint);
				}
				mPaint.setAlpha(mTransparentRate * 255 / 100);
				mCanvas.drawBitmap(mBitmapKeyboard, 0, 0, mPaint);

				BitmapDrawable tmpBit=new BitmapDrawable(getResources(), tmpBitmap);
				mSwitcher2.setImageDrawable(tmpBit);
				if(mPreShowBitmap2 != null)
				{
					mPreShowBitmap2.recycle();
					mPreShowBitmap2 = null;
				}
				mPreShowBitmap2 = tmpBitmap;

			}
		}
		else if(parent == gallery5)
		{
			// Free height of tab 3 after its gallery and confirm button.
			int	iTmpHeight = tabView3.getHeight() - gallery5.getHeight() - mButton31.getHeight();
			if(iTmpHeight < mKeyboardHeight)
				mKeyboardHeight = iTmpHeight;
			mImagePosition = position;
			mTabIndex = 3;
			// Plain skins are previewed as the skin image alone, with no keyboard drawn over it.
			BitmapDrawable tmpBit2 = (BitmapDrawable) getResources().getDrawable(mOrdSkinId[mImagePosition]);
			Bitmap tmpBitmap = Bitmap.createBitmap(mKeyboardWidth, mKeyboardHeight,
					Bitmap.Config.ARGB_8888);
			Canvas mCanvas = new Canvas(tmpBitmap);
			Paint mPaint = new Paint();

			Bitmap mTmpBoard = Bitmap.createScaledBitmap(tmpBit2.getBitmap(),
					mKeyboardWidth, mKeyboardHeight, false);
			mCanvas.drawBitmap(mTmpBoard, 0, 0, mPaint);

			BitmapDrawable tmpBit = new BitmapDrawable(getResources(), tmpBitmap);
			mSwitcher3.setImageDrawable(tmpBit);
			if (mPreShowBitmap3 != null) {
				mPreShowBitmap3.recycle();
				mPreShowBitmap3 = null;
			}
			mPreShowBitmap3 = tmpBitmap;

			// Each skin other than the first has a flag byte in profile.bin; 0 means it still has to be downloaded
			byte[] buf = new byte[8];
			int iDownload = 0;
			try {
				RandomAccessFile file = new RandomAccessFile(mContext.getFilesDir()
						+ "/profile.bin", "rw");
				// Position 0 is built in and has no flag, so the buffer stays zeroed and the
				// button keeps its confirm label.
				if (position == 0) {

				} else if (position == 1) {
					file.seek(221);
					file.read(buf, 0, 1);
					if (buf[0] == 0) {
						iDownload = 1;
					}
				} else if (position == 2) {
					file.seek(310);
					file.read(buf, 0, 1);
					if (buf[0] == 0) {
						iDownload = 1;
					}
				} else if (position == 3) {
					file.seek(311);
					file.read(buf, 0, 1);
					if (buf[0] == 0) {
						iDownload = 1;
					}
				} else if (position == 4) {
					file.seek(324);
					file.read(buf, 0, 1);
					if (buf[0] == 0) {
						iDownload = 1;
					}
				}
				mArcSkinType = buf[0];
				file.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			if(iDownload == 1)
			{
				mButton31.setText("下载");
			}
			else
			{
				mButton31.setText("确定");
			}
		}
		else if(parent == gallery2)
		{
			// Free height of tab 2 after both galleries, the confirm button and the seek bar.
			int	iTmpHeight = tabView2.getHeight() - gallery2.getHeight() - gallery4.getHeight() - mButton21.getHeight() - mSeekBar2.getHeight();
			if(iTmpHeight < mKeyboardHeight)
				mKeyboardHeight = iTmpHeight;
			mTabIndex = 2;
			// Moving to the camera slot restarts the preview and moving away stops it, with
			// mBPreview guarding both calls.
			if(position ==0)
			{
				// mBPreview keeps startPreview and stopPreview from being called twice in a row
				// while the user scrolls. A camera that did not open has no preview.
				if(!mBPreview && mCamera != null)
				{
					mCamera.startPreview();
					mBPreview = true;
				}
				mImagePosition = position;
				if(mBitmapKeyboard == null)
				{
					mBitmapKeyboard = Bitmap.createBitmap(mKeyboardWidth, mKeyboardHeight, Bitmap.Config.ARGB_8888);
					Canvas mCanvas = new Canvas(mBitmapKeyboard);
					DrawKeyboard(mCanvas);
				}
				Bitmap tmpBitmap = Bitmap.createBitmap(mKeyboardWidth, mKeyboardHeight, Bitmap.Config.ARGB_8888);
				Canvas mCanvas = new Canvas(tmpBitmap);
				Paint mPaint = new Paint();
				mPaint.setAlpha(mTransparentRate * 255 / 100);
				mCanvas.drawBitmap(mBitmapKeyboard, 0, 0, mPaint);

				BitmapDrawable tmpBit=new BitmapDrawable(getResources(), tmpBitmap);
				mSwitcher2.setImageDrawable(tmpBit);
				if(mPreShowBitmap2 != null)
				{
					mPreShowBitmap2.recycle();
					mPreShowBitmap2 = null;
				}
				mPreShowBitmap2 = tmpBitmap;
			}
			else
			{
				if(mBPreview)
				{
					mCamera.stopPreview();
					mBPreview = false;	
				}
				// Full-size decode of the photo on each selection; the gallery shows only the
				// quarter-size thumbnail.
				Bitmap mBitmapBack=BitmapFactory.decodeFile(mImagePaths.elementAt(position-1));
				BitmapDrawable tmpBit2=new BitmapDrawable(mBitmapBack);
				mImagePosition = position;
				if(mBitmapKeyboard == null)
				{
					mBitmapKeyboard = Bitmap.createBitmap(mKeyboardWidth, mKeyboardHeight, Bitmap.Config.ARGB_8888);
					Canvas mCanvas = new Canvas(mBitmapKeyboard);
					DrawKeyboard(mCanvas);
				}
				Bitmap tmpBitmap = Bitmap.createBitmap(mKeyboardWidth, mKeyboardHeight, Bitmap.Config.ARGB_8888);
				Canvas mCanvas = new Canvas(tmpBitmap);
				Paint mPaint = new Paint();

				// A photo that was deleted or does not decode leaves the keyboard with no background.
				if(mBitmapBack != null)
				{
					Bitmap mTmpBoard = Bitmap.createScaledBitmap(tmpBit2.getBitmap(), mKeyboardWidth, mKeyboardHeight, false);
					mCanvas.drawBitmap(mTmpBoard, 0, 0, mPaint);
				}
				mPaint.setAlpha(mTransparentRate * 255 / 100);
				mCanvas.drawBitmap(mBitmapKeyboard, 0, 0, mPaint);

				BitmapDrawable tmpBit=new BitmapDrawable(getResources(), tmpBitmap);
				mSwitcher2.setImageDrawable(tmpBit);
				if(mPreShowBitmap2 != null)
				{
					mPreShowBitmap2.recycle();
					mPreShowBitmap2 = null;
				}
				mPreShowBitmap2 = tmpBitmap;
			}
		}
	}

	/**
	 * Paints the arc keyboard preview: a background, six coloured circles whose edges form key
	 * rows, six light circles crossing them, and an icon at the centre of each key area. Every
	 * circle has radius iRadius, and each centre is placed so that its circle passes through two
	 * fixed design points. The design points are given on a 480x355 grid and scaled to the
	 * keyboard. Key areas are outlined by the points where the two circle families cross.
	 */
	void   DrawArc( Canvas canvas )
	{		
		    
		Vertex[] mArrArcPoint = new Vertex[30];		
    	Paint mPaint = new Paint();    	
    	mPaint.setAntiAlias( true );						
    	
		try 
    	{
    		byte[] buf = new byte[8];			
			// Both reads go into buf[0], so only the byte at 304 decides the variant. "rw" creates
			// an empty file if none exists, which leaves the variant 0.
			RandomAccessFile raf = new RandomAccessFile(mContext.getFilesDir()+"/profile5.bin", "rw");			
			raf.seek(306);
    		raf.read(buf,0,1);
    		raf.seek(304);
    		raf.read(buf,0,1);
    		mArcSkinType = buf[0];  
    		raf.close();
    	} 
    	catch (FileNotFoundException e) 
    	{			
			e.printStackTrace();
		} 
    	catch (IOException e) 
		{
			e.printStackTrace();
		}		
    	 	    	
        Rect rect = new Rect( 0, 0, mKeyboardWidth, mKeyboardHeight );
        mPaint.setStyle( Paint.Style.FILL );
       
        mPaint.setStyle( Paint.Style.STROKE);
        
        // The top 18% is a strip above the arcs. Example: a 300 px keyboard gives 54 px of strip
        // and 246 px of arc area.
        int   iSubHeight = (int)(0.18*mKeyboardHeight);
    	int   iHeight = mKeyboardHeight - iSubHeight;
    	int    iWidth = mKeyboardWidth;
    	int   i=0;
    	int   j=0;
    	int   iX1, iY1, iX2, iY2, iX3, iY3;        	
    	int   iCenter1X, iCenter1Y, iCenter2X, iCenter2Y, iX, iY;
    	double tmpRadius;
    	mPaint.setStyle( Paint.Style.FILL );
    		 	
    	// The radius is scaled by the keyboard diagonal against that of 800x480. Example: 480x300
    	// gives 1000 * 566 / 933 = 606, then halved to 303.
    	int iRadius = (int)(1000.0*Math.sqrt( mKeyboardWidth*mKeyboardWidth+mKeyboardHeight*mKeyboardHeight)/(Math.sqrt(800*800+480*480)));     	
    	  	    	
    	iRadius /= 2;
    	{
    		// Variants 1 to 3 fill the whole keyboard with one colour; any other value paints a
    		// single gradient circle near the top-left corner.
    		if( mArcSkinType == 1)
    		{
    			mPaint.setColor( Color.rgb( 78, 168, 222));
    			canvas.drawRect(rect,mPaint);    			
    		}
    		else if( mArcSkinType == 2 )
    		{
    			mPaint.setColor( Color.rgb( 140, 206, 206));
    			canvas.drawRect(rect,mPaint);
    		}
    		else if( mArcSkinType == 3 )
    		{
    			mPaint.setColor( Color.rgb( 35, 35, 35));
    			canvas.drawRect(rect,mPaint);
    		}
    		else
    		{
	    		mPaint.setStyle( Paint.Style.FILL );  
				
				Shader mShader;
    			mShader = new RadialGradient((int)(0+iRadius*0.7), (int)(iSubHeight+iRadius*0.7), iRadius, 
                		new int[]{Color.rgb( 206, 134, 117), Color.rgb( 206, 134, 117), Color.rgb( 206, 134, 117),
                		Color.rgb( 175, 57, 30)}, null, Shader.TileMode.MIRROR);
                mPaint.setShader(mShader);
    			canvas.drawCircle((int)(0+iRadius*0.7), (int)(iSubHeight+iRadius*0.7), iRadius, mPaint);
    			
    			mPaint.setShader(null);			
    		}
    	}    	
    	
    	int[] iCircleX = new int[6];
    	int[] iCircleY = new int[6];
    	int[] iCircleTopX = new int[6];
    	int[] iCircleTopY = new int[6];
    	int[] iCircleBottomX = new int[6];
    	int[] iCircleBottomY = new int[6];
    	int   iLeftDiff=0;
    	byte[] buf = new byte[2];		
		try {
			RandomAccessFile raf = new RandomAccessFile(mContext.getFilesDir()+"/profile5.bin", "rw");
			raf.seek(302);
    		raf.read(buf,0,2);    	    		
    		// The first byte is the size of the horizontal shift and the second its sign, where 0
    		// means negative. The shift moves every circle centre sideways.
    		iLeftDiff = buf[0];
    		if( buf[1] == 0 )//negative
    			iLeftDiff = -iLeftDiff;      		
    		raf.close();
    	} 
    	catch (FileNotFoundException e) 
    	{			
			e.printStackTrace();
		} 
    	catch (IOException e) 
		{
			e.printStackTrace();
		}		
		// each centre lies on the circle of radius iRadius passing through (iX1,iY1) and (iX2,iY2)
		mPaint.setColor( Color.rgb( 217, 144, 56));
    	// tmpRadius is the distance from the chord's midpoint to the centre, sqrt(r^2 - (d/2)^2).
    	// The centre is offset along the perpendicular toward larger y, which is lower on screen.
    	// Example at 480x300 with r=303: the chord from (101,54) to (0,161) has squared length
    	// 21650, so the centre lies about 294 px from the midpoint (50,107).
    	iX1 = iWidth*101/480; iY1 = iHeight*0/355+iSubHeight; iX2 = iWidth*0/480; iY2 = iHeight*155/355+iSubHeight;
    	// A chord longer than 2r makes the root NaN, and casting NaN to int gives 0.
    	tmpRadius = Math.sqrt( iRadius*iRadius-(( iX1-iX2)*(iX1-iX2)+(iY1-iY2)*(iY1-iY2))/4 );
    	iY = (int)( (iY2+iY1)/2 + tmpRadius/Math.sqrt(1.0+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)));
    	iX = (int)( (iX1+iX2)/2 + (iY2-iY1)*tmpRadius/(iX1-iX2)/Math.sqrt(1.0+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)))+iLeftDiff;
    	iCircleX[0] = iX;iCircleY[0]=iY;    	
    	mPaint.setColor(Color.rgb(221, 231, 74));
    	iX1 = iWidth*205/480;iY1 = iHeight*0/355+iSubHeight;iX2 = iWidth*33/480;iY2 = iHeight*355/355+iSubHeight;
    	tmpRadius = Math.sqrt( iRadius*iRadius-(( iX1-iX2)*(iX1-iX2)+(iY1-iY2)*(iY1-iY2))/4 );
    	iY = (int)( (iY2+iY1)/2 + tmpRadius/Math.sqrt(1.0+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)));
    	iX = (int)( (iX1+iX2)/2 + (iY2-iY1)*tmpRadius/(iX1-iX2)/Math.sqrt(1.0+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)))+iLeftDiff;
    	iCircleX[1] = iX;iCircleY[1]=iY;
    	mPaint.setColor(Color.rgb(82, 200, 72));
    	iX1 = iWidth*361/480;iY1 = iHeight*0/355+iSubHeight;iX2 = iWidth*130/480;iY2 = iHeight*355/355+iSubHeight;
    	tmpRadius = Math.sqrt( iRadius*iRadius-(( iX1-iX2)*(iX1-iX2)+(iY1-iY2)*(iY1-iY2))/4 );
    	iY = (int)( (iY2+iY1)/2 + tmpRadius/Math.sqrt(1.0+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)));
    	iX = (int)( (iX1+iX2)/2 + (iY2-iY1)*tmpRadius/(iX1-iX2)/Math.sqrt(1.0+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)))+iLeftDiff;
    	iCircleX[2] = iX;iCircleY[2]=iY;
    	mPaint.setColor(Color.rgb(255, 153, 0));
    	iX1 = iWidth*480/480;iY1 = iHeight*17/355+iSubHeight;iX2 = iWidth*227/480;iY2 = iHeight*355/355+iSubHeight;
    	tmpRadius = Math.sqrt( iRadius*iRadius-(( iX1-iX2)*(iX1-iX2)+(iY1-iY2)*(iY1-iY2))/4 );
    	iY = (int)( (iY2+iY1)/2 + tmpRadius/Math.sqrt(1.0+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)));
    	iX = (int)( (iX1+iX2)/2 + (iY2-iY1)*tmpRadius/(iX1-iX2)/Math.sqrt(1.0+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)))+iLeftDiff;
    	iCircleX[3] = iX;iCircleY[3]=iY;
    	mPaint.setColor(Color.rgb(80, 170, 234));
    	iX1 = iWidth*480/480;iY1 = iHeight*104/355+iSubHeight;iX2 = iWidth*317/480;iY2 = iHeight*355/355+iSubHeight;
    	tmpRadius = Math.sqrt( iRadius*iRadius-(( iX1-iX2)*(iX1-iX2)+(iY1-iY2)*(iY1-iY2))/4 );
    	iY = (int)( (iY2+iY1)/2 + tmpRadius/Math.sqrt(1.0+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)));
    	iX = (int)( (iX1+iX2)/2 + (iY2-iY1)*tmpRadius/(iX1-iX2)/Math.sqrt(1.0+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)))+iLeftDiff;
    	iCircleX[4] = iX;iCircleY[4]=iY;
    	mPaint.setColor(Color.rgb(124, 191, 239));
    	iX1 = iWidth*480/480;iY1 = iHeight*227/355+iSubHeight;iX2 = iWidth*406/480;iY2 = iHeight*355/355+iSubHeight;
    	tmpRadius = Math.sqrt( iRadius*iRadius-(( iX1-iX2)*(iX1-iX2)+(iY1-iY2)*(iY1-iY2))/4 );
    	iY = (int)( (iY2+iY1)/2 + tmpRadius/Math.sqrt(1.0+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)));
    	iX = (int)( (iX1+iX2)/2 + (iY2-iY1)*tmpRadius/(iX1-iX2)/Math.sqrt(1.0+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)))+iLeftDiff;
    	iCircleX[5] = iX;iCircleY[5]=iY;    	    	    	  
		// Finds where each coloured circle leaves the arc area, at its lower-left and upper-right
		// ends. These end points close off the key areas that touch the keyboard edges.
		for( i=0;i<6;i++)	
		{	
			iX3 = iCircleX[i];
			iY3 = iCircleY[i];		    	
			// A centre farther right than one radius means the circle meets the bottom edge before
			// the left edge, so the lower point is taken on the bottom edge. Otherwise the bottom
			// crossing is used if it lies within the width, and else the crossing with the left
			// edge.
			if(  iX3 > iRadius )
			{
				iCircleBottomY[i] = iHeight+iSubHeight;
				iCircleBottomX[i] = (int)(iX3 - Math.sqrt(iRadius*iRadius-(iY3-iCircleBottomY[i])*(iY3-iCircleBottomY[i])));				
			}
			else
			{			
				iY = iHeight+iSubHeight;
				iX = (int)( iX3 -Math.sqrt( iRadius*iRadius-(iY3-iY)*(iY3-iY)));
				if( iX>=0 && iX<=iWidth )
				{		
					iCircleBottomX[i] = iX;
					iCircleBottomY[i] = iY;				
				}		
				else
				{
					iX = 0;
					iY = (int)( iY3-Math.sqrt( iRadius*iRadius-(iX3-iX)*(iX3-iX)));
					iCircleBottomX[i] = iX;
					iCircleBottomY[i] = iY;	
				}
			}	
			
			// A centre more than one radius below the strip means the circle meets the right edge
			// below the strip. Otherwise the right-edge crossing is kept only if it lies inside
			// the arc area; if not, the crossing with the strip's lower edge is used.
			if( iY3 > iRadius+iSubHeight )
			{
				iCircleTopX[i] = iWidth;
				iCircleTopY[i] = (int)( iY3-Math.sqrt( iRadius*iRadius-(iX3-iCircleTopX[i])*(iX3-iCircleTopX[i])));				
			}
			else
			{
				iX = iWidth;				
				iY = (int)( iY3-Math.sqrt( iRadius*iRadius-(iX3-iX)*(iX3-iX)) );
				if( iY>=iSubHeight && iY<=iSubHeight+iHeight )
				{					
					iCircleTopX[i] = iX;
					iCircleTopY[i] = iY;			
				}					
				else
				{
					iY = iSubHeight;					
					iX = (int)( iX3 - Math.sqrt( iRadius*iRadius-(iY3-iY)*(iY3-iY)));
					iCircleTopX[i] = iX;
					iCircleTopY[i] = iY;
				}		
			}	
			
		}	    	
		
    	// Variants 1 to 3 use one flat colour per circle. Any other variant uses a radial gradient
    	// that stays one colour for most of the radius and darkens at the rim.
    	for( i=0;i<6;i++)
    	{
    		
    		if( i==0 )  
    		{
    			if(mArcSkinType == 1)
    			{
    				mPaint.setColor( Color.rgb( 20, 116, 171));
    			}
    			else if(mArcSkinType == 2)
    			{
    				mPaint.setColor( Color.rgb( 72, 185, 183));
    			}
    			else if(mArcSkinType == 3)
    			{
    				mPaint.setColor( Color.rgb( 78, 78, 78));
    			}
    			else
    			{
	    			mPaint.setStyle( Paint.Style.FILL );	
	    			Shader mShader;
	    			mShader = new RadialGradient(iCircleX[i], iCircleY[i], iRadius, 
	                		new int[]{Color.rgb(229, 180, 121), Color.rgb(229, 180, 121), Color.rgb(229, 180, 121),
	                		Color.rgb(229, 180, 121), Color.rgb( 229, 180, 121), Color.rgb( 229, 180, 121),Color.rgb( 229, 180, 121),
	                		Color.rgb( 217, 144, 56)}, null, Shader.TileMode.MIRROR);
	                mPaint.setShader(mShader);					
    			}  
    		}
    		else if( i == 1)
    		{
    			if(mArcSkinType == 1)
    			{
    				mPaint.setColor( Color.rgb( 44, 122, 166));
    			}
    			else if(mArcSkinType == 2)
    			{
    				mPaint.setColor( Color.rgb( 43, 165, 166));
    			}
    			else if(mArcSkinType == 3)
    			{
    				mPaint.setColor( Color.rgb( 48, 48, 48));
    			}
    			else
    			{
    				mPaint.setStyle( Paint.Style.FILL );
	    			Shader mShader;
					
	    			mShader = new RadialGradient(iCircleX[i], iCircleY[i], iRadius, 
	                		new int[]{Color.rgb(255, 255, 133), Color.rgb(255, 255, 133), Color.rgb( 255, 255, 133),
	                		Color.rgb( 255, 255, 133), Color.rgb( 255, 255, 133), Color.rgb( 255, 255, 133),Color.rgb( 255, 255, 133),
	                		Color.rgb( 225, 208, 95)}, null, Shader.TileMode.MIRROR);
	                mPaint.setShader(mShader);
    			}  
    		}
    		else if( i == 2)
    		{
    			if(mArcSkinType == 1)
    			{
    				mPaint.setColor( Color.rgb( 54, 114, 156));
    			}
    			else if(mArcSkinType == 2)
    			{
    				mPaint.setColor( Color.rgb( 26, 146, 147));
    			}
    			else if(mArcSkinType == 3)
    			{
    				mPaint.setColor( Color.rgb( 78, 78, 78));
    			}
    			else
    			{
    				mPaint.setStyle( Paint.Style.FILL );
	    			Shader mShader;
					
	    			mShader = new RadialGradient(iCircleX[i], iCircleY[i], iRadius, 
	                		new int[]{Color.rgb(188, 234, 122), Color.rgb(188, 234, 122), Color.rgb( 188, 234, 122),
	                		Color.rgb( 188, 234, 122), Color.rgb( 188, 234, 122), Color.rgb( 188, 234, 122),Color.rgb( 188, 234, 122),
	                		Color.rgb( 82, 200, 72)}, null, Shader.TileMode.MIRROR);
	                mPaint.setShader(mShader);
    			}     			
    		}
    		else if( i == 3)
    		{
    			if(mArcSkinType == 1)
    			{
    				mPaint.setColor( Color.rgb( 52, 99, 133));
    			}
    			else if(mArcSkinType == 2)
    			{
    				mPaint.setColor( Color.rgb( 17, 124, 118));
    			}
    			else if(mArcSkinType == 3)
    			{
    				mPaint.setColor( Color.rgb( 48, 48, 48));
    			}
    			else
    			{
    				mPaint.setStyle( Paint.Style.FILL );
	    			Shader mShader;
					
	    			mShader = new RadialGradient(iCircleX[i], iCircleY[i], iRadius, 
	                		new int[]{Color.rgb(155, 223, 173), Color.rgb(155, 223, 173), Color.rgb( 155, 223, 173),
	                		Color.rgb( 155, 223, 173), Color.rgb( 155, 223, 173), Color.rgb( 155, 223, 173),Color.rgb( 155, 223, 173),
	                		Color.rgb( 102, 204, 255)}, null, Shader.TileMode.MIRROR);
	                mPaint.setShader(mShader);
    			}     
    		}
    		else if( i == 4)
    		{
    			if(mArcSkinType == 1)
    			{
    				mPaint.setColor( Color.rgb( 28, 69, 98));
    			}
    			else if(mArcSkinType == 2)
    			{
    				mPaint.setColor( Color.rgb( 32, 115, 110));
    			}
    			else if(mArcSkinType == 3)
    			{
    				mPaint.setColor( Color.rgb( 78, 78, 78));
    			}
    			else
    			{
    				mPaint.setStyle( Paint.Style.FILL );
	    			Shader mShader;
					
	    			mShader = new RadialGradient(iCircleX[i], iCircleY[i], iRadius, 
	                		new int[]{Color.rgb( 80, 164, 213), Color.rgb( 80, 164, 213), Color.rgb( 80, 164, 213),
	                		Color.rgb( 80, 164, 213), Color.rgb( 80, 164, 213), Color.rgb( 80, 164, 213),Color.rgb( 80, 164, 213),
	                		Color.rgb( 0, 102, 255)}, null, Shader.TileMode.MIRROR);
	                mPaint.setShader(mShader);
    			}     
    		}
    		else if( i == 5)
    		{
    			if(mArcSkinType == 1)
    			{
    				mPaint.setColor( Color.rgb( 39, 69, 92));
    			}
    			else if(mArcSkinType == 2)
    			{
    				mPaint.setColor( Color.rgb( 37, 107, 113));
    			}
    			else if(mArcSkinType == 3)
    			{
    				mPaint.setColor( Color.rgb( 48, 48, 48));
    			}
    			else
    			{
    				mPaint.setStyle( Paint.Style.FILL );
	    			Shader mShader;
					
	    			mShader = new RadialGradient(iCircleX[i], iCircleY[i], iRadius, 
	                		new int[]{Color.rgb( 0,0,255), Color.rgb( 0,0,255), Color.rgb( 0,0,255),
	                		Color.rgb( 0,0,255), Color.rgb( 0, 0, 255), Color.rgb( 0, 0, 255),Color.rgb( 0, 0, 255),
	                		Color.rgb( 0, 0, 160)}, null, Shader.TileMode.MIRROR);
	                mPaint.setShader(mShader);
    			} 
    		}    		
    		canvas.drawCircle( iCircleX[i], iCircleY[i], iRadius, mPaint);
    		// The shader is cleared so that the next circle's flat colour is not overridden by
    		// this gradient.
    		mPaint.setShader(null);   		   		
    	}	    	

		int[] iLCircleX = new int[6];
    	int[] iLCircleY = new int[6];
    	int[] iLCircleTopX = new int[6];
    	int[] iLCircleTopY = new int[6];
    	int[] iLCircleBottomX = new int[6];
    	int[] iLCircleBottomY = new int[6];		
    	mPaint.setStyle( Paint.Style.FILL );    	
 	
    	mPaint.setColor(Color.WHITE);
    	// The light circles use the same construction with the opposite sign, so their centres lie
    	// on the upper side of each chord and they bulge the other way.
    	iX1 = iWidth*0/480;iY1 = iHeight*146/355+iSubHeight;iX2 = iWidth*137/480;iY2 = iHeight*355/355+iSubHeight;
    	tmpRadius = Math.sqrt( iRadius*iRadius-(( iX1-iX2)*(iX1-iX2)+(iY1-iY2)*(iY1-iY2))/4 );
    	iY = (int)( (iY2+iY1)/2 - tmpRadius/Math.sqrt(1.0+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)));
    	iX = (int)( (iX1+iX2)/2 - (iY2-iY1)*tmpRadius/(iX1-iX2)/Math.sqrt(1.0+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)))+iLeftDiff;
    	iLCircleX[0] = iX;iLCircleY[0]=iY;    	
    	iX1 = iWidth*45/480;iY1 = iHeight*0/355+iSubHeight;iX2 = iWidth*243/480;iY2 = iHeight*355/355+iSubHeight;
    	tmpRadius = Math.sqrt( iRadius*iRadius-(( iX1-iX2)*(iX1-iX2)+(iY1-iY2)*(iY1-iY2))/4 );
    	iY = (int)( (iY2+iY1)/2 - tmpRadius/Math.sqrt(1.0+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)));
    	iX = (int)( (iX1+iX2)/2 - (iY2-iY1)*tmpRadius/(iX1-iX2)/Math.sqrt(1.0+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)))+iLeftDiff;
    	iLCircleX[1] = iX;iLCircleY[1]=iY;		
    	iX1 = iWidth*116/480;iY1 = iHeight*0/355+iSubHeight;iX2 = iWidth*344/480;iY2 = iHeight*355/355+iSubHeight;
    	tmpRadius = Math.sqrt( iRadius*iRadius-(( iX1-iX2)*(iX1-iX2)+(iY1-iY2)*(iY1-iY2))/4 );
    	iY = (int)( (iY2+iY1)/2 - tmpRadius/Math.sqrt(1.0+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)));
    	iX = (int)( (iX1+iX2)/2 - (iY2-iY1)*tmpRadius/(iX1-iX2)/Math.sqrt(1.0+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)))+iLeftDiff;
    	iLCircleX[2] = iX;iLCircleY[2]=iY;    	
    	iX1 = iWidth*195/480;iY1 = iHeight*0/355+iSubHeight;iX2 = iWidth*476/480;iY2 = iHeight*355/355+iSubHeight;
    	tmpRadius = Math.sqrt( iRadius*iRadius-(( iX1-iX2)*(iX1-iX2)+(iY1-iY2)*(iY1-iY2))/4 );
    	iY = (int)( (iY2+iY1)/2 - tmpRadius/Math.sqrt(1.0+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)));
    	iX = (int)( (iX1+iX2)/2 - (iY2-iY1)*tmpRadius/(iX1-iX2)/Math.sqrt(1.0+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)))+iLeftDiff;
    	iLCircleX[3] = iX;iLCircleY[3]=iY;    	
    	iX1 = iWidth*272/480;iY1 = iHeight*0/355+iSubHeight;iX2 = iWidth*480/480;iY2 = iHeight*272/355+iSubHeight;
    	tmpRadius = Math.sqrt( iRadius*iRadius-(( iX1-iX2)*(iX1-iX2)+(iY1-iY2)*(iY1-iY2))/4 );
    	iY = (int)( (iY2+iY1)/2 - tmpRadius/Math.sqrt(1.0+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)));
    	iX = (int)( (iX1+iX2)/2 - (iY2-iY1)*tmpRadius/(iX1-iX2)/Math.sqrt(1.0+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)))+iLeftDiff;
    	iLCircleX[4] = iX;iLCircleY[4]=iY;    	
    	iX1 = iWidth*360/480;iY1 = iHeight*0/355+iSubHeight;iX2 = iWidth*480/480;iY2 = iHeight*151/355+iSubHeight;
    	tmpRadius = Math.sqrt( iRadius*iRadius-(( iX1-iX2)*(iX1-iX2)+(iY1-iY2)*(iY1-iY2))/4 );
    	iY = (int)( (iY2+iY1)/2 - tmpRadius/Math.sqrt(1.0+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)));
    	iX = (int)( (iX1+iX2)/2 - (iY2-iY1)*tmpRadius/(iX1-iX2)/Math.sqrt(1.0+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)))+iLeftDiff;
    	iLCircleX[5] = iX;iLCircleY[5]=iY;    	
    	    	  
		// For the light circles, the upper end is found on the strip edge or the left edge, and
		// the lower end on the right edge or the bottom edge.
		for( i=0;i<6;i++)	
		{	
			iX3 = iLCircleX[i];
			iY3 = iLCircleY[i];		    
			
			if(  iX3 > iRadius )
			{
				iLCircleTopY[i] = iSubHeight;
				iLCircleTopX[i] = (int)(iX3 - Math.sqrt(iRadius*iRadius-(iY3-iLCircleTopY[i])*(iY3-iLCircleTopY[i])));				
			}
			else
			{			
				iY = iSubHeight;
				iX = (int)( iX3 -Math.sqrt( iRadius*iRadius-(iY3-iY)*(iY3-iY)));
				if( iX>=0 && iX<=iWidth )
				{		
					iLCircleTopX[i] = iX;
					iLCircleTopY[i] = iY;				
				}		
				else
				{
					iX = 0;
					// Uses iX3+iX with iX equal to 0, so the root depends only on the centre's x.
					iY = (int)( iY3+Math.sqrt( iRadius*iRadius-(iX3+iX)*(iX3+iX)));
					iLCircleTopX[i] = iX;
					iLCircleTopY[i] = iY;	
				}
			}
			
			if( (iY3 + iRadius) < (iSubHeight+iHeight) )
			{
				iLCircleBottomX[i] = iWidth;
				iLCircleBottomY[i] = (int)( iY3 + Math.sqrt(iRadius*iRadius-(iX3-iLCircleBottomX[i])*(iX3-iLCircleBottomX[i])));				
			}
			else
			{
				iX = iWidth;				
				iY = (int)( iY3 + Math.sqrt( iRadius*iRadius-(iX3-iX)*(iX3-iX)) );
				if( iY>=iSubHeight && iY<=iSubHeight+iHeight )
				{					
					iLCircleBottomX[i] = iX;
					iLCircleBottomY[i] = iY;			
				}					
				else
				{
					iY = iSubHeight+iHeight;					
					iX = (int)( iX3 - Math.sqrt( iRadius*iRadius-(iY3-iY)*(iY3-iY)));
					iLCircleBottomX[i] = iX;
					iLCircleBottomY[i] = iY;
				}		
			}
		}
		
		// Each light circle is filled with a gradient reaching from fully transparent white to a
		// faint white at twice the radius, then outlined in translucent grey; the paint is reset
		// to white fill for the next one.
		for( i=0;i<6;i++)
    	{
			Shader mShader;
			
			mShader = new RadialGradient( iLCircleX[i],iLCircleY[i], iRadius*2, 
        		0xffffff, 0x44ffffff, Shader.TileMode.MIRROR);
            mPaint.setShader(mShader);
			canvas.drawCircle( iLCircleX[i], iLCircleY[i], iRadius, mPaint);	
			mPaint.setShader(null);
			mPaint.setStyle( Paint.Style.STROKE); 
			mPaint.setColor( 0x30999999);
			canvas.drawCircle( iLCircleX[i], iLCircleY[i], iRadius, mPaint);
			mPaint.setColor( Color.WHITE);
			mPaint.setStyle( Paint.Style.FILL);
    	}
		
		// the outline points of each key area are intersections of the coloured and the light circles
    	for( i=0;i<30;i++)
    	{    		
    		mArrArcPoint[i] = new Vertex();    		
    		mArrArcPoint[i].pointList = new Vector<Point>();
    		// Areas 0 to 11 are four-cornered. Each corner is where one coloured circle crosses
    		// one light circle, with the circle pair for each corner chosen case by case below.
    		if( i>=0 && i<=11 )
    		{  	    	    		
    			for( j=0;j<4;j++)    			
    			{
    				iCenter1X = 0;iCenter2X = 0;iCenter1Y = 0;iCenter2Y = 0;
    				if( i == 0 )
    				{    					
    					if( j == 0 )
    					{
    						iCenter1X = iCircleX[1];iCenter1Y = iCircleY[1];iCenter2X = iLCircleX[0];iCenter2Y = iLCircleY[0];
    					}
    					else if( j == 1 )
    					{
    						iCenter1X = iCircleX[1];iCenter1Y = iCircleY[1];iCenter2X = iLCircleX[1];iCenter2Y = iLCircleY[1];
    					}
    					else if( j== 2 )
    					{
    						iCenter1X = iCircleX[2];iCenter1Y = iCircleY[2];iCenter2X = iLCircleX[1];iCenter2Y = iLCircleY[1];
    					}
    					else if( j == 3 )
    					{
    						iCenter1X = iCircleX[2];iCenter1Y = iCircleY[2]; iCenter2X = iLCircleX[0];iCenter2Y = iLCircleY[0];
    					}     					
    				}
    				else if( i== 1 )
    				{
    					if( j== 0 )
    					{
    						iCenter1X = iCircleX[1];iCenter1Y = iCircleY[1];iCenter2X = iLCircleX[1];iCenter2Y = iLCircleY[1];
    					}
    					else if( j==1 )
    					{
    						iCenter1X = iCircleX[1];iCenter1Y = iCircleY[1];iCenter2X = iLCircleX[2];iCenter2Y = iLCircleY[2];
    					}
    					else if( j==2 )
    					{
    						iCenter1X = iCircleX[2];iCenter1Y = iCircleY[2];iCenter2X = iLCircleX[2];iCenter2Y = iLCircleY[2];
    					}
    					else if( j==3 )
    					{
    						iCenter1X = iCircleX[2];iCenter1Y = iCircleY[2];iCenter2X = iLCircleX[1];iCenter2Y = iLCircleY[1];
    					}    					
    				}
    				else if( i==2 )
    				{
    					if( j== 0 )
    					{
    						iCenter1X = iCircleX[1];iCenter1Y = iCircleY[1];iCenter2X = iLCircleX[2];iCenter2Y = iLCircleY[2];
    					}
    					else if( j== 1 )
    					{
    						iCenter1X = iCircleX[1];iCenter1Y = iCircleY[1];iCenter2X = iLCircleX[3];iCenter2Y = iLCircleY[3];
    					}
    					else if( j==2 )
    					{
    						iCenter1X = iCircleX[2];iCenter1Y = iCircleY[2];iCenter2X = iLCircleX[3];iCenter2Y = iLCircleY[3];
    					}
    					else if( j==3 )
    					{
    						iCenter1X = iCircleX[2];iCenter1Y = iCircleY[2];iCenter2X = iLCircleX[2];iCenter2Y = iLCircleY[2];
    					}    			
    				}
    				else if( i==3 )
    				{
    					if( j==0 )
    					{
    						iCenter1X = iCircleX[1];iCenter1Y = iCircleY[1];iCenter2X = iLCircleX[3];iCenter2Y = iLCircleY[3];
    					}
    					else if( j==1 )
    					{
    						iCenter1X = iCircleX[1];iCenter1Y = iCircleY[1];iCenter2X = iLCircleX[4];iCenter2Y = iLCircleY[4];
    					}
    					else if( j==2 )
    					{
    						iCenter1X = iCircleX[2];iCenter1Y = iCircleY[2];iCenter2X = iLCircleX[4];iCenter2Y = iLCircleY[4];
    					}
    					else if( j==3 )
    					{
    						iCenter1X = iCircleX[2];iCenter1Y = iCircleY[2];iCenter2X = iLCircleX[3];iCenter2Y = iLCircleY[3];
    					}   					
    				}    				
    				if( i==4 )
    				{
    					if( j == 0 )
    					{
    						iCenter1X = iCircleX[2];iCenter1Y = iCircleY[2];iCenter2X = iLCircleX[1];iCenter2Y = iLCircleY[1];
    					}
    					else if( j== 1 )
    					{
    						iCenter1X = iCircleX[2];iCenter1Y = iCircleY[2];iCenter2X = iLCircleX[2];iCenter2Y = iLCircleY[2];
    					}
    					else if( j==2)
    					{
    						iCenter1X = iCircleX[3];iCenter1Y = iCircleY[3];iCenter2X = iLCircleX[2];iCenter2Y = iLCircleY[2];
    					}
    					else if( j==3 )
    					{
    						iCenter1X = iCircleX[3];iCenter1Y = iCircleY[3];iCenter2X = iLCircleX[1];iCenter2Y = iLCircleY[1];
    					}   					
    				}
    				if( i==5 )
    				{
    					if( j==0 )
    					{
    						iCenter1X = iCircleX[2];iCenter1Y = iCircleY[2];iCenter2X = iLCircleX[2];iCenter2Y = iLCircleY[2];
    					}
    					else if( j==1 )
    					{
    						iCenter1X = iCircleX[2];iCenter1Y = iCircleY[2];iCenter2X = iLCircleX[3];iCenter2Y = iLCircleY[3];
    					}
    					else if( j== 2 )
    					{
    						iCenter1X = iCircleX[3];iCenter1Y = iCircleY[3];iCenter2X = iLCircleX[3];iCenter2Y = iLCircleY[3];
    					}
    					else if( j==3 )
    					{
    						iCenter1X = iCircleX[3];iCenter1Y = iCircleY[3];iCenter2X = iLCircleX[2];iCenter2Y = iLCircleY[2];
    					}  					
    				}
    				if( i==6 )
    				{
    					if( j==0 )
    					{
    						iCenter1X = iCircleX[2];iCenter1Y = iCircleY[2];iCenter2X = iLCircleX[3];iCenter2Y = iLCircleY[3];
    					}
    					else if( j== 1 )
    					{
    						iCenter1X = iCircleX[2];iCenter1Y = iCircleY[2];iCenter2X = iLCircleX[4];iCenter2Y = iLCircleY[4];
    					}
    					else if( j== 2 )
    					{
    						iCenter1X = iCircleX[3];iCenter1Y = iCircleY[3];iCenter2X = iLCircleX[4];iCenter2Y = iLCircleY[4];
    					}
    					else if( j== 3 )
    					{
    						iCenter1X = iCircleX[3];iCenter1Y = iCircleY[3];iCenter2X = iLCircleX[3];iCenter2Y = iLCircleY[3];
    					}    					
    				}
    				if( i==7 )
    				{
    					if( j == 0 )
    					{
    						iCenter1X = iCircleX[2];iCenter1Y = iCircleY[2];iCenter2X = iLCircleX[4];iCenter2Y = iLCircleY[4];
    					}
    					else if( j==1 )
    					{
    						iCenter1X = iCircleX[2];iCenter1Y = iCircleY[2];iCenter2X = iLCircleX[5];iCenter2Y = iLCircleY[5];
    					}
    					else if( j==2 )
    					{
    						iCenter1X = iCircleX[3];iCenter1Y = iCircleY[3];iCenter2X = iLCircleX[5];iCenter2Y = iLCircleY[5];
    					}
    					else if( j== 3 )
    					{
    						iCenter1X = iCircleX[3];iCenter1Y = iCircleY[3];iCenter2X = iLCircleX[4];iCenter2Y = iLCircleY[4];
    					}    					
    				}
    				if( i==8 )
    				{
    					if( j== 0 )
    					{
    						iCenter1X = iCircleX[3];iCenter1Y = iCircleY[3];iCenter2X = iLCircleX[2];iCenter2Y = iLCircleY[2];
    					}
    					else if( j==1 )
    					{
    						iCenter1X = iCircleX[3];iCenter1Y = iCircleY[3];iCenter2X = iLCircleX[3];iCenter2Y = iLCircleY[3];
    					}
    					else if( j==2 )
    					{
    						iCenter1X = iCircleX[4];iCenter1Y = iCircleY[4];iCenter2X = iLCircleX[3];iCenter2Y = iLCircleY[3];
    					}
    					else if( j==3 )
    					{
    						iCenter1X = iCircleX[4];iCenter1Y = iCircleY[4];iCenter2X = iLCircleX[2];iCenter2Y = iLCircleY[2];
    					}   					
    				}
    				if( i==9 )
    				{
    					if( j == 0 )
    					{
    						iCenter1X = iCircleX[3];iCenter1Y = iCircleY[3];iCenter2X = iLCircleX[3];iCenter2Y = iLCircleY[3];
    					}
    					else if( j== 1 )
    					{
    						iCenter1X = iCircleX[3];iCenter1Y = iCircleY[3];iCenter2X = iLCircleX[4];iCenter2Y = iLCircleY[4];
    					}
    					else if( j== 2 )
    					{
    						iCenter1X = iCircleX[4];iCenter1Y = iCircleY[4];iCenter2X = iLCircleX[4];iCenter2Y = iLCircleY[4];
    					}
    					else if( j== 3 )
    					{
    						iCenter1X = iCircleX[4];iCenter1Y = iCircleY[4];iCenter2X = iLCircleX[3];iCenter2Y = iLCircleY[3];
    					}
    					
    				}
    				if( i == 10 )
    				{    					
    					if( j== 0 )
    					{
    						iCenter1X = iCircleX[3];iCenter1Y = iCircleY[3];iCenter2X = iLCircleX[4];iCenter2Y = iLCircleY[4];
    					}
    					else if( j== 1 )
    					{
    						iCenter1X = iCircleX[3];iCenter1Y = iCircleY[3];iCenter2X = iLCircleX[5];iCenter2Y = iLCircleY[5];
    					}
    					else if( j== 2 )
    					{
    						iCenter1X = iCircleX[4];iCenter1Y = iCircleY[4];iCenter2X = iLCircleX[5];iCenter2Y = iLCircleY[5];
    					}
    					else if( j== 3 )
    					{
    						iCenter1X = iCircleX[4];iCenter1Y = iCircleY[4];iCenter2X = iLCircleX[4];iCenter2Y = iLCircleY[4];
    					}       					
    				}
    				if( i == 11 )
    				{
    					if( j == 0 )
    					{
    						iCenter1X = iCircleX[0];iCenter1Y = iCircleY[0];iCenter2X = iLCircleX[0];iCenter2Y = iLCircleY[0];
    					}
    					else if( j== 1 )
    					{
    						iCenter1X = iCircleX[0];iCenter1Y = iCircleY[0];iCenter2X = iLCircleX[1];iCenter2Y = iLCircleY[1];
    					}
    					else if( j== 2)
    					{
    						iCenter1X = iCircleX[1];iCenter1Y = iCircleY[1];iCenter2X = iLCircleX[1];iCenter2Y = iLCircleY[1];
    					}
    					else if( j== 3)
    					{
    						iCenter1X = iCircleX[1];iCenter1Y = iCircleY[1];iCenter2X = iLCircleX[0];iCenter2Y = iLCircleY[0];
    					}    					
    				}    	    
    				
    				{    					
	    				// s1 and s2 are half the centre offsets. The integer division happens
	    				// before widening to double, so odd differences lose half a pixel.
	    				double s1 = (iCenter1X-iCenter2X)/2;
	    				double s2 = (iCenter1Y-iCenter2Y)/2;
	    				Point tmpPoint = new Point();
    					// Both circles have radius iRadius, so their crossings lie on the
    					// perpendicular through the midpoint at distance sqrt(r^2 - s1^2 - s2^2).
    					// Subtracting the root on x picks the crossing with the smaller x.
    					tmpPoint.x = (int)( (iCenter1X+iCenter2X)/2 - Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
    					tmpPoint.y = (int)( (iCenter1Y+iCenter2Y)/2 + Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);  					
    					mArrArcPoint[i].pointList.add( tmpPoint );    					
    				}     				    				    				
    			}    			
    		}
    		else if( i == 12 )
    		{
    			// Area 12 is the top-left corner region: the two ends of coloured circle 0 plus
    			// the corner of the arc area at (0, iSubHeight).
    			Point tmpPoint = new Point();
    			tmpPoint.x = iCircleTopX[0];tmpPoint.y = iCircleTopY[0];
    			mArrArcPoint[i].pointList.add( tmpPoint );   

    			Point tmpPoint1 = new Point();
    			tmpPoint1.x = iCircleBottomX[0];tmpPoint1.y = iCircleBottomY[0];
    			mArrArcPoint[i].pointList.add( tmpPoint1 );

    			Point tmpPoint2 = new Point();
    			tmpPoint2.x = 0;tmpPoint2.y = iSubHeight;
    			mArrArcPoint[i].pointList.add( tmpPoint2 );    

    		}
    		else if( i == 13 )
    		{
    			Point tmpPoint = new Point();
    			tmpPoint.x = iCircleTopX[5];tmpPoint.y = iCircleTopY[5];
    			mArrArcPoint[i].pointList.add( tmpPoint );
    			Point tmpPoint1 = new Point();
    			// Uses the full keyboard size, so this point is the bottom-right corner of the
    			// keyboard.
    			tmpPoint1.x = mKeyboardWidth;tmpPoint1.y = mKeyboardHeight;
    			mArrArcPoint[i].pointList.add( tmpPoint1 );    	
    			Point tmpPoint2 = new Point();
    			tmpPoint2.x = iCircleBottomX[5];tmpPoint2.y = iCircleBottomY[5];
    			mArrArcPoint[i].pointList.add(tmpPoint2);  			
    		}
    		else if( i == 14 )
    		{
    			iCenter1X = iCircleX[3];iCenter1Y = iCircleY[3];iCenter2X = iLCircleX[5];iCenter2Y = iLCircleY[5];
    			double s1 = (iCenter1X-iCenter2X)/2;
	    		double s2 = (iCenter1Y-iCenter2Y)/2;
	    		Point tmpPoint = new Point();
    			tmpPoint.x = (int)( (iCenter1X+iCenter2X)/2 - Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
    			tmpPoint.y = (int)( (iCenter1Y+iCenter2Y)/2 + Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);  					
    			mArrArcPoint[i].pointList.add( tmpPoint );
    			
    			iCenter1X = iCircleX[4];iCenter1Y = iCircleY[4];iCenter2X = iLCircleX[5];iCenter2Y = iLCircleY[5];
    			s1 = (iCenter1X-iCenter2X)/2;s2 = (iCenter1Y-iCenter2Y)/2;
	    		Point tmpPoint1 = new Point();
    			tmpPoint1.x = (int)( (iCenter1X+iCenter2X)/2 - Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
    			tmpPoint1.y = (int)( (iCenter1Y+iCenter2Y)/2 + Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);  					
    			mArrArcPoint[i].pointList.add( tmpPoint1 );
    			
    			Point tmpPoint2 = new Point();
    			tmpPoint2.x = iCircleTopX[4];tmpPoint2.y = iCircleTopY[4];
    			mArrArcPoint[i].pointList.add( tmpPoint2 );
    			
    			Point tmpPoint3 = new Point();
    			tmpPoint3.x = iCircleTopX[3];tmpPoint3.y = iCircleTopY[3];
    			mArrArcPoint[i].pointList.add( tmpPoint3 );    	
    		}
    		else if( i == 15 )
    		{
    			iCenter1X = iCircleX[3];iCenter1Y = iCircleY[3];iCenter2X = iLCircleX[2];iCenter2Y = iLCircleY[2];
    			double s1 = (iCenter1X-iCenter2X)/2;
	    		double s2 = (iCenter1Y-iCenter2Y)/2;
	    		Point tmpPoint = new Point();
    			tmpPoint.x = (int)( (iCenter1X+iCenter2X)/2 - Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
    			tmpPoint.y = (int)( (iCenter1Y+iCenter2Y)/2 + Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);  					
    			mArrArcPoint[i].pointList.add( tmpPoint );
    			
    			Point tmpPoint1 = new Point();
    			tmpPoint1.x = iCircleBottomX[3];tmpPoint1.y = iCircleBottomY[3];
    			mArrArcPoint[i].pointList.add( tmpPoint1 );    	
    			
    			Point tmpPoint2 = new Point();
    			tmpPoint2.x = iCircleBottomX[4];tmpPoint2.y = iCircleBottomY[4];
    			mArrArcPoint[i].pointList.add( tmpPoint2 );    	
    		}
    		else if( i == 16 )
    		{
    			iCenter1X = iCircleX[1];iCenter1Y = iCircleY[1];iCenter2X = iLCircleX[1];iCenter2Y = iLCircleY[1];
    			double s1 = (iCenter1X-iCenter2X)/2;
	    		double s2 = (iCenter1Y-iCenter2Y)/2;
	    		Point tmpPoint = new Point();
    			tmpPoint.x = (int)( (iCenter1X+iCenter2X)/2 - Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
    			tmpPoint.y = (int)( (iCenter1Y+iCenter2Y)/2 + Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);  					
    			mArrArcPoint[i].pointList.add( tmpPoint );

    			iCenter1X = iCircleX[0];iCenter1Y = iCircleY[0];iCenter2X = iLCircleX[1];iCenter2Y = iLCircleY[1];
    			s1 = (iCenter1X-iCenter2X)/2;
	    		s2 = (iCenter1Y-iCenter2Y)/2;
	    		Point tmpPoint1 = new Point();
    			tmpPoint1.x = (int)( (iCenter1X+iCenter2X)/2 - Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
    			tmpPoint1.y = (int)( (iCenter1Y+iCenter2Y)/2 + Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);  			
    			mArrArcPoint[i].pointList.add( tmpPoint1 );
        		
    			Point tmpPoint2 = new Point();
    			tmpPoint2.x = iCircleTopX[0];
    			tmpPoint2.y = iCircleTopY[0];
    			mArrArcPoint[i].pointList.add( tmpPoint2 );
    			
    			Point tmpPoint3 = new Point();
    			tmpPoint3.x = iLCircleTopX[2];
    			tmpPoint3.y = iLCircleTopY[2];
    			mArrArcPoint[i].pointList.add( tmpPoint3 );

    			iCenter1X = iCircleX[1];iCenter1Y = iCircleY[1];iCenter2X = iLCircleX[2];iCenter2Y = iLCircleY[2];
    			s1 = (iCenter1X-iCenter2X)/2;
	    		s2 = (iCenter1Y-iCenter2Y)/2;
	    		Point tmpPoint4 = new Point();
    			tmpPoint4.x = (int)( (iCenter1X+iCenter2X)/2 - Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
    			tmpPoint4.y = (int)( (iCenter1Y+iCenter2Y)/2 + Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);  					
    			mArrArcPoint[i].pointList.add( tmpPoint4 );    			
    			
    		}
    		else if( i == 17 )
    		{
    			iCenter1X = iCircleX[5];iCenter1Y = iCircleY[5];iCenter2X = iLCircleX[3];iCenter2Y = iLCircleY[3];
    			double s1 = (iCenter1X-iCenter2X)/2;
	    		double s2 = (iCenter1Y-iCenter2Y)/2;
	    		Point tmpPoint = new Point();
    			tmpPoint.x = (int)( (iCenter1X+iCenter2X)/2 - Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
    			tmpPoint.y = (int)( (iCenter1Y+iCenter2Y)/2 + Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
    			mArrArcPoint[i].pointList.add( tmpPoint );
    			    			
    			iCenter1X = iCircleX[4];iCenter1Y = iCircleY[4];iCenter2X = iLCircleX[3];iCenter2Y = iLCircleY[3];
    			s1 = (iCenter1X-iCenter2X)/2;
	    		s2 = (iCenter1Y-iCenter2Y)/2;
	    		Point tmpPoint1 = new Point();
    			tmpPoint1.x = (int)( (iCenter1X+iCenter2X)/2 - Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
    			tmpPoint1.y = (int)( (iCenter1Y+iCenter2Y)/2 + Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
    			mArrArcPoint[i].pointList.add( tmpPoint1 );
    		
    			Point tmpPoint2 = new Point();
    			tmpPoint2.x = iCircleBottomX[4];tmpPoint2.y = iCircleBottomY[4];
    			mArrArcPoint[i].pointList.add( tmpPoint2 );
    			
    			Point tmpPoint3 = new Point();
    			tmpPoint3.x = iCircleBottomX[5];tmpPoint3.y = iCircleBottomY[5];
    			mArrArcPoint[i].pointList.add( tmpPoint3 );  			
    		}
    		else if( i == 18 )
    		{
    			iCenter1X = iCircleX[5];iCenter1Y = iCircleY[5];iCenter2X = iLCircleX[3];iCenter2Y = iLCircleY[3];
    			double s1 = (iCenter1X-iCenter2X)/2;
	    		double s2 = (iCenter1Y-iCenter2Y)/2;
	    		Point tmpPoint = new Point();
    			tmpPoint.x = (int)( (iCenter1X+iCenter2X)/2 - Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
    			tmpPoint.y = (int)( (iCenter1Y+iCenter2Y)/2 + Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
    			mArrArcPoint[i].pointList.add( tmpPoint );

    			iCenter1X = iCircleX[4];iCenter1Y = iCircleY[4];iCenter2X = iLCircleX[3];iCenter2Y = iLCircleY[3];
    			s1 = (iCenter1X-iCenter2X)/2;
    			s2 = (iCenter1Y-iCenter2Y)/2;
    			Point tmpPoint1 = new Point();
    			tmpPoint1.x = (int)( (iCenter1X+iCenter2X)/2 - Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));  					
    			tmpPoint1.y = (int)( (iCenter1Y+iCenter2Y)/2 + Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
    			mArrArcPoint[i].pointList.add( tmpPoint1 );

    			iCenter1X = iCircleX[4];iCenter1Y = iCircleY[4];iCenter2X = iLCircleX[4];iCenter2Y = iLCircleY[4];
    			s1 = (iCenter1X-iCenter2X)/2;
    			s2 = (iCenter1Y-iCenter2Y)/2;
    			Point tmpPoint2 = new Point();
    			tmpPoint2.x = (int)( (iCenter1X+iCenter2X)/2 - Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));  					
    			tmpPoint2.y = (int)( (iCenter1Y+iCenter2Y)/2 + Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
    			mArrArcPoint[i].pointList.add( tmpPoint2 );

    			iCenter1X = iCircleX[5];iCenter1Y = iCircleY[5];iCenter2X = iLCircleX[4];iCenter2Y = iLCircleY[4];
    			s1 = (iCenter1X-iCenter2X)/2;
    			s2 = (iCenter1Y-iCenter2Y)/2;
    			Point tmpPoint3 = new Point();
    			tmpPoint3.x = (int)( (iCenter1X+iCenter2X)/2 - Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));  					
    			tmpPoint3.y = (int)( (iCenter1Y+iCenter2Y)/2 + Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
    			mArrArcPoint[i].pointList.add( tmpPoint3 );
    			
    		}
    		else if( i == 19 )
    		{    			
    			iCenter1X = iCircleX[5];iCenter1Y = iCircleY[5];iCenter2X = iLCircleX[4];iCenter2Y = iLCircleY[4];
    			double s1 = (iCenter1X-iCenter2X)/2;
    			double s2 = (iCenter1Y-iCenter2Y)/2;
    			Point tmpPoint = new Point();
    			tmpPoint.x = (int)( (iCenter1X+iCenter2X)/2 - Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));  					
    			tmpPoint.y = (int)( (iCenter1Y+iCenter2Y)/2 + Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
    			mArrArcPoint[i].pointList.add( tmpPoint );

    			iCenter1X = iCircleX[4];iCenter1Y = iCircleY[4];iCenter2X = iLCircleX[4];iCenter2Y = iLCircleY[4];
    			s1 = (iCenter1X-iCenter2X)/2;
    			s2 = (iCenter1Y-iCenter2Y)/2;
    			Point tmpPoint1 = new Point();
    			tmpPoint1.x = (int)( (iCenter1X+iCenter2X)/2 - Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));  					
    			tmpPoint1.y = (int)( (iCenter1Y+iCenter2Y)/2 + Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
    			mArrArcPoint[i].pointList.add( tmpPoint1 );
    			
    			iCenter1X = iCircleX[4];iCenter1Y = iCircleY[4];iCenter2X = iLCircleX[5];iCenter2Y = iLCircleY[5];
    			s1 = (iCenter1X-iCenter2X)/2;
    			s2 = (iCenter1Y-iCenter2Y)/2;
    			Point tmpPoint2 = new Point();
    			tmpPoint2.x = (int)( (iCenter1X+iCenter2X)/2 - Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));  					
    			tmpPoint2.y = (int)( (iCenter1Y+iCenter2Y)/2 + Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
    			mArrArcPoint[i].pointList.add( tmpPoint2 );
    			
    			iCenter1X = iCircleX[5];iCenter1Y = iCircleY[5];iCenter2X = iLCircleX[5];iCenter2Y = iLCircleY[5];
    			s1 = (iCenter1X-iCenter2X)/2;
    			s2 = (iCenter1Y-iCenter2Y)/2;
    			Point tmpPoint3 = new Point();
    			tmpPoint3.x = (int)( (iCenter1X+iCenter2X)/2 - Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));  					
    			tmpPoint3.y = (int)( (iCenter1Y+iCenter2Y)/2 + Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
    			// If the last crossing would fall beyond the right edge, the area is closed
    			// instead with the end points of light circle 5 and coloured circle 5 on the
    			// border.
    			if( tmpPoint3.x <= iWidth )
    			{    				
    				mArrArcPoint[i].pointList.add( tmpPoint3 );    				
    			}    			
    			else
    			{	
    				Point tmpPoint4 = new Point();
        			tmpPoint4.x = iLCircleBottomX[5];
        			tmpPoint4.y = iLCircleBottomY[5];
        			mArrArcPoint[i].pointList.add( tmpPoint4 );
        			
        			Point tmpPoint5 = new Point();
        			tmpPoint5.x = iCircleTopX[5];
        			tmpPoint5.y = iCircleTopY[5];
        			mArrArcPoint[i].pointList.add( tmpPoint5 );
    			}
    			
    		}
    		else if( i == 20 )
    		{
    			iCenter1X = iCircleX[1];iCenter1Y = iCircleY[1];iCenter2X = iLCircleX[0];iCenter2Y = iLCircleY[0];
    			double s1 = (iCenter1X-iCenter2X)/2;
    			double s2 = (iCenter1Y-iCenter2Y)/2;
    			Point tmpPoint = new Point();
    			tmpPoint.x = (int)( (iCenter1X+iCenter2X)/2 - Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));  					
    			tmpPoint.y = (int)( (iCenter1Y+iCenter2Y)/2 + Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
    			mArrArcPoint[i].pointList.add( tmpPoint );
    			
    			Point tmpPoint1 = new Point();
    			tmpPoint1.x = iCircleBottomX[1];tmpPoint1.y = iCircleBottomY[1];
    			mArrArcPoint[i].pointList.add( tmpPoint1 );
    			// When coloured circle 1 ends on the left edge, the bottom-left corner is added so
    			// that the outline follows the border.
    			if( tmpPoint1.x == 0 )
    			{
    				Point tmpPoint2 = new Point();
    				tmpPoint2.x = 0;tmpPoint2.y = iSubHeight+iHeight;
    				mArrArcPoint[i].pointList.add( tmpPoint2 );
    			}
    			
    			Point tmpPoint2 = new Point();
    			tmpPoint2.x = iLCircleBottomX[0];tmpPoint2.y = iLCircleBottomY[0];
    			mArrArcPoint[i].pointList.add( tmpPoint2 );
    			
    		}
    		else if( i == 21 )
    		{
    			iCenter1X = iCircleX[3];iCenter1Y = iCircleY[3];iCenter2X = iLCircleX[5];iCenter2Y = iLCircleY[5];
    			double s1 = (iCenter1X-iCenter2X)/2;
    			double s2 = (iCenter1Y-iCenter2Y)/2;
    			Point tmpPoint = new Point();
    			tmpPoint.x = (int)( (iCenter1X+iCenter2X)/2 - Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));  					
    			tmpPoint.y = (int)( (iCenter1Y+iCenter2Y)/2 + Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
    			mArrArcPoint[i].pointList.add( tmpPoint );
    			
    			Point tmpPoint1 = new Point();
    			tmpPoint1.x = iCircleTopX[2];tmpPoint1.y = iCircleTopY[2];
    			mArrArcPoint[i].pointList.add( tmpPoint1 );  			
    			// Different heights mean one of the two ends lies on the right edge and the other
    			// on the strip edge, so the top-right corner is inserted between them.
    			if( iCircleTopY[2] != iCircleTopY[3] )
    			{
    				Point tmpPoint2 = new Point();
    				tmpPoint2.x = iWidth; tmpPoint2.y = iSubHeight;
    				mArrArcPoint[i].pointList.add( tmpPoint2 );
    			} 
    			
    			Point tmpPoint2 = new Point();
    			tmpPoint2.x = iCircleTopX[3]; tmpPoint2.y = iCircleTopY[3];
    			mArrArcPoint[i].pointList.add( tmpPoint2 );
    			
    		}
    		else if( i == 22 )
    		{
    			iCenter1X = iCircleX[2];iCenter1Y = iCircleY[2];iCenter2X = iLCircleX[1];iCenter2Y = iLCircleY[1];
    			double s1 = (iCenter1X-iCenter2X)/2;
    			double s2 = (iCenter1Y-iCenter2Y)/2;
    			Point tmpPoint = new Point();
    			tmpPoint.x = (int)( (iCenter1X+iCenter2X)/2 - Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));  					
    			tmpPoint.y = (int)( (iCenter1Y+iCenter2Y)/2 + Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
    			mArrArcPoint[i].pointList.add( tmpPoint );
    			
    			Point tmpPoint1 = new Point();
    			tmpPoint1.x = iCircleBottomX[2];tmpPoint1.y = iCircleBottomY[2];
    			mArrArcPoint[i].pointList.add( tmpPoint1 );    			
    			
    			Point tmpPoint2 = new Point();
    			tmpPoint2.x = iLCircleBottomX[1];tmpPoint2.y = iLCircleBottomY[1];
    			mArrArcPoint[i].pointList.add( tmpPoint2 );
    			
    		}
    		else if( i == 23 )
    		{
    			iCenter1X = iCircleX[1];iCenter1Y = iCircleY[1];iCenter2X = iLCircleX[2];iCenter2Y = iLCircleY[2];
    			double s1 = (iCenter1X-iCenter2X)/2;
    			double s2 = (iCenter1Y-iCenter2Y)/2;
    			Point tmpPoint = new Point();
    			tmpPoint.x = (int)( (iCenter1X+iCenter2X)/2 - Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));  					
    			tmpPoint.y = (int)( (iCenter1Y+iCenter2Y)/2 + Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
    			mArrArcPoint[i].pointList.add( tmpPoint );
    			
    			Point tmpPoint1 = new Point();
    			tmpPoint1.x = iCircleTopX[1];tmpPoint1.y = iCircleTopY[1];
    			mArrArcPoint[i].pointList.add( tmpPoint1 );
    			
    			Point tmpPoint2 = new Point();
    			tmpPoint2.x = iCircleTopX[0];tmpPoint2.y = iCircleTopY[0];
    			mArrArcPoint[i].pointList.add( tmpPoint2 );
    			
    		}
    	}
		 
    	// These are fixed to 0 here, so the preview always takes the right-hand, letter-layout,
    	// idle-phase branches below.
    	int iLeftHand = 0;		    
    	int mArcType = 0;
    	int m_iPinyinPhase = 0;
    	Resources mResource = getResources();
    	
    	// draw each key icon at the average of its outline points
    	for( i=0;i<30;i++)
    	{
    		// Areas 24 to 29 get no points and draw nothing.
    		if( mArrArcPoint[i].pointList.size() > 0 )
    		{
    			iCenter1X = 0;iCenter1Y = 0;
    			for( j=0;j<mArrArcPoint[i].pointList.size();j++)
    			{
    				iCenter1X += mArrArcPoint[i].pointList.get(j).x;
    				iCenter1Y += mArrArcPoint[i].pointList.get(j).y;    				
    			}
    			// The icon goes at the average of the outline points. Example: (0,0), (100,0),
    			// (100,50) and (0,50) give (50,25).
    			iCenter1X /= mArrArcPoint[i].pointList.size();
    			iCenter1Y /= mArrArcPoint[i].pointList.size();    			
    			// Each area's icon depends on handedness, layout and phase, and on the variant: 1
    			// to 3 take the arc2_ images, others the arc_ images. An area left at null gets no
    			// icon.
    			Bitmap tmpBit = null;
    			if( i == 0 )
    			{
    				if( iLeftHand == 1 )
    				{
    					if( mArcType == 2 )
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_num9)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_num9)).getBitmap();
    					}
    					else
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_abc8)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_abc8)).getBitmap();
    					}
    				}
    				else
    				{
    					if( mArcType == 2 )
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_num4)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_num4)).getBitmap();
    					}
    					else
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_abc7)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_abc7)).getBitmap();
    					}
    				}
    			}
    			else if( i== 1 )
    			{
    				if( iLeftHand == 1 )
    				{
    					if( mArcType == 2 )
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_num8)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_num8)).getBitmap();
    					}
    					else
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_abc9)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_abc9)).getBitmap();
    					}
    				}
    				else
    				{
    					if( mArcType == 2 )
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_num3)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_num3)).getBitmap();
    					}
    					else
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_abc4)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_abc4)).getBitmap();
    					}
    				}
    			}
    			else if( i == 2 )
    			{
    				if( iLeftHand == 1 )
    				{
    					if( mArcType == 2 )
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_num7)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_num7)).getBitmap();
    					}
    					else
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_abc6)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_abc6)).getBitmap();							
    					}
    				}
    				else
    				{
    					if( mArcType == 2 )
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_num2)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_num2)).getBitmap();
    					}
    					else
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_abc5)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_abc5)).getBitmap();							
    					}
    				}
    			}
    			else if( i == 3 )
    			{
    				if( iLeftHand == 1 )
    				{
    					if( mArcType == 2 )
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_num6)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_num6)).getBitmap();
    					}
    					else
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_abc3)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_abc3)).getBitmap();
    					}
    				}
    				else
    				{
    					if( mArcType == 2 )
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_num1)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_num1)).getBitmap();
    					}
    					else
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_abc2)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_abc2)).getBitmap();
    					}
    				}
    			}    			
    			else if( i == 4 )
    			{
    				if( iLeftHand == 1 )
    				{
    					if( mArcType == 2 )
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_num4)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_num4)).getBitmap();
    					}
    					else
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_abc7)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_abc7)).getBitmap();
    					}
    				}
    				else
    				{
    					if( mArcType == 2 )
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_num9)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_num9)).getBitmap();
    					}
    					else
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_abc8)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_abc8)).getBitmap();
    					}
    				}
    			}
    			else if( i == 5 )
    			{
    				if( iLeftHand == 1 )
    				{
    					if( mArcType == 2 )
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_num3)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_num3)).getBitmap();
    					}
    					else
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_abc4)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_abc4)).getBitmap();
    					}
    				}
    				else
    				{
    					if( mArcType == 2 )
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_num8)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_num8)).getBitmap();
    					}
    					else
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_abc9)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_abc9)).getBitmap();
    					}
    				}
    			}    			
    			else if( i == 6 )
    			{
    				if( iLeftHand == 1 )
    				{
    					if( mArcType == 2 )
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_num2)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_num2)).getBitmap();
    					}
    					else
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_abc5)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_abc5)).getBitmap();
    					}
    				}
    				else
    				{
    					if( mArcType == 2 )
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_num7)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_num7)).getBitmap();
    					}
    					else
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_abc6)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_abc6)).getBitmap();
    					}
    				}
    			}
    			else if( i == 7 )
    			{
    				if( iLeftHand == 1 )
    				{
    					if( mArcType == 2 )
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_num1)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_num1)).getBitmap();
    					}
    					else
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_abc2)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_abc2)).getBitmap();
    					}
    				}
    				else
    				{
    					if( mArcType == 2 )
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_num6)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_num6)).getBitmap();
    					}
    					else
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_abc3)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_abc3)).getBitmap();
    					}
    				}
    			}
    			else if( i == 8 )
    			{
    				if( m_iPinyinPhase == 4 )
    				{
    					if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_choosenum)).getBitmap();
    					else
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_choosenum)).getBitmap();
    				}   				
    				else if( m_iPinyinPhase == 1 )
    				{
    					if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_s_editpin)).getBitmap();
    					else
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_s_editpin)).getBitmap();
    				}
    				else
    				{	
    					if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)//回车 
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_huiche)).getBitmap();
    					else
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_huiche3)).getBitmap();						
    				}    				
    			}
    			else if( i == 9 )
    			{
    				if( m_iPinyinPhase == 1 || m_iPinyinPhase == 4 )
    				{
    					if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_newconfirm)).getBitmap();
    					else
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_newconfirm)).getBitmap();
    				}    					
    				else
    				{
    					if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_kongge1)).getBitmap();
    					else
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_kongge13)).getBitmap();
    				}
    			}
    			else if( i == 10 )
    			{
    				if( mArcType == 0 )
    				{
    					if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_d)).getBitmap();
    					else
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_d)).getBitmap();
    				}
    				else if( mArcType == 1 )
    				{
    					if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_dot)).getBitmap();
    					else
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_dot)).getBitmap();
    				}
    				else if( mArcType == 2 )
    				{
    					if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_dot)).getBitmap();
    					else
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_dot)).getBitmap();
    				}
    			}
    			else if( i == 11 || i == 12 )
    			{
    				// no icon on these areas
    			}
    			else if( i == 13 )
    			{
    				if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    					tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_s)).getBitmap();
    				else
    					tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_s)).getBitmap();
    			}
    			else if( i == 14 )
    			{
    				if( mArcType == 0 )
    				{
    					if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_shanchuas)).getBitmap();
    					else
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_shanchuas3)).getBitmap();
    				}
    				else if( mArcType == 1 )
    				{
    					if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_shanchuas)).getBitmap();
    					else
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_shanchuas3)).getBitmap();
    				}
    				else if( mArcType == 2 )
    				{
    					if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_shanchuas)).getBitmap();
    					else
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_shanchuas3)).getBitmap();
    				}
    			}
    			else if( i == 15 )
    			{
    				if( iLeftHand == 1 )
    				{
    					if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_edit_right)).getBitmap();
    					else
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_edit_right2)).getBitmap();
    				}
    				else
    				{
    					if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_edit_left)).getBitmap();
    					else
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_edit_left2)).getBitmap();
    				}
    			}
    			else if( i == 16 )
    			{
    				if( m_iPinyinPhase != 1 )
    				{
    					if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_fuhao123as)).getBitmap();
    					else
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_fuhao123as)).getBitmap();
    				}    					
    			}
    			else if( i == 17 )
    			{
    				if( iLeftHand == 1 )
    				{
    					if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_edit_left)).getBitmap();
    					else
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_edit_left2)).getBitmap();
    				}
    				else
    				{
    					if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_edit_right)).getBitmap();
    					else
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_edit_right2)).getBitmap();
    				}
    			}
    			else if( i == 18 )
    			{
    				if( mArcType == 0 )
    				{
    					if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_s123)).getBitmap();
    					else
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_s123)).getBitmap();
    				}
    				else if( mArcType == 1 )
    				{
    					if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_s123)).getBitmap();
    					else
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_s123)).getBitmap();
    				}
    				else if( mArcType == 2 )
    				{
    					if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_zhongas)).getBitmap();
    					else
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_zhongas)).getBitmap();
    				}
    			}
    			else if( i== 19 )
    			{
    				if( mArcType == 0 )
    				{
    					if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_zhong3as)).getBitmap();
    					else
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_zhong3as)).getBitmap();
    				}
    				else if( mArcType == 2 )
    				{
    					if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_zhong3as)).getBitmap();
    					else
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_zhong3as)).getBitmap();
    				}
    				else if( mArcType == 1 )
    				{
    					if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_zhongas)).getBitmap();
    					else
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_zhongas)).getBitmap();
    				}
    			}
    			else if( i == 20 )
    			{
    				if( mArcType == 0 )    				
    				{
    					if( m_iPinyinPhase == 1 || 	m_iPinyinPhase == 2 )
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_num_pull_quanshan)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_num_pull_quanshan)).getBitmap();
    					}    						
    					else if( m_iPinyinPhase == 4 )
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_num1)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_num1)).getBitmap();    							
    					}    						
    					else
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_w)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_w)).getBitmap();    						    								    							
    					}    						
    				}
    				else if( mArcType == 1 )
    				{
    					if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_num1)).getBitmap();
    					else
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_num1)).getBitmap();
    				}
    				else if( mArcType == 2 )
    				{
    					if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_num5)).getBitmap();
    					else
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_num5)).getBitmap();
    				}
    			}
    			else if( i == 21 )
    			{
    				if( mArcType == 0 )
    				{
    					if( m_iPinyinPhase == 4 || m_iPinyinPhase == 1 )
    						;
    					else
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_j)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_j)).getBitmap();
    					}    						
    				}
    				else if( mArcType == 1 )
    				{
    					if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_at)).getBitmap();
    					else
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_at)).getBitmap();
    				}
    				else if( mArcType == 2 )
    				{
    					if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_percent)).getBitmap();
    					else
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_percent)).getBitmap();
    				}
    			}
    			else if( i== 22 )
    			{
    				if( mArcType == 0 )
    				{
    					if( m_iPinyinPhase == 4 )
    					{
    						if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_num0)).getBitmap();
    						else
    							tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_num0)).getBitmap();
    					}
    				}
    				else if( mArcType == 1 )
    				{
    					if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_num0)).getBitmap();
    					else
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_num0)).getBitmap();
    				}
    				else if( mArcType == 2 )
    				{
    					if(mArcSkinType == 1 || mArcSkinType == 2 || mArcSkinType == 3)
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc2_num0)).getBitmap();
    					else
    						tmpBit = ((BitmapDrawable)mResource.getDrawable(R.drawable.arc_num0)).getBitmap();
    				}
    			}

				if( tmpBit != null)
				{
					mPaint.setStyle( Paint.Style.STROKE ); 
    				// The icon's centre is placed on the area's centre point.
    				canvas.drawBitmap( tmpBit, iCenter1X-tmpBit.getWidth()/2, iCenter1Y-tmpBit.getHeight()/2, mPaint);
    			}    					
    		}    		
    	}
	}

	/**
	 * Draws the qwerty preview. The keyboard's key rows are stretched to mKeyboardHeight, and
	 * every key gets a background plus a centred icon. Keys 19 and 27 to 36 use fixed icons; the
	 * rest use their own icon over a grid bitmap sized like key 1.
	 */
	public void DrawQwerty(Canvas canvas) {
		int mKeyQwertyGridColor = Color.rgb(100, 100, 100);
		int mKeyboardColor = Color.rgb(100, 100, 100);
		int mKeyTextColor = Color.rgb(240, 230, 204);
		int mKeyQwertyGridColorUnSelect = Color.rgb(100, 100, 100);
		int mKeyQwertyGridColorSelect = Color.rgb(255, 255, 255);
		int mKeyTextColorUnSelect = Color.rgb(240, 230, 204);
		int mKeyTextColorSelect = Color.rgb(203, 174, 88);
		int mKeyTextColorDown = Color.rgb(217, 130, 0);
		int mKeyTextColorUnSelectHint = Color.rgb(202, 202, 202);
		int mKeyTextColorSelectHint = Color.rgb(187, 187, 0);

		Paint mPaint = new Paint();
		mPaint.setAntiAlias(true);
		LatinKeyboard mQwertyKeyboard = new LatinKeyboard(this,
				R.xml.qwerty_sm);
		LatinKeyboard tmpKeyboard;
		List<Keyboard.Key> tmpKeys;
		int i, j;
		Keyboard.Key tmpKey;
		// 设置键盘行高
		for (i = 0; i < 1; i++)
			// 每种键盘的尺寸检查
			for (j = 1; j < 2; j++) {
				tmpKeyboard = mQwertyKeyboard;

				tmpKeys = tmpKeyboard.getKeys();
				// The original height is the bottom of the last key, including its gap.
				int iKeyboardHeight = tmpKeys.get(tmpKeys.size() - 1).y
						+ tmpKeys.get(tmpKeys.size() - 1).height
						+ tmpKeys.get(tmpKeys.size() - 1).gap;
				for (int k = 0; k < tmpKeys.size(); k++) {
					tmpKey = tmpKeys.get(k);
					// Scales each key's y and height in proportion. Example: an original height of
					// 200 and a target of 300 move a key at y=50 to y=75.
					tmpKey.y = tmpKey.y * mKeyboardHeight / iKeyboardHeight;
					tmpKey.height = tmpKey.height * mKeyboardHeight
							/ iKeyboardHeight;
				}
			}

		tmpKeyboard = mQwertyKeyboard;
		tmpKeys = tmpKeyboard.getKeys();

		// 获得尺寸
		tmpKey = tmpKeys.get(1);
		// Key 1's size is used for the shared grid bitmap, so every own-icon key is drawn with a
		// background of that size.
		Bitmap tmpBit = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.background2)).getBitmap();
		tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpKey.width, tmpKey.height,
				false);
		Bitmap mKeyQwertyGrid = Bitmap.createBitmap(tmpBit.getWidth(),
				tmpBit.getHeight(), tmpBit.getConfig());
		Canvas tmpcanvas = new Canvas(mKeyQwertyGrid);
		Paint tmppaint = new Paint();
		tmppaint.setColor(mKeyboardColor);
		tmppaint.setStyle(Paint.Style.FILL);
		tmpcanvas.drawRect(new Rect(0, 0, tmpBit.getWidth(), tmpBit
				.getHeight()), tmppaint);
		tmppaint.setStyle(Paint.Style.STROKE);
		tmpcanvas.drawBitmap(tmpBit, 0, 0, tmppaint);

		// 画键帽
		for (i = 0; i < 37; i++) {
			Bitmap tmpIcon = null;
			// keys without a special icon draw their own icon over the grid bitmap
			boolean bOwnIcon = false;
			if (i == 19)
				tmpIcon = ((BitmapDrawable) getResources().getDrawable(
						R.drawable.shezhi)).getBitmap();
			else if (i == 27)
				tmpIcon = ((BitmapDrawable) getResources().getDrawable(
						R.drawable.fuhao)).getBitmap();
			else if (i == 28)
				tmpIcon = ((BitmapDrawable) getResources().getDrawable(
						R.drawable.s123)).getBitmap();
			else if (i == 29)
				tmpIcon = ((BitmapDrawable) getResources().getDrawable(
						R.drawable.zhong2)).getBitmap();
			else if (i == 30)
				tmpIcon = ((BitmapDrawable) getResources().getDrawable(
						R.drawable.bianji)).getBitmap();
			else if (i == 31)
				tmpIcon = ((BitmapDrawable) getResources().getDrawable(
						R.drawable.douhao)).getBitmap();
			else if (i == 32)
				tmpIcon = ((BitmapDrawable) getResources().getDrawable(
						R.drawable.sym_keyboard_space)).getBitmap();
			else if (i == 33)
				tmpIcon = ((BitmapDrawable) getResources().getDrawable(
						R.drawable.juhao)).getBitmap();
			else if (i == 34)
				tmpIcon = ((BitmapDrawable) getResources().getDrawable(
						R.drawable.sym_keyboard_return)).getBitmap();
			else if (i == 35)
				tmpIcon = ((BitmapDrawable) getResources().getDrawable(
						R.drawable.qsearchicon)).getBitmap();
			else if (i == 36)
				tmpIcon = ((BitmapDrawable) getResources().getDrawable(
						R.drawable.sym_keyboard_delete)).getBitmap();
			else
				bOwnIcon = true;
			tmpKey = tmpKeys.get(i);

			// Key 10 takes the vertical placement of key 11, so both are drawn on the same row.
			if (i == 10) { // 改变切换符号
				tmpKey.y = tmpKeys.get(11).y;
				tmpKey.gap = tmpKeys.get(11).gap;
				tmpKey.height = tmpKeys.get(11).height;
			}
			if (bOwnIcon)
				tmpIcon = ((BitmapDrawable) tmpKey.icon).getBitmap();

			// 绘制按钮背景 BUTTON
			Rect tmpRect = new Rect();
			tmpRect.left = tmpKey.x;
			tmpRect.right = tmpKey.x + tmpKey.width;
			tmpRect.top = tmpKey.y + tmpKey.gap;
			tmpRect.bottom = tmpKey.y + tmpKey.gap + tmpKey.height;

			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setColor(mKeyboardColor);
			canvas.drawRect(tmpRect, mPaint);
			mPaint.setStyle(Paint.Style.STROKE);
			// Own-icon keys reuse the prepared grid bitmap; fixed-icon keys get background2 scaled
			// to their own size.
			if (bOwnIcon) {
				canvas.drawBitmap(mKeyQwertyGrid, tmpKey.x, tmpKey.y + tmpKey.gap, mPaint);
			} else {
				Bitmap tmpBackBit = ((BitmapDrawable) getResources().getDrawable(
						R.drawable.background2)).getBitmap();
				Bitmap mKeyQwertyBack = Bitmap.createScaledBitmap(tmpBackBit, tmpKey.width,
						tmpKey.height, false);
				canvas.drawBitmap(mKeyQwertyBack, tmpKey.x, tmpKey.y + tmpKey.gap, mPaint);
			}

			canvas.drawBitmap(tmpIcon, tmpKey.x
					+ (tmpKey.width - tmpIcon.getWidth()) / 2, tmpKey.y
					+ tmpKey.gap
					+ (tmpKey.height - tmpIcon.getHeight()) / 2, mPaint);
		}
	}

	/**
	 * Draws the numeric-layout preview in the scheme picked by mColorPosition (0 to 3, with 2 and
	 * 3 sharing colours). It fills the keyboard, draws a column of five symbol keys on the left,
	 * nine letter keys in the middle and nine function keys on the right. Key heights are scaled
	 * to mKeyboardHeight, and right-column widths are stretched to the right edge.
	 */
	public void DrawNum(Canvas canvas)
	{
		int mBaseColor=Color.rgb(100, 100, 100);
		
		//键盘宿主颜色
		int mKeyboardColor=Color.rgb(100, 100, 100);
		
		//拼音串 背景颜色
		int mPinyinColor=Color.rgb(240, 230, 204);
		
		//拼音串 边框颜色
		int mPinyinBorderColor=Color.rgb(100, 100, 100);
		
		
		
		//拼音串 字体颜色
		int mPinyinFontColor=Color.rgb(255, 255, 255);
		
		//拼音符号 背景颜色
		int mPinyinFuhaoColor=Color.rgb(240, 230, 204);
		
		//拼音符号 边框颜色
		int mPinyinFuhaoBorderColor=Color.rgb(203, 174, 88);
		
		
		//拼音符号 字体颜色
		int mPinyinFuhaoFontColor=Color.rgb(217, 130, 0);
		
		//拼音 字体颜色
		int mPinyinZiTiColor=Color.rgb(202, 202, 202);
		//输入框 字体颜色
		int mPinyinInputColor=Color.rgb(187, 187, 0);
		
		if(mColorPosition==0)
		{
			mBaseColor=Color.rgb(100, 100, 100);
			
			//键盘宿主颜色
			mKeyboardColor=Color.rgb(100, 100, 100);
			
			//拼音串 背景颜色
			mPinyinColor=Color.rgb(240, 230, 204);
			
			//拼音串 边框颜色
			mPinyinBorderColor=Color.rgb(100, 100, 100);
			
			//拼音串 字体颜色
			mPinyinFontColor=Color.rgb(255, 255, 255);
			
			//拼音符号 背景颜色
			mPinyinFuhaoColor=Color.rgb(240, 230, 204);
			
			//拼音符号 边框颜色
			mPinyinFuhaoBorderColor=Color.rgb(203, 174, 88);
			
			//拼音符号 字体颜色
			mPinyinFuhaoFontColor=Color.rgb(217, 130, 0);
			
			//拼音 字体颜色
			mPinyinZiTiColor=Color.rgb(202, 202, 202);
			
			//输入框 字体颜色
			mPinyinInputColor=Color.rgb(187, 187, 0);
		}
		else if(mColorPosition==1)
		{
			mBaseColor=Color.rgb(100, 100, 100);
			
			//键盘宿主颜色
			mKeyboardColor=Color.rgb(255, 255, 255);
			
			//拼音串 背景颜色
			mPinyinColor=Color.rgb(119, 177, 215);
			
			//拼音串 边框颜色
			mPinyinBorderColor=Color.rgb(255, 255, 255);
			
			//拼音串 字体颜色
			mPinyinFontColor=Color.rgb(0, 0, 0);
			
			//拼音符号 背景颜色
			mPinyinFuhaoColor=Color.rgb(68, 68, 68);
			
			//拼音符号 边框颜色
			mPinyinFuhaoBorderColor=Color.rgb(23, 122, 189);
			
			//拼音符号 字体颜色
			mPinyinFuhaoFontColor=Color.rgb(23, 122, 189);
			
			//拼音 字体颜色
			mPinyinZiTiColor=Color.rgb(255, 255, 255);
			
			//输入框 字体颜色
			mPinyinInputColor=Color.rgb(23, 122, 189);
		}
		else if(mColorPosition==2||mColorPosition==3)
		{
			mBaseColor=Color.rgb(100, 100, 100);
			
			//键盘宿主颜色
			mKeyboardColor=Color.rgb(40, 40, 40);
			
			//拼音串 背景颜色
			mPinyinColor=Color.rgb(251, 251, 251);
			
			//拼音串 边框颜色
			mPinyinBorderColor=Color.rgb(57, 57, 57);
			
			//拼音串 字体颜色
			mPinyinFontColor=Color.rgb(255, 255, 255);
			
			//拼音符号 背景颜色
			mPinyinFuhaoColor=Color.rgb(235, 235, 235);
			
			//拼音符号 边框颜色
			mPinyinFuhaoBorderColor=Color.rgb(196, 206, 171);
			
			//拼音符号 字体颜色
			mPinyinFuhaoFontColor=Color.rgb(196, 206, 171);
			
			//拼音 字体颜色
			mPinyinZiTiColor=Color.rgb(235, 235, 235);
			
			//输入框 字体颜色
			mPinyinInputColor=Color.rgb(196, 206, 171);
		}
		
		//创建画笔
		Paint mPaint=new Paint();
		mPaint.setAntiAlias(true);
		
		//创建键盘
		LatinKeyboard mAbcKeyboard=new LatinKeyboard(this, R.xml.shuzi_lm);
		
		//改变键盘高度
		for(int k=0;k<1;k++)
		{
			List<Keyboard.Key> mKeys1=mAbcKeyboard.getKeys();//获取键盘包含的所有按键
			// Original height is the bottom of the last key including its gap; every key's y and
			// height are scaled by mKeyboardHeight over it.
			int iKeyboardHeight=mKeys1.get(mKeys1.size()-1).y+mKeys1.get(mKeys1.size()-1).height+mKeys1.get(mKeys1.size()-1).gap;//获取最后一个按键的y值和高度即为原始键盘高度。
			for(int i=0;i<mKeys1.size();i++)
			{					
				//设置每个按键的新y值和高度
				mKeys1.get(i).y=mKeys1.get(i).y*mKeyboardHeight/iKeyboardHeight;
				mKeys1.get(i).height=mKeys1.get(i).height*mKeyboardHeight/iKeyboardHeight;
			}
		}
		
		//改变键盘宽度
		List<Keyboard.Key> mKeys=mAbcKeyboard.getKeys();//获取键盘包含的所有按键
		for(int i=0;i<mKeys.size();i++)
		{					
			//如果按键长出了键盘外，则截掉一段宽度
			if(mKeys.get(i).x+mKeys.get(i).width>mKeyboardWidth)
			{
				mKeys.get(i).width=mKeyboardWidth-mKeys.get(i).x-1;
			}	
			
			if(i==4||i==9||i==14||i==21)
			{
				//右边一列按键延伸到键盘右边缘
				mKeys.get(i).width=mKeyboardWidth-mKeys.get(i).x-1;
			}	
			// Key 17 is widened to end where key 11 ends, and key 16 gets the same width.
			if(i==17)
			{
				//改变按键的宽度，使之延伸到第11个按键的右边缘
				mKeys.get(i).width=mKeys.get(11).x+mKeys.get(11).width-mKeys.get(i).x;
				//同时设置第16个按键的宽度
				mKeys.get(16).width=mKeys.get(i).width;
			}
			else if(i==18)
			{
				//按键的x和宽度同第12个按键相同
				mKeys.get(i).x=mKeys.get(12).x;
				mKeys.get(i).width=mKeys.get(12).width;
			}
			else if(i==20)
			{
				//改变按键的宽度，使之延伸到第13个按键的右边缘
				mKeys.get(i).width=mKeys.get(13).x+mKeys.get(13).width-mKeys.get(i).x;
				//同时设置第19个按键的宽度
				mKeys.get(19).width=mKeys.get(i).width;
				
			}
			else if(i==21)
			{
				mKeys.get(i).x=mKeys.get(14).x;
				//按键的x和宽度同第14个按键相同
				mKeys.get(i).width=mKeys.get(14).width;
			}
		}
		
		Keyboard tmpKeyboard=mAbcKeyboard;
		List<Keyboard.Key> tmpKeys=tmpKeyboard.getKeys();
		// The top of the first key row; the symbol column starts here.
		int iYMix=tmpKeys.get(0).y+tmpKeys.get(0).gap;//获得整个第一行的上间隔距离
		
		//左侧五个符号键的背景高度和宽度
		int nBackNum = 5;
		// The area below the first row is split into five equal symbol keys, 16.5% of the width
		// wide. Example: 300 px height with the first row at 60 gives 48 px keys, and 480 px width
		// gives 79 px.
		int nBackHeight = (mKeyboardHeight - iYMix) / nBackNum;
		int nBackWidth = (int)(mKeyboardWidth * 0.165);
		Bitmap mFuhaoBitmap1 = null;
		if( mColorPosition == 0 )
		{
			mFuhaoBitmap1 = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.key_0)).getBitmap(), nBackWidth, nBackHeight, false);
		}
		else if( mColorPosition == 1 )
		{
			mFuhaoBitmap1 = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.white_key_0)).getBitmap(), nBackWidth, nBackHeight, false);
		}
		else if( mColorPosition == 2 )
		{
			mFuhaoBitmap1 = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.black_key_0)).getBitmap(), nBackWidth, nBackHeight, false);
		}
		else if( mColorPosition == 3 )
		{
			mFuhaoBitmap1 = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.gray_key_0)).getBitmap(), nBackWidth, nBackHeight, false);
		}
		
		//输入部分的区域
		Rect rect = new Rect(0, 0, nBackWidth, mKeyboardHeight);
		//画键盘背景色
		rect = new Rect(0, 0, mKeyboardWidth, mKeyboardHeight);
		mPaint.setColor(mKeyboardColor);
		mPaint.setStyle(Paint.Style.FILL);
		canvas.drawRect(rect, mPaint);
		
		//画按键边框
		mPaint.setStyle(Paint.Style.STROKE);
		
		
		
	    
		//画五个拼音符
		for(int k=0;k<5;k++)
		{
			 //画样本键盘的背景色
			 rect = new Rect(1, k*nBackHeight+iYMix, nBackWidth-1, k*nBackHeight+nBackHeight+iYMix);
			 mPaint.setStyle(Paint.Style.FILL);
			 mPaint.setColor(mPinyinColor);
			// The scaled key image is drawn at each row's rectangle; the fill colour set above
			// affects only the text drawn next.
			canvas.drawBitmap(mFuhaoBitmap1, rect.left, rect.top, mPaint);
			mPaint.setStyle(Paint.Style.STROKE);
			
			//画拼音符文字
			StringBuffer s1=new StringBuffer();		
			if(k==0)
			{
				s1.append((char)65292);
				
			}
			else if(k==1)
			{
				s1.append((char)12290);
			}
			else if(k==2)
			{
				s1.append((char)65311);
			}
			else if(k==3)
			{
				s1.append((char)65281);
			}
			else if(k==4)
			{
				s1.append((char)8230);
			}
			// The font is a third of the key height, and the text is centred horizontally by its
			// measured width.
			int iFontHeight = (nBackHeight / 3);
			mPaint.setTextSize(iFontHeight);
			int nFontWidth = (int)mPaint.measureText(s1.toString());
			canvas.drawText(s1.toString(), rect.left + (nBackWidth - nFontWidth) / 2, k*nBackHeight+nBackHeight-(nBackHeight-2-iFontHeight)/2 + iYMix, mPaint);
			
		}
		
     //画9键
     Bitmap mAbcBack;
     // The nine letter keys are keys 1-3, 6-8 and 11-13 of the layout.
     for(int k=0;k<9;k++)
     {
		int nIndex = 0;
		if( k == 0 )
		{
			nIndex = 1;
		}
		else if( k == 1 )
		{
			nIndex = 2;
		}
		else if( k == 2 )
		{
			nIndex = 3;
		}
		else if( k == 3 )
		{
			nIndex = 6;
		}
		else if( k == 4 )
		{
			nIndex = 7;
		}
		else if( k == 5 )
		{
			nIndex = 8;
		}
		else if( k == 6 )
		{
			nIndex = 11;
		}
		else if( k == 7 )
		{
			nIndex = 12;
		}
		else if( k == 8 )
		{
			nIndex = 13;
		}
		
		 Keyboard.Key tmpK = mKeys.get(nIndex);
		 mAbcBack = null;
		 if( mColorPosition == 0 )
		 {
			mAbcBack = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.grid_0)).getBitmap(), tmpK.width, tmpK.height, false);
		 }
		 else if( mColorPosition == 1 )
		 {
			mAbcBack = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.white_grid_0)).getBitmap(), tmpK.width, tmpK.height, false);
		 }
		 else if( mColorPosition == 2 )
		 {
			mAbcBack = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.black_grid_0)).getBitmap(), tmpK.width, tmpK.height, false);
		 }
		 else if( mColorPosition == 3 )
		 {
			mAbcBack = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.gray_grid_0)).getBitmap(), tmpK.width, tmpK.height, false);
		 }
		
		 // The background is scaled to the key, so the centring offsets come out as 0.
		 canvas.drawBitmap(mAbcBack, tmpK.x + (tmpK.width - mAbcBack.getWidth()) / 2, tmpK.y + tmpK.gap + (tmpK.height - mAbcBack.getHeight()) / 2, mPaint);
         
		 // The filter is set after the background is drawn, so it tints only the icon. Scheme 1
		 // rotates hue by 90 degrees around the green axis. Schemes 2 and 3 add 400 to red, green
		 // and blue, which clamps them to white.
		 if( mColorPosition == 1 )
		 {
			 ColorMatrix cm1 = new ColorMatrix();
			 int hue = 1;//设置色调
			 cm1.setRotate(hue, 90f);
			 mPaint.setColorFilter(new ColorMatrixColorFilter(cm1));
		 }
		 else if( mColorPosition == 2 || mColorPosition == 3 )
		 {
			 ColorMatrix cMatrix = new ColorMatrix();
			 cMatrix.set(new float[]{1,0,0,0,400,0,1,0,0,400,0,0,1,0,400,0,0,0,1,0});//增加亮度
			 mPaint.setColorFilter(new ColorMatrixColorFilter(cMatrix));
		 }
		
         //设置背景图标
		 Bitmap tmpBit = null;
		 if( k ==0 )
		 {
			 tmpBit = ((BitmapDrawable)getResources().getDrawable(R.drawable.abc1)).getBitmap();
		 }
		 else if( k == 1 )
		 {
			 tmpBit = ((BitmapDrawable)getResources().getDrawable(R.drawable.abc2)).getBitmap();
		 }
		 else if( k == 2 )
		 {
			 tmpBit = ((BitmapDrawable)getResources().getDrawable(R.drawable.abc3)).getBitmap();
		 }
		 else if( k == 3 )
		 {
			 tmpBit = ((BitmapDrawable)getResources().getDrawable(R.drawable.abc4)).getBitmap();
		 }
		 else if( k == 4 )
		 {
			 tmpBit = ((BitmapDrawable)getResources().getDrawable(R.drawable.abc5)).getBitmap();
		 }
		 else if( k == 5 )
		 {
			 tmpBit = ((BitmapDrawable)getResources().getDrawable(R.drawable.abc6)).getBitmap();
		 }
		 else if( k == 6 )
		 {
			 tmpBit = ((BitmapDrawable)getResources().getDrawable(R.drawable.abc7)).getBitmap();
		 }
		 else if( k == 7 )
		 {
			 tmpBit = ((BitmapDrawable)getResources().getDrawable(R.drawable.abc8)).getBitmap();
		 }
		 else if( k == 8 )
		 {
			 tmpBit = ((BitmapDrawable)getResources().getDrawable(R.drawable.abc9)).getBitmap();
		 }
		 canvas.drawBitmap(tmpBit, tmpK.x + (tmpK.width - tmpBit.getWidth()) / 2, tmpK.y + tmpK.gap + (tmpK.height - tmpBit.getHeight()) / 2, mPaint);
		 // Cleared so that the next key's background is drawn untinted.
		 mPaint.setColorFilter(null);
     }
        
     
     //画右边按钮
     for(int k1=0;k1<9;k1++)
    {
    	 int nTemp = 0;
    	 if( k1 == 0 )
    	 {
    		 nTemp = 4;
    	 }
    	 else if( k1 == 1 )
    	 {
    		 nTemp = 9;
    	 }
    	 else if( k1 == 2 )
    	 {
    		nTemp = 14;
    	 }
    	 else if( k1 == 3 )
    	 {
    		 nTemp = 21;
    	 }
    	 else if( k1 == 4 )
    	 {
    		 nTemp = 19;
    	 }
    	 else if( k1 == 5 )
    	 {
    		 nTemp = 18;
    	 }
    	 else if( k1 == 6 )
    	 {
    		 nTemp = 17;
    	 }
    	 else if( k1 == 7 )
    	 {
    		 nTemp = 16;
    	 }
    	 else if( k1 == 8 )
    	 {
    		 nTemp = 20;
    	 }
    	 Keyboard.Key keyItem = mKeys.get( nTemp);
    	 rect= new Rect(keyItem.x, keyItem.y + keyItem.gap, keyItem.x + keyItem.width, keyItem.y + keyItem.gap + keyItem.height);
    	 mPaint.setStyle(Paint.Style.FILL);
		 Bitmap bitBack = null;
		 if( mColorPosition == 0 )
		 {
			bitBack = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.key_0)).getBitmap(), keyItem.width, keyItem.height, false);
		 }
		 else if( mColorPosition == 1 )
		 {
			bitBack = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.white_key_0)).getBitmap(), keyItem.width, keyItem.height, false);
		 }
		 else if( mColorPosition == 2 )
		 {
			bitBack = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.black_key_0)).getBitmap(), keyItem.width, keyItem.height, false);
		 }
		 else if( mColorPosition == 3 )
		 {
			bitBack = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.gray_key_0)).getBitmap(), keyItem.width, keyItem.height, false);
		 }
		 canvas.drawBitmap(bitBack, rect.left + (rect.right - rect.left - bitBack.getWidth()) / 2, rect.top + (rect.bottom - rect.top - bitBack.getHeight()) / 2, mPaint);
		 
    	 
    	 if(k1==0)
    	{
    		 Bitmap tmpBit;
    		 //退格
    		 if( mColorPosition == 1 )
				 {
					 tmpBit = ((BitmapDrawable)getResources().getDrawable(R.drawable.white_shanchuas)).getBitmap();
				 }
				 else
				 {
					tmpBit = ((BitmapDrawable)getResources().getDrawable(R.drawable.shanchuas)).getBitmap();
				 }
    		int iDrawX = (rect.right - rect.left - tmpBit.getWidth()) / 2;
    		int iDrawY = (rect.bottom - rect.top - tmpBit.getHeight()) / 2;
    		canvas.drawBitmap(tmpBit, rect.left + iDrawX, rect.top + iDrawY, mPaint);
    	}
    	 else if(k1==1)
    	 {
    		 //确定
    		 Bitmap tmpBit;
    		 if( mColorPosition == 1 )
			 {
				 tmpBit = ((BitmapDrawable)getResources().getDrawable(R.drawable.arc_num_pull_confirm)).getBitmap();
			 }
			 else
			 {
				tmpBit = ((BitmapDrawable)getResources().getDrawable(R.drawable.newconfirm)).getBitmap();
			 }
    		
    		int iDrawX = (rect.right - rect.left - tmpBit.getWidth()) / 2;
    		int iDrawY = (rect.bottom - rect.top - tmpBit.getHeight()) / 2;
    		canvas.drawBitmap(tmpBit, rect.left + iDrawX, rect.top + iDrawY, mPaint);
    	}
    	else if(k1==2)
    	{
    		Bitmap tmpBit;
   		 //回车
   		 if( mColorPosition == 1 )
				 {
					 tmpBit = ((BitmapDrawable)getResources().getDrawable(R.drawable.white_huicheas)).getBitmap();
				 }
				 else
				 {
					tmpBit = ((BitmapDrawable)getResources().getDrawable(R.drawable.huicheas)).getBitmap();
				 }
   		int iDrawX = (rect.right - rect.left - tmpBit.getWidth()) / 2;
   		int iDrawY = (rect.bottom - rect.top - tmpBit.getHeight()) / 2;
   		canvas.drawBitmap(tmpBit, rect.left + iDrawX, rect.top + iDrawY, mPaint);
   	}
    	else if(k1==3)
    	{
    		Bitmap tmpBit;
   		 //搜索
   		 if( mColorPosition == 1 )
				 {
					 tmpBit = ((BitmapDrawable)getResources().getDrawable(R.drawable.white_searchicon)).getBitmap();
				 }
				 else
				 {
					tmpBit = ((BitmapDrawable)getResources().getDrawable(R.drawable.searchicon)).getBitmap();
				 }
   		int iDrawX = (rect.right - rect.left - tmpBit.getWidth()) / 2;
   		int iDrawY = (rect.bottom - rect.top - tmpBit.getHeight()) / 2;
   		canvas.drawBitmap(tmpBit, rect.left + iDrawX, rect.top + iDrawY, mPaint);
   	}
    	else if(k1==4)
    	{
    		Bitmap tmpBit;
      		 //中
    		 if( mColorPosition == 1 )
				 {
					 tmpBit = ((BitmapDrawable)getResources().getDrawable(R.drawable.white_zhongas)).getBitmap();
				 }
				 else
				 {
					tmpBit = ((BitmapDrawable)getResources().getDrawable(R.drawable.zhongas)).getBitmap();
				 }
      		int iDrawX = (rect.right - rect.left - tmpBit.getWidth()) / 2;
      		int iDrawY = (rect.bottom - rect.top - tmpBit.getHeight()) / 2;
      		canvas.drawBitmap(tmpBit, rect.left + iDrawX, rect.top + iDrawY, mPaint);
      	}
    	else if(k1==5)
    	{
    		Bitmap tmpBit;
   		 //空格
   		 if( mColorPosition == 1 )
				 {
					 tmpBit = ((BitmapDrawable)getResources().getDrawable(R.drawable.white_konggeas)).getBitmap();
				 }
				 else
				 {
					tmpBit = ((BitmapDrawable)getResources().getDrawable(R.drawable.konggeas)).getBitmap();
				 }
   		int iDrawX = (rect.right - rect.left - tmpBit.getWidth()) / 2;
   		int iDrawY = (rect.bottom - rect.top - tmpBit.getHeight()) / 2;
   		canvas.drawBitmap(tmpBit, rect.left + iDrawX, rect.top + iDrawY, mPaint);
   	}
    	else if(k1==6)
    	{
    		Bitmap tmpBit;
    		 if( mColorPosition == 1 )
				 {
					 tmpBit = ((BitmapDrawable)getResources().getDrawable(R.drawable.white_s_bianjias)).getBitmap();
				 }
				 else
				 {
					tmpBit = ((BitmapDrawable)getResources().getDrawable(R.drawable.s_bianjias)).getBitmap();
				 }
      		int iDrawX = (rect.right - rect.left - tmpBit.getWidth()) / 2;
      		int iDrawY = (rect.bottom - rect.top - tmpBit.getHeight()) / 2;
      		canvas.drawBitmap(tmpBit, rect.left + iDrawX, rect.top + iDrawY, mPaint);
      	}
    	else if(k1==7)
    	{
    		Bitmap tmpBit;
      		 //功能
    		 if( mColorPosition == 1 )
				 {
					 tmpBit = ((BitmapDrawable)getResources().getDrawable(R.drawable.white_gongneng)).getBitmap();
				 }
				 else
				 {
					tmpBit = ((BitmapDrawable)getResources().getDrawable(R.drawable.gongneng)).getBitmap();
				 }
      		int iDrawX = (rect.right - rect.left - tmpBit.getWidth()) / 2;
      		int iDrawY = (rect.bottom - rect.top - tmpBit.getHeight()) / 2;
      		canvas.drawBitmap(tmpBit, rect.left + iDrawX, rect.top + iDrawY, mPaint);
      	}
    	else if(k1==8)
    	{
      		//?123
     		Bitmap tmpBit = ((BitmapDrawable)getResources().getDrawable(R.drawable.s123as)).getBitmap();
     		int iDrawX = (rect.right - rect.left - tmpBit.getWidth()) / 2;
     		int iDrawY = (rect.bottom - rect.top - tmpBit.getHeight()) / 2;
     		canvas.drawBitmap(tmpBit, rect.left + iDrawX, rect.top + iDrawY, mPaint);
    	}
    	
    	mPaint.setColorFilter(null);
     }
    
	}

	/**
	 * Draws the keyboard for mKeyboardType, then a strip across the top filled with color3, a
	 * close button at its right end and a switch logo at its left, both scaled to the strip
	 * height.
	 */
	void DrawKeyboard(Canvas canvas)
	{
	    int color = 0;
	    int color1 = 0;
	    int color2 = 0;
	    int color3 = 0;
	    int color4 = 0;
	    int color5 = 0;
	    int color6 = 0;
	    int color7 = 0;
	    Paint mPaint = new Paint();	 
	    
	    if (mKeyboardType == 1)
	    	DrawArc(canvas);  
	    else if (mKeyboardType == 2)
	    	DrawQwerty(canvas);
	    else if (mKeyboardType == 3)
	    	DrawNum(canvas);
		    
		int[] myColors = new int[10]; 
		myColors[1] = color = Color.rgb(100, 100, 100); //left
		myColors[0] = color1 = Color.rgb(100, 100, 100); //right
		myColors[2] = color2 = Color.rgb(240, 230, 204);	//letterSmall
		myColors[3] = color3 = Color.rgb(100, 100, 100); 	//candiBack
		myColors[4] = color4 = Color.rgb(255, 255, 255);	//red
		myColors[5] = color5 = Color.rgb(240, 230, 204); 	//letterBig
		myColors[6] = color6 = Color.rgb(203, 174, 88);   //rednum
		myColors[7] = color7 = Color.rgb(217, 130, 0);	//yellow
		myColors[8] = Color.rgb(202, 202, 202);
		myColors[9] = Color.rgb(187, 187, 0);
		
		if (mKeyboardType == 1)
		{
			myColors[1] = color  = Color.rgb(100, 100, 100);  //left
			myColors[0] = color1 = Color.rgb(255, 255, 255);  //right
			myColors[2] = color2 = Color.rgb(119, 177, 215);  //letterSmall
			myColors[3] = color3 = Color.rgb(121, 195, 249);  //candiBack
			myColors[4] = color4 = Color.rgb(0, 0, 0);    
			myColors[5] = color5 = Color.rgb(68, 68, 68);		//red
			myColors[6] = color6 = Color.rgb(23, 122, 189); //rednum
			myColors[7] = color7 = Color.rgb(23, 122, 189); 		//yellow
			myColors[8] = Color.rgb(255, 255, 255);
			myColors[9] = Color.rgb(23, 122, 189);			
		}
		else if (mKeyboardType == 3)
		{
			if (mColorPosition == 0)
			{
				myColors[1] = color = Color.rgb(100, 100, 100); //left
				myColors[0] = color1 = Color.rgb(100, 100, 100); //right
				myColors[2] = color2 = Color.rgb(240, 230, 204);	//letterSmall
				myColors[3] = color3 = Color.rgb(100, 100, 100); 	//candiBack
				myColors[4] = color4 = Color.rgb(255, 255, 255);	//red
				myColors[5] = color5 = Color.rgb(240, 230, 204); 	//letterBig
				myColors[6] = color6 = Color.rgb(203, 174, 88);   //rednum
				myColors[7] = color7 = Color.rgb(217, 130, 0);	//yellow
				myColors[8] = Color.rgb(202, 202, 202);
				myColors[9] = Color.rgb(187, 187, 0);
			}
			else if (mColorPosition == 1)
			{
				myColors[1] = color = Color.rgb(100, 100, 100);  //left
				myColors[0] = color1 = Color.rgb(255, 255, 255);  //right
				myColors[2] = color2 = Color.rgb(119, 177, 215);  //letterSmall
				myColors[3] = color3 = Color.rgb(255, 255, 255);  //candiBack
				myColors[4] = color4 = Color.rgb(0, 0, 0);    
				myColors[5] = color5 = Color.rgb(68, 68, 68);		//red
				myColors[6] = color6 = Color.rgb(23, 122, 189); //rednum
				myColors[7] = color7 = Color.rgb(23, 122, 189); 		//yellow
				myColors[8] = Color.rgb(255, 255, 255);
				myColors[9] = Color.rgb(23, 122, 189);
			}
			else if (mColorPosition == 2 || mColorPosition == 3)
			{
				myColors[1] = color = Color.rgb(100, 100, 100); //left
				myColors[0] = color1 = Color.rgb(40, 40, 40); //right
				myColors[2] = color2 = Color.rgb(251, 251, 251);	//letterSmall
				myColors[3] = color3 = Color.rgb(57, 57, 57); 	//candiBack
				myColors[4] = color4 = Color.rgb(255, 255, 255);	//red
				myColors[5] = color5 = Color.rgb(235, 235, 235); 	//letterBig
				myColors[6] = color6 = Color.rgb(196, 206, 171);   //rednum
				myColors[7] = color7 = Color.rgb(196, 206, 171);	//yellow
				myColors[8] = Color.rgb(235, 235, 235);
				myColors[9] = Color.rgb(196, 206, 171);
			}
		}	
		// Draw background
		
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(color3);

		// The strip is 18% of the height, or for layout 3 the top of the scaled first key minus 1.
		// Example: 300 px gives 54 px for the other layouts.
		int iTmpHeight = (int)(mKeyboardHeight * 0.18);
		//计算abc keyboard的高度，确定背景的填充区域大小
		if (mKeyboardType == 3)
		{
			LatinKeyboard tmpKeybrd;          
			tmpKeybrd = new LatinKeyboard(this, R.xml.shuzi_lm);
			for (int i = 0; i < 1; i++)
			{
				LatinKeyboard abckeyboard = tmpKeybrd;
				List<Keyboard.Key> tmpKeys = abckeyboard.getKeys();					
				int iKeyboardHeight = tmpKeys.get(tmpKeys.size()-1).y + tmpKeys.get(tmpKeys.size()-1).height + tmpKeys.get(tmpKeys.size()-1).gap;
				//调整按键的大小
				for (int j = 0; j < tmpKeys.size(); j++)
				{
					Keyboard.Key key = tmpKeys.get(j);
					key.y = key.y * mKeyboardHeight / iKeyboardHeight;
					key.height = key.height * mKeyboardHeight / iKeyboardHeight;
				}
			}
			List<Keyboard.Key> tmpKeys = tmpKeybrd.getKeys();	
			iTmpHeight = tmpKeys.get(0).y - 1;
		}

		Rect rect = new Rect(0, 0, mKeyboardWidth, iTmpHeight);
		canvas.drawRect(rect, mPaint);					
		mPaint.setStyle(Paint.Style.STROKE);


		Bitmap bit2;
		Bitmap bmpTmp;
		if(mKeyboardType == 1)
		{
			if(mArcSkinType == 1 ||mArcSkinType == 2 ||mArcSkinType == 3 )
			{
				bmpTmp=((BitmapDrawable)getResources().getDrawable( R.drawable.arc2_default_close)).getBitmap();
				
				// Scaled to the strip height, keeping the aspect ratio: an 80x40 image on a 54 px
				// strip becomes 108x54.
				int iTmpWidth = iTmpHeight * bmpTmp.getWidth() / bmpTmp.getHeight();
				bit2 = Bitmap.createScaledBitmap(bmpTmp, iTmpWidth, iTmpHeight, false);
			}
			else
			{
		
				bmpTmp=((BitmapDrawable)getResources().getDrawable( R.drawable.arc_default_close2)).getBitmap();
				
				int iTmpWidth = iTmpHeight * bmpTmp.getWidth() / bmpTmp.getHeight();
				bit2 = Bitmap.createScaledBitmap(bmpTmp, iTmpWidth, iTmpHeight, false);			
			}
		}
		else
		{
			bmpTmp =((BitmapDrawable)getResources().getDrawable( R.drawable.default_close)).getBitmap();
			
			int iTmpWidth = iTmpHeight * bmpTmp.getWidth() / bmpTmp.getHeight();
			bit2 = Bitmap.createScaledBitmap(bmpTmp, iTmpWidth, iTmpHeight, false);			
		}						
					     	
		// Placed flush with the right edge at the top.
		canvas.drawBitmap(bit2, mKeyboardWidth - bit2.getWidth(), 0, mPaint);
		Bitmap bit;
		if(mKeyboardType == 1)
		{
			if(mArcSkinType == 1 ||mArcSkinType == 2 ||mArcSkinType == 3 )
			{	
				bmpTmp = ((BitmapDrawable)getResources().getDrawable(R.drawable.arc2_default_switch)).getBitmap();
				Matrix matrix = new Matrix();
				// One uniform factor for both axes, so the logo keeps its shape at strip height.
				float scaleHeight = ((float)iTmpHeight)/bmpTmp.getHeight();
		        matrix.postScale(scaleHeight,scaleHeight);
		        bit = Bitmap.createBitmap(bmpTmp,0,0,bmpTmp.getWidth(),bmpTmp.getHeight(),matrix,true);
			}
			else
			{			
				bmpTmp=((BitmapDrawable)getResources().getDrawable( R.drawable.arc_default_switch2)).getBitmap();
				Matrix matrix = new Matrix();
				float scaleHeight = ((float)iTmpHeight)/bmpTmp.getHeight();
		        matrix.postScale(scaleHeight,scaleHeight);
		        bit = Bitmap.createBitmap(bmpTmp,0,0,bmpTmp.getWidth(),bmpTmp.getHeight(),matrix,true);
			}
		}
		else
		{
			bmpTmp=((BitmapDrawable)getResources().getDrawable( R.drawable.switch_logo)).getBitmap();
			Matrix matrix = new Matrix();
			float scaleHeight = ((float)iTmpHeight)/bmpTmp.getHeight();
	        matrix.postScale(scaleHeight,scaleHeight);
	        bit = Bitmap.createBitmap(bmpTmp,0,0,bmpTmp.getWidth(),bmpTmp.getHeight(),matrix,true);
		}
		  	   
		// Draw SwitchLogo
		canvas.drawBitmap(bit, 0, 0, mPaint);
		
		mPaint.setFakeBoldText(false);		
		return ;
	}
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
    /** Returns false when the archive could not be fetched, written or unpacked. */
    public boolean DownloadFile(String sUrl, int iType)
    {
    	
    	
		// Fetches sUrl, writes the body to private blue.zip and unpacks it into the blue skin's
		// drawable folder (iType 1) or drawableh folder (any other value). Any I/O or zip failure
		// ends in false.
		HttpGet httpRequest = new HttpGet(sUrl);
		try  
		{   
		  HttpResponse httpResponse = new DefaultHttpClient().execute(httpRequest);   
		  // The body is read as text; each char holds one byte only when the entity is decoded as
		  // ISO-8859-1, which EntityUtils uses when the response names no charset.
		  String strResult = EntityUtils.toString(httpResponse.getEntity());   
		  
		  OutputStream os = mContext.openFileOutput("blue.zip", Context.MODE_PRIVATE);
		  try {
		  	int iTimes = 0;
		  	
		  	byte[] tmpBuf = new byte[1024];
		  	int j;
		  	// The text is written in 1024-byte chunks followed by the remainder. Example: 2500
		  	// chars give two full chunks and a final write of 452.
		  	iTimes = strResult.length() / 1024;
		  	for (int i = 0; i < strResult.length() / 1024; i++)
		  	{
		  		for (j = 0; j < 1024; j++)
		  		{
		  			tmpBuf[j] = (byte)strResult.charAt(i * 1024 + j);
		  		}
		  		os.write(tmpBuf);
		  	}
		  	if (strResult.length() - iTimes * 1024 > 0)
		  	{
		  		for (j = 0; j < strResult.length() - (iTimes* 1024); j++)
	  			{
	  				tmpBuf[j] = (byte)strResult.charAt(iTimes * 1024 + j);
	  			}
	  			os.write(tmpBuf, 0, strResult.length() - (iTimes * 1024));
	  		}    
		  } finally {
		  	// Closed in finally, so the file is released even if a write fails.
		  	os.close();
		  }
		  	
			if (iType == 1)
			{
			    upZipFile(new File(mContext.getFilesDir() + "/blue.zip"), mContext.getFilesDir().toString() + "/blue/" + "drawable");

			}
			else
			{
			    upZipFile(new File(mContext.getFilesDir() + "/blue.zip"), mContext.getFilesDir().toString() + "/blue/" + "drawableh");
				
			}
			return true;
		} 
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
    }
	/**
	 * Unpacks every entry of zipFile under folderPath, creating folders as needed. An entry whose
	 * resolved path would leave that folder stops the unpacking with a ZipException. The archive
	 * is closed on both normal and failing paths.
	 */
	public static void upZipFile(File zipFile, String folderPath)throws ZipException,IOException
	{
		File desDir = new File(folderPath);
		if(!desDir.exists())
		{
	 		desDir.mkdirs();
	 	}
		// The canonical form with a trailing separator keeps a sibling folder such as "drawable2"
		// from passing the prefix test for "drawable".
		String desDirPath = desDir.getCanonicalPath() + File.separator;
		ZipFile zf = new ZipFile(zipFile);
		for(Enumeration<?> entries = zf.entries();entries.hasMoreElements();)
		{
	 		ZipEntry entry = ((ZipEntry)entries.nextElement());
	 		String str = folderPath + File.separator + entry.getName();
	 		// The name is turned back into bytes, one per char, and those bytes are read again as
	 		// GB2312 text.
	 		str = new String(str.getBytes("8859_1"), "GB2312");
	 		File desFile = new File(str);
	 		// A name such as "../x.png" resolves outside the target and is rejected before
	 		// anything is written.
	 		if (!desFile.getCanonicalPath().startsWith(desDirPath))
	 		{
	 			zf.close();
	 			throw new ZipException("Entry outside of target folder: " + entry.getName());
	 		}
	 		// A folder entry becomes a folder, so that the entries inside it can be written.
	 		if (entry.isDirectory())
	 		{
	 			desFile.mkdirs();
	 			continue;
	 		}
	 		InputStream in = zf.getInputStream(entry);
	 		// Parent folders are created first, since the archive may list a file before its
	 		// folder or not list the folder at all.
	 		if(!desFile.exists())
	 		{
	 			File fileParentDir = desFile.getParentFile();
		 		if(!fileParentDir.exists())
		 		{
		 			fileParentDir.mkdirs();
		 		}
	 			desFile.createNewFile();
	 		}
	 		OutputStream out = new FileOutputStream(desFile);
	 		byte buffer[] = new byte[1024];
	 		int realLength;
	 		try
	 		{
	 			// Copies until read returns nothing more; the streams are closed in finally
	 			// whether or not the copy fails.
	 			while ((realLength = in.read(buffer)) > 0)
	 			{
	 				out.write(buffer, 0, realLength);
	 			}
	 		}
	 		catch (IOException e)
	 		{
	 			zf.close();
	 			throw e;
	 		}
	 		finally
	 		{
	 			in.close();
	 			out.close();
	 		}
	 	}
		zf.close();
	}
	/**
	 * Shows iProgress * 5 percent, so step 7 reads 35% and step 20 reads 100%.
	 */
	public AlertDialog dialogCreateProgress(int iProgress)
	{
	      return new AlertDialog.Builder(this)
	           .setTitle("正在下载皮肤，已完成" +  iProgress * 5 +"%，下载完成后请等待安装。")
					.create();
	}
    /**
     * Runs one step of a green, pink or black download. Reading continues until the next tenth of
     * the file is reached, then the dialog shows the new percentage and message 4 is posted again.
     * At end of stream, StopDownSkinFile closes this file and starts the next one or finishes.
     */
    public void DownSkinFile()
    {
    	mAlerdialog.dismiss();
		byte buf[] = new byte[1024];
		int numread;
		// With an unknown length (-1) or under 10 bytes this is 0, no step ever counts, and the
		// whole stream is read in one call.
		int iStepNum = mDownFileSize / 10;
		// Reads until the next progress step is reached; stops the download once the stream ends.
		boolean bCanExit = true;
		try {
			while ((numread = mDownInput.read(buf)) != -1)
			{		
				mDownSize += numread;
				mDownOutput.write(buf, 0, numread);
				// A step counts only in the read whose byte range reaches the next threshold.
				// Example: 10000 bytes give steps of 1000; a first 1024-byte read covers 1000 and
				// counts step 1, and the next read, ending at 2048, covers 2000 and counts step 2.
				if (((mRealProgress + 1) * iStepNum <= mDownSize ) && ((mRealProgress + 1) * iStepNum > (mDownSize - numread)))
				{
					mProgress++;
					mRealProgress++;
					bCanExit = false;
					break;
				}
								
			}
			if (bCanExit)
			{
				StopDownSkinFile(mSkinID);
				return ;
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A read error also lands here, so the dialog is shown again and the next message retries
		// the same stream.
		mAlerdialog = dialogCreateProgress(mProgress);
		mAlerdialog.show();
		mHandler.sendMessageDelayed(mHandler.obtainMessage(4), 100);		
	
		return ;
    }
    /**
     * Closes the current download. Below 15 steps it starts the second archive of the skin;
     * otherwise it unpacks both archives into the skin's drawable and drawableh folders and
     * deletes them. It then marks the skin as downloaded and selected in profile.bin, and offers
     * the finished dialog.
     */
    public void StopDownSkinFile(int iSkinID)
    {
		try {
			mDownOutput.close();
			mDownInput.close();
			mAlerdialog.dismiss();
			// The first archive supplies about ten steps, so the second one always starts here,
			// and its own steps bring the total to about 20.
			if (mProgress < 15)
			{
				StartDownSkinFile(iSkinID);
			}
			else
			{
				//解压下载的文件
				if (iSkinID == 2)
				{
					upZipFile(new File(mContext.getFilesDir() + "/green.zip"), mContext.getFilesDir().toString() + "/green/" + "drawable");	
					File zipFile = new File(mContext.getFilesDir() + "/green.zip");
				    if(zipFile.exists())
				    	zipFile.delete();
					upZipFile(new File(mContext.getFilesDir() + "/greenh.zip"), mContext.getFilesDir().toString() + "/green/" + "drawableh");	
					zipFile = new File(mContext.getFilesDir() + "/greenh.zip");
				    if(zipFile.exists())
				    	zipFile.delete();
				}
				else if (iSkinID == 3)
				{
					upZipFile(new File(mContext.getFilesDir() + "/pink.zip"), mContext.getFilesDir().toString() + "/pink/" + "drawable");	
					File zipFile = new File(mContext.getFilesDir() + "/pink.zip");
				    if(zipFile.exists())
				    	zipFile.delete();
					upZipFile(new File(mContext.getFilesDir() + "/pinkh.zip"), mContext.getFilesDir().toString() + "/pink/" + "drawableh");
					zipFile = new File(mContext.getFilesDir() + "/pinkh.zip");
				    if(zipFile.exists())
				    	zipFile.delete();					
				}
				else if (iSkinID == 4)
				{
					upZipFile(new File(mContext.getFilesDir() + "/black.zip"), mContext.getFilesDir().toString() + "/black/" + "drawable");	
					File zipFile = new File(mContext.getFilesDir() + "/black.zip");
				    if(zipFile.exists())
				    	zipFile.delete();					
					upZipFile(new File(mContext.getFilesDir() + "/blackh.zip"), mContext.getFilesDir().toString() + "/black/" + "drawableh");
					zipFile = new File(mContext.getFilesDir() + "/blackh.zip");
				    if(zipFile.exists())
				    	zipFile.delete();					
				}
				
				//修改文件描述				
				byte[] writeBuf = new byte[6]; 
				
				RandomAccessFile file;
				try {
					
					file = new RandomAccessFile(mContext.getFilesDir() + "/profile.bin", "rw");
					// Each skin sets the downloaded flag that tab 3 reads at 310, 311 or 324.
					// Green and pink also store their position in byte 220 and clear 325; black
					// sets 325 to 1 instead.
					if (iSkinID == 2)
					{
						file.seek(310);
						writeBuf[0] = 1;
						file.write(writeBuf, 0, 1);		
						writeBuf[0] = 2;
						file.seek(220);
						file.write(writeBuf, 0, 1);
						writeBuf[0] = 0;
						file.seek(325);
						file.write(writeBuf, 0, 1);						
						file.close();		 
					}
					else if (iSkinID == 3)
					{
						file.seek(311);
						writeBuf[0] = 1;
						file.write(writeBuf, 0, 1);		
						writeBuf[0] = 3;
						file.seek(220);
						file.write(writeBuf, 0, 1);
						writeBuf[0] = 0;
						file.seek(325);
						file.write(writeBuf, 0, 1);
						file.close();							
					}
					else if (iSkinID == 4)
					{
						file.seek(324);
						writeBuf[0] = 1;
						file.write(writeBuf, 0, 1);	
						writeBuf[0] = 1;
						file.seek(325);
						file.write(writeBuf, 0, 1);
						file.close();
					}				
					
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					// Settings that were not saved are no finished download.
					Toast.makeText(getApplicationContext(), "皮肤下载失败", Toast.LENGTH_SHORT).show();
					return;
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "皮肤下载失败", Toast.LENGTH_SHORT).show();
					return;
				}
				
				dialogCreateDownloaded().show();
				
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		return ;
    }   
    /**
     * Opens the connection for the skin's archive. With mProgress at 0 it is the first archive,
     * otherwise the "h" archive. It then opens the matching private output file, resets the
     * per-file counters and posts message 4 to begin reading.
     */
    public void StartDownSkinFile(int iSkinID)
    {
		String path = null;
		URL url;
		URLConnection conn;
		if (iSkinID == 2)
		{
			if (mProgress == 0)
				path = "http://" + HttpEngine.host() + "/skins/androidskin/green/greenskin.zip";
			else
				path = "http://" + HttpEngine.host() + "/skins/androidskin/green/greenskinh.zip";
		}
		else if (iSkinID == 3)
		{
			if (mProgress == 0)
				path = "http://" + HttpEngine.host() + "/skins/androidskin/pink/pinkskin.zip";
			else
				path = "http://" + HttpEngine.host() + "/skins/androidskin/pink/pinkskinh.zip";
		}
		else if (iSkinID == 4)
		{
			if (mProgress == 0)
				path = "http://" + HttpEngine.host() + "/skins/androidskin/black/blackskin.zip";
			else
				path = "http://" + HttpEngine.host() + "/skins/androidskin/black/blackskinh.zip";
		}		
		try {
			// Connects before the output file is opened, so that a server that cannot be
			// reached leaves no file open.
			url = new URL(path);
	    	// A malformed URL or unreachable host throws an IOException and the download simply
	    	// stops.
	    	conn = url.openConnection(); 
			conn.connect();
			
            mDownInput = conn.getInputStream();
			if (iSkinID == 2)
			{
				if (mProgress == 0)
					mDownOutput = mContext.openFileOutput("green.zip", Context.MODE_PRIVATE); 
				else
					mDownOutput = mContext.openFileOutput("greenh.zip", Context.MODE_PRIVATE);
			}
			else if (iSkinID == 3)
			{
				if (mProgress == 0)
					mDownOutput = mContext.openFileOutput("pink.zip", Context.MODE_PRIVATE); 
				else
					mDownOutput = mContext.openFileOutput("pinkh.zip", Context.MODE_PRIVATE);
			}
			else if (iSkinID == 4)
			{
				if (mProgress == 0)
					mDownOutput = mContext.openFileOutput("black.zip", Context.MODE_PRIVATE); 
				else
					mDownOutput = mContext.openFileOutput("blackh.zip", Context.MODE_PRIVATE);
			}			
    		// Both per-file counters start at zero for every archive, while mProgress carries on
    		// from the previous file.
    		mDownFileSize = conn.getContentLength();
    		mRealProgress = 0;
    		mDownSize = 0;
    		mAlerdialog = dialogCreateProgress(mProgress);
    		mAlerdialog.show();
    		mHandler.sendMessageDelayed(mHandler.obtainMessage(4), 100);

		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    }

	/**
	 * On confirm, clears the valid byte 343 of the skin block so that the plain-skin choice
	 * applies next time, then closes the activity.
	 */
	public AlertDialog dialogCreateDownloaded()
	{	
		return new AlertDialog.Builder(SkinActivity.this)
			.setTitle("皮肤下载完成") 
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) 
				{	
					
					try{   
						 RandomAccessFile raf=new RandomAccessFile(getFilesDir()+"/profile.bin","rw");	     
						 // Overridden by the seek to 343 before the write, so only that one byte
						 // changes.
						 raf.seek(332); 
						 byte[] buf = new byte[12];	  
						 buf[0] = 0;	  	  
						 raf.seek(343); 
						 raf.write(buf, 0, 1); 
						 raf.close();		
						 } catch (FileNotFoundException e) {   
							 e.printStackTrace();  
						 } catch (IOException e) {   
							e.printStackTrace();  
						 }		
					
					SkinActivity.this.finish();
				}
			}).create();
	}
	
	
	public enum APNType{
		CMWAP,
		CMNET,
		Unknow
	};
		
	/**
	 * Feeds every gallery of the three tabs; mAdapterType picks the item set. Each call to getView
	 * builds a new ImageView. Decoded thumbnails are cached in the activity's arrays and vectors,
	 * so only the first view of an item decodes it.
	 */
	public class ImageAdapter extends BaseAdapter 
	{
	    int mAdapterType = 0;
	    /**
	     * Hides the activity's mContext; views created here use the context passed to the
	     * constructor.
	     */
	    private Context mContext;

	    public ImageAdapter(Context c) {
	        mContext = c;
	    }

	    public int getCount() {
	    	if(mAdapterType == 2)
	    	{
	    		// One extra item for the camera slot at position 0.
	    		return mImagePaths.size()+1;
	    	}
	    	else if(mAdapterType==3 || mAdapterType==4)
	    	{
	    		// The qwerty layout has only one scheme to show, so its colour galleries hold one
	    		// swatch; the others hold four.
	    		if(mKeyboardType==2)
	    		{
	    			return 1;
	    		}
	    		else
	    		{
	    			return 4;
	    		}
	    	}
	    	else if(mAdapterType==5)
	    	{
	    		return 5;
	    	}
	    	else
	    	{
	    		// Forty, the size of the transparent background table.
	    		return mThumbIds.length;
	    	}
	    }

	    /**
	     * Position doubles as item and id; the activity reads only the position in onItemSelected.
	     */
	    public Object getItem(int position) {
	        return position;
	    }

	    public long getItemId(int position) {
	        return position;
	    }
	    
	    public View getView(int position, View convertView, ViewGroup parent) {
	    	if(mAdapterType == 2)
	    	{
	    		if(position==0)
	    		{
	    			ImageView i = new ImageView(mContext);
	    			i.setImageResource(R.drawable.trans_photo);
	    			i.setAdjustViewBounds(true);
	    			i.setLayoutParams(new Gallery.LayoutParams(
	    					ViewGroup.LayoutParams.WRAP_CONTENT,
	    					ViewGroup.LayoutParams.WRAP_CONTENT));
	    			i.setBackgroundResource(R.drawable.grid);
	    			return i;
	    		}
	    		else
	    		{
	    			ImageView i = new ImageView(mContext);
	    			if(mImagePathBitmap.get(position-1)==null)
	    	    	{	
	    	    		BitmapFactory.Options opt = new BitmapFactory.Options();
	    				// A sample size of 4 decodes each side at a quarter, one sixteenth of the
	    				// pixels. A file that cannot be decoded stays null and is tried again on
	    				// the next call.
	    				opt.inSampleSize = 4;
	    				Bitmap mBitmapBack = BitmapFactory.decodeFile(mImagePaths.elementAt(position-1),opt);
	    				mImagePathBitmap.set(position-1, mBitmapBack);
	    	    	}
	    	        
	    	        BitmapDrawable tmpDraw = new BitmapDrawable(mImagePathBitmap.get(position-1));
	    	        i.setImageDrawable(tmpDraw);
	    			i.setAdjustViewBounds(true);
	    			i.setLayoutParams(new Gallery.LayoutParams(
	    					ViewGroup.LayoutParams.WRAP_CONTENT,
	    					ViewGroup.LayoutParams.WRAP_CONTENT));
	    			i.setBackgroundResource(R.drawable.grid);
	    			return i;
	    		}
	    	}
	    	else if(mAdapterType==3 || mAdapterType==4) 
	    	{
	    		ImageView i = new ImageView(mContext);
	    		 // Positions 0 to 3 match the scheme indexes used by DrawNum and DrawKeyboard.
	    		 if(position==0)
	             {
	            	 i.setImageResource(R.drawable.grid_0);
	             }
	    		 else if(position==1)
	    		 {
	    			 i.setImageResource(R.drawable.white_grid_0);
	    		 }
	    		 else if(position==2)
	    		 {
	    			 i.setImageResource(R.drawable.black_grid_0);
	    		 }
	    		 else if(position==3)
	    		 {
	    			 i.setImageResource(R.drawable.gray_grid_0);
	    		 }
	    		 	i.setAdjustViewBounds(true);
	    			i.setLayoutParams(new Gallery.LayoutParams(
	    					ViewGroup.LayoutParams.WRAP_CONTENT,
	    					ViewGroup.LayoutParams.WRAP_CONTENT));
	    			i.setBackgroundResource(R.drawable.grid);
	    			return i;
	    	}
	    	else if(mAdapterType==5)
	    	{
	    		ImageView i = new ImageView(mContext);
	        	
	    		BitmapFactory.Options opt = new BitmapFactory.Options();
				opt.inSampleSize = 4;
				
				// Decoded once and kept until onDestroy recycles it.
				if(mOrdSkinBitmap[position]==null)
				{
					Bitmap bmp = BitmapFactory.decodeResource(getResources(), mOrdSkinId[position],opt);
					mOrdSkinBitmap[position] = bmp;
				}
				
	        	i.setImageBitmap(mOrdSkinBitmap[position]);
	        	i.setAdjustViewBounds(true);
	        	i.setLayoutParams(new Gallery.LayoutParams(
	        			ViewGroup.LayoutParams.WRAP_CONTENT,
	        			ViewGroup.LayoutParams.WRAP_CONTENT));
	        	i.setBackgroundResource(R.drawable.grid);
	        	return i; 
	    	}
	    	else
	    	{
	        	ImageView i = new ImageView(mContext);
	        	
	    		BitmapFactory.Options opt = new BitmapFactory.Options();
				opt.inSampleSize = 4;
				
				if(mThumbBitmap[position]==null)
				{
					Bitmap bmp = BitmapFactory.decodeResource(getResources(), mThumbIds[position],opt);
					mThumbBitmap[position] = bmp;
				}
				
	        	i.setImageBitmap(mThumbBitmap[position]);
	        	i.setAdjustViewBounds(true);
	        	i.setLayoutParams(new Gallery.LayoutParams(
	        			ViewGroup.LayoutParams.WRAP_CONTENT,
	        			ViewGroup.LayoutParams.WRAP_CONTENT));
	        	i.setBackgroundResource(R.drawable.grid);
	        	return i;
	    	}
	    }
	}

	/**
	 * Paints a white background and, when iBackID is positive, that resource's bitmap at the
	 * top-left. It overrides draw without calling the superclass, so the switcher's own children
	 * are not painted.
	 */
	public class DrawView extends ImageSwitcher{
		Integer iBackID = 0;
		/**
		 * Must be set before iBackID is made positive, because draw loads the resource through it.
		 */
		SkinActivity mParent = null;
		public DrawView(Context context) {
			super(context);
		}

		 public void draw(Canvas canvas) {
			if(canvas != null)
			{	
				Paint mPaint = new Paint();	
				int iWidth = this.getWidth();
				int iHeight = this.getHeight();
				mPaint.setStyle(Paint.Style.FILL);
				mPaint.setColor(Color.WHITE );
				Rect rt = new Rect(0,0,iWidth,iHeight);
				canvas.drawRect(rt, mPaint);
				mPaint.setStyle(Paint.Style.STROKE);
				
				if(iBackID>0)
				{
					BitmapDrawable tmpBit = (BitmapDrawable)mParent.getResources().getDrawable(iBackID);
					canvas.drawBitmap(tmpBit.getBitmap(), 0, 0, mPaint);
				}
				
			}
		 }
	}
	
	/**
	 * Message 1 fetches the next blue archive, 3 starts the download for mSkinID, and 4 reads the
	 * next step of that download. Each step posts its successor 100 ms later, which returns
	 * control to the message loop so that the dialog just shown can appear.
	 */
	class DownloadHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case 1:
				{

					//拼接下载字串
					String path = "http://" + HttpEngine.host() + "/demo/androidskin/blue/blue";
					// Archives are numbered from 1: with mProgress 9 the URL ends in blue10.zip.
					String sUrl = path+(mProgress+1)+".zip";
					
					boolean bDownloaded;
					// Archives 1 to 10 unpack into the drawable folder, and 11 to 20 into
					// drawableh.
					if(mProgress<10)
					{
						bDownloaded = DownloadFile(sUrl, 1);
					}
					else
					{
						bDownloaded = DownloadFile(sUrl, 2);
					}
					
						// Dismissed before checking the result, so a failure leaves no dialog on
						// screen.
						mAlerdialog.dismiss();
						// A failed archive ends the download; the skin is not marked as downloaded.
						if (!bDownloaded)
						{
							Toast.makeText(getApplicationContext(), "皮肤下载失败", Toast.LENGTH_SHORT).show();
							break;
						}
						mProgress+=1;
						
						// After the twentieth archive, flag 221 is set to mark the blue skin as
						// present, byte 220 selects position 1 and 325 is cleared, and the
						// finished dialog is shown.
						if (mProgress >= 20) 
						{

							// 更新配置文件中的皮肤下载标志
							{
								byte[] r=new byte[6];
								try{  
									RandomAccessFile raf=new RandomAccessFile(mContext.getFilesDir()+"/profile.bin","rw");
									 
									 raf.seek(221);  
									 r[0]=1;
									 raf.write(r, 0, 1);  	 
									 raf.seek(220); 
									 r[0]=1;
									 raf.write(r, 0, 1);
									 raf.seek(325);
									 r[0]=0;
									 raf.write(r, 0, 1);
									 raf.close();		
									 } catch (FileNotFoundException e) {   
										 e.printStackTrace();  
									 } catch (IOException e) {   
										e.printStackTrace();  
									 }	
							}
							
							
							dialogCreateDownloaded().show();
		    				
						} 
						else
						{
							mAlerdialog = dialogCreateProgress(mProgress);
		    				mAlerdialog.show();	
		    				mHandler.sendMessageDelayed(mHandler.obtainMessage(1), 100);
						}
					}
					break;
					
				case 3:
				{
					mProgress = 0;
					// Every skin download starts from the first archive with the step count at
					// zero.
					StartDownSkinFile(mSkinID);
				}
					break;
					
				case 4:
				{
					DownSkinFile();
				}
					break;
					
				default:
					break;
				}

		}

	}
}
