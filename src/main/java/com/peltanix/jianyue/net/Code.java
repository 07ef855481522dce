/*
 * Builds request parameter maps and hands each one to the same-named ApiUtils method, together
 * with an anonymous AbsPostJsonStringCb callback. Each method is private and takes no arguments,
 * so its map holds either nothing or a fixed set of keys, each set to an empty string. Every
 * callback body is empty, so no reply changes anything in this class. The class keeps no fields,
 * and the methods do not depend on each other or on call order.
 */
package com.peltanix.jianyue.net;

import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;

import java.util.HashMap;

public class Code {

  //个人资料
   private void userMaleProfile(){
       // Eight profile keys go in. HashMap keeps no insertion order, so anything iterating the map
       // sees them in hash order, not in the order written here.
       HashMap<String, String> map = new HashMap<>();
       map.put("address","");
       map.put("zhi_id","");
       map.put("nickname","");
       map.put("y_coordinates","");
       map.put("user_label_ids","");
       map.put("avatar","");
       map.put("age","");
       map.put("x_coordinates","");
       // The map and the callback are passed together. Nothing here reads either one after the
       // call returns, so the outcome can only reach this code through the callback.
       ApiUtils. userMaleProfile(map, new AbsPostJsonStringCb() {
           // json and data are not read, so a successful reply changes no state.
           @Override public void onSuccess(String json, String data) {

           }

           // Left empty, like every other onFinish here, so completion triggers no work in this
           // class.
           @Override public void onFinish() {

           }
       });
   }


    //邀请好友记录

    private void invitationIndex(){
        HashMap<String, String> map = new HashMap<>();
        // The map is passed empty, so this class adds no request fields for the invitation list.
        ApiUtils. invitationIndex(map, new AbsPostJsonStringCb() {
            @Override public void onSuccess(String json, String data) {

            }

            @Override public void onFinish() {

            }
        });
    }

    private void invitationChumindex(){
        HashMap<String, String> map = new HashMap<>();
        // Same empty-map pattern as invitationIndex, but routed through
        // ApiUtils.invitationChumindex.
        ApiUtils. invitationChumindex(map, new AbsPostJsonStringCb() {
            @Override public void onSuccess(String json, String data) {

            }

            @Override public void onFinish() {

            }
        });
    }


    //我的页面数据
    private void userIndex(){
        HashMap<String, String> map = new HashMap<>();
        // Empty map, so the profile-page request carries no fields from this method.
        ApiUtils. userIndex(map, new AbsPostJsonStringCb() {
            @Override public void onSuccess(String json, String data) {

            }

            @Override public void onFinish() {

            }
        });
    }


    //在线接口
    private void apiUserIsZaixian(){
        HashMap<String, String> map = new HashMap<>();
        // Online-status call with an empty map; the reply is dropped by the empty onSuccess below.
        ApiUtils. apiUserIsZaixian(map, new AbsPostJsonStringCb() {
            @Override public void onSuccess(String json, String data) {

            }

            @Override public void onFinish() {

            }
        });
    }


    //谁看过我
    private void userLookmy(){
        HashMap<String, String> map = new HashMap<>();
        ApiUtils. userLookmy(map, new AbsPostJsonStringCb() {
            @Override public void onSuccess(String json, String data) {

            }

            @Override public void onFinish() {

            }
        });
    }

    //删除黑名单
    private void apiShieldingDel(){
        HashMap<String, String> map = new HashMap<>();
        // Empty map, as in the other list and status calls above.
        ApiUtils. apiShieldingDel(map, new AbsPostJsonStringCb() {
            @Override public void onSuccess(String json, String data) {

            }

            @Override public void onFinish() {

            }
        });
    }


    //快速回复内容
    private void msgconfigIndex(){
        HashMap<String, String> map = new HashMap<>();
        ApiUtils. msgconfigIndex(map, new AbsPostJsonStringCb() {
            @Override public void onSuccess(String json, String data) {

            }

            @Override public void onFinish() {

            }
        });
    }


    //修改快速回复状态
    private void apiMsgconfigEdit(){
        HashMap<String, String> map = new HashMap<>();
        // The map is empty, so ApiUtils receives a map of size 0 for this edit.
        ApiUtils. apiMsgconfigEdit(map, new AbsPostJsonStringCb() {
            @Override public void onSuccess(String json, String data) {

            }

            @Override public void onFinish() {

            }
        });
    }

