package com.garronor.jsinputtrans;
import android.app.TabActivity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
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

public class SkinActivity extends TabActivity implements AdapterView.OnItemSelectedListener, 
ViewSwitcher.ViewFactory,SeekBar.OnSeekBarChangeListener,TabHost.TabContentFactory ,SurfaceHolder.Callback{
	//创建键盘
	int mKeyboardHeight=0,mKeyboardWidth=0;
	/**
	 * DrawNum declares a local of the same name, so this field is neither read nor written there.
	 */
	int iKeyboardHeight;
	/**
	 * Theme index. DrawNum handles only 0 to 3.
	 */
	int mColorPosition;
	
	/**
	 * Draws a static preview of the number keyboard sized mKeyboardWidth x mKeyboardHeight in the
	 * theme given by mColorPosition. Both sizes must be positive. A new LatinKeyboard is built on
	 * each call, so repeated calls do not compound the rescaling.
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
		
		// Positions 2 and 3 share one palette. Any other value keeps the defaults, which match
		// position 0.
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
			// The original keyboard height is the bottom edge of the last key (y + height + gap).
			// For example, a last key with y=320, height=80 and gap=0 gives 400. If this is 0, the
			// division below throws ArithmeticException.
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
				// The -1 leaves one pixel before the right edge. If x is at or beyond
				// mKeyboardWidth, the width becomes 0 or negative, and createScaledBitmap later
				// throws IllegalArgumentException.
				mKeys.get(i).width=mKeyboardWidth-mKeys.get(i).x-1;
			}	
			
			// These hard-coded indexes assume the shuzi_lm layout has at least 22 keys in this
			// order. A shorter list throws IndexOutOfBoundsException.
			if(i==4||i==9||i==14||i==21)
			{
				//右边一列按键延伸到键盘右边缘
				mKeys.get(i).width=(int) (mKeyboardWidth-mKeys.get(i).x-1);
			}	
			// Key 11 has a lower index, so it is already adjusted when read here. Key 16 was
			// processed earlier, so its own truncated width is overwritten.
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
				// Index 21 also matched the right-column widening above. This branch runs after it
				// and replaces both x and width with key 14's values, so only this result
				// survives.
				mKeys.get(i).x=mKeys.get(14).x;
				//按键的x和宽度同第14个按键相同
				mKeys.get(i).width=mKeys.get(14).width;
			}
		}
		
		// This is the same keyboard object, so these keys already carry the rescaled positions and
		// widths.
		Keyboard tmpKeyboard=mAbcKeyboard;
		List<Keyboard.Key> tmpKeys=tmpKeyboard.getKeys();
		int iYMix=tmpKeys.get(0).y+tmpKeys.get(0).gap;//获得整个第一行的上间隔距离
		
		//左侧五个符号键的背景高度和宽度
		int nBackNum = 5;
		// Five symbol slots share the height below the first row's top offset. Example: height 600
		// and iYMix 10 give 590/5=118 per slot.
		int nBackHeight = (mKeyboardHeight - iYMix) / nBackNum;
		// The symbol column is 16.5% of the width. Example: width 720 gives 118.
		int nBackWidth = (int)((double)mKeyboardWidth * 0.165);
		Bitmap mFuhaoBitmap1 = null;
		// Only positions 0 to 3 assign a bitmap. Any other value leaves it null, and drawBitmap
		// below fails.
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
		int keyYPic = (int)(tmpKeyboard.getKeys().get(0).y);
		//画键盘背景色
		rect = new Rect(0, 0, mKeyboardWidth, mKeyboardHeight);
		// The keyboard colour is filled first so every later bitmap and text is drawn over it.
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
			canvas.drawBitmap(mFuhaoBitmap1, rect.left, rect.top, mPaint);
			mPaint.setStyle(Paint.Style.STROKE);
			
			//画拼音符文字
			StringBuffer s1=new StringBuffer();		
			if(k==0)
			{
				// Each k selects one symbol character by its UTF-16 code.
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
			// The font height is a third of the slot height.
			int iFontHeight = (nBackHeight / 3);
			mPaint.setTextSize(iFontHeight);
			int nFontWidth = (int)mPaint.measureText(s1.toString());
			// The baseline sits at the slot bottom minus half the space left beside the text.
			// Example: slot 118 gives font 39 and an offset of (118-2-39)/2=38. With k=0 and
			// iYMix=10 the baseline is at 90.
			canvas.drawText(s1.toString(), rect.left + (nBackWidth - nFontWidth) / 2, k*nBackHeight+nBackHeight-(nBackHeight-2-iFontHeight)/2 + iYMix, mPaint);
			
		}
		
		int iTopLen=(mKeyboardHeight - iYMix)*60/220;
		int iLeftLen=(int) (0.835*mKeyboardWidth);
		int iRightLen=(int) (0.22*mKeyboardWidth)+1;
		int iBottomLen=(int) (0.835*mKeyboardWidth);
     //画9键
     Bitmap mAbcBack;
     for(int k=0;k<9;k++)
     {
		// k maps to the key indexes 1,2,3,6,7,8,11,12,13 in order, so abc1 to abc9 land on those
		// keys.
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
		
		 // The background is scaled to the key's own size, so both centring offsets are 0. The y
		 // position includes the gap to match the key's drawn top.
		 canvas.drawBitmap(mAbcBack, tmpK.x + (tmpK.width - mAbcBack.getWidth()) / 2, tmpK.y + tmpK.gap + (tmpK.height - mAbcBack.getHeight()) / 2, mPaint);
         
		 // The filter is set after the grid background is drawn, so only the icon is tinted. It is
		 // cleared at the end of each pass, so the next background is drawn unfiltered. Position 1
		 // rotates colours 90 degrees about axis 1, the green axis.
		 if( mColorPosition == 1 )
		 {
			 ColorMatrix cm1 = new ColorMatrix();
			 int hue = 1;//设置色调
			 cm1.setRotate(hue, 90f);
			 mPaint.setColorFilter(new ColorMatrixColorFilter(cm1));
		 }
		 else if( mColorPosition == 2 || mColorPosition == 3 )
		 {
			 new ColorMatrix();
			 ColorMatrix cMatrix = new ColorMatrix();
			 // This adds 400 to the red, green and blue offsets. Channels clamp at 255, so every
			 // pixel turns white: (10,20,30) becomes (255,255,255). Alpha is kept, so the icon
			 // keeps its shape.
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
		 mPaint.setColorFilter(null);
     }
        
     
     //画右边按钮
     for(int k1=0;k1<9;k1++)
    {
    	 // k1 maps to the key indexes 4,9,14,21,19,18,17,16,20. The branches below pick an icon by
    	 // k1, so reordering this mapping moves icons onto other keys.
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
		 // The bitmap is scaled to the key rectangle, so it fills the rect exactly.
		 canvas.drawBitmap(bitBack, rect.left + (rect.right - rect.left - bitBack.getWidth()) / 2, rect.top + (rect.bottom - rect.top - bitBack.getHeight()) / 2, mPaint);
		 
    	 
    	 // Position 1 uses the white_ icons. Positions 0, 2 and 3 share the default icons. k1==8
    	 // uses one icon for every theme.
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
     		Bitmap tmpBit = null;
				tmpBit = ((BitmapDrawable)getResources().getDrawable(R.drawable.s123as)).getBitmap();
     		int iDrawX = (rect.right - rect.left - tmpBit.getWidth()) / 2;
     		int iDrawY = (rect.bottom - rect.top - tmpBit.getHeight()) / 2;
     		canvas.drawBitmap(tmpBit, rect.left + iDrawX, rect.top + iDrawY, mPaint);
    	}
    	
    	mPaint.setColorFilter(null);
     }
    
	}
}
