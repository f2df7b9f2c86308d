/*
 * Uploads an image file to the PERSON_USERFACE endpoint and reports the result to a
 * PersonUserFaceListener. upload creates a new UploadTask for each call and asks it to parse the
 * reply as a ForumPostPicResponse. Both outcomes pass the original File back, so a listener
 * handling several uploads can tell them apart. Failures arrive as a text description rather than
 * an error object.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.UploadController;
import com.solvonex.mm.model.person.ForumPostPicResponse;

import java.io.File;

public class PersonUserFaceController extends UploadController<PersonUserFaceController.PersonUserFaceListener>{
	
	public PersonUserFaceController(Context context) {
		super(context);
		
	}
	
	public void upload(File file){
		UploadTask task=new UploadTask();
		task.upload(file,ForumPostPicResponse.class);
	}
	
    private class  UploadTask extends AbUploadTask<ForumPostPicResponse>{

		@Override
		public URLConst.Url getUrl() {
			return URLConst.PERSON_USERFACE;
		}

		@Override
		public void onUploadFailure(File file, String errorDesc) {
			mListener.onUploadFailure(file, errorDesc);
		}

		@Override
		public void onUploadSuccess(File file, ForumPostPicResponse result) {
			mListener.onUploadSuccess(file, result);
		}
    	
    }
	
	public interface PersonUserFaceListener{
		void onUploadSuccess(File file,ForumPostPicResponse out);
		void onUploadFailure(File file,String errorDesp);
	}

}
