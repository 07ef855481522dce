/*
 * Collects the server endpoint addresses as string constants, so request code names an endpoint
 * instead of spelling out its address. Every constant uses the same host and api prefix, followed
 * by a controller segment and an action segment. Several entries point at the same action, and
 * some pairs with similar labels point at different ones, so go by the full path rather than the
 * label.
 */
package com.peltanix.jianyue.net;

/**
 * Interface fields are implicitly public, static and final, and these string literals are
 * compile-time constants. Classes that use them copy the value at compile time and must be rebuilt
 * after any change here.
 */
public interface Api {

    /**
     * No shared prefix constant builds these strings, so moving to another host means editing each
     * line.
     */
    String AGREEMENT = "https://server.example/api/Agreement/index";//协议内容
    String ALBUM_UP = "https://server.example/api/Useralbum/album_up";
    String ALBUM_VIDEO_ORDERADD = "https://server.example/api/Order/album_video_orderadd";//查看付费接口
    String API_INDEX_DETAILS = "https://server.example/api/Index/details";//个人详情接口
    String API_INDEX_LOOK_WX = "https://server.example/api/Index/look_wx";//查看微信接口
    String MSG_INDEX = "https://server.example/api/Msg/index";//用户消息中心接口
    String API_INDEX_MALEINDEX = "https://server.example/api/Index/maleindex";//用户首页列表
    String API_MSGCONFIG_EDIT = "https://server.example/api/Msgconfig/edit";//批量编辑状态修改
    String API_MSG_MSGMONEY = "https://server.example/api/Msg/msgmoney";//收信是否付费接口
    String API_SHIELDING_ADD = "https://server.example/api/Shielding/add";//加入我的黑名单
    String API_SHIELDING_DEL = "https://server.example/api/Shielding/del";//从我的黑名单删除
    String SHIELDING_INDEX = "https://server.example/api/Shielding/index";//获取用户黑名单列表
    String API_USERALBUM_BURNING = "https://server.example/api/Useralbum/burning";//查看开关
    String API_USERALBUM_IMAGEDEL = "https://server.example/api/Useralbum/imagedel";//删除图片接口
    /**
     * Same string as TAINDEX further down, so both names reach one endpoint.
     */
    String API_USERALBUM_TAINDEX = "https://server.example/api/Useralbum/taindex";//他人相册接口
    String API_USERDYNAMIC_GIVE = "https://server.example/api/Userdynamic/give";//点赞/取消点赞
    String API_USERDYNAMIC_INDEX = "https://server.example/api/Userdynamic/index";//动态列表
    String API_USERVIDEO_VIDEODEL = "https://server.example/api/Uservideo/videodel";//删除视频接口
    String API_USER_IS_ZAIXIAN = "https://server.example/api/User/is_zaixian";//在线接口
    String API_USER_LABEL = "https://server.example/api/User/label";//获取个人标签
    String API_USER_USERMONEY = "https://server.example/api/User/usermoney";//用户信息统计
    String API_USER_YINSIUP = "https://server.example/api/User/yinsiup";//保存隐私设置
    String API_USER_ZHIYE = "https://server.example/api/User/zhiye";//获取所有职业列表
    /**
     * Audio add, delete and list share the Useraudio controller; only the list action is named
     * index.
     */
    String AUDIO_ADD = "https://server.example/api/Useraudio/audioadd";//添加音频接口
    String AUDIO_DEL = "https://server.example/api/Useraudio/audiodel";//删除音频接口
    String AUDIO_INDEX = "https://server.example/api/Useraudio/index";//音频列表
    String CANCELLATION = "https://server.example/api/User/cancellation";//注销账户接口
    String CERTIFICATION = "https://server.example/api/User/certification";//认证接口
    String CHATORDERADD = "https://server.example/api/Order/chatorderadd";//聊天下单
    String CHAT_NUM_CONFIG = "https://server.example/api/Chat/chat_num_config";//聊天人数配置
    /**
     * Shares the Common controller with VIDEO_UPLOAD: images go to the upload action and videos to
     * the separate video action.
     */
    String COMMON_UPLOAD = "https://server.example/api/Common/upload";//上传图片头像
    String DELDYNAMIC = "https://server.example/api/Userdynamic/del";//删除动态
    String GET_FRIEND_NAME = "https://server.example/api/Index/tow_userino";//获取好友名字
    /**
     * Carries the same label as USER_MOBILELOGIN but goes to the Index controller's phonelogin
     * action, not the User controller's mobilelogin action.
     */
    String GET_PHONE_NUMBER = "https://server.example/api/Index/phonelogin";//手机登录
    String GET_RONG_TOKEN = "https://server.example/api/Index/ryzc";//获取融云token
    String GUO_DOU_RECHAT_TYPE_LIST = "https://server.example/api/Moneyconfig/index";//充值番豆类型列表
    /**
     * Unlabelled; it sits beside INVITATION_INDEX under the Invitation controller but calls the
     * chumindex action.
     */
    String INVITATION_CHUMINDEX = "https://server.example/api/Invitation/chumindex";
    String INVITATION_INDEX = "https://server.example/api/Invitation/index";//获取我的邀请列表
    String JUBAO_ADD = "https://server.example/api/Jubao/add";//填写举报
    String JUBAO_JUBAOCATE = "https://server.example/api/Jubao/jubaocate";//举报分类
    String LOGIN_IMAGE = "https://server.example/api/Index/login_image";//获取背景图
    String MSGCONFIG_INDEX = "https://server.example/api/Msgconfig/index";//快速回复内容
    String MSG_ONE = "https://server.example/api/Msg/one";//聊天详情
    String OPINION_ADD = "https://server.example/api/Opinion/add";//意见反馈
    String ORDER_ORDERADD = "https://server.example/api/Order/orderadd";//充值下单
    /**
     * Unlabelled action under the Order controller, alongside the other order-creating entries
     * such as ORDER_ORDERADD, CHATORDERADD and VIPORDERADD.
     */
    String ORDER_TANGORDERADD = "https://server.example/api/Order/tangorderadd";
    String POSTERS = "https://server.example/api/Invitation/posters";//获取海报
    String SERVICEWEBURL = "https://server.example/api/Agreement/weburl";//获取URL内容
    String SHARE_CODE = "https://server.example/api/Invitation/share_code";//获取推广二维码
    String SMS_SEND = "https://server.example/api/Sms/send";//发送验证码
    /**
     * Carries no label; it is the same string as API_USERALBUM_TAINDEX, so the two names are
     * interchangeable.
     */
    String TAINDEX = "https://server.example/api/Useralbum/taindex";
    String TO_SIGN_UP = "https://server.example/api/Userdynamic/To_sign_up";//动态报名
    String UP_COORDINATES = "https://server.example/api/User/up_coordinates";//更新坐标
    String USERALBUM_IMAGEADD = "https://server.example/api/Useralbum/imageadd";//添加图片
    String USERALBUM_INDEX = "https://server.example/api/Useralbum/index";//个人相册列表
    String USERDYNAMIC_FABU = "https://server.example/api/Userdynamic/fabu";//发布动态
    String USERDYNAMIC_TIAOJIAN = "https://server.example/api/Userdynamic/tiaojian";//发布个人条件要求
    String USERDYNAMIC_ZHUTI = "https://server.example/api/Userdynamic/zhuti";//动态主题
    String USERVIDEO_INDEX = "https://server.example/api/Uservideo/index";//视频列表
    /**
     * Same string as VIDEOADD, so both names post to one endpoint.
     */
    String USERVIDEO_VIDEOADD = "https://server.example/api/Uservideo/videoadd";//添加视频
    String USER_BINDING_ZFB = "https://server.example/api/User/binding_zfb";//绑定支付宝
    /**
     * Unlabelled Chat action under the same controller as CHAT_NUM_CONFIG.
     */
    String USER_CHAT_IDS = "https://server.example/api/Chat/user_chat_ids";
    String USER_GIRL_PROFILE = "https://server.example/api/User/girl_profile";//个人信息保存女生
    String USER_INDEX = "https://server.example/api/User/index";//返回我的页面数据
    String USER_LOOKMY = "https://server.example/api/User/lookmy";//谁看过我
    String USER_MALE_PROFILE = "https://server.example/api/User/male_profile";//个人信息保存男生
    String USER_MOBILELOGIN = "https://server.example/api/User/mobilelogin";//手机登录
    String USER_REGISTER = "https://server.example/api/User/register";//注册账号
    String USER_YINSICONDIG = "https://server.example/api/User/yinsicondig";//获取隐私设置信息
    String VALIDATION = "https://server.example/api/Index/validation";//验证码登录
    /**
     * Repeats USERVIDEO_VIDEOADD exactly; VIDEO_UPLOAD below is a different action under Common.
     */
    String VIDEOADD = "https://server.example/api/Uservideo/videoadd";//添加视频
    String VIDEO_UPLOAD = "https://server.example/api/Common/video";//上传视频接口
    String VIPCONFIG_INDEX = "https://server.example/api/Vipconfig/index";//会员配置
    String VIPORDERADD = "https://server.example/api/Order/viporderadd";//开通会员订单
    String WITHDRAWAL_ADD = "https://server.example/api/Withdrawal/add";//申请提现
    String WITHDRAWAL_CONFIG = "https://server.example/api/Withdrawal/config";//提现配置
}
