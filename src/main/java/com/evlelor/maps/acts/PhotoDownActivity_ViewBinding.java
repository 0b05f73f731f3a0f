package com.evlelor.maps.acts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dravilia.coc.layouts.link.R;

import j2.a_2;

public class PhotoDownActivity_ViewBinding implements Unbinder {
    private PhotoDownActivity target;

    /**
     * PhotoDownActivity's txtPath and txtText are set directly from this package, so they must
     * stay non-private.
     */
    public PhotoDownActivity_ViewBinding(PhotoDownActivity photoDownActivity, View view) {
        this.target = photoDownActivity;
        photoDownActivity.txtPath = a_2.a(view, R.id.txtPath, "field 'txtPath'", TextView.class);
        photoDownActivity.txtText = a_2.a(view, R.id.txtText, "field 'txtText'", TextView.class);
    }

    /**
     * Clears txtPath and txtText; a second call throws, because the bindings are gone.
     */
    @Override
    public void unbind() {
        PhotoDownActivity photoDownActivity = this.target;
        if (photoDownActivity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        photoDownActivity.txtPath = null;
        photoDownActivity.txtText = null;
    }
}
