/*
 * Wraps each server endpoint the app calls in a static method that builds a fresh
 * OkGoUtils.RequestOption and fills it in. Each URL is a fixed path appended to baseUrl, and the
 * caller's parameter map and callback are stored alongside it. Every method sets isNormalDeal to
 * false and hands the option to an OkGoUtils dispatch helper. Most go through
 * postJsonStringCallback; upLoadPic and upLoadVideo also attach a file and use postFileCallback,
 * and apiShieldingDel alone uses getJsonStringCallback. No method returns a value, so replies
 * reach callers only through the supplied AbsPostJsonStringCb, and baseUrl is the only state the
 * methods share.
 */
package com.peltanix.jianyue.net;

import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.net.callback.OkGoUtils;

import java.io.File;
import java.util.HashMap;

/**
 * Holds only static methods and one constant, so it is used without an instance. Each method is a
 * thin builder with no checks of its own, so null or empty maps and callbacks pass to OkGoUtils
 * unchanged.
 */
public class ApiUtils {
    /**
     * Shared prefix for every endpoint path in this class, and changing it moves every request at
     * once. It ends with a slash, so paths such as User/mobilelogin are appended without a leading
     * one. Adding a slash at the start of a path below would put a double slash into the joined
     * URL.
     */
    private static final String baseUrl="https://api.service.example/api/";

