/*
 * Collects every server address the app uses as string constants built from one root: actions
 * under /index.php/app/, static pages under /pages/ and uploaded files under /uploads/. All are
 * static finals, computed when the class is first loaded, so changing the system property
 * afterwards changes none of them. Callers pick a constant and send their request to it; nothing
 * here makes requests.
 */
package cn.calmevo.littlebee.client.data;

/**
 * Server addresses. Every URL is built from SERVER_URL, read once from the system property
 * "littlebee.server.url".
 */
public class URLConfig {

    /**
     * The second argument is the fallback used when the property is unset. The root has no
     * trailing slash, so every path joined below begins with one.
     */
    public static final String SERVER_URL = System.getProperty("littlebee.server.url", "http://127.0.0.1:18089");

    /**
     * Each action URL is this prefix plus an action name, e.g. URL_WEATHER is SERVER_URL +
     * "/index.php/app/weather".
     */
    private static final String API_URL = SERVER_URL + "/index.php/app/";

    /**
     * Prefix for the static HTML pages; each page constant adds only the file name.
     */
    private static final String PAGE_URL = SERVER_URL + "/pages/";

    /**
     * Relative image paths from the server are joined onto this base.
     */
    public static final String IMAGE_BASE_URL = SERVER_URL + "/uploads/";
    /**
     * A String.format pattern with one %s for the relative path. String.format(BASE_URL_FORMAT,
     * "a/b.jpg") gives the same text as IMAGE_BASE_URL + "a/b.jpg".
     */
    public static final String BASE_URL_FORMAT = SERVER_URL + "/uploads/%s";

    /**
     * The page constants are complete URLs without a query, so any parameters must be appended by
     * the caller.
     */
    public static final String AGREE_PAGE_URL = PAGE_URL + "agree.html";
    public static final String PRIVACY_PAGE_URL = PAGE_URL + "privacy.html";
    public static final String FUWU_AGREEMENT_PAGE_URL = PAGE_URL + "fuwu_agreement.html";
    public static final String SERVICE_INFO_PAGE_URL = PAGE_URL + "service_info.html";
    public static final String ACTIVITY_PAGE_URL_ALT = PAGE_URL + "activity.html";
    public static final String PROMOTION_URL = PAGE_URL + "promotion.html";
    public static final String SERVICE_INTRODUCTION_URL = PAGE_URL + "service_introduction.html";

    /**
     * Called by Alipay after a payment, not by the app.
     */
    public static final String ORDER_ALIPAY_NOTIFY_URL = API_URL + "alipay_notify_order";
    /**
     * Store payments and card payments each have their own notify action next to the order one
     * above; all three are handed over with a payment, not requested by the app.
     */
    public static final String STORE_ALIPAY_NOTIFY_URL = API_URL + "alipay_notify_store";
    public static final String CARD_ALIPAY_NOTIFY_URL = API_URL + "alipay_notify_card";

