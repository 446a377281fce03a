/*
 * Holds the integer codes for share channels, request codes, string keys and event names used
 * around sharing. getShareChannelName turns a channel code into a display name.
 */
package app.core;

public class ShareConstants {

	/**
	 * Channel codes are not contiguous: 17 to 19 are not used, and the last code is 20.
	 */
	public static final int SHARE_NONE = 0;
	public static final int SHARE_WEIBO = 1;
    public static final int SHARE_WECHAT = 2;
    public static final int SHARE_MOMENTS = 3;
    public static final int SHARE_QQ_ZONE = 4;
    /**
     * SHARE_5, SHARE_6, SHARE_13 and SHARE_15 have no case in getShareChannelName and get its
     * fallback name.
     */
    public static final int SHARE_5 = 5;
    public static final int SHARE_6 = 6;
	public static final int SHARE_FACEBOOK = 7;
	public static final int SHARE_TWITTER = 8;
	public static final int SHARE_MORE = 9;
	public static final int SHARE_KAKAOTALK = 10;
	public static final int SHARE_KAKAOSTORY = 11;
	public static final int SHARE_EMAIL = 12;
    public static final int SHARE_13 = 13;
    public static final int SHARE_QQ = 14;
    public static final int SHARE_15 = 15;
    public static final int SHARE_LINE = 16;
    public static final int SHARE_INSTAGRAM = 20;
    ///alias of SHARE_WEIBO, SHARE_WECHAT, SHARE_MOMENTS, SHARE_QQ_ZONE
    public static final int SHARE_WEIBO_ALIAS = 1;
    /**
     * Each alias has the same value as the channel it mirrors, so getShareChannelName returns the
     * same name for both. A switch cannot list both, because Java rejects duplicate case labels.
     */
    public static final int SHARE_WECHAT_ALIAS = 2;
    public static final int SHARE_MOMENTS_ALIAS = 3;
    public static final int SHARE_QQZONE_ALIAS = 4;

    public static final int REQUEST_100 = 100;
    public static final int REQUEST_101 = 101;
    public static final int REQUEST_102 = 102;
    public static final int REQUEST_103 = 103;

	public static final String EXTRA_SHARE_TYPE = "ShareType";
	public static final String EXTRA_SHARE_ID = "ShareID";
	public static final String EXTRA_SHARE_URI = "ShareURI";
	public static final String EXTRA_FULL_SCREEN ="full_screen";
	public static final String EXTRA_TOPIC = "topic";
	public static final String EXTRA_SHARE_TEXT = "ShareText";
	
	public static final String EXTRA_SHARE_URL = "shareUrl";
	public static final String EXTRA_SHARE_TITLE = "shareTitle";
	public static final String EXTRA_SHARE_DESC = "shareDesc";
	public static final String EXTRA_SHARE_IMAGE_PATH = "shareImagePath";
	
	// 媒体时长
	public static final String EXTRA_DURATION = "duration";
	public static final String EXTRA_LINKCARD_USE_IMG = "linkcard_useimg";

	// video play url
	public static final String EXTRA_VIDEO_URL = "videoUrl";
	
	public static  final String EXTRA_TO_MSG_ACTIVITY= "isToMsgActivity"; //是否需要跳转到消息中心

	public static final String EXTRA_CATEGORY_ID = "categoryId";
	public static final String EXTRA_HTML5_URL = "html5_url";

	/* 分享点击 */
	public static final String SHARE_EVENT_R = "新美化分享点击";
	public static final String SHARE_EVENT_S = "新拼图分享点击";
	public static final String SHARE_EVENT_T = "本地广告分享点击";
	public static final String SHARE_EVENT_U = "新特效视频分享点击";
	public static final String SHARE_EVENT_V = "视频管理页面本地特效视频分享点击";
	public static final String SHARE_EVENT_W = "视频管理页面云端特效视频分享点击";
	public static final String SHARE_EVENT_X = "新表情实验室分享点击";
	public static final String SHARE_EVENT_Y = "新求红包分享点击";
	public static final String SHARE_EVENT_Z = "新穿越分享点击";
	public static final String SHARE_EVENT_A0 = "新PK大咖分享点击";
	public static final String SHARE_EVENT_B0 = "新大咖配分享点击";

	//分享成功，分享失败
	public static final String SHARE_EVENT_SUCCESS = "新分享成功";
	public static final String SHARE_EVENT_FAIL = "新分享失败";

	/*
	 * 分享action
	 */
	public static final String SHARE_ACTION_URI = "retouch://com.easy.remover.pic/lc_send_share";

	/**
	 * The name starts as a fallback value. Only codes with a case replace it, so SHARE_NONE, the
	 * numbered codes without names and any value outside the constants return the fallback.
	 * Example: SHARE_LINE (16) returns "Line", while SHARE_13 returns the fallback.
	 */
	public static String getShareChannelName(int channel) {
		String name = "未知";
		// The cases are not in numeric order, for example QQ (14) comes before QQ zone (4). This
		// does not change any result, because each case ends with break.
		switch (channel) {
		case SHARE_WEIBO:
			name = "新浪微博";
			break;
        case SHARE_WECHAT:
            name = "微信";
            break;
        case SHARE_QQ:
            name = "QQ";
            break;
        case SHARE_QQ_ZONE:
            name = "QQ空间";
            break;
		case SHARE_MOMENTS:
			name = "朋友圈";
			break;	
		case SHARE_FACEBOOK:
			name = "FaceBook";
			break;
		case SHARE_TWITTER:
			name = "Twitter";
			break;
		case SHARE_KAKAOTALK:
			name = "KakaoTalk";
			break;
		case SHARE_KAKAOSTORY:
			name = "KaKaoStory";
			break;
		case SHARE_EMAIL:
			name = "邮件";
			break;
		case SHARE_MORE:
			name = "更多";
			break;
        case SHARE_LINE:
            name = "Line";
            break;
		case SHARE_INSTAGRAM:
			name = "InstagramShare";
			break;
		default:
			break;
		}
		return name;
	}
}
