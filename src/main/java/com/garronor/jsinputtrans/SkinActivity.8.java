package com.garronor.jsinputtrans;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.ViewSwitcher;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

public class SkinActivity extends TabActivity implements AdapterView.OnItemSelectedListener, 
											ViewSwitcher.ViewFactory,
											SeekBar.OnSeekBarChangeListener,
											TabHost.TabContentFactory,
											SurfaceHolder.Callback{

	Context mContext;
	int mKeyboardType = 0;
	private Integer[] mThumbIds;
	Bitmap[] mThumbBitmap;
	
	private Integer[] mOrdSkinId;
	Bitmap[] mOrdSkinBitmap;
	
	Vector<String> mImagePaths;
	Vector<Bitmap> mImagePathBitmap;
	
	AlertDialog mAlerdialog;
    
	int mProgress;
	final Handler mHandler;
	
	int mSkinID;
	
	public AlertDialog dialogCreate5()
	{	
		return new AlertDialog.Builder(SkinActivity.this)
			.setTitle("皮肤下载完成") 
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) 
				{	
					
					try{   
						 RandomAccessFile raf=new RandomAccessFile(getFilesDir()+"/profile.bin","rw");	     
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
		
	public class ImageAdapter extends BaseAdapter 
	{
	    int mAdapterType = 0;
	    private Context mContext;

	    public ImageAdapter(Context c) {
	        mContext = c;
	    }

	    public int getCount() {
	    	if(mAdapterType == 2)
	    	{
	    		return mImagePaths.size()+1;
	    	}
	    	else if(mAdapterType==3 || mAdapterType==4)
	    	{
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
	    		return mThumbIds.length;
	    	}
	    }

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

	public class DrawView extends ImageSwitcher{
		Integer iBackID = 0;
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
	
	class LongPressHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case 1:
				{

					//拼接下载字串
					String path = "http://203.0.113.10/demo/androidskin/blue/blue";
					String sUrl = path+(mProgress+1)+".zip";
					
					if(mProgress<10)
					{
						DownloadFile(sUrl, 1);
					}
					else
					{
						DownloadFile(sUrl, 2);
					}
					
						mAlerdialog.dismiss();
						mProgress+=1;
						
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
							
							
							AlertDialog alerdialog = dialogCreate5();
		    				alerdialog.show();
		    				
						} 
						else
						{
							mAlerdialog = dialogCreate4(mProgress);
		    				mAlerdialog.show();	
		    				mHandler.sendMessageDelayed(mHandler.obtainMessage(1), 100);
						}
					}
					break;
					
				case 3:
				{
					mProgress = 0;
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
