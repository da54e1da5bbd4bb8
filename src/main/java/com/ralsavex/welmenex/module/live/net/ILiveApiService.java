/*
 * Retrofit interface for the live room's HTTP calls; each method returns an RxJava 1 Observable
 * that emits one parsed envelope when subscribed. Older endpoints wrap their data in
 * LiveHttpResultV1 with a string code, and newer ones in LiveHttpResultV2 with an int code. A
 * caller must therefore read success and message through the envelope type its method declares.
 * Every call is a GET with query parameters except the pop-countdown request, which sends its
 * request object as the body.
 */
package com.ralsavex.welmenex.module.live.net;

import com.ralsavex.welmenex.module.live.bean.LiveAddActivityBean;
import com.ralsavex.welmenex.module.live.bean.LiveExpoundingBean;
import com.ralsavex.welmenex.module.live.bean.LiveFansLevelBean;
import com.ralsavex.welmenex.module.live.bean.LiveFollowBean;
import com.ralsavex.welmenex.module.live.bean.LivePopCountdownBean;
import com.ralsavex.welmenex.module.live.bean.LivePopDownModuleReq;
import com.ralsavex.welmenex.module.live.bean.LivePopRewardBean;
import com.ralsavex.welmenex.module.live.bean.LiveReceiveVoucherRst;
import com.ralsavex.welmenex.module.live.bean.LiveRoomBean;
import com.ralsavex.welmenex.module.live.bean.LiveRoomStatusBean;
import com.ralsavex.welmenex.module.live.bean.LiveShelvesProductListBean;
import com.ralsavex.welmenex.module.live.bean.LiveUserSigBean;
import com.ralsavex.welmenex.module.live.bean.LiveVoiceTokenResult;
import com.ralsavex.welmenex.module.live.bean.LiveVoucherModelBean;
import com.welmenex.androidapp.bean.LiveUserExplainBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The live room's API (base URL from the SDK net engine).
 */
public interface ILiveApiService {

    /** 直播间信息 */
    @GET("/live/room-info")
    Observable<LiveHttpResultV1<LiveRoomBean>> liveRoom(@Query("room_id") String roomId, @Query("params") String params,
            @Query("pro_id") String proId);

    /** IM 登录签名 */
    @GET("/live/user-sig")
    Observable<LiveHttpResultV1<LiveUserSigBean>> userSig(@Query("room_id") String roomId);

    /** 关注 (tag=0 取消关注) */
    @GET("/live/follow")
    Observable<LiveHttpResultV1<LiveFollowBean>> getLiveFollow(@Query("room_id") String roomId, @Query("tag") String tag,
            @Query("source") String source);

    /** 货架商品 */
    @GET("/live/shelves")
    Observable<LiveHttpResultV1<LiveShelvesProductListBean>> getShelvesList(@Query("room_id") String roomId,
            @Query("params") String params);

    /** 直播间优惠券 */
    @GET("/live/voucher")
    Observable<LiveHttpResultV2<LiveVoucherModelBean>> getLiveVoucher(@Query("room_id") String roomId);

    @GET("/live/fans-level")
    Observable<LiveHttpResultV2<LiveFansLevelBean>> getFansLevel(@Query("room_id") String roomId);

    /**
     * Shares the send-msg path with getImMsgRecord below, but sends only room and message and
     * parses the V2 envelope, so the two differ in the type callers get back.
     */
    @GET("/live/send-msg")
    Observable<LiveHttpResultV2<String>> sendMsgRecord(@Query("room_id") String roomId, @Query("msg") String msg);

    /** IM 发送失败的消息记录 */
    @GET("/live/send-msg")
    Observable<LiveHttpResultV1<String>> getImMsgRecord(@Query("room_id") String roomId, @Query("user_id") String userId,
            @Query("msg") String msg, @Query("user_name") String userName, @Query("err_code") String errCode);

    /** 观看时长 */
    @GET("/live/add-time")
    Observable<LiveHttpResultV2<String>> addLiveTime(@Query("room_id") String roomId, @Query("time") int time);

    /**
     * The status travels as a string query value, exactly as the caller passes it.
     */
    @GET("/live/set-status")
    Observable<LiveHttpResultV2<String>> setLiveStatus(@Query("room_id") String roomId, @Query("status") String status);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null zanNum or params is
     * simply not sent.
     */
    @GET("/live/logout-room")
    Observable<LiveHttpResultV1<String>> liveLogoutRoom(@Query("room_id") String roomId, @Query("zan_num") String zanNum,
            @Query("params") String params);

    /** 领取优惠券 */
    @GET("/voucher/get-by-code")
    Observable<LiveHttpResultV1<String>> getVoucherByCode(@Query("code") String code, @Query("scene") String scene);

    /**
     * Same path as getVoucherByCode and receiveVoucherV2; this variant adds the int type and
     * parses data into LiveReceiveVoucherRst.
     */
    @GET("/voucher/get-by-code")
    Observable<LiveHttpResultV1<LiveReceiveVoucherRst>> receiveVoucher(@Query("code") String code, @Query("type") int type,
            @Query("scene") String scene);

    /**
     * Parameters run scene first, then code, unlike the other two voucher calls; both are strings,
     * so swapping them at a call site still compiles.
     */
    @GET("/voucher/get-by-code")
    Observable<LiveHttpResultV2<String>> receiveVoucherV2(@Query("scene") String scene, @Query("code") String code);

    @GET("/live/expound-status")
    Observable<LiveHttpResultV2<LiveExpoundingBean>> getExpoundStatus(@Query("room_id") String roomId);

    @GET("/live/add-activity")
    Observable<LiveHttpResultV2<LiveAddActivityBean>> addActivity(@Query("room_id") String roomId, @Query("pid") String pid);

    @GET("/live/product-type")
    Observable<LiveHttpResultV2<String>> getProductType(@Query("product_type") String productType);

    @GET("/live/report-task")
    Observable<LiveHttpResultV1<String>> reportTask(@Query("task_id") String taskId);

    /** 求讲解 */
    @GET("/live/explain-notice")
    Observable<LiveHttpResultV2<String>> explainNotice(@Query("room_id") String roomId, @Query("pid") String pid);

    @GET("/live/explain-info")
    Observable<LiveHttpResultV2<LiveUserExplainBean>> fetchLiveUserExplainInfo(@Query("room_id") String roomId);

    /**
     * Sends the product id alongside the room id and parses the room's status from the V2
     * envelope.
     */
    @GET("/live/status")
    Observable<LiveHttpResultV2<LiveRoomStatusBean>> getLiveStatus(@Query("room_id") String roomId,
            @Query("product_id") String productId);

    /**
     * The one POST: req becomes the request body through the Retrofit instance's converter, and no
     * query parameters are sent.
     */
    @POST("/live/pop-countdown")
    Observable<LiveHttpResultV2<LivePopCountdownBean>> getLivePopCountdown(@Body LivePopDownModuleReq req);

    /**
     * Sends no parameters at all.
     */
    @GET("/live/pop-reward")
    Observable<LiveHttpResultV2<LivePopRewardBean>> getLivePopReward();

    /** 举报 */
    @GET("/live/report")
    Observable<LiveHttpResultV2<String>> jubao(@Query("room_id") String roomId, @Query("reason") int reason,
            @Query("content") String content);

    /** 语音输入 Token */
    @GET("/live/voice-token")
    Observable<LiveHttpResultV2<LiveVoiceTokenResult>> fetchVoiceToken();
}
