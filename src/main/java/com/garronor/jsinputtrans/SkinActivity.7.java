package com.garronor.jsinputtrans;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.TabHost;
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
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class SkinActivity extends TabActivity implements AdapterView.OnItemSelectedListener,
        ViewSwitcher.ViewFactory,
        SeekBar.OnSeekBarChangeListener,
        TabHost.TabContentFactory,
        SurfaceHolder.Callback {
	
    Context mContext;
    int mKeyboardType = 0;
    int mKeyboardHeight = 0;
    int mKeyboardWidth = 0;
    AlertDialog mAlerdialog;
    int mProgress;
    int mRealProgress;
    final Handler mHandler;
    int iKeyboardHeight;
    int mColorPosition;
    
	OutputStream mDownOutput;
	InputStream mDownInput;
	int mDownSize;
	int mDownFileSize;
	int mSkinID;
	int mArcSkinType;
     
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
					     	
		canvas.drawBitmap(bit2, mKeyboardWidth - bit2.getWidth(), 0, mPaint);
		Bitmap bit;
		if(mKeyboardType == 1)
		{
			if(mArcSkinType == 1 ||mArcSkinType == 2 ||mArcSkinType == 3 )
			{	
				bmpTmp = ((BitmapDrawable)getResources().getDrawable(R.drawable.arc2_default_switch)).getBitmap();
				Matrix matrix = new Matrix();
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
    public void DownloadFile(String sUrl, int iType)
    {
    	
    	
		HttpGet httpRequest = new HttpGet(sUrl);
		try  
		{   
		  HttpResponse httpResponse = new DefaultHttpClient().execute(httpRequest);   
		  String strResult = EntityUtils.toString(httpResponse.getEntity());   
		  
		  OutputStream os = mContext.openFileOutput("blue.zip", 0);
		  
		  	int iTimes = 0;
		  	
		  	byte[] tmpBuf = new byte[1024];
		  	int j;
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
		  	
		  	os.close();
		  	
			if (iType == 1)
			{
			    upZipFile(new File(mContext.getFilesDir() + "/blue.zip"), mContext.getFilesDir().toString() + "/blue/" + "drawable");

			}
			else
			{
			    upZipFile(new File(mContext.getFilesDir() + "/blue.zip"), mContext.getFilesDir().toString() + "/blue/" + "drawableh");
				
			}
		   
		} 
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
	public static void upZipFile(File zipFile, String folderPath)throws ZipException,IOException
	{
		File desDir = new File(folderPath);
		if(!desDir.exists())
		{
	 		desDir.mkdirs();
	 	}
		String desDirPath = desDir.getCanonicalPath() + File.separator;
		ZipFile zf = new ZipFile(zipFile);
		for(Enumeration<?> entries = zf.entries();entries.hasMoreElements();)
		{
	 		ZipEntry entry = ((ZipEntry)entries.nextElement());
	 		String str = folderPath + File.separator + entry.getName();
	 		str = new String(str.getBytes("8859_1"), "GB2312");
	 		File desFile = new File(str);
	 		if (!desFile.getCanonicalPath().startsWith(desDirPath))
	 		{
	 			zf.close();
	 			throw new ZipException("Entry outside of target folder: " + entry.getName());
	 		}
	 		InputStream in = zf.getInputStream(entry);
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
	 		while ((realLength = in.read(buffer)) > 0)
	 		{
	 			out.write(buffer, 0, realLength);
	 		}
	 		in.close();
	 		out.close();
	 	}
	}
	public AlertDialog dialogCreate4(int iProgress)
	{
	      return new AlertDialog.Builder(this)
	           .setTitle("正在下载皮肤，已完成" +  iProgress * 5 +"%，下载完成后请等待安装。")
					.create();
	}
    public void DownSkinFile()
    {
    	mAlerdialog.dismiss();
		byte buf[] = new byte[1024];
		int numread;
		int iStepNum = mDownFileSize / 10;
		// Reads until the next progress step is reached; stops the download once the stream ends.
		boolean bCanExit = true;
		try {
			while ((numread = mDownInput.read(buf)) != -1)
			{		
				mDownSize += numread;
				mDownOutput.write(buf, 0, numread);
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
		mAlerdialog = dialogCreate4(mProgress);
		mAlerdialog.show();
		mHandler.sendMessageDelayed(mHandler.obtainMessage(4), 100);		
	
		return ;
    }
    public void StopDownSkinFile(int iSkinID)
    {
		try {
			mDownOutput.close();
			mDownInput.close();
			mAlerdialog.dismiss();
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
					File audioFile = new File(mContext.getFilesDir() + "/green.zip");
				    if(audioFile.exists())
				    	audioFile.delete();
					upZipFile(new File(mContext.getFilesDir() + "/greenh.zip"), mContext.getFilesDir().toString() + "/green/" + "drawableh");	
					audioFile = new File(mContext.getFilesDir() + "/greenh.zip");
				    if(audioFile.exists())
				    	audioFile.delete();
				}
				else if (iSkinID == 3)
				{
					upZipFile(new File(mContext.getFilesDir() + "/pink.zip"), mContext.getFilesDir().toString() + "/pink/" + "drawable");	
					File audioFile = new File(mContext.getFilesDir() + "/pink.zip");
				    if(audioFile.exists())
				    	audioFile.delete();
					upZipFile(new File(mContext.getFilesDir() + "/pinkh.zip"), mContext.getFilesDir().toString() + "/pink/" + "drawableh");
					audioFile = new File(mContext.getFilesDir() + "/pinkh.zip");
				    if(audioFile.exists())
				    	audioFile.delete();					
				}
				else if (iSkinID == 4)
				{
					upZipFile(new File(mContext.getFilesDir() + "/black.zip"), mContext.getFilesDir().toString() + "/black/" + "drawable");	
					File audioFile = new File(mContext.getFilesDir() + "/black.zip");
				    if(audioFile.exists())
				    	audioFile.delete();					
					upZipFile(new File(mContext.getFilesDir() + "/blackh.zip"), mContext.getFilesDir().toString() + "/black/" + "drawableh");
					audioFile = new File(mContext.getFilesDir() + "/blackh.zip");
				    if(audioFile.exists())
				    	audioFile.delete();					
				}
				
				//修改文件描述				
				byte[] writeBuf = new byte[6]; 
				
				RandomAccessFile file;
				try {
					
					file = new RandomAccessFile(mContext.getFilesDir() + "/profile.bin", "rw");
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
					}				
					
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				AlertDialog alerdialog;
				alerdialog = dialogCreate5();
				alerdialog.show();	
				
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		return ;
    }   
    public void StartDownSkinFile(int iSkinID)
    {
		String path = null;
		URL url;
		URLConnection conn;
		if (iSkinID == 2)
		{
			if (mProgress == 0)
				path = "http://203.0.113.10/skins/androidskin/green/greenskin.zip";
			else
				path = "http://203.0.113.10/skins/androidskin/green/greenskinh.zip";
		}
		else if (iSkinID == 3)
		{
			if (mProgress == 0)
				path = "http://203.0.113.10/skins/androidskin/pink/pinkskin.zip";
			else
				path = "http://203.0.113.10/skins/androidskin/pink/pinkskinh.zip";
		}
		else if (iSkinID == 4)
		{
			if (mProgress == 0)
				path = "http://203.0.113.10/skins/androidskin/black/blackskin.zip";
			else
				path = "http://203.0.113.10/skins/androidskin/black/blackskinh.zip";
		}		
		try {
			if (iSkinID == 2)
			{
				if (mProgress == 0)
					mDownOutput = mContext.openFileOutput("green.zip", 0); 
				else
					mDownOutput = mContext.openFileOutput("greenh.zip", 0);
			}
			else if (iSkinID == 3)
			{
				if (mProgress == 0)
					mDownOutput = mContext.openFileOutput("pink.zip", 0); 
				else
					mDownOutput = mContext.openFileOutput("pinkh.zip", 0);
			}
			else if (iSkinID == 4)
			{
				if (mProgress == 0)
					mDownOutput = mContext.openFileOutput("black.zip", 0); 
				else
					mDownOutput = mContext.openFileOutput("blackh.zip", 0);
			}			
			url = new URL(path.toString());
	    	conn = url.openConnection(); 
			conn.connect();
			
            mDownInput = conn.getInputStream();
            int fileSize = conn.getContentLength();
    		mDownFileSize = fileSize;
    		mRealProgress = 0;
    		mDownSize = 0;
    		mAlerdialog = dialogCreate4(mProgress);
    		mAlerdialog.show();
    		mHandler.sendMessageDelayed(mHandler.obtainMessage(4), 100);

		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    
}
