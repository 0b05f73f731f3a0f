/*
 * Connects a PhotoActivity's view fields to the views of an inflated layout, and later detaches
 * them. The constructor finds sixteen views by resource id inside the given root and writes each
 * one straight into a field of the activity. unbind clears those same fields and the stored
 * target, so each instance binds once and can be unbound only once.
 */
package com.evlelor.maps.acts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravilia.coc.layouts.link.R;

public class PhotoActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binding fills; it becomes null once unbind has run, which is
     * how a repeated unbind is detected.
     */
    private PhotoActivity target;

    /**
     * Every lookup is required, so a missing id or a view of another class makes the constructor
     * throw, with the quoted field text in the message; fields assigned before the failure stay
     * set. The fields must be visible from this package.
     */
    public PhotoActivity_ViewBinding(PhotoActivity photoActivity, View view) {
        this.target = photoActivity;
        photoActivity.favourite = Utils.findRequiredViewAsType(view, R.id.favourite, "field 'favourite'", ImageView.class);
        photoActivity.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", ImageView.class);
        photoActivity.subtitle = Utils.findRequiredViewAsType(view, R.id.subtitle, "field 'subtitle'", TextView.class);
        photoActivity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        photoActivity.image_favorite = Utils.findRequiredViewAsType(view, R.id.image_favorite, "field 'image_favorite'", ImageView.class);
        photoActivity.layout_favorite = Utils.findRequiredViewAsType(view, R.id.layout_favorite, "field 'layout_favorite'", LinearLayout.class);
        photoActivity.layout_like = Utils.findRequiredViewAsType(view, R.id.layout_like, "field 'layout_like'", LinearLayout.class);
        photoActivity.layout_share = Utils.findRequiredViewAsType(view, R.id.layout_share, "field 'layout_share'", LinearLayout.class);
        photoActivity.txt_down_count = Utils.findRequiredViewAsType(view, R.id.txt_down_count, "field 'txt_down_count'", TextView.class);
        photoActivity.txt_view_count = Utils.findRequiredViewAsType(view, R.id.txt_view_count, "field 'txt_view_count'", TextView.class);
        photoActivity.txt_like_count = Utils.findRequiredViewAsType(view, R.id.txt_like_count, "field 'txt_like_count'", TextView.class);
        photoActivity.btnCopyBaseLink = Utils.findRequiredViewAsType(view, R.id.btnCopyBaseLink, "field 'btnCopyBaseLink'", Button.class);
        photoActivity.btnSaveBasePhone = Utils.findRequiredViewAsType(view, R.id.btnSaveBasePhone, "field 'btnSaveBasePhone'", Button.class);
        // mapView is looked up as an ImageView, so the view at this id must be an ImageView or a
        // subclass of it.
        photoActivity.mapView = Utils.findRequiredViewAsType(view, R.id.mapView, "field 'mapView'", ImageView.class);
        photoActivity.btnReloadImg = Utils.findRequiredViewAsType(view, R.id.btnReloadImg, "field 'btnReloadImg'", Button.class);
        photoActivity.progressImg = Utils.findRequiredViewAsType(view, R.id.progressImg, "field 'progressImg'", ProgressBar.class);
    }

    /**
     * Clears every field set above; a second call throws, because the bindings are gone.
     */
    @Override
    public void unbind() {
        PhotoActivity photoActivity = this.target;
        if (photoActivity == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent before any of the activity's fields are
        // touched.
        this.target = null;
        // This drops the activity's references to the views; code that reads these fields after
        // unbind gets null.
        photoActivity.favourite = null;
        photoActivity.icon = null;
        photoActivity.subtitle = null;
        photoActivity.title = null;
        photoActivity.image_favorite = null;
        photoActivity.layout_favorite = null;
        photoActivity.layout_like = null;
        photoActivity.layout_share = null;
        photoActivity.txt_down_count = null;
        photoActivity.txt_view_count = null;
        photoActivity.txt_like_count = null;
        photoActivity.btnCopyBaseLink = null;
        photoActivity.btnSaveBasePhone = null;
        photoActivity.mapView = null;
        photoActivity.btnReloadImg = null;
        photoActivity.progressImg = null;
    }
}
