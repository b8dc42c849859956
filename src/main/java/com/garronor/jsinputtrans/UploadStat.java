/*
 * Performs one upload action on its own thread: run creates a new HttpEngine, passes it mMethod
 * and mContext, and calls the engine method selected by iType, using sID, sContent and sTag. These
 * fields must be set before start(). iType 4 or any value outside 0–8 only creates the engine.
 */
package com.garronor.jsinputtrans;

import android.content.Context;

class UploadStat extends Thread {
	Context mContext;
	
	@Override
	public void run() {
		mHttpEngine = new HttpEngine();
		
	    mHttpEngine.mMethod = mMethod;
	    
	    mHttpEngine.mContext = mContext;

	    if (iType == 0)
	    	mHttpEngine.uploadStat(sID, sContent);
	    else if (iType == 1)
	    	mHttpEngine.uploadNewfeelStat(sID, sContent, sTag);
	    else if (iType == 2)
	    	mHttpEngine.uploadNewDiffFeel(sContent);
	    else if (iType == 3)
	    	mHttpEngine.CreateAccount();
	    else if (iType == 4) {
	    	// type 4 does nothing
	    } else if (iType == 5)
	    	mHttpEngine.uploadDiary(sID, sContent);
	    else if (iType == 6)
	    	mHttpEngine.uploadAnalyse(sID, sContent);
	    else if (iType == 7)
	    	mHttpEngine.uploadTa(sID, sContent);
	    else if (iType == 8)
	    	mHttpEngine.uploadZhu1(sID, sContent);
	}

	String sID = null;
	byte[] sContent = null;
	byte[] sTag = null;
	
	int iType = 0;
	JSTrans mMethod;
    public HttpEngine mHttpEngine;
}
