/*
 * Holds the app's table of server endpoints: a base address picked once from AppConfig.DEBUG, and
 * many named endpoints. Some are plain Strings, some already joined to that base, and some are
 * shared Url objects that pair a relative path with an HTTP method code. Callers read a Url
 * constant, may set a query on it, then ask getUrl for the full address and getMethod for the
 * verb. getUrl joins BASE, the path and the query at call time, while the joined String constants
 * were fixed once when the class was initialized. UpLoadUrl and AbsoluteUrl change only the prefix
 * getUrl puts before the path, nested interfaces group more constants by area, and parseNetIcon
 * maps a server icon path to a local drawable.
 */
package com.solvonex.mm.common;

import android.text.TextUtils;

import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.util.StringUtil;

/**
 * Only static members live here, and the class is final with a private constructor, so it acts as
 * a namespace. Every constant below is built during class initialization in textual order, so
 * anything that uses BASE must stay declared after it.
 */
public final class URLConst
{
    /**
     * Private, so no instance can be created and all access goes through the static members.
     */
    private URLConst()
    {
    }

    /**
     * BASE takes this prefix when AppConfig.DEBUG is false. Every relative path below is appended
     * directly, so this prefix keeps its trailing slash and the paths start without one.
     */
    private static final String BASE_REQUEST_URL_RELEASE = "http://www.housing-app.example/";
    /**
     * BASE takes this prefix when AppConfig.DEBUG is true; it must follow the same trailing-slash
     * rule as the release prefix.
     */
    private static final String BASE_REQUEST_URL_DEBUG = "http://www.housing-app.example/";

    /**
     * Not final, so it can be reassigned at run time. Url.getUrl reads it on each call and follows
     * such a change. The String constants built as BASE plus a path, such as AGENT_REG_ABSOLUTE,
     * captured its value once at class initialization and keep the old prefix.
     */
    public static String BASE = AppConfig.DEBUG ? BASE_REQUEST_URL_DEBUG : BASE_REQUEST_URL_RELEASE;


    /**
     * 经纪人注册
     */
    public static final String AGENT_REG_STR = "HouseInf/house/agencyRegister.do";
    /**
     * Full address for AGENT_REG_STR, joined once from BASE. It targets the same path as the
     * AGENT_REG Url constant, but it carries no HTTP method and never gets a query appended.
     */
    public static final String AGENT_REG_ABSOLUTE = BASE + AGENT_REG_STR;
    /**
     * 经纪人上传名片
     */
    public static final String AGENT_REG_CARD = BASE + "HouseInf/house/uploadNewHouresPic.do";

    /**
     * UpLoadUrl.getUrl uses this prefix instead of BASE, so addresses built with UpLoadUrl point
     * at a different host; unlike BASE, it is final.
     */
    public static final String HOUSE_IMAGE_UPLOAD_BASE = "http://203.0.113.14/";
    /**
     * 新盘图片上传
     */
    public static final String UPLOAD_PUBLISH_STR = "HouseInf/house/uploadNewHouresPic.do";
    /**
     * Each Url constant is one shared instance. The constructor stores the relative path, and the
     * chained get, post or put sets the method code and returns the same object, so the field
     * holds that configured instance.
     */
    public static final Url ALIPAY_NOTIFY = new Url("HouseInf/house/alipayNotify.do").get();
    public static final Url WXPAY_NOTIFY = new Url("HouseInf/house/weChatNotify.do").get();
    //获取银联订单
    public static final Url UNPAY_TN = new Url("HouseInf/house/getUnionpayTn.do").post();

    /**
     * 更新推送
     */
    public static final Url UPDATE_APPOINT = new Url("HouseInf/house/updateScheduleStatus.do").get();

    /**
     * 更新委托图片
     */
    public static final Url UPLOAD_DELEGATE = new Url("HouseInf/house/uploadEntrustPic.do").get();

    /**
     * 新盘图片上传
     */
    public static final Url UPLOAD_PUBLISH = new Url("HouseInf/house/uploadNewHouresPic.do").get();

    /**
     * 城市定位
     */
    public static final Url CITY_LIST = new Url("HouseInf/house/getHotCity.do").get();

    /**
     * 约看弹窗
     */
    public static final Url DIALOG_TIME = new Url("HouseInf/house/insertConnectionUserInfo.do").get();

    /**
     * 楼盘列表
     */
    public static final Url HOUSE_LIST = new Url("productlist").get();

    /**
     * 楼盘详情
     */
    public static final Url HOUSE_DETAIL = new Url("product").get();