    //获取隐私设置
    private void userYinsicondig(){
        HashMap<String, String> map = new HashMap<>();
        ApiUtils. userYinsicondig(map, new AbsPostJsonStringCb() {
            @Override public void onSuccess(String json, String data) {

            }

            @Override public void onFinish() {

            }
        });
    }

    //保存隐私设置
    private void apiUserYinsiup(){
        HashMap<String, String> map = new HashMap<>();
        ApiUtils. apiUserYinsiup(map, new AbsPostJsonStringCb() {
            @Override public void onSuccess(String json, String data) {

            }

            @Override public void onFinish() {

            }
        });
    }

    //删除照片
    private void apiUseralbumImagedel(){
        HashMap<String, String> map = new HashMap<>();
        ApiUtils. apiUseralbumImagedel(map, new AbsPostJsonStringCb() {
            @Override public void onSuccess(String json, String data) {

            }

            @Override public void onFinish() {

            }
        });
    }


    //动态点赞
    private void apiUserdynamicGive(){
        HashMap<String, String> map = new HashMap<>();
        // Empty map handed to the like toggle; the callback ignores whatever state the server
        // reports back.
        ApiUtils. apiUserdynamicGive(map, new AbsPostJsonStringCb() {
            @Override public void onSuccess(String json, String data) {

            }

            @Override public void onFinish() {

            }
        });
    }




    //举报分类
    private void jubaoJubaocate(){
        HashMap<String, String> map = new HashMap<>();
        ApiUtils. jubaoJubaocate(map, new AbsPostJsonStringCb() {
            @Override public void onSuccess(String json, String data) {

            }

            @Override public void onFinish() {

            }
        });
    }


    //添加视频
    private void uservideoVideoadd(){
        HashMap<String, String> map = new HashMap<>();
        // Only the image key is set, with an empty string. A second put with the same key would
        // overwrite it rather than add another entry.
        map.put("image","");
        ApiUtils. uservideoVideoadd(map, new AbsPostJsonStringCb() {
            @Override public void onSuccess(String json, String data) {

            }

            @Override public void onFinish() {

            }
        });
    }


    //用户列表
    private void apiIndexMaleindex(){
        HashMap<String, String> map = new HashMap<>();
        // The user-list request is built with no fields, so this class adds no paging or filter
        // values to it.
        ApiUtils. apiIndexMaleindex(map, new AbsPostJsonStringCb() {
            @Override public void onSuccess(String json, String data) {

            }

            @Override public void onFinish() {

            }
        });
    }


    //他人相册
    private void apiUseralbumTaindex(){
        HashMap<String, String> map = new HashMap<>();
        ApiUtils. apiUseralbumTaindex(map, new AbsPostJsonStringCb() {
            @Override public void onSuccess(String json, String data) {

            }

            @Override public void onFinish() {

            }
        });
    }

    //下单
    private void orderOrderadd(){
        HashMap<String, String> map = new HashMap<>();
        // Two keys, ids and type, both empty strings, so the map has size 2 when it is passed.
        map.put("ids","");
        map.put("type","");
        ApiUtils. orderOrderadd(map, new AbsPostJsonStringCb() {
            @Override public void onSuccess(String json, String data) {

            }

            @Override public void onFinish() {

            }
        });
    }

    //收信是否付费
    private void apiMsgMsgmoney(){
        HashMap<String, String> map = new HashMap<>();
        ApiUtils. apiMsgMsgmoney(map, new AbsPostJsonStringCb() {
            @Override public void onSuccess(String json, String data) {

            }

            @Override public void onFinish() {

            }
        });
    }

    //提现配置
    private void withdrawalConfig(){
        HashMap<String, String> map = new HashMap<>();
        // Empty map, like the other configuration reads above.
        ApiUtils. withdrawalConfig(map, new AbsPostJsonStringCb() {
            @Override public void onSuccess(String json, String data) {

            }

            @Override public void onFinish() {

            }
        });
    }

    //提现下单
    private void withdrawalAdd(){
        HashMap<String, String> map = new HashMap<>();
        // Two keys, num and type, each set to an empty string, giving a map of size 2.
        map.put("num","");
        map.put("type","");
        // The callback runs only after the map is handed over, so nothing in it can change the
        // fields that were sent.
        ApiUtils. withdrawalAdd(map, new AbsPostJsonStringCb() {
            @Override public void onSuccess(String json, String data) {

            }

            // Last onFinish. As with the rest, the empty override ignores the finish signal.
            @Override public void onFinish() {

            }
        });
    }
}
