/*
 * Binds two text views of a PhotoDownActivity from its layout and clears them again, with the same
 * lookup-then-unbind order as PhotoActivity_ViewBinding.
 */
package com.evlelor.maps.acts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravilia.coc.layouts.link.R;

public class PhotoDownActivity_ViewBinding implements Unbinder {
    private PhotoDownActivity target;

    /**
     * Both lookups are required: if either id is missing under view, or the view there is not a
     * TextView, construction throws.
     */
    public PhotoDownActivity_ViewBinding(PhotoDownActivity photoDownActivity, View view) {
        this.target = photoDownActivity;
        photoDownActivity.txtPath = Utils.findRequiredViewAsType(view, R.id.txtPath, "field 'txtPath'", TextView.class);
        photoDownActivity.txtText = Utils.findRequiredViewAsType(view, R.id.txtText, "field 'txtText'", TextView.class);
    }

    /**
     * Clears txtPath and txtText; a second call throws, because the bindings are gone.
     */
    @Override
    public void unbind() {
        PhotoDownActivity photoDownActivity = this.target;
        if (photoDownActivity == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a repeated unbind throw instead of clearing the
        // fields twice.
        this.target = null;
        photoDownActivity.txtPath = null;
        photoDownActivity.txtText = null;
    }
}