    /**
     * 详细评测
     */
    public static final Url HOUSE_DETAIL_EVAL = new Url("productdetail").get();

    /**
     * 户型合你,大图
     */
    public static final Url HOUSE_FIT_YOU = new Url("fit").get();

    /**
     * 楼盘图库
     */
    public static final Url HOUSE_ALBUM = new Url("album").get();

    /**
     * 户型解析列表
     */
    public static final Url HOUSE_REVIEW_LIST = new Url("smallbays").get();

    /**
     * 户型解析详情
     */
    public static final Url HOUSE_REVIEW_DETAIL = new Url("smallbay").get();

    /**
     * 户型专业建议列表
     */
    public static final Url HOUSE_REVIEW_DESC = new Url("productdescription").get();

    /**
     * 楼盘评论列表
     */
    public static final Url HOUSE_DISCUSS_LIST = new Url("productcomment").get();

    /**
     * 楼盘评论提交
     */
    public static final Url HOUSE_DISCUSS_POST = new Url("productcomment").post();

    /**
     * 楼盘评论图片提交
     */
    public static final Url HOUSE_DISCUSS_UPLOAD = new Url("productcommentpic").post();

    /**
     * 分析推荐
     */
    public static final Url HOUSE_ANALYSIS_RECOMMEND = new Url("recommend").get();

    /**
     * 分析报告
     */
    public static final Url HOUSE_ANALYSIS_REPORT = new Url("report").get();

    /**
     * 计划列表
     */
    public static final Url NOTE_LIST = new Url("notebook").get();
    /**
     * 其他用户计划列表
     */
    public static final Url NOTE_OTHER_LIST = new Url("findnotebook").get();

    /**
     * 计划添加
     */
    public static final Url NOTE_ADD = new Url("notebook").post();

    /**
     * 计划编辑
     */
    public static final Url NOTE_EDIT = new Url("notebook").put();

    /**
     * 计划删除
     */
    public static final Url NOTE_DELETE = new Url("notebookdel").put();

    /**
     * 计划封面上传
     */
    public static final Url NOTE_UPLOAD = new Url("notebookcover").post();

    /**
     * 计划详情
     */
    public static final Url NOTE_DETAIL = new Url("notedata").get();

    /**
     * 笔记添加
     */
    public static final Url NOTE_DETAIL_ADD = new Url("notedata").post();

    /**
     * 笔记编辑
     */
    public static final Url NOTE_DETAIL_EDIT = new Url("notedata").put();

    /**
     * 快速记账
     */
    public static final Url NOTE_DETAIL_QUICK_LANG = new Url("quick").get();

    /**
     * 攻略列表
     */
    public static final Url NOTE_DETAIL_GUIDE = new Url("strategy").get();

    /**
     * 攻略提交
     */
    public static final Url NOTE_DETAIL_GUIDE_ADD = new Url("strategy").post();

    /**
     * 照片上传
     */
    public static final Url NOTE_DETAIL_UPLOAD = new Url("notebookimage").get();

    /**
     * 笔记删除
     */
    public static final Url NOTE_DETAIL_DELETE = new Url("notedatadel").put();

    /**
     * 猜你喜欢
     */
    public static final Url GUESS = new Url("guess").get();

    /**
     * 客户注册
     */
    public static final Url USER_REG = new Url("HouseInf/house/register.do").post();

    /**
     * 热门群组
     */
    public static final Url HOTGROUP_LIST = new Url("newgroup/hotgroup").post();

    /**
     * 客户登录
     */
    public static final Url USER_LOGIN = new Url("HouseInf/house/login.do").post();

    /**
     * 经纪人登录
     */
    public static final Url AGENT_LOGIN = new Url("HouseInf/house/checkAdminLogin.do").post();

    /**
     * 获取个人中心信息
     */
    public static final Url USER_CENTER = new Url("HouseInf/house/getUserCenterInfo.do").get();

    /**
     * 更新个人中心信息
     */
    public static final Url UPDATE_USER_CENTER = new Url("HouseInf/house/updateUserCenterInfo.do").get();
    /**
     * 经纪人注册
     */
    public static final Url AGENT_REG = new Url("HouseInf/house/agencyRegister.do").post();

    /**
     * 登出
     */
    public static final Url USER_LOGOUT = new Url("logout").post();

    /**
     * 验证码
     */
    public static final Url USER_SENDER = new Url("HouseInf/house/getValidateCode.do").get();

    /**
     * 验证码是否正确
     */
    public static final Url USER_VALIDATION = new Url("validator").post();

