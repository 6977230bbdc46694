/*
 * Describes the server's HTTP endpoints as a Retrofit interface. Each method becomes a GET
 * request: its annotation names a server script, and its parameters are appended as query values.
 * Every app endpoint carries a dbname fixed from Util.DB_NAME. The ad endpoints at the end take no
 * dbname and identify the caller by uid and package instead. Each method returns an unexecuted
 * Call, which the caller must run or enqueue before any request is sent.
 */
package com.telvomex.khorthavideo.service;

import com.telvomex.khorthavideo.model.Ad;
import com.telvomex.khorthavideo.model.Category;
import com.telvomex.khorthavideo.model.Comment;
import com.telvomex.khorthavideo.model.Favourite;
import com.telvomex.khorthavideo.model.Setting;
import com.telvomex.khorthavideo.model.Video;
import com.telvomex.khorthavideo.util.Util;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Interface fields are implicitly static final, and Util.DB_NAME is a compile-time constant,
     * so the concatenations in the annotations below are legal annotation values; a non-constant
     * value here would stop compilation.
     */
    String name = Util.DB_NAME;

    /**
     * Takes no parameters, so the request is always the same and only the server's data decides
     * the category list returned.
     */
    @GET("getCategories.php?dbname=" + name)
    Call<ArrayList<Category>> getCategories();

    @GET("getSettings.php?dbname=" + name)
    Call<Setting> getSettings(@Query("userid") String userid, @Query("count") int count);

    /**
     * Offset selects which slice of results the server returns, and filter is passed through as
     * given; the trending and home listing calls take the same pair.
     */
    @GET("getLatestVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getLatestVideos(@Query("offset") int offset,@Query("filter") String filter);

    @GET("getTrendingVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getTrendingVideos(@Query("offset") int offset,@Query("filter") String filter);

    @GET("getHDVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getHDVideos(@Query("offset") int offset);

    @GET("saveReview.php?dbname=" + name)
    Call<String> saveReview(@Query("userid") String userid, @Query("review") String review);

    @GET("getSearchVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getSearchVideos(@Query("userid") String userid, @Query("keyword") String keyword,
                                           @Query("offset") int offset);

    @GET("insertUserVideo.php?dbname=" + name)
    Call<String> insertUserVideo(@Query("userid") String userid, @Query("videoid") String videoid,
                                           @Query("catid") String catid);

    /**
     * Unlike the list endpoints, this call and getSuggestedVideos decode the reply into a single
     * Favourite object, and both send the package value along with the user and video ids.
     */
    @GET("setFavouriteVideo2.php?dbname=" + name)
    Call<Favourite> setFavouriteVideo(@Query("userid") String userid, @Query("videoid") String videoid,
                                      @Query("package") String pack);

    @GET("getSuggestedVideos2.php?dbname=" + name)
    Call<Favourite> getSuggestedVideos(@Query("userid") String userid, @Query("videoid") String videoid,
                                       @Query("categoryid") int categoryid, @Query("package") String pack);

    @GET("getHomeVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getHomeVideos(@Query("userid") String userid, @Query("offset") int offset,@Query("filter") String filter);

    /**
     * Neither by-id variant sends a userid, so their results depend only on offset, the id and
     * filter, while getHomeVideos above also sends the user.
     */
    @GET("getHomeVideosByCategoryId.php?dbname=" + name)
    Call<ArrayList<Video>> getHomeVideosByCategoryId(@Query("offset") int offset,@Query("categoryid") int categoryid,
                                                     @Query("filter") String filter);

    @GET("getHomeVideosBySubCategoryId.php?dbname=" + name)
    Call<ArrayList<Video>> getHomeVideosBySubCategoryId(@Query("offset") int offset,@Query("subcategoryid") int subcategoryid,
                                                     @Query("filter") String filter);

    @GET("getFavouriteVideos2.php?dbname=" + name)
    Call<ArrayList<Video>> getFavouriteVideos(@Query("userid") String userid, @Query("package") String pack);

    @GET("getHistoryVideos2.php?dbname=" + name)
    Call<ArrayList<Video>> getHistoryVideos(@Query("userid") String userid, @Query("offset") int offset,
                                            @Query("package") String pack);

    @GET("getComments.php?dbname=" + name)
    Call<ArrayList<Comment>> getComments(@Query("userid") String userid,@Query("videoid") String videoid);

    @GET("getNotificationVideo.php?dbname=" + name)
    Call<Video> getNotificationVideo(@Query("userid") String userid);

    /**
     * Turns a device id into a user id delivered as the response body; Util.saveUserId is where
     * such an id can be stored locally.
     */
    @GET("getUserId.php?dbname=" + name)
    Call<String> getUserId(@Query("deviceid") String deviceid);

    @GET("updateOnServerThatUserMadeAdFree.php?dbname=" + name)
    Call<String> updateOnServerThatUserMadeAdFree(@Query("userid") String userid);

    @GET("addComment.php?dbname=" + name)
    Call<String> addComment(@Query("userid") String userid,@Query("comment") String comment,@Query("videoid") String videoid);

    /**
     * Parameters here run reason, videoid, userid, which differs from addComment's order, so
     * callers must match this order rather than copy the other call.
     */
    @GET("updateVideoError.php?dbname=" + name)
    Call<String> updateVideoError(@Query("reason") String reason,@Query("videoid") String videoid,@Query("userid") String userid);

    //Ad related api calls
    @GET("getAdsForVideoApp.php")
    Call<Ad> getAds(@Query("uid") String uid,@Query("package") String pack);

    /**
     * This call and updateBackAdsSeen return a raw ResponseBody, so the reply is never parsed into
     * a model; the two differ only in the script they hit.
     */
    @GET("updateAdsSeen.php")
    Call<ResponseBody> updateAdsSeen(@Query("uid") String uid,@Query("package") String pack,@Query("adid") String adid);

    @GET("updateBackAdsSeen.php")
    Call<ResponseBody> updateBackAdsSeen(@Query("uid") String uid,@Query("package") String pack,@Query("adid") String adid);


}