    /**
     * 登录接口
     * @param params
     */
    public static void userMobilelogin(HashMap<String, String> params,AbsPostJsonStringCb iPostJsonStringCb) {
        // A new option object is made on each call, so two requests fired together never overwrite
        // each other's URL, params or callback.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Plain string concatenation gives baseUrl followed directly by User/mobilelogin. The
        // path's case and spelling are sent exactly as written.
        requestOption.url=baseUrl+"User/mobilelogin";
        // The caller's map object itself goes into the option. This class makes no copy and adds
        // no keys, so everything the endpoint needs must already be in the map.
        requestOption.params=params;
        // Every method in this class sets this flag to false. What the flag changes is decided
        // inside OkGoUtils, so keep it matching the other methods unless that handling is meant to
        // differ for this endpoint.
        requestOption.isNormalDeal=false;
        // The callback is the only route by which the outcome reaches the caller, because the
        // method itself returns void.
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        // Dispatch comes last, after every field has been assigned, so the helper receives a fully
        // filled option.
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 上传图片
     * @param file          要上传的文件
     * @param params        参数
     * @param iPostJsonStringCb
     */
    public static void upLoadPic(File file,HashMap<String, String> params,AbsPostJsonStringCb iPostJsonStringCb){
        // Follows the same builder steps as the JSON requests, plus two fields that carry the
        // file.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.url=baseUrl+"Common/upload";
        // The key is fixed to the literal file here and in upLoadVideo, so both upload methods
        // hand over their file under the same field name.
        requestOption.fileKey="file";
        // The File is stored without any check. A null or missing file is not caught in this class
        // and only surfaces in whatever the helper does with it.
        requestOption.paramFile=file;
        // The text parameters sit in the same option as the file, so both go to one helper call
        // together.
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        // postFileCallback is used instead of postJsonStringCallback because this option carries a
        // file. The two methods that take a File are the only callers of this helper.
        OkGoUtils.postFileCallback(requestOption);
    }

    /**
     * 更新定位
     * @param params
     * @param postJsonStringCb
     */
    public static void uplocation(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        // Values such as coordinates travel as strings, because HashMap<String, String> is the
        // only parameter type these methods accept. The caller must convert any numbers to text
        // first.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Joins baseUrl with User/up_coordinates. The spaces around the plus sign have no effect
        // on the resulting string.
        requestOption.url = baseUrl + "User/up_coordinates";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 获取融云Token
     * @param params
     * @param postJsonStringCb
     */
    public static void getRongToken(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Sends to Index/ryzc. The returned token arrives only through postJsonStringCb, so the
        // caller cannot use it until that callback runs.
        requestOption.url = baseUrl + "Index/ryzc";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 注销用户
     * @param params
     * @param postJsonStringCb
     */
    public static void zhuxiao(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Sends to User/cancellation. No local state is cleared here, so any local sign-out after
        // a successful reply has to be done in the callback.
        requestOption.url = baseUrl + "User/cancellation";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 填写邀请码
     * @param params
     * @param postJsonStringCb
     */
    public static void getFriendName(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // The path Index/tow_userino is used exactly as spelled. Changing its spelling here would
        // change the URL that is requested.
        requestOption.url = baseUrl + "Index/tow_userino";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 聊天相关价格
     * @param params
     * @param postJsonStringCb
     */
    public static void chatNumConfig(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Sends to Chat/chat_num_config with whatever keys the caller placed in params; none are
        // added here.
        requestOption.url = baseUrl + "Chat/chat_num_config";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 设置标签
     * @param params
     * @param postJsonStringCb
     */
    public static void apiUserLabel(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // User/label and User/zhiye below are built the same way. Only the path string tells the
        // two requests apart.
        requestOption.url = baseUrl + "User/label";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 设置职业
     * @param params
     * @param postJsonStringCb
     */
    public static void apiUserZhiye(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.url = baseUrl + "User/zhiye";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**   用户 start    */
    /**
     * 注册
     * @param params
     * @param postJsonStringCb
     */
    public static void userRegister(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Joins to baseUrl plus User/register. Any code the user entered must already be in
        // params, because this method adds nothing to the map.
        requestOption.url = baseUrl + "User/register";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 完善男性
     * @param params
     * @param postJsonStringCb
     */
    public static void userMaleProfile(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // User/male_profile and User/girl_profile are separate endpoints. This class does not
        // branch on any field, so the caller decides which of the two methods to call.
        requestOption.url = baseUrl + "User/male_profile";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 完善女性
     * @param params
     * @param postJsonStringCb
     */
    public static void userGirlProfile(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.url = baseUrl + "User/girl_profile";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**   用户 end    */

    /**   短信验证 start    */
    /**   发送短信验证码   */
    public static void smsSend(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Sends to Sms/send. The reply to this request comes back through the callback just like
        // every other endpoint here.
        requestOption.url = baseUrl + "Sms/send";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**   短信验证 end    */

    /**   同城邀约 start    */
    public static void invitationIndex(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Invitation/index and the chumindex method below share the Invitation prefix, but they
        // are two separate requests with separate callbacks.
        requestOption.url = baseUrl + "Invitation/index";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 同城列表
     * @param params
     * @param postJsonStringCb
     */
    public static void invitationChumindex(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.url = baseUrl + "Invitation/chumindex";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**   同城邀约 end    */

    /**   购买会员 start    */
    public static void vipconfigIndex(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Sends to Vipconfig/index. Orders placed from this data go through vipOrderAdd further
        // down, which uses a different path.
        requestOption.url = baseUrl + "Vipconfig/index";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**   购买会员 end    */

    /**   个人信息 start    */
    public static void userIndex(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Sends to User/index. Any identifying keys must be supplied by the caller in params.
        requestOption.url = baseUrl + "User/index";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * Builds a request to User/usermoney using the same steps as every other JSON method in this
     * class.
     */
    public static void apiUserUsermoney(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb){
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.url = baseUrl + "User/usermoney";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * Builds a request to User/is_zaixian. The path is kept exactly as written, including the
     * underscore.
     */
    public static void apiUserIsZaixian(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb){
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.url = baseUrl + "User/is_zaixian";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * Builds a request to User/lookmy. Any paging keys are taken as is from the caller's map.
     */
    public static void userLookmy(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.url = baseUrl + "User/lookmy";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**   个人信息 end    */

    /**   屏蔽 start    */
    public static void apiShieldingAdd(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Shielding/add, Shielding/del and Shielding/index share one prefix, so renaming it on the
        // server means editing all three paths.
        requestOption.url = baseUrl + "Shielding/add";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    public static void apiShieldingDel(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.url = baseUrl + "Shielding/del";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        // This is the only method in the class handed to getJsonStringCallback instead of a post
        // helper, although its option is built in the same way as its neighbours'.
        OkGoUtils.getJsonStringCallback(requestOption);
    }

    /**
     * Builds a request to Shielding/index through the post helper, like the add method above it.
     */
    public static void shieldingIndex(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.url = baseUrl + "Shielding/index";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**   屏蔽 end    */
    /**   消息通知 start    */
    public static void msgconfigIndex(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Msgconfig/index and Msgconfig/edit share a prefix. For the edit call, the new settings
        // must already be in params, since nothing is added here.
        requestOption.url = baseUrl + "Msgconfig/index";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * Builds a request to Msgconfig/edit through the same post helper used by its index
     * counterpart.
     */
    public static void apiMsgconfigEdit(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb){
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.url = baseUrl + "Msgconfig/edit";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**   消息通知 end    */

    /**   意见反馈 start    */
    public static void opinionAdd(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Sends to Opinion/add. Any text the user wrote reaches the server only through the
        // caller's map.
        requestOption.url = baseUrl + "Opinion/add";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**   意见反馈 end    */

    /**   隐私 start    */
    public static void userYinsicondig(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // The path User/yinsicondig is kept exactly as spelled, because changing it would change
        // the URL that is sent.
        requestOption.url = baseUrl + "User/yinsicondig";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * Builds a request to User/yinsiup. It is paired with the request above, which uses a
     * different path under the same User prefix.
     */
    public static void apiUserYinsiup(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.url = baseUrl + "User/yinsiup";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**   隐私 end    */

    /**   支付宝绑定 start    */
    public static void userBindingZfb(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Sends to User/binding_zfb. Any account details must be placed in params by the caller.
        requestOption.url = baseUrl + "User/binding_zfb";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**   支付宝绑定 end    */

    /**   相册 start    */
    public static void useralbumIndex(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        // Useralbum/index, imagedel and imageadd share the Useralbum prefix and differ only in the
        // last path segment.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.url = baseUrl + "Useralbum/index";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * Builds a request to Useralbum/imagedel. Which entry to delete is given only by the caller's
     * map.
     */
    public static void apiUseralbumImagedel(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb){
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.url = baseUrl + "Useralbum/imagedel";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * Builds a request to Useralbum/imageadd. It takes no File, so any image data or reference
     * must be inside params.
     */
    public static void useralbumImageadd(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.url = baseUrl + "Useralbum/imageadd";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**   相册 end    */

    /**   动态 start    */
    public static void userdynamicZhuti(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        // The Userdynamic methods from here on share a prefix; each one changes only the trailing
        // segment and otherwise follows the same steps.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.url = baseUrl + "Userdynamic/zhuti";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * Builds a request to Userdynamic/tiaojian. The path is used exactly as spelled.
     */
    public static void userdynamicTiaojian(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.url = baseUrl + "Userdynamic/tiaojian";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * Builds a request to Userdynamic/fabu. Like the other non-upload methods, it takes no File,
     * so any media reference must travel in params.
     */
    public static void userdynamicFabu(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.url = baseUrl + "Userdynamic/fabu";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * Builds a request to Userdynamic/index. Paging or filter keys come entirely from the caller's
     * map.
     */
    public static void apiUserdynamicIndex(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb){
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.url = baseUrl + "Userdynamic/index";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    //给动态点赞
    public static void apiUserdynamicGive(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb){
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Sends to Userdynamic/give. The callback receives the reply exactly as it does for every
        // other endpoint.
        requestOption.url = baseUrl + "Userdynamic/give";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**   动态 end    */

    /**   举报 start    */
    public static void jubaoJubaocate(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Jubao/jubaocate and Jubao/add share the Jubao prefix. They are separate requests, each
        // with its own callback.
        requestOption.url = baseUrl + "Jubao/jubaocate";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * Builds a request to Jubao/add. Any details must already be present in params.
     */
    public static void jubaoAdd(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.url = baseUrl + "Jubao/add";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**   举报 end    */

    /**   视频 start    */
    public static void uservideoVideoadd(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Uses the same path as videoAdd further down. The two methods build identical requests,
        // so a change to this endpoint should be applied to both.
        requestOption.url = baseUrl + "Uservideo/videoadd";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * Builds a request to Uservideo/index using the same steps as the other Uservideo methods.
     */
    public static void uservideoIndex(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.url = baseUrl + "Uservideo/index";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * Builds a request to Uservideo/videodel. Which entry to delete is given only by the caller's
     * map.
     */
    public static void apiUservideoVideodel(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.url = baseUrl + "Uservideo/videodel";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**   视频 end    */

    /**   邂逅 start    */
    public static void apiIndexMaleindex(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Index/maleindex, Index/details and Index/look_wx share the Index prefix used by several
        // other methods in this class.
        requestOption.url = baseUrl + "Index/maleindex";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * Builds a request to Index/details. Which profile is requested depends only on the keys the
     * caller provides.
     */
    public static void apiIndexDetails(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb){
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.url = baseUrl + "Index/details";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 查看微信或QQ
     * @param params
     * @param postJsonStringCb
     */
    public static void apiIndexLookWx(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb){
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Sends to Index/look_wx. The result comes back only through postJsonStringCb, like every
        // other endpoint here.
        requestOption.url = baseUrl + "Index/look_wx";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**   邂逅 end    */

    /**   他人相册 start    */
    public static void apiUseralbumTaindex(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Uses the same path as taIndex further down. The two methods build identical requests, so
        // the path should be changed in both places together.
        requestOption.url = baseUrl + "Useralbum/taindex";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 点击阅后即焚
     * @param params
     * @param postJsonStringCb
     */
    public static void apiUseralbumBurning(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Sends to Useralbum/burning. Nothing is tracked locally here; any state after the call
        // has to be handled in the callback.
        requestOption.url = baseUrl + "Useralbum/burning";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**   他人相册 end    */

    /**   订单 start    */
    public static void orderOrderadd(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // The order methods below share the Order prefix and differ only in their last segment:
        // orderadd, tangorderadd, album_video_orderadd, chatorderadd and viporderadd.
        requestOption.url = baseUrl + "Order/orderadd";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * Builds a request to Order/tangorderadd. The order details must be placed entirely in params
     * by the caller.
     */
    public static void orderTangorderadd(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.url = baseUrl + "Order/tangorderadd";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * Builds a request to Order/album_video_orderadd, whose path includes underscores that are
     * sent exactly as written.
     */
    public static void albumVideoOrderadd(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.url = baseUrl + "Order/album_video_orderadd";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**   订单 end    */

    /**   货币 start    */
    public static void apiMsgMsgmoney(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Sends to Msg/msgmoney. This shares the Msg prefix with getPlatformMsgOne and
        // getPlatformMsgList further down.
        requestOption.url = baseUrl + "Msg/msgmoney";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**   货币 end    */

    /**   提现 start    */
    public static void withdrawalConfig(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Withdrawal/config and Withdrawal/add share a prefix. This class does not enforce any
        // order between calling them.
        requestOption.url = baseUrl + "Withdrawal/config";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * Builds a request to Withdrawal/add. Any amount travels as a string in params, because the
     * map holds only String values.
     */
    public static void withdrawalAdd(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.url = baseUrl + "Withdrawal/add";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }
    /**   提现 end    */

    /**
     * 获取过逗相关数据
     * @param params
     * @param postJsonStringCb
     */
    public static void guodou(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // The method name and its path differ: the request goes to Moneyconfig/index.
        requestOption.url = baseUrl + "Moneyconfig/index";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 相册上传修改接口
     * @param params
     * @param postJsonStringCb
     */
    public static void albumUp(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Sends to Useralbum/album_up. It takes no File, so any uploaded item has to be referenced
        // through params.
        requestOption.url = baseUrl + "Useralbum/album_up";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 增加聊天
     * @param params
     * @param postJsonStringCb
     */
    public static void chatOrderAdd(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Sends to Order/chatorderadd. It shares the Order prefix with the other order methods
        // above.
        requestOption.url = baseUrl + "Order/chatorderadd";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 会员下单
     * @param params
     * @param postJsonStringCb
     */
    public static void vipOrderAdd(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Sends to Order/viporderadd, which is a different path from the Vipconfig/index request
        // used by vipconfigIndex.
        requestOption.url = baseUrl + "Order/viporderadd";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 上传视频
     * @param file          要上传的文件
     * @param params        参数
     * @param iPostJsonStringCb
     */
    public static void upLoadVideo(File file,HashMap<String, String> params,AbsPostJsonStringCb iPostJsonStringCb){
        // Differs from upLoadPic only in its path, Common/video instead of Common/upload. It uses
        // the same fileKey, field order and postFileCallback dispatch.
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        requestOption.url=baseUrl+"Common/video";
        requestOption.fileKey="file";
        requestOption.paramFile=file;
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb=iPostJsonStringCb;
        // File requests go to postFileCallback, so the paramFile and fileKey set above are
        // available to it together with params.
        OkGoUtils.postFileCallback(requestOption);
    }

    /**
     * 增加相册视频
     * @param params
     * @param postJsonStringCb
     */
    public static void videoAdd(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Uses the same path as uservideoVideoadd above, and both methods produce identical
        // requests.
        requestOption.url = baseUrl + "Uservideo/videoadd";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 获取用户互相聊天的id
     * @param params
     * @param postJsonStringCb
     */
    public static void userChatIds(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Sends to Chat/user_chat_ids. It shares the Chat prefix with chatNumConfig.
        requestOption.url = baseUrl + "Chat/user_chat_ids";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 获取平台消息详情
     * @param params
     * @param postJsonStringCb
     */
    public static void getPlatformMsgOne(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Msg/one and Msg/index below both sit under the Msg prefix. Which message is requested
        // depends only on the keys in params.
        requestOption.url = baseUrl + "Msg/one";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 获取平台消息列表
     * @param params
     * @param postJsonStringCb
     */
    public static void getPlatformMsgList(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Builds a request to Msg/index. Any paging keys are taken from the caller's map
        // unchanged.
        requestOption.url = baseUrl + "Msg/index";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 获取我的邀请码
     * @param params
     * @param postJsonStringCb
     */
    public static void shareCode(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Sends to Invitation/share_code. It shares the Invitation prefix with invitationIndex,
        // invitationChumindex and posters.
        requestOption.url = baseUrl + "Invitation/share_code";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 报名参加
     * @param params
     */
    public static void tosignup(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // The path Userdynamic/To_sign_up uses mixed case and is sent exactly as written, so keep
        // that case if the line is edited.
        requestOption.url = baseUrl + "Userdynamic/To_sign_up";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 上传手持身份证
     * @param params
     * @param postJsonStringCb
     */
    public static void certification(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Unlike upLoadPic, this method takes no File and uses the JSON post helper, so whatever
        // identifies the image must be inside params.
        requestOption.url = baseUrl + "User/certification";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 他人相册
     * @param params
     * @param postJsonStringCb
     */
    public static void taIndex(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Identical request to apiUseralbumTaindex, built against the same Useralbum/taindex path.
        requestOption.url = baseUrl + "Useralbum/taindex";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 验证码
     * @param params
     * @param postJsonStringCb
     */
    public static void validation(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Sends to Index/validation. Any entered code reaches the server only through the caller's
        // map.
        requestOption.url = baseUrl + "Index/validation";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 协议内容
     * @param params
     * @param postJsonStringCb
     */
    public static void agreement(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Agreement/index and Agreement/weburl share the Agreement prefix, and each is built the
        // same way.
        requestOption.url = baseUrl + "Agreement/index";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 获取手机号
     * @param params
     * @param postJsonStringCb
     */
    public static void getPhoneNumber(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // The method name and its path differ: the request goes to Index/phonelogin.
        requestOption.url = baseUrl + "Index/phonelogin";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 获取登录注册图片
     * @param params
     * @param postJsonStringCb
     */
    public static void loginImage(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Sends to Index/login_image. The map may be empty if the endpoint needs no keys, because
        // nothing here checks its contents.
        requestOption.url = baseUrl + "Index/login_image";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 新增音频
     * @param params
     * @param postJsonStringCb
     */
    public static void addAudio(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Useraudio/audioadd, Useraudio/index and Useraudio/audiodel share a prefix. None of them
        // takes a File, so any audio must be referenced through params.
        requestOption.url = baseUrl + "Useraudio/audioadd";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 获取自己的音频
     * @param params
     * @param postJsonStringCb
     */
    public static void getMyAudio(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Builds a request to Useraudio/index. Any owner or paging keys come entirely from the
        // caller.
        requestOption.url = baseUrl + "Useraudio/index";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 删除自己的音频
     * @param params
     * @param postJsonStringCb
     */
    public static void delMyAudio(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Builds a request to Useraudio/audiodel. Which entry to remove is identified only by
        // params.
        requestOption.url = baseUrl + "Useraudio/audiodel";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 海报返回
     * @param params
     * @param postJsonStringCb
     */
    public static void posters(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Sends to Invitation/posters. The reply reaches the caller only through postJsonStringCb.
        requestOption.url = baseUrl + "Invitation/posters";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 客服
     * @param params
     * @param postJsonStringCb
     */
    public static void serviceWebUrl(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Sends to Agreement/weburl. Any address in the reply has to be read from the callback,
        // since this method returns nothing.
        requestOption.url = baseUrl + "Agreement/weburl";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 删除自己的动态
     * @param params
     * @param postJsonStringCb
     */
    public static void delDynamic(HashMap<String, String> params, AbsPostJsonStringCb postJsonStringCb) {
        OkGoUtils.RequestOption requestOption=new OkGoUtils.RequestOption();
        // Sends to Userdynamic/del, the last of the Userdynamic paths. Which entry to delete is
        // identified only by the keys in params.
        requestOption.url = baseUrl + "Userdynamic/del";
        requestOption.params=params;
        requestOption.isNormalDeal=false;
        requestOption.iPostJsonStringCb = postJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }
}