    /**
     * 忘记密码
     */
    public static final Url USER_FORGET = new Url("HouseInf/house/forgetPassword.do").post();

    /**
     * 个人信息
     */
    public static final Url PERSON_USERINFO = new Url("usercenter").get();

    /**
     * 客户端注册用户设备
     */
    public static final Url JPUSH_DEVICE = new Url("device").post();

    /**
     * 每日签到
     */
    public static final Url PERSON_SIGNIN = new Url("signin").post();

    /**
     * 私密信
     */

    public static final Url PERSON_MYREMIND_AITEWO = new Url("callers").get();


    /**
     * 删除艾提我的
     */
    public static final Url PERSON_MYREMIND_DELAITEWO = new Url("calldeler").post();

    /**
     * 评论我的列表
     */
    public static final Url PERSON_MYREMIND_REPLYME = new Url("commenters").get();

    /**
     * 赞我的列表
     */
    public static final Url PERSON_MYREMIND_GREATME = new Url("digers").get();

    /**
     * 我的收藏列表
     */
    public static final Url PERSON_MYCOLLECT = new Url("HouseInf/house/getCollectionByUno.do").get();

    /**
     * 删除指定收藏
     */
    public static final Url PERSON_MYCOLLECT_DELETE = new Url("recorder").put();

    /**
     * 我的任务列表
     */
    public static final Url PERSON_MYPOINT = new Url("daytask").get();

    /**
     * 记录列表
     */
    public static final Url PERSON_POINT_RECORD = new Url("tasklog").get();

    /**
     * 我的等级
     */
    public static final Url PERSON_MYLEVEL = new Url("experrule").get();

    /**
     * 我的排名
     */
    public static final Url PERSON_MYRANK = new Url("ranking").get();

    /**
     * 积分规则
     */
    public static final Url PERSON_POINTEXPLAIN = new Url("taskrule").get();

    /**
     * 历史浏览列表
     */
    public static final Url PERSON_HISTORY = new Url("history").get();

    /**
     * 报告评论
     */
    public static final Url PERSON_COMMENT = new Url("HouseInf/house/saveAgEvaluation.do").post();

    /**
     * 委托列表
     */
    public static final Url PERSON_DELEG_LIST = new Url("HouseInf/house/getEntrustsByUno.do").get();


    /**
     * 点击我要卖房时客户方面获取遴选的经纪人列表
     */
    public static final Url USER_DELEG_LIST = new Url("HouseInf/house/getEnOfCustomer.do").post();
    /**
     * 经纪人端遴选到的款户列表
     */
    public static final Url AGENT_DELEG_LIST = new Url("HouseInf/house/getEnOfAgency.do").post();
    /**
     * 抢客户
     */
    public static final Url AGENT_ROB_CUSTOM = new Url("HouseInf/house/robCustomer.do").post();

    /**
     * 抢到的客户列表 myCustomer
     */
    public static final Url AGENT_ROB_CUSTOM_LIST = new Url("HouseInf/house/myCustomer.do").post();
    /**
     * 抢到的客户列表
     */
    public static final String AGENT_ROB_CUSTOM_LIST_UTIL = BASE + "HouseInf/house/myCustomer.do";

    /**
     * 委托详情
     */
    public static final Url PERSON_DELEG_DETAIL = new Url("HouseInf/house/getEntrustById.do").get();

    /**
     * 清理浏览记录
     */
    public static final Url PERSON_HISTORY_CLEAR = new Url("history").put();

    /**
     * 经纪人历史评论
     */
    public static final Url AGENT_EVALUATE = new Url("HouseInf/house/getAgEvalByagencyNo.do").get();

    /**
     * TA的笔记本列表
     */
    public static final Url TA_NOTEBOOK = new Url("notebook").get();

    /**
     * 用户卡片信息
     */
    public static final Url PERSON_USERCARD = new Url("user").get();

    /**
     * 话题列表
     */
    public static final Url FORUM_LIST = new Url("forums").get();

    /**
     * 话题详情
     */
    public static final Url FORUM_DETAIL = new Url("forum").get();

    /**
     * 发表话题
     */
    public static final Url FORUM_POST = new Url("forum").post();

    /**
     * 话题评论
     */
    public static final Url FORUM_COMMENT = new Url("forumcomments").post();

    /**
     * 评论图片上传
     */
    public static final Url FORUM_COMMENT_POST_PIC = new Url("forumcommentpic").post();

    /**
     * 话题图片上传
     */
    public static final Url FORUM_POST_PIC = new Url("forumpic").post();

    /**
     * 根据时间获取的标签
     */
    public static final Url FORUM_TIME_TAG = new Url("timetags").get();

