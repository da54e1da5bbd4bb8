/*
 * Turns an incoming action name into a processor object that handles that action, so the caller
 * can treat every action through the common JsBaseProcessor type. The single lookup method
 * compares the name against a fixed table of string literals and builds a new processor with a
 * no-argument constructor on each call, so this factory keeps and shares no processor instance or
 * other state between calls. Several names lead to the same processor class. Any name not in the
 * table, including null, yields the unsupported-action processor, so the caller always gets a
 * non-null result and never has to check for a missing handler.
 */
package com.welmenex.androidapp.bridge

import com.welmenex.androidapp.bridge.processor.JsBaseProcessor
import com.welmenex.androidapp.bridge.processor.JsJumpProcessor
import com.welmenex.androidapp.bridge.processor.JsPayProcessor
import com.welmenex.androidapp.bridge.processor.JsReportLogProcessor
import com.welmenex.androidapp.bridge.processor.JsSetLocalDataProcessor
import com.welmenex.androidapp.bridge.processor.JsUmPayProcessor
import com.welmenex.androidapp.bridge.processor.JsWxMiniPayProcessor
import com.welmenex.androidapp.bridge.processor.JsZzGetStoreItemProcessor
import com.welmenex.androidapp.bridge.processor.JsZzRemoveStoreItemProcessor
import com.welmenex.androidapp.bridge.processor.JsZzSetStoreItemProcessor
import com.welmenex.androidapp.bridge.processor.JsWechatBindProcessor
import com.welmenex.androidapp.bridge.processor.JsPageDurationReportProcessor
import com.welmenex.androidapp.bridge.processor.JsTakeSellerPhotosProcessor
import com.welmenex.androidapp.bridge.processor.JsCalendarEventProcessor
import com.welmenex.androidapp.bridge.processor.JsGoBackConfirmProcessor
import com.welmenex.androidapp.bridge.processor.JsPermissionStateProcessor
import com.welmenex.androidapp.bridge.processor.JsToastProcessor
import com.welmenex.androidapp.bridge.processor.JsCancelPageBackActionProcessor
import com.welmenex.androidapp.bridge.processor.JsGoBindPhoneProcessor
import com.welmenex.androidapp.bridge.processor.JsPopupWindowProcessor
import com.welmenex.androidapp.bridge.processor.JsToggleLoadingProcessor
import com.welmenex.androidapp.bridge.processor.JsChangeNativeTitleProcessor
import com.welmenex.androidapp.bridge.processor.JsGoCategoryEventProcessor
import com.welmenex.androidapp.bridge.processor.JsPreviewMediaProcessor
import com.welmenex.androidapp.bridge.processor.JsToggleUserSettingProcessor
import com.welmenex.androidapp.bridge.processor.JsCheckAppUpdateProcessor
import com.welmenex.androidapp.bridge.processor.OpenSystemSettingsProcessor
import com.welmenex.androidapp.bridge.processor.JsPublishEventProcessor
import com.welmenex.androidapp.bridge.processor.JsUnSupportedProcessor
import com.welmenex.androidapp.bridge.processor.JsCheckEnableNotificationProcessor
import com.welmenex.androidapp.bridge.processor.JsGoQADetailProcessor
import com.welmenex.androidapp.bridge.processor.JsReadClipboardProcessor
import com.welmenex.androidapp.bridge.processor.JsUpPayProcessor
import com.welmenex.androidapp.bridge.processor.JsCheckLocationAvailableProcessor
import com.welmenex.androidapp.bridge.processor.JsGoQaSubmitSuccessProcessor
import com.welmenex.androidapp.bridge.processor.JsRecordLogProcessor
import com.welmenex.androidapp.bridge.processor.JsUpdateCartNumProcessor
import com.welmenex.androidapp.bridge.processor.JsChooseMediaProcessor
import com.welmenex.androidapp.bridge.processor.JsGoSearchProcessor
import com.welmenex.androidapp.bridge.processor.JsRefreshHomeProcessor
import com.welmenex.androidapp.bridge.processor.JsVoiceRecordProcessor
import com.welmenex.androidapp.bridge.processor.KillPageStackProcessor
import com.welmenex.androidapp.bridge.processor.JsGoSellerIntroNewProcessor
import com.welmenex.androidapp.bridge.processor.JsReqLocatePermissionProcessor
import com.welmenex.androidapp.bridge.processor.WxloginProcessor
import com.welmenex.androidapp.bridge.processor.ClosePopupWindowProcessor
import com.welmenex.androidapp.bridge.processor.JsGoVideoEventProcessor
import com.welmenex.androidapp.bridge.processor.JsRevokeAgreement
import com.welmenex.androidapp.bridge.processor.JsWeChatServiceProcessor
import com.welmenex.androidapp.bridge.processor.JsCopyTextProcessor
import com.welmenex.androidapp.bridge.processor.JsHttpHeaderProcessor
import com.welmenex.androidapp.bridge.processor.JsSaveDataProcessor
import com.welmenex.androidapp.bridge.processor.JsWebStorageProcessor
import com.welmenex.androidapp.bridge.processor.JsCustomerServiceProcessor
import com.welmenex.androidapp.bridge.processor.JsImageCameraProcessor
import com.welmenex.androidapp.bridge.processor.JsSaveImgToAlbumProcessor
import com.welmenex.androidapp.bridge.processor.JsZzGetStatusBarHeightV2Processor
import com.welmenex.androidapp.bridge.processor.JsCyberIdentityProcessor
import com.welmenex.androidapp.bridge.processor.JsJumpAppInfoProcessor
import com.welmenex.androidapp.bridge.processor.JsScanProcessor
import com.welmenex.androidapp.bridge.processor.JsZzReqLocationProcessor
import com.welmenex.androidapp.bridge.processor.DisableLiveExplainPopupProcessor
import com.welmenex.androidapp.bridge.processor.JsJumpDealSnapshot
import com.welmenex.androidapp.bridge.processor.JsScrollViewStateChangedProcessor
import com.welmenex.androidapp.bridge.processor.JsZzSetNativeCoverProcessor
import com.welmenex.androidapp.bridge.processor.PerformPageShowProcessor
import com.welmenex.androidapp.bridge.processor.JsJumpPicSearchProcessor
import com.welmenex.androidapp.bridge.processor.JsFinishWebPageProcessor
import com.welmenex.androidapp.bridge.processor.JsLaunchMiniProgramProcessor
import com.welmenex.androidapp.bridge.processor.JsSetBadgeNumProcessor
import com.welmenex.androidapp.bridge.processor.JsGenderSurveyProcessor
import com.welmenex.androidapp.bridge.processor.JsLoadUserInfoProcessor
import com.welmenex.androidapp.bridge.processor.JsSetKeyboardCallbackProcessor
import com.welmenex.androidapp.bridge.processor.JsGetAbGroupProcessor
import com.welmenex.androidapp.bridge.processor.JsLoginProcessor
import com.welmenex.androidapp.bridge.processor.JsSetMessagePointProcessor
import com.welmenex.androidapp.bridge.processor.JsGetBottomTabHeightProcessor
import com.welmenex.androidapp.bridge.processor.JsExitAppProcessor
import com.welmenex.androidapp.bridge.processor.JsGetHeaderFoldHeightProcessor
import com.welmenex.androidapp.bridge.processor.JsLogoutProcessor
import com.welmenex.androidapp.bridge.processor.JsSetPageSlideProcessor
import com.welmenex.androidapp.bridge.processor.JsGetLocalDataProcessor
import com.welmenex.androidapp.bridge.processor.OnHomeTabSelectProcessor
import com.welmenex.androidapp.bridge.processor.JsShareCircleImgProcessor
import com.welmenex.androidapp.bridge.processor.JsGetNetworkAndCarrierProcessor
import com.welmenex.androidapp.bridge.processor.JsOnShowProcessor
import com.welmenex.androidapp.bridge.processor.JsShareFriendLinkProcessor
import com.welmenex.androidapp.bridge.processor.JsGetPhoneInfoProcessor
import com.welmenex.androidapp.bridge.processor.JsOpenBrowserProcessor
import com.welmenex.androidapp.bridge.processor.JsShareInfoProcessor
import com.welmenex.androidapp.bridge.processor.JsGetPrivacyStateProcessor
import com.welmenex.androidapp.bridge.processor.JsOpenDialerProcessor
import com.welmenex.androidapp.bridge.processor.JsGetStatusBarHeightProcessor2
import com.welmenex.androidapp.bridge.processor.JsSelectAlbumPhoto
import com.welmenex.androidapp.bridge.processor.JsOpenNewPhotoProcessor
import com.welmenex.androidapp.bridge.processor.JsSwitchTabProcessor
import com.welmenex.androidapp.bridge.processor.JsAlipayVerifyProcessor
import com.welmenex.androidapp.bridge.processor.JsGetTopWebContainerInfoProcessor

