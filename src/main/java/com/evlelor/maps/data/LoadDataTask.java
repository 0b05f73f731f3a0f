/*
 * Runs AAdsParser.get_list on the AsyncTask background thread; an OutOfMemoryError is dropped
 * silently, other exceptions are reported, and nothing happens once it finishes.
 */
package com.evlelor.maps.data;

import android.content.Context;
import android.os.AsyncTask;

import com.evlelor.maps.com.Vip;
import com.evlelor.maps.manager.aads.AAdsParser;

public class LoadDataTask extends AsyncTask<Void, Void, Void> {

    Context context;

    public LoadDataTask(Context cx) {
        this.context = cx;
    }

    @Override
    public Void doInBackground(Void... params) {
        try {
            AAdsParser.get_list();
        }catch (OutOfMemoryError e){
        }catch (Exception e) {
            Vip.reportCrash(e);
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
    }

}