    /**
     * 获取热点标签
     */
    public static final Url FORUM_HOT_TAG = new Url("hottags").get();





    /**
     * 搜索标签
     */
    public static final Url FORUM_SEARCH_TAG = new Url("tags").get();

    /**
     * 论坛VIP列表
     */
    public static final Url FORUM_VIP_LIST = new Url("vips").get();

    /**
     *根据话题帖子id获取帖子评论
     */
    public static final Url FORUM_COMMENTS_LIST = new Url("forumcomments").get();

    /**
     * 我的话题列表
     */
    public static final Url MY_FORUM_LIST = new Url("userforums").get();

    /**
     * 我的评论列表
     */
    public static final Url MY_COMMENT_LIST = new Url("myforumcomment").get();

    /**
     * 活动列表
     */
    public static final Url ACTIVITY_LIST = new Url("activitys").get();

    /**
     * 活动详情
     */
    public static final Url ACTIVITY_DETAIL = new Url("activity").get();

    /**
     * 活动报名
     */
    public static final Url ACTIVITY_APPLY = new Url("enroller").post();

    /**
     * 取消报名
     */
    public static final Url ACTIVITY_APPLY_CANCEL = new Url("enroller").put();

    /**
     * 活动评论列表
     */
    public static final Url ACTIVITY_COMMENTS_LIST = new Url("activitycomments").get();

    /**
     * 活动评论
     */
    public static final Url ACTIVITY_COMMENT = new Url("activitycomment").post();

    /**
     * 评论图片上传
     */
    public static final Url ACTIVITY_COMMENT_UPLOAD_PIC = new Url("activitycommentpic").post();


    /**
     * 推荐页面 - 踩
     */
    public static final Url GLOBAL_ZAN_CAI = new Url("diger").post();

    /**
     * 推荐页面这用户分享
     */
    public static final Url GLOBAL_SHANG = new Url("award").post();

    /**
     * 收藏
     */
    public static final Url GLOBAL_COLLECTIONT = new Url("HouseInf/house/saveCollection.do").get();

    /**
     * 取消收藏
     */
    public static final Url GLOBAL_CANCEL_COLLECTIONT = new Url("HouseInf/house/delCollectionById.do").get();

    /**
     * 反馈建议
     */
    public static final Url SETTINGS_FEEDBACK = new Url("HouseInf/house/saveFeedbacks.do").post();

    /**
     * 获取地图轨迹列表
     */
    public static final Url HOUSE_MAP_LIST = new Url("anchors").get();

    /**
     * 上传头像
     */
    public static final Url PERSON_USERFACE = new Url("face").post();

    /**
     * 话题搜索标签
     */
    public static final Url FORUMSEARCHTAG = new Url("forumsearchtag").get();

    /**
     * 话题搜索
     */
    public static final Url FORUMSEARCH = new Url("forumsearch").get();

    /**
     * 常旅客修改
     */
    public static final Url USERMODIFY = new Url("HouseInf/house/UpdateUserAccount.do").post();

    /*
 * 经纪人修改手机号
 */
    public static final Url AGENTPHONEMODIFY = new Url("HouseInf/house/UpdateAdminAccount.do").post();

    /**
     * 常旅客修改密码
     */
    public static final Url PWD_MODIFY = new Url("HouseInf/house/UpdateUserPwd.do").post();

    /**
     * 经纪人修改密码
     */
    public static final Url AGENT_PWD_MODIFY = new Url("HouseInf/house/UpdateAdminPwd.do").post();

    /**
     * 地图楼盘标记
     */
    public static final Url MAPPRODUCT = new Url("mapproduct").get();

    /**
     * 关键字搜索新房二手房附近
     */
    public static final Url PRODUCTSBYKEY = new Url("productsbykey").get();

    /**
     * 经纪人房间报备
     */
    public static final Url HOUSE_REPORT = new Url("report").get();

    /**
     * 精细化搜索区域列表
     */
    public static final Url SEARCHAREA = new Url("area").get();

    /**
     * 精细化搜索特色列表
     */
    public static final Url SEARCHSPECIFIC = new Url("specific").get();

    /**
     * 精细化搜索楼盘讨论列表
     */
    public static final Url PRODUCTFORUM = new Url("productforum").get();

    /**
     * 楼盘打分
     */
    public static final Url HOUSERATE = new Url("rate").get();

    /**
     * 我的活动
     */
    public static final Url MYACTIVITY = new Url("useractivitys").get();

    /**
     * 我要分享
     */

    public static final Url SHARE = new Url("share").post();

