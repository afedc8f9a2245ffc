/*
 * Declares the app server's requests as Retrofit methods, each posting to a path under the app
 * base URL and returning a Call whose result is wrapped in ResponseData. ApiHelper creates its one
 * proxy from RetrofitManager's main Retrofit, so every call goes through the shared OkHttpClient
 * and carries its headers. Callers enqueue the Call with an ApiCallback, which unwraps backdata
 * and routes non-zero codes to onFailure. Paged lists (balance, customers, parks, purchases,
 * withdrawals, recharges) take an int page, and callers such as RechargeListFragment start at 1.
 */
package com.galvovio.luobo.network;

import com.galvovio.luobo.bean.AddressBean;
import com.galvovio.luobo.bean.ArticleBean;
import com.galvovio.luobo.bean.ArticleTypeBean;
import com.galvovio.luobo.bean.CheWeiBean;
import com.galvovio.luobo.bean.CityBean;
import com.galvovio.luobo.bean.FloorBean;
import com.galvovio.luobo.bean.GetMoneyBean;
import com.galvovio.luobo.bean.GetMoneyInfoBean;
import com.galvovio.luobo.bean.HomeBean;
import com.galvovio.luobo.bean.MoneyListBean;
import com.galvovio.luobo.bean.MyCustomerBean;
import com.galvovio.luobo.bean.MyGroupBean;
import com.galvovio.luobo.bean.MyParkListBean;
import com.galvovio.luobo.bean.MyRateBean;
import com.galvovio.luobo.bean.MyRechargeBean;
import com.galvovio.luobo.bean.OrderBean;
import com.galvovio.luobo.bean.OrderNoBean;
import com.galvovio.luobo.bean.ParkDetailsBean;
import com.galvovio.luobo.bean.ParkListBean;
import com.galvovio.luobo.bean.PayParamBean;
import com.galvovio.luobo.bean.QrBean;
import com.galvovio.luobo.bean.RechargeListBean;
import com.galvovio.luobo.bean.ResBean;
import com.galvovio.luobo.bean.SingurlBean;
import com.galvovio.luobo.bean.UserInfoBean;
import com.galvovio.luobo.bean.VersionBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginService {

    /*
    * 登录
    * */
    @FormUrlEncoded
    @POST("/api.php/user/login")
    Call<ResponseData<ResBean>> login(
            @Field("username") String username,
            @Field("password") String password
    );

    /*
    * 注册
    * */
    @FormUrlEncoded
    @POST("/api.php/user/reg")
    Call<ResponseData<ResBean>> reg(
            @Field("username") String username,
            @Field("password") String password,
            @Field("code") String code,
            @Field("aid") String aid
    );

    /*
    * 重置密码
    * */
    @FormUrlEncoded
    @POST("/api.php/user/repass")
    Call<ResponseData<String>> repass(
            @Field("oldpass") String oldpass,
            @Field("newpass") String newpass
    );

    /*
    * 找回密码
    * */
    @FormUrlEncoded
    @POST("/api.php/user/findpass")
    Call<ResponseData<String>> findPass(
            @Field("username") String username,
            @Field("password") String password,
            @Field("code") String code
    );

    /*
    * 发送验证码
    * */
    @FormUrlEncoded
    @POST("/api.php/api/sendsms")
    Call<ResponseData<String>> sendsms(
            @Field("phone") String phone,
            @Field("type") String type
    );

    /*
    * 首页
    * */
    @POST("/api.php/main/index")
    Call<ResponseData<HomeBean>> getMain();


    /*
    * 获取余额记录
    * */
    @FormUrlEncoded
    @POST("/api.php/pay/moneylog")
    Call<ResponseData<MoneyListBean>> moneyLog(
            @Field("page") int page
    );
    /*
    * 充值比例
    * */
    @POST("/api.php/pay/getrate")
    Call<ResponseData<MyRateBean>> getRate();
    /*
    * 获取充值区间
    * */
    @POST("/api.php/pay/getrecharge")
    Call<ResponseData<MyRechargeBean>> getRecharge();

    /*
    *
    * 获取我的客户
    * */
    @FormUrlEncoded
    @POST("/api.php/user/getmyuserlist")
    Call<ResponseData<MyCustomerBean>> getCustomer(
            @Field("page") int page,
            @Field("user_id") String userId
    );

    /*
    * 获取用户信息
    * */
    @POST("/api.php/user/getuserinfo")
    Call<ResponseData<UserInfoBean>> getUserInfo();



    @POST("/api.php/shop/citylist")
    Call<ResponseData<CityBean>> getCity();

    /*
    * 停车场列表
    * */
    @FormUrlEncoded
    @POST("/api.php/shop/shoplist")
    Call<ResponseData<ParkListBean>> getParkList(
            @Field("page") int page,
            @Field("city_id") String id,
            @Field("title") String title,
            @Field("order") String order
    );
      /*
    * 停车场详情
    * */
    @FormUrlEncoded
    @POST("/api.php/shop/shopinfo")
    Call<ResponseData<ParkDetailsBean>> getDetails(
            @Field("id") String id
    );

    /*
    * 停车场楼层
    * */
    @FormUrlEncoded
    @POST("/api.php/shop/getshoptype")
    Call<ResponseData<FloorBean>> getFloor(
            @Field("shop_id") String id,
            @Field("model") String model
    );

    /*
    * 停车场车位列表
    * */
    @FormUrlEncoded
    @POST("/api.php/shop/getcarlist")
    Call<ResponseData<CheWeiBean>> getCarList(
            @Field("shop_id") String id,
            @Field("type_id") String type_id,
            @Field("model") String model
    );
    /*
    * 新闻分类
    * */
    @POST("/api.php/news/getnewstype")
    Call<ResponseData<ArticleTypeBean>> getNewsType();
    /*
    * 分类下新闻列表
    * */
    @FormUrlEncoded
    @POST("/api.php/news/getnewslist")
    Call<ResponseData<ArticleBean>> getNewsList(
            @Field("type_id") String id
    );

    /*
    * 购买
    * */
    @FormUrlEncoded
    @POST("/api.php/shop/buycar")
    Call<ResponseData<OrderBean>> buyCar(
            @Field("id") String id,
            @Field("shop_id") String shop_id,
            @Field("add_id") String add_id,
            @Field("rate_id") String rate_id
    );

    /*
    * 支付
    * */
    @FormUrlEncoded
    @POST("/api.php/pay/dopay")
    Call<ResponseData<OrderNoBean>> doPay(
            @Field("card_id") String card_id,
            @Field("money") String money
    );
    /*
    * 获取支付参数
    * */
    @FormUrlEncoded
    @POST("/api.php/pay/gopay")
    Call<ResponseData<PayParamBean>> gopay(
            @Field("order_id") String order_id,
            @Field("paycode") String paycode,
            @Field("openid") String openid
    );

    /*
    * 购买记录
    * */
    @FormUrlEncoded
    @POST("/api.php/user/getmycar")
    Call<ResponseData<MyParkListBean>> getMyCar(
            @Field("page") int page,
            @Field("model") String model,
            @Field("state") String state
    );

    /*
    * 提现记录
    * */
    @FormUrlEncoded
    @POST("/api.php/pay/withdrawallog")
    Call<ResponseData<GetMoneyBean>> getMoneyRecord(
            @Field("page") int page
    );
    /*
    * 获取余额
    * */
    @POST("/api.php/pay/withdrawal")
    Call<ResponseData<GetMoneyInfoBean>> getMoneyInfo();
    /*
    * 提交提现
    * */
    @FormUrlEncoded
    @POST("/api.php/pay/dowithdrawal")
    Call<ResponseData<String>> getMoney(
            @Field("bank_name") String bank_name,
            @Field("bank_card") String bank_card,
            @Field("bank_cardname") String bank_cardname,
            @Field("bank_sub") String bank_sub,
            @Field("money") String money,
            @Field("paypass") String paypass
    );
    /*
    * 查看支付密码是否设置
    * */
    @FormUrlEncoded
    @POST("/api.php/pay/getpaypass")
    Call<ResponseData<String>> getpaypass(
            @Field("paypass") String paypass
    );
    /*
    * 修改支付密码
    * */
    @FormUrlEncoded
    @POST("/api.php/pay/setpaypass")
    Call<ResponseData<String>> setpaypass(
            @Field("code") String code,
            @Field("username") String username,
            @Field("paypass") String paypass
    );
    /*
    * 绑定银行卡
    * */
    @FormUrlEncoded
    @POST("/api.php/user/bindcard")
    Call<ResponseData<String>> bindCard(
            @Field("bank_name") String bank_name,
            @Field("bank_card") String bank_card,
            @Field("bank_cardname") String bank_cardname,
            @Field("bank_sub") String bank_sub,
            @Field("card_id") String card_id
    );
    /*
    * 获取我的分组
    * */
    @FormUrlEncoded
    @POST("/api.php/user/getgroup")
    Call<ResponseData<MyGroupBean>> getMyGroup(
            @Field("pid") String pid
    );
    /*
    * 获取地址
    * */
    @FormUrlEncoded
    @POST("/api.php/address/getaddress")
    Call<ResponseData<AddressBean>> getAddress(
            @Field("default") String isDefault
    );
    /*
    * 添加地址
    * */
    @FormUrlEncoded
    @POST("/api.php/address/editaddress")
    Call<ResponseData<String>> addAddress(
            @Field("name") String name,
            @Field("phone") String phone,
            @Field("province") String province,
            @Field("city") String city,
            @Field("area") String area,
            @Field("add") String add,
            @Field("default") String isDefault
    );
    /*
    * 编辑地址
    * */
    @FormUrlEncoded
    @POST("/api.php/address/editaddress")
    Call<ResponseData<String>> editAddress(
            @Field("id") String id,
            @Field("name") String name,
            @Field("phone") String phone,
            @Field("province") String province,
            @Field("city") String city,
            @Field("area") String area,
            @Field("add") String add,
            @Field("default") String isDefault
    );
    /*
    * 设置默认地址
    * */
    @FormUrlEncoded
    @POST("/api.php/address/setdefault")
    Call<ResponseData<String>> setdefaultAddress(
            @Field("id") String id,
            @Field("default") String isDefault
    );
    /*
    * 删除地址
    * */
    @FormUrlEncoded
    @POST("/api.php/address/deladdress")
    Call<ResponseData<String>> deleteAddress(
            @Field("id") String id
    );
    /*
    * 实名认证
    * */
    @FormUrlEncoded
    @POST("/api.php/user/auth")
    Call<ResponseData<String>> realName(
            @Field("name") String name,
            @Field("cardid") String cardid
    );
    /*
    * 获取充值记录
    * */
    @FormUrlEncoded
    @POST("/api.php/pay/getrechargelog")
    Call<ResponseData<RechargeListBean>> getRechargeLog(
            @Field("page") int page

    );
    /*
    * 获取版本信息
    * */
    @POST("/index.php/main/version")
    Call<ResponseData<VersionBean>> version();

    /*
    * 电子合同
    * */
    @FormUrlEncoded
    @POST("/api.php/user/getsignpic")
    Call<ResponseData<SingurlBean>> getSignpic(
            @Field("applyNo") String applyNo
    );

    /*
    * 二维码
    * */
    @POST("/api.php/user/getshare")
    Call<ResponseData<QrBean>> getQr();
}
