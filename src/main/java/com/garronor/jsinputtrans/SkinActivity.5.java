package com.garronor.jsinputtrans;
import android.app.TabActivity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.view.SurfaceHolder;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.ViewSwitcher;
import java.util.List;

public class SkinActivity extends TabActivity implements
		AdapterView.OnItemSelectedListener, ViewSwitcher.ViewFactory,
		SeekBar.OnSeekBarChangeListener, TabHost.TabContentFactory,
		SurfaceHolder.Callback {

	int mKeyboardHeight = 0;
	int iKeyboardHeight;

	/**
	 * Draws a preview of the qwerty_sm layout, scaled to mKeyboardHeight, onto the given canvas.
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
				// The total height is taken from the last key's bottom edge, so the last key must
				// be in the lowest row. This value must be nonzero or the division below throws.
				int iKeyboardHeight = tmpKeys.get(tmpKeys.size() - 1).y
						+ tmpKeys.get(tmpKeys.size() - 1).height
						+ tmpKeys.get(tmpKeys.size() - 1).gap;
				for (int k = 0; k < tmpKeys.size(); k++) {
					tmpKey = tmpKeys.get(k);
					// Multiply before dividing so integer math keeps precision: y=100, height 300
					// of 400 gives 100*300/400 = 75, where 100*(300/400) would be 0.
					tmpKey.y = tmpKey.y * mKeyboardHeight / iKeyboardHeight;
					tmpKey.height = tmpKey.height * mKeyboardHeight
							/ iKeyboardHeight;
				}
			}

		tmpKeyboard = mQwertyKeyboard;
		tmpKeys = tmpKeyboard.getKeys();

		// 获得尺寸
		tmpKey = tmpKeys.get(1);
		// The shared grid bitmap is sized from key 1, so every key that draws its own icon gets
		// key 1's size.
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
		// Filling first makes transparent parts of the background show the keyboard colour.
		tmpcanvas.drawRect(new Rect(0, 0, tmpBit.getWidth(), tmpBit
				.getHeight()), tmppaint);
		tmppaint.setStyle(Paint.Style.STROKE);
		tmpcanvas.drawBitmap(tmpBit, 0, 0, tmppaint);

		// 画键帽
		for (i = 0; i < 37; i++) {
			Bitmap tmpIcon = null;
			// keys without a special icon draw their own icon over the grid bitmap
			boolean bOwnIcon = false;
			// Keys are matched by position, so the layout must keep at least 37 keys in this
			// order. Indices 19 and 27–36 get fixed icons.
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

			// Key 10 takes key 11's row position and height before anything is drawn, so its
			// background and icon land in that row.
			if (i == 10) { // 改变切换符号
				tmpKey.y = tmpKeys.get(11).y;
				tmpKey.gap = tmpKeys.get(11).gap;
				tmpKey.height = tmpKeys.get(11).height;
			}
			// These keys rely on the layout icon being a BitmapDrawable.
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
			if (bOwnIcon) {
				canvas.drawBitmap(mKeyQwertyGrid, tmpKey.x, tmpKey.y + tmpKey.gap, mPaint);
			} else {
				Bitmap tmpBackBit = ((BitmapDrawable) getResources().getDrawable(
						R.drawable.background2)).getBitmap();
				Bitmap mKeyQwertyBack = Bitmap.createScaledBitmap(tmpBackBit, tmpKey.width,
						tmpKey.height, false);
				canvas.drawBitmap(mKeyQwertyBack, tmpKey.x, tmpKey.y + tmpKey.gap, mPaint);
			}

			int x, y;
			x = tmpKey.x + (tmpKey.width - tmpIcon.getWidth()) / 2;
			y = tmpKey.y + (tmpKey.height - tmpIcon.getHeight()) / 2;

			// Centres the icon: key width 60 and icon 40 give an offset of 10. An icon larger than
			// the key gets a negative offset.
			canvas.drawBitmap(tmpIcon, tmpKey.x
					+ (tmpKey.width - tmpIcon.getWidth()) / 2, tmpKey.y
					+ tmpKey.gap
					+ (tmpKey.height - tmpIcon.getHeight()) / 2, mPaint);
		}
	}
}
