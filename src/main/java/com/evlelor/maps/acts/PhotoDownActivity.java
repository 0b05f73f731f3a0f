/*
 * Shows where a picture was saved and an accompanying text, both taken from intent extras, with a
 * banner ad when ads are on. onCreate strips the /storage/emulated/0/ to /3/ prefixes from
 * img_path and closes the screen when the result is empty.
 */
package com.evlelor.maps.acts;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.evlelor.maps.com.ComActivity;
import com.evlelor.maps.com.UIUtil;
import com.evlelor.maps.com.Vip;
import com.evlelor.maps.libs.ads.Ad_Banner;
import com.dravilia.coc.layouts.link.R;

public class PhotoDownActivity  extends ComActivity {
    void _init_view() {
    	txtPath = findViewById(R.id.txtPath);
    	txtText = findViewById(R.id.txtText);
    }

    String path = null;
    String text = null;
	TextView txtPath;
	TextView txtText;
	
	/**
	 * Valid only when path is non-empty; onCreate closes the activity otherwise.
	 */
	public boolean checkValid() {
		boolean isValid = ! TextUtils.isEmpty(path);
		if(isValid == false) {
			return isValid;
		}
		return true;
	}
	
	public void startAds() {
		boolean isAds = Vip.checkIsAds(this);
		if(! isAds) {
			return;
		}
		
	    Ad_Banner.loadBaner(this);
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
   	 try {
		   	 // When the layout cannot be set, super.onCreate still runs before finish.
		   	 if (UIUtil.setContentView(this, R.layout.activity_image_download) == false)
		     {
		         super.onCreate(savedInstanceState);
		         this.finish();
		         return;
		     }
			
		   	 super.onCreate(savedInstanceState);
		     _init_view();
		     
	         // xu ly dang quang cao google
	         this.startAds();
	         
	         super.setTitleTB("Download Photo");
	         
	         path = getIntent().getStringExtra("img_path");
	         // For example "/storage/emulated/0/Pictures/1000.png" shows as "Pictures/1000.png"; a
	         // missing img_path makes replace throw, which is reported below while the activity
	         // stays open.
	         path = path.replace("/storage/emulated/0/","");
	         path = path.replace("/storage/emulated/1/","");
	         path = path.replace("/storage/emulated/2/","");
	         path = path.replace("/storage/emulated/3/","");
	         text = getIntent().getStringExtra("text");
	         
	         if(! checkValid()) {
	        	 this.finish();
	        	 return;
	         }
	         
	         txtPath.setText(path);
	         txtText.setText((text == null)?"":text);
	        
	         
		} catch (OutOfMemoryError e) {
		
		} catch (Exception ex) {
		    Vip.reportCrash(ex);
		}
    }

}
