package com.garronor.jsinputtrans;

import android.app.TabActivity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.ViewSwitcher;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

/**
 * Skin picker with three tabs. Each preview composes a background scaled to mKeyboardWidth x
 * mKeyboardHeight and, on tabs 1 and 2, lays the keyboard drawn by DrawKeyboard over it. mTabIndex
 * records which tab made the last preview.
 */
public class SkinActivity extends TabActivity implements AdapterView.OnItemSelectedListener, ViewSwitcher.ViewFactory, SeekBar.OnSeekBarChangeListener, TabHost.TabContentFactory, SurfaceHolder.Callback {

	ImageView mSwitcher;
	ImageView mSwitcher2;
	ImageView mSwitcher3;
	private Gallery gallery,gallery2,gallery3,gallery4,gallery5;
	SeekBar mSeekBar;
	SeekBar mSeekBar2;
	Bitmap mBitmapKeyboard;
	int mTransparentRate;
	int mKeyboardWidth = 0;
	int mKeyboardHeight = 0;
	Button mButton1;
	Button mButton21;
	Button mButton31;
	View tabView1;
	View tabView2;
	View tabView3;
	private Camera mCamera;
	Bitmap mPreShowBitmap;
	Bitmap mPreShowBitmap2;
	Bitmap mPreShowBitmap3;
	int	mImagePosition;
	int mColorPosition;
	boolean	mBPreview;
	private Integer[] mImageIds;
	private Integer[] mOrdSkinId;
	int mArcSkinType;
	Vector<String>	mImagePaths;
	
	Context mContext;
	int mTabIndex;

	@Override
	public View makeView() {
		ImageView i = new ImageView(this);
		i.setBackgroundColor(0xFF000000);
		i.setScaleType(ImageView.ScaleType.FIT_CENTER);
		i.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		return i;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		if(parent == gallery)
		{
			// The keyboard height only ever shrinks to fit the free space left in the tab. It
			// never grows back, so every bitmap after this uses the smaller height.
			int	iTmpHeight = tabView1.getHeight() - gallery.getHeight() - gallery3.getHeight() - mButton1.getHeight() - mSeekBar.getHeight();
			if(iTmpHeight < mKeyboardHeight)
				mKeyboardHeight = iTmpHeight;
			mTabIndex = 1;
			// mImagePosition is shared by all galleries. gallery3 and gallery4 later reuse
			// whatever index the last background gallery stored here.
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
			// Turns the percentage into a paint alpha. For example, 50 gives 50 * 256 / 100 = 128.
			mPaint.setAlpha(mTransparentRate * 256 / 100);
			mCanvas.drawBitmap(mBitmapKeyboard, 0, 0, mPaint);

			BitmapDrawable tmpBit=new BitmapDrawable(getResources(), tmpBitmap);
			// The new drawable is set before the old bitmap is recycled, so the view never holds a
			// recycled bitmap.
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

			// The cached keyboard layer is thrown away and drawn again, so a new mColorPosition
			// comes into effect.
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

			Bitmap mTmpBoard = Bitmap.createScaledBitmap(tmpBit2.getBitmap(), mKeyboardWidth, mKeyboardHeight, false);
			mCanvas.drawBitmap(mTmpBoard, 0, 0, mPaint);
			mPaint.setAlpha(mTransparentRate * 256 / 100);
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
			// Position 0 of the background gallery is the camera item. Only the keyboard layer is
			// drawn, with no background image.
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
				mPaint.setAlpha(mTransparentRate * 256 / 100);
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
				// Background positions are offset by one from mImagePaths because position 0 is
				// the camera. For example, position 3 reads element 2.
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

				Bitmap mTmpBoard = Bitmap.createScaledBitmap(tmpBit2.getBitmap(), mKeyboardWidth, mKeyboardHeight, false);
				mCanvas.drawBitmap(mTmpBoard, 0, 0, mPaint);
				mPaint.setAlpha(mTransparentRate * 256 / 100);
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
			// Same shrink-only height limit, measured against the third tab.
			int	iTmpHeight = tabView3.getHeight() - gallery5.getHeight() - mButton31.getHeight();
			if(iTmpHeight < mKeyboardHeight)
				mKeyboardHeight = iTmpHeight;
			mImagePosition = position;
			mTabIndex = 3;
			BitmapDrawable tmpBit2 = (BitmapDrawable) getResources().getDrawable(mOrdSkinId[mImagePosition]);
			// Ready-made skins are shown at full opacity with no keyboard layer on top.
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
				// Mode "rw" creates the file if it is missing. A read past the end returns -1 and
				// leaves buf[0] at 0, so that skin counts as not yet downloaded.
				RandomAccessFile file = new RandomAccessFile(mContext.getFilesDir()
						+ "/profile.bin", "rw");
				// Position 0 reads nothing. buf[0] stays 0 and iDownload stays 0, so the button
				// offers confirm. Positions above 4 behave the same.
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
				// Keeps the raw flag byte of the selected skin. If an exception is thrown before
				// this line, the previous value stays and the button offers confirm.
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
			int	iTmpHeight = tabView2.getHeight() - gallery2.getHeight() - gallery4.getHeight() - mButton21.getHeight() - mSeekBar2.getHeight();
			if(iTmpHeight < mKeyboardHeight)
				mKeyboardHeight = iTmpHeight;
			mTabIndex = 2;
			if(position ==0)
			{
				// mBPreview keeps startPreview and stopPreview from being called twice in a row
				// while the user scrolls.
				if(!mBPreview)
				{
					mCamera.startPreview();
					mBPreview = true;
				}
				mImagePosition = position;
				// Unlike the colour galleries, this one reuses the cached keyboard layer when one
				// exists. It is drawn only when the cache is empty.
				if(mBitmapKeyboard == null)
				{
					mBitmapKeyboard = Bitmap.createBitmap(mKeyboardWidth, mKeyboardHeight, Bitmap.Config.ARGB_8888);
					Canvas mCanvas = new Canvas(mBitmapKeyboard);
					DrawKeyboard(mCanvas);
				}
				Bitmap tmpBitmap = Bitmap.createBitmap(mKeyboardWidth, mKeyboardHeight, Bitmap.Config.ARGB_8888);
				Canvas mCanvas = new Canvas(tmpBitmap);
				Paint mPaint = new Paint();
				mPaint.setAlpha(mTransparentRate * 256 / 100);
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

				Bitmap mTmpBoard = Bitmap.createScaledBitmap(tmpBit2.getBitmap(), mKeyboardWidth, mKeyboardHeight, false);
				mCanvas.drawBitmap(mTmpBoard, 0, 0, mPaint);
				mPaint.setAlpha(mTransparentRate * 256 / 100);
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

}