    /**
     * 首页
     */
    public static final Url HOME = new Url("home").get();

    /**
     * 经纪人端专题
     */
    public static final Url ARTICLE = new Url("articlelist").get();

    /**
     * 新房 二手房 租房 搜索配置
     * HouseInf/house/getHomePage.do
     * 重要：后期若是改变下列参数Url地址就必须重新复制被更改的参数
     */
    public static final Url HOUSE_SEARCH_OPTION = new Url("HouseInf/house/getHomePage.do").get();
    /**
     * Uses the same path as HOUSE_SEARCH_OPTION, but as a finished String fixed at class
     * initialization. It gets no query joining and does not follow later changes to BASE.
     */
    public static final String HOUSE_SEARCH_OPTION_UTILS = BASE + "HouseInf/house/getHomePage.do";

    /**
     * A String-only address with no matching Url constant in this class; it is joined to BASE
     * once, when the class initializes.
     */
    public static final String HOUSE_SEARCH_DIS_UTILS = BASE + "HouseInf/house/getPartAreaById.do";
    /**
     * 重新预约
     * HouseInf/house/reSchedule.do
     */
    public static final Url HOUSE_RE_APPOINT = new Url("HouseInf/house/reSchedule.do").post();

    /**
     * 地图内查询客户的数量
     * HouseInf/house/getNewHouseCountByCityId.do
     */
    public static final Url HOUSE_MAP_SUM = new Url("HouseInf/house/getNewHouseCountByCityId.do").get();

    /**
     * 楼盘详情点击报备,新盘，二手房
     * HouseInf/house/saveInformant.do
     */
    public static final Url HOUSE_DETAIL_REPORT = new Url("HouseInf/house/saveInformant.do").post();


    /**
     * 经纪人端专属置业顾问
     */
    public static final Url ASSISTANT = new Url("assistant").get();

    /**
     * 出具预约单
     */
    public static final Url ORDER = new Url("HouseInf/house/saveSchedule.do").post();

    /**
     * 推荐客户
     */
    public static final Url AGENT_RECOMMEND = new Url("HouseInf/house/saveRecommend.do").post();

    /**
     * 经纪人待办订单查询
     * HouseInf/house/getScheduleByPage.do
     */
    public static final Url ORDERLIST = new Url("HouseInf/house/getScheduleByPage.do").get();

    /**
     * 经纪人专属置业顾问 分类
     */
    public static final Url ASSISTANTINFO = new Url("assistantinfo").get();

    /**
     * 用户报备与预约报备重新预约，查看从属，重新预约
     */
    public static final Url FORMS = new Url("HouseInf/house/getOrderByPage.do").get();
    /**
     * String twin of FORMS. If the path in FORMS changes, this copy must be edited too, because
     * nothing ties the two together.
     */
    public static final String FORMS_UTILS = BASE + "HouseInf/house/getOrderByPage.do";

    /**
     * 订单评论
     */
    public static final Url ORDERCOMMENT = new Url("ordercomment").post();

    /**
     * 楼盘地图标记点详情单个
     */
    public static final Url MAPPRODUCTLIST = new Url("mapproductlist").get();

    /**
     * 楼盘地图标记点详情多个
     */
    public static final Url MAPPRODUCTDETAIL = new Url("mapproductdetail").get();

    /**
     * 评论列表详情
     */
    public static final Url ORDERCOMMENTLIST = new Url("ordercommentlist").get();

    /**
     * 论坛标签分类
     */
    public static final Url FORUM_CATEGORY = new Url("forumcategory").get();

    /**
     * 最新话题
     */
    public static final Url FORUM_NEWEST = new Url("forumlist").get();

    /**
     * 话题删除
     */
    public static final Url FORUM_DELETE = new Url("forumdelete").put();

    /**
     * 评论删除
     */
    public static final Url FORUM_COMMENT_DELETE = new Url("forumcommentdelete").put();

    /**
     * 举报
     */
    public static final Url FORUM_REPORTING = new Url("reporting").post();

    /**
     * 房贷计算器
     */
    public static final Url LOAN = new Url("loan").post();

    /**
     * 房贷计算器协议
     */
    public static final Url LOANPROTOCOL = new Url("loanprotocol").get();

    /**
     * 客户端选房 - 发布卖房委托
     */
    public static final Url USER_SALE_DELEGATION = new Url("HouseInf/house/saveEntrust.do").post();

    /**
     * 客户端 - 发布找房信息
     */
    public static final Url USER_SALE_BUY_DELEGATION = new Url("HouseInf/house/saveCustomer.do").post();

