/*
 * Dialog click handler that, for whichever button is pressed, passes the held PhotoActivity's
 * context and the photo's copy_link to Vip.openUrlWeb.
 */
package com.evlelor.maps.acts;

import android.content.DialogInterface;

import com.evlelor.maps.com.Vip;

class CopyLinkListener implements DialogInterface.OnClickListener {
    final PhotoActivity act;

    CopyLinkListener(PhotoActivity act) {
        this.act = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Vip.openUrlWeb(act.ctx, act.coc.copy_link);
    }
}
