/*
 * Shows driving directions in a WebView, from the user's position to the destination passed in the
 * "Building_id" extra. onCreate reads the extra and then runs three steps in a fixed order. First
 * the last known location overwrites the default coordinates, then those coordinates and the
 * destination are joined into a direction page URL, and finally the WebView is configured and
 * loads that URL. The order matters because the URL uses whatever lat and lont hold when it is
 * built.
 */
package com.solvonex.mm.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.location.LocationClient;
import com.solvonex.mm.R;
import com.solvonex.mm.util.pay.LogUtils;

import java.util.HashMap;
import java.util.List;

public class H5MapActivity extends Activity{
	 private WebView web;
	 /**
	  * These defaults go into the URL when no provider is enabled or the provider has no last
	  * known fix.
	  */
	 private double lat =32.024318;
	 private double lont = 118.878678;
	 private String wholeUrl;
	 private String endPos;
	 private LocationClient locationClient;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.asklaw_activity);
		Intent intent = getIntent();
		endPos = intent.getStringExtra("Building_id");
		initContentView();
	}
	
	
	protected void initContentView() {
		web = (WebView) findViewById(R.id.web);
		//用户当前经纬度
		initCurrentPosition();
		initRequsetParams();
		initData();
	}
	 
	 /**
	  *获取用户当前的位置 
	  */
	 private void initCurrentPosition(){
		 
		 LocationManager lm = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
		 List<String> list = lm.getProviders(true);
		 
		 String localProvider = null;
		 // GPS is preferred over network; when neither is enabled the method returns early and the
		 // defaults stay.
		 if(list.contains(LocationManager.GPS_PROVIDER)){
			 localProvider = LocationManager.GPS_PROVIDER;
		 }else if(list.contains(LocationManager.NETWORK_PROVIDER)){
			 localProvider = LocationManager.NETWORK_PROVIDER;
		 }else{
			 //没有可用的定位方式
			 return;
		 }
		 Location location = lm.getLastKnownLocation(localProvider);
		 if(location != null){
			 lat = location.getLatitude();
			 lont = location.getLongitude();
			 LogUtils.i("hahahahahhaha lat:"+lat+",long:"+lont);
		 }
	 }
	 
	 
	 private void initRequsetParams(){
		 new HashMap<String, String>();
		 String baseUrl = "http://api.map.baidu.com/direction?";
		 // The origin is written as latitude, then longitude, separated by a comma. The
		 // destination is the raw extra, so a missing extra puts the text "null" into the URL.
		 wholeUrl = baseUrl+ "origin="+lat+","+lont+"&destination="+
						 endPos
				 +"&mode=driving&region="+
						 "南京"
				 	+ "&output="
						 +"html"
						 +"&src="
				 + "com.solvonex.mm";
		 LogUtils.i("wholeUrl:"+wholeUrl);
	 }
	 
	 
	protected void initData() 
	{
		web.getSettings().setJavaScriptEnabled(true) ;
		web.getSettings().setSupportZoom(true);
		
		web.getSettings().setDomStorageEnabled(true);
		
		web.requestFocus();
		web.getSettings().setUseWideViewPort(true);  
		web.getSettings().setLoadWithOverviewMode(true);
		
		
		web.getSettings().setSupportZoom(true); //支持缩放
		web.getSettings().setBuiltInZoomControls(true); //设置内置的缩放控件
		
		web.loadUrl(wholeUrl);
		
		
		web.setWebViewClient(new WebViewClient() {
		      @Override
		      public boolean shouldOverrideUrlLoading(WebView view, String url) {
		             // Every link opens inside this WebView instead of being handed to another
		             // app.
		             view.loadUrl(url);
		              return true;
		          }
		      });
	}

	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != locationClient) {
			locationClient.stop();
			locationClient = null;
		}
	}

}
