package app.network;

import com.lorreria.jzmfsmgjj.bean.AppRegistRequestBean;
import com.lorreria.jzmfsmgjj.bean.LogininBean;
import com.lorreria.jzmfsmgjj.bean.ResetPwdRequestBean;
import com.lorreria.jzmfsmgjj.bean.SKUserInfo;
import com.lorreria.jzmfsmgjj.bean.UpdateFieldsBean;
import com.lorreria.jzmfsmgjj.bean.file.FileUpBean;

import g7.f_2;
import g7.l_2;
import g7.o_2;
import g7.q_2;
import g7.t_2;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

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
    @f_2 ("?s=App.User.Register")
    Observable<AppRegistRequestBean> register(@t_2 ("client") String client,
                                              @t_2 ("version") String version, @t_2 ("channel_number") String channelNumber,
                                              @t_2 ("appkey") String appkey, @t_2 ("mobile") String mobile,
                                              @t_2 ("password") String password, @t_2 ("mac") String mac);

    /**
     * 更新用户字段
     */
    @f_2 ("?s=App.User.UpdateFields")
    Observable<UpdateFieldsBean> updateFields(@t_2 ("client") String client, @t_2 ("version") String version,
                                              @t_2 ("channel_number") String channelNumber, @t_2 ("appkey") String appkey,
                                              @t_2 ("user_id") String userId, @t_2 ("token") String token,
                                              @t_2 ("fields") String fields);

    /**
     * 用户信息(账户信息)
     */
    @f_2 ("?s=App.User.Profile")
    Observable<SKUserInfo> fetchProfile(@t_2 ("client") String client, @t_2 ("version") String version,
                                        @t_2 ("channel_number") String channelNumber, @t_2 ("appkey") String appkey,
                                        @t_2 ("user_id") String userId, @t_2 ("token") String token);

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
    @f_2 ("?s=App.User.ResetPwd")
    Observable<ResetPwdRequestBean> resetPassword(@t_2 ("client") String client,
                                                  @t_2 ("version") String version,
                                                  @t_2 ("channel_number") String channelNumber,
                                                  @t_2 ("mobile") String mobile,
                                                  @t_2 ("password") String password,
                                                  @t_2 ("password_d") String passwordD);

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
    @f_2 ("?s=App.User.Login")
    Observable<LogininBean> login(@t_2 ("client") String client, @t_2 ("version") String version,
                                  @t_2 ("channel_number") String channelNumber,
                                  @t_2 ("appkey") String appkey, @t_2 ("mobile") String mobile,
                                  @t_2 ("password") String password, @t_2 ("mac") String mac);

    /**
     * 文件上传
     *
     * @param file 文件部分
     */
    @l_2
    @o_2 ("upload.php")
    Observable<FileUpBean> uploadFile(@q_2 MultipartBody.Part file);
}
