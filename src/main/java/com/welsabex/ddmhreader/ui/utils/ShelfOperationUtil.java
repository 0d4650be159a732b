/*
 * Keeps the shelf in local ObjectBox storage and mirrors changes to the server. Adding and
 * removing update the local Comic records first, then call request. request talks to the server
 * only for logged-in users and reports 100 on success or 0 on failure. Shelf order comes from
 * BookselfPosition, where a higher number sorts first. Backup sends the whole shelf to the cloud;
 * sync brings the cloud shelf back to the device.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.welsabex.ddmhreader.eventbus.AddShelfSuccess;
import com.welsabex.ddmhreader.model.Comic;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.utils.ObjectBoxUtils;
import com.welsabex.ddmhreader.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 书架操作：加入、移除（本地ObjectBox，登录后同步到服务端），备份到云端和从云端同步
 */
public class ShelfOperationUtil {

    /*source 为 100 表示成功*/
    public interface OnBackupResult {
        void onResult(int source);
    }

    /*书架上下一个位置（排在最前）*/
    public static int nextPosition() {
        List<Comic> shelf = ObjectBoxUtils.getShelfComics();
        // Relies on getShelfComics returning the front-most comic first. Example: if the front
        // comic is at 7, this returns 8; an empty shelf gives 1.
        return shelf.isEmpty() ? 1 : shelf.get(0).BookselfPosition + 1;
    }

    /*ids：逗号分隔的已存入本地的漫画id*/
    public static void addBeanIntoShelf(Activity activity, int productType, String ids, boolean upload, boolean isRecommend, OnBackupResult listener) {
        List<Comic> comics = new ArrayList<>();
        // Each id must parse as a long, or parseLong throws NumberFormatException. Ids with no
        // local comic are skipped.
        for (String id : ids.split(",")) {
            Comic comic = ObjectBoxUtils.getComic(Long.parseLong(id));
            if (comic != null) {
                comic.isRecommend = isRecommend;
                comics.add(comic);
            }
        }
        addBeanIntoShelf(activity, productType, comics, upload, listener);
    }

    /*加入书架，后加入的排在前面；upload 时登录用户同步到服务端，成功后发 AddShelfSuccess*/
    public static void addBeanIntoShelf(Activity activity, int productType, List<Comic> comics, boolean upload, OnBackupResult listener) {
        int position = nextPosition();
        for (Comic comic : comics) {
            comic.is_collect = 1;
            // Positions increase along the list, so the last comic in it ends up at the front.
            // Example: with the front comic at 7, three new comics get 8, 9 and 10.
            comic.BookselfPosition = position++;
            ObjectBoxUtils.addData(comic, Comic.class);
        }
        // Without upload the url is null, so request reports 100 at once. The records are already
        // saved locally by this point.
        request(activity, upload ? "/comic/collect-add" : null, comics, new OnBackupResult() {
            @Override
            public void onResult(int source) {
                // AddShelfSuccess is posted for each comic only on success. On failure the local
                // records still stay on the shelf.
                if (source == 100) {
                    for (Comic comic : comics) {
                        EventBus.getDefault().post(new AddShelfSuccess(productType, comic.comic_id));
                    }
                }
                if (listener != null) listener.onResult(source);
            }
        });
    }

    /*移出书架*/
    public static void deleteShelf(Activity activity, List<Comic> comics) {
        // The local record is kept with is_collect set to 0 rather than deleted.
        for (Comic comic : comics) {
            comic.is_collect = 0;
            ObjectBoxUtils.addData(comic, Comic.class);
        }
        // No listener is passed, so the server result is not reported.
        request(activity, "/comic/collect-del", comics, null);
    }

    /*备份书架：isList 为 true 时云端书架换成本机书架，否则把本机书架并入云端*/
    public static void backupShelfBean(Activity activity, boolean isList, OnBackupResult listener) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("comic_id", ids(ObjectBoxUtils.getShelfComics()));
        // 1 replaces the cloud shelf; 0 merges the local shelf into it.
        params.putExtraParams("is_cover", isList ? 1 : 0);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/comic/shelf-backup", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // listener must not be null here.
                listener.onResult(100);
            }

            @Override
            public void onErrorResponse(String error) {
                listener.onResult(0);
            }
        });
    }

    /*同步云端书架到本机：isList 为 true 时不在云端的作品移出本机书架，否则只加入云端的作品*/
    public static void synchronizationShelfBean(Activity activity, boolean isList, OnBackupResult listener) {
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/comic/shelf-sync", new ReaderParams(activity).generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                Comic[] cloud = HttpUtils.getGson().fromJson(response, Comic[].class);
                List<Comic> add = new ArrayList<>();
                // 倒序加入，云端排在前面的仍在前面
                for (int i = cloud.length - 1; i >= 0; i--) {
                    Comic local = ObjectBoxUtils.getComic(cloud[i].comic_id);
                    // The local copy is used when present, so its stored fields are kept.
                    add.add(local != null ? local : cloud[i]);
                }
                if (isList) {
                    List<Comic> remove = new ArrayList<>();
                    for (Comic comic : ObjectBoxUtils.getShelfComics()) {
                        // Wrapping the ids in commas makes the match whole-id only. For example,
                        // ",12,34," does not contain ",3,", but "12,34" would contain "3".
                        if (!("," + ids(add) + ",").contains("," + comic.comic_id + ",")) remove.add(comic);
                    }
                    // For logged-in users, this removal also sends collect-del to the server.
                    deleteShelf(activity, remove);
                }
                // upload is false, so the cloud's own items are not sent back. The listener gets
                // 100 without waiting for the removal request.
                addBeanIntoShelf(activity, 1, add, false, null);
                listener.onResult(100);
            }

            @Override
            public void onErrorResponse(String error) {
                listener.onResult(0);
            }
        });
    }

    private static String ids(List<Comic> comics) {
        List<String> ids = new ArrayList<>();
        for (Comic comic : comics) ids.add(String.valueOf(comic.comic_id));
        return TextUtils.join(",", ids);
    }

    /*登录用户把书架变化发给服务端；未登录或无需同步时直接算成功*/
    private static void request(Activity activity, String url, List<Comic> comics, OnBackupResult listener) {
        // A null url, an empty list or a logged-out user skips the request and counts as success.
        if (url == null || comics.isEmpty() || !UserUtils.isLogin(activity)) {
            if (listener != null) listener.onResult(100);
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("comic_id", ids(comics));
        HttpUtils.getInstance().sendRequestRequestParams(activity, url, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                if (listener != null) listener.onResult(100);
            }

            @Override
            public void onErrorResponse(String error) {
                if (listener != null) listener.onResult(0);
            }
        });
    }
}
