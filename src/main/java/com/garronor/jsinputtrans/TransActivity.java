/*
 * Shows a one-line text editor above a live camera preview, with buttons to save a photo to the SD
 * card, toggle the flash, or capture a photo as a cropped background image that is then confirmed
 * or cancelled. Text and flags are exchanged through fixed byte offsets in the private files
 * profile.bin, profile2.bin and profile4.bin. The camera is opened in surfaceCreated, configured
 * and previewed by initCamera from surfaceChanged, and released in surfaceDestroyed. A PollHandler
 * checks a flag in profile2.bin every 200 ms and takes a text snapshot every 2 s. onPause writes
 * the editor text to profile2.bin and ends the activity.
 */
package com.garronor.jsinputtrans;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.List;

public class TransActivity extends Activity implements SurfaceHolder.Callback {

	Context mContext;
	
    private static final String tag=null;
    private SurfaceView mSurfaceview= null;    //SurfaceView
    private SurfaceHolder mSurfaceHolder=null;   //SurfaceHolder
    private Camera mCamera = null;  //Camera
    boolean bIfPreview = false;
    private final int WRAP_CONTENT = LayoutParams.WRAP_CONTENT;
    private final int FILL_PARENT = LayoutParams.FILL_PARENT;
    /**
     * Byte read from offset 250 of profile2.bin in onCreate; the value 60 makes onStart raise the
     * soft keyboard and onPause set byte 25 of profile4.bin.
     */
    public int mType;
    public JSTrans mMethod;
    StringBuffer mToken = null;
    StringBuffer mTokenSecret = null;
    QQAPI api = null;
    QQAPI sinaapi = null;
    private EditText edit, edit1;
    private TextView tv, tv1;
    private WebView web;
    
