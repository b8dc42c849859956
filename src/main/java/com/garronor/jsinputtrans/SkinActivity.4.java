package com.garronor.jsinputtrans;

import android.app.TabActivity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.ViewSwitcher;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

/**
 * Tab-based activity that also serves as a preview painter. mContext and both keyboard sizes must
 * be set before DrawArc runs. A null mContext throws from getFilesDir, and that exception is not
 * caught.
 */
public class SkinActivity extends TabActivity implements AdapterView.OnItemSelectedListener,ViewSwitcher.ViewFactory,
SeekBar.OnSeekBarChangeListener,TabHost.TabContentFactory,SurfaceHolder.Callback
{
    
	/**
	 * Used to locate the files directory that holds profile5.bin, and for nothing else in DrawArc.
	 */
	Context mContext;
	/**
	 * Keyboard size in pixels. Both must be positive. At 0 every anchor point collapses onto one
	 * spot, the centre formulas divide 0 by 0 in double arithmetic, and the resulting NaN casts to
	 * 0.
	 */
	int mKeyboardHeight = 0;
	int mKeyboardWidth = 0;
	/**
	 * Skin selector, reread from profile5.bin on every DrawArc call. Values 1, 2 and 3 select
	 * flat-colour skins and the arc2_ icon set. Any other value, including the default 0, selects
	 * the gradient skin and the arc_ icon set.
	 */
	int mArcSkinType;
	
	/**
	 * Paints the arc keyboard preview onto canvas in a fixed order. First the background, then six
	 * coloured circles, then six translucent light circles on top, then one icon per area at the
	 * mean of that area's outline points. Changing the order changes which shapes cover which.
	 */
	void   DrawArc( Canvas canvas )
	{		
		    
		// Holds 30 slots, but only indices 0 to 23 receive points below. The rest keep empty
		// lists, and the icon loop skips them.
		Vertex[] mArrArcPoint = new Vertex[30];		
    	Paint mPaint = new Paint();    	
    	// Anti-aliasing keeps the large circle edges and the radial gradients from showing
    	// stair-steps.
    	mPaint.setAntiAlias( true );						
    	
		try 
    	{
    		// Only buf[0] is ever read. The array starts zeroed, so a read that hits end of file
    		// leaves the skin type at 0.
    		byte[] buf = new byte[8];			
			// Mode "rw" creates the file when it is missing. A fresh empty file therefore reads as
			// end of file rather than throwing, and the skin falls back to type 0.
			RandomAccessFile raf = new RandomAccessFile(mContext.getFilesDir()+"/profile5.bin", "rw");			
			raf.seek(306);
    		raf.read(buf,0,1);
    		raf.seek(304);
    		raf.read(buf,0,1);
    		// Both reads land in buf[0]. Whenever the file reaches offset 304, the byte there is
    		// what ends up in mArcSkinType.
    		mArcSkinType = buf[0];  
    		raf.close();
    	} 
    	catch (FileNotFoundException e) 
    	{			
			// On failure mArcSkinType keeps the value from the previous call, or 0 on the first
			// call.
			e.printStackTrace();
		} 
    	catch (IOException e) 
		{
			e.printStackTrace();
		}		
    	 	    	
        // Covers the whole keyboard, including the strip above iSubHeight. It is only filled for
        // the flat skins.
        Rect rect = new Rect( 0, 0, mKeyboardWidth, mKeyboardHeight );
        mPaint.setStyle( Paint.Style.FILL );
       
        mPaint.setStyle( Paint.Style.STROKE);
        
        // The top 18% of the keyboard is a separate strip, and the circle layout starts below it.
        // Example: height 300 gives iSubHeight 54 and iHeight 246. Because iHeight is computed by
        // subtraction, iSubHeight + iHeight always equals mKeyboardHeight exactly.
        int   iSubHeight = (int)(0.18*mKeyboardHeight);
    	int   iHeight = mKeyboardHeight - iSubHeight;
    	int    iWidth = mKeyboardWidth;
    	int   i=0;
    	int   j=0;
    	int   iX1, iY1, iX2, iY2, iX3, iY3;        	
    	int   iCenter1X, iCenter1Y, iCenter2X, iCenter2Y, iX, iY;
    	double tmpRadius;
    	mPaint.setStyle( Paint.Style.FILL );
    		 	
    	DisplayMetrics dm = new DisplayMetrics();
		  
    	// The circle radius scales with the keyboard diagonal against an 800x480 reference, so
    	// 800x480 gives 1000. Example: 480x300 has a diagonal of about 566.0 against 932.96,
    	// giving 606. The squares are int products, which stay in range for any realistic screen
    	// size.
    	int iRadius = (int)(1000.0*Math.sqrt( mKeyboardWidth*mKeyboardWidth+mKeyboardHeight*mKeyboardHeight)/(Math.sqrt(800*800+480*480)));     	
    	  	    	
    	// Halved, so 800x480 gives 500 and 480x300 gives 303. Every circle below, coloured or
    	// light, shares this one radius.
    	iRadius /= 2;
    	{
    		// Flat skins fill the whole rectangle with a single colour. The gradient skin instead
    		// paints one large circle.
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
    			// With null positions the four colours are spaced evenly at 0, 1/3, 2/3 and 1. The
    			// three equal stops keep the centre flat out to 2/3 of the radius, with a blend
    			// only in the outer third. Example: radius 500 is flat to about 333 px.
    			mShader = new RadialGradient((int)(0+iRadius*0.7), (int)(iSubHeight+iRadius*0.7), iRadius, 
                		new int[]{Color.rgb( 206, 134, 117), Color.rgb( 206, 134, 117), Color.rgb( 206, 134, 117),
                		Color.rgb( 175, 57, 30)}, null, Shader.TileMode.MIRROR);
                mPaint.setShader(mShader);
    			// Same centre and radius as the shader, so the gradient reaches its last colour
    			// exactly at the rim, and the MIRROR tiling beyond the radius never shows.
    			canvas.drawCircle((int)(0+iRadius*0.7), (int)(iSubHeight+iRadius*0.7), iRadius, mPaint);
    			
    			// A paint that carries a shader ignores the RGB part of its colour. The shader
    			// must be cleared before any later setColor takes effect.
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
    	// Fresh zeroed buffer. If the read fails or hits end of file, buf[1] stays 0 and the
    	// negation turns 0 into 0, so no offset is applied.
    	byte[] buf = new byte[2];		
		try {
			RandomAccessFile raf = new RandomAccessFile(mContext.getFilesDir()+"/profile5.bin", "rw");
			raf.seek(302);
    		raf.read(buf,0,2);    	    		
    		// Byte 302 is the magnitude and byte 303 the sign. Only 0 in byte 303 means negative;
    		// any other value keeps the offset positive. The magnitude is a signed byte, so it
    		// lies in -128..127 before the sign flip.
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
    	// Anchor coordinates are fractions of a 480x355 reference grid, offset down by iSubHeight.
    	// Integer division truncates each one. Example: width 480, height 300 gives (101, 54) and
    	// (0, 161).
    	iX1 = iWidth*101/480; iY1 = iHeight*0/355+iSubHeight; iX2 = iWidth*0/480; iY2 = iHeight*155/355+iSubHeight;
    	// Distance from the chord midpoint to the centre, from r² = h² + (chord/2)². The chord
    	// term uses int arithmetic, so /4 truncates. The two anchors must be at most 2*iRadius
    	// apart; otherwise sqrt returns NaN and the later int casts turn it into 0. Example: chord
    	// 101 by 107 gives 21650/4 = 5412, and with radius 303 this is sqrt(91809-5412), about
    	// 293.9.
    	tmpRadius = Math.sqrt( iRadius*iRadius-(( iX1-iX2)*(iX1-iX2)+(iY1-iY2)*(iY1-iY2))/4 );
    	// The (double) cast keeps the slope ratio from truncating to an integer. The plus sign
    	// puts every coloured centre on the lower side of its chord. The anchors must differ in x,
    	// because the slope divides by iX1-iX2.
    	iY = (int)( (iY2+iY1)/2 + tmpRadius/Math.sqrt(1.0+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)));
    	// The x offset takes the same sign as the y offset times the slope, which moves the centre
    	// along the perpendicular to the chord. iLeftDiff is added after the cast, so it shifts
    	// every centre sideways by a whole number of pixels without changing its radius.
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
		// For each coloured circle, find where its outline leaves the keyboard area. The "bottom"
		// point lies on the bottom or left edge, the "top" point on the right or top edge. Later
		// outlines (areas 12 to 23) pick up these edge points.
		for( i=0;i<6;i++)	
		{	
			iX3 = iCircleX[i];
			iY3 = iCircleY[i];		    	
			// A centre farther than iRadius from x = 0 means the circle cannot reach the left
			// edge, so its left crossing with the bottom edge is used directly.
			if(  iX3 > iRadius )
			{
				iCircleBottomY[i] = iHeight+iSubHeight;
				// The left crossing is the centre x minus the half-chord at the bottom line. If
				// the circle does not reach that line, sqrt gives NaN and the cast yields 0.
				iCircleBottomX[i] = (int)(iX3 - Math.sqrt(iRadius*iRadius-(iY3-iCircleBottomY[i])*(iY3-iCircleBottomY[i])));				
			}
			else
			{			
				iY = iHeight+iSubHeight;
				iX = (int)( iX3 -Math.sqrt( iRadius*iRadius-(iY3-iY)*(iY3-iY)));
				// Accept the bottom-edge crossing only while it lies within the keyboard width.
				if( iX>=0 && iX<=iWidth )
				{		
					iCircleBottomX[i] = iX;
					iCircleBottomY[i] = iY;				
				}		
				else
				{
					iX = 0;
					// Otherwise fall back to the upper crossing with the left edge x = 0.
					iY = (int)( iY3-Math.sqrt( iRadius*iRadius-(iX3-iX)*(iX3-iX)));
					iCircleBottomX[i] = iX;
					iCircleBottomY[i] = iY;	
				}
			}	
			
			// A centre more than iRadius below the top of the layout cannot reach the top edge, so
			// the upper crossing with the right edge x = iWidth is used.
			if( iY3 > iRadius+iSubHeight )
			{
				iCircleTopX[i] = iWidth;
				iCircleTopY[i] = (int)( iY3-Math.sqrt( iRadius*iRadius-(iX3-iCircleTopX[i])*(iX3-iCircleTopX[i])));				
			}
			else
			{
				iX = iWidth;				
				iY = (int)( iY3-Math.sqrt( iRadius*iRadius-(iX3-iX)*(iX3-iX)) );
				// Accept the right-edge crossing only while it lies inside the layout band,
				// between iSubHeight and the bottom.
				if( iY>=iSubHeight && iY<=iSubHeight+iHeight )
				{					
					iCircleTopX[i] = iX;
					iCircleTopY[i] = iY;			
				}					
				else
				{
					iY = iSubHeight;					
					// Otherwise fall back to the left crossing with the top edge y = iSubHeight.
					iX = (int)( iX3 - Math.sqrt( iRadius*iRadius-(iY3-iY)*(iY3-iY)));
					iCircleTopX[i] = iX;
					iCircleTopY[i] = iY;
				}		
			}	
			
		}	    	
		
    	for( i=0;i<6;i++)
    	{
    		
    		// Each circle index has its own colour per flat skin. The gradient skin centres a
    		// radial shader on that circle's own centre.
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
	    			// Eight stops with null positions sit at k/7. The seven identical colours keep
	    			// the fill flat to 6/7 of the radius and blend only in the outer seventh.
	    			// Example: radius 500 blends over the last 71 px.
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
    		// Circles are drawn in index order, so each one covers the overlap with lower-numbered
    		// circles. The style is still FILL from earlier in the method, for flat skins as well
    		// as gradients.
    		canvas.drawCircle( iCircleX[i], iCircleY[i], iRadius, mPaint);
    		// Cleared so the next index's setColor is not hidden behind this circle's shader.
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
    	iX1 = iWidth*0/480;iY1 = iHeight*146/355+iSubHeight;iX2 = iWidth*137/480;iY2 = iHeight*355/355+iSubHeight;
    	tmpRadius = Math.sqrt( iRadius*iRadius-(( iX1-iX2)*(iX1-iX2)+(iY1-iY2)*(iY1-iY2))/4 );
    	// The minus signs place every light centre on the opposite side of its chord from the
    	// coloured circles, so the two families cross each other. The same preconditions apply:
    	// the anchors must lie within 2*iRadius of each other and differ in x.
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
    	    	  
		// Same edge search for the light circles, mirrored. The "top" point lies on the top or
		// left edge, and the "bottom" point on the right or bottom edge.
		for( i=0;i<6;i++)	
		{	
			iX3 = iLCircleX[i];
			iY3 = iLCircleY[i];		    
			
			// The circle cannot reach x = 0, so the left crossing with the top edge is used
			// directly.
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
					// iX is 0 here, so iX3+iX is just iX3. This gives the lower crossing with the
					// left edge.
					iY = (int)( iY3+Math.sqrt( iRadius*iRadius-(iX3+iX)*(iX3+iX)));
					iLCircleTopX[i] = iX;
					iLCircleTopY[i] = iY;	
				}
			}
			
			// The circle's lowest point is above the keyboard bottom, so it can only leave through
			// the right edge, and the lower crossing there is used.
			if( (iY3 + iRadius) < (iSubHeight+iHeight) )
			{
				iLCircleBottomX[i] = iWidth;
				iLCircleBottomY[i] = (int)( iY3 + Math.sqrt(iRadius*iRadius-(iX3-iLCircleBottomX[i])*(iX3-iLCircleBottomX[i])));				
			}
			else
			{
				iX = iWidth;				
				iY = (int)( iY3 + Math.sqrt( iRadius*iRadius-(iX3-iX)*(iX3-iX)) );
				// Accept the right-edge crossing only inside the layout band. Otherwise use the
				// left crossing with the bottom edge.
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
		
		for( i=0;i<6;i++)
    	{
			Shader mShader;
			
			// The gradient radius is twice the drawn radius, so only its inner half is visible.
			// The colour runs from fully transparent white at the centre (0xffffff has alpha 0)
			// towards alpha 0x44, which reaches about 0x22 at the drawn rim.
			mShader = new RadialGradient( iLCircleX[i],iLCircleY[i], iRadius*2, 
        		0xffffff, 0x44ffffff, Shader.TileMode.MIRROR);
            mPaint.setShader(mShader);
			canvas.drawCircle( iLCircleX[i], iLCircleY[i], iRadius, mPaint);	
			// The shader must be cleared before the outline, or the outline colour would be
			// ignored.
			mPaint.setShader(null);
			mPaint.setStyle( Paint.Style.STROKE); 
			// A thin grey outline with alpha 0x30. It uses the default stroke width of 0, which
			// draws a hairline.
			mPaint.setColor( 0x30999999);
			canvas.drawCircle( iLCircleX[i], iLCircleY[i], iRadius, mPaint);
			mPaint.setColor( Color.WHITE);
			// Restores FILL and white, because the next iteration's shaded circle relies on the
			// FILL style.
			mPaint.setStyle( Paint.Style.FILL);
    	}
		
		// the outline points of each key area are intersections of the coloured and the light circles
    	for( i=0;i<30;i++)
    	{    		
    		// Each slot gets its own list, so the points of one area never leak into another.
    		mArrArcPoint[i] = new Vertex();    		
    		mArrArcPoint[i].pointList = new Vector<Point>();
    		// Areas 0 to 11 are four-sided. Each corner is a crossing of one coloured and one
    		// light circle, listed as coloured/light pairs in outline order.
    		if( i>=0 && i<=11 )
    		{  	    	    		
    			for( j=0;j<4;j++)    			
    			{
    				// Reset for every corner. All four j values assign a pair for each i from 0 to
    				// 11, so the zeros are never used as centres.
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
	    				// Half the offset between the centres. The subtraction and /2 are int
	    				// arithmetic before the widening to double, so an odd difference truncates
	    				// toward zero, for example 7 becomes 3.0.
	    				double s1 = (iCenter1X-iCenter2X)/2;
	    				double s2 = (iCenter1Y-iCenter2Y)/2;
	    				Point tmpPoint = new Point();
    					// Left-hand crossing of two circles of radius iRadius. It is the midpoint
    					// minus h along the perpendicular, where h² = R² - s1² - s2². The x offset
    					// is always subtracted, so the point with the smaller x is the one chosen.
    					// Example: centres (0,0) and (300,400) with R 500 give s1 -150, s2 -200,
    					// and a point at about (-196, 459), which is 500 from both centres.
    					tmpPoint.x = (int)( (iCenter1X+iCenter2X)/2 - Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
    					// The centres must differ in y (s2 not 0) and lie within 2*iRadius of each
    					// other. Otherwise the expression becomes NaN and the point casts to 0.
    					tmpPoint.y = (int)( (iCenter1Y+iCenter2Y)/2 + Math.sqrt( (iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);  					
    					mArrArcPoint[i].pointList.add( tmpPoint );    					
    				}     				    				    				
    			}    			
    		}
    		else if( i == 12 )
    		{
    			// Area 12 is bounded by coloured circle 0's two edge points and the top-left
    			// corner of the layout, (0, iSubHeight).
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
    			// The bottom-right corner. mKeyboardHeight equals iSubHeight + iHeight exactly, so
    			// this corner matches the bottom edge used elsewhere.
    			tmpPoint1.x = mKeyboardWidth;tmpPoint1.y = mKeyboardHeight;
    			mArrArcPoint[i].pointList.add( tmpPoint1 );    	
    			Point tmpPoint2 = new Point();
    			tmpPoint2.x = iCircleBottomX[5];tmpPoint2.y = iCircleBottomY[5];
    			mArrArcPoint[i].pointList.add(tmpPoint2);  			
    		}
    		else if( i == 14 )
    		{
    			// Areas 14 to 23 mix circle crossings with edge points from the loops above,
    			// appended in outline order.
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
    			// Keep the crossing only while it lies within the keyboard width. Beyond the right
    			// edge it is replaced by the two right-edge points of light circle 5 and coloured
    			// circle 5.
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
    			// A bottom point at x = 0 means the outline turns the bottom-left corner, so that
    			// corner is added to keep the outline closed along the edges.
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
    			// When the top points of circles 2 and 3 differ in y, for example one on the right
    			// edge and one on the top edge, the top-right corner is inserted between them.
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
		 
    	// These are fixed at 0 in this method, so every icon choice below takes its 0 branch.
    	int iLeftHand = 0;		    
    	int mArcType = 0;
    	int m_iPinyinPhase = 0;
    	Resources mResource = getResources();
    	
    	// draw each key icon at the average of its outline points
    	for( i=0;i<30;i++)
    	{
    		// Areas with no points are skipped, which also keeps the mean below from dividing by
    		// zero. This covers slots 24 to 29.
    		if( mArrArcPoint[i].pointList.size() > 0 )
    		{
    			iCenter1X = 0;iCenter1Y = 0;
    			for( j=0;j<mArrArcPoint[i].pointList.size();j++)
    			{
    				iCenter1X += mArrArcPoint[i].pointList.get(j).x;
    				iCenter1Y += mArrArcPoint[i].pointList.get(j).y;    				
    			}
    			// Integer mean of the outline points. Example: (0,54), (100,54), (100,300) and
    			// (0,300) give (50,177). A repeated point counts twice and pulls the icon toward
    			// it.
    			iCenter1X /= mArrArcPoint[i].pointList.size();
    			iCenter1Y /= mArrArcPoint[i].pointList.size();    			
    			Bitmap tmpBit = null;
    			// Areas 0 to 7 swap icons between hands. Area i in one hand shows what area i+4
    			// (mod 8) shows in the other; for example, area 0 left-handed matches area 4
    			// right-handed.
    			if( i == 0 )
    			{
    				if( iLeftHand == 1 )
    				{
    					if( mArcType == 2 )
    					{
    						// The icon set follows the same skin split as the background: arc2_
    						// for types 1 to 3, arc_ for everything else. Each referenced drawable
    						// must be a bitmap resource, or the BitmapDrawable cast throws.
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
    				// Area 8 depends on the phase value: phase 4 and phase 1 each have their own
    				// icon, and every other value gets the default.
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
    				// Area 10 gets an icon only for type values 0 to 2. Any other value leaves
    				// tmpBit null, and the area is drawn without an icon.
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
    				// In phase 1 area 16 stays without an icon.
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
    					// Phases 4 and 1 leave area 21 without an icon when the type is 0.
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
    					// With type 0, area 22 only has an icon in phase 4.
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

				// Areas whose branch chose no bitmap are left showing just the circles beneath.
				if( tmpBit != null)
				{
					mPaint.setStyle( Paint.Style.STROKE ); 
    				// Centres the bitmap on the outline mean. Integer halving puts an odd-sized
    				// bitmap one pixel toward the top-left.
    				canvas.drawBitmap( tmpBit, iCenter1X-tmpBit.getWidth()/2, iCenter1Y-tmpBit.getHeight()/2, mPaint);
    			}    					
    		}    		
    	}
	}
}