import kotlin.jvm.JvmStatic

/**
 * The private constructor leaves the companion's lookup method as the only entry point, so no
 * JsProcessorFactory instance is ever created from outside this class. The class declares no
 * fields, so an instance would carry nothing anyway. All behaviour lives in the when table below,
 * and Kotlin callers reach it as JsProcessorFactory.getProcessor(name).
 */
class JsProcessorFactory private constructor() {

    /**
     * The companion object holds the lookup so it can be called without an instance, which the
     * private constructor rules out anyway. It has no properties, so repeated or concurrent calls
     * do not affect each other through the factory. Each call returns an object the caller owns
     * outright, since the factory keeps no reference to it; whatever a processor does afterwards
     * is up to its own class.
     */
    companion object {
        @JvmStatic
        fun getProcessor(name: String?): JsBaseProcessor {
            // The when compares the name with each label by string equality, top to bottom, and
            // the first match wins, so if a label were ever listed twice only the earlier branch
            // would run. Matching is exact and case-sensitive: "toast" gives JsToastProcessor,
            // while "Toast" or " toast" falls through to the else branch. Some names are aliases
            // for one class. For example, "takePhotos", "takePhotosForSale" and
            // "takePhotosForRecycle" all give JsSelectAlbumPhoto, and "setPageBackAction" and
            // "backMakeSure" both give JsGoBackConfirmProcessor. Because each constructor takes no
            // arguments, the factory itself never tells a processor which name selected it.
            return when (name) {
                "reportUserLog" -> JsReportLogProcessor()
                "toast" -> JsToastProcessor()
                "share" -> JsShareInfoProcessor()
                "jump" -> JsJumpProcessor()
                "pay" -> JsPayProcessor()
                "requestLocation" -> JsZzReqLocationProcessor()
                "reqLocatePermission" -> JsReqLocatePermissionProcessor()
                "openSystemSettings" -> OpenSystemSettingsProcessor()
                "getPhoneInfo" -> JsGetPhoneInfoProcessor()
                "dataStorage" -> JsWebStorageProcessor()
                "setLocalData" -> JsSetLocalDataProcessor()
                "getLocalData" -> JsGetLocalDataProcessor()
                "login" -> JsLoginProcessor()
                "logout" -> JsLogoutProcessor()
                "exitApp" -> JsExitAppProcessor()
                "iconBadgeNum" -> JsSetBadgeNumProcessor()
                "popupWindow" -> JsPopupWindowProcessor()
                "takePhotos" -> JsSelectAlbumPhoto()
                "takePhotosForSale" -> JsSelectAlbumPhoto()
                "takePhotosForSeller" -> JsTakeSellerPhotosProcessor()
                "takePhotosForRecycle" -> JsSelectAlbumPhoto()
                "takePhotosForIdentify" -> JsImageCameraProcessor()
                "jumpPicSearch" -> JsJumpPicSearchProcessor()
                "closePopupWindow" -> ClosePopupWindowProcessor()
                "checkUpdate" -> JsCheckAppUpdateProcessor()
                "easyBindPhone" -> JsGoBindPhoneProcessor()
                "wxbind" -> JsWechatBindProcessor()
                "userGenderPopView" -> JsGenderSurveyProcessor()
                "publishEvent" -> JsPublishEventProcessor()
                "handleCalendarEvent" -> JsCalendarEventProcessor()
                "switchTab" -> JsSwitchTabProcessor()
                "changeNativeTitle" -> JsChangeNativeTitleProcessor()
                "jumpDealSnapshot" -> JsJumpDealSnapshot()
                "wxlogin" -> WxloginProcessor()
                "goCategory" -> JsGoCategoryEventProcessor()
                "goVideo" -> JsGoVideoEventProcessor()
                "refreshHome" -> JsRefreshHomeProcessor()
                "wxMiniProgramPay" -> JsWxMiniPayProcessor()
                "umPay" -> JsUmPayProcessor()
                "openPhoto", "openNewPhoto" -> JsOpenNewPhotoProcessor()
                "openWXService" -> JsWeChatServiceProcessor()
                "shareFriendLink" -> JsShareFriendLinkProcessor()
                "shareCircleImg" -> JsShareCircleImgProcessor()
                "openBrowser" -> JsOpenBrowserProcessor()
                "checkLocationAvailable" -> JsCheckLocationAvailableProcessor()
                "setPageBackAction" -> JsGoBackConfirmProcessor()
                "cancelPageBackAction" -> JsCancelPageBackActionProcessor()
                "goCommitSuccess" -> JsGoQaSubmitSuccessProcessor()
                "goQADetail" -> JsGoQADetailProcessor()
                "setMessagePoint" -> JsSetMessagePointProcessor()
                "jumpSellerIntroNew" -> JsGoSellerIntroNewProcessor()
                "goTelephone" -> JsOpenDialerProcessor()
                "backMakeSure" -> JsGoBackConfirmProcessor()
                "goWeChatService" -> JsWeChatServiceProcessor()
                "goBack" -> JsFinishWebPageProcessor()
                "getStoreItem" -> JsZzGetStoreItemProcessor()
                "setStoreItem" -> JsZzSetStoreItemProcessor()
                "removeStoreItem" -> JsZzRemoveStoreItemProcessor()
                "imageCamera" -> JsImageCameraProcessor()
                "customeService" -> JsCustomerServiceProcessor()
                "onScrollViewStateChanged" -> JsScrollViewStateChangedProcessor()
                "copyText" -> JsCopyTextProcessor()
                "messagePushInfo" -> JsCheckEnableNotificationProcessor()
                "onHomeTabSelect" -> OnHomeTabSelectProcessor()
                "saveData" -> JsSaveDataProcessor()
                "loadUserInfo" -> JsLoadUserInfoProcessor()
                "saveImageToPhotosAlbum" -> JsSaveImgToAlbumProcessor()
                "openZhifubaoVerify" -> JsAlipayVerifyProcessor()
                "getNetworkAndCarrier" -> JsGetNetworkAndCarrierProcessor()
                "headerInfo" -> JsHttpHeaderProcessor()
                "getStatusBarHeightV2" -> JsZzGetStatusBarHeightV2Processor()
                "getBottomTabHeight" -> JsGetBottomTabHeightProcessor()
                "getHomeHeaderFoldHeight" -> JsGetHeaderFoldHeightProcessor()
                "jumpPage" -> JsJumpAppInfoProcessor()
                "onShow" -> JsOnShowProcessor()
                "hangMiniApp" -> JsLaunchMiniProgramProcessor()
                "killPageStack" -> KillPageStackProcessor()
                "setKeyboardFrameChangeCallback" -> JsSetKeyboardCallbackProcessor()
                "performPageShow" -> PerformPageShowProcessor()
                "toggleLoading" -> JsToggleLoadingProcessor()
                "toggleUserSetting" -> JsToggleUserSettingProcessor()
                "setPageSlide" -> JsSetPageSlideProcessor()
                "setNativeCover" -> JsZzSetNativeCoverProcessor()
                "disableLiveExplainPopup" -> DisableLiveExplainPopupProcessor()
                "shareInfo" -> JsShareInfoProcessor()
                "readClipboard" -> JsReadClipboardProcessor()
                "chooseMediaPhotos" -> JsChooseMediaProcessor()
                "voiceRecord" -> JsVoiceRecordProcessor()
                "previewMedia","previewMediaForSale" -> JsPreviewMediaProcessor()
                "scan" -> JsScanProcessor()
                "goSearch" -> JsGoSearchProcessor()
                "pageViewDuration" -> JsPageDurationReportProcessor()
                "getStatusBarHeight" -> JsGetStatusBarHeightProcessor2()
                "getTopWebContainerInfo" -> JsGetTopWebContainerInfoProcessor()
                "clientGroup" -> JsGetAbGroupProcessor()
                "getPrivacyState" -> JsGetPrivacyStateProcessor()
                "cartNum" -> JsUpdateCartNumProcessor()
                "recordLog" -> JsRecordLogProcessor()
                "rootSetting" ->JsUnSupportedProcessor()
                "upPay" ->JsUpPayProcessor()
                "cyberIdentity" -> JsCyberIdentityProcessor()
                "jurisdiction" ->JsPermissionStateProcessor()
                "withdrawalOfAgreement" -> JsRevokeAgreement()
                else -> {
                    // Any name not matched above lands here, and so does a null name, since null
                    // equals none of the string labels. The result is a fresh
                    // JsUnSupportedProcessor rather than null or an exception, so callers can
                    // handle every result the same way without a null check. For example,
                    // getProcessor(null) and getProcessor("unknownAction") both return this
                    // processor. The "rootSetting" branch builds the same class explicitly, so it
                    // gives the same result as an unlisted name. A new action only reaches its own
                    // processor once a label for it is added above this branch.
                    JsUnSupportedProcessor()
                }
            }
        }
    }

}
