package app.network;

import com.lorreria.jzmfsmgjj.bean.AppRegistRequestBean;
import com.lorreria.jzmfsmgjj.bean.LogininBean;
import com.lorreria.jzmfsmgjj.bean.ResetPwdRequestBean;
import com.lorreria.jzmfsmgjj.bean.SKUserInfo;
import com.lorreria.jzmfsmgjj.bean.UpdateFieldsBean;
import com.lorreria.jzmfsmgjj.bean.file.FileUpBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 用户操作相关
 */
public interface UserApi {

    /**
     * APP注册
     *
     * @param client         客户端
     * @param version        版本号
     * @param channelNumber  渠道号
     * @param appkey         授权密钥
     * @param mobile         手机号
     * @param password       密码
     * @param mac            MAC地址
     */
    @GET ("?s=App.User.Register")
    Observable<AppRegistRequestBean> register(@Query ("client") String client,
                                              @Query ("version") String version, @Query ("channel_number") String channelNumber,
                                              @Query ("appkey") String appkey, @Query ("mobile") String mobile,
                                              @Query ("password") String password, @Query ("mac") String mac);

    /**
     * 更新用户字段
     */
    @GET ("?s=App.User.UpdateFields")
    Observable<UpdateFieldsBean> updateFields(@Query ("client") String client, @Query ("version") String version,
                                              @Query ("channel_number") String channelNumber, @Query ("appkey") String appkey,
                                              @Query ("user_id") String userId, @Query ("token") String token,
                                              @Query ("fields") String fields);

    /**
     * 用户信息(账户信息)
     */
    @GET ("?s=App.User.Profile")
    Observable<SKUserInfo> fetchProfile(@Query ("client") String client, @Query ("version") String version,
                                        @Query ("channel_number") String channelNumber, @Query ("appkey") String appkey,
                                        @Query ("user_id") String userId, @Query ("token") String token);

    /**
     * 重置密码
     *
     * @param client           客户端
     * @param version          版本号
     * @param channelNumber    渠道号
     * @param mobile           手机号
     * @param password         密码
     * @param passwordD        确认密码
     */
    @GET ("?s=App.User.ResetPwd")
    Observable<ResetPwdRequestBean> resetPassword(@Query ("client") String client,
                                                  @Query ("version") String version,
                                                  @Query ("channel_number") String channelNumber,
                                                  @Query ("mobile") String mobile,
                                                  @Query ("password") String password,
                                                  @Query ("password_d") String passwordD);

    /**
     * 登录
     *
     * @param client           客户端
     * @param version          版本号
     * @param channelNumber    渠道号
     * @param appkey           授权密钥
     * @param mobile           手机号
     * @param password         密码
     * @param mac              MAC地址
     */
    @GET ("?s=App.User.Login")
    Observable<LogininBean> login(@Query ("client") String client, @Query ("version") String version,
                                  @Query ("channel_number") String channelNumber,
                                  @Query ("appkey") String appkey, @Query ("mobile") String mobile,
                                  @Query ("password") String password, @Query ("mac") String mac);

    /**
     * 文件上传
     *
     * @param file 文件部分
     */
    @Multipart
    @POST ("upload.php")
    Observable<FileUpBean> uploadFile(@Part MultipartBody.Part file);
}