    /**
     * From here on, each action constant is API_URL plus the action name, with no trailing slash
     * or query string. Request parameters therefore travel in the body or are appended by the
     * caller.
     */
    public static final String URL_ADDRESS_LIST = API_URL + "address_list";
    public static final String URL_PAY_ORDER_WITH_SCORE = API_URL + "pay_order_with_score";
    public static final String URL_CONFIRM_ORDER_PAYMENT = API_URL + "confirm_order_payment";
    public static final String URL_CAR_BRAND_LIST = API_URL + "car_brand_list";
    public static final String URL_CAR_COLOR_LIST = API_URL + "car_color_list";
    public static final String URL_CAR_LIST = API_URL + "car_list";
    public static final String URL_CAR_MODEL_LIST = API_URL + "car_model_list";
    public static final String URL_CHECK_UPGRADE = API_URL + "check_upgrade";
    public static final String URL_SEND_LOGIN_CAPTCHA = API_URL + "send_login_captcha";
    /**
     * Plain orders and store orders use separate actions. Each URL_STORE_ constant pairs with the
     * order action of the same stem, e.g. URL_CREATE_STORE_ORDER beside URL_CREATE_ORDER, and
     * URL_STORE_CANCEL_ORDER beside URL_CANCEL_ORDER.
     */
    public static final String URL_CREATE_ORDER = API_URL + "create_order";
    public static final String URL_CREATE_STORE_ORDER = API_URL + "create_store_order";
    public static final String URL_CURRENT_USER = API_URL + "current_user";
    public static final String URL_MODIFY_NICKNAME = API_URL + "modify_nickname";
    public static final String URL_DELETE_ORDER = API_URL + "delete_order";
    public static final String URL_EXPEND_DETAIL_LIST = API_URL + "expend_detail_list";
    public static final String URL_DELETE_CAR = API_URL + "delete_car";
    public static final String URL_FRIEND_OPEN_INFO_LIST = API_URL + "friend_open_info_list";
    public static final String URL_LOGIN_WITH_ACCOUNT = API_URL + "login_with_account";
    public static final String URL_LOGIN_WITH_CODE = API_URL + "login_with_code";
    public static final String URL_REFRESH_USER_INFO = API_URL + "refresh_user_info";
    public static final String URL_LOGOUT = API_URL + "logout";
    public static final String URL_NEARBY_BEE_INFO = API_URL + "nearby_bee_info";
    public static final String URL_OBTAIN_CAPTCHA = API_URL + "obtain_captcha";
    public static final String URL_ORDER_DETAIL = API_URL + "order_detail";
    public static final String URL_ORDER_INFO = API_URL + "order_info";
    public static final String URL_ORDER_LIST = API_URL + "order_list";
    public static final String URL_MODIFY_CAR = API_URL + "modify_car";
    public static final String URL_ADD_ADDRESS = API_URL + "add_address";
    public static final String URL_RATE_ORDER = API_URL + "rate_order";
    public static final String URL_RECHARGE_CARD = API_URL + "recharge_card";
    public static final String URL_RECOMMEND_INFO = API_URL + "recommend_info";
    public static final String URL_MODIFY_ADDRESS = API_URL + "modify_address";
    public static final String URL_FORGET_PASSWORD = API_URL + "forget_password";
    public static final String URL_REPORT_USER_LOCATION = API_URL + "report_user_location";
    public static final String URL_CHANGE_PASSWORD = API_URL + "change_password";
    public static final String URL_STORE_PAY_ORDER_WITH_SCORE = API_URL + "store_pay_order_with_score";
    public static final String URL_STORE_CONFIRM_ORDER_PAYMENT = API_URL + "store_confirm_order_payment";
    public static final String URL_STORE_DETAIL = API_URL + "store_detail";
    public static final String URL_STORE_ORDER_DETAIL = API_URL + "store_order_detail";
    public static final String URL_STORE_ORDER_LIST = API_URL + "store_order_list";
    public static final String URL_STORE_COMPLAIN_ORDER = API_URL + "store_complain_order";
    public static final String URL_STORE_COMMENT_ORDER = API_URL + "store_comment_order";
    public static final String URL_STORE_PAY_ORDER_WITH_BALANCE = API_URL + "store_pay_order_with_balance";
    public static final String URL_STORE_CANCEL_ORDER = API_URL + "store_cancel_order";
    public static final String URL_STORE_WASH_CART_PRICE = API_URL + "store_wash_cart_price";
    /**
     * Two separate submit actions; which one a request uses is decided by the caller.
     */
    public static final String URL_SUBMIT_FORM_DATA = API_URL + "submit_form_data";
    public static final String URL_SUBMIT_FORM_PARAMS = API_URL + "submit_form_params";
    public static final String URL_COMPLAIN_ORDER = API_URL + "complain_order";
    public static final String URL_COMMENT_ORDER = API_URL + "comment_order";
    public static final String URL_SYSTEM_NOTICE_LIST = API_URL + "system_notice_list";
    public static final String URL_DELETE_ADDRESS = API_URL + "delete_address";
    public static final String URL_BIND_PHONE = API_URL + "bind_phone";
    public static final String URL_PAY_ORDER_WITH_BALANCE = API_URL + "pay_order_with_balance";
    public static final String URL_CANCEL_ORDER = API_URL + "cancel_order";
    public static final String URL_REGISTER_USER = API_URL + "register_user";
    public static final String URL_UPLOAD_IMAGE = API_URL + "upload_image";
    public static final String URL_WASH_CAR_STORE_LIST = API_URL + "wash_car_store_list";
    public static final String URL_WEATHER = API_URL + "weather";
}