    /**
     * 经纪人 - 发布房源信息
     */
    public static final Url AGENT_PUBLISH_HOUSE = new Url("HouseInf/house/saveSecondHouse.do").post();

    /**
     * 删除客户端自己的卖房，找房委托信息
     */
    public static final Url DELEGATION_DELETE = new Url("HouseInf/house/delEntrust.do").post();

    /**
     * 图片上传
     */
    public static final Url IMAGE_UPLOAD = new UpLoadUrl("").post();


    /**
     * Picks a local drawable for an icon path sent by the server. It tests, in order, whether the
     * path contains one of six known file names. A blank path falls back to icon1, and any other
     * unmatched path to icon7. For example, a path ending in /img/icon4.png fails the first three
     * tests and returns R.drawable.icon4.
     */
    public static int parseNetIcon(String netPath) {
        int iconResId;
        // Checked first so that the contains calls below only run on a path that
        // StringUtil.isBlank did not report as blank.
        if (StringUtil.isBlank(netPath)) {
            iconResId = R.drawable.icon1;
        } else if (netPath.contains("icon1.png")) {//新房
            iconResId = R.drawable.icon1;
        } else if (netPath.contains("icon2.png")) {//二手房
            iconResId = R.drawable.icon2;
        } else if (netPath.contains("icon3.png")) {//学区房
            iconResId = R.drawable.icon3;
        } else if (netPath.contains("icon4.png")) {//地铁房
            iconResId = R.drawable.icon4;
        } else if (netPath.contains("icon6.png")) {//租房
            // icon6 is tested before icon5. The two names differ, so the order of these tests does
            // not change the result.
            iconResId = R.drawable.icon6;
        } else if (netPath.contains("icon5.png")) {//海外房
            iconResId = R.drawable.icon5;
        } else {
            // Any non-blank path that matched none of the names above lands here, including
            // unexpected file names.
            iconResId = R.drawable.icon7;//地图找房
        }
        return iconResId;
    }

    /**
     * Pairs a path with an HTTP method code and an optional query string, and builds the full
     * request address from them on demand. Subclasses override getUrl only to swap the prefix;
     * getQuery and the method code are shared by all of them.
     */
    public static class Url
    {
        /**
         * Raw query text without a leading ? or &, because getQuery adds the separator. A null or
         * empty value means no query is appended.
         */
        public String query;
        /**
         * The path that getUrl puts after its prefix; for AbsoluteUrl it is the whole address.
         */
        public String url;

        /**
         * HTTP请求方式<br>
         * 0：GET<br>
         * 1：POST<br>
         * 2：PUT<br>
         * 3：DELETE<br> 默认GET
         */
        public int method;

        /**
         * Leaves method at its int default of 0, which is GET, and leaves query null. A GET
         * endpoint therefore works without calling a verb method, as MESSAGE_LIST in Profile
         * shows.
         */
        public Url(final String url)
        {
            this.url = url;
        }

        /**
         * Sets code 0 and returns this, so the call can be chained onto the constructor. Calling
         * another verb method later simply overwrites the code.
         */
        public Url get()
        {
            this.method = 0;
            return this;
        }

        /**
         * Code 1 means POST; returns the same instance for chaining.
         */
        public Url post()
        {
            this.method = 1;
            return this;
        }

        /**
         * Code 2 means PUT; returns the same instance for chaining.
         */
        public Url put()
        {
            this.method = 2;
            return this;
        }

        /**
         * Code 3 means DELETE. Like the other verb methods, it changes this shared instance rather
         * than creating a new one.
         */
        public Url delete()
        {
            this.method = 3;
            return this;
        }

        /**
         * Joins BASE as it is at this moment, the stored path, and the separator-prefixed query.
         * For example, path product with query id=5 gives BASE followed by product?id=5; with no
         * query it gives BASE followed by product.
         */
        public String getUrl()
        {
            return BASE + this.url + this.getQuery();
        }

        /**
         * Returns the code set by get, post, put or delete, from 0 to 3, or 0 if none was called.
         */
        public int getMethod()
        {
            return this.method;
        }

        /**
         * Returns an empty string when the query is null or empty. Otherwise it picks the
         * separator from the path: & if the path already contains a ?, else ?. For example, path
         * list?type=2 with query page=1 yields &page=1, while path list with the same query yields
         * ?page=1. It is protected so the subclasses reuse it.
         */
        protected String getQuery()
        {
            return TextUtils.isEmpty(query)? "" : (url.indexOf("?") >= 0 ? "&" + this.query : "?" + this.query);
        }

