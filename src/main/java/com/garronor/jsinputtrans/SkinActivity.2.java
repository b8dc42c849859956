package com.garronor.jsinputtrans;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

public class SkinActivity extends TabActivity implements AdapterView.OnItemSelectedListener,ViewSwitcher.ViewFactory,SeekBar.OnSeekBarChangeListener,TabHost.TabContentFactory,SurfaceHolder.Callback{
	AlertDialog mAlerdialog;
	AlertDialog mAlerdialog2;
	private Gallery gallery,gallery2,gallery3,gallery4,gallery5;
	ImageView mSwitcher,mSwitcher2,mSwitcher3;
	
	private Camera mCamera;
	private SurfaceHolder mSurfaceHolder;
	SurfaceView mSurface;
	
	SeekBar mSeekBar,mSeekBar2;
	Button mButton1,mButton2;
	Button mButton21,mButton22,mButton23;
	Button mButton31,mButton32;
	int mTransparentRate;
	int mImagePosition;
	int mColorPosition;
	int mTabIndex;
	int mSkinImageID;
	private Integer[] mImageIds;
	Vector<String> mImagePaths;
	Vector<Bitmap> mImagePathBitmap;
	
	int mPersonalSkinMode;
	int mSkinID;
	int mArcSkinType;
	int mProgress;
	int mKeyboardHeight=0;
	View tabView1,tabView2,tabView3;
	
	ImageAdapter mAdapter1,mAdapter2,mAdapter3,mAdapter4,mAdapter5;
	
	boolean mBPreview;
	Context mContext;
	
	final Handler mHandler;
	
