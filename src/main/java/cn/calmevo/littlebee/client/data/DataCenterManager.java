/*
 * Keeps one process-wide instance holding the signed-in user, the last known location, cached
 * server results and two observer lists. init must run before anything is stored. Until it sets
 * the context and the user table manager, user changes and location updates stay in memory only,
 * because saveUser, clearUser and updateLocation skip storage while those are null. Location
 * updates and push messages are passed on to their observer lists. The caches and the
 * pending-refresh flag are plain fields that screens read and set.
 */
package cn.calmevo.littlebee.client.data;

import android.content.Context;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.db.LittleBeeUserDBManager;
import cn.calmevo.littlebee.client.model.LittleLocation;
import cn.calmevo.littlebee.client.model.LoginResult;
import cn.calmevo.littlebee.client.model.NearbyBeeInfoResult;
import cn.calmevo.littlebee.client.model.OrderListResult;
import cn.calmevo.littlebee.client.model.RecommendInfoResult;
import cn.calmevo.littlebee.client.model.User;
import cn.calmevo.littlebee.client.model.Weather;

import com.obvaren.appcore.common.GenericDataObserver;
import com.obvaren.appcore.utils.PushUtils;
import com.obvaren.appcore.utils.SharedPrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Data shared by all screens: the signed-in user, the last location and the cached server data.
 * The user is kept in the user table, the location in the default preferences; init reads both
 * back. The caches live only as long as the process.
 */
public class DataCenterManager {

    /**
     * Preference keys for the location. Coordinates are stored as text through String.valueOf and
     * parsed back with Double.valueOf in init.
     */
    private static final String KEY_LATITUDE = "location_latitude";
    private static final String KEY_LONGITUDE = "location_longitude";
    private static final String KEY_ADDRESS = "location_address";
    private static final String KEY_CITY = "location_city";

    /**
     * Created lazily by getInstance; the second null check inside the lock stops two threads that
     * both saw null from each building an instance.
     */
    private static DataCenterManager instance;

    private Context context;
    private LittleBeeUserDBManager userDBManager;

    /**
     * An empty User (no token) while nobody is signed in, so getUser() is never null.
     */
    private User user = new User();

    /**
     * False until a location is stored or read back. While it is false, both coordinates are 0 and
     * the string getters return "".
     */
    private boolean hasLocation;
    private double latitude;
    private double longitude;
    private String address;
    private String city;

    private NearbyBeeInfoResult nearbyBeeInfo;
    private Weather weather;
    private RecommendInfoResult recommendInfo;
    private OrderListResult orderList;
    private boolean pendingRefresh;

    /**
     * Observers are called over a copy of each list, so an observer may add or remove itself from
     * inside onDataChanged. An observer added twice is called twice, and one remove drops only one
     * entry.
     */
    private List<GenericDataObserver> locationObservers = new ArrayList<GenericDataObserver>();
    private List<GenericDataObserver> pushObservers = new ArrayList<GenericDataObserver>();

    private DataCenterManager() {
    }

