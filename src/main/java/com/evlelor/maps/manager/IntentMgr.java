/*
 * Turns a tapped HomeModel into a HomeClick holding the Intent to start, or null when nothing
 * matches. getIntent first tries the root-menu routes, which test id, then the level routes, which
 * test id and parentId. Both need a non-null id, and the second also needs a non-null parentId.
 */
package com.evlelor.maps.manager;

import android.content.Context;
import android.content.Intent;

import com.evlelor.maps.acts.PhotoListActivity;
import com.evlelor.maps.acts.TownHallActivity;
import com.evlelor.maps.models.HomeClick;
import com.evlelor.maps.models.HomeModel;

public class IntentMgr {

    public static HomeClick getIntent(HomeModel model, Context ctx){

        HomeClick clickIntent = getIntent_MainActivity(model,ctx);
        // Root ids "Type_Root_Maps_th" and "Type_Root_Maps_bb" return before this line, so they
        // never reach the parentId checks.
        if(clickIntent==null)  clickIntent = getIntent_HomeActivity(model,ctx);

        return clickIntent;
    }


    public static HomeClick getIntent_MainActivity(HomeModel model, Context ctx){

        Intent intent=null;

        if( model.id.equals("Type_Root_Maps_th") ){
            //go to TH Act
            intent  = new Intent(ctx, TownHallActivity.class);
            intent.putExtra("htype", "Type_Root_Maps_th");
        }

        if( model.id.equals("Type_Root_Maps_bb") ){
            //go to BB Act
            intent  = new Intent(ctx, TownHallActivity.class);
            intent.putExtra("htype", "Type_Root_Maps_bb");
        }

        if(intent==null) return null;

        // The second HomeClick argument is null on every path here.
        return new HomeClick(intent,null);
    }


    public static HomeClick getIntent_HomeActivity(HomeModel model, Context ctx){

        Intent intent=null;

        if( model.id.equals("funny-base")){
            //go to PhotoListAct Act
            intent  = new Intent(ctx, PhotoListActivity.class);
            intent.putExtra("rootId", model.id);
            intent.putExtra("tabIndex", 0);

        }

        // A later match replaces the intent from an earlier one. A level entry with id
        // "town-hall-9" and parentId "Type_Root_Maps_th" yields rootId "Type_Root_Maps_th" and
        // town_hall_id "town-hall-9".
        if( model.parentId.equals("Type_Root_Maps_th") ){
            //go to PhotoListAct Act
            intent  = new Intent(ctx, PhotoListActivity.class);
            intent.putExtra("rootId", "Type_Root_Maps_th");
            intent.putExtra("town_hall_id", model.id);
        }

        if( model.parentId.equals("Type_Root_Maps_bb") ){
            //go to PhotoListAct Act
            intent  = new Intent(ctx, PhotoListActivity.class);
            intent.putExtra("rootId", "Type_Root_Maps_bb");
            intent.putExtra("town_hall_id", model.id);
        }


        if(intent==null) return null;

        return new HomeClick(intent,null);
    }

}
