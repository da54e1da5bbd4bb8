package com.welmenex.androidapp.module.product;

import static com.welmenex.androidapp.StartFlow.await;
import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static com.welmenex.androidapp.StartFlow.awaitText;
import static com.welmenex.androidapp.StartFlow.click;
import static com.welmenex.androidapp.StartFlow.find;
import static com.welmenex.androidapp.StartFlow.tapText;
import static com.welmenex.androidapp.StartFlow.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.StartFlow;
import com.welmenex.androidapp.module.product.infopic.ProductConditionLevelActivity;
import com.welmenex.androidapp.module.product.infopic.ProductSuitConditionLevelActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The product page's blocks on the stand-in's products that have them (data.json: 5001 with a
 * seller note, real shots, a defect and a notice; 5007 a suit of two pieces; 5009 brand-new; 5010 in seckill; 5011 sold), touched
 * where they are drawn on the phone's screen, the page's list scrolled to them first.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductPageBlocksTest {
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    @Test
    public void buyNowOpensTheOrderPage() throws Exception {
        View root = page("5004", true);
        awaitText(root, "15800");
        tapText(root, "加入购物袋"); // buy now on a product already in the cart
        await("in the cart", () -> standIn.server.backend.cartIds().contains("5004"));
        tapText(root, "立即购买");
        Intent order = awaitNextStarted();
        assertTrue("order page, got " + order, order.getExtras().size() > 0 && order.getExtras().toString().contains("/order/create?id=o"));
    }

    @Test
    public void sellerFaqVoucherBarNoticesAndSellBubbleShow() throws Exception {
        View root = page("5001", true);
        awaitText(root, "自用一年，一直放防尘袋里，配件齐全。");
        awaitText(root, "商品是正品吗？");
        awaitText(root, "满1000减100");
        // the voucher bar's dialog (/product-v2/discount-bar): a touch on the first row's 领取 receives it
        scrollTo(root, find(root, "headerVoucherView"));
        tapText(find(root, "headerVoucherView"), "领券");
        await("voucher rows", () -> StartFlow.shownDialog() != null && find(StartFlow.shownDialog().getWindow().getDecorView(), "item_voucher_receive") != null);
        tapText(StartFlow.shownDialog().getWindow().getDecorView(), "领取");
        await("received", () -> standIn.server.backend.vouchersReceived.contains("v10"));
        awaitText(root, "在售商品数: 3");
        // scrolled past a screen: the sell-the-same bubble (/float/want-sell) for a few seconds; the notices run in the
        // title bar once the page is scrolled past the photos
        RecyclerView list = (RecyclerView) find(root, "productinfo_recycle");
        await("the sell bubble and the notices", () -> {
            list.scrollBy(0, 200);
            list.scrollBy(0, -100);
            return texts(root).contains("你有闲置的Aurelia吗？寄卖最快当天到账") && find(root, "textBannerView").isShown();
        });
        awaitText(find(root, "textBannerView"), "3分钟前 买走了同款");
        // the recommendations under the page: a touch on a card opens its product
        StartFlow.tap(scrollTo(root, () -> StartFlow.shownText(list, "95新 Aurelia 链条单肩包", false)));
        Intent card = awaitNextStarted();
        assertEquals(ProductInfoV4BActivity.class.getName(), StartFlow.nameOf(card));
        awaitText(StartFlow.open(card).getWindow().getDecorView(), "Aurelia 链条单肩包 米白");
        // the first page's recommendations, scrolled to their end: the list's footer says there is no more
        await("the list's end", () -> {
            list.scrollBy(0, 600);
            return StartFlow.shownText(list, "没有更多了", true) != null;
        });
    }

    @Test
    public void brandNewBuyChoosesInTheSkuDialogThenOpensTheOrderPage() throws Exception {
        View root = page("5009", true);
        awaitText(root, "1590");
        click(root, "buyView");
        await("sku dialog", () -> StartFlow.shownDialog() instanceof ProductChoiceDialog);
        View dialog = StartFlow.shownDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("请选择\"颜色”"));
        await("colours", () -> find(dialog, "labels") != null);
        tapText(find(dialog, "labels"), "酒红");
        tapText(dialog, "立即购买");
        Intent order = awaitNextStarted();
        assertTrue("order page, got " + order, order.getExtras().toString().contains("/order/create?id=o"));
    }

    /** A brand-new product's page shows its spec row, whose touch opens the SKU dialog. */
    @Test
    public void brandNewSpecRowOpensTheSkuDialog() throws Exception {
        View root = page("5009", false);
        awaitText(root, "1590");
        tapText(scrollTo(root, () -> find(root, "brandNewLayout")), "请选择 颜色");
        await("sku dialog", () -> StartFlow.shownDialog() instanceof ProductChoiceDialog);
    }

    /** A sold product's page offers the sold-out pop-up with its suggestions (an on-sale one never shows it); its close hides it. */
    @Test
    public void soldProductOffersTheSoldOutPopUp() throws Exception {
        View root = page("5011", false);
        View pop = find(root, "soldOutPopView");
        await("the sold-out pop-up's suggestions", () -> pop.isShown() && ((RecyclerView) find(pop, "recommendList")).getChildCount() > 0);
        assertTrue(texts(pop).contains("已抢光"));
        click(pop, "closeImage");
        assertFalse(pop.isShown());
        awaitText(root, "已拍光");
        // the status lies over the add-cart and buy buttons and takes their touches (logged out, each would ask login)
        tapText(root, "加入购物袋");
        tapText(root, "立即购买");
        StartFlow.settle();
        assertNull(shadowOf(StartFlow.app()).getNextStartedActivity());
    }

    @Test
    public void seckillReminderTurnsToRemindedWithToast() throws Exception {
        View root = page("5010", true);
        // what the window manager tells a device's window once its activity shows (Robolectric never marks a
        // window visible): the bottom panel is a LifecycleOwner started by window visibility, its observer waits for it
        ReflectionHelpers.callInstanceMethod(root.getParent(), "dispatchAppVisibility", ClassParameter.from(boolean.class, true));
        TextView status = (TextView) find(root, "cantBuyStatusView");
        await("remind button", () -> "提醒我".contentEquals(status.getText()));
        tapText(root, "提醒我");
        await("reminded", () -> "已提醒".contentEquals(status.getText()));
        assertEquals("秒杀开始前5分钟会提醒你", ((TextView) find(ShadowToast.getLatestToast().getView(), "toast_tv")).getText().toString());
        assertTrue(standIn.server.backend.reminders.contains("seckill:5010"));
    }

    /**
     * The price's 公价, the brand row's 进入品牌 and the condition row (9成新 with its 成色说明) open their pages; the flaw
     * photo opens the condition page, which shows the grade, the flaw check and the photo, and closes from its back.
     */
    @Test
    public void brandAndConditionRowsAndTheConditionPage() throws Exception {
        View root = page("5001", false);
        awaitText(find(root, "vPriceInfoViewV2"), "公价");
        View brand = find(root, "vBrandView");
        await("brand row", brand::isShown);
        scrollTo(root, brand);
        tapText(brand, "进入品牌");
        assertTrue(awaitNextStarted().getExtras().toString().contains("/search/result?brand_id=101"));
        View condition = find(find(root, "paramsLayout"), "vCondition");
        assertEquals("9成新", grade(condition));
        tapText(scrollTo(root, () -> condition), "成色说明"); // where brand's scroll left it, the voucher layer may lie over it
        assertTrue(awaitNextStarted().getExtras().toString().contains("/help/condition?category_id=1"));

        View flaws = find(root, "vFlawLayout");
        await("the flaw block", () -> find(flaws, "ivPhoto") != null && find(flaws, "ivPhoto").isShown());
        scrollTo(root, find(flaws, "ivPhoto"));
        click(flaws, "ivPhoto");
        Intent next = awaitNextStarted();
        assertEquals(ProductConditionLevelActivity.class.getName(), StartFlow.nameOf(next));
        Activity page = StartFlow.open(next);
        View shown = page.getWindow().getDecorView();
        for (String word : new String[] {"瑕疵已在实拍图中标出", "成色说明", "1处瑕疵痕迹", "底角轻微磨损"}) {
            awaitText(shown, word);
        }
        assertEquals("9成新", grade(find(shown, "vCondition")));
        assertTrue("the photo", StartFlow.showsSomething(find(shown, "ivPhoto")));
        click(shown, "imgBack");
        assertTrue(page.isFinishing());
    }

    /**
     * 5007, a bracelet with its box, marked in the defects style with suit defects: the banner's 成色 and the page's
     * suit block (a tab per piece over the piece's photos) open the suit condition page, where the float flaw video
     * plays; its piece and photo tabs turn its pages, and its back answers the tabs shown.
     */
    @Test
    public void suitConditionPageShowsThePiecesAndPlaysTheFlawVideo() throws Exception {
        View root = page("5007", false);
        awaitText(root, "980");
        tapText(root, "成色");
        assertEquals(ProductSuitConditionLevelActivity.class.getName(), StartFlow.nameOf(awaitNextStarted()));
        View flaws = find(root, "vFlawLayout");
        awaitText(flaws, "礼盒");
        assertTrue(texts(flaws).containsAll(java.util.List.of("手镯", "正面", "1", "侧面", "内圈细微划痕", "瑕疵视频")));
        StartFlow.tap(scrollTo(root, () -> find(flaws, "ivPhoto"))); // the bracelet's front
        Intent next = awaitNextStarted();
        assertEquals(ProductSuitConditionLevelActivity.class.getName(), StartFlow.nameOf(next));
        Activity suit = StartFlow.open(next);
        View shown = suit.getWindow().getDecorView();
        for (String word : new String[] {"套装两件的瑕疵已在实拍图中标出", "2处瑕疵痕迹", "手镯", "礼盒", "正面", "内圈细微划痕"}) {
            awaitText(shown, word);
        }
        assertEquals("95新", grade(find(shown, "vCondition")));
        assertTrue("the photo", StartFlow.showsSomething(find(shown, "ivPhoto")));
        tapText(shown, "瑕疵视频");
        Activity player = StartFlow.open(awaitNextStarted());
        android.widget.VideoView video = (android.widget.VideoView) ((android.view.ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://app.shop.example/video/p5007-flaw.mp4", shadowOf(video).getVideoPath());
        StartFlow.frames(shown); // the tabs' strip settles where it centred its first tab
        tapText(shown, "礼盒");
        StartFlow.frames(shown); // the box's page slides in
        tapText(shown, "内衬");
        click(shown, "imgBack");
        assertTrue(suit.isFinishing());
        Intent result = shadowOf(suit).getResultIntent();
        assertEquals("the box's lining", java.util.List.of(1, 1), java.util.List.of(result.getIntExtra("int_tab_index", -1), result.getIntExtra("int_sub_tab_index", -1)));
    }

    /** The condition row's grade as shown: its number and unit. */
    private static String grade(View condition) {
        return String.join("", texts(find(condition, "tvLevelNum"))) + String.join("", texts(find(condition, "tvLevelNumUnit")));
    }

    /**
     * A real shot opens the media viewer, where a long press on the photo offers the image share: its 保存图片 saves the
     * share's content, the photo over the product's title and a QR code. A flaw's close-up opens the flaw pictures.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the saved picture is drawn
    public void realShotOpensTheMediaViewer() throws Exception {
        View root = page("5001", false);
        RecyclerView shots = (RecyclerView) find(root, "shot1Recycler");
        await("real shots", () -> shots.isShown() && shots.getChildCount() > 0);
        // over the photo the title's light icons stand out from the photo just under each
        android.graphics.Bitmap top = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(top));
        for (String name : new String[] {"backIcon", "sellSameImage", "serviceImage", "shareImage"}) {
            View icon = find(root, name);
            int[] at = new int[2];
            icon.getLocationInWindow(at);
            int x = at[0] + icon.getWidth() / 2;
            assertTrue(name, android.graphics.Color.luminance(top.getPixel(x, at[1] + icon.getHeight() / 2)) - android.graphics.Color.luminance(top.getPixel(x, at[1] + icon.getHeight() + 8)) > 0.3);
        }
        scrollTo(root, shots);
        click(shots.getChildAt(0), "productinfo_pictrue");
        Intent viewer = awaitNextStarted();
        assertEquals(ProductMediaViewActivity.class.getName(), StartFlow.nameOf(viewer));
        View media = StartFlow.open(viewer).getWindow().getDecorView();
        awaitText(media, "正面");
        android.view.ViewGroup pager = (android.view.ViewGroup) ((android.view.ViewGroup) find(media, "vMediaPager")).getChildAt(0);
        View photo = java.util.stream.IntStream.range(0, pager.getChildCount()).mapToObj(pager::getChildAt)
                .filter(v -> v.getLeft() == pager.getScrollX()).findFirst().get(); // the page shown
        await("the photo", () -> StartFlow.showsSomething(photo));
        StartFlow.longPress(photo);
        await("the image share", () -> StartFlow.shownDialog() instanceof com.welmenex.androidapp.share.ImageShareDialog);
        View share = StartFlow.shownDialog().getWindow().getDecorView();
        View content = find(share, "content");
        awaitText(content, "Aurelia 经典皮革手提包 黑色");
        assertTrue(texts(content).contains("长按识别二维码"));
        await("the QR code", () -> StartFlow.showsSomething(find(content, "qrCode")));
        assertTrue("the photo", StartFlow.showsSomething(find(content, "image")));
        shadowOf(StartFlow.app()).grantPermissions(com.welmenex.androidapp.utils.PermissionDialogRequest.STORAGE_PERMISSIONS);
        tapText(share, "保存图片");
        await("saved", () -> ShadowToast.getLatestToast() != null && "图片已保存至本地相册".contentEquals(((TextView) find(ShadowToast.getLatestToast().getView(), "toast_tv")).getText()));
        java.io.File[] saved = StartFlow.app().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        android.graphics.Bitmap png = android.graphics.BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals("the content drawn whole", java.util.List.of(content.getWidth(), content.getHeight()), java.util.List.of(png.getWidth(), png.getHeight()));
        // a flaw's close-up on the page opens the flaw pictures
        View flaws = find(root, "vFlawLayout");
        await("the flaw block", () -> find(flaws, "ivImage") != null && find(flaws, "ivImage").isShown());
        scrollTo(root, find(flaws, "ivImage"));
        click(flaws, "ivImage");
        awaitText(StartFlow.open(awaitNextStarted()).getWindow().getDecorView(), "底角轻微磨损");
    }

    /** The new user's voucher falls on 5006's page: its × leaves the voucher's layer on the page, 立即使用 buys with it. */
    @Test
    public void fallenGiftPopClosesToItsLayerAndItsUseButtonBuys() throws Exception {
        Activity main = StartFlow.firstRun();
        StartFlow.login();
        View root = ProductInfoJobTest.openProduct(main, "5006").getWindow().getDecorView();
        await("the gift pop", () -> StartFlow.shownDialog() instanceof com.welmenex.androidapp.dialog.FallenGiftDialog);
        View pop = StartFlow.shownDialog().getWindow().getDecorView();
        assertTrue(texts(pop).containsAll(java.util.List.of("100", "满1000可用", "限定全场商品使用")));
        click(pop, "closeIcon");
        assertEquals(null, StartFlow.shownDialog());
        awaitText(find(root, "vFallenGift"), "100");

        ProductInfoJobTest.openProduct(main, "5006");
        await("the gift pop again", () -> StartFlow.shownDialog() instanceof com.welmenex.androidapp.dialog.FallenGiftDialog);
        tapText(StartFlow.shownDialog().getWindow().getDecorView(), "立即使用");
        Intent order = awaitNextStarted();
        assertTrue("order page, got " + order, order.getExtras().toString().contains("/order/create?id=o"));
    }

    /** 5008's editor note opens the seller show, whose like counts on the note too, and whose × closes it. */
    @Test
    public void editorNoteOpensTheSellerShowWhoseLikeCounts() throws Exception {
        View root = page("5008", true);
        View note = find(root, "vEditorNoteV2");
        awaitText(note, "驼色双排扣，廓形利落，内搭高领毛衣正合适。");
        StartFlow.settle();
        tapText(scrollTo(root, () -> note), "驼色双排扣，廓形利落，内搭高领毛衣正合适。");
        await("the seller show", () -> StartFlow.shownDialog() instanceof com.welmenex.androidapp.dialog.ProductSellerShowDetailDialog);
        View show = StartFlow.shownDialog().getWindow().getDecorView();
        awaitText(show, "穿搭编辑 Momo");
        assertTrue(texts(show).containsAll(java.util.List.of("1/2", "12", "驼色双排扣，廓形利落，内搭高领毛衣正合适。")));
        click(show, "vLikeLayout");
        awaitText(find(show, "tvLikeCount"), "13");
        assertTrue(standIn.server.backend.likes.contains("note:5008"));
        click(show, "closeImage");
        assertEquals(null, StartFlow.shownDialog());
        assertEquals("13", ((TextView) find(note, "tvLikeNum")).getText().toString());
    }

    /**
     * 5008's belt, full-return tips and guarantee: the belt's price opens its detail (parts, full-return bar whose rules
     * close with 我知道了, note, ×), the rest their pages; 服务保障 a web pop-up closed by its ×.
     */
    @Test
    public void beltFullReturnTipsAndGuaranteeOpenTheirPages() throws Exception {
        View root = page("5008", false);
        View belt = find(root, "vBeltView");
        awaitText(belt, "1980");
        assertTrue(texts(belt).containsAll(java.util.List.of("券后", "¥2000", "冬季上新", "¥8900.00")));
        click(belt, "vLeftContent");
        await("the price detail", () -> StartFlow.shownDialog() instanceof PriceDetailDialog);
        android.app.Dialog detail = StartFlow.shownDialog();
        View sheet = detail.getWindow().getDecorView();
        awaitText(sheet, "预估到手价");
        // the price over its parts (each ¥ before its number, a minus between them), the full-return bar and the note
        assertEquals(java.util.List.of("¥", "1980", "预估到手价", "¥", "2100", "商品价格", "-", "¥", "100", "新人立减券", "-", "¥", "20", "红豆抵扣",
                "满返", "到手再返200元券", "价格说明", "预估到手价为商品价格减去可用优惠后的价格，以实际支付为准。"), texts(sheet));
        assertTrue("¥ before the price", x(StartFlow.shownText(sheet, "¥", true)) < x(StartFlow.shownText(sheet, "1980", true)));
        TextView goods = StartFlow.shownText(sheet, "商品价格", true), voucher = StartFlow.shownText(sheet, "新人立减券", true);
        assertTrue("the parts in a row", goods.getWidth() > 0 && x(goods) + goods.getWidth() < x(voucher) && voucher.getWidth() > 0);
        StartFlow.tap(find(sheet, "vFullReturnTips")); // a bar without a link explains its rules
        await("the rules", () -> StartFlow.shownDialog() instanceof com.welmenex.androidapp.dialog.ReturnRulesDialog);
        android.app.Dialog rules = StartFlow.shownDialog();
        assertEquals(java.util.List.of("每满2000元返200元券，上不封顶。", "返券在确认收货后发放。", "我知道了"), texts(rules.getWindow().getDecorView()));
        tapText(rules.getWindow().getDecorView(), "我知道了");
        assertFalse(rules.isShowing());
        click(sheet, "imgClose");
        assertFalse(detail.isShowing());
        tapText(belt, "冬季上新");
        assertTrue(opened().contains("/page/view?id=winter"));
        tapText(find(root, "vFullReturnTips"), "每满2000返200元券");
        assertTrue(opened().contains("/page/view?id=full-return"));
        View guarantee = find(root, "vGuaranteeView");
        assertTrue(texts(guarantee).containsAll(java.util.List.of("卖家寄出", "专业鉴定", "发货给你", "正品保障", "7天无理由", "顺丰包邮")));
        tapText(scrollTo(root, () -> guarantee), "正品保障 假一赔三");
        assertTrue(opened().contains("/util/platform-support"));
        tapText(guarantee, "服务保障");
        assertEquals("/util/platform-support", webPopup("服务保障"));
        android.app.Dialog pop = StartFlow.shownDialog();
        View popRoot = pop.getWindow().getDecorView();
        // the page fills the sheet's width under its title, no buttons under it (Robolectric lays a web view out 0x0: its measure is checked)
        View content = find(popRoot, "vContent");
        android.webkit.WebView web = StartFlow.webView(content);
        assertTrue(content.getTop() >= find(popRoot, "vHeader").getBottom() && content.getWidth() == popRoot.getWidth());
        assertTrue(content.getHeight() > 0 && web.getMeasuredWidth() == content.getWidth() && web.getMeasuredHeight() == content.getHeight());
        assertFalse(find(popRoot, "vFooter").isShown());
        click(popRoot, "tvClose");
        assertFalse(pop.isShowing());
    }

    /**
     * 5002's service icon shows its bubble under the title bar, its arrow at the icon: light questions on the dark
     * panel, the title's icons uncovered and touched still; a question opens its FAQ, × hides the bubble, 咨询客服
     * opens the chat, which the icon then opens at once.
     */
    @Test
    public void serviceBubbleOpensFaqAndChatBesideTheTitleIcons() throws Exception {
        View root = page("5002", true);
        awaitText(root, "Aurelia 链条单肩包 米白");
        View icon = find(root, "serviceImage"), bubble = find(root, "serviceQaListView");
        StartFlow.tap(icon);
        await("the bubble", bubble::isShown);
        View panel = find(bubble, "root"), arrow = find(bubble, "arrow");
        assertEquals(java.util.List.of("商品是正品吗？", "成色怎么判断？", "咨询客服"), texts(panel));
        int back = ((android.graphics.drawable.GradientDrawable) panel.getBackground()).getColor().getDefaultColor();
        assertTrue("light words on the dark panel", android.graphics.Color.luminance(StartFlow.shownText(panel, "商品是正品吗？", true).getCurrentTextColor())
                - android.graphics.Color.luminance(back) > 0.5);
        assertTrue("the arrow and the panel end at the icon", box(arrow).right == box(icon).left && box(panel).right == box(icon).left && StartFlow.showsSomething(arrow));
        for (String name : new String[] {"backIcon", "sellSameImage", "serviceImage", "shareImage"}) {
            assertFalse(name + " uncovered", android.graphics.Rect.intersects(box(find(root, name)), box(panel)) || android.graphics.Rect.intersects(box(find(root, name)), box(arrow)));
        }
        StartFlow.tap(find(root, "sellSameImage"));
        assertEquals(com.welmenex.androidapp.module.seller.SellerDialogActivity.class.getName(), StartFlow.nameOf(awaitNextStarted()));
        click(bubble, "close");
        assertFalse(bubble.isShown());
        Thread.sleep(1_000); // the icon takes one touch a second
        StartFlow.tap(icon);
        await("the bubble again", bubble::isShown);
        tapText(panel, "商品是正品吗？");
        assertTrue(opened().contains("/help/faq?category_id=1"));
        assertFalse(bubble.isShown());
        Thread.sleep(1_000);
        StartFlow.tap(icon);
        await("the bubble a third time", bubble::isShown);
        tapText(panel, "咨询客服");
        assertTrue(opened().contains("/service/chat?product_id=5002"));
        Thread.sleep(1_000);
        StartFlow.tap(icon);
        assertTrue("the chat at once", opened().contains("/service/chat?product_id=5002"));
        assertFalse(bubble.isShown());
    }

    private static android.graphics.Rect box(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static int x(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[0];
    }

    /** 5008's photos carry tags and end with the same category's goods; its attributes compare sizes and explain one. */
    @Test
    public void bannerTagsRecommendAndAttributes() throws Exception {
        View root = page("5008", false);
        awaitText(find(root, "header_banner"), "羊毛");
        StartFlow.settle(); // the photos are bound again once the flaws and the recommendation are in
        tapText(find(root, "header_banner"), "羊毛");
        assertTrue(opened().contains("/search/result?keyword="));
        androidx.viewpager.widget.ViewPager photos = (androidx.viewpager.widget.ViewPager) ((android.view.ViewGroup) find(root, "header_banner")).getChildAt(0);
        photos.setCurrentItem(photos.getAdapter().getCount() - 1, false); // swiped to the last page
        StartFlow.idle();
        View last = photos.findViewWithTag(photos.getAdapter().getCount() - 1);
        assertTrue(texts(last).contains("查看更多相似商品"));
        tapText(last, "Aurelia 链条单肩包 米白"); // a card: the cover over the whole banner takes it
        assertTrue(opened().contains("/search/result?category_id=4"));
        View attrs = find(root, "vAttrContainer");
        assertTrue(texts(attrs).containsAll(java.util.List.of("材质", "羊毛90% 羊绒10%", "身材参考", "160cm", "170cm", "合身", "180cm")));
        tapText(scrollTo(root, () -> attrs), "M（肩宽44 胸围108）");
        assertEquals("/help/size?cate=4", webPopup("尺码说明"));
        StartFlow.shownDialog().dismiss();
        // the list's cards under the page: 5002's tags
        RecyclerView list = (RecyclerView) find(root, "productinfo_recycle");
        scrollTo(root, () -> StartFlow.shownText(list, "可议价", true));
        assertTrue(texts(list).contains("包邮"));
    }

    /** The watch 5005: its encyclopedia and function check open their explanations; its flaw check counts. */
    @Test
    public void watchEncyclopediaFunctionCheckAndFlawCheck() throws Exception {
        View root = page("5005", false);
        View wiki = find(root, "vEncyclopedia");
        awaitText(wiki, "Chronos 石英机芯");
        tapText(scrollTo(root, () -> wiki), "石英机芯走时精准，日常只需每两年更换一次电池。");
        assertEquals("/help/encyclopedia?brand_id=103", webPopup("腕表百科"));
        StartFlow.shownDialog().dismiss();
        awaitText(find(root, "vPopFlawLayoutV2"), "1处瑕疵痕迹");
        assertTrue(texts(find(root, "vPopFlawLayoutV2")).containsAll(java.util.List.of("外观&细节查验", "3处查验通过")));
        View check = find(root, "vFuncCheck");
        assertTrue(texts(check).containsAll(java.util.List.of("3处查验通过", "走时精度", "日差 +0.5 秒", "防水性能", "表冠表扣")));
        tapText(scrollTo(root, () -> check), "功能查验");
        assertEquals("/help/function-check?pid=5005", webPopup("360°全方位检测，护航腕表"));
    }

    /** 5003, explained now in room 701: the room plays in the page's float, whose touch opens the room; its capacity shows. */
    @Test
    public void liveFloatOpensTheRoomExplainingTheProduct() throws Exception {
        View root = page("5003", false);
        View live = find(root, "vLiveFloatView");
        await("the live float", live::isShown);
        StartFlow.tap(live);
        Intent room = awaitNextStarted();
        assertEquals(com.ralsavex.welmenex.module.live.LiveRoomActivity.class.getName(), StartFlow.nameOf(room));
        assertEquals("701", ((com.ralsavex.welmenex.module.live.bean.LiveRoomRouterData) room.getSerializableExtra("router_data")).getRoomId());
        View capacity = ((android.view.ViewGroup) find(root, "vAttrContainer")).getChildAt(2); // 尺寸, a gap, 容量
        assertEquals("容量", ((TextView) find(capacity, "tvAttrName")).getText().toString());
        assertEquals(3, ((android.view.ViewGroup) find(capacity, "vCapacityView")).getChildCount());
    }

    /** The page the last touch opened (a web page), by its address. */
    private static String opened() throws InterruptedException {
        Intent next = awaitNextStarted();
        assertEquals("com.welmenex.androidapp.activity.NomalActivity", StartFlow.nameOf(next));
        return next.getExtras().toString();
    }

    /** The web pop-up shown with its title: the address it loads, on the app's host. */
    private static String webPopup(String title) throws InterruptedException {
        await("the web pop-up", () -> StartFlow.shownDialog() instanceof com.ralsavex.welmenex.module.widget.popup.WebPopupDialog);
        View dialog = StartFlow.shownDialog().getWindow().getDecorView();
        awaitText(dialog, title);
        android.webkit.WebView web = StartFlow.webView(dialog);
        return org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl().replace("https://app.shop.example", "");
    }

    private static View page(String id, boolean login) throws Exception {
        Activity main = StartFlow.firstRun();
        if (login) {
            StartFlow.login();
        }
        return ProductInfoJobTest.openProduct(main, id).getWindow().getDecorView();
    }

    private static void scrollTo(View root, View target) {
        scrollTo(root, () -> target);
    }

    /**
     * Scrolls the page's list down as a finger does, at most 600 px at a time, until the view (null while it is not
     * there yet) lies in the list's middle half.
     */
    static View scrollTo(View root, java.util.function.Supplier<View> target) {
        RecyclerView list = (RecyclerView) find(root, "productinfo_recycle");
        int[] at = new int[2];
        int[] box = new int[2];
        for (int i = 0; i < 60; i++) {
            View view = target.get();
            int off = 600;
            if (view != null && view.isShown()) {
                view.getLocationInWindow(at);
                list.getLocationInWindow(box);
                off = at[1] + view.getHeight() / 2 - (box[1] + list.getHeight() / 2);
                if (Math.abs(off) < list.getHeight() / 4) {
                    return view;
                }
            }
            list.scrollBy(0, Math.max(-600, Math.min(600, off)));
            StartFlow.idle();
        }
        throw new AssertionError("could not scroll to " + target.get());
    }
}
