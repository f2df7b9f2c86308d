/*
 * Holds global static session, device and location state shared across the app. init must run
 * first, as AppApplication does in onCreate: it stores the context, loads or creates a persistent
 * device id, and restores the last located city from shared preferences. Login state lives in
 * token and uid, and the profile in a PersonResponse whose getters return null or 0 when no user
 * is set. logout clears these fields, and getUrbanId maps district names to fixed codes.
 */
package com.solvonex.mm;

import android.content.Context;
import android.text.TextUtils;

import com.ab.util.AbSharedUtil;
import com.baidu.mapapi.model.LatLng;
import com.solvonex.mm.jpush.JpushUtil;
import com.solvonex.mm.model.person.PersonResponse;
import com.solvonex.mm.util.RegionUtil;
import com.solvonex.mm.util.StringUtil;

import java.util.Random;

public class AppConfig {
    public static final String client = "Android";
    /**
     * Persisted under "device.uuid", the same key as AppConstants.Prefs.KEY_UUID, so it stays the
     * same across launches.
     */
    private static String uuid;
    public static final String CACHE_ROOT_DIR = "jialian";
    public static final int HOUSE_OLD = 0;
    public static final int HOUSE_NEW = 1;
    public static final String DEFAULT_CITY_NAME = "南京";
    /**
     * Stays null until a non-empty city is set; getCurrentCity substitutes 南京 for null.
     */
    private static String currentCity;
    private static String currentCityCode;
    private static Context mContext;
    public static String token;
    public static String uid;
    public static int agencyNo;
    public static String shopno;
    public static String agencyTrueName;
    private static PersonResponse user;
    public static int houseType = 0;

    /*
     * 是否在发布房源
     */
    public static boolean isReleaseHouse = false;

    /*
     * 是否定位成功
     */
    public static boolean islocate = false;
    public static LatLng lalg;
    public static boolean DEBUG = false;

    public AppConfig() {
    }

    public static void init(Context context) {
        // Stored first because setCurrentCity below hands it to RegionUtil.
        mContext = context;
        uuid = AbSharedUtil.getString(context, "device.uuid");
        if(uuid == null) {
            // A new id is made only when none is stored: the IMEI from JpushUtil, else a random
            // long in decimal. It is then written back so later launches reuse it.
            uuid = JpushUtil.getImei(context, (String)null);
            if(uuid == null) {
                uuid = String.valueOf((new Random()).nextLong());
            }

            AbSharedUtil.putString(context, "device.uuid", uuid);
        }

        // Same key as AppConstants.Prefs.LOCATION_CITY; a missing value leaves currentCity
        // unchanged.
        String loctioncity = AbSharedUtil.getString(context, "locate.city");
        setCurrentCity(loctioncity);

    }

    public static String getUUID() {
        return uuid;
    }

    public static String getCurrentCity() {
        // The fallback equals DEFAULT_CITY_NAME.
        return currentCity == null ? "南京" : currentCity;
    }
    /**
     * str must be non-null, since equals is called on it. Matching is exact: "鼓楼区" gives "320106",
     * while "鼓楼" or any unlisted name gives "-1".
     */
    public static String getUrbanId(String str) {
        String id = "";
        if(str.equals("秦淮区")){
            id = "320104";
        }else if(str.equals("高淳区")){
            id = "320125";
        }else if(str.equals("浦口区")){
            id = "320111";
        }else if(str.equals("鼓楼区")){
            id = "320106";
        }else if(str.equals("江宁区")){
            id = "320115";
        }else if(str.equals("建邺区")){
            id = "320105";
        }else if(str.equals("溧水区")){
            id = "320124";
        }else if(str.equals("六合区")){
            id = "320116";
        }else if(str.equals("栖霞区")){
            id = "320113";
        }else if(str.equals("玄武区")){
            id = "320102";
        }else if(str.equals("雨花台区")){
            id = "320114";
        }else{
            id = "-1";
        }

        return id;
    }
    public static void setCurrentCity(String currentCity) {
        // Null or empty input keeps the previous city. A trailing 市 is removed, so "南京市" becomes
        // "南京", and "南京" stays as it is.
        if(!TextUtils.isEmpty(currentCity)) {
            if(currentCity.endsWith("市")) {
                AppConfig.currentCity = currentCity.substring(0, currentCity.length() - 1);
            } else {
                AppConfig.currentCity = currentCity;
            }
        }

        currentCityCode = RegionUtil.getInstance(mContext).getRegionCode();

        // 城市编码固定为320100
        currentCityCode = "320100";
    }

    public static String getCurrentCityCode() {
        return currentCityCode;
    }

    /**
     * True only when both token and uid are non-blank; logout clears both.
     */
    public static boolean isLogin() {
        return !StringUtil.isBlank(token) && !StringUtil.isBlank(uid);
    }

    public static String getUserName() {
        return user != null?user.username:null;
    }
    /**
     * Falls back to username when nickname is null or empty, and returns null only when no user is
     * set.
     */
    public static String getNickName() {
        String nickName = null;
        if(user != null){
            nickName = user.nickname;
            if(TextUtils.isEmpty(nickName)){
                nickName = user.username;
            }
        }

        return nickName;
    }

    public static String getUserIcon() {
        return user != null?user.photo:null;
    }

    /**
     * Changes the shared PersonResponse in place, so every later getUserIcon or getHeadIconUrl
     * sees the new photo; does nothing when no user is set.
     */
    public static void setUserIcon(String photo) {
        if(user != null){
            user.photo = photo;
        }
    }

    public static String getUserPhone() {
        return user != null?user.phone:null;
    }
    /**
     * Unlike getNickName, this has no fallback to username.
     */
    public static String getUserNickName() {
        return user != null?user.nickname:null;
    }

    public static void setUser(PersonResponse user) {
        AppConfig.user = user;
    }

    public static PersonResponse getUser() {
        return user;
    }
    /**
     * Afterwards isLogin returns false and the profile getters return null or 0. shopno and
     * agencyTrueName keep their values.
     */
    public static void logout(Context context, boolean normalLogout) {
        token = null;
        uid = null;
        user = null;
        agencyNo = 0;
    }

    public static boolean isAgent() {
        return "user".equals("agent");
    }

    public static String getHeadIconUrl() {
        return user != null?user.photo:null;
    }

    public static String getSex() {
        return user != null?user.sex:null;
    }

    public static String getPhone() {
        return user != null?user.phone:null;
    }

    public static String getMyAddress() {
        return user != null?user.address:null;
    }

    public static String getIntro() {
        return user != null?user.intro:null;
    }

    public static String getSign() {
        return user != null?user.sign:null;
    }

    /**
     * Returns 0 rather than null when no user is set, since the result is a primitive int.
     */
    public static int getAge() {
        return user != null?user.age:0;
    }

    public static String getBirthday() {
        return user != null?user.birthday:null;
    }

    public static String getLevel() {
        return user != null?user.level:null;
    }
}
