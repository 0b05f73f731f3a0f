/*
 * Checks the app's fixed rules: how often the interstitial gate opens, and how hall ids, category
 * ids and counts become display text.
 */
package com.evlelor.maps;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dravilia.coc.layouts.link.R;
import com.evlelor.maps.com.Function;
import com.evlelor.maps.com.MyApplication;
import com.evlelor.maps.com.Vip;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RulesTest extends AppTestBase {

    // Interstitial gate: true on the MaxAdsItemCount-th view, then counting starts again.
    @Test
    public void interstitialGateCountsToMaxThenResets() {
        // The pattern below depends on MaxAdsItemCount being 5, so that value is asserted first.
        assertEquals(5, MyApplication.admobCf.MaxAdsItemCount);
        String s = "";
        for (int i = 0; i < 6; i++) s += Vip.checkAdsInter() ? "T" : "f";
        // Calls 1 to 4 give false. Call 5 gives true and starts the count again, so call 6 is
        // false once more.
        assertEquals("ffffTf", s);
    }

    // Names, banner titles and counts as the lists show them.
    @Test
    public void namesTitlesAndCounts() {
        Context c = RuntimeEnvironment.getApplication();
        assertEquals("TH-12 - WAR BASE", Vip.getCatName("town-hall-12", "war-base", c));
        // When the category equals the hall id, only the hall's short name is given.
        assertEquals("BH-9", Vip.getCatName("builder-hall-9", "builder-hall-9", c));
        assertEquals(c.getString(R.string.Type_Root_Maps_bb), Vip.getTypeSr("Type_Root_Maps_bb", c));
        assertEquals("RECENTS - T.HALL 12 - WAR Layouts", Vip.get_title_th_banner("town-hall-12", "war-base", "new"));
        assertEquals("LIKES - Builder Hall 9", Vip.get_title_th_banner("builder-hall-9", "Type_Root_Maps_bb", "like"));
        // coolFormat2 drops a trailing .0: 999 stays 999, 1500 gives 1.5k, 2000 gives 2k and not
        // 2.0k, and 123456 gives 123k.
        assertEquals("999 1.5k 2k 123k", Function.coolFormat2(999) + " " + Function.coolFormat2(1500) + " "
                + Function.coolFormat2(2000) + " " + Function.coolFormat2(123456));
    }
}
