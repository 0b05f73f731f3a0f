/*
 * Turns the boxed ad flags into plain booleans, so callers can read them without null checks; each
 * field is true only when its argument is Boolean.TRUE. MaxAdsItemCount is copied unchanged and
 * serves as the screen-count threshold in AAdsHolder.check_show.
 */
package com.evlelor.maps.manager.aads;

/**
 * Runtime ad switches. A null flag counts as off. MaxAdsItemCount is how many counted item views
 * Vip.checkAdsInter waits for before an interstitial is due.
 */
public class AAdsAdmobConfigModel {
    public boolean isADS;
    public boolean isADS_Banner;
    public boolean isADS_NA_In_List;
    public boolean isADS_NA_In_Detail;
    public boolean isADSInterClick;
    public boolean isADSInterinList;
    public int MaxAdsItemCount;

    public AAdsAdmobConfigModel(Boolean isADS, Boolean isADS_Banner, Boolean isADS_NA_In_List, Boolean isADS_NA_In_Detail,
                                Boolean isADSInterClick, Boolean isADSInterinList, int MaxAdsItemCount) {
        this.isADS = Boolean.TRUE.equals(isADS);
        this.isADS_Banner = Boolean.TRUE.equals(isADS_Banner);
        this.isADS_NA_In_List = Boolean.TRUE.equals(isADS_NA_In_List);
        this.isADS_NA_In_Detail = Boolean.TRUE.equals(isADS_NA_In_Detail);
        this.isADSInterClick = Boolean.TRUE.equals(isADSInterClick);
        this.isADSInterinList = Boolean.TRUE.equals(isADSInterinList);
        // No range check is made: a value of 1 or less makes check_show show a house ad on every
        // counted screen, because the counter already reaches it on its first increment.
        this.MaxAdsItemCount = MaxAdsItemCount;
    }
}
