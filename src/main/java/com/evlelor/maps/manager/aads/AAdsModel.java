/*
 * Filled by Gson in AAdsParser; name and des become the dialog title and message.
 */
package com.evlelor.maps.manager.aads;

/**
 * One house ad: another app to promote, opened in the store by its app_id.
 */
public class AAdsModel {
    public String app_id;
    public String name;
    public String des;
}