	// Builds the content of a skin settings tab; the last character of the tag is the tab number.
	@Override  
	public View createTabContent(String tag) 
	{  
	    Log.e("tag", tag);
	    // Tags that end in any digit other than 1 to 3 fall through and get the plain TextView.
	    int tabPage=Integer.parseInt(tag.substring(tag.length()-1));  
	    TextView tv = new TextView(this);  
	    tv.setText("This is "+tag);  
	    switch (tabPage) {
		case 1:
			mTabIndex=1;
			LayoutInflater inflate1=LayoutInflater.from(this);
			tabView1=inflate1.inflate(R.layout.skinchange, null);
			mSwitcher=(ImageView) tabView1.findViewById(R.id.switcher);
			mButton1=(Button) tabView1.findViewById(R.id.button1);
			mButton2=(Button) tabView1.findViewById(R.id.button2);
			mButton1.setText("\u786e\u8ba4");
			mButton2.setText("\u53d6\u6d88");
			mButton1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						RandomAccessFile profile = new RandomAccessFile(getFilesDir()+"/profile.bin","rw");
						// The skin record starts at byte 332 and is 12 bytes long. Tab 1 writes 2
						// in byte 0 and tab 2 writes 1, which match the mPersonalSkinMode values
						// used to restore galleries 1 and 2. Byte 1 is the transparency, bytes 6
						// to 9 are zero, byte 10 is the colour position and byte 11 is set to 1.
						profile.seek(332);
						byte b[]=new byte[12];
						b[0]=2;
						b[1]=(byte)mTransparentRate;
						// Stores the image resource ID little-endian in bytes 2 to 5. For example,
						// 0x7f020005 is written as 05 00 02 7f.
						int iID=mImageIds[mImagePosition];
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
			// Mode 2 is the value tab 1 writes into byte 0. This scans the first 40 image IDs for
			// the saved one.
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
			// The colour selection is restored only for positions 0 to 2.
			if (mColorPosition>=0&&mColorPosition<=2)
				gallery3.setSelection(mColorPosition);
			return tabView1;
		case 2:
			mTabIndex=2;
			LayoutInflater inflate2=LayoutInflater.from(this);
			tabView2=inflate2.inflate(R.layout.skinchange2, null);
			// Tab 2 always opens on the camera slot.
			mImagePosition=0;
			mSwitcher2=(ImageView) tabView2.findViewById(R.id.switcher2);
			mButton21=(Button) tabView2.findViewById(R.id.button21);
			mButton22=(Button) tabView2.findViewById(R.id.button22);
			mButton23=(Button) tabView2.findViewById(R.id.button23);
			mButton21.setText("\u786e\u8ba4");
			mButton22.setText("\u53d6\u6d88");
			mButton23.setText("\u62cd\u7167");
			mButton21.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// On the camera slot (position 0), confirm does nothing and the activity stays
					// open.
					if (mImagePosition>0){
						try {
							byte b[]=new byte[12];
							RandomAccessFile profile = new RandomAccessFile(getFilesDir()+"/profile.bin","rw");
							profile.seek(332);
							// Reads the current record first, so bytes 2 to 5 (the image ID saved
							// by tab 1) are kept and only the fields below are replaced.
							profile.read(b, 0, 12);
							b[0]=1;
							b[1]=(byte)mTransparentRate;
							b[6]=0;
							b[7]=0;
							b[8]=0;
							b[9]=0;
							b[10]=(byte)mColorPosition;
							b[11]=1;
							// The read moved the file pointer forward by up to 12 bytes, so the
							// pointer must return to 332 before the write.
							profile.seek(332);
							profile.write(b, 0, 12);
							profile.close();
							
							// Gallery 2 position 0 is the camera slot, so position n maps to
							// mImagePaths entry n-1.
							profile = new RandomAccessFile(mImagePaths.elementAt(mImagePosition-1),"rw");
							int iFileSize=(int) profile.length();
							byte save[]=new byte[iFileSize];
							profile.seek(0);
							profile.read(save, 0, iFileSize);
							profile.close();
							
							// The whole chosen image is read in one piece and copied to the
							// private backpic.jpg.
							OutputStream os = mContext.openFileOutput("backpic.jpg", Context.MODE_PRIVATE);
					        os.write(save);
					        os.close();
					        
					        // remember the chosen image path: one length byte followed by the path bytes
					        profile = new RandomAccessFile(mContext.getFilesDir()+"/imagepath.bin","rw");
							byte s[]=mImagePaths.elementAt(mImagePosition-1).getBytes();
					        byte w[]=new byte[s.length+1];
					        // The length is a single byte, which the reader for tab 2 turns back
					        // into an unsigned 0 to 255. The file is not truncated, so bytes past
					        // the new length are left over but ignored.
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
					// The picture is taken only from the camera slot. From any other slot, the
					// button returns the gallery to slot 0.
					if (mImagePosition==0){
						mAlerdialog2=dialogCreate3();
						mAlerdialog2.show();
						// Only the JPEG callback is supplied. Every path inside it dismisses the
						// dialog shown just above.
						mCamera.takePicture(null, null, null, new Camera.PictureCallback() {
							
							@Override
							public void onPictureTaken(byte[] data, Camera camera) {
								// takePicture stops the camera preview, so the preview flag is
								// cleared.
								mBPreview=false;
								File vDirPath;
								vDirPath=new File("/sdcard/garronor");
					    		// The folder is created if missing. Any failure, here or for the
					    		// image subfolder, is reported with the same toast and nothing is
					    		// saved.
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
								    	// The crop keeps the top mKeyboardHeight/iTotalHeight
								    	// share of the picture, multiplied before dividing. For
								    	// example, a keyboard height of 240, a surface 800 tall
								    	// and an image 2048 tall give 240*2048/800 = 614 rows.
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
									    		// Each intermediate bitmap is recycled as soon as
									    		// its derived copy exists, so at most two full
									    		// images are held at once.
									    		mBitmapBack.recycle();
									    		mStep2=Bitmap.createBitmap(mStep1,0,0, mStep1.getWidth(), mKeyboardHeight*mStep1.getHeight()/iTotalHeight);
									    		mStep1.recycle();
												OutputStream os;
												try {
													// The crop is compressed to a private temp file,
													// copied to the card under a millisecond timestamp
													// name, and then the temp file is deleted.
													os = mContext.openFileOutput("temppic.jpg", Context.MODE_PRIVATE);
													mStep2.compress(Bitmap.CompressFormat.JPEG, 80, os);
													os.close();
													
													long time=System.currentTimeMillis();
													RandomAccessFile save = new RandomAccessFile("/sdcard/garronor/image/"+time+".jpg","rw");
											        InputStream is=mContext.openFileInput("temppic.jpg");
											        // available() is used as the size of the whole temp
											        // file.
											        byte[] buffer = new byte[is.available()];   
											        is.read(buffer);   
											        is.close();
											        save.write(buffer);
													save.close();
													mContext.deleteFile("temppic.jpg");
													mImagePaths.add("/sdcard/garronor/image/"+time+".jpg");
													// mImagePathBitmap stays index-parallel to
													// mImagePaths. The null is a placeholder for the new
													// entry.
													mImagePathBitmap.add(null);
													// A new adapter makes the gallery pick up the added
													// path. Because of the camera slot offset, the new
													// entry at index size-1 sits at position size.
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
								    	}catch (Exception e){}
									    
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
			// Fully transparent, so nothing covers the preview behind it.
			mSwitcher2.setBackgroundColor(0x00ffffff);
			gallery2 =(Gallery) tabView2.findViewById(R.id.gallery2); 
			mAdapter2=new ImageAdapter(this);
			mAdapter2.mAdapterType=2;
			gallery2.setAdapter(mAdapter2);
			gallery2.setOnItemSelectedListener(this);
			if (mPersonalSkinMode==1){
				String sPath=null;
				try {
			    	RandomAccessFile profile= new RandomAccessFile(mContext.getFilesDir()+"/imagepath.bin","rw");
			    	byte b[]=new byte[8];
			    	profile.seek(0);
			    	profile.read(b, 0, 1);
			    	// The length byte is read as unsigned. A value of 0 means no path is stored
			    	// and sPath stays null.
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
			    			// Adds 1 to skip the camera slot at position 0.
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
			mSurface=(SurfaceView) tabView2.findViewById(R.id.surface);
			mSurfaceHolder = mSurface.getHolder();  
			mSurfaceHolder.addCallback(this);  
			// Push buffers are the surface type used for a camera preview surface.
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
			mButton31.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// For positions 1 to 4, a zero in that skin's flag byte sends the click to the
					// branch that builds folders and posts a handler message instead of saving and
					// closing. Position 0 has no flag and always saves directly.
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

					    // For position 0, or when the read fails, r1[0] is still 0.
					    mArcSkinType=r1[0];
				    	profile1.close();
					} catch (FileNotFoundException e1) {
						e1.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (iDownload==0){
						byte[] r2=new byte[6];
						try {
					    	RandomAccessFile profile2 = new RandomAccessFile(getFilesDir()+"/profile.bin","rw");
							// Positions 0 to 3 store the position at byte 220 and clear byte 325.
							// Position 4 only sets byte 325 to 1. The restore code for this tab
							// reads these bytes back in the same way: byte 325 equal to 1 means
							// position 4, otherwise byte 220 gives the position.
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
							// Byte 343 is byte 11 of the record at 332 (332 + 11). Tabs 1 and 2
							// set it to 1, and tab 3 clears it.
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
						mAlerdialog=dialogCreate4(mProgress);
					    mAlerdialog.show();

						// The skin folder and its drawable and drawableh subfolders are created
						// before the handler message is posted 100 ms later. Only position 1 shows
						// the progress dialog and posts message 1. Positions 2 to 4 set mSkinID
						// and post message 3.
						String blueFilePath = mContext.getFilesDir()+"/blue";
						String folder,folderh;
						folder=blueFilePath+"/drawable";
						folderh=blueFilePath+"/drawableh";
					    File dir=new File(blueFilePath);
					    boolean b=dir.exists();
					    if(!b)dir.mkdir();
					    dir=new File(folder);
					    if(!dir.exists())dir.mkdir();
					    dir=new File(folderh);
					    if(!dir.exists())dir.mkdir();
						mHandler.sendMessageDelayed(mHandler.obtainMessage(1), 100);
					}else if (mImagePosition==2){
						mProgress=0;
						String greenFilePath = mContext.getFilesDir()+"/green";
						String folder,folderh;
						folder=greenFilePath+"/drawable";
						folderh=greenFilePath+"/drawableh";
					    File dir=new File(greenFilePath);
					    boolean b=dir.exists();
					    if(!b)dir.mkdir();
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
					    boolean b=dir.exists();
					    if(!b)dir.mkdir();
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
					    boolean b=dir.exists();
					    if(!b)dir.mkdir();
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
					// Restores the tab 3 selection from the bytes written by its confirm button.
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
}