	CheckBox mRadio;
  	byte[] mSendBytes;
  	StringBuffer mSendStr;
  	StringBuffer mStateStr;
  	StringBuffer mOnlineStr;
    /**
     * Copy of the editor text taken every 2 s by message 2; onPause uses it only when the live
     * text cannot be read.
     */
    StringBuffer mEditStr = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);     
        
        mSendStr = new StringBuffer();
        mContext = getApplicationContext();


        byte[] buf = new byte[6];
        try {
        	// Offset 250 is read and then reset to 0, so the value applies to this start only; if
        	// the file is new or shorter, read hits end of file, buf[0] stays 0 and mType becomes
        	// 0.
        	RandomAccessFile file = new RandomAccessFile(getApplicationContext().getFilesDir() + "/profile2.bin", "rw");
        	file.seek(250);
			file.read(buf, 0, 1);
			
			// The byte is signed, so stored values above 127 arrive as negative numbers.
			mType = buf[0];
			    			
    		buf[0] = 0;
    		file.seek(250);
    		file.write(buf, 0, 1);
			file.close();
		} catch (FileNotFoundException e1
				) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
    
        edit = new EditText(this);
        edit.setGravity(Gravity.TOP | Gravity.LEFT);

        Intent intent1 = getIntent();
        String one = intent1.getStringExtra("one");
        // Both indices default to 0 and must lie within the length of the "one" text, or
        // setSelection throws.
        int iBegin = intent1.getIntExtra("begin",0);
        int iEnd = intent1.getIntExtra("end",0);
        
        edit.setText(one);
        int iHeight = intent1.getIntExtra("height",0);
        // Kept for cropping the captured background photo to the strip the keyboard covers.
        iKeyboardHeight = iHeight;
        
        edit.setLines(1);
        edit.setSelection(iBegin,iEnd);
        edit.setBackgroundDrawable( getResources().getDrawable(R.drawable.trans_edit));
        LinearLayout linearLayout = new LinearLayout(this);
        AbsoluteLayout ab = null;

        linearLayout.setOrientation(LinearLayout.VERTICAL);
        setContentView(linearLayout);
        
        ab = new AbsoluteLayout(this);
      
        final Button button1 = new Button(this);
        button1.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans_photo));
        
        final Button button2 = new Button(this);
 
        // Confirms when mSkinMode is 1: writes 1 to offset 332 of profile.bin and finishes.
        // Otherwise it takes a photo for the SD card.
        button1.setOnClickListener(new OnClickListener() {
		public void onClick(View v) {
 			if (mSkinMode == 1) {
				mSkinMode = 0;
				byte[] buf = new byte[6];
   				try {
   					RandomAccessFile file = new RandomAccessFile(getFilesDir() + "/profile.bin", "rw");
   					file.seek(332);
   					buf[0] = 1;
   					file.write(buf, 0, 1);
   					file.close();
   				} catch (FileNotFoundException e1) {
   					e1.printStackTrace();
   				} catch (IOException e1) {
   					e1.printStackTrace();
   				}

				finish();
				
			} else if (mCamera != null) {
			// A camera that failed to open (or whose surface is not there yet) takes no photo.
			mCamera.takePicture(null, null, null, new Camera.PictureCallback()
            {
                @Override
                public void onPictureTaken(byte[] data, Camera camera)
                {
                	try {
                	 
	                    // The capture time in milliseconds gives each saved photo a distinct file
	                    // name.
	                    long time=System.currentTimeMillis();
	                    // The photo is written only if cusciku2.bin already exists under
	                    // /sdcard/garronor; the file's presence is treated as "SD card available".
	                    boolean exists = (new File("/sdcard/garronor/cusciku2.bin")).exists();
	                    if (exists) {
		                    String path="/sdcard/garronor/"+time+".jpg";
		                    RandomAccessFile file = new RandomAccessFile(path, "rw");
		                    file.write(data, 0, data.length);
		                    file.close();
		                    Toast toast = Toast.makeText(TransActivity.this.getApplicationContext(), "已将照片保存到SD卡/jinshou文件夹", Toast.LENGTH_SHORT);
		                	toast.setGravity(Gravity.CENTER, 0, 0);
		                	toast.show();
                		} else {
	                	  	Toast toast = Toast.makeText(TransActivity.this.getApplicationContext(), "未找到sd卡，未保存照片", Toast.LENGTH_SHORT);
	                	  	  	toast.setGravity(Gravity.CENTER, 0, 0);
	                	  	  	toast.show();
                		}
	                
                	} catch (Exception e) {
                		// A photo that could not be written is reported as not saved.
                		Toast toast = Toast.makeText(TransActivity.this.getApplicationContext(), "未保存照片", Toast.LENGTH_SHORT);
                		toast.setGravity(Gravity.CENTER, 0, 0);
                		toast.show();
                	}
                	// takePicture stops the preview, so it must be restarted to keep the view
                	// live, whether or not the photo was saved, unless the camera was released.
                	if (mCamera != null)
                		mCamera.startPreview();
                }
            });
			}
		}});
        // Cancels when mSkinMode is 1: puts back the offset-332 byte saved in mPersonalSkin and,
        // if a backup exists, copies backpic2.jpg over backpic.jpg. Otherwise it toggles the
        // flash.
        button2.setOnClickListener(new OnClickListener() {
    		public void onClick(View v) {
     			if (mSkinMode == 1) {
    				mSkinMode = 0;
    				byte[] buf = new byte[6];
       				try {
       					RandomAccessFile file = new RandomAccessFile(getFilesDir() + "/profile.bin", "rw");
       					file.seek(332);
       					// mPersonalSkin holds the byte the capture button read before it overwrote
       					// offset 332 with 1.
       					buf[0] = (byte)mPersonalSkin;
       					file.write(buf, 0, 1);
       					file.close();

       					if (mPreFile == 1) {
		                    RandomAccessFile file1 = new RandomAccessFile(getFilesDir() + "/backpic2.jpg", "rw");
		                    int iFileSize = (int)file1.length();
		                    // An empty backup copies nothing and leaves mPreFile at 1.
		                    if (iFileSize > 0) {
	       						byte []writebuf = new byte[iFileSize];
	       						file1.read(writebuf);

	       						OutputStream os= mContext.openFileOutput("backpic.jpg", MODE_PRIVATE);
	       						os.write(writebuf);
	       						os.close();
	       						
	       						mPreFile = 0;
	       					}
       						file1.close();
       					}
       				} catch (FileNotFoundException e1) {
       					e1.printStackTrace();
       				} catch (IOException e1) {
       					e1.printStackTrace();
       				}

    				
    				// Swaps the save/cancel icons back to photo/flash and restarts the preview
    				// that the capture button's takePicture stopped.
    				button1.setBackgroundResource(R.drawable.trans_photo);
    				button2.setBackgroundResource(R.drawable.trans_flash);
    				mCamera.startPreview();
    				
    			} else if (mCamera != null) {
        			// mFlash alternates between 0 (off) and 1 (on) on each press.
        			Camera.Parameters para = mCamera.getParameters();
        			if (mFlash == 0) {
        				mFlash = 1;
        				    List<String> ls = para.getSupportedFlashModes();
        				    
        				    // With a null list no mode is set, yet mFlash still becomes 1, so the
        				    // next press takes the off branch.
        				    if (ls != null) {
            				    int i;
            				    int iSupport = 0;
            				    for (i=0;i<ls.size();i++) {
            				    	// Torch mode is preferred because it keeps the light on during
            				    	// preview.
            				    	if (ls.get(i).equalsIgnoreCase(Parameters.FLASH_MODE_TORCH)) {
            				    		iSupport = 1;
                				    	break;
            				    	}
            				    }
            				    // Without torch support, flash-on plus an autofocus loop that
            				    // re-arms itself in its own callback is used; the loop runs until
            				    // the off branch calls cancelAutoFocus.
            				    if (iSupport == 0) {
                					para.setFlashMode(Parameters.FLASH_MODE_ON);
                					mCamera.setParameters(para);
                					mCamera.autoFocus(new AutoFocusCallback() {
                						@Override
                						public void onAutoFocus(boolean success, Camera camera) {
                							// success = true 代表对焦成功，否则失败
                							
                							// 对焦结束后继续调用自动对焦
                							camera.autoFocus(this);
                						}
                					});
                					return;
            				    } else {
            				    	para.setFlashMode(Parameters.FLASH_MODE_TORCH);
                					mCamera.setParameters(para);            				    	
            				    }
        				    }
        			} else {
        				mFlash = 0;
        				para.setFlashMode(Parameters.FLASH_MODE_OFF);
        				mCamera.setParameters(para);
        				// Cancelling autofocus ends the loop started in the flash-on branch.
        				mCamera.cancelAutoFocus();
        			}
       			}
    		}});
        button2.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans_flash));
    
       Button button = new Button(this);
       button.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans_exit));
       // Captures a photo as the background: saves the offset-332 byte in mPersonalSkin and writes
       // 1 there, backs up backpic.jpg to backpic2.jpg, stores the new photo as backpic.jpg,
       // switches to save/cancel mode, then crops and recompresses the image.
       button.setOnClickListener(new OnClickListener() {
		public void onClick(View v) {
			if (mCamera == null)
				return;
			mCamera.takePicture(null, null, null, new Camera.PictureCallback()
            {
                @Override
                public void onPictureTaken(byte[] data, Camera camera)
                {
                	try {
                		// Reset first so a failed read leaves 0 for the cancel button to restore.
                		mPersonalSkin = 0;
	                    byte[] buf = new byte[6];
	    				try {
	    					RandomAccessFile file = new RandomAccessFile(getFilesDir() + "/profile.bin", "rw");
	    					file.seek(332);
	    					file.read(buf, 0, 1); 				
	    					file.close();
	    					
	    					mPersonalSkin = buf[0];
	    					
	    					RandomAccessFile file1 = new RandomAccessFile(getFilesDir() + "/profile.bin", "rw");
	    					file1.seek(332);
	    					buf[0] = 1;
	    					file1.write(buf, 0, 1);
	    					file1.close();

	    					// Opening with "rw" creates an empty file if none exists; its length
	    					// is then 0 and no backup is made, so mPreFile keeps its value.
	    					RandomAccessFile file2 = new RandomAccessFile(getFilesDir() + "/backpic.jpg", "rw");
		                    int iFileSize = (int)file2.length();
		                    if (iFileSize > 0) {
	       						byte []writebuf = new byte[iFileSize];
	       						file2.read(writebuf);

	       						OutputStream os2= mContext.openFileOutput("backpic2.jpg", MODE_PRIVATE);
	       						os2.write(writebuf);
	       						os2.close();
	       						
	       						mPreFile = 1;
	       					}
		                    file2.close();
	    					
	    					
	    					
	    					// openFileOutput with MODE_PRIVATE replaces any earlier contents, so
	    					// backpic.jpg now holds only the raw new photo.
	    					OutputStream os= mContext.openFileOutput("backpic.jpg", MODE_PRIVATE);
							os.write(data);
							os.close();
	    				} catch (FileNotFoundException e1) {
	    					e1.printStackTrace();
	    				} catch (IOException e1) {
	    					e1.printStackTrace();
	    				}
                	
	    				
	    				button1.setBackgroundResource(R.drawable.trans_save);
	    				button2.setBackgroundResource(R.drawable.trans_cancel);
	    				// From here save/cancel mode applies; button1 and button2 take their
	    				// mSkinMode == 1 branches.
	    				mSkinMode = 1;
	    				
       					// The crop keeps the bottom part of the photo in the same ratio the
       					// keyboard height bears to the surface height. Example: surface 800,
       					// keyboard 300, image height 1280 gives y = 500*1280/800 = 800 and height
       					// = 300*1280/800 = 480, ending at 1280. iTotalHeight must be non-zero and
       					// iKeyboardHeight no larger than it.
       					int iTotalHeight = mSurfaceview.getHeight();
       					
	            		Bitmap mBitmapBack = BitmapFactory.decodeFile(getFilesDir() + "/backpic.jpg" );

	            		// A stored JPEG that is wider than tall is turned 90 degrees to portrait
	            		// before cropping; a portrait one is cropped as it is.
	            		if (mBitmapBack.getWidth() > mBitmapBack.getHeight()) {
	       					Matrix m = new Matrix();
	    					m.setRotate(90); // 旋转90度
		       				Bitmap mStep1 = Bitmap.createBitmap(mBitmapBack, 0, 0, mBitmapBack.getWidth(), mBitmapBack.getHeight(), m, true);
		            		mBitmapBack.recycle();
		            		Bitmap mStep2 = Bitmap.createBitmap(mStep1, 0, (iTotalHeight - iKeyboardHeight) *  mStep1.getHeight()/ iTotalHeight, mStep1.getWidth(), iKeyboardHeight * mStep1.getHeight()/ iTotalHeight);

		            		mStep1.recycle();

		            		try {

		    					OutputStream os= mContext.openFileOutput("backpic.jpg", MODE_PRIVATE);
		    					// The rotated image is saved at JPEG quality 80, the unrotated one
		    					// at 100.
		    					mStep2.compress(Bitmap.CompressFormat.JPEG, 80, os);
		    					os.close();
		    				} catch (FileNotFoundException e) {
		    					e.printStackTrace();
		    				} catch (IOException e) {
		    					e.printStackTrace();
		    				}
		    				
		    				mStep2.recycle();
	            		} else {
		            		Bitmap mStep2 = Bitmap.createBitmap(mBitmapBack, 0,  (iTotalHeight - iKeyboardHeight) * mBitmapBack.getHeight()/ iTotalHeight, mBitmapBack.getWidth(), iKeyboardHeight * mBitmapBack.getHeight() / iTotalHeight);
		
		            		mBitmapBack.recycle();

		            		try {

		    					OutputStream os= mContext.openFileOutput("backpic.jpg", MODE_PRIVATE);
		    					mStep2.compress(Bitmap.CompressFormat.JPEG, 100, os);
		    					os.close();
		    				} catch (FileNotFoundException e) {
		    					e.printStackTrace();
		    				} catch (IOException e) {
		    					e.printStackTrace();
		    				}
		    				mStep2.recycle();
	            		}
	            		
	            		// The hint toast is shown once cropping and saving have finished.
	            		Toast toast = Toast.makeText(TransActivity.this.getApplicationContext(), "退出后可在键盘左上角设置中点击透明皮肤进行开关。", Toast.LENGTH_SHORT);
	                	toast.setGravity(Gravity.CENTER, 0, 0);
	                	toast.show();
                	} catch (Exception e) {

                	}
                }
            });
		}});


        // Positions are scaled from a 480x800 layout: value * window size / reference. On a
        // 720x1280 window button1 is 72x76 px at x 15, y 27; integer division truncates.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int windowWidth = wm.getDefaultDisplay().getWidth() ;
        int windowHeight = wm.getDefaultDisplay().getHeight() ;
        // The bar spans the full width and 75/800 of the screen height at the top.
        ab.setLayoutParams(new AbsoluteLayout.LayoutParams(((windowWidth) * 480/ 480),
                ((windowHeight) * 75 / 800),
                ((windowWidth) * 0 / 480),
                ((windowHeight) * 0 / 800)));
        ab.addView(button1, new AbsoluteLayout.LayoutParams(((windowWidth) * 48/ 480),
                ((windowHeight) * 48 / 800),
                ((windowWidth) * 10 / 480),
                ((windowHeight) * 17 / 800)));
        ab.addView(button2, new AbsoluteLayout.LayoutParams(((windowWidth) * 48/ 480),
                ((windowHeight) * 48 / 800),
                ((windowWidth) * 74 / 480),
                ((windowHeight) * 17 / 800)));
        ab.addView(edit, new AbsoluteLayout.LayoutParams(((windowWidth) * 251 / 480),
                ((windowHeight) * 60/ 800),
                ((windowWidth) * 125 / 480),
                ((windowHeight) * 8 / 800)));
        
        // The top offset halves 5/800 of the height, giving 2 px on an 800 px screen.
        ab.addView(button, new AbsoluteLayout.LayoutParams(((windowWidth) * 85 / 480),
                ((windowHeight) * 70/ 800),
                ((windowWidth) * 396 / 480),
                (((windowHeight) * 5 / 800) / 2)));

        ab.setBackgroundResource(R.drawable.trans_edit_back);
        linearLayout.addView(ab);

        // The camera preview fills the width below the bar; the callbacks added to its holder open
        // and close the camera.
        mSurfaceview = new SurfaceView(this);
        mSurfaceview.setDrawingCacheEnabled(true);
        
        mSurfaceview.setDrawingCacheQuality(100);
        mSurfaceHolder = mSurfaceview.getHolder();   //绑定SurfaceView，取得SurfaceHolder对象
        mSurfaceHolder.addCallback(this);            //SurfaceHolder加入回调接口
        // Push-buffer surfaces are needed for camera preview on older Android versions and ignored
        // on newer ones.
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);  //设置显示器类型

        linearLayout.addView(mSurfaceview, new LinearLayout.LayoutParams(FILL_PARENT,WRAP_CONTENT));
         
        // Starts two self-repeating loops: message 1 checks the flag after 200 ms and message 2
        // takes a snapshot after 2 s.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(1), 200);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(2), 2000);

    }
	/**
	 * Created as a field on the main thread, so its messages run on the main thread and may read
	 * the editor.
	 */
	class PollHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				byte[] buf = new byte[6];
				try {
					RandomAccessFile file = new RandomAccessFile(mContext.getFilesDir() + "/profile2.bin", "rw");
						    			
				    // Offset 251 is cleared right after reading, so each flag value is acted on
				    // once.
				    file.seek(251);
				    file.read(buf, 0, 1);
				    int iType = buf[0];
				    buf[0] = 0;
				    file.seek(251);
				    file.write(buf, 0, 1);
				    file.close();
			    	// Only 127 writes the text and finishes; any other value re-posts the check
			    	// 200 ms later. An IOException skips the re-post and stops this loop.
			    	if (iType == 127) {
				        String strContent = edit.getText().toString();
				        // getBytes uses the platform default charset, so the stored length counts
				        // bytes, not characters.
				        byte[] tmpbuf = strContent.getBytes();
							 
						RandomAccessFile file1 = new RandomAccessFile(mContext.getFilesDir() + "/profile2.bin", "rw");
		                     
						int iLength = tmpbuf.length;
						file1.seek(990);
								
						// The length goes low byte first at 990 and the text from 992. Example:
						// 300 bytes gives buf[0] = 44 and buf[1] = 1.
						buf[0] = (byte)(iLength % 256); 
						buf[1] = (byte)(iLength / 256);
						file1.write(buf, 0, 2);
	
						file1.seek(992);
						file1.write(tmpbuf, 0, iLength);
						file1.close();
						// Finishing here still leads to onPause, which writes the text again.
						stopad();
			    	} else {
			    		mHandler.sendMessageDelayed(mHandler.obtainMessage(1), 200);
			    	}
				} catch (FileNotFoundException e1) {
				e1.printStackTrace();
				} catch (IOException e1) {
				e1.printStackTrace();
				}
				
				break;
			case 2:
				if (edit != null) {
	       			Editable ed = edit.getText();
	       			if (ed != null) {
	       				mEditStr = new StringBuffer();
	       				mEditStr.append(ed.toString());
	       			}
				}
				
				// Re-posted every time, so snapshots continue until onPause removes message 2.
				mHandler.sendMessageDelayed(mHandler.obtainMessage(2), 2000);
				
				break;
			}
		}
	}
	final Handler mHandler = new PollHandler();
    

    String mSoftName = null;
    int mFlash = 0;
    int iKeyboardHeight = 0;
    /**
     * 1 between capturing a background photo and pressing save or cancel.
     */
    int mSkinMode = 0;
    int mPersonalSkin = 0;
    /**
     * 1 while backpic2.jpg holds the previous backpic.jpg for the cancel button to restore.
     */
    int mPreFile = 0;
   
    /**
     * 初始化Camera*/
    @SuppressWarnings("deprecation")
	private void initCamera()
    {
        
        try
        {
            // Runs from surfaceChanged, so it repeats on every size or format change of the
            // surface; with no open camera it does nothing.
            if(mCamera!=null)
            {
                Camera.Parameters parameters = mCamera.getParameters();
                parameters.setPictureFormat(ImageFormat.JPEG);//Sets the image format for pictures
                parameters.setPreviewFormat(ImageFormat.NV21);
                   
                // Picks the landscape size with the smallest height. Example: 640x480, 1280x720
                // and 480x640 give 640x480, since 480x640 is not landscape and 720 is not below
                // 480. Heights of 2000 or more are never chosen, and with no match the default
                // size is kept.
                List<Size>   pictureSizes   =   mCamera.getParameters().getSupportedPictureSizes();


                int index = -1;
                int iWidth = 0;        		
                int iHeight = 2000;
                // 选取横向尺寸中高度最小的照片尺寸
        		for (int i=0;i<pictureSizes.size();i++) {
        			Size psize = pictureSizes.get(i);
        			if (psize.width > psize.height) {
        				if (psize.height < iHeight) {
                			iHeight = psize.height;
                			iWidth = psize.width;
                			index = i;
        				}
        			}
        		}

                if (index >= 0) {
                	parameters.setPictureSize(iWidth,iHeight);
                }
                 
                int apiLevel = Build.VERSION.SDK_INT;
                // In any orientation other than landscape, the display and saved picture are
                // rotated 90 degrees to match a portrait screen.
                if (getResources().getConfiguration().orientation!=Configuration.ORIENTATION_LANDSCAPE)
                {
                	parameters.set("orientation", "portrait");
                	parameters.set("rotation", 90); // 镜头角度转90度（默认摄像头是横拍） 
                    if(apiLevel>=Build.VERSION_CODES.FROYO) {
                        mCamera.setDisplayOrientation(90);//在2.2以上可以使用
                    }
                    
                }
                else// 如果是横屏
                {

                	parameters.set("orientation", "landscape");
                	if(apiLevel>=Build.VERSION_CODES.FROYO) {
                        mCamera.setDisplayOrientation(0);//在2.2以上可以使用
                	}
                    
                }
                 
                // Parameters must be applied before preview starts for the chosen sizes and
                // formats to take effect.
                mCamera.setParameters(parameters);
                mCamera.startPreview();
                bIfPreview = true;
            }
             
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * SurfaceView 拍摄回调**/
    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
    	try {   
            // If the camera cannot be opened (another app holds it) or the preview cannot be
            // attached, mCamera is left null, releasing a camera that opened, which makes
            // initCamera do nothing.
            mCamera = Camera.open();
            // Attaching the holder before initCamera starts the preview gives the frames a surface
            // to draw on.
            mCamera.setPreviewDisplay(mSurfaceHolder);   
        } catch (Exception e) {   
            if(mCamera!=null) {  
                mCamera.release();   
                mCamera = null;   
            }     
        }   
    }
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {
        initCamera();
    }
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if(mCamera!=null)
        {
            // 停止预览并释放摄像头
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            bIfPreview = false;
            // Releasing frees the camera for other apps; setting mCamera to null makes the button
            // handlers skip camera calls.
            mCamera.release();
            mCamera = null;
        }
    }
	@Override
	public void onPause() {
        // Only mType 60 sets byte 25 of profile4.bin to 1.
        if (mType == 60) {
	        byte[] buf = new byte[6];
	    	try {
	    		RandomAccessFile file = new RandomAccessFile(mContext.getFilesDir() + "/profile4.bin", "rw");
	    		file.seek(25);
	    		buf[0] = 1;
	    		file.write(buf, 0, 1);
	    		file.close();
	    	} catch (FileNotFoundException e1) {
	    		e1.printStackTrace();
	    	} catch (IOException e1) {
	    		e1.printStackTrace();
	    	}
        }

      	byte[] buf = new byte[6];

      	try {
	    	String strContent = null;
      		if (edit != null) {
       			Editable ed = edit.getText();
       			if (ed != null)
       				strContent = ed.toString();
      		}
      		
      		// Live text is preferred, then the 2-second snapshot, then "". Live text is written even
      		// when empty, so that a cleared editor replaces the earlier record in profile2.bin;
      		// with no editor, empty text writes nothing.
      		if (strContent == null) {
      			if (mEditStr != null)
      				strContent = mEditStr.toString();
      			else
      				strContent = "";
      		}


			 // With no editor and an empty snapshot, nothing is written.
			 if (strContent.length() > 0 || edit != null) {
		  		byte[] tmpbuf = strContent.getBytes();    
	  		
		  		RandomAccessFile file = new RandomAccessFile(mContext.getFilesDir() + "/profile2.bin", "rw");
		  	             
		  		int iLength = tmpbuf.length;
		  		file.seek(990);
		  					
		  		buf[0] = (byte)(iLength % 256); 
		  		buf[1] = (byte)(iLength / 256);
		  		file.write(buf, 0, 2);
		  	
		  		file.seek(992);
		  		file.write(tmpbuf, 0, iLength);
		  		file.close();
			 }
			stopad();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

        // Removing both messages stops the polling loops, which would otherwise keep re-posting
        // after the activity ends.
        mHandler.removeMessages(1);
        mHandler.removeMessages(2);
		
		// Calling finish here means the activity does not stay alive once it leaves the
		// foreground.
		finish();
		super.onPause();
	}
	
	@Override
	public void onStart(){
		super.onStart();
		if (mType == 60) {
			// Runs once, 1000 ms after start, on the main thread, which owns the view.
	    	mHandler.postDelayed(new Runnable() {
	    	    @Override
	    	    public void run() {
	    	 		// The 1000 ms delay gives the editor time to be attached and focused before
	    	 		// the keyboard is requested.
	    	 		InputMethodManager im = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	    	 		im.showSoftInput(edit, 0);   	    	    	
	    	      
	    	    }
	    	}, 1000);
		}

	}
	public enum APNType { CMWAP, CMNET, Unknow }

	private static Uri PREFERRED_APN_URI = Uri.parse("content://telephony/carriers/preferapn");
    /**
     * Callers rely on this to end the activity, which in turn triggers onPause.
     */
    public void stopad() {
        finish();  
    }
    
 
};