        /**
         * Stores the query on the instance itself. The constants are shared singletons, so a query
         * set here stays attached for every later getUrl on that constant until it is replaced or
         * cleared to null or empty. Callers that need a different query must set it before each
         * use.
         */
        public void setQuery(final String query)
        {
            this.query = query;
        }
    }

    /**
     * A Url variant whose address is built on HOUSE_IMAGE_UPLOAD_BASE rather than BASE. It
     * inherits the method code and the query handling unchanged.
     */
    public static class UpLoadUrl extends Url {

        public UpLoadUrl(final String url) {
            super(url);
        }

        @Override
        public String getUrl() {
            // For IMAGE_UPLOAD the path is empty, so the result is the upload prefix followed
            // directly by the query. For example, query name=a.jpg gives the prefix then
            // ?name=a.jpg.
            return HOUSE_IMAGE_UPLOAD_BASE + this.url + getQuery();
        }

    }

    /**
     * A Url variant for addresses that are already complete; its getUrl adds no prefix at all.
     */
    public static class AbsoluteUrl extends Url {

        public AbsoluteUrl(final String url) {
            super(url);
        }

        @Override
        public String getUrl() {
            // Returns only the stored address plus any query. The & or ? choice still applies, so
            // an absolute address that already has parameters gets & before the new query.
            return this.url + this.getQuery();
        }

    }

    public interface User
    {

    }

    /**
     * 各种图片
     */
    public interface ImageView
    {
        //启动页图片网址
        String USER_SPLASH = "http://www.housing-app.example/JLW_IMAGE/user/splash.png";
        String AGENT_SPLASH = "http://www.housing-app.example/JLW_IMAGE/agent/splash_agent.png";
        //用户引导页图片网址
        String USER_GUIDE1 = "http://www.housing-app.example/JLW_IMAGE/user/1.png";
        String USER_GUIDE2 = "http://www.housing-app.example/JLW_IMAGE/user/2.png";
        String USER_GUIDE3 = "http://www.housing-app.example/JLW_IMAGE/user/3.png";
        String USER_GUIDE4 = "http://www.housing-app.example/JLW_IMAGE/user/4.png";
        //经纪人引导页图片网址
        String AGENT_GUIDE1 = "http://www.housing-app.example/JLW_IMAGE/agent/1-1.png";
        String AGENT_GUIDE2 = "http://www.housing-app.example/JLW_IMAGE/agent/2-2.png";
        String AGENT_GUIDE3 = "http://www.housing-app.example/JLW_IMAGE/agent/3-3.png";
        String AGENT_GUIDE4 = "http://www.housing-app.example/JLW_IMAGE/agent/4-4.png";

        /**
         * Interface fields are implicitly public, static and final, but only the array reference
         * is fixed: its eight drawable ids can still be reassigned through the shared array.
         * Positions follow the listed order, from the new-property icon at index 0 to the agent
         * icon at index 7.
         */
        final int iconImg[] = new int[]{
                R.drawable.micon1_newhouse,//新盘
                R.drawable.micon2_oldhouse,//二手房
                R.drawable.micon3_subway,//地铁房
                R.drawable.micon4_school,//学区房
                R.drawable.micon5_buyhouse,//我要买房
                R.drawable.micon6_salehouse,// 我要卖房
                R.drawable.micon7_map,//地图找房
                R.drawable.micon8_service};//经纪人
    }

    /**
     * 楼盘相关
     */
    public interface House
    {
        //法律咨询网址
        public static final String LAW_ASKING = "http://www.blb.com.cn/";


        //楼盘提示点击搜索提示
        public static final Url SEARCH_NAME_POST = new Url("HouseInf/house/getBuildInfoByBuildingName.do").post();

