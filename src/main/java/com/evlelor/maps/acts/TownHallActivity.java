/*
 * Lists Town Hall or Builder Hall entries, chosen by the "htype" intent extra, as a two-column
 * grid. Tapping an entry builds a HomeClick through IntentMgr and opens its intent or URL,
 * possibly after an interstitial. onCreate sets the layout first and finishes at once if that
 * fails. Otherwise it runs init, setNotify, initView and startAds in that order; init must come
 * before initView, which reads typeId.
 */
package com.evlelor.maps.acts;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlelor.maps.adapters.HomeRec_Adapter;
import com.evlelor.maps.com.ComActivity;
import com.evlelor.maps.com.MyApplication;
import com.evlelor.maps.com.RecyclerTouchListener;
import com.evlelor.maps.com.UIUtil;
import com.evlelor.maps.com.Vip;
import com.evlelor.maps.libs.ads.Ad_Banner;
import com.evlelor.maps.libs.ads.Ad_Inter;
import com.evlelor.maps.manager.Home_List_Mgr;
import com.evlelor.maps.manager.IntentMgr;
import com.evlelor.maps.models.HomeClick;
import com.evlelor.maps.models.HomeModel;
import com.dravilia.coc.layouts.link.R;

import java.util.ArrayList;
import java.util.List;

public class TownHallActivity extends ComActivity {

    HomeClick homeClick;
    Context ctx = this;
    Home_List_Mgr homeListMgr = new Home_List_Mgr(this);
    List<HomeModel> listData = new ArrayList<>();
    RecyclerView gridList;
    String typeId = "";

    /**
     * The "htype" extra must be present, since equals is called on it directly.
     * "Type_Root_Maps_bb" titles the screen "Builder Hall", and any other value gives "Town Hall".
     */
    public void init() {
        typeId = getIntent().getStringExtra("htype");
        String title = typeId.equals("Type_Root_Maps_bb") ? "Builder Hall" : "Town Hall";
        super.setTitleTB(title);
    }

    public void initView() {
        // The list comes from Home_List_Mgr for the typeId that init set.
        listData = homeListMgr.getListHomeByType(typeId);

        gridList = findViewById(R.id.grid_stats);
        gridList.setLayoutManager(new GridLayoutManager(this, 2));
        gridList.setAdapter(new HomeRec_Adapter(this, listData, typeId, 2));

        RecyclerTouchListener grTouch = new RecyclerTouchListener(this, gridList, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                try {
                    if (listData == null || listData.size() == 0) {
                        return;
                    }
                    if (position < 0 || position >= listData.size()) {
                        return;
                    }
                    HomeModel model = listData.get(position);
                    // parentId is set before IntentMgr builds the HomeClick from the model.
                    model.parentId = typeId;
                    homeClick = IntentMgr.getIntent_HomeActivity(model, ctx);
                    // Only a non-null HomeClick reaches checkAdsGo, so go runs with homeClick set.
                    if (homeClick != null) {
                        checkAdsGo();
                    }


                } catch (Exception e) {
                    Vip.reportCrash(e);
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        });
        gridList.addOnItemTouchListener(grTouch);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ctx = this;
        // super.onCreate is still called before finish, because Android requires every
        // Activity.onCreate to call through to super.
        if (!UIUtil.setContentView(this, R.layout.activity_main)) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }

        super.onCreate(savedInstanceState);

        init();
        setNotify();
        initView();
        startAds();
    }

    Ad_Inter adInter;

    /**
     * The interstitial and the banner each need their own config flag, on top of ads being enabled
     * for this user.
     */
    public void startAds() {
        if (Vip.checkIsAds(this)) {
            if (MyApplication.admobCf.isADSInterinList) {
                adInter = new Ad_Inter(this) {
                    @Override
                    public void go_action() {
                        go();
                    }
                };
            }
            if (MyApplication.admobCf.isADS_Banner) {
                Ad_Banner.loadBaner(this);
            }
        }
    }


    public void checkAdsGo() {
        if (adInter != null) {
            adInter.checkAdsGo(false);
        } else {
            this.go();
        }
    }

    /**
     * An intent in the HomeClick takes precedence; the URL opens in a browser only when there is
     * no intent.
     */
    public void go() {
        try {
            if (homeClick != null && homeClick.intent != null) {
                startActivity(homeClick.intent);
            } else if (!TextUtils.isEmpty(homeClick.url)) {
                Vip.openUrlWeb(this, homeClick.url);
            }
        } catch (OutOfMemoryError e) {

        } catch (Exception e) {
            Vip.reportCrash(e);
        }
    }

    /**
     * Notification channels exist only from API 26. Calling createNotificationChannel again with
     * the same ID does not add a second channel, so running this on every onCreate is fine.
     */
    void setNotify() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = getString(R.string.default_notification_channel_id);
                String channelName = getString(R.string.default_notification_channel_name);
                NotificationManager notificationManager =
                        getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                        channelName,
                        NotificationManager.IMPORTANCE_LOW));
            }
        } catch (OutOfMemoryError e) {

        } catch (Exception e) {
            Vip.reportCrash(e);
        }
    }

}