    public static DataCenterManager getInstance() {
        if (instance == null) {
            synchronized (DataCenterManager.class) {
                if (instance == null) {
                    instance = new DataCenterManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the stored user and location; calling it again reads them again.
     */
    public void init(Context context) {
        // Only the application context is kept, so this long-lived singleton never holds on to an
        // activity.
        this.context = context.getApplicationContext();
        userDBManager = new LittleBeeUserDBManager(this.context);
        User stored = userDBManager.getUser();
        // A missing stored user falls back to an empty one, which keeps the never-null rule of the
        // user field.
        user = stored != null ? stored : new User();

        String lat = SharedPrefUtils.getString(this.context, KEY_LATITUDE);
        String lng = SharedPrefUtils.getString(this.context, KEY_LONGITUDE);
        // Both coordinates must be present; a half-written pair counts as no location. Example:
        // lat "31.2" with lng "" gives hasLocation false and both coordinates 0.
        hasLocation = !TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng);
        latitude = hasLocation ? Double.valueOf(lat) : 0;
        longitude = hasLocation ? Double.valueOf(lng) : 0;
        // Address and city are read whether or not hasLocation is true.
        address = SharedPrefUtils.getString(this.context, KEY_ADDRESS);
        city = SharedPrefUtils.getString(this.context, KEY_CITY);
    }

    // ---- user ----

    public boolean isLogin() {
        return user.isLogin();
    }

    /**
     * Forwards to isLogin, as the other duplicate names below forward to their main form, so
     * either name gives the same answer.
     */
    public boolean isLoggedIn() {
        return isLogin();
    }

    public User getUser() {
        return user;
    }

    public User getUserInfo() {
        return user;
    }

    public String getUserId() {
        return user.getUserId();
    }

    public String getAccessToken() {
        return user.getAccessToken();
    }

    public String getNickName() {
        return user.getNickName();
    }

    /**
     * Each of these user setters saves at once through saveUser, unlike the fluent setters further
     * down.
     */
    public void setNickName(String nickName) {
        user.setNickName(nickName);
        saveUser();
    }

    public void setPhone(String phone) {
        user.setPhone(phone);
        saveUser();
    }

    public void setMemberAddressNum(int num) {
        user.setMemberAddressNum(num);
        saveUser();
    }

    public void setMemberCarNum(int num) {
        user.setMemberCarNum(num);
        saveUser();
    }

    /**
     * Goes through setMemberCarNum, so the new count is saved too; e.g. 2 becomes 3.
     */
    public void incrementMemberCarNum() {
        setMemberCarNum(user.getMemberCarNum() + 1);
    }

    /**
     * The token and the two counts come beside the user in the result; they are copied into the
     * user, which then replaces any stored one.
     */
    public void saveLoginResult(LoginResult result) {
        // The user object from the result is changed in place and becomes the current user.
        User loginUser = result.getUser();
        // An empty token in the result keeps whatever token the user object already carries.
        if (!TextUtils.isEmpty(result.getAccessToken())) {
            loginUser.setAccessToken(result.getAccessToken());
        }
        loginUser.setMemberAddressNum(result.getMemberAddressNum());
        loginUser.setMemberCarNum(result.getMemberCarNum());
        // Earlier stored users are cleared before saveUser writes this one.
        if (userDBManager != null) {
            userDBManager.deleteAllUsers();
        }
        user = loginUser;
        saveUser();
    }

    /**
     * Replaces the whole user with no merge and, unlike saveLoginResult, leaves the table
     * uncleared before saving. The argument must not be null, since every getter here reads
     * through user.
     */
    public void updateUser(User user) {
        this.user = user;
        saveUser();
    }

    /**
     * Signs out: drops the stored user and the cached orders.
     */
    public void clearUser() {
        // Only the order cache goes with the user; the location and the other caches stay.
        user = new User();
        orderList = null;
        if (userDBManager != null) {
            userDBManager.deleteAllUsers();
        }
    }

    /**
     * Writes the current user to the user table (in the background).
     */
    public void saveUser() {
        // Without init there is no table manager, so changes stay in memory.
        if (userDBManager != null) {
            userDBManager.save(user);
        }
    }

    /**
     * Uses the context passed in, not the one init stored.
     */
    public String getBaiduUserId(Context context) {
        return PushUtils.getBaiduUserId(context);
    }

    // ---- wallet ----

    public double getScoreValue() {
        return user.getScore();
    }

    public double getWealthValue() {
        return user.getWealth();
    }

    public String getScoreString() {
        return user.getScoreString();
    }

    public String getWealthString() {
        return user.getWealthString();
    }

    public void setWealth(double wealth) {
        user.setWealth(wealth);
        saveUser();
    }

    /**
     * isAdd true adds value (recharge), false takes it off (payment).
     */
    public void adjustWealth(double value, boolean isAdd) {
        // Example: wealth 50 and value 20 give 70 when isAdd is true and 30 otherwise. The result
        // has no bound, so 10 - 35 gives -25.
        setWealth(isAdd ? user.getWealth() + value : user.getWealth() - value);
    }

    public void adjustScore(double value, boolean isAdd) {
        // Same arithmetic as adjustWealth, applied to the score, and saved.
        user.setScore(isAdd ? user.getScore() + value : user.getScore() - value);
        saveUser();
    }

    /**
     * The fluent setters change the user in memory only; saveUser() ends the chain.
     */
    public DataCenterManager setScoreFluent(double score) {
        user.setScore(score);
        return this;
    }

    public DataCenterManager setWealthFluent(double wealth) {
        user.setWealth(wealth);
        return this;
    }

    /**
     * Fluent like the two above: without a later saveUser, the new level lives only in memory.
     */
    public DataCenterManager updateLevel(int level) {
        user.setLevel(level);
        return this;
    }

    // ---- location ----

    /**
     * Stores the location and tells the location observers.
     */
    public void updateLocation(LittleLocation location) {
        // The fields are set before storing and notifying, so observers read the new values
        // through the getters.
        hasLocation = true;
        latitude = location.getLatitude();
        // getLontitude supplies the longitude.
        longitude = location.getLontitude();
        address = location.getAddress();
        city = location.getCity();
        // Before init there is no context. The location is still held and observers are still
        // told, but nothing is written.
        if (context != null) {
            putString(KEY_LATITUDE, String.valueOf(latitude));
            putString(KEY_LONGITUDE, String.valueOf(longitude));
            putString(KEY_ADDRESS, address);
            putString(KEY_CITY, city);
        }
        // Iterating over a copy lets observers unregister during the callback without a
        // ConcurrentModificationException.
        for (GenericDataObserver observer : new ArrayList<GenericDataObserver>(locationObservers)) {
            observer.onDataChanged();
        }
    }

    private void putString(String key, String value) {
        // null is written as "", so each preference always holds a string.
        SharedPrefUtils.putValue(context, key, value != null ? value : "");
    }

    public boolean hasLocation() {
        return hasLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * "" while there is no location.
     */
    public String getLatitudeString() {
        return hasLocation ? String.valueOf(latitude) : "";
    }

    public String getLongitudeString() {
        return hasLocation ? String.valueOf(longitude) : "";
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    /**
     * Observers added here are called only by updateLocation, not by init.
     */
    public void addDbLocationObserver(GenericDataObserver observer) {
        locationObservers.add(observer);
    }

    public void removeDbLocationObserver(GenericDataObserver observer) {
        locationObservers.remove(observer);
    }

    // ---- push ----

    public void addPushMessageObserver(GenericDataObserver observer) {
        pushObservers.add(observer);
    }

    /**
     * Alias of addPushMessageObserver; both add to the one list that removePushObserver takes
     * from.
     */
    public void addPushObserver(GenericDataObserver observer) {
        addPushMessageObserver(observer);
    }

    public void removePushObserver(GenericDataObserver observer) {
        pushObservers.remove(observer);
    }

    /**
     * A push message (an order changed) arrived: tells the push observers.
     */
    public void onPushMessage() {
        // Called from LittleBeePushMessageReceiver.onMessage. Observers run on the caller's
        // thread, over a copy of the list.
        for (GenericDataObserver observer : new ArrayList<GenericDataObserver>(pushObservers)) {
            observer.onDataChanged();
        }
    }

    // ---- caches ----

    public NearbyBeeInfoResult getNearbyBeeInfo() {
        return nearbyBeeInfo;
    }

    public void setNearbyBeeInfo(NearbyBeeInfoResult nearbyBeeInfo) {
        this.nearbyBeeInfo = nearbyBeeInfo;
    }

    /**
     * True when the cached result lists bees.
     */
    public boolean hasNearbyData() {
        return nearbyBeeInfo != null && nearbyBeeInfo.isExistData();
    }

    /**
     * True when the cached result counts available bees.
     */
    public boolean hasNearbyBee() {
        return nearbyBeeInfo != null && nearbyBeeInfo.isExistBee();
    }

    public Weather getWeather() {
        return weather;
    }

    public void setWeather(Weather weather) {
        this.weather = weather;
    }

    public boolean hasWeather() {
        return weather != null;
    }

    public RecommendInfoResult getRecommendInfo() {
        return recommendInfo;
    }

    public void setRecommendInfo(RecommendInfoResult recommendInfo) {
        this.recommendInfo = recommendInfo;
    }

    public OrderListResult getOrderList() {
        return orderList;
    }

    public void setOrderList(OrderListResult orderList) {
        this.orderList = orderList;
    }

    public boolean hasOrderList() {
        // Needs both a cached list and isExistData true, so a cached list without data counts as
        // none.
        return orderList != null && orderList.isExistData();
    }

    /**
     * Moves the cached list's page counter on after a further page was loaded.
     */
    public void moveToNextOrderPage() {
        // Needs a cached list, so call it only once setOrderList has stored one.
        orderList.setNextPageNumber();
    }

    /**
     * These forwarders give the order cache a second set of names; both sets reach the same field.
     */
    public OrderListResult getOrderListResult() {
        return getOrderList();
    }

    public void setOrderListResult(OrderListResult orderList) {
        setOrderList(orderList);
    }

    public boolean hasOrderData() {
        return hasOrderList();
    }

    public void onNextOrderPageLoaded() {
        moveToNextOrderPage();
    }

    /**
     * Set after an order changed (paid, cancelled, commented...) so the order lists load again.
     */
    public boolean isPendingRefresh() {
        return pendingRefresh;
    }

    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    /**
     * Another name for the pending-refresh flag. Nothing here clears it, so it stays set until a
     * caller passes false.
     */
    public boolean needReloadOrders() {
        return isPendingRefresh();
    }

    public void setNeedReloadOrders(boolean needReload) {
        setPendingRefresh(needReload);
    }
}