        //房产查询,列表
        public static final Url HOUSE_PROPERTY_LIST = new Url("HouseInf/house/getWarrantInquiryInfo.do").get();
        //房产查询,详情
        public static final Url HOUSE_PROPERTY_DETAIL = new Url("HouseInf/house/getWarrantInquiryInfoByID.do").get();
        //房产查询，申请查询码
        public static final Url HOUSE_PROPERTY_QUERY = new Url("HouseInf/house/addWarrantInquiryInfo.do").get();
        //楼盘地区搜索
        public static final Url SEARCH_AREA_AND_DIS = new Url("HouseInf/house/getUrbanAndArea.do").post();
        /**
         * Interface fields are implicitly static and final, so this String is joined to the outer
         * BASE once, when House is initialized. It is the fixed-string twin of
         * SEARCH_AREA_AND_DIS.
         */
        public static final String SEARCH_AREA_AND_DIS_UTILS =  BASE+"HouseInf/house/getUrbanAndArea.do";
        //楼栋数查询
        public static final String GET_BUILDINGCOUNT_UTILS = BASE+"HouseInf/house/selectBuildNoList.do";
        /**
         * Built from the same path as GET_BUILDINGCOUNT_UTILS above, so the String and this Url
         * must be edited together if the path changes.
         */
        public static final Url GET_BUILDINGCOUNT = new Url("HouseInf/house/selectBuildNoList.do").get();
        //单元号查询
        public static final String GET_HOUSE_UNIT = BASE + "HouseInf/house/selectUnitNoList.do";
        /**
         * Url counterpart of GET_HOUSE_UNIT. It is sent as POST, whereas the building-count Url
         * above is sent as GET.
         */
        public static final Url GET_HOUSE_UNITS = new Url("HouseInf/house/selectUnitNoList.do").post();
        //房号查询
        public static final String GET_HOUSE_DOOR_NUM = BASE + "HouseInf/house/selectRoomNoList.do";
        /**
         * Url counterpart of GET_HOUSE_DOOR_NUM, also sent as POST.
         */
        public static final Url GET_HOUSE_DOOR = new Url("HouseInf/house/selectRoomNoList.do").post();
        //房屋是否存在
        public static final Url WATCH_HOUSE_IS_EXIEST = new Url("HouseInf/house/checkCondo.do").post();
        //房屋查询
        public static final Url WATCH_HOUSE_NUMS = new Url("HouseInf/house/getCondoNum.do").post();
        //查房，投递查房信息
        public static final Url WATCH_HOUSE_SUBMIT = new Url("HouseInf/house/saveTour.do").post();
        //地图找房新盘标记点
        public static final Url MAP_NEW = new Url("HouseInf/house/getNewHousesCountByParams.do").get();
        //新盘详情
        public static final Url DETAIL_NEW = new Url("HouseInf/house/getNewHouseById.do").get();
        //二手房详情
        public static final Url DETAIL_OLD = new Url("HouseInf/house/getSecondHouseById.do").get();
        //新盘列表
        public static final Url LIST_NEW = new Url("HouseInf/house/getNewHouseListByParams.do").get();
        //二手房列表
        public static final Url LIST_OLD = new Url("HouseInf/house/getSecondHouseListByPage.do").post();
        //地图找房二手房标记点
        public static final Url MAP_OLD = new Url("HouseInf/house/getSecondHousesCountByParams.do").get();
        //租房，选中
        public static final Url PARK = new Url("HouseInf/house/savePlace.do").get();
        //二手房，入住
        public static final Url SECOND_HOUSE_PARK = new Url("HouseInf/house/settled.do").post();
        //租房，取消选中
        public static final Url CANCEL_PARK = new Url("HouseInf/house/delPlaceById.do").get();
        //出租加意向
        public static final Url INTENT = new Url("HouseInf/house/saveOrder.do").get();
        //出租去意向
        public static final Url CANCEL_INTENT = new Url("HouseInf/house/delPlaceById.do").get();
        //地铁线路
        public static final Url SUBWAY_LIST = new Url("HouseInf/house/getMetroLine.do").get();
    }

    /**
     * These constants follow the same pattern as those above. MESSAGE_LIST and CONTRACT_LIST call
     * no verb method, so they keep the default code 0, which is GET.
     */
    public interface Profile
    {
        //用户信息
        public static final Url MESSAGE_LIST = new Url("HouseInf/house/getMessageByUno.do");
        //用户合同信息
        public static final Url CONTRACT_LIST = new Url("HouseInf/house/getContractStatus.do");
        //用户委托列表
        public static final Url DEFEND_LIST = new Url("HouseInf/house/getPlaceByUno.do").get();
        //用户更多委托
        public static final Url DEFEND_UPDATE = new Url("HouseInf/house/getPlaceByUno.do").get();
        //选了用户的新委托
        public static final Url CUSTOMER_NEW = new Url("HouseInf/house/getRecommendByPage.do").get();
        //选了用户的老委托
        public static final Url CUSTOMER_OLD = new Url("HouseInf/house/myCustomer.do").post();
        //钱包信息
        public static final Url WALLET_INFO = new Url("HouseInf/house/getWalletByUid.do").get();
        //提现申请
        public static final Url WALLET_WITHDRAW = new Url("HouseInf/house/WithdrawCash.do").get();
        //钱包绑卡
        public static final Url WALLET_BIND = new Url("HouseInf/house/updateWallet.do").get();
    }
}
