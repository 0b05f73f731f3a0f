/*
 * Finds a writable folder for saving images by building an ordered list of candidate storage roots
 * from many sources and taking the first root where the requested sub-folder passes
 * Vip.checkFolder. The chosen folder is stored with SPrefsMgr.savePathImg, and getFilePath with
 * isNew true tries that saved folder before scanning again. getListFilePathALL collects candidates
 * through addPath, which drops blanks and duplicates, so the first source to report a root fixes
 * its place in the order.
 */
package com.evlelor.maps.com;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.evlelor.maps.libs.StorageHelper.ExternalMount;
import com.evlelor.maps.libs.StorageHelper.ExternalSDCard;
import com.evlelor.maps.libs.StorageHelper.StorageHelper;
import com.evlelor.maps.libs.StorageHelper.StorageUtils;
import com.evlelor.maps.manager.SPrefsMgr;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class HelperPath {
    /**
     * Returns null when no candidate passes; e.g. path "Images" with candidates "/a" then "/b"
     * checks "/a/Images", then "/b/Images", and saves whichever passes first.
     */
    public static String getFilePath(String path, Context context, boolean isNew) {
        if (isNew) {
            try {
                String newPath = SPrefsMgr.getPathImg(context);
                if (Vip.checkFolder(newPath)) {
                    return newPath;
                } else {
                    // A saved folder that no longer passes the check is cleared, so a later call
                    // does not try it again before scanning.
                    SPrefsMgr.savePathImg(context, "");
                }
            } catch (Exception e) {
                // A failure here is only reported; the full scan below still runs.
                Vip.reportCrash(e);
            }
        }
        List<String> listPath = getListFilePathALL(context);

        // First storage root where the sub folder can be used
        String fullPath = null;
        for (String s : listPath) {
            fullPath = s + File.separator + path;
            if (Vip.checkFolder(fullPath)) {
                break;
            } else {
                // Resetting after each failed try keeps fullPath null after the loop when no root
                // works, instead of leaving it on the last path tried.
                fullPath = null;
            }
        }
        if (fullPath == null) {
            Vip.reportCrash("GET PATH: CAN NOT GET STORAGE PATH ON THIS DEVICE");
        } else {
            // Saved only on success; a failed scan leaves the stored value as it was, or empty if
            // it was cleared above.
            SPrefsMgr.savePathImg(context, fullPath);
        }

        return fullPath;
    }

    /**
     * The linear contains check keeps insertion order, which sets priority, at the cost of one
     * list scan per add.
     */
    static void addPath(String path, List<String> _listPath) {
        if (path == null || path.length() == 0 || _listPath.contains(path))
            return;
        _listPath.add(path);
    }

    public static List<String> getListFilePathALL(Context context) {
        List<String> _listPath = new ArrayList<>();

        try {
            // The public Pictures folder is added first, so it is tried before any other root.
            if (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) != null) {
                addPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath(), _listPath);
            }

            String[] paths = ExternalMount.getPhysicalPaths();
            if (paths != null && paths.length > 0) {
                for (String s : paths) {
                    addPath(s, _listPath);
                }
            }
            File rootStorage = Environment.getExternalStorageDirectory();
            boolean isExternalAvailable = (rootStorage != null);
            // When the device or manufacturer string contains the vendor name checked here, two
            // extra external card folders are added before the primary root.
            if (isExternalAvailable && (Build.DEVICE.toLowerCase().contains("samsung") || Build.MANUFACTURER.toLowerCase().contains("samsung"))) {
                addPath(rootStorage.getParent() + "/extSdCard", _listPath);
                addPath(rootStorage.getAbsolutePath() + "/external_sd", _listPath);
            }
            if (isExternalAvailable)
                addPath(rootStorage.getAbsolutePath(), _listPath);
            if (isExternalAvailable)
                addPath(StorageHelper.getExternalStoragePath(), _listPath);

            if (isExternalAvailable) {
                // Lists entries under /storage/ and adds each readable directory except the
                // primary root, picking up mounted cards that other sources missed.
                File[] sdcardPaths = new File("/storage/").listFiles();
                if (sdcardPaths != null) {
                    for (File ssdDir : sdcardPaths) {
                        if (!ssdDir.getAbsolutePath().equalsIgnoreCase(rootStorage.getAbsolutePath())) {
                            if (ssdDir.isDirectory() && ssdDir.canRead()) {
                                addPath(ssdDir.getAbsolutePath(), _listPath);
                            }
                        }
                    }
                }
            }

            if (isExternalAvailable) {
                List<StorageUtils.StorageInfo> storageInfo = StorageUtils.getStorageList();
                if (storageInfo != null) {
                    for (StorageUtils.StorageInfo info : storageInfo) {
                        addPath(info.path, _listPath);
                    }
                }
            }

            Map<String, File> allStorageLocations = StorageHelper.ExternalStorageHelper.getAllStorageLocations();
            if (allStorageLocations != null) {
                File sdDir = allStorageLocations.get("sdCard");
                if (sdDir != null)
                    addPath(sdDir.getAbsolutePath(), _listPath);
                File externalSdDir = allStorageLocations.get("externalSdCard");
                if (externalSdDir != null)
                    addPath(externalSdDir.getAbsolutePath(), _listPath);
            }

            HashSet<String> listPath1 = ExternalMount.getExternalMounts();
            if (listPath1 != null && listPath1.size() > 0) {
                for (String item : listPath1) {
                    addPath(item, _listPath);
                }
            }

            String[] listPath2 = ExternalMount.getStorageDirectories();
            if (listPath2 != null && listPath2.length > 0) {
                for (String item : listPath2) {
                    addPath(item, _listPath);
                }
            }

            String[] listPath3 = ExternalMount.getStorageDirectories2(context);
            if (listPath3 != null && listPath3.length > 0) {
                for (String item : listPath3) {
                    addPath(item, _listPath);
                }
            }

            // App-specific and internal folders come late in the order, so they are used only when
            // no shared storage root passes the check.
            File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (externalFilesDir != null) {
                addPath(externalFilesDir.getAbsolutePath(), _listPath);
            }
            File filesDir = context.getFilesDir();
            if (filesDir != null) {
                addPath(filesDir.getAbsolutePath(), _listPath);
            }
            if (Environment.getDataDirectory() != null)
                addPath(Environment.getDataDirectory().getAbsolutePath(), _listPath);

            List<String> storageMountInfo = ExternalSDCard.getListPaths(context);
            if (storageMountInfo != null && storageMountInfo.size() > 0) {
                for (String item : storageMountInfo) {
                    addPath(item, _listPath);
                }
            }

            String[] directories = ExternalSDCard.getStorageDirectories(context);
            if (directories != null && directories.length > 0) {
                for (String item : directories) {
                    addPath(item, _listPath);
                }
            }

            // The external cache folder when present, otherwise the system download cache folder,
            // is the last candidate.
            if (context.getExternalCacheDir() == null) {
                addPath(Environment.getDownloadCacheDirectory().getAbsolutePath(), _listPath);
            } else {
                addPath(context.getExternalCacheDir().getAbsolutePath(), _listPath);
            }
        } catch (OutOfMemoryError oe) {

        } catch (Exception e) {
            // A failure part way through keeps the paths gathered so far, and the caller receives
            // that partial list.
            Vip.reportCrash(e);
        }
        return _listPath;
    }
}
