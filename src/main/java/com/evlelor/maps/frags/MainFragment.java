/*
 * Shows a single-column home list built by Home_List_Mgr for the fragment's typeId and opens the
 * chosen entry. onCreate loads listData before onCreateView builds the grid, which may wrap the
 * list adapter with native ads refreshed by a timer. A tap is mapped to a data index, turned into
 * a HomeClick by IntentMgr and kept in homeClick. go then starts its intent or opens its url,
 * either at once or after the interstitial in adInter.
 */
package com.evlelor.maps.frags;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlelor.maps.adapters.HomeRec_Adapter;
import com.evlelor.maps.com.MyApplication;
import com.evlelor.maps.com.RecyclerTouchListener;
import com.evlelor.maps.com.Vip;
import com.evlelor.maps.libs.admob_list.AdmobRecyclerAdapterWrapper;
import com.evlelor.maps.libs.admob_list.UnifiedAdLayoutContext;
import com.evlelor.maps.libs.ads.Ad_Inter;
import com.evlelor.maps.manager.Home_List_Mgr;
import com.evlelor.maps.manager.IntentMgr;
import com.evlelor.maps.models.HomeClick;
import com.evlelor.maps.models.HomeModel;
import com.google.android.material.tabs.TabLayout;
import com.dravilia.coc.layouts.link.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainFragment extends Fragment {

    List<HomeModel> listData;
    HomeClick homeClick;

    AdmobRecyclerAdapterWrapper adapterWrapper;
    Ad_Inter adInter;
    Context ctx;
    TabLayout tabLayout;

    public String typeId = "Type_Root_Maps";

    /**
     * The type id travels in the arguments bundle, so it is restored when the system re-creates
     * the fragment.
     */
    public static MainFragment newInstance(String _typeId) {
        MainFragment frag = new MainFragment();
        Bundle args = new Bundle();
        args.putString("typeId", _typeId);
        frag.setArguments(args);
        return frag;
    }
    /*
     * Khởi tạo fragment
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            tabLayout = getActivity().findViewById(R.id.tabs);
            ctx = getContext();
            // Without arguments, or without the key, the default "Type_Root_Maps" stays.
            if (getArguments() != null) typeId = getArguments().getString("typeId", typeId);
            // Loading here means listData is ready before onCreateView builds the adapter.
            initData();
        }catch (OutOfMemoryError e){
        }catch (Exception e) {
            Vip.reportCrash(e);
        }
    }

    public void initData() {
        Home_List_Mgr homeListMgr = new Home_List_Mgr(ctx);
        // Only this type id fills the list; any other leaves listData null, and select_item then
        // ignores taps.
        if (typeId.equals("Type_Root_Maps")) {
            listData = homeListMgr.getListMaps();
        }
    }

    boolean canShowAdNaList;

    public void view_grid(View view) {
        RecyclerView gridList = view.findViewById(R.id.gridList);
        gridList.setLayoutManager(new GridLayoutManager(ctx, 1));
        HomeRec_Adapter adapterList = new HomeRec_Adapter(ctx, listData, typeId, 1);
        // Native ads in the list need the config flag, Vip.checkIsAds and a ready AdMob; the
        // result stays in a field so the click handler knows which adapter is in use.
        canShowAdNaList = MyApplication.admobCf.isADS_NA_In_List && Vip.checkIsAds(ctx)
                && MyApplication.Admob_Is_Ok;
        if (!canShowAdNaList) gridList.setAdapter(adapterList);
        else {
            adapterWrapper = new AdmobRecyclerAdapterWrapper(ctx, ctx.getString(R.string.ad_id_na_list), null);

            // the adapter wrapped with native ads
            adapterWrapper.setAdapter(adapterList);

            // ad layout shown in the list
            UnifiedAdLayoutContext adLayoutContext = new UnifiedAdLayoutContext(R.layout.ad_unified);
            adapterWrapper.setAdsLayoutContext(adLayoutContext);

            adapterWrapper.setLimitOfAds(1); // number of maximum ads in the list

            adapterWrapper.setNoOfDataBetweenAds(1); // one ad after every 1 items

            adapterWrapper.setFirstAdIndex(1);

            // set the wrapper on the RecyclerView instead of the actual adapter
            gridList.setAdapter(adapterWrapper);

            initUpdateAdsTimer();
        }
        gridList.addOnItemTouchListener(new RecyclerTouchListener(ctx, gridList, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                try {
                    if (canShowAdNaList) {
                        // With the ad wrapper, the tapped position is converted by the wrapper
                        // into an index into listData, and a negative result is ignored.
                        int real_index = adapterWrapper.get_Item_Real_Index(position);
                        if (real_index >= 0) select_item(real_index);
                    } else select_item(position);
                }catch (Exception e){
                    Vip.reportCrash(e);
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }


    Timer updateAdsTimer;

    // refreshes the native ads in the list every minute
    private void initUpdateAdsTimer() {
        try {
            updateAdsTimer = new Timer();
            // The first refresh runs one minute after the view is built and then every minute
            // after that.
            updateAdsTimer.schedule(new TimerTask() {
                // TimerTask runs on the timer's own thread, so the ad update is posted to the UI
                // thread; this needs ctx to be an Activity.
                @Override
                public void run() {
                    ((Activity) ctx).runOnUiThread(() -> adapterWrapper.requestUpdateAd());
                }
            }, 60000, 60000);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        // view_grid starts a new timer with each new view.
        if (updateAdsTimer != null) updateAdsTimer.cancel();
        super.onDestroyView();
    }

    public void select_item(int position) {
        if (listData != null && listData.size() > 0
                && position >= 0 && position < listData.size()) {
            HomeModel dt = listData.get(position);
            onClickHome(dt);
        }
    }

    /**
     * IntentMgr may return null for an entry, and the tap then does nothing.
     */
    public void onClickHome(HomeModel dt) {
        homeClick = IntentMgr.getIntent(dt, ctx);
        if (homeClick != null) checkAdsGo();
    }


    @Override

    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            View view = inflater.inflate(R.layout.a_fragment_home_list, container, false);
            view_grid(view);
            // Runs on each new view, so adInter is replaced every time the view is rebuilt.
            startAds(view);
            return view;
        }catch (OutOfMemoryError e){
        }catch (Exception e) {
            Vip.reportCrash(e);
        }
        // On any failure the fragment returns no view.
        return null;
    }


    /**
     * An interstitial wrapper is made only when click interstitials are on in the config and
     * Vip.checkIsAds allows ads; otherwise adInter stays null and taps navigate directly. Its
     * go_action leads back to go.
     */
    public void startAds(View view) {
        if (MyApplication.admobCf.isADSInterClick && Vip.checkIsAds(ctx)) {
            adInter = new Ad_Inter(ctx) {
                @Override
                public void go_action() {
                    MainFragment.this.go();
                }
            };
        }
    }

    /**
     * With an interstitial, Ad_Inter.checkAdsGo decides when go_action, and so go, runs; without
     * one, go runs at once.
     */
    public void checkAdsGo() {
        if (adInter != null) adInter.checkAdsGo(false);
        else go();
    }

    /**
     * Uses the homeClick set by the last onClickHome. An intent takes priority over a url, and an
     * empty url with no intent opens nothing.
     */
    public void go() {
        try {
            if (homeClick != null && homeClick.intent != null) startActivity(homeClick.intent);
            else if (!TextUtils.isEmpty(homeClick.url)) Vip.openUrlWeb(ctx, homeClick.url);
        }catch (OutOfMemoryError e){
        }catch (Exception e) {
            Vip.reportCrash(e);
        }
    }
}
